package com.belbevo.asiaschool.utils;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.ConstantSpinnerBean;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {

    private static PendingIntent pendingIntent;
    private static ProgressDialog progressDialog;
    private static DownloadFileTask downloadFileTask;
    private static String storedValue;
    private static String secondaryValue;

    public static int academicYear = 0;

    private static String[] chartColors = new String[]{"#59b193", "#1f6aab", "#FF6161", "#FFB246", "#6B767D"};

    public static String splashImageName = "splash.png";
    public static String loginBackgroundName = "login_bg.png";

    static boolean birthdayCheckDone = false;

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

        int serverType = ServerData.getServerId();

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

    public static String buildUrl(String endpoint) {
        return ServerData.getInstance().getBaseUrl() + endpoint;
    }

    public static ArrayList<ConstantSpinnerBean> getLeaveTypeSpinnerItems() {
        ArrayList<ConstantSpinnerBean> items = new ArrayList<>();
        String[] options = new String[]{"1", "2", "3"};
        String htdLeaveRaw = PreferenceService.getInstance().getString("hideLeaveFor");
        String[] hideLeaveFor = null;

        if (htdLeaveRaw != null && htdLeaveRaw.length() > 0 && htdLeaveRaw.contains(",")) {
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

    public static String getMimeType(String path) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean connected = false;
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() ? true : connected;
    }

    public static Bitmap decodeScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String getStoredValue() {
        return storedValue;
    }

    public static boolean isFastNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean fast = false;
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return isNetworkAvailable(context) && isConnectionFast(context, activeNetworkInfo.getType(), activeNetworkInfo.getSubtype()) ? true : fast;
    }

    public static String getFileNameFromPath(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public static boolean hasCameraAndStoragePermission(Context context) {
        return checkAndRequestPermissions(context, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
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

    public static void scheduleAlarm(Context context) {
        PreferenceService.getInstance().putBoolean("PFAlarmSet", true);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
            if (ServerData.getServerId() == 34) {
                //15 days
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 15 * 24 * 60 * 60 * 1000, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }
    }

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

    public static boolean checkStoragePermission(Context context) {
        if (ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            checkAndRequestPermissions(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            return false;
        }
        return true;
    }

    public static boolean checkLocationPermission(Context context) {
        if (ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            checkAndRequestPermissions(context, new String[]{"android.permission.ACCESS_FINE_LOCATION"});
            return false;
        }
        return true;
    }
}
