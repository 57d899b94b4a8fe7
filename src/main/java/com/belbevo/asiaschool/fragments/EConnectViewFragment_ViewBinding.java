/*
 * Copies three views of an EConnectViewFragment's layout into the fragment's fields. Each lookup
 * throws if its id is missing or has the wrong type. Nothing here handles clicks, so unbind only
 * nulls the fields. A second unbind call throws.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class EConnectViewFragment_ViewBinding implements Unbinder {
  private EConnectViewFragment target;

  @UiThread
  public EConnectViewFragment_ViewBinding(EConnectViewFragment target, View source) {
    // Held until unbind. Null marks the bindings as already cleared.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_eConnectToday = Utils.findRequiredViewAsType(source, R.id.tv_eConnectToday, "field 'tv_eConnectToday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EConnectViewFragment target = this.target;
    // Guards against a double unbind. The reference is cleared before the fields so a repeated
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_noData = null;
    target.tv_eConnectToday = null;
  }
}
