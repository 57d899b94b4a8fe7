/*
 * Form screen that records a lead visit for the signed-in employee. It sends the entered lead
 * name, contact details, purpose and address to MyDayService and leaves handling of the request to
 * the inherited save method.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.services.MyDayService;
import com.belbevo.asiaschool.utils.PreferenceService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class StartMyDayActivity extends BaseFormActivity {

    @BindView(R.id.et_leadName)
    EditText et_leadName;

    @BindView(R.id.et_personName)
    EditText et_personName;

    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.et_purpose)
    EditText et_purpose;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.btn_save)
    Button btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_my_day);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_save)
    public void saveLeadTravel() {
        String leadName = et_leadName.getText().toString().trim();
        // Lead name is the only required field. When it is blank, focus moves to it and no request
        // is made and no error message is shown.
        if (leadName.length() == 0) {
            et_leadName.requestFocus();
            return;
        }
        String employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        // Arguments are positional: the third, fourth, ninth and tenth are always sent as empty
        // strings. The employee id comes from the stored EmployeeId preference, and every text
        // field is trimmed.
        save(MyDayService.myDayApiAlt().addLeadTravel(leadName, employeeId, "", "", et_mobile.getText().toString().trim(),
                et_personName.getText().toString().trim(), et_purpose.getText().toString().trim(),
                et_address.getText().toString().trim(), "", ""));
    }
}
