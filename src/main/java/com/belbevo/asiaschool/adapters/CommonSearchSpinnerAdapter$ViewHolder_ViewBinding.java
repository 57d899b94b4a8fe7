/*
 * Connects a CommonSearchSpinnerAdapter row holder to its layout: the constructor finds the text
 * and checkbox views in the row and assigns them to the holder's fields, and unbind drops those
 * references.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CommonSearchSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonSearchSpinnerAdapter.ViewHolder target;

  @UiThread
  public CommonSearchSpinnerAdapter$ViewHolder_ViewBinding(CommonSearchSpinnerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchSpinnerAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.checkBox = null;
  }
}
