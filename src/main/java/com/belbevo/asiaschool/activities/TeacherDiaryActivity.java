/*
 * Shows a teacher's diary entries for one class, subject and date, with month arrows and a date
 * picker. Loading runs as a chain of queued Retrofit calls: onCreate fetches the teacher's
 * sections, and filling the class spinner fires its selection listener. That listener fetches the
 * section's subjects, and filling the subject spinner then fires the diary fetch for the chosen
 * section, subject and date. The ids picked along the way sit in fields that every later request
 * and editor launch read. Changing the date text, tapping the arrow icon or returning OK from the
 * editor runs the diary fetch again.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.DaysAdapter;
import com.belbevo.asiaschool.adapters.LessonAdapter;
import com.belbevo.asiaschool.model.SectionModal;
import com.belbevo.asiaschool.model.SubjectModal;
import com.belbevo.asiaschool.model.TeacherDiaryModel;
import com.belbevo.asiaschool.services.LessonTeacherDiaryService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherDiaryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgbackArrow)
    ImageView llbackArrow;
    @BindView(R.id.imgforwardArrow)
    ImageView llforwardArrow;
    @BindView(R.id.recyclewView)
    RecyclerView recyclewView;
    @BindView(R.id.rvLesson)
    RecyclerView rvLesson;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDateAndDay)
    TextView tvDateAndDay;
    @BindView(R.id.tvNoDataFound)
    TextView tvNoDataFound;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.spinnerClass)
    Spinner spinnerClass;
    @BindView(R.id.spinnerSubject)
    Spinner spinnerSubject;
    @BindView(R.id.llCalender)
    LinearLayout llCalender;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.fab_add_achievement)
    Button fab_add;

    DaysAdapter daysAdapter;
    LessonAdapter lessonAdapter;

    /**
     * Month name shown in tvMonth and moved by shiftMonth; it is seeded by the same
     * AppUtil.shiftMonthName(true, -1, null) call that goForward compares against.
     */
    private String currentMonth;
    private String employeeId;
    private String sectionId;
    /**
     * Date sent with each diary request; the TextWatcher and the ivArrow click keep it equal to
     * tvDate's trimmed text.
     */
    private String selectedDate;
    private String subjectId;

    /**
     * Each name list is built from its model list in one loop and in the same order, so a spinner
     * position indexes both lists of its pair.
     */
    private List<String> classNames = new ArrayList<>();
    private List<String> subjectNames = new ArrayList<>();
    List<SectionModal.SectionParemeters> sections = new ArrayList<>();
    List<SubjectModal.SubjectModalParameter> subjects = new ArrayList<>();
    /**
     * This is the list passed to LessonAdapter; loadDiaryEntries refills this same object in place
     * and then notifies the adapter.
     */
    List<TeacherDiaryModel.TeacherDiaryModelParms> diaryEntries = new ArrayList<>();
    /**
     * Chapters from the latest diary response, sent to the editor with every launch; when the list
     * is empty, creating a new entry is refused.
     */
    ArrayList<TeacherDiaryModel.ChapterArrayParms> chapters = new ArrayList<>();
    CustomSpinnerAdapter classAdapter = null;
    CustomSpinnerAdapter subjectAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_diary);
        ButterKnife.bind(this);
        setToolbarChildTitle("Teacher's Diary");

        currentMonth = AppUtil.shiftMonthName(true, -1, null);
        selectedDate = AppUtil.getCurrentDate("dd/MM/yyyy");

        // Set before setupListeners attaches the TextWatcher, so this first text triggers no
        // fetch; the first diary load comes from the subject spinner instead.
        tvDate.setText(selectedDate);
        tvMonth.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tvDateAndDay.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tvToday.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        daysAdapter = new DaysAdapter(this);
        RecyclerView.LayoutManager lay = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclewView.setLayoutManager(lay);
        recyclewView.setAdapter(daysAdapter);

        // Tapping a lesson row hands that row's item to openDiaryEditor.
        lessonAdapter = new LessonAdapter(this, diaryEntries, this::openDiaryEditor);


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLesson.setLayoutManager(layoutManager);
        rvLesson.setAdapter(lessonAdapter);

        // The stored int id is turned into the string form that every service call here takes.
        employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        // The request is only queued here, and Retrofit on Android delivers its result on the main
        // thread after onCreate returns, so the spinner listeners from setupListeners are already
        // attached when the class adapter arrives.
        loadSections(employeeId);

        setupListeners();

        llbackArrow.setOnClickListener(this);
        llforwardArrow.setOnClickListener(this);
        llCalender.setOnClickListener(this);
        ivArrow.setOnClickListener(this);
        fab_add.setOnClickListener(this);
    }

    // Moves to the previous month unless it would leave the current session
    public void goBack() {
        // Steps the current month back one and compares it, ignoring case, with the session start
        // rendered by AppUtil.formatMonthYear.
        String previousMonth = AppUtil.formatDayWithYear(-1, currentMonth);
        String sessionStartDate = AppUtil.formatMonthYear("01-04-2019");
        // A match shows the session message instead of moving; an empty start string always allows
        // the move.
        if (sessionStartDate.length() > 0 && previousMonth.equalsIgnoreCase(sessionStartDate))
            showCustomToast(getString(R.string.details_for_current_session_message));
        else
            shiftMonth(1);
    }

    /**
     * Passes the direction flag (1 from goBack, 0 from goForward) and the current name to
     * AppUtil.shiftMonthName, then shows the result followed by AppUtil.academicYear.
     */
    private void shiftMonth(int direction) {
        currentMonth = AppUtil.shiftMonthName(false, direction, currentMonth);
        String str = currentMonth + " " + AppUtil.academicYear;
        tvMonth.setText(str);
    }

    // Moves to the next month unless the current month is already shown
    public void goForward() {
        String nextMonth = AppUtil.shiftMonthName(true, -1, null);
        int academicYear = AppUtil.getCurrentYear();
        // The move is blocked only when both the month name and the academic year match the
        // current ones; the same month name in another academic year still advances.
        if (currentMonth.equalsIgnoreCase(nextMonth) && AppUtil.academicYear == academicYear) {
            showCustomToast(getString(R.string.beyond_date_message));
        } else {
            shiftMonth(0);
        }

    }

    /**
     * Edit launch with request code 1102; it passes the tapped entry together with the current
     * chapters, section, subject and tvDate's trimmed text.
     */
    private void openDiaryEditor(Object o) {
        TeacherDiaryModel.TeacherDiaryModelParms model = (TeacherDiaryModel.TeacherDiaryModelParms)o;
        startActivityForResult(new Intent(this, CreateUIActivity.class)
                .putExtra("Object", model)
                .putExtra("isEdit", true)
                .putExtra("Chapter_array", chapters)
                .putExtra("sectionid", sectionId)
                .putExtra("date", tvDate.getText().toString().trim())
                .putExtra("subjectid", subjectId), 1102
        );
    }

    private void loadSections(String employeeId) {
        // Without a network nothing is requested and no loading message is shown, so the spinners
        // keep their previous contents.
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Loading...");
            LessonTeacherDiaryService.createLoggingClient().getDiarySections(employeeId).enqueue(new Callback<SectionModal>() {
                @Override
                public void onResponse(Call<SectionModal> call, Response<SectionModal> response) {
                    hideLoading();
                    // A null body leaves the lists and spinner untouched; the loading message is
                    // hidden in every case.
                    if (response != null && response.body() != null) {
                        SectionModal sectionModal = response.body();
                        sections.clear();
                        sections.addAll(sectionModal.getSectionArray());
                        classNames.clear();
                        for(int i = 0 ; i < sections.size() ; i++){

                            SectionModal.SectionParemeters section = sections.get(i);
                            classNames.add(section.getSectionName());
                        }
                        // Setting a new non-empty adapter makes the spinner select position 0,
                        // which fires its listener and so starts loadSubjects for the first class.
                        classAdapter = new CustomSpinnerAdapter(TeacherDiaryActivity.this, classNames);
                        spinnerClass.setAdapter(classAdapter);
                    }
                }

                @Override
                public void onFailure(Call<SectionModal> call, Throwable t) {
                    hideLoading();
                }
            });
        }
    }

    private void loadSubjects(String sectionId) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Loading...");
            LessonTeacherDiaryService.createLoggingClient().getDiarySubjects(employeeId, sectionId).enqueue(new Callback<SubjectModal>() {
                @Override
                public void onResponse(Call<SubjectModal> call, Response<SubjectModal> response) {
                    hideLoading();
                    if (response != null && response.body() != null) {
                        SubjectModal subModal = response.body();
                        subjects.clear();
                        subjects.addAll(subModal.getSubjectArray());
                        subjectNames.clear();
                        for(int i = 0 ; i < subjects.size() ; i++){

                            SubjectModal.SubjectModalParameter subject = subjects.get(i);
                            subjectNames.add(subject.getSubjectName());
                        }
                        // As with classes, the new adapter selects the first subject, and that
                        // selection runs loadDiaryEntries.
                        subjectAdapter = new CustomSpinnerAdapter(TeacherDiaryActivity.this, subjectNames);
                        spinnerSubject.setAdapter(subjectAdapter);
                    }
                }

                @Override
                public void onFailure(Call<SubjectModal> call, Throwable t) {
                    hideLoading();
                }
            });
        }
    }

    private void setupListeners() {
        spinnerClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is valid for sections because classNames was built from it in the
                // same order; each class change reloads subjects and, through them, the diary.
                sectionId = String.valueOf(sections.get(i).getSectionId());
                loadSubjects(sectionId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same pairing as above, between the subjects list and subjectNames.
                subjectId = String.valueOf(subjects.get(i).getSubjectId());
                loadDiaryEntries();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tvDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to tvDate, including the date the picker writes, updates selectedDate
                // and fetches again.
                selectedDate = tvDate.getText().toString().trim();
                loadDiaryEntries();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Sends employeeId, sectionId, subjectId and selectedDate exactly as they stand at the moment
     * of the call.
     */
    private void loadDiaryEntries() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Loading...");
            LessonTeacherDiaryService.createLoggingClient().getTeacherDiaries(employeeId, sectionId, subjectId, selectedDate).enqueue(new Callback<TeacherDiaryModel>() {
                @Override
                public void onResponse(Call<TeacherDiaryModel> call, Response<TeacherDiaryModel> response) {
                    hideLoading();
                    if (response != null && response.body() != null) {
                        // Both lists are cleared before refilling, so a response with no diaries
                        // or no chapters leaves them empty instead of keeping the previous
                        // selection's data.
                        diaryEntries.clear();
                        chapters.clear();
                        TeacherDiaryModel model = response.body();
                        if(model.getTeacherDiaries() != null && model.getTeacherDiaries().size() >0)
                            diaryEntries.addAll(model.getTeacherDiaries());

                        if(model.getChapterArray() != null && model.getChapterArray().size() >0)
                            chapters.addAll(model.getChapterArray());
                        // With no entries, the recycler view is hidden and the no-data text shown
                        // in its place; the adapter is notified only when there is something to
                        // show.
                        if (diaryEntries.size() <= 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            rvLesson.setVisibility(View.GONE);
                        } else {
                            tvNoDataFound.setVisibility(View.GONE);
                            rvLesson.setVisibility(View.VISIBLE);
                            lessonAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TeacherDiaryModel> call, Throwable t) {
                    // A failed call also empties chapters, so the add button then reports that no
                    // chapter is available.
                    hideLoading();
                    diaryEntries.clear();
                    chapters.clear();
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    rvLesson.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbackArrow:
                goBack();
                break;
            case R.id.imgforwardArrow:
                goForward();
                break;
            case R.id.llCalender:
                openDatePicker();
                break;
            case R.id.ivArrow:
                selectedDate = tvDate.getText().toString().trim();
                loadDiaryEntries();
                break;
            case R.id.fab_add_achievement:
                // A new entry needs at least one chapter from the last diary response; request
                // code 1101 marks the launch as a create.
                if(chapters.size() > 0) {
                    startActivityForResult(new Intent(this, CreateUIActivity.class)
                            .putExtra("Chapter_array", chapters)
                            .putExtra("isEdit", false)
                            .putExtra("sectionid", sectionId)
                            .putExtra("date", tvDate.getText().toString().trim())
                            .putExtra("subjectid", subjectId), 1101);
                }else{
                    showCustomToast("No Chapter available");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any request code counts, so either editor launch returning RESULT_OK refreshes the list
        // for the current selection.
        if (resultCode == RESULT_OK) {
            loadDiaryEntries();
        }
    }

    // Opens the date picker that writes the chosen date into tvDate
    public void openDatePicker() {
        // The picker instance is not kept; once a date lands in tvDate, the TextWatcher from
        // setupListeners stores it and fetches again.
        MyCalendarNew myCal = new MyCalendarNew(TeacherDiaryActivity.this, tvDate, true, 1);
    }
}
