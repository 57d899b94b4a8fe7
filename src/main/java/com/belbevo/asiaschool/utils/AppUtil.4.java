package com.belbevo.asiaschool.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.InstructionModel;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.services.AdminAdmissionDataService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtil {
    public static int academicYear = 0;

    private static DownloadFileTask downloadTask;

    private static PendingIntent pendingIntent;

    private static String cachePath;
    private static String[] chartColors = new String[]{"#59b193", "#1f6aab", "#FF6161", "#FFB246", "#6B767D"};

    public static String[] monthNames = {"JAN", "FEB", "MAR", "APRIL", "MAY", "JUNE", "JULY", "AUG", "SEPT", "OCT", "NOV", "DEC"};

    public static String splashImageName = "splash.png";
    public static String loginLogoName = "login_logo.png";
    public static String loginNotifyName = "login_notify.png";
    public static long splashDurationMs = 5000;

    static String mainPageKey = "mainPage";
    static boolean birthdayCheckDone = false;

    public static String[] dayNames = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    private static String schoolCode;

    public static String profilePicPath = PreferenceService.getInstance().getString("SchoolName") + "/ProfilePic.png";


    private static void loadAdmissionSummary(final Context context, String profileGroup, String admissionNo, String startDate, String endDate, final String title) {
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressDialog(context, context.getString(R.string.getting_summary_data));

            Call<AdminFeeAdmissionArray> call = AdminAdmissionDataService.createLoggingClient()
                    .getAdmissionSummary(admissionNo, profileGroup, startDate, endDate);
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
                        edtCurrentPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                        edtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                        edtConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT);

                        edtCurrentPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        edtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        edtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        edtCurrentPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        edtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        edtConfirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);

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

    public static void downloadFile(final Context context, String downloadUrl, String filePath,
                                    final boolean isOpenFile, final Listeners.CommonListener listener) {
        if (filePath.length() > 0) {
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
            downloadTask = new DownloadFileTask(context, downloadUrl, filePath, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onDownloadSuccess(Object o) {
                    String path = o.toString();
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
                public void onDownloadFailure(Object o) {
                    if (listener != null) listener.onCommonEvent(null);
                    Toast.makeText(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                }
            });
            downloadTask.execute();
        } else
            showToast(context, context.getString(R.string.invalid_file_path));
    }

    public static void fetchFile(Context context, String filePath, boolean isFullUrl, boolean isOpenFile, Listeners.CommonListener listener) {
        if (AppUtil.hasWriteStoragePermission(context)) {
            if (!isFullUrl)
                filePath = AppUtil.buildUrl(filePath);

            String cacheFilePath = AppUtil.buildCacheFilePath(context, filePath, false);
            downloadFile(context, filePath, cacheFilePath, isOpenFile, listener);
        }
    }

    public static void showPhotoPickerDialog(Context context, boolean isForProfilePic) {
        cachePath = "";
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Add Photo!");
        final List<String> items = new ArrayList<>();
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
        if (ServerData.getSchoolId() == 181 || (PreferenceService.getInstance().getString("EnteredSchoolCode") != null &&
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
        questxt.setText("Total Questions: " + instructionsobj.getInstructionDetails().getTotalQuestions());


        builder.b(dialogView);
        final AlertDialog dialog = builder.b();

        final View.OnClickListener handler = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        String insruction = instructionsobj.getInstructionDetails().getInstructions();
        startButton.setOnClickListener(handler);
        if (!TextUtils.isEmpty(insruction))
            instructiontxt.setText(Html.fromHtml(insruction));

        // The duration is given in minutes
        String duration = instructionsobj.getInstructionDetails().getDuration();
        if (!TextUtils.isEmpty(duration)) {
            long secs = 60 * Long.valueOf(duration);
            durationtxt.setText(String.format(Locale.getDefault(), "%02d", new Object[]{Long.valueOf((secs % 86400) / 3600)}) + " Hrs" + " :" + String.format(Locale.getDefault(), "%02d", new Object[]{Long.valueOf((secs % 3600) / 60)}) + " Min");
        }
    }

    private static void handleDialogClick(Listeners.DialogListener listener, DialogInterface dialog, int which) {
        if (listener != null) listener.onPositiveClick(dialog);
        else dialog.dismiss();
    }

    public static void saveCurrentUser(Object userDetailsObj) {
        String userJson = PreferenceService.getInstance().getString("UserManagementList");
        if (userJson != null) {
            Type t = new TypeToken<List<UserManagement>>() {
            }.getType();
            List<UserManagement> userList = new Gson().fromJson(userJson, t);
            if (userList != null && userList.size() > 0) {
                DatabaseOperations.saveList(userList, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT_TABLE);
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
            String currentUserType = adminOrTeacher != null ? "admin" : userType;
            UserManagement userManagement = new UserManagement(name, username, userPass, currentUserType, userDetails, schoolName, domainId, imageUrl, 1,
                    (schoolCode != null ? schoolCode : ""));

            DatabaseOperations.saveObject(userManagement, "DELETE_ALL");
            List<UserManagement> userList = new ArrayList<>();
            userList.add(userManagement);
            PreferenceService.getInstance().putString("UserManagementList", new Gson().toJson(userList));
        }
    }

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
                        .b(true).diskCacheStrategy(DiskCacheStrategy.b))
                .a(new RequestListener<Drawable>() {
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
        llToolBar.setLayoutParams(new LinearLayout.LayoutParams(-1,
                100));
        GradientDrawable drawable = (GradientDrawable) tvCancelPermission.getBackground();
        drawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.light_gray, null));

        if (dataType.equalsIgnoreCase("Permission_Info")) {
            tvTitle.setText(R.string.permission_info);
            Typeface labelTypeFace = AppUtil.getAppTypeface((Activity) context);
            Typeface valueTypeFace = AppUtil.loadPtSansTypeface((Activity) context);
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
}
