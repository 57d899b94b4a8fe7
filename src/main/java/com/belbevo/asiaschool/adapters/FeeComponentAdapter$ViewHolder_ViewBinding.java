/*
 * Binds the four views of a fee component row into a FeeComponentAdapter.ViewHolder and later
 * releases them. The constructor looks up each id in the source view and stores the result in the
 * matching holder field. unbind drops its own reference to the holder before nulling those fields.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class FeeComponentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeeComponentAdapter.ViewHolder target;

  @UiThread
  public FeeComponentAdapter$ViewHolder_ViewBinding(FeeComponentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFeeType = Utils.findRequiredViewAsType(source, R.id.tvFeeType, "field 'tvFeeType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.cl_fee_details = Utils.findRequiredViewAsType(source, R.id.cl_fee_details, "field 'cl_fee_details'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeComponentAdapter.ViewHolder target = this.target;
    // A second call finds target already null from the first call and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeType = null;
    target.tvAmount = null;
    target.iv_image = null;
    target.cl_fee_details = null;
  }
}
