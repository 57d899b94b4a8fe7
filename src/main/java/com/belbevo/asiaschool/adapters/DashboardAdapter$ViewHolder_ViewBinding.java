/*
 * Finds the icon, title and badge count text views of a dashboard tile in a root view, stores them
 * in a DashboardAdapter.ViewHolder, and clears them on unbind. A missing or mistyped id throws at
 * construction, and unbinding twice throws IllegalStateException.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DashboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardAdapter.ViewHolder target;

  @UiThread
  public DashboardAdapter$ViewHolder_ViewBinding(DashboardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.badgeCount = Utils.findRequiredViewAsType(source, R.id.badgeCount, "field 'badgeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.badgeCount = null;
  }
}
