/*
 * Connects the seven views of a fee receipt row to a FeeReceiptAdapter.ViewHolder and releases
 * them again. The constructor finds each id in the source view and assigns it to the matching
 * holder field. Utils.findRequiredViewAsType fails when an id is absent or the view has another
 * type. unbind nulls its target reference before clearing the fields, so any later unbind throws
 * IllegalStateException.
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

public class FeeReceiptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeeReceiptAdapter.ViewHolder target;

  @UiThread
  public FeeReceiptAdapter$ViewHolder_ViewBinding(FeeReceiptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each quoted description names the field in the error message when its lookup fails.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_paymentMode = Utils.findRequiredViewAsType(source, R.id.tv_paymentMode, "field 'tv_paymentMode'", TextView.class);
    target.tv_paymentModeTxt = Utils.findRequiredViewAsType(source, R.id.tv_paymentModeTxt, "field 'tv_paymentModeTxt'", TextView.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    target.tv_receiptTxt = Utils.findRequiredViewAsType(source, R.id.tv_receiptTxt, "field 'tv_receiptTxt'", TextView.class);
    target.tv_paymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_paymentAmount, "field 'tv_paymentAmount'", TextView.class);
    target.iv_downloadReceipt = Utils.findRequiredViewAsType(source, R.id.iv_downloadReceipt, "field 'iv_downloadReceipt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeReceiptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_paymentMode = null;
    target.tv_paymentModeTxt = null;
    target.tv_receipt = null;
    target.tv_receiptTxt = null;
    target.tv_paymentAmount = null;
    target.iv_downloadReceipt = null;
  }
}
