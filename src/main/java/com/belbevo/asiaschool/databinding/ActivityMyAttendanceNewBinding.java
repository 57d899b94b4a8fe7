/*
 * Holds the thirteen views of the attendance screen as public final fields: a Toolbar, a GridView,
 * a RecyclerView, two ImageViews and eight TextViews. A subclass looks the views up in the
 * inflated layout and passes them to the protected constructor. The constructor sets up
 * ViewDataBinding with the root and observed-field count and then stores each view, so screen code
 * reaches them by field name instead of by id.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityMyAttendanceNewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.GridView gvDayNames;
    @NonNull
    public final android.widget.ImageView ivNextMonth;
    @NonNull
    public final android.widget.ImageView ivPrevMonth;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCalendar;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAbsentDays;
    @NonNull
    public final android.widget.TextView tvAttendancePercentage;
    @NonNull
    public final android.widget.TextView tvHolidays;
    @NonNull
    public final android.widget.TextView tvLeaveDays;
    @NonNull
    public final android.widget.TextView tvMonthYear;
    @NonNull
    public final android.widget.TextView tvPresentDays;
    @NonNull
    public final android.widget.TextView tvTotalPresentDays;
    @NonNull
    public final android.widget.TextView tvTotalWorkingDays;

    /**
     * Parameters are in field order, which differs from layout order, so each view must be passed
     * in the position of its matching name; views of the same type can be swapped without any
     * compile error.
     */
    protected ActivityMyAttendanceNewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.GridView gvDayNames
        , android.widget.ImageView ivNextMonth
        , android.widget.ImageView ivPrevMonth
        , android.support.v7.widget.RecyclerView rvCalendar
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvAbsentDays
        , android.widget.TextView tvAttendancePercentage
        , android.widget.TextView tvHolidays
        , android.widget.TextView tvLeaveDays
        , android.widget.TextView tvMonthYear
        , android.widget.TextView tvPresentDays
        , android.widget.TextView tvTotalPresentDays
        , android.widget.TextView tvTotalWorkingDays
    ) {
        // The root and field count must reach ViewDataBinding before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.gvDayNames = gvDayNames;
        this.ivNextMonth = ivNextMonth;
        this.ivPrevMonth = ivPrevMonth;
        this.rvCalendar = rvCalendar;
        this.toolbar = toolbar;
        this.tvAbsentDays = tvAbsentDays;
        this.tvAttendancePercentage = tvAttendancePercentage;
        this.tvHolidays = tvHolidays;
        this.tvLeaveDays = tvLeaveDays;
        this.tvMonthYear = tvMonthYear;
        this.tvPresentDays = tvPresentDays;
        this.tvTotalPresentDays = tvTotalPresentDays;
        this.tvTotalWorkingDays = tvTotalWorkingDays;
    }

}
