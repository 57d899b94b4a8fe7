/*
 * Wires the pending and completed tabs of HomeworkActivity to its onPendingClick and
 * onCompletedClick handlers. Each view is kept so that unbind can detach its listener.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class HomeworkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeworkActivity target;

  /**
   * Held only so unbind can remove the click listener and then drop the reference.
   */
  private View tvPendingView;
  private View tvCompletedView;

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPending, "method 'onPendingClick'");
    tvPendingView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap reaches onPendingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompleted, "method 'onCompletedClick'");
    tvCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletedClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so the views stop holding handlers
    // that point at the activity.
    tvPendingView.setOnClickListener(null);
    tvPendingView = null;
    tvCompletedView.setOnClickListener(null);
    tvCompletedView = null;

    super.unbind();
  }
}
