/*
 * Shows a student's quizzes in one list with two tabs: live quizzes, which are polled from the
 * server every ten seconds, and completed quizzes, which are fetched on demand. On creation the
 * activity asks the local database for the user row, and onDataLoaded copies the student, class,
 * section, year and profile ids that every request needs, then fires the first live fetch. Each
 * fetch fills allQuizzes, copies subject info onto the quizzes, then rebuilds displayedQuizzes and
 * puts a fresh adapter on the one shared RecyclerView. Tapping a live quiz loads its instructions,
 * may show them in a dialog, then opens the quiz screen; tapping a completed quiz opens its result
 * details.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.activities.QuizResultDetailsActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.InstructionModel;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.adapter.CompletedQuizAdapter;
import com.belbevo.asiaschool.elearning_module.adapter.QuizNewLocalAdapter;
import com.belbevo.asiaschool.elearning_module.domain.QuizModel;
import com.belbevo.asiaschool.elearning_module.services.QuizService;
import com.belbevo.asiaschool.elearning_module.util.QuizResultListener;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets the user row through the LocalDatabase callback, completed-quiz taps through
 * QuizResultListener, and live-quiz taps through ItemClickListener.
 */
public class QuizSubjectsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase , QuizResultListener, Listeners.ItemClickListener {

