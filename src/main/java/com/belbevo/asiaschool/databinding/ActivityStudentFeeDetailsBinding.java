/*
 * Gives code direct access to the student fee details screen. It exposes a ViewPager with a
 * CustomCircleIndicator, a RecyclerView, a FrameLayout and several TextViews, all set once through
 * the constructor. There are no binding variables, so callers fill these views and set their
 * visibility themselves.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityStudentFeeDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout layoutFeeContent;
    @NonNull
    public final com.belbevo.asiaschool.utils.CustomCircleIndicator pageIndicator;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFeeDetails;
    /**
     * The toolbar is typed as a plain View, so toolbar methods need a cast or a lookup of views
     * inside it.
     */
    @NonNull
    public final android.view.View toolbar;
    @NonNull
    public final android.widget.TextView tvInstallmentName;
    @NonNull
    public final android.widget.TextView tvLateFine;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final android.widget.TextView tvNoFeeDetails;
    @NonNull
    public final android.widget.TextView tvPreviousPending;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * The indicator and pager lead the parameter list, unlike the field order. Five TextView
     * parameters in a row can be swapped without a compile error, which would bind each field to
     * the wrong view.
     */
    protected ActivityStudentFeeDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.belbevo.asiaschool.utils.CustomCircleIndicator pageIndicator
        , android.support.v4.view.ViewPager viewPager
        , android.widget.FrameLayout layoutFeeContent
        , android.support.v7.widget.RecyclerView rvFeeDetails
        , android.view.View toolbar
        , android.widget.TextView tvInstallmentName
        , android.widget.TextView tvLateFine
        , android.widget.TextView tvNoData
        , android.widget.TextView tvNoFeeDetails
        , android.widget.TextView tvPreviousPending
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.layoutFeeContent = layoutFeeContent;
        this.rvFeeDetails = rvFeeDetails;
        this.toolbar = toolbar;
        this.tvInstallmentName = tvInstallmentName;
        this.tvLateFine = tvLateFine;
        this.tvNoData = tvNoData;
        this.tvNoFeeDetails = tvNoFeeDetails;
        this.tvPreviousPending = tvPreviousPending;
    }

}
