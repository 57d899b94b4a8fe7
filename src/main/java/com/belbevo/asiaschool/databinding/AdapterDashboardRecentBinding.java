package com.belbevo.asiaschool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Exposes the root constraint layout, image and caption text view of a recent-module tile as
 * public final references. The constructor sets them once, and callers read them directly.
 */
public abstract class AdapterDashboardRecentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView recentImage;

    @NonNull
    public final TextView recentText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Takes the root first, then the image, then the text, and passes the observed field count to
     * the base class.
     */
    protected AdapterDashboardRecentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView recentImage, TextView recentText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recentImage = recentImage;
        this.recentText = recentText;
    }
}
