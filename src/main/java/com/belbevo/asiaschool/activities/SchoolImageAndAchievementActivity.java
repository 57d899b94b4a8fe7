/*
 * Form for creating either an achievement or an image-gallery entry, chosen by the TYPE extra,
 * with a title, sequence, date, description and an optional attachment. An attachment comes from
 * the camera (request 1), the gallery (request 2) or FilePickActivity (request 0). Each path fills
 * base64Data, fileName and fileChecksum, the last from AppUtil.getMimeType. Submitting validates
 * the fields and asks for confirmation. It then shows a loading view and runs
 * CreateImage_AchievementTask, which calls submitToServer to enqueue the Retrofit upload. The
 * screen closes only when the response body matches the expected success text.
 */
package com.belbevo.asiaschool.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.belbevo.asiaschool.services.ManageWebsiteService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;
import com.ftinc.scoop.Scoop;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolImageAndAchievementActivity extends BaseActivity {


    /**
     * Taken from the TYPE extra. "ACHIEVEMENT", in any case, selects the achievement endpoint and
     * messages; any other value selects the image gallery.
     */
    private String type;
    /**
     * Filled by validateInput from the form just before upload. fileName is also set by each
     * attachment path.
     */
    private String title = "", sequence = "", description = "", date = "", fileName = "";
    /**
     * Attachment content as Base64 text. It stays empty when nothing is attached or a file was
     * rejected, and is sent as it is.
     */
    private String base64Data = "";
    private String fileChecksum = "";

    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etSequence)
    EditText etSequence;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.tvAttachment)
    TextView tvAttachment;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvSequence)
    TextView tvSequence;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.iv_attach)
    ImageView iv_attach;

    /**
     * Camera output path, recorded before the capture intent starts and read back in
     * onActivityResult.
     */
    private String photoPath;

    /**
     * Handles a gallery pick. It resolves the real path, falling back to "/" plus fileName when
     * the uri is null, and compresses the image if needed. It encodes the image and takes its MIME
     * type from that compressed path, then saves a scaled copy through insertBitmapToUri.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void loadSelectedImage(Uri uri) {
        String image = "/" + fileName;
        if (uri != null) {
            image = AppUtil.getRealPathFromUri(this, uri);
        }
        image = AppUtil.compressImageIfNeeded(this, image, false);

        Bitmap b = AppUtil.decodeScaledBitmap(image);
        Uri uriSavedImage = AppUtil.insertBitmapToUri(this, b);
        base64Data = AppUtil.encodeImageToBase64(image, b);
        fileChecksum = AppUtil.getMimeType(String.valueOf(image));
        image = AppUtil.getRealPathFromUri(this, uriSavedImage);
        // fileName comes from the saved copy's path, not the picked file. A path ending in
        // "/Pictures/123.jpg" gives "123.jpg".
        fileName = image.substring(image.lastIndexOf("/") + 1);
        Glide.with(this)
                .load(uriSavedImage)
                .into(iv_attach);
        tvAttachment.setText(fileName);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoop styling and requestWindowFeature both come before setContentView. Android rejects
        // window features requested after content is set.
        Scoop.getInstance().apply(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_school_image_upload);
        // ButterKnife binds the @BindView fields and @OnClick methods, so it must follow
        // setContentView and precede any view access.
        ButterKnife.bind(this);
        readIntentExtras();
        initDateText();
        bindClickListeners();
        setDefaultDate();
    }

    private void readIntentExtras() {

        Intent intent = getIntent();
        // Without the extra, type keeps its previous value, and the toolbar title is set from it
        // either way.
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }
        setToolbarChildTitle(type);
    }

    private void initDateText() {
        // Shows today's date in dd-MM-yyyy, the same text validateInput later reads as the date.
        // setDefaultDate writes the same value again.
        tvSelectDate.setText(AppUtil.formatCurrentTime("dd-MM-yyyy"));
    }

    private void setDefaultDate() {
        tvSelectDate.setText(AppUtil.formatCurrentTime("dd-MM-yyyy"));
    }

    @OnClick(R.id.tvSelectDate)
    void onDateClick() {
        // Hands tvSelectDate to MyCalendarNew; whatever text it leaves there is what gets
        // submitted as the date.
        new MyCalendarNew(this, tvSelectDate, false, 0);
    }


    @OnClick(R.id.btnSubmit)
    void onSubmitClick() {
        // Nothing is sent unless title and sequence are present. The dialog text depends on type.
        if (validateInput()) {
            AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    showLoading(SchoolImageAndAchievementActivity.this);
                    // showLoading comes first so the loading view is up before the task starts.
                    // hideLoading is called from the Retrofit callbacks or the no-network branch.
                    new CreateImage_AchievementTask().execute();
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, (type.equalsIgnoreCase("ACHIEVEMENT") ? "Do you want to save achievement?" : "Do " +
                    "you want to save image gallery?"), true);
        }
    }

    /**
     * Runs submitToServer off the main thread and returns "success" whatever happens. The real
     * outcome is handled in the Retrofit callbacks, and onPostExecute does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public class CreateImage_AchievementTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected String doInBackground(String... voids) {
            submitToServer();

            return "success";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Both endpoints take the same arguments in the same order, with a fixed "0" in the fifth
     * position.
     */
    private void submitToServer() {

        if (isNetworkConnected()) {
            Call<String> request;
            if (type.equalsIgnoreCase("ACHIEVEMENT")) {
                request = ManageWebsiteService.manageWebsiteApi().updateImageAchievement(date, sequence,
                        description, title, "0", fileChecksum, fileName, base64Data);
            } else {
                request = ManageWebsiteService.manageWebsiteApi().updateImageGallery(date, sequence,
                        description, title, "0", fileChecksum, fileName, base64Data);
            }
            request.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideLoading();
                    String message = response.body();
                    LogUtils.logInfo("", ":::: Response: " + message);
                    // The body must equal this literal, spelling included, with case ignored; any
                    // other body, or a null one, shows the generic error and keeps the screen
                    // open.
                    if (message != null && message.equalsIgnoreCase("Sucessfully Saved.")) {
                        showCustomToast(type.equalsIgnoreCase("ACHIEVEMENT") ? getString(R.string
                                .achievement_created_successfully) : getString(R.string
                                .image_gallery_created_successfully));
                        finish();
                    } else
                        showCustomToast(getString(R.string.an_error_occurred));
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideLoading();
                    handleError(t, SchoolImageAndAchievementActivity.this);
                    // A throwable whose message is "timeout", in any case, shows the time-out
                    // text; anything else shows the generic error.
                    showCustomToast(getString((t.getMessage() != null && t.getMessage()
                            .equalsIgnoreCase("timeout") ? R.string.time_out :
                            R.string.an_error_occurred)));

                }
            });
        } else
            runOnUiThread(() -> {
                hideLoading();
                showCustomToast(getString(R.string.noInternet));
            });
    }

    /**
     * Copies the form into the fields before checking, so they are updated even when validation
     * fails. Only title and sequence are required; date, description and attachment may be empty.
     */
    private boolean validateInput() {
        title = etTitle.getText().toString().trim();
        sequence = etSequence.getText().toString().trim();
        date = tvSelectDate.getText().toString().trim();
        description = etDescription.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showCustomToast("Please enter title.");
            return false;
        } else if (TextUtils.isEmpty(sequence)) {
            showCustomToast("Please enter sequence.");
            return false;
        }

        return true;
    }


    private void bindClickListeners() {
        AppUtil.applyAppFont(tvSelectDate, this);
        AppUtil.applyAppFont(etDescription, this);
        AppUtil.applyAppFont(tvAttachment, this);
        AppUtil.applyAppFont(etTitle, this);
        AppUtil.applyAppFont(etSequence, this);

        AppUtil.applyAppFont(tvSequence, this);
        AppUtil.applyAppFont(tvDate, this);
        AppUtil.applyAppFont(tvDescription, this);
        AppUtil.applyAppFont(btnSubmit, this);
        AppUtil.applyAppFont(tvTitle, this);
    }

    @OnClick(R.id.tvAttachment)
    void onAttachmentClick() {
        // The attach dialog opens only when checkStoragePermission returns true.
        if (AppUtil.checkStoragePermission(this)) {
            showAttachDialog();
        }

    }


    private void showAttachDialog() {

        // Choices are matched by their label text below, so a renamed label must be changed in
        // both places. The request codes are 1 for camera, 2 for gallery and 0 for library.
        final CharSequence[] items = {"Take Photo", "Choose from Gallery",
                "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(DialogInterface dialog, int item) {


                if (items[item].equals("Take Photo")) {
                    if (CameraUtils.isPermissionGranted(SchoolImageAndAchievementActivity.this)) {

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Passing EXTRA_OUTPUT makes the camera write the full image to this file.
                        // The result intent then carries no data, which is why photoPath is kept.
                        File file = CameraUtils.createMediaFile(1,
                                SchoolImageAndAchievementActivity.this);
                        if (file != null) {
                            photoPath = file.getAbsolutePath();
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri
                                (SchoolImageAndAchievementActivity.this, file));
                        startActivityForResult(intent, 1);

                    } else {
                        // Without camera permission, CameraUtils.initCamera is called instead of
                        // starting the capture.
                        CameraUtils.initCamera(SchoolImageAndAchievementActivity.this);
                    }
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore
                            .Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);

                } else if (items[item].equals("Choose from Library")) {
                    Intent intent = new Intent(SchoolImageAndAchievementActivity.this,
                            FilePickActivity.class);

                    // FilePickActivity is given CameraUtils.documentExtensions as the allowed file
                    // suffixes.
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    startActivityForResult(intent, 0);

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });

        builder.show();


    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are routed by the request codes set in showAttachDialog. Exceptions in each
        // branch are only printed, which leaves the attachment fields as they were.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK && intent != null) {
                try {
                    loadSelectedImage(intent.getData());

                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }
        } else if (requestCode == 1) {
            try {
                // A cancelled capture hides the preview but leaves any earlier attachment fields
                // set.
                if (resultCode == RESULT_OK) {

                    CameraUtils.scanMediaFile(SchoolImageAndAchievementActivity.this, photoPath);
                    onCameraImageCaptured();

                } else if (resultCode == RESULT_CANCELED) {
                    iv_attach.setVisibility(View.GONE);
                    Toast.makeText(this, "User cancelled image capture", Toast
                            .LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 0) {
            try {
                if (resultCode == RESULT_OK && intent != null) {
                    if (intent.hasExtra("selectedFile")) {
                        FileModel currentFile = intent.getParcelableExtra("selectedFile");
                        // A picked document has no preview, so the image view is hidden before the
                        // file is read.
                        iv_attach.setVisibility(View.GONE);
                        if (currentFile == null)
                            return;

                        File file = new File(currentFile.getPath());
                        long filesize = file.length();
                        // Bytes divided by 1024 twice gives MB. 6,291,456 bytes is 6.0 MB and is
                        // rejected; 5,242,880 bytes is exactly 5.0 and is accepted.
                        double filesizeMg = ((double) filesize / 1024.0) / 1024.0;

                        System.out.println("File Size ==" + filesizeMg + "MB");

                        // Only files up to 5 MB are sent as Base64.
                        if (filesizeMg > 5.0) {
                            // Clearing all three fields means a later submit sends no attachment,
                            // not the one picked earlier.
                            base64Data = "";
                            fileName = "";
                            fileChecksum = "";
                            tvAttachment.setText(fileName);
                            showCustomToast("File size should not exceed 5 MB.");
                        } else {
                            Base64 base64 = new Base64();
                            // The whole file is read into memory and Base64-encoded with Apache
                            // Commons Codec.
                            byte[] bytes = base64.encode(readFileBytes(file));
                            base64Data = new String(bytes);
                            fileName = AppUtil.getFileNameFromPath(currentFile.getPath());
                            tvAttachment.setText(fileName);
                            fileChecksum = AppUtil.getMimeType(String.valueOf(currentFile.getPath()));
                        }
                    } else {
                        return;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void onCameraImageCaptured() {
        fileName = CameraUtils.folderName + ".jpg";
        fileChecksum = AppUtil.getMimeType(photoPath);
        photoPath = AppUtil.compressImageIfNeeded(this, photoPath, false);
        Bitmap bitmap = CameraUtils.decodeSampledBitmap(8, photoPath);
        // The Base64 text is produced from the compressed path and the decoded bitmap, and the
        // same bitmap is shown as the preview.
        base64Data = AppUtil.encodeImageToBase64(photoPath, bitmap);


        iv_attach.setVisibility(View.VISIBLE);
        iv_attach.setImageBitmap(bitmap);
        tvAttachment.setText(fileName);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    byte[] readFileBytes(File file) throws IOException {

        int size = (int) file.length();
        byte[] bytes = new byte[size];
        byte[] tmpBuff = new byte[size];

        // try-with-resources closes the stream even when a read throws.
        try (FileInputStream fis = new FileInputStream(file)) {

            int read = fis.read(bytes, 0, size);
            if (read < size) {
                int remain = size - read;
                while (remain > 0) {
                    read = fis.read(tmpBuff, 0, remain);
                    System.arraycopy(tmpBuff, 0, bytes, size - remain, read);
                    remain -= read;

                }

            }

        }

        return bytes;
    }


}
