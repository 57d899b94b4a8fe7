/*
 * Base binding for the fees layout, exposing eight TextViews as public final fields: label and
 * value pairs for installment, total fee, paid amount and due amount. The subclass supplies the
 * views, and the constructor only stores them.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentFeesBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvDueAmount;
    @NonNull
    public final android.widget.TextView tvDueLabel;
    @NonNull
    public final android.widget.TextView tvInstallmentLabel;
    @NonNull
    public final android.widget.TextView tvInstallmentName;
    @NonNull
    public final android.widget.TextView tvPaidAmount;
    @NonNull
    public final android.widget.TextView tvPaidLabel;
    @NonNull
    public final android.widget.TextView tvTotalFee;
    @NonNull
    public final android.widget.TextView tvTotalFeeLabel;

    /**
     * All eight parameters share the TextView type, so the compiler cannot catch two of them
     * passed in the wrong order; the subclass must follow this exact order.
     */
    protected FragmentFeesBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvDueAmount
        , android.widget.TextView tvDueLabel
        , android.widget.TextView tvInstallmentLabel
        , android.widget.TextView tvInstallmentName
        , android.widget.TextView tvPaidAmount
        , android.widget.TextView tvPaidLabel
        , android.widget.TextView tvTotalFee
        , android.widget.TextView tvTotalFeeLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvDueAmount = tvDueAmount;
        this.tvDueLabel = tvDueLabel;
        this.tvInstallmentLabel = tvInstallmentLabel;
        this.tvInstallmentName = tvInstallmentName;
        this.tvPaidAmount = tvPaidAmount;
        this.tvPaidLabel = tvPaidLabel;
        this.tvTotalFee = tvTotalFee;
        this.tvTotalFeeLabel = tvTotalFeeLabel;
    }

}
