/*
 * Fills the dashboard fragment's pending_fee_message from string resources, using either the
 * source view's context or a given one; it holds no views, so unbinding releases nothing.
 */
package com.belbevo.asiaschool.fragments;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.belbevo.asiaschool.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public DashboardFragment_ViewBinding(DashboardFragment target, Context context) {
    target.pending_fee_message = context.getResources().getString(R.string.pending_fees_warning_message);
  }

  @Override
  public void unbind() {
  }
}
