/*
 * Butter Knife click binding for TransportDetailActivity. It assigns no activity fields and only
 * connects four views to four activity methods through debouncing listeners. Each view is kept in
 * a private field so unbind can remove its listener. unbind clears the stored activity, detaches
 * all four listeners, and then calls the base unbind. A second unbind throws.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TransportDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind call is detected.
   */
  private TransportDetailActivity target;

  /**
   * These hold the clicked views only for unbinding, because the activity itself has no fields for
   * them.
   */
  private View ivLiveTrackingView;
  private View ivDriverConductorView;
  private View ivBusInchargeView;
  private View ivBusStopDetailsView;

  @UiThread
  public TransportDetailActivity_ViewBinding(TransportDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names only the method, since no field depends on this view; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.iv_live_tracking, "method 'LiveTrackingclick'");
    ivLiveTrackingView = view;
    // Debouncing ignores repeat taps until the main thread re-enables clicks, so one tap triggers
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LiveTrackingclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_conductor, "method 'busDriverClick'");
    ivDriverConductorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.busDriverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bus_incharge, "method 'busInchargeclick'");
    ivBusInchargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.busInchargeclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bus_stop_details, "method 'busStopClick'");
    ivBusStopDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.busStopClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportDetailActivity target = this.target;
    // Reject a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener stops these views from calling into the activity after unbind.
    ivLiveTrackingView.setOnClickListener(null);
    ivLiveTrackingView = null;
    ivDriverConductorView.setOnClickListener(null);
    ivDriverConductorView = null;
    ivBusInchargeView.setOnClickListener(null);
    ivBusInchargeView = null;
    ivBusStopDetailsView.setOnClickListener(null);
    ivBusStopDetailsView = null;

    // Base bindings are released last.
    super.unbind();
  }
}
