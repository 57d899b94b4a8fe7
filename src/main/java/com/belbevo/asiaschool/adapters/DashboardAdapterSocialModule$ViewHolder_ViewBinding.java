/*
 * Binds the icon and container views of a social-module row into
 * DashboardAdapterSocialModule.ViewHolder fields, looking each one up by id when ButterKnife.bind
 * runs in the holder's constructor. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DashboardAdapterSocialModule$ViewHolder_ViewBinding implements Unbinder {
    private DashboardAdapterSocialModule.ViewHolder target;

    @UiThread
    public DashboardAdapterSocialModule$ViewHolder_ViewBinding(DashboardAdapterSocialModule.ViewHolder target, View view) {
        this.target = target;

        // Binding throws if the row layout lacks either id or holds a different view type there.
        target.iv_social_module = Utils.findRequiredViewAsType(view, R.id.iv_social_module, "field 'iv_social_module'", ImageView.class);
        target.cl_social_module = Utils.findRequiredViewAsType(view, R.id.cl_social_module, "field 'cl_social_module'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardAdapterSocialModule.ViewHolder target = this.target;
        // Once target is nulled, any further unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_social_module = null;
        target.cl_social_module = null;
    }
}
