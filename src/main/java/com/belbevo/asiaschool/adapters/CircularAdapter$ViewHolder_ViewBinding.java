/*
 * Connects the four TextView fields of CircularAdapter.ViewHolder to their views in a row layout,
 * and clears them again. The constructor looks up each view by id as a required TextView. Once
 * unbind has cleared the target, calling it again throws.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CircularAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircularAdapter.ViewHolder target;

  @UiThread
  public CircularAdapter$ViewHolder_ViewBinding(CircularAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_date_cicular = Utils.findRequiredViewAsType(source, R.id.tv_date_cicular, "field 'tv_date_cicular'", TextView.class);
    target.tv_month_year_circular = Utils.findRequiredViewAsType(source, R.id.tv_month_year_circular, "field 'tv_month_year_circular'", TextView.class);
    target.tv_title_circular = Utils.findRequiredViewAsType(source, R.id.tv_title_circular, "field 'tv_title_circular'", TextView.class);
    target.tv_read_more = Utils.findRequiredViewAsType(source, R.id.tv_read_more, "field 'tv_read_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircularAdapter.ViewHolder target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind fails at this check
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date_cicular = null;
    target.tv_title_circular = null;
    target.tv_read_more = null;
    target.tv_month_year_circular = null;
  }
}
