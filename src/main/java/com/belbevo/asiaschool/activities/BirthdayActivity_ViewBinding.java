/*
 * Binds the four views of BirthdayActivity from the source view after the base binding has run.
 * Each lookup is required, so a missing id or a view of the wrong type throws during construction
 * instead of leaving a field null.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class BirthdayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BirthdayActivity target;

  @UiThread
  public BirthdayActivity_ViewBinding(BirthdayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }
}
