package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.belbevo.asiaschool.R;

public class PaymentDetailActivity extends BaseActivity {

    public static final String selectedInstallmentFeeCycleKey = "selectedInstallmentFeeCycle";
    public static final String selectedFineArrayKey = "selectedFineArray";
    public static final String advanceAmountKey = "advanceAmount";
    public static final String totalAmountKey = "totalAmount";
    public static final String paidAmountKey = "paidAmount";
    public static final String selectedFeeTemplateKey = "selectedFeeTemplate";
    public static final String selectedSchoolBankIdKey = "selectedSchoolBankId";
    public static final String nextClassIdKey = "nextClassId";
    public static final String nextSectionIdKey = "nextSectionId";
    public static final String academicYearIdKey = "academicYearId";
    public static final String parentInstructionsKey = "parentInstructions";
    public static final String fetchedStudentIdKey = "fetchedStudentId";
    public static final String fetchedStudentProfileIdKey = "fetchedStudentProfileId";
    public static final String studentOnlineFeeModeKey = "studentOnlineFeeMode";
    public static final String discountCouponCodeKey = "discountCouponCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);

        String amount = getIntent().hasExtra(paidAmountKey) ? getIntent().getStringExtra(paidAmountKey)
                : String.valueOf(getIntent().getFloatExtra(totalAmountKey, 0.0f));
        ((TextView) findViewById(R.id.tv_amount)).setText("Amount: " + amount);
        ((TextView) findViewById(R.id.tv_status)).setText("Payment not completed");
        setResult(RESULT_CANCELED);
    }
}
