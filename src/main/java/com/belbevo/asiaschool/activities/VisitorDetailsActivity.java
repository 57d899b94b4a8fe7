/*
 * Shows one visitor's record as a plain text list. The visitor arrives as a JSON string in the
 * "visitor_array" extra, and Gson turns it into a MeetingRemarkData. Each field then becomes a
 * "Label: value" row in a ListView. The toolbar takes the visitor's name, and the no-data message
 * is visible only when no row was built.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.MeetingRemark;
import com.google.gson.Gson;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VisitorDetailsActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_details);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ArrayList<String> details = new ArrayList<>();
        // Without the extra, or when Gson yields null for it, the list stays empty and only the
        // no-data text shows.
        if (intent.hasExtra("visitor_array")) {
            MeetingRemark.MeetingRemarkData visitor = new Gson().fromJson(intent.getStringExtra("visitor_array"), MeetingRemark.MeetingRemarkData.class);
            if (visitor != null) {
                // A null name gives an empty title instead of passing null on.
                setToolbarChildTitle(visitor.getVisitorName() != null ? visitor.getVisitorName() : "");
                addDetail(details, "Name", visitor.getVisitorName());
                addDetail(details, "Mobile", visitor.getVisitorMobile());
                addDetail(details, getString(R.string.address), visitor.getAddress());
                addDetail(details, getString(R.string.purpose), visitor.getPurpose());
                addDetail(details, "Date", visitor.getDate());
                addDetail(details, "Out Time", visitor.getOutTime());
                addDetail(details, "Pass No", visitor.getPassNo());
                addDetail(details, "Staff", visitor.getStaffFullName());
                addDetail(details, "Status", visitor.getStatus());
                addDetail(details, "Remarks", visitor.getTeacherRemarks());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, details));
        tv_noData.setText(R.string.no_data_available);
        // Any visitor that parsed yields ten rows, so the no-data text is hidden whenever the
        // visitor was read.
        tv_noData.setVisibility(details.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Appends one "Label: value" row, using the R.string.na text for a null or empty value. A
     * visitor with no mobile still gets a "Mobile: " row followed by that text, so the row count
     * never depends on which fields are filled.
     */
    private void addDetail(ArrayList<String> details, String label, String value) {
        details.add(label + ": " + (value != null && value.length() > 0 ? value : getString(R.string.na)));
    }
}
