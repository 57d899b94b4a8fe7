/*
 * Binds the date, message and container views of an SMS history row to its holder, and clears them
 * on unbind, which may run only once.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CommonMessageAdapter$SMSHistoryViewHolder_ViewBinding implements Unbinder {
  private CommonMessageAdapter.SMSHistoryViewHolder target;

  @UiThread
  public CommonMessageAdapter$SMSHistoryViewHolder_ViewBinding(CommonMessageAdapter.SMSHistoryViewHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // The message field is filled from the view with id tv_messageAlumni, so the field name and
    // the layout id differ.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_messageAlumni, "field 'tv_message'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonMessageAdapter.SMSHistoryViewHolder target = this.target;
    // A second unbind finds the holder already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_message = null;
    target.ll_main = null;
  }
}
