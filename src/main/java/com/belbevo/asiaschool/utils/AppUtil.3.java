package com.belbevo.asiaschool.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.SplashActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.services.OtherService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtil {

    private static PendingIntent pendingIntent;
    private static String storedValue;

    public static int academicYear = 0;
    public static String[] monthNames = {
            "JAN", "FEB", "MAR", "APRIL",
            "MAY", "JUNE", "JULY", "AUG",
            "SEPT", "OCT", "NOV", "DEC"
    };

    public static String splashImageName = "splash.png", loginLogoName = "login_logo.png",
            loginBackgroundName = "login_bg.png";

    public static String[] dayNames = {
            "SUN", "MON",
            "TUE", "WED",
            "THU", "FRI", "SAT"
    };


    public static String profilePicPath = PreferenceService.getInstance().getString("SchoolName") + "/ProfilePic.png";
    static String mainPageKey = "mainPage";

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

        File recordsDir = new File(cacheDirPath);
        if (!recordsDir.exists()) {
            recordsDir.mkdirs();
        }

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


    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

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

                Date selectedDate = formatter.parse(monthName);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectedDate);

                currentMonth = calendar.get(Calendar.MONTH);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (currentMonth != -1) {
                switch (calendarIncrementKey) {
                    case 0:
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

    public static Date addDays(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, i);
        return calendar.getTime();
    }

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

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void loadImageWithPlaceholder(Context context, int placeholder, ImageView imageView, String url) {
        if (placeholder == 0) {
            placeholder = R.drawable.blank_user;
        }
        try {
            Glide.with(context)
                    .c(new RequestOptions().a(ResourcesCompat.a(context.getResources(), placeholder, null)))
                    .load(url).into(imageView);
        } catch (Exception e) {
            imageView.setImageResource(placeholder);
        }
    }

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

    public static void hideKeyboard(Context activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*
     * Helper to color the background of a day view
     */
    public static void applyDayColor(Context context, View view, String date, int color) {
        int currentColor = 0;
        if (color == -1) {

            // No color supplied: pick it from the day of month of the date
            String finalDate = AppUtil.reformatDate(date, "dd-MM-yyyy", "dd");
            if (finalDate.length() > 0) {
                currentColor = getMessageColorRes(Integer.parseInt(finalDate));
            }
        } else {
            currentColor = color;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((GradientDrawable) view.getBackground()).setColor(context.getResources().getColor(currentColor, null));
        } else {
            ((GradientDrawable) view.getBackground()).setColor(context.getResources().getColor(currentColor));
        }
    }

    public static void showKeyboard(Context context, EditText view) {
        if (view.requestFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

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

    public static void logoutUser(Context context, Listeners.CommonListener listeners, boolean progressVisibility) {
        if (AppUtil.isOnAllowedNetwork(context)) {
            if (progressVisibility) {
                AppUtil.showProgressDialog(context, context.getString(R.string.logging_out));
            }
            String fcmToken = PreferenceService.getInstance().getString("FirebaseToken");
            Call<String> stringCall = OtherService.otherApiAlt().logout(fcmToken);
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    AppUtil.dismissProgressDialog();
                    if (listeners != null) {
                        listeners.onSuccess(response, null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    AppUtil.dismissProgressDialog();
                    AppUtil.showToast(context, context.getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    if (listeners != null) {
                        listeners.onFailure(t.toString());
                    }
                }
            });

        } else {
            showNoWifiToast(context, context.getString(R.string.noInternet));
        }

    }

    public static void showConfirmDialog(Context context, Listeners.DialogListener listener, String message, boolean isCancellable) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.a(false)
                .b(message)
                .a("Ok", (dialog, id) -> notifyDialogListener(listener, dialog, id));


        if (isCancellable)
            alertDialogBuilder
                    .b("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (listener != null)
                                listener.onNegativeClick(dialog);
                            else
                                dialog.dismiss();
                        }
                    });
        alertDialogBuilder.c();

    }

    public static void showCustomDialog(Context context, Listeners.DialogListener listener, String message, boolean isCancellable, String titile, String cancelTitle) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.a(false)
                .b(message)
                .a(titile, (dialog, id) -> handleDialogClick(listener, dialog, id));


        if (isCancellable)
            alertDialogBuilder
                    .b(cancelTitle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (listener != null)
                                listener.onNegativeClick(dialog);
                            else
                                dialog.dismiss();
                        }
                    });
        alertDialogBuilder.c();
    }

    /*
     * app custom toast
     */
    public static void showToast(Context context, String message) {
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

    public static void loadGlideImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url).apply(new RequestOptions()
                .b(true)
                .diskCacheStrategy(DiskCacheStrategy.b))
                .into(imageView);
    }

    public static void loadDataAsync(Context context, String url, Listeners.CommonListener listener) {
        AppUtil.showProgressDialog(context, context.getString(R.string.processing));

        Observable.b(url)
                .a(input -> createDownloadObservable(input))
                .b(Schedulers.c())
                .a(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        AppUtil.dismissProgressDialog();
                        listener.onSuccess(value, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtil.dismissProgressDialog();
                        listener.onFailure(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public static void openFile(Context context, String cacheFileName, String filePath) {
        String type = "";

        File inputFile = null;
        Intent intentShareFile = new Intent();
        intentShareFile.setAction(Intent.ACTION_VIEW);
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (cacheFileName != null && cacheFileName.length() > 0) {
            inputFile = new File(filePath);
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", inputFile);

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
                type = "text/plain";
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

}
