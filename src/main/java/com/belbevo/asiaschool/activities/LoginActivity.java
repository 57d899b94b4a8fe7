/*
 * Runs the login screen: it checks the typed credentials, asks the server which kind of user they
 * belong to, and then calls the login endpoint for that role. Each successful role login writes
 * session values to PreferenceService and local storage, and most also record the account in the
 * saved-account list. It then opens the home screen for that role, or opens ChangePasswordActivity
 * when the response asks for a new password. The screen is also filled with school branding:
 * images come from stored preferences and school details come from the local domain table through
 * onDataLoaded. Those details drive the social, info and location icons. The location icon gets a
 * GPS fix through FetchLocation plus GNSS or GPS status callbacks and opens map directions, and
 * the help desk icon loads contact details from the server before showing its dialog.
 */
package com.belbevo.asiaschool.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.databinding.ActivityLoginBinding;
import com.belbevo.asiaschool.forgot_password.activities.ForgotPasswordActivity;
import com.belbevo.asiaschool.domains.AdminLogin;
import com.belbevo.asiaschool.domains.Employee;
import com.belbevo.asiaschool.domains.HelpDeskModel;
import com.belbevo.asiaschool.domains.MultipleDomain;
import com.belbevo.asiaschool.domains.SchoolDetail;
import com.belbevo.asiaschool.domains.SchoolImages;
import com.belbevo.asiaschool.domains.Student;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.UserType;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;
import com.belbevo.asiaschool.services.LoginService;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.FetchLocation;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
        DatabaseOperations.LocalDatabase, Listeners.CustomListener, Listeners.LocationListener {
    private static final String TAG = "LoginActivity";
    /**
     * Static, so the value is shared by every instance and outlives a recreated activity in the
     * same process; togglePasswordVisibility flips it and picks the masking method and eye icon
     * from it.
     */
    private static boolean passwordVisible;
    ActivityLoginBinding binding;
    /**
     * First row delivered to onDataLoaded from the local domain table; stays null until that
     * callback has run with a non-empty list.
     */
    private Domain domain;
    /**
     * All filled from the domain's SchoolDetail in onDataLoaded and null before that;
     * updateGroupViews decides icon visibility from them and onClick opens them, using the
     * coordinates as the directions destination.
     */
    private String facebookUrl, instagramUrl, twitterUrl, locationUrl, destLatitude, destLongitude, infoUrl;
    /**
     * Start as empty strings so later equalsIgnoreCase calls never run on null; the help desk
     * fields are overwritten by every help desk response, and loginStatus holds the status of the
     * most recent role login.
     */
    private String loginStatus = "", helpDeskAvailable = "", helpDeskAddress = "", helpDeskPhone = "";
    /**
     * Set in login() from the type the server returned, before any role-specific call is made; the
     * role callbacks and navigateAfterLogin read it, and it is null until the first successful
     * user-type response.
     */
    private String userType;
    /**
     * Read once in onCreate; updateGroupViews compares it with two group ids from string resources
     * to decide whether the extra social and location icons are managed.
     */
    private String schoolGroupId;
    /**
     * Created on the first location tap with this activity as its listener, and set back to null
     * by stopLocationUpdates, so the next tap after onStop builds a fresh one.
     */
    private FetchLocation fetchLocation;
    /**
     * Set by onLocationLeft with the value FetchLocation reports; while true, a GPS start event
     * restarts updates and the next fix passed to onLocationEntered is used once and then the flag
     * is cleared.
     */
    private boolean waitingForLocation;
    private LocationManager locationManager;
    private String schoolCodeOrGroupId;
    /**
     * Coordinates of the last accepted fix, written just before they are put into the maps
     * directions URL as the start point.
     */
    private double longitude, latitude;
    private StudentLogin studentLogin;
    /**
     * Only one of these two is used, depending on the API level: the GNSS callback on N and above,
     * the GPS listener below that. Each is created once, reused on later taps, and cleared in
     * stopLocationUpdates.
     */
    private GnssStatus.Callback gnssCallback;
    private GpsStatus.Listener gpsListener;

    /**
     * Both fields are trimmed only for this check and the username is checked first, so one toast
     * at most is shown. For example, empty username and empty password shows only the username
     * message, and "  " as the password counts as empty. It returns true only when both fields
     * hold non-blank text; login() then sends the untrimmed text.
     */
    private boolean validateInput() {
        String userId = binding.etUserName.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String message;
        if (TextUtils.isEmpty(userId)) {
            message = "Please enter user name";
        } else {
            if (TextUtils.isEmpty(password)) {
                message = "Please enter password";
            } else {
                return true;
            }
        }
        showCustomToast(message);
        return false;
    }

    /*************************** show dialog that links to the pro app on the Google Play Store *********************************************/
    private void showRateDialog() {
        // Not cancelable, so the back key and taps outside do not close it; its one button opens a
        // store listing and does not dismiss the dialog.
        final Dialog dialog = new Dialog(LoginActivity.this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.info_dialog_layout);

        Button submitButton = (Button) dialog.findViewById(R.id.bt_submit);
        TextView thankTv = (TextView) dialog.findViewById(R.id.thankTv);
        thankTv.setText(getResources().getString(R.string.info_dilog_text));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the market: scheme first; when no installed app handles it,
                // ActivityNotFoundException falls back to the https store page in a browser.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.schoolapp_pro")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id" +
                            "=com.example.schoolapp_pro")));
                }
            }
        });

        // A transparent window background lets the shape drawn by the inflated layout show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Clears the expired-session flag, then picks the home screen by the role stored in userType,
     * ignoring case: transport_incharge opens MainTransportActivity, teacher or admin open
     * OldMainActivity with SHOW_BANNER, and any other role, such as student, parent or alumni,
     * opens MainActivity with SHOW_BANNER. Each target gets type=LOGIN. When userType is null no
     * screen is started, but the login screen is still finished.
     */
    private void navigateAfterLogin() {
        PreferenceService.sessionExpired = false;
        Intent intent = null;
        if (userType != null) {
            if (userType.equalsIgnoreCase("transport_incharge")) {
                intent = new Intent(getBaseContext(), MainTransportActivity.class).putExtra("type", "LOGIN");
            } else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
                intent = new Intent(getBaseContext(), OldMainActivity.class).putExtra("type", "LOGIN")
                        .putExtra("SHOW_BANNER", true);
            } else {
                intent = new Intent(getBaseContext(), MainActivity.class).putExtra("type", "LOGIN")
                        .putExtra("SHOW_BANNER", true);
            }
            startActivity(intent);
        }
        finish();
    }

    /**
     * Acts only when schoolGroupId matches one of the two group ids; for other schools the icons
     * keep their layout visibility. The location icon shows when locationUrl is set, or else when
     * both coordinates are set. For example, an empty locationUrl with destLatitude "12.9" and a
     * null destLongitude hides it. Each social or info icon shows only when its own URL is
     * non-empty. It must run after onDataLoaded has filled the fields.
     */
    private void updateGroupViews() {
        if (schoolGroupId != null && (schoolGroupId.equalsIgnoreCase(getString(R.string.manthan_group_id)) || schoolGroupId.equalsIgnoreCase(getString(R.string.manthan5_group_id)))) {
            if (!(locationUrl == null || TextUtils.isEmpty(locationUrl))) {
                binding.ivManthanLocation.setVisibility(View.VISIBLE);
            } else {
                if (!(destLatitude == null || TextUtils.isEmpty(destLatitude))) {
                    if (!(destLongitude == null || TextUtils.isEmpty(destLongitude))) {
                        binding.ivManthanLocation.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivManthanLocation.setVisibility(View.GONE);
                    }
                } else {
                    binding.ivManthanLocation.setVisibility(View.GONE);
                }
            }
            if (!(instagramUrl == null || TextUtils.isEmpty(instagramUrl))) {
                binding.ivManthanInstagram.setVisibility(View.VISIBLE);
            } else {
                binding.ivManthanInstagram.setVisibility(View.GONE);
            }
            if (!(twitterUrl == null || TextUtils.isEmpty(twitterUrl))) {
                binding.ivManthanTwitter.setVisibility(View.VISIBLE);
            } else {
                binding.ivManthanTwitter.setVisibility(View.GONE);
            }
            if (!(facebookUrl == null || TextUtils.isEmpty(facebookUrl))) {
                binding.ivManthanFacebook.setVisibility(View.VISIBLE);
            } else {
                binding.ivManthanFacebook.setVisibility(View.GONE);
            }
            if (!(infoUrl == null || TextUtils.isEmpty(infoUrl))) {
                binding.ivManthanInfo.setVisibility(View.VISIBLE);
            } else {
                binding.ivManthanInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles pre-N GPS status events the same way the GNSS callback does on newer devices. A
     * start event restarts location updates only while a fix is still awaited and FetchLocation
     * has both its client and its request ready. A stop event clears the loader and asks the user
     * to turn GPS on.
     */
    private void handleLocationState(int event) {
        switch (event) {
            case GpsStatus.GPS_EVENT_STARTED:
                if (waitingForLocation && fetchLocation.getClient() != null && fetchLocation.getLocationRequest() != null) {
                    fetchLocation.startLocationUpdates();
                }
                break;

            case GpsStatus.GPS_EVENT_STOPPED:
                hideLoading();
                Toast.makeText(this, "Please enable GPS for location feature.", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Matches the click lambda shape used by the help desk dialog's cancel text; only the dialog
     * is acted on.
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Reached through onCustomEvent from a change-password dialog. A null userName stops before
     * any request is made. The request sends the current password, the new password and the user
     * name. On success the new password replaces userPass in preferences, so later saved-account
     * entries carry it. The dialog is dismissed only on success, so the user can correct input
     * after a server message.
     */
    private void changePassword(Dialog dialog, String userName, String currentPassword, String newPassword, String confirmPassword) {
        showLoadingMessage(this, getString(R.string.changing_password));
        if (userName != null) {
            Call<String> changePasswordCall = OtherService.otherApiAlt().changePassword(currentPassword, newPassword, userName);
            changePasswordCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideLoading();
                    // A failure counts as a timeout only when the throwable's message equals
                    // "timeout", ignoring case; every other failure, including one with a null
                    // message, shows the generic error.
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ?
                            R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideLoading();
                    String responseMessage = response.body();
                    if (responseMessage != null) {
                        // Success is recognised only by this exact response text, ignoring case;
                        // any other non-null body is shown to the user as the error message, and a
                        // null body shows the generic error.
                        if (responseMessage.equalsIgnoreCase("Password has been changed")) {
                            PreferenceService.getInstance().putString("userPass", newPassword);
                            showCustomToast(getString(R.string.password_change_successfully_relogin));
                            dialog.dismiss();
                        } else {
                            showCustomToast(responseMessage);
                        }
                    } else {
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                }
            });
        } else {
            showCustomToast("No user found.");
        }
    }

    private void openWebsite(TextView tvWebSite, AlertDialog dialog, View view) {
        try {
            Uri uri = Uri.parse("http://" + tvWebSite.getText().toString().trim());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException anfe) {
            showCustomToast(getString(R.string.app_not_installed));
        }
        dialog.dismiss();
    }

    /**
     * The logo is loaded with Glide using the bundled login logo as both placeholder and error
     * image; a null or empty logo URL sets that bundled logo directly. The background is loaded
     * into a SimpleTarget and set on the root layout only when it arrives, so a missing URL or a
     * failed load leaves the layout's own background.
     */
    private void loadSchoolImages(SchoolImages schoolImages) {
        String logo = schoolImages.getLogo();
        if (logo != null && !logo.isEmpty()) {
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.login_logo, null)).error(getResources().getDrawable(R.drawable.login_logo))).load(logo).into(binding.ivLogo);
        } else {
            binding.ivLogo.setImageDrawable(getResources().getDrawable(R.drawable.login_logo));
        }
        String background = schoolImages.getBackground();
        if (background != null && !background.isEmpty()) {
            Glide.with(this).load(background).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    binding.rootLayout.setBackground(resource);
                }
            });
        }
    }

    /**
     * The positive button's listener does nothing; AlertDialog dismisses itself when one of its
     * buttons is pressed, so the message simply closes.
     */
    private void showMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * Used for both student and parent, since login() routes both types here with the same map. A
     * successful status either opens the password change screen or completes the login: it saves
     * the response, records the saved account and navigates away. A non-success status shows the
     * invalid-credentials message, and a null body shows the empty-result message.
     */
    private void loginStudent(HashMap<String, Object> hashMap) {
        showLoadingMessage(this, getString(R.string.getting_data));
        Call<StudentLogin> call = LoginService.createLoggingClient().loginStudent(hashMap);
        call.enqueue(new Callback<StudentLogin>() {
            @Override
            public void onFailure(Call<StudentLogin> call, Throwable t) {
                handleError(t, LoginActivity.this);
                showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                hideLoading();
                // Kept in a field as well as used locally, so the last student response stays on
                // the activity after the callback returns.
                studentLogin = response.body();
                if (studentLogin != null) {
                    loginStatus = studentLogin.getStatus();
                    // The status is compared with the success string resource ignoring case; a
                    // null status is treated as a failed login, not a crash.
                    if (loginStatus != null && loginStatus.equalsIgnoreCase(getString(R.string.success))) {
                        boolean isPasswordChanged = studentLogin.isPasswordChanged();
                        PreferenceService.getInstance().putBoolean("IS_PASSWORD_POLICY_APPLICABLE", studentLogin.isPasswordPolicyApplicable());
                        final Student student = studentLogin.getStudent();
                        // UserId and StudentId are written only when a student object came back
                        // and the role is student or parent, ignoring case.
                        if (student != null && (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent"))) {
                            PreferenceService.getInstance().putString("UserId", "" + student.getUserId());
                            PreferenceService.getInstance().putInt("StudentId", student.getStudentId());
                        }
                        if (student != null) {
                            String hideBalanceMessage = student.getHideFeeDetails();
                            // The fee-hiding text is stored only when non-empty; otherwise
                            // whatever was stored before stays in preferences.
                            if (hideBalanceMessage != null && !hideBalanceMessage.isEmpty()) {
                                PreferenceService.getInstance().putString("HIDE_FEEDETAILS", hideBalanceMessage);
                            }
                        }

                        // When the server flags a password change, IsLoggedIn is not set and no
                        // login data is saved. A parent's family user id is stored under
                        // familyuserid, anyone else's id under UserId, and then the change screen
                        // is started. The login screen is not finished, so it is still there when
                        // the user comes back.
                        if (isPasswordChanged && student != null) {
                            if (userType != null) {
                                String userId;
                                if (userType.equalsIgnoreCase("parent")) {
                                    userId = String.valueOf(studentLogin.getFamilyUserId());
                                    PreferenceService.getInstance().putString("familyuserid", userId);
                                } else {
                                    userId = String.valueOf(studentLogin.getStudent().getUserId());
                                    PreferenceService.getInstance().putString("UserId", userId);
                                }
                            }
                            startActivity(new Intent(LoginActivity.this, ChangePasswordActivity.class));
                        } else {
                            // Full login: the logged-in flag, the saved response and the
                            // badge-count flag are written before saveUserManagement and
                            // navigateAfterLogin, which finishes this screen.
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            DatabaseOperations.saveLoginData(studentLogin);
                            PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", true);
                            saveUserManagement(student);
                            navigateAfterLogin();
                        }
                    } else {
                        showCustomToast(getString(R.string.invalid_id_password));
                    }

                } else {
                    showCustomToast(getString(R.string.resultNull));
                }
            }
        });
    }

    private boolean togglePasswordVisibility(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of getCompoundDrawables is the right-hand drawable, so the field must keep
            // one or reading its bounds throws. A release counts as a tap on the eye icon when its
            // raw x is at least the field's right edge minus the icon width. For example, a right
            // edge of 1000 and an icon width of 60 react to x of 940 or more.
            if (event.getRawX() >= (binding.etPassword.getRight() - binding.etPassword.getCompoundDrawables()[2].getBounds().width())) {
                // When the password is currently shown, it is masked again with
                // PasswordTransformationMethod and the show icon; otherwise
                // HideReturnsTransformationMethod displays plain text and the hide icon is set.
                if (passwordVisible) {//set drawable image here
                    passwordVisible = false;
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_custom_show, 0);
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {//set drawable image here
                    passwordVisible = true;
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_custom_hide, 0);
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the input type and transformation moves the cursor, so it is put back
                // at the end of the text; an empty field gives position 0.
                binding.etPassword.setSelection(binding.etPassword.getText() != null ? binding.etPassword.length() : 0);
            }
        }
        // Returning false lets the EditText still handle the touch itself, so focus and cursor
        // placement work as usual.
        return false;
    }

    /**
     * Dismisses the dialog only after the browser intent was started; when no app can open the
     * link, the toast appears and the dialog stays open.
     */
    private void openWebsiteAndDismiss(TextView tvWebSite, AlertDialog dialog, View view) {
        try {
            Uri uri = Uri.parse("http://" + tvWebSite.getText().toString().trim());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            dialog.dismiss();
        } catch (ActivityNotFoundException activityNotFoundException) {
            showCustomToast(getString(R.string.app_not_installed));
        }
    }

    /**
     * Alumni logins have no password-change branch and are not added to the saved-account list. On
     * success the profile id, name, image and batch id go to preferences, the user object is saved
     * with an empty password, and navigateAfterLogin opens MainActivity, because alumni is not one
     * of its special roles.
     */
    private void loginAlumni(final HashMap<String, Object> hashMap) {
        showLoadingMessage(this, getString(R.string.getting_data));
        LoginService.LoginApi loginService = LoginService.createLoggingClient();
        Call<User> call = loginService.loginAlumni(hashMap);
        call.enqueue(new Callback<User>() {
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                handleError(t, LoginActivity.this);
                showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideLoading();
                User user = response.body();
                if (user != null) {
                    loginStatus = user.getStatus();
                    if (loginStatus != null && loginStatus.equalsIgnoreCase(getString(R.string.success))) {
                        user.isChangePassword();
                        PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                        PreferenceService.getInstance().putString("ALUMNI_PROFILEID", user.getProfileId());
                        String studentName = user.getName();
                        PreferenceService.getInstance().putString("Name", studentName);
                        String profileImage = user.getProfileImage();
                        PreferenceService.getInstance().putString("profile_image", profileImage);
                        PreferenceService.getInstance().putString("ALUMNI_BATCHID", user.getBatchId());
                        String userPass = "";
                        DatabaseOperations.saveObject(user, userPass);
                        navigateAfterLogin();
                    } else {
                        showCustomToast(getString(R.string.invalid_id_password));
                    }
                } else {
                    showCustomToast(getString(R.string.resultNull));
                }
            }
        });
    }

    /**
     * Builds a saved-account entry from values already in preferences, which login() and the role
     * callbacks wrote. The passed object is stored as its Gson JSON, and a null entered school
     * code becomes "". A null saved list starts a new one. Otherwise, entries whose getUserName
     * equals the username preference, ignoring case, are dropped and the new entry is added at the
     * end. For example, saved [a, B] and a login as "b" gives [a, new b]. The table is then
     * rewritten in full and the preference copy replaced.
     */
    private void saveUserManagement(Object object) {
        String userName = PreferenceService.getInstance().getString("Name");
        String userId = PreferenceService.getInstance().getString("username");
        String userPass = PreferenceService.getInstance().getString("userPass");
        String domain = PreferenceService.getInstance().getString("SelectedDomain");
        String schoolImagesList = PreferenceService.getInstance().getString("SchoolImagesList");
        String schoolName = PreferenceService.getInstance().getString("SchoolName");
        String userType = PreferenceService.getInstance().getString("UserType");
        String enteredSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        if (enteredSchoolCode == null) {
            enteredSchoolCode = "";
        }
        UserManagement userManagement = new UserManagement(userName, userId, userPass, userType, new Gson().toJson(object), schoolName, domain, schoolImagesList, 1, enteredSchoolCode);
        // The accounts saved before (added from the saved accounts screen) stay, this one replacing its old entry.
        String savedAccounts = PreferenceService.getInstance().getString("UserManagementList");
        List<UserManagement> userManagementArrayList = new ArrayList<>();
        if (savedAccounts != null) {
            for (UserManagement saved : new Gson().<List<UserManagement>>fromJson(savedAccounts, new TypeToken<List<UserManagement>>() {}.getType())) {
                if (!saved.getUserName().equalsIgnoreCase(userId)) {
                    userManagementArrayList.add(saved);
                }
            }
        }
        userManagementArrayList.add(userManagement);
        DatabaseOperations.saveList(userManagementArrayList, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT);
        String userManagementList = new Gson().toJson(userManagementArrayList);
        PreferenceService.getInstance().putString("UserManagementList", userManagementList);
    }

    /**
     * Serves both teacher and transport_incharge; login() removes is_new_version from the map for
     * the latter. The response must contain an employee, because its user id is read at once. The
     * transport branch stores only the employee, with the vehicle and route ids from the transport
     * details copied onto it. The teacher branch saves the whole response and refreshes badge
     * counts. Both branches then record the saved account and navigate.
     */
    private void loginTeacher(final HashMap<String, Object> hashMap) {
        showLoadingMessage(this, getString(R.string.getting_data));
        LoginService.LoginApi loginService = LoginService.createLoggingClient();
        Call<TeacherLogin> call = loginService.loginTeacher(hashMap);
        call.enqueue(new Callback<TeacherLogin>() {
            @Override
            public void onFailure(Call<TeacherLogin> call, Throwable t) {
                handleError(t, LoginActivity.this);
                showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<TeacherLogin> call, Response<TeacherLogin> response) {
                hideLoading();
                TeacherLogin teacherLogin = response.body();
                if (teacherLogin != null) {
                    loginStatus = teacherLogin.getStatus();
                    if (loginStatus != null && loginStatus.equalsIgnoreCase(getString(R.string.success))) {
                        boolean isPasswordChanged = teacherLogin.isPasswordChanged();
                        final Employee employee = teacherLogin.getEmployee();
                        PreferenceService.getInstance().putString("UserId", "" + employee.getUserId());
                        PreferenceService.getInstance().putBoolean("IS_PASSWORD_POLICY_APPLICABLE", teacherLogin.isPasswordPolicyApplicable());
                        if (isPasswordChanged) {
                            startActivity(new Intent(LoginActivity.this, ChangePasswordActivity.class));
                        } else {
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            if (userType != null && userType.equalsIgnoreCase("transport_incharge")) {
                                PreferenceService.getInstance().putString("UserId", String.valueOf(teacherLogin.getEmployee().getUserId()));
                                PreferenceService.getInstance().putInt("EmployeeId", teacherLogin.getEmployee().getEmployeeId());
                                PreferenceService.getInstance().putString("Name", teacherLogin.getEmployee().getName());
                                PreferenceService.getInstance().putString("profile_image", teacherLogin.getEmployee().getProfileImage());

                                Employee employee1 = teacherLogin.getEmployee();
                                if (employee1 != null) {
                                    // Transport details are read without a null check, so a
                                    // transport login response has to include them.
                                    employee1.setVehicleId(teacherLogin.getTransportDetails().getVehicleId());
                                    employee1.setRouteId(teacherLogin.getTransportDetails().getRouteId());
                                }
                                String userPass = "";
                                DatabaseOperations.saveObject(employee1, userPass);
                            } else {
                                DatabaseOperations.saveLoginData(teacherLogin);
                                PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", true);
                                updateBadgeCounts(LoginActivity.this, teacherLogin, null);
                            }
                            saveUserManagement(employee);
                            navigateAfterLogin();
                        }
                    } else {
                        showCustomToast(getString(R.string.invalid_id_password));
                    }
                } else {
                    showCustomToast(getString(R.string.resultNull));
                }
            }
        });
    }

    /**
     * The map arrives with type set to the management string by login(). As with teachers, the
     * response must hold an employee, and a password-change flag opens ChangePasswordActivity
     * without setting IsLoggedIn. Otherwise badge counts are refreshed before the response is
     * saved, then the saved account is recorded and the admin is sent to OldMainActivity.
     */
    private void loginAdmin(final HashMap<String, Object> hashMap) {
        showLoadingMessage(this, getString(R.string.getting_data));
        LoginService.LoginApi loginService = LoginService.createLoggingClient();
        Call<AdminLogin> call = loginService.loginAdmin(hashMap);
        call.enqueue(new Callback<AdminLogin>() {
            @Override
            public void onFailure(Call<AdminLogin> call, Throwable t) {
                handleError(t, LoginActivity.this);
                showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<AdminLogin> call, Response<AdminLogin> response) {
                hideLoading();
                AdminLogin adminLogin = response.body();
                if (adminLogin != null) {
                    loginStatus = adminLogin.getStatus();
                    if (loginStatus != null && loginStatus.equalsIgnoreCase(getString(R.string.success))) {
                        boolean isPasswordChanged = adminLogin.isPasswordChanged();
                        final Employee employee = adminLogin.getEmployee();
                        PreferenceService.getInstance().putString("UserId", "" + employee.getUserId());
                        PreferenceService.getInstance().putBoolean("IS_PASSWORD_POLICY_APPLICABLE", adminLogin.isPasswordPolicyApplicable());
                        if (isPasswordChanged) {
                            startActivity(new Intent(LoginActivity.this, ChangePasswordActivity.class));
                        } else {
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", true);
                            updateBadgeCounts(LoginActivity.this, adminLogin, null);
                            DatabaseOperations.saveLoginData(adminLogin);
                            saveUserManagement(employee);
                            navigateAfterLogin();
                        }
                    } else {
                        showCustomToast(getString(R.string.invalid_id_password));
                    }
                } else {
                    showCustomToast(getString(R.string.resultNull));
                }
            }
        });
    }

    /**
     * Looks the package up in PackageManager; NameNotFoundException is the signal that it is not
     * installed, so no other failure is mapped to false.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * The login button gets the typeface from loadPoppinsRegularTypeface; the input fields and
     * both link texts get the one from loadPtSansTypeface.
     */
    private void applyTypefaces() {
        Typeface robotoRegular = AppUtil.loadPoppinsRegularTypeface(this);
        final Typeface robotoLight = AppUtil.loadPtSansTypeface(this);
        binding.btnLogin.setTypeface(robotoRegular);
        binding.etUserName.setTypeface(robotoLight);
        binding.etPassword.setTypeface(robotoLight);
        binding.tvForgotPassword.setTypeface(robotoLight);
        binding.tvChangeSchoolCode.setTypeface(robotoLight);
        binding.tvChangeBranch.setTypeface(robotoLight);
    }

    /**
     * Applies stored school images first, then asks DatabaseOperations for the domain rows with
     * this activity as the listener, whose results come back in onDataLoaded. The change-branch
     * link is shown only for more than one stored domain and is otherwise GONE. Because onCreate
     * calls this after updateSchoolVisibility, this GONE replaces the INVISIBLE set there.
     */
    private void loadDomainData() {
        String schoolImagesList = PreferenceService.getInstance().getString("SchoolImagesList");
        if (schoolImagesList != null && !TextUtils.isEmpty(schoolImagesList)) {
            SchoolImages schoolImages = new Gson().fromJson(schoolImagesList, SchoolImages.class);
            loadSchoolImages(schoolImages);
        }
        DatabaseOperations.loadData(this, R.string.getDomains, "");
        String completeDomainList = PreferenceService.getInstance().getString("CompleteDomainList");
        if (completeDomainList != null && !TextUtils.isEmpty(completeDomainList)) {
            MultipleDomain multipleDomain = new Gson().fromJson(completeDomainList, MultipleDomain.class);
            if (multipleDomain.getDomains() != null && multipleDomain.getDomains().size() > 1) {
                binding.tvChangeBranch.setVisibility(View.VISIBLE);
            } else {
                binding.tvChangeBranch.setVisibility(View.GONE);
            }
            LogUtils.logInfo(LibraryInfoActivity.class.getSimpleName(), "))))domain List Size: " + (multipleDomain.getDomains() != null ? multipleDomain.getDomains().size() : 0));
        }
    }

    /**
     * Removes whichever status callback matches the running API level, clears both references so
     * the next tap registers again, then stops FetchLocation and drops it. onStop calls this so no
     * location work continues while the screen is hidden.
     */
    private void stopLocationUpdates() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (gnssCallback != null) {
                locationManager.unregisterGnssStatusCallback(gnssCallback);
            }
        } else {
            if (gpsListener != null) {
                locationManager.removeGpsStatusListener(gpsListener);
            }
        }
        gnssCallback = null;
        gpsListener = null;
        if (fetchLocation != null) {
            fetchLocation.stopLocationUpdates();
            fetchLocation = null;
        }
    }

    /**
     * Every registered view sends clicks to the single onClick switch; the password field gets a
     * touch listener instead, so taps on its eye icon can be detected.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setClickListeners() {
        binding.tvForgotPassword.setOnClickListener(this);
        binding.tvChangeBranch.setOnClickListener(this);
        binding.tvChangeSchoolCode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.ivLocationIcon.setOnClickListener(this);
        binding.ivFbIcon.setOnClickListener(this);
        binding.ivInfoIcon.setOnClickListener(this);
        binding.ivHelpdeskIcon.setOnClickListener(this);
        binding.etPassword.setOnTouchListener((v, event) -> togglePasswordVisibility(v, event));
    }

    /**
     * The listener is created once and reused, but it is added again on each call. The permission
     * lint is suppressed because the only shown caller checks location permission first.
     */
    @SuppressLint("MissingPermission")
    private void registerGpsListener() {
        if (gpsListener == null) {
            gpsListener = event -> handleLocationState(event);
        }
        locationManager.addGpsStatusListener(gpsListener);
    }

    /**
     * The change-branch link is shown for more than one stored domain and is otherwise INVISIBLE,
     * keeping its space; it is untouched when no domain list is stored. The change-school-code
     * link appears only when getAppId returns 1. For example, three domains with app id 2 show the
     * branch link and hide the school code link.
     */
    private void updateSchoolVisibility() {
        String completeDomainList = PreferenceService.getInstance().getString("CompleteDomainList");
        int schoolSize = ServerData.getAppId();
        if (completeDomainList != null && !TextUtils.isEmpty(completeDomainList)) {
            MultipleDomain multipleDomain = new Gson().fromJson(completeDomainList, MultipleDomain.class);
            if (multipleDomain != null && multipleDomain.getDomains() != null && multipleDomain.getDomains().size() > 1) {
                binding.tvChangeBranch.setVisibility(View.VISIBLE);
            } else {
                binding.tvChangeBranch.setVisibility(View.INVISIBLE);
            }
        }
        if (schoolSize == 1) {
            binding.tvChangeSchoolCode.setVisibility(View.VISIBLE);
        } else {
            binding.tvChangeSchoolCode.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same start and stop handling as handleLocationState, written for the GnssStatus API on N and
     * above; the callback object is built once and registered on every location tap.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void registerGnssCallback() {
        if (gnssCallback == null) {
            gnssCallback = new GnssStatus.Callback() {
                @Override
                public void onStarted() {
                    super.onStarted();
                    if (waitingForLocation && fetchLocation.getClient() != null && fetchLocation.getLocationRequest() != null) {
                        fetchLocation.startLocationUpdates();
                    }
                }

                @Override
                public void onStopped() {
                    super.onStopped();
                    hideLoading();
                    Toast.makeText(LoginActivity.this, "Please enable GPS for location feature.", Toast.LENGTH_SHORT).show();
                }
            };
        }
        locationManager.registerGnssStatusCallback(gnssCallback);
    }

    /**
     * FetchLocation delivers a Location here. Only the first fix after a tap is used: the flag is
     * cleared and updates stopped, so one tap opens at most one map. A fix less precise than 50
     * metres asks first. For example, accuracy 80 shows the dialog, where Continue opens
     * directions from that fix and Try Again closes it, so the user must tap the icon again;
     * accuracy 30 opens directions at once.
     */
    @Override
    public void onLocationEntered(Object result) {
        final Location location = (Location) result;
        hideLoading();
        if (waitingForLocation) {
            waitingForLocation = false;
            fetchLocation.stopLocationUpdates();
            if (location.getAccuracy() > 50.0f) {
                AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();

                        // The directions link takes the current fix as saddr and the school's
                        // stored coordinates as daddr, both as latitude,longitude.
                        String uri = "http://maps.google.com/?saddr=" + latitude + "," + longitude + "&daddr=" + destLatitude + "," + destLongitude;
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(intent);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                    }
                }, getString(R.string.gps_alert_of_50_meter), true, "Continue", "Try Again.");
            } else {
                longitude = location.getLongitude();
                latitude = location.getLatitude();

                String uri = "http://maps.google.com/?saddr=" + latitude + "," + longitude + "&daddr=" + destLatitude + "," + destLongitude;
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }
        }
    }

    /**
     * Only the first row is used; a null or empty list leaves every field null and the views
     * unchanged. With school details present, the URLs and coordinates are copied into fields, a
     * non-empty payment terms URL is stored, and the two birthday popup flags are reset to true
     * and false on each load. Forgot-password visibility follows the domain flag. updateGroupViews
     * runs last, because it reads the fields filled just above.
     */
    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (list != null && list.size() > 0) {
            domain = (Domain) list.get(0);
            SchoolDetail schoolDetail = domain.getSchoolDetail();
            if (schoolDetail != null) {
                instagramUrl = schoolDetail.getInstaUrl();
                twitterUrl = schoolDetail.getTwitterUrl();
                facebookUrl = schoolDetail.getFbUrl();
                infoUrl = schoolDetail.getAboutUs();
                locationUrl = schoolDetail.getGoogleLocatinVertualTool();
                destLatitude = schoolDetail.getLattitude();
                destLongitude = schoolDetail.getLangitude();
                String onlinePayTnc = schoolDetail.getOnlinepayTncUrl();
                if (onlinePayTnc != null && !onlinePayTnc.isEmpty()) {
                    PreferenceService.getInstance().putString("onlinepayTncUrl", onlinePayTnc);
                }
                PreferenceService.getInstance().putBoolean("_isbirthdaypopupshowandfirenotification", true);
                PreferenceService.getInstance().putBoolean("_isbirthdaypopupshow", false);
            }

            boolean hidePassword = domain.isForgetPwdHide();
            binding.tvForgotPassword.setVisibility(hidePassword ? View.GONE : View.VISIBLE);
            updateGroupViews();
        }
    }

    /**
     * Relies on a positional contract with the sender: the dialog, user name, old password, new
     * password and confirmation, in that order. Fewer than five values, or a different order,
     * fails with an index or cast exception.
     */
    @Override
    public void onCustomEvent(Object... objects) {
        Dialog dialog = (Dialog) objects[0];
        String userName = (String) objects[1];
        String oldPassword = (String) objects[2];
        String newPassword = (String) objects[3];
        String confirmPassword = (String) objects[4];
        changePassword(dialog, userName, oldPassword, newPassword, confirmPassword);
    }

    /**
     * FetchLocation reports here whether it is now waiting for a fix; true shows the loader, which
     * is cleared by the next fix or by a GPS stop event.
     */
    @Override
    public void onLocationLeft(Object result) {
        waitingForLocation = (Boolean) result;
        if (waitingForLocation) {
            showLoading(this);
        }
    }

    @Override
    public void onCustomAction(Object... params) {

    }

    /**
     * Does nothing but show a message when offline. The raw, untrimmed username and password are
     * stored before any request, because the role callbacks and saveUserManagement read them back
     * from preferences. The first request only asks for the user type; its response then builds
     * the map for the role-specific login.
     */
    public void login() {
        if (isNetworkConnected()) {
            showLoading(this);
            String user = binding.etUserName.getText().toString();
            String pass = binding.etPassword.getText().toString();
            PreferenceService.getInstance().putString("username", user);
            PreferenceService.getInstance().putString("userPass", pass);
            HashMap<String, Object> credentials = new HashMap<>();
            credentials.put("username", user);
            credentials.put("password", pass);
            Call<UserType> userTypeCall = LoginService.createLoggingClient().loginUser(credentials);
            userTypeCall.enqueue(new Callback<UserType>() {
                @Override
                public void onFailure(Call<UserType> call, Throwable t) {
                    handleError(t, LoginActivity.this);
                    // A failure of this first request is shown as a dialog rather than a toast,
                    // with the slow-connection text for anything that is not a timeout.
                    showMessage(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.internet_speed));
                }

                @SuppressLint("HardwareIds")
                @Override
                public void onResponse(Call<UserType> call, Response<UserType> response) {
                    hideLoading();
                    UserType object = response.body();
                    String deviceToken = PreferenceService.getInstance().getString("FirebaseToken");
                    if (object != null) {
                        // The status is assumed non-null here. It is compared with the success
                        // string, then with the no-success string for wrong credentials; any other
                        // status text is shown to the user as it is.
                        if (object.getStatus().equalsIgnoreCase(getString(R.string.success))) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            // Alumni send only the username, password, device id and os. Every
                            // other role sends the OS version under a different key, plus the push
                            // token, which becomes "" when none is stored, and the manufacturer,
                            // app version code, trimmed model name and is_new_version=1. A new
                            // random device id is generated on each attempt.
                            if (object.getData().getUserType().equalsIgnoreCase("alumni")) {
                                hashMap.put("username", binding.etUserName.getText().toString());
                                hashMap.put("password", binding.etPassword.getText().toString());
                                hashMap.put("deviceid", UUID.randomUUID().toString());
                                hashMap.put("os", AppUtil.getOsVersion());
                            } else {
                                hashMap.put("username", binding.etUserName.getText().toString());
                                hashMap.put("password", binding.etPassword.getText().toString());
                                hashMap.put("deviceid", UUID.randomUUID().toString());
                                hashMap.put("androidOSVersion", AppUtil.getOsVersion());
                                if (deviceToken == null) {
                                    deviceToken = "";
                                }
                                hashMap.put("regid", deviceToken);
                                hashMap.put("manufacturerName", AppUtil.getDeviceManufacturer());
                                hashMap.put("appversioncode", AppUtil.getAppVersionCode(getBaseContext()));
                                hashMap.put("deviceModelName", AppUtil.getDeviceModel().trim());
                                hashMap.put("is_new_version", "1");
                            }
                            // The type is stored first and then read back into the field, so the
                            // role callbacks and navigateAfterLogin see the same value that stays
                            // in preferences.
                            PreferenceService.getInstance().putString("UserType", object.getData().getUserType());
                            userType = PreferenceService.getInstance().getString("UserType");
                            // String switch cases are case-sensitive, unlike the equalsIgnoreCase
                            // checks used after login. A type such as "Teacher" falls through to
                            // the default branch.
                            switch (object.getData().getUserType()) {
                                case "student":
                                case "parent":
                                    loginStudent(hashMap);
                                    break;
                                case "teacher":
                                    loginTeacher(hashMap);
                                    break;
                                case "admin":
                                    hashMap.put("type", getString(R.string.management));
                                    loginAdmin(hashMap);
                                    break;
                                case "alumni":
                                    loginAlumni(hashMap);
                                    break;
                                case "transport_incharge":
                                    hashMap.remove("is_new_version");
                                    loginTeacher(hashMap);
                                    break;
                                default:
                                    // Unknown types show the store dialog when getAppId returns 2.
                                    // For any other app id, a confirm dialog reports an invalid
                                    // user type, and its positive button either launches the named
                                    // package or opens its store page.
                                    if (ServerData.getAppId() == 2) {
                                        showRateDialog();
                                    } else {
                                        AppUtil.showConfirmDialog(LoginActivity.this, new Listeners.DialogListener() {
                                            @Override
                                            public void onPositiveClick(DialogInterface dialog) {
                                                Intent intent;
                                                if (isPackageInstalled("com.example.demo"))
                                                    intent = getPackageManager().getLaunchIntentForPackage("com.example" + ".demo");
                                                else
                                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example" + ".demo"));
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onNegativeClick(DialogInterface dialog) {

                                            }
                                        }, "User type invalid", false);
                                    }
                                    break;
                            }
                        } else if (object.getStatus().equalsIgnoreCase(getString(R.string.no_success))) {
                            showCustomToast(getString(R.string.invalid_id_password));
                        } else {
                            showCustomToast(object.getStatus());
                        }
                    } else {
                        showCustomToast(getString(R.string.resultNull));
                    }
                }
            });
        } else {
            showMessage(getString(R.string.noInternet));
        }
    }

    /**
     * Ends the whole process with status 0 instead of finishing this activity, so pressing back
     * never returns to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        System.exit(0);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        // Login runs only after validateInput passes. The change-branch and change-school-code
        // links finish this screen after starting the next one, so back does not come here.
        switch (v.getId()) {
            case R.id.btnLogin:
                if (validateInput()) {
                    login();
                }
                break;

            case R.id.ivManthan_Location:
            case R.id.ivLocationIcon:
                // A stored locationUrl is opened directly. Without one, directions need both
                // coordinates and location permission; if any is missing, this tap does nothing
                // further. The status callback is registered by API level, FetchLocation is
                // created once with this activity as listener, and updates start; the result comes
                // back through onLocationLeft and onLocationEntered.
                if (!TextUtils.isEmpty(locationUrl)) {
                    Uri uri = Uri.parse(locationUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    if (!(destLatitude == null || TextUtils.isEmpty(destLatitude))) {
                        if (!(destLongitude == null || TextUtils.isEmpty(destLongitude))) {
                            if (AppUtil.checkLocationPermission(this)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    registerGnssCallback();
                                } else {
                                    registerGpsListener();
                                }
                                if (fetchLocation == null) {
                                    fetchLocation = new FetchLocation(this);
                                    fetchLocation.setLocationListener(this);
                                }
                                fetchLocation.startLocationUpdates();
                            }
                        }
                    }
                }

                break;

            // When the school has no URL for a social icon, that service's home page is opened
            // instead, so these taps always start a browser intent.
            case R.id.ivManthan_Instagram:
                Uri instagram = Uri.parse("https://www.instagram.com/");
                if (instagramUrl != null && !TextUtils.isEmpty(instagramUrl)) {
                    instagram = Uri.parse(instagramUrl);
                }
                Intent instaIntent = new Intent(Intent.ACTION_VIEW, instagram);
                startActivity(instaIntent);
                break;

            case R.id.ivManthan_Twitter:
                Uri twitter = Uri.parse("https://twitter.com/");
                if (twitterUrl != null && !TextUtils.isEmpty(twitterUrl)) {
                    twitter = Uri.parse(twitterUrl);
                }
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, twitter);
                startActivity(twitterIntent);
                break;

            case R.id.ivManthan_Facebook:
            case R.id.ivFbIcon:
                Uri facebook = Uri.parse("https://www.facebook.com/");
                if (facebookUrl != null && !TextUtils.isEmpty(facebookUrl)) {
                    facebook = Uri.parse(facebookUrl);
                }
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW, facebook);
                startActivity(facebookIntent);
                break;

            case R.id.ivManthan_Info:
            case R.id.ivInfoIcon:
                // The info icon opens the school's about page only when one is stored; otherwise a
                // page-not-available toast is shown.
                if (infoUrl != null && !TextUtils.isEmpty(infoUrl)) {
                    Uri info = Uri.parse(infoUrl);
                    Intent infoIntent = new Intent(Intent.ACTION_VIEW, info);
                    startActivity(infoIntent);
                } else {
                    showCustomToast(getString(R.string.page_not_available));
                }
                break;

            case R.id.ivHelpdeskIcon:
                showHelpDeskDialog();
                break;

            case R.id.tvForgotPassword:
                Intent contIntent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(contIntent);
                break;

            case R.id.tv_changeBranch:
                Intent selectDomainIntent = new Intent(this, SelectDomainActivity.class);
                startActivity(selectDomainIntent);
                finish();
                break;

            case R.id.tv_changeSchoolCode:
                Intent schoolCodeIntent = new Intent(this, SchoolCodeActivity.class);
                startActivity(schoolCodeIntent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The binding must be set before any helper touches views. schoolGroupId must be read before
     * loadDomainData, because its onDataLoaded calls updateGroupViews, and locationManager must
     * exist before any location tap registers callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        schoolGroupId = ServerData.getInstance().getSchoolCodeOrGroupId(this);
        schoolCodeOrGroupId = PreferenceService.getInstance().getString("SchoolCodeOrGroupId");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        setClickListeners();
        applyTypefaces();
        updateSchoolVisibility();
        loadDomainData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // The base class handles the result first; only the first grant result is examined before
        // the request code and extra condition are checked for a retried login.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 120 && "".equalsIgnoreCase("READ_PHONE_STATE")) {
                login();
            }
        }
    }

    /*************************************** help desk pop up box *******************************/
    private void showHelpDeskDialog() {
        // Builds the about and help dialog with the logo, version and developer-site rows hidden.
        // The dialog is shown only after the help desk request returns a non-null body. A failed
        // request shows a toast, a null body shows nothing, and offline use shows the no-internet
        // toast without any dialog.
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_about, null);
        AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        dialog.setView(dialogLayout);
        RelativeLayout rvLogo = (RelativeLayout) dialogLayout.findViewById(R.id.rv_logo);
        RelativeLayout rlDeveloperSite = (RelativeLayout) dialogLayout.findViewById(R.id.rl_developerSite);
        RelativeLayout rvinfo = (RelativeLayout) dialogLayout.findViewById(R.id.rv_info);
        RelativeLayout rvhelpDeskInfo = (RelativeLayout) dialogLayout.findViewById(R.id.rv_helpDeskInfo);
        TextView tvCancel = (TextView) dialogLayout.findViewById(R.id.tvCancel);
        TextView tvAbout = (TextView) dialogLayout.findViewById(R.id.tvAbout);
        TextView tvVersion = (TextView) dialogLayout.findViewById(R.id.tvVersion);
        TextView tvMoreApps = (TextView) dialogLayout.findViewById(R.id.tvMySchool);
        TextView tvRate = (TextView) dialogLayout.findViewById(R.id.tvSite);
        TextView tvWebsite = (TextView) dialogLayout.findViewById(R.id.tvWebSite);
        ImageView ivIcon = (ImageView) dialogLayout.findViewById(R.id.iv_icon);
        TextView tvHelpdeskInfo = (TextView) dialogLayout.findViewById(R.id.tvParentHelpdesk);
        TextView tvMobileTxt = (TextView) dialogLayout.findViewById(R.id.tv_mobileTxtHelp);
        TextView tvMobile = (TextView) dialogLayout.findViewById(R.id.tv_mobileNoHelp);
        TextView tvLandlineTxt = (TextView) dialogLayout.findViewById(R.id.tv_landlineTxtHelp);
        TextView tvLandline = (TextView) dialogLayout.findViewById(R.id.tv_landlineHelp);
        TextView tvEmailTxt = (TextView) dialogLayout.findViewById(R.id.tv_emailTxtHelp);
        TextView tvEmai = (TextView) dialogLayout.findViewById(R.id.tv_emailHelp);
        TextView tvNote = (TextView) dialogLayout.findViewById(R.id.tvNote);
        TextView tvMobileNo = (TextView) dialogLayout.findViewById(R.id.tv_mobileNoDetails);

        tvCancel.setTypeface(AppUtil.loadPoppinsMediumTypeface((Context) this));
        tvAbout.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvVersion.setTypeface(AppUtil.loadPtSansTypeface(this));
        tvMoreApps.setTypeface(AppUtil.loadPtSansTypeface(this));
        tvRate.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));

        tvHelpdeskInfo.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvWebsite.setTypeface(AppUtil.loadPtSansTypeface(this));
        tvMobileTxt.setTypeface(AppUtil.loadPtSansTypeface(this));
        tvMobile.setTypeface(AppUtil.loadPtSansTypeface(this));
        tvLandlineTxt.setTypeface(AppUtil.loadPtSansTypeface(this));
        tvLandline.setTypeface(AppUtil.loadPtSansTypeface(this));
        tvEmailTxt.setTypeface(AppUtil.loadPtSansTypeface(this));
        tvEmai.setTypeface(AppUtil.loadPtSansTypeface(this));
        rvLogo.setVisibility(View.GONE);
        tvVersion.setVisibility(View.GONE);
        rlDeveloperSite.setVisibility(View.GONE);
        // The version stays "" when this package cannot be looked up, so the text reads "Version :
        // " with nothing after it.
        String version = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionText = "Version : " + version;
        ivIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.desktop_icon, null));
        tvVersion.setText(versionText);
        tvWebsite.setText("www.schoolapp.example");

        tvCancel.setOnClickListener(v -> dismissDialog(dialog, v));
        tvMoreApps.setOnClickListener(v -> openWebsiteAndDismiss(tvMoreApps, dialog, v));

        tvWebsite.setOnClickListener(v -> openWebsite(tvWebsite, dialog, v));

        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is needed; any exception from starting it is printed, not shown.
        tvLandline.setTextColor(getResources().getColor(R.color.blue_500));
        tvLandline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + tvLandline.getText()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Parent's HelpDesk");
            Call<HelpDeskModel> helpCall = OtherService.createLoggingClient().getHelpLineDetails();
            if (helpCall != null) {
                helpCall.enqueue(new Callback<HelpDeskModel>() {
                    @Override
                    public void onFailure(Call<HelpDeskModel> call, Throwable t) {
                        hideLoading();
                        showCustomToast(getString(t.getMessage() != null &&
                                t.getMessage() != null &&
                                t.getMessage().equalsIgnoreCase("timeout") ?
                                R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<HelpDeskModel> call, Response<HelpDeskModel> response) {
                        hideLoading();
                        HelpDeskModel helpDeskModel = response.body();
                        if (helpDeskModel != null) {
                            // Null or empty values become "" so the equalsIgnoreCase checks below
                            // cannot hit null. Each ", " in the address becomes a blank line, for
                            // example "Road 1, City" becomes "Road 1\n\nCity".
                            helpDeskAvailable = !TextUtils.isEmpty(helpDeskModel.getHelpDeskStatus()) ? helpDeskModel.getHelpDeskStatus() : "";
                            helpDeskAddress = !TextUtils.isEmpty(helpDeskModel.getAddress()) ? helpDeskModel.getAddress().replace(", ", "\n\n") : "";
                            helpDeskPhone = !TextUtils.isEmpty(helpDeskModel.getMobileNo()) ? helpDeskModel.getMobileNo() : "";

                            // The status check only sets a first guess. The address and phone
                            // check below always sets both panels again, so the help desk panel
                            // ends up visible exactly when both address and phone are non-empty.
                            // For example, status "true" with both present still shows it.
                            if (helpDeskAvailable.equalsIgnoreCase("false")) {
                                rvhelpDeskInfo.setVisibility(View.VISIBLE);
                                rvinfo.setVisibility(View.GONE);
                            } else {
                                rvhelpDeskInfo.setVisibility(View.GONE);
                                rvinfo.setVisibility(View.VISIBLE);
                            }

                            if (helpDeskAddress.equalsIgnoreCase("") || helpDeskPhone.equalsIgnoreCase("")) {
                                rvhelpDeskInfo.setVisibility(View.GONE);
                                rvinfo.setVisibility(View.VISIBLE);
                            } else {
                                tvNote.setText(helpDeskAddress);
                                tvMobileNo.setText("Mobile: " + helpDeskPhone);
                                tvMobileNo.setTextColor(getResources().getColor(R.color.blue_500));
                                tvMobileNo.setOnClickListener(v -> {
                                    try {
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                        dialIntent.setData(Uri.parse("tel:" + helpDeskPhone));
                                        startActivity(dialIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });

                                rvhelpDeskInfo.setVisibility(View.VISIBLE);
                                rvinfo.setVisibility(View.GONE);
                            }
                            // The transparent background must be set before show so the first
                            // frame already uses the layout's own shape.
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                        }
                    }
                });
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Clears any loader left from a pending request and removes the location listeners while the
     * screen is hidden; the next location tap registers them again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        hideLoading();
        stopLocationUpdates();
    }
}
