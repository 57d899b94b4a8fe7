/*
 * Lists a student's homework in pending and completed tabs with a subject filter, and opens a
 * full-screen dialog to view one item and submit an answer with attachments. Startup reads the
 * user row from the local database. onDataLoaded then stores the student's ids and starts two
 * server calls, one saving subjects and one saving assignments, and each ends in a local reload
 * that returns to onDataLoaded to fill the spinner or the list. Tapping an item fetches its
 * submission detail and builds the dialog, which sets the shared attachments list, answer field
 * and teacherChecked flag. The attachment chooser, onActivityResult, delete and submit paths all
 * read those fields.
 */
package com.belbevo.asiaschool.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.AttachmentAdapter;
import com.belbevo.asiaschool.adapters.HomeworkAdapter;
import com.belbevo.asiaschool.adapters.TeacherHomeworkAttachmentAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.databinding.ActivityHomeworkBinding;
import com.belbevo.asiaschool.domains.StudentHomeworkDetailModel;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.tables.Homework;
import com.belbevo.asiaschool.domains.tables.SubjectArray;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.imagecrop.CropImage;
import com.belbevo.asiaschool.services.HomeworkService;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the delete listener for the dialog's AttachmentAdapter, as the callback for every
 * local database load, and as the row click listener for the homework list.
 */
