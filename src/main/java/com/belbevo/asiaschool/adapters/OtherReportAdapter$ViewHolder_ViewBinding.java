/*
 * Binds each view field of a report list item holder to its view in the inflated layout and clears
 * those fields on unbind. A missing or mistyped view makes the constructor throw, and calling
 * unbind a second time throws IllegalStateException because the holder reference is cleared on the
 * first call.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class OtherReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks this to reject a repeated call.
     */
    private OtherReportAdapter.ViewHolder holder;

    @UiThread
    public OtherReportAdapter$ViewHolder_ViewBinding(OtherReportAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // The field description string is used only in the exception message if the id is absent
        // or of another type.
        holder.cl_onlineReport = Utils.findRequiredViewAsType(view, R.id.cl_onlineReport, "field 'cl_onlineReport'", ConstraintLayout.class);
        holder.tv_title_report = Utils.findRequiredViewAsType(view, R.id.tv_title_report, "field 'tv_title_report'", TextView.class);
        holder.iv_smallImg = Utils.findRequiredViewAsType(view, R.id.iv_smallImg, "field 'iv_smallImg'", ImageView.class);
        holder.tv_clickToView = Utils.findRequiredViewAsType(view, R.id.tv_clickToView, "field 'tv_clickToView'", TextView.class);
        holder.tv_report_date = Utils.findRequiredViewAsType(view, R.id.tv_report_date, "field 'tv_report_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherReportAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Nulls every view field so the holder keeps no references to the item views.
        holder.cl_onlineReport = null;
        holder.tv_title_report = null;
        holder.iv_smallImg = null;
        holder.tv_clickToView = null;
        holder.tv_report_date = null;
    }
}
