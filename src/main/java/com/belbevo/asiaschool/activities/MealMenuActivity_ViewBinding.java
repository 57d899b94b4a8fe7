/*
 * Looks up each view of the meal menu screen in the given source view, casts it to the expected
 * widget type and stores it on the target activity's fields, after the base binding has done its
 * own part. Two views, the calendar icon and the date text, also get click listeners that call the
 * activity's date-selection methods. All of this happens once, in the constructor on the UI
 * thread, so the target's fields are usable as soon as it returns.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

import in.goodiebag.carouselpicker.CarouselPicker;

public class MealMenuActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; the binding keeps a reference to it after construction.
   */
  private MealMenuActivity target;

  /**
   * The calendar view is held apart from the typed field because its click listener is attached to
   * it; the date text below is kept the same way.
   */
  private View ivCalendarView;

  private View tvDateView;

  @UiThread
  public MealMenuActivity_ViewBinding(final MealMenuActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description if the layout has no view with
    // this id, so a missing id shows up here rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.ivCalendar, "field 'ivCalendar' and method 'selectDate'");
    target.ivCalendar = Utils.castView(view, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
    ivCalendarView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has processed the
    // previous one, so a quick double tap calls selectDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
    // These fields need only a typed lookup, since no method is bound to them.
    target.bacground_Image = Utils.findRequiredViewAsType(source, R.id.bacground_Image, "field 'bacground_Image'", ImageView.class);
    target.child_logo = Utils.findRequiredViewAsType(source, R.id.child_logo, "field 'child_logo'", ImageView.class);
    target.download_logo = Utils.findRequiredViewAsType(source, R.id.download_logo, "field 'download_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'selectTextDate'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTextDate();
      }
    });
    target.no_meal_data = Utils.findRequiredViewAsType(source, R.id.no_meal_data, "field 'no_meal_data'", TextView.class);
    target.details_meal = Utils.findRequiredViewAsType(source, R.id.details_meal, "field 'details_meal'", TextView.class);
    target.meal_name = Utils.findRequiredViewAsType(source, R.id.meal_name, "field 'meal_name'", TextView.class);
    target.cpMeal = Utils.findRequiredViewAsType(source, R.id.cpMeal, "field 'cpMeal'", CarouselPicker.class);
    target.customContainer = Utils.findRequiredViewAsType(source, R.id.customContainer, "field 'customContainer'", FrameLayout.class);
    target.viewpager_layout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpager_layout'", FrameLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }
}
