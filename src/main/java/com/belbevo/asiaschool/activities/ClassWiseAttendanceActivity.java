/*
 * Lists students with one attendance status on one date. The date and status id come from intent
 * extras, the server returns raw JSON text, and Gson turns that text into the student list shown
 * in the RecyclerView. The raw text is kept in responseJson so getAttendanceValue can later read a
 * value from it by key. With no network, a failed call, a null body or a null parse result, the
 * empty state replaces the list.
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
import com.belbevo.asiaschool.adapters.ClassWiseAttendanceAdapter;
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
import retrofit2.Response;

public class ClassWiseAttendanceActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_nameText)
    TextView tv_nameText;
    @BindView(R.id.tv_stuCount)
    TextView tv_stuCount;
    ClassWiseAttendanceAdapter adapter;
    private List<AdminStudentModel.AdminStudentData> students;
    private String selectedDate, statusId;
    private String responseJson;

    /**
     * Shows a loading dialog. On success it swaps in the parsed student list and builds a fresh
     * adapter, and every response or failure hides the dialog.
     */
    private void loadAttendance(String selectedDate, String statusId) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this,
                    getString(R.string.getting_attendance_data));

            AdminAttendanceService.createLoggingClient().getClassAttendance(selectedDate, statusId).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    showEmptyState();
                    hideLoading();
                }

                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    // Kept in the field so getAttendanceValue reads the latest response.
                    responseJson = response.body();
                    AdminStudentModel studentModel;
                    if (responseJson != null) {
                        studentModel = new Gson().fromJson(responseJson, AdminStudentModel.class);
                        if (studentModel != null) {
                            // The old list is emptied and then replaced by the model's list, which
                            // the new adapter receives.
                            students.clear();
                            students = studentModel.getStudentList();
                            setupAdapter();
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_noData.setVisibility(View.GONE);
                        } else {
                            showEmptyState();
                        }
                    } else {
                        showEmptyState();
                    }
                    hideLoading();

                }
            });
        } else {
            showEmptyState();
            showCustomToast(getString(R.string.noInternet));
        }
    }

    /**
     * Missing keys become empty strings. With no extras bundle both fields stay null and are
     * passed to the request unchanged.
     */
    private void readIntentExtras() {
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            selectedDate = bundleExtra.getString("selected_date", "");
            statusId = bundleExtra.getString("statusid", "");
        }
    }

    private void initViews() {
        AppUtil.applyAppFont(tv_nameText, this);
        AppUtil.applyAppFont(tv_stuCount, this);

        students = new ArrayList<>();
    }

    private void fetchAttendance() {
        loadAttendance(selectedDate, statusId);
    }

    private void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new adapter from the current students, status and date each time a response
     * arrives, and adds a vertical divider between rows.
     */
    private void setupAdapter() {
        adapter = new ClassWiseAttendanceAdapter(this, students, statusId, selectedDate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Returns the value stored under the key that equals studentIdString ignoring case. It returns
     * an empty string when there is no response, no key matches, or the text is not a JSON object;
     * for example, {'12': 'P'} with 12 gives P.
     */
    public String getAttendanceValue(String studentIdString) {
        if (responseJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(responseJson);
                Iterator<String> keys = jsonObject.keys();
                boolean isValid = false;

                for (Iterator<String> it = keys; it.hasNext(); ) {
                    String s = it.next();
                    if (s.equalsIgnoreCase(studentIdString)) {
                        // The matched key replaces the argument so the lookup uses its exact case.
                        studentIdString = s;
                        isValid = true;
                        break;
                    }
                }
                if (isValid)
                    return jsonObject.getString(studentIdString);
                else
                    return "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_wise_attendance);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.class_wise_attendance));

        // Extras must be read before fetchAttendance uses them, and initViews creates students
        // before any response clears it.
        readIntentExtras();
        initViews();

        fetchAttendance();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
