/*
 * Connects a LeavesAdapter row holder to its header layout, updated-date, reason and date-range
 * text views, and status image, looking each one up by id. unbind clears all five fields, and
 * calling it a second time throws.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class LeavesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeavesAdapter.ViewHolder target;

  @UiThread
  public LeavesAdapter$ViewHolder_ViewBinding(LeavesAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can null the same five fields it sets here.
    this.target = target;

    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvToFromDate = Utils.findRequiredViewAsType(source, R.id.tvToFromDate, "field 'tvToFromDate'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeavesAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_header = null;
    target.tvUpdateDate = null;
    target.tvReason = null;
    target.tvToFromDate = null;
    target.iv_status = null;
  }
}
