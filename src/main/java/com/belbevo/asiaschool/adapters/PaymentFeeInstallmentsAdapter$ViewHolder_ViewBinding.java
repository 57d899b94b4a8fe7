/*
 * Connects an installment row holder to its views: the constructor finds five views by id in the
 * row, including the nested RecyclerView, and writes them into the holder's fields. unbind clears
 * those fields and the stored target, so the binding can be released only once.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class PaymentFeeInstallmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentFeeInstallmentsAdapter.ViewHolder target;

  @UiThread
  public PaymentFeeInstallmentsAdapter$ViewHolder_ViewBinding(PaymentFeeInstallmentsAdapter.ViewHolder target,
      View source) {
    // Stored so unbind can clear the same holder; null here marks the binding as released.
    this.target = target;

    // Required lookups: an absent id or a mismatched view type throws, naming the quoted field.
    target.ivSelectInstallment = Utils.findRequiredViewAsType(source, R.id.ivSelectInstallment, "field 'ivSelectInstallment'", ImageView.class);
    target.tvInstallmentDate = Utils.findRequiredViewAsType(source, R.id.tvInstallmentDate, "field 'tvInstallmentDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.recyclerViewFeeCycle = Utils.findRequiredViewAsType(source, R.id.recyclerViewFeeCycle, "field 'recyclerViewFeeCycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFeeInstallmentsAdapter.ViewHolder target = this.target;
    // Unbinding twice is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectInstallment = null;
    target.tvInstallmentDate = null;
    target.tvAmount = null;
    target.ll_main = null;
    target.recyclerViewFeeCycle = null;
  }
}
