/*
 * Binds AdminRemarkActivity's powered-by text, tab layout and pager to their layout views after
 * the base binding, with each lookup required and cast to its field type.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class AdminRemarkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdminRemarkActivity target;

  @UiThread
  public AdminRemarkActivity_ViewBinding(AdminRemarkActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when the id is absent or has another
    // view type.
    target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
}
