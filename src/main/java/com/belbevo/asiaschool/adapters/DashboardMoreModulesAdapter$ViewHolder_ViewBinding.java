/*
 * Connects four views of a more-modules row to DashboardMoreModulesAdapter.ViewHolder by id when
 * ButterKnife.bind runs in the holder's constructor: two LinearLayout containers, an icon and a
 * name. unbind nulls all four fields and refuses a second call with an IllegalStateException.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DashboardMoreModulesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DashboardMoreModulesAdapter.ViewHolder target;

    @UiThread
    public DashboardMoreModulesAdapter$ViewHolder_ViewBinding(DashboardMoreModulesAdapter.ViewHolder target, View view) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvModuleName = Utils.findRequiredViewAsType(view, R.id.tvModuleName, "field 'tvModuleName'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(view, R.id.llMain, "field 'llMain'", LinearLayout.class);
        // Both llMain and ll_recent_module are required, so a layout lacking either one makes
        // binding throw, even though the adapter attaches its click listener only to
        // ll_recent_module.
        target.ll_recent_module = Utils.findRequiredViewAsType(view, R.id.ll_recent_module, "field 'll_recent_module'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardMoreModulesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvModuleName = null;
        target.llMain = null;
        target.ll_recent_module = null;
    }
}
