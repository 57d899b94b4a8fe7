package com.belbevo.asiaschool.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import java.util.ArrayList;
import java.util.List;

public class AppUtil {
    private static ProgressDialog progressDialog;
    private static DownloadFileTask downloadTask;
    static Context appContext;
    public static int academicYear = 0;
    private static String[] chartColors = {"#59b193", "#1f6aab", "#FF6161", "#FFB246", "#6B767D"};
    private static String schoolCode;
    public static String[] monthNames = {"JAN", "FEB", "MAR", "APRIL", "MAY", "JUNE", "JULY", "AUG", "SEPT", "OCT", "NOV", "DEC"};
    public static String splashImageName = "splash.png", loginLogoName = "login_logo.png", loginBackgroundName = "login_bg.png", loginNotifyName = "login_notify.png";
    public static long splashDurationMs = 5000; //5 seconds
    private static String cachePath;
    public static String[] dayNames = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    public static String profilePicPath = PreferenceService.getInstance().getString("SchoolName") + "/ProfilePic.png";
    private static PendingIntent pendingIntent;
    static String mainPageKey = "mainPage";
    static boolean birthdayCheckDone = false;

    public static boolean isActivityAlive(Context context) {
        boolean isAlive = true;
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing())
            isAlive = false;
        return isAlive;
    }

    public static int getPrimaryColor(Context context) {
        return ResourcesCompat.getColor(context.getResources(), R.color.primary_blue, null);
    }

    public static List<DashboardItem> getMainDashboardItems(Context context) {
        List<DashboardItem> itemList = new ArrayList<DashboardItem>();
        itemList.add(new DashboardItem(context.getString(R.string.app_id_attendance), context.getString(R.string.app_name_attendance), R.drawable.attendance_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_fee), context.getString(R.string.app_name_fees), R.drawable.fees_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_circulars), context.getString(R.string.app_name_circulars), R.drawable.circulars_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_homework), context.getString(R.string.app_name_homework), R.drawable.homework_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_remarks), context.getString(R.string.app_name_remarks), R.drawable.remarks_dashboard));
        return itemList;
    }

    public static List<DashboardItem> getEConnectDashboardItems(Context context) {
        List<DashboardItem> itemList = new ArrayList<DashboardItem>();
        itemList.add(new DashboardItem(context.getString(R.string.app_id_econnect), context.getString(R.string.app_name_eConnect), R.drawable.e_connect));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_quiz), context.getString(R.string.app_name_quiz), R.drawable.online_quiz));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_discussion), context.getString(R.string.app_name_discussion), R.drawable.discussion_3));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_elearning), context.getString(R.string.app_name_elearning), R.drawable.e_learning_middle));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_oa), context.getString(R.string.app_name_oa), R.drawable.e_learning_middle));
        return itemList;
    }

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
        int serverCode = ServerData.getServerCode();
        if (serverCode == 203 || (!TextUtils.isEmpty(enteredCode) && enteredCode.equalsIgnoreCase("saigos")))
            itemList.add(new DashboardItem(context.getString(R.string.app_id_examination_graph), context.getString(R.string.app_name_examination_graph), R.drawable.examination_graph));
        return itemList;
    }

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
        int serverCode = ServerData.getServerCode();
        if (!TextUtils.isEmpty(enteredCode)) {
            if (enteredCode.equalsIgnoreCase("lfpsyv") || enteredCode.equalsIgnoreCase("lfps") || enteredCode.equalsIgnoreCase("lfis"))
                itemList.add(new DashboardItem(context.getString(R.string.app_id_zoom), context.getString(R.string.app_name_zoom), R.drawable.zoom_meeting_dashboard));
            if (enteredCode.equalsIgnoreCase("genesis") || enteredCode.equalsIgnoreCase("nibs"))
                itemList.add(new DashboardItem(context.getString(R.string.app_id_ib), context.getString(R.string.app_name_managebac), R.drawable.manage_bac));
            if (enteredCode.equalsIgnoreCase("genesis"))
                itemList.add(new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddel), R.drawable.toddle));
            if (enteredCode.equalsIgnoreCase("krmgk1"))
                itemList.add(new DashboardItem(context.getString(R.string.app_id_toddel), context.getString(R.string.app_name_toddler), R.drawable.toddle));
        } else {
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

    public static List<DashboardItem> getCommunicationDashboardItems(Context context) {
        String enteredCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        List<DashboardItem> itemList = new ArrayList<DashboardItem>();
        itemList.add(new DashboardItem(context.getString(R.string.app_id_circulars), context.getString(R.string.app_name_circulars), R.drawable.circulars_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_event_calendar), context.getString(R.string.app_name_calendar), R.drawable.calendar_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_school_news), context.getString(R.string.app_name_school_news), R.drawable.school_news_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_communication), context.getString(R.string.app_name_communicate), R.drawable.comm_new_dashboard));
        itemList.add(new DashboardItem(context.getString(R.string.app_id_image_gallery), context.getString(R.string.app_name_gallery), R.drawable.image_gallery_dashboard));
        int serverCode = ServerData.getServerCode();
        if (!TextUtils.isEmpty(enteredCode)) {
            if (enteredCode.equalsIgnoreCase("theclassofone"))
                itemList.add(new DashboardItem(context.getString(R.string.app_id_oa), context.getString(R.string.app_name_oa), R.drawable.e_learning_dashboard));
        } else {
            if (serverCode == 226)
                itemList.add(new DashboardItem(context.getString(R.string.app_id_oa), context.getString(R.string.app_name_oa), R.drawable.e_learning_dashboard));
        }

        return itemList;
    }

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
}
