/*
 * Connects MyAttendanceStaffActivity's bound fields to the views of the inflated layout and
 * attaches its three click handlers. ButterKnife.bind(this) in the activity's onCreate leads to
 * this constructor, which runs once with the activity and its root view. Every lookup is by
 * resource id and is required, so a missing or wrongly typed view fails with the quoted field
 * description instead of leaving a null field. Clicks on the previous-month, next-month and
 * mark-attendance views pass through DebouncingOnClickListener, which drops a click that follows
 * too closely on another.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class MyAttendanceStaffActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are assigned and whose methods receive the clicks.
   */
  private MyAttendanceStaffActivity target;

  /**
   * The view that received the previous-month click listener, held by this object.
   */
  private View prevMonthView;

  private View nextMonthView;

  private View markAttendanceView;

  @UiThread
  public MyAttendanceStaffActivity_ViewBinding(final MyAttendanceStaffActivity target, View source) {
    // Lets BaseActivity_ViewBinding do its part of the binding before this class sets its own
    // fields.
    super(target, source);

    this.target = target;

    // Temporary holder for each clickable view between its lookup and the setting of its listener.
    View view;
    // findRequiredView locates the view and castView checks that it is a TextView; the description
    // names both the field and the click method for error messages.
    target.previousMonth = Utils.castView(view = Utils.findRequiredView(source, R.id.prevMonth, "field 'previousMonth' and method 'previousMonth'"), R.id.prevMonth, "field 'previousMonth'", TextView.class);
    prevMonthView = view;
    // Sends each click to the previousMonth method, which shares its name with the field assigned
    // just above.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previousMonth();
      }
    });
    // Plain required lookups, each cast to the declared field type; no later line depends on their
    // order.
    target.currentMonth = Utils.findRequiredViewAsType(source, R.id.currentMonth, "field 'currentMonth'", TextView.class);
    target.nextMonth = Utils.castView(view = Utils.findRequiredView(source, R.id.nextMonth, "field 'nextMonth' and method 'nextMonth'"), R.id.nextMonth, "field 'nextMonth'", TextView.class);
    nextMonthView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextMonth();
      }
    });
    // The layout id is calenderHeaderGrid while the field is calendarHeaderGrid; the id must match
    // the layout as spelled.
    target.calendarHeaderGrid = Utils.findRequiredViewAsType(source, R.id.calenderHeaderGrid, "field 'calendarHeaderGrid'", GridView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.present_tv = Utils.findRequiredViewAsType(source, R.id.present_tv, "field 'present_tv'", TextView.class);
    target.p_nod_tv = Utils.findRequiredViewAsType(source, R.id.p_nod_tv, "field 'p_nod_tv'", TextView.class);
    target.presentDays = Utils.findRequiredViewAsType(source, R.id.presentDays, "field 'presentDays'", TextView.class);
    target.holiday_tv = Utils.findRequiredViewAsType(source, R.id.holiday_tv, "field 'holiday_tv'", TextView.class);
    target.h_nod_tv = Utils.findRequiredViewAsType(source, R.id.h_nod_tv, "field 'h_nod_tv'", TextView.class);
    target.tv_halfDay_Holiday = Utils.findRequiredViewAsType(source, R.id.tv_halfDay_Holiday, "field 'tv_halfDay_Holiday'", TextView.class);
    target.absent_tv = Utils.findRequiredViewAsType(source, R.id.absent_tv, "field 'absent_tv'", TextView.class);
    target.a_nod_tv = Utils.findRequiredViewAsType(source, R.id.a_nod_tv, "field 'a_nod_tv'", TextView.class);
    target.absentDays = Utils.findRequiredViewAsType(source, R.id.absentDays, "field 'absentDays'", TextView.class);
    target.leave_tv = Utils.findRequiredViewAsType(source, R.id.leave_tv, "field 'leave_tv'", TextView.class);
    target.tv_lateComing = Utils.findRequiredViewAsType(source, R.id.tv_lateComing, "field 'tv_lateComing'", TextView.class);
    target.leaveDays = Utils.findRequiredViewAsType(source, R.id.leaveDays, "field 'leaveDays'", TextView.class);
    target.l_nod_tv = Utils.findRequiredViewAsType(source, R.id.l_nod_tv, "field 'l_nod_tv'", TextView.class);
    target.workingDays = Utils.findRequiredViewAsType(source, R.id.workingDays, "field 'workingDays'", TextView.class);
    target.working_dat_tv = Utils.findRequiredViewAsType(source, R.id.working_dat_tv, "field 'working_dat_tv'", TextView.class);
    target.ll_lateComing = Utils.findRequiredViewAsType(source, R.id.ll_lateComing, "field 'll_lateComing'", LinearLayout.class);
    target.lateComingNo_tv = Utils.findRequiredViewAsType(source, R.id.lateComingNo_tv, "field 'lateComingNo_tv'", TextView.class);
    target.lateComing_tv = Utils.findRequiredViewAsType(source, R.id.lateComing_tv, "field 'lateComing_tv'", TextView.class);
    target.tvPresentDays = Utils.findRequiredViewAsType(source, R.id.tvPresentDays, "field 'tvPresentDays'", TextView.class);
    target.tvTextAnnualPercent = Utils.findRequiredViewAsType(source, R.id.tvTextAnnualPercent, "field 'tvTextAnnualPercent'", TextView.class);
    target.tvAnnualPercentage = Utils.findRequiredViewAsType(source, R.id.tvAnnualPercentage, "field 'tvAnnualPercentage'", TextView.class);
    target.tvNoOfDaysPresent = Utils.findRequiredViewAsType(source, R.id.tvNoOfDaysPresent, "field 'tvNoOfDaysPresent'", TextView.class);
    target.tvWorkingDaysText = Utils.findRequiredViewAsType(source, R.id.tvWorkingDaysText, "field 'tvWorkingDaysText'", TextView.class);
    target.tvNoOfDays = Utils.findRequiredViewAsType(source, R.id.tvNoOfDays, "field 'tvNoOfDays'", TextView.class);
    target.tvWorkingDays = Utils.findRequiredViewAsType(source, R.id.tvWorkingDays, "field 'tvWorkingDays'", TextView.class);
    target.llWorkingDaysLayout = Utils.findRequiredViewAsType(source, R.id.llWorkingDaysLayout, "field 'llWorkingDaysLayout'", LinearLayout.class);
    target.llMoreAttendanceInfo = Utils.findRequiredViewAsType(source, R.id.llMoreAttendanceInfo, "field 'llMoreAttendanceInfo'", LinearLayout.class);
    // Clicks on tvMarkAttendance reach the activity's onClick, which starts the geo attendance
    // flow.
    target.tvMarkAttendance = Utils.castView(view = Utils.findRequiredView(source, R.id.tvMarkAttendance, "field 'tvMarkAttendance' and method 'onClick'"), R.id.tvMarkAttendance, "field 'tvMarkAttendance'", TextView.class);
    markAttendanceView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }
}
