/*
 * Base binding for a layout holding one RecyclerView fed from an RFIDAttendanceViewModel. It
 * stores the RecyclerView and declares the setter through which the subclass receives the view
 * model.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class LayoutRecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * Kept here so the subclass can read it during its binding pass; it may be null.
     */
    @android.support.annotation.Nullable
    protected com.belbevo.asiaschool.mvvm.RFIDAttendanceViewModel mRecyclerviewViewModel;

    protected LayoutRecyclerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setRecyclerviewViewModel(@android.support.annotation.Nullable com.belbevo.asiaschool.mvvm.RFIDAttendanceViewModel recyclerviewViewModel);

}
