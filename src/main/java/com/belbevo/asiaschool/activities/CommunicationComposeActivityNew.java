/*
 * Compose screen that sends a message with optional file attachments, either from a student or
 * parent to a chosen recipient, or from a teacher or admin to selected teachers or to students
 * chosen by class and group. onCreate binds the views and builds the lists, then asks
 * DatabaseOperations for the stored user row. onDataLoaded receives every local result and
 * dispatches on its row class: the user row triggers the recipient and option loads, and the other
 * rows fill the spinners. Spinner callbacks, picker screens and onActivityResult keep
 * comma-separated id strings in fields. sendMessage validates, confirms and checks the connection;
 * onInternetStatus then starts CreateCommunicationTask, which runs submitMessage to post a
 * multipart request.
 */
package com.belbevo.asiaschool.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.MultiAttachAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.StudentDataResponse;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.CommunicationType;
import com.belbevo.asiaschool.domains.tables.GroupData;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.domains.tables.TeacherList;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.services.CommunicationService;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.InternetCheck;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.MultiSelectionSpinner;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that acts as the listener for attachment deletes, local database results, the
 * connectivity check and multi-select spinner choices, so all of those results come back into this
 * one object's shared fields.
 */
public class CommunicationComposeActivityNew extends BaseActivity implements MultiAttachAdapter.AttachmentListner, DatabaseOperations.LocalDatabase, InternetCheck.InternetStatus, MultiSelectionSpinner.OnMultipleItemsSelectedListener {

    @BindView(R.id.tvHeaderText)

    TextView tvHeaderText;
    @BindView(R.id.tv_to)

    TextView tv_to;
    @BindView(R.id.tvSpinnerStudentName)

    TextView tvSpinnerStudentName;
    @BindView(R.id.tvSpinnerTeacherName)

    TextView tvSpinnerTeacherName;
    @BindView(R.id.tv_subject)

    TextView tv_subject;
    @BindView(R.id.tv_communicationType)

    TextView tv_communicationType;
    @BindView(R.id.tvFile)

    TextView tvFile;
    @BindView(R.id.tv_message)

    TextView tv_message;
    @BindView(R.id.tv_student_name)

    TextView tv_student_name;
    @BindView(R.id.tv_teacher_name)

    TextView tv_teacher_name;
    @BindView(R.id.tv_group)

    TextView tv_group;
    @BindView(R.id.tv_class_with_section)

    TextView tv_class_with_section;
    @BindView(R.id.tv_departmentName)

    TextView tv_departmentName;

    @BindView(R.id.sp_class_with_section)

    MultiSelectionSpinner sp_class_with_section;
    @BindView(R.id.sp_group)

    MultiSelectionSpinner sp_group;
    @BindView(R.id.sp_senderType)

    Spinner sp_senderType;
    @BindView(R.id.sp_communicationType)

    Spinner sp_communicationType;

    @BindView(R.id.sp_departmentName)

    Spinner sp_departmentName;
    @BindView(R.id.ll_class)

    LinearLayout ll_class;
    @BindView(R.id.ll_student_name)

    LinearLayout ll_student_name;
    @BindView(R.id.ll_teacher_name)

    LinearLayout ll_teacher_name;
    @BindView(R.id.ll_communication_type)

    LinearLayout ll_communication_type;
    @BindView(R.id.ll_group)

    LinearLayout ll_group;

    @BindView(R.id.ll_department_name)

    LinearLayout ll_department_name;

    @BindView(R.id.et_subject)

    EditText et_subject;
    @BindView(R.id.et_message)

    EditText et_message;

    @BindView(R.id.rv_composeAttach)

    RecyclerView rv_composeAttach;


    @BindView(R.id.btn_send)

    Button btn_send;


    @BindView(R.id.ll_subject)

    LinearLayout ll_subject;
    private static final String logTag = CommunicationComposeActivityNew.class.getSimpleName();
    /**
     * For teachers and admins, senderTypes holds the fixed labels "Teacher" and "Student". For
     * students and parents it is refilled with the communication-map labels in onDataLoaded. The
     * sender spinner adapter is built over this same list object in setupSpinners.
     */
    private List<String> senderTypes, communicationTypeNames;
    /**
     * Each attachment's parameter is "image_" plus its 1-based position, and that name becomes the
     * multipart part name in submitMessage.
     */
    private ArrayList<AttachmentData> attachments;
    private MultiAttachAdapter attachAdapter;
    private ArrayList<TeacherList> teachers;
    private List<String> departmentNames;
    private ArrayList<StudentDataResponse.StudentData> students;
    private ArrayList<CommunicationType> communicationTypes;
    /**
     * Holds whatever ClassesData rows arrive while senderTypeCode is "2", which are the department
     * rows. The department spinner maps its position p (p > 0) to classes.get(p - 1).
     */
    private List<ClassesData> classes;
    /**
     * Overwritten by every pick. submitMessage replaces it with the first attachment's filename
     * before sending.
     */
    private String attachmentName = "";

    /**
     * Comma-separated group ids from the group multi-spinner. They are sent with every student
     * fetch, so a group filter narrows the class's student list.
     */
    private String selectedGroupIds = "";
    /**
     * Absolute path of the file the camera intent writes to. attachCapturedImage reads it after
     * request code 1 returns.
     */
    private String cameraFilePath;
    /**
     * MIME type of the most recently added attachment. It is sent as a single form field, whatever
     * the other attachments' types are.
     */
    private String attachmentType = "";

    private String attachmentPath = "";
    private String extraText = "";
    /**
     * Key of the chosen communication-map entry, sent as the recipient by students and parents. It
     * starts as the first map entry's key and must be non-empty to pass isInputValid.
     */
    private String recipient = "";
    private String academicYear = "";
    private String selectedStudentIds = "";
    /**
     * "2" means the teacher/admin is writing to teachers, and "1" means to students. The default
     * "2" matches "Teacher" being the first sender-type label, so the initial spinner state and
     * this code agree.
     */
    private String senderTypeCode = "2";
    private String selectedClassIds = "";
    /**
     * Starts null, not "", which is why isInputValid checks for null before checking for empty.
     */
    private String selectedTeacherIds;
    /**
     * Id of the selected communication type. It defaults to the first type's id when the type list
     * loads.
     */
    private String communicationTypeId;
    /**
     * Empty means the "All" department entry. Otherwise it is the id passed to fetchTeachers.
     */
    private String selectedDepartmentId = "";

