/*
 * Connects a chapter row's ViewHolder fields, ten views including the edit icon, to views in its
 * layout, and clears them again. Each lookup by id must find a view of the expected type, or the
 * constructor fails with the quoted field name in the message. unbind may be called only once;
 * after it, the holder's view fields are null.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ELearningTeacherChaptersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind; a null value means the bindings are already gone.
   */
  private ELearningTeacherChaptersAdapter.ViewHolder target;

  @UiThread
  public ELearningTeacherChaptersAdapter$ViewHolder_ViewBinding(
      ELearningTeacherChaptersAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is missing or the view
    // has another type.
    target.tv_chapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tv_chapter'", TextView.class);
    target.tv_chapter_description = Utils.findRequiredViewAsType(source, R.id.tv_chapter_description, "field 'tv_chapter_description'", TextView.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.tv_videoCount = Utils.findRequiredViewAsType(source, R.id.tv_videoCount, "field 'tv_videoCount'", TextView.class);
    target.tv_audioCount = Utils.findRequiredViewAsType(source, R.id.tv_audioCount, "field 'tv_audioCount'", TextView.class);
    target.tv_docsCount = Utils.findRequiredViewAsType(source, R.id.tv_docsCount, "field 'tv_docsCount'", TextView.class);
    target.tv_weblinkCount = Utils.findRequiredViewAsType(source, R.id.tv_weblinkCount, "field 'tv_weblinkCount'", TextView.class);
    target.tv_topicCount = Utils.findRequiredViewAsType(source, R.id.tv_topicCount, "field 'tv_topicCount'", TextView.class);
    target.tv_chapter_question = Utils.findRequiredViewAsType(source, R.id.tv_chapter_question, "field 'tv_chapter_question'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELearningTeacherChaptersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of touching
    // the holder again.
    this.target = null;

    target.tv_chapter = null;
    target.tv_chapter_description = null;
    target.cl_main = null;
    target.tv_videoCount = null;
    target.tv_audioCount = null;
    target.tv_docsCount = null;
    target.tv_weblinkCount = null;
    target.tv_topicCount = null;
    target.tv_chapter_question = null;
    // After this, any code reading ivEdit or the text fields of this holder gets null.
    target.ivEdit = null;
  }
}
