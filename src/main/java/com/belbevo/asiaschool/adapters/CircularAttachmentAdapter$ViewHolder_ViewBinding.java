/*
 * Attaches the three views that a CircularAttachmentAdapter.ViewHolder needs to its fields, and
 * detaches them later. The constructor looks up each id in the inflated item view, and
 * Utils.findRequiredView fails when an id is absent. unbind nulls the fields.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CircularAttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircularAttachmentAdapter.ViewHolder target;

  @UiThread
  public CircularAttachmentAdapter$ViewHolder_ViewBinding(CircularAttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tv_fileName'", TextView.class);
    target.viewAttach = Utils.findRequiredView(source, R.id.viewAttach, "field 'viewAttach'");
    target.ll_main = Utils.findRequiredView(source, R.id.ll_main, "field 'll_main'");
  }

  @CallSuper
  @Override
  public void unbind() {
    CircularAttachmentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fileName = null;
    target.viewAttach = null;
    target.ll_main = null;
  }
}
