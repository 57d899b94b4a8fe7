/*
 * Connects the complaint form's labels, spinners, text fields, attachment icon and submit button
 * to views in the inflated layout. It also wires two click handlers: the attachment icon calls
 * onAttachClick and the submit button calls submitComplaint. unbind clears every bound field and
 * detaches both listeners, and it can run only once.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ComplaintCreateFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null marks the bindings as already released.
     */
    private ComplaintCreateFragment target;

    /**
     * Kept only so unbind can remove the click listener. The listener holds the fragment, so
     * leaving it set would keep the fragment reachable from the view.
     */
    private View attachClickView;
    private View submitClickView;

    /**
     * Each required lookup stops with an error naming the field if the layout lacks the id or the
     * view has another type, so the layout and these fields must change together.
     */
    @UiThread
    public ComplaintCreateFragment_ViewBinding(ComplaintCreateFragment target, View source) {
        this.target = target;

        // Reused for the two views that get both a field and a click handler.
        View view;
        target.tv_stafftext = Utils.findRequiredViewAsType(source, R.id.tv_stafftext, "field 'tv_stafftext'", TextView.class);
        target.spinnerStaff = Utils.findRequiredViewAsType(source, R.id.spinnerStaff, "field 'spinnerStaff'", Spinner.class);
        target.tv_spinner_dropdown_staff = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_staff, "field 'tv_spinner_dropdown_staff'", TextView.class);
        target.tv_complaintType = Utils.findRequiredViewAsType(source, R.id.tv_complaintType, "field 'tv_complaintType'", TextView.class);
        target.spinner_complaint_type = Utils.findRequiredViewAsType(source, R.id.spinner_complaint_type, "field 'spinner_complaint_type'", Spinner.class);
        target.tv_spinner_dropdown_complaintType = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_complaintType, "field 'tv_spinner_dropdown_complaintType'", TextView.class);
        target.tv_complaintTypeCategory = Utils.findRequiredViewAsType(source, R.id.tv_complaintTypeCategory, "field 'tv_complaintTypeCategory'", TextView.class);
        target.spinner_complaintTypeCategory = Utils.findRequiredViewAsType(source, R.id.spinner_complaintTypeCategory, "field 'spinner_complaintTypeCategory'", Spinner.class);
        target.tv_spinner_dropdown_complaintTypeCategory = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_complaintTypeCategory, "field 'tv_spinner_dropdown_complaintTypeCategory'", TextView.class);
        target.tv_severity = Utils.findRequiredViewAsType(source, R.id.tv_severity, "field 'tv_severity'", TextView.class);
        target.spinner_severity = Utils.findRequiredViewAsType(source, R.id.spinner_severity, "field 'spinner_severity'", Spinner.class);
        target.spinner_block = Utils.findRequiredViewAsType(source, R.id.spinner_block, "field 'spinner_block'", Spinner.class);
        target.spinner_floor = Utils.findRequiredViewAsType(source, R.id.spinner_floor, "field 'spinner_floor'", Spinner.class);
        target.spinner_room = Utils.findRequiredViewAsType(source, R.id.spinner_room, "field 'spinner_room'", Spinner.class);
        target.tv_spinner_dropdown_severity = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_severity, "field 'tv_spinner_dropdown_severity'", TextView.class);
        target.tv_complaintDesc = Utils.findRequiredViewAsType(source, R.id.tv_complaintDesc, "field 'tv_complaintDesc'", TextView.class);
        target.et_descrComplaint = Utils.findRequiredViewAsType(source, R.id.et_descrComplaint, "field 'et_descrComplaint'", EditText.class);
        target.tv_complaintAmt = Utils.findRequiredViewAsType(source, R.id.tv_complaintAmt, "field 'tv_complaintAmt'", TextView.class);
        target.et_complaintAmt = Utils.findRequiredViewAsType(source, R.id.et_complaintAmt, "field 'et_complaintAmt'", EditText.class);
        target.tv_attachComplaint = Utils.findRequiredViewAsType(source, R.id.tv_attachComplaint, "field 'tv_attachComplaint'", TextView.class);
        // Found untyped first so the same view can be cast for the field and then given a
        // listener. The description names the method too, so an error message covers both uses.
        view = Utils.findRequiredView(source, R.id.iv_attachComplaint, "field 'iv_attachComplaint' and method 'onAttachClick'");
        target.iv_attachComplaint = Utils.castView(view, R.id.iv_attachComplaint, "field 'iv_attachComplaint'", ImageView.class);
        attachClickView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap gives one onAttachClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // This uses the constructor argument, not this.target, so the handler still
                // reaches the fragment after unbind clears the field; only removing the listener
                // stops it.
                target.onAttachClick();
            }
        });
        target.tv_complaintCmt = Utils.findRequiredViewAsType(source, R.id.tv_complaintCmt, "field 'tv_complaintCmt'", TextView.class);
        target.tv_block = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tv_block'", TextView.class);
        target.tv_spinner_dropdown_block = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_block, "field 'tv_spinner_dropdown_block'", TextView.class);
        target.tv_spinner_dropdown_floor = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_floor, "field 'tv_spinner_dropdown_floor'", TextView.class);
        target.tv_spinner_dropdown_room = Utils.findRequiredViewAsType(source, R.id.tv_spinner_dropdown_room, "field 'tv_spinner_dropdown_room'", TextView.class);
        target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
        target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
        target.et_complaintCmt = Utils.findRequiredViewAsType(source, R.id.et_complaintCmt, "field 'et_complaintCmt'", EditText.class);
        // Same pattern as the attachment icon: one lookup serves both the btn_submit field and the
        // submitComplaint handler.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submitComplaint'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // Debounced like the attachment click, so quick repeated taps give one submission
                // call.
                target.submitComplaint();
            }
        });
    }

    /**
     * Releases the view references so the fragment holds none after its view is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        ComplaintCreateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second call fails at the check above.
        this.target = null;

        // Every field bound in the constructor is set back to null here, so a field added there
        // needs a matching line here.
        target.tv_stafftext = null;
        target.spinnerStaff = null;
        target.tv_spinner_dropdown_staff = null;
        target.tv_complaintType = null;
        target.spinner_complaint_type = null;
        target.tv_spinner_dropdown_complaintType = null;
        target.tv_complaintTypeCategory = null;
        target.spinner_complaintTypeCategory = null;
        target.tv_spinner_dropdown_complaintTypeCategory = null;
        target.tv_severity = null;
        target.spinner_severity = null;
        target.spinner_block = null;
        target.spinner_floor = null;
        target.spinner_room = null;
        target.tv_spinner_dropdown_severity = null;
        target.tv_complaintDesc = null;
        target.et_descrComplaint = null;
        target.tv_complaintAmt = null;
        target.et_complaintAmt = null;
        target.tv_attachComplaint = null;
        target.iv_attachComplaint = null;
        target.tv_complaintCmt = null;
        target.tv_block = null;
        target.tv_spinner_dropdown_block = null;
        target.tv_spinner_dropdown_floor = null;
        target.tv_spinner_dropdown_room = null;
        target.tv_floor = null;
        target.tv_room = null;
        target.et_complaintCmt = null;
        target.btn_submit = null;

        // The listeners are attached to the views, not to the fragment fields, so they are removed
        // from the views directly before those references are dropped.
        attachClickView.setOnClickListener(null);
        attachClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
