/*
 * Shows the e-learning chapters of one subject as a searchable, pull-to-refresh list and opens a
 * chapter's details when a row is picked. onCreate reads the subject id and screen title from the
 * intent, builds the list, then asks the local database for the user. onDataLoaded copies the
 * student, class and profile ids from that user and only then calls fetchChapters, so the network
 * request always follows the user lookup. Two lists share state: allChapters holds the last server
 * result and chapters, given to the adapter, holds the filtered view of it. A row action reaches
 * onCommonAction, which sends a request through sendELearningRequest before starting
 * ELearningDetailsActivity.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.adapter.ELearningChaptersAdapter;
import com.belbevo.asiaschool.elearning_module.domain.ELearningChaptersModel;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocalDatabase because fetchUser passes this activity to DatabaseOperations.loadData,
 * so its results come back to onDataLoaded; CommonListener supplies the row action handler.
 */
public class ELearningChaptersActivity extends BaseActivity implements DatabaseOperations.LocalDatabase,
        Listeners.CommonListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.img_cross)
    ImageView img_cross;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    /**
     * The same list instance the adapter was built with; it is only cleared and refilled in place,
     * so notifyDataSetChanged shows each change.
     */
    private List<ELearningChaptersModel.ChaptersData> chapters;
    private ELearningChaptersAdapter adapter;

    /**
     * screenTitle starts as "" so the toolbar gets text even when no screen extra is sent.
     */
    private String userCode, subjectId,screenTitle = "";
    /**
     * These ids stay 0 when the user query returns no rows, and fetchChapters then sends "0" for
     * them.
     */
    private int studentId, classId, sectionId, studentProfileId;
    /**
     * Unfiltered copy of the latest response; the search filter rebuilds chapters from it, so both
     * lists must be refilled together.
     */
    private List<ELearningChaptersModel.ChaptersData> allChapters;

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning_chapter);
        ButterKnife.bind(this);

        // readIntentExtras needs the views bound above, and setupRecyclerView must create the
        // lists and adapter before fetchUser, whose result leads to fetchChapters filling them.
        readIntentExtras();
        setupRecyclerView();
        fetchUser();
        setupListeners();

    }

    /**
     * Wires pull-to-refresh, opening and closing the search bar and live filtering; every listener
     * reads chapters and allChapters, so this runs after setupRecyclerView.
     */
    private void setupListeners() {
        // A swipe re-runs fetchChapters with the ids already loaded; both response callbacks stop
        // the spinner.
        srl_swipeToRefresh.setOnRefreshListener(() -> this.fetchChapters());
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSearchView.setVisibility(View.VISIBLE);
                img_search.setVisibility(View.GONE);

                tvToolbarTitle.setVisibility(View.GONE);
                AppUtil.showKeyboard(ELearningChaptersActivity.this, edtSearch);
            }
        });

        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSearchView.setVisibility(View.GONE);
                img_search.setVisibility(View.VISIBLE);
                tvToolbarTitle.setVisibility(View.VISIBLE);
                // Clearing the text fires onTextChanged with an empty string, which restores the
                // full list before the search bar hides.
                edtSearch.setText("");
                AppUtil.hideKeyboard(ELearningChaptersActivity.this, edtSearch);
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-insensitive substring test: typing "alg" keeps a chapter
                // named "Algebra Basics" because both sides are lower-cased.
                String text = s.toString().toLowerCase();
                // chapters is rebuilt from allChapters on every keystroke, so deleting characters
                // widens the results again.
                chapters.clear();
                if (text.equalsIgnoreCase("")) {
                    chapters.addAll(allChapters);
                } else {
                    for (int i = 0; i < allChapters.size(); i++) {
                        if (allChapters.get(i).getChapterName().toLowerCase().contains(text)) {
                            chapters.add(allChapters.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("E_LEARNING_SUBJECT_ID")) {
            subjectId = intent.getStringExtra("E_LEARNING_SUBJECT_ID");
        }
        // The extra key comes from a string resource, so the sender must use the same resource.
        if (intent.hasExtra(getString(R.string.screen))) {
            screenTitle=intent.getStringExtra(getString(R.string.screen));
        }
        tvToolbarTitle.setText(screenTitle);
        // The toolbar title gets the raw value, while setToolbarChildTitle falls back to
        // "E-learning" when the extra was present but null.
        setToolbarChildTitle(screenTitle == null ? "E-learning" : screenTitle);
    }

    private void setupRecyclerView() {
        chapters = new ArrayList<>();
        allChapters = new ArrayList<>();

        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        img_search.setVisibility(View.VISIBLE);

        adapter = new ELearningChaptersAdapter(ELearningChaptersActivity.this, chapters);

        recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface(ELearningChaptersActivity.this));

    }

    private void fetchUser() {
        // onDataLoaded reacts to a User result by storing its ids and starting fetchChapters.
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    private void fetchChapters() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            // parameters for the service call
            HashMap<String, String> parameterMap = new HashMap<>();
            // subjectId is null when the intent lacked E_LEARNING_SUBJECT_ID, and is put into the
            // map as is.
            parameterMap.put("subjectid", subjectId);
            parameterMap.put("classid", String.valueOf(classId));
            parameterMap.put("studentid", String.valueOf(studentId));
            // making service call
            Call<ELearningChaptersModel> listCall = ELearningService.createLoggingClient().getResourcesDetails(parameterMap);
            if (listCall != null) {
                // Retrofit runs the call off the main thread and on Android delivers these
                // callbacks on the main thread, so the views are touched directly.
                listCall.enqueue(new Callback<ELearningChaptersModel>() {
                    @Override
                    public void onResponse(Call<ELearningChaptersModel> call,
                                           Response<ELearningChaptersModel> response) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);
                        // Resetting the search text runs the filter with an empty query first, so
                        // fresh data is shown unfiltered.
                        edtSearch.setText("");

                        ELearningChaptersModel responseBean = response.body();

                        // A missing body, as with an error status, or a null resource list leaves
                        // the previous chapters on screen and only shows a message.
                        if (responseBean == null || responseBean.getEResources() == null) {
                            AppUtil.showToast(ELearningChaptersActivity.this,getString(R.string.no_data_available));
                            return;
                        }

                        if (chapters != null) {
                            chapters.clear();
                            allChapters.clear();

                            // Both lists receive the same items so a later search starts from the
                            // fresh result.
                            chapters.addAll(responseBean.getEResources());
                            allChapters.addAll(responseBean.getEResources());

                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFailure(Call<ELearningChaptersModel> call, Throwable t) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);
                        // A failure whose message equals "timeout" in any letter case shows the
                        // time-out text; any other failure, including one with no message, shows
                        // the generic error.
                        showCustomToast(
                                getString((t.getMessage() != null) &&
                                        (t.getMessage() != null) &&
                                        t.getMessage().equalsIgnoreCase("timeout") ?
                                        R.string.time_out :
                                        R.string.an_error_occurred));
                    }
                });
            }

        } else {
            srl_swipeToRefresh.setRefreshing(false);
            showCustomToast(getString(R.string.noInternet));
        }

    }

    @Override
    public void onCommonEvent(Object extraObject) {
        // action not need here
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {

        // Only User results are handled; ids come from the first row, and chapters are fetched
        // even when the list is empty.
        if (tableKey == User.class) {
            if (list.size() > 0) {
                User userVO = (User) list.get(0);
                this.studentId = userVO.getStudentId();
                this.studentProfileId = userVO.getStudentProfileId();
                this.classId = userVO.getClassId();
                this.sectionId = userVO.getSectionId();
                this.userCode = userVO.getUserCode();
            }

            fetchChapters();

        }
    }

    @Override
    public void onCommonAction(Object position, Object extraObject) {
        // position is the boxed row index and points into chapters, the filtered list, not into
        // allChapters.
        int pos = (int) position;

        ELearningChaptersModel.ChaptersData chapter = chapters.get(pos);

        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("elearning", "chapter");
        // A null chapter id is sent as an empty string.
        parameterMap.put("chapterid", chapter.getChapterId() != null ? chapter.getChapterId() : "");
        parameterMap.put("studentid", String.valueOf(studentId));
        parameterMap.put("studentprofileid", String.valueOf(studentProfileId));

        // Both callbacks open the details screen, so the chapter opens whichever one the request
        // invokes; the chapter travels through the static ELearningDetailsActivity.currentChapter
        // field, not through the intent.
        sendELearningRequest(parameterMap, new Listeners.CommonListener() {
            @Override
            public void onCommonEvent(Object o) {
                ELearningDetailsActivity.currentChapter = chapters.get(pos);
                Intent intent = new Intent(ELearningChaptersActivity.this, ELearningDetailsActivity.class);
                intent.putExtra("TYPE", "CHAPTER");
                intent.putExtra(getString(R.string.screen), screenTitle);
                startActivity(intent);
            }

            @Override
            public void onCommonAction(Object o, Object o2) {
                System.out.println(":::: Response Last Seen: " + (String) o);

                ELearningDetailsActivity.currentChapter = chapters.get(pos);
                Intent intent = new Intent(ELearningChaptersActivity.this, ELearningDetailsActivity.class);
                intent.putExtra("TYPE", "CHAPTER");
                intent.putExtra(getString(R.string.screen), screenTitle);
                startActivity(intent);

            }
        });
    }

}
