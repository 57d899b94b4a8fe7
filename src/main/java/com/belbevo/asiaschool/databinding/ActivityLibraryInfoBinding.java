/*
 * Base binding for the library info layout; it keeps no view fields and only passes the
 * observed-field count on to ViewDataBinding.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityLibraryInfoBinding extends ViewDataBinding {

    protected ActivityLibraryInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
