/*
 * Binds the four views of an attachment row to its holder, and releases them again. The
 * constructor looks up each view by id in the source view and stores it on the target holder.
 * unbind nulls those same fields and drops the holder.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentAdapter.ViewHolder target;

  @UiThread
  public AttachmentAdapter$ViewHolder_ViewBinding(AttachmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the inflated layout or is not of the given class.
    target.iv_attachImg = Utils.findRequiredViewAsType(source, R.id.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
    target.iv_deleteAttachment = Utils.findRequiredViewAsType(source, R.id.iv_deleteAttachment, "field 'iv_deleteAttachment'", ImageView.class);
    target.tv_attachFileName = Utils.findRequiredViewAsType(source, R.id.tv_attachFileName, "field 'tv_attachFileName'", TextView.class);
    target.tv_attachFileSize = Utils.findRequiredViewAsType(source, R.id.tv_attachFileSize, "field 'tv_attachFileSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentAdapter.ViewHolder target = this.target;
    // unbind works only once: target is set to null just below, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_attachImg = null;
    target.iv_deleteAttachment = null;
    target.tv_attachFileName = null;
    target.tv_attachFileSize = null;
  }
}
