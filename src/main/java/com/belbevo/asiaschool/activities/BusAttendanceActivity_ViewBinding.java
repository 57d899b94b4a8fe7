/*
 * Connects BusAttendanceActivity's list, no-data text, stop name and next button to their views in
 * source, and sends taps on the button to nextStop. Each lookup fails if the id is missing or the
 * view has another type. unbind nulls the fields, detaches the listener and then clears the base
 * bindings, and it can run only once.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class BusAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusAttendanceActivity target;

  /**
   * Kept so that unbind detaches the listener from the same view it was set on.
   */
  private View btnNextView;

  @UiThread
  public BusAttendanceActivity_ViewBinding(BusAttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_busStopName = Utils.findRequiredViewAsType(source, R.id.tv_busStopName, "field 'tv_busStopName'", TextView.class);
    // A single untyped lookup serves both the field and the click listener; castView then checks
    // the type. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'nextStop'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // The debouncing listener drops a tap that arrives before the previous click's frame ends, so
    // a fast double tap calls nextStop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusAttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_noData = null;
    target.tv_busStopName = null;
    target.btn_next = null;

    // The listener holds target, so it is removed before the reference is dropped; otherwise the
    // view would keep the activity reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}
