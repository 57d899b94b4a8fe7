/*
 * Resolves an inflated leave details dialog into the twelve fields of
 * DialogShowLeaveDetailsBinding. mapBindings fills thirteen slots: the root LinearLayout at 0 and
 * the ids of sViewsWithIds at 1 to 12. The private constructor casts each slot and passes them in
 * the base constructor's order, which differs from slot order. dirtyFlags, guarded by this
 * object's lock, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class DialogShowLeaveDetailsBindingImpl extends DialogShowLeaveDetailsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.btnClose maps to slot 12, which the super call passes first as
        // btnClose. R.id.tvTypeLabel maps to slot 5, which is passed last.
        sViewsWithIds.put(R.id.llStatus, 1);
        sViewsWithIds.put(R.id.ivStatus, 2);
        sViewsWithIds.put(R.id.tvApplyDate, 3);
        sViewsWithIds.put(R.id.tvLeaveDuration, 4);
        sViewsWithIds.put(R.id.tvTypeLabel, 5);
        sViewsWithIds.put(R.id.tvLeaveType, 6);
        sViewsWithIds.put(R.id.tvDaysLabel, 7);
        sViewsWithIds.put(R.id.tvLeaveDays, 8);
        sViewsWithIds.put(R.id.tvReasonLabel, 9);
        sViewsWithIds.put(R.id.tvReason, 10);
        sViewsWithIds.put(R.id.btnDownload, 11);
        sViewsWithIds.put(R.id.btnClose, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll sets 1L.
     */
    private long dirtyFlags = -1L;

    public DialogShowLeaveDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 equals the root slot plus twelve mapped ids, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogShowLeaveDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llStatus at slot 1 is cast to LinearLayout. This is a different view from the private
        // rootLayout at slot 0, although both have that type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links the binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // The bit is set under the lock before requestRebind, so the scheduled pass finds the
            // binding dirty.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields registered, no field change ever reaches this method with work
        // to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared atomically. This pass writes no view, so its effect is
        // that hasPendingBindings then returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
