/*
 * Binds the tracking WebView by id into the activity's field and fails if the layout lacks it.
 * unbind is inherited from the base binding, so this field is not cleared here.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class VehicleTrackingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VehicleTrackingActivity target;

  @UiThread
  public VehicleTrackingActivity_ViewBinding(VehicleTrackingActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string appears in the exception when the view is missing.
    target.wv_tracking = Utils.findRequiredViewAsType(source, R.id.wv_tracking, "field 'wv_tracking'", WebView.class);
  }
}
