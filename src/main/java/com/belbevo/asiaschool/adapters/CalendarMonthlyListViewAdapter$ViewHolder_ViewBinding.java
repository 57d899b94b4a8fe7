package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CalendarMonthlyListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CalendarMonthlyListViewAdapter.ViewHolder holder;

    @UiThread
    public CalendarMonthlyListViewAdapter$ViewHolder_ViewBinding(CalendarMonthlyListViewAdapter.ViewHolder holder,
                                                        View source) {

        this.holder = holder;

        holder.cl_container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'cl_container'", ConstraintLayout.class);
        holder.tv_date_event = Utils.findRequiredViewAsType(source, R.id.tv_date_event, "field 'tv_date_event'", TextView.class);
        holder.tv_day_event = Utils.findRequiredViewAsType(source, R.id.tv_day_event, "field 'tv_day_event'", TextView.class);
        holder.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        holder.tv_text_date = Utils.findRequiredViewAsType(source, R.id.tv_text_date, "field 'tv_text_date'", TextView.class);
        holder.tv_attachment_event = Utils.findRequiredViewAsType(source, R.id.tv_attachment_event, "field 'tv_attachment_event'", TextView.class);
    }
}
