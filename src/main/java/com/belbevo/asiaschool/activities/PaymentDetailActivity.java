/*
 * Builds a summary of the chosen fees from intent extras, then requests a payment order from the
 * server and shows its amount. There are two request shapes: when a paidAmount extra is present a
 * custom amount is sent, otherwise the installments, fines and related ids go in an
 * UpdatePaymentRequest. paymentOrder and paymentResponse are filled only from a response whose
 * status is Successfully, and only then is Pay made visible, so openGateway and onActivityResult
 * rely on that response having arrived. Returning from MultiplePaymentActivity hides Pay and sends
 * a failure update for the order, and the reply is shown as the status.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.PaymentInitializeResponse;
import com.belbevo.asiaschool.domains.PaymentSubData;
import com.belbevo.asiaschool.domains.StudentInfoForPaymentModel;
import com.belbevo.asiaschool.domains.UpdatePaymentRequest;
import com.belbevo.asiaschool.services.PaymentService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payment screen: the fees chosen on the fee screen and the sum the school server asks for them
 * (the order it opens, a coupon's waiver taken off); Pay opens the school's gateway on the order, and
 * when the gateway's page is left without a completed payment the result is reported to the server,
 * whose answer the screen shows.
 */
public class PaymentDetailActivity extends BaseActivity {

    /**
     * Extra keys shared with the screen that starts this one; the caller must put its values under
     * these exact names. Every value read here, apart from the two fee lists, is read as a String.
     */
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

    /**
     * Matched in onActivityResult to recognise the return from the gateway screen.
     */
    private static final int gatewayRequestCode = 1;

    private TextView tvAmount;
    private TextView tvStatus;
    private View btnPay;

    /**
     * Raw order JSON from the server, null until a successful initiate response; openGateway reads
     * paymentType and studentInfo from it.
     */
    private JsonObject paymentOrder;
    /**
     * The same order parsed into a model; it supplies the amount shown, and the amount and order
     * id in the failure update.
     */
    private PaymentInitializeResponse paymentResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        tvAmount = findViewById(R.id.tv_amount);
        tvStatus = findViewById(R.id.tv_status);
        btnPay = findViewById(R.id.btn_pay);
        // The listener is attached now, but the button is made visible only once an order exists.
        btnPay.setOnClickListener(view -> openGateway());

