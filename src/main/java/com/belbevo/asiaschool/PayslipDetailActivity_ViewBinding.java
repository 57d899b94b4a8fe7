/*
 * Fills the view fields of PayslipDetailActivity. The constructor lets the BaseActivity binding
 * handle the inherited fields, then finds each of the seventeen TextViews in the source view by
 * its resource id and stores it straight into the activity's package-visible field. It runs on the
 * UI thread, and every lookup is required, so a layout lacking any of these ids fails during
 * binding rather than later.
 */
package com.belbevo.asiaschool;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

/**
 * Extends the base activity's binding so that the fields declared in BaseActivity are bound by the
 * same call.
 */
public class PayslipDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayslipDetailActivity target;

  @UiThread
  public PayslipDetailActivity_ViewBinding(PayslipDetailActivity target, View source) {
    // The superclass constructor runs first, so inherited fields are set before the ones below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, and the
    // quoted field text serves only to name the field in that error message.
    target.tv_gross_salary = Utils.findRequiredViewAsType(source, R.id.tv_gross_salary, "field 'tv_gross_salary'", TextView.class);
    target.tvTotalSalary = Utils.findRequiredViewAsType(source, R.id.tvTotalSalary, "field 'tvTotalSalary'", TextView.class);
    target.tvGrossPay = Utils.findRequiredViewAsType(source, R.id.tvGrossPay, "field 'tvGrossPay'", TextView.class);
    target.tvEarningAmount = Utils.findRequiredViewAsType(source, R.id.tvEarningAmount, "field 'tvEarningAmount'", TextView.class);
    target.tvEarning = Utils.findRequiredViewAsType(source, R.id.tvEarning, "field 'tvEarning'", TextView.class);
    target.tvDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tvDeductionAmount, "field 'tvDeductionAmount'", TextView.class);
    target.tvEarningDetails = Utils.findRequiredViewAsType(source, R.id.tvEarningDetails, "field 'tvEarningDetails'", TextView.class);
    target.tvBasicPay = Utils.findRequiredViewAsType(source, R.id.tvBasicPay, "field 'tvBasicPay'", TextView.class);
    target.tvBasicPayAmount = Utils.findRequiredViewAsType(source, R.id.tvBasicPayAmount, "field 'tvBasicPayAmount'", TextView.class);
    target.tvHRA = Utils.findRequiredViewAsType(source, R.id.tvHRA, "field 'tvHRA'", TextView.class);
    target.tvHRAAmount = Utils.findRequiredViewAsType(source, R.id.tvHRAAmount, "field 'tvHRAAmount'", TextView.class);
    target.tvOtherAllowance = Utils.findRequiredViewAsType(source, R.id.tvOtherAllowance, "field 'tvOtherAllowance'", TextView.class);
    target.tvOtherAllowanceAmount = Utils.findRequiredViewAsType(source, R.id.tvOtherAllowanceAmount, "field 'tvOtherAllowanceAmount'", TextView.class);
    target.tvSPAAllowance = Utils.findRequiredViewAsType(source, R.id.tvSPAAllowance, "field 'tvSPAAllowance'", TextView.class);
    target.tvSPAAllowanceAmount = Utils.findRequiredViewAsType(source, R.id.tvSPAAllowanceAmount, "field 'tvSPAAllowanceAmount'", TextView.class);
    target.tvTotalEarning = Utils.findRequiredViewAsType(source, R.id.tvTotalEarning, "field 'tvTotalEarning'", TextView.class);
    target.tvTotalEarningAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalEarningAmount, "field 'tvTotalEarningAmount'", TextView.class);
  }
}
