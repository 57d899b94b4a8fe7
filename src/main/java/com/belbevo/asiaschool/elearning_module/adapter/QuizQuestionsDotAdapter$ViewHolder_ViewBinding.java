/*
 * Assigns the question-dot view holder's two fields from views found in its item layout, and
 * clears them on unbind, so each holder is bound once and released once.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class QuizQuestionsDotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizQuestionsDotAdapter.ViewHolder holder;

  @UiThread
  public QuizQuestionsDotAdapter$ViewHolder_ViewBinding(QuizQuestionsDotAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    // Each lookup throws at bind time if the id is missing from the inflated layout or the view
    // has another type, so the field is never left null.
    holder.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    holder.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizQuestionsDotAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws, so the fields are released exactly
    // once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.view = null;
    holder.tv_count = null;
  }
}
