/*
 * Gives screen code final references to six views of the homework layout: a toolbar, a subject
 * Spinner, three text views and the rvHomework recycler view. The Impl subclass finds these views
 * in the inflated tree.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityHomeworkBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView rvHomework;
    @NonNull
    public final android.widget.Spinner spinnerSubject;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCompleted;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final android.widget.TextView tvPending;

    /**
     * Parameters are in alphabetical order of field name, so the Impl must forward the slots in
     * this order rather than the layout's order.
     */
    protected ActivityHomeworkBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView rvHomework
        , android.widget.Spinner spinnerSubject
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvCompleted
        , android.widget.TextView tvNoData
        , android.widget.TextView tvPending
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvHomework = rvHomework;
        this.spinnerSubject = spinnerSubject;
        this.toolbar = toolbar;
        this.tvCompleted = tvCompleted;
        this.tvNoData = tvNoData;
        this.tvPending = tvPending;
    }

}
