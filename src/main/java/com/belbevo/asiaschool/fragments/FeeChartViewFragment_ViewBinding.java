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
    this.target = target;

    target.llChart = Utils.b(source, R.ViewId.llChart, "field 'llChart'", LinearLayout.class);
    target.llTable = Utils.b(source, R.ViewId.llTable, "field 'llTable'", LinearLayout.class);
    target.tv_noData = Utils.b(source, R.ViewId.tv_noData, "field 'tv_noData'", TextView.class);
    target.chart = Utils.b(source, R.ViewId.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeChartViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChart = null;
    target.llTable = null;
    target.tv_noData = null;
    target.chart = null;
  }
}
