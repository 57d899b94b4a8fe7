/*
 * Connects SendSmsActivity's ButterKnife fields to views in the inflated layout and routes
 * send-button clicks to sendSms through a DebouncingOnClickListener, which drops repeat clicks
 * that arrive in quick succession. unbind clears those references and the listener.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SendSmsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SendSmsActivity target;

  private View btnSendView;

  @UiThread
  public SendSmsActivity_ViewBinding(SendSmsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    View view;
    // The button view is kept in btnSendView so unbind can still remove the listener after the
    // activity field has been nulled.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'sendSms'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSmsActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_message = null;
    target.btn_send = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;

    super.unbind();
  }
}
