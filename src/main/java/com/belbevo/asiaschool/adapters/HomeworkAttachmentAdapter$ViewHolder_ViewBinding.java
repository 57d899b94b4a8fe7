/*
 * Connects the file-name text and the attachment view of HomeworkAttachmentAdapter.ViewHolder to
 * its row and nulls them on unbind. A second unbind throws.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class HomeworkAttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkAttachmentAdapter.ViewHolder target;

  @UiThread
  public HomeworkAttachmentAdapter$ViewHolder_ViewBinding(HomeworkAttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tv_fileName'", TextView.class);
    // This field is a plain View, so it is looked up without a cast, but it must still exist in
    // the row.
    target.viewAttach = Utils.findRequiredView(source, R.id.viewAttach, "field 'viewAttach'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAttachmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fileName = null;
    target.viewAttach = null;
  }
}
