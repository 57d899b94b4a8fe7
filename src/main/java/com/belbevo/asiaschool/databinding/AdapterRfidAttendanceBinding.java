/*
 * Declares the binding for an RFID attendance row. It holds one nullable attendance record in
 * mRfidViewModel and requires subclasses to implement setRfidViewModel, through which callers
 * supply that record.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class AdapterRfidAttendanceBinding extends ViewDataBinding {

    @Nullable
    protected com.belbevo.asiaschool.mvvm.RFIDModel.RFIDAttendanceData mRfidViewModel;

    protected AdapterRfidAttendanceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setRfidViewModel(@Nullable com.belbevo.asiaschool.mvvm.RFIDModel.RFIDAttendanceData rfidViewModel);

}
