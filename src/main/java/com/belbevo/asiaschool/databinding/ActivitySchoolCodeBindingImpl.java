/*
 * Builds the school code binding by finding its twelve views by resource id. Rebinding does
 * nothing because the layout has no binding expressions, and the single dirty bit only tells the
 * framework whether a pass is still pending.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class ActivitySchoolCodeBindingImpl extends ActivitySchoolCodeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the array filled by mapBindings. Slot 0 is the tagged root, so
        // the ids use slots 1 to 12.
        sViewsWithIds.put(R.id.marqueeContainer, 1);
        sViewsWithIds.put(R.id.marqueeSlow, 2);
        sViewsWithIds.put(R.id.marqueeSlowNext, 3);
        sViewsWithIds.put(R.id.marqueeMedium, 4);
        sViewsWithIds.put(R.id.marqueeMediumNext, 5);
        sViewsWithIds.put(R.id.marqueeFast, 6);
        sViewsWithIds.put(R.id.marqueeFastNext, 7);
        sViewsWithIds.put(R.id.rocketView, 8);
        sViewsWithIds.put(R.id.tvHeading, 9);
        sViewsWithIds.put(R.id.etSchoolCode, 10);
        sViewsWithIds.put(R.id.btn_proceedDetails, 11);
        sViewsWithIds.put(R.id.tvOtherOption, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivitySchoolCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must equal the highest slot plus one. An id mapped to slot 13 without raising
        // this number would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // btnProceedDetails is passed first but reads slot 11, and etSchoolCode reads slot 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag, so it alone needs clearing before setRootTag links
        // it to this binding.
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
            // A single bit stands for the whole layout, since there are no variables to track
            // separately.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, so after one run hasPendingBindings returns
            // false until invalidateAll is called again.
            this.dirtyFlags = 0;
        }
    }
}
