/*
 * Shows a student's performance as two tables: a grid of subjects by activity, and a marks table
 * with one row per activity. onCreate binds views, prepares empty lists and asks
 * DatabaseOperations for the stored user. onDataLoaded takes the first User's ids and calls
 * fetchPerformance, whose Retrofit callback either shows the no-data state or hands the body to
 * showPerformance. showPerformance copies the response into the shared list fields, builds the
 * subject grid at once and posts populateDataTable to run 200 ms later. onItemClick opens
 * PerformanceDetailsActivity with the clicked value as the ACTIVITY_ID extra.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.PerformanceDetailDataModel;
import com.belbevo.asiaschool.domains.PerformanceModel;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.PerformanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the local user query result and the item click callbacks; the long-click and
 * subject-selection callbacks do nothing here.
 */
public class PerformanceActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener, Listeners.ItemSubjectListener {

    /**
     * Passed along with every clickable cell this activity creates.
     */
    private static final String logTag = "PerformanceActivity";
    /**
     * Parameters for getStudentAnalysisReport; onDataLoaded sets all three together before
     * fetchPerformance runs, and they stay null until then.
     */
    private String academicYearId, studentProfileId, userId;
    /**
     * Shown in place of the content when a request fails or comes back empty; its text is then set
     * to no_data_available.
     */
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.sv_table)
    ScrollView sv_table;

    /**
     * tl_days_rows and tl_columns together form the subject grid: tl_columns holds the Sr.No. and
     * subject cells on the left, and tl_days_rows holds the activity header row and the activity
     * cells.
     */
    @BindView(R.id.tl_days_rows)
    TableLayout tl_days_rows;
    @BindView(R.id.tl_columns)
    TableLayout tl_columns;

    /**
     * Hidden on a failed or empty response and shown again when data arrives.
     */
    @BindView(R.id.main_layout)
    LinearLayout main_layout;

    /**
     * Wraps the marks table that populateDataTable fills; visible only while analysisList has
     * entries.
     */
    @BindView(R.id.sv_suject_performance_table)
    ScrollView svSujectPerformanceTable;

    /**
     * tlDataColumns is cleared along with the marks table, but every marks row, header included,
     * goes into tlDataRows.
     */
    @BindView(R.id.tl_data_columns)
    TableLayout tlDataColumns;
    @BindView(R.id.tl_data_rows)
    TableLayout tlDataRows;
    /**
     * performanceList supplies the activity-type header cells and detailList one grid row per
     * subject; both are created once in initListsAndTitle and refilled in place, so they are never
     * null.
     */
    private List<PerformanceModel.PerformanceData> performanceList;
    private List<PerformanceDetailDataModel> detailList;
    private boolean showSubActivities;
    /**
     * analysisList is swapped for the response's own list in showPerformance, so it can be null
     * afterwards; each reader checks for that.
     */
    private ArrayList<PerformanceModel.PerformanceAanalysisData> pendingAnalysisList, analysisList;

    /**
     * Picks the alternating row colour: indexes 1, 3 and 5 get the off-white background and 0, 2
     * and 4 the light one; the != 0 test also treats negative odd values as odd.
     */
    private Boolean isOdd(int value) {
        return (value % 2 != 0);
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        // Binding must come before initListsAndTitle, which uses tvNoData and tvToolbarTitle, and
        // the lists must exist before loadUser can lead to a response that fills them.
        ButterKnife.bind(this);
        styleToolbarEmpty();
        initListsAndTitle();
        // Starts the chain that reaches fetchPerformance through onDataLoaded.
        loadUser();
    }

    /**
     * Shows the message in a confirmation dialog where either button only dismisses it.
     */
    private void showMessageDialog(String message) {
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        }, message, false, "Ok", "NO");
    }

    /**
     * A response counts as empty when it has no body or no data object, or when the analysis,
     * performance and detail lists are all null or empty. One non-empty list is enough to count as
     * data: three analysis entries with empty performance and detail lists give false. A missing
     * data object counts as empty even if the body carries analysis entries.
     */
    private boolean isEmptyResponse(Response<PerformanceModel> response) {
        if (response.body() == null || response.body().getData() == null) {
            return true;
        }
        ArrayList<PerformanceModel.PerformanceAanalysisData> rowsDataModels = response.body().getAnalysisList();
        List<PerformanceModel.PerformanceData> columnsDataModels = response.body().getData().getPerformanceList();
        List<PerformanceDetailDataModel> templateWeeklyModels = response.body().getData().getDetailList();
        return (rowsDataModels == null || rowsDataModels.size() == 0)
                && (columnsDataModels == null || columnsDataModels.size() == 0)
                && (templateWeeklyModels == null || templateWeeklyModels.size() == 0);
    }

    /**
     * Decides on performanceList alone: an empty list shows the message and hides the grid.
     */
    private void updateEmptyState() {
        tvNoData.setVisibility(performanceList != null && performanceList.size() > 0 ? View.GONE : View.VISIBLE);
        sv_table.setVisibility(performanceList != null && performanceList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void initListsAndTitle() {
        performanceList = new ArrayList<>();
        detailList = new ArrayList<>();
        analysisList = new ArrayList<>();
        pendingAnalysisList = new ArrayList<>();
        AppUtil.applyAppFont(tvNoData, this);
        // The title comes from the launching intent under the key held in the screen string
        // resource; without that extra getStringExtra returns null and the title shows no text.
        tvToolbarTitle.setText(getIntent().getStringExtra(getString(R.string.screen)));
    }

    private void loadUser() {
        // The result arrives in onDataLoaded, which starts the network request.
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }
    /**
     * Requests the analysis report for the stored academic year, student profile and user. Without
     * a network connection only a toast is shown and nothing is requested. Retrofit on Android
     * runs these callbacks on the main thread, so they can change views directly, and both paths
     * call hideLoading to close what showLoading opened.
     */
    private void fetchPerformance() {
        if (isNetworkConnected()) {
            showLoading(this);
            Call<PerformanceModel> call = PerformanceService.createLoggingClient().getStudentAnalysisReport(academicYearId, studentProfileId, userId);
            call.enqueue(new Callback<PerformanceModel>() {
                @Override
                public void onFailure(@NonNull Call<PerformanceModel> call, @NonNull Throwable t) {
                    // A failed call shows the no-data text but no dialog.
                    hideLoading();
                    main_layout.setVisibility(View.GONE);
                    tvNoData.setText(getString(R.string.no_data_available));
                    tvNoData.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(@NonNull Call<PerformanceModel> call, @NonNull Response<PerformanceModel> response) {
                    hideLoading();
                    if (isEmptyResponse(response)) {
                        main_layout.setVisibility(View.GONE);
                        tvNoData.setText(getString(R.string.no_data_available));
                        tvNoData.setVisibility(View.VISIBLE);
                        // An empty response also shows a dialog with the same text.
                        showMessageDialog(getString(R.string.no_data_available));
                    } else {
                        main_layout.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                        // The visibility of the two inner tables is set inside showPerformance.
                        showPerformance(response.body());
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.no__internet_available));
        }
    }

    /**
     * Copies the response into the list fields and sets the visibility of both tables before
     * building them. A null list in the response leaves the matching field with its previous
     * contents instead of clearing it.
     */
    private void showPerformance(PerformanceModel data) {
        if (data != null && data.getData() != null) {
            PerformanceModel.PerformanceData performanceData = data.getData();
            List<PerformanceModel.PerformanceData> performDataList = performanceData.getPerformanceList();
            List<PerformanceDetailDataModel> performanceDetailList = performanceData.getDetailList();
            analysisList.clear();
            analysisList=data.getAnalysisList();
            // Read here so that buildPerformanceTables can prefix each activity cell and pass the
            // flag on with it.
            showSubActivities=performanceData.isShowSubActivities();
            if (performDataList != null) {
                performanceList.clear();
                performanceList.addAll(performDataList);
            }

            if (performanceDetailList != null) {
                detailList.clear();
                detailList.addAll(performanceDetailList);
            }


            // The subject grid needs both header data and row data; if either list is empty it
            // stays hidden.
            if (performanceList.size() > 0 && detailList.size() > 0) {
                sv_table.setVisibility(View.VISIBLE);
            } else {
                sv_table.setVisibility(View.GONE);
            }


            if (analysisList != null && analysisList.size() > 0 ) {
                svSujectPerformanceTable.setVisibility(View.VISIBLE);
            } else {
                svSujectPerformanceTable.setVisibility(View.GONE);
            }

            // The subject grid is built now; the marks table follows 200 ms later on the same
            // thread, through a Handler bound to the current Looper.
            buildPerformanceTables();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    populateDataTable();
                }
            }, 200);
        }
    }

    /**
     * Rebuilds the marks table in tlDataRows from analysisList: a six-cell header row, then one
     * row per non-null entry. A null analysisList leaves the table empty, and an empty one leaves
     * only the header. Sizes are in pixels: header cells use 300×150, while data cells use 250×150
     * except the subject/term cell at 300.
     */
    private void populateDataTable() {
        int mainCellBackground_light = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int mainCellBackgroundEven = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int cellText = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int mainCellBackground = ResourcesCompat.getColor(getResources(), R.color.offwhite, null);
        int tableBackground = ResourcesCompat.getColor(getResources(), R.color.black, null);

        tlDataColumns.removeAllViews();
        tlDataRows.removeAllViews();

        if (analysisList != null) {
            // Serial number for the first column, counting from 1.
            int flagSRInt=0;
            TableRow tr = new TableRow(this);
            TableRow.LayoutParams srNoparams = new TableRow.LayoutParams(250, 150);
            TableRow.LayoutParams trParms = new TableRow.LayoutParams(300, 150);
            srNoparams.setMargins(1, 1, 1, 1);
            tr.addView(AppUtil.createLabelView(this, "Sr No.", mainCellBackgroundEven, tableBackground), trParms);
            tr.addView(AppUtil.createLabelView(this, "Subject Term Name", mainCellBackgroundEven, tableBackground), trParms);
            tr.addView(AppUtil.createLabelView(this, "Activity Name", mainCellBackgroundEven, tableBackground), trParms);
            tr.addView(AppUtil.createLabelView(this, "Max Marks", mainCellBackgroundEven, tableBackground), trParms);
            tr.addView(AppUtil.createLabelView(this, "Marks Obtained", mainCellBackgroundEven, tableBackground), trParms);
            tr.addView(AppUtil.createLabelView(this, "Grade", mainCellBackgroundEven, tableBackground), trParms);
            tlDataRows.addView(tr, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            if (analysisList.size() > 0) {

                for (int i = 0; i < analysisList.size(); i++) {
                    flagSRInt++;
                    PerformanceModel.PerformanceAanalysisData performanceaAnalysisData = analysisList.get(i);
                    if (performanceaAnalysisData != null) {
                        tr = new TableRow(this);
                        // Alternates by list index: entry 0 is white and entry 1 off-white.
                        int backColor = isOdd(i) ? mainCellBackground : mainCellBackground_light;

                        tr.addView(AppUtil.createLabelView(this,  String.valueOf(flagSRInt), backColor, cellText), srNoparams);
                        // Joins subject and term: subject Math with term T1 gives Math - T1. If
                        // only one is present, that one is shown alone; if neither is, the cell
                        // text stays null.
                        String subName=null;
                        if(performanceaAnalysisData.getSubjectName() != null){
                            subName=performanceaAnalysisData.getSubjectName();
                            if(performanceaAnalysisData.getTermName() != null){
                                subName=performanceaAnalysisData.getSubjectName()+" - "+performanceaAnalysisData.getTermName();
                            }
                        }else{
                            if(performanceaAnalysisData.getTermName() != null){
                                subName=performanceaAnalysisData.getTermName();
                            }
                        }
                        tr.addView(AppUtil.createLabelView(this, subName, backColor, cellText), trParms);
                        // A missing activity name, max marks, marks or grade each gives an empty
                        // cell, which keeps six cells per row so the columns line up with the
                        // header.
                        if (performanceaAnalysisData.getActivityName() != null) {
                            tr.addView(AppUtil.createLabelView(this, String.valueOf(performanceaAnalysisData.getActivityName()), backColor, cellText), srNoparams);
                        } else {
                            tr.addView(AppUtil.createLabelView(this, "", backColor, cellText), srNoparams);
                        }
                        if (performanceaAnalysisData.getMaxMarks() != null) {
                            tr.addView(AppUtil.createLabelView(this, String.valueOf(performanceaAnalysisData.getMaxMarks()), backColor, cellText), srNoparams);
                        } else {
                            tr.addView(AppUtil.createLabelView(this, "", backColor, cellText), srNoparams);
                        }
                        if (performanceaAnalysisData.getMarksObtained() != null) {
                            tr.addView(AppUtil.createLabelView(this, String.valueOf(performanceaAnalysisData.getMarksObtained()), backColor, cellText), srNoparams);
                        } else {
                            tr.addView(AppUtil.createLabelView(this, "", backColor, cellText), srNoparams);
                        }
                        if (performanceaAnalysisData.getGrade() != null) {
                            tr.addView(AppUtil.createLabelView(this, String.valueOf(performanceaAnalysisData.getGrade()), backColor, cellText), srNoparams);
                        } else {
                            tr.addView(AppUtil.createLabelView(this, "", backColor, cellText), srNoparams);
                        }
                        tr.setGravity(Gravity.CENTER_VERTICAL);
                        tlDataRows.addView(tr, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        }
    }
    /**
     * Rebuilds the subject grid from performanceList and detailList. tl_days_rows starts with one
     * header cell per performanceList entry holding its activity type, and tl_columns starts with
     * Sr.No. and Subjects. For the detailList entry at j - 1, tl_columns gets the serial j and the
     * subject name, and tl_days_rows gets one clickable cell per activity of that subject. Sizes
     * are in pixels.
     */
    private void buildPerformanceTables() {
        int mainCellBackground_light = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int mainCellBackground = ResourcesCompat.getColor(getResources(), R.color.offwhite, null);
        int cellText = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int tableBackground = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int tableBackgroundBlack = ResourcesCompat.getColor(getResources(), R.color.black, null);
        tl_days_rows.removeAllViews();
        tl_columns.removeAllViews();
        // With no performanceList entries nothing is drawn, and the else branch decides whether to
        // show the no-data state.
        if (performanceList.size() > 0) {
            TableRow activityHeaderRow = new TableRow(this);
            TableRow.LayoutParams srNoparams = new TableRow.LayoutParams(160, 140);
            srNoparams.setMargins(2, 2, 2, 2);
            TableRow.LayoutParams trParms = new TableRow.LayoutParams(100, 140);
            srNoparams.setMargins(2, 2, 2, 2);
            TableRow.LayoutParams trNamesParms = new TableRow.LayoutParams(280, 120);
            trNamesParms.setMargins(3, 2, 3, 2);
            TableRow.LayoutParams attendanceParms = new TableRow.LayoutParams(150, 120);
            trNamesParms.setMargins(2, 2, 2, 2);
            for (int i = 0; i < performanceList.size(); i++) {
                String activity_type = performanceList.get(i).getActivityType();
                activityHeaderRow.addView(AppUtil.createLabelView(this, activity_type, tableBackground, tableBackgroundBlack), trNamesParms);
            }
            tl_days_rows.addView(activityHeaderRow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            TableRow trow = null;
            if (detailList.size() > 0) {
                // Row 0 is the header; rows 1..n show the entries at j - 1
                for (int j = 0; j <= detailList.size(); j++) {
                    if (j == 0) {
                        trow = new TableRow(this);
                        TextView tvSubjects = AppUtil.createLabelView(this, "Subjects", tableBackground, tableBackgroundBlack);
                        tvSubjects.setPadding(2, 2, 2, 2);
                        tvSubjects.setGravity(Gravity.CENTER);
                        trow.addView(AppUtil.createLabelView(this, "Sr.No.", tableBackground, tableBackgroundBlack), attendanceParms);
                        trow.addView(tvSubjects, attendanceParms);
                    } else {
                        trow = new TableRow(this);
                        trow.setGravity(Gravity.CENTER);
                        // Odd serials get the off-white background and even ones white; the
                        // activity cells of the same subject reuse this colour.
                        int backColor = isOdd(j) ? mainCellBackground : tableBackground;
                        // Both left cells carry the subject id together with the subjectName
                        // string resource.
                        trow.addView(AppUtil.createClickableLabelView(this, j + "", backColor, tableBackgroundBlack, logTag, detailList.get(j - 1).getSubjectId(), getString(R.string.subjectName)), trParms);
                        trow.addView(AppUtil.createClickableLabelView(this, detailList.get(j - 1).getSubjectName(), backColor, tableBackgroundBlack, logTag, detailList.get(j - 1).getSubjectId(), getString(R.string.subjectName)), srNoparams);
                    }
                    tl_columns.addView(trow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    if (j != 0) {
                        activityHeaderRow = new TableRow(this);
                        // A subject with no detail data adds a row to tl_columns but none to
                        // tl_days_rows.
                        List<PerformanceDetailDataModel.PerformanceDetailData> detailData = detailList.get(j - 1).getDetailData();
                        if (detailData != null && detailData.size() > 0) {
                            for (int k = 0; k < detailData.size(); k++) {
                                // The cell text is an optional Show Sub Activity line, then the
                                // sub-activity name, then the activity name, each added only when
                                // non-empty. With the flag on and only the activity name Unit 1,
                                // the cell reads Show Sub Activity with Unit 1 on the next line.
                                StringBuilder value=new StringBuilder();
                                String activityName=detailData.get(k).getActivityName();
                                    String activitySubName= detailData.get(k).getSubActivityName();
                                if(showSubActivities){
                                    value.append("Show Sub Activity"+"\n" );
                                }
                                if(activitySubName!=null && activitySubName.length()>0) {
                                    value.append(activitySubName);
                                }
                                if(activityName!=null && activityName.length()>0) {
                                    value.append(activityName);
                                }
                                activityHeaderRow.setGravity(Gravity.CENTER_VERTICAL);
                                int backColor = isOdd(j) ? mainCellBackground : tableBackground;
                                // Each cell carries its activity id and the showSubActivities
                                // flag.
                                activityHeaderRow.addView(AppUtil.createClickableLabelView(this, value.toString(), backColor, tableBackgroundBlack, logTag, detailData.get(k).getActivityId(), showSubActivities,null), srNoparams);
                            }
                            tl_days_rows.addView(activityHeaderRow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                        }
                    }
                }
            }
        } else if (analysisList == null || analysisList.size() == 0) {
            // Reached only when performanceList is empty; the no-data state is skipped when
            // analysisList has entries, leaving the marks table as the only content.
            updateEmptyState();
        }
    }

    /**
     * Expects model to be a String activity id and passes it under ACTIVITY_ID, the key
     * PerformanceDetailsActivity reads; any other type makes the cast throw ClassCastException.
     */
    @Override
    public void onItemClick(Object model, Object itemType) {
        String sactivityId=(String) model;
        Intent intent = new Intent(this, PerformanceDetailsActivity.class);
        intent.putExtra("ACTIVITY_ID", sactivityId);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(Object model, Object itemType) {

    }

    @Override
    public void onDataLoaded(List<?> tables, Object tableKey) {

        // A Class object is unique per class loader, so == picks out the user query's result;
        // other keys are ignored.
        if (tableKey != null && tableKey == User.class) {
            ArrayList<User> lUsers = (ArrayList<User>) tables;
            if (lUsers.size() > 0) {
                // Only the first user is used; an empty result leaves the ids unset and no request
                // is made.
                userId = String.valueOf(lUsers.get(0).getUserId());
                studentProfileId = String.valueOf(lUsers.get(0).getStudentProfileId());
                academicYearId = lUsers.get(0).getAcademicYearId();
                fetchPerformance();
            }
        }

    }

    @Override
    public void onSubjectItemSelected(Object SubjectModel, Object itemType) {

    }
}
