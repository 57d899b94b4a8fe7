/*
 * Looks up the web view by its id in the source view, casts it and stores it in the payment
 * activity's webView field after the base binding has run; a missing id throws here.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MultiplePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MultiplePaymentActivity target;

  @UiThread
  public MultiplePaymentActivity_ViewBinding(MultiplePaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }
}
