/*
 * Holds final references to the 21 views of a homework list row: an image placeholder, the row's
 * ConstraintLayout and nineteen text views. The text views cover assignment and creation dates,
 * the attachment, the description, the deadline, the pending state and status, the subject, the
 * submit action, the submission date, the creator and the title. A concrete subclass resolves
 * these views and hands them to the protected constructor. Callers then read and change the row
 * through these fields.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AdapterHomeworkBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView attachmentView;
    /**
     * btnSubmit and tvSubmittedBtn are typed as TextView, not Button, so code using them gets only
     * the TextView API unless it casts.
     */
    @NonNull
    public final android.widget.TextView btnSubmit;
    @NonNull
    public final android.widget.ImageView ivPlaceHolder;
    @NonNull
    public final android.widget.TextView noAttachmentView;
    /**
     * The row container itself is exposed, so callers can change the whole row without looking it
     * up from the root view.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView submittedDateLabel;
    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final android.widget.TextView tvAssignedOn;
    @NonNull
    public final android.widget.TextView tvAttachedFile;
    @NonNull
    public final android.widget.TextView tvCreatedBy;
    @NonNull
    public final android.widget.TextView tvCreatedOn;
    @NonNull
    public final android.widget.TextView tvDeadline;
    @NonNull
    public final android.widget.TextView tvDescr;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvDueOn;
    @NonNull
    public final android.widget.TextView tvPending;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvSubject;
    @NonNull
    public final android.widget.TextView tvSubmittedBtn;
    @NonNull
    public final android.widget.TextView tvSubmittedDate;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Arguments are matched by position, and this order is not the alphabetical order of the field
     * declarations. Many parameters share the TextView type, so a subclass that swaps two of them
     * still compiles but fills the wrong fields, for example tvDescr with tvDescription's view.
     */
    protected AdapterHomeworkBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivPlaceHolder
        , android.support.constraint.ConstraintLayout rootLayout
        , android.widget.TextView tvAssignedOn
        , android.widget.TextView tvCreatedOn
        , android.widget.TextView tvAttachedFile
        , android.widget.TextView attachmentView
        , android.widget.TextView tvDescr
        , android.widget.TextView tvDescription
        , android.widget.TextView tvDueOn
        , android.widget.TextView tvDeadline
        , android.widget.TextView noAttachmentView
        , android.widget.TextView tvPending
        , android.widget.TextView tvStatus
        , android.widget.TextView tvSubject
        , android.widget.TextView btnSubmit
        , android.widget.TextView tvSubmittedBtn
        , android.widget.TextView submittedDateLabel
        , android.widget.TextView tvSubmittedDate
        , android.widget.TextView tvCreatedBy
        , android.widget.TextView titleLabel
        , android.widget.TextView tvTitle
    ) {
        // The base class is set up with the binding component, root and observable field count
        // before any view reference is stored.
        super(bindingComponent, root, localFieldCount);
        this.ivPlaceHolder = ivPlaceHolder;
        this.rootLayout = rootLayout;
        this.tvAssignedOn = tvAssignedOn;
        this.tvCreatedOn = tvCreatedOn;
        this.tvAttachedFile = tvAttachedFile;
        this.attachmentView = attachmentView;
        this.tvDescr = tvDescr;
        this.tvDescription = tvDescription;
        this.tvDueOn = tvDueOn;
        this.tvDeadline = tvDeadline;
        this.noAttachmentView = noAttachmentView;
        this.tvPending = tvPending;
        this.tvStatus = tvStatus;
        this.tvSubject = tvSubject;
        this.btnSubmit = btnSubmit;
        this.tvSubmittedBtn = tvSubmittedBtn;
        this.submittedDateLabel = submittedDateLabel;
        this.tvSubmittedDate = tvSubmittedDate;
        this.tvCreatedBy = tvCreatedBy;
        this.titleLabel = titleLabel;
        this.tvTitle = tvTitle;
    }

}
