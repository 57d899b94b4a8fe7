package com.belbevo.asiaschool.utils;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.ConstantSpinnerBean;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtil {
    static Context appContext;
    private static ProgressDialog progressDialog;
    public static String splashImageName = "splash.png";
    public static String loginLogoName = "login_logo.png";
    public static String loginBackgroundName = "login_bg.png";
    static String mainPageKey = "mainPage";
    static boolean birthdayCheckDone = false;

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
        DashboardItemList.add(new DashboardItem(context.getString(R.string.app_id_location), context.getString(R.string.app_name_location),
                R.string.icon_location, loadFontAwesomeTypeface(context)));
        return DashboardItemList;
    }
    public static String formatCurrentTime(String format) {
        Date cur_date = new Date(System.currentTimeMillis());
        SimpleDateFormat date_format = new SimpleDateFormat(format, Locale.getDefault());
        return date_format.format(cur_date);
    }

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
        int curSchool = ServerData.getSchoolId();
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

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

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

    public static Date getCurrentDate2(String format) {
        Date cur_date = new Date(System.currentTimeMillis());
        SimpleDateFormat date_format = new SimpleDateFormat(format, Locale.getDefault());
        String s_date = date_format.format(cur_date);
        Date standardDate = AppUtil.parseStandardDate(s_date);
        return standardDate;
    }
}
