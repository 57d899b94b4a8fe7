/*
 * Shows a student's fee summary as three cards (total, paid, outstanding) and opens the fee
 * details, receipts and online payment screens. On create it reads the intent extras and builds
 * the card list. For the admin screen type it then fetches fees from the server straight away;
 * otherwise it first loads the cached fees from the local database. Each local load recomputes the
 * cards in onDataLoaded and then calls fetchFeesIfNeeded. A successful fetch saves the response
 * locally and reloads it, and the loadPending flag stops that second load from fetching again.
 * Button visibility comes from stored preferences.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.FeeComponentAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.CommonModel;
import com.belbevo.asiaschool.domains.tables.FeeInfoDomain;
import com.belbevo.asiaschool.services.FeeService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentFeeActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.rvFeeComponent)
    RecyclerView rvFeeComponent;

    @BindView(R.id.tv_note)
    TextView tv_note;

    @BindView(R.id.btnPayNow)
    Button btnPayNow;

    @BindView(R.id.btnFeeDetails)
    Button btnFeeDetails;

    @BindView(R.id.btnFeeReceipts)
    Button btnFeeReceipts;

    @BindView(R.id.tv_feeDetails)
    TextView tv_feeDetails;

    private FeeComponentAdapter feeAdapter;

    /**
     * True until a fetch succeeds; onDataLoaded fetches from the server only while it is set, so
     * the reload that follows a saved response does not start another fetch. A failed fetch sets
     * it back to true, so the next local load retries.
     */
    private boolean loadPending = true;

    /**
     * Running sums that onDataLoaded resets to zero and rebuilds each time, adding the float
     * amounts of the cached fee record as doubles.
     */
    double totalFees = 0, pendingFees = 0, paidFees = 0, overdueFees = 0,
            fineReceived = 0, fineTotal = 0;

    /**
     * Two fixed decimals and no grouping: 1234.5 becomes "1234.50" and 0 becomes "0.00".
     */
    DecimalFormat amountFormat = new DecimalFormat("#0.00");

    private Handler handler;
    private String notificationMessage = "", screenType = "";

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<CommonModel> feeItems = new ArrayList<>();

    /* Stores the fetched fee info locally and reloads it from the database shortly after. */
    private void showFeeInfo(Response<FeeInfoDomain> response) {
        if (response != null) {

            FeeInfoDomain fees = response.body();
            if (fees == null) {
                return;
            }
            // The details button is hidden only when the flag is present and true; a null flag
            // leaves it shown.
            if (fees.getComponentWiseDetailHide() != null && (fees.getComponentWiseDetailHide())) {

                btnFeeDetails.setVisibility(View.GONE);
            } else {
                btnFeeDetails.setVisibility(View.VISIBLE);
            }
            String Status = fees.getHideFeeDetails();

            // The preference is written only for a non-empty value, so an earlier stored value
            // survives responses that omit it; StudentFeeDetailsActivity reads it to hide its
            // component list.
            if (!TextUtils.isEmpty(fees.getHideFeeDetails())) {
                PreferenceService.getInstance().putString(
                        "HIDE_FEEDETAILS", Status);
            }
            DatabaseOperations.saveObject(fees, "");

            // The reload runs 200 ms after saveObject, on the main thread, so the cards are
            // recomputed from the stored record; a null body returns earlier and leaves the screen
            // unchanged.
            final Handler handler = new Handler();
            handler.postDelayed(() -> {

                StudentFeeActivity.this.reloadFees();
            }, 200);
        }
    }
    /**
     * Returns null when the text does not parse as dd-MM-yyyy, after printing the stack trace.
     */
    public Date parseDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date d = null;
        try {
            d = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }
    /**
     * Callers pass a student id here, either from preferences or from the intent data. Without a
     * connection it only shows a toast and leaves loadPending unchanged. Both callbacks hide the
     * loading message before doing anything else.
     */
    private void fetchFees(String schoolCode) {
        if (isNetworkConnected()) {
            showLoadingMessage(this, "Getting data");
            FeeService.FeesApi service = FeeService.createFeesApi();
            service.getStudentFeeData(schoolCode)
                    .enqueue(new Callback<FeeInfoDomain>() {
                        @Override
                        public void onFailure(@NonNull Call<FeeInfoDomain> call, @NonNull Throwable t) {

                            StudentFeeActivity.this.hideLoading();
                            loadPending = true;
                            StudentFeeActivity.this.handleError(t, StudentFeeActivity.this);
                        }

                        @Override
                        public void onResponse(@NonNull Call<FeeInfoDomain> call, @NonNull Response<FeeInfoDomain> response) {

                            StudentFeeActivity.this.hideLoading();
                            // Cleared before showFeeInfo, so the reload it schedules does not
                            // fetch again.
                            loadPending = false;
                            StudentFeeActivity.this.showFeeInfo(response);
                        }
                    });
        } else {

            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Wired to the fee details button in StudentFeeActivity_ViewBinding; the annotation carries no
     * id here.
     */
    @OnClick
    public void callFeesDetails() {

        Intent intent = new Intent(StudentFeeActivity.this, StudentFeeDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * The layout manager uses reverseLayout, so item 0 is drawn at the bottom; onDataLoaded
     * reverses the list to match.
     */
    private void setupFeeComponentList() {

        feeAdapter = new FeeComponentAdapter(this,

                feeItems);
        rvFeeComponent.setAdapter(feeAdapter);
        rvFeeComponent.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, true));

    }

    /**
     * Results arrive asynchronously in onDataLoaded, keyed by table class.
     */
    private void  reloadFees() {
        DatabaseOperations.loadData(this, R.string.getFeesData, "");
    }

    /**
     * Rebuilds the three cards from the first cached fee record. Example: payable 10000, fines
     * 200, paid 6000 and fine paid 100 give total 10200.00, paid 6000.00 and outstanding 10200 -
     * 6000 - 100 = 4100.00. An empty list still yields three cards of 0.00. The fetch check at the
     * end runs for every table key.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {

        totalFees = 0d;
        pendingFees = 0d;
        paidFees = 0d;
        overdueFees = 0d;
        fineReceived = 0d;
        fineTotal = 0d;

        if (tableKey == FeeInfoDomain.class) {
            LogUtils.logError(StudentFeeActivity.class.getSimpleName(),
                    "))))FeesData List: " + data.size());
            final ArrayList<FeeInfoDomain> list = (ArrayList<FeeInfoDomain>) data;

            if (list.size() > 0) {
                String getCustomDate = list.get(0).getDate();
                if(list.get(0).getFeeInstallmentArray()!=null && list.get(0).getFeeInstallmentArray().size()>0){
                    for (int i = 0; i < list.get(0).getFeeInstallmentArray().size(); i++) {
                        Date CurrentDate = this.parseDate(getCustomDate);
                        Date DueDate = this.parseDate(list.get(0).getFeeInstallmentArray().get(i).getInstallmentIntimateDate());
                        float amount = list.get(0).getFeeInstallmentArray().get(i).getPayableAmount();
                        // Non-zero payable amounts go to pendingFees when the record's date is on
                        // or after the installment's date, and to overdueFees otherwise.
                        if (CurrentDate.compareTo(DueDate) >= 0) {
                            if (amount != 0)
                                pendingFees += amount;
                        } else {
                            if (amount != 0)
                                overdueFees += amount;
                        }
                    }
                }
                // Sums every fee row: payable amounts into totalFees, paid amounts into paidFees.
                if (list.get(0).getFeeData() != null && list.get(0).getFeeData().size() > 0) {
                    for (int i = 0; i < list.get(0).getFeeData().size(); i++) {
                        float amount = list.get(0).getFeeData().get(i).getTotalPayableAmount();
                        float amount1 = list.get(0).getFeeData().get(i).getTotalPaidAmount();

                        if (amount != 0)
                            totalFees += amount;

                        if (amount1 != 0)
                            paidFees += amount1;
                    }
                }

                // Fines count toward the total and outstanding cards but not the paid card.
                if (list.get(0).getFineArray() != null && list.get(0).getFineArray().size() > 0) {

                    for (int i = 0; i < list.get(0).getFineArray().size(); i++) {
                        float amount = list.get(0).getFineArray().get(i).getFinePayable();
                        float amount1 = list.get(0).getFineArray().get(i).getFinePaid();

                        if (amount != 0)
                            fineTotal += amount;

                        if (amount1 != 0)
                            fineReceived += amount1;
                    }
                }

            }

            feeItems.clear();


            feeItems.add(new CommonModel(getString(R.string.totalfee),
                    amountFormat.format(totalFees + fineTotal),
                    R.drawable.img_total_fee,R.drawable.rounded_edge_total_fee,"#0169a5"));

            feeItems.add(new CommonModel(getString(R.string.paidfees),
                    amountFormat.format(paidFees), R.drawable.img_total_due,R.drawable.rounded_edge_total_due
            , "#67a618"));

            // Outstanding subtracts both fee and fine payments from the fine-inclusive total.
            feeItems.add(new CommonModel(getString(R.string.outstandingfee),
                    amountFormat.format(((totalFees + fineTotal) - paidFees - fineReceived)), R.drawable.img_due_fee,R.drawable.rounded_edge_paid_fee
            , "#e36f00"));


            // Reversed to outstanding, paid, total. With the reversed layout this draws total at
            // the top and outstanding at the bottom, and scrolling to the last index brings the
            // top card into view.
            Collections.reverse(feeItems);
            rvFeeComponent.scrollToPosition(feeItems.size() - 1);

            feeAdapter.notifyDataSetChanged();

            // Recomputed from the cached record, so it replaces whatever showFeeInfo set; an empty
            // list shows the button.
            btnFeeDetails.setVisibility(list.size() > 0
                    && Boolean.TRUE.equals(list.get(0).getComponentWiseDetailHide())
                    ? View.GONE : View.VISIBLE);
        } else {
            // Any other table key hides the button.
            btnFeeDetails.setVisibility(View.GONE);
        }

        fetchFeesIfNeeded();
    }

    private void fetchFeesIfNeeded() {
        if (loadPending) {
            // The id is read as an int from preferences and passed on in its string form.
            fetchFees(String.valueOf(PreferenceService.getInstance().getInt(
                   "StudentId")));
        }
    }

    private AdminStudentDetailsData studentData;

    /**
     * Every extra is optional. Missing ones keep the defaults (empty strings, null studentData),
     * and the toolbar title falls back to an empty string.
     */
    private void readIntentExtras() {
        final Intent intent = getIntent();

        if (intent.hasExtra("TYPE")) {
            screenType = intent.getStringExtra("TYPE");
        }
        if (intent.hasExtra("NOTIFICATION_MESSAGE")) {
            notificationMessage = intent.getStringExtra("NOTIFICATION_MESSAGE");
        }
        if(intent.hasExtra("DATA")) {
            studentData = intent.getParcelableExtra("DATA");
        } String stringChildTitle = intent.hasExtra(getString(R.string.screen)) ?
                intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(stringChildTitle);
    }

    /**
     * Views must be bound and the extras read before handleScreenType, which depends on
     * screenType, notificationMessage and studentData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_student_fee_new);

        ButterKnife.bind(this);

        readIntentExtras();

        setupFeeComponentList();

        handleScreenType();

        updateButtonVisibility();
    }

    /**
     * Marks the admin screen type only when this screen was opened with it; DATA is passed even
     * when it is null.
     */
    @OnClick
    public void payFeeReceipt(){
        Intent intent = new Intent(StudentFeeActivity.this, FeeReceiptActivity.class);
        if (screenType != null && screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")){
            intent.putExtra("TYPE","ADMIN_STUDENT_DETAILS");
        }
        intent.putExtra("DATA",studentData);
        startActivity(intent);
    }

    /**
     * A non-empty stored payment link is opened with ACTION_VIEW by whichever app handles that
     * URI; otherwise the in-app payment screen opens.
     */
    @OnClick
    public void payFeeOnline() {

        String typeLink = PreferenceService.getInstance().getString("Direct_online_payment_link");
        if(typeLink != null && !typeLink.isEmpty() ) {
            Uri uri = Uri.parse(typeLink);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }else {
            Intent intent = new Intent(StudentFeeActivity.this, OnlineFeePaymentActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Besides setting fonts, this starts the first local load, which reaches onDataLoaded and then
     * a network fetch while loadPending is true.
     */
    private void applyTypefaces() {

        handler = new Handler();

        DatabaseOperations.loadData(this, R.string.getFeesData, "");

        Typeface regularTypeface = AppUtil.loadPoppinsRegularTypeface(this);
        Typeface mediumTypeface = AppUtil.loadPoppinsMediumTypeface(this);

        tv_feeDetails.setTypeface(mediumTypeface);

        btnPayNow.setTypeface(regularTypeface);
        btnFeeDetails.setTypeface(regularTypeface);
        btnFeeReceipts.setTypeface(regularTypeface);
    }

    /**
     * The admin type fetches directly for the intent's student, or an empty id when no DATA was
     * passed, and skips the local load and the fonts. Other types load local data. The cheque
     * bounce type with a non-empty message first shows that message in a dialog whose two buttons
     * both just dismiss it.
     */
    private void handleScreenType() {

        if (screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {

            fetchFees(String.valueOf(studentData != null ? studentData.getStudentId() : ""));
        } else {

            if (screenType.equalsIgnoreCase("Cheque Bounce") && notificationMessage.length() > 0) {

                AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialogInterface) {

                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialogInterface) {

                        dialogInterface.dismiss();
                    }
                }, notificationMessage, false);
            }

            applyTypefaces();
        }
    }
    /**
     * Pay Now shows for student or parent roles whose showOnlinePaymentOption preference is
     * "true". Because the name check runs last, it also always shows when the stored name contains
     * "online" in any case. The note shows only for one hard-coded school code.
     */
    private void updateButtonVisibility() {
        String role = PreferenceService.getInstance().getString("UserType");
        String showOnlinePayment = PreferenceService.getInstance().getString("showOnlinePaymentOption");
        String school_Code = PreferenceService.getInstance().getString("EnteredSchoolCode");
        if (school_Code != null && school_Code.equalsIgnoreCase("dpshaldwani")){
            tv_note.setVisibility(View.VISIBLE);
        }else {
            tv_note.setVisibility(View.GONE);
        }
        if(role != null && (role.equalsIgnoreCase("student")||role.equalsIgnoreCase("parent")) && (showOnlinePayment != null && showOnlinePayment.equalsIgnoreCase("true")) ) {
            btnPayNow.setVisibility(View.VISIBLE);

        }else {
            btnPayNow.setVisibility(View.GONE);
        }
        String schoolName = PreferenceService.getInstance().getString("Name");
        if (schoolName != null && schoolName.toLowerCase().contains("online")){
            btnPayNow.setVisibility(View.VISIBLE);
        }
    }
}
