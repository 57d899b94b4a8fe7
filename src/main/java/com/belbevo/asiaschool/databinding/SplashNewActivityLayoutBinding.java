/*
 * Base binding for the splash layout, exposing its ImageView and ProgressBar as public final
 * fields that the subclass supplies once and the constructor only stores.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SplashNewActivityLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSplash;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    protected SplashNewActivityLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivSplash
        , android.widget.ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivSplash = ivSplash;
        this.progressBar = progressBar;
    }

}
