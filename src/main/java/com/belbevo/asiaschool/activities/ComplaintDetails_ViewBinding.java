/*
 * Binds the seven complaint detail text views of a ComplaintDetails screen to its fields, after
 * the base binding has done its own views. Every lookup is required, so a layout that lacks any of
 * these ids fails when the binding is built instead of leaving a null field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ComplaintDetails_ViewBinding extends BaseActivity_ViewBinding {
    private ComplaintDetails target;
    @UiThread
    public ComplaintDetails_ViewBinding(ComplaintDetails target, View source) {
        // Base-class views are bound here first; this constructor only adds the complaint fields
        // on top.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
        // quoted text names the field in that error.
        target.tv_complaint_no = Utils.findRequiredViewAsType(source, R.id.tv_complaint_no, "field 'tv_complaint_no'", TextView.class);
        target.tv_complaint_date = Utils.findRequiredViewAsType(source, R.id.tv_complaint_date, "field 'tv_complaint_date'", TextView.class);
        target.tv_complaint_type = Utils.findRequiredViewAsType(source, R.id.tv_complaint_type, "field 'tv_complaint_type'", TextView.class);
        target.tv_complaint_by = Utils.findRequiredViewAsType(source, R.id.tv_complaint_by, "field 'tv_complaint_by'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    }

}
