/*
 * Butter Knife binding for a dashboard fragment. The constructor assigns each required view from
 * source to the fragment's fields and wires the start-trip button to startTrip through a
 * debouncing listener. It implements Unbinder directly rather than extending a base binding.
 * unbind may run only once: it nulls every field and detaches the button listener, so the fragment
 * keeps no stale views.
 */
package com.belbevo.asiaschool.oldapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class OldDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as released, and a second call then fails.
   */
  private OldDashboardFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener from the button.
   */
  private View btnStartTripView;

  @UiThread
  public OldDashboardFragment_ViewBinding(final OldDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
    target.rl_container_transport = Utils.findRequiredViewAsType(source, R.id.rl_container_transport, "field 'rl_container_transport'", RelativeLayout.class);
    target.spn_vehicle_name = Utils.findRequiredViewAsType(source, R.id.spn_vehicle_name, "field 'spn_vehicle_name'", Spinner.class);
    target.spn_root_no = Utils.findRequiredViewAsType(source, R.id.spn_root_no, "field 'spn_root_no'", Spinner.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tvVehicleName, "field 'tvVehicleName'", TextView.class);
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tvRouteName, "field 'tvRouteName'", TextView.class);
    target.rg_radioDestination = Utils.findRequiredViewAsType(source, R.id.rg_radioDestination, "field 'rg_radioDestination'", RadioGroup.class);
    target.radioPickup = Utils.findRequiredViewAsType(source, R.id.radioPickup, "field 'radioPickup'", RadioButton.class);
    target.radioDrop = Utils.findRequiredViewAsType(source, R.id.radioDrop, "field 'radioDrop'", RadioButton.class);
    // The view is looked up once and then used for both the field and the listener; the
    // description names both, so a missing-view error mentions both uses.
    view = Utils.findRequiredView(source, R.id.btn_startTrip, "field 'btn_startTrip' and method 'startTrip'");
    target.btn_startTrip = Utils.castView(view, R.id.btn_startTrip, "field 'btn_startTrip'", Button.class);
    btnStartTripView = view;
    // The debouncing listener ignores further clicks until its posted re-enable has run on the
    // main thread, so a quick double tap calls startTrip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTrip();
      }
    });
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_feePendingBlock = Utils.findRequiredViewAsType(source, R.id.tv_feePendingBlock, "field 'tv_feePendingBlock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldDashboardFragment target = this.target;
    // A second unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_refresh = null;
    target.iv_userImage = null;
    target.rl_container_transport = null;
    target.spn_vehicle_name = null;
    target.spn_root_no = null;
    target.tvVehicleName = null;
    target.tvRouteName = null;
    target.rg_radioDestination = null;
    target.radioPickup = null;
    target.radioDrop = null;
    // The listener captures the final target, so it is removed before the reference is dropped;
    // otherwise the button would keep the fragment reachable.
    btnStartTripView.setOnClickListener(null);
    btnStartTripView = null;
    target.btn_startTrip = null;
    target.tv_userName = null;
    target.tv_feePendingBlock = null;
  }
}
