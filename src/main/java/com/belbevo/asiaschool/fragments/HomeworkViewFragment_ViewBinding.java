/*
 * Binds the homework screen's eight views into the fragment's fields when built with the fragment
 * and its root view, and clears them all in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if an id is missing or its view has another type, so
 * the layout must carry every listed id. The binding keeps a reference to the fragment until
 * unbind, which may run only once.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class HomeworkViewFragment_ViewBinding implements Unbinder {
  private HomeworkViewFragment target;

  @UiThread
  public HomeworkViewFragment_ViewBinding(HomeworkViewFragment target, View source) {
    this.target = target;

    target.rv_date = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rv_date'", RecyclerView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rv_homework = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'rv_homework'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_noData_text = Utils.findRequiredViewAsType(source, R.id.tv_noData_text, "field 'tv_noData_text'", TextView.class);
    target.rl_noData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'rl_noData'", RelativeLayout.class);
    target.rl_dateday = Utils.findRequiredViewAsType(source, R.id.rl_dateday, "field 'rl_dateday'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkViewFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to the old view tree after
    // unbind.
    target.rv_date = null;
    target.tv_day = null;
    target.tv_date = null;
    target.rv_homework = null;
    target.tv_noData = null;
    target.tv_noData_text = null;
    target.rl_noData = null;
    target.rl_dateday = null;
  }
}
