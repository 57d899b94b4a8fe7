/*
 * Ties a dashboard entry layout to AdapterDashboardMoreModuleBinding. mapBindings fills a
 * four-slot array with the root in slot 0 and llMain, ivImage and tvModuleName in slots 1 to 3, as
 * ViewIdMap lists them. The private constructor reorders those slots into the superclass's
 * parameter order. No data is bound, and MDirtyFlags under the instance lock only tracks whether a
 * rebind is pending.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevo.asiaschool.R;

/**
 * Generated Adapter Dashboard Module
 */
public class AdapterDashboardMoreModuleBindingImpl extends AdapterDashboardMoreModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot, which sets both the array size and the casts below.
     */
    @Nullable
    private static final SparseIntArray ViewIdMap = new SparseIntArray();

    static {
        ViewIdMap.put(R.id.llMain, 1);
        ViewIdMap.put(R.id.ivImage, 2);
        ViewIdMap.put(R.id.tvModuleName, 3);
    }

    /**
     * Begins nonzero at -1, so hasPendingBindings returns true from construction.
     */
    private long MDirtyFlags = -1L;

    public AdapterDashboardMoreModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is one root slot plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, ViewIdMap));
    }

    private AdapterDashboardMoreModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (ivImage) becomes moduleImage, slot 1 (llMain) moduleLayout, slot 0 (the root)
        // rootLayout and slot 3 (tvModuleName) moduleName.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, so the displayed views never change through
        // this call.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long temp = MDirtyFlags;
            MDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raises the flag and then schedules a rebind. The flag stays nonzero until
            // executeBindings resets it.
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
