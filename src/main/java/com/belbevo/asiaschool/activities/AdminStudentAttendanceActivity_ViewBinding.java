/*
 * Links the six annotated view fields of AdminStudentAttendanceActivity to views found by id in
 * the given source view, after the base binding has handled its own fields.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AdminStudentAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields this binding filled.
     */
    private AdminStudentAttendanceActivity target;

    @UiThread
    public AdminStudentAttendanceActivity_ViewBinding(AdminStudentAttendanceActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup is a "required" lookup, so a missing id or a view of another type fails at
        // bind time rather than leaving a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tv_totalStuCount = Utils.findRequiredViewAsType(source, R.id.tv_totalStuCount, "field 'tv_totalStuCount'", TextView.class);
        target.tv_totalStd = Utils.findRequiredViewAsType(source, R.id.tv_totalStd, "field 'tv_totalStd'", TextView.class);
        target.tv_date_val = Utils.findRequiredViewAsType(source, R.id.tv_date_val, "field 'tv_date_val'", TextView.class);
        target.rl_mainDetail = Utils.findRequiredViewAsType(source, R.id.rl_mainDetail, "field 'rl_mainDetail'", RelativeLayout.class);
    }
}