    private CommunicationComposeActivityNew activity;
    /**
     * Always one more than the number of attachments, so new items continue the "image_N"
     * sequence. onAttachmentDelete decrements it and renumbers the rest.
     */
    private int attachmentCounter = 1;
    private String attachmentPrefix = "image_";

    /**
     * Filled from the first stored User row in onDataLoaded. userRole comes from
     * AppUtil.getUserType instead.
     */
    private String branchId, userId, userRoleId, userRole, sessionYear, departmentId;
    private AttachmentData attachment;
    /**
     * Each array has one more slot than the loaded rows. Index 0 holds a "Select …" label with id
     * "-1", which collectSelectedIds skips.
     */
    private String[] classNames, groupNames, classIds, groupIds;
    private CustomSpinnerAdapter departmentAdapter, senderTypeAdapter, communicationTypeAdapter;

    /**
     * Set while the inactive-teacher dialog is pending. It is cleared only by that dialog's
     * positive button, so the dialog is not stacked on repeated failed sends.
     */
    boolean teacherInactiveShown = false;

    /**
     * Requests the local data that the chosen sender type needs. For "1" it asks for class
     * sections and groups; otherwise it asks for teachers and departments. Communication types are
     * requested in both cases. Results come back through onDataLoaded. Roles other than teacher
     * and admin match no case and load nothing here.
     */
    private void loadCommunicationOptions(String senderType) {

        String selectedSenderType = senderType;

        switch (userRole) {

            // Teachers request their own sections with the "EMPLOYEE_SECTIONS" key, while admins
            // request "CLASSES_SECTIONS".
            case "teacher":
                if (selectedSenderType.equalsIgnoreCase("1")) {
                    DatabaseOperations.loadData(activity, R.string.getClassesSections, "EMPLOYEE_SECTIONS");
                    DatabaseOperations.loadData(activity, R.string.getGroupData, "");
                } else {
                    DatabaseOperations.loadData(activity, R.string.getTeacherList, "");

                    // The department request is posted 300 ms after the teacher-list request
                    // instead of being made right after it, as the admin branch does.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseOperations.loadData(activity, R.string.getAdminDepartmentArray,"DEPARTMENT_ARRAY");
                        }
                    }, 300);
                }
                DatabaseOperations.loadData(activity, R.string.getCommunicationType, "COMMUNICATION_TYPE");

                break;

            case "admin":
                if (selectedSenderType.equalsIgnoreCase("1")) {
                    DatabaseOperations.loadData(activity, R.string.getClassesSections, "CLASSES_SECTIONS");
                    DatabaseOperations.loadData(activity, R.string.getGroupData, "");
                } else {
                    DatabaseOperations.loadData(activity, R.string.getTeacherList, "");
                    DatabaseOperations.loadData(this, R.string.getAdminDepartmentArray,"DEPARTMENT_ARRAY");
                }
                DatabaseOperations.loadData(activity, R.string.getCommunicationType, "COMMUNICATION_TYPE");
                break;
        }
    }


    /**
     * Puts the placeholder text back into the class or group multi-spinner when nothing is
     * selected. Any other spinner type, such as the student or teacher lists, returns without
     * change.
     */
    public void setEmptySelectionPrompt(String dataOwner) {
        List<String> msgList = new ArrayList<>();
        MultiSelectionSpinner spinnerSelect;
        if (dataOwner.equalsIgnoreCase("CLASS_LIST_SPINNER")) {
            msgList.add("Select Classes");
            spinnerSelect = sp_class_with_section;
        }  else if (dataOwner.equalsIgnoreCase("GROUP_LIST_SPINNER")) {
            msgList.add("Select Group");
            spinnerSelect = sp_group;
        } else {
            return;
        }


        spinnerSelect.setSelection(msgList);

    }
    /**
     * Single entry point for local database results. The tableKey is the row class and picks the
     * branch, and the list contents are cast to that class. A null tableKey is ignored.
     */
    @Override
    public void onDataLoaded(List<?> items, Object tableKey) {
        if (tableKey != null) {
            if (tableKey == ClassesData.class) {
                // ClassesData rows fill different controls depending on the current sender mode.
                // In teacher mode ("2") they are treated as departments, with "All" prepended. In
                // student mode they become the class multi-spinner items.
                if (senderTypeCode.equalsIgnoreCase("2")) {
                    departmentNames.clear();
                    classes.clear();
                    classes.addAll((Collection<? extends ClassesData>) items);
                    departmentNames.add("All");
                    for (ClassesData model : classes) {
                        departmentNames.add(model.getName());
                    }
                    departmentAdapter = new CustomSpinnerAdapter(this, departmentNames);
                    sp_departmentName.setAdapter(departmentAdapter);


                } else {
                    // Example: 3 classes give arrays of length 4, with "Select Classes"/"-1" at
                    // index 0 and the classes at indexes 1 to 3.
                    classNames = new String[items.size() + 1];
                    classIds = new String[items.size() + 1];
                    sp_class_with_section.setClickable(true);
                    int count = 1;
                    // A new class list invalidates any earlier class and student selection, so
                    // both are reset and the student label goes back to "not available".
                    students.clear();
                    selectedStudentIds = "";
                    tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
                    selectedClassIds = "";
                    classNames[0] = "Select Classes";
                    classIds[0] = "-1";
                    for (ClassesData classesData : (List<ClassesData>) items) {

                        // Admins see the short class name and teachers see the full name.
                        classNames[count] = userRole.equalsIgnoreCase("admin") ? classesData.getName() : classesData.getFullName();
                        classIds[count] = String.valueOf(classesData.getId());
                        count++;
                    }
                    sp_class_with_section.setItems(classNames, classIds, true, logTag);
                    sp_class_with_section.setListener(this, false, "CLASS_LIST_SPINNER");

                }

            } else if (tableKey == GroupData.class) {
                // Same layout as the class arrays: index 0 holds the "Select Group"/"-1"
                // placeholder. Reloading also drops any earlier group selection.
                groupNames = new String[items.size() + 1];
                groupIds = new String[items.size() + 1];
                sp_group.setClickable(true);
                int count = 1;
                selectedGroupIds = "";
                groupNames[0] = "Select Group";
                groupIds[0] = "-1";
                for (GroupData datum : (List<GroupData>) items) {
                    groupNames[count] = datum.getGroupName();
                    groupIds[count] = String.valueOf(datum.getGroupId());
                    count++;
                }
                sp_group.setItems(groupNames, groupIds, true, logTag);
                sp_group.setListener(this, false, "GROUP_LIST_SPINNER");
                sp_group.setMultiSelectEnabled(true);
            }
            else if (tableKey == TeacherList.class) {
                // Replacing the teacher list also clears selectedTeacherIds. The label is set to
                // "Select Teacher" only when at least one teacher came back; otherwise the
                // previous label text stays.
                ArrayList<TeacherList> teacherList = (ArrayList<TeacherList>) items;
                teachers.clear();
                teachers.addAll(teacherList);
                selectedTeacherIds = "";
                if (teachers.size() > 0)
                    tvSpinnerTeacherName.setText("Select Teacher");
            } else if (tableKey == CommunicationType.class) {
                // Two kinds of rows share this class. If the first row's type is
                // "COMMUNICATION_MAP", the rows are recipient choices for students and parents and
                // fill senderTypes. Otherwise they are message types and fill
                // communicationTypeNames. Either way, the first row supplies the default
                // selection, and the adapter that setupSpinners built over that list is notified.
                communicationTypes = (ArrayList<CommunicationType>) items;
                CustomSpinnerAdapter adapter;
                if (communicationTypes != null && communicationTypes.size() > 0) {
                    if (communicationTypes.get(0).getType().equalsIgnoreCase("COMMUNICATION_MAP")) {
                        senderTypes.clear();
                        for (int i = 0; i < communicationTypes.size(); i++) {
                            senderTypes.add(communicationTypes.get(i).getLabel());

                        }
                        recipient = communicationTypes.get(0).getKey();
                        adapter = senderTypeAdapter;
                    } else {
                        communicationTypeNames.clear();
                        for (int i = 0; i < communicationTypes.size(); i++) {
                            communicationTypeNames.add(communicationTypes.get(i).getName());

                        }
                        communicationTypeId = String.valueOf(communicationTypes.get(0).getId());
                        adapter = communicationTypeAdapter;
                    }
                    adapter.notifyDataSetChanged();
                }

            } else if (tableKey == User.class) {
                // Just to get user details.
                ArrayList<User> users = (ArrayList<User>) items;
                // Only the first user row is read. An empty result leaves these ids unset but
                // still continues to the loads below.
                if (users.size() > 0) {
                    userId = String.valueOf(users.get(0).getUserId());
                    branchId = String.valueOf(users.get(0).getBranchId());
                    academicYear = String.valueOf(users.get(0).getAcademicYear());
                    departmentId = String.valueOf(users.get(0).getDepartmentId());
                    sessionYear = String.valueOf(users.get(0).getSessionYear());
                    userRoleId = String.valueOf(users.get(0).getUserRoleId());
                }
                // Students and parents take their recipient list from the server, while teachers
                // and admins go on to load classes or teachers locally. loadCommunicationOptions
                // is still called for every role, but it does nothing for roles it has no case
                // for.
                if (!userRole.equalsIgnoreCase("teacher") && !userRole.equalsIgnoreCase("admin")) {
                    fetchCommunicationMap();
                }
                loadCommunicationOptions(senderTypeCode);

            }

        }
    }

    @Override
    public void selectedIndices(List<Integer> indices, String spinnerType) {

    }

    /**
     * Receives confirmed choices from the multi-select spinners, keyed by the type string given in
     * setListener. Each choice is turned into a comma-separated id field.
     */
    @Override
    public void selectedItems(List<?> items, String spinnerType, String action) {
        if (spinnerType.equalsIgnoreCase("CLASS_LIST_SPINNER")) {
            // A non-empty class selection fetches its students at once. An empty one clears any
            // earlier student selection, since it could only belong to the removed classes.
            selectedClassIds = collectSelectedIds(items, "CLASS_LIST_SPINNER");
            if (!TextUtils.isEmpty(selectedClassIds)) {
                fetchStudents(selectedClassIds);
                if (action.equalsIgnoreCase("All")) {
                    showCustomToast("All Class Selected");
                }
            } else {
                if (action.equalsIgnoreCase("Submit")) {
                    showCustomToast("No Class Selected");
                }
                selectedStudentIds = "";
                students.clear();
                tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
            }
        } else if (spinnerType.equalsIgnoreCase("STUDENT_LIST_SPINNER")) {
            selectedStudentIds = collectSelectedIds(items, "STUDENT_LIST_SPINNER");
        } else if (spinnerType.equalsIgnoreCase("TEACHER_LIST_SPINNER")) {
            selectedTeacherIds = collectSelectedIds(items, "TEACHER_LIST_SPINNER");
        } else if (spinnerType.equalsIgnoreCase("GROUP_LIST_SPINNER")) {
            // Groups filter the student query. On "Submit", students are fetched again with the
            // current class ids and the new group ids.
            selectedGroupIds = collectSelectedIds(items, "GROUP_LIST_SPINNER");
            if (action.equalsIgnoreCase("Submit")) {
                fetchStudents(selectedClassIds);
            }
        }
    }

    /**
     * Called back by InternetCheck, which sendMessage creates. Only a positive status starts the
     * upload task.
     */
    @Override
    public void onInternetStatus(Boolean status, String resultType) {
        if (status) {
            new CreateCommunicationTask().execute();
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * The adapter passes the row position as the click object. After removal the remaining items
     * are renamed in order. Example: deleting image_2 from three items leaves image_1 and image_2
     * (the old image_3), with the counter back at 3.
     */
    @Override
    public void onAttachmentDelete(Object clickedView) {
        int position = (int) clickedView;
        AttachmentData attachment = attachments.get(position);
        attachments.remove(attachment);
        attachmentCounter--;
        for (int i = 0; i < attachments.size(); i++) {
            attachments.get(i).setParameter(attachmentPrefix + (i + 1));
        }
        attachAdapter.notifyDataSetChanged();
    }

    /**
     * Downloads the recipient map for students and parents and stores it in the local
     * communication-type table with the "DELETE_ALL" mode and the "COMMUNICATION_MAP" tag. Then,
     * after 300 ms, it reads the table back, so the rows reach onDataLoaded as CommunicationType
     * items. The read-back runs even when the response body is null.
     */
    private void fetchCommunicationMap() {
        if (isNetworkConnected()) {
            showLoading(this);
            OtherService.createLoggingClient().getCommunicationTeachers(userRoleId, branchId, sessionYear).enqueue(new Callback<StudentLogin>() {
                @Override
                public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                    hideLoading();
                    StudentLogin sd = response.body();
                    if (sd != null) {
                        DatabaseOperations.saveList(DatabaseOperations.applyStringToList(sd.getData(), "COMMUNICATION_MAP"), "DELETE_ALL", DatabaseUtils.COMMUNICATION_TYPE);
                    }
                    new Handler().postDelayed(() -> loadCommunicationMap(), 300);
                }

                @Override
                public void onFailure(Call<StudentLogin> call, Throwable t) {
                    handleError(t, activity);
                    // A throwable whose message equals "timeout" (ignoring case) gets the time-out
                    // text. Every other failure gets the generic error text.
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }

                private void loadCommunicationMap() {
                    DatabaseOperations.loadData(activity, R.string.getCommunicationType, "COMMUNICATION_MAP");
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * When the launching intent carries a "data" message, the subject gets an "Fw: " prefix. The
     * body becomes a header block (From, To, On, Subject) followed by the original text. The To
     * line uses the "Name" value from preferences.
     */
    private void prefillForwardedMessage() {
        Intent intent = getIntent();

        String userName = PreferenceService.getInstance().getString("Name");
        if (intent.hasExtra("data")) {
            MessageResponseModel.Message messageData = (MessageResponseModel.Message) intent.getParcelableExtra("data");
            if (messageData != null) {
                String mSubject = "Fw: " + messageData.getSubject();
                messageData.getMessage();
                String fromPerson = messageData.getSenderName();
                String sentDate = messageData.getSentOn();
                String subject = messageData.getSubject();
                String messageText = messageData.getMessage();

                if (!TextUtils.isEmpty(messageText)) {
                    // The stored message is HTML, so it is turned into plain text before being
                    // inserted. Devices on Android N and later use the compact mode, and older
                    // ones use the one-argument form.
                    messageText = String.valueOf((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                            Html.fromHtml(messageData.getMessage(), Html.FROM_HTML_MODE_COMPACT) :
                            Html.fromHtml(messageData.getMessage()));
                }

                // Build the forwarded message string
                StringBuilder sb = new StringBuilder();
                sb.append("---Forwarded Message---\n")
                        .append("From").append(": ").append(fromPerson).append("\n")
                        .append("To").append(": ").append(userName).append("\n")
                        .append("On").append(": ").append(sentDate).append("\n")
                        .append("Subject").append(": ").append(subject).append("\n")
                        .append("Message").append(": ").append("\n").append(messageText);

                et_subject.setText(mSubject);
                et_message.setText(sb);
                et_subject.setSelection(mSubject.length());
                et_message.setSelection(messageText != null ? messageText.length() : 0);

            }
        }
    }

    /**
     * Creates the lists that every later step reads, so it must run before setupSpinners and
     * setupAttachments. It also starts the user-row load that drives the rest of the data loading.
     * The visible rows depend on role: students and parents see none of the selection rows, while
     * teachers and admins start in teacher mode.
     */
    private void setupSenderVisibility() {
        students = new ArrayList<>();

        teachers = new ArrayList<>();
        departmentNames = new ArrayList<>();

        classes = new ArrayList<>();

        attachments = new ArrayList<>();

        et_message.setVerticalScrollBarEnabled(true);
        et_message.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        et_message.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        et_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        DatabaseOperations.loadData(this, R.string.getUser, "");
        // Lets the message field scroll its own text inside the scrolling screen, instead of the
        // parent taking the drag.
        et_message.setOnTouchListener((view, event) -> disallowParentIntercept(view, event));

        userRole = AppUtil.getUserType();

        senderTypes = new ArrayList<>();

        communicationTypeNames = new ArrayList<>();

        switch (userRole) {

            case "student":

            case "parent":
                ll_class.setVisibility(View.GONE);
                ll_communication_type.setVisibility(View.GONE);
                ll_student_name.setVisibility(View.GONE);
                ll_teacher_name.setVisibility(View.GONE);
                ll_department_name.setVisibility(View.GONE);

                ll_group.setVisibility(View.GONE);

                break;
            case "admin":
            case "teacher":
                // The order matters: position 0 is "Teacher", which matches the default
                // senderTypeCode "2".
                senderTypes.add("Teacher");
                senderTypes.add("Student");
                ll_teacher_name.setVisibility(View.VISIBLE);
                ll_class.setVisibility(View.GONE);
                ll_department_name.setVisibility(View.VISIBLE);
                ll_student_name.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Applies the regular Poppins face to the labels and inputs, and the bold face to the header.
     */
    private void applyTypefaces() {
        Typeface regularTypeface = AppUtil.loadPoppinsRegularTypeface(this);
        Typeface boldTypeface = AppUtil.getPoppinsBoldTypeface(this);
        tv_to.setTypeface(regularTypeface);
        tv_class_with_section.setTypeface(regularTypeface);
        tv_student_name.setTypeface(regularTypeface);
        tv_group.setTypeface(regularTypeface);
        tv_communicationType.setTypeface(regularTypeface);
        tv_departmentName.setTypeface(regularTypeface);
        tv_subject.setTypeface(regularTypeface);
        tv_message.setTypeface(regularTypeface);
        tv_teacher_name.setTypeface(regularTypeface);
        et_subject.setTypeface(regularTypeface);
        et_message.setTypeface(regularTypeface);
        tvFile.setTypeface(regularTypeface);
        tvSpinnerTeacherName.setTypeface(regularTypeface);
        tvHeaderText.setTypeface(boldTypeface);
    }

    /**
     * Turns the camera output at cameraFilePath into an attachment entry. The image may be
     * compressed first, and the entry then points at the resulting path. If the file is not there,
     * only a toast is shown and the list is unchanged.
     */
    @RequiresApi
    private void attachCapturedImage() {
        attachmentType = AppUtil.getMimeType(cameraFilePath);
        if (new File(cameraFilePath).exists()) {
            attachmentName = cameraFilePath.substring(cameraFilePath.lastIndexOf("/") + 1);
            attachmentPath = AppUtil.compressImageIfNeeded(activity, cameraFilePath, false);
            System.out.println("::: File Size  Compression Before: " + formatFileSize(new File(cameraFilePath).length()));
            System.out.println("::: File Size  Compression After: " + formatFileSize(new File(attachmentPath).length()));
            attachment = new AttachmentData();
            attachment.setContentType(attachmentType);
            attachment.setFilename(attachmentName);
            attachment.setServingUrl(attachmentPath);
            attachment.setParameter(attachmentPrefix + attachmentCounter);

            attachments.add(attachment);
            attachmentCounter++;
            attachAdapter.notifyDataSetChanged();
        } else {
            showCustomToast("Unable to fetch file.");
        }
    }
    /**
     * Picks the unit from the base-1024 power. Example: 1536 bytes gives log10(1536)/log10(1024) ≈
     * 1.06, which truncates to 1, so the result is "1.5 KB". 500 bytes gives "500 B". Zero or
     * negative sizes return "0" before the logarithm is taken.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) return "0";

        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        return decimalFormat.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Attaches adapters to the lists made in setupSenderVisibility, shows the "not available"
     * placeholders, and installs the three selection listeners. Later data loads refresh these
     * adapters instead of replacing them.
     */
    private void setupSpinners() {
        senderTypeAdapter = new CustomSpinnerAdapter(this, senderTypes);
        sp_senderType.setAdapter(senderTypeAdapter);

        communicationTypeAdapter = new CustomSpinnerAdapter(this, communicationTypeNames);
        sp_communicationType.setAdapter(communicationTypeAdapter);
        classNames = new String[]{"Classes not available."};
        sp_class_with_section.setItems(classNames, null, false, logTag);


        tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
        tvSpinnerTeacherName.setText(getString(R.string.teacher_not_available));


        sp_senderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The role is read again here because this listener serves two meanings. For
                // teachers and admins, the label switches between teacher and student mode and
                // reloads data for that mode. For other roles, the position indexes the
                // communication map and picks the recipient key.
                userRole = AppUtil.getUserType();

                if ((userRole.equalsIgnoreCase("teacher") || userRole.equalsIgnoreCase("admin")) && senderTypes != null && senderTypes.size() > 0) {
                    if (senderTypes.get(position).equalsIgnoreCase("Teacher")) {
                        senderTypeCode = "2";
                        ll_teacher_name.setVisibility(View.VISIBLE);
                        ll_class.setVisibility(View.GONE);
                        ll_student_name.setVisibility(View.GONE);
                        ll_group.setVisibility(View.GONE);
                        ll_department_name.setVisibility(View.VISIBLE);



                    } else {
                        senderTypeCode = "1";
                        ll_teacher_name.setVisibility(View.GONE);
                        ll_class.setVisibility(View.VISIBLE);
                        ll_communication_type.setVisibility(View.VISIBLE);
                        ll_student_name.setVisibility(View.VISIBLE);
                        ll_group.setVisibility(View.VISIBLE);
                        ll_department_name.setVisibility(View.GONE);

                    }
                    loadCommunicationOptions(senderTypeCode);

                } else {
                    // This relies on communicationTypes holding the map rows, so that spinner
                    // position p matches communicationTypes.get(p).
                    if (communicationTypes != null && communicationTypes.size() > 0) {
                        recipient = communicationTypes.get(position).getKey();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The position indexes communicationTypes directly, so the spinner entries and the list
        // must be in the same order, as onDataLoaded builds them.
        sp_communicationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (communicationTypes != null && communicationTypes.size() > 0) {
                    communicationTypeId = String.valueOf(communicationTypes.get(position).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Position 0 ("All") and an empty department list both give "", which reloads the full
        // teacher list from local storage. Position p > 0 uses classes.get(p - 1) because "All"
        // shifts the names by one; for example, position 2 maps to classes.get(1). When offline, a
        // chosen department falls back to the full local list.
        sp_departmentName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "All" entry
                selectedDepartmentId =position>0? classes.size() > 0 ? String.valueOf(classes.get(position-1).getId()) : "":"";
                if(!selectedDepartmentId.isEmpty()){
                    if (isNetworkConnected()) {
                        fetchTeachers(selectedDepartmentId);
                        return;
                    } else {
                        showNoInternetToast(getString(R.string.noInternet));
                    }
                }
                DatabaseOperations.loadData(activity, R.string.getTeacherList, "");


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Binds the shared attachments list to the RecyclerView and registers this activity for delete
     * events.
     */
    private void setupAttachments() {
        attachAdapter = new MultiAttachAdapter(activity, attachments);
        attachAdapter.setAttachmentListener(this);
        rv_composeAttach.setAdapter(attachAdapter);
        rv_composeAttach.setLayoutManager(new LinearLayoutManager(activity));

    }

    /**
     * Joins the ids of the chosen items, skipping the "-1" placeholder. Example: items with ids
     * -1, 4 and 7 give "4,7". It also updates the spinner's display text with the chosen names, or
     * with the placeholder when nothing real was picked. The items are read as StudentData for
     * every spinner type, and the method returns "" when nothing counts.
     */
    private String collectSelectedIds(List<?> items, String spinnerType) {
        List<String> selectedItems = new ArrayList<>();
        String selectedIds = "";
        if (items != null && items.size() > 0) {
            for (StudentDataResponse.StudentData student : (List<StudentDataResponse.StudentData>) items) {
                if (!student.getStudentId().equalsIgnoreCase("-1")) {

                    if (!TextUtils.isEmpty(selectedIds)) {
                        selectedIds = selectedIds + "," + student.getStudentId();
                    } else {
                        selectedIds = String.valueOf(student.getStudentId());
                    }

                    selectedItems.add(student.getName());
                }
            }
            if (selectedItems.size() == 0) {
                setEmptySelectionPrompt(spinnerType);
            } else {
                if (spinnerType.equalsIgnoreCase("CLASS_LIST_SPINNER")) {
                    sp_class_with_section.setSelection(selectedItems);
                } else if (spinnerType.equalsIgnoreCase("GROUP_LIST_SPINNER")) {
                    sp_group.setSelection(selectedItems);
                }
            }
        } else {
            setEmptySelectionPrompt(spinnerType);
        }
        return selectedIds;
    }

    /**
     * Loads the students for the given class ids, academic year and current group ids. Any
     * non-null response first clears the earlier list and student selection, so stale ids cannot
     * be sent with students from another query.
     */
    private void fetchStudents(String classIds) {
        showLoading(activity);
        OtherService.createLoggingClient().getStudentData(classIds, academicYear == null ? "" : academicYear, selectedGroupIds).enqueue(new Callback<StudentDataResponse>() {
            @Override
            public void onResponse(Call<StudentDataResponse> call, Response<StudentDataResponse> response) {
                hideLoading();
                StudentDataResponse response1 = response.body();
                if (response1 != null) {
                    List<StudentDataResponse.StudentData> list = response1.getStudentArray();
                    selectedStudentIds = "";
                    students.clear();

                    if (list != null && list.size() > 0) {

                        students.addAll(list);
                        // The student picker is opened from onStudentClick only when this list is
                        // non-empty, so this label is the user's only hint of whether it is.
                        tvSpinnerStudentName.setText(students.size() > 0 ? "Select Student" : getString(R.string.student_list_not_available));
                    } else {
                        tvSpinnerStudentName.setText(getString(R.string.student_list_not_available));
                    }
                }

            }

            @Override
            public void onFailure(Call<StudentDataResponse> call, Throwable t) {
                hideLoading();
                showCustomToast(t.getMessage() != null ? getString(t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out :  R.string.an_error_occurred) : getString(R.string.an_error_occurred));
            }
        });
    }

    /**
     * Replaces the teacher list with one department's employees. The list is cleared before the
     * body is checked, so a null body leaves it empty and shows "no data".
     */
    private void fetchTeachers(String departmentId) {
        showLoadingMessage(this, "Getting Teacher data");
        OtherService.createLoggingClient().getEmployeesByDepartment(departmentId).enqueue(new Callback<TeacherLogin>() {
            @Override
            public void onResponse(@NonNull Call<TeacherLogin> call, @NonNull Response<TeacherLogin> response) {
                hideLoading();
                TeacherLogin loginResponse = response.body();
                teachers.clear();
                if (loginResponse != null) {
                    List<TeacherList> data = loginResponse.getTeacherList();
                    teachers.addAll(data);
                    selectedTeacherIds = "";
                    if (teachers.size() > 0)
                        tvSpinnerTeacherName.setText("Select Teacher");
                } else {
                    showCustomToast(getResources().getString(R.string.no_data_available));
                }
            }

            @Override
            public void onFailure(@NonNull Call<TeacherLogin> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, CommunicationComposeActivityNew.this);
            }
        });
    }

    /**
     * Runs from CreateCommunicationTask. It packs every attachment whose file still exists into a
     * multipart part named by its parameter, and silently skips missing files. It then picks the
     * endpoint by role: students and parents send their user id and recipient, while teachers and
     * admins send student, teacher, type, sender-mode and department fields. The loading indicator
     * from the task is hidden in these callbacks.
     */
    private void submitMessage() {
        String content = et_message.getText().toString().trim();
        String emailSubject = et_subject.getText().toString().trim();

        // Only the first attachment's filename is sent in the single name field. Each part still
        // carries its own filename.
        if (attachments.size() > 0) {
            attachmentName = attachments.get(0).getFilename();

        }
        List<MultipartBody.Part> multiAttachment = new ArrayList<>();
        for (int i = 0; i < attachments.size(); i++) {

            File selectedImage = new File(attachments.get(i).getServingUrl());
            if (selectedImage.exists()) {
                AppUtil.prepareUploadFile(attachments.get(i).getServingUrl());
                multiAttachment.add(MultipartBody.Part.createFormData(attachments.get(i).getParameter(), attachments.get(i).getFilename(), RequestBody.create(MediaType.parse("multipart/form-data"), selectedImage)));
            }
        }
        Call<String> callMessage = null;
        switch (userRole) {

            case "student":
            case "parent":
                callMessage = CommunicationService.createCommunicationApiTertiary().createMultipleStudentCommunications(RequestBody.create(MediaType.parse("text/plain"), userId), RequestBody.create(MediaType.parse("text/plain"), recipient),
                        RequestBody.create(MediaType.parse("text/plain"), content), RequestBody.create(MediaType.parse("text/plain"), emailSubject), RequestBody.create(MediaType.parse("text/plain"), branchId)
                        , RequestBody.create(MediaType.parse("text/plain"), attachmentName), RequestBody.create(MediaType.parse("text/plain"), attachmentType),
                        multiAttachment);
                break;
            case "teacher":
            case "admin":
                callMessage = CommunicationService.createCommunicationApiTertiary().createMessageServiceMultiple(RequestBody.create(MediaType.parse("text/plain"), selectedStudentIds), RequestBody.create(MediaType.parse("text/plain"), communicationTypeId),
                        RequestBody.create(MediaType.parse("text/plain"), content), RequestBody.create(MediaType.parse("text/plain"), emailSubject), RequestBody.create(MediaType.parse("text/plain"), senderTypeCode)
                        , RequestBody.create(MediaType.parse("text/plain"), selectedTeacherIds), RequestBody.create(MediaType.parse("text/plain"), departmentId),
                        RequestBody.create(MediaType.parse("text/plain"), attachmentName), RequestBody.create(MediaType.parse("text/plain"), attachmentType),
                        multiAttachment);
                break;

        }
        assert callMessage != null;

        callMessage.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String responseString = response.body();
                hideLoading();
                // Success is recognised only by the exact text "data saved" (case ignored), and
                // only then does the screen close. Any other body, including null, leaves the
                // draft in place.
                if (responseString != null && responseString.equalsIgnoreCase("data saved")) {
                    showCustomToast(getString(R.string.message_send_successfully));

                    finish();
                } else {
                    // This specific server text means the class teacher record is missing. The
                    // toast is shown on every such reply, but the dialog only when one is not
                    // already pending.
                    if (responseString != null && responseString.equalsIgnoreCase("Data Not Saved because teacher[Class Teacher] not exists")) {
                        showCustomToast(getString(R.string.teacher_inactive));
                        if (!teacherInactiveShown) {
                            showTeacherInactiveDialog(getString(R.string.teacher_inactive));
                        }
                    } else {
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideLoading();
                if (t != null) {
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out :  R.string.an_error_occurred));
                } else {
                    showCustomToast(getString(R.string.an_error_occurred));

                }
            }
        });
    }

    /**
     * Marks the dialog as shown before displaying it. Only "Ok" clears the flag, so after "NO"
     * later failures show just the toast.
     */
    private void showTeacherInactiveDialog(String message) {
        teacherInactiveShown = true;
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface) {
                teacherInactiveShown = false;
                dialogInterface.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        }, message, false, "Ok", "NO");
    }

    /**
     * The request code chosen here tells onActivityResult how to read the result: 1 is the camera,
     * 2 the gallery, and 0 the file picker. "Cancel" and any unmatched item return before
     * startActivityForResult, so no null intent is launched.
     */
    private void showAttachmentChooser() {
        final CharSequence[] items =
                {"Take Photo", "Choose from Gallery", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            @RequiresApi
            public void onClick(DialogInterface dialog, int item) {
                Intent intent = null;
                int requestCode = 0;
                if (items[item].equals("Take Photo")) {
                    // Without camera permission, the permission flow is started instead and the
                    // user must choose "Take Photo" again.
                    if (!CameraUtils.isPermissionGranted(activity)) {
                        CameraUtils.initCamera(activity);
                        return;
                    } else {

                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        requestCode = 1;
                        File file = CameraUtils.createMediaFile(1, CommunicationComposeActivityNew.this);
                        if (file != null) {
                            // The output path is kept in a field because the camera result carries
                            // no path back. attachCapturedImage reads it from cameraFilePath.
                            cameraFilePath = file.getAbsolutePath();
                        }
                        attachmentName = CameraUtils.folderName + ".jpg";
                        Uri fileUri = CameraUtils.getFileUri(activity, file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    }
                } else if (items[item].equals("Choose from Gallery")) {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    requestCode = 2;
                } else if (items[item].equals("Choose from Library")) {
                    intent = new Intent(activity, FilePickActivity.class);
                    // The picker is given CameraUtils.documentExtensions under the "Suffix" key.
                    intent.putExtra("Suffix", CameraUtils.documentExtensions);
                    requestCode = 0;

                } else {
                    if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                    return;
                }
                startActivityForResult(intent, requestCode);
            }
        });
        builder.show();
    }

    /**
     * Checks the role's required fields in order and shows a toast only for the first missing one.
     * Students and parents need a recipient and a subject. Teachers and admins in student mode
     * need classes and students, in teacher mode need teachers, and in both modes need a subject.
     * Any exception is printed and leaves the result as it stood.
     */
    public boolean isInputValid() {
        boolean isValid = true;
        String subject = et_subject.getText().toString();

        try {

            switch (userRole) {
                case "student":
                case "parent":
                    if (recipient.isEmpty()) {
                        isValid = false;
                        Toast.makeText(this, "To field is mandatory.", Toast.LENGTH_LONG).show();

                    } else if (TextUtils.isEmpty(subject)) {
                        isValid = false;
                        Toast.makeText(this, "Subject field is mandatory.", Toast.LENGTH_LONG).show();

                    }
                    break;
                case "teacher":
                case "admin":
                    if (senderTypeCode.equalsIgnoreCase("1")) {
                        if (selectedClassIds == null || TextUtils.isEmpty(selectedClassIds)) {
                            isValid = false;
                            Toast.makeText(this, "Class is mandatory.", Toast.LENGTH_LONG).show();
                        } else if (selectedStudentIds == null || TextUtils.isEmpty(selectedStudentIds)) {
                            isValid = false;
                            Toast.makeText(this, "Student name is mandatory.", Toast.LENGTH_LONG).show();
                        }

                    } else {

                        if (selectedTeacherIds == null || TextUtils.isEmpty(selectedTeacherIds)) {
                            isValid = false;
                            Toast.makeText(this, "Teacher name is mandatory.", Toast.LENGTH_LONG).show();
                        }
                    }
                    if (isValid && TextUtils.isEmpty(subject)) {
                        isValid = false;
                        Toast.makeText(this, "Subject field is mandatory.", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return isValid;
    }

    /**
     * Runs the send off the main thread, showing the loading message first. submitMessage only
     * enqueues the network call, so doInBackground returns "success" before any server reply
     * arrives.
     */
    @RequiresApi
    public class CreateCommunicationTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingMessage(CommunicationComposeActivityNew.this, CommunicationComposeActivityNew.this.getString(R.string.loading));
        }

        @Override
        protected String doInBackground(String... strings) {
            submitMessage();
            return "success";
        }

    }

    /**
     * Resolves a gallery URI to a file path and adds it like a camera image, with optional
     * compression, a size log and the next "image_N" parameter. A null URI falls back to a path
     * built from attachmentName. A path with no file behind it only shows a toast.
     */
    private void attachFromUri(Uri selectedImage) {
        String imgPath;
        if (selectedImage != null) {
            imgPath = AppUtil.getRealPathFromUri(activity, selectedImage);

        } else {
            imgPath = "/" + attachmentName;
        }
        File imageFile = new File(imgPath);

        if (imageFile.exists()) {
            attachmentType = AppUtil.getMimeType(String.valueOf(imgPath));
            attachmentName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
            attachmentPath = AppUtil.compressImageIfNeeded(activity, imgPath, false);
            attachment = new AttachmentData();
            System.out.println("::: File Size Compression Before : " + formatFileSize(new File(imgPath).length()));

            System.out.println("::: File Size Compression After: " + formatFileSize(new File(attachmentPath).length()));
            attachment.setContentType(attachmentType);
            attachment.setFilename(attachmentName);
            attachment.setServingUrl(attachmentPath);
            attachment.setParameter(attachmentPrefix + attachmentCounter);

            attachments.add(attachment);
            attachmentCounter++;
            attachAdapter.notifyDataSetChanged();
        } else {
            showCustomToast("Unable to fetch file.");
        }
    }

    /**
     * Asks the parent not to steal the touch so the text field can scroll itself. The request is
     * released when the action has the ACTION_UP bit (value 1) set, which covers ACTION_UP and
     * ACTION_CANCEL. Returning false leaves normal handling to the field.
     */
    private static boolean disallowParentIntercept(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_UP) != 0 && (event.getActionMasked() & MotionEvent.ACTION_UP) != 0) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }


    /**
     * Handles every picker and selection result started from this screen. The existing comment
     * lists the request codes. Any exception during handling is printed and shown as a generic
     * error toast instead of crashing.
     */
    @Override
    @RequiresApi
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            hideLoading();

            // 2: gallery, 1: camera, 0: file picker, 212: teacher/student selection
            if (requestCode == 2) {
                if (resultCode == RESULT_OK && data != null) {
                    attachFromUri(data.getData());
                }
            } else if (requestCode == 1) {

                if (resultCode == RESULT_OK) {
                    // The captured file is registered with the media scanner before it is read
                    // back as an attachment.
                    CameraUtils.scanMediaFile(activity, cameraFilePath);

                    attachCapturedImage();
                } else if (resultCode == RESULT_CANCELED) {

                    // user cancelled Image capture
                    Toast.makeText(activity, "User cancelled image capture", Toast.LENGTH_SHORT)
                            .show();

                }
            } else if (requestCode == 0) {
                if (resultCode == RESULT_OK) {
                    if (data != null && data.hasExtra("selectedFile")) {
                        FileModel file = data.getParcelableExtra("selectedFile");
                        if (file != null) {
                            attachmentName = AppUtil.getFileNameFromPath(file.getPath());
                            double sizeOfFile = (double) new File(file.getPath()).length();
                            // Converts bytes to megabytes by dividing by 1024 twice. Example:
                            // 5,500,000 bytes is about 5.25 MB, which fails the 5 MB limit below.
                            // Picker files are attached as they are, without compression.
                            sizeOfFile = (((sizeOfFile / 1024) / 1024));
                            System.out.println("File Size ==" + sizeOfFile + "MB");
                            if (sizeOfFile <= 5) {

                                attachmentPath = file.getPath();
                                attachmentType = AppUtil.getMimeType(file.getPath());
                                attachment = new AttachmentData();
                                attachment.setContentType(attachmentType);
                                attachment.setFilename(attachmentName);

                                attachment.setServingUrl(file.getPath());
                                attachment.setParameter(attachmentPrefix + attachmentCounter);


                                attachments.add(attachment);
                                attachmentCounter++;
                                attachAdapter.notifyDataSetChanged();
                            } else {
                                showCustomToast("File size should less than 5 mb");

                            }
                        }

                    }
                }
            } else if (requestCode == 212 && data != null) {

                // Both picker screens use request code 212, and the result code tells them apart:
                // 111 is teacher selection and 222 is student selection.
                if (resultCode == 111) {

                    selectedTeacherIds = data.getStringExtra("SelectedId");
                    String selectedTeacherNames = "";

                    if (!TextUtils.isEmpty(selectedTeacherIds)) {
                        // The returned ids are matched against the current teacher list to build
                        // the label. Example: "3,9" becomes "NameOf3,NameOf9". Ids with no match
                        // add nothing.
                        String[] s = selectedTeacherIds.split(",");
                        for (String teacherId : s) {
                            for (TeacherList list : teachers) {
                                if (teacherId.equalsIgnoreCase(String.valueOf(list.getTeacherId()))) {
                                    if (selectedTeacherNames.length() > 0)
                                        selectedTeacherNames = selectedTeacherNames + "," + list.getTeacherName();
                                    else
                                        selectedTeacherNames = list.getTeacherName();
                                }

                            }

                        }
                    } else if (teachers.size() > 0)
                        selectedTeacherNames = "Select Teacher";
                    else selectedTeacherNames = getString(R.string.teacher_not_available);
                    tvSpinnerTeacherName.setText(selectedTeacherNames);
                } else if (resultCode == 222) {

                    // Same mapping as for teachers, using the loaded student list. An empty
                    // selection falls back to the prompt, or to "not available" when no students
                    // are loaded.
                    selectedStudentIds = data.getStringExtra("SelectedId");
                    String selectedStudentNames = "";
                    if (!TextUtils.isEmpty(selectedStudentIds)) {
                        String[] s = selectedStudentIds.split(",");
                        for (String studentListId : s) {
                            for (StudentDataResponse.StudentData list : students) {
                                if (studentListId.equalsIgnoreCase(String.valueOf(list.getStudentId()))) {
                                    if (selectedStudentNames.length() > 0)
                                        selectedStudentNames = selectedStudentNames + "," + list.getName();
                                    else
                                        selectedStudentNames = list.getName();
                                }

                            }

                        }
                    } else if (students.size() > 0)
                        selectedStudentNames = "Select Student";
                    else selectedStudentNames = getString(R.string.student_list_not_available);
                    tvSpinnerStudentName.setText(selectedStudentNames);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            showCustomToast(getString(R.string.an_error_occurred));
        }
    }

    /**
     * The setup order matters. Views must be bound before anything touches them, userRole must be
     * set before prefillForwardedMessage and setupSenderVisibility read it, and setupSpinners and
     * setupAttachments wrap lists that setupSenderVisibility creates.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_compose_new);
        ButterKnife.bind(this);
        activity = this;
        setToolbarChildTitle(CommunicationComposeActivityNew.this.getString(R.string.compose));
        CameraUtils.isPermissionGranted(activity);
        userRole = AppUtil.getUserType();

        prefillForwardedMessage();
        setupSenderVisibility();
        applyTypefaces();
        setupSpinners();
        setupAttachments();
    }

    @OnClick
    public void attachmentMediaFile() {

        // The chooser opens only when AppUtil reports camera and storage permission. Otherwise the
        // tap has no further effect here.
        if (AppUtil.hasCameraStoragePermission(activity)) {

            showAttachmentChooser();
        }
    }

    @OnClick
    public void onStudentClick() {
        // The student list is handed over through a static field on the picker activity rather
        // than through the intent. The choice comes back with request code 212 and result code
        // 222.
        if (students.size() > 0) {
            CommonSearchSpinnerActivity.studentList = students;
            Intent iStudent = new Intent(CommunicationComposeActivityNew.this, CommonSearchSpinnerActivity.class);
            Bundle studentDetails = new Bundle();
            studentDetails.putString("TYPE", "COMMUNICATION_STUDENT");
            iStudent.putExtras(studentDetails);
            startActivityForResult(iStudent, 212);
        } else {
            showCustomToast(getString(R.string.student_list_not_available));
        }
    }

    @OnClick
    public void onTeacherNameClick() {
        // Teachers travel in the intent bundle as a Parcelable list under "DATA". The choice
        // returns with request code 212 and result code 111.
        if (teachers.size() > 0) {
            Intent iTeacher = new Intent(CommunicationComposeActivityNew.this, CommonSearchSpinnerActivity.class);
            Bundle teacherDetails = new Bundle();
            teacherDetails.putParcelableArrayList("DATA", teachers);
            teacherDetails.putString("TYPE", "COMMUNICATION_TEACHER");
            iTeacher.putExtras(teacherDetails);
            startActivityForResult(iTeacher, 212);
        } else {
            showCustomToast(getString(R.string.teacher_not_available));
        }

    }

    @OnClick
    public void sendMessage() {
        // Sending passes three gates in order: field validation, a confirmation dialog, and
        // isConnectionUsable. The InternetCheck created here reports to onInternetStatus, which
        // starts the upload. The dialog is dismissed only when the connection check passes.
        if (isInputValid()) {
            AppUtil.showConfirmDialog(CommunicationComposeActivityNew.this, new Listeners.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialogInterface) {

                    if (isConnectionUsable()) {
                        new InternetCheck(CommunicationComposeActivityNew.this);
                        dialogInterface.dismiss();
                    }
                }

                @Override
                public void onNegativeClick(DialogInterface dialogInterface) {

                }
            }, getString(R.string.send_this_message), true, "Yes", "No");
        }
    }

}
