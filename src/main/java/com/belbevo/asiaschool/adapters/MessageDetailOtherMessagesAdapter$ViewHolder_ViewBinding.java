/*
 * Binds the name, message and container views of a message row into the holder's fields by
 * resource id, and nulls them on unbind. Each lookup is required and typed, so a missing id or a
 * view of another class makes construction throw instead of leaving a field null.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MessageDetailOtherMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageDetailOtherMessagesAdapter.ViewHolder target;

  @UiThread
  public MessageDetailOtherMessagesAdapter$ViewHolder_ViewBinding(
      MessageDetailOtherMessagesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailOtherMessagesAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so unbind works once and any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMessage = null;
    target.ll_main = null;
  }
}
