/*
 * Finds the result label by id in the inflated layout and assigns it to the fragment's
 * tv_resultName field. It fails when the view is missing or is not a TextView.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ResultDetailsFragment_ViewBinding implements Unbinder {
  private ResultDetailsFragment target;

  @UiThread
  public ResultDetailsFragment_ViewBinding(ResultDetailsFragment target, View source) {
    this.target = target;

    // The fragment's applyTypeface and bindResultName use this field, so the assignment must come
    // first.
    target.tv_resultName = Utils.findRequiredViewAsType(source, R.id.tv_resultName, "field 'tv_resultName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
