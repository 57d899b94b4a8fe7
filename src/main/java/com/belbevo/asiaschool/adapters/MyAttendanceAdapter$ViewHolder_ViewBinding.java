/*
 * Binds MyAttendanceAdapter.ViewHolder's two TextView fields to views in an item layout by id, and
 * releases them again. The constructor fills textView from tv_date and underLine from
 * calendar_dayvalue_gridcell, and unbind sets both fields back to null.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MyAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyAttendanceAdapter.ViewHolder target;

    @UiThread
    public MyAttendanceAdapter$ViewHolder_ViewBinding(MyAttendanceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'textView'", TextView.class);
        target.underLine = Utils.findRequiredViewAsType(source, R.id.calendar_dayvalue_gridcell, "field 'underLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAttendanceAdapter.ViewHolder target = this.target;
        // Clearing target before the fields means unbind works once; a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.underLine = null;
    }
}
