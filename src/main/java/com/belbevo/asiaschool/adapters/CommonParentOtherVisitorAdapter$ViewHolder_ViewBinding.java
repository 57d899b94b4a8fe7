/*
 * Binds the seven views of a visitor row (the visitor, meeting-to, purpose and date texts, the
 * picture, the initial text and the row container) to its holder, and clears them on unbind. Each
 * view is looked up by id under the source view and cast to its field type. A missing id makes
 * ButterKnife's Utils throw an error that names the field. unbind may run only once.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CommonParentOtherVisitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a second call.
   */
  private CommonParentOtherVisitorAdapter.ViewHolder target;

  @UiThread
  public CommonParentOtherVisitorAdapter$ViewHolder_ViewBinding(CommonParentOtherVisitorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tvVisitor, "field 'tvVisitor'", TextView.class);
    target.tvMeetingTo = Utils.findRequiredViewAsType(source, R.id.tvMeetingTo, "field 'tvMeetingTo'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tvPurpose, "field 'tvPurpose'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonParentOtherVisitorAdapter.ViewHolder target = this.target;
    // Thrown when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVisitor = null;
    target.tvMeetingTo = null;
    target.tvPurpose = null;
    target.tvDate = null;
    target.iv_userImage = null;
    target.tv_text = null;
    target.ll_main = null;
  }
}
