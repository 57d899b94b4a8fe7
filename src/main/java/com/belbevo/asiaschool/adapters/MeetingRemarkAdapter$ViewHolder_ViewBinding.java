/*
 * Binds thirteen views of a meeting-remark row into the holder's fields by resource id, and nulls
 * them all on unbind. Every lookup is required and typed. A layout lacking one of these ids, or
 * holding a view of another class under it, therefore makes the constructor throw rather than
 * leave a null field.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CircularImageView;

public class MeetingRemarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingRemarkAdapter.ViewHolder target;

  @UiThread
  public MeetingRemarkAdapter$ViewHolder_ViewBinding(MeetingRemarkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_visName = Utils.findRequiredViewAsType(source, R.id.tv_visName, "field 'tv_visName'", TextView.class);
    target.tv_firstLatter = Utils.findRequiredViewAsType(source, R.id.tv_firstLatter, "field 'tv_firstLatter'", TextView.class);
    // The avatar is looked up as the app's CircularImageView, so the layout must declare that
    // class under this id, not a plain ImageView.
    target.iv_ImageVisitor = Utils.findRequiredViewAsType(source, R.id.iv_ImageVisitor, "field 'iv_ImageVisitor'", CircularImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_visMobileVal = Utils.findRequiredViewAsType(source, R.id.tv_visMobileVal, "field 'tv_visMobileVal'", TextView.class);
    target.tv_approvedTxt = Utils.findRequiredViewAsType(source, R.id.tv_approvedTxt, "field 'tv_approvedTxt'", TextView.class);
    target.tv_rejectTxt = Utils.findRequiredViewAsType(source, R.id.tv_rejectTxt, "field 'tv_rejectTxt'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // These three layouts hold the approve and reject controls. The adapter hides the outer one
    // for some list types and sets click listeners on the inner two.
    target.ll_status_buttons = Utils.findRequiredViewAsType(source, R.id.ll_status_buttons, "field 'll_status_buttons'", LinearLayout.class);
    target.ll_rejectStatus = Utils.findRequiredViewAsType(source, R.id.ll_rejectStatus, "field 'll_rejectStatus'", LinearLayout.class);
    target.ll_approveStatus = Utils.findRequiredViewAsType(source, R.id.ll_approveStatus, "field 'll_approveStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRemarkAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot. The target is read and cleared first, so a repeat call throws before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views. This list must match
    // the constructor's so that no field is left set.
    target.tv_purpose = null;
    target.tv_date = null;
    target.tv_visName = null;
    target.tv_firstLatter = null;
    target.iv_ImageVisitor = null;
    target.iv_status = null;
    target.tv_visMobileVal = null;
    target.tv_approvedTxt = null;
    target.tv_rejectTxt = null;
    target.tv_status = null;
    target.ll_status_buttons = null;
    target.ll_rejectStatus = null;
    target.ll_approveStatus = null;
  }
}
