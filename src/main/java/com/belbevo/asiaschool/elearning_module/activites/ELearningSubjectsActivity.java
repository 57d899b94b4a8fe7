/*
 * Shows the signed-in student's e-learning subjects in a list that can be refreshed by pulling
 * down. On creation it binds the views and reads the stored user from the local database. That
 * result arrives in onDataLoaded, which fills the student, class, section and academic-year
 * fields and starts the network request. A successful response replaces the local subject table.
 * After a short delay the table is read back through the same callback, which keeps only subjects
 * that have chapters and shows either the list or the no-data message.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.adapter.ELearningSubjectAdapter;
import com.belbevo.asiaschool.elearning_module.domain.tables.ELearningSubjectModel;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ELearningSubjectsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * Built over visibleSubjects, so that list must be changed in place rather than replaced for
     * the adapter to see updates.
     */
    private ELearningSubjectAdapter adapter;

    /**
     * The part of allSubjects left after removing subjects whose chapter count is "0"; only these
     * are shown.
     */
    private List<ELearningSubjectModel.ELearningSubjectData> visibleSubjects;
    private List<ELearningSubjectModel.ELearningSubjectData> allSubjects;

    private String academicYearId;

    /**
     * Filled from the stored user; if no user row is found they stay 0 and are sent as "0".
     */
    private int sectionId, classId, studentId;

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning);
        // Must run before the setup calls below, which use the bound views.
        ButterKnife.bind(this);
        styleToolbarEmpty();
        setupTitle();
        setupRecyclerView();

        // Runs asynchronously; the subject request starts only when the user data comes back in
        // onDataLoaded.
        loadUser();
        setupSwipeRefresh();
    }

    /**
     * Method of A swipe refresh layout which has all the refresh functionality.
     */
    private void setupSwipeRefresh() {
        // A pull gesture repeats the same network request with the ids already loaded from the
        // user.
        srl_swipeToRefresh.setOnRefreshListener(this::loadSubjects);
    }

    private void setupTitle() {
        Intent intent = getIntent();
        String screen = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }
        // The fallback title is used only when the extra exists but reads as null; with no extra
        // the initial value is kept.
        setToolbarChildTitle(screen == null ? "E-learning" : screen);
    }

    private void setupRecyclerView() {
        allSubjects = new ArrayList<>();
        visibleSubjects = new ArrayList<>();

        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        adapter = new ELearningSubjectAdapter(this, visibleSubjects);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
    }

    private void loadUser() {
        // The result is delivered to onDataLoaded with User.class as the marker.
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    /**
     * Method to get Subjects.
     */
    private void loadSubjects() {

        if (AppUtil.isNetworkAvailable(this)) {
            // Both callbacks hide this loader and stop the refresh spinner, so neither is left
            // showing after success or failure.
            showLoading(this);
            HashMap<String, String> param = new HashMap<>();
            // Null here if no user row was found.
            param.put("academicyearid", academicYearId);
            param.put("studentid", String.valueOf(studentId));
            param.put("classid", String.valueOf(classId));
            param.put("sectionid", String.valueOf(sectionId));

            Call<ELearningSubjectModel> eLearningSubjectModelCall = ELearningService.createLoggingClient().getStudentSubjectDetails(param);

            if (eLearningSubjectModelCall != null) {
                eLearningSubjectModelCall.enqueue(new Callback<ELearningSubjectModel>() {
                    @Override
                    public void onFailure(Call<ELearningSubjectModel> call, Throwable t) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);
                        // A message equal to "timeout", ignoring case, shows the time-out text; a
                        // null or any other message shows the generic error.
                        showCustomToast(getString(t.getMessage()==null?R.string.an_error_occurred:
                                t.getMessage()!=null && t.getMessage().equalsIgnoreCase("timeout")
                                ?R.string.time_out:R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<ELearningSubjectModel> call, Response<ELearningSubjectModel> response) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);

                        ELearningSubjectModel eLearningSubjectModel = response.body();
                        if (eLearningSubjectModel != null && eLearningSubjectModel.getSubjectArray() != null) {

                            // Swaps the stored subject table for the downloaded data before it is
                            // read back.
                            DatabaseOperations.saveList(eLearningSubjectModel.getSubjectArray(), "DELETE_ALL",
                                    DatabaseUtils.ELEARNING_SUBJECT);

                            // Give the database write time to finish before reading back
                            new Handler().postDelayed(this::loadLocalSubjects, 300);

                        } else {
                            // The list and the no-data view keep their current state; only a
                            // message is shown.
                            AppUtil.showToast(ELearningSubjectsActivity.this, getString(R.string.no_data_available));
                        }
                    }

                    private void loadLocalSubjects() {
                        // The read-back result arrives in onDataLoaded marked with the subject
                        // data class.
                        DatabaseOperations.loadData(ELearningSubjectsActivity.this, R.string.getSubjectDataDao, "");
                    }
                });
            }

        } else {
            srl_swipeToRefresh.setRefreshing(false);
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    @Override
    public void onDataLoaded(List<?> itemList, Object tableKey) {

        // The class objects are compared by identity to tell which query returned.
        if (tableKey == User.class) {

            // With no user row the ids keep their defaults, but the subject request still runs.
            if (itemList.size() > 0) {
                User userRealm = (User) itemList.get(0);
                studentId = userRealm.getStudentId();
                classId = userRealm.getClassId();
                sectionId = userRealm.getSectionId();
                academicYearId = userRealm.getAcademicYearId();
            }

            loadSubjects();

        } else if (tableKey == ELearningSubjectModel.ELearningSubjectData.class) {

            if (allSubjects != null) {

                allSubjects.clear();
                allSubjects.addAll((List<ELearningSubjectModel.ELearningSubjectData>)itemList);

                // Refilled in place so the adapter, which holds this list, sees the new items.
                visibleSubjects.clear();
                visibleSubjects.addAll((List<ELearningSubjectModel.ELearningSubjectData>)itemList);

                Iterator<ELearningSubjectModel.ELearningSubjectData> iterator = visibleSubjects.iterator();

                // Hide subjects that have no chapters
                while (iterator.hasNext()) {
                    ELearningSubjectModel.ELearningSubjectData subjectData = iterator.next();

                    // Looks up each visible subject in the full list by id, ignoring case. For
                    // example, Maths with count "4" and Art with count "0" leave only Maths
                    // visible.
                    for (ELearningSubjectModel.ELearningSubjectData subject : allSubjects) {

                        if (subjectData.getSubjectId().equalsIgnoreCase(subject.getSubjectId())) {

                            // Only the exact string "0" counts as having no chapters.
                            if (subject.getChapterCount().equalsIgnoreCase("0")) {
                                iterator.remove();
                            }
                        }
                    }
                }

                if (visibleSubjects.size() > 0) {
                    tv_noData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    // The empty case shows the not-attached message and hides the list.
                    tv_noData.setVisibility(View.VISIBLE);
                    tv_noData.setText(getString(R.string.subject_not_attached));
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }
}
