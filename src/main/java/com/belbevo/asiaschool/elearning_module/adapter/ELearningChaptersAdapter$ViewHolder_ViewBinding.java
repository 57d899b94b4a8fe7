/*
 * Connects each view field of the chapter row holder to its view in the inflated row, and clears
 * those fields on unbind. The constructor finds nine views by id with
 * Utils.findRequiredViewAsType, which fails with the field label if an id is missing or has the
 * wrong type. unbind() sets the same nine fields to null and drops the holder, so calling it twice
 * throws IllegalStateException.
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

public class ELearningChaptersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and that null guards against a repeated
   * unbind.
   */
  private ELearningChaptersAdapter.ViewHolder target;

  @UiThread
  public ELearningChaptersAdapter$ViewHolder_ViewBinding(ELearningChaptersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each label names the field in the error raised when its view cannot be found.
    target.tv_chapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tv_chapter'", TextView.class);
    target.tv_last_seen = Utils.findRequiredViewAsType(source, R.id.tv_last_seen, "field 'tv_last_seen'", TextView.class);
    target.tv_chapter_description = Utils.findRequiredViewAsType(source, R.id.tv_chapter_description, "field 'tv_chapter_description'", TextView.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.tv_videoCount = Utils.findRequiredViewAsType(source, R.id.tv_videoCount, "field 'tv_videoCount'", TextView.class);
    target.tv_audioCount = Utils.findRequiredViewAsType(source, R.id.tv_audioCount, "field 'tv_audioCount'", TextView.class);
    target.tv_docsCount = Utils.findRequiredViewAsType(source, R.id.tv_docsCount, "field 'tv_docsCount'", TextView.class);
    target.tv_weblinkCount = Utils.findRequiredViewAsType(source, R.id.tv_weblinkCount, "field 'tv_weblinkCount'", TextView.class);
    target.tv_topicCount = Utils.findRequiredViewAsType(source, R.id.tv_topicCount, "field 'tv_topicCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is kept in a local so the field can be cleared first and the views nulled
    // afterwards.
    ELearningChaptersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chapter = null;
    target.tv_last_seen = null;
    target.tv_chapter_description = null;
    target.cl_main = null;
    target.tv_videoCount = null;
    target.tv_audioCount = null;
    target.tv_docsCount = null;
    target.tv_weblinkCount = null;
    target.tv_topicCount = null;
  }
}
