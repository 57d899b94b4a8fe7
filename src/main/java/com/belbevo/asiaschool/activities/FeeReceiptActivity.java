/*
 * Shows a student's fee receipts in a list, filtered by an academic year chosen from a spinner,
 * and opens a receipt's print file in an external viewer on tap. The student, class and year ids
 * come either from an admin-supplied parcelable extra or from the locally stored user row.
 * fetchFeeReceipts sends those ids to the server, saves the returned rows into the local
 * FEE_RECEIPT table and then reads them back. Local reads started with DatabaseOperations.loadData
 * are handled in onDataLoaded, which dispatches on the table key. Depending on that key, it fills
 * the list, sets the ids, or builds the year spinner, and the spinner's selection starts a new
 * fetch.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.FeeReceiptAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.FeeReceiptModel;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeeReceiptActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {
    private static final String TAG = "FeeReceiptActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_receiptText)
    TextView tv_receiptText;
    @BindView(R.id.sp_academicYear)
    Spinner sp_academicYear;
    private AdminStudentDetailsData studentDetails;
    /**
     * The ids start as empty strings rather than null, so the length() checks in
     * refreshFeeReceipts can run before any id is known; requestType stays "" when no TYPE extra
     * is present.
     */
    private String studentProfileId = "", academicYearId = "", classId = "",requestType="";
    private String userType;
    /**
     * Created once in setupRecyclerView and shared with the adapter, so onDataLoaded must refill
     * this same list in place instead of assigning a new one.
     */
    private List<FeeReceiptModel.FeeReceiptData> feeReceipts;
    private FeeReceiptAdapter feeReceiptAdapter;
    private List<String> academicYearNames = new ArrayList<>();
    private List<Academic> academicYears = new ArrayList<Academic>();
    /**
     * Index into academicYears of the year the spinner should select; it keeps its previous value
     * (initially 0) when the search in onDataLoaded finds no match.
     */
    private int selectedYearIndex;
    /**
     * Set while the empty-result dialog is open so repeated empty loads don't stack dialogs; only
     * the positive button clears it.
     */
    boolean dialogShowing = false;

    private void showConfirmDialog(String msg) {
        dialogShowing = true;
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                dialogShowing = false;
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                // Dismissing here leaves dialogShowing true, so in this class no further
                // empty-result dialog is shown afterwards.
                dialog.dismiss();
            }
        }, msg, false, "Ok", "NO");
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            requestType = intent.getStringExtra("TYPE");
        }
        if (intent.hasExtra("DATA")) {
            studentDetails = intent.getParcelableExtra("DATA");
        }
    }
    /**
     * Admin mode takes all three ids from the extra and fetches at once; otherwise the stored user
     * row is loaded first, and its ids start the fetch from onDataLoaded. The academic-year load
     * runs in both cases to fill the spinner.
     */
    private void loadInitialData() {
        if (requestType!=null && requestType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            studentProfileId = studentDetails != null ? studentDetails.getStudentProfileId() : "";
            classId = studentDetails != null ? studentDetails.getClassId() : "";
            academicYearId = studentDetails != null ? studentDetails.getAcademicYearId() : "";
            fetchFeeReceipts();
        }else {
            fetchUser();
        }
        DatabaseOperations.loadData(this, R.string.getAcademicYear, "");
    }

    private void setListeners() {
        srl_swipeToRefresh.setOnRefreshListener(this::refreshFeeReceipts);
        sp_academicYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleYearSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

            // Picking a year replaces only academicYearId and refetches with the current student
            // and class ids; Android spinners also report their initial selection, so this runs
            // after the adapter is set in onDataLoaded too.
            private void handleYearSelection(int position) {
                academicYearId = String.valueOf(academicYears.get(position).getId());
                fetchFeeReceipts();
            }

        });
    }

    private void setupRecyclerView() {
        feeReceipts = new ArrayList<>();
        feeReceiptAdapter = new FeeReceiptAdapter(this, feeReceipts);
        recyclerView.setAdapter(feeReceiptAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupViews() {
        PreferenceService preferenceService = PreferenceService.getInstance();
        userType = preferenceService.getString("UserType");
        tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tv_receiptText.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
    }

    private void fetchUser() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    /**
     * The ids are sent as strings under lowercase keys, e.g. studentprofileid "42", academicyearid
     * "5", classid "7". When the connection is not fast, nothing is requested: the swipe indicator
     * stops and a no-internet toast appears. A failed call only stops both progress indicators and
     * shows no message.
     */
    private void fetchFeeReceipts() {
        Map<String, Object> q = new HashMap<>();
        if (isConnectionFast()) {
            OtherService.OtherServiceApi api = OtherService.createLoggingClient();
            q.put("studentprofileid", studentProfileId);
            q.put("academicyearid", academicYearId);
            q.put("classid", classId);
            Call<FeeReceiptModel> call = api.getFeeReceipts(q);
            showLoading(this);
            if (call != null) {
                call.enqueue(new Callback<FeeReceiptModel>() {
                    @Override
                    public void onFailure(@NonNull Call<FeeReceiptModel> call, @NonNull Throwable t) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(@NonNull Call<FeeReceiptModel> call, @NonNull Response<FeeReceiptModel> response) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);
                        FeeReceiptModel res = response.body();
                        if (res != null) {
                            // The list is only filled from the local table: the response rows are
                            // saved under FEE_RECEIPT and read back 300 ms later through
                            // getFeeReceiptData. A null body leaves the previous list untouched.
                            DatabaseOperations.saveList(res.getFeeDepositArray(), "", DatabaseUtils.FEE_RECEIPT);
                            new Handler().postDelayed(() -> loadReceiptData(), 300);
                        }
                    }

                    private void loadReceiptData() {
                        DatabaseOperations.loadData(FeeReceiptActivity.this, R.string.getFeeReceiptData, "");
                    }
                });
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            showNoInternetToast(getString(R.string.noInternet));
        }

    }

    /**
     * In admin mode this keeps the spinner's current year if one is set and falls back to the
     * extra's year. Other users refetch only when all three ids are known. Otherwise the user row
     * is reloaded and onDataLoaded starts the fetch, e.g. a refresh pulled before the user row
     * arrived.
     */
    private void refreshFeeReceipts() {
        if(requestType!=null && requestType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")){
             studentProfileId = studentDetails != null ? studentDetails.getStudentProfileId() : "";
             classId = studentDetails != null ? studentDetails.getClassId() : "";
             academicYearId = academicYearId != null && academicYearId.length() > 0 ? academicYearId : (studentDetails != null ? studentDetails.getAcademicYearId() : "");
        }else if (academicYearId.length() > 0 && studentProfileId.length() > 0 && classId.length() > 0) {

        }else {
            DatabaseOperations.loadData(this, R.string.getUser, "");
            return;
        }
        fetchFeeReceipts();
    }

    @Override
    public void onItemClick(Object i, Object obj) {
        // The first argument is the tapped position, boxed as an Integer, and indexes feeReceipts,
        // the same list the adapter shows.
        int data = (int) i;
        String fileUrl = feeReceipts.get(data).getReceiptPrintPath();
        if (isNetworkConnected() && isConnectionFast()) {
            Intent intent;
            String url;
            if (fileUrl != null && fileUrl.length() > 0) {
                // A leading slash is added before AppUtil.buildUrl, e.g. "receipts/12.pdf" becomes
                // "/receipts/12.pdf"; a null or empty path makes the tap do nothing. The URL goes
                // to whichever app handles ACTION_VIEW.
                fileUrl = !fileUrl.startsWith("/") ? "/" + fileUrl : fileUrl;
                url = AppUtil.buildUrl(fileUrl);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        } else {
            showCustomToast(getString(R.string.noInternet));
        }

    }

    @Override
    public void onItemLongClick(Object i, Object obj) {

    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (tableKey == FeeReceiptModel.FeeReceiptData.class) {
            // Collections.reverse reorders the caller's list in place before it is copied, so rows
            // returned as A, B, C appear as C, B, A.
            Collections.reverse(list);
            feeReceipts.clear();
            feeReceipts.addAll((Collection<? extends FeeReceiptModel.FeeReceiptData>) list);
            feeReceiptAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            tv_noData.setText(getString(R.string.no_fee_receipt_available));
            // An empty result hides the list and shows the no-data text. It also opens a confirm
            // dialog with the same message, unless one is already open.
            if (list != null && list.size() > 0) {
            } else {
                if (!dialogShowing) {
                    showConfirmDialog(getString(R.string.no_fee_receipt_available));
                }
            }
        } else if (tableKey == User.class) {
            // Only the first user row is used; its ids are stored as strings and a fetch starts,
            // while an empty result leaves the screen without receipts.
            if (list.size() > 0) {
                academicYearId = ((User) list.get(0)).getAcademicYearId();
                studentProfileId = String.valueOf(((User) list.get(0)).getStudentProfileId());
                classId = String.valueOf(((User) list.get(0)).getClassId());
                fetchFeeReceipts();
            }

        } else if (tableKey == Academic.class) {
            academicYears.clear();
            academicYearNames.clear();
            academicYears.addAll((Collection<? extends Academic>) list);


            // Admins and teachers fall back to the year flagged as staff default, other users to
            // the student default, but only when no year id is known yet. With an id, the year
            // having that id is chosen, e.g. ids 3, 5, 7 with academicYearId "5" give index 1. In
            // every loop a later match overwrites an earlier one. Integer.parseInt throws
            // NumberFormatException if the id is not numeric text.
            if (userType.equalsIgnoreCase("admin") || userType.equalsIgnoreCase("teacher")) {
                if (academicYearId != null && academicYearId.length() > 0) {
                    for (int i = 0; i < academicYears.size(); i++) {
                        academicYearNames.add(academicYears.get(i).getName());
                        if (academicYears.get(i).getId() == Integer.parseInt(academicYearId)) {
                            selectedYearIndex = i;
                        }
                    }
                } else {
                    for (int i = 0; i < academicYears.size(); i++) {
                        academicYearNames.add(academicYears.get(i).getName());
                        if (academicYears.get(i).isStaffDefault()) {
                            selectedYearIndex = i;
                        }
                    }
                }
            } else {
                if (academicYearId != null && academicYearId.length() > 0) {
                    for (int i = 0; i < academicYears.size(); i++) {
                        academicYearNames.add(academicYears.get(i).getName());
                        if (academicYears.get(i).getId() == Integer.parseInt(academicYearId)) {
                            selectedYearIndex = i;
                        }
                    }
                } else {
                    for (int i = 0; i < academicYears.size(); i++) {
                        academicYearNames.add(academicYears.get(i).getName());
                        if (academicYears.get(i).isStudentDefault()) {
                            selectedYearIndex = i;
                        }
                    }
                }
            }

            //setup spinner adapter
            ArrayAdapter academicYearsAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, academicYearNames);
            sp_academicYear.setAdapter(academicYearsAdapter);
            sp_academicYear.setSelection(selectedYearIndex == -1 ? 0 : selectedYearIndex);
        }
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_receipt);
        // Binding must precede every method that touches the views, and readIntentExtras must
        // precede loadInitialData, which branches on requestType.
        ButterKnife.bind(this);
        setToolbarChildTitle(getString(R.string.fee_receipt));
        readIntentExtras();
        loadInitialData();
        setupViews();
        setupRecyclerView();
        setListeners();
    }
}
