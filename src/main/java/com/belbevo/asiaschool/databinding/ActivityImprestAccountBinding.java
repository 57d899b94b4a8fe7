/*
 * Holds the six views of the imprest account screen as public final fields, so screen code can
 * reach the toolbar, the two LinearLayouts, the two TextViews and the RecyclerView without looking
 * up ids. A subclass finds the views in the inflated layout and passes them to the protected
 * constructor, which first hands the root and observed-field count to ViewDataBinding and then
 * stores each view.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityImprestAccountBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llBalance;
    @NonNull
    public final android.widget.LinearLayout llImprest;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvImprestAccount;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvImprestTitle;

    /**
     * Parameters follow field order, not layout order, so each view must be passed in the position
     * of its matching name.
     */
    protected ActivityImprestAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llBalance
        , android.widget.LinearLayout llImprest
        , android.support.v7.widget.RecyclerView rvImprestAccount
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvBalance
        , android.widget.TextView tvImprestTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llBalance = llBalance;
        this.llImprest = llImprest;
        this.rvImprestAccount = rvImprestAccount;
        this.toolbar = toolbar;
        this.tvBalance = tvBalance;
        this.tvImprestTitle = tvImprestTitle;
    }

}
