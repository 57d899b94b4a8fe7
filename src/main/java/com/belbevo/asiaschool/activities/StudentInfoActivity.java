/*
 * Shows enrollment figures as a table built at runtime from a JSON string response. onCreate sets
 * the title and loads once; the Sections and Classes links set isSectionWise and reload.
 * loadEnrollment picks the endpoint from that flag, and showEnrollment parses the body. The body
 * may be a top-level array of row objects, or an object whose first array value becomes the rows
 * and whose scalar keys containing "total" fill the total labels. The failure path also calls
 * showEnrollment with null, which clears the table and shows the no-data text.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.PreferenceService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentInfoActivity extends BaseActivity {

    @BindView(R.id.sv_table)
    NestedScrollView sv_table;

    @BindView(R.id.llTables)
    LinearLayout llTables;

    @BindView(R.id.llTotalStudents)
    LinearLayout llTotalStudents;

    @BindView(R.id.tlColumnsStatus)
    TableLayout tlColumnsStatus;

    @BindView(R.id.tlRowDepartment)
    LinearLayout tlRowDepartment;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tvTotalStudent)
    TextView tvTotalStudent;

    @BindView(R.id.llClassOrSectionWise)
    LinearLayout llClassOrSectionWise;

    @BindView(R.id.tvSections)
    TextView tvSections;

    @BindView(R.id.tvClasses)
    TextView tvClasses;

    @BindView(R.id.tvTotalInactiveStudent)
    TextView tvTotalInactiveStudent;

    /**
     * Read by loadEnrollment when it runs, so the click handlers set it before reloading; it
     * starts false.
     */
    private boolean isSectionWise = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        loadEnrollment();
    }

    @OnClick(R.id.tvSections)
    public void onSectionClick() {
        isSectionWise = true;
        loadEnrollment();
    }

    @OnClick(R.id.tvClasses)
    public void onClassesClick() {
        isSectionWise = false;
        loadEnrollment();
    }

    private void loadEnrollment() {
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        // The academic year id is read from preferences on every load, so the current stored value
        // is always used.
        String academicYearId = PreferenceService.getInstance().getString("currentacademicyearid");
        Call<String> call = isSectionWise ? OtherService.otherApiAlt().getSectionEnrollment(academicYearId)
                : OtherService.otherApiAlt().getStudentEnrollment(academicYearId);
        // The loading message is shown only after the network check, so the early return never
        // leaves it on screen.
        showLoadingMessage(this, getString(R.string.getting_data));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                hideLoading();
                showEnrollment(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, StudentInfoActivity.this);
                showEnrollment(null);
            }
        });
    }

    private void showEnrollment(String body) {
        // Earlier rows are removed and the totals block hidden on each call, so switching between
        // sections and classes does not stack tables. The totals reappear only if the new body has
        // a total key.
        tlColumnsStatus.removeAllViews();
        llTotalStudents.setVisibility(View.GONE);
        JSONArray rows = null;
        try {
            // The trimmed body decides the shape; null or anything not starting with "[" or "{"
            // leaves rows null and ends in the no-data text.
            if (body != null && body.trim().startsWith("[")) {
                rows = new JSONArray(body);
            } else if (body != null && body.trim().startsWith("{")) {
                JSONObject root = new JSONObject(body);
                Iterator<String> keys = root.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = root.get(key);
                    // Only the first array value found becomes the table; any later arrays are
                    // ignored.
                    if (value instanceof JSONArray && rows == null) {
                        rows = (JSONArray) value;
                    } else if (!(value instanceof JSONArray) && !(value instanceof JSONObject) && key.toLowerCase().contains("total")) {
                        TextView totalView = key.toLowerCase().contains("inactive") ? tvTotalInactiveStudent : tvTotalStudent;
                        totalView.setText(key + ": " + value);
                        llTotalStudents.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The header comes from the keys of the first object only.
            if (rows != null && rows.length() > 0 && rows.optJSONObject(0) != null) {
                TableRow header = new TableRow(this);
                Iterator<String> columns = rows.getJSONObject(0).keys();
                while (columns.hasNext()) {
                    header.addView(createCell(columns.next()));
                }
                tlColumnsStatus.addView(header);
                // The loop starts at index 0, so the first object appears as a data row as well as
                // supplying the header.
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    TableRow tableRow = new TableRow(this);
                    // Every row is read by the first object's keys, so keys found only in later
                    // rows are dropped, and missing keys show as empty text because optString
                    // returns "" for them.
                    Iterator<String> cells = rows.getJSONObject(0).keys();
                    while (cells.hasNext()) {
                        tableRow.addView(createCell(row.optString(cells.next())));
                    }
                    tlColumnsStatus.addView(tableRow);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header counts as a child, but one is only added when there is at least one row
        // object, so any child means data is present.
        boolean hasRows = tlColumnsStatus.getChildCount() > 0;
        tv_noData.setText(R.string.no_data_available);
        tv_noData.setVisibility(hasRows ? View.GONE : View.VISIBLE);
    }

    private TextView createCell(String text) {
        TextView cell = new TextView(this);
        // setPadding takes raw pixels, so the cell spacing is not scaled by screen density.
        cell.setPadding(8, 8, 8, 8);
        cell.setText(text);
        return cell;
    }
}
