/*
 * Assigns MyBatchmatesActivity's list and no-data label from the layout by id, checked against
 * their view types. ButterKnife's findRequiredViewAsType throws if either view is missing.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MyBatchmatesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyBatchmatesActivity target;

    @UiThread
    public MyBatchmatesActivity_ViewBinding(MyBatchmatesActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerViewBatchmate = Utils.findRequiredViewAsType(source, R.id.recyclerViewBatchmate, "field 'recyclerViewBatchmate'", RecyclerView.class);
        target.tv_noDataBatchmate = Utils.findRequiredViewAsType(source, R.id.tv_noDataBatchmate, "field 'tv_noDataBatchmate'", TextView.class);
    }
}
