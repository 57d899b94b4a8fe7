/*
 * Binds the attendance layout. Construction maps thirteen child ids and the root LinearLayout into
 * a 14-slot array, passes the children to ActivityMyAttendanceNewBinding, keeps the root
 * privately, and marks the binding dirty. There are no bound variables or observed fields, so
 * executeBindings only resets dirtyFlags. That flag is shared by hasPendingBindings, invalidateAll
 * and executeBindings, each of which uses it under the instance lock.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class ActivityMyAttendanceNewBindingImpl extends ActivityMyAttendanceNewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order from 1 to 13; for example R.id.tvMonthYear maps to 3, and
        // bindings[3] is passed on as tvMonthYear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivPrevMonth, 2);
        sViewsWithIds.put(R.id.tvMonthYear, 3);
        sViewsWithIds.put(R.id.ivNextMonth, 4);
        sViewsWithIds.put(R.id.gvDayNames, 5);
        sViewsWithIds.put(R.id.rvCalendar, 6);
        sViewsWithIds.put(R.id.tvTotalWorkingDays, 7);
        sViewsWithIds.put(R.id.tvTotalPresentDays, 8);
        sViewsWithIds.put(R.id.tvAttendancePercentage, 9);
        sViewsWithIds.put(R.id.tvPresentDays, 10);
        sViewsWithIds.put(R.id.tvAbsentDays, 11);
        sViewsWithIds.put(R.id.tvLeaveDays, 12);
        sViewsWithIds.put(R.id.tvHolidays, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits set so the new binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityMyAttendanceNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 for the root plus the thirteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMyAttendanceNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed; a cast that does not match the
        // layout's view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The root is kept in a private field because the base class has no field for it; its tag
        // is cleared after the lookup, and setRootTag stores this binding on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any nonzero bit counts as pending; sIncludes is null, so there are no child
                // bindings to check.
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because the layout has no bound expressions to track separately.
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
            // Ignores both arguments and reports true.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags together under the lock so no invalidation is lost
            // between the two steps; nothing else needs applying.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
