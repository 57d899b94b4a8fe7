/*
 * Holds public final references to six views of the layout that contains rvAchievements: a
 * toolbar, four text views and a recycler view. Screen code can use them without looking views up
 * by id, and the Impl subclass finds the views and passes them in.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityAchivementMainBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView rvAchievements;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final android.widget.TextView tvNote;
    @NonNull
    public final android.widget.TextView tvStudentName;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Only a subclass can build this binding. localFieldCount goes to ViewDataBinding as the
     * number of observable fields it tracks, and each view argument is stored once and never
     * reassigned.
     */
    protected ActivityAchivementMainBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView rvAchievements
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvNoData
        , android.widget.TextView tvNote
        , android.widget.TextView tvStudentName
        , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvAchievements = rvAchievements;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
        this.tvNote = tvNote;
        this.tvStudentName = tvStudentName;
        this.tvTitle = tvTitle;
    }

}
