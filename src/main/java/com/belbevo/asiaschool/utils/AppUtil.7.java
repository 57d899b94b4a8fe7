package com.belbevo.asiaschool.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtil {
    public static String profilePicPath = PreferenceService.getInstance().getString("SchoolName") + "/ProfilePic.png";
    public static String splashImageName = "splash.png";
    public static String loginBackgroundName = "login_bg.png";
    public static long splashDurationMs = 5000;

    public static String[] dayNames = new String[]{"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

    public static int getCurrentMonthIndex() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH);
    }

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

    public static String getCurrentMonthName() {
        int month = getCurrentMonthIndex();
        return new DateFormatSymbols().getMonths()[month];
    }

    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    static Context appContext;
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
    public static String buildServerUrl(Context context, String endUrl) {
        return ServerData.getInstance().getBaseUrl() + endUrl;
    }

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

    public static String formatDayMonth(String databaseDateTime) {
        String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        String[] dateParts = databaseDateTime.split(" ")[0].split("-");
        return dateParts[0] + " " + months[Integer.parseInt(dateParts[1]) - 1];
    }

    public static void openUrlInBrowser(Context context, String url) {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browser);
    }

    public static Typeface getPoppinsBoldTypeface(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Poppins-Bold.ttf");
    }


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
}