    /**
     * Holds this activity so the anonymous callbacks and dialog listeners can use it as a Context.
     */
    QuizSubjectsActivity activityRef;
    @BindView(R.id.liveRecycler)
    RecyclerView liveRecycler;
    /**
     * Both adapters are swapped in and out on liveRecycler depending on the tab, and both are
     * built over displayedQuizzes.
     */
    private QuizNewLocalAdapter liveAdapter;
    private CompletedQuizAdapter completedAdapter;
    /**
     * Stay 0 until onDataLoaded copies them from the user row, and go into every request map.
     */
    private int studentId, classId, sectionId;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tvLive)
    TextView tvLive;
    @BindView(R.id.tvCompleted)
    TextView tvCompleted;
    @BindView(R.id.tv_noDataLiveQuiz)
    TextView tv_noDataLiveQuiz;
    @BindView(R.id.tvExamHint)
    TextView tvExamHint;
    private String academicYearId;
    /**
     * Fires refreshTask on a background thread; cancelled in onDestroy.
     */
    private Timer refreshTimer;
    private int studentProfileId;
    /**
     * Created on the main thread, so work posted to it from the timer thread runs where the views
     * can be touched.
     */
    private Handler refreshHandler;
    /**
     * Every quiz from the last successful response of either tab, with subject info already copied
     * onto each item.
     */
    private ArrayList<QuizModel.QuizData> allQuizzes = new ArrayList<>();
    /**
     * The filtered list the adapters show; it is cleared and refilled in place, so positions given
     * by the adapters index into it.
     */
    private ArrayList<QuizModel.QuizData> displayedQuizzes = new ArrayList<>();
    /**
     * Cleared only when a user row actually arrives, so the timer does not poll with default ids.
     */
    private boolean userLoadPending = true;
    /**
     * True while the Live tab is selected; it gates polling and chooses the status filter in
     * showLiveQuizzes.
     */
    boolean liveMode = true;

    /**
     * Posted to refreshHandler on every timer tick, so the check and any fetch run on the main
     * thread.
     */
    Runnable refreshRunnable = () -> refreshIfLive();

    /**
     * Every ten-second tick passes through here; while the user is still loading or the Completed
     * tab is showing, the tick does nothing.
     */
    private void refreshIfLive() {
        // Only auto-poll when Live tab is active AND the user is loaded
        if (!userLoadPending && liveMode) {
            fetchLiveQuizzes();
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before applyTypefaces and setupLiveList touch them, and the list is
        // set up before the user load that ends in a fetch which fills it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_subjects);
        ButterKnife.bind(this);
        activityRef = this;
        setToolbarChildTitle(getResources().getString(R.string.exam));
        applyTypefaces();
        setupLiveList();
        loadUser();
        setupSwipeRefresh();
        // Starts the polling timer; its first tick runs at once but does nothing until the user
        // row has loaded.
        startRefreshTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer and handler are created together, so one null check covers both; removing the
        // callback drops a tick already posted but not yet run.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Any new intent sent to this activity triggers a live fetch; while the Completed tab is
        // showing, showLiveQuizzes then keeps only items with status 5.
        super.onNewIntent(intent);
        fetchLiveQuizzes();
    }

    private void applyTypefaces() {
        Typeface semi = AppUtil.loadPoppinsMediumTypeface(this);
        Typeface reg = AppUtil.loadPoppinsRegularTypeface(this);

        tv_noDataLiveQuiz.setTypeface(reg);
        tvLive.setTypeface(semi);
        tvCompleted.setTypeface(semi);
        tvExamHint.setTypeface(reg);
    }

    private void setupSwipeRefresh() {
        // A pull-to-refresh reloads whichever tab is showing; the network callbacks stop the
        // spinner.
        srl_swipeToRefresh.setOnRefreshListener(this::reloadForTab);
    }

    private void loadUser() {
        // The result comes back through onDataLoaded with User.class as the data type.
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    private void reloadForTab() {
        if (liveMode) {
            fetchLiveQuizzes();
        } else {
            fetchCompletedQuizzes();
        }
    }

    private void setupLiveList() {
        // displayedQuizzes starts empty, so the list starts hidden until a fetch fills it.
        liveRecycler.setVisibility(displayedQuizzes != null && displayedQuizzes.size() > 0 ? View.VISIBLE : View.GONE);

        liveAdapter = new QuizNewLocalAdapter(this, displayedQuizzes);
        liveAdapter.setItemClickListener(this);
        liveRecycler.setAdapter(liveAdapter);
        liveRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The click is wired to tvLive in QuizSubjectsActivity_ViewBinding, not by an id on this
     * annotation.
     */
    @OnClick
    void clickUpcoming() {

        // Marks Live as the selected tab with the blue rounded background and white text, and
        // resets Completed.
        tvLive.setBackground(ResourcesCompat.getDrawable(
                getResources(), R.drawable.econnect_bg_blue_rounded_edge, null));
        tvCompleted.setBackground(null);

        tvLive.setTextColor(
                ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvCompleted.setTextColor(
                ResourcesCompat.getColor(getResources(), R.color.black, null));

        liveMode = true;      // enable polling flag
        // Fetches at once instead of waiting up to ten seconds for the next timer tick.
        fetchLiveQuizzes();
    }

    /**
     * Wired to tvCompleted in QuizSubjectsActivity_ViewBinding.
     */
    @OnClick
    void clickCompleted() {
        tvCompleted.setBackground(ResourcesCompat.getDrawable(
                getResources(), R.drawable.econnect_bg_blue_rounded_edge, null));
        tvLive.setBackground(null);

        tvCompleted.setTextColor(
                ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvLive.setTextColor(
                ResourcesCompat.getColor(getResources(), R.color.black, null));

        // The timer keeps running, but refreshIfLive now skips every tick until the Live tab is
        // chosen again.
        liveMode = false;      // disable polling
        fetchCompletedQuizzes();
    }

    /**
     * Asks the server for this student's completed quizzes; only the student id is sent. Without a
     * network connection, the user gets a toast and the list stays as it was.
     */
    private void fetchCompletedQuizzes() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("studentid", String.valueOf(studentId));

            // The request is sent only when the client returns a call; otherwise nothing happens
            // and the loading indicator stays up.
            Call<QuizModel> call = QuizService.createLoggingClient().getCompletedQuizDetails(map);
            if (call != null) {
                call.enqueue(new Callback<QuizModel>() {
                    @Override
                    public void onFailure(Call<QuizModel> call, Throwable t) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);
                        // Shows the time-out message only when the error message equals "timeout",
                        // ignoring case; a null message or any other text shows the generic error.
                        showCustomToast(getString((null != t.getMessage() && null != t.getMessage() && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<QuizModel> call, Response<QuizModel> response) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);
                        // An answer that comes after the user switched back to Live is dropped.
                        if (liveMode) return;
                        QuizModel data = response.body();
                        // A null body or a missing completed list shows the no-data toast and
                        // keeps the lists as they were.
                        if (data != null && data.getStudentCompletedQuizArray() != null) {
                            allQuizzes.clear();
                            allQuizzes.addAll(data.getStudentCompletedQuizArray());

                            // Each quiz takes the info of the first subject whose id matches its
                            // own, ignoring case, e.g. quiz subject "M1" takes the entry with id
                            // "m1"; quizzes with an empty id or no match keep their current info.
                            ArrayList<QuizModel.SubjectData> list = data.getSubjectArray();
                            if (data.getSubjectArray() != null) {
                                // Copy the matching subject's info onto each quiz
                                for (int i = 0; i < allQuizzes.size(); i++) {
                                    for (int j = 0; j < list.size(); j++) {
                                        if (!TextUtils.isEmpty(allQuizzes.get(i).getSubjectId()) && allQuizzes.get(i).getSubjectId().equalsIgnoreCase(list.get(j).getSubjectId())) {
                                            allQuizzes.get(i).setSubjectInfo(list.get(j).getSubjectName());
                                            break;
                                        }
                                    }
                                }
                            }

                            // Switches the shared RecyclerView to a CompletedQuizAdapter.
                            showCompletedQuizzes();
                            liveRecycler.setVisibility(allQuizzes == null || allQuizzes.size() <= 0 ? View.GONE : View.VISIBLE);
                        } else {
                            showCustomToast(getString(R.string.no_data_available));
                        }
                    }
                });
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Copies every completed quiz into displayedQuizzes without filtering, then puts a new
     * CompletedQuizAdapter on the list so taps reach onResult.
     */
    private void showCompletedQuizzes() {
        displayedQuizzes.clear();
        if (allQuizzes != null && allQuizzes.size() > 0) {
            for (QuizModel.QuizData q : allQuizzes) {
                displayedQuizzes.add(q);
            }
        }
        completedAdapter = new CompletedQuizAdapter(this, displayedQuizzes);
        liveRecycler.setAdapter(completedAdapter);
        completedAdapter.setResultListener(this);
        completedAdapter.notifyDataSetChanged();
        tv_noDataLiveQuiz.setVisibility(displayedQuizzes != null && displayedQuizzes.size() > 0 ? View.GONE : View.VISIBLE);
        liveRecycler.setVisibility(displayedQuizzes != null && displayedQuizzes.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Polled every ten seconds while the Live tab is active, and also called on tab switch,
     * pull-to-refresh, new intent and after the user row loads.
     */
    private void fetchLiveQuizzes() {

        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("studentid", String.valueOf(studentId));
            map.put("classid", String.valueOf(classId));
            map.put("sectionid", String.valueOf(sectionId));
            map.put("academicyearid", String.valueOf(academicYearId));
            map.put("studentprofileid", String.valueOf(studentProfileId));
            // Sent as "1" on every live request.
            map.put("is_all_type", String.valueOf(1));

            Call<QuizModel> call = QuizService.createLoggingClient().getQuizDetails(map);
            final boolean sentInLiveMode = liveMode;
            if (call != null) {
                call.enqueue(new Callback<QuizModel>() {
                    @Override
                    public void onFailure(Call<QuizModel> call, Throwable t) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);
                        showCustomToast(getString((null != t.getMessage() && null != t.getMessage() && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<QuizModel> call, Response<QuizModel> response) {
                        hideLoading();
                        srl_swipeToRefresh.setRefreshing(false);
                        // An answer that comes after the user switched tabs is dropped.
                        if (sentInLiveMode != liveMode) return;
                        QuizModel data = response.body();
                        // A body without a quiz list still clears allQuizzes, unlike the completed
                        // fetch, which keeps the old items.
                        if (data != null) {
                            allQuizzes.clear();

                            if (data.getQuizArray() != null) {
                                allQuizzes.addAll(data.getQuizArray());
                            }

                            // Same subject-matching rule as the completed fetch: first
                            // case-insensitive match wins.
                            ArrayList<QuizModel.SubjectData> list = data.getSubjectArray();

                            if (list != null) {
                                for (int i = 0; i < allQuizzes.size(); i++) {
                                    for (int j = 0; j < list.size(); j++) {
                                        if (!TextUtils.isEmpty(allQuizzes.get(i).getSubjectId()) && allQuizzes.get(i).getSubjectId().equalsIgnoreCase(list.get(j).getSubjectId())) {
                                            allQuizzes.get(i).setSubjectInfo(list.get(j).getSubjectName());
                                            break;
                                        }
                                    }
                                }
                            }

                            // Rebuilds displayedQuizzes by status and puts a new
                            // QuizNewLocalAdapter on the list.
                            showLiveQuizzes();
                            liveRecycler.setVisibility(allQuizzes == null || allQuizzes.size() <= 0 ? View.GONE : View.VISIBLE);
                        } else {
                            showCustomToast(getString(R.string.no_data_available));
                        }
                    }
                });
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Sorts each quiz by the status AppUtil computes from its date, start time and end time. In
     * live mode statuses 1 to 4 are shown; otherwise only status 5 is shown.
     */
    private void showLiveQuizzes() {
        displayedQuizzes.clear();
        if (allQuizzes != null && allQuizzes.size() > 0) {
            for (QuizModel.QuizData q : allQuizzes) {
                String startTime = q.getStartTime();
                String endTime = q.getToTime();
                // The status is worked out again on every poll, so a quiz moves in or out of the
                // live list as time passes without any change on the server.
                int status = AppUtil.getTimeStatusWithWindow(q.getExamDate(), startTime, endTime);
                if (liveMode) {
                    // For example, a quiz with status 3 appears while the Live tab is active; a
                    // quiz with status 5 appears only when this runs with liveMode false.
                    if (status == 1 || status == 2 || status == 3 || status == 4) {
                        displayedQuizzes.add(q);
                    }
                }
                else {
                    if (status == 5) {
                        displayedQuizzes.add(q);
                    }
                }
            }
        }
        // A new adapter is created on every refresh, and the click listener is attached again so
        // taps still reach onItemClick.
        liveAdapter = new QuizNewLocalAdapter(this, displayedQuizzes);
        liveAdapter.setItemClickListener(this);
        liveRecycler.setAdapter(liveAdapter);
        tv_noDataLiveQuiz.setVisibility(displayedQuizzes != null && displayedQuizzes.size() > 0 ? View.GONE : View.VISIBLE);
        liveRecycler.setVisibility(displayedQuizzes != null && displayedQuizzes.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by CompletedQuizAdapter with a position in displayedQuizzes; opens the result details
     * screen with the quiz id and the quiz's screen name.
     */
    @Override
    public void onResult(Object value) {
        int position = (int) value;
        QuizModel.QuizData model = displayedQuizzes.get(position);
        if (model != null && TextUtils.isEmpty(model.getQuizId()) == false) {
            Intent intent = new Intent(activityRef, QuizResultDetailsActivity.class);
            intent.putExtra(getString(R.string.screen), model.getScreenName());
            intent.putExtra("QUIZ_ID", model.getQuizId());
            startActivity(intent);
        }
    }

    @Override
    public void onDataLoaded(List<?> items, Object tableKey) {
        // Runs for User.class results only. The live fetch runs even when no row came back, in
        // which case the ids keep their defaults and polling stays off.
        if (tableKey == User.class) {
            if (items.size() > 0) {
                User user = (User) items.get(0);
                studentId = user.getStudentId();
                classId = user.getClassId();
                sectionId = user.getSectionId();
                academicYearId = user.getAcademicYearId();
                studentProfileId = user.getStudentProfileId();
                // From here on the timer ticks in refreshIfLive start fetching.
                userLoadPending = false;
            }
            // Fire the first network call only after user data is ready
            fetchLiveQuizzes();
        }
    }

    @Override
    public void onItemClick(Object position, Object action) {
        int pos = (int) position;
        String actionName = (String) action;
        QuizModel.QuizData clickedQuiz = displayedQuizzes.get(pos);
        String quizId = displayedQuizzes.get(pos).getQuizId();
        displayedQuizzes.get(pos).getScreenName();
        if (quizId != null && !quizId.isEmpty()) {
            if (AppUtil.isNetworkAvailable(activityRef)) {
                showLoadingMessage(activityRef, "Loading Data...");
                // The instructions request is keyed by the quiz id alone.
                Call<InstructionModel> call = OtherService.createLoggingClient().getQuizInstructions(quizId);
                if (call != null) {
                    call.enqueue(new Callback<InstructionModel>() {
                        @Override
                        public void onFailure(Call<InstructionModel> call, Throwable t) {
                            hideLoading();
                            showCustomToast(activityRef.getString((null != t.getMessage() && null != t.getMessage() && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                        }

                        @Override
                        public void onResponse(Call<InstructionModel> call, Response<InstructionModel> response) {
                            hideLoading();
                            InstructionModel data = response.body();

                            // If there are instruction texts, the quiz screen opens only after the
                            // user accepts the dialog; pressing negative just closes it.
                            if (data != null && data.getInstructionDetails() != null && !TextUtils.isEmpty(data.getInstructionDetails().getInstruction())) {
                                AppUtil.showInstructionsDialog(data, activityRef, new Listeners.DialogListener() {
                                    @Override
                                    public void onPositiveClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                        // The item that was tapped is used when the dialog is
                                        // accepted.
                                        if (actionName.equalsIgnoreCase("NAVIGATE")) {
                                            QuizModel.QuizData model = clickedQuiz;
                                            String quizId = model.getQuizId();
                                            String quizSubject = model.getSubjectName();
                                            boolean isConsolidate = model.getConsolidateView();
                                            if (quizId != null && quizId.length() > 0) {
                                                Intent intent;
                                                // Consolidated quizzes open
                                                // ConsolidateStudentQuizActivity and all others open
                                                // QuizDetailNewActivity; both get the quiz id, the
                                                // subject and the screen name "Quiz".
                                                if (!isConsolidate) {
                                                    intent = new Intent(activityRef, QuizDetailNewActivity.class);
                                                } else {
                                                    intent = new Intent(activityRef, ConsolidateStudentQuizActivity.class);
                                                }
                                                intent.putExtra("QUIZ_ID", quizId);
                                                intent.putExtra("QUIZ_SUBJECT", quizSubject);
                                                intent.putExtra(getString(R.string.screen), "Quiz");
                                                startActivity(intent);
                                            } else {
                                                showCustomToast("No detail found for this quiz.");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNegativeClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                // With no instruction text, a "NAVIGATE" action opens the quiz
                                // screen straight away, with the same choice of screen and the
                                // same extras as the dialog path.
                                if (actionName.equalsIgnoreCase("NAVIGATE")) {
                                    QuizModel.QuizData model = clickedQuiz;
                                    String quizId = model.getQuizId();
                                    String quizSubject = model.getSubjectName();
                                    boolean isConsolidate = model.getConsolidateView();
                                    if (quizId != null && quizId.length() > 0) {
                                        Intent intent;
                                        if (!isConsolidate) {
                                            intent = new Intent(activityRef, QuizDetailNewActivity.class);
                                        } else {
                                            intent = new Intent(activityRef, ConsolidateStudentQuizActivity.class);
                                        }
                                        intent.putExtra("QUIZ_ID", quizId);
                                        intent.putExtra("QUIZ_SUBJECT", quizSubject);
                                        intent.putExtra(getString(R.string.screen), "Quiz");
                                        startActivity(intent);
                                    } else {
                                        showCustomToast("No detail found for this quiz.");
                                    }
                                }
                            }
                        }
                    });
                }
            } else {
                showNoInternetToast(activityRef.getString(R.string.noInternet));
            }
        } else {
            // Reached when the tapped item has a null or empty quiz id, so no request is made.
            showCustomToast("Instruction Not Available");
        }
    }

    @Override
    public void onItemLongClick(Object position, Object action) {

    }

    /**
     * Starts the ten-second polling. Each call makes a new handler and timer, and onDestroy
     * cancels only the ones held last.
     */
    public void startRefreshTimer() {
        refreshHandler = new Handler();
        refreshTimer = new Timer();
        TimerTask refreshTask = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs off the main thread, so it only posts refreshRunnable; the
                // fetch and view updates then run through the main-thread handler.
                refreshHandler.post(refreshRunnable);
            }
        };
        // A delay of 0 gives an immediate first tick, then one every 10,000 ms (ten seconds).
        refreshTimer.schedule(refreshTask, 0, 10_000);
    }
}
