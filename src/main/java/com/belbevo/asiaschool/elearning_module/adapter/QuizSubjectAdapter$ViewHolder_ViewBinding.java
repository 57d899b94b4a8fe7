/*
 * Assigns the subject row holder's four view fields from its item layout and nulls them on unbind.
 * The constructor must run before the holder's fields are used, and unbind may be called only once
 * per binding.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class QuizSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizSubjectAdapter.ViewHolder holder;

  @UiThread
  public QuizSubjectAdapter$ViewHolder_ViewBinding(QuizSubjectAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    // Each lookup throws right away if its id is missing from the layout or the view has another
    // type, so a mismatched layout fails at row creation rather than at first use.
    holder.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    holder.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    holder.tv_quiz_count = Utils.findRequiredViewAsType(source, R.id.tv_quiz_count, "field 'tv_quiz_count'", TextView.class);
    holder.tv_quiz = Utils.findRequiredViewAsType(source, R.id.tv_quiz, "field 'tv_quiz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizSubjectAdapter.ViewHolder holder = this.holder;
    // The holder reference is cleared before the fields, so a repeated unbind throws instead of
    // silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_subject = null;
    holder.ll_main = null;
    holder.tv_quiz_count = null;
    holder.tv_quiz = null;
  }
}
