/*
 * Shows a student's subject performance as a table built at runtime. The list comes from the
 * launching intent's "MYLIST" parcelable extra. populateTables clears both table layouts, adds a
 * fixed six-column header row, and then adds one row per non-null entry. The rows go into
 * tl_data_rows, with fixed cell sizes and the header colours reversed for data cells.
 */
package com.belbevo.asiaschool.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.PerformanceModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectPerformanceActivity extends BaseActivity {
    private static final String TAG = "SubjectPerformanceActivity";
    @BindView(R.id.tl_data_rows)
    TableLayout tl_data_rows;
    @BindView(R.id.tl_data_columns)
    TableLayout tl_data_columns;
    @BindView(R.id.sv_suject_performance_table)
    ScrollView sv_suject_performance_table;
    String subjectTitle = "";
    private List<PerformanceModel.PerformanceAanalysisData> performanceList;

    private void loadPerformanceList() {
        Bundle extras = getIntent().getExtras();
        // The empty list created here is replaced by whatever the extra holds. That can be null if
        // the key is absent, which populateTables treats as nothing to show.
        performanceList = new ArrayList<>();

        performanceList.clear();
        if (extras != null) {
            performanceList = extras.getParcelableArrayList("MYLIST");
            populateTables();
        }

    }

    private void populateTables() {

        Resources res = getResources();
        // The header cells and data cells pass these two colours in opposite order, so data rows
        // are styled inversely to the header.
        final int TXTCOLOR = ResourcesCompat.getColor(res, R.color.white, null);
        final int BACKCOLOR = ResourcesCompat.getColor(res, R.color.text_gray, null);
        final TableRow.LayoutParams lparams;
        // Both tables are emptied so that repeated calls do not stack rows. Only tl_data_rows is
        // refilled below.
        tl_data_columns.removeAllViews();
        tl_data_rows.removeAllViews();

        if (performanceList != null) {
            TableRow tablerow = new TableRow(this);
            // One fixed size, 250 by 130 in pixels with a 1-pixel margin, is shared by every cell
            // in the header and all data rows.
            lparams = new TableRow.LayoutParams(250, 130);
            lparams.setMargins(1, 1, 1, 1);
            tablerow.addView(AppUtil.createLabelView(this, "Sr No.", BACKCOLOR, TXTCOLOR), lparams);
            tablerow.addView(AppUtil.createLabelView(this, "Subject - Term Name", BACKCOLOR, TXTCOLOR), lparams);
            tablerow.addView(AppUtil.createLabelView(this, "Activity Name", BACKCOLOR, TXTCOLOR), lparams);
            tablerow.addView(AppUtil.createLabelView(this, "Max Marks", BACKCOLOR, TXTCOLOR), lparams);
            tablerow.addView(AppUtil.createLabelView(this, "Marks Obtained", BACKCOLOR, TXTCOLOR), lparams);
            tablerow.addView(AppUtil.createLabelView(this, "Grade", BACKCOLOR, TXTCOLOR), lparams);
            tl_data_rows.addView(tablerow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            if (performanceList.size() > 0) {
                int nRowCount = 0;
                for (int rowIndex = 0; rowIndex < performanceList.size(); rowIndex++) {
                    // The serial number is counted before the null check, so a null entry still
                    // uses a number: entries [a, null, b] are shown as 1 and 3.
                    nRowCount++;
                    PerformanceModel.PerformanceAanalysisData analysisData = performanceList.get(rowIndex);
                    if (analysisData != null) {
                        tablerow = new TableRow(this);

                        tablerow.addView(AppUtil.createLabelView(this, String.valueOf(nRowCount), TXTCOLOR, BACKCOLOR), lparams);
                        // Both names give "Subject - Term", and a subject alone gives just the
                        // subject. Otherwise the term name is used even when it is null.
                        if (analysisData.getSubjectName() != null && analysisData.getTermName() != null) {
                            tablerow.addView(AppUtil.createLabelView(this, analysisData.getSubjectName() + " - " + analysisData.getTermName(), TXTCOLOR, BACKCOLOR), lparams);
                        } else if (analysisData.getSubjectName() != null) {
                            tablerow.addView(AppUtil.createLabelView(this, analysisData.getSubjectName(), TXTCOLOR, BACKCOLOR), lparams);
                        } else {
                            tablerow.addView(AppUtil.createLabelView(this, analysisData.getTermName(), TXTCOLOR, BACKCOLOR), lparams);
                        }

                        // A null field adds no cell, so that row has fewer than six cells and the
                        // later values sit one column further left.
                        if (analysisData.getActivityName() != null) {
                            tablerow.addView(AppUtil.createLabelView(this, String.valueOf(analysisData.getActivityName()), TXTCOLOR, BACKCOLOR), lparams);
                        }
                        if (analysisData.getMaxMarks() != null) {
                            tablerow.addView(AppUtil.createLabelView(this, String.valueOf(analysisData.getMaxMarks()), TXTCOLOR, BACKCOLOR), lparams);
                        }
                        if (analysisData.getMarksObtained() != null) {
                            tablerow.addView(AppUtil.createLabelView(this, String.valueOf(analysisData.getMarksObtained()), TXTCOLOR, BACKCOLOR), lparams);
                        }
                        if (analysisData.getGrade() != null) {
                            tablerow.addView(AppUtil.createLabelView(this, String.valueOf(analysisData.getGrade()), TXTCOLOR, BACKCOLOR), lparams);
                        }
                        tablerow.setGravity(Gravity.CENTER_VERTICAL);
                        tl_data_rows.addView(tablerow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_performance);
        ButterKnife.bind(this);
        styleToolbarEmpty();
        // The toolbar is styled before the table is built from the intent extras.
        loadPerformanceList();
    }
}
