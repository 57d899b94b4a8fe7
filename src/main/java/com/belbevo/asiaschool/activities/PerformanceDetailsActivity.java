/*
 * Shows the sub-activity details for one activity id received from PerformanceActivity as a
 * two-part table. onCreate reads the ACTIVITY_ID extra and loads the stored user from
 * DatabaseOperations. onDataLoaded then calls fetchDetails with the first user's id. A response
 * with a list replaces detailsList, and buildDetailTables draws an Activity column in tl_columns
 * and the marks columns in tl_days_rows, chosen by the model's show flags. updateEmptyState then
 * decides between the table and the no-data text.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.PerformanceDetailsModel;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.PerformanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PerformanceDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    private static final String logTag = "PerformanceDetailsActivity";
    /**
     * Null when the launching intent has no ACTIVITY_ID extra; it is sent to the service as it is.
     */
    private String activityId;


    @BindView(R.id.tvNoData)
    TextView tvNoData;


    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.sv_table)
    ScrollView sv_table;

    @BindView(R.id.tl_days_rows)
    TableLayout tl_days_rows;
    @BindView(R.id.tl_columns)
    TableLayout tl_columns;

    /**
     * Starts as an empty list so the empty state works before or without a response; replaced by
     * the response's list when one arrives.
     */
    private List<PerformanceDetailsModel.PerformanceDetailsData> detailsList;
    /**
     * Holds the show flags that select the columns; set on every response, and buildDetailTables
     * only runs while it is non-null.
     */
    private PerformanceDetailsModel detailsModel;
    private String userId;


    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the same layout as PerformanceActivity; only the five views bound here are used.
        setContentView(R.layout.activity_performance);
        ButterKnife.bind(this);
        styleToolbarEmpty();
        // The activity id must be read before loadUser, whose callback starts the request that
        // sends it.
        readIntentExtras();
        initList();
        loadUser();
        // A fixed title here, unlike the intent-based title PerformanceActivity uses.
        tvToolbarTitle.setText("Sub Activity Details");
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("ACTIVITY_ID")) {
            activityId = intent.getStringExtra("ACTIVITY_ID");
        }
    }

    private void initList() {
        detailsList = new ArrayList<>();
        AppUtil.applyAppFont(tvNoData, this);
    }


    private void loadUser() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }


    /**
     * No network gives a toast and no request; otherwise the Retrofit callbacks, run on the main
     * thread, close the loader and update views.
     */
    private void fetchDetails() {
        if (isNetworkConnected()) {
            showLoading(this);
            Call<PerformanceDetailsModel> call = PerformanceService.createLoggingClient().getSubActivityDetails(activityId,userId);
            call.enqueue(new Callback<PerformanceDetailsModel>() {
                @Override
                public void onFailure(@NonNull Call<PerformanceDetailsModel> call, @NonNull Throwable t) {
                    hideLoading();
                    // detailsList is unchanged on failure, so the no-data text appears unless an
                    // earlier response filled it.
                    updateEmptyState();
                }

                @Override
                public void onResponse(@NonNull Call<PerformanceDetailsModel> call, @NonNull Response<PerformanceDetailsModel> response) {
                    hideLoading();
                    detailsModel = response.body();
                    // A body without a list skips the rebuild but still updates the empty state
                    // from the old list.
                    if (detailsModel != null && detailsModel.getDetailsList() != null) {
                        detailsList = detailsModel.getDetailsList();
                    buildDetailTables();
                    }
                     updateEmptyState();
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }


    /**
     * Shows the table only when detailsList has entries, and the no-data text otherwise.
     */
    private void updateEmptyState() {
        tvNoData.setVisibility(detailsList != null && detailsList.size() > 0 ? View.GONE : View.VISIBLE);
        sv_table.setVisibility(detailsList != null && detailsList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Header cells and data cells are added under the same six flags in the same order, so the
     * columns line up. With only showGrade and showMarks true, the header reads Grade, Marks and
     * every data row has two cells. Needs detailsModel to be non-null.
     */
    private void buildDetailTables() {
        int tableBackground = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int cellText = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int mainCellBackground = AppUtil.getPrimaryColor(this);
        int tableBackgroundBlack = ResourcesCompat.getColor(getResources(), R.color.black, null);
        tl_days_rows.removeAllViews();
        tl_columns.removeAllViews();

        if (detailsList != null) {
            TableRow tr = new TableRow(this);
            new TableRow.LayoutParams(220, 200).setMargins(2, 2, 2, 2);
            TableRow.LayoutParams trParms = new TableRow.LayoutParams(300, 150);
            trParms.setMargins(1, 1, 1, 1);
            if(detailsModel.isShowGrade()) {
                tr.addView(AppUtil.createLabelView(this, "Grade", mainCellBackground, tableBackground), trParms);
            }
            if(detailsModel.isShowOutOfMaxMarks()) {
                tr.addView(AppUtil.createLabelView(this, "Out of Max Marks", mainCellBackground, tableBackground), trParms);
            }
            if(detailsModel.isShowMarks()) {
                tr.addView(AppUtil.createLabelView(this, "Marks", mainCellBackground, tableBackground), trParms);
            }
            if(detailsModel.isShowMaxMarks()) {
                tr.addView(AppUtil.createLabelView(this, "Max Marks", mainCellBackground, tableBackground), trParms);
            }
            if(detailsModel.isShowExamDate()) {
                tr.addView(AppUtil.createLabelView(this, "Exam Date", mainCellBackground, tableBackground), trParms);
            }
            if(detailsModel.isShowOutOfMarks()) {
                tr.addView(AppUtil.createLabelView(this, "Out of Marks", mainCellBackground, tableBackground), trParms);
            }
            tl_days_rows.addView(tr, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
           if (detailsList.size() > 0) {
                // Row 0 is the header; rows 1..n show the entries at j - 1
                for (int j = 0; j <= detailsList.size(); j++) {
                    PerformanceDetailsModel.PerformanceDetailsData detailData=null;
                    if (j == 0) {
                        tr = new TableRow(this);
                        // Header cell of the left column.
                        TextView tvday = AppUtil.createLabelView(this, "Activity", mainCellBackground, tableBackground);
                        tvday.setGravity(Gravity.CENTER);
                        tr.addView(tvday, trParms);
                    } else {
                         detailData=detailsList.get(j-1);
                         // A null entry adds no row to either table, so the two tables stay
                         // aligned.
                         if(detailData==null) continue;
                         if(detailData!=null) {
                             tr = new TableRow(this);
                             TextView tvday = AppUtil.createLabelView(this, detailData.getActivityName(), mainCellBackground, tableBackground);
                             tvday.setGravity(Gravity.CENTER);
                             tr.addView(tvday, trParms);
                         }
                    }
                    tl_columns.addView(tr, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    if (j != 0) {
                        if(detailData!=null) {
                            tr = new TableRow(this);
                            if(detailsModel.isShowGrade()) {
                                String grade=detailData.getGrade();
                                // A null grade or exam date becomes an empty cell.
                                grade=grade==null?"":grade;
                                tr.addView(AppUtil.createLabelView(this, grade, tableBackground, cellText), trParms);
                            }
                            if(detailsModel.isShowOutOfMaxMarks()) {
                                tr.addView(AppUtil.createLabelView(this, String.valueOf(detailData.getOutOfMaxMarks()), tableBackground, cellText), trParms);
                            }
                            if(detailsModel.isShowMarks()) {
                                tr.addView(AppUtil.createLabelView(this, String.valueOf(detailData.getMarks()), tableBackground, cellText), trParms);
                            }
                            if(detailsModel.isShowMaxMarks()) {
                                tr.addView(AppUtil.createLabelView(this, String.valueOf(detailData.getMaxMarks()), tableBackground, cellText), trParms);
                            }
                            if(detailsModel.isShowExamDate()) {
                                String eDate=detailData.getExamDate();
                                eDate=eDate==null?"":eDate;
                                tr.addView(AppUtil.createLabelView(this, eDate, tableBackground, cellText), trParms);
                            }
                            if(detailsModel.isShowOutOfMarks()) {
                                tr.addView(AppUtil.createLabelView(this, detailData.getOutOfMarks(), tableBackground, cellText), trParms);
                            }
                            tr.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        // One data row per non-null entry, matching the Activity cell added to
                        // tl_columns above.
                        tl_days_rows.addView(tr, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        }
    }

    /**
     * Casts model to String and only shows it in a toast.
     */
    @Override
    public void onItemClick(Object model, Object itemType) {
        String sactivityId=(String) model;
        showCustomToast(sactivityId);

    }

    @Override
    public void onItemLongClick(Object model, Object itemType) {

    }

    @Override
    public void onDataLoaded(List<?> tables, Object tableKey) {

        if (tableKey != null && tableKey == User.class) {
            // Only the first stored user is used; an empty result means no request.
            ArrayList<User> lUsers = (ArrayList<User>) tables;
            if (lUsers.size() > 0) {
                userId = String.valueOf(lUsers.get(0).getUserId());
                fetchDetails();
            }
        }

    }
}
