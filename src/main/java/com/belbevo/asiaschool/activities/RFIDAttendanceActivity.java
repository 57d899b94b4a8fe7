/*
 * Shows RFID attendance records between a from-date and a to-date that the user picks. onCreate
 * wires the data binding to a view model, observes its attendance list and then fills both dates
 * with today before the first load. Each load reads the two date fields, shows a loading indicator
 * and asks the view model for the records. The indicator is hidden again when the view model calls
 * back through onRfidScanned or onDetachScanner.
 */
package com.belbevo.asiaschool.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.databinding.ActivityRfidAttendanceBinding;
import com.belbevo.asiaschool.mvvm.BaseActivity2;
import com.belbevo.asiaschool.mvvm.RFIDAttendanceViewModel;
import com.belbevo.asiaschool.mvvm.RFIDModel;
import com.belbevo.asiaschool.mvvm.navigator.RFIDAttendanceListener;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.util.List;

public class RFIDAttendanceActivity extends BaseActivity2 implements View.OnClickListener, RFIDAttendanceListener {

    private static final String TAG = "RFIDAttendanceActivity";
    private ActivityRfidAttendanceBinding binding;
    private RFIDAttendanceViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rfid_attendance;
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    /**
     * Stores the view model in the field as well as returning it; onCreate uses that field, so
     * this must have run before viewModel.initialize().
     */
    protected RFIDAttendanceViewModel createViewModel() {
        viewModel = new ViewModelProvider.NewInstanceFactory().create(RFIDAttendanceViewModel.class);
        return viewModel;
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityRfidAttendanceBinding) getViewDataBinding();
        binding.recyclerViewLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.initialize();

        setupViews();

        binding.setViewModel(viewModel);
        binding.setClickHandler(this);

        observeAttendance();

        setDefaultDates();
    }

    /**
     * Both fields default to today in dd/MM/yyyy, so the first load covers a single day.
     */
    private void setDefaultDates() {
        binding.actionTextTwo.setText(AppUtil.getCurrentDate("dd/MM/yyyy"));
        binding.actionTextOne.setText(AppUtil.getCurrentDate("dd/MM/yyyy"));
        fetchAttendance();
    }

    private void setupViews() {
        viewModel.setTitle(getString(R.string.rfid_attendance));
        viewModel.setListener(this);
        viewModel.dateRangeVisibility.set(View.VISIBLE);
        viewModel.singleDateVisibility.set(View.GONE);
    }



    private void observeAttendance() {
        // Each list posted to the attendance data is handed straight back to the view model
        // through updateAttendanceList.
        viewModel.getAttendanceList().observe(this,new Observer<List<RFIDModel.RFIDAttendanceData>>() {
            @Override
            public void onChanged(@Nullable List<RFIDModel.RFIDAttendanceData> attendanceData) {
               viewModel.updateAttendanceList(attendanceData);
            }
        });
    }

    public void fetchAttendance(){
        if (AppUtil.isNetworkAvailable(RFIDAttendanceActivity.this)) {
            showLoading(RFIDAttendanceActivity.this);
            // actionTextOne holds the from-date and actionTextTwo the to-date, since the date
            // pickers in onClick write into those fields.
            String toDate = binding.actionTextTwo.getText().toString();
            String fromDate = binding.actionTextOne.getText().toString();
            viewModel.loadAttendance(fromDate,toDate);

        } else {
            // When offline, no loading indicator is shown and the view model is not asked.
            showCustomToast(getString(R.string.internet_unreachable));
        }
    }

    @Override
    public void onRfidScanned(Object statusCode,Object data) {
        // The status code is cast to int, so it must be a boxed Integer; a code of 0 means data
        // carries a message string to show.
        int radioValue = (int)statusCode;
        hideLoading();
        if (radioValue == 0) {
            showCustomToast((String)data);
        }
    }

    @Override
    public void onDetachScanner() {
        hideLoading();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvFromDate) {
            // The picker is given the from-date field to write into; the list is reloaded through
            // btnGo.
            new MyCalendarNew(this, binding.actionTextOne, true, 1);

        } else if (id == R.id.tvToDate) {
            new MyCalendarNew(this, binding.actionTextTwo, true, 1);

        } else if (id == R.id.btnGo) {
            fetchAttendance();
        }
    }
}
