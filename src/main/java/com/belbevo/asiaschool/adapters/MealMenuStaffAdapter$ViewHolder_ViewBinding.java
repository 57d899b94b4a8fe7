/*
 * Wires the three views of a staff meal-menu row into the holder's fields by resource id when it
 * is constructed, and clears them again on unbind. Each lookup is required and typed, so a missing
 * id or a view of another class makes the constructor throw instead of leaving a null field.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MealMenuStaffAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MealMenuStaffAdapter.ViewHolder target;

  @UiThread
  public MealMenuStaffAdapter$ViewHolder_ViewBinding(MealMenuStaffAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealMenuStaffAdapter.ViewHolder target = this.target;
    // The target is read and cleared before the fields, so a second unbind throws here rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.recyclerView = null;
    target.tv_noData = null;
  }
}
