package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AttendanceDepartmentWiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceDepartmentWiseAdapter.ViewHolder target;

  @UiThread
  public AttendanceDepartmentWiseAdapter$ViewHolder_ViewBinding(AttendanceDepartmentWiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.b(source, R.ViewId.tvName, "field 'tvName'", TextView.class);
    target.tv_inTime = Utils.b(source, R.ViewId.tv_inTime, "field 'tv_inTime'", TextView.class);
    target.tv_outTime = Utils.b(source, R.ViewId.tv_outTime, "field 'tv_outTime'", TextView.class);
    target.rl_departmentMain = Utils.b(source, R.ViewId.rl_departmentMain, "field 'rl_departmentMain'", RelativeLayout.class);
  }
}