        Intent intent = getIntent();
        LinearLayout chosen = findViewById(R.id.ll_chosen);
        // getParcelableArrayListExtra returns null for a missing key; the loops below substitute
        // an empty list, while initiatePayment receives the lists as they are.
        List<PaymentSubData> installments = intent.getParcelableArrayListExtra(selectedInstallmentFeeCycleKey);
        List<PaymentSubData> fines = intent.getParcelableArrayListExtra(selectedFineArrayKey);
        for (PaymentSubData row : installments != null ? installments : new ArrayList<PaymentSubData>()) {
            // Each installment becomes one line, e.g. head Tuition, period Term 1 and amount 5000
            // give "Tuition (Term 1)", three spaces, then the symbol and 5000.
            addLine(chosen, row.getFeeHead().getFeeHeadName() + " (" + row.getFeeCycle().getPeriodName() + ")   " + rupees(row.getAmount()));
        }
        for (PaymentSubData row : fines != null ? fines : new ArrayList<PaymentSubData>()) {
            addLine(chosen, row.getFineName() + "   " + rupees(row.getFineAmount()));
        }
        // The presence of paidAmount marks a custom-amount payment, the same test initiatePayment
        // uses to pick its request.
        if (intent.hasExtra(paidAmountKey)) {
            addLine(chosen, getString(R.string.online_payment) + "   " + rupees(intent.getStringExtra(paidAmountKey)));
        }
        if (intent.hasExtra(discountCouponCodeKey)) {
            addLine(chosen, "Coupon: " + intent.getStringExtra(discountCouponCodeKey));
        }
        initiatePayment(intent, installments, fines);
    }

    private void addLine(LinearLayout chosen, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        chosen.addView(line);
    }

    /**
     * Prefixes the symbol string and a space; a null amount yields the text null after the symbol,
     * through string concatenation.
     */
    private String rupees(String amount) {
        return getString(R.string.rupees_symbol) + " " + amount;
    }

    /** Asks the school server to open the order: it computes the sum from the fees chosen. */
    private void initiatePayment(Intent intent, List<PaymentSubData> installments, List<PaymentSubData> fines) {
        Call<String> call;
        // Custom-amount path: a small JSON body with the student ids and the two amounts.
        if (intent.hasExtra(paidAmountKey)) {
            JsonObject feeData = new JsonObject();
            feeData.addProperty("studentId", intent.getStringExtra(fetchedStudentIdKey));
            feeData.addProperty("studentProfileId", intent.getStringExtra(fetchedStudentProfileIdKey));
            feeData.addProperty("paidAmount", intent.getStringExtra(paidAmountKey));
            feeData.addProperty("advanceAmount", intent.getStringExtra(advanceAmountKey));
            call = PaymentService.getPaymentApiFromAlternateHost().initiateCustomFeePayment(feeData.toString());
        } else {
            // Fee-list path: Gson serialises the request and leaves out fields that stay null,
            // such as the template fields when they are not set.
            UpdatePaymentRequest request = new UpdatePaymentRequest();
            request.setStudentId(intent.getStringExtra(fetchedStudentIdKey));
            request.setSelectedInstallments(installments);
            request.setFineArray(fines);
            request.setAdvanceAmount(intent.getStringExtra(advanceAmountKey));
            request.setNextClassId(intent.getStringExtra(nextClassIdKey));
            request.setNextSectionId(intent.getStringExtra(nextSectionIdKey));
            request.setCouponCode(intent.getStringExtra(discountCouponCodeKey));
            // Template fields are set only when the online fee mode extra is exactly "2"; any
            // other value, or none, leaves them out.
            if ("2".equals(intent.getStringExtra(studentOnlineFeeModeKey))) {
                request.setFeeTemplateId(intent.getStringExtra(selectedFeeTemplateKey));
                request.setFeeTemplateName(intent.getStringExtra(selectedSchoolBankIdKey));
            }
            call = PaymentService.getPaymentApiFromAlternateHost().initiateOnlineFeePayment(new Gson().toJson(request), "1", "1");
        }
        showLoading(this);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideLoading();
                // Retrofit leaves the body null for an unsuccessful HTTP status, which lands here
                // as the generic error.
                if (response.body() == null) {
                    tvStatus.setText(R.string.an_error_occurred);
                    return;
                }
                JsonObject order = JsonParser.parseString(response.body()).getAsJsonObject();
                // The status is compared ignoring case, so "successfully" also passes; any other
                // status text is shown as is and no order is kept.
                if (!"Successfully".equalsIgnoreCase(order.get("status").getAsString())) {
                    tvStatus.setText(order.get("status").getAsString());
                    return;
                }
                // This is the only place both order fields are set, which is why Pay becomes
                // visible only after this point.
                paymentOrder = order;
                paymentResponse = new Gson().fromJson(order, PaymentInitializeResponse.class);
                tvAmount.setText(rupees(paymentResponse.getAmount()));
                btnPay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideLoading();
                tvStatus.setText(R.string.an_error_occurred);
            }
        });
    }

    /** Opens the gateway the school's order names, on the student path of the payment page. */
    private void openGateway() {
        Intent gateway = new Intent(this, MultiplePaymentActivity.class);
        gateway.putExtra(MultiplePaymentActivity.paymentTypeKey, paymentOrder.get("paymentType").getAsString());
        // The order's studentInfo member is converted to its model, while paymentResponse is
        // passed whole.
        gateway.putExtra(MultiplePaymentActivity.studentInfoKey, new Gson().fromJson(paymentOrder.get("studentInfo"), StudentInfoForPaymentModel.class));
        gateway.putExtra(MultiplePaymentActivity.studentPaymentInfoKey, paymentResponse);
        startActivityForResult(gateway, gatewayRequestCode);
    }

    /** The gateway's page was left with no payment completed: the server records it and says where the order stands. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != gatewayRequestCode) {
            return;
        }
        // Pay is hidden before the update is sent, so the same order cannot be submitted again
        // from this screen.
        btnPay.setVisibility(View.GONE);
        // Sends the order's amount and id with the status failure; the reply is not checked for
        // success, only shown.
        PaymentService.getPaymentApiFromAlternateHost().updateOnlineFeePayment(paymentResponse.getAmount(), "failure",
                paymentResponse.getOrderId(), null, "android", "1", null, null).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The server's reply text is shown verbatim; a null body shows the generic error
                // instead.
                tvStatus.setText(response.body() != null ? response.body() : getString(R.string.an_error_occurred));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                tvStatus.setText(R.string.an_error_occurred);
            }
        });
    }
}
