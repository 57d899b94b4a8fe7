/*
 * Binds the four text views of one event row in the events dialog onto the row's ViewHolder
 * fields, looking each one up by id in the row view, and clears them again on unbind. The
 * constructor runs once per holder before any data is bound, and unbind may run only once per
 * binding.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CalendarMonthlyViewTeacherFragment$EventListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarMonthlyViewTeacherFragment.EventListAdapter.ViewHolder target;

  @UiThread
  public CalendarMonthlyViewTeacherFragment$EventListAdapter$ViewHolder_ViewBinding(
      CalendarMonthlyViewTeacherFragment.EventListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_eventDescription = Utils.findRequiredViewAsType(source, R.id.tv_eventDescription, "field 'tv_eventDescription'", TextView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
    target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarMonthlyViewTeacherFragment.EventListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_eventDescription = null;
    target.tv_event_name = null;
    target.tv_startDate = null;
    target.tv_endDate = null;
  }
}
