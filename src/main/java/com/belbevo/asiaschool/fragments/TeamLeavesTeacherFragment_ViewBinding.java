/*
 * Binds the four views of TeamLeavesTeacherFragment by resource id into its fields and clears them
 * again in unbind. It attaches no click listeners; the fragment sets its own listeners in code.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeamLeavesTeacherFragment_ViewBinding implements Unbinder {
    private TeamLeavesTeacherFragment target;

    @UiThread
    public TeamLeavesTeacherFragment_ViewBinding(TeamLeavesTeacherFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // that breaks these fields fails when the fragment binds.
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.sp_teacherTeamLeaveStatusSpinner = Utils.findRequiredViewAsType(source, R.id.sp_teacherTeamLeaveStatusSpinner, "field 'sp_teacherTeamLeaveStatusSpinner'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamLeavesTeacherFragment target = this.target;
        // unbind may run only once per binding; once target is null, a repeat call throws instead
        // of nulling fields on nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_noData = null;
        target.recyclerView = null;
        target.srl_swipeToRefresh = null;
        target.sp_teacherTeamLeaveStatusSpinner = null;
    }
}
