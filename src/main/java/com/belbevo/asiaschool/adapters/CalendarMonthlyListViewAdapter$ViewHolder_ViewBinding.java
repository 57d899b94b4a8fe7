/*
 * Links the six view fields of a monthly calendar event row holder to the views in its inflated
 * row, and sets them back to null on unbind. The constructor stores the holder it filled so that
 * unbind clears exactly those fields. The stored reference is nulled first, so unbind works once
 * and a second call throws.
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

public class CalendarMonthlyListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are released.
     */
    private CalendarMonthlyListViewAdapter.ViewHolder holder;

    @UiThread
    public CalendarMonthlyListViewAdapter$ViewHolder_ViewBinding(CalendarMonthlyListViewAdapter.ViewHolder holder,
                                                        View source) {

        this.holder = holder;

        // Every lookup is required and typed, so a missing id or a view of another class fails
        // here, with the quoted field name to identify it.
        holder.cl_container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'cl_container'", ConstraintLayout.class);
        holder.tv_date_event = Utils.findRequiredViewAsType(source, R.id.tv_date_event, "field 'tv_date_event'", TextView.class);
        holder.tv_day_event = Utils.findRequiredViewAsType(source, R.id.tv_day_event, "field 'tv_day_event'", TextView.class);
        holder.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        holder.tv_text_date = Utils.findRequiredViewAsType(source, R.id.tv_text_date, "field 'tv_text_date'", TextView.class);
        holder.tv_attachment_event = Utils.findRequiredViewAsType(source, R.id.tv_attachment_event, "field 'tv_attachment_event'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarMonthlyListViewAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so that the check above catches any later call.
        this.holder = null;

        holder.cl_container = null;
        holder.tv_date_event = null;
        holder.tv_day_event = null;
        holder.tv_text = null;
        holder.tv_text_date = null;
        holder.tv_attachment_event = null;
    }
}
