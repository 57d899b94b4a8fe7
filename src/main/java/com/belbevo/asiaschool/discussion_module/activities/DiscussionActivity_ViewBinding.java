/*
 * Looks up the discussions' list and no-data text in the given view and assigns them to the
 * activity's fields, after the parent binding has done its own work.
 */
package com.belbevo.asiaschool.discussion_module.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class DiscussionActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public DiscussionActivity_ViewBinding(DiscussionActivity target, View source) {
        super(target, source);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    }
}
