/*
 * Binds the tab strip, the pager and the powered-by text of the school mails screen to the
 * activity's fields, after the base binding has run. Each lookup is required, so a missing id or a
 * wrong view type throws while the screen is created.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SchoolMailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolMailsActivity target;

  @UiThread
  public SchoolMailsActivity_ViewBinding(SchoolMailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
}
