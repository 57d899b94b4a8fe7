/*
 * Looks up each view that HomeworkStudentList uses by its id in the given root and assigns it to
 * the matching field, after the superclass binding runs. A missing view or a view of the wrong
 * type makes ButterKnife throw an error naming the field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class HomeworkStudentList_ViewBinding extends BaseActivity_ViewBinding {
    private HomeworkStudentList target;

    @UiThread
    public HomeworkStudentList_ViewBinding(HomeworkStudentList target, View source) {
        // Runs first so that the superclass bindings exist before these fields are set.
        super(target, source);

        this.target = target;

        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_Header, "field 'tv_Header'", TextView.class);
    }
}
