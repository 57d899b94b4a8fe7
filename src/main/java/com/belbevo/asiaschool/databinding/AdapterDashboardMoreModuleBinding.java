package com.belbevo.asiaschool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the four views of a dashboard entry as public final references set once by the
 * constructor: an image, an inner and an outer linear layout, and a name text view.
 */
public abstract class AdapterDashboardMoreModuleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView moduleImage;

    @NonNull
    public final LinearLayout moduleLayout;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView moduleName;

    /**
     * Parameters run image, inner layout, root, name, so a subclass has to pass them in that order
     * rather than in view or slot order.
     */
    protected AdapterDashboardMoreModuleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView moduleImage, LinearLayout moduleLayout, LinearLayout rootLayout, TextView moduleName) {
        super(bindingComponent, root, localFieldCount);
        this.moduleImage = moduleImage;
        this.moduleLayout = moduleLayout;
        this.rootLayout = rootLayout;
        this.moduleName = moduleName;
    }
}
