/*
 * Holds the views of the attender adapter layout for direct access: a CircularImageView, a root
 * ConstraintLayout and eight TextViews, all final and set once by a subclass constructor. With no
 * binding variables, callers fill each view themselves.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AdapterAttenderBinding extends ViewDataBinding {

    @NonNull
    public final com.belbevo.asiaschool.utils.CircularImageView ivParentImage;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCircleBackground;
    @NonNull
    public final android.widget.TextView tvParentMail;
    /**
     * Despite the Icon suffix this is a TextView, as is tvQrIcon, so only TextView and View
     * methods apply without a cast.
     */
    @NonNull
    public final android.widget.TextView tvParentMailIcon;
    @NonNull
    public final android.widget.TextView tvParentMobile;
    @NonNull
    public final android.widget.TextView tvParentNameText;
    @NonNull
    public final android.widget.TextView tvParentRelation;
    /**
     * tvParentRelation and tvParentRelationText are separate views. Writing to the wrong one
     * compiles fine, since both are TextViews.
     */
    @NonNull
    public final android.widget.TextView tvParentRelationText;
    @NonNull
    public final android.widget.TextView tvQrIcon;

    /**
     * rootLayout leads the parameter list even though the fields are declared in another order.
     * The eight TextView parameters in a row must keep this order to bind the right views.
     */
    protected AdapterAttenderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout rootLayout
        , com.belbevo.asiaschool.utils.CircularImageView ivParentImage
        , android.widget.TextView tvCircleBackground
        , android.widget.TextView tvParentMail
        , android.widget.TextView tvParentMailIcon
        , android.widget.TextView tvParentMobile
        , android.widget.TextView tvParentNameText
        , android.widget.TextView tvParentRelation
        , android.widget.TextView tvParentRelationText
        , android.widget.TextView tvQrIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivParentImage = ivParentImage;
        this.tvCircleBackground = tvCircleBackground;
        this.tvParentMail = tvParentMail;
        this.tvParentMailIcon = tvParentMailIcon;
        this.tvParentMobile = tvParentMobile;
        this.tvParentNameText = tvParentNameText;
        this.tvParentRelation = tvParentRelation;
        this.tvParentRelationText = tvParentRelationText;
        this.tvQrIcon = tvQrIcon;
    }

}
