/*
 * Binds the older SMS list screen's views and connects its two floating buttons to activity
 * methods after the base binding. The list, no-data text, refresh layout and menu are only
 * assigned to fields. fab_inbox_outbox calls openInbox, and fab_compose calls openMessageComposer.
 * Each lookup throws on a missing id or wrong type, so a layout lacking a view fails when binding.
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

public class SMSHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SMSHistoryActivity target;

  /**
   * The two clickable views are kept in fields, giving the binding a reference to each view it
   * attached a listener to.
   */
  private View composeView;

  private View inboxView;

  @UiThread
  public SMSHistoryActivity_ViewBinding(SMSHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    // The inbox button closes the activity through openInbox, because the listener calls it on the
    // captured target.
    view = Utils.findRequiredView(source, R.id.fab_inbox_outbox, "field 'fab_inbox_outbox' and method 'openInbox'");
    target.fab_inbox_outbox = Utils.castView(view, R.id.fab_inbox_outbox, "field 'fab_inbox_outbox'", FloatingActionButton.class);
    inboxView = view;
    // Debouncing drops a repeated tap that arrives before the first is handled, so finish is not
    // called twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_compose, "field 'fab_compose' and method 'openMessageComposer'");
    target.fab_compose = Utils.castView(view, R.id.fab_compose, "field 'fab_compose'", FloatingActionButton.class);
    composeView = view;
    // Opens the compose screen once per tap burst, through openMessageComposer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMessageComposer();
      }
    });
  }
}
