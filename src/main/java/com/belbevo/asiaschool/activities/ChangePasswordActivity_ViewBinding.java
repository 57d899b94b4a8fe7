/*
 * Connects ChangePasswordActivity's annotated fields to views found by id in the given source
 * view, after the base class binding has run. Each required lookup throws an exception naming the
 * field when the id is missing or the view has the wrong type. The change-password button's view
 * is kept in btnChangePasswordView, and taps on it reach onSendClick through a debouncing
 * listener. That listener ignores further taps until the main thread re-enables clicks after the
 * first one.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View btnChangePasswordView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_current_password = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'et_current_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btn_change_password' and method 'onSendClick'");
    target.btn_change_password = Utils.castView(view, R.id.btn_change_password, "field 'btn_change_password'", Button.class);
    btnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.tv_policyViolation = Utils.findRequiredViewAsType(source, R.id.tv_policyViolation, "field 'tv_policyViolation'", TextView.class);
  }
}
