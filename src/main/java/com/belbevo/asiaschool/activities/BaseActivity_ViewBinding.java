/*
 * Binds the optional layout, drawerLayout and toolbar views, found by id under the source view,
 * into a BaseActivity's fields. unbind sets all three back to null. It also clears the stored
 * target, so a second unbind call throws IllegalStateException. Subclass bindings extend this
 * class and call unbind through super.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.layout = Utils.findOptionalViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // The target is cleared before the fields, which guards against unbinding the same activity
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.drawerLayout = null;
    target.toolbar = null;
  }
}
