/*
 * Turns one inflated attender row into typed references to a root constraint layout, a circular
 * image and eight text views, and binds no data to them. The public constructor walks the view
 * tree once with mapBindings and uses ViewIdMap to place each known id in a ten-slot array. The
 * private constructor then hands those slots to the superclass. MDirtyFlags, read and written only
 * under the instance lock, records whether a rebind is pending: invalidateAll sets it,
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
import com.belbevo.asiaschool.utils.CircularImageView;

/**
 * Generated Attender Binding
 */
public class AdapterAttenderBindingV23Impl extends AdapterAttenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * the nine ids take slots 1 through 9.
     */
    @Nullable
    private static final SparseIntArray ViewIdMap = new SparseIntArray();

    static {
        ViewIdMap.put(R.id.tv_circle_background, 1);
        ViewIdMap.put(R.id.tv_qr_icon, 2);
        ViewIdMap.put(R.id.iv_parent_image, 3);
        ViewIdMap.put(R.id.tv_parentNameText, 4);
        ViewIdMap.put(R.id.tv_parent_relation, 5);
        ViewIdMap.put(R.id.tv_parent_relationText, 6);
        ViewIdMap.put(R.id.tv_parentMobile, 7);
        ViewIdMap.put(R.id.tv_parent_mail_icon, 8);
        ViewIdMap.put(R.id.tv_parent_mail, 9);
    }

    /**
     * Starts at -1, which has every bit set, so hasPendingBindings is already true before the
     * constructor calls invalidateAll. Any nonzero value means a rebind is pending.
     */
    private long MDirtyFlags = -1L;

    public AdapterAttenderBindingV23Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one root slot plus the nine ids in ViewIdMap, so it must stay one more
        // than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, ViewIdMap));
    }

    private AdapterAttenderBindingV23Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The image
        // from slot 3 comes right after the root, and slot 2 is last. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CircularImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id but stores nothing, so no call changes what the row shows.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending flag under the lock; no view is updated by a rebind.
        synchronized (this) {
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
