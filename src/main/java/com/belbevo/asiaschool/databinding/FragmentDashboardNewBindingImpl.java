/*
 * Concrete binding for the new dashboard layout. A static table maps nineteen view ids to array
 * slots 1 to 19, and mapBindings walks the inflated tree into a 20-slot array whose slot 0 is the
 * root LinearLayout. The constructor casts each slot into the base-class fields, attaches this
 * binding to the root and requests a first rebind. The dirty-flag word is guarded by this object's
 * lock; with no variables or observed fields, executeBindings only takes and clears it, and no
 * view is written.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class FragmentDashboardNewBindingImpl extends FragmentDashboardNewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once at class load; each id's value is the index its view receives in the
        // bindings array. Adding a view needs a new entry here, a larger count in the public
        // constructor and a matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.ivUserImage, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvAdmissionNo, 4);
        sViewsWithIds.put(R.id.viewRecentFirst, 5);
        sViewsWithIds.put(R.id.viewRecentSecond, 6);
        sViewsWithIds.put(R.id.viewRecentThird, 7);
        sViewsWithIds.put(R.id.rvRecentModules, 8);
        sViewsWithIds.put(R.id.llAcademic, 9);
        sViewsWithIds.put(R.id.tvAcademic, 10);
        sViewsWithIds.put(R.id.llCommunication, 11);
        sViewsWithIds.put(R.id.tvCommunication, 12);
        // The resource id is llDigital_learning while the field is llDigitalLearning; slot 13 is
        // what links the two.
        sViewsWithIds.put(R.id.llDigital_learning, 13);
        sViewsWithIds.put(R.id.tvDigitalLearning, 14);
        sViewsWithIds.put(R.id.llOthers, 15);
        sViewsWithIds.put(R.id.tvOthers, 16);
        sViewsWithIds.put(R.id.tvModuleTitle, 17);
        sViewsWithIds.put(R.id.rvModules, 18);
        sViewsWithIds.put(R.id.rvSocialModules, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 1.
     */
    private long dirtyFlags = -1L;

    public FragmentDashboardNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus the nineteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order. For
        // example, viewRecentFirst comes from slot 5 and rvModules from slot 18. A view of the
        // wrong class at any id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        // Once mapping is done the root's layout tag is cleared, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
