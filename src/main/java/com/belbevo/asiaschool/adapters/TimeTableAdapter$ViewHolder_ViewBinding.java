/*
 * Attaches the two coloured sections and four text views of one timetable row to its view holder,
 * and later nulls those six fields and the holder reference. unbind must follow the constructor
 * and runs only once.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TimeTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeTableAdapter.ViewHolder target;

  @UiThread
  public TimeTableAdapter$ViewHolder_ViewBinding(TimeTableAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a ConstraintLayout or TextView as
    // requested. The two layouts must also have a GradientDrawable background for the adapter's
    // colouring step.
    target.clPeriods = Utils.findRequiredViewAsType(source, R.id.clPeriods, "field 'clPeriods'", ConstraintLayout.class);
    target.clSubjects = Utils.findRequiredViewAsType(source, R.id.clSubjects, "field 'clSubjects'", ConstraintLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableAdapter.ViewHolder target = this.target;
    // A repeated unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clPeriods = null;
    target.clSubjects = null;
    target.tvSubject = null;
    target.tvTeacher = null;
    target.tvPeriod = null;
    target.tvTime = null;
  }
}
