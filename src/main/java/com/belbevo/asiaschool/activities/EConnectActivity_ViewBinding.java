/*
 * Wires an EConnectActivity to its inflated layout. The parent binding runs first. The constructor
 * then looks up the three filter text views, the add button and the day-wise status container by
 * id and stores them in the activity's fields. Taps on the four clickable views are routed to the
 * matching activity methods.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.fab.FloatingActionButton;

public class EConnectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EConnectActivity target;

  /**
   * The binding keeps its own reference to each view it attaches a listener to, apart from the
   * activity's field.
   */
  private View todayView;

  private View completedView;

  private View upcomingView;

  private View fabAddView;

  @UiThread
  public EConnectActivity_ViewBinding(final EConnectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the id is absent from the
    // layout, so a layout without tvToday fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'clickToday'");
    target.tvToday = Utils.castView(view, R.id.tvToday, "field 'tvToday'", TextView.class);
    todayView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // a quick double tap calls clickToday once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompleted, "field 'tvCompleted' and method 'clickCompleted'");
    target.tvCompleted = Utils.castView(view, R.id.tvCompleted, "field 'tvCompleted'", TextView.class);
    completedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCompleted();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpcoming, "field 'tvUpcoming' and method 'clickUpcoming'");
    target.tvUpcoming = Utils.castView(view, R.id.tvUpcoming, "field 'tvUpcoming'", TextView.class);
    upcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUpcoming();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fab_add' and method 'onFabClick'");
    target.fab_add = Utils.castView(view, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClick();
      }
    });
    // The status container has no click handler, so it is looked up and cast in one step, with no
    // separate reference kept.
    target.llDayWiseStatus = Utils.findRequiredViewAsType(source, R.id.ll_dayWiseStatus, "field 'llDayWiseStatus'", LinearLayout.class);
  }
}
