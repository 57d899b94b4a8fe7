/*
 * Drives a lesson planner screen where a teacher picks a class, then a section, then a subject,
 * and sees that subject's chapter list, each step filled from a LessonTeacherDiaryService call.
 * onCreate binds the views, prepares fonts and empty lists, starts the class request and registers
 * the spinner listeners. Each response fills a spinner or list, and a selection on one level
 * starts the request for the next, so a class choice cascades to sections, the first section's
 * subjects, and the first subject's chapters. The chosen class and section ids are held in fields
 * and sent with the subject and chapter requests, and tapping a subject reloads chapters for it.
 */
package com.belbevo.asiaschool.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.ChapterTopicAdapter;
import com.belbevo.asiaschool.adapters.LessonSubjectAdapter;
import com.belbevo.asiaschool.domains.ChapterArrayData;
import com.belbevo.asiaschool.domains.GroupWiseAttendance;
import com.belbevo.asiaschool.services.LessonTeacherDiaryService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonPlanActivity extends BaseActivity implements Listeners.ItemClickListener {

    @BindView(R.id.rv_subjects)
    RecyclerView rv_subjects;

    @BindView(R.id.rv_chapter_list)
    RecyclerView rv_chapter_list;

    @BindView(R.id.choose_subject)
    TextView choose_subject;

    @BindView(R.id.subject_chapter)
    TextView subject_chapter;

    @BindView(R.id.sp_class_for_lesson)
    Spinner sp_class_for_lesson;

    @BindView(R.id.sp_section)
    Spinner sp_section;

    @BindView(R.id.choose_subject_name)
    TextView choose_subject_name;

    @BindView(R.id.no_data_avail)
    TextView no_data_avail;

    /**
     * Current chapters shown in the chapter list; replaced by each chapter response.
     */
    List<ChapterArrayData.ChapterData> chapters = new ArrayList<>();

    Typeface regularFont;
    Typeface boldFont;

    LessonSubjectAdapter subjectAdapter;

    ChapterTopicAdapter chapterAdapter;

    /**
     * Employee id as a string, read once from preferences and sent with every request on this
     * screen.
     */
    String employeeId;

    /**
     * Parallel data for the spinners: classes[i] backs classNames[i] and sections[i] backs
     * sectionNames[i], so a spinner position indexes straight into these lists.
     */
    List<GroupWiseAttendance.GroupWiseData> classes = new ArrayList<>();
    List<GroupWiseAttendance.GroupWiseData> sections = new ArrayList<>();
    List<GroupWiseAttendance.GroupWiseData> subjects = new ArrayList<>();

    /**
     * Empty until a class and section are selected; loadSubjects and loadChapters send whatever
     * values these hold.
     */
    private String classId = "";
    private String sectionId = "";

    private List<String> classNames;
    private List<String> sectionNames;

    /**
     * Built fresh from each class or section response; null before the first response arrives.
     */
    CustomSpinnerAdapter classAdapter = null;
    CustomSpinnerAdapter sectionAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_plan);
        ButterKnife.bind(this);
        setToolbarChildTitle("Lesson Planner");
        // Starts the class request before the listeners are registered; the request is
        // asynchronous, so its response is handled after setSpinnerListeners has run.
        initFontsAndLoadClasses();
        setSpinnerListeners();
    }

    /**
     * Requests the sections of the chosen class and rebuilds the section spinner from them.
     */
    private void loadSections(String groupId) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Loading...");
            LessonTeacherDiaryService.createLoggingClient().getLessonSections(employeeId, groupId).enqueue(new Callback<GroupWiseAttendance>() {
                @Override
                public void onResponse(Call<GroupWiseAttendance> call, Response<GroupWiseAttendance> response) {
                    hideLoading();
                    // A null body leaves the previous sections and spinner unchanged.
                    if (response != null && response.body() != null) {
                        GroupWiseAttendance tableData = response.body();

                        // sectionNames is cleared and refilled in the order of the response list
                        // so each spinner position matches the same index in sections.
                        sectionNames.clear();
                        sections = tableData.getSectionArray();
                        for (int x = 0; x < sections.size(); x++) {
                            GroupWiseAttendance.GroupWiseData grp = sections.get(x);

                            sectionNames.add(grp.getGroupName());
                        }

                        sectionAdapter = new CustomSpinnerAdapter(LessonPlanActivity.this, sectionNames);
                        sp_section.setAdapter(sectionAdapter);
                        // With no sections the spinner has no item to select, so the section
                        // listener never calls loadSubjects; the stale section id and the previous
                        // subjects and chapters are cleared here instead.
                        if (sections.isEmpty()) {
                            sectionId = "";
                            clearSubjectsAndChapters();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GroupWiseAttendance> call, Throwable t) {
                    // The error toast appears only when the throwable has a message; a message
                    // equal to "timeout", in any case, picks the time-out text, any other message
                    // the generic error text.
                    hideLoading();
                    if ((t.getMessage() != null))
                        showCustomToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            // Without a network no request is made; the loading indicator is hidden and a
            // no-internet toast is shown.
            hideLoading();
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Requests the chapters of one subject for the currently selected class and section and shows
     * them, or an empty-state message when none come back.
     */
    private void loadChapters(String subjectId) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Getting Chapter Data...");
            LessonTeacherDiaryService.createLoggingClient().getLessonChapters(employeeId, classId, sectionId, subjectId).enqueue(new Callback<ChapterArrayData>() {
                @Override
                public void onResponse(Call<ChapterArrayData> call, Response<ChapterArrayData> response) {
                    hideLoading();
                    if (response != null && response.body() != null) {
                        ChapterArrayData chapterData = response.body();
                        // Empties the old list object, which the previous chapter adapter was
                        // built on, before the field is pointed at the response's list.
                        chapters.clear();
                        chapters = chapterData.getChapterArray();
                        if (chapters.size() > 0) {
                            rv_chapter_list.setVisibility(View.VISIBLE);
                            no_data_avail.setVisibility(View.GONE);
                            chapterAdapter = new ChapterTopicAdapter(LessonPlanActivity.this, chapters);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(LessonPlanActivity.this, LinearLayoutManager.VERTICAL, false);
                            rv_chapter_list.setLayoutManager(layoutManager);
                            rv_chapter_list.setAdapter(chapterAdapter);
                            rv_chapter_list.setHasFixedSize(true);
                            // Sets the offscreen view cache to the chapter count, so with 5
                            // chapters up to 5 rows scrolled off screen are kept instead of going
                            // to the recycled pool.
                            rv_chapter_list.setItemViewCacheSize(chapters.size());
                            // The count label is singular only for exactly one: 1 gives "1
                            // Chapter", 3 gives "3 Chapters".
                            if (chapters.size() == 1) {
                                subject_chapter.setText(chapters.size() + " Chapter");
                            } else {
                                subject_chapter.setText(chapters.size() + " Chapters");
                            }
                        } else {
                            // An empty chapter list hides the list, blanks the count and shows the
                            // no-data view.
                            showCustomToast("No Chapter Available");
                            rv_chapter_list.setVisibility(View.GONE);
                            subject_chapter.setText("");
                            no_data_avail.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChapterArrayData> call, Throwable t) {
                    hideLoading();
                    if ((t.getMessage() != null))
                        showCustomToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            hideLoading();
            showNoInternetToast(getString(R.string.noInternet));
        }

    }

    /**
     * Sets the heading fonts, resets every list and reads the employee id before loadClasses needs
     * it.
     */
    private void initFontsAndLoadClasses() {
        regularFont = AppUtil.loadPoppinsRegularTypeface(this);
        boldFont = AppUtil.getPoppinsBoldTypeface(this);
        choose_subject.setTypeface(boldFont);
        choose_subject_name.setTypeface(boldFont);
        subject_chapter.setTypeface(regularFont);

        classes = new ArrayList<>();
        classNames = new ArrayList<>();

        sections = new ArrayList<>();
        sectionNames = new ArrayList<>();

        subjects = new ArrayList<>();

        // The preference is stored as an int and sent as text, so 42 becomes "42".
        employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));

        loadClasses();
    }

    /**
     * Requests the teacher's classes and fills the class spinner; setting the adapter lets the
     * spinner make its initial selection, which starts the section load.
     */
    private void loadClasses() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Loading...");
            LessonTeacherDiaryService.createLoggingClient().getLessonClasses(employeeId).enqueue(new Callback<GroupWiseAttendance>() {
                @Override
                public void onResponse(Call<GroupWiseAttendance> call, Response<GroupWiseAttendance> response) {
                    hideLoading();
                    if (response != null && response.body() != null) {
                        GroupWiseAttendance tableData = response.body();

                        classNames.clear();
                        // classes is replaced with the response list, and names are added in the
                        // same order so positions line up with the spinner.
                        classes = tableData.getClassArray();
                        for (int x = 0; x < classes.size(); x++) {
                            GroupWiseAttendance.GroupWiseData grp = classes.get(x);
                            classNames.add(grp.getGroupName());
                        }

                        classAdapter = new CustomSpinnerAdapter(LessonPlanActivity.this, classNames);
                        sp_class_for_lesson.setAdapter(classAdapter);
                    }
                }

                @Override
                public void onFailure(Call<GroupWiseAttendance> call, Throwable t) {
                    hideLoading();
                    if ((t.getMessage() != null))
                        showCustomToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            hideLoading();
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    // Choosing a class loads its sections; choosing a section loads its subjects.
    private void setSpinnerListeners() {
        sp_class_for_lesson.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the group id at the chosen position from classes, which relies on the
                // spinner being built from classNames in the same order.
                classId = String.valueOf(classes.get(position).getGroupId());
                loadSections(classId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_section.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The section id comes from the same position in sections, and loadSubjects then
                // uses both the stored class id and this section id.
                sectionId = String.valueOf(sections.get(position).getGroupId());
                loadSubjects();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Requests subjects for the selected class and section, shows them in a horizontal list and
     * loads chapters for the first one.
     */
    private void loadSubjects() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Getting Subject Data...");
            LessonTeacherDiaryService.createLoggingClient().getLessonSubjects(employeeId, classId, sectionId).enqueue(new Callback<GroupWiseAttendance>() {
                @Override
                public void onResponse(Call<GroupWiseAttendance> call, Response<GroupWiseAttendance> response) {
                    hideLoading();
                    if (response != null && response.body() != null) {
                        GroupWiseAttendance tableData = response.body();
                        // Clears the old list, which the previous subject adapter was given,
                        // before taking the response's list.
                        subjects.clear();
                        subjects = tableData.getSubjectArray();
                        if (subjects.size() > 0) {
                            subjectAdapter = new LessonSubjectAdapter(LessonPlanActivity.this, subjects);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(LessonPlanActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            rv_subjects.setLayoutManager(layoutManager);
                            rv_subjects.setAdapter(subjectAdapter);
                            // The first subject is treated as chosen: its name is shown and its
                            // chapters requested, which opens a second loading message after this
                            // one was hidden.
                            choose_subject_name.setText(subjects.get(0).getGroupName());
                            loadChapters(subjects.get(0).getSubjectId());
                        } else {
                            // No subjects clears the subject list and chapter display so nothing
                            // from the previous section remains.
                            showCustomToast("No Subject Available");
                            clearSubjectsAndChapters();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GroupWiseAttendance> call, Throwable t) {
                    hideLoading();
                    if ((t.getMessage() != null))
                        showCustomToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            hideLoading();
            showNoInternetToast(getString(R.string.noInternet));
        }

    }

    /**
     * Detaches the subject adapter, blanks the chosen subject's name and the chapter count, and
     * hides the chapter list.
     */
    private void clearSubjectsAndChapters() {
        rv_subjects.setAdapter(null);
        choose_subject_name.setText("");
        rv_chapter_list.setVisibility(View.GONE);
        subject_chapter.setText("");
    }

    /**
     * Handles a subject tap: the clicked object must be an Integer subject id and the text a
     * String name, otherwise the casts throw.
     */
    @Override
    public void onItemClick(Object object, Object text) {
        int subjectId = (int) object;
        String subjectName = (String) text;
        // Chapters load with this subject id plus the class and section ids currently stored in
        // the fields.
        loadChapters(String.valueOf(subjectId));
        choose_subject_name.setText(subjectName);
    }

    /**
     * Long presses on a subject are ignored.
     */
    @Override
    public void onItemLongClick(Object object, Object text) {

    }
}
