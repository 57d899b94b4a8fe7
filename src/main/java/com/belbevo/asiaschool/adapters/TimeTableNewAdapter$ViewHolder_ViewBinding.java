/*
 * Looks up the five views of one timetable row inside the row's root view, stores them on the
 * given holder, and clears those references when unbind is called. The constructor must run before
 * the holder's view fields are read, and after unbind this object no longer keeps the holder or
 * its views reachable.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TimeTableNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TimeTableNewAdapter.ViewHolder target;

    @UiThread
    public TimeTableNewAdapter$ViewHolder_ViewBinding(TimeTableNewAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each required lookup throws with the quoted field name when the id is missing or the
        // view has another type, so a layout mismatch fails here instead of as a null field later.
        viewHolder.subjectImgView = Utils.findRequiredViewAsType(view, R.id.subjectImgView, "field 'subjectImgView'", ImageView.class);
        viewHolder.tvSubject = Utils.findRequiredViewAsType(view, R.id.tvSubject, "field 'tvSubject'", TextView.class);
        viewHolder.tvTeacher = Utils.findRequiredViewAsType(view, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        viewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        TimeTableNewAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds the target already cleared and returns, so repeated calls do
        // nothing.
        if (viewHolder == null) {
            return;
        }
        this.target = null;
        viewHolder.subjectImgView = null;
        viewHolder.tvSubject = null;
        viewHolder.tvTeacher = null;
        viewHolder.tvTime = null;
        viewHolder.cardView = null;
    }
}
