/*
 * Wires and clears the three views of one day row's holder. The constructor looks each id up under
 * the row view and stores it in the holder's fields, and unbind nulls them again. Each lookup is
 * required, so a row layout lacking any of these ids fails when the binding is built.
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

public class HomeworkViewFragment$DayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private com.belbevo.asiaschool.fragments.HomeworkViewFragment.DayAdapter.ViewHolder target;

  @UiThread
  public HomeworkViewFragment$DayAdapter$ViewHolder_ViewBinding(com.belbevo.asiaschool.fragments.HomeworkViewFragment.DayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_homework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'tv_homework'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.belbevo.asiaschool.fragments.HomeworkViewFragment.DayAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.tv_day = null;
    target.tv_homework = null;
  }
}
