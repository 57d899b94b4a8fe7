/*
 * Finds the room number, name and status text views of one hostel attendance row and assigns them
 * to the holder, then clears them and the target on unbind. A second unbind finds the target
 * cleared and does nothing.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ViewHostelAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ViewHostelAttendanceAdapter.ViewHolder target;

    @UiThread
    public ViewHostelAttendanceAdapter$ViewHolder_ViewBinding(ViewHostelAttendanceAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each required lookup throws with the quoted field name if the id is absent or the view
        // is not a TextView.
        viewHolder.tvRoomNo = Utils.findRequiredViewAsType(view, R.id.tvRoomNo, "field 'tvRoomNo'", TextView.class);
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        viewHolder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHostelAttendanceAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            return;
        }
        this.target = null;
        viewHolder.tvRoomNo = null;
        viewHolder.tvName = null;
        viewHolder.tvStatus = null;
    }
}
