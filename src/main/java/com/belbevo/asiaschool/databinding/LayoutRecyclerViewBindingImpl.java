/*
 * Binds an RFIDAttendanceViewModel's attendance list to the RecyclerView. Three dirty bits drive
 * it: 0x1 when the observed list changes, 0x2 when a new view model is set, and 0x4 from
 * invalidateAll. Any of these makes executeBindings re-read the list, re-register the change
 * listener on it as local field 0, and pass it to RFIDAttendanceAdapter.setItems.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class LayoutRecyclerViewBindingImpl extends LayoutRecyclerViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public LayoutRecyclerViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and recyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutRecyclerViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed-field slot used for the attendance list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            // 0x4 is the invalidate-all bit; it falls inside the 0x7 mask, so the next pass
            // rebinds the list.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered attendance list. A change to it sets bit 0x1, and
        // returning true makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.belbevo.asiaschool.mvvm.RFIDAttendanceViewModel recyclerviewViewModel = mRecyclerviewViewModel;
        android.databinding.ObservableArrayList<com.belbevo.asiaschool.mvvm.RFIDModel.RFIDAttendanceData> recyclerviewViewModelAttendance = null;

        // Example: after setRecyclerviewViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so
        // the list is read. With a null view model the list stays null, and updateRegistration(0,
        // null) drops the listener from any earlier list.
        if ((dirtyFlags & 0x7L) != 0) {
                if (recyclerviewViewModel != null) {
                    recyclerviewViewModelAttendance = recyclerviewViewModel.attendance;
                }
                updateRegistration(0, recyclerviewViewModelAttendance);
        }
        // Uses the same mask as above, so setItems runs whenever the list was re-read, including
        // with a null list.
        if ((dirtyFlags & 0x7L) != 0) {
            com.belbevo.asiaschool.adapters.RFIDAttendanceAdapter.setItems(this.recyclerView, recyclerviewViewModelAttendance);
        }
    }

    /**
     * Stores the model before setting bit 0x2 under the lock, so the scheduled pass reads the new
     * model.
     */
    public void setRecyclerviewViewModel(@Nullable com.belbevo.asiaschool.mvvm.RFIDAttendanceViewModel RecyclerviewViewModel) {
        this.mRecyclerviewViewModel = RecyclerviewViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
}
