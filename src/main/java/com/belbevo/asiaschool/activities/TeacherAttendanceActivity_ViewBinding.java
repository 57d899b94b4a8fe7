/*
 * Looks up the attendance screen's tab strip and pager by id in the inflated layout and stores
 * them into the activity's fields, after the base class binds its own views; a missing id or a
 * view of the wrong type throws, and the quoted field name appears in the message.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeacherAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherAttendanceActivity target;

  @UiThread
  public TeacherAttendanceActivity_ViewBinding(TeacherAttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
}
