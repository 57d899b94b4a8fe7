/*
 * Binds the timetable screen's views to the fields of TeacherTimeTableActivity and connects three
 * click handlers. Plain views are looked up by id and stored on target. The My Time Table tab, the
 * My Class tab and the filter icon are each found once, assigned to their field, kept here and
 * given a debounced listener. Those listeners call onMyTimeTableClick, onMyClassClick or onFilter.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeacherTimeTableActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity that receives the bound views and whose tab and filter handlers the listeners call.
   */
  private TeacherTimeTableActivity target;

  private View myTimeTableView;

  private View myClassView;

  private View filterView;

  @UiThread
  public TeacherTimeTableActivity_ViewBinding(final TeacherTimeTableActivity target, View source) {
    // The base binding runs first, so views shared with BaseActivity are set before this screen's
    // own ones.
    super(target, source);

    this.target = target;

    View view;
    // Field types on the activity must match the classes passed here, such as TableLayout for both
    // timetable tables.
    target.tl_days_rows = Utils.findRequiredViewAsType(source, R.id.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
    target.tl_columns = Utils.findRequiredViewAsType(source, R.id.tl_columns, "field 'tl_columns'", TableLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", ScrollView.class);
    target.fab_filter = Utils.findRequiredViewAsType(source, R.id.fab_filter, "field 'fab_filter'", FloatingActionButton.class);
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.llTabs, "field 'llTabs'", LinearLayout.class);
    // Each clickable view is found once and serves both its field and its listener. Its label
    // names both, so a missing id points at the field and the handler together.
    view = Utils.findRequiredView(source, R.id.tvMyTimeTable, "field 'tvMyTimeTable' and method 'onMyTimeTableClick'");
    target.tvMyTimeTable = Utils.castView(view, R.id.tvMyTimeTable, "field 'tvMyTimeTable'", TextView.class);
    myTimeTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyTimeTableClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyClass, "field 'tvMyClass' and method 'onMyClassClick'");
    target.tvMyClass = Utils.castView(view, R.id.tvMyClass, "field 'tvMyClass'", TextView.class);
    myClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_filter, "field 'img_filter' and method 'onFilter'");
    target.img_filter = Utils.castView(view, R.id.img_filter, "field 'img_filter'", ImageView.class);
    filterView = view;
    // The filter icon opens the filter screen through onFilter, whose result later reloads the
    // timetable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter();
      }
    });
  }
}
