/*
 * Shows a teacher's or a class's weekly timetable as two aligned tables built from one JSON
 * document. On startup the cached timetable is read through DatabaseOperations.loadData, and the
 * answer arrives in onDataLoaded. That first callback also requests the stored User, whose
 * academic year, teacher and section ids loadTimeTable sends to the server. A server reply is
 * saved under TIME_TABLE and read back through the same callback, so every render starts from
 * onDataLoaded and the shared timeTableJson field. The tabs and the filter screen only change
 * which ids are sent before that same reload.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.TimeTableBean;
import com.belbevo.asiaschool.domains.tables.OtherInfoResponse;
import com.belbevo.asiaschool.domains.tables.TeacherList;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocalDatabase so that DatabaseOperations can hand its results back through
 * onDataLoaded.
 */
public class TeacherTimeTableActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    private static final String TAG = "TeacherTimeTableActivity";
    /**
     * Filled from the stored User, and sent as teacherid when the class timetable is not
     * requested.
     */
    private String teacherId;
    @BindView(R.id.tl_days_rows)
    TableLayout tl_days_rows;

    @BindView(R.id.tl_columns)
    TableLayout tl_columns;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.img_filter)
    ImageView img_filter;

    @BindView(R.id.sv_table)
    ScrollView sv_table;


    @BindView(R.id.llTabs)
    LinearLayout llTabs;

    @BindView(R.id.tvMyClass)
    TextView tvMyClass;

    @BindView(R.id.tvMyTimeTable)
    TextView tvMyTimeTable;

    @BindView(R.id.fab_filter)
    FloatingActionButton fab_filter;
    /**
     * Raw timetable JSON shared by the network callback, the cache reader and renderTimeTable. It
     * starts empty, so onDataLoaded renders nothing until data arrives.
     */
    private String timeTableJson = "";
    /**
     * Day and period headers parsed from the JSON. They are rebuilt on every render and decide
     * whether the no-data text is shown.
     */
    private List<TimeTableBean> days;
    private List<TimeTableBean> periods;
    private List<TeacherList> teachers;
    private List<String> teacherNames;
    /**
     * Value of the TYPE intent extra. MY_CLASS_TIME_TABLE shows the tabs and hides the filter
     * icon.
     */
    private String type;

    /**
     * Turns an array of objects into beans that carry each object's id and name; optString gives
     * an empty string when a key is missing. A null or empty array yields an empty list, never
     * null, so callers can test the size directly.
     */
    public static List<TimeTableBean> parseTimeTableBeans(JSONArray jsonArray) {
        List<TimeTableBean> timeTableBeans = new ArrayList<>();
        if (jsonArray != null) {
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    TimeTableBean timeTableBean = new TimeTableBean();
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    timeTableBean.setId(jsonObject.optString("id"));
                    timeTableBean.setName(jsonObject.optString("name"));
                    timeTableBeans.add(timeTableBean);
                }
            }
        }
        return timeTableBeans;
    }


    /**
     * Makes the User lookup in onDataLoaded happen only once, so the later timetable callbacks do
     * not request the user again and loop.
     */
    private boolean isFirstLoad = true;
    /**
     * These ids stay empty until the User has loaded; the tab handlers check their length to
     * choose between a network reload and the cache.
     */
    private String academicYearId = "";
    private String mySectionId = "";

    /**
     * Builds the request parameters and fetches from the server. If the connection check fails, it
     * shows the cached copy and a toast instead. In MY_CLASS_TIME_TABLE mode with the My Class tab
     * active, the user's section is sent; otherwise the teacher id is sent.
     */
    private void loadTimeTable(String filterSectionId) {
        Map<String, Object> params = new HashMap<>();

        if (isConnectionFast()) {
            OtherService.OtherServiceApi otherServiceApi = OtherService.otherApiAlt();
            params.put("academicyearid", academicYearId);

            if (type != null && type.equalsIgnoreCase("MY_CLASS_TIME_TABLE") && isMyClass) {
                params.put("sectionid", mySectionId);
            } else {
                params.put("teacherid", teacherId);
            }

            // A filter value that is neither empty nor "0" overwrites sectionid. For example,
            // teacher mode with filter "12" sends academicyearid, teacherid and sectionid=12.
            if (!TextUtils.isEmpty(filterSectionId) && !filterSectionId.equalsIgnoreCase("0")) {
                params.put("sectionid", filterSectionId);
            }
            Call<String> call = otherServiceApi.getTeacherTimeTable(params);
            // The loader is hidden in both onResponse and onFailure, so either outcome of the
            // request clears it.
            showLoading(this);
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        hideLoading();
                        // Only a non-null value replaces the stored JSON; otherwise the timetable
                        // already on screen stays.
                        String body = response.body();
                        if (body != null) {
                            timeTableJson = body;
                            OtherInfoResponse.OtherInfoData timeTableObject = new OtherInfoResponse.OtherInfoData();
                            timeTableObject.setInfoType("TIME_TABLE");
                            timeTableObject.setTimeTable(timeTableJson);
                            // The reply is cached under TIME_TABLE, so an offline open shows the
                            // last fetched timetable.
                            DatabaseOperations.saveObject(timeTableObject, "TIME_TABLE");
                            // After 300 ms the table is read back from the database. Fresh data
                            // thus reaches the screen through onDataLoaded, the same path cached
                            // data takes, instead of being rendered here.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.loadData(TeacherTimeTableActivity.this, R.string.getTimeTable, "TIME_TABLE");
                                }
                            }, 300);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        // On failure nothing is rendered or cleared, and the current table stays
                        // on screen.
                        hideLoading();
                    }
                });
            }

        } else {
            DatabaseOperations.loadData(this, R.string.getTimeTable, "TIME_TABLE");
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Wraps each array element, read as text by optString, into a bean's detail. It expects a
     * non-null array.
     */
    public static List<TimeTableBean> parseStringBeans(JSONArray jsonArray) {
        List<TimeTableBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            TimeTableBean object = new TimeTableBean();
            object.setDetail(jsonArray.optString(i));
            list.add(object);
        }


        return list;
    }

    /**
     * Reads the TYPE extra into type before setupViews, which depends on it. Without the extra,
     * type stays null and the screen shows the teacher's own timetable.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }
    }

    /**
     * Must run after ButterKnife.bind, because it touches bound views. It also creates the lists
     * before any callback can render.
     */
    private void setupViews() {

        days = new ArrayList<>();
        periods = new ArrayList<>();
        teachers = new ArrayList<>();
        teacherNames = new ArrayList<>();
        teacherNames.add("No teacher found.");
        // In MY_CLASS_TIME_TABLE mode the filter icon is hidden and the tab bar is shown; in any
        // other mode it is the reverse.
        img_filter.setVisibility(type != null && type.equalsIgnoreCase("MY_CLASS_TIME_TABLE") ? View.GONE : View.VISIBLE);
        llTabs.setVisibility(type != null && type.equalsIgnoreCase("MY_CLASS_TIME_TABLE") ? View.VISIBLE : View.GONE);


        AppUtil.applyAppTypeface(tvNoData, this);

        tvNoData.setTypeface(AppUtil.getAppTypeface(TeacherTimeTableActivity.this));

        tvMyClass.setTypeface(AppUtil.getAppTypeface(TeacherTimeTableActivity.this));

        tvMyTimeTable.setTypeface(AppUtil.getAppTypeface(TeacherTimeTableActivity.this));

        // The My Time Table tab starts highlighted, which matches isMyClass defaulting to false.
        tvMyTimeTable.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.primary_blue, null));
        tvMyTimeTable.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));

        tvMyClass.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvMyClass.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        tl_days_rows.removeAllViews();
        tl_columns.removeAllViews();
    }

    private void fetchTimeTable() {
        DatabaseOperations.loadData(this, R.string.getTimeTable, "TIME_TABLE");
    }

    /**
     * Rebuilds both tables from timeTableJson. tl_columns holds a corner cell, then one period
     * label per row. tl_days_rows holds a header of day names, then one row of cells per period.
     * With 2 periods and 5 days, tl_columns gets 3 rows, and tl_days_rows gets a header plus 2
     * rows of 5 cells.
     */
    private void renderTimeTable() {

        int colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int colorRich = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int colorPrimary = ResourcesCompat.getColor(getResources(), R.color.primary_blue, null);
        ResourcesCompat.getColor(getResources(), R.color.black, null);

        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(timeTableJson);
            days.clear();
            periods.clear();
            // Old rows are removed before new ones are added, so repeated renders do not stack
            // tables.
            tl_days_rows.removeAllViews();
            tl_columns.removeAllViews();
            JSONArray dayArray = jsonObject.optJSONArray("day_array");
            JSONArray periodArray = jsonObject.optJSONArray("period_array");
            days = parseTimeTableBeans(dayArray);
            periods = parseTimeTableBeans(periodArray);

            if (days.size() > 0) {
                /*Header row start*/
                TableRow tr1 = new TableRow(this);
                // Sizes are in pixels. The day headers and the corner cell are both 100 high, and
                // each period label and the cells of its row are all 200 high, so the two tables
                // line up row by row.
                TableRow.LayoutParams params = new TableRow.LayoutParams(220, 200);
                params.setMargins(2, 2, 2, 2);
                TableRow.LayoutParams rowParams = new TableRow.LayoutParams(160, 100);
                rowParams.setMargins(1, 1, 1, 1);
                for (int i = 0; i < days.size(); i++) {
                    TextView view = AppUtil.createLabelView(this, days.get(i).getName(), colorPrimary, colorWhite);
                    tr1.addView(view, rowParams);
                }
                tl_days_rows.addView(tr1, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                /*Header row end*/
                /*Column start*/
                if (periods.size() > 0) {
                    // j runs up to periods.size() inclusive: j = 0 is the corner row, and any j >=
                    // 1 stands for period j - 1.
                    for (int j = 0; j <= periods.size(); j++) {
                        TableRow row;
                        if (j == 0) {
                            row = new TableRow(this);
                            TextView view = AppUtil.createLabelView(this, "Days/Periods", colorPrimary, colorWhite);
                            view.setGravity(Gravity.CENTER);
                            row.addView(view, rowParams);
                        } else {
                            row = new TableRow(this);
                            TextView view = AppUtil.createLabelView(this, periods.get(j - 1).getName(), colorPrimary, colorWhite);
                            view.setGravity(Gravity.CENTER);
                            row.addView(view, params);
                        }
                        tl_columns.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                        // Data rows are added only for real periods, so the day header stays the
                        // first row of tl_days_rows.
                        if (j != 0) {
                            TableRow row2 = new TableRow(this);
                            for (int i = 0; i < days.size(); i++) {
                                StringBuilder data = new StringBuilder();
                                // Each cell is looked up by period id, an underscore and day id,
                                // so period "3" on day "1" reads key "3_1". A missing key gives an
                                // empty cell.
                                JSONObject jsonObject2 = jsonObject.optJSONObject(periods.get(j - 1).getId() + "_" + days.get(i).getId());
                                System.out.println("***** " + periods.get(j - 1).getId() + "_" + days.get(i).getId() + "==" + jsonObject2);
                                if (jsonObject2 != null) {
                                    JSONArray detailArray = jsonObject2.optJSONArray("detail_array");
                                    if (jsonObject2.length() > 0 && detailArray != null) {
                                        List<TimeTableBean> timeTableBeans = parseStringBeans(detailArray);
                                        for (int k = 0; k < timeTableBeans.size(); k++) {
                                            // Detail strings are joined with no separator between
                                            // them.
                                            data.append(timeTableBeans.get(k).getDetail());
                                        }
                                    }
                                }
                                row2.setGravity(Gravity.CENTER_VERTICAL);
                                row2.addView(AppUtil.createLabelView(this, data.toString(), colorWhite, colorRich), params);
                            }
                            tl_days_rows.addView(row2, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                        }

                    }
                }
            }
            /*Column end*/
            tvNoData.setVisibility((days == null || days.size() <= 0) ? View.VISIBLE : View.GONE);
            // After a render, an empty day list shows the no-data text and hides the table.
            sv_table.setVisibility((days == null || days.size() <= 0) ? View.GONE : View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON parse failure lands here and only sets visibility from whatever days already
            // holds.
            tvNoData.setVisibility((days == null || days.size() <= 0) ? View.VISIBLE : View.GONE);
            sv_table.setVisibility((days == null || days.size() <= 0) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (tableKey != null) {
            if (tableKey == OtherInfoResponse.OtherInfoData.class) {
                if (list != null && list.size() > 0) {
                    timeTableJson = ((OtherInfoResponse.OtherInfoData) list.get(0)).getTimeTable();
                }
                // Even when the list is empty, a timeTableJson held from before is rendered again.
                if (timeTableJson.length() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    sv_table.setVisibility(View.VISIBLE);
                    renderTimeTable();
                }
            } else if (tableKey == User.class) {
                if (list != null && list.size() > 0) {
                    academicYearId = ((User) list.get(0)).getAcademicYearId();
                    // The ids are stored as strings, because loadTimeTable sends them as request
                    // parameters.
                    teacherId = String.valueOf(((User) list.get(0)).getTeacherId());
                    mySectionId = String.valueOf(((User) list.get(0)).getSectionId());
                    loadTimeTable("");
                }
            }


            else {
                tvNoData.setVisibility((days == null || days.size() <= 0) ? View.VISIBLE : View.GONE);
                sv_table.setVisibility((days == null || days.size() <= 0) ? View.GONE : View.VISIBLE);

            }
        }
        // Runs after the branches above, including when tableKey is null.
        if (isFirstLoad) {
            isFirstLoad = false;
            DatabaseOperations.loadData(this, R.string.getUser, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code that onFilter uses, so only a result from the filter screen
        // triggers a reload with the chosen section.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            String sectionId = data.getStringExtra("SELECTED_CLASS_OR_SECTION");
            loadTimeTable(sectionId);
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_time_table);
        ButterKnife.bind(this);
        setToolbarChildTitle("TimeTable");
        // Order matters: type must be read before setupViews, and the views must be bound before
        // either.
        readIntentExtras();
        setupViews();
        // Shows the cached table first; the User lookup and the network refresh follow from
        // onDataLoaded.
        fetchTimeTable();
    }

    @OnClick(R.id.img_filter)
    public void onFilter() {
        startActivityForResult(new Intent(this, FilterActivity.class), 123);
    }

    /**
     * True while the My Class tab is selected. loadTimeTable sends the user's section only when
     * this flag is set and the screen is in MY_CLASS_TIME_TABLE mode.
     */
    private boolean isMyClass;

    @OnClick(R.id.tvMyClass)
    public void onMyClassClick() {
        isMyClass = true;
        tvMyClass.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.primary_blue, null));
        tvMyClass.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));

        tvMyTimeTable.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvMyTimeTable.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        // The class request needs both the academic year and the section, so until the User has
        // loaded, the cached table is shown instead.
        if (academicYearId.length() > 0 && mySectionId.length() > 0)
            loadTimeTable("");
        else
            fetchTimeTable();
    }

    @OnClick(R.id.tvMyTimeTable)
    public void onMyTimeTableClick() {
        isMyClass = false;
        tvMyTimeTable.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.primary_blue, null));
        tvMyTimeTable.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));

        tvMyClass.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvMyClass.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        // This request needs only the academic year, since teacherid is sent in this mode.
        if (academicYearId.length() > 0)
            loadTimeTable("");
        else
            fetchTimeTable();
    }
}
