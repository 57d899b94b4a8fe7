package com.belbevo.asiaschool.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.TextView;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.PerformanceActivity;
import com.belbevo.asiaschool.domains.tables.DashboardItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtil {

    public static int academicYear =0;

    private static String[] chartColors                     = {
            "#59b193", "#1f6aab", "#FF6161", "#FFB246", "#6B767D"};
    public static String[] monthNames                      = {
        "JAN", "FEB", "MAR", "APRIL", "MAY", "JUNE", 
        "JULY", "AUG", "SEPT", "OCT", "NOV", "DEC"};
    public static String splashImageName                   = "splash.png";
    public static String loginBackgroundName = "login_bg.png";
    public static long splashDurationMs                    = 5000;

    public static String[] dayNames                       = {"SUN", "MON", "TUE", "WED", "THU", "FRI",
            "SAT"};
    static boolean birthdayCheckDone = false;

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

        return 2;
    }

    public static Typeface getAppTypeface(Activity activity) {
        Typeface typeface;
        String activeSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

        if (ServerData.getSchoolId() == 181 || (activeSchoolCode != null && activeSchoolCode.equalsIgnoreCase("tch"))) {
            typeface = Typeface.createFromAsset(activity.getResources().getAssets(),
                    "Rubik-Regular.ttf");
        } else {
            typeface = Typeface.createFromAsset(activity.getResources().getAssets(),
                    "fonts/PT_Sans-Narrow-Web-Bold.ttf");
        }

        return typeface;
    }

    public static Uri insertBitmapToUri(Context context, Bitmap bitmap) {
        String path = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title",
                null);

        return Uri.parse(path);
    }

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

    public static TextView createClickableLabelView(Context context, String labelValue,
                                                    int backgroundColor, int textColor, final String listenerName,
                                                    final Object... listenerParams) {
        final Listeners.ItemClickListener itemClickListener;
        final Listeners.ItemSubjectListener itemSubjectListener;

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
                    if (listenerName.equalsIgnoreCase(PerformanceActivity.class.getSimpleName())) {
                        itemClickListener.onItemClick(listenerName, listenerParams);
                        itemSubjectListener.onItemEvent(listenerName, context);
                    } else {
                        try {
                            Intent intent = new Intent(context,
                                    Class.forName(listenerName));
                            StringBuilder stringBuilder = new StringBuilder();

                            if (listenerParams != null) {

                                for (int params = 0; params < listenerParams.length; params++) {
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

    public static FileInfo buildFileInfo(Context context, Uri fileUri, String filePath) {
        FileInfo fileNfo          = FileInfo.getInstance();
        fileNfo.clear();
        if(fileUri!=null)
            filePath = getRealPathFromUri((Activity) context,fileUri);
        else
            filePath = filePath+"/";
        File attachedFile = new File(filePath + "");

        if (attachedFile.exists()) {
            final Bitmap bitmapImage = CameraUtils.decodeSampledBitmap(8, filePath + "");
            final String base64File = encodeImageToBase64(filePath + "", bitmapImage);
            fileNfo.setBitmap(bitmapImage);
            fileNfo.setBase64Data(base64File);
            fileNfo.setMimeType(getMimeType(filePath + ""));
            fileNfo.setFileName(filePath.substring(filePath.lastIndexOf("/")+1));
            fileNfo.setFilePath(compressImageIfNeeded(context, filePath, false));
        } else {
            showToast(context, "Unable to fetch file.");
        }

        return fileNfo;
    }

    public static String getDeviceManufacturer() {
        String deviceManufacturer = "";
        deviceManufacturer = (Build.MANUFACTURER != null) ? Build.MANUFACTURER : "";
        return deviceManufacturer;
    }

    public static String getDateOffsetFromToday(int offSetFromCurrent) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getCurrentDate2("dd-MM-yyyy"));
        calendar.add(Calendar.DATE, offSetFromCurrent);
        Date date = calendar.getTime();
        return formatDate(date, "dd-MM-yyyy");
    }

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

    public static String addDaysFormatted(int days, String inputDate, String formatToConvert) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(inputDate, "dd-MM-yyyy"));
        calendar.add(Calendar.DAY_OF_YEAR, days);
        Date date = calendar.getTime();

        SimpleDateFormat format      = new SimpleDateFormat(formatToConvert, Locale.getDefault());
        String              pickedDate = format.format(date);

        return pickedDate;
    }

    public static String formatFileSize(long filelength) {
        if (filelength <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(filelength) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(filelength / Math.pow(1024, digitGroups)) +
                " " + units[digitGroups];
    }

    public static String getRealPathFromUri(Activity activity, Uri fileUri) {
        String   filePath = "";
        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = activity.managedQuery(fileUri, projection, null, null, null);
        int    column_index = cursor.getColumnIndexOrThrow(projection[0]);
        cursor.moveToFirst();
        filePath = cursor.getString(column_index);

        return filePath;
    }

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
}
