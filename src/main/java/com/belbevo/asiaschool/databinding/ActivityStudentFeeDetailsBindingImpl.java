/*
 * Gives a screen layout's views to its binding base class through the Android data binding
 * library, with no variables or observed fields to update. The public constructor maps the
 * inflated tree into 11 slots. The private constructor casts those slots and hands them to the
 * superclass, keeps slot 0 as the root layout, and schedules a first pass. The dirty-flag long is
 * read and written only under the instance lock.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class ActivityStudentFeeDetailsBindingImpl extends ActivityStudentFeeDetailsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are array indices, not argument positions. R.id.circleIndicator maps
        // to slot 5, and the constructor casts bindings[5] to CustomCircleIndicator and passes it
        // as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.flMain, 2);
        sViewsWithIds.put(R.id.tv_installmentName, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.circleIndicator, 5);
        sViewsWithIds.put(R.id.tvPendingFee, 6);
        sViewsWithIds.put(R.id.tvLateFineAmount, 7);
        sViewsWithIds.put(R.id.tv_noFees, 8);
        sViewsWithIds.put(R.id.rv_fee_details, 9);
        sViewsWithIds.put(R.id.tv_no_data, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityStudentFeeDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStudentFeeDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, and a view whose layout
        // type no longer matches its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.belbevo.asiaschool.utils.CustomCircleIndicator) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled pass never sees a half-built
        // binding.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then has no views to update, so a later
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
