/*
 * Binds MyDayActivity's five view fields. The constructor lets the base binding run, then looks
 * each view up by id in source, and a missing or wrongly typed view fails the lookup. unbind
 * reverses this.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MyDayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDayActivity target;

  @UiThread
  public MyDayActivity_ViewBinding(MyDayActivity target, View source) {
    super(target, source);

    // Kept so unbind can reach the same activity.
    this.target = target;

    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.fab_startMyDay = Utils.findRequiredViewAsType(source, R.id.fab_startMyDay, "field 'fab_startMyDay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDayActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_swipeToRefresh = null;
    target.tvToolbarTitle = null;
    target.recyclerView = null;
    target.tv_noData = null;
    target.fab_startMyDay = null;

    // Base bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
