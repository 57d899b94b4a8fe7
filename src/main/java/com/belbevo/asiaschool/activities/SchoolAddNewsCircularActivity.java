/*
 * Form for creating a school news item or a circular, chosen by the TYPE extra, with an optional
 * attachment from the camera, the gallery or a document picker. Each attachment path fills the
 * same three fields (name, MIME type and Base64 content), which are later posted to the website
 * service. For circulars the current user's code is read from the local database; news sends the
 * stored employee id instead. Submitting validates the subject, asks for confirmation, shows a
 * loader and runs the upload from an AsyncTask. The Retrofit callback hides the loader and closes
 * the screen when the server replies with its success text.
 */
package com.belbevo.asiaschool.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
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
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.ManageWebsiteService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolAddNewsCircularActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tvSubjectOrNews)
    TextView tvSubjectOrNews;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvAttachment)
    TextView tvAttachment;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.etSubject)
    EditText etSubject;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.iv_attachAlumni)
    ImageView iv_attach;
    /**
     * Set only from the TYPE extra, and every branch below calls equalsIgnoreCase on it, so the
     * extra is required. Any value other than NEWS is treated as a circular.
     */
    private String type;
    private String employeeId;
    /**
     * A snapshot of the form taken by validateForm; submitToServer sends these values, not the
     * live views.
     */
    private String subject = "", description = "", date = "", attachmentName = "";
    /**
     * Empty when nothing is attached. Each of the three attachment paths sets all of these fields
     * together.
     */
    private String attachmentType = "", attachmentBase64 = "";
    /**
     * Filled from the User row for circulars only; it stays empty if no row comes back.
     */
    private String userCode = "";
    /**
     * Target file of the camera capture. It is set in showAttachmentChooser and read back when
     * request 1 returns.
     */
    private String photoPath;


    /**
     * Handles the gallery result. It resolves the picked Uri to a path, or falls back to the
     * previous attachment name, then compresses and decodes the image and stores the bitmap behind
     * a new Uri. The Base64 content comes from the compressed file and the MIME type from its
     * path. The displayed name comes from the path behind the new Uri.
     */
    private void attachImage(Uri selectedImageUri) {

        String filePath;
        if (selectedImageUri != null) {
            filePath = AppUtil.getRealPathFromUri(this, selectedImageUri);
        } else {
            filePath = "/" + this.attachmentName;
        }
        filePath = AppUtil.compressImageIfNeeded(this, filePath, false);

        Bitmap bitmap = AppUtil.decodeScaledBitmap(filePath);
        Uri uri = AppUtil.insertBitmapToUri(this, bitmap);
        attachmentBase64 = AppUtil.encodeImageToBase64(filePath, bitmap);

        attachmentType = AppUtil.getMimeType(String.valueOf(filePath));
        String file = AppUtil.getRealPathFromUri(this, uri);
        attachmentName = file.substring(file.lastIndexOf("/") + 1);
        Glide.with(this)
                .load(uri)
                .into(iv_attach);
        tvAttachment.setText(attachmentName);

    }


    private void setupForm() {
        // The employee id is read from preferences as an int and sent as text in the news request.
        employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));

        if (type.equalsIgnoreCase("NEWS")) {
            tvSubjectOrNews.setText(getString(R.string.subjects));
            etSubject.setHint(getString(R.string.subjects));
        } else {
            tvSubjectOrNews.setText(getString(R.string.name));
            etSubject.setHint(getString(R.string.name));
            // Circulars need userCode, which arrives asynchronously in onDataLoaded; submitting
            // before it arrives sends an empty code.
            DatabaseOperations.loadData(this, R.string.getUser, "");
        }
        // Defaults the date to today in dd-MM-yyyy, which is the text validateForm later sends
        // unchanged.
        tvSelectDate.setText(AppUtil.getCurrentDate("dd-MM-yyyy"));
    }

    private void readTypeExtra() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }

        setToolbarChildTitle(type);
    }


    private void bindFieldListeners() {
        AppUtil.applyAppFont(etSubject, this);
        AppUtil.applyAppFont(tvSelectDate, this);
        AppUtil.applyAppFont(etDescription, this);
        AppUtil.applyAppFont(tvAttachment, this);
        AppUtil.applyAppFont(tvSubjectOrNews, this);
        AppUtil.applyAppFont(tvDate, this);
        AppUtil.applyAppFont(tvDescription, this);
        AppUtil.applyAppFont(btnSubmit, this);
    }


    private void submitToServer() {
        if (isNetworkConnected()) {
            // News and circulars use different endpoints. News carries employeeId where the
            // circular carries userCode, and both send the attachment triple, which is empty when
            // nothing was attached.
            Call<String> call = type.equalsIgnoreCase("NEWS") ? ManageWebsiteService.manageWebsiteApi().updateSchoolNews(
                    date,
                    subject,
                    description,
                    "3",
                    employeeId,
                    "0",
                    attachmentType,
                    attachmentName,
                    attachmentBase64) : ManageWebsiteService.manageWebsiteApi().updateSchoolCircular(
                    date,
                    subject,
                    description,
                    userCode,
                    "0",
                    attachmentType,
                    attachmentName,
                    attachmentBase64);

            // Retrofit delivers these callbacks on the main thread, so they can touch views and
            // hide the loader directly.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideLoading();

                    String result = response.body();
                    LogUtils.logInfo("", ":::: Response: " + result);

                    // Only this exact reply text, ignoring case, counts as success. Any other
                    // body, including null, is shown as a toast and the screen stays open.
                    if (result != null && result.equalsIgnoreCase("Successfully Saved.")) {

                        showCustomToast(type.equalsIgnoreCase("NEWS") ? getString(R.string.news_created_successfully) : getString(R.string.circular_created_successfully));
                        finish();
                    } else
                        showCustomToast(result);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideLoading();
                    handleError(t, SchoolAddNewsCircularActivity.this);
                    // A throwable whose message is "timeout" gets the time-out text; every other
                    // failure gets the generic error text.
                    showCustomToast(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? getString(R.string.time_out) : getString(R.string.an_error_occurred));
                }
            });
        } else
            runOnUiThread(() -> {
                hideLoading();
                showNoInternetToast(getString(R.string.noInternet));
            });
    }

    private boolean validateForm() {
        // Must run before submitToServer, because it copies the views into the fields that are
        // sent.
        subject = etSubject.getText().toString().trim();
        date = tvSelectDate.getText().toString().trim();
        description = etDescription.getText().toString().trim();
        // Only the subject (or the name, for circulars) is required; an empty description or a
        // missing attachment still passes.
        if (TextUtils.isEmpty(subject)) {
            showCustomToast(type.equalsIgnoreCase("NEWS") ? "Please enter subject." : "Please enter name.");
            return false;
        }
        return true;
    }


    private void showAttachmentChooser() {
        // Each choice uses its own request code, matched in onActivityResult: 1 for the camera, 2
        // for the gallery and 0 for the document picker.
        final String items[] = {"Take Photo", "Choose from Gallery", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Intent intent = null;
                int selectedOption = 0;
                if (items[item].equals("Take Photo")) {
                    // Without camera permission the permission flow is started and this choice is
                    // dropped, so the user has to pick Take Photo again.
                    if (!CameraUtils.isPermissionGranted(SchoolAddNewsCircularActivity.this)) {
                        CameraUtils.initCamera(SchoolAddNewsCircularActivity.this);
                        return;
                    }

                    intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    selectedOption = 1;
                    // selectedOption is passed to createMediaFile and is also used as the request
                    // code. If no file is created, photoPath keeps its previous value.
                    File file = CameraUtils.createMediaFile(selectedOption, SchoolAddNewsCircularActivity.this);
                    if (file != null) {
                        photoPath = file.getAbsolutePath();
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(SchoolAddNewsCircularActivity.this, file));

                    startActivityForResult(intent, 1);
                } else if (items[item].equals("Choose from Gallery")) {
                    selectedOption = 2;
                    intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(intent, 2);
                } else if (items[item].equals("Choose from Library")) {
                    selectedOption = 0;
                    intent = new Intent(SchoolAddNewsCircularActivity.this, FilePickActivity.class);
                    // documentExtensions limits which files the picker lists.
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    startActivityForResult(intent, selectedOption);

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void handleCapturedPhoto() {

        // The shown name is built from CameraUtils.folderName, not from the captured file. The
        // MIME type is read from the original path before compression replaces photoPath.
        attachmentName = CameraUtils.folderName + ".jpg";
        attachmentType = AppUtil.getMimeType(photoPath);
        photoPath = AppUtil.compressImageIfNeeded(this, photoPath, false);

        // The decoded bitmap serves both the Base64 content and the preview.
        Bitmap bitmap = CameraUtils.decodeSampledBitmap(8, photoPath);
        attachmentBase64 = AppUtil.encodeImageToBase64(photoPath, bitmap);

        iv_attach.setVisibility(View.VISIBLE);
        iv_attach.setImageBitmap(bitmap);
        tvAttachment.setText(attachmentName);
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Only User results matter here, and an empty list leaves userCode empty.
        if (tableKey == User.class) {
            if (data.size() > 0) {
                User user = (User) data.get(0);
                userCode = user.getUserCode();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An exception in any branch is printed and swallowed, and no error is shown to the user.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    attachImage(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The captured file is passed to scanMediaFile before handleCapturedPhoto
                    // reads it.
                    CameraUtils.scanMediaFile(SchoolAddNewsCircularActivity.this, photoPath);
                    handleCapturedPhoto();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                iv_attach.setVisibility(View.GONE);
                // user cancelled Image capture
                Toast.makeText(SchoolAddNewsCircularActivity.this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.hasExtra("selectedFile")) {
                    try {
                        FileModel fileModel = data.getParcelableExtra("selectedFile");
                        // Documents get no preview, so the image view is hidden before the file is
                        // checked.
                        iv_attach.setVisibility(View.GONE);
                        if (fileModel == null)
                            return;

                        File file = new File(fileModel.getPath());
                        double bytes = file.length();

                        // Size in MB is bytes / 1024 / 1024. For example, 5,242,880 bytes is
                        // exactly 5.0 and passes the <= check, while 6,291,456 bytes is 6.0 and is
                        // rejected.
                        double kilobytes = (bytes / 1024);
                        double megabytes = (kilobytes / 1024);

                        System.out.println("File Size ==" + megabytes + "MB");
                        if (megabytes <= 5.0) {
                            // The whole file is read into memory and Base64-encoded with
                            // commons-codec, so the 5 MB cap also bounds this buffer.
                            byte[] encodedBytes = new Base64().encode(readFileBytes(file));
                            String encodedAttachment = new String(encodedBytes);
                            attachmentBase64 = encodedAttachment;
                            attachmentName = AppUtil.getFileNameFromPath(fileModel.getPath());
                            tvAttachment.setText(attachmentName);
                            attachmentType = AppUtil.getMimeType(String.valueOf(fileModel.getPath()));
                        } else {
                            // An oversized file clears all three attachment fields, which also
                            // drops any attachment chosen earlier.
                            attachmentBase64 = "";
                            attachmentName = "";
                            attachmentType = "";
                            tvAttachment.setText(attachmentName);
                            showCustomToast("File size should not exceed 5 MB.");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reads the whole file into one array sized from file.length(), cast to int. A short first
     * read is finished in a loop that reads the remainder into part and copies it to the matching
     * offset. For a 10-byte file whose first read returns 6 bytes, l becomes 4 and the next 4
     * bytes land at index 6.
     */
    byte[] readFileBytes(File file) throws IOException {
        byte[] full = new byte[(int) file.length()];
        byte[] part = new byte[full.length];

        try (FileInputStream fileInputStream = new FileInputStream(file);) {
            int l = fileInputStream.read(full, 0, full.length);
            if (l < full.length) {
                // The file was not completely read:
                for (l = full.length - l; l > 0; ) {
                    int read = fileInputStream.read(part, 0, l);
                    System.arraycopy(part, 0, full, full.length - l, read);
                    l -= read;
                }
            }
        }

        return full;
    }

    @OnClick(R.id.tvAttachment)
    void onAttachmentClick() {
        // The chooser opens only when storage permission is already granted; otherwise this tap
        // does nothing.
        if (AppUtil.checkStoragePermission(this)) {
            // show Attachment Chooser
            showAttachmentChooser();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_common_news_circular);
        ButterKnife.bind(this);

        readTypeExtra();
        setupForm();
        bindFieldListeners();
        // The returned flag is ignored here; onAttachmentClick checks it again before opening the
        // chooser.
        AppUtil.checkStoragePermission(this);
    }

    @OnClick(R.id.tvSelectDate)
    void onDateClick() {
        // MyCalendarNew is handed tvSelectDate, the view that validateForm reads the date from,
        // and the instance is not kept.
        MyCalendarNew myCalendar = new MyCalendarNew(SchoolAddNewsCircularActivity.this, tvSelectDate, false,0);
    }

    @OnClick(R.id.btnSubmit)
    void onSubmitClick() {
        if (validateForm()) {
            // The upload starts only after the user confirms. The loader shown here is hidden by
            // the request callbacks or by the offline branch.
            AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    showLoading(SchoolAddNewsCircularActivity.this);
                    new CreateNewsCircularTask().execute();
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, type.equalsIgnoreCase("NEWS") ? "Do you want to save news?" : "Do you want to save circular?", true);
        }
    }

    /**
     * Wraps submitToServer so that it starts off the main thread. doInBackground always returns
     * "success", and the real outcome is handled by the Retrofit callbacks; onPostExecute only
     * passes through to the base implementation.
     */
    public class CreateNewsCircularTask extends AsyncTask<String, Void, String> {

        protected String submitInBackground(String... strings) {
            submitToServer();
            return "success";

        }

        protected void onResult(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected String doInBackground(String... strings) {
            return submitInBackground(strings);
        }

        @Override
        protected void onPostExecute(String result) {
            onResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }
}
