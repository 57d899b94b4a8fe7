/*
 * Shows one RFID attendance record as three text values in a row. setRfidViewModel stores the
 * record, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the flags under the lock, and when either bit is set it reads the date, in time
 * and out time from the record and writes them into the three text views. With no id map,
 * mapBindings fills the four slots (the root and three text views) only from the bound views.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AdapterRfidAttendanceBindingImpl extends AdapterRfidAttendanceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * -1L marks every bit dirty from creation until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    public AdapterRfidAttendanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterRfidAttendanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
            // 0x2 means a full refresh and 0x1 means a new record. The 0x3 mask in executeBindings
            // accepts either one. For example, after invalidateAll the flags are 0x2, and 0x2 &
            // 0x3 = 0x2, so all three texts are rewritten.
            dirtyFlags = 0x2L;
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

    public void setRfidViewModel(@Nullable com.belbevo.asiaschool.mvvm.RFIDModel.RFIDAttendanceData RfidViewModel) {
        // The field is assigned before the dirty bit is set, so a pass that sees bit 0x1 reads the
        // new record.
        this.mRfidViewModel = RfidViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a full refresh that has not yet run is not dropped.
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copying the field to a local gives one pass a single record, even if setRfidViewModel
        // runs during it.
        com.belbevo.asiaschool.mvvm.RFIDModel.RFIDAttendanceData rfidViewModel = mRfidViewModel;
        java.lang.String rfidViewModelDate = null;
        java.lang.String rfidViewModelInTime = null;
        java.lang.String rfidViewModelOutTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the record is null, all three strings stay null. setText(null) then empties
                // the views instead of leaving text from an earlier record.
                if (rfidViewModel != null) {
                    rfidViewModelDate = rfidViewModel.getDate();
                    rfidViewModelInTime = rfidViewModel.getInTime();
                    rfidViewModelOutTime = rfidViewModel.getOutTime();
                }
        }
        // This uses the same mask as the read block, so values are only written when they were
        // just read, and the two blocks run together or not at all.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(rfidViewModelDate);
            this.mboundView2.setText(rfidViewModelInTime);
            this.mboundView3.setText(rfidViewModelOutTime);
        }
    }
}
