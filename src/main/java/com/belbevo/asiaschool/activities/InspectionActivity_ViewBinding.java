/*
 * Butter Knife binding for the observation screen. It runs the base binding, then looks up the
 * list, empty-state text, title text and swipe-refresh layout by id and assigns each to the
 * activity field of the same name.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class InspectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InspectionActivity target;

  @UiThread
  public InspectionActivity_ViewBinding(InspectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted field description if a view is missing from the layout or has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
  }
}
