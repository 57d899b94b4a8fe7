/*
 * Turns a circular list row into references to a root constraint layout, a plain view and four
 * text views, and binds no data. mapBindings fills a six-slot array using ViewIdMap. The private
 * constructor passes slots 1 to 5 to the superclass and keeps slot 0 in its own rootLayout field.
 * MDirtyFlags, under the instance lock, marks a pending rebind: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.belbevo.asiaschool.R;

public class AdapterCircularBindingImpl extends AdapterCircularBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The five ids fill slots 1 to 5, and slot 0 holds the root, so the array passed to
     * mapBindings needs six entries.
     */
    @Nullable
    private static final SparseIntArray ViewIdMap = new SparseIntArray();

    static {
        ViewIdMap.put(R.id.tv_date_cicular, 1);
        ViewIdMap.put(R.id.tv_month_year_circular, 2);
        ViewIdMap.put(R.id.first_vertical_line, 3);
        ViewIdMap.put(R.id.tv_title_circular, 4);
        ViewIdMap.put(R.id.tv_read_more, 5);
    }

    /**
     * Kept in this class rather than passed up. It must be assigned before the setTag call below,
     * which dereferences it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so the binding counts as pending from construction.
     */
    private long MDirtyFlags = -1L;

    public AdapterCircularBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, ViewIdMap));
    }

    private AdapterCircularBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order here: slot 3, the line typed only as View, goes first,
        // and slot 5 is passed before slot 4.
        super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Returning false means a field notification never marks this binding for a rebind. With
        // zero local fields, none is registered anyway.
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
            // The flag is set before requestRebind, so hasPendingBindings stays true until the
            // scheduled executeBindings clears it.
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
