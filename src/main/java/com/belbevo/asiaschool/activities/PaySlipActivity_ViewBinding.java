/*
 * Binds PaySlipActivity's single recycler view after the base binding, failing if the id is
 * missing or not a RecyclerView; unbind clears it and then the base fields.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class PaySlipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaySlipActivity target;

  @UiThread
  public PaySlipActivity_ViewBinding(PaySlipActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySlipActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
