/*
 * Extends the base activity binding, so its views are bound first. It then looks up the four count
 * text views by id and stores them in EndTripActivity's fields. A missing id or a view of another
 * type throws, with the field named in the message.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class EndTripActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EndTripActivity target;

  @UiThread
  public EndTripActivity_ViewBinding(EndTripActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tvPresent, "field 'tvPresent'", TextView.class);
    target.tvAbsent = Utils.findRequiredViewAsType(source, R.id.tvAbsent, "field 'tvAbsent'", TextView.class);
    target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tvOthers, "field 'tvOthers'", TextView.class);
  }
}
