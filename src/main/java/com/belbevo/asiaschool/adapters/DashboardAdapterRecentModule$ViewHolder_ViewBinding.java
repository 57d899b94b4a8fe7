/*
 * Wires the three views of a recent-module row into the matching fields of
 * DashboardAdapterRecentModule.ViewHolder, and clears them again on request. ButterKnife.bind in
 * the holder's constructor creates this class, whose constructor looks up each view by id. unbind
 * later drops those references and may run only once.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DashboardAdapterRecentModule$ViewHolder_ViewBinding implements Unbinder {
    private DashboardAdapterRecentModule.ViewHolder target;

    @UiThread
    public DashboardAdapterRecentModule$ViewHolder_ViewBinding(DashboardAdapterRecentModule.ViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has a different
        // type; the quoted string names the field in that error.
        target.iv_recent_module = Utils.findRequiredViewAsType(view, R.id.iv_recent_module, "field 'iv_recent_module'", ImageView.class);
        target.tv_recent_module = Utils.findRequiredViewAsType(view, R.id.tv_recent_module, "field 'tv_recent_module'", TextView.class);
        target.cl_recent_module = Utils.findRequiredViewAsType(view, R.id.cl_recent_module, "field 'cl_recent_module'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardAdapterRecentModule.ViewHolder target = this.target;
        // target doubles as the bound flag, so a second unbind fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_recent_module = null;
        target.tv_recent_module = null;
        target.cl_recent_module = null;
    }
}
