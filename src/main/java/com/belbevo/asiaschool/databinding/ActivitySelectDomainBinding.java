/*
 * Exposes the domain selection screen's views as final fields set once by a subclass constructor.
 * They include a CarouselPicker from the goodiebag carousel library, a Spinner, a RecyclerView and
 * two ConstraintLayouts. No binding variables are declared, so content, adapters and listeners are
 * attached by calling code.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivitySelectDomainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button button;
    /**
     * The type comes from the in.goodiebag.carouselpicker library, so its items and listeners are
     * set through that library's API, not through this binding.
     */
    @NonNull
    public final in.goodiebag.carouselpicker.CarouselPicker carouselPicker;
    @NonNull
    public final android.support.constraint.ConstraintLayout firstLayout;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.constraint.ConstraintLayout secondLayout;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.Spinner spinner;
    @NonNull
    public final android.widget.TextView thirdTextView;

    /**
     * Parameter order differs from field order: both layouts come right after button. Three
     * TextView parameters are spread across the list, so a subclass must match each position
     * exactly or views bind to the wrong fields without a compile error.
     */
    protected ActivitySelectDomainBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button button
        , android.support.constraint.ConstraintLayout firstLayout
        , android.support.constraint.ConstraintLayout secondLayout
        , android.widget.TextView firstTextView
        , in.goodiebag.carouselpicker.CarouselPicker carouselPicker
        , android.widget.ImageView imageView
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.Spinner spinner
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstTextView = firstTextView;
        this.carouselPicker = carouselPicker;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

}
