/*
 * Connects a subject row's ViewHolder fields to the views in its inflated layout, and later clears
 * them. The constructor looks up each required view by id in the source view and casts it to the
 * field's type. It fails if a view is missing or has another type. unbind nulls the same fields
 * and may run only once.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ELearningSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which marks the binding as cleared.
   */
  private ELearningSubjectAdapter.ViewHolder target;

  @UiThread
  public ELearningSubjectAdapter$ViewHolder_ViewBinding(ELearningSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_subject_text = Utils.findRequiredViewAsType(source, R.id.tv_subject_text, "field 'tv_subject_text'", TextView.class);
    target.tv_chapter_count = Utils.findRequiredViewAsType(source, R.id.tv_chapter_count, "field 'tv_chapter_count'", TextView.class);
    target.tv_chapters = Utils.findRequiredViewAsType(source, R.id.tv_chapters, "field 'tv_chapters'", TextView.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tvEmployeeName, "field 'tvEmployeeName'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELearningSubjectAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject_text = null;
    target.tv_chapter_count = null;
    target.tv_chapters = null;
    target.tvEmployeeName = null;
    target.clMain = null;
  }
}
