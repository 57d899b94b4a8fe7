/*
 * Shows a student's attenders: the list comes from the server through AttenderService, is stored
 * in the local database by DatabaseOperations, and is read back through onDataLoaded into the
 * RecyclerView. Tapping a row opens a details dialog with a QR code. The QR is built from that
 * attender's record plus student fields taken from PreferenceService, and tapping it shows it full
 * screen. Tapping the attender photo can start a camera or gallery pick; onActivityResult
 * compresses the chosen image and uploadPhoto sends it. The fields selectedAttender, filePath,
 * fileName, mimeType, parentImage and qrBitmap carry state from one step to the next, so the
 * dialog must be opened before a pick or an upload happens.
 */
package com.belbevo.asiaschool.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.AttenderAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.databinding.ActivityAttenderBinding;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.StudentAttender;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.AttenderService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements two callbacks: the adapter calls onItemSelected with a row index, and
 * DatabaseOperations calls onDataLoaded with rows read from the local tables.
 */
public class AttenderActivity extends BaseActivity implements AttenderAdapter.AttenderListener,
        DatabaseOperations.LocalDatabase {
    private ActivityAttenderBinding binding;
    private AttenderAdapter attenderAdapter;
    /**
     * This same list instance is handed to the adapter in setupRecyclerView. It is cleared and
     * refilled in place so the adapter sees new rows, and onItemSelected indexes into it.
     */
    private ArrayList<StudentAttender.StudentAttenderData> attenderList;
    /**
     * Defaults to the empty string so that configureScreen's equalsIgnoreCase has a value when the
     * TYPE extra is absent.
     */
    private String type = "";
    private String admissionNo;
    private String userName;
    private String classInfo;
    private String profileImageUrl;
    private AdminStudentDetailsData studentDetails;
    /**
     * Stays true until a fetch gets a response, and is set back to true on failure. refreshDisplay
     * therefore keeps asking the network until one call succeeds.
     */
    private boolean shouldFetch = true;
    String logTag = "AttenderDetails";
    /**
     * Read from preferences in onCreate. Photo picking is enabled only when the value equals
     * "true", ignoring case.
     */
    String imageChangeEnabled;
    /**
     * Set in onItemSelected. Its relation value is sent as the student id part of the photo
     * upload.
     */
    StudentAttender.StudentAttenderData selectedAttender;

    /**
     * Holds the camera output path set before the capture starts, or the path resolved from a
     * gallery URI. It is then replaced by the path that the compression step returns.
     */
    private String filePath;
    private final int cameraRequestCode = 1;
    private final int galleryRequestCode = 2;
    private String mimeType = "";
    private String fileName = "";
    /**
     * Points at the photo view of the most recently opened details dialog, so a successful upload
     * refreshes that view.
     */
    CircularImageView parentImage;
    /**
     * The last QR bitmap generated in showAttenderDetails, reused by showFullImage.
     */
    Bitmap qrBitmap;

    /**
     * Builds a multipart request. The photo part is included only when the file at filePath
     * exists; otherwise a null part is passed. The StudentProfileId and the selected attender's
     * relation go as plain-text parts.
     */
    private void uploadPhoto() {
        showLoadingMessage(this, "Uploading...");

        String studentProfileId = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));

        MultipartBody.Part fileToUpload = null;
        File myFile = new File(filePath);
        if (myFile.exists()) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse(mimeType), myFile);
            // At this point the name fileName still refers to the field set by the load methods.
            // The local variable declared on the next line shadows the field from there on.
            fileToUpload = MultipartBody.Part.createFormData("photo", fileName, requestFile);
        }
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), studentProfileId);
        RequestBody studentId = RequestBody.create(MediaType.parse("text/plain"), selectedAttender.getRelationTypeName());

        Call<String> updateProfileCall = AttenderService.getShortTimeoutApi().updateParentImage(fileName, studentId, fileToUpload);
        updateProfileCall.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hideLoading();
                // Only a failure message equal to "timeout", in any case, maps to the time-out
                // text; every other failure shows the generic error.
                showCustomToast(getString(t.getMessage() != null && t.getMessage().
                        equalsIgnoreCase("timeout") ?
                        R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                String responseStr = response.body();
                if (responseStr != null && !TextUtils.isEmpty(responseStr)) {

                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(responseStr);

                        String message = jsonObj.optString("message");

                        String fileUrl = jsonObj.optString("file_url");
                        hideLoading();
                        // Success is recognised only when the message equals the data_updated
                        // string. Any other message from the server is shown to the user as it is.
                        if (message.equalsIgnoreCase(getString(R.string.data_updated))) {
                            showCustomToast(getString(R.string.image_updated));
                            // optString returns an empty string when file_url is missing, so the
                            // current image is kept in that case.
                            if (fileUrl.length() > 0){
                                // We have updated image.
                                Glide.with(AttenderActivity.this).load(fileUrl).into(parentImage);

                            }
                        } else {
                            showCustomToast(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideLoading();
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                } else {
                    hideLoading();
                    showCustomToast(getString(R.string.an_error_occurred));
                }

            }
        });

    }

    /**
     * Opens a full-screen, transparent-background dialog that shows qrBitmap with 40 px rounded
     * corners, loaded through Glide.
     */
    private void showFullImage() {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_full_image);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        TextView buttoncancel = dialog.findViewById(R.id.tv_cancel);
        ImageView ivFullImage = dialog.findViewById(R.id.iv_fullAttachImage);
        buttoncancel.setTypeface(AppUtil.loadFontAwesomeTypeface(this));
        Glide.with(this).load(qrBitmap)
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(40))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivFullImage);

        buttoncancel.setOnClickListener(v -> dismissDialog(dialog, v));
        // Touches outside the dialog are ignored, so it closes only from the cancel text or from
        // the back key, since setCancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.cancel();
    }

    /**
     * Handles a gallery result. It resets mimeType and fileName, resolves the URI to a file path,
     * compresses the image if needed, and uploads only if the resulting file exists.
     */
    @RequiresApi
    private void loadSelectedFile(Uri selectedImageUri1, String path) {
        mimeType = "";
        fileName = "";
        if (selectedImageUri1 != null) {
            filePath = AppUtil.getRealPathFromUri(this, selectedImageUri1);
        } else {
            filePath = path + "/" + fileName;
        }

        // Compression may return a different path, which is why the existence check and the name
        // derivation use the returned value.
        filePath = AppUtil.compressImageIfNeeded(this, filePath, false);
        File myFile = new File(filePath);
        if (myFile.exists()) {
            // Takes the text after the last slash, for example "/storage/pics/img_1.jpg" gives
            // "img_1.jpg".
            fileName = (filePath.substring(filePath.lastIndexOf("/") + 1));
            mimeType = AppUtil.getMimeType(filePath);
            uploadPhoto();
        } else {
            showCustomToast("Unable to fetch file.");
        }
    }

    /**
     * A tap on the attender photo goes through pickPhotoIfAllowed, which checks the
     * preference flag and the permissions before showing the picker.
     */
    private void onProfileImageClick(View v) {
        pickPhotoIfAllowed();

    }

    /**
     * Builds the attender dialog: it fills the name, relation and photo, writes extra fields into
     * the record, serialises the record to JSON, and renders a QR image from it.
     */
    private void showAttenderDetails(StudentAttender.StudentAttenderData attenderData) {
        Dialog popupDialog = new Dialog(this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setCancelable(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // This assert is checked only when assertions are enabled; otherwise a null inflater would
        // fail on the next call.
        assert inflater != null;
        View layout = inflater.inflate(R.layout.dialog_attender_details, null);

        popupDialog.setContentView(layout, lp);

        ImageView ivQrCode = popupDialog.findViewById(R.id.iv_qr_code);
        parentImage = popupDialog.findViewById(R.id.iv_parent_image);

        TextView tvParentName = popupDialog.findViewById(R.id.tv_parentNameText);
        TextView tvParentRel = popupDialog.findViewById(R.id.tv_parent_relationText);
        TextView tvParentMob = popupDialog.findViewById(R.id.tv_parentMobile);
        TextView tvParentEmail = popupDialog.findViewById(R.id.tv_parent_mail);

        String parentName = attenderData.getName();
        String relation = attenderData.getRelationTypeName();
        String contact = attenderData.getMobileNo();
        String parentImageUrl = attenderData.getImagePath();
        String email = attenderData.getEmailId();

        // A null or empty relation shows "Other", and a null or empty name shows the n_a string.
        tvParentRel.setText(relation == null || relation.isEmpty() ? "Other" : relation);
        tvParentName.setText(parentName == null || parentName.isEmpty() ? getString(R.string.n_a) : parentName);

        // Without an image URL the photo view keeps whatever its layout shows.
        if (parentImageUrl != null && !parentImageUrl.isEmpty()) {
            Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                    .placeholder(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.icon_student, null)))
                    .load(parentImageUrl)
                    .into(parentImage);
        }


        // The setters below change attenderData itself, which is the element stored in
        // attenderList. The date, admission number, user name and student id therefore stay on
        // that row after the dialog closes.
        String currentDate = AppUtil.getCurrentDate();
        String att_name = PreferenceService.getInstance().getString("Name");
        String stu_id = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        String admissionno=null;
        admissionno = PreferenceService.getInstance().getString("admisnNo");
        Gson gson = new Gson();
        List<StudentAttender.StudentAttenderData> list = new ArrayList<>();
        attenderData.setDate(currentDate);
        attenderData.setEnrollmentNo(admissionno);
        attenderData.setStudentName(att_name);
        attenderData.setStudentProfileId(stu_id);
        list.add(attenderData);
        // Serialises the one record placed in the list, so the QR holds a single JSON object and
        // not an array.
        String qrdata = gson.toJson(list.get(0));
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // If this call throws, the outer catch skips the rest of the block, and the QR view is
            // left empty with qrBitmap unchanged.
            multiFormatWriter.encode(qrdata, BarcodeFormat.QR_CODE, 200, 200);

            WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);

            Display display = manager.getDefaultDisplay();
            Point point = new Point();

            display.getSize(point);
            int width = point.x;
            int height = point.y;
            // Takes the smaller screen side and uses three quarters of it. For a 1080x1920 screen
            // that is 1080, then 1080*3/4 = 810 px; the multiplication runs before the integer
            // division.
            int smallerDimension = width <= height ? width : height;
            smallerDimension = smallerDimension * 3 / 4;
            // Flag 0 is Base64.DEFAULT, which inserts line breaks. The QR therefore carries Base64
            // text of the JSON, not the raw JSON, and a reader must decode it.
            String encode = Base64.encodeToString(qrdata.getBytes(),0);

            QRGEncoder qrgEncoder = new QRGEncoder(encode, null,
                    "TEXT_TYPE",
                    smallerDimension);
            try {
                qrBitmap = qrgEncoder.encodeAsBitmap();
                ivQrCode.setImageBitmap(qrBitmap);
            } catch (WriterException e) {
                Log.v(logTag, e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The listeners are attached after parentImage is assigned, so the photo tap and any later
        // upload refresh the view in this dialog.
        ivQrCode.setOnClickListener(this::onQrCodeClick);
        parentImage.setOnClickListener(this::onProfileImageClick);

        Objects.requireNonNull(popupDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        popupDialog.show();
    }

    /**
     * Fetches attenders for the given id. When offline it only shows a toast and leaves
     * shouldFetch unchanged. Any response, whatever its HTTP status, sets shouldFetch to false
     * before handleAttenderResponse runs.
     */
    private void fetchAttenderData(String studentId) {
        if (isNetworkConnected()) {
            showLoadingMessage(this, "Getting data");
            AttenderService.createLoggingClient().getStudentContact(studentId).enqueue(new retrofit2.Callback<StudentAttender>() {
                @Override
                public void onFailure(@NonNull Call<StudentAttender> call, @NonNull Throwable t) {
                    hideLoading();
                    shouldFetch = true;
                    handleError(t, AttenderActivity.this);
                }

                @Override
                public void onResponse(@NonNull Call<StudentAttender> call, @NonNull Response<StudentAttender> response) {
                hideLoading();
                shouldFetch = false;
                handleAttenderResponse(response);
                }
            });
        } else {
            showCustomToast(getString(R.string.noInternet));

        }
    }

    /**
     * When there is a body, it shows the count in the title, replaces the whole attender table
     * with the received contacts, and then reads the table back so onDataLoaded fills the list. A
     * null body shows the empty state, and a null response leaves the list visible.
     */
    private void handleAttenderResponse(Response<StudentAttender> response) {
        if (response != null) {
            StudentAttender responseData = response.body();
            if (responseData != null) {
                binding.tvAttenderList.setText(getString(R.string.attender_list)
                        + " (" + responseData.getStudentContacts().size() + ")");
                DatabaseOperations.saveList(responseData.getStudentContacts(),
                        "DELETE_ALL", DatabaseUtils.STUDENT_ATTENDER);
                // The read-back is posted 300 ms later on the main thread. It is not triggered by
                // completion of the save, so its timing depends only on this delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(AttenderActivity.this, R.string.getAttenderData, "");
                    }
                }, 300);

            } else {
                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.rvAttender.setVisibility(View.GONE);
            }
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.rvAttender.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on the option's label text, so the strings here must match the array built in
     * showPhotoPicker.
     */
    private void onPhotoOptionSelected(CharSequence[] options, DialogInterface dialog, int item) {
        if (options[item].equals("Take Photo")) {
            if (!AppUtil.hasCameraAndStoragePermission(this)) {
                showCustomToast(getString(R.string.no_camera));
                return;
            }
            // This is a second, separate permission check that stops the flow without a toast when
            // it fails.
            if (!CameraUtils.isPermissionGranted(this))
                return;
            Intent intent1 = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = CameraUtils.createMediaFile(1, this);
            if (photoFile != null) {
                // filePath must be set before the camera starts, because loadCapturedFile reads it
                // when the result comes back. If no output file is created, the previous filePath
                // stays.
                filePath = photoFile.getAbsolutePath();
            }
            fileName = CameraUtils.folderName + ".jpg";
            intent1.putExtra(MediaStore.EXTRA_OUTPUT,
                    CameraUtils.getFileUri(this, photoFile));
            startActivityForResult(intent1, cameraRequestCode);
        } else if (options[item].equals("Choose from Gallery")) {
            // The gallery returns a content URI, which onActivityResult passes to
            // loadSelectedFile.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, galleryRequestCode);
        } else if (options[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }

    private void onQrCodeClick(View v) {
        showFullImage();
    }

    /**
     * Reads the optional TYPE, DATA and screen-title extras. The toolbar title is empty when no
     * title extra was sent.
     */
    private void readIntentExtras() {
        String screenTitle = "";

        Intent intent = getIntent();
        if (intent.hasExtra("TYPE"))
            type = intent.getStringExtra("TYPE");
        if (intent.hasExtra("DATA"))
            studentDetails = intent.getParcelableExtra("DATA");
        if (intent.hasExtra(getString(R.string.screen)))
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        setToolbarChildTitle(screenTitle);
    }

    /**
     * The ADMIN_STUDENT_DETAILS type fetches by the passed student's id (empty when DATA is
     * missing) and hides the whole student header. Any other type loads the user and the attenders
     * from the local database first.
     */
    private void configureScreen() {
        if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            fetchAttenderData(studentDetails != null ? studentDetails.getStudentId() : "");
            setToolbarChildTitle("Attender");
            binding.flStudentImg.setVisibility(View.GONE);
            binding.ivStudentImage.setVisibility(View.GONE);
            binding.tvStudentName.setVisibility(View.GONE);
            binding.tvAdmissionNo.setVisibility(View.GONE);
            binding.tvClassName.setVisibility(View.GONE);
            binding.layoutStudentHeader.setVisibility(View.GONE);
        } else {
            loadUserAndAttenderData();
        }
    }

    /**
     * Both loads report back through onDataLoaded, one with User rows and one with attender rows,
     * in whatever order they complete.
     */
    private void loadUserAndAttenderData() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
        DatabaseOperations.loadData(this, R.string.getAttenderData, "");
        Typeface mediumTypeface = AppUtil.loadPoppinsMediumTypeface(this);
        Typeface regularTypeface = AppUtil.loadPoppinsRegularTypeface(this);
        Typeface boldTypeface = AppUtil.getPoppinsBoldTypeface(this);
        binding.tvStudentName.setTypeface(boldTypeface);
        binding.tvAdmissionNo.setTypeface(mediumTypeface);
        binding.tvClassName.setTypeface(mediumTypeface);
    }

    /**
     * Runs after every onDataLoaded. Local rows are shown first, and the network fetch runs only
     * while shouldFetch is still true.
     */
    private void refreshDisplay() {
        if (shouldFetch){
            fetchAttenderData(String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId")));
        }
        bindUserInfo();
    }

    /**
     * Empty or missing values show n_a. When there is no profile image URL, the whole image frame
     * is hidden.
     */
    private void bindUserInfo() {
        binding.tvStudentName.setText((userName == null || userName.isEmpty())
                ? getString(R.string.n_a) : userName);
        binding.tvAdmissionNo.setText((admissionNo == null || admissionNo.isEmpty())
                ? getString(R.string.n_a) : getString(R.string.text_admission_no) + " " + admissionNo);
        binding.tvClassName.setText(getString(R.string.text_class_name)
                + " " + classInfo);
        if (profileImageUrl != null && !profileImageUrl.isEmpty()) {
            Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                    .placeholder(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.icon_student, null)))
                    .load(profileImageUrl)
                    .into(binding.ivStudentImage);
        } else {
            binding.flStudentImg.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter receives the same list object that onDataLoaded refills later.
     */
    private void setupRecyclerView() {
        attenderList = new ArrayList<>();
        attenderAdapter = new AttenderAdapter(this, attenderList);
        attenderAdapter.setAttenderListener(this);

        binding.rvAttender.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAttender.setAdapter(attenderAdapter);

    }

    /**
     * The labels in this array are the exact strings that onPhotoOptionSelected compares against.
     */
    private void showPhotoPicker() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, (dialog, item) -> onPhotoOptionSelected(options, dialog, item));
        builder.show();
    }

    /**
     * Handles a camera result using the filePath stored before the capture. The file name is
     * derived again from the compressed path, replacing the one set earlier.
     */
    @RequiresApi
    private void loadCapturedFile() {
        filePath = AppUtil.compressImageIfNeeded(this, filePath, false);
        File myFile = new File(filePath);
        if (myFile.exists()) {
            fileName = (filePath.substring(filePath.lastIndexOf("/") + 1));
            mimeType = AppUtil.getMimeType(filePath);
            uploadPhoto();
        } else {
            showCustomToast("Unable to fetch file.");
        }
    }


    @Override
    public void onItemSelected(Object data) {
        // The adapter passes the row index as a boxed Integer; any other type would make this cast
        // throw.
        int selectedIndex = (int) data;
        selectedAttender = attenderList.get(selectedIndex);
        showAttenderDetails(selectedAttender);
    }

    /**
     * Dispatches on the row class that DatabaseOperations reports. Attender rows replace the list,
     * a User row sets the header fields, and any other class shows the empty state. Every path
     * ends with refreshDisplay.
     */
    @Override
    public void onDataLoaded(List<?> dataList, Object tableKey) {
        LogUtils.logError(AttenderActivity.class.getSimpleName(), "))))AttenderActivity List: "+dataList.size());
        if (tableKey == StudentAttender.StudentAttenderData.class) {
            attenderList.clear();
            attenderList.addAll((Collection<? extends StudentAttender.StudentAttenderData>) dataList);
            attenderAdapter.notifyDataSetChanged();
            binding.tvNoData.setVisibility(View.GONE);
            binding.rvAttender.setVisibility(View.VISIBLE);

        } else if (tableKey == User.class) {
            // Only the first User row is read, so an empty list would throw here.
            userName = ((User) dataList.get(0)).getStudentName();
            admissionNo = ((User) dataList.get(0)).getAdmissionNumber();
            // The class text is built as class name, then " - ", then section name, for example "5
            // - B".
            classInfo = ((User) dataList.get(0)).getClassName()
                    + " - " + ((User) dataList.get(0)).getSectionName();
            profileImageUrl = ((User) dataList.get(0)).getStudentImage();
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rvAttender.setVisibility(View.GONE);
        }
        refreshDisplay();
    }

    /**
     * Shows the picker only when the preference flag is "true" and the camera and storage
     * permissions are granted. Otherwise nothing happens and no message is shown.
     */
    public void pickPhotoIfAllowed() {
        if (imageChangeEnabled.equalsIgnoreCase("true")) {
        if (AppUtil.hasCameraAndStoragePermission(this)) {
            showPhotoPicker();
        }

        }
    }

    /**
     * Routes the gallery result to loadSelectedFile and the camera result to loadCapturedFile. A
     * cancelled capture shows a toast. Exceptions are only printed, so a failed load leaves the
     * screen as it was.
     */
    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == galleryRequestCode) {
            try {
                if (resultCode == RESULT_OK && data != null) {

                    Uri selectedImageUri = data.getData();
                    loadSelectedFile(selectedImageUri, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            try {
                if (requestCode == cameraRequestCode) {
                    if (resultCode == RESULT_OK) {
                        // The captured file is registered with the gallery before it is compressed
                        // and uploaded.
                        CameraUtils.scanMediaFile(this, filePath);
                        loadCapturedFile();

                    } else if (resultCode == RESULT_CANCELED) {
                        Toast.makeText(this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * The binding and the intent extras must be ready before setupRecyclerView, and the adapter
     * must exist before configureScreen, because the database callbacks write into attenderList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attender);
        ButterKnife.bind(this);
        styleToolbarEmpty();
        readIntentExtras();
        setupRecyclerView();
        configureScreen();
        // Read after configureScreen; it is used only when the user taps a photo.
        imageChangeEnabled = PreferenceService.getInstance().getString("imageChangeAttendar");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Fetches on every resume by the stored StudentProfileId, whatever shouldFetch holds, so a
     * first launch starts this call as well as the one from configureScreen.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchAttenderData(String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId")));
    }

    /**
     * Callback contract for a click and a long click on a view at a given adapter position.
     */
    public interface ClickListener {
        void onItemClick(View view, int mActivePosition);

        void onItemLongClick(View view, int mActivePosition);
    }
}
