/*
 * Binds the seven views of an absent-list row to its holder. Three of them are header labels
 * inside the header layout, and three are data cells for serial number, name and department.
 * unbind nulls all of them again.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AttendanceTableViewAbsentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceTableViewAbsentAdapter.ViewHolder target;

  @UiThread
  public AttendanceTableViewAbsentAdapter$ViewHolder_ViewBinding(
      AttendanceTableViewAbsentAdapter.ViewHolder target, View source) {
    this.target = target;

    // llHeader holds the header labels tvSNoHeader, tvName and tvDepartment. The adapter shows it
    // only on the first row.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tvSNoHeader = Utils.findRequiredViewAsType(source, R.id.tvSNoHeader, "field 'tvSNoHeader'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.tvSNo = Utils.findRequiredViewAsType(source, R.id.tvSNo, "field 'tvSNo'", TextView.class);
    // The data cells come after the header views. They are what each row fills with its own entry.
    target.tvNameData = Utils.findRequiredViewAsType(source, R.id.tvNameData, "field 'tvNameData'", TextView.class);
    target.tvDepartmentData = Utils.findRequiredViewAsType(source, R.id.tvDepartmentData, "field 'tvDepartmentData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceTableViewAbsentAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: target is cleared right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeader = null;
    target.tvSNoHeader = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvSNo = null;
    target.tvNameData = null;
    target.tvDepartmentData = null;
  }
}
