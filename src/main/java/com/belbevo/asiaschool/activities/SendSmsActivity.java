/*
 * Sends a typed SMS message through a remote API, either as an employee message or as an admin
 * message for the signed-in user's assigned class. onCreate reads the toolbar title and a mode
 * flag from the launching intent and asks DatabaseOperations for the user. onDataLoaded receives
 * that result and stores the class id. The send button checks the text and connectivity, enqueues
 * one of two SendSmsService calls and reports the outcome with a toast.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.SendSmsService;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendSmsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.et_message)
    EditText et_message;

    @BindView(R.id.btn_send)
    Button btn_send;

    /**
     * checkValue picks the endpoint in sendSms. classId stays an empty string until onDataLoaded
     * supplies a User row.
     */
    private String checkValue = "";
    private String classId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        if (intent.hasExtra("CHECK_VALUE")) {
            checkValue = intent.getStringExtra("CHECK_VALUE");
        }
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    @Override
    public void onDataLoaded(List<?> result, Object tableKey) {
        // Only the first row of a non-empty User result is used. Results for other tables, null
        // results and empty lists leave classId unchanged.
        if (tableKey == User.class && result != null && result.size() > 0) {
            classId = String.valueOf(((User) result.get(0)).getAssignedClassId());
        }
    }

    @OnClick(R.id.btn_send)
    public void sendSms() {
        String message = et_message.getText().toString().trim();
        // The text is trimmed first, so a message of only spaces counts as empty and is flagged on
        // the field.
        if (message.length() == 0) {
            et_message.setError(getString(R.string.msg));
            return;
        }
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        String employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        // A case-insensitive match on STAFF_SMS chooses the employee endpoint. Every other value,
        // including the default empty string, sends the admin message with classId.
        Call<String> call = checkValue.equalsIgnoreCase("STAFF_SMS")
                ? SendSmsService.getSendSmsApiFromAlternateHost().sendEmployeeSms(employeeId, message)
                : SendSmsService.getSendSmsApiFromAlternateHost().sendAdminSms(classId, employeeId, message);
        showLoading(this);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Loading is hidden first in both callbacks, so the indicator closes whatever the
                // outcome. A successful reply clears the field, which leaves nothing to resend on
                // a second tap.
                hideLoading();
                if (response.isSuccessful()) {
                    et_message.setText("");
                    showCustomToast(getString(R.string.message_send_successfully));
                } else {
                    showCustomToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, SendSmsActivity.this);
            }
        });
    }
}
