/*
 * Connects a JaipuriaAdapter row holder to its school image and school name views by id. unbind
 * clears both fields, and calling it twice throws.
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

public class JaipuriaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JaipuriaAdapter.ViewHolder target;

  @UiThread
  public JaipuriaAdapter$ViewHolder_ViewBinding(JaipuriaAdapter.ViewHolder target, View source) {
    // The holder is remembered so unbind can later clear these same two fields.
    this.target = target;

    target.iv_school = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'iv_school'", ImageView.class);
    target.tv_schoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tv_schoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JaipuriaAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a second unbind throw rather than do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_school = null;
    target.tv_schoolName = null;
  }
}
