/*
 * Holds a social tile's root constraint layout and image as public final references. The
 * constructor sets them once, and callers read them directly.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

public abstract class AdapterDashboardSocialBinding extends ViewDataBinding {

    @NonNull
    public final ImageView socialImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Root first, then image; the count passed up is the number of observed fields.
     */
    protected AdapterDashboardSocialBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView socialImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.socialImage = socialImage;
    }
}
