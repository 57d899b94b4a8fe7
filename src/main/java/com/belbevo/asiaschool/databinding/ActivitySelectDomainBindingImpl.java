/*
 * Connects the views of an inflated screen layout to the typed fields of its binding base class
 * using the Android data binding library; it binds no variables and observes no fields.
 * mapBindings walks the view tree once and fills an 11-slot array, with slot 0 for the root and
 * slots 1 to 10 for the ids listed in sViewsWithIds. The private constructor casts each slot to
 * its view type. hasPendingBindings, invalidateAll and executeBindings share one long of dirty
 * flags, guarded by the instance lock.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class ActivitySelectDomainBindingImpl extends ActivitySelectDomainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource ids and values are slot indices in the array that mapBindings
        // returns. For example, R.id.btn_takeMeThere lands in slot 10, and the constructor passes
        // bindings[10] to the base class as the Button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_carouselView, 1);
        sViewsWithIds.put(R.id.textSelectDomain, 2);
        sViewsWithIds.put(R.id.login_logo, 3);
        sViewsWithIds.put(R.id.click_campus, 4);
        sViewsWithIds.put(R.id.multiRecyclerView, 5);
        sViewsWithIds.put(R.id.cl_carousel_sppinnerView, 6);
        sViewsWithIds.put(R.id.horizontalView, 7);
        sViewsWithIds.put(R.id.sp_domains, 8);
        sViewsWithIds.put(R.id.tv_noData, 9);
        sViewsWithIds.put(R.id.btn_takeMeThere, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Starts at -1L, with every bit set, so the binding reports pending work until its first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivitySelectDomainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 must be one more than the highest slot (10) so that every mapped view fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySelectDomainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (in.goodiebag.carouselpicker.CarouselPicker) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, so setting a variable never marks the
        // binding dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
