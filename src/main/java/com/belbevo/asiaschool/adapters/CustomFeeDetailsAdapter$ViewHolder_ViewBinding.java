/*
 * Finds the five text views of a fee row in a root view, assigns them to the fields of a
 * CustomFeeDetailsAdapter.ViewHolder, and releases them on unbind. All lookups happen in the
 * constructor and throw if an id is absent or has the wrong type. unbind throws
 * IllegalStateException when the target was already cleared.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CustomFeeDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomFeeDetailsAdapter.ViewHolder target;

  @UiThread
  public CustomFeeDetailsAdapter$ViewHolder_ViewBinding(CustomFeeDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFeeType = Utils.findRequiredViewAsType(source, R.id.tvFeeType, "field 'tvFeeType'", TextView.class);
    target.tv_totalFee = Utils.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tv_totalFee'", TextView.class);
    target.tv_totalPaidFee = Utils.findRequiredViewAsType(source, R.id.tv_totalPaidFee, "field 'tv_totalPaidFee'", TextView.class);
    target.tv_dueFee = Utils.findRequiredViewAsType(source, R.id.tv_dueFee, "field 'tv_dueFee'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomFeeDetailsAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail at once instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeType = null;
    target.tv_totalFee = null;
    target.tv_totalPaidFee = null;
    target.tv_dueFee = null;
    target.tvDate = null;
  }
}
