/*
 * Binds the four view fields of a MultiAttachmentAdapter.ViewHolder to views found by ID under a
 * source view, and nulls them again on unbind. Unbind succeeds only once after construction.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MultiAttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiAttachmentAdapter.ViewHolder target;

  @UiThread
  public MultiAttachmentAdapter$ViewHolder_ViewBinding(MultiAttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tv_fileName'", TextView.class);
    // viewAttach and attachIconView are plain View fields, so no type check is made and only their
    // presence is required.
    target.viewAttach = Utils.findRequiredView(source, R.id.viewAttach, "field 'viewAttach'");
    target.attachIconView = Utils.findRequiredView(source, R.id.attachIconView, "field 'attachIconView'");
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MultiAttachmentAdapter.ViewHolder target = this.target;
    // Reached on a repeated unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fileName = null;
    target.viewAttach = null;
    target.attachIconView = null;
    target.ll_main = null;
  }
}
