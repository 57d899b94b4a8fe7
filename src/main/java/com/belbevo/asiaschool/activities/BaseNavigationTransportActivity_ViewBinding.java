/*
 * Binds the navigation drawer view of BaseNavigationTransportActivity on top of the base
 * activity's bindings. The constructor finds the view in source by id and fails if it is missing
 * or has another type. unbind releases the view and then the base bindings.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class BaseNavigationTransportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private BaseNavigationTransportActivity target;

  @UiThread
  public BaseNavigationTransportActivity_ViewBinding(BaseNavigationTransportActivity target, View source) {
    super(target, source);
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNavigationTransportActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;

    super.unbind();
  }
}
