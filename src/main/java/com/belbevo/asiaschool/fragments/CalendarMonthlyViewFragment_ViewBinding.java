/*
 * Connects the monthly calendar fragment to the views of its layout. The constructor finds six
 * views by id in the fragment's root view (three TextViews, two RecyclerViews and a GridView) and
 * stores them in the fragment's fields; unbind sets them back to null. unbind works once per
 * binding, because it clears target before anything else.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CalendarMonthlyViewFragment_ViewBinding implements Unbinder {
  private CalendarMonthlyViewFragment target;

  @UiThread
  public CalendarMonthlyViewFragment_ViewBinding(CalendarMonthlyViewFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type; for
    // example, rv_calendar must be a RecyclerView.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_holiday = Utils.findRequiredViewAsType(source, R.id.tv_holiday, "field 'tv_holiday'", TextView.class);
    target.rv_calendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rv_calendar'", RecyclerView.class);
    target.gridViewCalendar = Utils.findRequiredViewAsType(source, R.id.gridViewCalendar, "field 'gridViewCalendar'", GridView.class);
    target.rv_listHoliday = Utils.findRequiredViewAsType(source, R.id.rv_listHoliday, "field 'rv_listHoliday'", RecyclerView.class);
    target.tv_noDataEvent = Utils.findRequiredViewAsType(source, R.id.tv_noDataEvent, "field 'tv_noDataEvent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarMonthlyViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind on this binding throw IllegalStateException.
    this.target = null;

    target.tv_info = null;
    target.tv_holiday = null;
    target.rv_calendar = null;
    target.gridViewCalendar = null;
    target.rv_listHoliday = null;
    target.tv_noDataEvent = null;
  }
}
