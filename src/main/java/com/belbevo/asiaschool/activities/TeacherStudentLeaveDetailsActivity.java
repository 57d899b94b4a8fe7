/*
 * Shows one student leave request as a list of "label: value" lines and lets the viewer approve or
 * reject it. onCreate reads the leave from the "student_leave_array" JSON extra, along with the
 * Selection and TYPE extras. showLeave fills the list and shows the remark field and buttons only
 * when the leave is open and TYPE is not ADMIN_STUDENT_DETAILS. An update goes through the base
 * class's save with a status id. onSaved and the back key both return to
 * TeacherAndStudentLeaveActivity, forwarding Selection and, in the admin flow, TYPE.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.services.LeavesService;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class TeacherStudentLeaveDetailsActivity extends BaseFormActivity {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.ll_approve_Reject)
    LinearLayout ll_approve_Reject;

    @BindView(R.id.btn_approve)
    Button btn_approve;

    @BindView(R.id.btn_reject)
    Button btn_reject;

    private Leaves.LeavesData leave;
    /**
     * Defaults to empty when the extra is absent; it is passed back to the list screen on exit.
     */
    private String selection = "";
    /**
     * Defaults to empty, so the equalsIgnoreCase checks below simply do not match when no TYPE was
     * sent.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_student_leave_details);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent.hasExtra("student_leave_array")) {
            leave = new Gson().fromJson(intent.getStringExtra("student_leave_array"), Leaves.LeavesData.class);
        }
        if (intent.hasExtra("Selection")) {
            selection = intent.getStringExtra("Selection");
        }
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }
        showLeave();
    }

    private void showLeave() {
        ArrayList<String> details = new ArrayList<>();
        boolean isOpen = false;
        if (leave != null) {
            setToolbarChildTitle(leave.getStudentname() != null ? leave.getStudentname() : "");
            addDetail(details, "Student", leave.getStudentname());
            // Example: class "5" and section "A" give "5-A"; with only a section the value is
            // "-A"; with neither it is empty and addDetail shows the not-available text.
            addDetail(details, getString(R.string.class_sec), (leave.getClassname() != null ? leave.getClassname() : "")
                    + (leave.getSectionname() != null ? "-" + leave.getSectionname() : ""));
            addDetail(details, "From", leave.getFromdate());
            addDetail(details, "To", leave.getTodate());
            addDetail(details, "Reason", leave.getReason());
            addDetail(details, "Status", leave.getStatus());
            addDetail(details, "Remarks", leave.getApproveRejectRemarks());
            String status = leave.getStatus();
            // A null status counts as open, as do "New" and "Pending" in any letter case.
            isOpen = status == null || status.equalsIgnoreCase("New") || status.equalsIgnoreCase("Pending");
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, details));
        // The admin student details flow always hides the controls, so that path is read-only.
        boolean canUpdate = isOpen && !type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS");
        ll_approve_Reject.setVisibility(canUpdate ? View.VISIBLE : View.GONE);
        et_remark.setVisibility(canUpdate ? View.VISIBLE : View.GONE);
    }

    private void addDetail(ArrayList<String> details, String label, String value) {
        // Null or empty values are shown as the not-available string, so every label still gets a
        // line.
        details.add(label + ": " + (value != null && value.length() > 0 ? value : getString(R.string.na)));
    }

    @OnClick(R.id.btn_approve)
    public void approveLeave() {
        // Approve sends status id "2"; reject below sends "3".
        updateLeave("2");
    }

    @OnClick(R.id.btn_reject)
    public void rejectLeave() {
        updateLeave("3");
    }

    private void updateLeave(String statusId) {
        // Without a parsed leave there is no id to send, so the click does nothing.
        if (leave == null) {
            return;
        }
        // The employee id is stored as an int in preferences and sent as text.
        String employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        // The remark is trimmed and may be empty.
        save(LeavesService.leavesApiAlt().updateClassLeave(employeeId, et_remark.getText().toString().trim(), statusId, leave.getId()));
    }

    @Override
    protected void onSaved() {
        // A saved update leaves through the same path as the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Starts the list screen explicitly and finishes this one instead of only popping back,
        // forwarding Selection and marking TYPE only for the admin flow.
        Intent intent = new Intent(this, TeacherAndStudentLeaveActivity.class);
        intent.putExtra("Selection", selection);
        if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
            intent.putExtra("TYPE", "ADMIN_STUDENT_DETAILS");
        startActivity(intent);
        finish();
    }
}
