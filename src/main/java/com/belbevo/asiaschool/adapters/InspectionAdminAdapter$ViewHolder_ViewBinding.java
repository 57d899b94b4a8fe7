/*
 * Connects an InspectionAdminAdapter row holder to its teacher name, inspection type and
 * first-letter text views, looking each one up by id. unbind then clears those fields, and a
 * second call to unbind throws.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class InspectionAdminAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionAdminAdapter.ViewHolder target;

  @UiThread
  public InspectionAdminAdapter$ViewHolder_ViewBinding(InspectionAdminAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields.
    this.target = target;

    target.tv_teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tv_teacherName'", TextView.class);
    target.tv_inspectionType = Utils.findRequiredViewAsType(source, R.id.tv_inspectionType, "field 'tv_inspectionType'", TextView.class);
    target.tv_firstLatter = Utils.findRequiredViewAsType(source, R.id.tv_firstLatter, "field 'tv_firstLatter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionAdminAdapter.ViewHolder target = this.target;
    // Nulling the target before clearing the fields makes a repeated unbind fail with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_teacherName = null;
    target.tv_inspectionType = null;
    target.tv_firstLatter = null;
  }
}
