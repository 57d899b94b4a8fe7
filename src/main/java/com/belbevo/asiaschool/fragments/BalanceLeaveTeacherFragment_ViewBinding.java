/*
 * Binds the four views of BalanceLeaveTeacherFragment by id into its fields and sets them back to
 * null on unbind.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class BalanceLeaveTeacherFragment_ViewBinding implements Unbinder {
  private BalanceLeaveTeacherFragment target;

  @UiThread
  public BalanceLeaveTeacherFragment_ViewBinding(BalanceLeaveTeacherFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; if it does not, the quoted field
    // name goes into the error.
    target.tl_days_rows = Utils.findRequiredViewAsType(source, R.id.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
    target.tl_columns = Utils.findRequiredViewAsType(source, R.id.tl_columns, "field 'tl_columns'", TableLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceLeaveTeacherFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_days_rows = null;
    target.tl_columns = null;
    target.tvNoData = null;
    target.sv_table = null;
  }
}
