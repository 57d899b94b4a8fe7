/*
 * Base binding for a layout that exposes no child views; it forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LayoutRecyclerviewWithSwipe2Binding extends ViewDataBinding {

    protected LayoutRecyclerviewWithSwipe2Binding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
