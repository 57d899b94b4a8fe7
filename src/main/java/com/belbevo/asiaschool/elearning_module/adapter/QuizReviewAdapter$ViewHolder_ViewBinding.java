/*
 * Assigns the review row's single label field from its layout and clears it on unbind. The binding
 * can be released only once.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class QuizReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizReviewAdapter.ViewHolder holder;

  @UiThread
  public QuizReviewAdapter$ViewHolder_ViewBinding(QuizReviewAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    // Throws at bind time if tv_date is missing from the layout or is not a TextView.
    holder.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizReviewAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws, because the holder reference is already null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_date = null;
  }
}
