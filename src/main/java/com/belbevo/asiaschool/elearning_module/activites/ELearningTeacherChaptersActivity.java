package com.belbevo.asiaschool.elearning_module.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.elearning_module.adapter.ELearningTeacherChaptersAdapter;
import com.belbevo.asiaschool.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.MultiSelectionSpinner;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ELearningTeacherChaptersActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener, MultiSelectionSpinner.OnMultipleItemsSelectedListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tv_subject)
    TextView tv_subject;

    @BindView(R.id.sp_subject)
    Spinner sp_subject;

    @BindView(R.id.tv_academic__year)
    TextView tv_academic__year;

    @BindView(R.id.sp_academic__year)
    Spinner sp_academic__year;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    private List<ELearningTeacherModel.ChapterOrTopicData> allChapters;
    private List<ELearningTeacherModel.ChapterOrTopicData> displayedChapters;
    private List<ELearningTeacherModel.ClassOrSubjectData> subjects;
    private List<Academic> academicYears;
    private List<String> academicYearLabels;
    private String classId;
    private String screen;
    private String[] academicYearNames;
    private String[] academicYearIds;
    private List<String> subjectLabels;
    private List<String> dialogSubjectLabels;
    private String selectedAcademicYearId;
    private String selectedAcademicYearIds;
    private String pendingFilter;
    // Adapter
    private ELearningTeacherChaptersAdapter chaptersAdapter;
    private final String academicYearKey = "AcademicYearELearning";
    private Context context;
    private static final String TAG = "ELearningTeacherChaptersActivity";
    String chapterAcademicYearIds;

    /**
     * Builds a comma-separated string of academic IDs from a list
     */
    private String joinAcademicIds(List<?> selectedItems) {
        String ids = "";
        if (selectedItems != null && selectedItems.size() > 0) {
            for (Academic selectedItem : (List<Academic>) selectedItems) {
                if (!TextUtils.isEmpty(ids)) {
                    ids += "," + selectedItem.getId();
                } else {
                    ids = String.valueOf(selectedItem.getId());
                }
            }
        }
        return ids;
    }

    /**
     * Constructor - Initializes list fields
     */
    public ELearningTeacherChaptersActivity() {
        subjectLabels = new ArrayList<>();
        dialogSubjectLabels = new ArrayList<>();
        screen = "";
        selectedAcademicYearId = "";
        selectedAcademicYearIds = "";
        pendingFilter = "";
    }

    /**
     * Activity lifecycle method - Called when activity is created
     * <p>
     * Initializes:
     * - Views setup
     * - Intent data reading
     * - UI listeners
     * - Content view assignment
     *
     * @param savedInstanceState Saved instance state
     */
    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning_teacher);
        ButterKnife.bind(this);
        context = this;
        readIntentExtras();
        setupViews();
        setupListeners();
    }

    /**
     * Filter Chapters by Subject
     * <p>
     * Based on spinner selection:
     * - If subject selected → Filter by subjectId
     * - If "All" selected → Show all chapters
     * - Updates adapter and visibility
     *
     * @param subjectIndex Index in subjects list (-1 = All)
     */
    private void filterChaptersBySubject(int subjectIndex) {
        if (subjects.size() > 0 || subjectIndex == -1) {
            displayedChapters.clear();
            if (subjectIndex != -1) {
                // Filter by selected subject
                String subjectId = subjects.get(subjectIndex).getClassId();
                for (ELearningTeacherModel.ChapterOrTopicData chapterItem : allChapters) {
                    String chapterSubjectId = chapterItem.getSubjectId();
                    if (chapterSubjectId != null && chapterSubjectId.equalsIgnoreCase(subjectId)) {
                        displayedChapters.add(chapterItem);
                    }
                }
            } else {
                // Show all chapters (no subject filter)
                displayedChapters.addAll(allChapters);
            }
            // Reverse order
            if (displayedChapters.size() > 0) {
                Collections.reverse(displayedChapters);
            }
            // Update adapter
            chaptersAdapter.notifyDataSetChanged();

        }
        // Update visibility
        tv_noData.setVisibility(displayedChapters != null && displayedChapters.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(displayedChapters != null && displayedChapters.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Dismiss the chapter dialog
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Save Chapter
     * <p>
     * Validates and submits chapter data:
     * - Validates form inputs
     * - Builds request map with chapter data
     * - Submits to API (create or update)
     *
     * @param et_description Description edit text
     * @param et_Name Chapter name edit text
     * @param et_chapter_no Chapter number edit text
     * @param subjectId Selected subject ID array (mutable holder)
     * @param chapter Existing chapter data (null for new)
     * @param type "ADD" or "EDIT"
     * @param dialog Dialog to dismiss on success
     * @param view View that triggered the action
     */
    private void saveChapter(EditText et_description, EditText et_Name, EditText et_chapter_no,
                             String[] subjectId,
                             ELearningTeacherModel.ChapterOrTopicData chapter,
                             String type,
                             Dialog dialog,
                             View view) {
        String description = et_description.getText().toString();
        String name = et_Name.getText().toString();
        String chapterNo = et_chapter_no.getText().toString();

        // Validate inputs
        if (!validateChapter(name, chapterNo, subjectId[0], selectedAcademicYearIds)) {
            return;
        }

        // Build request
        HashMap<String, String> submitData = new HashMap<>();
        if (chapter != null) {
            // Editing existing chapter
            String id = chapter.getId();
            submitData.put("id", (id == null) ? "" : id);
        }
        String validSubjectId = (subjectId[0] != null) ? subjectId[0] : "";
        submitData.put("subjectid", validSubjectId);
        submitData.put("name", name);
        submitData.put("description", description);
        submitData.put("classid", classId);
        submitData.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
        submitData.put("chapter_no", chapterNo);
        submitData.put("academicyearids", selectedAcademicYearIds);

        // Submit to API
        submitChapter(submitData, type, dialog);
    }

    /**
     * Edit Chapter
     * <p>
     * Opens chapter dialog for editing:
     * - Finds subject index in subjects list
     * - Opens dialog with pre-filled data
     *
     * @param clickedChapter Chapter to edit
     */
    private void editChapter(ELearningTeacherModel.ChapterOrTopicData clickedChapter) {
        if (clickedChapter != null) {
            String subjectId = clickedChapter.getSubjectId();
            if (subjectId != null && subjectId.length() > 0) {
                // Find subject index
                for (int i = 0; i < subjects.size(); i++) {
                    if (subjectId.equalsIgnoreCase(subjects.get(i).getClassId())) {
                        showChapterDialog(this, "EDIT", clickedChapter, i);
                        return;
                    }
                }
            }
        }
        // Subject not found or not set
        showChapterDialog(this, "EDIT", clickedChapter, -1);
    }

    /**
     * Submit Chapter to API
     * <p>
     * Sends chapter data to server and updates UI:
     * - Shows loading
     * - Makes API call via ELearningService
     * - Handles success/error responses
     * - Updates list and closes dialog on success
     *
     * @param request Request data
     * @param type "ADD" or "EDIT"
     * @param dialog Dialog to dismiss on success
     */
    private void submitChapter(HashMap<String, String> request, final String type, final Dialog dialog) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);

            Call<String> apiCall = ELearningService.getAltApi().addChapter(request);
            if (apiCall != null) {
                apiCall.enqueue(new retrofit2.Callback<String>() {

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideLoading();

                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("msg")) {
                                    String message = jsonObject.getString("msg");
                                    if (message.equalsIgnoreCase("Data Saved")) {
                                        if (type.equalsIgnoreCase("EDIT")) {
                                            showCustomToast("Data Updated Successfully.");
                                        } else {
                                            showCustomToast("Chapter Added Successfully.");
                                        }
                                        dialog.dismiss();
                                        fetchChapters();
                                    } else {
                                        showCustomToast(message);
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
                        int errorMessageId = R.string.an_error_occurred;
                        if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                            errorMessageId = R.string.time_out;
                        }
                        showCustomToast(getString(errorMessageId));
                    }
                });
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Validate Chapter Data
     * <p>
     * Checks all required fields and shows appropriate error messages:
     * - Academic year selection
     * - Subject selection
     * - Chapter number
     * - Chapter name
     *
     * @param name Chapter name
     * @param chapter_no Chapter number
     * @param subjectId Subject ID
     * @param academicyearids Academic year IDs
     * @return true if all fields valid, false otherwise
     */
    private boolean validateChapter(String name,
                                    String chapter_no,
                                    String subjectId,
                                    String academicyearids) {
        String errorMsg = null;

        if (academicyearids.length() == 0) {
            errorMsg = "Please select academic year.";
        } else if (subjectId.length() == 0) {
            errorMsg = "Please select subject.";
        } else if (chapter_no.length() == 0) {
            errorMsg = "Please enter chapter no.";
        } else if (name.length() == 0) {
            errorMsg = "Please enter chapter name.";
        }

        if (errorMsg != null) {
            showCustomToast(errorMsg);
            return false;
        }
        return true;
    }

    /**
     * Configures the swipe-to-refresh and spinner selection listeners
     */
    private void setupListeners() {
        // Setup swipe to refresh
        srl_swipeToRefresh.setOnRefreshListener(this::fetchChapters);

        // Academic year spinner selection listener
        sp_academic__year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedAcademicYearId = String.valueOf(academicYears.get(position).getId());
                fetchChapters();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Subject spinner selection listener (for filtering)
        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Filter by selected subject (position - 1 because "All" is at index 0)
                    filterChaptersBySubject(position - 1);
                } else {
                    // "All" selected - show all chapters
                    filterChaptersBySubject(-1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Extracts class ID and screen from intent extras
     */
    private void readIntentExtras() {
        Intent intent = getIntent();

        // Get class ID
        if (intent.hasExtra("CLASS_ID")) {
            classId = intent.getStringExtra("CLASS_ID");
        }

        // Get screen type
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }

        // Set toolbar title
        setToolbarChildTitle(screen);
    }

    /**
     * Initializes UI components and configures adapters
     * <p>
     * Sets up:
     * - RecyclerView for chapter list
     * - Subject spinner with default "No Subject Available"
     * - Typography for all views
     * - Data loading from local database (Academic Years)
     */
    private void setupViews() {
        // Initialize data lists
        allChapters = new ArrayList<>();
        displayedChapters = new ArrayList<>();
        subjects = new ArrayList<>();
        academicYearLabels = new ArrayList<>();
        academicYears = new ArrayList<>();

        // Initial visibility - will be updated when data loads
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        // Setup chapters adapter with layout manager
        chaptersAdapter = new ELearningTeacherChaptersAdapter(this, displayedChapters);
        recyclerView.setAdapter(chaptersAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Initialize subject spinner with default label
        subjectLabels.add("No Subject Available.");
        CustomSpinnerAdapter subjectAdapter = new CustomSpinnerAdapter(this, subjectLabels);
        sp_subject.setAdapter(subjectAdapter);

        // Apply typography to all views
        tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tv_subject.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tv_academic__year.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));

        // Load academic years from local database
        DatabaseOperations.loadData(this, R.string.getAcademicYear, "");
    }

    /**
     * Populates the subject filter spinner from API data
     * <p>
     * Shows "All" option first, then all subjects; the dialog labels
     * start with "Select Subject" instead.
     */
    private void populateSubjectSpinner() {
        if (subjects != null && subjects.size() > 0) {
            subjectLabels.clear();
            dialogSubjectLabels.clear();

            // Add all subjects
            subjectLabels.add("All");
            dialogSubjectLabels.add("Select Subject");

            for (ELearningTeacherModel.ClassOrSubjectData subjectItem : subjects) {
                subjectLabels.add(subjectItem.getClassName() != null ? subjectItem.getClassName() : getString(R.string.na));
                dialogSubjectLabels.add(subjectItem.getClassName() != null
                        ? subjectItem.getClassName()
                        : getString(R.string.na));
            }
        }
        CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter(this, subjectLabels);
        sp_subject.setAdapter(spinnerAdapter);
    }

    /**
     * Fetch Chapters from API
     * <p>
     * Loads chapters and subjects for selected academic year:
     * - Shows loading indicator
     * - Makes API call via ELearningService
     * - Processes chapters and subjects lists
     * - Updates spinners and chapter list
     */
    private void fetchChapters() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);

            HashMap<String, String> params = new HashMap<>();
            params.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
            params.put("classid", String.valueOf(classId));
            params.put("academicyearid", selectedAcademicYearId);
            Call<ELearningTeacherModel> apiCall = ELearningService.createLoggingClient().getSubjectChapterDetails(params);

            if (apiCall != null) {
                apiCall.enqueue(new retrofit2.Callback<ELearningTeacherModel>() {

                    @Override
                    public void onResponse(Call<ELearningTeacherModel> call, Response<ELearningTeacherModel> response) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);

                        ELearningTeacherModel model = response.body();
                        if (model != null) {
                            // Process chapters
                            if (model.getChapterArray() != null) {
                                allChapters.clear();
                                allChapters.addAll(model.getChapterArray());
                            }

                            // Process subjects
                            if (model.getSubjectArray() != null) {
                                subjects.clear();
                                subjects.addAll(model.getSubjectArray());
                            }
                            populateSubjectSpinner();

                            // Update chapter list
                            filterChaptersBySubject(-1);
                        } else {
                            AppUtil.showToast(ELearningTeacherChaptersActivity.this, getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<ELearningTeacherModel> call, Throwable t) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);
                        int errorMessageId = R.string.an_error_occurred;
                        if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                            errorMessageId = R.string.time_out;
                        }
                        showCustomToast(getString(errorMessageId));
                    }
                });
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Show add/edit chapter dialog
     *
     * @param context Activity context
     * @param type "ADD" or "EDIT"
     * @param chapter Chapter to edit (null for new)
     * @param subjectPosition Selected subject index
     */
    public void showChapterDialog(final Context context,
                                  final String type,
                                  final ELearningTeacherModel.ChapterOrTopicData chapter,
                                  int subjectPosition) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_add_edit_chapter, null));

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        final String[] subjectId = {""};

        // Initialize dialog views
        TextView tv_Name = (TextView) dialog.findViewById(R.id.tv_Name);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        TextView tv_description = (TextView) dialog.findViewById(R.id.tv_description);
        TextView tv_chapter_no = (TextView) dialog.findViewById(R.id.tv_chapter_no);
        TextView tv_subject = (TextView) dialog.findViewById(R.id.tv_subject);
        TextView tv_academicYear = (TextView) dialog.findViewById(R.id.tv_academicYear);
        MultiSelectionSpinner msp_academicYear = (MultiSelectionSpinner) dialog.findViewById(R.id.msp_academicYear);
        EditText et_Name = (EditText) dialog.findViewById(R.id.et_Name);
        EditText et_description = (EditText) dialog.findViewById(R.id.et_description);
        EditText et_chapter_no = (EditText) dialog.findViewById(R.id.et_chapter_no);
        Spinner sp_subject = (Spinner) dialog.findViewById(R.id.sp_subject);
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);

        // Apply typography
        Activity activity = (Activity) context;
        et_Name.setTypeface(AppUtil.loadPtSansTypeface(activity));
        et_description.setTypeface(AppUtil.loadPtSansTypeface(activity));
        et_chapter_no.setTypeface(AppUtil.loadPtSansTypeface(activity));

        tv_academicYear.setTypeface(AppUtil.loadPoppinsRegularTypeface(activity));
        tv_subject.setTypeface(AppUtil.loadPoppinsRegularTypeface(activity));
        tv_chapter_no.setTypeface(AppUtil.loadPoppinsRegularTypeface(activity));
        tv_Name.setTypeface(AppUtil.loadPoppinsRegularTypeface(activity));
        tv_description.setTypeface(AppUtil.loadPoppinsRegularTypeface(activity));
        tv_title.setTypeface(AppUtil.loadPoppinsRegularTypeface(activity));
        btn_submit.setTypeface(AppUtil.loadPoppinsRegularTypeface(activity));
        tvCancel.setTypeface(AppUtil.loadPoppinsRegularTypeface((Context) this));

        // Set labels
        tv_Name.setText(getString(R.string.chapter_name));

        // Initialize subject spinner in dialog
        CustomSpinnerAdapter subjectAdapter = new CustomSpinnerAdapter(this, dialogSubjectLabels);
        sp_subject.setAdapter(subjectAdapter);

        // Initialize academic year multi-selection spinner
        List<String> selectedAcademicIds = new ArrayList<>();

        if (academicYears.size() > 0) {
            academicYearNames = new String[academicYears.size()];
            academicYearIds = new String[academicYears.size()];
            msp_academicYear.setClickable(true);
            int index = 0;
            for (Academic academic : academicYears) {
                academicYearNames[index] = academic.getName();
                academicYearIds[index] = String.valueOf(academic.getId());
                index++;
            }
            msp_academicYear.setItems(academicYearNames, academicYearIds, true, TAG);
            msp_academicYear.setListener(this, true, academicYearKey);
        } else {
            academicYearNames = new String[]{"AcademicYear not available."};
            msp_academicYear.setItems(academicYearNames, null, false, TAG);
        }

        // Pre-fill data if editing
        int titleId = R.string.add_new_chapter;
        if (chapter != null) {
            chapterAcademicYearIds = chapter.getAcademicYearIds();
            String name = (chapter.getName() != null) ? chapter.getName() : "";
            String desc = (chapter.getDescription() != null) ? chapter.getDescription() : "";
            String chapNo = (chapter.getChapterNo() != null) ? chapter.getChapterNo() : "";

            et_Name.setText(name);
            et_description.setText(desc);
            et_chapter_no.setText(chapNo);

            if (subjectPosition != -1) {
                sp_subject.setSelection(subjectPosition + 1);
            }

            if (chapterAcademicYearIds != null && chapterAcademicYearIds.contains(",")) {
                selectedAcademicIds = Arrays.asList(chapterAcademicYearIds.split(","));
            } else {
                selectedAcademicIds.add(chapterAcademicYearIds);
            }

            if (!TextUtils.isEmpty(chapterAcademicYearIds)) {
                msp_academicYear.setSelectionIds(selectedAcademicIds);
            }

            titleId = R.string.edit_chapter_info;
        }

        tv_title.setText(titleId);

        // Subject spinner selection listener
        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Position 0 is "Select Subject", so subtract 1
                    subjectId[0] = subjects.get(position - 1).getClassId();
                } else {
                    subjectId[0] = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        // Submit button listener
        btn_submit.setOnClickListener(view -> saveChapter(et_description, et_Name, et_chapter_no, subjectId, chapter, type, dialog, view));

        // Cancel button listener
        tvCancel.setOnClickListener(view -> dismissDialog(dialog, view));

        // Show dialog
        dialog.show();
    }

    /**
     * Listener callback; no action needed here.
     *
     * @param event Event object (unused)
     */
    @Override
    public void onCommonEvent(Object event) {
    }

    /**
     * LocalDatabase Callback - Called when data is loaded from local database
     * <p>
     * Handles Academic Years loading:
     * - Sets academic years list
     * - Populates spinner
     * - Selects current academic year
     *
     * @param dataList List of loaded data
     * @param dataType Type of data (Academic.class)
     */
    @Override
    public void onDataLoaded(List<?> dataList, Object tableKey) {
        String currentAcademicId = TextUtils.isEmpty(selectedAcademicYearId)
                ? PreferenceService.getInstance().getString("currentacademicyearid")
                : selectedAcademicYearId;

        if (dataList != null && tableKey == Academic.class) {
            academicYears.clear();
            academicYearLabels.clear();
            academicYears.addAll((List<Academic>) dataList);

            int selectedPosition = -1;

            if (currentAcademicId != null) {
                // Use saved academic year ID
                for (int i = 0; i < academicYears.size(); i++) {
                    academicYearLabels.add(academicYears.get(i).getName());
                    if (academicYears.get(i).getId() == Integer.valueOf(currentAcademicId)) {
                        selectedAcademicYearId = String.valueOf(academicYears.get(i).getId());
                        selectedPosition = i;
                    }
                }
            } else {
                // Use default (current) academic year
                for (int i = 0; i < academicYears.size(); i++) {
                    academicYearLabels.add(academicYears.get(i).getName());
                    if (academicYears.get(i).isCurrent()) {
                        selectedAcademicYearId = String.valueOf(academicYears.get(i).getId());
                        selectedPosition = i;
                    }
                }
            }

            // Set spinner adapter and selection
            CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter(this, academicYearLabels);
            sp_academic__year.setAdapter(spinnerAdapter);
            sp_academic__year.setSelection((selectedPosition != -1) ? selectedPosition : 0);
        }
    }

    /**
     * MultiSelectionSpinner Callback with selected indices
     * (Not used here)
     */
    @Override
    public void selectedIndices(List<Integer> list, String key) {
    }

    /**
     * MultiSelectionSpinner Callback - Called when items are selected
     * <p>
     * Stores the selected academic year IDs for the chapter dialog
     *
     * @param items Selected items
     * @param key Spinner key
     * @param tag Spinner tag
     */
    @Override
    public void selectedItems(List<?> items, String key, String tag) {
        if (key.equalsIgnoreCase(academicYearKey)) {
            selectedAcademicYearIds = joinAcademicIds(items);
        }
    }

    /**
     * Common action listener - Handles chapter item clicks
     * <p>
     * Two types of actions:
     * 1. "FOR_EDIT" - Opens edit dialog
     * 2. Default - Opens topics/subtopics view for the chapter
     *
     * @param positionObject Position of clicked item
     * @param actionObject Action type ("FOR_EDIT" or other)
     */
    @Override
    public void onCommonAction(Object positionObject, Object actionObject) {
        Integer position = (Integer) positionObject;
        String action = (String) actionObject;
        ELearningTeacherModel.ChapterOrTopicData chapter = displayedChapters.get(position);

        if (action.equalsIgnoreCase("FOR_EDIT")) {
            // Show edit dialog
            editChapter(chapter);
        } else {
            // Navigate to topics/subtopics view
            if (chapter.getId() != null) {
                Intent topicsIntent = new Intent(this, ELearningTeacherTopicSubTopicActivity.class);
                topicsIntent.putExtra("TYPE", "TOPIC");
                topicsIntent.putExtra("CHAPTER_OR_TOPIC_ID", chapter.getId());
                topicsIntent.putExtra(getString(R.string.screen), screen);
                startActivity(topicsIntent);
            }
        }
    }

    /**
     * Add Chapter button click handler
     * <p>
     * Opens chapter dialog for creating new chapter, or shows a message
     * when no subject is available
     */
    @OnClick(R.id.fab_add)
    public void addChapter() {
        if (subjects.size() > 0) {
            showChapterDialog(this, "ADD", null, -1);
        } else {
            showCustomToast("No subject available");
        }
    }
}
