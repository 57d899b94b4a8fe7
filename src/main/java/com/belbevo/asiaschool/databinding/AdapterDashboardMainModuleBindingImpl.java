/*
 * Ties a dashboard tile layout to AdapterDashboardMainModuleBinding. mapBindings walks the view
 * tree into a two-slot array: slot 0 is the root and slot 1 is the image found through ViewIdMap.
 * The private constructor passes both slots up. No data is bound, and MDirtyFlags under the
 * instance lock only records whether a rebind is pending.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.belbevo.asiaschool.R;

/**
 * Generated Dashboard Main Modules
 */
public class AdapterDashboardMainModuleBindingImpl extends AdapterDashboardMainModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only iv_main_module is looked up; it lands in slot 1 and becomes moduleImage.
     */
    @Nullable
    private static final SparseIntArray ViewIdMap = new SparseIntArray();

    static {
        ViewIdMap.put(R.id.iv_main_module, 1);
    }

    /**
     * Set to -1 so every bit is on and a rebind counts as pending before the constructor runs
     * invalidateAll.
     */
    private long MDirtyFlags = -1L;

    public AdapterDashboardMainModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 is the root slot plus the single id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, ViewIdMap));
    }

    private AdapterDashboardMainModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        // Clears the root's layout tag. setRootTag then stores this binding on the root, so
        // DataBindingUtil lookups on that view find this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state under the lock; nothing is written to the views.
            long temp = MDirtyFlags;
            MDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            MDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return MDirtyFlags != 0;
        }
    }
}
