/*
 * Shows a payslip screen made of fixed text views. onCreate inflates activity_payslip, binds the
 * seventeen TextView fields through ButterKnife, sets the toolbar title from an intent extra and
 * then assigns fonts. No salary figures are set here, so the views keep whatever text the layout
 * gives them. The order in onCreate matters, because both helper methods use state that exists
 * only after the layout is set and the fields are bound.
 */
package com.belbevo.asiaschool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.utils.AppUtil;

/**
 * Payslip activity
 */
public class PayslipDetailActivity extends BaseActivity {

    /**
     * Every TextView field below is null until ButterKnife.bind runs in onCreate, and each is
     * looked up by the id named in its annotation.
     */
    @BindView(R.id.tv_gross_salary)
    TextView tv_gross_salary;

    @BindView(R.id.tvTotalSalary)
    TextView tvTotalSalary;

    @BindView(R.id.tvGrossPay)
    TextView tvGrossPay;

    @BindView(R.id.tvEarningAmount)
    TextView tvEarningAmount;

    @BindView(R.id.tvEarning)
    TextView tvEarning;

    @BindView(R.id.tvDeductionAmount)
    TextView tvDeductionAmount;

    @BindView(R.id.tvEarningDetails)
    TextView tvEarningDetails;

    @BindView(R.id.tvBasicPay)
    TextView tvBasicPay;

    @BindView(R.id.tvBasicPayAmount)
    TextView tvBasicPayAmount;

    @BindView(R.id.tvHRA)
    TextView tvHRA;

    @BindView(R.id.tvHRAAmount)
    TextView tvHRAAmount;

    @BindView(R.id.tvOtherAllowance)
    TextView tvOtherAllowance;

    @BindView(R.id.tvOtherAllowanceAmount)
    TextView tvOtherAllowanceAmount;

    @BindView(R.id.tvSPAAllowance)
    TextView tvSPAAllowance;

    @BindView(R.id.tvSPAAllowanceAmount)
    TextView tvSPAAllowanceAmount;

    @BindView(R.id.tvTotalEarning)
    TextView tvTotalEarning;

    @BindView(R.id.tvTotalEarningAmount)
    TextView tvTotalEarningAmount;

    /**
     * The extra's key is itself a string resource (R.string.screen), so callers must put the title
     * under that same resolved text.
     */
    private void showScreenTitle() {
        Intent intent = getIntent();

        // A missing extra gives an empty title, while an extra that exists but holds null is
        // passed on as null.
        setToolbarChildTitle(intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "");
    }


    /**
     * Fifteen labels and amounts get the Poppins regular face, which is loaded again for each
     * view.
     */
    private void applyTypefaces(){
        tv_gross_salary.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvTotalSalary.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvGrossPay.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvEarningAmount.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvEarning.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvDeductionAmount.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvEarningDetails.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvBasicPay.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvBasicPayAmount.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvHRA.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvHRAAmount.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvOtherAllowance.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvOtherAllowanceAmount.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvSPAAllowance.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvSPAAllowanceAmount.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        // Only the total earning row uses the app's own typeface, which sets it apart from the
        // rows above.
        tvTotalEarning.setTypeface(AppUtil.getAppTypeface(this));
        tvTotalEarningAmount.setTypeface(AppUtil.getAppTypeface(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before bind, because the bindings search the inflated layout.
        // bind must come before applyTypefaces, or every field is still null and the first
        // setTypeface call throws.
        setContentView(R.layout.activity_payslip);
        ButterKnife.bind(this);

        showScreenTitle();
        applyTypefaces();
    }
}
