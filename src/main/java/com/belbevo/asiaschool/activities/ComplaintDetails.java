/*
 * Shows one complaint that arrives as JSON in the "complaint_details" extra. onCreate parses it
 * with Gson into complaintData. showDetails then writes each field to its TextView, using the
 * not-available text for a null or empty value. Without the extra, complaintData stays null and
 * the views keep their layout text.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Complaint;
import com.google.gson.Gson;

public class ComplaintDetails extends BaseActivity {
    private Complaint.ComplaintData complaintData;
    @BindView(R.id.tv_complaint_no) TextView tv_complaint_no;
    @BindView(R.id.tv_complaint_date) TextView tv_complaint_date;
    @BindView(R.id.tv_complaint_type) TextView tv_complaint_type;
    @BindView(R.id.tv_complaint_by) TextView tv_complaint_by;
    @BindView(R.id.tv_description) TextView tv_description;
    @BindView(R.id.tv_status) TextView tv_status;
    @BindView(R.id.tv_remarks) TextView tv_remarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_details);
        ButterKnife.bind(this);
        styleToolbarEmpty();
        String json = getIntent().getStringExtra("complaint_details");
        if (json != null) {
            // Gson fills the fields by name; malformed JSON makes fromJson throw out of onCreate.
            complaintData = new Gson().fromJson(json, Complaint.ComplaintData.class);
        }
        showDetails();
    }

    private void showDetails() {
        if (complaintData != null) {
            tv_complaint_no.setText(valueOf(complaintData.getComplaintNo()));
            tv_complaint_date.setText(valueOf(complaintData.getComplaintDate()));
            tv_complaint_type.setText(valueOf(complaintData.getComplaintType()));
            tv_complaint_by.setText(valueOf(complaintData.getComplaintBy()));
            tv_description.setText(valueOf(complaintData.getDescription()));
            // The resolved flag is shown as its raw string.
            tv_status.setText(valueOf(complaintData.getIsResolved()));
            tv_remarks.setText(valueOf(complaintData.getRemarks()));
        }
    }

    /**
     * Example: null and "" both give the n_a string, while " " is not empty and is shown as it is.
     */
    private String valueOf(String value) {
        return value != null && value.length() > 0 ? value : getString(R.string.n_a);
    }
}
