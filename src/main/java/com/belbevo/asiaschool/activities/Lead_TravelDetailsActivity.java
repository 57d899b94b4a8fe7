/*
 * Shows one lead or travel entry passed in as JSON and lets the user close it with remarks,
 * expense, next action and an optional attachment. onCreate parses the extra, sets the fixed
 * labels, defaults the next action date and time to now and fills the fields; empty values hide
 * their whole row. Finishing sends everything to updateLeadTravel through save, with the
 * attachment carried as Base64 text taken from the picker result.
 */
package com.belbevo.asiaschool.activities;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.MyDay;
import com.belbevo.asiaschool.services.MyDayService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class Lead_TravelDetailsActivity extends BaseFormActivity {

    /**
     * Request code that ties the file picker result back to AttachFile.
     */
    private static final int PICK_ATTACHMENT = 104;

    @BindView(R.id.tv_leadName)
    TextView tv_leadName;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_startTimeTxt)
    TextView tv_startTimeTxt;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_endTimeTxt)
    TextView tv_endTimeTxt;
    @BindView(R.id.tv_personName)
    TextView tv_personName;
    @BindView(R.id.tv_personNameTxt)
    TextView tv_personNameTxt;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_mobileTxt)
    TextView tv_mobileTxt;
    @BindView(R.id.tv_purpose)
    TextView tv_purpose;
    @BindView(R.id.tv_purposeTxt)
    TextView tv_purposeTxt;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_addressTxt)
    TextView tv_addressTxt;
    @BindView(R.id.tv_remarkMyDay)
    TextView tv_remarkMyDay;
    @BindView(R.id.tv_remarkMyDayTxt)
    TextView tv_remarkMyDayTxt;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvExpenseAmt)
    TextView tvExpenseAmt;
    @BindView(R.id.tvNextAction)
    TextView tvNextAction;
    @BindView(R.id.et_expenseAmt)
    EditText et_expenseAmt;
    @BindView(R.id.et_nextAction)
    EditText et_nextAction;
    @BindView(R.id.tv_nextActionDt)
    TextView tv_nextActionDt;
    @BindView(R.id.tv_nextActionTm)
    TextView tv_nextActionTm;
    @BindView(R.id.tv_attachAlumni)
    TextView tv_attach;
    @BindView(R.id.btn_finishMeeting)
    Button btn_finishMeeting;
    @BindView(R.id.ll_startTime)
    LinearLayout ll_startTime;
    @BindView(R.id.llNextDate)
    LinearLayout llNextDate;
    @BindView(R.id.ll_endTime)
    LinearLayout ll_endTime;
    @BindView(R.id.ll_personName)
    LinearLayout ll_personName;
    @BindView(R.id.ll_mobile)
    LinearLayout ll_mobile;
    @BindView(R.id.ll_purpose)
    LinearLayout ll_purpose;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;

    /**
     * Null when the intent had no lead_travels extra; display and save then do nothing.
     */
    private MyDay.MyDayData leadTravel;
    /**
     * Base64 of the last picked file, or empty when none was picked; it is sent as is on save.
     */
    private String attachData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_travel_details);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent.hasExtra("lead_travels")) {
            // Gson maps the JSON text onto MyDayData, and a null extra value makes fromJson return
            // null.
            leadTravel = new Gson().fromJson(intent.getStringExtra("lead_travels"), MyDay.MyDayData.class);
        }
        tv_startTimeTxt.setText("Start Time");
        tv_endTimeTxt.setText("End Time");
        tv_personNameTxt.setText("Contact Person");
        tv_mobileTxt.setText("Mobile");
        tv_purposeTxt.setText("Purpose");
        tv_addressTxt.setText("Address");
        tv_remarkMyDayTxt.setText("Remarks");
        tvRemark.setText("Remarks");
        tvExpenseAmt.setText("Expense Amount");
        tvNextAction.setText("Next Action");
        // The defaults use dd-MM-yyyy and HH:mm, which SaveMeeting joins with a space to form the
        // next action date.
        tv_nextActionDt.setText(AppUtil.formatCurrentTime("dd-MM-yyyy"));
        tv_nextActionTm.setText(AppUtil.formatCurrentTime("HH:mm"));
        showLeadTravel();
    }

    private void showLeadTravel() {
        if (leadTravel == null) {
            return;
        }
        // Lead entries show the lead name; when that is null, the travel type name is shown
        // instead.
        tv_leadName.setText(leadTravel.getLeadName() != null ? leadTravel.getLeadName() : leadTravel.getTravelTypeName());
        showField(ll_startTime, tv_startTime, leadTravel.getStartTime());
        showField(ll_endTime, tv_endTime, leadTravel.getEndTime());
        showField(ll_personName, tv_personName, leadTravel.getContactPerson());
        showField(ll_mobile, tv_mobile, leadTravel.getContactPersonMobileNo());
        showField(ll_purpose, tv_purpose, leadTravel.getPurpose());
        showField(ll_address, tv_address, leadTravel.getDestination());
        showField(ll_remark, tv_remarkMyDay, leadTravel.getMeetingRemarks());
        // Only a non-null saved amount prefills the editable expense field.
        if (leadTravel.getExpenseAmount() != null) {
            et_expenseAmt.setText(leadTravel.getExpenseAmount());
        }
    }

    /**
     * Hides the whole row, label and value, for null or empty values. A hidden row's text view
     * keeps whatever text it had before.
     */
    private void showField(LinearLayout layout, TextView textView, String value) {
        if (value != null && value.length() > 0) {
            textView.setText(value);
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_nextActionDt)
    public void openCalendar() {
        pickDate(tv_nextActionDt);
    }

    @OnClick(R.id.tv_nextActionTm)
    public void openTime() {
        // The dialog opens at the current hour and minute in 24-hour mode.
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The choice is written zero-padded, e.g. 9 and 5 become "09:05"; Locale.US keeps
                // ASCII digits whatever the device locale.
                tv_nextActionTm.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    @OnClick(R.id.tv_attachAlumni)
    public void AttachFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, PICK_ATTACHMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a content URI is used; a cancel keeps the earlier
        // attachment.
        if (requestCode == PICK_ATTACHMENT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // The whole file is read into memory and Base64-encoded without line breaks, and
                // the label shows the URI's last path segment.
                attachData = Base64.encodeToString(readBytes(uri), Base64.NO_WRAP);
                tv_attach.setText(uri.getLastPathSegment());
            } catch (Exception e) {
                showCustomToast(getString(R.string.an_error_occurred));
            }
        }
    }

    @OnClick(R.id.btn_finishMeeting)
    public void SaveMeeting() {
        if (leadTravel == null) {
            return;
        }
        String remarks = et_remark.getText().toString().trim();
        // Remarks are the only required input; blank or whitespace-only text sets an error on the
        // field and stops here.
        if (remarks.length() == 0) {
            et_remark.setError(getString(R.string.enter_valid_reason));
            return;
        }
        // The employee id is stored as an int and sent as text; the user id is stored as a string.
        String employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        String userId = PreferenceService.getInstance().getString("UserId");
        String nextActionDate = tv_nextActionDt.getText().toString() + " " + tv_nextActionTm.getText().toString();
        // Arguments are positional: employee, remarks, next action, next action date-time, the
        // current time as dd-MM-yyyy HH:mm:ss, expense, user, travel id, lead id, travel type id,
        // attachment, then two empty strings.
        save(MyDayService.myDayApiAlt().updateLeadTravel(employeeId, remarks, et_nextAction.getText().toString().trim(), nextActionDate,
                AppUtil.formatCurrentTime("dd-MM-yyyy HH:mm:ss"), et_expenseAmt.getText().toString().trim(), userId,
                String.valueOf(leadTravel.getTravelId()), leadTravel.getLeadId(), leadTravel.getTravelTypeId(), attachData, "", ""));
    }
}