public class HomeworkActivity extends BaseActivity implements AttachmentAdapter.AttachmentListner, DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    private static final String TAG = "HomeworkActivity";
    private List<Homework> homeworks;
    private HomeworkAdapter adapter;

    /**
     * These two strings are the status filter for the getHomeworkByStatus query. pendingStatus is
     * also compared, ignoring case, with a homework's submit status to hide the submitted-on
     * fields.
     */
    private String pendingStatus = "Pending";
    private String completedStatus = "Completed";

    private String type = "";
    /**
     * Marks which tab is shown. It picks the status for every list reload, including the delayed
     * one after a server refresh, and the empty-list message in onDataLoaded.
     */
    private boolean showingPending = true;
    /**
     * Read from the user row and sent only with a submission, as studentprofileid.
     */
    private int studentProfileId;

    /**
     * Holds the spinner selection. "All" means no subject filter; any other value is passed to the
     * query as a second argument.
     */
    String selectedSubject = "All";

    private ActivityHomeworkBinding binding;
    /**
     * subjectNames mirrors subjects with "All" inserted at index 0. Spinner position i therefore
     * maps to subjectNames.get(i), and to subjects.get(i - 1) for any i above zero.
     */
    private List<SubjectArray> subjects;
    private List<String> subjectNames;

    // For Submitting the Homework details.
    private EditText answerEditText;
    /**
     * This adapter and the attachments list are replaced each time the dialog opens with detail
     * data. Picker results, deletes and the size check in validateAndSubmit all act on the current
     * dialog's list.
     */
    private AttachmentAdapter attachmentAdapter;
    private List<AttachmentData> attachments;
    // For storing Image info
    private String imagePath;
    private String photoFileName;

    /**
     * Copied from the first user row in onDataLoaded. They keep their defaults if that table is
     * empty, and they are still sent in the homework list request.
     */
    private int classId;
    private int sectionId;
    private String academicYearId;
    private int studentId;

    /**
     * Set to the capture target by the camera branch of the chooser, or to the picked image by the
     * gallery result. In both cases it is then handed to the crop screen.
     */
    Uri imageUri;

    /**
     * Refilled from the staff correction JSON each time the dialog opens. It is cleared first, so
     * one homework's files never carry into the next.
     */
    List<AttachmentData> teacherAttachments = new ArrayList<>();

    /**
     * True once the teacher has checked the opened submission. It blocks adding and deleting
     * attachments, and it hides the submit button.
     */
    boolean teacherChecked;

    /**
     * Preference value compared, ignoring case, with "aees" to decide whether the 25 MB total size
     * check runs before submitting.
     */
    private String schoolCode = "";
    private double totalSizeMb = 0.0d;

    boolean pendingCrop = true;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must set the content view before ButterKnife binds to it. Intent extras are
        // read before initData, whose user load starts the chain of server calls.
        // setupRecyclerView creates the list and adapter that the Homework branch of onDataLoaded
        // fills.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework);
        ButterKnife.bind(this);
        readIntentExtras();
        initData();

        setupRecyclerView();
        setupSubjectSpinner();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // TYPE is stored when present. The screen extra, keyed by a string resource, becomes the
        // toolbar title, and "Homework" is used when it is missing or empty.
        if (intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE");
        }
        String selectedHeader = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            selectedHeader = intent.getStringExtra(getString(R.string.screen));
        }
        setToolbarChildTitle(TextUtils.isEmpty(selectedHeader) ? "Homework" : selectedHeader);
        // Read once here and used only by the size check before submission.
        schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
    }

    private void initData() {
        // Subjects
        subjects = new ArrayList<>();
        // The lists are created before the user load is requested, because the SubjectArray branch
        // of onDataLoaded clears and refills them.
        subjectNames = new ArrayList<>();
        // Get User Data
        DatabaseOperations.loadData(HomeworkActivity.this, R.string.getUser, "");
    }

    /**
     * Sends the academic year, student, section and class ids. Returned assignments are written to
     * the local homework table, and the list is reloaded from there rather than shown from the
     * response, so it always passes the same status and subject filter as the tabs and spinner.
     * This runs after the user row loads and again after a successful submission.
     */
    private void fetchHomeworkList() {
        // Without a fast connection it only shows a toast, and the list keeps whatever the local
        // table last gave.
        if (isConnectionFast()) {

            showLoadingMessage(this, "Getting Homework data");
            HashMap<String, String> params = new HashMap<>();
            params.put("academicyearid", academicYearId);
            params.put("studentid", String.valueOf(studentId));
            params.put("sectionid", String.valueOf(sectionId));
            params.put("classid", String.valueOf(classId));

            Call<StudentLogin> service = HomeworkService.createHomeworkServiceApi().getStudentHomeworkDetails(params);

            service.enqueue(new retrofit2.Callback<StudentLogin>() {
                @Override
                public void onResponse(@NonNull Call<StudentLogin> call, @NonNull Response<StudentLogin> response) {
                    hideLoading();
                    StudentLogin studentLoginData = response.body();
                    if (studentLoginData != null) {
                        List<Homework> responseHomeworkList = studentLoginData.getAssignments();
                        // An empty assignment list leaves the local table and the shown list
                        // untouched and only shows a toast. A null body does nothing beyond hiding
                        // the loader.
                        if (responseHomeworkList.size() > 0) {
                            List<?> modifiedHomeworkList = DatabaseOperations.applyStringToList(responseHomeworkList, "HOMEWORK");
                            DatabaseOperations.saveList(modifiedHomeworkList, "HOMEWORK", DatabaseUtils.HOMEWORK);
                            // The reload is posted 300 ms later on the main thread. It reads
                            // showingPending and selectedSubject at that moment, so a tab or
                            // subject change made during the wait is honoured.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // There are four cases: the status comes from the current tab,
                                    // and a subject other than All adds a second query argument.
                                    // For example, the Completed tab with subject Math calls
                                    // loadDataWithVarargs with "Completed" and "Math".
                                    if (showingPending == true) {
                                        if (selectedSubject.equalsIgnoreCase("All")) {
                                            DatabaseOperations.loadData(HomeworkActivity.this, R.string.getHomeworkByStatus, pendingStatus);
                                        } else {
                                            DatabaseOperations.loadDataWithVarargs(HomeworkActivity.this, R.string.getHomeworkByStatus, pendingStatus, selectedSubject);
                                        }
                                    } else {
                                        if (selectedSubject.equalsIgnoreCase("All")) {
                                            DatabaseOperations.loadData(HomeworkActivity.this, R.string.getHomeworkByStatus, completedStatus);
                                        } else {
                                            DatabaseOperations.loadDataWithVarargs(HomeworkActivity.this, R.string.getHomeworkByStatus, completedStatus, selectedSubject);
                                        }
                                    }
                                }
                            }, 300);
                        } else {
                            showCustomToast(getResources().getString(R.string.no_homework_assigned));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StudentLogin> call, @NonNull Throwable t) {
                    // On failure the loader is hidden and the throwable is passed to handleError.
                    // The local list is left as it was.
                    hideLoading();
                    handleError(t, HomeworkActivity.this);
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void setupRecyclerView() {
        // The adapter holds this same list object. onDataLoaded therefore clears and refills it in
        // place rather than replacing it, then notifies the adapter.
        homeworks = new ArrayList<>();
        adapter = new HomeworkAdapter(this, homeworks, this);
        binding.rvHomework.setAdapter(adapter);
        binding.rvHomework.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupSubjectSpinner() {
        binding.spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes subjectNames directly because "All" sits at index 0. The
                // choice is kept in selectedSubject, so later tab switches and server refreshes
                // keep the filter.
                selectedSubject = subjectNames.get(i);
                if (showingPending == true) {
                    if (selectedSubject.equalsIgnoreCase("All")) {
                        DatabaseOperations.loadData(HomeworkActivity.this, R.string.getHomeworkByStatus, pendingStatus);
                    } else {
                        DatabaseOperations.loadDataWithVarargs(HomeworkActivity.this, R.string.getHomeworkByStatus, pendingStatus, selectedSubject);
                    }
                } else {
                    if (selectedSubject.equalsIgnoreCase("All")) {
                        DatabaseOperations.loadData(HomeworkActivity.this, R.string.getHomeworkByStatus, completedStatus);
                    } else {
                        DatabaseOperations.loadDataWithVarargs(HomeworkActivity.this, R.string.getHomeworkByStatus, completedStatus, selectedSubject);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onDataLoaded(List<?> values, Object tableKey) {
        // tableKey is compared by identity with an entity class to tell which query finished, and
        // each branch casts values to that entity's list. Keys matching no branch are ignored.
        if (tableKey == User.class) {
            List<User> users = (List<User>) values;
            // Only the first user row is read. With no row the ids keep their defaults, but both
            // server calls still run.
            if (users.size() > 0) {
                academicYearId = users.get(0).getAcademicYearId();
                studentId = users.get(0).getStudentId();
                studentProfileId = users.get(0).getStudentProfileId();
                classId = users.get(0).getClassId();
                sectionId = users.get(0).getSectionId();
            }
            // Subjects are requested before homework. The two calls run independently, and each
            // ends in its own local reload.
            loadStudentLogin(classId);
            fetchHomeworkList();
        } else if (tableKey == Homework.class) {
            // Clearing and refilling in place keeps the adapter's reference to homeworks valid.
            homeworks.clear();
            homeworks.addAll((List<Homework>) values);
            adapter.notifyDataSetChanged();

            // Exactly one of the empty message and the list is visible. The message text follows
            // the tab; for example, an empty Completed tab shows no_homework_submit.
            binding.tvNoData.setVisibility(homeworks.size() > 0 ? View.GONE : View.VISIBLE);
            binding.rvHomework.setVisibility(homeworks.size() > 0 ? View.VISIBLE : View.GONE);
            if (showingPending)
                binding.tvNoData.setText(getResources().getString(R.string.no_homework_assigned));
            else
                binding.tvNoData.setText(getResources().getString(R.string.no_homework_submit));
        } else if (tableKey == SubjectArray.class) {
            subjects.clear();
            subjectNames.clear();
            List<SubjectArray> resultSubjects = (List<SubjectArray>) values;
            subjects.addAll(resultSubjects);
            for (int j = 0; j < subjects.size(); j++) {
                subjectNames.add(subjects.get(j).getSubjectName());
            }
            // "All" is inserted after the loop so it is first in the spinner whatever the subject
            // order. A new ArrayAdapter is set on each subject reload.
            subjectNames.add(0, "All");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, subjectNames);
            binding.spinnerSubject.setAdapter(adapter);
        }
    }

    @OnClick
    public void onPendingClick() {
        // The tab flag is set before loading, so the Homework branch of onDataLoaded shows the
        // pending empty message. The styling then gives Pending the filled background and white
        // text.
        showingPending = true;
        if (selectedSubject.equalsIgnoreCase("All")) {
            DatabaseOperations.loadData(this, R.string.getHomeworkByStatus, pendingStatus);
        } else {
            DatabaseOperations.loadDataWithVarargs(this, R.string.getHomeworkByStatus, pendingStatus, selectedSubject);
        }
        binding.tvCompleted.setTextColor(getResources().getColor(R.color.black));
        binding.tvPending.setBackgroundResource(R.drawable.rounded_edge_tabs_btn_bckgr);
        binding.tvCompleted.setBackgroundResource(0);
        binding.tvPending.setTextColor(getResources().getColor(R.color.white));
    }

    @OnClick
    public void onCompletedClick() {
        // Mirrors onPendingClick for the completed status. The flag also makes the delayed reload
        // in fetchHomeworkList use completedStatus.
        showingPending = false;
        if (selectedSubject.equalsIgnoreCase("All")) {
            DatabaseOperations.loadData(this, R.string.getHomeworkByStatus, completedStatus);
        } else {
            DatabaseOperations.loadDataWithVarargs(this, R.string.getHomeworkByStatus, completedStatus, selectedSubject);
        }
        binding.tvCompleted.setTextColor(getResources().getColor(R.color.white));
        binding.tvCompleted.setBackgroundResource(R.drawable.rounded_edge_tabs_btn_bckgr);
        binding.tvPending.setBackgroundResource(0);
        binding.tvPending.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Fetches the subjects for the class id, stores them in the local subject table, then reloads
     * that table so onDataLoaded fills the spinner. The check here is isNetworkConnected, whereas
     * the homework list call checks isConnectionFast.
     */
    private void loadStudentLogin(int classId) {
        if (isNetworkConnected()) {
            Call<StudentLogin> service = OtherService.createLoggingClient().getSubjectArray(classId);
            service.enqueue(new retrofit2.Callback<StudentLogin>() {
                @Override
                public void onResponse(@NonNull Call<StudentLogin> call, @NonNull Response<StudentLogin> response) {
                    hideLoading();
                    StudentLogin studentLoginData = response.body();
                    if (studentLoginData != null) {
                        List<SubjectArray> responseSubjects = studentLoginData.getSubjects();
                        DatabaseOperations.saveList(responseSubjects, "", DatabaseUtils.SUBJECT_ARRAY);
                    }
                    // retryLoad runs even when the body is null. The spinner is then rebuilt from
                    // whatever subjects the local table already holds.
                    retryLoad();
                }

                private void retryLoad() {
                    new Handler().postDelayed(() -> DatabaseOperations.loadData(HomeworkActivity.this, R.string.getSubjectArray, ""), 300);
                }

                @Override
                public void onFailure(@NonNull Call<StudentLogin> call, @NonNull Throwable t) {
                    handleError(t, HomeworkActivity.this);
                    // A throwable whose message equals "timeout" in any case shows the time_out
                    // string. Any other failure, including one with a null message, shows
                    // an_error_occurred, and the subjects are not reloaded.
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    @Override
    public void onItemClick(Object object, Object object2) {
        // The first argument is the clicked Homework row; the second is ignored.
        Homework homework = (Homework) object;
        fetchHomeworkDetail(homework);
    }

    /**
     * Asks the server for this student's submission of the tapped homework and opens the dialog
     * once any response arrives. It passes null details when the call was unsuccessful or the body
     * lacked detail data. With null details the dialog shows only the list row's fields, and its
     * submit and upload buttons get no click handlers. A network failure shows a toast and opens
     * no dialog.
     */
    private void fetchHomeworkDetail(Homework homework) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            HashMap<String, String> params = new HashMap<>();
            params.put("homeworkid", String.valueOf(homework.getHomeworkId()));
            params.put("studentid", String.valueOf(studentId));

            Call<StudentHomeworkDetailModel> service = HomeworkService.createHomeworkServiceApi().getSubmitHomeworkDetails(params);
            service.enqueue(new retrofit2.Callback<StudentHomeworkDetailModel>() {
                @Override
                public void onResponse(Call<StudentHomeworkDetailModel> call, Response<StudentHomeworkDetailModel> response) {
                    hideLoading();
                    StudentHomeworkDetailModel.StudentHomeworkDetailData homeworkDetails = null;
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStudentHomeworkDetails() != null) {
                            homeworkDetails = response.body().getStudentHomeworkDetails();
                        } else {
                            showCustomToast(getString(R.string.no_data_available));
                        }
                    } else {
                        showCustomToast(getString(R.string.an_error_occurred));
                    }

                    showSubmitDialog(homework, homeworkDetails);
                }

                @Override
                public void onFailure(Call<StudentHomeworkDetailModel> call, Throwable t) {
                    hideLoading();
                    AppUtil.showToast(HomeworkActivity.this, getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    @Override
    public void onItemLongClick(Object object, Object object2) {

    }

    /**
     * Builds the dialog from two sources. The Homework row supplies subject, title, teacher,
     * dates, description and status; the detail data supplies the student's answer, uploaded
     * attachments, teacher remarks and the checked flag. It rewrites answerEditText, attachments,
     * attachmentAdapter and teacherChecked, which later handlers read.
     */
    private void showSubmitDialog(Homework homework, StudentHomeworkDetailModel.StudentHomeworkDetailData homeworkDetails) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_submit_homework);

        // Kept in a field because validateAndSubmit and submitHomework read the answer from it
        // after the dialog is built.
        answerEditText = (EditText) dialog.findViewById(R.id.et_answer_text);
        TextView answerTextView = (TextView) dialog.findViewById(R.id.tv_answertxt);
        TextView subjectNameTextView = (TextView) dialog.findViewById(R.id.tv_subject);
        TextView teacherNameTextView = (TextView) dialog.findViewById(R.id.tv_teacherName);
        TextView teacherRemarkTextView = (TextView) dialog.findViewById(R.id.tv_teacherRemark);
        TextView teacherRemarkTxt = (TextView) dialog.findViewById(R.id.tv_teacherRemarkText);
        TextView titleTextView = (TextView) dialog.findViewById(R.id.tv_titleText);
        TextView assignedOnTextView = (TextView) dialog.findViewById(R.id.tv_assignedOnText);
        TextView dueOnTextView = (TextView) dialog.findViewById(R.id.tv_dueOnText);
        TextView descriptionTextView = (TextView) dialog.findViewById(R.id.tv_descr_text);
        TextView submittedOnTextView = (TextView) dialog.findViewById(R.id.tv_submittedOnTxt);
        TextView submittedOnValueTextView = (TextView) dialog.findViewById(R.id.tv_submittedOn);
        TextView submitTextView = (TextView) dialog.findViewById(R.id.tv_submitHomework);
        TextView closeTextView = (TextView) dialog.findViewById(R.id.tv_closeBtn);
        TextView uploadImgTextView = (TextView) dialog.findViewById(R.id.tv_uploadImg);
        RecyclerView attachmentRecyclerView = (RecyclerView) dialog.findViewById(R.id.rvAttachment);
        RecyclerView teacherAttachmentRecyclerView = (RecyclerView) dialog.findViewById(R.id.rvTeacherAttachment);

        // Teacher Attachments
        parseTeacherAttachments(homeworkDetails);
        // The teacher's files get a horizontal list only if the staff correction JSON gave at
        // least one entry. The checked and unchecked block further down may hide that list again.
        if (teacherAttachments.size() > 0) {
            teacherAttachmentRecyclerView.setVisibility(View.VISIBLE);
            // Teacher Attachment Adapter
            TeacherHomeworkAttachmentAdapter teacherHomeworkAttachmentAdapter = new TeacherHomeworkAttachmentAdapter(HomeworkActivity.this, teacherAttachments, new Listeners.ItemClickListener() {
                @Override
                public void onItemClick(Object object, Object object2) {
                    // A null item is ignored. Otherwise the attachment's fields are packed into a
                    // JSON object, and that object becomes the key parameter of a relative file
                    // URL.
                    if (object == null) {
                        return;
                    }
                    AttachmentData attachmentData = (AttachmentData) object;
                    String fileName = attachmentData.getFilename();
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("filename", attachmentData.getFilename());
                        jsonObj.put("content_type", attachmentData.getContentType());
                        jsonObj.put("created_on", attachmentData.getCreatedOn());
                        jsonObj.put("savefilename", attachmentData.getSaveFileName());
                        jsonObj.put("download_file_path", attachmentData.getDownloadFilePath());
                        jsonObj.put("servingUrl", attachmentData.getServingUrl());
                        jsonObj.put("cloud_front_serving_url", attachmentData.getCloudFrontServingUrl());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Images are shown directly, other files are fetched and then opened
                    String url = "/file?key=" + jsonObj.toString() + "&download=false";
                    // The extension test is a case-sensitive substring match on the filename, so a
                    // name ending in .JPG takes the fetch-and-open path. Images are shown from
                    // their serving URL without fetching the file.
                    if (fileName.contains(".jpg") || fileName.contains(".jpeg") || fileName.contains(".png")) {
                        AppUtil.showFullImageDialog(attachmentData.getServingUrl(), HomeworkActivity.this);
                    } else {
                        // The error callback shows a retry toast. On success the result is cast to
                        // String and passed, with the original filename, to openFile.
                        AppUtil.fetchFile(HomeworkActivity.this, url, false, false, new Listeners.CommonListener() {
                            @Override
                            public void onCommonEvent(Object error) {
                                showCustomToast("Please try again");
                            }

                            @Override
                            public void onCommonAction(Object result, Object extra) {
                                String fileData = (String) result;
                                AppUtil.openFile(HomeworkActivity.this, fileName, fileData);
                            }
                        });
                    }
                }

                @Override
                public void onItemLongClick(Object object, Object object2) {

                }
            });
            teacherAttachmentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            teacherAttachmentRecyclerView.setAdapter(teacherHomeworkAttachmentAdapter);
        } else {
            teacherAttachmentRecyclerView.setVisibility(View.GONE);
        }

        // The answer label gets a red asterisk. The span covers only the one character appended
        // after the title, from start to end exclusive.
        String title = getString(R.string.answer);
        String requiredSign = "*";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(title);
        int start = builder.length();
        builder.append(requiredSign);
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerTextView.setText(builder);

        String assignedOn = "";

        String submitDate = "";
        String submitTime = "";
        if (homework != null) {
            String subjectName = homework.getSubjectName();
            String homeworkName = homework.getHomeworkName();
            submitDate = homework.getDeadlineDate();
            String description = homework.getHomeworkDescription();
            assignedOn = homework.getCreatedOn();
            submitTime = homework.getDeadlineTime();
            String teacherName = homework.getCreatedByName();
            String status = homework.getSubmitStatus();
            String submittedDateOn = homework.getSubmittedDateTime();
            String teacherRemarks = homework.getRemarks();

            // The submitted-on label and value are hidden for pending homework and shown for any
            // other status. status must be non-null here.
            int visibility = status.equalsIgnoreCase(pendingStatus) ? View.GONE : View.VISIBLE;
            submittedOnValueTextView.setVisibility(visibility);
            submittedOnTextView.setVisibility(visibility);
            // Stored times arrive as dd-MM-yyyy HH:mm and are shown as dd MMM, yyyy | HH:mm. A
            // null or empty value shows n_a instead.
            submittedOnTextView.setText(submittedDateOn != null && submittedDateOn.length() > 0 ? AppUtil.reformatDate(submittedDateOn, "dd-MM-yyyy HH:mm", "dd MMM, yyyy | HH:mm") : getString(R.string.n_a));
            subjectNameTextView.setText(subjectName != null && !TextUtils.isEmpty(subjectName) ? subjectName : getString(R.string.n_a));
            titleTextView.setText(homeworkName != null && !TextUtils.isEmpty(homeworkName) ? homeworkName : getString(R.string.n_a));
            teacherNameTextView.setText(teacherName != null && !TextUtils.isEmpty(teacherName) ? teacherName : getString(R.string.n_a));
            // Remarks and description are rendered as HTML. The remarks are written again from the
            // detail data when that is present.
            teacherRemarkTxt.setText(teacherRemarks != null && !TextUtils.isEmpty(teacherRemarks) ? Html.fromHtml(teacherRemarks) : getString(R.string.n_a));
            assignedOnTextView.setText(assignedOn != null && assignedOn.length() > 0 ? AppUtil.reformatDate(assignedOn, "dd-MM-yyyy HH:mm", "dd MMM, yyyy | HH:mm") : getString(R.string.n_a));
            // Date and time are formatted separately and joined with " | ", so either part can
            // read n_a on its own. A deadline with no time, for example, shows the formatted date,
            // then " | n_a".
            dueOnTextView.setText((submitDate != null && submitDate.length() > 0 ? AppUtil.reformatDate(submitDate, "dd-MM-yyyy", "dd MMM, yyyy") : getString(R.string.n_a)) + " | " + (submitTime != null && submitTime.length() > 0 ? AppUtil.reformatDate(submitTime, "HH:mm:ss", "HH:mm") : getString(R.string.n_a)));

            // An empty description leaves the layout's own text in place.
            if (description != null && !TextUtils.isEmpty(description)) {
                descriptionTextView.setText(Html.fromHtml(description));
            }
        }

        if (homeworkDetails != null) {
            // The new list is replaced at once by the server's attachment list. Each entry is
            // marked uploaded, so submitHomework sends it back inside the oldfilepath JSON rather
            // than as a file part.
            attachments = new ArrayList<>();
            String submittedAnswerStr = homeworkDetails.getDescription();
            attachments = homeworkDetails.getAttachments();
            String teacherRemarks = homeworkDetails.getRemarks();
            teacherChecked = homeworkDetails.isChecked();
            boolean uploadedImagesNotSynced = homeworkDetails.isRemoveSubmissionDateRestriction();
            for (AttachmentData attachmentData : attachments) {
                attachmentData.setUploaded(true);
            }
            attachmentAdapter = new AttachmentAdapter(this, attachments, TAG, teacherChecked);
            attachmentAdapter.setListener(this);
            attachmentRecyclerView.setAdapter(attachmentAdapter);
            attachmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            teacherRemarkTxt.setText(teacherRemarks != null && !TextUtils.isEmpty(teacherRemarks) ? Html.fromHtml(teacherRemarks) : getString(R.string.n_a));
            // Once the teacher has checked the work, the answer is locked, submit is hidden, and
            // the teacher's remarks and files are shown. Otherwise they are hidden, which
            // overrides the teacher list visibility set above.
            if (teacherChecked) {
                submitTextView.setVisibility(View.GONE);
                answerEditText.setEnabled(false);
                teacherRemarkTextView.setVisibility(View.VISIBLE);
                teacherRemarkTxt.setVisibility(View.VISIBLE);
                teacherAttachmentRecyclerView.setVisibility(View.VISIBLE);
            } else {
                submitTextView.setVisibility(View.VISIBLE);
                answerEditText.setEnabled(true);
                teacherRemarkTextView.setVisibility(View.GONE);
                teacherRemarkTxt.setVisibility(View.GONE);
                teacherAttachmentRecyclerView.setVisibility(View.GONE);
            }

            // A stored answer is shown as HTML. A null answer gives an empty field, which
            // validateAndSubmit rejects.
            answerEditText.setText(submittedAnswerStr != null ? Html.fromHtml(submittedAnswerStr) : "");
            // This value, from isRemoveSubmissionDateRestriction, becomes validateAndSubmit's
            // isAfterSubmission argument. When it is true the deadline check is skipped.
            boolean finalCurrentDateFlag = uploadedImagesNotSynced;

            // The current time is captured when the dialog opens, not when submit is tapped. The
            // format includes time only if the homework has a deadline time, and the same format
            // parses submitDate joined by a space to submitTime.
            String submitDateFormat = !TextUtils.isEmpty(submitTime) ? "dd-MM-yyyy HH:mm:ss" : "dd-MM-yyyy";
            String currentDateString = AppUtil.formatCurrentTime(submitDateFormat);
            String finalSubmitDate = submitDate + " " + submitTime;
            submitTextView.setOnClickListener(view -> validateAndSubmit(finalCurrentDateFlag, homework, homeworkDetails, dialog, currentDateString, finalSubmitDate, submitDateFormat, view));
            // Upload is wired only when detail data exists, because addAttachment reads the
            // attachments list set in this block.
            uploadImgTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addAttachment(view);
                }
            });
        }

        // Close is wired whether or not detail data arrived.
        closeTextView.setOnClickListener(view -> dismissDialog(dialog, view));

        // A transparent window background replaces the theme's own fill, so the layout's
        // background shows instead.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The checked test comes first, so a checked submission gives that reason even if it already
     * has five attachments. At five or more entries (size above 4) the chooser is not opened, so
     * the chooser cannot take the count past five.
     */
    private void addAttachment(View view) {
        String message = "";
        if (teacherChecked) {
            message = "You can't add attachment after teacher checked your assignment.";
            showMessage(message, false);
        } else if (attachments.size() > 4) {
            message = "You can't add more than 5 attachments.";
            showMessage(message, false);
        } else {
            showAttachmentChooser();
        }
    }

    /**
     * The staff correction field is a JSON object string whose every value is one attachment
     * object, walked in the iterator's key order. Each value is wrapped in a one-element JSONArray
     * and read back with getJSONObject(0), which throws if the value is not an object. Any
     * JSONException, including a missing field such as servingUrl, stops parsing and keeps the
     * entries read before it.
     */
    private void parseTeacherAttachments(StudentHomeworkDetailModel.StudentHomeworkDetailData homeworkDetails) {
        // Cleared even when the details are null, so a dialog opened without details shows no
        // teacher files.
        teacherAttachments.clear();

        try {

            if (homeworkDetails != null && homeworkDetails.getStaffCorrectionAttachment() != null) {
                JSONObject imageObject = new JSONObject(homeworkDetails.getStaffCorrectionAttachment());
                Iterator<String> keys = imageObject.keys();
                while (keys.hasNext()) {
                    JSONArray array = new JSONArray();
                    String key = keys.next();
                    key.split("_");

                    array.put(imageObject.get(key));
                    JSONObject imageJson = array.getJSONObject(0);

                    AttachmentData attachmentData = new AttachmentData();
                    attachmentData.setFilename(imageJson.getString("filename"));
                    attachmentData.setContentType(imageJson.getString("content_type"));
                    attachmentData.setCreatedOn(imageJson.getString("created_on"));
                    attachmentData.setDownloadFilePath(imageJson.getString("download_file_path"));
                    attachmentData.setSaveFileName(imageJson.getString("savefilename"));
                    attachmentData.setServingUrl(imageJson.getString("servingUrl"));

                    teacherAttachments.add(attachmentData);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rejects an empty answer first. When isAfterSubmission is true it submits without a deadline
     * check; otherwise it compares currentDateString with submitDate using submitDateFormat. Both
     * submit paths run the same total size check over the attachments before calling
     * submitHomework.
     */
    private void validateAndSubmit(boolean isAfterSubmission, Homework homework, StudentHomeworkDetailModel.StudentHomeworkDetailData homeworkDetails, Dialog dialog, String currentDateString, String submitDate, String submitDateFormat, View view) {
        // Length is counted on the raw text, so an answer made only of spaces passes.
        int ansLen = answerEditText.getText().toString().length();
        String message = "";
        if (ansLen > 0) {
            // Answer filled
            if (isAfterSubmission) {
                // Submit Directly, without checking the due date
                double totalSizeMB = 0;
                // The size check runs unless the school code is aees in any case or the app id is
                // 208. It sums getFileSize over all attachments, uploaded ones included, and stops
                // above 25. Files of 10, 8 and 9 MB total 27, so the toast shows and nothing is
                // sent; 10, 8 and 7 total exactly 25 and pass.
                if (TextUtils.isEmpty(schoolCode) || !schoolCode.equalsIgnoreCase("aees")) {
                    if (ServerData.getAppId() != 208) {
                        if (attachments.size() > 0) {
                            for (int i = 0; i < attachments.size(); i++) {
                                totalSizeMB = totalSizeMB + attachments.get(i).getFileSize();
                            }
                            if (totalSizeMB > 25) {
                                showCustomToast(getString(R.string.should_not_25mb));
                                return;
                            }
                        }
                    }
                }
                submitHomework(homework, homeworkDetails, dialog);
            } else {
                // A compareDates result of zero or below, or exactly 2, leads to submission; any
                // other value shows the deadline-over message. The dialog stays open whenever a
                // submission is rejected.
                int compareDates = AppUtil.compareDates(currentDateString, submitDate, submitDateFormat);
                if (compareDates <= 0 || compareDates == 2) {
                    // Submit
                    double totalSizeMB = 0;
                    if (TextUtils.isEmpty(schoolCode) || !schoolCode.equalsIgnoreCase("aees")) {
                        if (ServerData.getAppId() != 208) {
                            if (attachments.size() > 0) {
                                for (int i = 0; i < attachments.size(); i++) {
                                    totalSizeMB = totalSizeMB + attachments.get(i).getFileSize();
                                }

                                if (totalSizeMB > 25) {
                                    showCustomToast(getString(R.string.should_not_25mb));
                                    return;
                                }
                            }
                        }
                    }
                    submitHomework(homework, homeworkDetails, dialog);
                } else {
                    // error
                    message = "Homework Submission failed as the time for submission is over.";
                    showMessage(message, false);
                }
            }
        } else {
            message = "Please write your answer.";
            showMessage(message, false);
        }
    }

    /**
     * Sends one multipart request. Text parts carry the homework id, answer, student id and
     * profile id; new local files go as image_N parts; already uploaded attachments are serialized
     * by Gson into oldfilepath. Example: attachments [uploaded A, new B, new C] give parts image_1
     * for B and image_2 for C, and oldfilepath holds A in a one-element JSON array. With no
     * uploaded entries, oldfilepath is an empty string.
     */
    private void submitHomework(Homework homework, StudentHomeworkDetailModel.StudentHomeworkDetailData homeworkDetails, Dialog dialog) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            List<AttachmentData> newAddedAttachments = new ArrayList<>();
            List<AttachmentData> oldAddedAttachments = new ArrayList<>();
            String imageStr = "";
            Map<String, RequestBody> map = new HashMap<>();
            List<MultipartBody.Part> attachmentsList = new ArrayList<>();
            // Numbering starts at 1 and advances only for new files, so uploaded entries leave no
            // gaps in the part names.
            int i = 1;
            for (AttachmentData attachmentData : attachments) {
                if (!attachmentData.isUploaded()) {
                    attachmentData.setIndex("" + i);
                    newAddedAttachments.add(attachmentData);
                    i++;
                } else {
                    oldAddedAttachments.add(attachmentData);
                }
            }
            if (newAddedAttachments.size() > 0) {
                for (AttachmentData attachmentData : newAddedAttachments) {
                    // For attachments added on this device, servingUrl holds the local file path
                    // set by onActivityResult or addImageAttachment. A file that no longer exists
                    // gets no part, though its index was already assigned.
                    File file = new File(attachmentData.getServingUrl());
                    if (file.exists()) {
                        attachmentsList.add(MultipartBody.Part.createFormData("image_" + attachmentData.getIndex(), attachmentData.getFilename(),
                                RequestBody.create(MediaType.parse("multipart/form-data"), file)));
                    }
                }
            }

            if (oldAddedAttachments.size() > 0) {
                Gson gson = new Gson();
                imageStr = gson.toJson(oldAddedAttachments);
            }

            map.put("homeworkid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(homework.getHomeworkId())));
            map.put("description", RequestBody.create(MediaType.parse("text/plain"), answerEditText.getText().toString()));
            map.put("studentid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentId)));
            map.put("studentprofileid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentProfileId)));
            map.put("oldfilepath", RequestBody.create(MediaType.parse("text/plain"), imageStr));

            Call<String> service = HomeworkService.createHomeworkServiceApiSecondary().submitHomeworkMultipleAttachments(map, attachmentsList);
            if (service != null) {
                service.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideLoading();

                        String responseBody = response.body();
                        if (responseBody != null) {
                            try {
                                // The reply is a JSON string, and only msg equal to "Data Saved"
                                // in any case counts as success. Success refreshes the list from
                                // the server and closes the dialog. Any other msg is shown as it
                                // stands; no msg, a parse error or a null body show a generic
                                // message.
                                JSONObject jObj = new JSONObject(responseBody);
                                if (jObj.has("msg")) {
                                    String responseMsg = jObj.getString("msg");
                                    if (responseMsg.equalsIgnoreCase("Data Saved")) {
                                        showCustomToast("Homework Submitted Successfully");
                                        fetchHomeworkList();
                                        dialog.dismiss();
                                    } else {
                                        showCustomToast(responseMsg);
                                    }
                                } else {
                                    showCustomToast(getString(R.string.an_error_occurred));
                                }
                            } catch (Exception e) {
                                System.out.println("::::: Exception: " + e.getMessage());
                                showCustomToast(getString(R.string.an_error_occurred));
                            }
                        } else {
                            showCustomToast(getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideLoading();
                        showCustomToast(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }
                });
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Shows the text in the shared confirm dialog, passing isSuccess through to showConfirmDialog.
     * The positive button only dismisses it.
     */
    private void showMessage(String message, boolean isSuccess) {
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialogInterface) {

            }
        }, message, isSuccess);
    }

    /**
     * The adapter reports the position as a boxed Integer. Removing that entry from attachments
     * means the next submit neither uploads it nor lists it in oldfilepath.
     */
    @Override
    public void onAttachmentDelete(Object object) {
        String message = "";
        if (teacherChecked) {
            message = "You can't delete attachment after teacher checked your assignment.";
            showMessage(message, false);
        } else {

            int index = (int) object;
            attachments.remove(index);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request codes match showAttachmentChooser: 1 for camera capture, 2 for gallery pick, 0 for
     * the file picker, plus CropImage's own code. Camera and gallery results go to the crop screen
     * first, and only the crop result adds an image attachment. File picker results are added
     * directly.
     */
    @Override
    @RequiresApi
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    // The captured file is scanned into the media store before cropping. Cropping
                    // uses the imageUri set by the chooser; a null uri ends here with no
                    // attachment.
                    CameraUtils.scanMediaFile(this, imagePath);
                    pendingCrop = false;
                    if (imageUri == null) {
                        return;
                    }
                    // start cropping activity for pre-acquired image saved on the device
                    CropImage.activity(imageUri).start(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK && returnIntent != null) {
                try {
                    CropImage.ActivityResult result = CropImage.getActivityResult(returnIntent);
                    if (result.getError() == null) {
                        if (result.getUri() != null) {
                            // imagePath is overwritten with the cropped file's path, which
                            // addImageAttachment reads next.
                            imagePath = result.getUri().getPath();
                            Log.e(">>>CROPPED<<<", imagePath + "");
                            addImageAttachment();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK && returnIntent != null) {
                try {
                    // Also stored in imageUri, replacing any earlier camera uri.
                    imageUri = returnIntent.getData();
                    if (imageUri == null) {
                        return;
                    }
                    CropImage.activity(imageUri).start(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 0) {
            if (resultCode == RESULT_OK && returnIntent != null) {
                try {
                    // The picker returns its choice as a parcelable FileModel under selectedFile.
                    // A result without that extra is ignored.
                    if (returnIntent.hasExtra("selectedFile")) {
                        FileModel fileModel = returnIntent.getParcelableExtra("selectedFile");
                        if (fileModel == null)
                            return;
                        String fileName = AppUtil.getFileNameFromPath(fileModel.getPath());
                        String mimeType = AppUtil.getMimeType(String.valueOf(fileModel.getPath()));
                        File file = new File(fileModel.getPath());
                        long totalSize = file.length();

                        // Size in megabytes is the byte count divided by 1024 twice. For example,
                        // 3,145,728 bytes gives 3072 KB and then 3.0 MB, the unit that the 25 MB
                        // check in validateAndSubmit sums.
                        double kb = totalSize / 1024.0d;

                        double totalMB = kb / 1024.0d;

                        double fileSizeInMB = totalMB;

                        try {
                            System.out.println("File Size ==" + fileSizeInMB + "MB");

                            AttachmentData attachmentData = new AttachmentData();
                            attachmentData.setContentType(mimeType);
                            attachmentData.setServingUrl(fileModel.getPath());
                            attachmentData.setFileSize(fileSizeInMB);
                            attachmentData.setFilename(fileName);
                            // Added without setUploaded, so submitHomework treats it as a new file
                            // part and reads it from servingUrl.
                            attachments.add(attachmentData);
                            attachmentAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Offers camera, gallery and file picker, each started with its own request code that
     * onActivityResult branches on. Cancel only dismisses the chooser.
     */
    private void showAttachmentChooser() {
        final CharSequence[] options = {"Take Photo", "Gallery", "Files", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Intent intent = null;
                int requestCode = 0;
                if (options[item].equals("Take Photo")) {
                    // Without camera permission it asks through initCamera and returns. The user
                    // must choose Take Photo again after granting it.
                    if (!CameraUtils.isPermissionGranted(HomeworkActivity.this)) {
                        CameraUtils.initCamera(HomeworkActivity.this);
                        return;
                    }
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The capture target is created first. Its absolute path goes to imagePath for
                    // the later media scan, and its uri is passed as EXTRA_OUTPUT so the camera
                    // writes the photo there.
                    File file = CameraUtils.createMediaFile(1, HomeworkActivity.this);
                    if (file != null) {
                        imagePath = file.getAbsolutePath();
                    }
                    photoFileName = CameraUtils.folderName + ".jpg";

                    imageUri = CameraUtils.getFileUri(HomeworkActivity.this, file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    requestCode = 1;

                } else if (options[item].equals("Gallery")) {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    requestCode = 2;

                } else if (options[item].equals("Files")) {
                    intent = new Intent(HomeworkActivity.this, FilePickActivity.class);
                    // The file picker receives CameraUtils.documentExtensions as its allowed
                    // suffixes.
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    requestCode = 0;

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                    return;
                }
                if (intent != null) {
                    startActivityForResult(intent, requestCode);
                }
            }
        });
        builder.show();
    }

    /**
     * Builds an attachment from the cropped file at imagePath. The name is the text after the last
     * slash, and the stored path is whatever compressImageIfNeeded returns, which submitHomework
     * later uploads.
     */
    @RequiresApi
    private void addImageAttachment() {
        String mimeType = AppUtil.getMimeType(imagePath);
        File file = new File(imagePath);
        if (file.exists()) {
            String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            String localImagePath = AppUtil.compressImageIfNeeded(this, imagePath, false);

            // Size uses the same bytes to megabytes conversion as the file picker branch. It is
            // read from the file at imagePath, not from localImagePath.
            double totalSize = file.length();
            double kb = totalSize / 1024;
            double totalMB = kb / 1024.0d;
            double fileSizeInMB = totalMB;
            System.out.println("File Size ==" + fileSizeInMB + "MB");

            AttachmentData attachmentData = new AttachmentData();
            attachmentData.setContentType(mimeType);
            attachmentData.setServingUrl(localImagePath);
            attachmentData.setFilename(fileName);
            attachmentData.setFileSize(fileSizeInMB);
            attachments.add(attachmentData);
            attachmentAdapter.notifyDataSetChanged();

        } else {
            // A missing cropped file adds nothing and only shows a toast.
            showCustomToast("Unable to fetch file.");
        }
    }


}
