/*
 * Connects the fragment's recyclerView, srl_swipeToRefresh and tv_noData fields to views in the
 * inflated layout by id, and clears them again on unbind. Each lookup fails with a message naming
 * the field when the view is missing or of another type. unbind may run only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CalendarYearlyViewFragment_ViewBinding implements Unbinder {
    private CalendarYearlyViewFragment target;

    @UiThread
    public CalendarYearlyViewFragment_ViewBinding(CalendarYearlyViewFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarYearlyViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.srl_swipeToRefresh = null;
        target.tv_noData = null;
    }
}
