/*
 * Binds the outbox screen's list, swipe-to-refresh container, empty-state text and empty-state
 * image from the inflated layout onto the activity's fields, after the base binding has filled the
 * inherited ones. Each lookup is required, so a layout lacking one of these ids fails with an
 * exception that names the field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CommunicationOutboxActivityNew_ViewBinding extends BaseActivity_ViewBinding {
  private CommunicationOutboxActivityNew target;

  @UiThread
  public CommunicationOutboxActivityNew_ViewBinding(CommunicationOutboxActivityNew target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    target.tv_noDataComm = Utils.findRequiredViewAsType(source, R.id.tv_noDataComm, "field 'tv_noDataComm'", TextView.class);
    target.iv_noCommunication = Utils.findRequiredViewAsType(source, R.id.iv_noCommunication, "field 'iv_noCommunication'", ImageView.class);
  }
}
