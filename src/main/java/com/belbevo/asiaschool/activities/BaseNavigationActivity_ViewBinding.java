/*
 * Extends the BaseActivity binding. The super constructor first binds layout, drawerLayout and
 * toolbar, and then navigationView is bound from the same source view. unbind throws
 * IllegalStateException on a second call.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class BaseNavigationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseNavigationActivity target;

  @UiThread
  public BaseNavigationActivity_ViewBinding(BaseNavigationActivity target, View source) {
    super(target, source);
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;

    // This class's own field and target are cleared before delegating, so the base binding then
    // clears its own target and shared fields.
    super.unbind();
  }
}
