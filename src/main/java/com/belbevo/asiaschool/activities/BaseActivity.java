/*
 * Shared base for the app's screens: it picks a theme in onCreate, owns one progress dialog, and
 * offers toolbar styling, custom toasts and network-quality checks. The network helpers show the
 * loading dialog, enqueue a Retrofit call, and hide the dialog in both the failure and response
 * callbacks before they hand the result to a listener or start the next screen. The progressDialog
 * field is the shared state: the show helpers create or reuse it, hideLoading dismisses it and
 * sets it to null so the next show builds a fresh one, and onDestroy hides it. The layout, toolbar
 * and drawerLayout fields stay null until BaseActivity_ViewBinding fills them, so the toolbar
 * helpers return early on a null toolbar.
 */
package com.belbevo.asiaschool.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminLogin;
import com.belbevo.asiaschool.domains.Login;
import com.belbevo.asiaschool.domains.NewsModel;
import com.belbevo.asiaschool.domains.SchoolImages;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;
import com.belbevo.asiaschool.services.SchoolService;
import com.belbevo.asiaschool.theme.util.ThemeUtil;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.BadgeCounterAsync;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lint's check that this activity is declared in the manifest is suppressed. The class is extended
 * by other activities: BaseNavigationActivity passes itself as a BaseActivity to this class's view
 * binding.
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    /**
     * Set elsewhere. BaseActivitySnackbarClickClosure calls dismiss() on it when its view is clicked.
     */
    Snackbar snackbar;
    @Nullable
    @BindView(R.id.layout)
    RelativeLayout layout;
    /**
     * BaseActivitySettingsClosure dismisses this dialog after it opens the system Settings screen, so the
     * dialog must be assigned before that button can be clicked.
     */
    protected AlertDialog alertDialog;
    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Nullable
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * This is the single loading dialog for the activity. hideLoading sets it to null after
     * dismissing it, so a later showLoading or showLoadingMessage builds a new one.
     */
    private ProgressDialog progressDialog;

    public static int sharedCount;

    protected Boolean enabled = false;

    /**
     * This is only called after the school images load. It reads the JSON list saved under
     * "UserManagementList" and, when it holds at least one entry, passes the list to
     * DatabaseOperations.saveList with the "DELETE_ALL" mode for the USER_MANAGEMENT table. A
     * missing preference or an empty list leaves the database untouched.
     */
    private void clearUserManagementList() {
        String userManagementListString = PreferenceService.getInstance().getString("UserManagementList");
        if (userManagementListString != null) {
            // The anonymous TypeToken subclass keeps the generic type List<UserManagement>. Gson
            // therefore builds UserManagement objects and not untyped maps.
            Type userManagementType = new TypeToken<List<UserManagement>>() {
            }.getType();
            final List<UserManagement> userManagementList = new Gson().fromJson(userManagementListString, userManagementType);
            if (userManagementList != null && userManagementList.size() > 0) {
                DatabaseOperations.saveList(userManagementList, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT);
            }
        }
    }

    /**
     * The dialog uses the ok_finish_dialog layout. When a listener is given, the retry button
     * calls onCustomAction and the exit button calls onCustomEvent. When the listener is null,
     * both buttons have no click handler. The error title and the message are set in the regular
     * app typeface.
     */
    public void showErrorDialog(Activity context, String msg, Listeners.CustomListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ok_finish_dialog);
        TextView tvError = (TextView) dialog.findViewById(R.id.tvError);
        TextView tvErrorMsg = (TextView) dialog.findViewById(R.id.tvErrorMsg);
        Typeface poppinsRegularTypeface = AppUtil.loadPoppinsRegularTypeface(context);
        Button btn_yes = (Button) dialog.findViewById(R.id.retryBtn);
        Button btn_no = (Button) dialog.findViewById(R.id.exitBtn);
        tvErrorMsg.setTypeface(poppinsRegularTypeface);
        tvError.setTypeface(poppinsRegularTypeface);
        // The string concatenation turns a null msg into the text "null" and does not throw.
        tvErrorMsg.setText("" + msg);
        // The window background is made transparent so that only the layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        // The dialog becomes cancelable only after it is shown, so the back key can close it even
        // when no listener was given.
        dialog.setCancelable(true);

        if (listener != null) {
            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCustomAction();
                }
            });
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCustomEvent();
                }
            });
        }


    }

    /**
     * A null context does nothing. The dialog is created once with a fixed message and cannot be
     * cancelled. It is shown only when it is not already visible, so repeated calls before
     * hideLoading do not stack dialogs.
     */
    protected void showLoading(Context context) {
        if (context != null) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading...Please wait!!!");
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * The circulars, inbox messages and news are taken from whichever login subtype is passed.
     * Each non-null list goes to its own BadgeCounterAsync with a fixed code: 2 for messages, 0
     * for circulars and 1 for news. All three tasks share commonListener. A Login of any other
     * subtype, or a null login, leaves all three lists null, so no task starts.
     */
    public void updateBadgeCounts(Context context, Login login, Listeners.CommonListener commonListener) {
        List<NewsModel.News> newsList = null;
        List<CircularModel.Circular> circularsArray = null;
        List<MessageResponseModel.Message> messageList = null;
        if (login instanceof StudentLogin) {
            circularsArray = ((StudentLogin) login).getCirculars();
            messageList = ((StudentLogin) login).getInboxMessages();
            newsList = ((StudentLogin) login).getNews();
        } else if (login instanceof TeacherLogin) {
            circularsArray = ((TeacherLogin) login).getCirculars();
            messageList = ((TeacherLogin) login).getInboxMessages();
            newsList = ((TeacherLogin) login).getNews();
        } else if (login instanceof AdminLogin) {
            circularsArray = ((AdminLogin) login).getCirculars();
            messageList = ((AdminLogin) login).getInboxMessages();
            newsList = ((AdminLogin) login).getNews();
        }

        if (messageList != null) {
            new BadgeCounterAsync(context, 2, commonListener).execute(messageList);
        }
        if (circularsArray != null) {
            new BadgeCounterAsync(context, 0, commonListener).execute(circularsArray);
        }
        if (newsList != null) {
            new BadgeCounterAsync(context, 1, commonListener).execute(newsList);
        }
    }

    /**
     * The context must be an Activity because of the cast. Nothing happens while that activity is
     * finishing. A null or empty message falls back to the default text. For example, ("") shows
     * "Loading...Please wait!!!".
     */
    protected void showLoadingMessage(Context context, String message) {
        if (context != null && !((Activity) context).isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(message != null && !message.isEmpty() ? message : "Loading...Please wait!!!");
                progressDialog.setCancelable(false);
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(message != null && !message.isEmpty() ? message : "Loading...Please wait!!!");
            }
            progressDialog.show();
        }
    }

    /**
     * The context must be an Activity. When it is finishing, nothing is done. Otherwise the
     * loading dialog is hidden, and the throwable is logged only when it is non-null.
     */
    protected void handleError(Throwable t, Context context) {
        if (!((Activity) context).isFinishing()) {
            hideLoading();
            if (t != null) {
                LogUtils.logInfo("", "ERROR: " + t.toString());
            }
        }
    }

    /**
     * When there is no internet, only the no-internet toast is shown and no request is sent.
     * Otherwise the loading dialog stays up until a callback runs.
     */
    public void sendELearningRequest(HashMap<String, String> body, final Listeners.CommonListener commonListener) {

        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
        Call<String> registrationCall = ELearningService.getAltApi().markStudentSeen(body);

        if (registrationCall != null)
            registrationCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideLoading();
                    // A failure message equal to "timeout" (ignoring case) shows the time_out
                    // text. Any other failure, including a null message, shows the generic error
                    // text.
                    showCustomToast(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideLoading();
                    String commonResponse = response.body();
                    // Retrofit's body() is null for a non-successful HTTP response, so
                    // onCommonEvent(null) covers both error statuses and empty bodies. A body that
                    // is present goes to onCommonAction(body, null).
                    if (commonResponse != null)
                        commonListener.onCommonAction(commonResponse, null);
                    else
                        commonListener.onCommonEvent(null);
                }

            });
        }else{
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * The loading dialog is shown only when isFromLogin is true. onAnimationStart runs before the
     * request, but onAnimationEnd runs only after a non-null body. On failure, handleError hides
     * the dialog and logs the error, and no screen is started. isToNavigate chooses between the
     * role-based home screen and LoginActivity. hasAnimation decides whether this activity
     * finishes after the transition.
     */
    protected void loadSchoolImagesAndNavigate(boolean isFromLogin, boolean hasAnimation, boolean isToNavigate, final Listeners.CustomAnimationListener animationListener) {
        if (isFromLogin)
            showLoading(this);
        if (animationListener != null)
            animationListener.onAnimationStart(null, null);

        // The platform string resource is sent as the request argument.
        SchoolService.createLoggingClient().getSchoolImages(BaseActivity.this.getString(R.string.android)).enqueue(new Callback<SchoolImages>() {
            @Override
            public void onFailure(Call<SchoolImages> call, Throwable t) {
                handleError(t, BaseActivity.this);
            }

            @Override
            public void onResponse(Call<SchoolImages> call, retrofit2.Response<SchoolImages> response) {
                hideLoading();
                SchoolImages schoolImages = response.body();
                if (schoolImages != null) {
                    // The saved user-management entries are handed to the database before the
                    // images are saved and before navigation starts.
                    clearUserManagementList();
                    PreferenceService.getInstance().putString("SchoolImagesList", new Gson().toJson(schoolImages));
                    if (animationListener != null)
                        animationListener.onAnimationEnd(null, null);
                    if (isToNavigate) {
                        // A "UserType" value must be saved before this runs, because
                        // equalsIgnoreCase is called on it directly. For example, "Teacher" opens
                        // OldMainActivity with the banner extra. Any value other than
                        // "transport_incharge", "teacher" or "admin" opens MainActivity.
                        String userType = PreferenceService.getInstance().getString("UserType");
                        if (userType.equalsIgnoreCase("transport_incharge")) {
                            startActivity(new Intent(getBaseContext(), MainTransportActivity.class).putExtra("type", "SPLASH"));
                        } else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
                            startActivity(new Intent(getBaseContext(), OldMainActivity.class).putExtra("type", "LOGIN").putExtra("SHOW_BANNER", true));
                        } else {
                            startActivity(new Intent(getBaseContext(), MainActivity.class).putExtra("type", "SPLASH"));
                        }
                    } else {
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                    if (hasAnimation)
                        finish();
                } else {
                    // A successful call with a null body shows resultNull and stays on this
                    // screen.
                    showCustomToast(getString(R.string.resultNull));
                }
            }
        });
    }

    /**
     * The title must be non-null. An empty title installs the toolbar but leaves the
     * R.id.toolbar_title view untouched. A non-empty title is written into that view in the
     * bold typeface and white text.
     */
    protected void setToolbarTitle(String title) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (title.length() > 0) {
                getSupportActionBar().setTitle("");
                TextView toolbar_twoLineTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
                Typeface poppinsBoldTypeface = AppUtil.getPoppinsBoldTypeface(this);
                toolbar_twoLineTitle.setTypeface(poppinsBoldTypeface);
                toolbar_twoLineTitle.setTextColor(Color.WHITE);
                toolbar_twoLineTitle.setText(title);
            }
        }
    }

    /**
     * This differs from setToolbarTitle in one way: it writes the title into the toolbar's first
     * child. It does so only when that child is a TextView, and uses the medium typeface. If the
     * first child is another kind of view, nothing is styled.
     */
    protected void setToolbarChildTitle(String title) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (title.length() > 0) {
                getSupportActionBar().setTitle("");
                View toolbarChild = toolbar.getChildAt(0);
                if (toolbarChild instanceof TextView) {
                    TextView toolbar_titleHead = (TextView) toolbarChild;
                    Typeface poppinsRegularTypeface = AppUtil.loadPoppinsMediumTypeface(this);
                    toolbar_titleHead.setTypeface(poppinsRegularTypeface);
                    toolbar_titleHead.setTextColor(Color.WHITE);
                    toolbar_titleHead.setText(title);
                }
            }
        }
    }

    /**
     * The toast uses the layout_toast view with the app typeface and centered text. If the
     * inflater service is unavailable, no toast is shown at all.
     */
    protected void showCustomToast(String message) {
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View toastView = inflater.inflate(R.layout.layout_toast, null);

            TextView expirinInTextView = (TextView) toastView.findViewById(R.id.tvMessage);
            Typeface appTypeface = AppUtil.getAppTypeface(this);
            expirinInTextView.setTypeface(appTypeface);
            expirinInTextView.setText(message);
            expirinInTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            toast.setView(toastView);
            toast.show();
        }
    }

    protected void showNoInternetToast(String message) {
                /*
                    Custom Toast
                 */
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // The standard text toast is restyled in place. Its message becomes 16sp red text with the
        // no_wifi icon on the left, 16 pixels away from the text.
        TextView toastMessage = (TextView) toast.getView().findViewById(android.R.id.message);
        toastMessage.setTextSize(16);
        toastMessage.setTextColor(Color.RED);
        toastMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.no_wifi, 0, 0, 0);
        toastMessage.setGravity(Gravity.CENTER);
        toastMessage.setCompoundDrawablePadding(16);
        toast.show();
    }

    /**
     * This applies the same first-child styling as setToolbarChildTitle without setting any text.
     * It uses the app typeface and white text.
     */
    protected void styleToolbarEmpty() {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            View toolbarChild = toolbar.getChildAt(0);
            if (toolbarChild instanceof TextView) {
                TextView empty_message = (TextView) toolbarChild;
                Typeface poppinsRegularTypeface = AppUtil.getAppTypeface(this);
                empty_message.setTypeface(poppinsRegularTypeface);
                empty_message.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        // This runs on every getTheme call. For school id 67, the school-specific style is layered
        // on top with force set to true, so its attributes replace the base theme's.
        if (ServerData.getAppId() == 67) {
            theme.applyStyle(R.style.ThemeApp_Vidsan, true);
        }
        return theme;
    }

    @Nullable
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme index is saved as a string. A non-empty value must be a decimal integer, or
        // parseInt throws NumberFormatException.
        String savedThemeIndex = PreferenceService.getInstance().getString("Selected_Theme");
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        int selectedThemeCode = 0;
        // A saved theme wins; otherwise school 181 or school code "tch" use theme 19
        if (savedThemeIndex != null && savedThemeIndex.length() > 0) {
            selectedThemeCode = Integer.parseInt(savedThemeIndex);
        } else if (ServerData.getAppId() == 181 || (schoolCode != null && schoolCode.equalsIgnoreCase("tch"))) {
            selectedThemeCode = 19;
        }

        // ThemeUtil maps the index to a style. For example, with no saved index and school id 181,
        // index 19 is used. With neither condition true, index 0 is used. The theme must be set
        // here, before any subclass inflates its layout, for the views to pick it up.
        setTheme(ThemeUtil.getThemeStyle(selectedThemeCode));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hiding the dialog here means it does not outlive the destroyed activity's window.
        hideLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home or up button simply closes this screen. Every other item is
            // passed to the superclass.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only a dialog that is currently showing is dismissed and cleared. A dialog that was created
     * but is not showing is kept for reuse.
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected boolean isNetworkConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connMgr) {
            return false;
        }
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A network that is still connecting counts as connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * There are three outcomes. With no network, it shows the no-internet toast and returns false.
     * With a network that isConnectionFast rejects, it shows the slow_connection toast and returns
     * false. Otherwise it returns true with no toast.
     */
    public boolean isConnectionUsable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connMgr) {
            return false;
        }
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            if (isConnectionFast()) {
                return true;
            } else {
                showCustomToast(getString(R.string.slow_connection));
                return false;
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
            return false;
        }
    }

    @RequiresApi
    public boolean isConnectionFast() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connMgr) {
            return false;
        }
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

        // isNetworkConnected is evaluated first. When it returns false, the && stops before
        // activeNetwork is used for its type and subtype, which AppUtil.isFeatureEnabled then
        // judges.
        return isNetworkConnected() && AppUtil.isFeatureEnabled(this, activeNetwork.getType(), activeNetwork.getSubtype());
    }
}
