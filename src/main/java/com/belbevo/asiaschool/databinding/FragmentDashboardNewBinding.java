/*
 * Base binding for the new dashboard layout, exposing nineteen of its views as public final fields
 * so callers reach them directly. The subclass looks each view up once and hands it to the
 * constructor, which only stores it. The fields are final, so they stay fixed for the binding's
 * lifetime.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentDashboardNewBinding extends ViewDataBinding {

    /**
     * Three plain View references; typed only as View, so the layout may use any view class at
     * these ids without a cast failing.
     */
    @NonNull
    public final android.view.View viewRecentFirst;
    @NonNull
    public final android.view.View viewRecentSecond;
    @NonNull
    public final android.view.View viewRecentThird;
    /**
     * The declared types here and below (ImageView, LinearLayout, RecyclerView,
     * SwipeRefreshLayout, TextView) fix the view classes the layout must use at each id, because
     * the subclass casts to them.
     */
    @NonNull
    public final android.widget.ImageView ivUserImage;
    @NonNull
    public final android.widget.LinearLayout llAcademic;
    @NonNull
    public final android.widget.LinearLayout llCommunication;
    @NonNull
    public final android.widget.LinearLayout llDigitalLearning;
    @NonNull
    public final android.widget.LinearLayout llOthers;
    /**
     * RecyclerViews from the v7 support library; no adapter or layout manager is attached in this
     * class.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvModules;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRecentModules;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSocialModules;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView tvAdmissionNo;
    @NonNull
    public final android.widget.TextView tvCommunication;
    @NonNull
    public final android.widget.TextView tvModuleTitle;
    @NonNull
    public final android.widget.TextView tvOthers;
    @NonNull
    public final android.widget.TextView tvAcademic;
    @NonNull
    public final android.widget.TextView tvDigitalLearning;
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * Parameters follow the field declaration order, and the subclass must pass each view in that
     * position. Two views of the same type passed in swapped order would still compile but land in
     * the wrong fields.
     */
    protected FragmentDashboardNewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View viewRecentFirst
        , android.view.View viewRecentSecond
        , android.view.View viewRecentThird
        , android.widget.ImageView ivUserImage
        , android.widget.LinearLayout llAcademic
        , android.widget.LinearLayout llCommunication
        , android.widget.LinearLayout llDigitalLearning
        , android.widget.LinearLayout llOthers
        , android.support.v7.widget.RecyclerView rvModules
        , android.support.v7.widget.RecyclerView rvRecentModules
        , android.support.v7.widget.RecyclerView rvSocialModules
        , android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout
        , android.widget.TextView tvAdmissionNo
        , android.widget.TextView tvCommunication
        , android.widget.TextView tvModuleTitle
        , android.widget.TextView tvOthers
        , android.widget.TextView tvAcademic
        , android.widget.TextView tvDigitalLearning
        , android.widget.TextView tvUserName
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.viewRecentFirst = viewRecentFirst;
        this.viewRecentSecond = viewRecentSecond;
        this.viewRecentThird = viewRecentThird;
        this.ivUserImage = ivUserImage;
        this.llAcademic = llAcademic;
        this.llCommunication = llCommunication;
        this.llDigitalLearning = llDigitalLearning;
        this.llOthers = llOthers;
        this.rvModules = rvModules;
        this.rvRecentModules = rvRecentModules;
        this.rvSocialModules = rvSocialModules;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAdmissionNo = tvAdmissionNo;
        this.tvCommunication = tvCommunication;
        this.tvModuleTitle = tvModuleTitle;
        this.tvOthers = tvOthers;
        this.tvAcademic = tvAcademic;
        this.tvDigitalLearning = tvDigitalLearning;
        this.tvUserName = tvUserName;
    }

}
