/*
 * Attaches the row layout, icon and file-name views of a CircularAttachmentNewAdapter.ViewHolder
 * to its fields, and detaches them later. Each lookup is by id in the inflated item view and must
 * find a view of the named type; otherwise Utils reports the field in its error.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CircularAttachmentNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircularAttachmentNewAdapter.ViewHolder target;

  @UiThread
  public CircularAttachmentNewAdapter$ViewHolder_ViewBinding(CircularAttachmentNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.attachIconView = Utils.findRequiredViewAsType(source, R.id.attachIconView, "field 'attachIconView'", ImageView.class);
    target.tv_fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tv_fileName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CircularAttachmentNewAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.attachIconView = null;
    target.tv_fileName = null;
  }
}
