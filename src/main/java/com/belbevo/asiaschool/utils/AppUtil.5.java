package com.belbevo.asiaschool.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.PerformanceActivity;
import com.belbevo.asiaschool.activities.RatingAppDialog;
import com.belbevo.asiaschool.adapters.SummaryDataAdapter;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.fragments.FeeTableViewFragment;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;

import id.zelory.compressor.Compressor;
import io.reactivex.ObservableEmitter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class AppUtil {

    public static int academicYear = 0;

    public static String[] monthNames = new String[]{"JAN", "FEB", "MAR", "APRIL", "MAY","JUNE",
            "JULY", "AUG", "SEPT", "OCT", "NOV", "DEC"};

    private static ProgressDialog progressDialog;

    private static String cachePath;

    private static String schoolCode;
    public static String splashImageName = "splash.png";
    public static String loginLogoName = "login_logo.png";
    public static String loginBackgroundName = "login_bg.png";

    public static String profilePicPath = PreferenceService.getInstance().getString("SchoolName") + "/ProfilePic.png";

    static String mainPageKey = "mainPage";

    private static class FileCompressGeo {
        private Context context;
        private File file;

        private FileCompressGeo(Context context, File file) {
            this.context = context;
            this.file = file;
        }

        private String compress() {
            File compressedImage = new Compressor.Builder(context)
                    .a(600.0F)
                    .b(800.0F)
                    .setQuality(80).setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .a(context.getExternalCacheDir().getAbsolutePath()).build()
                    .a(file);

            System.out.println("::: File Size After Compression: " + AppUtil.formatFileSize(compressedImage.length()));
            return compressedImage.getAbsolutePath();
        }
    }

    private static void handleImageSourceChoice(ArrayList finalOptions, Context context,
                                                DialogInterface dialog, int i) {
        switch ((String) finalOptions.get(i)) {
            case "Take Photo":
                if (hasCameraAndStoragePermission(context)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File dir = CameraUtils.getOutputMediaFile(1, context);
                    if (dir != null) {
                        cachePath = dir.getAbsolutePath();
                    }
                    schoolCode = CameraUtils.imageName + ".jpg";
                    Uri photoURI = CameraUtils.getUriForFile(context, dir);

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    ((Activity) context).startActivityForResult(intent, 1);
                }
                break;
            case "Choose from Library":
                Intent intent = new Intent(context, FilePickActivity.class);
                intent.putExtra("Suffix", CameraUtils.fileSuffix);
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

    private static void handleUploadOptionClick(CharSequence[] items, Context context,
                                                Listeners.UploadFilesOrMediaListener listener,
                                                DialogInterface dialog, int i) {

        if ("Take Photo".equalsIgnoreCase(String.valueOf(items[i]))) {
            if (CameraUtils.checkPermissions(context)) {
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

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            if (permissions.length > 1) {
                List<String> deniedPermissions = new LinkedList<>();
                boolean showRationale = false;
                boolean allGranted = true;
                for (String permission : permissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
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
            List<String> permissionList = new LinkedList<>(Arrays.asList(permissions));
            if (ActivityCompat.checkSelfPermission(context, permissionList.get(0)) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissionList.get(0))
                        ? "Permission_Alert" : "Permission_Info", context, permissionList);
                return false;
            }
        }
        return true;
    }

    static Context appContext;

    static boolean birthdayCheckDone = false;

    public static boolean isNullOrBlank(String param) {
        return param == null || param.trim().length() <= 0;
    }

    private static void emitImageResult(String imagePath, ObservableEmitter imageEmitter) {
        imageEmitter.a(encodeImageToBase64(imagePath, (Bitmap) null));
        imageEmitter.W_();
    }

    private static void handleCellClick(String screenName, Object[] values, Context context,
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
            fetchAdmissionSummary(context, session, fromDate, toDate, categoryId, category);
        } else if (screenName.equalsIgnoreCase(PerformanceActivity.class.getSimpleName())) {
            if (values[1] != null && values[1].equals("Subject Name")) {
                String subjectName = (String) values[0];
                if (subjectName != null && !subjectName.isEmpty() && subjectListener != null) {
                    subjectListener.onSubjectClick(subjectName, null);
                }
            } else {
                String itemName = (String) values[0];
                if ((Boolean) values[1] && itemClickListener != null) {
                    itemClickListener.onItemClick(itemName, null);
                }
            }
        }
    }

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
                fileInStr.close();
            }

            return imageData;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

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

    public static Typeface getRegularFont(Activity activity) {

        return Typeface.createFromAsset(activity.getResources().getAssets(),
                "fonts/Kefa-Regular.ttf");
    }

    public static String getOsVersion() {

        return Build.VERSION.RELEASE;
    }

    public static String getFutureDate(int numberOfDays, String format) {

        Calendar c = Calendar.getInstance();
        final String date = formatCurrentTime("dd-MM-yyyy");
        c.setTime(parseDate(date, "dd-MM-yyyy"));
        c.add(Calendar.DAY_OF_YEAR, numberOfDays);
        Date resultDate = c.getTime();

        return new SimpleDateFormat(format, Locale.getDefault()).format(resultDate);
    }

    public static String compressImageIfNeeded(Context mContext, String imgPath, boolean isCompressGeoFence) {
        if (imgPath != null && imgPath.length() > 0) {
            File file = new File(imgPath);
            long imageSize = getFileSizeInMb(imgPath);

            System.out.println("::: File Size No Compression: " + formatFileSize(file.length()));
            if ((imageSize > -1) && (imageSize > 5)) {
                if (file.exists() && !isCompressGeoFence)
                    file = new Compressor.Builder(mContext)
                            .a(1000.0F)
                            .b(1200.0F)
                            .setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .a(mContext.getCacheDir().getAbsolutePath()).build()
                            .a(file);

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

    public static String getCurrentDate(String format) {
        Date today = new Date(System.currentTimeMillis());
        return new SimpleDateFormat(format, Locale.getDefault()).format(today);
    }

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

    public static void showRatingDialog(Context ctx) {
        RatingAppDialog ratingDialog = new RatingAppDialog.Builder(ctx)
                .setThreshold(10)
                .setColor(R.color.yellow_50)
                .build();
        ratingDialog.show();
    }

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

    public static void hideKeyboard(Context ctx, EditText edt) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }

    public static void showConfirmDialog(final Context ctx, final Listeners.DialogListener dialogListener, String message, boolean showNegativeButton,
                                         String positiveText, String negativeText) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);

        alertDialogBuilder.a(false);
        alertDialogBuilder.b(message);

        alertDialogBuilder.a(positiveText, new DialogInterface.OnClickListener() {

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
            alertDialogBuilder.b(negativeText, new DialogInterface.OnClickListener() {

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

        alertDialogBuilder.c();
    }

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

    public static void loadCakeImage(Context context, String url, ImageView imageView) {

        Glide.b(context)
                .a(url)
                .a(new RequestOptions()
                        .b(true)
                        .a(ResourcesCompat.a(context.getResources(),
                                R.drawable.ic_birthday_cake, null))
                        .b(DiskCacheStrategy.b))
                .a(imageView);
    }

    public static void checkBirthdayPopup(Context context, String birthdate, String teacherName) {

        appContext = context;

        String currentDate = formatCurrentTime("dd/MM/yyyy");

        if (birthdate != null && birthdate.length() > 0) {
            try {
                birthdate = birthdate.replaceAll("-", "/");

                if (AppUtil.compareDates(birthdate, currentDate, "dd/MM") == 0) {

                    if (!birthdayCheckDone) {
                        if (PreferenceService.getInstance().getBoolean("_isbirthdaypopupshowandfirenotification")) {

                            AppUtil.scheduleBirthdayAlarm(context, 1000L, birthdate, teacherName);

                        } else if (PreferenceService.getInstance().getBoolean("_isbirthdaypopupshow")) {
                            AppUtil.showBirthdayPopup("notification", teacherName);
                        }
                    } else {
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

    public static void applyAppFont2(TextView view, Activity context) {

        Typeface tf;
        if (ServerData.getClientCode() == 181 || ("tch".equalsIgnoreCase(PreferenceService.getInstance().getString("EnteredSchoolCode")))) {
            tf = Typeface.createFromAsset(context.getResources().getAssets(), "Rubik-Regular.ttf");
        } else {
            tf = Typeface.createFromAsset(context.getResources().getAssets(), "PT_Sans-Narrow-Web-Regular.ttf");
        }

        view.setTypeface(tf);
    }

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

    private static void notifyDialogListener(Listeners.DialogListener dialogListener, DialogInterface dialog, int id) {

        if (dialogListener != null) {
            dialogListener.onPositiveClick(dialog);
        } else {
            dialog.dismiss();
        }
    }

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

}
