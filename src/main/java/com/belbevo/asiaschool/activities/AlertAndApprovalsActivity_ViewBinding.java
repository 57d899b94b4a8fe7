/*
 * Wires two TextViews of an AlertAndApprovalsActivity, the approval count and the no-data label,
 * after the base binding has run. ButterKnife's required lookup throws if either id is missing
 * from the source view or is not a TextView.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AlertAndApprovalsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlertAndApprovalsActivity target;

  @UiThread
  public AlertAndApprovalsActivity_ViewBinding(AlertAndApprovalsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_approvalCount = Utils.findRequiredViewAsType(source, R.id.tv_approvalCount, "field 'tv_approvalCount'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }
}
