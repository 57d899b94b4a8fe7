/*
 * Screen where a logged-in alumnus writes a subject and a message and sends them. The send button
 * runs sendMessage, which checks both fields and the network, shows a loader and posts the message
 * through the secondary communication API. The Retrofit callback hides the loader and toasts the
 * outcome. It closes the screen only when the server answered with a body.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.services.CommunicationService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlumniComposeActivity extends BaseActivity {

    private EditText et_subject;
    private EditText et_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alumni_compose);
        ButterKnife.bind(this);
        setToolbarChildTitle(getString(R.string.compose));

        et_subject = findViewById(R.id.et_subject);
        et_message = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(view -> sendMessage());
    }

    /**
     * Both texts are trimmed first, so input of only spaces counts as empty and stops the send
     * before any network check.
     */
    private void sendMessage() {
        String subject = et_subject.getText().toString().trim();
        String message = et_message.getText().toString().trim();
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
            showCustomToast("Please enter subject and message");
            return;
        }
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            CommunicationService.createCommunicationApiSecondary().addAlumniMessage(
                    // the logged-in alumnus, as the alumni login keeps them (as the other alumni screens read them)
                    PreferenceService.getInstance().getString("ALUMNI_PROFILEID"), PreferenceService.getInstance().getString("ALUMNI_BATCHID"),
                    subject, message, "", "", "", "0").enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideLoading();
                    // Retrofit gives a null body for non-2xx replies, so only a successful reply
                    // with content closes the screen. Otherwise the typed text stays on screen for
                    // a retry.
                    if (response.body() != null) {
                        showCustomToast(getString(R.string.message_send_successfully));
                        finish();
                    } else {
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideLoading();
                    // A failure whose message equals "timeout", in any case, shows the time-out
                    // text; a null or any other message shows the generic error.
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }
}
