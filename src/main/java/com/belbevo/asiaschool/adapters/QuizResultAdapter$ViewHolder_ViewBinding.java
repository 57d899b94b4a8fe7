/*
 * Binds a quiz result row holder to its views: the constructor finds seven views by id, a
 * ConstraintLayout and six texts, and assigns them to the holder's fields. unbind nulls those
 * fields and clears the stored target, so each binding can be released only once.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class QuizResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizResultAdapter.ViewHolder target;

  @UiThread
  public QuizResultAdapter$ViewHolder_ViewBinding(QuizResultAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; becomes null once the bindings are cleared.
    this.target = target;

    // Required lookups: a missing id or a view that isn't the requested type throws an error
    // naming the quoted field.
    target.cl_quiz_result = Utils.findRequiredViewAsType(source, R.id.cl_quiz_result, "field 'cl_quiz_result'", ConstraintLayout.class);
    target.tv_title_subject = Utils.findRequiredViewAsType(source, R.id.tv_title_subject, "field 'tv_title_subject'", TextView.class);
    target.tv_quizTitle = Utils.findRequiredViewAsType(source, R.id.tv_quizTitle, "field 'tv_quizTitle'", TextView.class);
    target.tv_quiz_result_date = Utils.findRequiredViewAsType(source, R.id.tv_quiz_result_date, "field 'tv_quiz_result_date'", TextView.class);
    target.tv_reportBtn = Utils.findRequiredViewAsType(source, R.id.tv_reportBtn, "field 'tv_reportBtn'", TextView.class);
    target.tv_marksDetails = Utils.findRequiredViewAsType(source, R.id.tv_marksDetails, "field 'tv_marksDetails'", TextView.class);
    target.tv_marks = Utils.findRequiredViewAsType(source, R.id.tv_marks, "field 'tv_marks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultAdapter.ViewHolder target = this.target;
    // Unbinding again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_quiz_result = null;
    target.tv_title_subject = null;
    target.tv_quizTitle = null;
    target.tv_quiz_result_date = null;
    target.tv_reportBtn = null;
    target.tv_marksDetails = null;
    target.tv_marks = null;
  }
}
