/*
 * Gathers the app's shared static helpers: dashboard item lists picked by user role and by the
 * entered school code or server app id, date and time parsing and formatting, colour and drawable
 * lookups keyed by small integers, typeface loading, dialogs and toasts, permission prompts, file
 * caching, download, compression and Base64 encoding, alarms, and the birthday popup. AppUtil's
 * own methods are all static, so shared state lives in class fields: one progress dialog, one
 * download task, the academicYear read by the month helpers, the cachePath left by the camera
 * flow, and the birthday flags passed between checkBirthdayPopup and showBirthdayPopup. Many
 * methods cast their Context to Activity and so need an Activity. Settings come from
 * PreferenceService and server identity from ServerData. The profilePicPath field reads a
 * preference when the class first loads, so PreferenceService must be ready before AppUtil is
 * first touched.
 */
package com.belbevo.asiaschool.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.PerformanceActivity;
import com.belbevo.asiaschool.activities.RatingAppDialog;
import com.belbevo.asiaschool.activities.SplashActivity;
import com.belbevo.asiaschool.adapters.SummaryDataAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.ConstantSpinnerBean;
import com.belbevo.asiaschool.domains.InstructionModel;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.fragments.FeeTableViewFragment;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.services.AdminAdmissionDataService;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.services.PaymentService;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import id.zelory.compressor.Compressor;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtil {
    /**
     * The single shared progress dialog. showProgressDialog creates one only while this is null,
     * and dismissProgressDialog nulls it after closing, so nested callers share one dialog and the
     * first dismiss closes it for all of them.
     */
    private static ProgressDialog progressDialog;
    /**
     * The download started last by downloadFile. A new downloadFile call cancels this task first,
     * so at most one download started through that method runs at a time.
     */
    private static DownloadFileTask downloadTask;
    /**
     * Set by checkBirthdayPopup and read by showBirthdayPopup, which takes no context of its own,
     * so the popup opens on whichever context was passed to the check most recently.
     */
    static Context appContext;
    /**
     * Year used by the month helpers, with 0 meaning not set yet. shiftMonthName fills it with the
     * current year on a current-month call and moves it by one when stepping past December or
     * January; formatDayWithYear and getDaysInMonth only read it.
     */
    public static int academicYear = 0;
    /**
     * Five hex colour strings kept for chart series.
     */
    private static String[] chartColors = {"#59b193", "#1f6aab", "#FF6161", "#FFB246", "#6B767D"};
    /**
     * Name of the last camera capture, set in handleImageSourceChoice from CameraUtils.folderName
     * plus ".jpg".
     */
    private static String capturedImageName;
    /**
     * Twelve short labels in calendar order, so index 0 is January, the same numbering
     * Calendar.MONTH uses.
     */
    public static String[] monthNames = {"JAN", "FEB", "MAR", "APRIL", "MAY", "JUNE", "JULY", "AUG", "SEPT", "OCT", "NOV", "DEC"};
    /**
     * File names that loadCachedBitmap looks up. The splash, login logo and notify names have
     * bundled drawable fallbacks there; the login background name has none, so a missing file for
     * it yields null.
     */
    public static String splashImageName = "splash.png", loginLogoName = "login_logo.png", loginBackgroundName = "login_bg.png", loginNotifyName = "login_notify.png";
    public static long splashDurationMs = 5000; //5 seconds
    /**
     * Path of the last camera capture file. showPhotoPickerDialog clears it, "Take Photo" in
     * handleImageSourceChoice sets it, and loadFileInfo and loadFileInfoByPath fall back to it
     * when called with a null name.
     */
    private static String cachePath;
    /**
     * Sunday comes first, so the value of Calendar.DAY_OF_WEEK minus 1 indexes the right label,
     * e.g. Monday (2) gives "MON".
     */
    public static String[] dayNames = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    /**
     * Worked out once, when the class loads, from the SchoolName preference, so PreferenceService
     * must already work by then, and a later change of school does not change this path.
     * loadProfileImage and deleteProfilePic use it relative to the external cache directory.
     */
    public static String profilePicPath = PreferenceService.getInstance().getString("SchoolName") + "/ProfilePic.png";
    /**
     * Holds the PendingIntent built most recently by scheduleMeetingAlarm, scheduleBirthdayAlarm
     * or scheduleAlarm; each of them overwrites it.
     */
    private static PendingIntent pendingIntent;
    /**
     * Records which page opened the birthday popup. On close, "mainPage" clears only the
     * notification flag, while any other value clears both the notification flag and the popup
     * flag.
     */
    static String mainPageKey = "mainPage";
    /**
     * True while a birthday popup is open. showBirthdayPopup sets it and its close button resets
     * it; while it is true, checkBirthdayPopup neither schedules nor shows another popup and only
     * records "notification" as the page.
     */
    static boolean birthdayCheckDone = false;

    /**
     * The context must be null or an Activity: any other Context fails the cast with
     * ClassCastException. A null or finishing activity counts as not alive.
     */
    public static boolean isActivityAlive(Context context) {
        boolean isAlive = true;
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing())
            isAlive = false;
        return isAlive;
    }

    /**
     * Resolves the primary_blue colour resource with no theme, which suits a colour that does not
     * depend on theme attributes.
     */
    public static int getPrimaryColor(Context context) {
        return ResourcesCompat.getColor(context.getResources(), R.color.primary_blue, null);
    }

    /**
     * Builds a fresh list on every call, in a fixed order. Each DashboardItem pairs an id string,
     * a label string and a drawable resource, all read from the given context.
     */
    public static List<DashboardItem> getMainDashboardItems(Context context) {
        List<DashboardItem> itemList = new ArrayList<DashboardItem>();
        itemList.add(new DashboardItem(context.getString(R.string.app_id_attendance), context.getString(R.string.app_name_attendance), R.drawable.attendance_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_fee), context.getString(R.string.app_name_fees), R.drawable.fees_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_circulars), context.getString(R.string.app_name_circulars), R.drawable.circulars_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_homework), context.getString(R.string.app_name_homework), R.drawable.homework_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_remarks), context.getString(R.string.app_name_remarks), R.drawable.remarks_dashboard));
        return itemList;
    }

    /**
     * The e-learning and oa entries both use the e_learning_middle drawable, so only their id and
     * label tell them apart.
     */
    public static List<DashboardItem> getEConnectDashboardItems(Context context) {
        List<DashboardItem> itemList = new ArrayList<DashboardItem>();
        itemList.add(new DashboardItem(context.getString(R.string.app_id_econnect), context.getString(R.string.app_name_eConnect), R.drawable.e_connect));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_quiz), context.getString(R.string.app_name_quiz), R.drawable.online_quiz));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_discussion), context.getString(R.string.app_name_discussion), R.drawable.discussion_3));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_elearning), context.getString(R.string.app_name_elearning), R.drawable.e_learning_middle));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_oa), context.getString(R.string.app_name_oa), R.drawable.e_learning_middle));
        return itemList;
    }

    /**
     * Seven module shortcuts in a fixed order, each with its own drawable.
     */
    public static List<DashboardItem> getModuleDashboardItems(Context context) {
        List<DashboardItem> itemList = new ArrayList<DashboardItem>();
        itemList.add(new DashboardItem(context.getString(R.string.app_id_belbevo), context.getString(R.string.app_name_belbevo), R.drawable.belbevo_module));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_facebook), context.getString(R.string.app_name_facebook), R.drawable.facebook_module));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_youtube), context.getString(R.string.app_name_youtube), R.drawable.youtube_module));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_web), context.getString(R.string.app_name_www), R.drawable.website_module));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_twitter), context.getString(R.string.app_name_twitter), R.drawable.twitter_module));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_instagram), context.getString(R.string.app_name_instagram), R.drawable.instagram_module));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_location), context.getString(R.string.app_name_location), R.drawable.map_module));
        return itemList;
    }

    /**
     * Twelve fixed student items. A thirteenth, the examination graph, is added when the server
     * app id is 203 or the entered school code equals "saigos" ignoring case.
     */
    public static List<DashboardItem> getStudentDashboardItems(Context context) {
        List<DashboardItem> itemList = new ArrayList<DashboardItem>();
        itemList.add(new DashboardItem(context.getString(R.string.app_id_attendance), context.getString(R.string.app_name_attendance), R.drawable.attendance_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_homework), context.getString(R.string.app_name_homework), R.drawable.homework_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_timetable), context.getString(R.string.app_name_time_table), R.drawable.timetable_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_syllabus), context.getString(R.string.app_name_syllabus), R.drawable.syllabus_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_results), context.getString(R.string.app_name_results), R.drawable.my_result_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_student_performance), context.getString(R.string.app_name_performance), R.drawable.performance_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_achievements), context.getString(R.string.app_name_achievement), R.drawable.achievements_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_remarks), context.getString(R.string.app_name_remarks), R.drawable.remarks_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_fee), context.getString(R.string.app_name_fees), R.drawable.fees_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_student_leaves), context.getString(R.string.app_name_student_leaves), R.drawable.student_leaves_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_library), context.getString(R.string.app_name_library), R.drawable.library_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_online_report), context.getString(R.string.app_name_other_reports), R.drawable.other_reoprt_dashboard));
        String enteredCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        int serverCode = ServerData.getAppId();
        // An empty or missing code skips the string test, so the app id alone can then add the
        // graph item.
        if (serverCode == 203 || (!TextUtils.isEmpty(enteredCode) && enteredCode.equalsIgnoreCase("saigos")))
            itemList.add(new DashboardItem(context.getString(R.string.app_id_examination_graph), context.getString(R.string.app_name_examination_graph), R.drawable.examination_graph));
        return itemList;
    }

    /**
     * Five fixed learning items, then extras. When a school code has been entered, the code alone
     * decides the extras; the server app id is only consulted when no code is stored, so a device
     * with a code never gets id-based extras.
     */
    public static List<DashboardItem> getLearningDashboardItems(Context context) {
        String enteredCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        List<DashboardItem> itemList = new ArrayList<DashboardItem>();
        itemList.add(
                new DashboardItem(context.getString(R.string.app_id_econnect), context.getString(R.string.app_name_eConnect), R.drawable.e_connect_dashboard));
        itemList.add(
                new DashboardItem(context.getString(R.string.app_id_elearning), context.getString(R.string.app_name_elearning), R.drawable.e_learning_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_quiz), context.getString(R.string.app_name_quiz), R.drawable.quiz_dashboard));
        itemList
                .add(new DashboardItem(context.getString(R.string.app_id_quiz_result), context.getString(R.string.app_name_quiz_result), R.drawable.quiz_result_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_discussion), context.getString(R.string.app_name_discussion), R.drawable.discussion_dashboard));
        int serverCode = ServerData.getAppId();
        if (!TextUtils.isEmpty(enteredCode)) {
            // With a code, "lfpsyv", "lfps" and "lfis" add the app_id_zoom entry, "genesis" and
            // "nibs" add the ib entry, and "genesis" and "krmgk1" each add the toddel entry under
            // different label strings. The tests are independent, so "genesis" receives two
            // extras.
            if (enteredCode.equalsIgnoreCase("lfpsyv") || enteredCode.equalsIgnoreCase("lfps") || enteredCode.equalsIgnoreCase("lfis"))
                itemList.add(new DashboardItem(context.getString(R.string.app_id_zoom), context.getString(R.string.app_name_zoom), R.drawable.zoom_meeting_dashboard));
            if (enteredCode.equalsIgnoreCase("genesis") || enteredCode.equalsIgnoreCase("nibs"))
                itemList.add(new DashboardItem(context.getString(R.string.app_id_ib), context.getString(R.string.app_name_managebac), R.drawable.manage_bac));
            if (enteredCode.equalsIgnoreCase("genesis"))
                itemList.add(new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddel), R.drawable.toddle));
            if (enteredCode.equalsIgnoreCase("krmgk1"))
                itemList.add(new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddler), R.drawable.toddle));
        } else {
            // Without a code the same extras hang on app ids instead: 21, 50 and 188 add the
            // app_id_zoom entry, 165 adds both the ib and toddel entries, and 216 adds the toddel
            // entry with the app_name_toddler label.
            if (serverCode == 21 || serverCode == 50 || serverCode == 188)
                itemList.add(new DashboardItem(context.getString(R.string.app_id_zoom), context.getString(R.string.app_name_zoom), R.drawable.zoom_meeting_dashboard));
            if (serverCode == 165) {
                itemList.add(new DashboardItem(context.getString(R.string.app_id_ib), context.getString(R.string.app_name_ib), R.drawable.manage_bac));
                itemList.add(new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddel), R.drawable.toddle));
            }
            if (serverCode == 216)
                itemList.add(new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddler), R.drawable.toddle));
        }

        return itemList;
    }

    /**
     * Five fixed communication items. The oa entry is added for the school code "theclassofone",
     * or for app id 226 when no code has been entered.
     */
    public static List<DashboardItem> getCommunicationDashboardItems(Context context) {
        String enteredCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        List<DashboardItem> itemList = new ArrayList<DashboardItem>();
        itemList.add(new DashboardItem(context.getString(R.string.app_id_circulars), context.getString(R.string.app_name_circulars), R.drawable.circulars_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_event_calendar), context.getString(R.string.app_name_calendar), R.drawable.calendar_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_school_news), context.getString(R.string.app_name_school_news), R.drawable.school_news_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_communication), context.getString(R.string.app_name_communicate), R.drawable.comm_new_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_image_gallery), context.getString(R.string.app_name_gallery), R.drawable.image_gallery_dashboard));
        int serverCode = ServerData.getAppId();
        if (!TextUtils.isEmpty(enteredCode)) {
            if (enteredCode.equalsIgnoreCase("theclassofone"))
                itemList.add(new DashboardItem(context.getString(R.string.app_id_oa), context.getString(R.string.app_name_oa), R.drawable.e_learning_dashboard));
        } else {
            if (serverCode == 226)
                itemList.add(new DashboardItem(context.getString(R.string.app_id_oa), context.getString(R.string.app_name_oa), R.drawable.e_learning_dashboard));
        }

        return itemList;
    }

    /**
     * Ten fixed service items in a fixed order, with no school-specific extras.
     */
    public static List<DashboardItem> getServiceDashboardItems(Context context) {
        List<DashboardItem> itemList = new ArrayList<DashboardItem>();

        itemList.add(new DashboardItem(context.getString(R.string.app_id_infirmary_visits), context.getString(R.string.app_name_infirmaryVisits),
                R.drawable.infirmary_visits_dashboard));

        itemList.add(new DashboardItem(context.getString(R.string.app_id_student_salesItem), context.getString(R.string.app_name_salesItem),
                R.drawable.student_salesitems_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_student_feedback), context.getString(R.string.app_name_student_feedback),
                R.drawable.student_feedback_dashboard));

        itemList.add(new DashboardItem(context.getString(R.string.app_id_consent_form), context.getString(R.string.app_name_consent_form), R.drawable.consent_form_dashboard));

        itemList.add(new DashboardItem(context.getString(R.string.app_id_attender), context.getString(R.string.app_name_attender), R.drawable.attendar_dashboard));

        itemList.add(new DashboardItem(context.getString(R.string.app_id_meal_menu), context.getString(R.string.app_name_meal_menu), R.drawable.meal_menu_dashboard));

        itemList.add(new DashboardItem(context.getString(R.string.app_id_downloads), context.getString(R.string.app_name_downloads), R.drawable.downloads_dashboard));

        itemList.add(new DashboardItem(context.getString(R.string.app_id_transport), context.getString(R.string.app_name_transport), R.drawable.transport_dashboard));

        itemList.add(new DashboardItem(context.getString(R.string.app_id_rfid_attendance), context.getString(R.string.app_name_rfid_attendance), R.drawable.rfid_attendance_dashboard));

        itemList.add(new DashboardItem(context.getString(R.string.app_id_bustracking), context.getString(R.string.app_name_vehicle_tracking), R.drawable.vehicle_tracking_dashboard));
        return itemList;
    }

    /**
     * Six items shared by several modules, always in this order.
     */
    public static List<DashboardItem> getPrimaryDashboardItems(Context context) {
        List<DashboardItem> list = new ArrayList<>();
        list.add(new DashboardItem(context.getString(R.string.app_id_attender), context.getString(
                R.string.app_name_attender), R.drawable.attendar_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_consent_form), context.getString(
                R.string.app_name_consent_form), R.drawable.consent_form_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_fee), context.getString(
                R.string.app_name_fees), R.drawable.fees_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_online_report), context.getString(
                R.string.app_name_other_reports), R.drawable.other_reoprt_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_results), context.getString(
                R.string.app_name_results), R.drawable.my_result_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_student_performance),
                context.getString(R.string.app_name_performance),
                R.drawable.performance_dashboard));

        return list;
    }

    /**
     * Eight student items for the alternate dashboard layout, in a fixed order.
     */
    public static List<DashboardItem> getStudentDashboardItems2(Context context) {
        List<DashboardItem> list = new ArrayList<>();
        list.add(new DashboardItem(context.getString(R.string.app_id_achievements), context.getString(
                R.string.app_name_achievement), R.drawable.achievements_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_attendance), context.getString(
                R.string.app_name_attendance), R.drawable.attendance_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_circulars), context.getString(
                R.string.app_name_circulars), R.drawable.circulars_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_homework), context.getString(
                R.string.app_name_homework), R.drawable.homework_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_image_gallery), context.getString(
                R.string.app_name_gallery), R.drawable.image_gallery_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_school_news), context.getString(
                R.string.app_name_news), R.drawable.school_news_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_rfid_attendance), context.getString(
                R.string.app_name_rfid_attendance), R.drawable.rfid_attendance_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_bustracking), context.getString(
                R.string.app_name_vehicle_tracking), R.drawable.vehicle_tracking_dashboard));

        return list;
    }

    /**
     * Nine learning items for the alternate layout. The leave entry here uses the
     * app_name_apply_leaves label rather than the student leaves label.
     */
    public static List<DashboardItem> getLearningDashboardItems2(Context context) {
        List<DashboardItem> list = new ArrayList<>();
        list.add(new DashboardItem(context.getString(R.string.app_id_remarks), context.getString(
                R.string.app_name_remarks), R.drawable.remarks_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_student_feedback),
                context.getString(R.string.app_name_student_feedback),
                R.drawable.student_feedback_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_communication), context.getString(
                R.string.app_name_communicate), R.drawable.comm_new_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_student_leaves),
                context.getString(R.string.app_name_apply_leaves),
                R.drawable.student_leaves_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_elearning), context.getString(
                R.string.app_name_elearning), R.drawable.e_learning_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_quiz), context.getString(
                R.string.app_name_quiz), R.drawable.quiz_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_quiz_result), context.getString(
                R.string.app_name_quiz_result), R.drawable.quiz_result_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_discussion), context.getString(
                R.string.app_name_discussion), R.drawable.discussion_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_econnect), context.getString(
                R.string.app_name_eConnect), R.drawable.e_connect_dashboard));

        return list;
    }

    /**
     * Six service items for the alternate layout, in a fixed order.
     */
    public static List<DashboardItem> getServiceDashboardItems2(Context context) {
        List<DashboardItem> list = new ArrayList<>();
        list.add(new DashboardItem(context.getString(R.string.app_id_event_calendar),
                context.getString(R.string.app_name_calendar), R.drawable.calendar_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_downloads), context.getString(
                R.string.app_name_downloads), R.drawable.downloads_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_meal_menu), context.getString(
                R.string.app_name_meal_menu), R.drawable.meal_menu_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_timetable), context.getString(
                R.string.app_name_time_table), R.drawable.timetable_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_transport), context.getString(
                R.string.app_name_transport), R.drawable.transport_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_syllabus), context.getString(
                R.string.app_name_syllabus), R.drawable.syllabus_dashboard));

        return list;
    }

    /**
     * Three campus items: infirmary visits, library and sales items.
     */
    public static List<DashboardItem> getCampusDashboardItems(Context context) {
        List<DashboardItem> list = new ArrayList<>();
        list.add(new DashboardItem(context.getString(R.string.app_id_infirmary_visits),
                context.getString(R.string.app_name_infirmaryVisits),
                R.drawable.infirmary_visits_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_library), context.getString(
                R.string.app_name_library), R.drawable.library_dashboard));
        list.add(new DashboardItem(context.getString(R.string.app_id_student_salesItem),
                context.getString(R.string.app_name_salesItem),
                R.drawable.student_salesitems_dashboard));

        return list;
    }

    /**
     * Maps an attendance code to a colour resource. "P" with the reason "Late Coming" in any case
     * gives lateComing, other "P" gives present; an unknown code returns 0, which is not a real
     * resource id. Switching on a null String throws NullPointerException, and for "P"
     * statusReason is dereferenced too, so both must be non-null there.
     */
    public static int getAttendanceColor(String attendance, String statusReason) {
        switch (attendance) {
            case "P":
                if (statusReason.equalsIgnoreCase("Late Coming")) {
                    return R.color.lateComing;
                } else {
                    return R.color.present;
                }

            case "A":
                return R.color.absent;
            case "L":
                return R.color.leave;
            case "HD":
                return R.color.holiday;
            default:
                return 0;
        }
    }

    /**
     * Returns 1, -1 or 0 when date1 is after, before or equal to date2, and 2 when either fails to
     * parse. A null or empty format falls back to "dd-MM-yyyy". parse(String) stops once the
     * pattern is used up, so a short pattern such as "dd/MM" ignores the rest of the text and both
     * dates get the same default year; checkBirthdayPopup relies on this to compare day and month
     * only.
     */
    public static int compareDates(String date1, String date2, String format) {
        SimpleDateFormat sdf = null;
        if (format != null && format.length() > 0) {
            sdf = new SimpleDateFormat(format, Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        }


        try {

            Date dateObj1 = sdf.parse(date1);
            Date dateObj2 = sdf.parse(date2);

            LogUtils.logInfo("", "date1 : " + sdf.format(dateObj1));
            LogUtils.logInfo("", "date2 : " + sdf.format(dateObj2));

            // compareTo is called afresh for each branch; a parsed date equal to the other falls
            // through to the equality branch and returns 0.
            if (dateObj1.compareTo(dateObj2) > 0) {
                LogUtils.logInfo("", "Date1 is after Date2");
                return 1;
            } else if (dateObj1.compareTo(dateObj2) < 0) {
                LogUtils.logInfo("", "Date1 is before Date2");
                return -1;
            } else if (dateObj1.compareTo(dateObj2) == 0) {
                LogUtils.logInfo("", "Date1 is equal to Date2");
                return 0;
            } else {
                LogUtils.logInfo("", "How to get here?");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only after a ParseException, so 2 signals that one of the inputs could not be
        // read with the chosen pattern.
        return 2;
    }

    /**
     * App id 181 or the school code "tch" get Rubik-Regular from the asset root; every other case
     * gets the bold PT Sans face from the fonts folder. A new Typeface is created from the asset
     * file on each call.
     */
    public static Typeface getAppTypeface(Activity activity) {
        Typeface typeface;
        String activeSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

        if (ServerData.getAppId() == 181 || (activeSchoolCode != null && activeSchoolCode.equalsIgnoreCase("tch"))) {
            typeface = Typeface.createFromAsset(activity.getResources().getAssets(),
                    "Rubik-Regular.ttf");
        } else {
            typeface = Typeface.createFromAsset(activity.getResources().getAssets(),
                    "fonts/PT_Sans-Narrow-Web-Bold.ttf");
        }

        return typeface;
    }

    /**
     * Saves the bitmap as a new MediaStore image titled "Title" and returns the content Uri parsed
     * from the string that insertImage hands back.
     */
    public static Uri insertBitmapToUri(Context context, Bitmap bitmap) {
        String path = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title",
                null);

        return Uri.parse(path);
    }

    /**
     * Builds a centred 12sp label with 2 pixels of padding; null or empty text shows as blank. The
     * context is cast to Activity to load the bold typeface, so it must be an Activity.
     */
    public static TextView createLabelView(Context context, String labelValue, int backgroundColor,
                                           int textColor) {
        TextView textView = new TextView(context);
        if (labelValue != null && labelValue.length() > 0) {
            textView.setText(labelValue);
        } else {
            textView.setText("");
        }

        textView.setTextColor(textColor);
        textView.setTextSize(12f);
        textView.setGravity(Gravity.CENTER);
        Typeface boldTypeface = getPoppinsBoldTypeface((Activity) context);
        textView.setTypeface(boldTypeface);
        textView.setBackgroundColor(backgroundColor);
        textView.setPadding(2, 2, 2, 2);

        return textView;
    }

    /**
     * Builds a label like createLabelView, but in the regular typeface and with a click action
     * chosen by listenerName. The context must be an Activity for the typeface cast.
     */
    public static TextView createClickableLabelView(Context context, String labelValue,
                                                    int backgroundColor, int textColor, final String listenerName,
                                                    final Object... listenerParams) {
        final Listeners.ItemClickListener itemClickListener;
        final Listeners.ItemSubjectListener itemSubjectListener;

        // The listener interfaces are taken from the context only for the performance screen, so
        // that context must implement both ItemClickListener and ItemSubjectListener or the casts
        // throw. For any other name both stay null and the click starts an activity instead.
        if (listenerName.equalsIgnoreCase(PerformanceActivity.class.getSimpleName())) {
            itemClickListener = (Listeners.ItemClickListener) context;
            itemSubjectListener = (Listeners.ItemSubjectListener) context;
        } else {
            itemClickListener = null;
            itemSubjectListener = null;
        }

        TextView textView = new TextView(context);
        if (labelValue != null && labelValue.length() > 0) {
            textView.setText(labelValue);
        } else {
            textView.setText("");
        }

        textView.setTextColor(textColor);
        textView.setTextSize(12f);
        textView.setGravity(Gravity.CENTER);
        Typeface regularTypeface = loadPoppinsRegularTypeface((Activity) context);
        textView.setTypeface(regularTypeface);
        textView.setBackgroundColor(backgroundColor);
        textView.setPadding(2, 2, 2, 2);
        textView.setOnClickListener((view) ->
                {
                    // On the performance screen the first param is passed as the clicked item
                    // along with the whole param array, and then the subject listener receives
                    // listenerName and the context.
                    if (listenerName.equalsIgnoreCase(PerformanceActivity.class.getSimpleName())) {
                        itemClickListener.onItemClick(listenerParams[0], listenerParams);
                        itemSubjectListener.onSubjectItemSelected(listenerName, context);
                    } else {
                        // Otherwise listenerName is used as a fully qualified class name. Each
                        // param, cast to String, becomes an extra named "param1", "param2" and so
                        // on, e.g. ("7", "Science") gives param1 = "7" and param2 = "Science". A
                        // non-String param throws ClassCastException; an unknown class name is
                        // only logged.
                        try {
                            Intent intent = new Intent(context,
                                    Class.forName(listenerName));
                            StringBuilder stringBuilder = new StringBuilder();

                            if (listenerParams != null) {

                                for (int params = 0; params < listenerParams.length; params++) {
                                    stringBuilder.setLength(0);
                                    stringBuilder.append((String) listenerParams[params]);
                                    intent.putExtra("param" + (params + 1), stringBuilder.toString());
                                }
                            }

                            context.startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }

        );

        return textView;
    }

    /**
     * Fills the shared FileInfo singleton for one file and returns it. With a Uri, the path
     * argument is discarded and resolved through MediaStore; without one, "/" is appended to it.
     * The instance is cleared first so fields from an earlier file do not leak into this result;
     * on a missing file a toast is shown and the cleared instance comes back.
     */
    public static FileInfo buildFileInfo(Context context, Uri fileUri, String filePath) {
        FileInfo fileNfo          = FileInfo.getInstance();
        fileNfo.clear();
        if(fileUri!=null)
            filePath = getRealPathFromUri((Activity) context,fileUri);
        else
            filePath = filePath+"/";
        File attachedFile = new File(filePath + "");

        if (attachedFile.exists()) {
            // CameraUtils receives a sample factor of 8 here, so the stored bitmap is a reduced
            // preview rather than the full image.
            final Bitmap bitmapImage = CameraUtils.decodeSampledBitmap(8, filePath + "");
            final String base64File = encodeImageToBase64(filePath + "", bitmapImage);
            fileNfo.setBitmap(bitmapImage);
            fileNfo.setBase64(base64File);
            fileNfo.setMimeType(getMimeType(filePath + ""));
            fileNfo.setFileName(filePath.substring(filePath.lastIndexOf("/")+1));
            // Stores the compressed copy's path when the file is over the size limit and the
            // original path otherwise, as decided by compressImageIfNeeded.
            fileNfo.setFilePath(compressImageIfNeeded(context, filePath, false));
        } else {
            showToast(context, "Unable to fetch file.");
        }

        return fileNfo;
    }

    /**
     * Build.MANUFACTURER is replaced by "" if it is null, so callers always get a String.
     */
    public static String getDeviceManufacturer() {
        String deviceManufacturer = "";
        deviceManufacturer = (Build.MANUFACTURER != null) ? Build.MANUFACTURER : "";
        return deviceManufacturer;
    }

    /**
     * Starts from today at midnight, since getCurrentDate2 drops the time by formatting and
     * re-parsing, then shifts by the given number of days. For example -1 gives yesterday and 1
     * gives tomorrow, as "dd-MM-yyyy"; Calendar.add carries across month and year ends.
     */
    public static String getDateOffsetFromToday(int offSetFromCurrent) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getCurrentDate2("dd-MM-yyyy"));
        calendar.add(Calendar.DATE, offSetFromCurrent);
        Date date = calendar.getTime();
        return formatDate(date, "dd-MM-yyyy");
    }

    /**
     * Builds "dd-MM-<academicYear>", or "MM-<academicYear>" when dayNumber is -1, zero-padding day
     * and month below 10. For example 5 and "March" give "05-03-" plus academicYear. The month
     * name must parse in the device locale, and academicYear must be set first or the year part is
     * 0.
     */
    public static String formatDayWithYear(int dayNumber, String monthName) {
        String formattedFullDate               = "";
        String monthNumber                     = String.valueOf(parseMonthNumber(monthName));

        if (Integer.parseInt(monthNumber) < 10) {
            monthNumber = "0" + monthNumber;
        }

        if (dayNumber != -1) {
            String strDay = String.valueOf(dayNumber);
            if (dayNumber < 10) {
                strDay = "0" + dayNumber;
            }

            formattedFullDate = strDay + "-" + monthNumber + "-" + academicYear;
        } else {
            formattedFullDate = monthNumber + "-" + academicYear;
        }

        return formattedFullDate;
    }

    /**
     * inputDate must be "dd-MM-yyyy"; parseDate returns the current instant on failure, so
     * unreadable input yields now plus the given days. Adding to DAY_OF_YEAR carries into the next
     * or previous year, e.g. 31-12 plus 1 day gives 01-01 of the next year.
     */
    public static String addDaysFormatted(int days, String inputDate, String formatToConvert) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(inputDate, "dd-MM-yyyy"));
        calendar.add(Calendar.DAY_OF_YEAR, days);
        Date date = calendar.getTime();

        SimpleDateFormat format      = new SimpleDateFormat(formatToConvert, Locale.getDefault());
        String              pickedDate = format.format(date);

        return pickedDate;
    }

    /**
     * Picks the unit from floor(log base 1024 of the size). For 1536 bytes,
     * log10(1536)/log10(1024) is about 1.06, so the group is 1 and 1536/1024 = 1.5 prints as "1.5
     * KB"; 500 bytes gives group 0 and "500 B". Zero or negative sizes return "0" before the
     * logarithm, which is undefined there.
     */
    public static String formatFileSize(long filelength) {
        if (filelength <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(filelength) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(filelength / Math.pow(1024, digitGroups)) +
                " " + units[digitGroups];
    }

    /**
     * managedQuery ties the cursor to the Activity's lifecycle, so it is not closed here. The DATA
     * column of the first row gives the file path, which needs a provider that exposes that column
     * for the Uri.
     */
    public static String getRealPathFromUri(Activity activity, Uri fileUri) {
        String   filePath = "";
        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = activity.managedQuery(fileUri, projection, null, null, null);
        int    column_index = cursor.getColumnIndexOrThrow(projection[0]);
        cursor.moveToFirst();
        filePath = cursor.getString(column_index);

        return filePath;
    }

    /**
     * Returns the manifest versionName, or null when the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        String version = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns the manifest versionCode, or 0 when the package lookup fails.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    /**
     * Static value handed out by getStoredValue.
     */
    private static String storedValue;

    // Create the cache file path here
    public static String buildCacheFilePath(Context context, String findName, boolean isNameInExactMatch) {
        String cacheDirPath = "";
        File attachmentFile;

        if (context.getCacheDir() != null) {
            cacheDirPath = context.getCacheDir().getAbsolutePath();
        }
        String fileName = "";

        // Build a timestamped file name whose prefix and extension follow the file type
        if (findName != null) {

            // Loose mode tests for the first extension found anywhere in the name, in the order
            // below. The ".doc" branch excludes names that hold ".docx", since every ".docx" name
            // also contains ".doc". For example "report.docx?v=2" becomes "docx_<millis>.docx".
            // Both .xls and .xlsx map to .xlsx, both .ppt and .pptx to .pptx, and anything
            // unmatched to "Img_<millis>.jpg".
            if (!isNameInExactMatch) {

                if (findName.contains(".pdf") || findName.contains(".PDF")) {
                    fileName = "pdf_" + System.currentTimeMillis() + ".pdf";
                } else if ((findName.contains(".doc") || findName.contains(".DOC"))
                        && !findName.contains(".docx") && !findName.contains(".DOCX")) {
                    fileName = "doc_" + System.currentTimeMillis() + ".doc";
                } else if (findName.contains(".docx") || findName.contains(".DOCX")) {
                    fileName = "docx_" + System.currentTimeMillis() + ".docx";
                } else if (findName.contains(".txt") || findName.contains(".TXT")) {
                    fileName = "txt_" + System.currentTimeMillis() + ".txt";
                } else if (findName.contains(".xlsx") || findName.contains(".XLSX") || findName.contains(".xls") || findName.contains(".XLS")) {
                    fileName = "excel_" + System.currentTimeMillis() + ".xlsx";
                } else if (findName.contains(".ppt") || findName.contains(".PPT") || findName.contains(".pptx") || findName.contains(".PPTX")) {
                    fileName = "ppt_" + System.currentTimeMillis() + ".pptx";
                } else if (findName.contains(".mp4") || findName.contains(".MP4")) {
                    fileName = "video_" + System.currentTimeMillis() + ".mp4";
                } else if (findName.contains(".mkv") || findName.contains(".MKV")) {
                    fileName = "videoMkv_" + System.currentTimeMillis() + ".mkv";
                } else if (findName.contains(".avi") || findName.contains(".AVI")) {
                    fileName = "videoAvi_" + System.currentTimeMillis() + ".avi";
                } else if (findName.contains(".flv") || findName.contains(".FLV")) {
                    fileName = "videoFlv_" + System.currentTimeMillis() + ".flv";
                } else {
                    fileName = "Img_" + System.currentTimeMillis() + ".jpg";
                }
            } else {
                // Exact mode expects findName to be the extension alone, compared ignoring case,
                // e.g. ".PDF" or ".mp4"; a full file name falls through to the .jpg default.
                if (findName.equalsIgnoreCase(".pdf") || findName.equalsIgnoreCase(".PDF")) {
                    fileName = "pdf_" + System.currentTimeMillis() + ".pdf";
                } else if (findName.equalsIgnoreCase(".doc") || findName.equalsIgnoreCase(".DOC")) {
                    fileName = "doc_" + System.currentTimeMillis() + ".doc";
                } else if (findName.equalsIgnoreCase(".docx") || findName.equalsIgnoreCase(".DOCX")) {
                    fileName = "docx_" + System.currentTimeMillis() + ".docx";
                } else if (findName.equalsIgnoreCase(".txt") || findName.equalsIgnoreCase(".TXT")) {
                    fileName = "txt_" + System.currentTimeMillis() + ".txt";
                } else if (findName.equalsIgnoreCase(".xlsx") || findName.equalsIgnoreCase(".XLSX") || findName.equalsIgnoreCase(".xls") || findName.equalsIgnoreCase(".XLS")) {
                    fileName = "excel_" + System.currentTimeMillis() + ".xlsx";
                } else if (findName.equalsIgnoreCase(".ppt") || findName.equalsIgnoreCase(".PPT") || findName.equalsIgnoreCase(".pptx") || findName.equalsIgnoreCase(".PPTX")) {
                    fileName = "ppt_" + System.currentTimeMillis() + ".pptx";
                } else if (findName.equalsIgnoreCase(".mp4") || findName.equalsIgnoreCase(".MP4")) {
                    fileName = "video_" + System.currentTimeMillis() + ".mp4";
                } else if (findName.equalsIgnoreCase(".mkv") || findName.equalsIgnoreCase(".MKV")) {
                    fileName = "videoMkv_" + System.currentTimeMillis() + ".mkv";
                } else if (findName.equalsIgnoreCase(".avi") || findName.equalsIgnoreCase(".AVI")) {
                    fileName = "videoAvi_" + System.currentTimeMillis() + ".avi";
                } else if (findName.equalsIgnoreCase(".flv") || findName.equalsIgnoreCase(".FLV")) {
                    fileName = "videoFlv_" + System.currentTimeMillis() + ".flv";
                } else {
                    fileName = "Img_" + System.currentTimeMillis() + ".jpg";
                }
            }
        }

        // When findName is null the name stays "", so attachmentFile is the cache directory itself
        // and the returned path ends with "/".
        File recordsDir = new File(cacheDirPath);
        if (!recordsDir.exists()) {
            recordsDir.mkdirs();
        }

        // The empty file is created now so the path exists before anything writes into it. On an
        // IOException "" is returned, which downloadFile treats as an invalid path and refuses to
        // download.
        attachmentFile = new File(recordsDir, fileName);
        try {
            if (!attachmentFile.exists()) {
                attachmentFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return cacheDirPath + "/" + fileName;
    }

    @RequiresApi
    public static String encodeImageToBase64(String path, Bitmap bitmap) {
        String encodedImage = "";
        try {
            File file = new File(path);
            if (file.exists()) {
                try (FileInputStream imageInFile = new FileInputStream(file)) {
                    // Reading a Image file from file system
                    byte imageData[] = new byte[(int) file.length()];
                    imageInFile.read(imageData);
                    encodedImage = Base64.encodeToString(imageData, Base64.DEFAULT);
                } catch (FileNotFoundException e) {
                    printDebug("Image not found" + e);
                } catch (IOException ioe) {
                    printDebug("Exception while reading the Image " + ioe);
                }
            } else {
                LogUtils.logInfo("", "::: File Not Exist");

            }
        } catch (Exception e) {
            Log.d("Error", e.toString());
        }
        return encodedImage;
    }


    /**
     * Formats in the device locale, so month and day names in the pattern follow the device
     * language.
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * With isCurrentMonth it returns the current month's full name and sets academicYear to this
     * year if still 0. Otherwise it parses monthName and steps forward for key 0 or backward for
     * key 1, moving academicYear when the step crosses a year. Any other key returns the same
     * month.
     */
    public static String shiftMonthName(boolean isCurrentMonth, int calendarIncrementKey, String monthName) {
        int currentMonth = -1;
        String currentMonthName = "";
        DateFormatSymbols dfs = new DateFormatSymbols();

        if (isCurrentMonth) {
            currentMonth = getCurrentMonthIndex();
            currentMonthName = dfs.getMonths()[currentMonth];
            Calendar calendar = Calendar.getInstance();
            if (academicYear == 0) {
                academicYear = calendar.get(Calendar.YEAR);
            }
            return currentMonthName;
        } else {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("MMMM", Locale.getDefault());

                // Full month names parse in the device locale, matching what dfs.getMonths()
                // produces, so names from this method can be fed back in.
                Date selectedDate = formatter.parse(monthName);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectedDate);

                currentMonth = calendar.get(Calendar.MONTH);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A failed parse leaves the index at -1, so the method returns "" and academicYear is
            // untouched.
            if (currentMonth != -1) {
                switch (calendarIncrementKey) {
                    case 0:
                        // Example: "December" with key 0 becomes 12, wraps to 0 and returns
                        // "January" with academicYear one higher; "January" with key 1 becomes -1,
                        // wraps to 11 and returns "December" with academicYear one lower.
                        currentMonth++;

                        if (currentMonth > 11) {
                            currentMonth = 0;
                            academicYear = academicYear + 1;
                        }
                        break;
                    case 1:
                        currentMonth--;
                        if (currentMonth < 0) {
                            currentMonth = 11;
                            academicYear = academicYear - 1;
                        }
                        break;
                    default:
                        break;
                }
                currentMonthName = dfs.getMonths()[currentMonth];
            }
        }
        return currentMonthName;
    }

    /**
     * Adds days through DAY_OF_YEAR, so month and year ends carry over; a negative count moves
     * backwards.
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /**
     * Keeps every user whose name differs from studentName ignoring case, so all entries with that
     * name are dropped, then replaces the stored table with the remainder through DELETE_ALL and
     * returns the same list.
     */
    public static List<UserManagement> removeUserFromList(Context context, List<UserManagement> users, String studentName) {
        List<UserManagement> finalUserList = new ArrayList<>();
        for (UserManagement userManagement : users) {
            if (!studentName.equalsIgnoreCase(userManagement.getName())) {
                finalUserList.add(userManagement);
            }
        }
        DatabaseOperations.saveList(finalUserList, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT);
        return finalUserList;
    }

    /**
     * Target of the permission dialog's Cancel lambda; it only closes the dialog.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * A placeholder of 0 means blank_user. The placeholder is set as the request manager's default
     * options before loading the url; if Glide throws, the placeholder resource is shown directly
     * instead.
     */
    public static void loadImageWithPlaceholder(Context context, int placeholder, ImageView imageView, String url) {
        if (placeholder == 0) {
            placeholder = R.drawable.blank_user;
        }
        try {
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(context.getResources(), placeholder, null)))
                    .load(url).into(imageView);
        } catch (Exception e) {
            imageView.setImageResource(placeholder);
        }
    }

    /**
     * milliSeconds is wall-clock epoch time, as RTC_WAKEUP expects. The meeting id doubles as
     * request code, so each meeting has its own PendingIntent and scheduling the same id again
     * replaces that meeting's earlier alarm. From API 23 setExactAndAllowWhileIdle fires at the
     * exact time even in idle mode; older versions use set.
     */
    public static void scheduleMeetingAlarm(Context context, long milliSeconds, int meetingId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            Intent intent = new Intent(context, EconnectAlarmReceiver.class);
            // Attach the meeting id to the intent and use it as the request code
            intent.putExtra("MeetingId", meetingId);
            pendingIntent = PendingIntent.getBroadcast(context, meetingId, intent, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, milliSeconds, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, milliSeconds, pendingIntent);
            }
        }
    }

    /**
     * Request code 0 with BirthdayWishesReceiver keeps this PendingIntent apart from the meeting
     * alarms. isTeacher is passed both as an extra and in a preference, and the receiver is told
     * to show the popup.
     */
    public static void scheduleBirthdayAlarm(Context context, long milliSeconds, String dob, String isTeacher) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            Intent intent = new Intent(context, BirthdayWishesReceiver.class);
            intent.putExtra("KEY_TRIGGER_TIME", milliSeconds);
            intent.putExtra("DOB", dob);
            intent.putExtra("IS_SHOW_POPUP", true);
            intent.putExtra("isTeacher", isTeacher);
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            PreferenceService.getInstance().putString("_isbirthdaypopupshow_onteacher", isTeacher);

            alarmManager.set(AlarmManager.RTC_WAKEUP, milliSeconds, pendingIntent);
        }
    }

    /*
     * Helper to setup Tabs on TabLayout
     */
    public static void setupTabs(Context context, TabLayout tabLayout, PagerAdapter pagerAdapter) {
        // Each existing tab gets a custom view inflated from layout_textview_only, titled from the
        // adapter's page title and set in the app typeface. The tabs must already exist on the
        // TabLayout, and the context must be an Activity for the typeface cast.
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_textview_only, null);
            TextView myTextView = view.findViewById(android.R.id.text1);
            assert pagerAdapter != null;
            myTextView.setText(pagerAdapter.getPageTitle(i));
           myTextView.setTypeface(AppUtil.getAppTypeface((Activity) context));
            assert tab != null;
            tab.setCustomView(view);
        }
    }

    /**
     * Uses the given view's window token, so the view must be attached to a window for the
     * keyboard to close.
     */
    public static void hideKeyboard(Context activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*
     * Helper to color the background of a day view
     */
    public static void applyDayColor(Context context, View view, String date, int color) {
        int currentColor = 0;
        // A colour of -1 means derive it from the day of the month: "dd-MM-yyyy" is cut to "dd"
        // and passed to getMessageColorRes, e.g. day 27 sums to 9 and gives message_blue. The
        // view's background must be a GradientDrawable for the cast below.
        if (color == -1) {

            // No color supplied: pick it from the day of month of the date
            String finalDate = AppUtil.reformatDate(date, "dd-MM-yyyy", "dd");
            if (finalDate.length() > 0) {
                currentColor = getMessageColorRes(Integer.parseInt(finalDate));
            }
        } else {
            currentColor = color;
        }
        // The two-argument getColor with a theme exists from API 23; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((GradientDrawable) view.getBackground()).setColor(context.getResources().getColor(currentColor, null));
        } else {
            ((GradientDrawable) view.getBackground()).setColor(context.getResources().getColor(currentColor));
        }
    }

    /**
     * The keyboard is requested only if the EditText actually took focus.
     */
    public static void showKeyboard(Context context, EditText view) {
        if (view.requestFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Wipes stored data and the profile picture, optionally clears the domain table, then restarts
     * at the splash screen. The flags clear the existing task, so Back cannot return to screens
     * from before the reset.
     */
    public static void resetToSplash(Context mContext, Domain domain) {
        resetAppData(mContext);
        deleteProfilePic(mContext);

        if (domain != null) {
            DatabaseOperations.saveObject(domain, "DELETE_ALL");
        }

        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Asks the server to deregister the saved token, but only on a connection
     * isFastNetworkConnected accepts; otherwise it shows the no-internet toast and never calls the
     * listener. Both callbacks dismiss the progress dialog, and the listener may be null.
     */
    public static void logoutUser(Context context, Listeners.CommonListener listeners, boolean progressVisibility) {
        if (AppUtil.isFastNetworkConnected(context)) {
            if (progressVisibility) {
                AppUtil.showProgressDialog(context, context.getString(R.string.logging_out));
            }
            String fcmToken = PreferenceService.getInstance().getString("FirebaseToken");
            Call<String> stringCall = OtherService.otherApiAlt().deregisterStudent(fcmToken);
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    AppUtil.dismissProgressDialog();
                    if (listeners != null) {
                        listeners.onCommonAction(response, null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    AppUtil.dismissProgressDialog();
                    // A failure message equal to "timeout" in any case picks the time_out text;
                    // any other failure shows the generic error string.
                    AppUtil.showToast(context, context.getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    if (listeners != null) {
                        listeners.onCommonEvent(t.toString());
                    }
                }
            });

        } else {
            showNoWifiToast(context, context.getString(R.string.noInternet));
        }

    }

    /**
     * Shows a message with "Ok" and, when asked, "Cancel". Each button calls the listener when one
     * is given, or just dismisses the dialog.
     */
    public static void showConfirmDialog(Context context, Listeners.DialogListener listener, String message, boolean isCancellable) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // setCancelable(false) applies whatever isCancellable says, so back presses and outside
        // taps never close the dialog; that flag only decides whether a Cancel button is added.
        alertDialogBuilder.setCancelable(false)
                .setMessage(message)
                .setPositiveButton("Ok", (dialog, id) -> notifyDialogListener(listener, dialog, id));


        if (isCancellable)
            alertDialogBuilder
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (listener != null)
                                listener.onNegativeClick(dialog);
                            else
                                dialog.dismiss();
                        }
                    });
        alertDialogBuilder.show();

    }

    /**
     * Same behaviour as showConfirmDialog, with caller-supplied texts for the positive and
     * negative buttons.
     */
    public static void showCustomDialog(Context context, Listeners.DialogListener listener, String message, boolean isCancellable, String titile, String cancelTitle) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setCancelable(false)
                .setMessage(message)
                .setPositiveButton(titile, (dialog, id) -> handleDialogClick(listener, dialog, id));


        if (isCancellable)
            alertDialogBuilder
                    .setNegativeButton(cancelTitle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (listener != null)
                                listener.onNegativeClick(dialog);
                            else
                                dialog.dismiss();
                        }
                    });
        alertDialogBuilder.show();
    }

    /*
     * app custom toast
     */
    public static void showToast(Context context, String message) {
        // Uses the layout_toast view with the app typeface; the context is cast to Activity for
        // that typeface, so it must be an Activity. If no inflater is found, nothing is shown.
        Toast toasty = new Toast(context);
        toasty.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.layout_toast, null);
            TextView textView = view.findViewById(R.id.tvMessage);
            textView.setTypeface(getAppTypeface((Activity) context));
            textView.setText(message);
            textView.setGravity(Gravity.CENTER);
            toasty.setView(view);
            toasty.show();
        }
    }

    /**
     * Skips both the memory and the disk cache, so the image is fetched from the url again on
     * every load.
     */
    public static void loadGlideImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url).apply(new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * Shows the progress dialog, then passes the value to encodeImageToBase64 as a file path on an
     * IO thread and delivers the Base64 text on the main thread to onCommonAction. An error
     * delivers null to onCommonEvent instead; either way the dialog is closed first.
     */
    public static void loadDataAsync(Context context, String url, Listeners.CommonListener listener) {
        AppUtil.showProgressDialog(context, context.getString(R.string.processing));

        Observable.just(url)
                .flatMap(input -> createDownloadObservable(input))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        AppUtil.dismissProgressDialog();
                        listener.onCommonAction(value, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtil.dismissProgressDialog();
                        listener.onCommonEvent(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Opens a cached file in another app through a chooser. Only cacheFileName picks the MIME
     * type; filePath is the file actually shared.
     */
    public static void openFile(Context context, String cacheFileName, String filePath) {
        String type = "";

        File inputFile = null;
        Intent intentShareFile = new Intent();
        intentShareFile.setAction(Intent.ACTION_VIEW);
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Nothing happens for an empty name or an extension not listed below. The FileProvider
        // authority is "<package>.provider", which must match the provider declared in the
        // manifest, and the file must sit inside its configured paths or getUriForFile throws.
        if (cacheFileName != null && cacheFileName.length() > 0) {
            inputFile = new File(filePath);
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", inputFile);

            // All tests are substring checks in this order, so a name that contains ".jpg"
            // anywhere opens as an image even if it also holds another extension.
            if (cacheFileName.contains(".jpg") ||
                    cacheFileName.contains(".jpeg") ||
                    cacheFileName.contains(".png")) {
                //Image / Photos
                type = "image/*";
                intentShareFile.setDataAndType(uri, type);
                context.startActivity(Intent.createChooser(intentShareFile, "Open"));
            } else if (cacheFileName.contains(".pdf") ||
                    cacheFileName.contains(".pdf")) {
                //Pdf
                type = "application/pdf";
                intentShareFile.setDataAndType(uri, type);
                context.startActivity(Intent.createChooser(intentShareFile, "Choose App.."));
            } else if (cacheFileName.contains(".txt") ||
                    cacheFileName.contains(".doc") ||
                    cacheFileName.contains(".docx")) {
                //Doc
                type = cacheFileName.contains(".docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        : cacheFileName.contains(".doc") ? "application/msword" : "text/plain";
                intentShareFile.setDataAndType(uri, type);
                context.startActivity(Intent.createChooser(intentShareFile, "Choose App.."));
            } else if (cacheFileName.contains(".xlsx") ||
                    cacheFileName.contains(".xls")) {
                //Excel
                type = "application/vnd.ms-excel";
                intentShareFile.setDataAndType(uri, type);
                context.startActivity(Intent.createChooser(intentShareFile, "Choose App.."));
            } else if (cacheFileName.contains(".pptx") ||
                    cacheFileName.contains(".ppt")) {
                //Ppt
                type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                intentShareFile.setDataAndType(uri, type);
                context.startActivity(Intent.createChooser(intentShareFile, "Choose App.."));
            } else if (cacheFileName.contains(".flv") ||
                    cacheFileName.contains(".mkv") ||
                    cacheFileName.contains(".mp4") ||
                    cacheFileName.contains(".avi")) {
                //Video
                type = "video/*";
                intentShareFile.setDataAndType(uri, type);
                context.startActivity(Intent.createChooser(intentShareFile, "Choose App.."));
            }
        }
    }


    /**
     * Fetches admission summary rows for one session, start date and category id, with an empty
     * third argument, and shows them in showSummaryDialog titled with the category name. A null
     * body shows the noData toast and a failure shows the generic error; no network shows the
     * no-internet toast.
     */
    private static void loadAdmissionSummary(final Context context, String session, String fromDate, String typeId, final String title) {
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressDialog(context, context.getString(R.string.getting_summary_data));

            Call<AdminFeeAdmissionArray> call = AdminAdmissionDataService.createLoggingClient()
                    .getAdmissionSummaryDetail(session, fromDate, "", typeId);
            call.enqueue(new Callback<AdminFeeAdmissionArray>() {
                @Override
                public void onFailure(@NonNull Call<AdminFeeAdmissionArray> call, @NonNull Throwable t) {
                    showToast(context, context.getString(R.string.an_error_occurred));
                    dismissProgressDialog();
                }

                @Override
                public void onResponse(@NonNull Call<AdminFeeAdmissionArray> call, @NonNull Response<AdminFeeAdmissionArray> response) {
                    dismissProgressDialog();
                    AdminFeeAdmissionArray adminResponse = response.body();
                    if (adminResponse != null) {
                        ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> summaryDetails = adminResponse.getAdmissionSummaryDetails();
                        showSummaryDialog(context, summaryDetails, title);
                    } else {
                        showToast(context, context.getString(R.string.noData));
                    }
                }
            });
        } else {
            showNoWifiToast(context, context.getString(R.string.noInternet));
        }
    }

    /**
     * The context must be an Activity that implements Listeners.CustomListener, or the casts
     * throw. encKey acts as the expected current password in validateCurrentPassword; when it is
     * empty, the saved password preference is used instead.
     */
    public static void showChangePasswordDialog(final Context context, final String userTypePluralString, final String encKey, final String urlIndex) {
        if (context != null) {
            final Listeners.CustomListener listener = ((Listeners.CustomListener) context);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_password, null);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                // The flags are assigned, not ORed, so FLAG_BLUR_BEHIND replaces whatever flags
                // the window attributes already held.
                wlp.flags = WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(wlp);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }

            TextView txtChangePass = (TextView) dialog.findViewById(R.id.tvText);
            TextView tvCurrentPwd = (TextView) dialog.findViewById(R.id.tv_current_password);
            TextView tvNewPwd = (TextView) dialog.findViewById(R.id.tv_new_password);
            TextView tvConfirmPwd = (TextView) dialog.findViewById(R.id.tv_confirm_password);
            final EditText edtCurrentPwd = (EditText) dialog.findViewById(R.id.et_current_password);
            final EditText edtNewPwd = (EditText) dialog.findViewById(R.id.et_new_password);
            final EditText edtConfirmPwd = (EditText) dialog.findViewById(R.id.et_confirm_password);
            final CheckBox isShowPassword = (CheckBox) dialog.findViewById(R.id.cb_show_password);
            Button btnChangePassword = (Button)dialog.findViewById(R.id.btn_change_password);

            txtChangePass.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            edtCurrentPwd.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            edtNewPwd.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            edtConfirmPwd.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));

            tvCurrentPwd.setTypeface(AppUtil.getAppTypeface((Activity)context));
            tvNewPwd.setTypeface(AppUtil.getAppTypeface((Activity)context));
            tvConfirmPwd.setTypeface(AppUtil.getAppTypeface((Activity)context));

            isShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked){
                        // TYPE_CLASS_TEXT without the password variation, plus
                        // HideReturnsTransformationMethod, shows the characters in plain text.
                        edtCurrentPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                        edtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                        edtConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT);

                        edtCurrentPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        edtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        edtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        edtCurrentPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        edtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        edtConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                        edtCurrentPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        edtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        edtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // Changing the input type resets the typeface, so it is applied again
                    edtCurrentPwd.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
                    edtNewPwd.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
                    edtConfirmPwd.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
                }
            });

            btnChangePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks the fields first (empty, matching, allowed characters), then compares
                    // against the expected current password; each failure shows its own toast. On
                    // success the dialog goes to the listener with the entered passwords, and the
                    // listener is left to dismiss it.
                    if (AppUtil.validatePasswordChange(context,edtCurrentPwd.getText().toString(),edtNewPwd.getText().toString(),edtConfirmPwd.getText().toString())){
                        if (AppUtil.validateCurrentPassword(context,edtCurrentPwd.getText().toString(),edtNewPwd.getText().toString(),encKey)){
                            listener.onCustomEvent(dialog, userTypePluralString, edtCurrentPwd.getText().toString(), edtNewPwd.getText().toString(), urlIndex);
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Downloads into filePath through DownloadFileTask. On success it optionally opens the file
     * with a success toast and reports the path to the listener; on error it reports null and
     * shows a failure toast.
     */
    public static void downloadFile(final Context context, String downloadUrl, String filePath,
                                    final boolean isOpenFile, final Listeners.CommonListener listener) {
        // An empty path, such as the "" buildCacheFilePath returns on failure, shows
        // invalid_file_path and starts nothing.
        if (filePath.length() > 0) {
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
            downloadTask = new DownloadFileTask(context, downloadUrl, filePath, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object o) {
                    String path = o.toString();
                    // onSuccess hands back the saved path; the part after the last "/" is the name
                    // openFile uses to choose the MIME type.
                    String fileName = path.substring(path.lastIndexOf("/") + 1);

                    File file = new File(path);
                    if (file.exists()) {
                        if (isOpenFile) {
                            showToast(context, context.getString(R.string.files_downloded_successfully));
                            AppUtil.openFile(context, fileName, path);
                        }
                        if (listener != null) listener.onCommonAction(path, null);
                    } else
                        Toast.makeText(context, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Object o) {
                    if (listener != null) listener.onCommonEvent(null);
                    Toast.makeText(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                }
            });
            downloadTask.execute();
        } else
            showToast(context, context.getString(R.string.invalid_file_path));
    }

    /**
     * Needs storage permission; without it checkStoragePermission shows the permission prompt and
     * nothing is downloaded, so callers must call again after a grant. A relative path is prefixed
     * with the server base url, and the cache file name is derived from the url's extension.
     */
    public static void fetchFile(Context context, String filePath, boolean isFullUrl, boolean isOpenFile, Listeners.CommonListener listener) {
        if (AppUtil.checkStoragePermission(context)) {
            if (!isFullUrl)
                filePath = AppUtil.buildUrl(filePath);

            String cacheFilePath = AppUtil.buildCacheFilePath(context, filePath, false);
            downloadFile(context, filePath, cacheFilePath, isOpenFile, listener);
        }
    }

    /**
     * Offers camera and gallery, plus the document library unless the picture is for the profile.
     * Results come back to the Activity's onActivityResult with request codes 1, 2 and 0
     * respectively.
     */
    public static void showPhotoPickerDialog(Context context, boolean isForProfilePic) {
        cachePath = "";
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Add Photo!");
        final ArrayList<String> items = new ArrayList<>();
        // The items list is filled after this lambda is created but before any click can happen,
        // and the handler finds the chosen label by its position.
        DialogInterface.OnClickListener listener = (dialog, item) -> handleImageSourceChoice(items, context, dialog, item);

        CharSequence[] itemsNew;

        if (isForProfilePic) {
            itemsNew = new CharSequence[]{"Take Photo", "Choose from Gallery", "Cancel"};
            items.add("Take Photo");
            items.add("Choose from Gallery");
            items.add("Cancel");
            builder.setItems(itemsNew,listener);
        } else {
            itemsNew = new CharSequence[]{"Take Photo", "Choose from Gallery", "Choose from Library", "Cancel"};
            items.add("Take Photo");
            items.add("Choose from Gallery");
            items.add("Choose from Library");
            items.add("Cancel");
            builder.setItems(itemsNew,listener);
        }

        builder.show();
    }

    /**
     * Lists only the requested sources, then "Cancel", e.g. isImageRequired false with isGallery
     * and isFiles true gives "Gallery", "Files", "Cancel". With nothing requested it shows the "No
     * data added." toast instead of a dialog.
     */
    public static void showUploadOptionsDialog(final Context context, boolean isImageRequired, boolean isGallery, boolean
            isFiles, final Listeners.UploadFilesOrMediaListener listener) {
        final List<String> itemsList = new ArrayList<>();
        if (isImageRequired)
            itemsList.add("Take Photo");
        if (isGallery)
            itemsList.add("Gallery");
        if (isFiles)
            itemsList.add("Files");

        if (itemsList.size() > 0) {
            itemsList.add("Cancel");

            final CharSequence[] items = new CharSequence[itemsList.size()];

            if (itemsList.size() > 0) {
                for (int i = 0; i < itemsList.size(); i++) {
                    items[i] = itemsList.get(i);
                }
            }
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setTitle("Choose");
            builder.setItems(items,(dialog, item) -> handleUploadOptionClick(items, context, listener, dialog, item));
            builder.show();
        } else
            showToast(context, "No data added.");
    }

    public static void applyAppFont(TextView textView, Activity activity) {
        AssetManager assetManager = null;
        // Same school split as getAppTypeface, but both faces are loaded from the asset root and
        // the non-Rubik face is the regular PT Sans, not the bold one.
        if (ServerData.getAppId() == 181 || (PreferenceService.getInstance().getString("EnteredSchoolCode") != null &&
                PreferenceService.getInstance().getString("EnteredSchoolCode").equalsIgnoreCase("tch"))) {
            assetManager = activity.getResources().getAssets();
            Typeface tf_gujarati = Typeface.createFromAsset(assetManager, "Rubik-Regular.ttf");
            textView.setTypeface(tf_gujarati);
        } else {
            assetManager = activity.getResources().getAssets();
            Typeface tf_latin = Typeface.createFromAsset(assetManager, "PT_Sans-Narrow-Web-Regular.ttf");
            textView.setTypeface(tf_latin);
        }
    }


    /**
     * Shows quiz instructions with marks, question count and duration. Start calls onPositiveClick
     * only while the terms box is checked, and Cancel calls onNegativeClick; with no listener
     * either one just dismisses the dialog.
     */
    public static void showInstructionsDialog(InstructionModel instructionsobj, final Activity activity, final Listeners.DialogListener listener) {
        Typeface typefaceMedium = AppUtil.loadPoppinsMediumTypeface(activity);
        Typeface typefaceBold = AppUtil.getPoppinsBoldTypeface(activity);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View dialogView = inflater.inflate(R.layout.custom_alert_dialog, null, false);


        final TextView titletxt = (TextView) dialogView.findViewById(R.id.tvTitle);
        final TextView durationtxt = (TextView) dialogView.findViewById(R.id.tvDuration);
        final TextView instructiontxt = (TextView) dialogView.findViewById(R.id.tvMsg);
        final CheckBox termsnCondition = (CheckBox) dialogView.findViewById(R.id.termsChkBox);
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancelBtn);
        final Button startButton = (Button) dialogView.findViewById(R.id.startBtn);
        TextView questxt = (TextView) dialogView.findViewById(R.id.tvQuestions);
        TextView marktxt = (TextView) dialogView.findViewById(R.id.tvMarks);


        titletxt.setTypeface(typefaceBold);
        durationtxt.setTypeface(typefaceBold);
        instructiontxt.setTypeface(typefaceMedium);
        termsnCondition.setTypeface(typefaceMedium);
        cancelButton.setTypeface(typefaceMedium);
        startButton.setTypeface(typefaceMedium);
        questxt.setTypeface(typefaceBold);
        marktxt.setTypeface(typefaceBold);
        instructiontxt.setMovementMethod(new ScrollingMovementMethod());
        titletxt.setText(activity.getResources().getString(R.string.instructions));


        marktxt.setText("Total Marks: " + instructionsobj.getInstructionDetails().getTotalMarks());
        questxt.setText("Total Questions: " + instructionsobj.getInstructionDetails().getTotalQuestion());


        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        final View.OnClickListener handler = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the terms box checked, a toast asks for agreement and the dialog stays
                // open.
                if (termsnCondition.isChecked()) {

                    if (listener != null) listener.onPositiveClick(dialog);
                    else dialog.dismiss();
                } else
                    showToast(activity, "Please agree with all terms and conditions.");
            }
        };
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onNegativeClick(dialog);
                else dialog.dismiss();
            }
        });
        dialog.show();

        // Start's listener and the instruction text are set after show(); this all runs in the
        // same call on the UI thread, so they are in place before the user can tap. The
        // instruction text is rendered as HTML.
        String insruction = instructionsobj.getInstructionDetails().getInstruction();
        startButton.setOnClickListener(handler);
        if (!TextUtils.isEmpty(insruction))
            instructiontxt.setText(Html.fromHtml(insruction));

        // The duration is given in minutes
        String duration = instructionsobj.getInstructionDetails().getQuizDuration();
        if (!TextUtils.isEmpty(duration)) {
            // The duration is in minutes and shown as hours and minutes. For example "90" gives
            // 5400 seconds, so 5400 % 86400 / 3600 = 1 hour and 5400 % 3600 / 60 = 30 minutes, "01
            // Hrs :30 Min". The % 86400 step wraps whole days away: "1500" minutes is 90000
            // seconds and shows "01 Hrs :00 Min". A non-numeric value throws
            // NumberFormatException.
            long secs = 60 * Long.valueOf(duration);
            durationtxt.setText(String.format(Locale.getDefault(), "%02d", (secs % 86400) / 3600) + " Hrs" + " :" + String.format(Locale.getDefault(), "%02d", (secs % 3600) / 60) + " Min");
        }
    }

    /**
     * Lambda target for showCustomDialog's positive button: calls onPositiveClick when a listener
     * is given, otherwise dismisses.
     */
    private static void handleDialogClick(Listeners.DialogListener listener, DialogInterface dialog, int which) {
        if (listener != null) listener.onPositiveClick(dialog);
        else dialog.dismiss();
    }

    /**
     * If a saved JSON user list exists, it is decoded with Gson and, when not empty, written over
     * the user table. Otherwise a single user is built from the login preferences and
     * userDetailsObj, saved, and stored as a one-item JSON list, so the next call takes the first
     * branch.
     */
    public static void saveCurrentUser(Object userDetailsObj) {
        String userJson = PreferenceService.getInstance().getString("UserManagementList");
        if (userJson != null) {
            Type t = new TypeToken<List<UserManagement>>() {
            }.getType();
            List<UserManagement> userList = new Gson().fromJson(userJson, t);
            if (userList != null && userList.size() > 0) {
                DatabaseOperations.saveList(userList, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT);
            }
        } else {
            String name = PreferenceService.getInstance().getString("Name");
            String username = PreferenceService.getInstance().getString("username");
            String userPass = PreferenceService.getInstance().getString("userPass");
            String domainId = PreferenceService.getInstance().getString("SelectedDomain");
            String imageUrl = PreferenceService.getInstance().getString("SchoolImagesList");
            String schoolName = PreferenceService.getInstance().getString("SchoolName");
            String userType = PreferenceService.getInstance().getString("UserType");
            String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
            String adminOrTeacher = PreferenceService.getInstance().getString("Admin_Or_Teacher");

            String userDetails = new Gson().toJson(userDetailsObj);
            // Any non-null Admin_Or_Teacher value, even an empty one, makes the stored user type
            // "admin"; only a missing value keeps UserType.
            String currentUserType = adminOrTeacher != null ? "admin" : userType;
            UserManagement userManagement = new UserManagement(name, username, userPass, currentUserType, userDetails, schoolName, domainId, imageUrl, 1,
                    (schoolCode != null ? schoolCode : ""));

            // DELETE_ALL empties the table before this user is written, so afterwards it holds
            // exactly one record.
            DatabaseOperations.saveObject(userManagement, "DELETE_ALL");
            List<UserManagement> userList = new ArrayList<>();
            userList.add(userManagement);
            PreferenceService.getInstance().putString("UserManagementList", new Gson().toJson(userList));
        }
    }

    /**
     * Shows the image full screen with a close icon; the cancel text is hidden. A back press
     * closes it, but touches outside do not.
     */
    public static void showFullImageDialog(final String imageUrl, final Context context) {
        final Dialog dialog = new Dialog(context, R.style.DialogCustomTheme);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_full_image);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView mCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        ImageView fullScreenImage = (ImageView) dialog.findViewById(R.id.iv_fullAttachImage);
        mCancel.setTypeface(AppUtil.loadFontAwesomeTypeface(context));
        imgClose.setVisibility(View.VISIBLE);
        mCancel.setVisibility(View.GONE);

        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pb_progress);

        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(fullScreenImage);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Explains missing permissions before asking. An "Permission_Info" dialog uses the normal
     * colours and its Allow requests the permissions; any other type uses a red toolbar and Allow
     * button, and Allow opens the app's settings.
     */
    private static void showPermissionDialog(String dataType, final Context context, List<String> parmList) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View inflatedLayout = inflater.inflate(R.layout.dialog_android_permission_info, null, false);
        dialog.setContentView(inflatedLayout);
        assert dialog.getWindow() != null;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        TextView tvInfo = (TextView) dialog.findViewById(R.id.tvInfo);
        TextView tvAllow = (TextView) dialog.findViewById(R.id.btnAllow);
        TextView tvCancelPermission = (TextView) dialog.findViewById(R.id.btnCancel);
        LinearLayout llToolBar = (LinearLayout) dialog.findViewById(R.id.ll_toolbar_main);
        tvCancel.setTypeface(AppUtil.loadFontAwesomeTypeface(context));
        tvInfo.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        tvAllow.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
        tvCancelPermission.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
        tvTitle.setTypeface(AppUtil.getPoppinsBoldTypeface(context));


        String message = "";
        // Several permissions are joined into one sentence, e.g. CAMERA and WRITE_EXTERNAL_STORAGE
        // give "Camera and Storage". A permission without a label contributes an empty part. One
        // permission gets its specific text from buildPermissionMessage.
        if (parmList.size() > 1) {
            StringBuilder permissionStr = new StringBuilder();
            for (String permission : parmList) {
                String pName = getPermissionLabel(permission);
                if (permissionStr.length() > 0) {
                    permissionStr.append(" and ");
                }
                permissionStr.append(pName);
            }
            message = ServerData.appName + " require " + permissionStr + " permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ";
        } else {
            String permission = parmList.get(0);
            message = buildPermissionMessage(dataType, permission);
        }
        // The toolbar is set to 100 pixels tall, a raw pixel value that does not scale with screen
        // density.
        llToolBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                100));
        GradientDrawable drawable = (GradientDrawable) tvCancelPermission.getBackground();
        drawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.light_gray, null));

        if (dataType.equalsIgnoreCase("Permission_Info")) {
            tvTitle.setText(R.string.permission_info);
            Typeface labelTypeFace = AppUtil.getAppTypeface((Activity) context);
            Typeface valueTypeFace = AppUtil.loadPtSansTypeface((Activity) context);
            // Info texts from buildPermissionMessage start with "X PERMISSION:", so the part
            // before the first colon gets the label typeface and the rest the value typeface. The
            // multi-permission text has no colon and is shown unstyled.
            if (message.contains(":")) {
                SpannableString spannableString = new SpannableString(message);
                CustomTypefaceSpan labelTypeFaceSpan = new CustomTypefaceSpan("", labelTypeFace);
                CustomTypefaceSpan valueTypeFaceSpan = new CustomTypefaceSpan("", valueTypeFace);
                spannableString.setSpan(labelTypeFaceSpan, 0, message.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(valueTypeFaceSpan, message.indexOf(":"), message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvInfo.setText(spannableString);
            } else {
                tvInfo.setText(message);
            }
        } else {
            tvTitle.setText(R.string.permission_alert);
            llToolBar.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.red_400, null));
            tvInfo.setText(message);
            drawable = (GradientDrawable) tvAllow.getBackground();
            drawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.red_400, null));
        }
        tvCancelPermission.setOnClickListener(view -> dismissDialog(dialog, view));
        tvAllow.setOnClickListener(view -> handlePermissionDialogClick(dataType, context, parmList, dialog, view));
        dialog.show();
    }

    /**
     * Compression settings used when isCompressGeoFence is true in compressImageIfNeeded: a
     * smaller, lossier result stored in the external cache directory.
     */
    private static class FileCompressGeo {
        private Context context;
        private File file;

        private FileCompressGeo(Context context, File file) {
            this.context = context;
            this.file = file;
        }

        /**
         * Scales the image to fit within 600 by 800, writes it as JPEG at quality 80 into the
         * external cache directory, logs the new size and returns the new file's absolute path.
         */
        private String compress() {
            File compressedImage = new Compressor.Builder(context)
                    .setMaxWidth(600.0F)
                    .setMaxHeight(800.0F)
                    .setQuality(80).setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(context.getExternalCacheDir().getAbsolutePath()).build()
                    .compressToFile(file);

            System.out.println("::: File Size After Compression: " + AppUtil.formatFileSize(compressedImage.length()));
            return compressedImage.getAbsolutePath();
        }
    }

    private static void handleImageSourceChoice(ArrayList finalOptions, Context context,
                                                DialogInterface dialog, int i) {
        // Request codes tell the results apart in the Activity: 1 for the camera, 0 for the
        // library picker and 2 for the gallery. The context must be an Activity to start them.
        switch ((String) finalOptions.get(i)) {
            case "Take Photo":
                // The camera is only launched when camera and storage permission are both granted;
                // otherwise hasPermissions shows its dialog and nothing else happens.
                if (hasCameraAndStoragePermission(context)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File dir = CameraUtils.createMediaFile(1, context);
                    if (dir != null) {
                        // cachePath keeps the capture file's path so that loadFileInfo, called
                        // with a null name after the result comes back, can find the photo.
                        cachePath = dir.getAbsolutePath();
                    }
                    capturedImageName = CameraUtils.folderName + ".jpg";
                    Uri photoURI = CameraUtils.getFileUri(context, dir);

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    ((Activity) context).startActivityForResult(intent, 1);
                }
                break;
            case "Choose from Library":
                Intent intent = new Intent(context, FilePickActivity.class);
                // FilePickActivity receives the allowed document extensions from CameraUtils under
                // the "Suffix" extra.
                intent.putExtra("Suffix", CameraUtils.documentExtensions);
                ((Activity) context).startActivityForResult(intent, 0);
                break;
            case "Choose from Gallery":
                intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((Activity) context).startActivityForResult(intent, 2);
                break;
            case "Cancel":
                dialog.dismiss();
                break;
        }
    }

    /**
     * Matches the tapped label and forwards it to the listener. "Take Photo" proceeds only when
     * CameraUtils reports permission; "Cancel" notifies the listener and then dismisses the dialog
     * itself.
     */
    private static void handleUploadOptionClick(CharSequence[] items, Context context,
                                                Listeners.UploadFilesOrMediaListener listener,
                                                DialogInterface dialog, int i) {

        if ("Take Photo".equalsIgnoreCase(String.valueOf(items[i]))) {
            if (CameraUtils.isPermissionGranted(context)) {
                listener.onCameraChosen(dialog);
            }
        } else if ("Gallery".equalsIgnoreCase((String) items[i])) {
            listener.onGalleryChosen(dialog);
        } else if ("Files".equalsIgnoreCase(String.valueOf(items[i]))) {
            listener.onFileChosen(dialog);
        } else if ("Cancel".equalsIgnoreCase(String.valueOf(items[i]))) {
            listener.onDialogDismissed(dialog);
            dialog.dismiss();
        }
    }

    /**
     * userType 1 is always enabled. For userType 0, feature types 3, 5, 6, 8, 9, 10 and 12 to 15
     * are enabled, while 1, 2, 4, 7, 11 and any other value are not. Every other userType is
     * disabled. isFastNetworkConnected feeds the network type and subtype in here.
     */
    public static boolean isFeatureEnabled(Context mContext, int userType, int featureType) {

        if(userType == 1) {
            return true;
        }

        else if(userType == 0) {
            switch (featureType) {

                case 1:
                case 2:
                    return false;

                case 3:
                    return true;

                case 4:
                    return false;

                case 5:
                case 6:
                    return true;

                case 7:
                    return false;

                case 8:
                case 9:
                case 10:
                    return true;


                case 11:
                    return false;

                case 12:
                case 13:
                case 14:
                case 15:
                    return true;

                default:
                    return false;
            }
        }

        return false;
    }

    /**
     * Returns true only when every listed permission is granted; otherwise it opens one
     * explanation dialog for all missing ones and returns false. A null context or array returns
     * true. An empty array reaches get(0) and throws IndexOutOfBoundsException, so callers pass at
     * least one permission.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            if (permissions.length > 1) {
                List<String> deniedPermissions = new LinkedList<>();
                boolean showRationale = false;
                boolean allGranted = true;
                for (String permission : permissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                        // shouldShowRequestPermissionRationale is true after an earlier denial
                        // without "don't ask again"; a single such permission turns the whole
                        // dialog into the alert kind, whose Allow opens the app settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                            showRationale = true;
                        }
                        allGranted = false;
                    }
                }
                if (deniedPermissions.size() > 0) {
                    showPermissionDialog(showRationale ? "Permission_Alert" : "Permission_Info", context, deniedPermissions);
                }
                return allGranted;
            }
            // Single-permission path: the same check and dialog choice, applied to the one entry.
            List<String> permissionList = new LinkedList<>(Arrays.asList(permissions));
            if (ActivityCompat.checkSelfPermission(context, permissionList.get(0)) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissionList.get(0))
                        ? "Permission_Alert" : "Permission_Info", context, permissionList);
                return false;
            }
        }
        return true;
    }

    /**
     * Whitespace-only text counts as blank, as does null.
     */
    public static boolean isNullOrBlank(String param) {
        return param == null || param.trim().length() <= 0;
    }

    /**
     * Emits a single Base64 string for the path, or "" when the file cannot be read, then
     * completes.
     */
    private static void emitImageResult(String imagePath, ObservableEmitter imageEmitter) {
        imageEmitter.onNext(encodeImageToBase64(imagePath, null));
        imageEmitter.onComplete();
    }

    /**
     * On the fee table, values holds from date, to date, session and category; the category name
     * maps to an id, e.g. "Form Sale" to "2", and unknown names to "". On the performance screen,
     * values[1] equal to "Subject Name" sends values[0] to the subject listener; otherwise
     * values[1] must be a Boolean, and true sends values[0] to the item listener.
     */
    public static void handleCellClick(String screenName, Object[] values, Context context,
                                        Listeners.ItemSubjectListener subjectListener,
                                        Listeners.ItemClickListener itemClickListener, View v) {
        if (screenName.equalsIgnoreCase(FeeTableViewFragment.class.getSimpleName())) {
            String fromDate = (String) values[0];
            String toDate = (String) values[1];
            String session = (String) values[2];
            String category = (String) values[3];
            String categoryId = "";
            if (category.equalsIgnoreCase("Enquiries")) {
                categoryId = "1";
            } else if (category.equalsIgnoreCase("Form Sale")) {
                categoryId = "2";
            } else if (category.equalsIgnoreCase("Registrations")) {
                categoryId = "3";
            } else if (category.equalsIgnoreCase("Admissions")) {
                categoryId = "4";
            }
            loadAdmissionSummary(context, session, fromDate, categoryId, category);
        } else if (screenName.equalsIgnoreCase(PerformanceActivity.class.getSimpleName())) {
            if (values[1] != null && values[1].equals("Subject Name")) {
                String subjectName = (String) values[0];
                if (subjectName != null && !subjectName.isEmpty() && subjectListener != null) {
                    subjectListener.onSubjectItemSelected(subjectName, null);
                }
            } else {
                String itemName = (String) values[0];
                if ((Boolean) values[1] && itemClickListener != null) {
                    itemClickListener.onItemClick(itemName, null);
                }
            }
        }
    }

    /**
     * Reads a whole file into memory, retrying until all bytes arrive. For a 10,000-byte file
     * whose first read returns 8,192 bytes, the next read brings 1,808 bytes into temp, which are
     * copied to offset 8,192. Any failure, IOException included, is rethrown unchecked through
     * rethrowUnchecked.
     */
    public static byte[] readFileBytes(File file) {
        try {
            final int contentLength = (int) file.length();
            final byte[] imageData = new byte[contentLength];

            final byte[] temp = new byte[contentLength];

            FileInputStream fileInStr = new FileInputStream(file);

            try {
                int bytesRead = fileInStr.read(imageData, 0, contentLength);
                if (bytesRead < contentLength) {
                    int remainingLength = contentLength - bytesRead;
                    while (remainingLength > 0) {
                        int thisChunkSize = fileInStr.read(temp, 0, remainingLength);
                        System.arraycopy(temp, 0, imageData, contentLength - remainingLength, thisChunkSize);
                        remainingLength -= thisChunkSize;
                    }
                }
            } catch (IOException ioExp) {
                throw ioExp;
            } finally {
                // Closes the stream whether the reads succeeded or threw.
                fileInStr.close();
            }

            return imageData;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Values above 10 are folded once into the sum of their digits before the lookup: 27 becomes 9
     * and gives message_blue, while 99 becomes 18, which no case matches, so it falls to
     * colorPrimary. 10 itself is not folded and also gives colorPrimary.
     */
    public static int getMessageColorRes(int messageId) {
        int temp = 0;

        // Ids above 10 are reduced to the sum of their digits.
        if (messageId > 10) {
            while (messageId > 0) {
                temp += messageId % 10;
                messageId /= 10;
            }
            messageId = temp;
        }

        switch (messageId) {
            case 0:
            case 4:
            case 9:
                return R.color.message_blue;

            case 1:
            case 6:
                return R.color.message_yellow;

            case 2:
            case 7:
                return R.color.message_red;

            case 3:
            case 8:
                return R.color.message_purple;

            case 5:
                return R.color.message_blue_2;

            default:
                return R.color.colorPrimary;

        }
    }

    /**
     * Same results as compareDates: 1, -1 or 0, and 2 when a date cannot be parsed. The formatter
     * is built without an explicit locale, which means the default locale too.
     */
    public static int compareDates2(String date1, String date2, String format) {
        SimpleDateFormat sdf;
        if (format != null && format.length() > 0) {
            sdf = new SimpleDateFormat(format);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy");
        }

        try {

            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            LogUtils.logInfo("", "date1 : " + sdf.format(d1));
            LogUtils.logInfo("", "date2 : " + sdf.format(d2));

            if (d1.compareTo(d2) > 0) {
                LogUtils.logInfo("", "Date1 is after Date2");
                return 1;

            } else if (d1.compareTo(d2) < 0) {
                LogUtils.logInfo("", "Date1 is before Date2");
                return -1;

            } else if (d1.compareTo(d2) == 0) {
                LogUtils.logInfo("", "Date1 is equal to Date2");
                return 0;

            } else {
                LogUtils.logInfo("", "How to get here?");
                return 2;

            }

        } catch (ParseException ex) {
            Log.e("Exception", ex.getMessage());
            ex.printStackTrace();
        }

        return 2;
    }

    /**
     * Renders the custom_marker layout with the given picture into a new ARGB bitmap. It is
     * measured unconstrained, laid out at 120 by 120, and the bitmap takes the measured size; the
     * background drawable is drawn first, then the view.
     */
    public static Bitmap createMarkerBitmap(Context context, Bitmap bitmap) {

        assert context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null;
        View cellLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_marker, null);

        ImageView profileImage = cellLayout.findViewById(R.id.profile_image);
        profileImage.setImageBitmap(bitmap);
        cellLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        cellLayout.layout(0, 0, 120, 120);
        cellLayout.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(cellLayout.getMeasuredWidth(), cellLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable drawable = cellLayout.getBackground();
        if (drawable != null)
            drawable.draw(canvas);
        cellLayout.draw(canvas);

        return returnedBitmap;

    }

    /**
     * Loads Kefa-Regular from the fonts folder, independent of school or app id.
     */
    public static Typeface getRegularFont(Activity activity) {

        return Typeface.createFromAsset(activity.getResources().getAssets(),
                "fonts/Kefa-Regular.ttf");
    }

    public static String getOsVersion() {

        return Build.VERSION.RELEASE;
    }

    /**
     * Today at midnight plus numberOfDays, formatted with the caller's pattern; e.g. 7 with
     * "dd-MM-yyyy" gives the date a week ahead. The current time of day is dropped by the format
     * and parse round trip.
     */
    public static String getFutureDate(int numberOfDays, String format) {

        Calendar c = Calendar.getInstance();
        final String date = formatCurrentTime("dd-MM-yyyy");
        c.setTime(parseDate(date, "dd-MM-yyyy"));
        c.add(Calendar.DAY_OF_YEAR, numberOfDays);
        Date resultDate = c.getTime();

        return new SimpleDateFormat(format, Locale.getDefault()).format(resultDate);
    }

    /**
     * Returns a path to upload: the original, or a compressed copy. Compression only happens for
     * existing files bigger than 5 whole megabytes, or for any existing file when
     * isCompressGeoFence is true, which uses the smaller FileCompressGeo settings. A null or empty
     * path comes back unchanged.
     */
    public static String compressImageIfNeeded(Context mContext, String imgPath, boolean isCompressGeoFence) {
        if (imgPath != null && imgPath.length() > 0) {
            File file = new File(imgPath);
            long imageSize = getFileSizeInMb(imgPath);

            System.out.println("::: File Size No Compression: " + formatFileSize(file.length()));
            // getFileSizeInMb rounds down to whole megabytes, so only files of 6 MB or more pass
            // "> 5": a 5.9 MB file of 6,186,598 bytes is 6041 KB and 5 MB, and stays uncompressed.
            // The ordinary case fits the image within 1000 by 1200 at JPEG quality 100 in the
            // internal cache.
            if ((imageSize > -1) && (imageSize > 5)) {
                if (file.exists() && !isCompressGeoFence)
                    file = new Compressor.Builder(mContext)
                            .setMaxWidth(1000.0F)
                            .setMaxHeight(1200.0F)
                            .setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(mContext.getCacheDir().getAbsolutePath()).build()
                            .compressToFile(file);

                else {
                    return new FileCompressGeo(mContext, file).compress();
                }

                System.out.println("::: File Size After Compression: " + formatFileSize(file.length()));

                return file.getAbsolutePath();
            } else if (file.exists() && isCompressGeoFence) {
                return new FileCompressGeo(mContext, file).compress();
            }
        }

        return imgPath;
    }

    /**
     * Formats the current time with the given pattern in the device locale.
     */
    public static String getCurrentDate(String format) {
        Date today = new Date(System.currentTimeMillis());
        return new SimpleDateFormat(format, Locale.getDefault()).format(today);
    }

    /**
     * Returns the full weekday name in the device locale, e.g. "Monday" in English, or "" when the
     * date does not match the format. A null or empty format means "dd-MM-yyyy".
     */
    public static String getDayName(String date, String format) {
        String dayOfTheWeek = "";

        if(format == null || format.length() == 0 )
            format = "dd-MM-yyyy";

        String pattern = "EEEE";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(format, Locale.getDefault());
            Date dte = simpleDateFormat2.parse(date);

            dayOfTheWeek = simpleDateFormat.format(dte);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dayOfTheWeek;
    }

    /**
     * Builds the rating dialog with a threshold of 10 and the yellow_50 colour, then shows it.
     */
    public static void showRatingDialog(Context ctx) {
        RatingAppDialog ratingDialog = new RatingAppDialog.Builder(ctx)
                .setThreshold(10)
                .setColor(R.color.yellow_50)
                .build();
        ratingDialog.show();
    }

    /**
     * A colour id of -1 means derive it from the day of the month through getBarColor, e.g. day 21
     * sums to 3 and gives bar_4, while day 28 sums to 10 and gives colorPrimary. The view's
     * background must be a GradientDrawable.
     */
    public static void setBackgroundColorByDate(Context ctx, View view, String date, int backgroundColorResId) {

        if (backgroundColorResId == -1) {
            String dateSplit = reformatDate(date,"dd-MM-yyyy","dd");
            if (dateSplit.length() > 0)
                backgroundColorResId = getBarColor(Integer.parseInt(dateSplit));
            else
                backgroundColorResId = 0;
        }

        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        int colorId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorId = ctx.getResources().getColor(backgroundColorResId, null);
        } else {
            colorId = ctx.getResources().getColor(backgroundColorResId);
        }
        drawable.setColor(colorId);

    }

    /**
     * Same as the View overload, using the EditText's window token.
     */
    public static void hideKeyboard(Context ctx, EditText edt) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }

    /**
     * Like the four-argument showConfirmDialog, but with caller-chosen button texts; it is never
     * cancelable by back or outside touch.
     */
    public static void showConfirmDialog(final Context ctx, final Listeners.DialogListener dialogListener, String message, boolean showNegativeButton,
                                         String positiveText, String negativeText) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, int id) {

                if (dialogListener != null) {
                    dialogListener.onPositiveClick(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });

        if (showNegativeButton) {
            alertDialogBuilder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, int id) {

                    if (dialogListener != null) {
                        dialogListener.onNegativeClick(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }

        alertDialogBuilder.show();
    }

    /**
     * Styles the platform toast's own message TextView, found by android.R.id.message: red, 16sp,
     * centred, with the no_wifi icon on its left.
     */
    public static void showNoWifiToast(final Context ctx, String message) {

        final Toast toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT);

        TextView v = (toast.getView().findViewById(android.R.id.message));

        v.setTextSize(16f);
        v.setTextColor(Color.RED);
        v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.no_wifi, 0, 0, 0);
        v.setGravity(Gravity.CENTER);
        v.setCompoundDrawablePadding(16);

        toast.show();
    }

    /**
     * Loads the url without memory or disk caching and shows the birthday cake drawable until it
     * arrives.
     */
    public static void loadCakeImage(Context context, String url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .placeholder(ResourcesCompat.getDrawable(context.getResources(),
                                R.drawable.ic_birthday_cake, null))
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * On the birthday itself it either schedules the birthday broadcast or shows the popup,
     * depending on two preference flags. On any other day it re-arms the notification flag so the
     * next birthday takes the broadcast path. Parse problems are caught and only logged.
     */
    public static void checkBirthdayPopup(Context context, String birthdate, String isTeacher) {

        appContext = context;

        String currentDate = formatCurrentTime("dd/MM/yyyy");

        if (birthdate != null && birthdate.length() > 0) {
            try {
                // Turns "15-08-<year>" style input into "15/08/<year>" so it reads with the same
                // "dd/MM" pattern as currentDate.
                birthdate = birthdate.replaceAll("-", "/");

                // Both sides parse with "dd/MM" only, so the year is ignored and, for example, a
                // birthdate of 15-08 in any year matches any 15/08.
                if (AppUtil.compareDates(birthdate, currentDate, "dd/MM") == 0) {

                    if (!birthdayCheckDone) {
                        if (PreferenceService.getInstance().getBoolean("_isbirthdaypopupshowandfirenotification")) {

                            // A trigger time of 1000 ms after the epoch is already past, so
                            // AlarmManager delivers the birthday broadcast straight away.
                            AppUtil.scheduleBirthdayAlarm(context, 1000L, birthdate, isTeacher);

                        } else if (PreferenceService.getInstance().getBoolean("_isbirthdaypopupshow")) {
                            AppUtil.showBirthdayPopup("notification", isTeacher);
                        }
                    } else {
                        // A popup is already open, so only the page key changes; closing the popup
                        // then clears both preference flags.
                        mainPageKey = "notification";
                    }
                } else {
                    PreferenceService.getInstance().putBoolean("_isbirthdaypopupshowandfirenotification", true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog fills the screen when there are rows, and is 300 pixels tall with only the
     * no-data text when there are none. The title is the category name plus " Details". The
     * context must be an Activity for the typeface casts.
     */
    private static void showSummaryDialog(final Context ctx, ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> adapterArrayList, String sessionType) {
        final Dialog menuDialog = new Dialog(ctx);
        menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        menuDialog.setCancelable(false);

        LinearLayout.LayoutParams layoutParamsAll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout.LayoutParams layoutParamsNoData = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                300);

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View layout = inflater.inflate(R.layout.dialog_summary_list, null);
        menuDialog.setContentView(layout, adapterArrayList.size() > 0 ? layoutParamsAll : layoutParamsNoData);
        TextView tvBack = menuDialog.findViewById(R.id.tvBack);
        TextView tvTitle = menuDialog.findViewById(R.id.tvTitle);
        TextView tvCancel = menuDialog.findViewById(R.id.tvCancel);
        TextView tv_noData = menuDialog.findViewById(R.id.tv_noData);
        RecyclerView recyclerView = menuDialog.findViewById(R.id.recyclerView);

        tv_noData.setVisibility(adapterArrayList.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(adapterArrayList.size() > 0 ? View.VISIBLE : View.GONE);

        Typeface typefaceDefault = AppUtil.getAppTypeface((Activity) ctx);

        tv_noData.setTypeface(typefaceDefault);
        tvBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvTitle.setText(sessionType + " Details");

        Typeface typeface = AppUtil.getAppTypeface((Activity) ctx);
        AppUtil.loadPtSansTypeface((Activity) ctx);
        tvBack.setTypeface(loadFontAwesomeTypeface(ctx));
        tvCancel.setTypeface(loadFontAwesomeTypeface(ctx));
        tv_noData.setTypeface(typeface);
        tvTitle.setTypeface(typeface);

        SummaryDataAdapter simpleRecyclerViewAdapter = new SummaryDataAdapter(ctx, adapterArrayList);
        recyclerView.setAdapter(simpleRecyclerViewAdapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(layoutManager);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
            }
        });

        menuDialog.show();
    }

    /**
     * Same choice as applyAppFont; calling equalsIgnoreCase on the constant "tch" also copes with
     * a missing school code.
     */
    public static void applyAppFont2(TextView view, Activity context) {

        Typeface tf;
        if (ServerData.getAppId() == 181 || ("tch".equalsIgnoreCase(PreferenceService.getInstance().getString("EnteredSchoolCode")))) {
            tf = Typeface.createFromAsset(context.getResources().getAssets(), "Rubik-Regular.ttf");
        } else {
            tf = Typeface.createFromAsset(context.getResources().getAssets(), "PT_Sans-Narrow-Web-Regular.ttf");
        }

        view.setTypeface(tf);
    }

    /**
     * The info kind asks the system for the listed permissions with request code 120; the alert
     * kind opens this app's settings page with request code 101. The context must be an Activity,
     * and the dialog is closed in both cases.
     */
    private static void handlePermissionDialogClick(String permType, Context context,
                                                    List<String> permissions, Dialog dialog, View v) {

        if (permType.equalsIgnoreCase("Permission_Info")) {
            ActivityCompat.requestPermissions((Activity) context, permissions.toArray(new String[permissions.size()]), 120);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);

            ((Activity) context).startActivityForResult(intent, 101);
        }

        dialog.dismiss();
    }

    /**
     * Lambda target for the four-argument showConfirmDialog's Ok button: calls onPositiveClick
     * when a listener is given, otherwise dismisses.
     */
    private static void notifyDialogListener(Listeners.DialogListener dialogListener, DialogInterface dialog, int id) {

        if (dialogListener != null) {
            dialogListener.onPositiveClick(dialog);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Checks in order and stops at the first problem, showing it as a toast: current, new and
     * confirm present, confirm equal to new, then allowed characters only. For example new "abc-1"
     * fails on '-'. Returns true only when every check passes.
     */
    public static boolean validatePasswordChange(Context context, String oldPwd, String newPwd, String confirmPwd) {
        String msg = "";

        if (TextUtils.isEmpty(oldPwd))
            msg = "Please enter current password.";

        else if (TextUtils.isEmpty(newPwd))
            msg = "Please enter new password.";

        else if (TextUtils.isEmpty(confirmPwd))
            msg = "Please enter confirm password.";

        else if (!confirmPwd.equals(newPwd))
            msg = "Confirm password should be similar as new password.";

        else if (isValidInput(newPwd) && isValidInput(confirmPwd)) {
            return true;
        } else {
            msg = "Invalid character used in New/Confirm Password. Allowed Characters are a to z, A to Z, 0 to 9, _, !, @, #, $, ^, *, (, )";
        }

        showToast(context, msg);
        return false;
    }


    /**
     * Same digit-sum folding as getMessageColorRes, mapped to bar colours: 21 becomes 3 and gives
     * bar_4, and 28 becomes 10, which matches no case and gives colorPrimary.
     */
    public static int getBarColor(int num) {
        // numbers above 10 are folded into the sum of their digits
        if (num > 10){
            int sum = 0;
            while(num > 0) {
                sum += num % 10;
                num /= 10;
            }
            num = sum;
        }
        switch (num) {
            case 0: case 4: case 9: return R.color.bar_1;
            case 1: case 6: return R.color.bar_2;
            case 2: case 7: return R.color.bar_5;
            case 3: case 8: return R.color.bar_4;
            case 5: return R.color.bar_3;
        }
        return R.color.colorPrimary;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static long getFileSizeInMb(String filePath){
        try {
            File file = new File(filePath);
            if (file.exists()){
                long length = file.length();
                if (length >= 0){
                    length = length / 1024;
                }

                if (length > 0){
                    return length / 1024;
                }
                return 0;
            }
        } catch (Exception e){
            Log.d("Error",e.toString());
        }

        return -1;
    }


    /**
     * Looks in the external cache under "<Name>/<imageName>", then in the private app directory
     * named after the user, and finally in the bundled drawables for the splash, login logo and
     * notify names. Returns null if none of these yields an image.
     */
    public static Bitmap loadCachedBitmap(Context context, String imageName) {

       String userName= PreferenceService.getInstance().getString("Name");
       String newImageName=userName+"/"+imageName;


        File cache=context.getExternalCacheDir();
        File mypath=new File(cache,newImageName);
        Bitmap b = null;

        if(mypath.exists())
        {


            try {
                FileInputStream fis = new FileInputStream(mypath);
                b = BitmapFactory.decodeStream(fis);
                fis.close();
            }
            catch (Exception e) {

                e.printStackTrace();
            }

        }

        else{
            // fall back to the app-private directory named after the user
            File directory = context.getApplicationContext().getDir(userName, Context.MODE_PRIVATE);


            File mypathnew=new File(directory,imageName);
            if(mypathnew.exists())
            {
                try {
                    FileInputStream fis = new FileInputStream(mypathnew);
                    b = BitmapFactory.decodeStream(fis);
                    fis.close();
                }
                catch (Exception e) {

                    e.printStackTrace();
                }
            }




        }





        System.out.println("bitmapreturned=======>>>>"+b);
        if (b == null){

            if(imageName.equalsIgnoreCase(splashImageName)){
                b = BitmapFactory.decodeResource(context.getResources(), R.drawable.splash);
            }
            if(imageName.equalsIgnoreCase(loginLogoName)){
                b = BitmapFactory.decodeResource(context.getResources(), R.drawable.login_logo);
            }
            if(imageName.equalsIgnoreCase(loginNotifyName)){
                b = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_notify);
            }

        }
        return b;

    }





    public static Typeface loadOpenSansTypeface(Activity activity) {
        return Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/OpenSans-Regular.ttf");
    }

    public static Typeface loadFontAwesomeTypeface(Context activity) {
        return Typeface.createFromAsset(activity.getAssets(), "fonts/fa_free_solid_900.otf");
    }



    public static String getDeviceModel() {
        return Build.MODEL;
    }



    /**
     * Reads the date with fromFormat, defaulting to "dd-MM-yyyy", and writes it with toFormat,
     * e.g. "27-03-<year>" with "dd" gives "27". An unreadable date returns "", which the colour
     * helpers check before parsing the day.
     */
    public static String reformatDate(String strDate, String fromFormat, String toFormat) {
        String dateStr = "";

        if (fromFormat == null || fromFormat.length() == 0)
            fromFormat = "dd-MM-yyyy";

        SimpleDateFormat dateFormat = new SimpleDateFormat(toFormat, Locale.getDefault());

        try {
            SimpleDateFormat formatFrom = new SimpleDateFormat(fromFormat, Locale.getDefault());
            dateStr = dateFormat.format(formatFrom.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    /**
     * Unlike parseStandardDate, a failed parse returns the current instant rather than null, so
     * callers always get a Date.
     */
    public static Date parseDate(String strDate, String fromFormat) {
        Date date = new Date();

        if (fromFormat == null || fromFormat.length() == 0)
            fromFormat = "dd-MM-yyyy";

        try {
            SimpleDateFormat formatFrom = new SimpleDateFormat(fromFormat, Locale.getDefault());
            date = formatFrom.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }










    /**
     * Bold PT Sans from the asset root for most schools, Rubik for app id 181 or school code
     * "tch"; the same split as getAppTypeface, written with the condition inverted.
     */
    public static void applyAppTypeface(TextView textView, Activity ctx) {
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        if (ServerData.getAppId() != 181 && (schoolCode == null || !schoolCode.equalsIgnoreCase("tch"))) {
            textView.setTypeface(Typeface.createFromAsset(ctx.getResources().getAssets(), "PT_Sans-Narrow-Web-Bold.ttf"));
        } else {
            textView.setTypeface(Typeface.createFromAsset(ctx.getResources().getAssets(), "Rubik-Regular.ttf"));
        }
    }

    /**
     * Same checks as validatePasswordChange without the current password; the first problem is
     * shown as a toast and true means every check passed.
     */
    public static boolean validateNewPassword(Context context, String newPwd, String confPwd) {
        String error = "";
        if (TextUtils.isEmpty(newPwd)){
            error = "Please enter new password.";
        } else if (TextUtils.isEmpty(confPwd)){
            error = "Please enter confirm password.";
        } else if (!confPwd.equals(newPwd)){
            error = "Confirm password should be similar as new password.";
        } else if (!(AppUtil.isValidInput(newPwd) && AppUtil.isValidInput(confPwd))){
            error = "Invalid character used in New/Confirm Password. Allowed Characters are a to z, A to Z, 0 to 9, _, !, @, #, $, ^, *, (, )";
        }
        if (!TextUtils.isEmpty(error))
            showToast(context, error);
        return (TextUtils.isEmpty(error));
    }

    /**
     * The expected password is previousPwd when given, otherwise the saved password preference.
     * The entered current password must equal it, and the new one must differ from it; either
     * failure is shown as a toast.
     */
    public static boolean validateCurrentPassword(Context context, String currentPwd, String newPwd, String previousPwd) {
        String error = "";
        previousPwd = (previousPwd != null && previousPwd.length() > 0) ? previousPwd : PreferenceService.getInstance().getString("userPass");
        if (!previousPwd.equals(currentPwd)){
            error = "Current password is incorrect.";
        } else if (currentPwd.equals(newPwd)){
            error = "New password should not be same as Current password";
        }
        if (!TextUtils.isEmpty(error))
            showToast(context, error);
        return (TextUtils.isEmpty(error));
    }

    /**
     * Values above 10 are halved once before the lookup: 15 becomes 7 and gives absent, while 25
     * becomes 12, which matches no case and gives colorPrimary.
     */
    public static int getStatusColor(int lastStatus) {
        if (lastStatus > 10){
            lastStatus = lastStatus / 2;
        }

        switch (lastStatus) {
            case 1: return R.color.green_300;
            case 2: case 7: return R.color.absent;
            case 3: return R.color.red;
            case 0: case 4: case 9: return R.color.lateComing;
            case 5: return R.color.dark_blue;
            case 6: return R.color.text_gray;
            case 8: return R.color.leave;
        }

        return R.color.colorPrimary;
    }

    /**
     * Regular PT Sans from the fonts folder for most schools, Rubik for app id 181 or school code
     * "tch".
     */
    public static Typeface loadPtSansTypeface(Activity activity) {
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        if (ServerData.getAppId() != 181 && (schoolCode == null || !schoolCode.equalsIgnoreCase("tch"))) {
            return  Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/PT_Sans-Narrow-Web-Regular.ttf");
        } else {
            return  Typeface.createFromAsset(activity.getResources().getAssets(), "Rubik-Regular.ttf");
        }

    }

    /**
     * A second solid icon font, loaded from fonts/fa-solid-900.ttf, separate from the .otf file
     * used by loadFontAwesomeTypeface.
     */
    public static Typeface loadFaSolidTypeface(Context activity) {
        return Typeface.createFromAsset(activity.getAssets(), "fonts/fa-solid-900.ttf");
    }

    /**
     * With SimpleDateFormat, a "yyy" year field prints the full year, so this gives "dd/MM/" plus
     * a four-digit year.
     */
    public static String getCurrentSlashDate() {
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Zero-pads day and month in "d/M/y" text, e.g. "5/3/<year>" becomes "05/03/<year>". The input
     * needs at least three "/"-separated parts, or the indexing throws.
     */
    public static String normalizeDate(String strDate) {
        String[] split = strDate.split("/");

        if (split[1].length() == 1)
            split[1] = "0" + split[1];

        if (split[0].length() == 1)
            split[0] = "0" + split[0];

        return split[0] + "/" + split[1] + "/" + split[2];
    }

    /**
     * Returns the text after the first ch1 and before the next ch2 after it, e.g. "a{b}c" with "{"
     * and "}" gives "b"; "" when either marker is missing or they are out of order.
     */
    public static String substringBetween(String str, String ch1, String ch2) {
        String refinedString = "";

        if (str.contains(ch1) && str.contains(ch2)) {
            int start = str.indexOf(ch1);
            if (start != -1) {
                int end  = str.indexOf(ch2, start + ch1.length());
                if (end != -1) {
                    refinedString = str.substring(start + ch1.length(), end);
                }
            }
        }

        return refinedString;
    }

    /**
     * Shows a non-cancelable spinner only when none exists and the context, which must be an
     * Activity, is not finishing. A call while one is already up is ignored, keeping the first
     * message.
     */
    public static void showProgressDialog(Context context, String msg) {

        if ((progressDialog == null) && (context != null) && (!((Activity) context).isFinishing())) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }



    /**
     * Reports a payment id for an email address to the payment host. The response body is only
     * printed; a null body or a failure shows the generic error toast.
     */
    public static void sendPaymentStatus(final Context ctx, String emailId, String paymentId) {
        PaymentService.getPaymentApiFromAlternateHost().updatePaymentRequest(emailId, paymentId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    String status = response.body();
                    System.out.println("status== "+status);
                } else {
                    showToast(ctx, ctx.getResources().getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showToast(ctx, ctx.getResources().getString(R.string.an_error_occurred));
            }
        });
    }

    /**
     * Does nothing until checkBirthdayPopup has stored a context. Plays the birthday sound, shows
     * the user's name, a cake image and the profile picture, and marks a popup as open so no
     * second one is started.
     */
    public static void showBirthdayPopup(String page, String isTeacher) {
        if (AppUtil.appContext != null) {
            mainPageKey = page;
            final Dialog dialog = new Dialog(AppUtil.appContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.cutsom_birthday_wish_dialog_layout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tvWishText = dialog.findViewById(R.id.tvWishText);
            ImageView imgCloseButton = dialog.findViewById(R.id.imgCloseButton);
            CircularImageView imgUserProfile = dialog.findViewById(R.id.imgUserProfile);
            ImageView imgWishImage = dialog.findViewById(R.id.imgWishImage);

            // MediaPlayer.create returns a prepared player, so it can start immediately; it is
            // stopped and released only by the close button.
            final MediaPlayer mp = MediaPlayer.create(AppUtil.appContext, R.raw.happybday);
            mp.start();

            tvWishText.setText(AppUtil.appContext.getString(R.string.happy_birthday)+" to "+PreferenceService.getInstance().getString("Name"));
            loadCakeImage(AppUtil.appContext,"https://www.picgifs.com/graphics/c/cake/graphics-cake-588482.gif",imgWishImage);
            loadGlideImage(AppUtil.appContext, PreferenceService.getInstance().getString("profile_image"),imgUserProfile);
            birthdayCheckDone = true;
            imgCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Both branches switch the notification flag off; only a popup opened from a
                   // page other than "mainPage" also switches off the popup flag.
                   if (mainPageKey.equalsIgnoreCase("mainPage")){
                       PreferenceService.getInstance().putBoolean("_isbirthdaypopupshowandfirenotification",false);
                   } else {
                       PreferenceService.getInstance().putBoolean("_isbirthdaypopupshowandfirenotification",false);
                       PreferenceService.getInstance().putBoolean("_isbirthdaypopupshow",false);
                   }
                    birthdayCheckDone = false;
                    if (dialog != null){
                        dialog.dismiss();

                    }
                    mp.stop();
                    mp.release();
                }
            });

            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * The index is reduced in stages: halved above 10, then divided by 3 above 20, then by 4 above
     * 30, each stage seeing the previous result. For example 50 becomes 25 and then 8, giving
     * quiz_4; 12 stays 12 and falls to the default quiz_1.
     */
    public static int getQuizColor(int index) {
        if (index > 10)
            index = index / 2;

        if (index > 20){
            index = index / 3;
        }

        if (index > 30){
            index = index / 4;
        }

        switch (index) {
            case 0: return R.color.quiz_1;
            case 1: return R.color.quiz_2;
            case 2: return R.color.quiz_3;
            case 3: return R.color.quiz_4;
            case 4: return R.color.quiz_1;
            case 5: return R.color.quiz_2;
            case 6: return R.color.quiz_3;
            case 7: return R.color.quiz_3;
            case 8: return R.color.quiz_4;
            case 9: return R.color.quiz_1;
        }

        return R.color.quiz_1;
    }

    // like getTimeStatusWithWindow, but a time window that has already passed counts as -1
    public static int getTimeStatusOrExpired(String strDate, String lessonTime, String lessonRemoveTime) {
        String currentDate = formatCurrentTime("dd-MM-yyyy");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String currentTime = simpleDateFormat.format(new Date());

        // compareDates returns 2 when a date cannot be read, which falls through to the time
        // checks below as if the date were today.
        int compare = compareDates(strDate, currentDate, "dd-MM-yyyy");
        if (compare == -1) {
            return -1;
        } else if (compare == 1) {
            return 3;
        }

        try {
            Date dtCurTime = simpleDateFormat.parse(currentTime);
            Date dtLesson = simpleDateFormat.parse(lessonTime);
            Date dtLessonRemove = simpleDateFormat.parse(lessonRemoveTime);

            // Example on today's date with lesson 10:00:00 and removal 11:00:00: at 09:30 it
            // returns 4, at 10:30 it returns 2, and at 11:30 it returns -1. At exactly 10:00:00
            // none of the checks holds and 1 is returned; an unreadable time also gives 1.
            if (dtCurTime.before(dtLesson)) {
                return  4;
            } else if (dtCurTime.after(dtLesson) && dtCurTime.before(dtLessonRemove)) {
                return 2;
            } else if (dtLessonRemove.before(dtCurTime)){
                return -1;
            }
        } catch (ParseException e) {
        }

        return 1;
    }


    /**
     * Brand icon font from fonts/fa-brands-400.ttf, used for the brand-style dashboard glyphs.
     */
    public static Typeface loadFontAwesomeBrandsTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/fa-brands-400.ttf");
    }





    @RequiresApi(api = Build.VERSION_CODES.O)
    public static FileInfo loadFileInfo(Context context, String fileName) {
        FileInfo fileInfo = FileInfo.getInstance();
        String filePath = (fileName != null) ? fileName : cachePath;
        fileInfo.setMimeType(getMimeType(filePath));

        File file = new File(filePath);
        if (file.exists()) {
            Bitmap bitmapSrc = CameraUtils.decodeSampledBitmap(8, filePath);

            String strBase64 = encodeImageToBase64(filePath, bitmapSrc);
            fileInfo.setMimeType(getMimeType(filePath));
            fileInfo.setBitmap(bitmapSrc);
            fileInfo.setBase64(strBase64);
            fileInfo.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));

            String compressedImagePath = compressImageIfNeeded(context, filePath, false);
            fileInfo.setFilePath(compressedImagePath);
        }
        else {
            showToast(context, "Unable to fetch file.");
        }

        return fileInfo;
    }

    /**
     * "yyy" prints the full year, so the result looks like "dd-MM-<four-digit year> HH:mm:ss".
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.getDefault());
        return formatter.format(new Date());
    }

    /**
     * Base64 of "user:password" in the platform default charset, with NO_WRAP so the header has no
     * line breaks. For example "u" and "p" give "Basic dTpw".
     */
    public static String buildBasicAuthHeader(String username, String password) {
        String credentials = username + ":" + password;
        return "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
    }


    /**
     * Returns null for null, empty or unreadable input, unlike parseDate, which falls back to the
     * current time.
     */
    public static Date parseStandardDate(String strEntryDate) {
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
            if (strEntryDate != null && !TextUtils.isEmpty(strEntryDate)) {
                date = dateFormat.parse(strEntryDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Same staged reduction as getQuizColor, mapped to the button colours, e.g. 50 becomes 25 and
     * then 8, giving quiz_4_btn.
     */
    public static int getQuizButtonColor(int index) {
        if (index > 10)
            index = index / 2;

        if (index > 20){
            index = index / 3;
        }

        if (index > 30){
            index = index / 4;
        }

        switch (index) {
            case 0: return R.color.quiz_1_btn;
            case 1: return R.color.quiz_2_btn;
            case 2: return R.color.quiz_3_btn;
            case 3: return R.color.quiz_4_btn;
            case 4: return R.color.quiz_1_btn;
            case 5: return R.color.quiz_2_btn;
            case 6: return R.color.quiz_3_btn;
            case 7: return R.color.quiz_3_btn;
            case 8: return R.color.quiz_4_btn;
            case 9: return R.color.quiz_1_btn;
        }

        return R.color.quiz_1_btn;
    }


    // -1: date already passed, 3: date still ahead, 4: before the time, 2: after it, 1: otherwise
    public static int getTimeStatus(String strDate, String lessonTime) {
        String currentDate = formatCurrentTime("dd-MM-yyyy");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String currentTime = simpleDateFormat.format(new Date());

        int compare = compareDates(strDate, currentDate, "dd-MM-yyyy");
        if (compare == -1) {
            return -1;
        } else if (compare == 1) {
            return 3;
        }

        // Example on today's date with lesson time 10:00:00: at 09:30 it returns 4, and at 10:30
        // it returns 2. At exactly 10:00:00, or with an unreadable time, it returns 1.
        try {
            Date dtCurTime = simpleDateFormat.parse(currentTime);
            Date dtLesson = simpleDateFormat.parse(lessonTime);

            assert dtCurTime != null;
            if (dtCurTime.before(dtLesson)) {
                return  4;
            } else if (dtCurTime.after(dtLesson)) {
                return 2;
            }
        } catch (ParseException e) {
        }

        return 1;
    }

    /**
     * Same as getTimeStatusOrExpired, except that a time after the removal time returns 5 instead
     * of -1, so callers can tell an expired slot from a past date.
     */
    public static int getTimeStatusWithWindow(String strDate, String lessonTime, String lessonRemoveTime) {
        String currentDate = formatCurrentTime("dd-MM-yyyy");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String currentTime = simpleDateFormat.format(new Date());

        int compare = compareDates(strDate, currentDate, "dd-MM-yyyy");
        if (compare == -1) {
            return -1;
        } else if (compare == 1) {
            return 3;
        }

        try {
            Date dtCurTime = simpleDateFormat.parse(currentTime);
            Date dtLesson = simpleDateFormat.parse(lessonTime);
            Date dtLessonRemove = simpleDateFormat.parse(lessonRemoveTime);

            if (dtCurTime.before(dtLesson)) {
                return  4;
            } else if (dtCurTime.after(dtLesson) && dtCurTime.before(dtLessonRemove)) {
                return 2;
            } else if (dtLessonRemove.before(dtCurTime)){
                return 5;
            }
        } catch (ParseException e) {
        }

        return 1;
    }

    /**
     * Loads Poppins-Medium from the fonts folder.
     */
    public static Typeface loadPoppinsMediumTypeface(Context activity) {
        return Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/Poppins-Medium.ttf");
    }



    @RequiresApi(api = Build.VERSION_CODES.O)
    public static FileInfo loadFileInfoByPath(Context context, String fileName) {
        FileInfo fileInfo = FileInfo.getInstance();
        String filePath = (fileName != null) ? fileName : cachePath;
        fileInfo.setMimeType(getMimeType(filePath));

        File file = new File(filePath);
        if (file.exists()) {
            Bitmap bitmapSrc = CameraUtils.decodeSampledBitmap(8, filePath);

            String strBase64 = encodeImageToBase64(filePath, bitmapSrc);
            fileInfo.setMimeType(getMimeType(filePath));
            fileInfo.setBitmap(bitmapSrc);
            fileInfo.setBase64(strBase64);
            fileInfo.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
            fileInfo.setFilePath(filePath);

        }
        else {
            showToast(context, "Unable to fetch file.");
        }

        return fileInfo;
    }

    /**
     * Today as "dd-MM-yyyy" in the device locale.
     */
    public static String getCurrentDate() {
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * A null or empty format falls back to "dd/MM/yyy", which prints the full year.
     */
    public static String formatNow(String format) {
        SimpleDateFormat formatter;
        Date date = new Date();

        if (format == null || TextUtils.isEmpty(format)) {
            formatter = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault());
        }
        else {
            formatter = new SimpleDateFormat(format, Locale.getDefault());
        }

        return formatter.format(date);
    }

    /**
     * Day of the month from 1 to 31 in the device time zone.
     */
    public static int getCurrentDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The index is divided in stages, halved above 10, then by 3 above 20, by 4 above 30 and by 5
     * above 40, each stage seeing the previous result. For example 60 becomes 30 and then 10,
     * which no case matches, so green is used; 8 gives yellow.
     */
    public static int getHomeworkBackground(int index) {
        if (index > 10)
            index = index / 2;

        if (index > 20){
            index = index / 3;
        }

        if (index > 30){
            index = index / 4;
        }

        if (index > 40){
            index = index / 5;
        }

        switch (index) {
            case 0: return R.drawable.top_round_edge_background_green_homework;
            case 1: return R.drawable.top_round_edge_background_red_homework;
            case 2: return R.drawable.top_round_edge_background_blue_homework;
            case 3: return R.drawable.top_round_edge_background_yellow_homework;
            case 4: return R.drawable.top_round_edge_background_green_homework;
            case 5: return R.drawable.top_round_edge_background_red_homework;
            case 6: return R.drawable.top_round_edge_background_red_homework;
            case 7: return R.drawable.top_round_edge_background_blue_homework;
            case 8: return R.drawable.top_round_edge_background_yellow_homework;
            case 9: return R.drawable.top_round_edge_background_green_homework;
        }

        return R.drawable.top_round_edge_background_green_homework;
    }

    /**
     * parseMonthNumber is 1-based, but the constructor takes a 0-based month, and day 0 rolls back
     * to the last day of the month before it, which is the named month. For example "February"
     * gives 2, GregorianCalendar(academicYear, March, 0) lands on the end of February, and the
     * result is 28 or 29. An unknown name returns -1.
     */
    public static int getDaysInMonth(String month) {
        int resMonth = parseMonthNumber(month);
        if (resMonth != -1) {
            GregorianCalendar gregorianCalendar = new GregorianCalendar(academicYear, resMonth, 0);
            return gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return -1;
    }

    /**
     * Loads Poppins-Regular from the fonts folder.
     */
    public static Typeface loadPoppinsRegularTypeface(Context activity) {
        return Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/Poppins-Regular.ttf");
    }

    /**
     * 0-based month index, January being 0, the same numbering as monthNames.
     */
    public static int getCurrentMonthIndex() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH);
    }

    /**
     * 1-based month from a full name in the device locale, e.g. "March" gives 3; -1 when it does
     * not parse.
     */
    public static int parseMonthNumber(String monthName) {
        SimpleDateFormat monthParse = new SimpleDateFormat("MMMM", Locale.getDefault());
        Date date;
        int month_int = -1;
        try {
            date = monthParse.parse(monthName);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            month_int = cal.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return month_int;
    }

    /**
     * Full month name in the device locale from the 0-based index.
     */
    public static String getCurrentMonthName() {
        int month = getCurrentMonthIndex();
        return new DateFormatSymbols().getMonths()[month];
    }

    /**
     * Current calendar year in the device time zone.
     */
    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }
    /**
     * Info texts start with an upper-case "X PERMISSION:" label, which showPermissionDialog splits
     * at the colon for styling. Alert texts tell the user to enable the permission in Settings.
     * Permissions not listed get a generic text in both kinds.
     */
    private static String buildPermissionMessage(String permissionObject, String permissionType) {
        StringBuilder message = new StringBuilder();
        if (permissionObject.equalsIgnoreCase("Permission_Info")) {
            switch (permissionType) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    message.append("LOCATION PERMISSION: " + ServerData.appName).append(" require this permission to show the school location on map or track your ward's school vehicle.");
                    break;

                case Manifest.permission.READ_PHONE_STATE:
                    message.append("PHONE STATE PERMISSION: " + ServerData.appName).append(" require Telephony/Contact permission to enable your device to receive notifications for this app.");
                    break;

                case Manifest.permission.CAMERA:
                    message.append("CAMERA PERMISSION: " + ServerData.appName).append(" require this permission for handling device camera, wherever required.");
                    break;

                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    message.append("STORAGE PERMISSION: " + ServerData.appName).append(" require this permission for handling images/files from gallery or storage, wherever required.");
                    break;

                default:
                    message.append("PERMISSION:" + ServerData.appName).append(" require this permission.");
                    break;
            }
        } else {
            switch (permissionType) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    message.append(ServerData.appName).append(" require LOCATION permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ");
                    break;

                case Manifest.permission.READ_PHONE_STATE:
                    message.append(ServerData.appName).append(" require TELEPHONY/CONTACT permission to receive notifications.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ");
                    break;

                case Manifest.permission.CAMERA:
                    message.append(ServerData.appName).append(" require CAMERA permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ");
                    break;

                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    message.append(ServerData.appName).append(" require STORAGE permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ");
                    break;

                default:
                    message.append("PERMISSION:" + ServerData.appName).append("We need this permission.");
                    break;
            }
        }
        return message.toString();
    }
    /**
     * Appends endUrl to the server base url without adding a separator; the context is not needed
     * for it.
     */
    public static String buildServerUrl(Context context, String endUrl) {
        return ServerData.getInstance().getBaseUrl() + endUrl;
    }

    /**
     * Turns "dd-MM-yyyy" into "MM-yyyy"; empty input gives the current month and year, and an
     * unreadable date gives "".
     */
    public static String formatMonthYear(String dbDate) {
        SimpleDateFormat df = new SimpleDateFormat("MM-yyyy", Locale.getDefault());
        String date = "";
        if (!TextUtils.isEmpty(dbDate)) {
            String pattern = "dd-MM-yyyy";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            try {
                Date returnedDate = simpleDateFormat.parse(dbDate);
                date = df.format(returnedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            date = df.format(new Date(System.currentTimeMillis()));
        }
        return date;
    }

    /**
     * Takes the part before the first space, splits it on "-", and joins the first piece with the
     * short name of the month in the second, e.g. "05-03-<year> 10:00" gives "05 Mar". A month
     * outside 1 to 12 throws ArrayIndexOutOfBoundsException.
     */
    public static String formatDayMonth(String databaseDateTime) {
        String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        String[] dateParts = databaseDateTime.split(" ")[0].split("-");
        return dateParts[0] + " " + months[Integer.parseInt(dateParts[1]) - 1];
    }

    /**
     * Starts an ACTION_VIEW intent for the url, which depends on some installed app handling that
     * link.
     */
    public static void openUrlInBrowser(Context context, String url) {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browser);
    }

    /**
     * Loads Poppins-Bold from the fonts folder; any Context works here.
     */
    public static Typeface getPoppinsBoldTypeface(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Poppins-Bold.ttf");
    }


    /**
     * Positions 0 to 11 cycle through green, blue, orange and pink, e.g. position 6 gives orange.
     * The default label shares the blue group, so any position outside that range also gets
     * rupee_blue.
     */
    public static int getRupeeIconDrawable(int position) {
        int drawableIcon;
        switch (position) {
            case 0:
            case 4:
            case 8:
                drawableIcon = R.drawable.rupee_green;
                break;
            default:
            case 1:
            case 5:
            case 9:
                drawableIcon = R.drawable.rupee_blue;
                break;
            case 2:
            case 6:
            case 10:
                drawableIcon = R.drawable.rupee_orange;
                break;
            case 3:
            case 7:
            case 11:
                drawableIcon = R.drawable.rupee_pink;
                break;
        }
        return drawableIcon;
    }


    /**
     * Positions 0 to 9 map to four border drawables, and the default shares the quiz_2 group, so
     * any other position gets the second border.
     */
    public static int getQuizBorderDrawable(int position) {
        int drawableIcon;
        switch (position) {
            case 0:
            case 4:
            case 9:
                drawableIcon = R.drawable.white_rectangle_with_quiz_1_border;
                break;
            default:
            case 1:
            case 5:
                drawableIcon = R.drawable.white_rectangle_with_quiz_2_border;
                break;
            case 2:
            case 6:
            case 7:
                drawableIcon = R.drawable.white_rectangle_with_quiz_3_border;
                break;
            case 3:
            case 8:
                drawableIcon = R.drawable.white_rectangle_with_quiz_4_border;
                break;
        }
        return drawableIcon;
    }

    /**
     * Builds the student dashboard with font-glyph icons: each item carries a string resource
     * holding the glyph and the typeface that draws it, either the solid icon font or the brands
     * font. A new Typeface is loaded for each item. The only school-specific change is the label
     * of the app_id_britannica entry.
     */
    public static List<DashboardItem> buildDashboardItems(Context context) {
        List<DashboardItem> items = new ArrayList<>();
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

        items.add(new DashboardItem(context.getString(R.string.app_id_my_profile),
                context.getString(R.string.app_name_my_profile),
                R.string.icon_user,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_attendance),
                context.getString(R.string.app_name_attendance),
                R.string.icon_calendar_check,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_attender),
                context.getString(R.string.app_name_attender),
                R.string.icon_two_users,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_homework),
                context.getString(R.string.app_name_homework),
                R.string.icon_file_edit,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_circulars),
                context.getString(R.string.app_name_circulars),
                R.string.icon_circulars,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_remarks),
                context.getString(R.string.app_name_remarks),
                R.string.icon_remarks,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_event_calendar),
                context.getString(R.string.app_name_calendar),
                R.string.icon_calendar,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_fee),
                context.getString(R.string.app_name_fees),
                R.string.icon_fees,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_library),
                context.getString(R.string.app_name_library),
                R.string.icon_book,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_results),
                context.getString(R.string.app_name_results),
                R.string.icon_result,
                loadFontAwesomeBrandsTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_syllabus),
                context.getString(R.string.app_name_syllabus),
                R.string.icon_syllabus,
                loadFontAwesomeBrandsTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_web),
                context.getString(R.string.app_name_www),
                R.string.icon_globe,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_location),
                context.getString(R.string.app_name_location),
                R.string.icon_location,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_communication),
                context.getString(R.string.app_name_communicate),
                R.string.icon_communication,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_transport),
                context.getString(R.string.app_name_transport),
                R.string.icon_bus,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_achievements),
                context.getString(R.string.app_name_achievement),
                R.string.icon_trophy,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_image_gallery),
                context.getString(R.string.app_name_gallery),
                R.string.icon_images,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_school_news),
                context.getString(R.string.app_name_news),
                R.string.icon_news,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_student_leaves),
                context.getString(R.string.app_name_apply_leaves),
                R.string.icon_user_edit,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_downloads),
                context.getString(R.string.app_name_downloads),
                R.string.icon_cloud_download,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_bustracking),
                context.getString(R.string.app_name_vehicle_tracking),
                R.string.icon_location,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_meal_menu),
                context.getString(R.string.app_name_meal_menu),
                R.string.icon_food,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_facebook),
                context.getString(R.string.app_name_facebook),
                R.string.icon_facebook,
                loadFontAwesomeBrandsTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_twitter),
                context.getString(R.string.app_name_twitter),
                R.string.icon_twitter,
                loadFontAwesomeBrandsTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_instagram),
                context.getString(R.string.app_name_instagram),
                R.string.icon_instagram,
                loadFontAwesomeBrandsTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_youtube),
                context.getString(R.string.app_name_youtube),
                R.string.icon_youtube,
                loadFontAwesomeBrandsTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_timetable),
                context.getString(R.string.app_name_time_table),
                R.string.icon_timetable,
                loadFontAwesomeBrandsTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_online_report),
                context.getString(R.string.app_name_other_reports),
                R.string.icon_report,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_student_feedback),
                context.getString(R.string.app_name_student_feedback),
                R.string.icon_comment,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_student_salesItem),
                context.getString(R.string.app_name_salesItem),
                R.string.icon_cart,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_infirmary_visits),
                context.getString(R.string.app_name_infirmaryVisits),
                R.string.icon_infirmary,
                loadFontAwesomeTypeface(context)));

        // The "kmgi" school code shows Pearson instead of Britannica
        if (schoolCode != null && schoolCode.equalsIgnoreCase("kmgi")) {
            items.add(new DashboardItem(context.getString(R.string.app_id_britannica),
                    context.getString(R.string.app_name_Pearson),
                    R.string.icon_open_book,
                    loadFontAwesomeTypeface(context)));
        } else {
            items.add(new DashboardItem(context.getString(R.string.app_id_britannica),
                    context.getString(R.string.app_name_Britannica),
                    R.string.icon_open_book,
                    loadFontAwesomeTypeface(context)));
        }

        items.add(new DashboardItem(context.getString(R.string.app_id_imprest_account),
                context.getString(R.string.app_name_imprest_account),
                R.string.icon_open_book,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_toddel),
                context.getString(R.string.app_name_toddel),
                R.string.icon_toddle,
                loadFontAwesomeBrandsTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_ib),
                context.getString(R.string.app_name_ib),
                R.string.icon_ib,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_consent_form),
                context.getString(R.string.app_name_consent_form),
                R.string.icon_file_edit,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_rfid_attendance),
                context.getString(R.string.app_name_rfid_attendance),
                R.string.icon_rfid_att,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_student_performance),
                context.getString(R.string.app_name_performance),
                R.string.icon_chart,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_econnect),
                context.getString(R.string.app_name_eConnect),
                R.string.icon_econnect,
                loadFontAwesomeBrandsTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_elearning),
                context.getString(R.string.app_name_elearning),
                R.string.icon_elearning,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_discussion),
                context.getString(R.string.app_name_discussion),
                R.string.icon_discussion,
                loadFontAwesomeTypeface(context)));

        items.add(new DashboardItem(context.getString(R.string.app_id_quiz),
                context.getString(R.string.app_name_quiz),
                R.string.icon_quiz,
                loadFontAwesomeTypeface(context)));
        return items;
    }

    /**
     * Twelve items for the main dashboard, each with a glyph string and its icon typeface, in a
     * fixed order.
     */
    public static List<DashboardItem> buildMainDashboard(Context context) {
        List<DashboardItem> DashboardItemList = new ArrayList<>();

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_my_profile), context.getString(R.string.app_name_my_profile),
                R.string.icon_user, loadFontAwesomeTypeface(context)));


        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_communication), context.getString(R.string.app_name_communicate),
                R.string.icon_communication, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_image_gallery), context.getString(R.string.app_name_gallery),
                R.string.icon_images, loadFontAwesomeTypeface(context)));


        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_school_news), context.getString(R.string.app_name_news),
                R.string.icon_news, loadFontAwesomeTypeface(context)));


        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_jobs), context.getString(R.string.app_name_jobs),
                R.string.icon_jobs, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_event_register), context.getString(R.string.app_name_event_register),
                R.string.icon_event_registration, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_my_batchmates), context.getString(R.string.app_name_my_batchmates),
                R.string.icon_batchmates, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_facebook), context.getString(R.string.app_name_facebook),
                R.string.icon_facebook, loadFontAwesomeBrandsTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_twitter), context.getString(R.string.app_name_twitter),
                R.string.icon_twitter, loadFontAwesomeBrandsTypeface(context)));


        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_instagram), context.getString(R.string.app_name_instagram),
                R.string.icon_instagram, loadFontAwesomeBrandsTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_youtube), context.getString(R.string.app_name_youtube),
                R.string.icon_youtube, loadFontAwesomeBrandsTypeface(context)));
        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_location), context.getString(R.string.app_name_location),
                R.string.icon_location, loadFontAwesomeTypeface(context)));
        return DashboardItemList;
    }
    /**
     * Formats the current time with the given pattern in the device locale; the same result as
     * getCurrentDate(format).
     */
    public static String formatCurrentTime(String format) {
        Date cur_date = new Date(System.currentTimeMillis());
        SimpleDateFormat date_format = new SimpleDateFormat(format, Locale.getDefault());
        return date_format.format(cur_date);
    }

    /**
     * Builds the teacher dashboard: a fixed set of glyph-icon items, one extra decided by school
     * code or app id in the same way as the learning dashboard, and then the lesson plan and diary
     * items, which use the fa-solid typeface.
     */
    public static List<DashboardItem> buildTeacherDashboard(Context context) {
        List<DashboardItem> DashboardItemList = new ArrayList<>();
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_profile), context.getString(R.string.app_name_my_profile),
                R.string.icon_user, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_attendance), context.getString(R.string.app_name_attendance),
                R.string.icon_calendar_check, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_students), context.getString(R.string.app_name_my_students),
                R.string.icon_graduation_cap, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_self_attendance), context.getString(R.string.app_name_my_attendance),
                R.string.icon_user_check, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_homework), context.getString(R.string.app_name_homework),
                R.string.icon_file_edit, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_circulars), context.getString(R.string.app_name_circulars),
                R.string.icon_circulars, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_remarks), context.getString(R.string.app_name_remarks),
                R.string.icon_remarks, loadFontAwesomeTypeface(context)));
        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_student_detail), context.getString(R.string.app_name_student_detail),
                R.string.icon_user_graduate, loadFontAwesomeTypeface(context)));


        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_calendar), context.getString(R.string.app_name_calendar),
                R.string.icon_calendar, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_meeting_remarks), context.getString(R.string.app_name_meeting_remarks),
                R.string.icon_id, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_syllabus), context.getString(R.string.app_name_syllabus),
                R.string.icon_syllabus, loadFontAwesomeBrandsTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_library), context.getString(R.string.app_name_library),
                R.string.icon_book, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_leaves), context.getString(R.string.app_name_student_leaves),
                R.string.icon_leave, loadFontAwesomeBrandsTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_self_leaves), context.getString(R.string.app_name_my_leave),
                R.string.icon_apply_leave, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_start_my_day), context.getString(R.string.app_name_my_day),
                R.string.icon_user_graduate, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_communicate), context.getString(R.string.app_name_communicate),
                R.string.icon_communication, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_gallery), context.getString(R.string.app_name_gallery),
                R.string.icon_images, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_news), context.getString(R.string.app_name_school_news),
                R.string.icon_news, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_downloads), context.getString(R.string.app_name_downloads),
                R.string.icon_cloud_download, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_timetable), context.getString(R.string.app_name_time_table),
                R.string.icon_timetable, loadFontAwesomeBrandsTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_birthday), context.getString(R.string.app_name_birthday),
                R.string.icon_birthday, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_staff_birthday), context.getString(R.string.app_name_staff_birthday),
                R.string.icon_birthday, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_inspection), context.getString(R.string.app_name_inspection),
                R.string.icon_file_read, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_facebook), context.getString(R.string.app_name_facebook),
                R.string.icon_facebook, loadFontAwesomeBrandsTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_twitter), context.getString(R.string.app_name_twitter),
                R.string.icon_twitter, loadFontAwesomeBrandsTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_instagram), context.getString(R.string.app_name_instagram),
                R.string.icon_instagram, loadFontAwesomeBrandsTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_web), context.getString(R.string.app_name_www),
                R.string.icon_globe, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_youtube), context.getString(R.string.app_name_youtube),
                R.string.icon_youtube, loadFontAwesomeBrandsTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_location), context.getString(R.string.app_name_location),
                R.string.icon_location, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_mytask), context.getString(R.string.app_name_my_task),
                R.string.icon_my_task, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_assignedtask), context.getString(R.string.app_name_assignedtask),
                R.string.icon_assigned_task, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_bustraking), context.getString(R.string.app_name_vehicle_tracking),
                R.string.icon_location, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_britannica), context.getString(R.string.app_name_Britannica),
                R.string.icon_open_book, loadFontAwesomeTypeface(context)));
        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddel),
                R.string.icon_toddle, loadFontAwesomeBrandsTypeface(context)));


        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_ib), context.getString(R.string.app_name_ib),
                R.string.icon_ib, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_staff_achievements), context.getString(R.string.app_name_achievement),
                R.string.icon_trophy, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_staff_meal_menu), context.getString(R.string.app_name_meal_menu),
                R.string.icon_food, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_transport), context.getString(R.string.app_name_transport),
                R.string.icon_bus, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_complaint), context.getString(R.string.app_name_complaint),
                R.string.icon_complaint, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_update_student_location), context.getString(R.string.app_name_student_location),
                R.string.icon_location, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_staff_attendance), context.getString(R.string.app_name_staff_attendance),
                R.string.icon_calendar_check, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_econnect), context.getString(R.string.app_name_eConnect),
                R.string.icon_econnect, loadFontAwesomeBrandsTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_elearning_teacher), context.getString(R.string.app_name_elearning),
                R.string.icon_elearning, loadFontAwesomeTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_econtent_teacher), context.getString(R.string.app_name_econtent),
                R.string.icon_econtent, loadFaSolidTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_e_report_submit), context.getString(R.string.app_name_e_report_submit),
                R.string.icon_quiz, loadFontAwesomeTypeface(context)));


        // Zoom is offered by entered school code when one is set, otherwise by the server's school id
        int curSchool = ServerData.getAppId();
        if (!TextUtils.isEmpty(schoolCode)) {
            if (schoolCode.equalsIgnoreCase("lfpsyv") || schoolCode.equalsIgnoreCase("lfps") || schoolCode.equalsIgnoreCase("lfis")) {
                DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_zoom), context.getString(R.string.app_name_zoom),
                        R.string.icon_zoom, loadFontAwesomeTypeface(context)));
            }
        } else {
            if (curSchool == 21 || curSchool == 50 || curSchool == 188) {
                DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_zoom), context.getString(R.string.app_name_zoom),
                        R.string.icon_zoom, loadFontAwesomeTypeface(context)));
            }
        }


        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_lesson_plan), context.getString(R.string.app_name_lesson_planner),
                R.string.icon_remarks, loadFaSolidTypeface(context)));

        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_teacher_diary), context.getString(R.string.app_name_teacher_diary),
                R.string.icon_book, loadFaSolidTypeface(context)));
        return DashboardItemList;
    }

    /**
     * Closes the shared dialog and frees the slot so the next showProgressDialog can create a new
     * one. A dialog that exists but is not showing is left in place.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Five leave types with string ids "1" to "5", in this order.
     */
    public static ArrayList<ConstantSpinnerBean> getLeaveTypes() {
        ArrayList<ConstantSpinnerBean> constantSpinnerBeans = new ArrayList<>();
        ConstantSpinnerBean constantSpinnerBean = new ConstantSpinnerBean();
        constantSpinnerBean.setConstantId("1");
        constantSpinnerBean.setConstantName("CL");
        constantSpinnerBeans.add(constantSpinnerBean);

        constantSpinnerBean = new ConstantSpinnerBean();
        constantSpinnerBean.setConstantId("2");
        constantSpinnerBean.setConstantName("EL");
        constantSpinnerBeans.add(constantSpinnerBean);

        constantSpinnerBean = new ConstantSpinnerBean();
        constantSpinnerBean.setConstantId("3");
        constantSpinnerBean.setConstantName("SL");
        constantSpinnerBeans.add(constantSpinnerBean);

        constantSpinnerBean = new ConstantSpinnerBean();
        constantSpinnerBean.setConstantId("4");
        constantSpinnerBean.setConstantName("ML");
        constantSpinnerBeans.add(constantSpinnerBean);

        constantSpinnerBean = new ConstantSpinnerBean();
        constantSpinnerBean.setConstantId("5");
        constantSpinnerBean.setConstantName("LWP");
        constantSpinnerBeans.add(constantSpinnerBean);

        return constantSpinnerBeans;
    }

    /**
     * Formats now with the given pattern and parses the result back as "dd-MM-yyyy", which drops
     * the time of day. The pattern must therefore produce "dd-MM-yyyy" text, or parseStandardDate
     * returns null.
     */
    public static Date getCurrentDate2(String format) {
        Date cur_date = new Date(System.currentTimeMillis());
        SimpleDateFormat date_format = new SimpleDateFormat(format, Locale.getDefault());
        String s_date = date_format.format(cur_date);
        Date standardDate = AppUtil.parseStandardDate(s_date);
        return standardDate;
    }
    private static DownloadFileTask downloadFileTask;
    private static String secondaryValue;

    /**
     * Builds the admin dashboard as glyph-icon items in a fixed order, with one extra item chosen
     * by the entered school code or, when none, by the app id.
     */
    public static List<DashboardItem> getDashboardItems(Context context) {
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        List<DashboardItem> items = new ArrayList<>();
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_admission), context.getString(R.string.app_name_admission), R.string.icon_graduation_cap, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_self_attendance), context.getString(R.string.app_name_my_attendance), R.string.icon_user_check, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_student_info), context.getString(R.string.app_name_student_info), R.string.icon_two_users, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_student_attendance), context.getString(R.string.app_name_student_attendance), R.string.icon_users, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_fee), context.getString(R.string.app_name_fees), R.string.icon_fees, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_teacher_syllabus), context.getString(R.string.app_name_syllabus), R.string.icon_syllabus, loadFontAwesomeBrandsTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_circular), context.getString(R.string.app_name_circulars), R.string.icon_circulars, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_library), context.getString(R.string.app_name_library), R.string.icon_book, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_staff), context.getString(R.string.app_name_staff_detail), R.string.icon_users, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_staff_leave_records), context.getString(R.string.app_name_admin_leaves), R.string.icon_leave, loadFontAwesomeBrandsTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_user_info), context.getString(R.string.app_name_login_info), R.string.icon_user_settings, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_communication), context.getString(R.string.app_name_communicate), R.string.icon_communication, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_school_mail), context.getString(R.string.app_name_school_mails), R.string.icon_email, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_news), context.getString(R.string.app_name_school_news), R.string.icon_news, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_homework), context.getString(R.string.app_name_homework), R.string.icon_file_edit, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_visitors), context.getString(R.string.app_name_visitors), R.string.icon_id, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_remarks), context.getString(R.string.app_name_remarks), R.string.icon_remarks, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_meeting_remarks), context.getString(R.string.app_name_meeting_remarks), R.string.icon_id, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_calendar), context.getString(R.string.app_name_calendar), R.string.icon_calendar, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_timetable), context.getString(R.string.app_name_time_table), R.string.icon_timetable, loadFontAwesomeBrandsTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_birthday), context.getString(R.string.app_name_birthday), R.string.icon_birthday, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_staff_birthday), context.getString(R.string.app_name_staff_birthday), R.string.icon_birthday, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_gallery), context.getString(R.string.app_name_gallery), R.string.icon_images, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_inspection), context.getString(R.string.app_name_inspection), R.string.icon_file_read, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_student_detail), context.getString(R.string.app_name_student_detail), R.string.icon_user_graduate, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_sms_portal), context.getString(R.string.app_name_send_sms), R.string.icon_comment, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_lat_long), context.getString(R.string.app_name_vehicle_tracking), R.string.icon_location, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_facebook), context.getString(R.string.app_name_facebook), R.string.icon_facebook, loadFontAwesomeBrandsTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_twitter), context.getString(R.string.app_name_twitter), R.string.icon_twitter, loadFontAwesomeBrandsTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_instagram), context.getString(R.string.app_name_instagram), R.string.icon_instagram, loadFontAwesomeBrandsTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_web), context.getString(R.string.app_name_www), R.string.icon_globe, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_youtube), context.getString(R.string.app_name_youtube), R.string.icon_youtube, loadFontAwesomeBrandsTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_location), context.getString(R.string.app_name_location), R.string.icon_location, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_mytask), context.getString(R.string.app_name_my_task), R.string.icon_my_task, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_assignedtask), context.getString(R.string.app_name_assignedtask), R.string.icon_assigned_task, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_hostelattendance), context.getString(R.string.hostel_management), R.string.icon_two_users, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_attendance), context.getString(R.string.attendance), R.string.icon_users, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_manage_website), context.getString(R.string.manage_website), R.string.icon_globe, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_britannica), context.getString(R.string.app_name_Britannica), R.string.icon_open_book, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddel), R.string.icon_toddle, loadFontAwesomeBrandsTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_ib), context.getString(R.string.app_name_ib), R.string.icon_ib, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_staff_achievements), context.getString(R.string.app_name_achievement), R.string.icon_trophy, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_staff_meal_menu), context.getString(R.string.app_name_meal_menu), R.string.icon_food, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_complaint), context.getString(R.string.app_name_complaint), R.string.icon_complaint, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_complaint_update_student_location), context.getString(R.string.app_name_student_location), R.string.icon_location, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_admin_admin_studentdocumentupdate), context.getString(R.string.app_name_student_document_update), R.string.icon_file, loadFontAwesomeTypeface(context)));
        items.add(new DashboardItem(context.getString(R.string.app_id_staff_attendance), context.getString(R.string.app_name_staff_attendance), R.string.icon_calendar_check, loadFontAwesomeTypeface(context)));

        int serverType = ServerData.getAppId();

        // Zoom is offered only to certain schools, or on certain servers when no school code was entered
        if (!TextUtils.isEmpty(schoolCode)) {
            if (schoolCode.equalsIgnoreCase("lfpsyv") || schoolCode.equalsIgnoreCase("lfps") || schoolCode.equalsIgnoreCase("lfis")) {
                items.add(new DashboardItem(context.getString(R.string.app_id_zoom), context.getString(R.string.app_name_zoom), R.string.icon_zoom, loadFontAwesomeTypeface(context)));
            }
        } else if (serverType == 21 || serverType == 50 || serverType == 188) {
            items.add(new DashboardItem(context.getString(R.string.app_id_zoom), context.getString(R.string.app_name_zoom), R.string.icon_zoom, loadFontAwesomeTypeface(context)));
        }


        return items;
    }

    /**
     * Plain concatenation with the server base url; no "/" is inserted between the two parts.
     */
    public static String buildUrl(String endpoint) {
        return ServerData.getInstance().getBaseUrl() + endpoint;
    }

    /**
     * Offers the half-day options "1", "2" and "3" minus those listed in the comma-separated
     * hideLeaveFor preference, with entries trimmed and compared ignoring case. For example "1, 3"
     * leaves only "Second Half"; an empty or missing preference keeps all three.
     */
    public static ArrayList<ConstantSpinnerBean> getLeaveTypeSpinnerItems() {
        ArrayList<ConstantSpinnerBean> items = new ArrayList<>();
        String[] options = new String[]{"1", "2", "3"};
        String htdLeaveRaw = PreferenceService.getInstance().getString("hideLeaveFor");
        String[] hideLeaveFor = null;

        if (htdLeaveRaw != null && htdLeaveRaw.length() > 0) {
            hideLeaveFor = htdLeaveRaw.split(",");
        }

        if (hideLeaveFor != null && hideLeaveFor.length > 0) {
            for (String option : options) {
                boolean isHidden = false;
                for (String s : hideLeaveFor) {
                    if (s.trim().equalsIgnoreCase(option)) {
                        isHidden = true;
                    }
                }
                if (!isHidden) {
                    items.add(createHalfDayOption(option));
                }
            }
        } else {
            for (String option : options) {
                items.add(createHalfDayOption(option));
            }
        }

        return items;
    }


    /**
     * The four values are read before clear() and written back afterwards, so a saved token,
     * PrevVersionCode, clearActionType and appUpdateLastDisplayedTime survive a reset while every
     * other preference and the local database are wiped.
     */
    public static void resetAppData(Context context) {
        String firebaseToken = PreferenceService.getInstance().getString("FirebaseToken");
        int prevVersionCode = PreferenceService.getInstance().getInt("PrevVersionCode");
        boolean isClearActionTypeTrue = PreferenceService.getInstance().getBoolean("clearActionType");
        String appUpdateLastDisplayedTime = PreferenceService.getInstance().getString("appUpdateLastDisplayedTime");

        PreferenceService.getInstance().clear();
        DatabaseOperations.clearLocalDatabase(context);

        PreferenceService.getInstance().putString("FirebaseToken", firebaseToken);
        PreferenceService.getInstance().putInt("PrevVersionCode", prevVersionCode);
        PreferenceService.getInstance().putBoolean("clearActionType", isClearActionTypeTrue);
        PreferenceService.getInstance().putString("appUpdateLastDisplayedTime", appUpdateLastDisplayedTime);
    }

    /**
     * Returns Admin_Or_Teacher when both it and UserType are set, UserType when only that is set,
     * and "" when UserType is missing or empty, whatever Admin_Or_Teacher holds.
     */
    public static String getUserType() {
        String userType = PreferenceService.getInstance().getString("UserType");
        String adminOrTeacher = PreferenceService.getInstance().getString("Admin_Or_Teacher");
        if (userType != null && !TextUtils.isEmpty(userType)) {
            if (adminOrTeacher != null && !TextUtils.isEmpty(adminOrTeacher)) {
                return adminOrTeacher;
            } else {
                return userType;
            }
        }
        return "";
    }

    /**
     * Takes the extension from the file Uri's text and looks it up in the platform MimeTypeMap; an
     * unknown or missing extension gives null.
     */
    public static String getMimeType(String path) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    /**
     * "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A network that is still
     * connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean connected = false;
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() ? true : connected;
    }

    /**
     * inSampleSize 4 decodes a quarter of each dimension, so a 4000 by 3000 image comes out as
     * 1000 by 750, one sixteenth of the pixels.
     */
    public static Bitmap decodeScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns the static storedValue field as it stands.
     */
    public static String getStoredValue() {
        return storedValue;
    }

    /**
     * Passes the active network's type and subtype to isFeatureEnabled as its user type and
     * feature type: type 1 always counts as fast, type 0 depends on the subtype table there, and
     * every other type is not fast. The && stops before getType when isNetworkAvailable found no
     * active network.
     */
    public static boolean isFastNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean fast = false;
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return isNetworkAvailable(context) && isFeatureEnabled(context, activeNetworkInfo.getType(), activeNetworkInfo.getSubtype()) ? true : fast;
    }

    /**
     * Text after the last "/"; a path without "/" is returned whole, because lastIndexOf gives -1
     * and the substring starts at 0.
     */
    public static String getFileNameFromPath(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Asks for camera and storage together, the same list as hasCameraStoragePermission.
     */
    public static boolean hasCameraAndStoragePermission(Context context) {
        return hasPermissions(context, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    // Extracts "content_type" from a file key, stripping the file URL prefix and download flag first
    public static String getContentTypeFromKey(String key) {
        String contentType = "";
        if (key != null && key.length() > 0) {
            if (key.contains("/file?key=")) {
                key = key.replace("/file?key=", "");
                String downloadParam;
                if (key.contains("&download=false")) {
                    downloadParam = "&download=false";
                    key = key.replace(downloadParam, "");
                } else if (key.contains("&download=true")) {
                    downloadParam = "&download=true";
                    key = key.replace(downloadParam, "");
                }
            }
            // Example: "/file?key={\"content_type\":\"image/png\"}&download=true" is reduced to
            // the JSON object and gives "image/png"; text that is not JSON, or JSON without that
            // field, gives "".
            try {
                JSONObject object = new JSONObject(key);
                if (object.has("content_type")) {
                    contentType = object.getString("content_type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return contentType;
    }

    /**
     * Marks the alarm as set in preferences, then repeats an AlarmReceiver broadcast starting now.
     * For app id 34 the interval is 15 days, 15 × 24 × 60 × 60 × 1000 = 1,296,000,000 ms, which
     * still fits in an int; every other app uses one day.
     */
    public static void scheduleAlarm(Context context) {
        PreferenceService.getInstance().putBoolean("PFAlarmSet", true);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
            if (ServerData.getAppId() == 34) {
                //15 days
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 15 * 24 * 60 * 60 * 1000, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }
    }

    /**
     * Splits on single spaces and upper-cases the first letter of each non-empty word, adding a
     * space after every word, so "hello world" gives "Hello World " with a trailing space, and
     * runs of spaces shrink to one.
     */
    public static String capitalizeWords(String string) {
        if (string != null && string.length() > 0) {
            StringBuilder sb = new StringBuilder(string.length());
            String[] array = string.split("\\ ");
            if (array.length > 0) {
                for (String value : array) {
                    if (value.length() > 0) {
                        sb.append(Character.toUpperCase(value.charAt(0)));
                        sb.append(value.substring(1));
                        sb.append(" ");
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * A value of 0 is PERMISSION_GRANTED. When storage is missing it opens the permission dialog
     * and returns false at once; the result of the request arrives later in the Activity, so
     * callers try again from there.
     */
    public static boolean checkStoragePermission(Context context) {
        if (ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            hasPermissions(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            return false;
        }
        return true;
    }

    /**
     * Same pattern as checkStoragePermission, for fine location.
     */
    public static boolean checkLocationPermission(Context context) {
        if (ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            hasPermissions(context, new String[]{"android.permission.ACCESS_FINE_LOCATION"});
            return false;
        }
        return true;
    }

  /**
   * Allows only ASCII letters, digits and _!@#$^*(), anywhere in the text. Because of the * an
   * empty string also matches, so callers check for empty input first.
   */
  public static boolean isValidInput(String v) {

    String pattern = "^[a-zA-Z0-9_!@#$^*()]*$";
    Pattern r = Pattern.compile(pattern);
    Matcher m = r.matcher(v);
    return m.matches();
  }

  /**
   * Camera and storage, checked and prompted together through hasPermissions.
   */
  public static boolean hasCameraStoragePermission(Context activity) {
    String permission[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    return hasPermissions(activity, permission);
  }

  /**
   * Fine location and storage, checked and prompted together.
   */
  public static boolean hasLocationStoragePermission(Context activity) {
    String permission[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    return hasPermissions(activity, permission);
  }

  /**
   * Location, camera and storage, checked and prompted together.
   */
  public static boolean hasCameraLocationStoragePermission(Context activity) {
    String permission[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    return hasPermissions(activity, permission);
  }

  /**
   * Storage and audio recording, checked and prompted together.
   */
  public static boolean hasStorageAudioPermission(Context activity) {
    String permission[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    return hasPermissions(activity, permission);
  }

  /**
   * Short label used in the multi-permission sentence; permissions not listed give "".
   */
  private static String getPermissionLabel(String permission) {
    String temp = "";
    switch (permission) {
      case Manifest.permission.WRITE_EXTERNAL_STORAGE:
        temp = "Storage";
        break;
      case Manifest.permission.CAMERA:
        temp = "Camera";
        break;
      case Manifest.permission.ACCESS_FINE_LOCATION:
        temp = "Location";
        break;
      case Manifest.permission.READ_PHONE_STATE:
        temp = "Telephony/Contacts";
        break;
      case Manifest.permission.RECORD_AUDIO:
        temp = "Record Audio";
        break;
    }
    return temp;
  }

  /**
   * Prints only when ServerData reports a server other than the live one.
   */
  public static void printDebug(String s) {
    if (!ServerData.isLiveServer())
      System.out.println(s);

  }



  /**
   * True only when a LocationManager exists and the GPS provider is switched on.
   */
  public static boolean isGpsEnabled(Context context) {
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  /**
   * Returns the cached profile picture from the external cache when present. Otherwise, if a
   * profile image url is saved, it starts a download into the internal cache and returns at once,
   * before the download finishes; the one-slot array only gives that callback a place it can write
   * to.
   */
  public static Bitmap loadProfileImage(Context context) {

    String imageName = PreferenceService.getInstance().getString("profile_image");
    PreferenceService.getInstance().getString("SchoolName");
    final Bitmap[] bitmap = new Bitmap[1];

    final File downloadedFile = new File(context.getExternalCacheDir(), profilePicPath);
    LogUtils.logInfo("", ":::: File Path: " + downloadedFile.getAbsolutePath());

    if (downloadedFile.exists()) {
      LogUtils.logInfo("", ":::: File Exist Path: " + downloadedFile.getAbsolutePath());
      try {
        FileInputStream in = new FileInputStream(downloadedFile);
        bitmap[0] = BitmapFactory.decodeStream(in);
        in.close();
      } catch (Exception e) {
        e.printStackTrace();
        bitmap[0] = null;
      }

    } else if (imageName.length() > 0) {
      String dirPath = buildCacheFilePath(context, imageName, false);
      new DownloadFileTask(context, imageName, dirPath, new DownloadFileTask.DownloadStatusListener() {
        @Override
        public void onSuccess(final Object data) {
          String p = (String) data;
          File downloadedFile = new File(p);
          if (downloadedFile.exists()) {
            LogUtils.logInfo("", ":::: File Exist After Download, Path: " + downloadedFile.getAbsolutePath());
            try {
              FileInputStream in = new FileInputStream(downloadedFile);
              bitmap[0] = BitmapFactory.decodeStream(in);
              in.close();
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            bitmap[0] = null;
          }
        }

        @Override
        public void onError(Object e) {
        }
      }).execute();
    } else {
      bitmap[0] = null;
    }
    return bitmap[0];
  }

  /**
   * Before API 23 the file is deleted directly; from API 23 only when storage permission is held,
   * and a missing permission opens the permission dialog instead.
   */
  public static void deleteProfilePic(Context context) {
    File downloadedFile = new File(context.getExternalCacheDir(), profilePicPath);
    if (downloadedFile.exists()) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkStoragePermission(context)) {
        downloadedFile.delete();
      }
    }
  }

  /**
   * Wraps the text between the first "{" and the next "}" back in braces and reads its "filename",
   * e.g. "x?key={\"filename\":\"a.pdf\"}" gives "a.pdf". Returns null when there are no braces,
   * the JSON is invalid or the field is absent.
   */
  public static String extractFileName(String url) {
    String json = "";
    String s = substringBetween(url, "{", "}");
    if (s.length() > 0) {
      json = "{" + s + "}";
      try {
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("filename")) {
          return jsonObject.getString("filename");
        }
      } catch (JSONException e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  /**
   * Urls holding "/file?key=" are relative and get the server base url in front; any other url is
   * returned as given.
   */
  public static String resolveFileUrl(String url) {
    if (url.contains("/file?key=")) {
      return buildUrl(url);
    }
    if (!url.startsWith("http") && url.startsWith("https")) {
    }
    return url;
  }

  // Converts a 24-hour "HH:mm" time to "hh:mm aa"; returns "" when it cannot be parsed.
  public static String convertTo12HourFormat(String time) {
    try {
      // Example: "14:05" gives "02:05 PM" in an English locale; text not in "HH:mm" gives "".
      Date date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time);
      System.out.println(date);
      return new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date);
    } catch (ParseException e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Maps "1", "2" and "3" to First Half, Second Half and Full Day; any other value returns a bean
   * with nothing set.
   */
  private static ConstantSpinnerBean createHalfDayOption(String s) {
    ConstantSpinnerBean bean = new ConstantSpinnerBean();
    switch (s) {
      case "1":
        bean.setConstantId("1");
        bean.setConstantName("First Half");
        break;
      case "2":
        bean.setConstantId("2");
        bean.setConstantName("Second Half");
        break;
      case "3":
        bean.setConstantId("3");
        bean.setConstantName("Full Day");
        break;
    }
    return bean;
  }

  // Rethrows any throwable without the compiler requiring it to be declared.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    // At the call site T is inferred as RuntimeException, and the generic cast is erased at run
    // time, so the original throwable, even a checked one, is thrown unchanged. The
    // RuntimeException return type only lets callers write "throw rethrowUnchecked(e)".
    throw (T) throwable;
  }


  /**
   * Wraps one Base64 encoding of the path in a cold Observable that runs on the IO scheduler when
   * subscribed.
   */
  private static ObservableSource<String> createDownloadObservable(final String url) {

    return Observable.create((ObservableOnSubscribe<String>) emitter -> emitImageResult(url, emitter))
        .subscribeOn(Schedulers.io());
  }

  /**
   * Keeps the soft keyboard hidden when this window gains focus.
   */
  public static void initScreen(Activity activity) {
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  /**
   * Non-Activity contexts are ignored, since only an Activity has a window to configure.
   */
  public static void setupScreen(Context context) {
    if (context instanceof Activity) {
      initScreen((Activity) context);
    }
  }

  // Firebase is not in the build: the channel is kept for the messaging stand-in to subscribe to.
  public static void subscribeToChannel(Context context, String channelName, String tag) {
    // Saves the channel name under the SubscribedChannel preference and logs it with the caller's
    // tag.
    PreferenceService.getInstance().putString("SubscribedChannel", channelName);
    Log.d(tag, "subscribeToChannel: " + channelName);
  }

  /**
   * Logs the file's size before upload and returns it; a missing file reports a size of 0, since
   * File.length() returns 0 then.
   */
  public static File prepareUploadFile(String filePath) {
    File file = new File(filePath);
    System.out.println("::: File Size For Upload: " + formatFileSize(file.length()));
    return file;
  }
}
