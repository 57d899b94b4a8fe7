/*
 * Looks up the activity's list, no-data text and refresh layout in the given view and assigns them
 * to its fields, after the parent binding has done its own work.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class ELearningSubjectsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so the views set on it can be reached later.
     */
    private ELearningSubjectsActivity target;

    @UiThread
    public ELearningSubjectsActivity_ViewBinding(ELearningSubjectsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup finds the view by id and casts it to the given type; the field text names
        // the field if the view is missing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    }
}
