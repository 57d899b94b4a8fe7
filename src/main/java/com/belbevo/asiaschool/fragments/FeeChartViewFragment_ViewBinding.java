/*
 * Copies the chart, the two layout containers and the no-data text of a FeeChartViewFragment's
 * layout into its fields. Each lookup throws if its id is missing or the view has another type. No
 * clicks are bound, so unbind only nulls the four fields, and a second unbind call throws.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.github.mikephil.charting.charts.LineChart;

public class FeeChartViewFragment_ViewBinding implements Unbinder {
  private FeeChartViewFragment target;

  @UiThread
  public FeeChartViewFragment_ViewBinding(FeeChartViewFragment target, View source) {
    // Held until unbind; null marks the bindings as cleared.
    this.target = target;

    target.llChart = Utils.findRequiredViewAsType(source, R.id.llChart, "field 'llChart'", LinearLayout.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.llTable, "field 'llTable'", LinearLayout.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeChartViewFragment target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChart = null;
    target.llTable = null;
    target.tv_noData = null;
    target.chart = null;
  }
}
