/*
 * Fills tvHeader, recyclerView and tv_noData of MealMenuAdapter.ViewHolder from the row view when
 * that holder calls ButterKnife.bind, and sets them back to null in unbind.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MealMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MealMenuAdapter.ViewHolder target;

  @UiThread
  public MealMenuAdapter$ViewHolder_ViewBinding(MealMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException naming the field.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  public void unbind() {
    MealMenuAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.recyclerView = null;
    target.tv_noData = null;
  }
}
