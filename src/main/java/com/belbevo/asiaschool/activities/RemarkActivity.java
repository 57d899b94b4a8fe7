/*
 * Shows a student's daily remarks with counts of positive and negative ones, and opens a filtered
 * list of either kind on tap. For student and parent users it first shows remarks cached in the
 * local database. It then requests them from the remark service by the stored profile id, saves a
 * non-empty result to the database and reloads from there. For the ADMIN_STUDENT_DETAILS type it
 * requests remarks for the student passed in the intent and shows them straight away. Each path
 * ends in onDataLoaded, which refills the shared list behind the adapter and recounts both totals.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.RemarkAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.Remark;
import com.belbevo.asiaschool.services.RemarkService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarkActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.cl_total_remark)
    ConstraintLayout cl_total_remark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_negetiveNo)
    TextView tv_negetiveNo;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_positiveNo)
    TextView tv_positiveNo;
    @BindView(R.id.tv_remarkTxt)
    TextView tv_remarkTxt;
    @BindView(R.id.tv_totalRemark)
    TextView tv_totalRemark;
    /**
     * Recomputed from scratch on every onDataLoaded call.
     */
    int negativeCount = 0;
    int positiveCount = 0;
    public String title = "";
    private String type = "";
    private String userType = "";
    private AdminStudentDetailsData  studentDetails;
    private RemarkAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<Remark.RemarkData> remarks;

    @OnClick
    void onNegativeClick() {
        Intent intent = new Intent(this, RemarkStatusActivity.class);
        intent.putExtra(getString(R.string.screen), getString(R.string.negative));
        // The filtered list is serialized with Gson and passed as a string extra under the
        // negative key.
        intent.putExtra(getString(R.string.rem_negative), new Gson().toJson(filterRemarks(false)));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    void onPositiveClick() {
        Intent intent = new Intent(this, RemarkStatusActivity.class);
        intent.putExtra(getString(R.string.screen), getString(R.string.positive));
        intent.putExtra(getString(R.string.rem_positive), new Gson().toJson(filterRemarks(true)));
        startActivity(intent);
    }

    /**
     * Matches the remark type case-insensitively against the localized positive or negative
     * string; remarks with a null or empty type are never included.
     */
    private ArrayList<Remark.RemarkData> filterRemarks(boolean isPositive) {
        ArrayList<Remark.RemarkData> arrayList = new ArrayList<>();
        for (Remark.RemarkData remarkData : this.remarks) {
            if (!TextUtils.isEmpty(remarkData.getRemarkType())) {
                if (isPositive ? remarkData.getRemarkType().equalsIgnoreCase(getString(R.string.positive)) : remarkData.getRemarkType().equalsIgnoreCase(getString(R.string.negative))) {
                    arrayList.add(remarkData);
                }
            }
        }
        return arrayList;
    }

    private void fetchRemarks(Map<String, Object> queryMap) {
        showLoading(this);
        RemarkService.createLoggingClient().getStudentRemarks(queryMap).enqueue(new Callback<Remark>() {
            @Override
            public void onFailure(@NonNull Call<Remark> call, @NonNull Throwable t) {
                // The loading indicator is hidden on both failure and success before the result is
                // handled.
                hideLoading();
                handleError(t, RemarkActivity.this);
            }

            @Override
            public void onResponse(Call<Remark> call, Response<Remark> response) {
                hideLoading();
                handleRemarkResponse(response);
            }
        });
    }

    private void handleRemarkResponse(Response<Remark> response) {
        Remark remark = response.body();
        // A null body, which Retrofit gives for an unsuccessful HTTP response, is ignored without
        // any message.
        if (remark != null) {
            if (this.userType.equalsIgnoreCase("student") || this.userType.equalsIgnoreCase("parent")) {
                List<Remark.RemarkData> response1 = remark.getStudentDailyRemarks();
                if (response1.size() > 0) {
                    // The list is tagged and saved under the REMARK table; the return below skips
                    // the no-data toast.
                    DatabaseOperations.saveList(DatabaseOperations.applyStringToList(response1, "REMARK"), "REMARK", DatabaseUtils.REMARK);
                    // Reload from the local database after the remarks have been stored
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseOperations.loadData(RemarkActivity.this, R.string.getRemarkData, "");
                        }
                    }, 300);
                    return;
                }
                showCustomToast(getResources().getString(R.string.no_data_available));
            } else if (this.type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                // On the admin path results bypass the database; an empty list leaves the screen
                // as it was, since onDataLoaded ignores it.
                this.onDataLoaded(remark.getStudentDailyRemarks(), Remark.RemarkData.class);
            }
        }
    }

    private void fetchAdminStudentRemarks() {
        if (this.type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            String StrSudentId;
            // Without a DATA extra the request still goes out, with an empty studentprofileid.
            if (this.studentDetails != null) {
                StrSudentId = studentDetails.getStudentProfileId();
            } else {
                StrSudentId = "";
            }

            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("studentprofileid", StrSudentId);
            fetchRemarks(queryMap);
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // TYPE selects the admin path, and DATA carries the student whose remarks are fetched
        // there.
        if (intent.hasExtra("TYPE"))
            this.type = intent.getStringExtra("TYPE");
        if (intent.hasExtra("DATA"))
            this.studentDetails = intent.getParcelableExtra("DATA");
        String screen = "";
        if (intent.hasExtra(getString(R.string.screen)))
            screen = intent.getStringExtra(getString(R.string.screen));
        // The toolbar title comes from the screen extra, falling back to the generic remark title
        // when that extra is absent or empty.
        setToolbarChildTitle(TextUtils.isEmpty(screen) ? getString(R.string.remark) : screen);

    }

    private void setupViews() {
        AppUtil.applyAppTypeface(this.tv_totalRemark, this);
        AppUtil.applyAppFont(this.tv_remarkTxt, this);
        AppUtil.applyAppFont(this.tv_positiveNo, this);
        AppUtil.applyAppFont(this.tv_negetiveNo, this);
        // Cached remarks are loaded for student and parent users so the list can show before, or
        // without, the network reply.
        if (this.userType.equalsIgnoreCase("student") || this.userType.equalsIgnoreCase("parent"))
            DatabaseOperations.loadData(this, R.string.getRemarkData, "");
    }

    private void loadRemarks() {
        if (isNetworkConnected()) {
            Map<String, Object> queryMap = new HashMap<>();
            // Only student and parent users fetch here; other types return, leaving the admin
            // fetch to fetchAdminStudentRemarks.
            switch (this.userType) {
                case "student":
                case "parent":
                    queryMap.put("studentprofileid", PreferenceService.getInstance().getInt("StudentProfileId"));
                    fetchRemarks(queryMap);
                    return;
                default:
                    return;
            }
        }
        // Reached only when offline, for any user type.
        showNoInternetToast(getResources().getString(R.string.noInternet));
    }

    private void setupRecyclerView() {
        this.remarks = new ArrayList<>();
        this.adapter = new RemarkAdapter(this, this.remarks);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Null, empty or non-remark results are ignored, so the previous list and totals stay on
        // screen.
        if (data != null && data.size() > 0 && tableKey == Remark.RemarkData.class) {
            this.remarks.clear();
            this.remarks.addAll((Collection<? extends Remark.RemarkData>) data);
            this.adapter.notifyDataSetChanged();
            this.positiveCount = 0;
            this.negativeCount = 0;
            for (int i = 0; i < this.remarks.size(); i++) {
                // Any non-null type other than positive counts as negative: the types positive,
                // negative, neutral and null give 1 positive and 2 negative. Remarks with a null
                // type are in neither total.
                if (this.remarks.get(i).getRemarkType() != null) {
                    if (this.remarks.get(i).getRemarkType().equalsIgnoreCase(getString(R.string.positive)))
                        this.positiveCount++;
                    else
                        this.negativeCount++;
                }
            }
            this.tv_positiveNo.setText(String.valueOf(this.positiveCount));
            this.tv_negetiveNo.setText(String.valueOf(this.negativeCount));
            this.recyclerView.setVisibility(this.remarks.size() > 0 ? View.VISIBLE : View.GONE);
            this.tv_noData.setVisibility(this.remarks.size() > 0 ? View.GONE : View.VISIBLE);
            this.cl_total_remark.setVisibility(this.remarks.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        ButterKnife.bind(this);
        // userType is read first because loadRemarks and setupViews branch on it. Network replies
        // arrive later on the main thread, after setupRecyclerView has created the list and
        // adapter that onDataLoaded fills.
        this.userType = AppUtil.getUserType();

        styleToolbarEmpty();
        readIntentExtras();
        loadRemarks();
        setupRecyclerView();
        setupViews();
        fetchAdminStudentRemarks();
    }
}
