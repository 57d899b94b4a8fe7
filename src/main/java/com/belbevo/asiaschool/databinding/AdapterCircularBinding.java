/*
 * Holds final references to the views of a circular list row: one plain view for the vertical line
 * and four text views for the date, the month and year, a read-more link and the title. A concrete
 * subclass finds these views in the inflated layout and passes them to the protected constructor.
 * The constructor stores them, so callers read each view from a field instead of searching the
 * view tree.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AdapterCircularBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View firstVerticalLine;
    @NonNull
    public final android.widget.TextView tvDateCicular;
    @NonNull
    public final android.widget.TextView tvMonthYearCircular;
    @NonNull
    public final android.widget.TextView tvReadMore;
    @NonNull
    public final android.widget.TextView tvTitleCircular;

    protected AdapterCircularBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View firstVerticalLine
        , android.widget.TextView tvDateCicular
        , android.widget.TextView tvMonthYearCircular
        , android.widget.TextView tvReadMore
        , android.widget.TextView tvTitleCircular
    ) {
        // The base constructor must run before the fields are assigned, and Java requires the
        // super call to come first.
        super(bindingComponent, root, localFieldCount);
        this.firstVerticalLine = firstVerticalLine;
        this.tvDateCicular = tvDateCicular;
        this.tvMonthYearCircular = tvMonthYearCircular;
        this.tvReadMore = tvReadMore;
        this.tvTitleCircular = tvTitleCircular;
    }

}
