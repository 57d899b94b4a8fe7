/*
 * Binds HomeworkActivityTeacher's month label, arrow buttons, tab layout, pager and month bar
 * after the base binding, and routes taps on the left and right arrows to previousMonth and
 * nextMonth.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class HomeworkActivityTeacher_ViewBinding extends BaseActivity_ViewBinding {
  private HomeworkActivityTeacher target;

  /**
   * Holds the arrow views whose click listeners this binding sets.
   */
  private View viewTvLeft;

  private View viewTvRight;

  @UiThread
  public HomeworkActivityTeacher_ViewBinding(HomeworkActivityTeacher target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_month_year = Utils.findRequiredViewAsType(source, R.id.tv_month_year, "field 'tv_month_year'", TextView.class);
    View view;
    // A required lookup whose message names both the field and the method; a missing id fails the
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'previousMonth'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    viewTvLeft = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the main thread has
    // handled the first one, so a fast double tap steps the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previousMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'nextMonth'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextMonth();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rl_month = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rl_month'", RelativeLayout.class);
  }
}
