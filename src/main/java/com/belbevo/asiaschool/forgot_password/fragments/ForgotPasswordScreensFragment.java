/*
 * Three-step password reset on one screen. A user id requests an OTP, the OTP is checked together
 * with the transaction number from the first reply, and then a new password is saved. mStep
 * records the current step: each show method relabels the same text fields, and the proceed button
 * sends that step's request. userId and transactionNo from earlier steps are reused by later
 * requests, and the "msg" text of each JSON reply decides whether to move on. Back walks the steps
 * in reverse before leaving.
 */
package com.belbevo.asiaschool.forgot_password.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.LoginActivity;
import com.belbevo.asiaschool.forgot_password.services.ForgotPasswordService;
import com.belbevo.asiaschool.fragments.BaseFragment;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordScreensFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_enter_text)
    TextView tv_enter_text;
    @BindView(R.id.et_main_text)
    EditText et_main_text;
    @BindView(R.id.et_confirm_pass)
    EditText et_confirm_pass;
    @BindView(R.id.btn_proceed)
    Button btn_proceed;
    @BindView(R.id.cl_forgot_fragment)
    ConstraintLayout cl_forgot_fragment;
    @BindView(R.id.iv_check_box)
    ImageView iv_check_box;
    @BindView(R.id.tv_showPass)
    TextView tv_showPass;

    /**
     * Set in onAttach and used for the network check, progress dialogs and the confirm dialog.
     */
    private Context mContext;
    /**
     * 1 is user id, 2 is OTP, 3 is new password; only the show methods write it.
     */
    private int mStep = 1;
    private String userId;
    /**
     * Taken from "transactionno" in the first reply and sent with the OTP; optString gives an
     * empty string when the key is absent.
     */
    private String transactionNo;
    /**
     * MessageCallback sets this from "msg" just before calling onMessage, which reads it.
     */
    private String msg;
    /**
     * True while the password fields show plain text.
     */
    boolean flag = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password_screens, container, false);

        ButterKnife.bind(this, view);
        // Runs after binding, because it writes to the bound views.
        showUserIdStep();
        iv_check_box.setOnClickListener(this::togglePasswordVisibility);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    private void togglePasswordVisibility(View view) {
        // Both fields flip together, so they always share one mode. Each gets both an input type
        // and a transformation method, so the keyboard mode and the mask change together.
        flag = !flag;
        iv_check_box.setBackgroundResource(flag ? R.drawable.check_forgot : R.drawable.uncheck);
        et_main_text.setInputType(flag ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_confirm_pass.setInputType(flag ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_main_text.setTransformationMethod(flag ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        et_confirm_pass.setTransformationMethod(flag ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    private void showUserIdStep() {
        mStep = 1;
        tv_title.setText("Forgot Password");
        tv_enter_text.setText("");
        et_main_text.setText("");
        et_main_text.setHint("UserId");
        et_main_text.setInputType(InputType.TYPE_CLASS_TEXT);
        // Removes a password mask the new-password step may have left on this field.
        et_main_text.setTransformationMethod(null);
        et_confirm_pass.setVisibility(View.GONE);
        iv_check_box.setVisibility(View.GONE);
        tv_showPass.setVisibility(View.GONE);
    }

    private void showOtpStep() {
        mStep = 2;
        tv_title.setText(getString(R.string.otp_verification));
        cl_forgot_fragment.setBackgroundResource(R.drawable.bg_mobile_page);
        tv_enter_text.setText(getString(R.string.enter_otp));
        et_main_text.setText("");
        // Cleared so the user id is not left in the field meant for the OTP.
        et_main_text.setHint("");
        et_confirm_pass.setVisibility(View.GONE);
        iv_check_box.setVisibility(View.GONE);
        tv_showPass.setVisibility(View.GONE);
    }

    private void showNewPasswordStep() {
        mStep = 3;
        tv_title.setText(getString(R.string.new_password));
        cl_forgot_fragment.setBackgroundResource(R.drawable.bg_new_pass);
        tv_enter_text.setText("(" + getString(R.string.please_enter_new_password) + ")");
        et_main_text.setText("");
        et_main_text.setHint("New");
        et_confirm_pass.setText("");
        et_confirm_pass.setHint("Confirm");
        et_confirm_pass.setVisibility(View.VISIBLE);
        iv_check_box.setVisibility(View.VISIBLE);
        tv_showPass.setVisibility(View.VISIBLE);
        et_main_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_main_text.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_confirm_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_confirm_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Shared reply handling for the three requests. It dismisses progress and turns a failure into
     * a time-out or error toast. A null body or "{}" gives the invalid-details toast. Otherwise it
     * stores "msg" (empty when absent) and passes the parsed object to onMessage.
     */
    private abstract class MessageCallback implements Callback<String> {

        abstract void onMessage(JSONObject jsonObject);

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            dismissProgress();
            if (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout"))
                showToastMessage(getString(R.string.time_out));
            else
                showToastMessage(getString(R.string.an_error_occurred));
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            dismissProgress();
            String responseBody = response.body();
            if (responseBody != null && !responseBody.equalsIgnoreCase("{}")) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    msg = jsonObject.has("msg") ? jsonObject.getString("msg") : "";
                    onMessage(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showToastMessage(getString(R.string.invalid_details));
            }
        }
    }

    @OnClick(R.id.btn_proceed)
    public void onProceedClick() {
        if (!AppUtil.isNetworkAvailable(mContext)) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        // One client serves whichever step this click handles.
        ForgotPasswordService.ForgotPasswordApi loggingClient = ForgotPasswordService.createLoggingClient();
        switch (mStep) {
            case 1:
                // Saved here because steps 2 and 3 send it again, with the OTP and with the new
                // password.
                userId = et_main_text.getText().toString();
                showProgressWithMessage(mContext, getString(R.string.sending_otp));
                loggingClient.requestForgotPasswordOtp(userId, "").enqueue(new MessageCallback() {
                    @Override
                    void onMessage(JSONObject jsonObject) {
                        // The step advances only on this exact server text, compared ignoring
                        // case. Any other message, including an empty one, leaves mStep at 1.
                        if (msg.equalsIgnoreCase("Otp Send to your mobile no")) {
                            transactionNo = jsonObject.optString("transactionno");
                            showOtpStep();
                        }
                        // Runs in both cases, so success also shows the server text.
                        showToastMessage(msg);
                    }
                });
                break;
            case 2:
                showProgressWithMessage(mContext, "Checking for otp...");
                // The empty second argument matches the one sent in step 1, and transactionNo
                // comes from that step's reply.
                loggingClient.verifyForgotPasswordOtp(userId, "", et_main_text.getText().toString(), transactionNo)
                        .enqueue(new MessageCallback() {
                            @Override
                            void onMessage(JSONObject jsonObject) {
                                // Success is recognised only by this text; otherwise the server
                                // message is shown and the user stays on step 2 to try again.
                                if (msg.equalsIgnoreCase("OTP Matched Successfully")) {
                                    showNewPasswordStep();
                                } else {
                                    showToastMessage(msg);
                                }
                            }
                        });
                break;
            case 3:
                final String newPassword = et_main_text.getText().toString();
                String confirmPassword = et_confirm_pass.getText().toString();
                // If AppUtil rejects the pair, no dialog or request follows.
                if (AppUtil.validateNewPassword(mContext, newPassword, confirmPassword)) {
                    AppUtil.showConfirmDialog(mContext, new Listeners.DialogListener() {

                        @Override
                        public void onPositiveClick(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                            showProgressWithMessage(mContext, getString(R.string.changing_password));
                            // This request sends only the saved user id and the new password.
                            loggingClient.updateForgotPassword(userId, newPassword).enqueue(new MessageCallback() {
                                @Override
                                void onMessage(JSONObject jsonObject) {
                                    if (msg.equalsIgnoreCase("Password Changed.")) {
                                        showToastMessage(getString(R.string.password_change_successfully));
                                        // Opens the login screen and finishes this activity, so
                                        // back does not return to the reset flow.
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        showToastMessage(msg);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                        }
                    }, getString(R.string.do_you_want_to_change_pass), true);
                }
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        // Steps 3→2 and 2→1 happen in place; each show method clears the main field, so typed text
        // is not kept. Only at step 1 is the fragment manager's back stack popped.
        if (mStep == 2) {
            showUserIdStep();
        } else if (mStep == 3) {
            showOtpStep();
        } else if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
