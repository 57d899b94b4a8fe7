/*
 * Holds the two views of a dashboard tile, its root constraint layout and its image, as public
 * final references. A subclass supplies them once through the constructor, and callers read them
 * directly.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

public abstract class AdapterDashboardMainModuleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView moduleImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount goes to the base class as the number of observed fields;
     * AdapterDashboardMainModuleBindingImpl passes 0.
     */
    protected AdapterDashboardMainModuleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView moduleImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.moduleImage = moduleImage;
    }
}
