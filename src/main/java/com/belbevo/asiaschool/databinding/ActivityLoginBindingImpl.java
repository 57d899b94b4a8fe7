/*
 * Binds the default login layout. It gathers the ScrollView root and sixteen views with ids into a
 * 17-slot array, hands them to ActivityLoginBinding, and marks the binding dirty so a first rebind
 * is scheduled. No variables or observable fields exist, so setVariable and onFieldChange change
 * nothing and executeBindings only clears dirtyFlags. hasPendingBindings, invalidateAll and
 * executeBindings each access that flag inside the instance lock.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 16, leaving 0 for the root; for example R.id.ivLogo maps to
        // 1, and bindings[1] is passed on as ivLogo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.etUserName, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.tvForgotPassword, 5);
        sViewsWithIds.put(R.id.tv_changeBranch, 6);
        sViewsWithIds.put(R.id.tv_changeSchoolCode, 7);
        sViewsWithIds.put(R.id.ivLocationIcon, 8);
        sViewsWithIds.put(R.id.ivFbIcon, 9);
        sViewsWithIds.put(R.id.ivInfoIcon, 10);
        sViewsWithIds.put(R.id.ivHelpdeskIcon, 11);
        sViewsWithIds.put(R.id.ivManthan_Location, 12);
        sViewsWithIds.put(R.id.ivManthan_Instagram, 13);
        sViewsWithIds.put(R.id.ivManthan_Twitter, 14);
        sViewsWithIds.put(R.id.ivManthan_Facebook, 15);
        sViewsWithIds.put(R.id.ivManthan_Info, 16);
    }

    /**
     * All bits set, so the binding reports pending work until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ScrollView in bindings[0] is stored by the base class, so this class has no
        // rootLayout field and uses the inherited one below.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Runs after super, so the inherited rootLayout is already set; clearing its tag and
        // calling setRootTag lets the binding be recovered from the root view.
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
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next pass collapse into one rebind.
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
            // Resets the flags so hasPendingBindings turns false; with no bound expressions there
            // is nothing to apply to the views.
            this.dirtyFlags = 0;
        }
    }
}
