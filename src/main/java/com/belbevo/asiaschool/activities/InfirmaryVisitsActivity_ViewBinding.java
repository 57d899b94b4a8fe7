/*
 * Butter Knife binding for the infirmary screen. It runs the base binding first, then looks up the
 * list, the swipe-refresh layout and the empty-state text by id and stores them in the activity's
 * fields.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class InfirmaryVisitsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Keeps the activity whose fields were filled.
   */
  private InfirmaryVisitsActivity target;

  @UiThread
  public InfirmaryVisitsActivity_ViewBinding(InfirmaryVisitsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted field description if the id is missing from the layout or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    target.tv_noInfirmiry = Utils.findRequiredViewAsType(source, R.id.tv_noInfirmiry, "field 'tv_noInfirmiry'", TextView.class);
  }
}
