/*
 * Holds final references to the views of a calendar dialog: an alert button, a header grid and a
 * day grid, a gesture overlay, previous-month and next-month icons, and the month title text view.
 * A subclass resolves these views and passes them to the protected constructor, which stores each
 * one in a final field.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class CalenderdialogNewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonAlert;
    @NonNull
    public final android.widget.GridView calenderHeaderGrid;
    @NonNull
    public final android.gesture.GestureOverlayView gestures;
    @NonNull
    public final android.widget.ImageView ivNextMonth;
    @NonNull
    public final android.widget.ImageView ivPrevMonth;
    @NonNull
    public final android.widget.GridView myCalenderGrid;
    @NonNull
    public final android.widget.TextView textViewMonth;

    /**
     * The two GridView parameters and the two ImageView parameters share types. Swapping
     * calenderHeaderGrid with myCalenderGrid, or ivNextMonth with ivPrevMonth, would compile but
     * bind the wrong view.
     */
    protected CalenderdialogNewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button buttonAlert
        , android.widget.GridView calenderHeaderGrid
        , android.gesture.GestureOverlayView gestures
        , android.widget.ImageView ivNextMonth
        , android.widget.ImageView ivPrevMonth
        , android.widget.GridView myCalenderGrid
        , android.widget.TextView textViewMonth
    ) {
        // The base class must be set up first, and only then are the seven view references stored.
        super(bindingComponent, root, localFieldCount);
        this.buttonAlert = buttonAlert;
        this.calenderHeaderGrid = calenderHeaderGrid;
        this.gestures = gestures;
        this.ivNextMonth = ivNextMonth;
        this.ivPrevMonth = ivPrevMonth;
        this.myCalenderGrid = myCalenderGrid;
        this.textViewMonth = textViewMonth;
    }

}
