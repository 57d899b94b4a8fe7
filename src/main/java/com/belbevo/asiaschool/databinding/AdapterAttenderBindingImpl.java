/*
 * Hands the views of an inflated item layout to its binding base class through the Android data
 * binding library, binding no variables and observing no fields. mapBindings fills 10 slots: slot
 * 0 is the root and slots 1 to 9 come from sViewsWithIds. The private constructor casts them in
 * the superclass's parameter order, tags the root with this binding, and schedules a first pass.
 * The dirty-flag long is shared under the instance lock.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class AdapterAttenderBindingImpl extends AdapterAttenderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slot indices. For example, R.id.iv_parent_image maps to slot 3, which is the
        // one slot cast to CircularImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_circle_background, 1);
        sViewsWithIds.put(R.id.tv_qr_icon, 2);
        sViewsWithIds.put(R.id.iv_parent_image, 3);
        sViewsWithIds.put(R.id.tv_parentNameText, 4);
        sViewsWithIds.put(R.id.tv_parent_relation, 5);
        sViewsWithIds.put(R.id.tv_parent_relationText, 6);
        sViewsWithIds.put(R.id.tv_parentMobile, 7);
        sViewsWithIds.put(R.id.tv_parent_mail_icon, 8);
        sViewsWithIds.put(R.id.tv_parent_mail, 9);
    }

    private long dirtyFlags = -1L;

    public AdapterAttenderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterAttenderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, comes first. Nine views follow in base-class order,
        // and a layout type that no longer matches its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.belbevo.asiaschool.utils.CircularImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout is inherited, not declared here. Its tag is cleared once mapping is done.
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
        // Accepts any id by returning true without storing the value, so no dirty bit is ever set.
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
