/*
 * Binds the name, in-time and out-time labels and the clickable row layout of a department-wise
 * attendance holder by id. unbind nulls them again.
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

public class AttendanceDepartmentWiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceDepartmentWiseAdapter.ViewHolder target;

  @UiThread
  public AttendanceDepartmentWiseAdapter$ViewHolder_ViewBinding(AttendanceDepartmentWiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or has a
    // different view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tv_inTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tv_inTime'", TextView.class);
    target.tv_outTime = Utils.findRequiredViewAsType(source, R.id.tv_outTime, "field 'tv_outTime'", TextView.class);
    target.rl_departmentMain = Utils.findRequiredViewAsType(source, R.id.rl_departmentMain, "field 'rl_departmentMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceDepartmentWiseAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: target is cleared next, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv_inTime = null;
    target.tv_outTime = null;
    target.rl_departmentMain = null;
  }
}
