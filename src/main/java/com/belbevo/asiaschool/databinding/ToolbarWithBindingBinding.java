/*
 * Abstract data-binding type that adds no members; its constructor passes the component, root view
 * and local field count to ViewDataBinding.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ToolbarWithBindingBinding extends ViewDataBinding {

    protected ToolbarWithBindingBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
