/*
 * Butter Knife binding that fills the admin observation screen's view fields and wires its click
 * handlers. tv_calender and tv_date are stored as fields and get listeners, btn_search and btn_go
 * get listeners only, and the empty-state text, powered-by text and list are stored as fields
 * only. Each listener is a DebouncingOnClickListener, which ignores further clicks until the main
 * thread has handled the current one, so a quick double tap on Go does not send two requests. The
 * clicked views are also kept in their own fields next to target.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class InspectionAdminActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InspectionAdminActivity target;

  private View calenderView;

  private View dateView;

  private View searchView;

  private View goView;

  @UiThread
  public InspectionAdminActivity_ViewBinding(final InspectionAdminActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local variable is reused for each view that needs both a field and a listener.
    View view;
    // The description names both the field and the method, and appears in the error if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDate'");
    // Fails if the view found under this id is not a TextView.
    target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
    calenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectTextDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTextDate();
      }
    });
    // These three views have no click handler, so a typed lookup is enough.
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'searchEmployee'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEmployee();
      }
    });
    // btn_go only triggers getInspection, which reads tv_date and queries the server.
    view = Utils.findRequiredView(source, R.id.btn_go, "method 'getInspection'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getInspection();
      }
    });
  }
}
