/*
 * Shows the attendance list of a school's students for one date, fetched from a remote service and
 * listed in a RecyclerView. onCreate binds the views, takes the toolbar title from the intent and
 * writes today's date into the date label. It then calls onDateChanged, which reads that label as
 * the request date and calls loadAttendance. The calendar menu item opens a picker tied to the
 * same label, and its action callback runs onDateChanged again, so the label is where the chosen
 * date is kept. The raw body of the latest response stays in responseBody for getJsonValue to read
 * later.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.AdminStudentAttendanceAdapter;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.services.AdminAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStudentAttendanceActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_totalStuCount)
    TextView tv_totalStuCount;
    @BindView(R.id.tv_totalStd)
    TextView tv_totalStd;
    @BindView(R.id.tv_date_val)
    TextView tv_date_val;
    @BindView(R.id.rl_mainDetail)
    RelativeLayout rl_mainDetail;
    /**
     * Raw body of the latest response. It is set even when the body is null, so after an empty
     * response getJsonValue returns "".
     */
    private String responseBody;
    /**
     * Copied from the date label in onDateChanged before the label's slashes are replaced. It is
     * passed both to the request and to the adapter.
     */
    String attendanceDate = "";
    private List<AdminStudentModel.AdminStudentData> students;

    private void loadAttendance(String date) {
        // Offline, no request is sent: the else branch hides the detail block, shows the no-data
        // state and shows a toast.
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Getting Attendance Data");
            AdminAttendanceService.AdminAttendanceApi requestMaster = AdminAttendanceService.createLoggingClient();
            Call<String> call = requestMaster.getSchoolAttendance(date);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull final Response<String> response) {
                    String responseBody = response.body();
                    AdminStudentAttendanceActivity.this.responseBody = responseBody;
                    if(responseBody == null) {
                        AdminStudentAttendanceActivity.this.showNoData();
                    } else {
                        AdminStudentModel adminStudentModel = (new Gson()).fromJson(responseBody, AdminStudentModel.class);
                        if (adminStudentModel==null) {
                            AdminStudentAttendanceActivity.this.showNoData();
                        } else {
                            String totalCount = adminStudentModel.getTotalCount();
                            // An empty count leaves whatever the label already showed.
                            if(!totalCount.isEmpty()) {
                                AdminStudentAttendanceActivity.this.tv_totalStuCount.setText(totalCount);
                            }
                            // Each successful response replaces the list, and showStudents builds
                            // a fresh adapter around it rather than updating the old one.
                            AdminStudentAttendanceActivity.this.students = adminStudentModel.getAttendanceList();
                            AdminStudentAttendanceActivity.this.showStudents();
                            AdminStudentAttendanceActivity.this.recyclerView.setVisibility(View.VISIBLE);
                            AdminStudentAttendanceActivity.this.tv_noData.setVisibility(View.GONE);
                        }
                    }
                    // Reached on the null-body path, the null-model path and the parsed path
                    // alike, so the loading dialog closes in every case of onResponse.
                    AdminStudentAttendanceActivity.this.hideLoading();
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    AdminStudentAttendanceActivity.this.showNoData();
                    AdminStudentAttendanceActivity.this.hideLoading();
                }
            });
        } else {
            // Only this branch changes rl_mainDetail's visibility.
            this.rl_mainDetail.setVisibility(View.GONE);
            showNoData();
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        String screenName = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }
        setToolbarChildTitle(screenName);
    }

    private void initDateViews() {
        AppUtil.applyAppTypeface(tv_totalStuCount, this);
        AppUtil.applyAppTypeface(tv_totalStd, this);
        AppUtil.applyAppFont2(tv_date_val, this);
        // Each "/" in today's slash date becomes "-", so the label starts in dash form.
        String slashCurrentDate = AppUtil.getCurrentSlashDate();
        tv_date_val.setText(slashCurrentDate.replace("/","-"));
    }

    private void onDateChanged() {
        // The date is read before the replace below. If the picker writes "a/b/c", the request and
        // the adapter get "a/b/c" while the label shows "a-b-c". At startup the label already has
        // dashes, so the request uses the dash form.
        this.attendanceDate = this.tv_date_val.getText().toString();
        this.tv_date_val.setText(this.tv_date_val.getText().toString().replace("/","-"));
        loadAttendance(this.attendanceDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_admin_student_attendance);
        ButterKnife.bind(this);
        readIntentExtras();
        initDateViews();
        // Runs after initDateViews so the first load uses today's date from the label.
        onDateChanged();
    }

    private void showNoData() {
        this.recyclerView.setVisibility(View.GONE);
        this.tv_noData.setVisibility(View.VISIBLE);
    }

    private void showStudents() {
        // The adapter gets the same date string that was sent in the request.
        AdminStudentAttendanceAdapter adapter =  new AdminStudentAttendanceAdapter(this, students, attendanceDate);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    // Looks up a key (ignoring case) in the last attendance response; returns "" when absent.
    public String getJsonValue(String key) {
        // With no response stored yet, or a null body, the method skips parsing and returns "".
        if(this.responseBody!=null) {
            try {
                JSONObject jObject = new JSONObject(this.responseBody);
                Iterator<?> keys = jObject.keys();
                String matchedKey = null;
                // A linear scan keeps the first key that matches without regard to case. If the
                // JSON has both "Total" and "total", the key iteration order decides which one
                // wins.
                while(keys.hasNext() ){
                    String keyString = (String)keys.next();
                    if(keyString.equalsIgnoreCase(key)) {
                        matchedKey = keyString;
                        break;
                    }
                }
                if(matchedKey != null) {
                    return jObject.getString(matchedKey);
                } else {
                    return "";
                }
            } catch (JSONException e) {
                // A body that is not a JSON object ends up here and falls through to the final
                // return of "".
                e.printStackTrace();
            }
        }
        return "";
    }

    public void showCalendar() {
        MyCalendarNew cl = new MyCalendarNew(this, this.tv_date_val, false, 2);
        // The listener is attached after the picker is built with the date label, and
        // onCommonEvent ignores its events.
        cl.setListener(new Listeners.CommonListener() {
            @Override
            public void onCommonEvent(Object value) {
            }

            @Override
            public void onCommonAction(Object value, Object value2) {
                // Only the action callback reloads, and it does so by reading whatever the picker
                // left in the label.
                AdminStudentAttendanceActivity.this.onDateChanged();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main, menu);
        // The calendar item is switched on explicitly for this screen.
        menu.findItem(R.id.menu_calendar).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_calendar) {
            this.showCalendar();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
