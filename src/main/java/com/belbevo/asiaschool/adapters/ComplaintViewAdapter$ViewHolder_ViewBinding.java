/*
 * Connects a ComplaintViewAdapter row holder to its layout. The constructor looks up the header,
 * the four complaint text views and the color marker in the row and stores them on the holder.
 * unbind nulls them again, so the holder no longer references the views.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ComplaintViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplaintViewAdapter.ViewHolder target;

  @UiThread
  public ComplaintViewAdapter$ViewHolder_ViewBinding(ComplaintViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.tv_complaintNo = Utils.findRequiredViewAsType(source, R.id.tv_complaintNo, "field 'tv_complaintNo'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_typeComplaint = Utils.findRequiredViewAsType(source, R.id.tv_typeComplaint, "field 'tv_typeComplaint'", TextView.class);
    target.tv_complaintBy = Utils.findRequiredViewAsType(source, R.id.tv_complaintBy, "field 'tv_complaintBy'", TextView.class);
    // The marker uses the untyped lookup because the holder field is a plain View, so no type
    // check is made beyond presence.
    target.view_setColor = Utils.findRequiredView(source, R.id.view_setColor, "field 'view_setColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintViewAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header = null;
    target.tv_complaintNo = null;
    target.tv_date = null;
    target.tv_typeComplaint = null;
    target.tv_complaintBy = null;
    target.view_setColor = null;
  }
}
