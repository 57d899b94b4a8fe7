/*
 * Connects the six view fields of SyllabusNewActivity to views in the inflated layout, after the
 * base binding has run.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SyllabusNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SyllabusNewActivity target;

  @UiThread
  public SyllabusNewActivity_ViewBinding(SyllabusNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each view is looked up by id and cast to the given type; a missing view fails with an error
    // naming the field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.lLayout = Utils.findRequiredViewAsType(source, R.id.lLayout, "field 'lLayout'", LinearLayout.class);
    target.titleSyllabusTv = Utils.findRequiredViewAsType(source, R.id.titleSyllabusTv, "field 'titleSyllabusTv'", TextView.class);
    // The field name differs from the layout id here; the id, not the field name, decides which
    // view is bound.
    target.srlSwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srlSwipeToRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
  }
}
