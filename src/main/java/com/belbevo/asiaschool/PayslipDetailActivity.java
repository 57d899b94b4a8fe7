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

    private void clearUserManagementList() {
        Intent intent = getIntent();

        setToolbarChildTitle(intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "");
    }


    private void applyTypefaces(){
        tv_gross_salary.setTypeface(AppUtil.getLabelTypeface(this));
        tvTotalSalary.setTypeface(AppUtil.getValueTypeface(this));
        tvGrossPay.setTypeface(AppUtil.getLabelTypeface(this));
        tvEarningAmount.setTypeface(AppUtil.getValueTypeface(this));
        tvEarning.setTypeface(AppUtil.getLabelTypeface(this));
        tvDeductionAmount.setTypeface(AppUtil.getValueTypeface(this));
        tvEarningDetails.setTypeface(AppUtil.getValueTypeface(this));
        tvBasicPay.setTypeface(AppUtil.getLabelTypeface(this));
        tvBasicPayAmount.setTypeface(AppUtil.getValueTypeface(this));
        tvHRA.setTypeface(AppUtil.getLabelTypeface(this));
        tvHRAAmount.setTypeface(AppUtil.getValueTypeface(this));
        tvOtherAllowance.setTypeface(AppUtil.getLabelTypeface(this));
        tvOtherAllowanceAmount.setTypeface(AppUtil.getValueTypeface(this));
        tvSPAAllowance.setTypeface(AppUtil.getLabelTypeface(this));
        tvSPAAllowanceAmount.setTypeface(AppUtil.getValueTypeface(this));
        tvTotalEarning.setTypeface(AppUtil.getTotalTypeface(this));
        tvTotalEarningAmount.setTypeface(AppUtil.getTotalTypeface(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payslip);
        ButterKnife.bind(this);

        clearUserManagementList();
        applyTypefaces();
    }
}
