/*
 * Binds the payslip row holder's view fields to views in the inflated layout and releases them on
 * unbind. Lookups throw if a view is missing or of another type, and unbind can run only once
 * because the holder reference is nulled first.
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

public class PaySlipAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind sees this and throws.
     */
    private PaySlipAdapter.ViewHolder holder;

    @UiThread
    public PaySlipAdapter$ViewHolder_ViewBinding(PaySlipAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // The quoted description appears only in the exception thrown when this view cannot be
        // found.
        holder.tv_month = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'tv_month'", TextView.class);
        holder.dateToFrom = Utils.findRequiredViewAsType(view, R.id.dateToFrom, "field 'dateToFrom'", TextView.class);
        holder.tv_salary = Utils.findRequiredViewAsType(view, R.id.tv_salary, "field 'tv_salary'", TextView.class);
        holder.iv_paySlipImg = Utils.findRequiredViewAsType(view, R.id.iv_paySlipImg, "field 'iv_paySlipImg'", ImageView.class);
        holder.ll_paySlip = Utils.findRequiredViewAsType(view, R.id.ll_paySlip, "field 'll_paySlip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySlipAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Nulls each field so the holder no longer refers to the row's views.
        holder.tv_month = null;
        holder.dateToFrom = null;
        holder.tv_salary = null;
        holder.iv_paySlipImg = null;
        holder.ll_paySlip = null;
    }
}
