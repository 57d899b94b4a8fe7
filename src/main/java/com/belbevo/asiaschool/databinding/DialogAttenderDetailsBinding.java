/*
 * Holds final references to the views of a dialog showing a parent's details: a CircularImageView
 * for the photo, an image view for a QR code, and text views for the mail, mobile number, name and
 * relation. A subclass resolves these views and passes them to the protected constructor, which
 * stores them in final fields.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class DialogAttenderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final com.belbevo.asiaschool.utils.CircularImageView ivParentImage;
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    public final android.widget.TextView tvParentMail;
    @NonNull
    public final android.widget.TextView tvParentMobile;
    @NonNull
    public final android.widget.TextView tvParentNameText;
    @NonNull
    public final android.widget.TextView tvParentRelationText;

    /**
     * The four TextView parameters share a type and are matched by position. Passing tvParentMail
     * and tvParentMobile in swapped order would compile but show each value in the other's view.
     */
    protected DialogAttenderDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.belbevo.asiaschool.utils.CircularImageView ivParentImage
        , android.widget.ImageView ivQrCode
        , android.widget.TextView tvParentMail
        , android.widget.TextView tvParentMobile
        , android.widget.TextView tvParentNameText
        , android.widget.TextView tvParentRelationText
    ) {
        // The base class is set up first. Then the six views are stored, and none of them is
        // checked for null here.
        super(bindingComponent, root, localFieldCount);
        this.ivParentImage = ivParentImage;
        this.ivQrCode = ivQrCode;
        this.tvParentMail = tvParentMail;
        this.tvParentMobile = tvParentMobile;
        this.tvParentNameText = tvParentNameText;
        this.tvParentRelationText = tvParentRelationText;
    }

}
