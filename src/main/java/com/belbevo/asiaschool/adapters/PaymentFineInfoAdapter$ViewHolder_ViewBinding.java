/*
 * Binds a fine row holder to its eight views: three header texts, three value texts and two
 * layouts. The constructor fills the holder's fields by id lookup, and unbind nulls them and drops
 * the stored holder. A null target marks the binding as released, so only the first unbind
 * succeeds.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class PaymentFineInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentFineInfoAdapter.ViewHolder target;

  @UiThread
  public PaymentFineInfoAdapter$ViewHolder_ViewBinding(PaymentFineInfoAdapter.ViewHolder target,
      View source) {
    // Remembered so unbind can clear this holder; null afterwards means already released.
    this.target = target;

    // Each lookup is required: a missing id or wrong view type throws, with the quoted field name
    // in the message.
    target.tvFineNameHeader = Utils.findRequiredViewAsType(source, R.id.tvFineNameHeader, "field 'tvFineNameHeader'", TextView.class);
    target.tvDueDaysHeader = Utils.findRequiredViewAsType(source, R.id.tvDueDaysHeader, "field 'tvDueDaysHeader'", TextView.class);
    target.tvAmountHeader = Utils.findRequiredViewAsType(source, R.id.tvAmountHeader, "field 'tvAmountHeader'", TextView.class);
    target.tvFineName = Utils.findRequiredViewAsType(source, R.id.tvFineName, "field 'tvFineName'", TextView.class);
    target.tvDueDays = Utils.findRequiredViewAsType(source, R.id.tvDueDays, "field 'tvDueDays'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFineInfoAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFineNameHeader = null;
    target.tvDueDaysHeader = null;
    target.tvAmountHeader = null;
    target.tvFineName = null;
    target.tvDueDays = null;
    target.tvAmount = null;
    target.llMain = null;
    target.llHeader = null;
  }
}
