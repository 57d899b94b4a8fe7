/*
 * Builds a form for scheduling an online meeting for a class, one or more sections, a subject and
 * a group, and posts it to the server. Classes and groups are loaded from the local database when
 * the view is created. Picking a class loads its sections, and picking sections fetches that
 * selection's subjects over the network after a connectivity check. Fields such as classId,
 * sectionIds, subjectId and groupId hold the current selections, and requestType tells the shared
 * onDataLoaded callback which spinner a ClassesData result belongs to. Submitting runs
 * validateInput, a confirmation dialog, a connectivity check and then submitMeeting, which first
 * loads the user from the database if the ids are missing and retries once the user arrives.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.EConnectActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.EmployeeSubjects;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.GroupData;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.EConnectService;
import com.belbevo.asiaschool.services.HomeworkService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.InternetCheck;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.MultiSelectionSpinner;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EConnectCreateNewFragment extends BaseFragment implements DatabaseOperations.LocalDatabase,
        InternetCheck.InternetStatus, Listeners.CommonListener, MultiSelectionSpinner.OnMultipleItemsSelectedListener {

    private static final String TAG = EConnectCreateNewFragment.class.getSimpleName();
    /**
     * Tag registered with the section spinner's selection listener; selectedItems reacts only to
     * callbacks that carry this tag.
     */
    private final String sectionSpinnerTag = "EConnectSectionSpinner";
    @BindView(R.id.sp_class)
    Spinner sp_class;
    @BindView(R.id.sp_section)
    MultiSelectionSpinner sp_section;
    @BindView(R.id.sp_subject)
    Spinner sp_subject;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_description)
    EditText et_TitleName;
    @BindView(R.id.et_URL)
    EditText et_Url;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_section)
    TextView tv_section;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_date_tetx)
    TextView tv_date_text;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_starttime_text)
    TextView tv_startTime_text;
    @BindView(R.id.sp_groups)
    Spinner sp_group;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endtime_text)
    TextView tv_endTime_text;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.et_description)
    EditText et_description;
    /**
     * Last times picked in the two time dialogs, reused as each dialog's starting value; all start
     * at 0, so the first dialog opens at midnight.
     */
    private int startHour, startMinute, endHour, endMinute;
    private String[] sectionNames, sectionIdItems, subjectNames,
            placeholderItems, classNames, groupNames;
    private int employeeId;
    /**
     * Set once the user record arrives from the database, so submitMeeting requests it at most
     * once and otherwise reports an error instead of looping.
     */
    private boolean userLoaded;
    private ArrayList<ClassesData> classes, sections;
    private List<EmployeeSubjects.EmployeeSubjectsData> subjects;
    /**
     * Ids of the current selections, each empty while the placeholder row is chosen; sectionIds is
     * the comma-separated list built by joinIds.
     */
    private String classId, sectionIds, subjectId;
    /**
     * Filled from the form by validateInput and sent unchanged by submitMeeting.
     */
    private String title, startTime, endTime;
    private Context context;
    private String url, date, userId, screenType, groupId;
    /**
     * Decides in onDataLoaded whether a ClassesData list fills the class spinner or the section
     * spinner, so it must be set before the matching database load starts.
     */
    private String requestType, userType;
    /**
     * The host activity, cast in onAttach; it is called with null arguments after each successful
     * save.
     */
    private Listeners.CommonListener commonListener;
    private String[] typeOptions = {"Select Type", "Meeting", "Video"};
    private List<GroupData> groups;

    /**
     * Joins the ids of the given items with commas, e.g. items with ids 3 and 7 give "3,7". Null
     * or empty input gives an empty string, which validateInput treats as no section chosen. Each
     * item is cast to ClassesData.
     */
    private String joinIds(List<?> data) {
        String ids = "";
        if (data != null && data.size() > 0) {
            List<ClassesData> items = (List<ClassesData>) data;
            for (ClassesData item : items) {
                if (!TextUtils.isEmpty(ids)) {
                    ids += "," + item.getId();
                } else {
                    ids = String.valueOf(item.getId());
                }
            }
        }
        return ids;
    }

    /**
     * Stores the chosen start time as the next dialog's preset and shows it as the hour, a colon
     * and a two-digit minute. For example, 9 and 5 give "9:05", and 14 and 30 give "14:30"; the
     * hour is not padded and carries no AM/PM mark.
     */
    private void updateStartTime(TimePicker view, int hour, int minute) {
        startHour = hour;
        startMinute = minute;
        String time = String.valueOf(hour) + ":" +
                (startMinute < 10 ? "0" + startMinute : startMinute);
        tv_startTime.setText(time);
    }

    /**
     * Applies the PT Sans typeface to the labels and inputs. It is skipped while the fragment is
     * detached, because the context must be cast to Activity to load the font.
     */
    private void applyTypeface() {
        if (isAdded()) {
            AppUtil.getAppTypeface((Activity) context);
            Typeface pt_sans = AppUtil.loadPtSansTypeface((Activity) context);
            tv_class.setTypeface(pt_sans);
            tv_section.setTypeface(pt_sans);
            tv_subject.setTypeface(pt_sans);
            tv_title.setTypeface(pt_sans);
            tv_date.setTypeface(pt_sans);
            tv_date_text.setTypeface(pt_sans);
            tv_description.setTypeface(pt_sans);
            tv_startTime_text.setTypeface(pt_sans);
            tv_startTime.setTypeface(pt_sans);
            tv_endTime_text.setTypeface(pt_sans);
            tv_endTime.setTypeface(pt_sans);
            et_description.setTypeface(pt_sans);
            et_TitleName.setTypeface(pt_sans);
            tv_url_text.setTypeface(pt_sans);
            et_Url.setTypeface(pt_sans);
        }
    }

    /**
     * Starts two database loads. requestType is set to EMPLOYEE_CLASSES first so the ClassesData
     * result goes to the class spinner; the group load passes an empty key and is recognized in
     * onDataLoaded by its GroupData table key. The date label starts as today's date in
     * dd/MM/yyyy.
     */
    private void loadInitialData() {
        requestType = "EMPLOYEE_CLASSES";
        DatabaseOperations.loadData(this, R.string.getEmployeeClasses, "EMPLOYEE_CLASSES");
        DatabaseOperations.loadData(this, R.string.getGroupData, "");
        if (isAdded()) {
            tv_date.setText(AppUtil.formatNow("dd/MM/yyyy"));
        }
    }

    /**
     * The class spinner drives the section load, and the subject and group spinners only record
     * the chosen id.
     */
    private void setupSpinnerListeners() {
        if (isAdded()) {
            sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Row 0 is the placeholder, so real entries are offset by one: position 2 maps
                    // to classes.get(1).
                    if (position != 0) {
                        parent.getItemAtPosition(position).toString();
                        classId = String.valueOf(classes.get(position - 1).getId());
                        // requestType is switched before the load so the result fills the section
                        // spinner, not the class spinner.
                        requestType = "EMPLOYEE_SECTIONS";
                        DatabaseOperations.loadDataWithVarargs(EConnectCreateNewFragment.this,
                                R.string.getEmployeeClassesOrSections, new String[]{classId, "EMPLOYEE_SECTIONS"});
                    } else {
                        // Choosing the placeholder clears the dependent section and subject lists
                        // and redraws their spinners; redrawing the group spinner from the
                        // existing groups also clears groupId.
                        classId = "";
                        if (sections != null) {
                            sections.clear();
                            populateSectionSpinner();
                        }
                        if (subjects != null) {
                            subjects.clear();
                            populateSubjectSpinner();
                        }
                        if (groups != null) {
                            populateGroupSpinner();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Uses the same one-row offset as the class spinner; the placeholder gives an
                    // empty subjectId, which validation rejects.
                    subjectId = (position != 0) ? subjects.get(position - 1).getSubjectId() : "";
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            sp_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Uses the same offset for groups; the placeholder row gives an empty groupId,
                    // which validateInput does not check.
                    groupId = i != 0 ? String.valueOf(groups.get(i-1).getGroupId()) : "";
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Builds the class names with a placeholder in row 0, so the array is one longer than the
     * list; for example, two classes give three rows. With no classes, a single message row is
     * shown and the spinner is made unclickable.
     */
    private void populateClassSpinner() {
        if (classes.size() > 0) {
            classNames = new String[classes.size() + 1];
            sp_class.setClickable(true);
            int index = 0;
            classNames[index] = "Select a class";
            for (ClassesData item : classes) {
                index += 1; // increment by 1
                classNames[index] = item.getName();
            }
            CustomSpinnerAdapter adapter = new CustomSpinnerAdapter((Activity) context, classNames);
            sp_class.setAdapter(adapter);
        } else {
            classNames = new String[]{"Classes not defined"};
            sp_class.setClickable(false);
            CustomSpinnerAdapter adapter = new CustomSpinnerAdapter((Activity) context, classNames);
            sp_class.setAdapter(adapter);
        }
    }

    /**
     * Clearing subjectId first means a subject from an earlier list cannot be submitted after the
     * list is rebuilt. The rows are laid out as in the class spinner.
     */
    private void populateSubjectSpinner() {
        subjectId = "";
        if (subjects.size() > 0) {
            subjectNames = new String[subjects.size() + 1];
            sp_subject.setClickable(true);
            int index = 0;
            subjectNames[index] = "Select a subject";
            for (EmployeeSubjects.EmployeeSubjectsData item : subjects) {
                index += 1;
                subjectNames[index] = item.getSubjectName();
            }
            CustomSpinnerAdapter adapter = new CustomSpinnerAdapter((Activity) context, subjectNames);
            sp_subject.setAdapter(adapter);
        } else {
            subjectNames = new String[]{"Subjects not available"};
            sp_subject.setClickable(false);
            CustomSpinnerAdapter adapter = new CustomSpinnerAdapter((Activity) context, subjectNames);
            sp_subject.setAdapter(adapter);
        }
    }

    /**
     * groupId is cleared for the same reason as subjectId, and the rows are laid out as in the
     * class spinner.
     */
    private void populateGroupSpinner() {

        groupId = "";
        if (groups.size() > 0) {
            groupNames = new String[groups.size() + 1];
            sp_group.setClickable(true);
            int i = 0;
            groupNames[i] = "Select a Group";
            for (GroupData group : groups) {
                i += 1;
                groupNames[i] = group.getGroupName();
            }
            CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter((Activity) context, groupNames);
            sp_group.setAdapter(spinnerAdapter);
        } else {
            groupNames = new String[]{"Subjects not available"};
            sp_group.setClickable(false);
            CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter((Activity) context, groupNames);
            sp_group.setAdapter(spinnerAdapter);
        }
    }

    /**
     * Unlike the other spinners, the multi-select section spinner has no placeholder row, so its
     * names and ids share indexes with the sections list. The selection listener is registered
     * with sectionSpinnerTag so selectedItems can recognize it; the empty case passes no ids.
     */
    private void populateSectionSpinner() {
        if (sections.size() > 0) {
            sectionNames = new String[sections.size()];
            sectionIdItems = new String[sections.size()];
            sp_section.setClickable(true);
            int index = 0;
            for (ClassesData item : sections) {
                sectionNames[index] = item.getName();
                sectionIdItems[index] = String.valueOf(item.getId());
                index += 1;
            }

            sp_section.setItems(sectionNames, sectionIdItems, true, TAG);
            sp_section.setSelectionListener(this, true, sectionSpinnerTag);
        } else {
            sectionNames = new String[]{"Sections not available."};
            sp_section.setItems(sectionNames, null, false, TAG);
        }
    }

    /**
     * Sends the meeting to the server asynchronously, using the fields captured by validateInput
     * plus the description read here. It needs a non-empty userId and a non-zero employeeId. If
     * either is missing and the user has not been loaded yet, it starts a database load, and
     * onDataLoaded calls this method again with the result.
     */
    private void submitMeeting() {
        String desc = et_description.getText().toString();
        showProgressWithMessage(context, getString(R.string.saving_meeting));
        if (this.userId != null && !TextUtils.isEmpty(this.userId) && (employeeId != 0)) {
            Call<String> call = EConnectService.createEConnectApiSecondary().addEConnectMeeting(this.userId, classId,
                    subjectId, String.valueOf(employeeId), sectionIds, title, date, startTime, endTime,
                    url, desc, groupId);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    dismissProgress();
                    // The body is parsed as JSON and counts as a success only when status equals
                    // the data_saved string, ignoring case. A null or non-JSON body throws in the
                    // JSONObject constructor and ends in the catch with the generic error toast.
                    if (response != null) {
                        String jsonString = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            if (jsonObject.has("status") &&
                                    (jsonObject.getString("status")
                                            .equalsIgnoreCase(getString(R.string.data_saved)))) {
                                // Notifies the host, then clears the form for a new entry.
                                commonListener.onCommonAction(null, null);
                                showToastMessage(getString(R.string.meeting_created_successfully));
                                resetForm();
                            } else {
                                AppUtil.showToast(context,
                                        getString(R.string.an_error_occurred));

                            }
                        } catch (Exception ex) {
                            AppUtil.showToast(context,
                                    getString(R.string.an_error_occurred));
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Any transport failure, not only a timeout, is reported with the timeout
                    // message.
                    dismissProgress();
                    AppUtil.showToast(context, getString(R.string.time_out));
                }
            });
        } else if (!userLoaded) {
            // The user's ids are missing, so they are fetched from the local database; the User
            // result comes back through onDataLoaded.
            dismissProgress();
            DatabaseOperations.loadData(this, R.string.getUser, "");
        } else {
            // Reached when the user was already loaded but the ids are still missing; showing an
            // error here instead of reloading keeps the load-and-retry cycle from repeating.
            dismissProgress();
            AppUtil.showToast(context, "An error occurred. Please try again after refreshing the app.");
        }
    }

    /**
     * Formats the end time the same way updateStartTime formats the start time.
     */
    private void updateEndTime(TimePicker view, int hour, int minute) {
        endHour = hour;
        endMinute = minute;
        String time = String.valueOf(hour) + ":" +
                (endMinute < 10 ? "0" + endMinute : endMinute);
        tv_endTime.setText(time);
    }

    /**
     * The argument bundle is empty; the fragment reads its inputs from the host activity instead.
     */
    public static EConnectCreateNewFragment newInstance() {
        EConnectCreateNewFragment fragment = new EConnectCreateNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(inflater.getContext())
                .inflate(R.layout.fragment_econnect_new_create, container, false);
        // Views must be bound before loadInitialData, applyTypeface and the spinner listeners
        // touch them.
        ButterKnife.bind(this, rootView);
        loadInitialData();
        applyTypeface();
        setupSpinnerListeners();
        // Hides a status row that belongs to the host activity's layout, not to this fragment.
        if (isAdded()) {
            LinearLayout layout = (LinearLayout) Objects.requireNonNull(getActivity()).findViewById(R.id.ll_dayWiseStatus);
            layout.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Sets context and commonListener before onCreate runs, which is why onCreate can cast context
     * to EConnectActivity. A host that does not implement Listeners.CommonListener fails here with
     * a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        commonListener = (Listeners.CommonListener) context;
    }

    /**
     * onCreate enables the options menu so this hook runs; it hides the calendar action while this
     * form is shown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_calendar);
        if (item != null) {
            item.setVisible(false);
        }
    }

    /**
     * Called by InternetCheck with the tag it was given. SUBJECT_API fetches subjects for the
     * chosen class and sections, SUBMIT_API submits the meeting, and no connection shows a toast.
     * The ids for the subject request are read from the host activity on every call, and the local
     * employeeId hides the field of the same name.
     */
    @Override
    public void onInternetStatus(Boolean isConnected, String tag) {
        String academicYearId = ((EConnectActivity) context).getUserRef();
        int employeeId = ((EConnectActivity) context).getYearId();
        LogUtils.logInfo("", ":::: Academic Year Id: " + academicYearId +
                ", And Employee Id: " + employeeId);
        if (isConnected && tag != null) {
            if (tag.equalsIgnoreCase("SUBJECT_API")) {
                HashMap<String, String> params = new HashMap<>();
                params.put("employeeid", String.valueOf(employeeId));
                // Sent as the comma-separated list built by joinIds.
                params.put("sectionid", String.valueOf(sectionIds));
                params.put("classid", String.valueOf(classId));
                params.put("academicyearid", String.valueOf(academicYearId));
                Call<EmployeeSubjects> call = HomeworkService.createHomeworkServiceApi()
                        .getEmployeeSubjects(params);
                call.enqueue(new Callback<EmployeeSubjects>() {
                    @Override
                    public void onResponse(Call<EmployeeSubjects> call, Response<EmployeeSubjects> response) {
                        dismissProgress();
                        EmployeeSubjects subjectsResponse = response.body();
                        if (subjectsResponse != null) {
                            List<EmployeeSubjects.EmployeeSubjectsData> list = subjectsResponse.getSubjects();
                            // The subjects list is refilled in place, so the subject spinner
                            // listener keeps reading the same list object.
                            if (subjects != null) {
                                subjects.clear();
                                if (list != null) {
                                    subjects.addAll(list);
                                    populateSubjectSpinner();
                                }
                            } else {
                                AppUtil.showToast(context, getString(R.string.no_subject_available));
                                subjectNames = new String[]{"Subjects not available."};
                                sp_subject.setClickable(false);
                            }
                        } else {
                            AppUtil.showToast(context, getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<EmployeeSubjects> call, Throwable t) {
                        dismissProgress();
                        if (context != null) {
                            AppUtil.showToast(context, getString(R.string.an_error_occurred));
                        }
                    }
                });
            } else if (tag.equalsIgnoreCase("SUBMIT_API")) {
                submitMeeting();
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Treats any common event as a failed request: it hides the progress dialog and shows the
     * timeout message.
     */
    @Override
    public void onCommonEvent(Object response) {
        dismissProgress();
        AppUtil.showToast(context, getString(R.string.time_out));
    }

    /**
     * Shared callback for all local database loads. ClassesData lists go to the class or section
     * spinner according to requestType, a User record completes the pending submit, and a load
     * whose table key is GroupData refills the group spinner. Results that arrive while the
     * fragment is detached are ignored.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        if (isAdded()) {
            if (data != null && data.size() > 0) {
                // This is an exact class comparison, so the first element's runtime type picks the
                // route.
                if (data.get(0).getClass() == ClassesData.class) {
                    if (requestType.equalsIgnoreCase("EMPLOYEE_CLASSES")) {
                        if (classes != null) {
                            classes.clear();
                        }
                        assert classes != null;
                        classes.addAll((Collection<? extends ClassesData>) data);
                        populateClassSpinner();
                    } else if (requestType.equalsIgnoreCase("EMPLOYEE_SECTIONS")) {
                        if (sections != null) {
                            sections.clear();
                        }
                        assert sections != null;
                        sections.addAll((Collection<? extends ClassesData>) data);
                        populateSectionSpinner();
                    }
                } else if (data.size() > 0 && data.get(0).getClass() == User.class) {
                    userLoaded = true;
                    User user = (User) data.get(0);
                    employeeId = user.getEmployeeId();
                    // On the admin student-details screen, the userId taken from the host activity
                    // is kept. Otherwise it comes from the user record, as the teacher user id
                    // when the stored UserType is teacher.
                    if (!screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                        userId = String.valueOf(userType.equalsIgnoreCase("teacher") ?
                                user.getTeacherUserId() : user.getUserId());
                    }
                    // Retries the submit that triggered this load; userLoaded is already true, so
                    // a second miss shows an error instead of reloading.
                    submitMeeting();
                }
            }
            // The table key is compared by reference. An empty group list clears groups, and the
            // spinner shows its single message row.
            if(tableKey == GroupData.class){
                groups.clear();
                for (GroupData group: (List<GroupData>)data)
                {
                    groups.add(group);
                }
                populateGroupSpinner();
            }
        }
    }

    /**
     * Index callbacks are ignored; sections are handled through selectedItems.
     */
    @Override
    public void selectedIndices(List<Integer> indices, String tag) {

    }

    /**
     * Each change to the section selection rebuilds sectionIds. If any section is chosen, it
     * starts a connectivity check whose SUBJECT_API tag triggers the subject request in
     * onInternetStatus.
     */
    @Override
    public void selectedItems(List<?> items, String tag, String spinnerTag) {
        if (tag.equalsIgnoreCase(sectionSpinnerTag)) {
            sectionIds = joinIds(items);
            if (!TextUtils.isEmpty(sectionIds)) {
                new InternetCheck(context, "SUBJECT_API", this);
            } else {
                Toast.makeText(context, "No Section Selected", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles a String result passed as the first argument. Anything other than "Fail", ignoring
     * case, counts as a saved meeting and is handled like the success branch of submitMeeting, so
     * o must be a non-null String.
     */
    @Override
    public void onCommonAction(Object o, Object o1) {
        dismissProgress();
        String response = (String) o;
        if (!response.equalsIgnoreCase("Fail")) {
            commonListener.onCommonAction(null, null);
            showToastMessage(getString(R.string.meeting_created_successfully));
            resetForm();
        } else {
            AppUtil.showToast(context, getString(R.string.an_error_occurred));
        }
    }

    /**
     * Reads the user type from preferences and creates empty lists, so the populate methods and
     * the database callback can clear and fill them without null checks. The user ref, year id and
     * screen type come from the host activity, which onAttach has already stored in context.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        userType = PreferenceService.getInstance().getString("UserType");
        classes = new ArrayList<>();
        sectionNames = new String[]{};
        subjectNames = new String[]{};
        placeholderItems = new String[]{};
        classNames = new String[]{};
        sections = new ArrayList<>();
        subjects = new ArrayList<>();
        sectionIdItems = new String[]{};
        groups = new ArrayList<>();

        userId = ((EConnectActivity) context).getUserRef();
        employeeId = ((EConnectActivity) context).getYearId();
        screenType = ((EConnectActivity) context).getScreenType();
    }

    /**
     * Bound like the views above and styled in applyTypeface.
     */
    @BindView(R.id.tv_url_text)
    TextView tv_url_text;

    public boolean validateInput() {
        try {
            title = et_TitleName.getText().toString();
            date = tv_date.getText().toString();
            startTime = tv_startTime.getText().toString();
            endTime = tv_endTime.getText().toString();
            url = et_Url.getText().toString();

            if (TextUtils.isEmpty(classId) || classId.equalsIgnoreCase("Select a class")) {
                Toast.makeText(getActivity(), "Not a valid class", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(sectionIds)) {
                Toast.makeText(getActivity(), "Not a  valid section", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(subjectId)) {
                Toast.makeText(getActivity(), "Not a valid subject", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(title)) {
                Toast.makeText(getActivity(), "Topic is mandatory", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(url)) {
                // validation for url
                Toast.makeText(getActivity(), "Url is mandatory", Toast.LENGTH_LONG).show();
            } else if (!(url.startsWith("https://") || url.startsWith("http://"))) {
                // validation for url format
                Toast.makeText(getActivity(), "Invalid Url", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(date)) {
                Toast.makeText(getActivity(), "Date is mandatory", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(startTime) ||
                    startTime.equalsIgnoreCase(getString(R.string.select_time))) {
                Toast.makeText(getActivity(), "Start time is mandatory",
                        Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(endTime) ||
                    endTime.equalsIgnoreCase(getString(R.string.select_end_time))) {
                Toast.makeText(getActivity(), "End time is mandatory",
                        Toast.LENGTH_LONG).show();
            } else {
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * After a successful save, clears the selections, inputs and dependent section and subject
     * spinners. It restores the time placeholders that validateInput checks for and resets the
     * date label to today in dd-MM-yyyy.
     */
    public void resetForm() {
        title = et_TitleName.getText().toString();
        date = tv_date.getText().toString();
        startTime = tv_startTime.getText().toString();
        endTime = tv_endTime.getText().toString();
        classId = "";
        sectionIds = "";
        subjectId = "";
        title = "";
        date = "";
        startTime = "";
        endTime = "";
        sections.clear();
        subjects.clear();
        et_TitleName.setText("");
        et_Url.setText("");
        et_description.setText("");
        sp_class.setSelection(0);
        tv_date.setText(AppUtil.formatNow("dd-MM-yyyy"));
        tv_endTime.setText(getString(R.string.select_end_time));
        tv_startTime.setText(getString(R.string.select_time));
        et_description.setText("");
        populateSectionSpinner();
        populateSubjectSpinner();

    }

    /**
     * Asks the user to confirm only after validation passes, and confirming starts a connectivity
     * check with the SUBMIT_API tag, which leads to submitMeeting. The date is stored with slashes
     * replaced by dashes, so dd/MM/yyyy becomes dd-MM-yyyy; this form is sent and shown in the
     * prompt.
     */
    @OnClick(R.id.bt_submit)
    public void onSubmit() {
        if (validateInput()) {
            date = tv_date.getText().toString().replace("/", "-");
            String message = "Do you want to save meeting detail for " +
                    date + " ?";
            AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    new InternetCheck(context, "SUBMIT_API",
                            EConnectCreateNewFragment.this);
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, message, true);
        }
    }

    /**
     * Opens the calendar bound to tv_date and closes it once a date is chosen.
     */
    @OnClick(R.id.bt_select_date)
    public void selectDate() {
        MyCalendar calendar = new MyCalendar((Activity) context,
                tv_date, false, 1);
        calendar.setDateListener(new Listeners.DateListener() {
            @Override
            public void onDateSelected(Object o, Object o1) {
                calendar.dismiss();
            }
        });
    }

    /**
     * Opens a 12-hour time picker preset to the last end time and passes the choice to
     * updateEndTime.
     */
    @OnClick(R.id.ll_meeting_end_time)
    public void selectMeetingEndTime() {
        new TimePickerDialog(context, (timePicker, i, i1) ->
                updateEndTime(timePicker, i, i1), endHour, endMinute, false).show();
    }

    /**
     * Opens a 12-hour time picker preset to the last start time and passes the choice to
     * updateStartTime.
     */
    @OnClick(R.id.ll_MeetingTime)
    public void selectMeetingTime() {
        new TimePickerDialog(context, (timePicker, i, i1) ->
                updateStartTime(timePicker, i, i1), startHour, startMinute, false).show();
    }

}
