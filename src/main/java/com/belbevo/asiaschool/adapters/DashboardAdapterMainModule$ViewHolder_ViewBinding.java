/*
 * Finds the module image and its clickable ConstraintLayout container inside a root view, stores
 * them in a DashboardAdapterMainModule.ViewHolder, and clears them on unbind. A lookup throws if
 * either id is absent or has another type. A second unbind throws IllegalStateException because
 * the first one nulled the target.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DashboardAdapterMainModule$ViewHolder_ViewBinding implements Unbinder {
  private DashboardAdapterMainModule.ViewHolder target;

  @UiThread
  public DashboardAdapterMainModule$ViewHolder_ViewBinding(DashboardAdapterMainModule.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_main_module = Utils.findRequiredViewAsType(source, R.id.iv_main_module, "field 'iv_main_module'", ImageView.class);
    target.cl_recent_module = Utils.findRequiredViewAsType(source, R.id.cl_recent_module, "field 'cl_recent_module'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DashboardAdapterMainModule.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_main_module = null;
    target.cl_recent_module = null;
  }
}
