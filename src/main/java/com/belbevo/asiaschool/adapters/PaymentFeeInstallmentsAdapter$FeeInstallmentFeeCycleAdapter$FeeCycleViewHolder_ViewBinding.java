/*
 * Connects a fee-cycle row holder to the views of its row: the constructor looks up five views by
 * id and stores them in the holder's fields, and unbind sets those fields back to null. The target
 * field records whether the binding is still live, so unbind can succeed once per binding.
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

public class PaymentFeeInstallmentsAdapter$FeeInstallmentFeeCycleAdapter$FeeCycleViewHolder_ViewBinding implements Unbinder {
  private PaymentFeeInstallmentsAdapter.FeeInstallmentFeeCycleAdapter.FeeCycleViewHolder target;

  @UiThread
  public PaymentFeeInstallmentsAdapter$FeeInstallmentFeeCycleAdapter$FeeCycleViewHolder_ViewBinding(
      PaymentFeeInstallmentsAdapter.FeeInstallmentFeeCycleAdapter.FeeCycleViewHolder target,
      View source) {
    // Kept so unbind can reach the holder later; a null value here means the bindings are already
    // cleared.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes it throw, and the
    // quoted field name appears in that error.
    target.tvFeeHead = Utils.findRequiredViewAsType(source, R.id.tvFeeHead, "field 'tvFeeHead'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvSubAmount = Utils.findRequiredViewAsType(source, R.id.tvSubAmount, "field 'tvSubAmount'", TextView.class);
    target.llSubMain = Utils.findRequiredViewAsType(source, R.id.llSubMain, "field 'llSubMain'", LinearLayout.class);
    target.ivSelectInstallment = Utils.findRequiredViewAsType(source, R.id.ivSelectInstallment, "field 'ivSelectInstallment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFeeInstallmentsAdapter.FeeInstallmentFeeCycleAdapter.FeeCycleViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeHead = null;
    target.tvPeriod = null;
    target.tvSubAmount = null;
    target.llSubMain = null;
    target.ivSelectInstallment = null;
  }
}
