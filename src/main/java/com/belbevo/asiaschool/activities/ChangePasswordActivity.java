/*
 * Lets a logged-in user change their password using three password fields with a show/hide toggle
 * and focus highlighting, a confirmation dialog, and a server call whose text reply decides the
 * outcome. onCreate loads the first Domain row and the stored UserManagement accounts from the
 * local database into fields that later steps read. On success the new password is saved to
 * preferences. With more than one stored account, the matching entry is updated and saved back
 * before the screen closes; otherwise the user is logged out. A policyviolation reply flashes the
 * policy notice instead.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity implements DatabaseOperations.LocalDatabase,
        Listeners.CommonListener {

    @BindView(R.id.et_current_password)
    EditText et_current_password;

    @BindView(R.id.et_new_password)
    EditText et_new_password;

    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;

    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;

    @BindView(R.id.btn_change_password)
    Button btn_change_password;

    @BindView(R.id.tv_policyViolation)
    TextView tv_policyViolation;

    /**
     * Snapshots of the three fields taken in onSendClick; changePassword and its callback read
     * these values, not the fields.
     */
    private String current_password;
    private String new_password;
    private String confirm_password;

    /**
     * Reference to this activity used from the anonymous callbacks below.
     */
    private ChangePasswordActivity activityInstance;
    /**
     * First Domain row from the local database, or null if none loaded; passed to resetToSplash.
     */
    private Domain domain;
    private static final String TAG = "ChangePasswordActivity";
    /**
     * Stored accounts; the list object is created once and refilled in place by onDataLoaded.
     */
    private ArrayList<UserManagement> userManagements;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        activityInstance = ChangePasswordActivity.this;

        setToolbarChildTitle(getString(R.string.change_password));

        applyTypefaces();

        // Must run before loadDomainsAndUsers, because onDataLoaded clears and refills this list
        // rather than assigning a new one.
        clearUserManagementList();
        setupListeners();

        loadDomainsAndUsers();
    }

    /**
     * Acts only when a field gains focus: that field gets the blue border and the other two the
     * plain one, so the next field to gain focus removes the old highlight.
     */
    private void highlightCurrentPasswordField(View v, boolean hasFocus) {

        if (hasFocus) {
            et_current_password.setBackgroundResource(R.drawable.white_rectangle_with_blue_border);
            et_new_password.setBackgroundResource(R.drawable.white_rectangle_with_border);
            et_confirm_password.setBackgroundResource(R.drawable.white_rectangle_with_border);
        }
    }

    private void highlightNewPasswordField(View v, boolean hasFocus) {
        if (hasFocus) {
            et_new_password.setBackgroundResource(R.drawable.white_rectangle_with_blue_border);
            et_current_password.setBackgroundResource(R.drawable.white_rectangle_with_border);
            et_confirm_password.setBackgroundResource(R.drawable.white_rectangle_with_border);
        }

    }

    private void highlightConfirmPasswordField(View v, boolean hasFocus) {

        if (hasFocus) {
            et_confirm_password.setBackgroundResource(R.drawable.white_rectangle_with_blue_border);
            et_current_password.setBackgroundResource(R.drawable.white_rectangle_with_border);
            et_new_password.setBackgroundResource(R.drawable.white_rectangle_with_border);
        }
    }

    private void clearUserManagementList() {
        userManagements = new ArrayList<>();
    }

    private void loadDomainsAndUsers() {
        //Load the domains
        DatabaseOperations.loadData(this, R.string.getDomains, "");

        //Load the added users
        DatabaseOperations.loadData(this, R.string.getAddedUser, "");

        // The policy notice shows only when IS_PASSWORD_POLICY_APPLICABLE is set; a
        // policyviolation reply later animates it and turns it red.
        if (PreferenceService.getInstance().getBoolean("IS_PASSWORD_POLICY_APPLICABLE"))
            tv_policyViolation.setVisibility(View.VISIBLE);
    }

    private void setupListeners() {
        //Toggle the password field visibility
        cb_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked shows the characters, using plain text input with
                // HideReturnsTransformationMethod; unchecked brings back the password input
                // variation and masking. setInputType can change a field's typeface, so
                // applyTypefaces runs after either branch.
                if (isChecked) {
                    et_current_password.setInputType(InputType.TYPE_CLASS_TEXT);
                    et_new_password.setInputType(InputType.TYPE_CLASS_TEXT);
                    et_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT);
                    et_current_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_current_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_current_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                //Apply the typeface
                applyTypefaces();
            }
        });

        // Each field's focus listener delegates to its own highlight method.
        et_confirm_password.setOnFocusChangeListener((v, hasFocus) -> highlightConfirmPasswordField(v, hasFocus));
        et_new_password.setOnFocusChangeListener((v, hasFocus) -> highlightNewPasswordField(v, hasFocus));
        et_current_password.setOnFocusChangeListener((v, hasFocus) -> highlightCurrentPasswordField(v, hasFocus));

    }

    private void applyTypefaces() {
        // The button gets the app typeface; the checkbox and the three fields get the FA solid
        // typeface.
        Typeface typeface = AppUtil.getAppTypeface(this);
        Typeface type = AppUtil.loadFaSolidTypeface(this);

        btn_change_password.setTypeface(typeface);

        cb_show_password.setTypeface(type);
        et_current_password.setTypeface(type);
        et_confirm_password.setTypeface(type);
        et_new_password.setTypeface(type);
    }

    @OnClick
    public void onSendClick() {

        // Values are read fresh on each tap, before both AppUtil validators run.
        current_password = et_current_password.getText().toString();
        new_password = et_new_password.getText().toString();
        confirm_password = et_confirm_password.getText().toString();

        //Validate the change password form
        boolean isFormValid = AppUtil.validatePasswordChange(this, current_password,
                new_password, confirm_password);

        // validateCurrentPassword runs only if the form check passed, because && short-circuits;
        // null is passed as its last argument.
        if (isFormValid && AppUtil.validateCurrentPassword(this, current_password, new_password, null)) {
            //Confirmation for change password
            AppUtil.showConfirmDialog(activityInstance, new Listeners.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {

                    //Check for internet connection before sending the change password request to server
                    if (activityInstance.isNetworkConnected()) {

                        changePassword();
                    } else {
                        activityInstance.showCustomToast(getString(R.string.noInternet));
                    }

                    // The dialog closes whether the request was sent or the offline toast was
                    // shown.
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, getString(R.string.do_you_want_to_change_pass), true);

        }
    }

    private void changePassword() {
        //Send change password request to the server
        activityInstance.showLoadingMessage(activityInstance,
                getString(R.string.changing_password));

        // username is kept for matching the stored account after a successful change.
        final String username = PreferenceService.getInstance().getString("username");
        final String userType = PreferenceService.getInstance().getString("UserType");
        String userId = PreferenceService.getInstance().getString("username");
        // Parents are identified by the familyuserid preference and all other user types by
        // UserId; a null id shows No user found and sends nothing.
        userId = userType.equalsIgnoreCase("parent") ? PreferenceService.getInstance().getString("familyuserid") : PreferenceService.getInstance().getString("UserId");
        if (userId != null) {
            OtherService.otherApiAlt().changePassword(current_password, new_password, userId).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Hides the loading message, then shows the time-out text if the throwable
                    // message equals timeout in any case, else the generic error.
                    activityInstance.hideLoading();
                    activityInstance.showCustomToast(getString(t.getMessage() != null &&
                            t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    activityInstance.hideLoading();

                    // The body is a plain string compared, ignoring case, with two known replies;
                    // any other text is shown as it is, and a null body shows the generic error.
                    String message = response.body();

                    //Handle the password change response
                    if (message != null) {

                        //Password changed: update the stored users or log out
                        if (message.equalsIgnoreCase("Password has been changed")) {

                            PreferenceService.getInstance().putString("userPass", new_password);
                            activityInstance.showCustomToast(getString(R.string.password_change_successfully));
                            // With two or more stored accounts, the first entry whose username
                            // matches (ignoring case) gets the new password; for example, three
                            // accounts with a match on the second update only that one. The whole
                            // list is then saved as JSON in preferences and written to the
                            // database with DELETE_ALL, and the screen closes. With zero or one
                            // account the user is logged out instead.
                            if (userManagements.size() > 1) {
                                for (UserManagement userManagement : userManagements) {
                                    if (username.equalsIgnoreCase(userManagement.getUsername())) {
                                        userManagement.setPassword(new_password);
                                        break;
                                    }
                                }
                                //Convert user management list to Json and store
                                String userManagementObjects = new Gson().toJson(userManagements);
                                PreferenceService.getInstance().putString("UserManagementList", userManagementObjects);

                                //Clear the local records and add the new ones
                                DatabaseOperations.saveList(userManagements, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT);

                                finish();

                            } else {
                                // Logout runs 200 ms later on this thread's looper, after the
                                // success toast has been posted.
                                new Handler().postDelayed(new Runnable() {
                                                              @Override
                                                              public void run() {
                                                                  AppUtil.logoutUser(activityInstance, activityInstance, true);
                                                              }
                                                          }
                                        , 200);
                            }
                        } else if (message.equalsIgnoreCase("policyviolation")) {
                            // A policy rejection keeps the user on this screen and flashes the
                            // notice in red.
                            tv_policyViolation.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_valid));
                            tv_policyViolation.setTextColor(getResources().getColor(R.color.red));
                        } else
                            activityInstance.showCustomToast(message);
                    } else {
                        activityInstance.showCustomToast(getString(R.string.an_error_occurred));
                    }

                }
            });
        } else
            showCustomToast("No user found.");
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {

        // Only the first Domain row is kept; an empty Domain result leaves domain unchanged.
        if (tableKey == Domain.class) {
            ArrayList<Domain> domains = (ArrayList<Domain>) data;
            if (domains.size() > 0) {
                domain = domains.get(0);
            }
        } else if (tableKey == UserManagement.class) {
            // The local list shadows the field; the field list is cleared and refilled, so its
            // reference stays the same.
            ArrayList<UserManagement> userManagements = (ArrayList<UserManagement>) data;
            this.userManagements.clear();
            this.userManagements.addAll(userManagements);
        }
    }

    @Override
    public void onCommonEvent(Object o) {

    }

    /**
     * Returns to the splash screen with the domain loaded earlier, which is null if the Domain
     * table was empty.
     */
    @Override
    public void onCommonAction(Object event, Object data) {

        //Reset the app to splash
        AppUtil.resetToSplash(this, domain);
    }
}
