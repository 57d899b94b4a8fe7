/*
 * Abstract data binding base for a screen layout. It holds eight public, final, non-null view
 * references that callers use directly, such as the zoomable TouchImageView and the image
 * RecyclerView. A subclass supplies the views, already found and cast, through the protected
 * constructor.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityViewImagesBinding extends ViewDataBinding {

    @NonNull
    public final android.support.constraint.ConstraintLayout clOptions;
    @NonNull
    public final com.belbevo.asiaschool.utils.TouchImageView ivBigImage;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivDownload;
    @NonNull
    public final android.widget.LinearLayout llRecyclerView;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvImages;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Arguments are assigned in the order given, so a subclass must pass each view in its matching
     * position. localFieldCount goes to ViewDataBinding as the number of observed fields, and
     * ActivityViewImagesBindingImpl passes 0.
     */
    protected ActivityViewImagesBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout rootLayout
        , android.support.constraint.ConstraintLayout clOptions
        , com.belbevo.asiaschool.utils.TouchImageView ivBigImage
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivDownload
        , android.widget.LinearLayout llRecyclerView
        , android.support.v7.widget.RecyclerView rvImages
        , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.clOptions = clOptions;
        this.ivBigImage = ivBigImage;
        this.ivClose = ivClose;
        this.ivDownload = ivDownload;
        this.llRecyclerView = llRecyclerView;
        this.rvImages = rvImages;
        this.tvTitle = tvTitle;
    }

}
