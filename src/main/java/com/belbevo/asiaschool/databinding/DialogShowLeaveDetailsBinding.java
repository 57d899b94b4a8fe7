/*
 * Holds final references to the views of a leave details dialog: close and download buttons, a
 * status icon inside a status LinearLayout, and text views for the apply date, the duration, and
 * the type, days and reason, each shown with its own label. A subclass resolves the twelve views
 * and passes them to the protected constructor, which stores each one in a final field.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class DialogShowLeaveDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.Button btnDownload;
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    public final android.widget.LinearLayout llStatus;
    @NonNull
    public final android.widget.TextView tvApplyDate;
    @NonNull
    public final android.widget.TextView tvDaysLabel;
    @NonNull
    public final android.widget.TextView tvLeaveDays;
    @NonNull
    public final android.widget.TextView tvLeaveDuration;
    @NonNull
    public final android.widget.TextView tvLeaveType;
    @NonNull
    public final android.widget.TextView tvReason;
    @NonNull
    public final android.widget.TextView tvReasonLabel;
    @NonNull
    public final android.widget.TextView tvTypeLabel;

    /**
     * The eight TextView parameters are matched only by position. Each label view (tvTypeLabel,
     * tvDaysLabel, tvReasonLabel) sits apart from its value view, so mixing up an argument order
     * would compile but put text in the wrong view.
     */
    protected DialogShowLeaveDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button btnClose
        , android.widget.Button btnDownload
        , android.widget.ImageView ivStatus
        , android.widget.LinearLayout llStatus
        , android.widget.TextView tvApplyDate
        , android.widget.TextView tvDaysLabel
        , android.widget.TextView tvLeaveDays
        , android.widget.TextView tvLeaveDuration
        , android.widget.TextView tvLeaveType
        , android.widget.TextView tvReason
        , android.widget.TextView tvReasonLabel
        , android.widget.TextView tvTypeLabel
    ) {
        // The base class gets the binding component, root and observable field count before the
        // twelve views are stored.
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnDownload = btnDownload;
        this.ivStatus = ivStatus;
        this.llStatus = llStatus;
        this.tvApplyDate = tvApplyDate;
        this.tvDaysLabel = tvDaysLabel;
        this.tvLeaveDays = tvLeaveDays;
        this.tvLeaveDuration = tvLeaveDuration;
        this.tvLeaveType = tvLeaveType;
        this.tvReason = tvReason;
        this.tvReasonLabel = tvReasonLabel;
        this.tvTypeLabel = tvTypeLabel;
    }

}
