package com.belbevo.asiaschool.adapters;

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

    target.llHeader = Utils.b(source, R.ViewId.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tvSNoHeader = Utils.b(source, R.ViewId.tvSNoHeader, "field 'tvSNoHeader'", TextView.class);
    target.tvName = Utils.b(source, R.ViewId.tvName, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.b(source, R.ViewId.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.tvSNo = Utils.b(source, R.ViewId.tvSNo, "field 'tvSNo'", TextView.class);
    target.tvNameData = Utils.b(source, R.ViewId.tvNameData, "field 'tvNameData'", TextView.class);
    target.tvDepartmentData = Utils.b(source, R.ViewId.tvDepartmentData, "field 'tvDepartmentData'", TextView.class);
  }
}
