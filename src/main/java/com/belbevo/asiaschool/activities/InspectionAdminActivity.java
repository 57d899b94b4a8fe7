/*
 * Lets an admin browse observation records by date. The date starts as today and is shown in
 * tv_date. The calendar icon and the date text both create a MyCalendar bound to tv_date, and the
 * Go button reads tv_date's text back and queries that date. Results come straight from the server
 * with no local cache. Each non-empty reply rebuilds the list and its adapter, and tapping a row
 * opens a dialog with that record's details.
 */
package com.belbevo.asiaschool.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.InspectionAdminAdapter;
import com.belbevo.asiaschool.domains.tables.Inspection;
import com.belbevo.asiaschool.services.InspectionService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.RecyclerTouchListener;
import com.belbevo.asiaschool.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InspectionAdminActivity extends BaseActivity {

    @BindView(R.id.tv_calender)
    TextView tv_calender;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_noData)
    TextView tv_noData;


    @BindView(R.id.tv_powered)
    TextView tv_powered;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null until a non-empty reply arrives and is then replaced on each such reply; row taps
     * read from it by position.
     */
    private List<Inspection.InspectionData> inspections = null;

    /**
     * Holds today's date in dd/MM/yyyy form at first; after Go it holds whatever text tv_date
     * shows.
     */
    private String selectedDate = "";

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_admin);
        ButterKnife.bind(this);

        setScreenTitle();
        setupViews();
        applyFonts();

        // Called after setupViews, because that is where selectedDate gets today's date; earlier
        // it would still be empty.
        loadInspections(selectedDate);

        setupItemClick();

    }

    private void loadInspections(String date) {
        // While offline only a toast appears, and the list and empty-state views keep their
        // current state.
        if (AppUtil.isNetworkAvailable(this)) {

            showLoadingMessage(this, getString(R.string.getting_observation));
            InspectionService
                    .createInspectionApi()
                    .getTeacherObservationByDate(date).enqueue(new retrofit2.Callback<Inspection>() {
                @Override
                public void onFailure(@NonNull Call<Inspection> call, @NonNull Throwable t) {
                    // A failure shows the empty-state view with whatever text it already holds.
                    tv_noData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    InspectionAdminActivity.this.hideLoading();
                }

                @Override
                public void onResponse(@NonNull Call<Inspection> call, @NonNull Response<Inspection> response) {
                    Inspection inspection = response.body();
                    List<Inspection.InspectionData> inspectionDatas;

                    // inspectionDatas is assigned inside the condition, after the null check on
                    // the body, so it is read only when a body exists.
                    if (inspection != null && (inspectionDatas = inspection.getData()).size() > 0) {
                        // A new list on every reply means the adapter built in showList gets a
                        // separate list each time.
                        inspections = new ArrayList<>();
                        inspections.clear();
                        inspections.addAll(inspectionDatas);
                        tv_noData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        //set adapter for recyclerView
                        showList();
                    }else{
                        tv_noData.setText(getString(R.string.no_observation_detail_yet));
                        tv_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    InspectionAdminActivity.this.hideLoading();
                }
            });
        }else {
            showCustomToast(getString(R.string.noInternet));
        }
    }

    private void setScreenTitle() {

        Intent i = getIntent();
        String screen = "";
        if(i.hasExtra(getString(R.string.screen))){
            screen = i.getStringExtra(getString(R.string.screen));
        }

        setToolbarTitle(screen);
    }

    private void applyFonts() {
        tv_date.setTypeface(AppUtil.loadPoppinsMediumTypeface(this));
        tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
    }

    /**
     * Creates a new adapter and layout manager on every call instead of notifying an adapter that
     * already exists.
     */
    private void showList() {

        //set adapter for recyclerView
        final InspectionAdminAdapter adapter = new InspectionAdminAdapter(this, inspections);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.btn_search)
    public void searchEmployee() {
        startActivity(new Intent(this, AdminInspectionSearchActivity.class));
    }

    //setItem click of observation list

    private void setupItemClick() {
        // RecyclerTouchListener turns touches into item clicks; long clicks do nothing here.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // The position matches this list because the adapter was built from the same
                // reference.
                final Inspection.InspectionData inspectionData = inspections.get(position);

                final Dialog dialog = new Dialog(InspectionAdminActivity.this);
                dialog.setContentView(R.layout.dialog_inspection);

                // The dialog's views are stored in activity fields, so those fields point to the
                // views of the dialog opened most recently.
                titleView = dialog.findViewById(R.id.tv_titleMain);
                teacherNameView = dialog.findViewById(R.id.tv_teacherName);
                dateView = dialog.findViewById(R.id.tv_observDate);
                typeView = dialog.findViewById(R.id.tv_type);
                remarkView = dialog.findViewById(R.id.tv_remark);
                observedByView = dialog.findViewById(R.id.tv_observeby);
                confirmButton = dialog.findViewById(R.id.btn_dialogButton);

                AppUtil.applyAppTypeface(titleView, InspectionAdminActivity.this);

                AppUtil.applyAppFont(teacherNameView, InspectionAdminActivity.this);
                AppUtil.applyAppFont(dateView, InspectionAdminActivity.this);
                AppUtil.applyAppFont(typeView, InspectionAdminActivity.this);
                AppUtil.applyAppFont(observedByView, InspectionAdminActivity.this);
                AppUtil.applyAppFont(remarkView, InspectionAdminActivity.this);

                AppUtil.applyAppFont(confirmButton, InspectionAdminActivity.this);

                // Each detail line is a localized label, then " : ", then the record's value.
                final String makeName = getString(R.string.staff_name) + " : " + inspectionData.getStaffName();
                final String str_date = getString(R.string.date) + " : " + inspectionData.getDate();
                final String inspectionType = getString(R.string.inspection_type) + " : " + inspectionData.getInspectionType() ;
                final String inspectionBy = getString(R.string.inspection_by) + " : " + inspectionData.getInspectedBy();
                final String remark = getString(R.string.remark) + " : " + inspectionData.getRemark();


                teacherNameView.setText(makeName);
                dateView.setText(str_date);
                typeView.setText(inspectionType);
                observedByView.setText(inspectionBy);
                remarkView.setText(remark);



                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                // The dialog cannot be dismissed with back or an outside tap, so the confirm
                // button is the only way to close it.
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    //    dialog observations detail view and item
    TextView titleView, teacherNameView, observedByView, remarkView, dateView, typeView;
    Button confirmButton;


    private void setupViews(){
//        today's date as the default selection
        selectedDate = AppUtil.getCurrentDate("dd/MM/yyyy");
        // The empty-state text is shown until a reply fills the list.
        tv_noData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        tv_calender.setTypeface(AppUtil.loadFontAwesomeTypeface(this));
        AppUtil.applyAppTypeface(tv_powered, this);
        tv_date.setText(selectedDate);
    }

    @OnClick(R.id.tv_calender)
    public void selectDate() {
        // Both date taps do the same thing; picking a date does not run a query, only Go does.
        new MyCalendar(this, tv_date,false, 2);
    }

    @OnClick(R.id.tv_date)
    public void selectTextDate() {
        new MyCalendar(this, tv_date,false, 2);
    }

    //    Get observations for the selected date

    @OnClick(R.id.btn_go)
    public void getInspection() {

        // Uses the text tv_date shows, so the query takes whatever the picker left there, or
        // today's date if nothing was picked.
        selectedDate = tv_date.getText().toString();
        loadInspections(selectedDate);

    }


}
