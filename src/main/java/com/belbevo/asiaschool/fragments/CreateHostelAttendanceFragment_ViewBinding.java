/*
 * Connects the hostel attendance fragment's fields to views in the inflated layout and routes the
 * submit button to getAttendance. The constructor looks up each view by id, failing if one is
 * missing or of the wrong type. unbind clears those fields and the click listener so the fragment
 * no longer holds the views. unbind may run only once; a second call throws.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CreateHostelAttendanceFragment_ViewBinding implements Unbinder {
  private CreateHostelAttendanceFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View submitButton;

  @UiThread
  public CreateHostelAttendanceFragment_ViewBinding(final CreateHostelAttendanceFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tvTotalPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
    target.tvTotalAbsent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
    target.tvTotalLeave = Utils.findRequiredViewAsType(source, R.id.tvTotalLeave, "field 'tvTotalLeave'", TextView.class);
    target.tvTotalOther = Utils.findRequiredViewAsType(source, R.id.tvTotalOther, "field 'tvTotalOther'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The submit button has no matching field in the fragment; it only gets a debounced click that
    // calls getAttendance.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'getAttendance'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getAttendance();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHostelAttendanceFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_noData = null;
    target.tvTotalPresent = null;
    target.tvTotalAbsent = null;
    target.tvTotalLeave = null;
    target.tvTotalOther = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvNo = null;
    target.recyclerView = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
