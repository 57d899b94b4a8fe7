/*
 * Wires the monthly calendar fragment's layout views to its fields and routes taps on the refresh
 * text to the fragment's refresh method, then undoes both on unbind. Every lookup is required, so
 * a layout lacking any of these ids makes construction throw with the quoted field description.
 * The refresh view is kept in its own field because unbind still needs it after the target's
 * fields are cleared.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CalendarMonthlyViewTeacherFragment_ViewBinding implements Unbinder {
  private CalendarMonthlyViewTeacherFragment target;

  private View refreshView;

  @UiThread
  public CalendarMonthlyViewTeacherFragment_ViewBinding(final CalendarMonthlyViewTeacherFragment target,
      View source) {
    this.target = target;

    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_events = Utils.findRequiredViewAsType(source, R.id.tv_events, "field 'tv_events'", TextView.class);
    target.tv_holiday = Utils.findRequiredViewAsType(source, R.id.tv_holiday, "field 'tv_holiday'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh' and method 'refresh'");
    target.tv_refresh = Utils.castView(view, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    refreshView = view;
    // The debouncing listener ignores further taps until the main thread has moved past the
    // current one, so a quick double tap calls refresh once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    target.rv_calendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rv_calendar'", RecyclerView.class);
    target.gridViewCalendar = Utils.findRequiredViewAsType(source, R.id.gridViewCalendar, "field 'gridViewCalendar'", GridView.class);
    target.view_holiday = Utils.findRequiredView(source, R.id.view_holiday, "field 'view_holiday'");
    target.view_event = Utils.findRequiredView(source, R.id.view_event, "field 'view_event'");
    target.rv_calendarColor = Utils.findRequiredViewAsType(source, R.id.rv_calendarColor, "field 'rv_calendarColor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarMonthlyViewTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;
    target.tv_events = null;
    target.tv_holiday = null;
    target.tv_refresh = null;
    target.rv_calendar = null;
    target.gridViewCalendar = null;
    target.view_holiday = null;
    target.view_event = null;
    target.rv_calendarColor = null;

    // Removing the listener drops the view's hold on the fragment through the click callback.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
