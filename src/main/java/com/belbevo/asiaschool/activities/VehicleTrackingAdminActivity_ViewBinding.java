/*
 * Binds the admin tracking screen's list and no-data text by id and fails if either is missing.
 * unbind clears both fields, then releases the base binding, and throws on a second call.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class VehicleTrackingAdminActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VehicleTrackingAdminActivity target;

  @UiThread
  public VehicleTrackingAdminActivity_ViewBinding(VehicleTrackingAdminActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleTrackingAdminActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tv_noData = null;

    super.unbind();
  }
}
