/*
 * Butter Knife view binding for the teacher monthly cell holder: the constructor looks up the date
 * TextView and assigns it to the holder, and it throws if that view is absent or has another type;
 * unbind nulls it.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CalendarMonthlyViewTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarMonthlyViewTeacherAdapter.ViewHolder target;

  @UiThread
  public CalendarMonthlyViewTeacherAdapter$ViewHolder_ViewBinding(CalendarMonthlyViewTeacherAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarMonthlyViewTeacherAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
  }
}
