/*
 * Connects the five text views of an admission summary row to SummaryDataAdapter.ViewHolder and
 * clears them on unbind. The constructor looks each one up by id in source as a TextView. unbind
 * nulls those fields, and only the first call has any effect.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SummaryDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SummaryDataAdapter.ViewHolder target;

    @UiThread
    public SummaryDataAdapter$ViewHolder_ViewBinding(SummaryDataAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if an id is absent or is not a TextView. The quoted field name appears only in
        // that error.
        target.tv_enquiryNo = Utils.findRequiredViewAsType(source, R.id.tv_enquiryNo, "field 'tv_enquiryNo'", TextView.class);
        target.tv_classSummary = Utils.findRequiredViewAsType(source, R.id.tv_classSummary, "field 'tv_classSummary'", TextView.class);
        target.tv_nameSummary = Utils.findRequiredViewAsType(source, R.id.tv_nameSummary, "field 'tv_nameSummary'", TextView.class);
        target.tv_fatherNameSummary = Utils.findRequiredViewAsType(source, R.id.tv_fatherNameSummary, "field 'tv_fatherNameSummary'", TextView.class);
        target.tv_mobileSummary = Utils.findRequiredViewAsType(source, R.id.tv_mobileSummary, "field 'tv_mobileSummary'", TextView.class);
    }

    @Override
    public void unbind() {
        SummaryDataAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes later unbind calls return immediately.
        this.target = null;

        target.tv_enquiryNo = null;
        target.tv_classSummary = null;
        target.tv_nameSummary = null;
        target.tv_fatherNameSummary = null;
        target.tv_mobileSummary = null;
    }
}
