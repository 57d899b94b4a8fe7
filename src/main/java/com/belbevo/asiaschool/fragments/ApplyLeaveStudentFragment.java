/*
 * Collects a student's leave request (from and to dates, a reason and an optional attachment) and
 * submits it to the server. On creation it loads the stored User from the local database, and
 * onDataLoaded keeps the academic year, student, class and section ids that submitLeave later
 * sends. The attach icon opens a chooser that starts the camera (request 1), the gallery (request
 * 2) or a file picker (request 0). onActivityResult routes each result to code that fills the
 * shared attachment fields mimeType, encodedFile and fileName. Apply validates the form, asks for
 * confirmation, then posts everything and, on a successful reply, swaps in the student's leave
 * list.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.StudentLeaveActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.LeavesService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is used to apply student leave
 */

public class ApplyLeaveStudentFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {


    private static final String TAG = ApplyLeaveStudentFragment.class.getSimpleName();
    /**
     * Views below are assigned by ApplyLeaveStudentFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, and are set back to null when that binding is unbound.
     */
    @BindView(R.id.tvSelectDateFrom)
    TextView tvSelectDateFrom;
    @BindView(R.id.tv_fromDate)
    TextView tv_fromDate;
    @BindView(R.id.tv_toDate)
    TextView tv_toDate;
    @BindView(R.id.tvValueFrom)
    TextView tvValueFrom;
    @BindView(R.id.tvSelectDateTo)
    TextView tvSelectDateTo;
    @BindView(R.id.tvValueTo)
    TextView tvValueTo;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.tvAttachFileName)
    TextView tvAttachFileName;
    @BindView(R.id.ivAttach)
    ImageView ivAttach;
    @BindView(R.id.ivAttachImage)
    ImageView ivAttachImage;
    @BindView(R.id.btn_applpyLeave)
    Button btn_applpyLeave;

    /**
     * Filled from the first User in onDataLoaded and sent with the leave request; until that load
     * arrives they hold null or zero.
     */
    private String academicYearId;
    private int studentId;
    private int classId;
    private int sectionId;
    /**
     * Host captured in onAttach; the code casts it to Activity and to StudentLeaveActivity, so the
     * fragment works only inside that activity.
     */
    private Context context;

    // Member Variables
    private String mimeType = "";
    /**
     * Attachment state shared by the camera, gallery and file-picker paths and read by
     * submitLeave: encodedFile holds the Base64 text of the file, fileName its display name, and
     * imagePath the file the camera was told to write. Empty strings mean no attachment.
     */
    private String encodedFile = "", imagePath, fileName = "";
    private String attachmentLabel = "";

    public ApplyLeaveStudentFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the host title on every resume, since the same activity also hosts
     * MyLeavesStudentFragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((StudentLeaveActivity) context).setTitle("Apply Leaves");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext())
                .inflate(R.layout.fragment_apply_leave_student, container, false);

        ButterKnife.bind(this, view);

        applyFonts();

        // Starts the load of the stored user; the result comes back through onDataLoaded, which
        // fills the ids submitLeave needs.
        DatabaseOperations.loadData(this, R.string.getUser, "");

        return view;
    }

    /**
     * Handles the three attachment sources launched from showAttachOptions, keyed by request code:
     * 2 gallery, 1 camera, 0 file picker. The outer try catches any exception, so a failure while
     * handling a result is only logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file;
        double file_size_mb;

        try {
            switch (requestCode) {
                case 2:
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            if (data != null) {

                                Uri filePathUri = data.getData();

                                // handleSelectedUri encodes the picked image and sets the preview;
                                // the two views are shown after the call whether or not it
                                // returned early with a toast.
                                handleSelectedUri(filePathUri);

                                ivAttachImage.setVisibility(View.VISIBLE);
                                tvAttachFileName.setVisibility(View.VISIBLE);

                            }
                            break;
                        case Activity.RESULT_CANCELED:
                            break;
                        default:
                            break;
                    }
                    break;

                case 1:
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            // The photo was written to imagePath, which was set when the capture
                            // intent started; CameraUtils.scanMediaFile is called with that path
                            // before showCapturedImage reads and encodes it.
                            CameraUtils.scanMediaFile(context, imagePath);
                            showCapturedImage();
                            ivAttachImage.setVisibility(View.VISIBLE);
                            tvAttachFileName.setVisibility(View.VISIBLE);

                            break;
                        case Activity.RESULT_CANCELED:
                            // A cancelled capture hides the preview and name, but this branch does
                            // not clear the attachment fields from an earlier pick.
                            ivAttachImage.setVisibility(View.GONE);
                            tvAttachFileName.setVisibility(View.GONE);

                            Toast.makeText(context, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    break;

                case 0: {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            // The file picker returns a FileModel under "selectedFile"; documents
                            // get a name but no image preview.
                            if (data.hasExtra("selectedFile")) {
                                FileModel fileModel = data.getParcelableExtra("selectedFile");
                                ivAttachImage.setVisibility(View.GONE);

                                tvAttachFileName.setVisibility(View.VISIBLE);

                                if (fileModel != null) {
                                    file = new File(fileModel.getPath());
                                    // Size in megabytes by dividing the byte count twice by 1024:
                                    // 3,145,728 bytes gives 3072, then 3.0. It is only printed;
                                    // this path applies no size limit.
                                    file_size_mb = file.length();
                                    file_size_mb = file_size_mb / 1024;
                                    file_size_mb = file_size_mb / 1024;
                                    try {
                                        System.out.println("File Size ==" + file_size_mb + "MB");

                                        // The whole file is read and Base64-encoded in memory, and
                                        // encodedFile keeps the text form of those bytes.
                                        byte[] pdf = AppUtil.readFileBytes(file);
                                        Base64 base64 = new Base64();
                                        byte[] encodedByte = base64.encode(pdf);

                                        encodedFile = new String(encodedByte);

                                        fileName = AppUtil.getFileNameFromPath(fileModel.getPath());

                                        tvAttachFileName.setText(fileName);

                                        mimeType = AppUtil.getMimeType(String.valueOf(fileModel.getPath()));

                                    } catch (Exception exception) {
                                        // On any read or encode failure all three attachment
                                        // fields are reset to empty and the name view is hidden,
                                        // so no half-filled attachment is submitted.
                                        exception.printStackTrace();
                                        encodedFile = "";
                                        fileName = "";
                                        mimeType = "";
                                        tvAttachFileName.setText("");
                                        tvAttachFileName.setVisibility(View.GONE);
                                        showToastMessage("Unable to fetch file.");
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDataLoaded(List<?> itemList, Object tableKey) {
        // The load can finish after the fragment is detached; returning early avoids touching it
        // then.
        if (!isAdded())
            return;

        if (itemList != null && itemList.size() > 0) {
            // The list type is taken from its first element; only a User list is handled, and its
            // first user supplies the ids. A null or empty list leaves the ids unchanged.
            Class<?> class_name = itemList.get(0).getClass();
            if (class_name == User.class) {
                ArrayList<?> users = (ArrayList<?>) itemList;
                if (users.size() > 0) {
                    academicYearId = ((User) users.get(0)).getAcademicYearId();
                    studentId = ((User) users.get(0)).getStudentId();
                    classId = ((User) users.get(0)).getClassId();
                    sectionId = ((User) users.get(0)).getSectionId();
                }
            }
        }
    }

    // Click Events
    @OnClick
    public void applyLeave() {

        // Only a valid form reaches the confirmation dialog; choosing YES shows a progress dialog
        // that the submitLeave callbacks dismiss.
        if (validateForm()) {

            AppUtil.showCustomDialog(context, new Listeners.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {

                    showProgressWithMessage(context, getString(R.string.applying_leave));

                    submitLeave();

                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    dialog.dismiss();

                }
            }, getString(R.string.sure_apply_leave), true, "YES", "NO");
        }
    }

    /**
     * When AppUtil.hasCameraStoragePermission returns false, this method shows no chooser.
     */
    @OnClick
    public void attachFile() {
        // On selection of the file to upload, ask the user to select type of file source
        if (AppUtil.hasCameraStoragePermission(context))
            showAttachOptions();
    }

    /**
     * Returns true only when both dates and a non-blank reason are present and the from date is
     * not after the to date. The checks run in that order, and the first failure shows its message
     * in a dialog and returns false. Equal dates pass, so a one-day leave is allowed. Dates are
     * parsed as dd-MM-yyyy.
     */
    public boolean validateForm() {

        String dateFrom = tvValueFrom.getText().toString().trim();
        String dateTo = tvValueTo.getText().toString().trim();
        String reason = et_reason.getText().toString().trim();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date fromDate = null;
        Date toDate = null;

        try {
            fromDate = sdf.parse(dateFrom);
            toDate = sdf.parse(dateTo);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(dateFrom)) {
            showConfirmDialog(getString(R.string.select_from_date), "OK", "Cancel");
            return false;
        } else if (TextUtils.isEmpty(dateTo)) {
            showConfirmDialog(getString(R.string.select_to_date), "OK", "Cancel");
            return false;
        } else if (TextUtils.isEmpty(reason)) {
            showConfirmDialog(getString(R.string.enter_valid_reason), "OK", "Cancel");
            return false;
        } else if (fromDate.compareTo(toDate) > 0) {
            showConfirmDialog(getString(R.string.to_date_greater), "OK", "Cancel");
            return false;
        } else {
            return true;
        }

    }

    /**
     * Turns a gallery Uri into the attachment. It resolves the Uri to a file path, scales and
     * Base64-encodes the image, and saves the scaled bitmap to a new Uri. It then takes the MIME
     * type from the original path and the display name from the saved copy's path. An early return
     * leaves fileName, mimeType and the preview unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void handleSelectedUri(Uri filePathUri) {
        String filePath;
        long file_size_mb;
        Bitmap bitmap;
        Uri saveUri;

        // Without a Uri, fall back to the current file name
        if (filePathUri != null)
            filePath = AppUtil.getRealPathFromUri((Activity) context, filePathUri);
        else
            filePath = "/" + fileName;

        // For app ids 64, 65 and 66 the size must be above -1 and at most 5; other app ids skip
        // the size check.
        if (ServerData.getAppId() == 64 || ServerData.getAppId() == 65 || ServerData.getAppId() == 66) {
            file_size_mb = AppUtil.getFileSizeInMb(filePath);

            if (file_size_mb > -1 && file_size_mb <= 5) {
                bitmap = AppUtil.decodeScaledBitmap(filePath);
                encodedFile = AppUtil.encodeImageToBase64(filePath, bitmap);
                saveUri = AppUtil.insertBitmapToUri(context, bitmap);

                if (encodedFile == null || encodedFile.isEmpty()) {
                    showToastMessage("Unable to fetch file.");
                    return;
                }

            } else {
                showToastMessage("Selected file exceeds the maximum limit of 5 MB.");
                return;
            }

        } else {
            bitmap = AppUtil.decodeScaledBitmap(filePath);
            encodedFile = AppUtil.encodeImageToBase64(filePath, bitmap);
            saveUri = AppUtil.insertBitmapToUri(context, bitmap);

            if (encodedFile == null || encodedFile.isEmpty()) {
                showToastMessage("Unable to fetch file.");
                return;
            }
        }

        mimeType = AppUtil.getMimeType(String.valueOf(filePath));

        filePath = AppUtil.getRealPathFromUri((Activity) context, saveUri);

        // The name is everything after the last slash, so "/a/b/IMG_1.jpg" becomes "IMG_1.jpg"; a
        // path with no slash is used whole, because lastIndexOf returns -1.
        fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        Glide.with(this).load(saveUri).into(ivAttachImage);

        tvAttachFileName.setText(fileName);
    }

    /**
     * Shows a message dialog whose two buttons both just close it; validateForm uses it for its
     * error messages.
     */
    private void showConfirmDialog(String message, String positiveText, String negativeText) {
        AppUtil.showCustomDialog(context, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, message, false, positiveText, negativeText);
    }

    /**
     * Encodes the photo at imagePath. The MIME type comes from the path and the bitmap from
     * CameraUtils.decodeSampledBitmap; the result is Base64-encoded and shown in the preview with
     * fileName, which was set when the capture started. The same 5 MB rule for app ids 64 to 66
     * applies as in handleSelectedUri.
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void showCapturedImage() {

        Bitmap bitmap;
        long file_size_mb;

        mimeType = AppUtil.getMimeType(imagePath);

        if (ServerData.getAppId() == 64 || ServerData.getAppId() == 65 || ServerData.getAppId() == 66) {
            file_size_mb = AppUtil.getFileSizeInMb(imagePath);

            if (file_size_mb > -1 && file_size_mb <= 5) {
                bitmap = CameraUtils.decodeSampledBitmap(8, imagePath);
                encodedFile = AppUtil.encodeImageToBase64(imagePath, bitmap);

                if (encodedFile == null || encodedFile.isEmpty()) {
                    showToastMessage("Unable to fetch file.");
                    return;
                }

                ivAttachImage.setVisibility(View.VISIBLE);
                tvAttachFileName.setVisibility(View.VISIBLE);
                ivAttachImage.setImageBitmap(bitmap);

                tvAttachFileName.setText(fileName);

            } else {
                showToastMessage("Selected file exceeds the maximum limit of 5 MB.");
                return;
            }

        } else {
            bitmap = CameraUtils.decodeSampledBitmap(8, imagePath);

            encodedFile = AppUtil.encodeImageToBase64(imagePath, bitmap);

            if (encodedFile == null || encodedFile.isEmpty()) {
                showToastMessage("Unable to fetch file.");
                return;
            }

            tvAttachFileName.setVisibility(View.VISIBLE);
            ivAttachImage.setVisibility(View.VISIBLE);
            ivAttachImage.setImageBitmap(bitmap);
            tvAttachFileName.setText(fileName);

        }
    }

    @OnClick
    public void selectFromDate() {
        // Opens MyCalendarNew bound to tvValueFrom, the view from which validateForm and
        // submitLeave read the from date.
        new MyCalendarNew((Activity) context, tvValueFrom, false, 1);
    }

    @OnClick
    public void selectToDate() {
        new MyCalendarNew((Activity) context, tvValueTo, false, 1);
    }

    // API method to submit leave to server
    private void submitLeave() {

        if (!isNetworkConnected(context)) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }

        String dateFrom = tvValueFrom.getText().toString().trim();
        String dateTo = tvValueTo.getText().toString().trim();
        String reason = et_reason.getText().toString();

        // Any slashes in the dates become dashes before sending, so dates go out dash-separated.
        dateFrom = dateFrom.replace("/", "-");
        dateTo = dateTo.replace("/", "-");

        // The profile id comes from preferences under "StudentProfileId" and the other ids from
        // the User loaded in onDataLoaded. The attachment fields are sent as empty strings when
        // nothing was attached.
        Call<String> call = LeavesService.leavesApiAlt().createStudentLeave(String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId")), academicYearId, studentId, sectionId, classId,
                dateTo, dateFrom, reason, fileName,
                encodedFile, mimeType);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                String result = response.body();

                // Progress is dismissed before the isAdded check, so it closes even if the
                // fragment has gone.
                dismissProgress();

                if (!isAdded())
                    return;

                // Success is a body equal, ignoring case, to the "successful" string resource. Any
                // other non-null body is shown as the error text itself, and a null body gives a
                // generic message.
                if (result != null && result.equalsIgnoreCase(getResources().getString(R.string.successful))) {
                    showToast(context, getString(R.string.applied_leave));
                    ((StudentLeaveActivity) context).replaceFragment(new MyLeavesStudentFragment());
                    clearForm();
                } else if (result != null) {
                    showToast(context, result);
                } else {
                    showToast(context, getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgress();
                if (!isAdded())
                    return;
                // A throwable whose message is "timeout" in any case shows the time-out text;
                // everything else, including a null message, shows the generic error.
                showToastMessage(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
            }
        });

    }

    /**
     * Clears only the dates and the reason; the attachment fields and views keep their values.
     */
    private void clearForm() {
        tvValueFrom.setText("");
        tvValueTo.setText("");
        et_reason.setText("");
    }

    /**
     * Guarded by isAdded because getActivity supplies the context for the fonts; the apply button
     * gets applyAppTypeface and the other views applyAppFont2.
     */
    private void applyFonts() {
        if (!isAdded())
            return;
        AppUtil.applyAppFont2(tvSelectDateFrom, getActivity());
        AppUtil.applyAppFont2(tvValueFrom, getActivity());
        AppUtil.applyAppFont2(tv_toDate, getActivity());
        AppUtil.applyAppFont2(tvSelectDateTo, getActivity());
        AppUtil.applyAppFont2(tvValueTo, getActivity());
        AppUtil.applyAppFont2(tv_reason, getActivity());
        AppUtil.applyAppFont2(et_reason, getActivity());
        AppUtil.applyAppFont2(tvAttachFileName, getActivity());
        AppUtil.applyAppFont2(tv_fromDate, getActivity());
        AppUtil.applyAppTypeface(btn_applpyLeave, getActivity());
    }

    // Attach Options
    private void showAttachOptions() {
        // Choices are matched later by their label text, so the four labels must stay distinct.
        final CharSequence[] options = {getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_gallery), getResources().getString(R.string.choose_library), getResources().getString(R.string.cancel)};
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Add Photo!");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if (options[which].equals(getResources().getString(R.string.take_photo))) {

                    if (CameraUtils.isPermissionGranted(context)) {

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // If createMediaFile returns null, imagePath keeps its previous value.
                        File file = CameraUtils.createMediaFile(1, context);

                        if (file != null) {
                            imagePath = file.getAbsolutePath();
                        }

                        // The photo's display name is fixed here, before capture, and
                        // showCapturedImage shows it later.
                        fileName = CameraUtils.folderName + ".jpg";

                        // EXTRA_OUTPUT makes the camera app write the full image to this file, so
                        // the request 1 result is read from imagePath rather than from the
                        // returned Intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(context, file));

                        startActivityForResult(intent, 1);
                    } else {
                        // Without camera permission, CameraUtils.initCamera is called instead and
                        // no capture starts; the user has to choose again.
                        CameraUtils.initCamera(context);
                    }
                } else if (options[which].equals(getResources().getString(R.string.choose_gallery))) {

                    Intent openGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    // Gallery picks return under request code 2 with the image Uri in the result
                    // data.
                    startActivityForResult(openGalleryIntent, 2);

                } else if (options[which].equals(getResources().getString(R.string.choose_library))) {

                    Intent intent = new Intent(context, FilePickActivity.class);

                    // The picker receives CameraUtils.documentExtensions under "Suffix" and
                    // returns its choice under request code 0.
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);

                    startActivityForResult(intent, 0);

                } else if (options[which].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });

        builder.show();
    }
}
