/*
 * Connects AdminTimeTableActivity's fields to views found in the given root after the base binding
 * runs, and sends clicks on the filter image to onFilter. Each lookup is required, so a layout
 * missing any of these ids fails at bind time with a message naming the field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AdminTimeTableActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdminTimeTableActivity target;

  private View filterView;

  @UiThread
  public AdminTimeTableActivity_ViewBinding(AdminTimeTableActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tl_days_rows = Utils.findRequiredViewAsType(source, R.id.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
    target.tl_columns = Utils.findRequiredViewAsType(source, R.id.tl_columns, "field 'tl_columns'", TableLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", ScrollView.class);
    target.spnteacherOrClassSections = Utils.findRequiredViewAsType(source, R.id.spn_teacher, "field 'spnteacherOrClassSections'", Spinner.class);
    target.fab_filter = Utils.findRequiredViewAsType(source, R.id.fab_filter, "field 'fab_filter'", FloatingActionButton.class);
    // Fetched as a plain View first because the same view serves as both a field and a click
    // target.
    View view = Utils.findRequiredView(source, R.id.img_filter, "field 'img_filter' and method 'onFilter'");
    target.img_filter = Utils.castView(view, R.id.img_filter, "field 'img_filter'", ImageView.class);
    filterView = view;
    // The debouncing listener collapses rapid repeated taps, so a burst of clicks calls onFilter
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilter();
      }
    });
  }
}
