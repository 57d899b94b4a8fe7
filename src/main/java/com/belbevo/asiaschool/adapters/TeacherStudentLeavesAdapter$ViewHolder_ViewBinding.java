/*
 * Attaches the views of one student-leave row to its view holder and later detaches them. The
 * constructor finds six views by id in the row's root view and stores each one in the matching
 * holder field. unbind drops the holder reference and nulls those same fields, so it must run
 * after the constructor, and only once.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeacherStudentLeavesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherStudentLeavesAdapter.ViewHolder target;

  @UiThread
  public TeacherStudentLeavesAdapter$ViewHolder_ViewBinding(TeacherStudentLeavesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not the
    // requested class, so the layout and the holder fields must stay in step.
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.tv_fromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate, "field 'tv_fromDate'", TextView.class);
    target.tv_toDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate, "field 'tv_toDate'", TextView.class);
    target.tv_stuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tv_stuName'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStudentLeavesAdapter.ViewHolder target = this.target;
    // Clearing the reference first means a second unbind finds null and throws instead of quietly
    // doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header = null;
    target.tv_fromDate = null;
    target.tv_toDate = null;
    target.tv_stuName = null;
    target.tv_reason = null;
    target.iv_status = null;
  }
}
