package com.belbevo.asiaschool.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.services.PaymentService;
import java.io.File;
import java.io.FileInputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtil {

    static Context appContext;

    public static int academicYear = 0;

    private static String cachePath;

    private static String[] chartColors = {
            "#59b193", //green
            "#1f6aab", //blue
            "#FF6161", //red
            "#FFB246", //yellow
            "#6B767D"  //dark
    };

    public static String splashImageName = "splash.png";
    public static String loginLogoName = "login_logo.png";
    public static String loginBackgroundName = "login_bg.png";
    public static String loginNotifyName = "login_notify.png";
    public static long splashDurationMs = 5000L;
    static String mainPageKey = "mainPage";
    static boolean birthdayCheckDone = false;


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

    public static String[] monthNames = {"JAN", "FEB", "MAR", "APRIL", "MAY", "JUNE", "JULY", "AUG", "SEPT", "OCT", "NOV", "DEC"};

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










    public static void applyAppTypeface(TextView textView, Activity ctx) {
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        if (ServerData.getSchoolId() != 181 && (schoolCode == null || !schoolCode.equalsIgnoreCase("tch"))) {
            textView.setTypeface(Typeface.createFromAsset(ctx.getResources().getAssets(), "PT_Sans-Narrow-Web-Bold.ttf"));
        } else {
            textView.setTypeface(Typeface.createFromAsset(ctx.getResources().getAssets(), "Rubik-Regular.ttf"));
        }
    }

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

    public static Typeface loadPtSansTypeface(Activity activity) {
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        if (ServerData.getSchoolId() != 181 && (schoolCode == null || !schoolCode.equalsIgnoreCase("tch"))) {
            return  Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/PT_Sans-Narrow-Web-Regular.ttf");
        } else {
            return  Typeface.createFromAsset(activity.getResources().getAssets(), "Rubik-Regular.ttf");
        }

    }

    public static Typeface loadFaSolidTypeface(Context activity) {
        return Typeface.createFromAsset(activity.getAssets(), "fonts/fa-solid-900.ttf");
    }

    public static String getCurrentSlashDate() {
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String normalizeDate(String strDate) {
        String[] split = strDate.split("/");

        if (split[1].length() == 1)
            split[1] = "0" + split[1];

        if (split[0].length() == 1)
            split[0] = "0" + split[0];

        return split[0] + "/" + split[1] + "/" + split[2];
    }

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





    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String msg) {

        if ((progressDialog == null) && (context != null) && (!((Activity) context).isFinishing())) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }



    public static void sendPaymentStatus(final Context ctx, String emailId, String paymentId) {
        PaymentService.getPaymentApiFromAlternateHost().getPaymentStatus(emailId, paymentId).enqueue(new Callback<String>() {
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

    public static void showBirthdayPopup(String page, String encryptedImageURL) {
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

            final MediaPlayer mp = MediaPlayer.create(AppUtil.appContext, R.raw.happybday);
            mp.start();

            tvWishText.setText(AppUtil.appContext.getString(R.string.happy_birthday)+" to "+PreferenceService.getInstance().getString("Name"));
            loadCakeImage(AppUtil.appContext,"https://www.picgifs.com/graphics/c/cake/graphics-cake-588482.gif",imgWishImage);
            loadGlideImage(AppUtil.appContext, PreferenceService.getInstance().getString("profile_image"),imgUserProfile);
            birthdayCheckDone = true;
            imgCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                }
            });

            dialog.setCancelable(false);
            dialog.show();
        }
    }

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
                return -1;
            }
        } catch (ParseException e) {
        }

        return 1;
    }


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
            Bitmap bitmapSrc = CameraUtils.decodeBitmap(8, filePath);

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

    public static String getCurrentDateTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.getDefault());
        return formatter.format(new Date());
    }

    public static String buildBasicAuthHeader(String username, String password) {
        String credentials = username + ":" + password;
        return "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
    }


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
            Bitmap bitmapSrc = CameraUtils.decodeBitmap(8, filePath);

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

    public static String getCurrentDate() {
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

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

    public static int getCurrentDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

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

    public static int getDaysInMonth(String month) {
        int resMonth = parseMonthNumber(month);
        if (resMonth != -1) {
            GregorianCalendar gregorianCalendar = new GregorianCalendar(academicYear, resMonth, 0);
            return gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return -1;
    }

    public static Typeface loadPoppinsRegularTypeface(Context activity) {
        return Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/Poppins-Regular.ttf");
    }
}
