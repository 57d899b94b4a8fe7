/*
 * Shows one month of homework as a horizontal strip of day cells and, below it, the homework for
 * the selected day, and lets the user open a dialog to read or submit an answer with attachments.
 * onCreate starts a server fetch. The teacher or student endpoint is chosen by the stored user
 * type. The result is saved to the local "ASSIGNMENTS" store and read back through onDataLoaded,
 * which hands it to filterByDate. filterByDate groups the month's items by day into
 * homeworksByDay, a map shared with the inner DayAdapter, and selectDay copies one day into
 * filteredHomeworks for the list. Tapping a homework either opens the student list screen or
 * fetches its submission and opens the dialog. Files from the camera, gallery or file picker come
 * back through onActivityResult and are appended to the attachments list that the open dialog
 * displays.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.HomeworkStudentList;
import com.belbevo.asiaschool.adapters.AttachmentAdapter;
import com.belbevo.asiaschool.adapters.HomeworkAdapterTeacher;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.StudentHomeworkDetailModel;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.tables.Homework;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.oldapp.activities.HomeworkActivityTeacher;
import com.belbevo.asiaschool.services.HomeworkService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkViewFragment extends BaseFragment implements AttachmentAdapter.AttachmentListner, DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    /**
     * Also passed to AttachmentAdapter when the submit dialog builds it.
     */
    private static final String TAG = HomeworkViewFragment.class.getSimpleName();

    /**
     * Set in onAttach, which runs before onCreate, so the fetch started in onCreate already has
     * it; many methods still check it for null.
     */
    private Context context;
    /**
     * Keys are day-of-month numbers starting at 1, and each value is that day's homework list,
     * possibly empty. DayAdapter holds this same map instance, so the map is cleared and refilled
     * rather than replaced.
     */
    private HashMap<Integer, List<Homework>> homeworksByDay;
    /**
     * allHomeworks holds everything read back from the local store. filteredHomeworks first holds
     * the selected month's items inside filterByDate, then selectDay overwrites it with one day's
     * items. The same instance is handed to HomeworkAdapterTeacher.
     */
    private List<Homework> allHomeworks, filteredHomeworks;
    private boolean initialized, dataLoaded;
    // Adapter
    private DayAdapter dayAdapter;
    /**
     * Recreated on every selectDay call, so the instance built in initAdapters is short-lived.
     */
    private HomeworkAdapterTeacher homeworkAdapter;

    //Edit Text
    private EditText answerField;

    //Attachment
    private AttachmentAdapter attachmentAdapter;
    /**
     * Attachments of the dialog currently open. It is replaced each time a dialog is built.
     * Entries not marked uploaded are new local files that submitHomework sends as file parts.
     */
    private List<AttachmentData> attachments;

    //Date
    private String currentMonth, selectedDate = "", userType = "";
    /**
     * Today's day of month; when the current month is shown, it caps how many day cells are built.
     */
    private int currentMonthDays;
    /**
     * Used only by loadHomeworks; the other requests use showProgress and dismissProgress instead.
     */
    ProgressDialog progressDialog;
    // View references
    @BindView(R.id.rv_date)
    RecyclerView rv_date;

    @BindView(R.id.tv_day)
    TextView tv_day;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.rv_homework)
    RecyclerView rv_homework;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tv_noData_text)
    TextView tv_noData_text;

    @BindView(R.id.rl_noData)
    RelativeLayout rl_noData;

    @BindView(R.id.rl_dateday)
    RelativeLayout rl_dateday;

    /**
     * Built when a camera capture starts; read only by loadAttachment when it is given no Uri.
     */
    private String imageFileName;

    /**
     * Absolute path of the file the camera app is asked to write to; read back when request code 1
     * returns.
     */
    private String cameraFilePath;

    public HomeworkViewFragment() {
        // Required empty public constructor
    }
    /**
     * Takes the clicked view only so it fits a click lambda; it simply closes the dialog.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }
    /**
     * Resolves a real path from the Uri when one is given, otherwise joins filePath with
     * imageFileName. If the file exists, it builds an attachment and appends it to the open
     * dialog's list. The display name is the text after the last slash, so "/storage/pics/a.jpg"
     * becomes "a.jpg". The stored path is the one returned by AppUtil.buildCacheFilePath.
     */
    private void loadAttachment(Uri uri, String filePath) {
        String path;
        if (uri != null) {
            path = AppUtil.getRealPathFromUri((Activity) context, uri);
        } else {
            path = filePath + "/" + imageFileName;
        }
        if (new File(path).exists()) {
            String contentType = AppUtil.getMimeType(path);
            String attachmentName = path.substring(path.lastIndexOf("/") + 1);
            String actualFileName = AppUtil.buildCacheFilePath(context, path, false);
            AttachmentData attachment = new AttachmentData();
            attachment.setContentType(contentType);
            attachment.setFilePath(actualFileName);
            attachment.setFilename(attachmentName);
            attachments.add(attachment);
            attachmentAdapter.notifyDataSetChanged();
        } else {
            showToastMessage("Unable to fetch file.");
        }
    }
    /**
     * Requests the submission detail for one homework, always with student id "0". The dialog
     * opens after any HTTP response, even an error, while a network failure only shows a toast.
     * Without a context or a network, only a toast is shown.
     */
    private void fetchHomeworkDetail(final Homework assignment) {
        if (context != null && AppUtil.isNetworkAvailable(context)) {
            showProgress(context);
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("homeworkid", String.valueOf(assignment.getHomeworkId()));
            parameters.put("studentid", String.valueOf("0"));
            HomeworkService.createHomeworkServiceApi().getSubmitHomeworkDetails(parameters).enqueue(new Callback<StudentHomeworkDetailModel>() {
                @Override
                public void onResponse(Call<StudentHomeworkDetailModel> call, Response<StudentHomeworkDetailModel> response) {
                    dismissProgress();
                    StudentHomeworkDetailModel.StudentHomeworkDetailData data = null;
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStudentHomeworkDetails() != null) {
                            data = response.body().getStudentHomeworkDetails();
                        } else {
                            showToastMessage(getString(R.string.no_data_available));
                        }
                    } else {
                        showToastMessage(getString(R.string.an_error_occurred));
                    }
                    // Reached on success and error alike; with data still null the dialog opens as
                    // an empty, editable answer form.
                    showSubmitDialog(assignment, data);
                }

                @Override
                public void onFailure(Call<StudentHomeworkDetailModel> call, Throwable t) {
                    dismissProgress();
                    assert context != null;
                    // Only a message equal to "timeout", ignoring case, gets the time-out text;
                    // every other failure gets the generic error.
                    if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                        showToastMessage(getString(R.string.time_out));
                    } else {
                        showToastMessage(getString(R.string.an_error_occurred));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }
    /**
     * Builds the submit dialog and points the fragment fields answerField and attachments at it.
     * Later callbacks, namely onActivityResult, onAttachmentDelete and submitHomework, therefore
     * act on whichever dialog was opened last.
     */
    private void showSubmitDialog(Homework assignment, StudentHomeworkDetailModel.StudentHomeworkDetailData data) {
        String heading = "";
        if (assignment != null) {
            if (assignment.getHomeworkName() != null && assignment.getHomeworkName().length() > 0) {
                heading = assignment.getHomeworkName();
            }
        }
        assert context != null;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through the cancel label or a submit answered
        // with "Data Saved".
        dialog.setCancelable(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        assert context != null;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert layoutInflater != null;
        View v = layoutInflater.inflate(R.layout.dialog_submit_homework, null);
        dialog.setContentView(v, layoutParams);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_heading = dialog.findViewById(R.id.tv_heading);
        TextView tv_answer = dialog.findViewById(R.id.tv_answer);
        answerField = dialog.findViewById(R.id.et_answer);
        TextView tv_attachment = dialog.findViewById(R.id.tv_attachment);
        Button btn_submit = dialog.findViewById(R.id.btnSubmit);
        ImageView iv_attach = dialog.findViewById(R.id.iv_attach);
        RecyclerView recyclerView = dialog.findViewById(R.id.rvAttachment);
        // Set Typeface
        tv_cancel.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        tv_heading.setText(heading);
        AppUtil.applyAppTypeface(btn_submit, (Activity) context);
        AppUtil.applyAppTypeface(tv_heading, (Activity) context);
        AppUtil.applyAppFont(tv_answer, (Activity) context);
        AppUtil.applyAppFont(tv_attachment, (Activity) context);
        AppUtil.applyAppFont(answerField, (Activity) context);
        // Populate data
        // Attachments
        attachments = new ArrayList<>();
        if (data != null) {
            String answerText = data.getDescription();
            boolean isSubmitted = data.isChecked();
            // Server attachments replace the empty list and are marked uploaded, so submitHomework
            // sends them back as old paths instead of uploading them again.
            attachments = data.getAttachments();
            for (AttachmentData attachment : attachments) {
                attachment.setUploaded(true);
            }
            // A checked submission is shown read-only: the attach icon and submit button are
            // hidden and the answer field is disabled.
            if (isSubmitted) {
                iv_attach.setVisibility(View.GONE);
                btn_submit.setVisibility(View.GONE);
                answerField.setEnabled(false);
            }
            // The stored description is HTML, so it is rendered through Html.fromHtml; a null
            // description leaves the field empty.
            answerField.setText(answerText != null ? Html.fromHtml(answerText) : "");
        }
        // The adapter is given the attachments field's current list, so later additions and
        // deletions on that list appear after notifyDataSetChanged.
        attachmentAdapter = new AttachmentAdapter(context, attachments, TAG, false);
        attachmentAdapter.setListener(this);
        recyclerView.setAdapter(attachmentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        tv_cancel.setOnClickListener(clicked -> dismissDialog(dialog, clicked));
        btn_submit.setOnClickListener(clicked -> onSubmitClicked(assignment, data, dialog, clicked));
        iv_attach.setOnClickListener(this::onAddAttachmentClicked);
        dialog.show();
    }
    /**
     * Splits the dialog's attachments into new ones, which are not yet uploaded, and old ones. New
     * ones are numbered from 1 in list order and sent as parts named "image_N". Old ones go as a
     * JSON array in "oldfilepath", next to the homework id and the answer text. For example, [old
     * A, new B, new C] gives B index "1" and C index "2", parts image_1 and image_2, and
     * oldfilepath holding A.
     */
    private void submitHomework(final Homework assignment, StudentHomeworkDetailModel.StudentHomeworkDetailData data, final Dialog dialog) {
        if (context != null && AppUtil.isNetworkAvailable(context)) {
            // Show a progress dialog
            showProgress(context);
            final List<AttachmentData> newAttachments = new ArrayList<>(), oldAttachments = new ArrayList<>();
            int sequence;
            String jsonString = "";
            Map<String, RequestBody> params = new HashMap<>();
            List<MultipartBody.Part> filePaths = new ArrayList<>();
            sequence = 1;
            // Separate new and old images
            for (AttachmentData attachment : attachments) {

                if (!attachment.isUploaded()) {
                    // It's new
                    attachment.setIndex("" + sequence);
                    newAttachments.add(attachment);
                    sequence++;
                } else {
                    oldAttachments.add(attachment);
                }
            }
            // Process new attachments
            if (newAttachments.size() > 0) {
                for (AttachmentData attachment : newAttachments) {
                    File file = new File(attachment.getFilePath());
                    // A new attachment whose file is gone from disk is left out, but its index
                    // number is still used, so the part numbers can have a gap.
                    if (file.exists()) {
                        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        filePaths.add(MultipartBody.Part.createFormData("image_" + attachment.getIndex(), attachment.getFilename(), fileReqBody));
                    }
                }
            }
            // Process old attachments
            if (oldAttachments.size() > 0) {
                // With no old attachments the "oldfilepath" part is an empty string.
                jsonString = new Gson().toJson(oldAttachments);
            }
            params.put("homeworkid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(assignment.getHomeworkId())));
            params.put("description", RequestBody.create(MediaType.parse("text/plain"), answerField.getText().toString()));
            params.put("oldfilepath", RequestBody.create(MediaType.parse("text/plain"), jsonString));

            Call<String> call = HomeworkService.createHomeworkServiceApiSecondary().submitHomeworkMultipleAttachments(params, filePaths);
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("msg")) {
                                    String msg = jsonObject.getString("msg");
                                    // Only a "msg" equal to "Data Saved", ignoring case, counts as
                                    // success and closes the dialog. Any other message is shown
                                    // while the dialog stays open for another try.
                                    if (msg.equalsIgnoreCase("Data Saved")) {
                                        showToastMessage("Homework Submitted Successfully");
                                        dialog.dismiss();
                                    } else {
                                        showToastMessage(msg);
                                    }
                                } else {
                                    showToastMessage(getString(R.string.an_error_occurred));
                                }
                            } catch (Exception e) {
                                System.out.println("::::: Exception: " + e.getMessage());
                                showToastMessage(getString(R.string.an_error_occurred));
                            }
                        } else {
                            showToastMessage(getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        dismissProgress();
                        if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                            showToastMessage(getString(R.string.time_out));
                        } else {
                            showToastMessage(getString(R.string.an_error_occurred));
                        }
                    }
                });

            }

        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }
    /**
     * Submits only when the answer text is non-empty. Attachments alone are not enough, and text
     * made only of spaces still passes because the length is checked untrimmed.
     */
    private void onSubmitClicked(Homework assignment, StudentHomeworkDetailModel.StudentHomeworkDetailData data, Dialog dialog, View view) {
        if (answerField.getText().toString().length() > 0) {
            submitHomework(assignment, data, dialog);
        } else {
            AppUtil.showToast(context, "Please write your answer.");
        }
    }
    /**
     * Binds the day strip to the shared map and the list to filteredHomeworks. It starts with the
     * no-data panel shown; selectDay switches to the list once a day has items. It needs the
     * ButterKnife views bound and the fragment added.
     */
    private void initAdapters() {
        if (isAdded()) {
            dataLoaded = false;
            if (context != null) {
                // Date
                dayAdapter = new DayAdapter(context, homeworksByDay);
                rv_date.setAdapter(dayAdapter);
                rv_date.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // Homework
                homeworkAdapter = new HomeworkAdapterTeacher(context, filteredHomeworks, this);
                rv_homework.setAdapter(homeworkAdapter);
                rv_homework.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // No Data Msg
                rl_noData.setVisibility(View.VISIBLE);
                rv_homework.setVisibility(View.GONE);
                tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface((Activity) context));
                AppUtil.applyAppFont(tv_noData_text, (Activity) context);
            }
        }
    }
    /**
     * Offers camera, gallery and file picker. Each choice starts an activity under its own request
     * code, 1, 2 or 0, which onActivityResult dispatches on.
     */
    private void showAttachmentPicker() {
        final CharSequence[] options = {"Take Photo", "Gallery", "Files", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    if (CameraUtils.isPermissionGranted(context)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // cameraFilePath changes only when a media file was actually created.
                        File file = CameraUtils.createMediaFile(1, context);
                        if (file != null) {
                            cameraFilePath = file.getAbsolutePath();
                        }
                        // Kept for loadAttachment's no-Uri path; the camera result itself is read
                        // through cameraFilePath.
                        imageFileName = CameraUtils.folderName + ".jpg";
                        Uri fileUri = CameraUtils.getFileUri(context, file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        startActivityForResult(intent, 1);
                    } else {
                        // Without camera permission nothing is captured; CameraUtils.initCamera
                        // runs instead and the user has to choose again.
                        CameraUtils.initCamera(context);
                    }
                } else if (options[item].equals("Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (options[item].equals("Files")) {
                    Intent intent = new Intent(context, FilePickActivity.class);
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    startActivityForResult(intent, 0);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * Same steps as loadAttachment, but reads the path written by the camera, taken from
     * cameraFilePath.
     */
    private void attachCapturedPhoto() {
        String contentType = AppUtil.getMimeType(cameraFilePath);
        if (new File(cameraFilePath).exists()) {
            String attachmentName = cameraFilePath.substring(cameraFilePath.lastIndexOf("/") + 1);
            String actualFileName = AppUtil.buildCacheFilePath(context, cameraFilePath, false);
            AttachmentData attachment = new AttachmentData();
            attachment.setContentType(contentType);
            attachment.setFilePath(actualFileName);
            attachment.setFilename(attachmentName);
            attachments.add(attachment);
            attachmentAdapter.notifyDataSetChanged();
        } else {
            showToastMessage("Unable to fetch file.");
        }
    }
    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static HomeworkViewFragment newInstance() {
        HomeworkViewFragment fragment = new HomeworkViewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Allows at most 5 entries, counting attachments that came from the server. With 5 listed, the
     * next tap only shows the message.
     */
    private void onAddAttachmentClicked(View view) {
        if (attachments.size() < 5) {
            showAttachmentPicker();
        } else {
            AppUtil.showToast(context, "You can't add more than 5 images.");
        }
    }
    /**
     * Resets the month state. selectedDate is the month label that filterByDate and
     * AppUtil.formatDayWithYear work from. userType picks the teacher or student endpoint.
     * currentMonth and currentMonthDays limit the strip to today when viewing the current month.
     */
    private void initDateState() {
        initialized = true;
        selectedDate = AppUtil.shiftMonthName(true, -1, null);
        userType = PreferenceService.getInstance().getString("UserType");
        currentMonth = AppUtil.getCurrentMonthName();
        currentMonthDays = AppUtil.getCurrentDayOfMonth();
    }
    /**
     * Inflates with an inflater built from the stored context rather than the one passed in.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        assert context != null;
        LayoutInflater inflater1 = LayoutInflater.from(context);
        View rootView = inflater1.inflate(R.layout.fragment_homework_view, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, because initAdapters uses the bound views.
        initAdapters();
        return rootView;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    // The capture is registered with the media scanner before it is added as an
                    // attachment.
                    CameraUtils.scanMediaFile(context, cameraFilePath);
                    attachCapturedPhoto();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // user cancelled Image capture
                    Toast.makeText(context, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The Uri branch of loadAttachment is taken, so the empty path passed here is
                    // not used.
                    loadAttachment(data.getData(), "");
                }
            } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                // Get the file path
                if (data != null && data.hasExtra("selectedFile")) {
                    FileModel selectedFile = data.getParcelableExtra("selectedFile");
                    if (selectedFile == null) {
                        return;
                    }
                    // Files from the picker keep their original path, not a cache copy.
                    String attachmentName = AppUtil.getFileNameFromPath(selectedFile.getPath());
                    String contentType = AppUtil.getMimeType(String.valueOf(selectedFile.getPath()));
                    File file = new File(selectedFile.getPath());
                    long fileSizeInBytes = file.length();
                    double fileSizeInKB = fileSizeInBytes / 1024.0;
                    double fileSizeInMB = fileSizeInKB / 1024.0;
                    System.out.println("File Size ==" + fileSizeInMB + "MB");
                    // Files over 5 MB are dropped without a message. For example, 6,291,456 bytes
                    // is 6144 KB, which is 6.0 MB, so it is skipped, while exactly 5,242,880 bytes
                    // is 5.0 MB and is kept.
                    if (fileSizeInMB <= 5.0) {
                        AttachmentData attachment = new AttachmentData();
                        attachment.setContentType(contentType);
                        attachment.setFilePath(selectedFile.getPath());
                        attachment.setFilename(attachmentName);
                        attachments.add(attachment);
                        attachmentAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastMessage("Unable to fetch file.");
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before onCreate runs, which the initial loadHomeworks call needs.
        this.context = context;
    }
    @Override
    public void onItemClick(Object listItem, Object whichButton) {
        if (whichButton.toString().split(",")[0].equals("teacher")) {
            Intent in = new Intent(getActivity(), HomeworkStudentList.class);
            in.putExtra("homeworkId", whichButton.toString().split(",")[1]);
            startActivity(in);
        } else {
            fetchHomeworkDetail((Homework) listItem);
        }
    }
    /**
     * Fetches homework and routes it through the local store. The host must be a
     * HomeworkActivityTeacher, since ids are read through that cast. The teacher request sends
     * fromDate as "date", while the student request sends "alldata" = "1" and no date. Offline,
     * cached store data is loaded instead.
     */
    public void loadHomeworks(String fromDate, String date) {
        if (context != null && AppUtil.isNetworkAvailable(context)) {
            // Set before the request so that onDataLoaded filters for this month.
            selectedDate = date;
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading...Please wait!!!");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // This value is what both requests send as the academic year id.
            String employeeId = ((HomeworkActivityTeacher) context).getEmployeeId();
            final int userId = ((HomeworkActivityTeacher) context).getUserTypeId();
            final int classteacherid = ((HomeworkActivityTeacher) context).getClassTeacherId();
            final int employeeid = ((HomeworkActivityTeacher) context).getTeacherId();

            final int classid = ((HomeworkActivityTeacher) context).getClassId();
            final int sectionid = ((HomeworkActivityTeacher) context).getSectionId();
            Call call;
            if (userType.equalsIgnoreCase("teacher")) {
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("academicyearid", employeeId);
                parameters.put("usertypeid", String.valueOf(userId));
                parameters.put("classteacherid", String.valueOf(classteacherid));
                parameters.put("employeeid", String.valueOf(employeeid));
                parameters.put("date", fromDate);
                call = HomeworkService.createHomeworkServiceApi().getTeacherHomeworks(parameters);


                call.enqueue(new Callback<TeacherLogin>() {
                    @Override
                    public void onResponse(Call<TeacherLogin> call, Response<TeacherLogin> response) {
                        progressDialog.dismiss();
                        TeacherLogin data = response.body();
                        if (data != null) {
                            if (data.getHomeworks() != null && data.getHomeworks().size() > 0) {
                                dataLoaded = true;
                                // Populate local
                                rl_dateday.setVisibility(View.VISIBLE);
                                // The response is saved to the local store and, 300 ms later, read
                                // back, so the screen is filled by onDataLoaded from stored rows,
                                // not from the response object.
                                DatabaseOperations.saveList(DatabaseOperations.applyStringToList(data.getHomeworks(), "ASSIGNMENTS"), "ASSIGNMENTS", DatabaseUtils.HOMEWORK);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DatabaseOperations.loadData(HomeworkViewFragment.this, R.string.getAssignment, "ASSIGNMENTS");
                                    }
                                }, 300);

                            } else {
                                // An empty teacher result hides the date strip and empties the day
                                // map; the homework list views are not touched here.
                                rl_dateday.setVisibility(View.GONE);
                                homeworksByDay.clear();
                                dayAdapter.notifyDataSetChanged();
                                AppUtil.showToast(context, getString(R.string.no_data_available));
                            }
                        } else {
                            rl_dateday.setVisibility(View.GONE);

                            homeworksByDay.clear();
                            dayAdapter.notifyDataSetChanged();
                            AppUtil.showToast(context, getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(Call<TeacherLogin> call, Throwable t) {
                        progressDialog.dismiss();
                        assert context != null;
                        if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                            showToastMessage(getString(R.string.time_out));
                        } else {
                            showToastMessage(getString(R.string.an_error_occurred));
                        }
                    }
                });
            } else {
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("classid", String.valueOf(classid));
                parameters.put("sectionid", String.valueOf(sectionid));
                parameters.put("alldata", "1");
                parameters.put("academciyearid", String.valueOf(employeeId));
                call = HomeworkService.createHomeworkServiceApi().getStudentHomeworks(parameters);
                call.enqueue(new Callback<StudentLogin>() {
                    @Override
                    public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                        progressDialog.dismiss();
                        StudentLogin data = response.body();
                        if (data != null) {
                            // For students, dataLoaded is set on any non-null body, even an empty
                            // one, and the date strip's visibility is not changed.
                            dataLoaded = true;
                            if (data.getHomeworks() != null && data.getHomeworks().size() > 0) {
                                // Populate local
                                DatabaseOperations.saveList(DatabaseOperations.applyStringToList(data.getHomeworks(), "ASSIGNMENTS"), "ASSIGNMENTS", DatabaseUtils.HOMEWORK);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DatabaseOperations.loadData(HomeworkViewFragment.this, R.string.getAssignment, "ASSIGNMENTS");
                                    }
                                }, 300);
                            } else {
                                AppUtil.showToast(context, getString(R.string.no_data_available));
                            }
                        } else {
                            AppUtil.showToast(context, getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentLogin> call, Throwable t) {
                        progressDialog.dismiss();
                        if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                            showToastMessage(getString(R.string.time_out));
                        } else {
                            showToastMessage(getString(R.string.an_error_occurred));
                        }
                    }
                });
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
            // Offline, the strip is rebuilt from whatever was stored by an earlier fetch.
            DatabaseOperations.loadData(this, R.string.getAssignment, "ASSIGNMENTS");
        }
    }
    @Override
    public void onDataLoaded(List<?> listItems, Object tableKey) {
        if (isAdded()) {
            // Check if it's of interest to me
            if (tableKey != null && tableKey == Homework.class) {
                if (allHomeworks != null) {
                    allHomeworks.clear();
                }
                allHomeworks = (List<Homework>) listItems;
            }
            // Filter data
            filterByDate(selectedDate);
        }
    }
    @Override
    public void onItemLongClick(Object listItem, Object whichButton) {
    }
    @Override
    public void onAttachmentDelete(Object position) {
        // The boxed position is unboxed to an int, so List.remove(int) removes by index rather
        // than looking for an equal object.
        int removePosition = (int) position;
        attachments.remove(removePosition);
        attachmentAdapter.notifyDataSetChanged();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeworksByDay = new HashMap<>();
        allHomeworks = new ArrayList<>();
        filteredHomeworks = new ArrayList<>();
        initDateState();
        int fromDate = 1;
        loadHomeworks(AppUtil.formatDayWithYear(fromDate, selectedDate), selectedDate);
        // Set right after the request is queued, before any response arrives.
        dataLoaded = true;
    }
    /**
     * Works in two passes. First it keeps the homework whose assigned month, through
     * AppUtil.formatMonthYear, matches the selected month, through formatDayWithYear(-1, ...).
     * Then it builds one map entry per day, 1 to days, each holding the items whose assigned date
     * equals that day's formatted date. Finally it selects and scrolls to the last day. For
     * example, viewing the current month on the 12th gives keys 1 to 12, with day 12 selected.
     */
    public void filterByDate(String date) {
        selectedDate = date;
        int days = AppUtil.getDaysInMonth(selectedDate);
        // Init filtered list
        if (filteredHomeworks != null) {
            filteredHomeworks.clear();
        }
        // Get current day and store the filtered homeworks for that day
        String matchingDate = AppUtil.formatDayWithYear(-1, selectedDate);
        if (allHomeworks != null && allHomeworks.size() > 0) {
            for (Homework homework : allHomeworks) {
                String assignedDate = AppUtil.formatMonthYear(homework.getAssignedDate());
                if (matchingDate.equalsIgnoreCase(assignedDate)) {
                    filteredHomeworks.add(homework);
                }
            }
        }
        // For the current month the strip stops at today instead of the month's full length.
        if (selectedDate != null && selectedDate.equalsIgnoreCase(currentMonth)) {
            days = currentMonthDays;
        }
        if (homeworksByDay != null) {
            homeworksByDay.clear();
        }
        // Amend dates with number of homeworks either 0 or more
        // Used to mark the days that have homeworks
        int count = 1;
        String currentDate;
        List<Homework> items;
        while (count <= days) {
            currentDate = AppUtil.formatDayWithYear(count, selectedDate);
            items = new ArrayList<>();
            // Every day scans the whole month's list, so the cost is days times items.
            if (filteredHomeworks.size() > 0) {
                for (Homework homework : filteredHomeworks) {
                    if (currentDate != null && currentDate.equalsIgnoreCase(homework.getAssignedDate())) {
                        items.add(homework);
                    }
                }
            }
            homeworksByDay.put(count, items);
            count++;
        }
        // Refresh day
        dayAdapter.notifyDataSetChanged();
        // The adapter position is 0-based and the map key is 1-based, so with 12 days position 11
        // is highlighted and day 12 is loaded.
        if (homeworksByDay.size() > 0) {
            dayAdapter.setSelectedPosition(homeworksByDay.size() - 1);
            selectDay(homeworksByDay.size());
        }
        rv_date.scrollToPosition(homeworksByDay.size() - 1);
    }
    /**
     * Only resets the month state and clears dataLoaded; nothing is fetched or redrawn here.
     */
    public void reload() {
        dataLoaded = false;
        initDateState();
    }
    /**
     * Takes a 1-based day key. It replaces filteredHomeworks with that day's items, clears each
     * item's selected flag, toggles the list and no-data panel, and rebinds a new list adapter.
     * The date header is set even when the map is empty, in which case the list is left untouched.
     */
    public void selectDay(int day) {
        // Get items for selected day
        if (homeworksByDay.size() > 0) {
            List<Homework> homeworks = homeworksByDay.get(day);
            // refresh list
            if (filteredHomeworks != null) {
                filteredHomeworks.clear();
            }
            if (homeworks != null && homeworks.size() > 0) {
                for (Homework homework : homeworks) {
                    homework.setSelected(false);
                }
                filteredHomeworks.addAll(homeworks);
                rl_noData.setVisibility(View.GONE);
                rv_homework.setVisibility(View.VISIBLE);
            } else {
                rl_noData.setVisibility(View.VISIBLE);
                rv_homework.setVisibility(View.GONE);
            }
            // Rebind the homework adapter
            homeworkAdapter = new HomeworkAdapterTeacher(context, filteredHomeworks, HomeworkViewFragment.this);
            rv_homework.setAdapter(homeworkAdapter);
            rv_homework.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
        String date = AppUtil.formatDayWithYear(day, selectedDate);
        if (date.length() > 0) {
            String weekday = AppUtil.getDayName(date, "");
            tv_date.setText(date);
            tv_day.setText(weekday);
        }
    }
    /**
     * One cell per map entry; the cell at position p shows day p + 1. selectedPosition is 0-based,
     * and -1 means no cell is highlighted.
     */
    public class DayAdapter extends RecyclerView.Adapter {
        private Context context;
        private HashMap<Integer, List<Homework>> homeworksByDay;
        private int selectedPosition = -1;
        public DayAdapter(Context c, HashMap<Integer, List<Homework>> homeworksByDay) {
            context = c;
            this.homeworksByDay = homeworksByDay;
            // Preselects the last day only if the map already has entries. From initAdapters the
            // map is still empty, so the highlight waits for setSelectedPosition.
            if (homeworksByDay != null && homeworksByDay.size() > 0) {
                selectedPosition = homeworksByDay.size() - 1;
            }
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            private View rootView;
            @BindView(R.id.ll_main)
            LinearLayout ll_main;
            @BindView(R.id.tv_day)
            TextView tv_day;
            @BindView(R.id.tv_homework)
            TextView tv_homework;
            ViewHolder(View v) {
                super(v);
                rootView = v;
                ButterKnife.bind(this, v);
                // The adapter's context must be an Activity for these typeface calls.
                AppUtil.applyAppTypeface(tv_day, (Activity) context);
                AppUtil.applyAppTypeface(tv_homework, (Activity) context);
            }
        }
        /**
         * A tap highlights the tapped cell and loads its day, so the third cell, position 2, loads
         * day 3. A full rebind then moves the highlight. The listener is set again on every bind.
         */
        private void setClickListener(final ViewHolder holder) {
            holder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = holder.getAdapterPosition();
                    rv_date.scrollToPosition(selectedPosition);
                    selectDay(selectedPosition + 1);
                    notifyDataSetChanged();
                }
            });
        }
        @Override
        public int getItemCount() {
            return homeworksByDay.size();
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View channelRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework_day, parent, false);
            return new ViewHolder(channelRow);
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, int position) {
            final ViewHolder holder = (ViewHolder) genericHolder;
            bindDay(holder, position);
        }
        public void bindDay(@NonNull final ViewHolder holder, int position) {
            // UI
            List<Homework> homeworks = homeworksByDay.get(holder.getAdapterPosition() + 1);
            if (homeworks != null && homeworks.size() > 0) {
                holder.tv_homework.setVisibility(View.VISIBLE);
            } else {
                holder.tv_homework.setVisibility(View.GONE);
            }
            // The selected cell gets the R.color.absent background and text 2sp larger, 16 and 18
            // instead of 14 and 16.
            if (selectedPosition != -1 && position == selectedPosition) {
                holder.ll_main.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.absent, null));
                holder.tv_homework.setTextSize(16f);
                holder.tv_day.setTextSize(18f);
            } else {
                holder.tv_homework.setTextSize(14f);
                holder.tv_day.setTextSize(16f);
                // The background is cleared because a recycled cell may still carry the highlight.
                holder.ll_main.setBackground(null);
            }
            holder.tv_day.setText(String.valueOf(holder.getAdapterPosition() + 1));
            setClickListener(holder);
        }
        /**
         * Does not refresh on its own; filterByDate calls notifyDataSetChanged in the same pass.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
