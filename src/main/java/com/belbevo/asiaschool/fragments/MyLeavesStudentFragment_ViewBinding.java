/*
 * Links the fragment's annotated view fields to views found by id in the inflated layout and wires
 * the apply button's click to onApplyLeaveClick. The constructor runs when the fragment calls
 * ButterKnife.bind, and unbind undoes every link, clearing each field and the click listener so
 * the fragment holds no views.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MyLeavesStudentFragment_ViewBinding implements Unbinder {
    private MyLeavesStudentFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's own field has been
     * cleared.
     */
    private View btnApplyView;

    @UiThread
    public MyLeavesStudentFragment_ViewBinding(final MyLeavesStudentFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is missing or the view
        // is of another type, so a layout change fails at bind time.
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tvApproved = Utils.findRequiredViewAsType(source, R.id.tvApproved, "field 'tvApproved'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onApplyLeaveClick'");
        target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
        btnApplyView = view;
        // The debouncing listener ignores quick repeat taps, so one double tap does not open the
        // apply screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onApplyLeaveClick();
            }
        });
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
        target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.sp_leaveStatusSpinner = Utils.findRequiredViewAsType(source, R.id.sp_leaveStatusSpinner, "field 'sp_leaveStatusSpinner'", Spinner.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyLeavesStudentFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_noData = null;
        target.tvApproved = null;
        target.btnApply = null;
        target.tvNew = null;
        target.tvReject = null;
        target.recyclerView = null;
        target.srl_swipeToRefresh = null;
        target.sp_leaveStatusSpinner = null;
        target.etSearch = null;
        target.ivCalendar = null;

        // Removing the listener drops the reference back to the fragment that the click callback
        // holds.
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
    }
}
