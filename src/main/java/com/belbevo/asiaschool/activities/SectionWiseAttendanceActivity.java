/*
 * Lists the students for one section's attendance, filtered by a date, status id and class id
 * passed in the intent. onCreate reads those extras, styles the text views and creates an empty
 * student list, then requests the data. The raw string response is parsed with Gson and either the
 * list or a no-data message is shown. The raw body is also kept so getJsonString can read
 * top-level values from it later.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.SectionWiseAttendanceAdapter;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.services.AdminAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SectionWiseAttendanceActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tv_nameText)
    TextView tv_nameText;

    @BindView(R.id.tv_stuCount)
    TextView tv_stuCount;
    /**
     * These three stay null if the intent has no extras and are passed straight to the attendance
     * request.
     */
    String selectedDate;
    String statusId;
    String classId;
    /**
     * Each successful response replaces this reference with the parsed list, and showList builds a
     * new adapter around it.
     */
    private List<AdminStudentModel.AdminStudentData> students;
    private String responseBody;

    private void fetchAttendance(String selectedDate, String statusId, String classId) {
        // When offline, no request is made; the no-data view and a toast are shown instead.
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Getting Attendance Data");
            Call<String> call = AdminAttendanceService.createLoggingClient().getSectionAttendance(selectedDate, statusId, classId);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                    // The body is kept in a field so getJsonString can read it after the callback
                    // has returned.
                    responseBody = response.body();
                    if (null != responseBody) {
                        Gson gson = new Gson();
                        AdminStudentModel studentsList = gson.fromJson(responseBody, AdminStudentModel.class);
                        if (null != studentsList) {
                            // The old list is cleared before the reference is swapped, which
                            // relies on setupViews having created it.
                            students.clear();
                            students = studentsList.getStudentList();
                            showList();

                        } else {
                            showNoData();
                        }
                    } else {
                        showNoData();
                    }
                    // Loading is hidden after the visible view has been switched, on every
                    // response path.
                    hideLoading();
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    showNoData();
                    hideLoading();
                }
            });
        } else {
            showNoData();
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The empty-string defaults apply only when a bundle exists but lacks a key.
            selectedDate = bundle.getString("selected_date", "");
            statusId = bundle.getString("statusid", "");
            classId = bundle.getString("classid", "");
        }
    }

    private void setupViews() {
        AppUtil.applyAppFont(tv_nameText, this);
        AppUtil.applyAppFont(tv_stuCount, this);
        tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        // The list must exist before loadData, because the response callback clears it.
        students = new ArrayList<>();
    }

    private void loadData() {
        fetchAttendance(selectedDate, statusId, classId);
    }

    private void showNoData() {
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    /**
     * This runs once per successful response; each run sets a fresh layout manager and adapter and
     * adds another divider decoration.
     */
    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        SectionWiseAttendanceAdapter adapter;
        adapter = new SectionWiseAttendanceAdapter(this, students, selectedDate, statusId, classId);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Returns a top-level value from the last response body, matching the key without regard to
     * letter case. For example, with body {"TotalCount":"12"}, getJsonString("totalcount") finds
     * "TotalCount" and returns "12". A null body, a missing key or invalid JSON gives "".
     */
    public String getJsonString(String key) {
        try {
            if (null != responseBody) {
                JSONObject jsonObject = new JSONObject(responseBody);
                Iterator<?> keys = jsonObject.keys();
                boolean keyFlag = false;

                while (keys.hasNext()) {
                    String curKey = (String) keys.next();
                    if (curKey.equalsIgnoreCase(key)) {
                        // The key is swapped for the real spelling found in the JSON, because
                        // JSONObject.getString matches keys exactly.
                        key = curKey;
                        keyFlag = true;
                        break;
                    }
                }

                if (keyFlag)
                    return jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_wise_attendance);
        ButterKnife.bind(this);

        setToolbarChildTitle(getString(R.string.section_wise_attendance));

        readIntentExtras();
        setupViews();
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button closes this screen; other items go to the base handling.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
