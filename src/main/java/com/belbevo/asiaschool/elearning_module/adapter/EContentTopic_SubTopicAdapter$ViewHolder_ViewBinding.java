/*
 * Connects each view field of the topic and sub topic row holder to its view in the inflated row,
 * and clears those fields again on unbind. The constructor finds ten views by resource id with
 * Utils.findRequiredViewAsType. That call fails with the given field label if a view is missing or
 * has the wrong type, so the row layout must contain every one of these ids. unbind() sets the
 * same ten fields to null and drops the holder reference, so a second call throws
 * IllegalStateException.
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

public class EContentTopic_SubTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private EContentTopic_SubTopicAdapter.ViewHolder target;

  @UiThread
  public EContentTopic_SubTopicAdapter$ViewHolder_ViewBinding(
      EContentTopic_SubTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each quoted label names the field in the error raised when its id cannot be found or cast.
    target.tv_topic_subtopic = Utils.findRequiredViewAsType(source, R.id.tv_topic_subtopic, "field 'tv_topic_subtopic'", TextView.class);
    target.tv_topic_subtopic_description = Utils.findRequiredViewAsType(source, R.id.tv_topic_subtopic_description, "field 'tv_topic_subtopic_description'", TextView.class);
    target.tv_subtopicCount = Utils.findRequiredViewAsType(source, R.id.tv_subtopicCount, "field 'tv_subtopicCount'", TextView.class);
    // The adapter attaches its click handler to cl_main and switches the visibility of cl_topic
    // between topic rows and sub topic rows.
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.cl_topic = Utils.findRequiredViewAsType(source, R.id.cl_topic, "field 'cl_topic'", ConstraintLayout.class);
    target.tv_videoCount = Utils.findRequiredViewAsType(source, R.id.tv_videoCount, "field 'tv_videoCount'", TextView.class);
    target.tv_audioCount = Utils.findRequiredViewAsType(source, R.id.tv_audioCount, "field 'tv_audioCount'", TextView.class);
    target.tv_docsCount = Utils.findRequiredViewAsType(source, R.id.tv_docsCount, "field 'tv_docsCount'", TextView.class);
    target.tv_weblinkCount = Utils.findRequiredViewAsType(source, R.id.tv_weblinkCount, "field 'tv_weblinkCount'", TextView.class);
    target.tv_last_seen = Utils.findRequiredViewAsType(source, R.id.tv_last_seen, "field 'tv_last_seen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local before the field is cleared, so the views can still be
    // nulled through it.
    EContentTopic_SubTopicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_topic_subtopic = null;
    target.tv_topic_subtopic_description = null;
    target.tv_subtopicCount = null;
    target.cl_main = null;
    target.cl_topic = null;
    target.tv_videoCount = null;
    target.tv_audioCount = null;
    target.tv_docsCount = null;
    target.tv_weblinkCount = null;
    target.tv_last_seen = null;
  }
}
