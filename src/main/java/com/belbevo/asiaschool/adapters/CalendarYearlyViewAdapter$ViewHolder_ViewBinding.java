/*
 * Butter Knife view binding for the yearly event row holder: the constructor resolves the month
 * header, the row container and six text views from the inflated row and assigns them to the
 * holder's fields; unbind sets the same fields back to null.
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

public class CalendarYearlyViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarYearlyViewAdapter.ViewHolder target;

  @UiThread
  public CalendarYearlyViewAdapter$ViewHolder_ViewBinding(CalendarYearlyViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the row layout or its view is not of
    // the given class, so every id here must exist in that layout with this type.
    target.cl_month_image = Utils.findRequiredViewAsType(source, R.id.cl_month_image, "field 'cl_month_image'", ConstraintLayout.class);
    target.cl_container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'cl_container'", ConstraintLayout.class);
    target.tv_monthAndYear = Utils.findRequiredViewAsType(source, R.id.tv_monthAndYear, "field 'tv_monthAndYear'", TextView.class);
    target.tv_date_event = Utils.findRequiredViewAsType(source, R.id.tv_date_event, "field 'tv_date_event'", TextView.class);
    target.tv_day_event = Utils.findRequiredViewAsType(source, R.id.tv_day_event, "field 'tv_day_event'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text_date = Utils.findRequiredViewAsType(source, R.id.tv_text_date, "field 'tv_text_date'", TextView.class);
    target.tv_attachment_event = Utils.findRequiredViewAsType(source, R.id.tv_attachment_event, "field 'tv_attachment_event'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarYearlyViewAdapter.ViewHolder target = this.target;
    // The target is cleared before the views are nulled, which makes unbind work once only; a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the holder keeps no view references after
    // unbinding.
    target.cl_month_image = null;
    target.cl_container = null;
    target.tv_monthAndYear = null;
    target.tv_date_event = null;
    target.tv_day_event = null;
    target.tv_text = null;
    target.tv_text_date = null;
    target.tv_attachment_event = null;
  }
}
