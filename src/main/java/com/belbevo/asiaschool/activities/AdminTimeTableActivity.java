/*
 * Shows a school timetable either for one teacher or for one class section, picked by the TYPE
 * intent extra. The spinner is filled from a network teacher list or a locally stored
 * classes/sections table. Choosing an entry sets selectedId and fetches the timetable JSON. That
 * JSON is saved locally under TIME_TABLE, read back through onDataLoaded and drawn by renderTable
 * into two TableLayouts. The academic year id sent with each fetch comes from the stored User row,
 * which the first onDataLoaded callback requests. The filter icon opens FilterActivity, whose
 * result narrows a teacher timetable to one section.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.TimeTableBean;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.OtherInfoResponse;
import com.belbevo.asiaschool.domains.tables.TeacherList;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AdminTimeTableActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    private static final String TAG = "AdminTimeTableActivity";
    /**
     * Header beans parsed from day_array and period_array of the timetable JSON; both lists are
     * replaced on every render.
     */
    private List<TimeTableBean> days;
    private List<TimeTableBean> periods;
    /**
     * Spinner entries in spinner order, so a spinner position indexes straight into the list;
     * which list is used depends on type.
     */
    private List<TeacherList> teachers;
    private List<ClassesData> classes;
    /**
     * Labels shown in the spinner; they start as a single placeholder message until real data
     * replaces them.
     */
    private List<String> spinnerItems;
    /**
     * type is compared with TEACHER_WISE_TIME_TABLE, and any other value is handled as class-wise;
     * selectedId is sent as teacherid or sectionid accordingly.
     */
    private String type, selectedId, userType;
    /**
     * Raw response body; the same string is persisted and later read back for rendering.
     */
    private String timeTableJson = "";
    /**
     * Makes the User row be requested only once, after the first local data callback.
     */
    private boolean firstLoad = true;
    private String pendingText = "";
    /**
     * Empty until the User row is loaded; spinner selections defer the fetch until it is known.
     */
    private String academicYearId = "";
    private String pendingValue = "";
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.tl_days_rows)
    TableLayout tl_days_rows;
    @BindView(R.id.tl_columns)
    TableLayout tl_columns;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.sv_table)
    ScrollView sv_table;
    @BindView(R.id.spn_teacher)
    Spinner spnteacherOrClassSections;
    @BindView(R.id.fab_filter)
    FloatingActionButton fab_filter;



    /**
     * Maps an array of {id, name} objects to beans; a null or empty array gives an empty list, and
     * a missing key gives an empty string through optString.
     */
    public static List<TimeTableBean> parseBeansWithNames(JSONArray arr) {
        List<TimeTableBean> list = new ArrayList<>();

        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                TimeTableBean bean = new TimeTableBean();
                JSONObject obj = arr.optJSONObject(i);
                bean.setId(obj.optString("id"));
                bean.setName(obj.optString("name"));
                list.add(bean);
            }
        }

        return list;
    }

    /**
     * Builds the request map and fetches the timetable. The response is not rendered here; it is
     * stored and then read back through onDataLoaded.
     */
    private void loadTimeTable(String selectedClassOrSection) {

        Map<String, Object> map = new HashMap<>();
        if (isConnectionFast()) {
            OtherService.OtherServiceApi apiService = OtherService.otherApiAlt();
            Call<String> call = null;
            map.put("academicyearid", academicYearId);


            // Teacher mode: for example, selectedId "12" with argument "5" sends teacherid=12 and
            // sectionid=5, while "" or "0" sends only teacherid. Class mode ignores the argument
            // and sends sectionid=selectedId.
            if (type.equalsIgnoreCase("TEACHER_WISE_TIME_TABLE")) {
                map.put("teacherid", selectedId);

                if (!TextUtils.isEmpty(selectedClassOrSection) && !selectedClassOrSection.equalsIgnoreCase("0"))
                    map.put("sectionid", selectedClassOrSection);
            }
            else
                map.put("sectionid", selectedId);

            call = apiService.getTeacherTimeTable(map);
            showLoading(this);
            if (call != null) {
                call.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        hideLoading();
                        String body = response.body();

                        // Retrofit gives a null body for a non-success status, so after the loader
                        // is hidden the screen keeps whatever it showed before.
                        if (body != null) {
                            timeTableJson = body;
                            OtherInfoResponse.OtherInfoData data = new OtherInfoResponse.OtherInfoData();
                            data.setInfoType("TIME_TABLE");
                            data.setTimeTable(timeTableJson);
                            // Stored as an OtherInfoData of type TIME_TABLE; onDataLoaded
                            // recognises it by that class and renders it.
                            DatabaseOperations.saveObject(data, "TIME_TABLE");

                            // The read-back is posted on the current looper 300 ms after the save
                            // call returns, instead of running immediately.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.loadData(AdminTimeTableActivity.this, R.string.getTimeTable, "TIME_TABLE");
                                }
                            }, 300);

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        hideLoading();
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                });
            }
        }
        else
            showCustomToast(getString(R.string.noInternet));
    }

    /**
     * Wraps each array element, read as a string, into a bean's detail; arr must be non-null.
     */
    public static List<TimeTableBean> parseDetailTexts(JSONArray arr) {
        List<TimeTableBean> list = new ArrayList<>();

        for (int i = 0; i < arr.length(); i++) {
            TimeTableBean bean = new TimeTableBean();
            bean.setDetail(arr.optString(i));
            list.add(bean);
        }

        return list;
    }

    /**
     * type stays null when the TYPE extra is absent, and later code calls methods on it, so the
     * screen expects the extra.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }
    }

    /**
     * Order matters: initViews reads type, so readIntentExtras must run first; the spinner
     * listener is attached before the data load so that filling the adapter reaches it.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        ButterKnife.bind(this);
        setToolbarChildTitle("TimeTable");
        readIntentExtras();
        initViews();
        setupSpinnerListener();
        loadSpinnerData();
    }

    /**
     * Replaces teachers and the spinner labels from the server list and sets a fresh adapter. The
     * spinner then reports its first item as selected, which drives the timetable fetch.
     */
    private void loadTeachers() {
        showLoadingMessage(this, "Getting Teacher data");
        OtherService.createLoggingClient().getTimeTableEmployees().enqueue(new retrofit2.Callback<TeacherLogin>() {
            @Override
            public void onResponse(@NonNull Call<TeacherLogin> call, @NonNull Response<TeacherLogin> response) {
                hideLoading();
                TeacherLogin data = response.body();
                // Cleared before the null check, so a null body leaves no teachers behind.
                teachers.clear();

                if (data != null) {
                    List<TeacherList> list = data.getTeacherList();
                    teachers.addAll(list);

                    spinnerItems.clear();

                    for (TeacherList teacher: teachers)
                        spinnerItems.add(teacher.getName());

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(AdminTimeTableActivity.this,
                            R.layout.layout_spinner_textview, spinnerItems);
                    spnteacherOrClassSections.setAdapter(adapter);

                    // An empty list shows the no-data text and hides the spinner.
                    tvNoData.setVisibility(teachers.size() > 0 ? View.GONE : View.VISIBLE);
                    spnteacherOrClassSections.setVisibility(teachers.size() > 0 ? View.VISIBLE : View.GONE);

                }
                else
                    showCustomToast(getResources().getString(R.string.no_data_available));
            }

            @Override
            public void onFailure(@NonNull Call<TeacherLogin> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, AdminTimeTableActivity.this);
            }
        });
    }

    /**
     * Maps the chosen position to an id in teachers or classes. It fetches directly when the
     * academic year is known; otherwise it asks the local store for the User row, whose callback
     * performs the fetch.
     */
    private void setupSpinnerListener() {
        spnteacherOrClassSections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reset first, so an empty list or a null entry leaves no id from an earlier
                // choice.
                selectedId = "";

                if (type.equalsIgnoreCase("TEACHER_WISE_TIME_TABLE")) {
                    if (teachers != null && teachers.size() > 0) {
                        TeacherList obj = teachers.get(position);

                        if (obj != null)
                            selectedId = String.valueOf(obj.getId());
                    }
                }
                else {
                    if (classes != null && classes.size() > 0) {
                        ClassesData obj = classes.get(position);

                        if (obj != null)
                            selectedId = String.valueOf(obj.getId());
                    }

                }

                if (academicYearId.length() > 0)
                    loadTimeTable("");
                else
                    DatabaseOperations.loadData(AdminTimeTableActivity.this, R.string.getUser, "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Creates the lists before any callback can touch them, and sets a placeholder spinner label
     * that matches the mode.
     */
    private void initViews() {
        days = new ArrayList<>();
        periods = new ArrayList<>();
        teachers = new ArrayList<>();
        classes = new ArrayList<>();
        spinnerItems = new ArrayList<>();

        spinnerItems.add(type != null && type.equalsIgnoreCase("CLASS_WISE_TIME_TABLE") ? "No classes found." : "No teacher found.");
        userType = PreferenceService.getInstance().getString("UserType");
        // The filter icon is hidden in class-wise mode, because the filter result only affects
        // teacher requests.
        img_filter.setVisibility(type != null && type.equalsIgnoreCase("CLASS_WISE_TIME_TABLE") ? View.GONE : View.VISIBLE);

        AppUtil.applyAppTypeface(tvNoData,this);
    }

    /**
     * Teachers come from the network; classes/sections come from the local store and arrive
     * through onDataLoaded.
     */
    private void loadSpinnerData() {

        if (type.equalsIgnoreCase("TEACHER_WISE_TIME_TABLE")) {
            loadTeachers();
        }
        else {
            DatabaseOperations.loadData(this, R.string.getClassesSections, "CLASSES_SECTIONS");
        }

    }

    /**
     * Acts only when there are no days, so a table that is already drawn stays visible.
     */
    private void showNoData() {
        if (days == null || days.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            sv_table.setVisibility(View.GONE);
        }
    }

    /**
     * Day names run across the top row of tl_days_rows, and each period adds one row of cells
     * beneath it. tl_columns holds a corner label plus one label per period, forming the left
     * column. With periods [P1, P2] and days [Mon, Tue], each layout gets 3 rows, and each data
     * row has 2 cells.
     */
    private void renderTable() {
        int WHITE =  ResourcesCompat.getColor(getResources(), R.color.white,null);
        int GRAY =  ResourcesCompat.getColor(getResources(), R.color.text_gray,null);
        int PRIMARY = AppUtil.getPrimaryColor(this);
        int BLACK =  ResourcesCompat.getColor(getResources(), R.color.black,null);

        try {
            JSONObject obj = new JSONObject(timeTableJson);
            days.clear();
            this.periods.clear();
            tl_days_rows.removeAllViews();
            tl_columns.removeAllViews();
            JSONArray dayArr = obj.optJSONArray("day_array");
            JSONArray periodArr = obj.optJSONArray("period_array");
            days = parseBeansWithNames(dayArr);
            this.periods = parseBeansWithNames(periodArr);
            if (days.size() > 0) {
                TableRow row = new TableRow(this);
                // Sizes are in pixels. Period labels and cells are 220x200, and day headers are
                // 160x100. The corner label uses the day size so that its height matches the day
                // header row, and period labels use the cell size so that their heights match the
                // data rows.
                int width = 220;
                int height = 200;
                TableRow.LayoutParams params = new TableRow.LayoutParams(width, height);
                params.setMargins(2, 2, 2, 2);
                width = 160;
                height = 100;
                TableRow.LayoutParams dayColumnParam = new TableRow.LayoutParams(width, height);
                dayColumnParam.setMargins(1, 1, 1, 1);
                TextView textView;

                for (int i = 0; i < days.size(); i++) {
                    textView = AppUtil.createLabelView(this, days.get(i).getName(), PRIMARY, WHITE);
                    row.addView(textView, dayColumnParam);
                }

                TableLayout.LayoutParams rowParams;
                rowParams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                tl_days_rows.addView(row, rowParams);

                if (periods.size() > 0) {
                    // Runs periods.size()+1 times: i == 0 draws the corner label, and each i > 0
                    // draws period i-1.
                    for (int i = 0; i <= periods.size(); i++) {
                        TableRow row2;

                        if (i == 0) {
                            row2 = new TableRow(this);
                            textView = AppUtil.createLabelView(this, "Days/Periods", PRIMARY, WHITE);
                            textView.setGravity(Gravity.CENTER);
                            row2.addView(textView, dayColumnParam);
                        }
                        else {
                            row2 = new TableRow(this);
                            textView = AppUtil.createLabelView(this, periods.get(i - 1).getName(), PRIMARY, WHITE);
                            textView.setGravity(Gravity.CENTER);
                            row2.addView(textView, params);
                        }


                        rowParams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                        tl_columns.addView(row2, rowParams);

                        // Only period rows add a data row, which keeps tl_days_rows aligned with
                        // tl_columns below the header.
                        if (i != 0) {
                            row2 = new TableRow(this);

                            for (int j = 0; j < days.size(); j++) {
                                StringBuilder touchedValue = new StringBuilder();
                                // Each cell is stored under the key "<periodId>_<dayId>"
                                JSONObject o = obj.optJSONObject(periods.get(i - 1).getId() + "_" + days.get(j).getId());
                                System.out.println("***** " + periods.get(i - 1).getId() + "_" + days.get(j).getId() + "==" + o);
                                if (o != null) {
                                    JSONArray items = o.optJSONArray("detail_array");

                                    if (items != null && items.length() > 0) {
                                        List<TimeTableBean> detail  = parseDetailTexts(items);
                                        for (int k = 0; k < detail.size(); k++) {
                                            // Detail strings are joined with no separator; a key
                                            // with no entry leaves an empty cell.
                                            touchedValue.append(detail.get(k).getDetail());
                                        }
                                    }
                                }
                                row2.setGravity(Gravity.CENTER_VERTICAL);
                                textView = AppUtil.createLabelView(this, touchedValue.toString(), WHITE, GRAY);

                                row2.addView(textView, params);
                            }

                            tl_days_rows.addView(row2, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                        }
                    }
                }

            }
            else {
                showNoData();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            showNoData();
        }
    }

    /**
     * Dispatches on the class used as tableKey. A timetable is rendered; a User sets the academic
     * year and fetches; classes fill the spinner and preselect the first id. Null or empty data
     * shows the no-data state.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        if (data != null && data.size() > 0) {
            if (tableKey == OtherInfoResponse.OtherInfoData.class) {
                timeTableJson = ((OtherInfoResponse.OtherInfoData) data.get(0)).getTimeTable();

                // An empty stored string counts as no timetable.
                if (timeTableJson.length() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    sv_table.setVisibility(View.VISIBLE);
                    renderTable();
                }
                else
                    showNoData();

            }
            else if (tableKey == User.class) {
                academicYearId = ((User) data.get(0)).getAcademicYearId();
                loadTimeTable("");

            }
            else if (tableKey == ClassesData.class) {
                classes.clear();
                spinnerItems.clear();
                // The unchecked cast relies on the store returning ClassesData rows for this key.
                classes.addAll((Collection<? extends ClassesData>) data);
                for (ClassesData classData: classes)
                    spinnerItems.add(classData.getName());

                ArrayAdapter<String> adapter = new ArrayAdapter<>(AdminTimeTableActivity.this,
                        R.layout.layout_spinner_textview, spinnerItems);
                spnteacherOrClassSections.setAdapter(adapter);

                tvNoData.setVisibility(classes.size() > 0 ? View.GONE : View.VISIBLE);
                spnteacherOrClassSections.setVisibility(classes.size() > 0 ? View.VISIBLE : View.GONE);

                // data was checked as non-empty above, so classes holds at least one entry here.
                ClassesData classData = classes.get(0);
                selectedId = String.valueOf(classData.getId());
            }

        }
        else {
            showNoData();
        }

        // In class mode the first callback is the classes load, which chains classes, then User,
        // then timetable.
        if (firstLoad) {
            firstLoad = false;

            DatabaseOperations.loadData(this, R.string.getUser, "");
        }

    }

    /**
     * Request code 123 identifies this result in onActivityResult.
     */
    @OnClick(R.id.img_filter)
    public void onFilter() {
        startActivityForResult(new Intent(AdminTimeTableActivity.this, FilterActivity.class), 123);
    }

    /**
     * The returned section is passed on to loadTimeTable, which adds it as sectionid in teacher
     * mode unless it is empty or "0".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            loadTimeTable(data.getStringExtra("SELECTED_CLASS_OR_SECTION"));
        }
    }
}
