/*
 * Connects a RecyclerTeacherAttendanceAdapter.ViewHolder to its inflated row. The constructor
 * looks up the status-count TextView by id and stores it in the holder, and unbind clears that
 * reference again.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class RecyclerTeacherAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecyclerTeacherAttendanceAdapter.ViewHolder target;

    @UiThread
    public RecyclerTeacherAttendanceAdapter$ViewHolder_ViewBinding(RecyclerTeacherAttendanceAdapter.ViewHolder target,
                                                                   View source) {
        this.target = target;

        target.tv_statusCount = Utils.findRequiredViewAsType(source, R.id.tv_statusCount, "field 'tv_statusCount'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerTeacherAttendanceAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_statusCount = null;
    }
}
