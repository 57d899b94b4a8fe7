/*
 * Butter Knife binding for StudentFeeActivity. Its constructor looks up each required view in the
 * source view, assigns it to the activity's field, and wires the three buttons to the activity's
 * click methods. Pay Now calls payFeeOnline, the fee details button calls callFeesDetails and the
 * receipts button calls payFeeReceipt. The clickable views are also kept in fields of this
 * binding.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class StudentFeeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentFeeActivity target;

    /**
     * References to the views this binding attached click listeners to.
     */
    private View payNowView;
    private View feeDetailsView;
    private View feeReceiptsView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or
     * has the wrong type, so the layout must contain all six views.
     */
    @UiThread
    public StudentFeeActivity_ViewBinding(final StudentFeeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvFeeComponent = Utils.findRequiredViewAsType(source, R.id.rvFeeComponent, "field 'rvFeeComponent'",
                RecyclerView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);

        View payNowButton = Utils.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method " + "'payFeeOnline'");
        target.btnPayNow = Utils.castView(payNowButton, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
        this.payNowView = payNowButton;
        // A debouncing listener drops further clicks until a re-enable step posted by the first
        // click has run, so a quick double tap does not start two activities.
        payNowButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.payFeeOnline();
            }
        });

        View btnFeeDetails = Utils.findRequiredView(source, R.id.btnFeeDetails, "field 'btnFeeDetails' and method " + "'callFeesDetails'");
        target.btnFeeDetails = Utils.castView(btnFeeDetails, R.id.btnFeeDetails, "field 'btnFeeDetails'", Button.class);
        this.feeDetailsView = btnFeeDetails;
        btnFeeDetails.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.callFeesDetails();
            }
        });

        View btnFeeReceipts = Utils.findRequiredView(source, R.id.btnFeeReceipts, "field 'btnFeeReceipts' and " +
                "method 'payFeeReceipt'");
        target.btnFeeReceipts = Utils.castView(btnFeeReceipts, R.id.btnFeeReceipts, "field 'btnFeeReceipts'",
                Button.class);
        this.feeReceiptsView = btnFeeReceipts;
        btnFeeReceipts.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.payFeeReceipt();
            }
        });

        target.tv_feeDetails = Utils.findRequiredViewAsType(source, R.id.tv_feeDetails, "field 'tv_feeDetails'",
                TextView.class);
    }
}
