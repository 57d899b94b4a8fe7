/*
 * Exposes ten views of the layout that contains rvAttender as public final fields, among them a
 * toolbar, a header LinearLayout, an ImageView inside a FrameLayout, several text views and a
 * recycler view. The Impl subclass locates each view and passes it to the protected constructor,
 * which stores it once.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityAttenderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flStudentImg;
    @NonNull
    public final android.widget.ImageView ivStudentImage;
    @NonNull
    public final android.widget.LinearLayout layoutStudentHeader;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvAttender;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAdmissionNo;
    @NonNull
    public final android.widget.TextView tvAttenderList;
    @NonNull
    public final android.widget.TextView tvClassName;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final android.widget.TextView tvStudentName;

    /**
     * Parameters come in alphabetical order of field name, not layout order, so the Impl must pass
     * each cast slot in that same order. Two TextView arguments swapped by mistake would still
     * compile but would point fields at the wrong views.
     */
    protected ActivityAttenderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout flStudentImg
        , android.widget.ImageView ivStudentImage
        , android.widget.LinearLayout layoutStudentHeader
        , android.support.v7.widget.RecyclerView rvAttender
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvAdmissionNo
        , android.widget.TextView tvAttenderList
        , android.widget.TextView tvClassName
        , android.widget.TextView tvNoData
        , android.widget.TextView tvStudentName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flStudentImg = flStudentImg;
        this.ivStudentImage = ivStudentImage;
        this.layoutStudentHeader = layoutStudentHeader;
        this.rvAttender = rvAttender;
        this.toolbar = toolbar;
        this.tvAdmissionNo = tvAdmissionNo;
        this.tvAttenderList = tvAttenderList;
        this.tvClassName = tvClassName;
        this.tvNoData = tvNoData;
        this.tvStudentName = tvStudentName;
    }

}
