/*
 * Looks up the inbox screen's views in the given source view and stores them in the target
 * activity's fields. It then hooks three floating action buttons to the activity's outbox, compose
 * and SMS history methods. The superclass binding runs first, so any views it binds are set before
 * these. Each required lookup throws if its id is missing from the layout and names the field in
 * the message, so a layout lacking one of these ids fails here rather than later with a null
 * field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.fab.FloatingActionButton;
import com.belbevo.asiaschool.utils.fab.FloatingActionMenu;

public class CommunicationInboxActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity that receives the bound fields; every click listener below calls back into it.
     */
    private CommunicationInboxActivity target;

    /**
     * Holds the view that carries the outbox click listener; the two fields below do the same for
     * compose and SMS history.
     */
    private View viewFabInboxOutbox;
    private View viewFabCompose;
    private View viewFabSmsHistory;

    @UiThread
    public CommunicationInboxActivity_ViewBinding(final CommunicationInboxActivity target, View source) {
        super(target, source);

        this.target = target;

        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);

        // The lookup and the cast are split because this one view both fills a field and gets a
        // click listener; the description names both uses, so a missing id reports either of them.
        View view = Utils.findRequiredView(source, R.id.fab_inbox_outbox, "field 'fab_inbox_outbox' and method 'openOutbox'");
        target.fab_inbox_outbox = Utils.castView(view, R.id.fab_inbox_outbox, "field 'fab_inbox_outbox'", FloatingActionButton.class);

        viewFabInboxOutbox = view;

        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap runs openOutbox once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openOutbox();
            }
        });

        view = Utils.findRequiredView(source, R.id.fab_compose, "field 'fab_compose' and method 'openMessageComposer'");
        target.fab_compose = Utils.castView(view, R.id.fab_compose, "field 'fab_compose'", FloatingActionButton.class);

        viewFabCompose = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openMessageComposer();
            }
        });

        view = Utils.findRequiredView(source, R.id.fab_sms_history, "field 'fab_sms_history' and method 'openSmsHistory'");
        target.fab_sms_history = Utils.castView(view, R.id.fab_sms_history, "field 'fab_sms_history'", FloatingActionButton.class);

        viewFabSmsHistory = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSmsHistory();
            }
        });
    }
}
