/*
 * Wires a TeacherAttendanceCreateFragment to its inflated layout. The constructor looks up each
 * view by id, casts it and stores it in the matching fragment field. It also attaches click
 * listeners to the calendar icon, the date text and the submit button. unbind reverses this: it
 * nulls every field and detaches those three listeners so the fragment no longer holds the views.
 * The constructor must run before unbind, and unbind can run only once.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeacherAttendanceCreateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that the bindings
   * were already cleared.
   */
  private TeacherAttendanceCreateFragment target;

  /**
   * These three fields are kept only so unbind can remove the click listeners; they hold the same
   * views that get listeners in the constructor.
   */
  private View calenderView;
  private View dateView;
  private View submitView;

  @UiThread
  public TeacherAttendanceCreateFragment_ViewBinding(final TeacherAttendanceCreateFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view lists
    // every binding that depends on it. findRequiredView throws rather than returning null when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDate'");
    target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
    calenderView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // selectDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectTextDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTextDate();
      }
    });
    // Views without a click binding use findRequiredViewAsType, which looks up and casts in one
    // step. No extra field is kept for them because there is no listener to detach.
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_rollNo = Utils.findRequiredViewAsType(source, R.id.tv_rollNo, "field 'tv_rollNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_statusCount = Utils.findRequiredViewAsType(source, R.id.ll_statusCount, "field 'll_statusCount'", LinearLayout.class);
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.tv_absent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'tv_absent'", TextView.class);
    target.tv_leave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tv_leave'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.btn_go = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btn_go'", Button.class);
    target.tv_stuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tv_stuName'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.sp_class_sections = Utils.findRequiredViewAsType(source, R.id.sp_class_sections, "field 'sp_class_sections'", Spinner.class);
    target.llClassSpinner = Utils.findRequiredViewAsType(source, R.id.llClassSpinner, "field 'llClassSpinner'", LinearLayout.class);
    target.rvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.rvAttendanceStatus, "field 'rvAttendanceStatus'", RecyclerView.class);
    target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAttendanceCreateFragment target = this.target;
    // A second unbind call fails here instead of reaching the cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_calender = null;
    target.tv_date = null;
    target.tv_noData = null;
    target.tv_rollNo = null;
    target.recyclerView = null;
    target.ll_statusCount = null;
    target.tv_present = null;
    target.tv_absent = null;
    target.tv_leave = null;
    target.tv_other = null;
    target.btn_submit = null;
    target.btn_go = null;
    target.tv_stuName = null;
    target.tv_status = null;
    target.sp_class_sections = null;
    target.llClassSpinner = null;
    target.rvAttendanceStatus = null;
    target.ll_options = null;

    // Removing the listeners matters because each anonymous listener captures the fragment; a view
    // that outlived unbind would otherwise keep it reachable.
    calenderView.setOnClickListener(null);
    calenderView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
