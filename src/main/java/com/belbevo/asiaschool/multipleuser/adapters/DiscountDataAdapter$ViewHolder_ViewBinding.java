/*
 * Binds the fields of DiscountDataAdapter.ViewHolder to views found in a row by resource id,
 * passing each field's name with its id. view_underline stays a plain View, so it is fetched with
 * findRequiredView instead of a typed lookup. unbind only drops the reference to the holder, and
 * the holder's fields keep their views.
 */
package com.belbevo.asiaschool.multipleuser.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DiscountDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountDataAdapter.ViewHolder target;

  @UiThread
  public DiscountDataAdapter$ViewHolder_ViewBinding(DiscountDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_discount_selection = Utils.findRequiredViewAsType(source, R.id.rl_discount_selection, "field 'rl_discount_selection'", RelativeLayout.class);
    target.tv_discountCouponName = Utils.findRequiredViewAsType(source, R.id.tv_discountCouponName, "field 'tv_discountCouponName'", TextView.class);
    target.tv_discountCouponApply = Utils.findRequiredViewAsType(source, R.id.tv_discountCouponApply, "field 'tv_discountCouponApply'", TextView.class);
    target.tv_discountDescr = Utils.findRequiredViewAsType(source, R.id.tv_discountDescr, "field 'tv_discountDescr'", TextView.class);
    target.view_underline = Utils.findRequiredView(source, R.id.view_underline, "field 'view_underline'");
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
