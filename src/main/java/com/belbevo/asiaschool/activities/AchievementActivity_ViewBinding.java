/*
 * Binds AchievementActivity's no-data text, student name text, pager and circle indicator by
 * resource id after the base activity's fields. Any id missing from the layout, or a view of
 * another class, makes binding fail at once.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CustomCircleIndicator;

public class AchievementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_studentName = Utils.findRequiredViewAsType(source, R.id.tv_studentName, "field 'tv_studentName'", TextView.class);
    // The pager and indicator are cast to their own classes, so the layout must use ViewPager and
    // CustomCircleIndicator for these ids.
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.ci_circleIndicator = Utils.findRequiredViewAsType(source, R.id.ci_circleIndicator, "field 'ci_circleIndicator'", CustomCircleIndicator.class);
  }
}
