/*
 * Exposes the RFID attendance screen's views and its two bound variables, a view model and a click
 * listener, to activity code through an Android data binding base class. A subclass supplies the
 * view fields through the constructor and implements the two setters, which store the value and
 * schedule a rebind.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityRfidAttendanceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView actionTextOne;
    @NonNull
    public final android.widget.TextView actionTextTwo;
    @NonNull
    public final android.widget.Button btnGo;
    @Nullable
    public final com.belbevo.asiaschool.databinding.LayoutRecyclerViewBinding recyclerViewLayout;

    @Nullable
    protected com.belbevo.asiaschool.mvvm.RFIDAttendanceViewModel mViewModel;
    @Nullable
    protected android.view.View.OnClickListener mClickHandler;

    /**
     * Arguments are positional. The two TextView parameters share a type, so swapping them
     * compiles but wires each field to the other view.
     */
    protected ActivityRfidAttendanceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView actionTextOne
        , android.widget.TextView actionTextTwo
        , android.widget.Button btnGo
        , com.belbevo.asiaschool.databinding.LayoutRecyclerViewBinding recyclerViewLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionTextOne = actionTextOne;
        this.actionTextTwo = actionTextTwo;
        this.btnGo = btnGo;
        this.recyclerViewLayout = recyclerViewLayout;
    }

    public abstract void setViewModel(@Nullable com.belbevo.asiaschool.mvvm.RFIDAttendanceViewModel viewModel);

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

}
