/*
 * Builds the form for raising a complaint and posts it to the server through a Retrofit call. On
 * creation it reads the user's role and employee id, asks the local database for either the
 * teacher list or the current user, fetches complaint types and severities over the network, and
 * asks a presenter for form data. Every load fills a string list shown by a spinner plus a data
 * list kept alongside it; onCommonAction, the listener registered with the presenter, handles
 * categories, blocks, floors and rooms. Spinner selections turn positions back into ids held in
 * fields, and a type or block or floor choice starts the next level's load. Attachments from
 * camera, gallery or a file picker are Base64-encoded into shared fields, and submit validates the
 * ids before sending them all.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.ComplaintActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.Complaint;
import com.belbevo.asiaschool.domains.tables.TeacherList;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.presenter.ComplaintPresenter;
import com.belbevo.asiaschool.services.ComplaintService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for spinner selections, local database loads and presenter results, so
 * three kinds of callback all write into the same id fields and lists declared below.
 */
public class ComplaintCreateFragment extends BaseFragment implements AdapterView.OnItemSelectedListener,
        DatabaseOperations.LocalDatabase, Listeners.CommonListener {
    private static final String TAG = "ComplaintCreateFragment";
    /**
     * Captured at the end of onCreateView and used after a successful submit to call setupTabs on
     * the host.
     */
    ComplaintActivity complaintActivity;
    /**
     * Display strings for the spinners; each list is owned by its adapter, so it is cleared and
     * refilled in place and then the adapter is notified.
     */
    private List<String> staffNameList;
    private List<String> complaintList;
    private List<String> typeList, typeCategoryList, severityList, blockList, roomList, floorList;

    private ComplaintPresenter complaintPresenter;
    private CustomSpinnerAdapter staffAdapter, typeAdapter, typeCategoryAdapter, severityAdapter, blockAdapter,
            floorAdapter, roomAdapter;
    /**
     * Sent as a fixed value in one slot of the submit request.
     */
    private static final String ZERO = "0";
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so the Activity
     * casts and string lookups below can rely on it.
     */
    private Context context;

    @BindView(R.id.tv_complaintDesc)
    TextView tv_complaintDesc;

    @BindView(R.id.tv_complaintAmt)
    TextView tv_complaintAmt;

    @BindView(R.id.tv_complaintCmt)
    TextView tv_complaintCmt;

    @BindView(R.id.tv_attachComplaint)
    TextView tv_attachComplaint;

    @BindView(R.id.tv_stafftext)
    TextView tv_stafftext;

    @BindView(R.id.tv_complaintTypeCategory)
    TextView tv_complaintTypeCategory;

    @BindView(R.id.tv_complaintType)
    TextView tv_complaintType;

    @BindView(R.id.tv_severity)
    TextView tv_severity;

    @BindView(R.id.tv_block)
    TextView tv_block;

    @BindView(R.id.tv_floor)
    TextView tv_floor;

    @BindView(R.id.tv_room)
    TextView tv_room;

    @BindView(R.id.et_descrComplaint)
    EditText et_descrComplaint;

    @BindView(R.id.et_complaintAmt)
    EditText et_complaintAmt;

    @BindView(R.id.et_complaintCmt)
    EditText et_complaintCmt;

    @BindView(R.id.spinnerStaff)
    Spinner spinnerStaff;

    @BindView(R.id.spinner_complaint_type)
    Spinner spinner_complaint_type;

    @BindView(R.id.spinner_complaintTypeCategory)
    Spinner spinner_complaintTypeCategory;

    @BindView(R.id.spinner_severity)
    Spinner spinner_severity;

    @BindView(R.id.spinner_block)
    Spinner spinner_block;

    @BindView(R.id.spinner_floor)
    Spinner spinner_floor;

    @BindView(R.id.spinner_room)
    Spinner spinner_room;

    @BindView(R.id.iv_attachComplaint)
    ImageView iv_attachComplaint;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.tv_spinner_dropdown_staff)
    TextView tv_spinner_dropdown_staff;

    @BindView(R.id.tv_spinner_dropdown_complaintType)
    TextView tv_spinner_dropdown_complaintType;

    @BindView(R.id.tv_spinner_dropdown_complaintTypeCategory)
    TextView tv_spinner_dropdown_complaintTypeCategory;

    @BindView(R.id.tv_spinner_dropdown_severity)
    TextView tv_spinner_dropdown_severity;

    @BindView(R.id.tv_spinner_dropdown_block)
    TextView tv_spinner_dropdown_block;

    @BindView(R.id.tv_spinner_dropdown_floor)
    TextView tv_spinner_dropdown_floor;

    @BindView(R.id.tv_spinner_dropdown_room)
    TextView tv_spinner_dropdown_room;

    /**
     * Kept alongside the spinner strings: entry k of teacherList, complaintTypeDatas,
     * categoryDatas and severityDatas matches position k of its spinner.
     */
    private ArrayList<TeacherList> teacherList;
    private ArrayList<Complaint.ComplaintData> complaintTypeDatas;
    private ArrayList<Complaint.ComplaintData> categoryDatas;
    private ArrayList<Complaint.ComplaintData> severityDatas;
    /**
     * These ids start null except staffId, which stays empty for users who never see the staff
     * spinner; TextUtils.isEmpty in isFormValid treats null and empty alike.
     */
    private String complaintTypeId, complaintTypeValueId, severityId, staffId = "";
    /**
     * Empty attachment fields mean no attachment is sent; spareText fills two request slots
     * unchanged.
     */
    private String attachmentName = "", spareText = "", attachmentType = "", attachmentData = "";
    private String userId = "", userName = "", userMobile = "", userRole, employeeId = "";

    /**
     * Block, floor and room data lists sit one index behind their spinner strings, because each
     * string list gets a "Select ..." prompt at position 0.
     */
    private ArrayList<Complaint.ComplaintData> blockDatas;
    private ArrayList<Complaint.ComplaintData> roomDatas;
    private ArrayList<Complaint.ComplaintData> floorDatas;
    private ArrayList<Complaint.ComplaintData> complaintDatas;
    /**
     * Reset to empty whenever a higher location level changes, so a floor or room id never
     * outlives the block it came from.
     */
    private String blockId, floorId, roomId;

    boolean attachEnabled = true;
    boolean submitted = false;

    public static class EmojiFilter {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaint_create, container, false);
        ButterKnife.bind(this, view);
        // Order matters: loadInitialData builds the presenter that fetchFormData uses,
        // initAdapters creates the lists and adapters that the load callbacks fill, and selection
        // listeners are attached only after the adapters exist.
        loadInitialData();
        initAdapters();
        fetchComplaints();
        fetchFormData();
        setSpinnerListeners();
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        complaintActivity = (ComplaintActivity) getActivity();
        return view;
    }

    /**
     * Registers this fragment for all seven spinners and adds watchers that remove characters
     * outside an allowed set from the description and comment fields.
     */
    private void setSpinnerListeners() {
        if (isAdded()) {
            spinnerStaff.setOnItemSelectedListener(this);
            spinner_complaint_type.setOnItemSelectedListener(this);
            spinner_complaintTypeCategory.setOnItemSelectedListener(this);
            spinner_severity.setOnItemSelectedListener(this);
            spinner_floor.setOnItemSelectedListener(this);
            spinner_block.setOnItemSelectedListener(this);
            spinner_room.setOnItemSelectedListener(this);
            et_descrComplaint.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = charSequence.toString();
                    if (!TextUtils.isEmpty(data)) {
                        String lastChar = String.valueOf(data.charAt(data.length() - 1));
                        // A negated character class: it matches any single character that is not
                        // an ASCII letter, digit, whitespace or one of the listed punctuation
                        // marks.
                        Pattern specialCharPattern = Pattern.compile("[^a-zA-Z0-9@#\\$%\\&\\-\\+\\(\\)\\*;:!\\?\\~`£\\{\\}\\[\\]=\\.,_/\\\\\\s'\\\"<>\\^\\|÷×]");
                        // the description is checked as a whole
                        Matcher specialCharMatcher = specialCharPattern.matcher(data);
                        if (specialCharMatcher.find()) {
                            showMessageDialog(getString(R.string.special_charecter_not_support));
                            try {
                                // replaceAll removes every disallowed character at once, e.g.
                                // "café" becomes "caf"; setText re-enters this watcher with the
                                // cleaned text, which finds nothing and stops.
                                lastChar = specialCharMatcher.replaceAll("");
                                et_descrComplaint.setText(lastChar);
                                // Puts the cursor back at the end, since setText would otherwise
                                // leave it at the start.
                                et_descrComplaint.setSelection(et_descrComplaint.getText().length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            et_complaintCmt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = charSequence.toString();
                    if (!TextUtils.isEmpty(data)) {
                        String lastChar = String.valueOf(data.charAt(data.length() - 1));
                        Pattern specialCharPattern = Pattern.compile("[^a-zA-Z0-9@#\\$%\\&\\-\\+\\(\\)\\*;:!\\?\\~`£\\{\\}\\[\\]=\\.,_/\\\\\\s'\\\"<>\\^\\|÷×]");
                        // Unlike the description watcher, only the most recent last character is
                        // tested here.
                        Matcher specialCharMatcher = specialCharPattern.matcher(lastChar);
                        if (specialCharMatcher.find()) {
                            showMessageDialog(getString(R.string.special_charecter_not_support));
                            try {
                                // Drops exactly one trailing character: "abcé" has length 4, so
                                // substring(0, 3) gives "abc"; setText re-enters the watcher with
                                // an allowed last character, so it does not loop.
                                int length = et_complaintCmt.getText().length() - 1;
                                lastChar = data.substring(0, length);
                                et_complaintCmt.setText(lastChar);
                                et_complaintCmt.setSelection(et_complaintCmt.getText().length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Creates empty data and string lists and binds one CustomSpinnerAdapter per spinner to its
     * string list; block, type, category, severity and staff updates mutate these same lists and
     * notify, while floors and rooms get new adapters in onCommonAction.
     */
    private void initAdapters() {
        if (isAdded()) {
            this.complaintDatas = new ArrayList<>();
            this.complaintTypeDatas = new ArrayList<>();
            this.categoryDatas = new ArrayList<>();
            this.severityDatas = new ArrayList<>();
            this.complaintList = new ArrayList<>();
            this.typeList = new ArrayList<>();
            this.typeCategoryList = new ArrayList<>();
            this.severityList = new ArrayList<>();
            this.teacherList = new ArrayList<>();
            this.staffNameList = new ArrayList<>();

            this.blockDatas = new ArrayList<>();
            this.roomDatas = new ArrayList<>();
            this.floorDatas = new ArrayList<>();
            this.blockList = new ArrayList<>();
            this.floorList = new ArrayList<>();
            this.roomList = new ArrayList<>();

            this.staffAdapter = new CustomSpinnerAdapter((Activity) context, staffNameList);
            spinnerStaff.setAdapter(staffAdapter);

            this.typeAdapter = new CustomSpinnerAdapter((Activity) context, typeList);
            spinner_complaint_type.setAdapter(typeAdapter);

            this.typeCategoryAdapter = new CustomSpinnerAdapter((Activity) context, typeCategoryList);
            spinner_complaintTypeCategory.setAdapter(typeCategoryAdapter);

            this.severityAdapter = new CustomSpinnerAdapter((Activity) context, severityList);
            spinner_severity.setAdapter(severityAdapter);

            this.blockAdapter = new CustomSpinnerAdapter((Activity) context, blockList);
            spinner_block.setAdapter(blockAdapter);

            this.floorAdapter = new CustomSpinnerAdapter((Activity) context, floorList);
            spinner_floor.setAdapter(floorAdapter);

            this.roomAdapter = new CustomSpinnerAdapter((Activity) context, roomList);
            spinner_room.setAdapter(roomAdapter);
        }
    }

    /**
     * Sets up the presenter, reads role and employee id, applies fonts, and asks the local
     * database for either the teacher list or the current user; that result arrives in
     * onDataLoaded.
     */
    private void loadInitialData() {
        if (isAdded()) {

            this.complaintPresenter = new ComplaintPresenter();
            this.complaintPresenter.setListener(this);

            userRole = AppUtil.getUserType();

            // A stored EmployeeId of 0 is turned into an empty string, so "0" is never sent.
            employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
            if (employeeId.equalsIgnoreCase("0"))
                employeeId = "";

            AppUtil.applyAppFont(tv_room, getActivity());
            AppUtil.applyAppFont(tv_floor, getActivity());
            AppUtil.applyAppFont(tv_block, getActivity());
            AppUtil.applyAppFont(tv_stafftext, getActivity());
            AppUtil.applyAppFont(tv_complaintType, getActivity());
            AppUtil.applyAppFont(tv_complaintTypeCategory, getActivity());
            AppUtil.applyAppFont(tv_severity, getActivity());
            AppUtil.applyAppFont(tv_complaintDesc, getActivity());
            AppUtil.applyAppFont(tv_complaintAmt, getActivity());
            AppUtil.applyAppFont(tv_attachComplaint, getActivity());
            AppUtil.applyAppFont(tv_complaintCmt, getActivity());
            et_complaintAmt.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            et_descrComplaint.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            et_complaintCmt.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));

            tv_spinner_dropdown_staff.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_spinner_dropdown_complaintType.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_spinner_dropdown_complaintTypeCategory.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_spinner_dropdown_severity.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_spinner_dropdown_block.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_spinner_dropdown_floor.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_spinner_dropdown_room.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));

            int id;
            // Teachers and admins pick a staff member; everyone else has the staff row hidden and
            // their own user record loaded instead, so staffId stays empty for them.
            if (userRole.equalsIgnoreCase("teacher") || userRole.equalsIgnoreCase("admin")) {
                id = R.string.getTeacherList;
            } else {
                id = R.string.getUser;
                tv_stafftext.setVisibility(View.GONE);
                spinnerStaff.setVisibility(View.GONE);
                tv_spinner_dropdown_staff.setVisibility(View.GONE);
            }
            DatabaseOperations.loadData(this, id, "");
        }
    }

    /**
     * Disables the button first so repeated taps cannot send the form twice; the failure, response
     * and no-network paths each enable it again.
     */
    private void submitToServer() {
        btn_submit.setEnabled(false);
        if (isNetworkConnected(context)) {
            showProgressWithMessage(context, getString(R.string.applying_complaint));
            String userType;
            // Follows the same role split as loadInitialData: "2" for teacher or admin, "1" for
            // any other role.
            if (userRole.equalsIgnoreCase("teacher") || userRole.equalsIgnoreCase("admin")) {
                userType = "2";
            } else {
                userType = "1";
            }
            String desc = et_descrComplaint.getText().toString();
            String cmt = et_complaintCmt.getText().toString();
            String amt = et_complaintAmt.getText().toString();

            // The user id is sent joined to itself by a hyphen, e.g. 42 becomes "42-42", and the
            // three location ids go last, possibly empty or null.
            ComplaintService.createComplaintApiSecondary().updateComplaintRegister(desc, userType, userId + "-" + userId, userName, userMobile, severityId, staffId, complaintTypeValueId, attachmentName, attachmentData, attachmentType, employeeId, complaintTypeId, amt, spareText, spareText, cmt, ZERO, roomId, blockId, floorId).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    dismissProgress();
                    String errMsg = t.getMessage();
                    // Only a throwable whose message is "timeout", in any case, gets the time-out
                    // text; a null message or any other text gets the generic error.
                    if (!(errMsg != null && errMsg.equalsIgnoreCase("timeout"))) {
                        errMsg = getString(R.string.an_error_occurred);
                    } else {
                        errMsg = getString(R.string.time_out);
                    }
                    showToastMessage(errMsg);
                    btn_submit.setEnabled(true);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    dismissProgress();
                    String msg = response.body();
                    // Success is recognised only by this exact body text, ignoring case; any other
                    // body, including null, is shown as an error.
                    if (msg != null && msg.equalsIgnoreCase("Successfully data saved")) {
                        btn_submit.setEnabled(true);
                        // Only the comment and description are cleared; amount, spinner ids and
                        // attachment fields keep their values, and setupTabs is then called on the
                        // host activity.
                        et_complaintCmt.setText("");
                        et_descrComplaint.setText("");
                        showToastMessage("Complaint created successfully");
                        complaintActivity.setupTabs();
                    } else {
                        showToastMessage(context.getString(R.string.an_error_occurred));
                        btn_submit.setEnabled(true);
                    }
                }
            });
        } else {
            showToastMessage(getString(R.string.noInternet));
            btn_submit.setEnabled(true);
        }
    }

    /**
     * Shows an informational dialog whose two buttons both only dismiss it.
     */
    private void showMessageDialog(String message) {
        Listeners.DialogListener listener = new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        };
        AppUtil.showConfirmDialog(context, listener, message, false, "Ok", "NO");
    }

    @RequiresApi
    private void loadAttachment(Uri contentUri) {
        String realPath = "";
        if (contentUri != null) {
            realPath = AppUtil.getRealPathFromUri((Activity) context, contentUri);
        } else {
            realPath = "/" + attachmentName;
        }

        Uri uri;
        long file_size;
        // For app ids 64, 65 and 66 only, the size is checked first: a result of 5 passes, 6 is
        // rejected, and any value of -1 or lower is rejected too.
        if (ServerData.getAppId() == 64 || ServerData.getAppId() == 65 || ServerData.getAppId() == 66) {
            file_size = AppUtil.getFileSizeInMb(realPath);
            if (file_size <= -1 || file_size > 5) {
                showToastMessage("Selected file exceeds the maximum limit of 5 MB.");
                return;
            } else {
                Bitmap bitmap = AppUtil.decodeScaledBitmap(realPath);
                attachmentData = AppUtil.encodeImageToBase64(realPath, bitmap);
                uri = AppUtil.insertBitmapToUri(context, bitmap);
                // attachmentData has already been overwritten, so returning here leaves it null or
                // empty and the name and preview unchanged.
                if (attachmentData == null || attachmentData.isEmpty()) {
                    showToastMessage("Unable to fetch file.");
                    return;
                }
            }
        } else {
            Bitmap bitmap = AppUtil.decodeScaledBitmap(realPath);
            attachmentData = AppUtil.encodeImageToBase64(realPath, bitmap);
            uri = AppUtil.insertBitmapToUri(context, bitmap);
            if (attachmentData == null || attachmentData.isEmpty()) {
                showToastMessage("Unable to fetch file.");
                return;
            }
        }
        // The MIME type comes from the picked file's path, while the name is the text after the
        // last "/" of the inserted copy's path, e.g. "/a/b/img.jpg" gives "img.jpg".
        attachmentType = AppUtil.getMimeType(String.valueOf(realPath));
        String imgPath = AppUtil.getRealPathFromUri((Activity) context, uri);
        attachmentName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
        // The preview is loaded from the original picked file, not the inserted copy.
        AppUtil.loadGlideImage(context, realPath, iv_attachComplaint);
        tv_attachComplaint.setText(attachmentName);
    }

    /**
     * Path of the file handed to the camera; set when the capture intent starts and read back when
     * the result arrives, so it must keep its value until then.
     */
    private String capturedFilePath;

    /**
     * Starts the camera with request code 1 and the gallery with request code 2, the codes
     * onActivityResult routes on; options are matched by their label text, so a label change must
     * be made in both places.
     */
    private void showAttachOptions() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    // Without camera permission, CameraUtils.initCamera is called and no intent is
                    // started, so the user has to choose again.
                    if (!CameraUtils.isPermissionGranted(context)) {
                        CameraUtils.initCamera(context);
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = CameraUtils.createMediaFile(1, context);
                        if (file != null) {
                            capturedFilePath = file.getAbsolutePath();
                        }
                        // The display name is set before capture and shown afterwards by
                        // loadCapturedImage.
                        attachmentName = CameraUtils.folderName + ".jpg";
                        Uri fileUri = CameraUtils.getFileUri(context, file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        // start the image capture Intent
                        startActivityForResult(intent, 1);
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @RequiresApi
    private void loadCapturedImage() {
        // The MIME type is set before the size check, so even a rejected photo changes
        // attachmentType.
        attachmentType = AppUtil.getMimeType(capturedFilePath);
        if (ServerData.getAppId() == 64 || ServerData.getAppId() == 65 || ServerData.getAppId() == 66) {
            long size = AppUtil.getFileSizeInMb(capturedFilePath);
            if (size <= -1 || size > 5) {
                showToastMessage("Selected file exceeds the maximum limit of 5 MB.");
                return;
            } else {
                Bitmap bitmap = CameraUtils.decodeSampledBitmap(8, capturedFilePath);
                attachmentData = AppUtil.encodeImageToBase64(capturedFilePath, bitmap);
                if (attachmentData == null || attachmentData.isEmpty()) {
                    showToastMessage("Unable to fetch file.");
                    return;
                }
            }
        } else {
            Bitmap bitmap = CameraUtils.decodeSampledBitmap(8, capturedFilePath);
            attachmentData = AppUtil.encodeImageToBase64(capturedFilePath, bitmap);
            if (attachmentData == null || attachmentData.isEmpty()) {
                showToastMessage("Unable to fetch file.");
                return;
            }
        }
        AppUtil.loadGlideImage(context, capturedFilePath, iv_attachComplaint);
        tv_attachComplaint.setText(attachmentName);
    }

    @RequiresApi
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    loadAttachment(selectedImage);
                }
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == 1) {
                        CameraUtils.scanMediaFile(context, capturedFilePath);
                        loadCapturedImage();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (requestCode == 1) {
                        Toast.makeText(context, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Camera results stop here; gallery results fall through but fail the requestCode 0
            // test below.
            if (requestCode == 1) {
                return;
            }
            // result of the file picker
            if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null
                    && data.hasExtra("selectedFile")) {
                FileModel model = (FileModel) data.getParcelableExtra("selectedFile");
                if (model == null) return;
                File selecFile = new File(model.getPath());
                // The size is only logged: 3,145,728 bytes is 3072 KB, i.e. 3.0 MB; no limit is
                // applied on this path.
                double bytes = selecFile.length();
                double kilobytes = (bytes / 1024);
                double megabytes = (kilobytes / 1024);
                System.out.println("File Size ==" + megabytes + "MB");
                // The whole file's raw bytes are Base64-encoded with commons-codec, with no bitmap
                // decoding or scaling.
                byte[] binaryData = AppUtil.readFileBytes(selecFile);
                Base64 base64 = new Base64();
                binaryData = base64.encode(binaryData);
                attachmentData = new String(binaryData);
                attachmentName = AppUtil.getFileNameFromPath(model.getPath());
                tv_attachComplaint.setText(attachmentName);
                attachmentType = AppUtil.getMimeType(String.valueOf(model.getPath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            attachmentName = "";
            attachmentData = "";
            attachmentType = "";
            tv_attachComplaint.setText(R.string.attachment);
            showToastMessage("Unable to fetch file.");
        }
    }

    @OnClick(R.id.iv_attachComplaint)
    public void onAttachClick() {
        if (AppUtil.hasCameraStoragePermission(context)) {
            showAttachOptions();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        int id = adapterView.getId();
        switch (id) {
            case R.id.spinner_complaint_type:
                // Clears the category id so an old category cannot pair with the new type until
                // the category result picks a new one.
                complaintTypeValueId = "";
                complaintTypeId = String.valueOf(complaintTypeDatas.get(i).getId());
                complaintPresenter.loadTypeCategories(complaintTypeId, context);
                break;
            case R.id.spinner_complaintTypeCategory:
                // The no-data entry has no matching data item, so selecting it leaves
                // complaintTypeValueId unchanged.
                if (!typeCategoryList.get(i).equalsIgnoreCase(context.getString(R.string.no_data_available))) {
                    complaintTypeValueId = String.valueOf(categoryDatas.get(i).getId());
                }
                break;
            case R.id.spinner_severity:
                severityId = String.valueOf(severityDatas.get(i).getId());
                break;
            case R.id.spinner_block:
                // Changing block empties the floor and room lists and ids first, so the lower
                // spinners never show entries from another block.
                blockId = "";
                floorId = "";
                roomId = "";
                floorDatas.clear();
                floorList.clear();
                roomList.clear();
                roomDatas.clear();
                floorAdapter.notifyDataSetChanged();
                roomAdapter.notifyDataSetChanged();
                if (!blockList.get(i).equalsIgnoreCase(context.getString(R.string.no_data_available)) && !blockList.get(i).equalsIgnoreCase("Select block")) {
                    // Position 0 is "Select block", so position 2 reads blockDatas.get(1);
                    // loadLocations is passed 3, the type code that onCommonAction's floor branch
                    // handles.
                    blockId = String.valueOf(blockDatas.get(i - 1).getId());
                    complaintPresenter.loadLocations(context, blockId, 3);
                }
                break;
            case R.id.spinner_floor:
                floorId = "";
                roomId = "";
                roomList.clear();
                roomDatas.clear();
                roomAdapter.notifyDataSetChanged();
                if (!floorList.get(i).equalsIgnoreCase(context.getString(R.string.no_data_available)) && !floorList.get(i).equalsIgnoreCase("Select floor")) {
                    // Same one-index shift as blocks; 4 is the type code of onCommonAction's room
                    // branch.
                    floorId = String.valueOf(floorDatas.get(i - 1).getId());
                    complaintPresenter.loadLocations(context, floorId, 4);
                }
                break;
            case R.id.spinner_room:
                roomId = "";
                if (!roomList.get(i).equalsIgnoreCase(context.getString(R.string.no_data_available)) && !roomList.get(i).equalsIgnoreCase("Select room")) {
                    // Position 0 is "Select room", so position k reads roomDatas entry k − 1.
                    roomId = String.valueOf(roomDatas.get(i - 1).getId());
                }
                break;
            case R.id.spinnerStaff:
                // Staff positions map straight onto teacherList, as the staff list has no prompt
                // entry.
                staffId = String.valueOf(teacherList.get(i).getId());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @OnClick(R.id.btn_submit)
    public void submitComplaint() {
        // Nothing is sent unless every required field passes.
        if (isFormValid()) {
            submitToServer();
        }
    }

    /**
     * Checks type, category, severity and description in that order and toasts only the first
     * problem found; staff, amount, comment, location and attachment are not required.
     */
    public boolean isFormValid() {
        String msg;
        if (TextUtils.isEmpty(complaintTypeId)) {
            msg = "Not a valid complaint type";
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(complaintTypeValueId)) {
            msg = "Not a valid complaint type category";
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(severityId)) {
            msg = "Not a valid severity";
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(et_descrComplaint.getText())) {
            msg = "Fill the description";
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onCommonAction(Object result, Object callType) {
        int type = (int) callType;
        if (type == 1) {
            String msg = (String) result;
            categoryDatas.clear();
            typeCategoryList.clear();
            try {
                JSONObject jObj = new JSONObject(msg);
                // When the key is missing, the category lists stay cleared but the adapter is not
                // notified.
                if (jObj.has("complaintTypecategoryArray")) {
                    String jsonArray = jObj.getString("complaintTypecategoryArray");
                    Gson gson = new Gson();
                    List<Complaint.ComplaintData> data = gson.fromJson(jsonArray,
                            new TypeToken<List<Complaint.ComplaintData>>() {
                            }.getType());
                    if (data.size() > 0) {
                        categoryDatas.addAll(data);
                        typeCategoryList.addAll(toDisplayNames(categoryDatas));
                        // The first category is taken as the default, matching the spinner showing
                        // position 0, so a user who never opens the category spinner still passes
                        // validation.
                        complaintTypeValueId = String.valueOf(categoryDatas.get(0).getId());
                    } else {
                        typeCategoryList.add(context.getString(R.string.no_data_available));
                    }
                    typeCategoryAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            ArrayList<Complaint.ComplaintData> blockData = (ArrayList<Complaint.ComplaintData>) result;
            blockDatas.clear();
            blockList.clear();
            if (blockData.size() > 0) {
                blockDatas.addAll(blockData);
                blockList.addAll(toDisplayNames(blockDatas));
                // The prompt is inserted after the names, at index 0, which is why onItemSelected
                // subtracts one from block positions.
                blockList.add(0, "Select block");
            } else {
                blockList.add(context.getString(R.string.no_data_available));
            }
            blockAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            ArrayList<Complaint.ComplaintData> floorData = (ArrayList<Complaint.ComplaintData>) result;
            floorDatas.clear();
            floorList.clear();
            if (floorData.size() > 0) {
                floorDatas.addAll(floorData);
                floorList.addAll(toDisplayNames(floorDatas));
                floorList.add(0, "Select floor");
            } else {
                floorList.add(context.getString(R.string.no_data_available));
            }
            // Floors and rooms get a new adapter on each load instead of a notify; the field is
            // replaced too, so later notify calls in onItemSelected reach the adapter in use.
            floorAdapter = new CustomSpinnerAdapter((Activity) context, floorList);
            spinner_floor.setAdapter(floorAdapter);
        } else if (type == 4) {
            ArrayList<Complaint.ComplaintData> roomData = (ArrayList<Complaint.ComplaintData>) result;
            roomDatas.clear();
            roomList.clear();
            if (roomData.size() > 0) {
                roomDatas.addAll(roomData);
                for (int i = 0; i < roomDatas.size(); i++) {
                    Complaint.ComplaintData data = roomDatas.get(i);
                    // Rooms are labelled by room number rather than by getName as toDisplayNames
                    // does.
                    roomList.add(data.getRoomNo());
                }
                roomList.add(0, "Select room");
            } else {
                roomList.add(context.getString(R.string.no_data_available));
            }
            roomAdapter = new CustomSpinnerAdapter((Activity) context, roomList);
            spinner_room.setAdapter(roomAdapter);
        }
    }

    @Override
    public void onCommonEvent(Object result) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills the type and severity spinners from the master-data response; a null response or body
     * leaves every list as it was.
     */
    private void onComplaintsLoaded(Response<Complaint> response) {
        if (response != null && response.body() != null) {
            Complaint complaint = response.body();
            complaintDatas.clear();
            complaintTypeDatas.clear();
            categoryDatas.clear();
            severityDatas.clear();
            complaintList.clear();
            typeList.clear();
            typeCategoryList.clear();
            severityList.clear();
            // The data fields are replaced by the response's own lists, so the clear calls above
            // emptied only the old lists; spinner position k now maps to entry k of these new
            // lists.
            complaintTypeDatas = complaint.getComplaintTypeArray();
            severityDatas = complaint.getSeverityArray();
            // Adapters are notified only when data arrived, so an empty or null result leaves the
            // spinners unrefreshed.
            if (complaintTypeDatas != null && complaintTypeDatas.size() > 0) {
                typeList.addAll(toDisplayNames(complaintTypeDatas));
                typeAdapter.notifyDataSetChanged();
            }
            if (severityDatas != null && severityDatas.size() > 0) {
                severityList.addAll(toDisplayNames(severityDatas));
                severityAdapter.notifyDataSetChanged();
            }
        }
    }

    private void fetchComplaints() {
        // Loads complaint types and severities once, when the view is created; the result is
        // handed to onComplaintsLoaded.
        ComplaintService.createComplaintApi().getComplaintMasterData().enqueue(new Callback<Complaint>() {
            @Override
            public void onFailure(@NonNull Call<Complaint> call, @NonNull Throwable t) {
                // failures are reported to the user
                if (isAdded()) {
                    // getString needs an attached fragment, and this callback may run after the
                    // fragment has been detached.
                    showToastMessage(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onResponse(Call<Complaint> call, Response<Complaint> response) {
                onComplaintsLoaded(response);
            }
        });
    }

    private void fetchFormData() {
        // Uses the presenter built in loadInitialData, so it must run after that call.
        complaintPresenter.loadFormData(context);
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (isAdded() && list != null && list.size() > 0) {
            Class cls = list.get(0).getClass();
            if (cls == TeacherList.class) {
                ArrayList<TeacherList> fetchTeacherList = (ArrayList<TeacherList>) list;
                teacherList.clear();
                staffNameList.clear();
                teacherList.addAll(fetchTeacherList);
                staffNameList.addAll(toDisplayNames(teacherList));
                staffAdapter.notifyDataSetChanged();
            } else if (cls == User.class) {
                ArrayList<User> user = (ArrayList<User>) list;
                // Only the first user record is used; its id, name and mobile go into the submit
                // request.
                userId = String.valueOf(user.get(0).getUserId());
                userName = String.valueOf(user.get(0).getUserName());
                userMobile = String.valueOf(user.get(0).getMobile());
            }
        }
    }

    /**
     * Builds spinner labels by calling getName on each element, choosing the cast from the first
     * element's class; a null or empty list, or one of any other class, gives an empty list, and
     * each call returns a new list.
     */
    public List<String> toDisplayNames(Object list) {
        List<String> listNames = new ArrayList<>();
        List tempList = (List) list;
        if (tempList != null && tempList.size() > 0) {
            listNames.clear();
            if (tempList.get(0).getClass() == Complaint.ComplaintData.class) {
                for (int i = 0; i < tempList.size(); i++) {
                    listNames.add(((Complaint.ComplaintData) tempList.get(i)).getName());
                }
            } else if (tempList.get(0).getClass() == TeacherList.class) {
                for (int i = 0; i < tempList.size(); i++) {
                    listNames.add(((TeacherList) tempList.get(i)).getName());
                }
            }
        }
        return listNames;
    }
}
