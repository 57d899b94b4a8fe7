/*
 * Finds the route-details screen's views in the inflated layout, assigns them to the activity's
 * fields and connects four of them to activity methods. The base binding runs first, then each
 * view is looked up in order. A missing id or a wrong view type stops binding with an exception.
 * Two text views and two buttons get click listeners. The two text labels and two spinners are
 * only assigned.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class RouteDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled and whose methods the click listeners call.
   */
  private RouteDetailsActivity target;

  /**
   * The clickable views are kept in fields so the binding holds a reference to each one it
   * attached a listener to.
   */
  private View calendarView;

  private View dateView;

  private View goView;

  private View submitView;

  @UiThread
  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDate'");
    target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
    calendarView = view;
    // The debouncing listener swallows a second tap that lands before the first one has been
    // handled, so selectDate runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectTextDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTextDate();
      }
    });
    // Views without a handler are found and cast in one step, since no listener has to be attached
    // to them.
    target.tvSelectRoute = Utils.findRequiredViewAsType(source, R.id.tvSelectRoute, "field 'tvSelectRoute'", TextView.class);
    target.tvPickUpDrop = Utils.findRequiredViewAsType(source, R.id.tvPickUpDrop, "field 'tvPickUpDrop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'getRouteData'");
    target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRouteData();
      }
    });
    target.sp_SelectRoute = Utils.findRequiredViewAsType(source, R.id.sp_SelectRoute, "field 'sp_SelectRoute'", Spinner.class);
    target.sp_PickUpDrop = Utils.findRequiredViewAsType(source, R.id.sp_PickUpDrop, "field 'sp_PickUpDrop'", Spinner.class);
    // The submit button is bound last. Its listener calls onSubmit on the same activity instance
    // captured above.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }
}
