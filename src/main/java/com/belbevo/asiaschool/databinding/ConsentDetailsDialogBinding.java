/*
 * Holds final references to the views of a consent details dialog: accept, close and reject
 * buttons, and text views for the date, description and title. A subclass resolves these from the
 * inflated layout and passes them to the protected constructor.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ConsentDetailsDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnAccept;
    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.Button btnReject;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The three Button parameters and the three TextView parameters are matched by position, so
     * swapping, for example, btnAccept and btnReject would compile but bind the wrong buttons.
     */
    protected ConsentDetailsDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button btnAccept
        , android.widget.Button btnClose
        , android.widget.Button btnReject
        , android.widget.TextView tvDate
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAccept = btnAccept;
        this.btnClose = btnClose;
        this.btnReject = btnReject;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

}
