/*
 * Binds the layout and eight text views of an infirmary visit row to an
 * InfirmaryVisitAdapter.ViewHolder, and nulls them again on unbind. Each view is looked up by id
 * and cast to its field's type: the row layout becomes a ConstraintLayout and the rest become
 * TextViews. Because the target is cleared first, unbind works only once per binding object.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class InfirmaryVisitAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InfirmaryVisitAdapter.ViewHolder target;

    @UiThread
    public InfirmaryVisitAdapter$ViewHolder_ViewBinding(InfirmaryVisitAdapter.ViewHolder target, View source) {
        this.target = target;

        // cl_infirmary must be a ConstraintLayout in the row layout, or the cast lookup throws.
        target.cl_infirmary = Utils.findRequiredViewAsType(source, R.id.cl_infirmary, "field 'cl_infirmary'", ConstraintLayout.class);
        target.tv_dateInfirmary = Utils.findRequiredViewAsType(source, R.id.tv_dateInfirmary, "field 'tv_dateInfirmary'", TextView.class);
        target.tv_timeInfirmary = Utils.findRequiredViewAsType(source, R.id.tv_timeInfirmary, "field 'tv_timeInfirmary'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_prescription = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'tv_prescription'", TextView.class);
        target.tv_checkedBy = Utils.findRequiredViewAsType(source, R.id.tv_checkedBy, "field 'tv_checkedBy'", TextView.class);
        // The three ...Txt views hold the values, and tv_reason, tv_prescription and tv_checkedBy
        // are the views beside them; all nine ids must be present.
        target.tv_reasonTxt = Utils.findRequiredViewAsType(source, R.id.tv_reasonTxt, "field 'tv_reasonTxt'", TextView.class);
        target.tv_prescriptionTxt = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionTxt, "field 'tv_prescriptionTxt'", TextView.class);
        target.tv_checkedByTxt = Utils.findRequiredViewAsType(source, R.id.tv_checkedByTxt, "field 'tv_checkedByTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfirmaryVisitAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes a repeated unbind fail at the check above.
        this.target = null;

        target.cl_infirmary = null;
        target.tv_dateInfirmary = null;
        target.tv_timeInfirmary = null;
        target.tv_reason = null;
        target.tv_prescription = null;
        target.tv_checkedBy = null;
        target.tv_reasonTxt = null;
        target.tv_prescriptionTxt = null;
        target.tv_checkedByTxt = null;
    }
}
