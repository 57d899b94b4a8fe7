/*
 * Fills ConsentFormNewActivity's seven bound view fields from the source view after the base class
 * binds its own fields. findRequiredViewAsType throws if an id is missing or has the wrong view
 * type.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ConsentFormNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ConsentFormNewActivity target;

    @UiThread
    public ConsentFormNewActivity_ViewBinding(ConsentFormNewActivity target, View source) {
        super(target, source);
        this.target = target;

        // The quoted field name only labels the error message, so it must match the field assigned
        // on the same line.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.typeAllBtn = Utils.findRequiredViewAsType(source, R.id.typeAllBtn, "field 'typeAllBtn'", Button.class);
        target.approvedBtn = Utils.findRequiredViewAsType(source, R.id.approvedBtn, "field 'approvedBtn'", Button.class);
        target.rejectedBtn = Utils.findRequiredViewAsType(source, R.id.rejectedBtn, "field 'rejectedBtn'", Button.class);
        target.pendingBtn = Utils.findRequiredViewAsType(source, R.id.pendingBtn, "field 'pendingBtn'", Button.class);
    }
}
