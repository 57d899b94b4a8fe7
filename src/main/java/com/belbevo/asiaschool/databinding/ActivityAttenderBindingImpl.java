/*
 * Locates the attender layout's views and keeps the pending-rebind state. sViewsWithIds gives each
 * view id a slot, mapBindings fills an 11-slot array from the inflated tree, and the private
 * constructor casts the slots and forwards them in the parent's alphabetical parameter order. No
 * variables or observable fields exist, so rebinding has nothing to apply beyond clearing the
 * flags.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class ActivityAttenderBindingImpl extends ActivityAttenderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the layout's order from toolbar at 1 to rvAttender at 10, leaving 0 for the
        // root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layoutStudentHeader, 2);
        sViewsWithIds.put(R.id.flStudentImg, 3);
        sViewsWithIds.put(R.id.ivStudentImage, 4);
        sViewsWithIds.put(R.id.tvStudentName, 5);
        sViewsWithIds.put(R.id.tvAdmissionNo, 6);
        sViewsWithIds.put(R.id.tvClassName, 7);
        sViewsWithIds.put(R.id.tvAttenderList, 8);
        sViewsWithIds.put(R.id.tvNoData, 9);
        sViewsWithIds.put(R.id.rvAttender, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityAttenderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped views, so rvAttender at slot 10 is the last index; an
        // id added to the table needs this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAttenderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: its first argument, flStudentImg,
        // comes from bindings[3], and tvStudentName, the last argument, comes from bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock that invalidateAll and executeBindings use, so it
        // sees their latest flag value.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // The flag is set under the lock and requestRebind is called outside it, so the scheduled
        // executeBindings finds the binding marked dirty.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the field count passed up is 0, so no change
        // notification marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so an invalidateAll arriving
        // afterwards starts a fresh pending state; no expressions follow, so nothing else is
        // bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
