/*
 * Assigns the detail screen's recipient, date and message text views and its root layout to the
 * activity's fields, after the base binding. The message field is filled from the layout id
 * tv_messageAlumni. Any missing id or wrong type throws when binding.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SMSHistoryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SMSHistoryDetailActivity target;

  @UiThread
  public SMSHistoryDetailActivity_ViewBinding(SMSHistoryDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_messageAlumni, "field 'tv_message'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
  }
}
