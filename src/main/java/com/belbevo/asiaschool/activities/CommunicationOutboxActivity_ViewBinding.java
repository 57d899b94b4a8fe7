/*
 * Wires the outbox screen's views and floating-action-menu buttons to the activity. After the base
 * binding runs, it fills the list, empty-state text, refresh container and menu fields. It then
 * binds three buttons, and each also gets a click listener that calls one of the activity's
 * methods to open the inbox, the composer or SMS history. Lookups are required, so a missing id or
 * a view of the wrong class fails with an exception naming the field and method.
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

public class CommunicationOutboxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunicationOutboxActivity target;

  private View fabInboxOutboxView;

  private View fabComposeView;

  private View fabSmsHistoryView;

  @UiThread
  public CommunicationOutboxActivity_ViewBinding(final CommunicationOutboxActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Reused for each of the three buttons in turn.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    // The view is looked up untyped first so the same reference can take both the typed field
    // assignment and the click listener; the description names both uses so a failure message
    // covers each.
    view = Utils.findRequiredView(source, R.id.fab_inbox_outbox, "field 'fab_inbox_outbox' and method 'openInbox'");
    target.fab_inbox_outbox = Utils.castView(view, R.id.fab_inbox_outbox, "field 'fab_inbox_outbox'", FloatingActionButton.class);
    fabInboxOutboxView = view;
    // The debouncing listener filters out rapid repeat clicks before doClick forwards the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openInbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_compose, "field 'fab_compose' and method 'openMessageComposer'");
    target.fab_compose = Utils.castView(view, R.id.fab_compose, "field 'fab_compose'", FloatingActionButton.class);
    fabComposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openMessageComposer();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_sms_history, "field 'fab_sms_history' and method 'openSmsHistory'");
    target.fab_sms_history = Utils.castView(view, R.id.fab_sms_history, "field 'fab_sms_history'", FloatingActionButton.class);
    fabSmsHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openSmsHistory();
      }
    });
  }
}
