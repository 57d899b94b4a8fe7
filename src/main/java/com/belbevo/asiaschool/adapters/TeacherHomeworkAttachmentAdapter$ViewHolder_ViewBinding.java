/*
 * Binds the three attachment views of TeacherHomeworkAttachmentAdapter.ViewHolder by finding them
 * in the given root view, and clears them again on unbind. Lookups happen in the constructor, and
 * unbind may be called only once per binding.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeacherHomeworkAttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherHomeworkAttachmentAdapter.ViewHolder target;

  @UiThread
  public TeacherHomeworkAttachmentAdapter$ViewHolder_ViewBinding(TeacherHomeworkAttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested type; the quoted field name goes into that error message.
    target.iv_attachImg = Utils.findRequiredViewAsType(source, R.id.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
    target.iv_deleteAttachment = Utils.findRequiredViewAsType(source, R.id.iv_deleteAttachment, "field 'iv_deleteAttachment'", ImageView.class);
    target.tv_attachFileName = Utils.findRequiredViewAsType(source, R.id.tv_attachFileName, "field 'tv_attachFileName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherHomeworkAttachmentAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_attachImg = null;
    target.iv_deleteAttachment = null;
    target.tv_attachFileName = null;
  }
}
