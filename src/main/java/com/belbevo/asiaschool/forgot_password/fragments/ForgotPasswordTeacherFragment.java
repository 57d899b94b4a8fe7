/*
 * Runs a three-step staff password reset inside one fragment. Step 1 reads a user id and mobile
 * number and asks the server for an OTP, step 2 checks the OTP, and step 3 sends the new password.
 * mStep holds the step, and onProceedClick and onBackClick switch on it. The same two EditText
 * fields and the title, hint text and background are reshaped in place for each step, and values
 * from earlier steps are kept in fields for later requests. Each request is an asynchronous
 * Retrofit call, and the step only advances when the server's msg matches an expected phrase.
 */
package com.belbevo.asiaschool.forgot_password.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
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
import com.belbevo.asiaschool.forgot_password.activities.ForgotPasswordActivity;
import com.belbevo.asiaschool.forgot_password.services.ForgotPasswordService;
import com.belbevo.asiaschool.fragments.BaseFragment;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.paytm.pgsdk.Log;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordTeacherFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_enter_text)
    TextView tv_enter_text;
    @BindView(R.id.et_first)
    EditText et_first;
    @BindView(R.id.et_second)
    EditText et_second;
    @BindView(R.id.btn_proceed)
    Button btn_proceed;
    @BindView(R.id.cl_forgot_fragment)
    ConstraintLayout cl_forgot_fragment;
    @BindView(R.id.iv_check_box)
    ImageView iv_check_box;
    @BindView(R.id.tv_showPass)
    TextView tv_showPass;

    private String userType;
    /**
     * Set in onAttach and used for network checks, progress and dialogs. After a successful change
     * it is cast to ForgotPasswordActivity, so the host activity must be of that type.
     */
    private Context mContext;
    /**
     * 1 is user id and mobile entry, 2 is OTP entry and 3 is new password entry. Only the server
     * callbacks move it forward, and onBackClick moves it back by one.
     */
    private int mStep = 1;
    /**
     * userId and mobile are captured from the step 1 fields on each proceed click, then sent again
     * with the OTP check; userId is also sent with the password change.
     */
    private String userId;
    private String mobile;
    /**
     * transactionNo comes from the sendOtp response. If that response lacks transactionno, it
     * stays null and is passed as null to verifyForgotPasswordOtp. otp is what the user typed at
     * step 2.
     */
    private String otp, transactionNo;
    /**
     * confirmPassword is only checked locally by AppUtil.validateNewPassword; the server receives
     * newPassword alone.
     */
    private String newPassword, confirmPassword;
    /**
     * Shared by all three callbacks and never reset, so a response without a msg key is judged by
     * the message left from the previous request.
     */
    private String msg = "";
    /**
     * True while passwords are shown in plain text; the check box toggles it.
     */
    boolean flag = false;

    /**
     * Stores the user type under USER_TYPE in the argument bundle, which survives re-creation of
     * the fragment.
     */
    public static ForgotPasswordTeacherFragment newInstance(String userType) {
        ForgotPasswordTeacherFragment fragment = new ForgotPasswordTeacherFragment();
        Bundle args = new Bundle();
        args.putString("USER_TYPE", userType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves userType null when there are no arguments or the key is absent.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("USER_TYPE")) {
            userType = args.getString("USER_TYPE");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password_teachre_screen, container, false);

        // Binding must come before bindListeners, which dereferences iv_check_box.
        ButterKnife.bind(this, view);
        readArguments();
        bindListeners();
        return view;
    }

    private void bindListeners() {
        iv_check_box.setOnClickListener(view -> {
            togglePasswordVisibility(view);
        });
    }

    /**
     * Flips flag and both fields together. For example, from masked (flag false) one tap sets flag
     * true, shows the checked drawable and switches both fields to plain text with
     * HideReturnsTransformationMethod. The next tap restores the password input type and masking.
     */
    private void togglePasswordVisibility(View view) {
        if (flag) {
            flag = false;
            iv_check_box.setBackgroundResource(R.drawable.uncheck);
            et_first.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_second.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_first.setTransformationMethod(PasswordTransformationMethod.getInstance());
            et_second.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            flag = true;
            iv_check_box.setBackgroundResource(R.drawable.check_forgot);
            et_first.setInputType(InputType.TYPE_CLASS_TEXT);
            et_second.setInputType(InputType.TYPE_CLASS_TEXT);
            et_first.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            et_second.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * Requests an OTP for the id and mobile pair. On success it switches the shared views to the
     * OTP layout and sets mStep to 2; otherwise it only shows a toast and stays on step 1.
     */
    private void sendOtp(String userId, String mobile) {
        if (AppUtil.isNetworkAvailable(mContext)) {
            showProgressWithMessage(mContext, "Sending Otp...");
            ForgotPasswordService.ForgotPasswordApi loggingClient = ForgotPasswordService.createLoggingClient();
            Call<String> stringCall = loggingClient.requestForgotPasswordOtp(userId, mobile);
            if (stringCall != null) {

                stringCall.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        dismissProgress();
                        // A throwable whose message is exactly timeout, ignoring case, gets the
                        // timeout text. Any other failure, including one with a null message, gets
                        // the generic error.
                        if (t.getMessage() != null && t.getMessage() != null &&
                                t.getMessage().equalsIgnoreCase("timeout"))
                            showToastMessage(getString(R.string.time_out));
                        else
                            showToastMessage(getString(R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        dismissProgress();
                        String responseBody = response.body();
                        // A null body, as Retrofit returns for a non-2xx response, leaves the
                        // screen unchanged and shows no message once the progress is dismissed.
                        if (responseBody != null) {
                            try {
                                // A literal {} body is treated as unknown details and shown as
                                // invalid details.
                                if (!responseBody.equalsIgnoreCase("{}")) {
                                    JSONObject jsonObject = new JSONObject(responseBody);

                                    if (jsonObject.has("msg")) {
                                        msg = jsonObject.getString("msg");
                                    }
                                    // Only this exact phrase, compared ignoring case, advances to
                                    // step 2; any other msg is just shown by the toast below.
                                    if (msg.equalsIgnoreCase("Otp Send to your mobile no")) {
                                        if (jsonObject.has("transactionno")) {
                                            transactionNo = jsonObject.getString("transactionno");
                                        }

                                        // otp screen
                                        mStep = 2;//OTP screen

                                        tv_title.setText(getString(R.string.otp_verification));
                                        cl_forgot_fragment.setBackgroundResource(R.drawable.bg_mobile_page);
                                        tv_enter_text.setText(getString(R.string.enter_otp));
                                        et_first.setText("");
                                        et_first.setHint("");


                                        // The OTP step uses et_first alone, so the mobile field is
                                        // hidden and emptied.
                                        et_second.setVisibility(View.GONE);
                                        et_second.setText("");
                                        Log.debug("<<<<transactionno", transactionNo);
                                    }
                                    // Runs for both outcomes, so success also shows the server's
                                    // msg.
                                    showToastMessage(msg);
                                } else {
                                    showToastMessage(getString(R.string.invalid_details));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToastMessage(getString(R.string.an_error_occurred));
                            }
                        }
                    }
                });
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Sends the OTP with the userId, mobile and transactionNo saved earlier. A match moves to step
     * 3 and reshapes the fields for a new password and its confirmation.
     */
    private void verifyOtp(String otp) {

        if (AppUtil.isNetworkAvailable(mContext)) {
            showProgressWithMessage(mContext, "Checking for otp...");

            ForgotPasswordService.ForgotPasswordApi loggingClient = ForgotPasswordService.createLoggingClient();
            Call<String> stringCall = loggingClient.verifyForgotPasswordOtp(userId, mobile, otp, transactionNo);
            if (stringCall != null) {

                stringCall.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        dismissProgress();
                        if (t.getMessage() != null && t.getMessage() != null &&
                                t.getMessage().equalsIgnoreCase("timeout"))
                            showToastMessage(getString(R.string.time_out));
                        else
                            showToastMessage(getString(R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        dismissProgress();
                        String responseBody = response.body();
                        if (responseBody != null) {
                            try {
                                if (!responseBody.equalsIgnoreCase("{}")) {
                                    JSONObject jsonObject = new JSONObject(responseBody);

                                    if (jsonObject.has("msg")) {
                                        msg = jsonObject.getString("msg");
                                    }

                                    // Same rule as in sendOtp: only this phrase advances, with
                                    // case ignored.
                                    if (msg.equalsIgnoreCase("OTP Matched Successfully")) {
                                        mStep = 3;//new password screen
                                        tv_title.setText(getString(R.string.new_password));
                                        // Caps both fields at 30 characters.
                                        et_first.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                                        et_second.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                                        et_first.setText("");
                                        et_first.setHint("New");
                                        et_second.setVisibility(View.VISIBLE);
                                        et_second.setHint("Confirm");
                                        iv_check_box.setVisibility(View.VISIBLE);
                                        tv_showPass.setVisibility(View.VISIBLE);
                                        // Both fields start masked, and the check box then toggles
                                        // them through togglePasswordVisibility.
                                        et_first.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                        et_first.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                        et_second.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                        et_second.setTransformationMethod(PasswordTransformationMethod.getInstance());

                                        cl_forgot_fragment.setBackgroundResource(R.drawable.bg_new_pass);
                                        tv_enter_text.setText("(" + getString(R.string.please_enter_new_password) + ")");

                                    } else {
                                        //  OTP does not match
                                        showToastMessage(msg);
                                        dismissProgress();
                                    }
                                } else {
                                    showToastMessage(getString(R.string.invalid_details));
                                    dismissProgress();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToastMessage(getString(R.string.an_error_occurred));
                            }
                        }
                    }
                });
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Sends userId and newPassword. On the expected reply it opens LoginActivity and finishes the
     * host activity; otherwise it shows the server's msg or a generic error.
     */
    private void changePassword() {
        showProgressWithMessage(mContext, getResources().getString(R.string.changing_password));
        // userId is null only if step 1 was never submitted in this fragment instance.
        if (userId != null) {
            ForgotPasswordService.ForgotPasswordApi loggingClient = ForgotPasswordService.createLoggingClient();
            Call<String> stringCall = loggingClient.changeUserPassword(userId, newPassword);
            stringCall.enqueue(new Callback<String>() {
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
                    // Unlike in the OTP calls, a {} body is not special-cased here; it parses to
                    // an object with no msg key.
                    String responseBody = response.body();
                    if (responseBody != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            if (jsonObject.has("msg")) {
                                msg = jsonObject.getString("msg");
                            }
                            if (msg.equalsIgnoreCase("Password Changed.")) {
                                dismissProgress();

                                showToastMessage(getString(R.string.password_change_successfully));

                                // LoginActivity is started before the host is finished, so the
                                // user lands on the login screen.
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                ((ForgotPasswordActivity) mContext).finish();

                            } else {
                                dismissProgress();
                                showToastMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgress();
                            showToastMessage(getString(R.string.an_error_occurred));
                        }
                    } else {
                        // A null body here, unlike in the OTP calls, is reported as an error.
                        showToastMessage(getString(R.string.an_error_occurred));
                        dismissProgress();
                    }
                }
            });
        } else {
            showToastMessage("No user found.");
        }
    }


    /**
     * Keeps the attaching context for the network callbacks and dialogs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * setRetainInstance keeps this object, and so mStep, userId, mobile and transactionNo, across
     * configuration changes while the view is rebuilt through onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Steps back one screen. From 3 it redisplays the OTP layout and hides the show-password
     * controls, and from 2 it restores the user id and mobile inputs. From 1, mStep becomes 0 and
     * the fragment is popped from the back stack.
     */
    @OnClick(R.id.iv_back)
    public void onBackClick() {
        mStep = mStep - 1;
        if (mStep == 1) {
            tv_title.setText(getString(R.string.staff));
            cl_forgot_fragment.setBackgroundResource(R.drawable.bg_staff);
            et_first.setText("");
            et_first.setHint("UserId");
            et_second.setText("");
            et_second.setHint("Mobile");
            et_second.setVisibility(View.VISIBLE);
            tv_enter_text.setText("");
        } else if (mStep == 2) {
            tv_title.setText(getString(R.string.otp_verification));
            cl_forgot_fragment.setBackgroundResource(R.drawable.bg_mobile_page);
            tv_enter_text.setText(getString(R.string.enter_otp));
            et_first.setText("");
            et_first.setHint("");
            et_second.setVisibility(View.GONE);
            et_second.setText("");
            iv_check_box.setVisibility(View.GONE);
            tv_showPass.setVisibility(View.GONE);
        } else {
            assert getFragmentManager() != null;
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Reads the fields for the current step and starts that step's request. Each case checks the
     * network here, and sendOtp and verifyOtp check it again.
     */
    @OnClick(R.id.btn_proceed)
    public void onProceedClick() {
        switch (mStep) {
            case 1:

                // Empty strings are not rejected here; whatever was typed is sent.
                userId = et_first.getText().toString();
                mobile = et_second.getText().toString();
                if (AppUtil.isNetworkAvailable(mContext)) {
                    sendOtp(userId, mobile);
                } else {
                    showNoInternetToast(getString(R.string.noInternet));
                }
                break;
            case 2:
                otp = et_first.getText().toString();
                if (AppUtil.isNetworkAvailable(mContext)) {
                    verifyOtp(otp);
                } else {
                    showNoInternetToast(getString(R.string.noInternet));
                }
                break;

            case 3:

                // At step 3, et_first holds the new password and et_second the confirmation.
                newPassword = et_first.getText().toString();
                confirmPassword = et_second.getText().toString();
                // If validation fails, nothing else happens here. On success, the user must
                // confirm in a dialog before any request is sent.
                if (AppUtil.validateNewPassword(mContext, newPassword, confirmPassword)) {
                    AppUtil.showConfirmDialog(mContext, new Listeners.DialogListener() {

                        @Override
                        public void onPositiveClick(DialogInterface dialogInterface) {
                            // Connectivity is checked at confirm time, since it may have changed
                            // while the dialog was open.
                            if (AppUtil.isNetworkAvailable(mContext)) {

                                changePassword();
                            } else {
                                showNoInternetToast(getString(R.string.noInternet));
                            }
                            // Dismissed in both branches, so the dialog closes whether or not the
                            // request started.
                            dialogInterface.dismiss();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                        }
                    },
                            getString(R.string.do_you_want_to_change_pass), true);

                }
                break;

        }
    }

}
