/*
 * Connects an InspectionAdapter row holder to its views: the constructor looks up the row
 * container and four text views in the row layout by id, and unbind later clears them. A lookup
 * fails with an exception if a view with that id is missing or has a different type, so the layout
 * must define all five.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class InspectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionAdapter.ViewHolder target;

  @UiThread
  public InspectionAdapter$ViewHolder_ViewBinding(InspectionAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can later clear the same fields it set here.
    this.target = target;

    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.tv_inspectionDate = Utils.findRequiredViewAsType(source, R.id.tv_inspectionDate, "field 'tv_inspectionDate'", TextView.class);
    target.tv_inspectionType = Utils.findRequiredViewAsType(source, R.id.tv_inspectionType, "field 'tv_inspectionType'", TextView.class);
    target.tv_inspectionBy = Utils.findRequiredViewAsType(source, R.id.tv_inspectionBy, "field 'tv_inspectionBy'", TextView.class);
    target.tv_inspectionRemark = Utils.findRequiredViewAsType(source, R.id.tv_inspectionRemark, "field 'tv_inspectionRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a second call to unbind fails with this exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_data = null;
    target.tv_inspectionDate = null;
    target.tv_inspectionType = null;
    target.tv_inspectionBy = null;
    target.tv_inspectionRemark = null;
  }
}
