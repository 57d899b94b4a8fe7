/*
 * Draws fee series as a line chart, with one line per fee entry over shared x labels. In
 * onCreateView the layout is inflated, the views are bound, and resetViews hides the chart and
 * creates the empty label and entry lists. Outside code then calls showFeeData, which refills
 * those lists from either the admin or the admission fee list and passes control to drawChart.
 * Visibility of the chart and of the no-data text follows from the result. showFeeData relies on
 * the lists that resetViews creates, so it must run after onCreateView.
 */
package com.belbevo.asiaschool.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.utils.AppUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class FeeChartViewFragment extends Fragment {

  /**
   * Bound by ButterKnife.bind in onCreateView and null before that.
   */
  @BindView(R.id.llChart) LinearLayout llChart;
  @BindView(R.id.llTable) LinearLayout llTable;
  @BindView(R.id.tv_noData) TextView tv_noData;

  /**
   * Labels for the x axis, shared by every line. The value at position i in each fee array is
   * plotted at label i.
   */
  private ArrayList<String> xLabels;
  /**
   * The fee entries whose value arrays become lines. Each call to showFeeData replaces its
   * contents.
   */
  private ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> feeInfoList;
  private Context context;

  @BindView(R.id.chart) LineChart chart;

  public FeeChartViewFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_fee_chart_and_tableview, container, false);

    ButterKnife.bind(this, view);

    resetViews();

    return view;
  }

  /**
   * Parses each string to a float and plots it at the x index of its position. For example,
   * {"100", "250.5"} gives entries (100, 0) and (250.5, 1). A non-numeric string makes
   * Float.parseFloat throw NumberFormatException, and an empty array gives a line with no points.
   * The color argument is a color resource id.
   */
  private LineDataSet createDataSet(String[] tempFee, String title, int color) {
    ArrayList<Entry> chartData = new ArrayList<>();

    if (tempFee.length > 0) {
      for (int index = 0; index < tempFee.length; index++) {
        chartData.add(new Entry(Float.parseFloat(tempFee[index]), index));
      }
    }

    LineDataSet lineDataSet = new LineDataSet(chartData, title);
    // Resolved once and reused for the line, the circles and the highlight, so each series is
    // drawn in a single color.
    int resolvedColor = ResourcesCompat.getColor(getResources(), color, null);
    lineDataSet.setColor(resolvedColor);
    lineDataSet.setCircleColor(resolvedColor);
    lineDataSet.setHighLightColor(resolvedColor);
    lineDataSet.setLineWidth(3f);
    lineDataSet.setCircleRadius(4f);
    lineDataSet.setDrawCircleHole(true);
    lineDataSet.setValueTextSize(9f);
    lineDataSet.setDrawFilled(false);
    lineDataSet.setHighlightLineWidth(5f);

    return lineDataSet;
  }

  /**
   * Skipped when the fragment is not attached. Otherwise the chart stays hidden until data
   * arrives, and the table area stays gone.
   */
  private void resetViews() {
    if (isAdded()) {
      llChart.setVisibility(View.VISIBLE);
      llTable.setVisibility(View.GONE);

      chart.setVisibility(View.GONE);

      xLabels = new ArrayList<>();
      feeInfoList = new ArrayList<>();
    }
  }

  /**
   * Entries whose value array is null are skipped, but the color still comes from index i. Color
   * therefore follows the position in feeInfoList, not in dataSets: if entry 1 is null, entry 2
   * still gets getBarColor(2).
   */
  private void drawChart() {
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    if (feeInfoList.size() > 0) {
      for (int i = 0; i < feeInfoList.size(); i++) {
        String[] tempFee = feeInfoList.get(i).getFeeValues();
        if (tempFee != null) {
          dataSets.add(createDataSet(tempFee, feeInfoList.get(i).getTitle(), AppUtil.getBarColor(i)));
        }
      }
    }

    // Uses the label-based LineData constructor, in which each Entry's x value is an index into
    // xLabels.
    LineData lineData = new LineData(xLabels, dataSets);

    // set data
    chart.setData(lineData);

    /// Customize the Chart
    Legend legend = chart.getLegend();
    legend.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);
    legend.setForm(Legend.LegendForm.LINE);

    // An empty description removes the chart's default description text.
    chart.setDescription("");
    chart.setNoDataTextDescription("You need to provide data for the chart.");
    chart.setTouchEnabled(true);
    chart.setDragEnabled(true);
    chart.setScaleEnabled(true);

    XAxis xAxis;
    {   // // X-Axis Style // //
      xAxis = chart.getXAxis();
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    YAxis leftAxis;
    { // // Y-Axis Style // //
      leftAxis = chart.getAxisLeft();
      // Clears limit lines left by earlier calls, because drawChart may run repeatedly on the same
      // chart.
      leftAxis.removeAllLimitLines();
      leftAxis.enableGridDashedLine(10f, 10f, 0f);
      leftAxis.setDrawZeroLine(false);
      leftAxis.setDrawLimitLinesBehindData(true);
    }

    // Only the left axis shows values.
    chart.getAxisRight().setEnabled(false);

    // / [Animation]
    chart.animateX(2500, Easing.EasingOption.EaseInOutQuart);

    // refresh
    chart.invalidate();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    this.context = context;
  }

  /**
   * The string is compared case-insensitively with the admin_fee resource text; any other value
   * selects the admission fee list. Both lists are cleared first, so repeated calls replace the
   * data rather than add to it.
   */
  public void showFeeData(AdminFeeAdmissionArray admissionArray, String string) {
    if (admissionArray != null) {
      xLabels.clear();
      feeInfoList.clear();

      feeInfoList.addAll(string.equalsIgnoreCase(getString(R.string.admin_fee))
          ? admissionArray.getAdminFeeList()
          : admissionArray.getAdmissionFeeList());

      xLabels.addAll(admissionArray.getXLabels());

      drawChart();

      // Visibility depends on the label count, not on how many lines were built. Labels with all
      // value arrays null still show the chart.
      chart.setVisibility(xLabels.size() > 0 ? View.VISIBLE : View.GONE);
      tv_noData.setVisibility(xLabels.size() > 0 ? View.GONE : View.VISIBLE);
    } else {
      // A null array hides the chart and shows the retry text instead of the plain no-data state.
      chart.setVisibility(View.GONE);
      tv_noData.setVisibility(View.VISIBLE);
      tv_noData.setText(R.string.tap_here_to_retry);
    }
  }
}
