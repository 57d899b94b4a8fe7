/*
 * Runs a timed quiz. Start-up is a chain: the logged-in user is loaded from the local database,
 * the quiz is fetched from the server, and the questions are prepared on a background thread
 * before the countdown starts. The questions fill a pager that ignores swipes, so moving between
 * questions happens only through the Save & Next, Left and Skip buttons and through results from
 * the review screen. A one-second handler loop counts remainingTime down and, below one second,
 * auto-saves the current answer and opens review locked. Several static fields are shared with the
 * page adapter and keep their values across instances until they are overwritten.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.elearning_module.fragment.QuizNewFragment;
import com.belbevo.asiaschool.elearning_module.services.QuizService;
import com.belbevo.asiaschool.elearning_module.util.TotalTimeUpdater;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.NoSwipeViewPager;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * loadUser passes this activity to DatabaseOperations.loadData, and onDataLoaded continues the
 * start-up chain once the User rows arrive.
 */
public class QuizDetailNewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, DatabaseOperations.LocalDatabase {
    @BindView(R.id.ivLeft)
    Button ivLeft;
    @BindView(R.id.viewpager)
    NoSwipeViewPager viewPager;
    /**
     * Built in setupViewPager and built again when onResume applies a filter. It holds the same
     * list object as filteredQuestions, so in-place changes to that list reach the pager after
     * notifyDataSetChanged.
     */
    private ViewPagerAdapter pagerAdapter;
    @BindView(R.id.tvMarksText)
    TextView tvMarksText;
    @BindView(R.id.marksFrame)
    FrameLayout marksFrame;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btnSaveNext)
    Button btnSaveNext;
    @BindView(R.id.ivSkip)
    Button ivSkip;
    @BindView(R.id.btnClear)
    Button btnClear;
    @BindView(R.id.endTestBtn)
    Button endTestBtn;
    @BindView(R.id.tv_marks)
    TextView tv_marks;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.reviewImgView)
    ImageView reviewImgView;
    /**
     * Static because the static ViewPagerAdapter reads it in createFragment, as it also reads
     * userKey, isReviewEnabled and totalMarks; a static nested class cannot reach instance fields.
     * It keeps its last value when the launching intent has no QUIZ_ID extra.
     */
    static String quizId = "";
    /**
     * Shown in the toolbar and in the submitted dialog. Like quizId, it keeps the previous value
     * if the intent has no QUIZ_SUBJECT extra.
     */
    private static String quizSubject = "";
    /**
     * These ids are filled from the first User row in onDataLoaded. They stay 0 if no row comes
     * back, and every request then sends that 0.
     */
    private int studentId;
    private int studentClassId;
    private int studentSectionId;
    private int studentProfileId;
    /**
     * onResume rebuilds the question list only for ATTEMPTED, UN_ATTEMPTED or TOTAL, compared
     * ignoring case. It is public static so it can be set before this screen resumes, and
     * onDestroy puts it back to NORMAL.
     */
    public static String filterType = "NORMAL";
    private String userCode;
    /**
     * Once true, onResume stops refiltering and stops rebuilding the adapter. Within this class it
     * is only ever set to true.
     */
    public static boolean dataLoaded = false;
    /**
     * Recomputed from zero by countAttempts over filteredQuestions each time a test ends.
     */
    int attemptedCount;
    int unattemptedCount;
    /**
     * Holds the last fetchQuizDetails response. onQuestionsLoaded reads the quiz id, question
     * types and remaining time from it, so it is assigned before setQuestions is called.
     */
    private QuizDetailsModel quizDetails;
    /**
     * Acquired in onCreate and released in onDestroy, so the screen stays on for the whole
     * lifetime of the activity.
     */
    protected PowerManager.WakeLock wakeLock;
    /**
     * The quiz id returned by the server. Saving and submitting prefer it over quizId whenever it
     * is non-empty.
     */
    private static String apiQuizId = "";
    static String userKey = "";
    /**
     * True only when the server sends the string true, in any letter case; a null value leaves the
     * previous setting. It is forwarded to the review screen.
     */
    public static boolean isAttachmentRequired = false;
    /**
     * Cleared and refilled from each response that carries question types; public static so other
     * screens can read the list.
     */
    public static List<QuizDetailsModel.QuestionTypeData> questionTypeList = new ArrayList<>();
    /**
     * Set from each quiz response and handed to every page fragment when the fragment is created.
     */
    static boolean isReviewEnabled = false;
    /**
     * Defaults to 5 and is replaced only by a positive total from the server; page fragments
     * receive it at creation.
     */
    static int totalMarks = 5;
    /**
     * Starts at 0 and becomes 1 when questions load. Forward moves add one, and Left subtracts
     * one.
     */
    private int progressCount;
    /**
     * The list that backs the pager and every index taken from viewPager.getCurrentItem(). It is
     * only changed in place, because the adapter keeps this same reference.
     */
    private List<QuizDetailsModel.QuizQuestionData> filteredQuestions = new ArrayList<>();
    /**
     * The full question list, used for filtering and sent to the review screen. endTest copies
     * answers from filteredQuestions back into it before review.
     */
    ArrayList<QuizDetailsModel.QuizQuestionData> allQuestions = new ArrayList<>();
    /**
     * Becomes true when time runs out, and submitQuiz sends it as is_auto_submit.
     */
    boolean isAutoSubmit = false;
    /**
     * True until the time updater gives its first answer. That first answer only clears this flag;
     * extensions reported after it are added to remainingTime.
     */
    boolean extraTimeCheckPending = true;
    /**
     * Remaining time in milliseconds; the server value is in seconds and is multiplied by 1000.
     */
    public long remainingTime = 0;
    /**
     * Created by scheduleTimeUp and kept in fields so onDestroy can remove an auto-submit that is
     * still pending.
     */
    private Handler autoSubmitHandler;
    private Runnable autoSubmitTask;
    /**
     * Replaced by every startTotalTimeUpdater call with the object that
     * TotalTimeUpdater.getInstance returns. It is reset on confirmed close and in onDestroy.
     */
    TotalTimeUpdater totalTimeUpdater;
    /**
     * Request code used to start ReviewActivity. onActivityResult matches it for the submit result
     * (1201) and the resume result (1200).
     */
    public final int quizRequestCode = 1203;

    /**
     * Created when the activity is constructed, so its ticks run on the main thread and may touch
     * views. Setting it to null stops scheduleTimer from queuing anything more.
     */
    Handler timerHandler = new Handler();
    /**
     * One countdown step, posted every 1000 ms by scheduleTimer.
     */
    Runnable timerTask = new Runnable() {
        @Override
        public void run() {

            // The countdown only moves while time is left. At zero the task still calls
            // scheduleTimer below, which turns the low value into the time-up path.
            if (remainingTime > 0) {
                remainingTime = remainingTime - 1000;
                long remainingImmutable = remainingTime / 1000;
                // Splits seconds into HH:MM:SS within one day. For example, 3724000 ms is 3724 s:
                // 3724 / 3600 gives 1 hour, 124 / 60 gives 2 minutes and 124 % 60 gives 4 seconds,
                // shown as 01:02:04. The % 86400 drops whole days, so 90000 s reads 01:00:00.
                String hms = String.format(Locale.getDefault(), "%02d", (remainingImmutable % 86400) / 3600) + ":" + String.format(Locale.getDefault(), "%02d", ((remainingImmutable % 86400) % 3600) / 60) + ":" + String.format(Locale.getDefault(), "%02d", ((remainingImmutable % 86400) % 3600) % 60);
                Log.e("<<<TIME VAL>>> ", hms);
                Log.e("REMAINING TIME ", ": MINUS " + remainingTime);
                tvTime.setText(hms);
            }

            // The loop continues until the remaining time is under a second or the handler has
            // been nulled.
            scheduleTimer();
        }
    };

    /**
     * Counts answers on the io thread and then opens review with questions viewable. countAttempts
     * only ever completes, so onComplete is the path that reaches openReview(false).
     */
    private void countAndReview() {

        createCountObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                        hideLoading();
                        openReview(false);
                    }
                });

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Shows Left except on the first page and hides Skip on the last one. With a single question,
     * the first branch wins, so Skip is left as it is.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ivLeft.setVisibility(View.INVISIBLE);
        } else if (position == (filteredQuestions.size() - 1)) {
            ivSkip.setVisibility(View.INVISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
        } else {
            ivLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only User results matter here. fetchQuizDetails runs even when the list is empty, and the
     * student ids then stay 0.
     */
    @Override
    public void onDataLoaded(List<?> objectList, Object tableKey) {
        if (tableKey == User.class) {
            User user = null;
            if (objectList.size() > 0) {
                user = (User) objectList.get(0);
                studentId = user.getStudentId();
                studentProfileId = user.getStudentProfileId();
                studentClassId = user.getClassId();
                studentSectionId = user.getSectionId();
                userCode = user.getUserCode();
                userKey = user.getUserKey();
            }
            fetchQuizDetails();
        }
    }

    /**
     * Gson maps student_question_answer_array into answerList. reloadQuestion uses this to read
     * the server copy of one question.
     */
    public static class QuizIndexModel {
        @SerializedName(value = "student_question_answer_array")
        private ArrayList<QuizDetailsModel.QuizQuestionData> answerList;

        public ArrayList<QuizDetailsModel.QuizQuestionData> getAnswerList() {
            return answerList;
        }
    }

    /**
     * Keeps a SparseArray from page position to live fragment, so the activity can reach the
     * fragment shown at an index. FragmentStatePagerAdapter destroys pages that are far
     * off-screen, and a lookup for such a page returns null.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {

        List<QuizDetailsModel.QuizQuestionData> questions;
        SparseArray<Fragment> fragments = new SparseArray<>();

        private ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Stores the caller's list itself, not a copy, so filteredQuestions and the adapter always
         * see the same items.
         */
        private void setQuestions(List<QuizDetailsModel.QuizQuestionData> questions) {
            this.questions = questions;
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        /**
         * Records the fragment both when it is newly created and when the pager restores it, so
         * getFragment also works after the state is restored.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            Fragment f = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, f);
            return f;
        }

        /**
         * Removing the entry here stops getFragment from handing out a fragment whose page has
         * been torn down.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * setQuestions must have been called first, because questions starts out null.
         */
        @Override
        public int getCount() {
            return this.questions.size();
        }

        public Fragment getFragment(int index) {
            return fragments.get(index);
        }

        /**
         * Reads the static quizId, userKey, isReviewEnabled and totalMarks at the moment a page is
         * created. Pages built after the quiz response therefore get the server values.
         */
        public QuizNewFragment createFragment(int position) {
            QuizNewFragment fragment = QuizNewFragment.newInstance(quizId, userKey, isReviewEnabled, totalMarks);
            fragment.setQuestionNumber(position);
            fragment.loadQuestion(this.questions.get(position));
            return fragment;
        }
    }

    /**
     * Loaded once in onCreate and reused by applyTypeface and the submitted dialog.
     */
    Typeface typeface;
    /**
     * The fragment the button handlers act on. The page listener sets it, several handlers read it
     * again from the adapter, and it can be null while a page is not instantiated.
     */
    QuizNewFragment currentFragment;
    QuizDetailNewActivity activityContext;

    /**
     * Order matters here: views are bound before readIntentExtras writes the toolbar title.
     * loadUser starts the chain that loads the quiz, while setupViewPager attaches an adapter over
     * the still-empty list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_detail_new_layout);
        ButterKnife.bind(this);
        activityContext = this;
        typeface = AppUtil.loadPoppinsMediumTypeface(this);
        styleToolbarEmpty();
        readIntentExtras();
        loadUser();
        applyTypeface();
        setupViewPager();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // A dim wake lock together with FLAG_KEEP_SCREEN_ON below keeps the device awake during
        // the timed quiz; onDestroy releases the lock.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, " : WakeLockObj");
        wakeLock.acquire();

        // keep screen on
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Each static field is overwritten only when its extra is present. The screen title extra only
     * decides whether the action bar title is blanked.
     */
    private void readIntentExtras() {
        String screenTitle = "";
        Intent intent = getIntent();
        if (intent.hasExtra("QUIZ_ID")) {
            quizId = intent.getStringExtra("QUIZ_ID");
        }
        if (intent.hasExtra("QUIZ_SUBJECT")) {
            quizSubject = intent.getStringExtra("QUIZ_SUBJECT");
        }
        if (intent.hasExtra(getString(R.string.screen))) {
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        }
        // The action bar title is blanked only for a non-empty screen extra. The custom
        // toolbar_title always shows the subject, which can be empty.
        if (getSupportActionBar() != null && screenTitle != null && !TextUtils.isEmpty(screenTitle)) {
            getSupportActionBar().setTitle("");
        }
        toolbar_title.setText("" + quizSubject);

        toolbar_title.setTextSize(20);
    }

    /**
     * Called from onCreate and again from onResume after filtering. Each call builds a new adapter
     * over filteredQuestions and adds one more page listener to the pager.
     */
    private void setupViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setQuestions(filteredQuestions);
        viewPager.setAdapter(pagerAdapter);
        // This listener, not the activity's own onPageSelected, keeps currentFragment pointed at
        // the fragment of the selected page.
        final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Returns null if the page has not been instantiated yet; the handlers check for
                // that or read the adapter again.
                currentFragment = (QuizNewFragment) pagerAdapter.getFragment(position);
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        // setAdapter does not create the first page at once. The 500 ms delay lets the pager
        // instantiate it, so currentFragment is set without any page change having happened.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageListener.onPageSelected(viewPager.getCurrentItem());
            }
        }, 500);
        // swiping is disabled by consuming every touch event
        viewPager.setOnTouchListener((v, event) -> consumeTouch(v, event));
    }

    /**
     * Posts student, profile and quiz ids plus the stored registration token, then hands the
     * questions to setQuestions. An empty result, an error or no network shows a dialog that can
     * close the screen.
     */
    private void fetchQuizDetails() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Preparing your quiz...");
            // A missing token is sent as an empty string, not as null.
            String regId = PreferenceService.getInstance().getString("FirebaseToken");
            if (regId == null) regId = "";

            Map<String, String> bodyParams = new HashMap<>();
            bodyParams.put("studentid", String.valueOf(studentId));
            bodyParams.put("studentprofileid", String.valueOf(studentProfileId));
            bodyParams.put("quizid", quizId);
            bodyParams.put("regid", regId);


            Call<QuizDetailsModel> response = QuizService.createLoggingClient().getQuizQuestionDetails(bodyParams);
            if (response != null) {
                response.enqueue(new Callback<QuizDetailsModel>() {
                    @Override
                    public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
                        System.out.println("::: Request: " + call.request().body());
                        hideLoading();
                        // A null body, such as from an error response, goes to the no-data dialog.
                        if (response.body() != null) {
                            quizDetails = response.body();
                            isReviewEnabled = quizDetails.isReviewEnabled();
                            // A total of 0 or below keeps the previous totalMarks (5 by default).
                            int tMarks = Integer.parseInt(quizDetails.getTotalMarks());
                            if (tMarks > 0) totalMarks = tMarks;

                            String attachmentRequired = quizDetails.getAttachmentRequired();
                            // Both true and TRUE count as true. A null value leaves
                            // isAttachmentRequired as it was.
                            if (attachmentRequired != null) {
                                isAttachmentRequired = attachmentRequired.equalsIgnoreCase("true");
                            }
                            String hideMarksEnabled = quizDetails.getHideMarks();
                            // Unlike the attachment flag, only the exact lowercase true hides the
                            // marks frame.
                            if (!TextUtils.isEmpty(hideMarksEnabled) && hideMarksEnabled.equals("true")) {
                                marksFrame.setVisibility(View.GONE);
                            } else {
                                marksFrame.setVisibility(View.VISIBLE);
                            }

                            // A missing question array shows the server's message when it has one,
                            // and the generic text when it does not.
                            ArrayList<QuizDetailsModel.QuizQuestionData> objectsArray = quizDetails.getQuestionArray();
                            if (objectsArray == null) {
                                String errMsg = quizDetails.getMessage();
                                showMessageAndExit(((errMsg != null && errMsg.length() > 0) ? errMsg : getString(R.string.no_questions_available)));
                                return;
                            }

                            // An empty array ends the quiz with the generic text, whatever message
                            // the server sent.
                            if (quizDetails.getQuestionArray().size() > 0) {

                                setQuestions(quizDetails.getQuestionArray());
                            } else {
                                showMessageAndExit(getString(R.string.no_questions_available));
                            }
                        } else {
                            showMessageAndExit(getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
                        hideLoading();
                        // Only a failure whose message is timeout, in any case, gets the timeout
                        // text; every other failure gets the generic error.
                        showMessageAndExit(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }
                });
            }
        } else {
            showMessageAndExit(getString(R.string.noInternet));
        }
    }

    /**
     * Brings allQuestions up to date with the answers on the pager before counting and review.
     * Under NORMAL or TOTAL the filtered list holds every question in order, so it is copied
     * wholesale.
     */
    @OnClick
    void endTest() {
        startTotalTimeUpdater();
        if (filterType.equalsIgnoreCase("NORMAL") || filterType.equalsIgnoreCase("TOTAL")) {
            allQuestions.clear();
            allQuestions.addAll(filteredQuestions);
        } else {
            // Under ATTEMPTED or UN_ATTEMPTED only some questions are on the pager, so each
            // filtered item replaces the entry in allQuestions with the same id. Ids are trimmed
            // and compared ignoring case, so " 12" replaces "12".
            if (allQuestions.size() > 0 && filteredQuestions.size() > 0) {
                for (QuizDetailsModel.QuizQuestionData fQuestionData : filteredQuestions) {
                    String fQuestionId = fQuestionData.getQuestionId();
                    for (int j = 0; j < allQuestions.size(); j++) {
                        // Questions without an id are never matched and keep their old entry.
                        if (allQuestions.get(j).getQuestionId() != null && fQuestionId != null && (fQuestionId.trim().equalsIgnoreCase(allQuestions.get(j).getQuestionId().trim()))) {
                            allQuestions.set(j, fQuestionData);
                        }
                    }
                }
            }
        }
        // Counting and review run after the copy, so the review screen sees the merged list.
        countAndReview();
    }

    /**
     * Wraps countAttempts so the counting runs on whatever thread the subscriber picks.
     */
    private Observable createCountObservable() {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> countAttempts(emitter));
    }

    /**
     * Counts over the pager's list, not allQuestions. For example, 3 attempted questions out of 5
     * give attemptedCount 3 and unattemptedCount 2.
     */
    private void countAttempts(ObservableEmitter emitter) {
        if (!emitter.isDisposed()) {
            attemptedCount = 0;
            unattemptedCount = 0;
            for (QuizDetailsModel.QuizQuestionData data : filteredQuestions) {
                if (data.isAttempted()) {
                    attemptedCount = attemptedCount + 1;
                } else {
                    unattemptedCount = unattemptedCount + 1;
                }
            }
        }
        // Completes even when the emitter was disposed first; RxJava drops the call in that case.
        emitter.onComplete();
    }

    /**
     * Saving and moving on happen in the reply to saveAnswer, not here. This method only prepares
     * the question and queues the request.
     */
    @OnClick
    public void onSaveNextClick() {
        startTotalTimeUpdater();

        // The fragment writes its input into the question data first, so the request built below
        // carries the latest answer.
        if (currentFragment != null) {
            currentFragment.saveAnswer();
        }
        // currentFragment is read again from the adapter, because the page listener may not have
        // set it yet.
        int currentPosition = viewPager.getCurrentItem();
        currentFragment = (QuizNewFragment) pagerAdapter.getFragment(currentPosition);
        if (AppUtil.isNetworkAvailable(activityContext)) {
            if (filteredQuestions.size() > 0) {
                // On the last question the answer is queued and endTest runs at once, without
                // waiting for the server's reply.
                if (currentPosition == filteredQuestions.size() - 1) {
                    QuizDetailsModel.QuizQuestionData questionData = filteredQuestions.get(viewPager.getCurrentItem());
                    // save answer update answer to UI
                    initAnswerState(questionData);
                    saveAnswer(questionData, "right");
                    endTest();
                } else if ((currentPosition + 1) < filteredQuestions.size()) {
                    QuizDetailsModel.QuizQuestionData questionData = filteredQuestions.get(viewPager.getCurrentItem());
                    // save answer update answer to UI
                    initAnswerState(questionData);
                    saveAnswer(questionData, "right");
                }
            }
        } else {
            // With no connection nothing is saved, and the page does not change.
            showNoInternetToast(getString(R.string.no__internet_available));
        }
        // set data to current fragment
        currentFragment.initQuestion(filteredQuestions.get(viewPager.getCurrentItem()));
        // Hides the keyboard that text answers may have opened.
        AppUtil.hideKeyboard(this, btnSaveNext);
    }

    /**
     * Steps back one page. The Left button is hidden on the first page, so normally the step
     * starts from page 1 or later.
     */
    @OnClick
    public void onLeftClick() {
        startTotalTimeUpdater();
        // The index check is true on every page, so the step back happens whenever the list is not
        // empty.
        if (filteredQuestions.size() > 0 && viewPager.getCurrentItem() - 1 < filteredQuestions.size()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            updateNavButtons(viewPager.getCurrentItem());
            // The marks label is read from the list at the new position, because setCurrentItem
            // has already moved the pager.
            tvMarksText.setText("" + filteredQuestions.get(viewPager.getCurrentItem()).getMarks());
            progressCount--;
        }

        // set data to current fragment
        currentFragment.initQuestion(filteredQuestions.get(viewPager.getCurrentItem()));
        AppUtil.hideKeyboard(this, ivLeft);
    }

    /**
     * Steps forward one page without saving. Nothing happens on the last page, because the index
     * check fails there.
     */
    @OnClick
    public void onSkip() {
        startTotalTimeUpdater();
        if (filteredQuestions.size() > 0 && viewPager.getCurrentItem() + 1 < filteredQuestions.size()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            updateNavButtons(viewPager.getCurrentItem());
            // setCurrentItem fires the page listener, which points currentFragment at the new
            // page. The marks shown therefore come from that page's fragment.
            QuizDetailsModel.QuizQuestionData currentQuestion = currentFragment.getOriginalQuestion();
            tvMarksText.setText("" + currentQuestion.getMarks());
            progressCount++;
        }
        AppUtil.hideKeyboard(this, ivSkip);
        // set data to current fragment
        currentFragment.initQuestion(filteredQuestions.get(viewPager.getCurrentItem()));
    }

    /**
     * Returning true marks every touch as handled, so the pager never sees a drag.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Used by both the back key and the home button. Only the positive choice stops the countdown
     * and leaves; declining keeps the quiz running.
     */
    public void confirmClose() {
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                if (timerHandler != null) {
                    // Nulling the handler makes any later scheduleTimer call return at once, so no
                    // tick runs after finish.
                    timerTask = null;
                    timerHandler.removeCallbacksAndMessages(null);
                    timerHandler = null;
                    if (totalTimeUpdater != null) totalTimeUpdater.reset();
                }
                finish();

            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, "Are you sure, you want to close this quiz?", true);

    }

    /**
     * Clears the typed remarks on the current question and asks that page's fragment to redraw it
     * blank. Nothing is sent to the server here.
     */
    @OnClick
    void onClearData() {
        startTotalTimeUpdater();

        int currIndex = viewPager.getCurrentItem();
        // The list item is cleared even when the fragment is not available to redraw it.
        filteredQuestions.get(currIndex).setRemarks(null);
        currentFragment = (QuizNewFragment) pagerAdapter.getFragment(currIndex);
        if (currentFragment != null) {
            currentFragment.resetQuestion(filteredQuestions.get(currIndex));
        }
    }

    /**
     * The back key is turned into the close confirmation, and returning true stops the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles results from ReviewActivity. 1201 submits the quiz, 1206 jumps to a chosen question,
     * and 1200 only restarts the time-extension check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume. Setting submitRequested here therefore stops
        // onResume from refreshing a quiz that is being submitted.
        if (requestCode == quizRequestCode && resultCode == 1201) {
            submitRequested = true;
            submitQuiz();
        } else if (resultCode == 1206) {
            startTotalTimeUpdater();

            // The chosen question index; it falls back to 0 when the DATA extra is missing.
            int index = data.getIntExtra("DATA", 0);

            viewPager.setCurrentItem(index);
            if (filteredQuestions.size() > 0 && viewPager.getCurrentItem() - 1 < filteredQuestions.size()) {

                updateNavButtons(index);
                QuizDetailsModel.QuizQuestionData questionData = filteredQuestions.get(viewPager.getCurrentItem());
                tvMarksText.setText("" + questionData.getMarks());
                // The server copy of the question replaces the local one once it arrives.
                // initQuestion below first shows the local copy.
                reloadQuestion(questionData, index);
                if (currentFragment != null) {
                    currentFragment.initQuestion(questionData);
                }
            }
        } else if (requestCode == quizRequestCode && resultCode == 1200) {
            startTotalTimeUpdater();
        }

    }

    /**
     * Also clears the timer handler, so no tick fires after the default back handling.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        if (timerHandler != null) {
            timerTask = null;
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }

    }


    /**
     * Stops the countdown, any pending auto-submit and the time updater, then releases the wake
     * lock. It resets filterType so the next launch starts unfiltered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerTask = null;
            timerHandler = null;
        }
        if (autoSubmitHandler != null) {
            autoSubmitHandler.removeCallbacks(autoSubmitTask);
        }
        if (totalTimeUpdater != null) totalTimeUpdater.reset();

        if (wakeLock != null) {
            // releasing wake lock
            wakeLock.release();
        }
        filterType = "NORMAL";
    }

    /**
     * Rebuilds filteredQuestions from allQuestions for the current filterType. onResume only calls
     * it for ATTEMPTED, UN_ATTEMPTED or TOTAL. With allQuestions empty, the old filtered list
     * stays.
     */
    private void filterQuestions() {

        if (allQuestions != null && allQuestions.size() > 0) {
            filteredQuestions.clear();
            for (QuizDetailsModel.QuizQuestionData data : allQuestions) {
                // For example, with filterType UN_ATTEMPTED and questions A (attempted) and B (not
                // attempted), only B is kept. TOTAL keeps both.
                if ((filterType.equalsIgnoreCase("ATTEMPTED") && data.isAttempted())
                        || (filterType.equalsIgnoreCase("UN_ATTEMPTED") && !data.isAttempted())
                        || (filterType.equalsIgnoreCase("TOTAL"))) {
                    filteredQuestions.add(data);
                }
            }
        }
        // With one question there is nowhere to move, so both navigation buttons are hidden.
        if (filteredQuestions.size() == 1) {
            ivLeft.setVisibility(View.INVISIBLE);
            ivSkip.setVisibility(View.INVISIBLE);
        }
        // The rebuilt pager starts on its first page, where Left is always hidden.
        ivLeft.setVisibility(View.INVISIBLE);

        if (filteredQuestions != null && filteredQuestions.size() > 0) {
            // Progress starts again at 1, and the marks label shows the first kept question.
            progressCount = 1;
            String result = progressCount + "/" + filteredQuestions.size();
            String marksString = "Marks: " + (filteredQuestions.get(0).getMarks());
            tvMarksText.setText("" + filteredQuestions.get(0).getMarks());
        }
    }

    /**
     * The filter branch runs once. refreshQuiz runs on every resume, including the first one after
     * onCreate, unless a submit has been requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!dataLoaded) {
            if (filterType.equalsIgnoreCase("ATTEMPTED")
                    || filterType.equalsIgnoreCase("UN_ATTEMPTED")
                    || filterType.equalsIgnoreCase("TOTAL")) {
                filterQuestions();
                // A new adapter is needed because the filtered list has changed contents. The old
                // adapter's fragments no longer match the positions.
                setupViewPager();
                dataLoaded = true;
            }

        }
        // Refreshing pulls in the server's remaining time, for example after returning from review
        // or the background.
        if (!submitRequested) refreshQuiz();
    }

    /**
     * Runs when time is up. It marks the submit as automatic and brings the attempted state of the
     * current question up to date first.
     */
    private void autoSubmitCurrent() {
        isAutoSubmit = true;

        QuizDetailsModel.QuizQuestionData currentQuestion = filteredQuestions.get(viewPager.getCurrentItem());
        initAnswerState(currentQuestion);
        // An unsaved answer is saved with source preview; the reply then opens review locked. An
        // answer already saved goes straight to locked review.
        if (!currentQuestion.isSaved()) {
            saveAnswer(currentQuestion, "preview");
        } else {
            openReview(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The single entry point for the countdown. It is called after loading, after refreshing and
     * after every tick.
     */
    private void scheduleTimer() {
        if (timerHandler == null) return;
        // Removes any queued tick first, so overlapping calls from refreshQuiz and the loop never
        // run two countdowns.
        timerHandler.removeCallbacksAndMessages(null);
        Log.e("TIMER SCHEDULE", ": REMAINING TIME " + remainingTime);
        // Until the first extra-time answer arrives, every scheduling asks the updater again.
        if (extraTimeCheckPending) {
            startTotalTimeUpdater();
        }
        // Under one second counts as time up. For example, 800 ms left triggers auto-submit rather
        // than another tick.
        if (remainingTime < 1000) {
            scheduleTimeUp();
        } else {
            timerHandler.postDelayed(timerTask, 1000);
        }
    }

    /**
     * Posts autoSubmitCurrent after 50 ms on a new main-thread handler. It is kept in fields so
     * onDestroy can cancel it.
     */
    private void scheduleTimeUp() {
        autoSubmitHandler = new Handler();
        autoSubmitTask = () -> autoSubmitCurrent();
        autoSubmitHandler.postDelayed(autoSubmitTask, 50);
    }

    /**
     * Called on every navigation action and timer scheduling. Each call asks for extended time
     * with a fresh listener bound to this quiz and student.
     */
    private void startTotalTimeUpdater() {
        totalTimeUpdater = TotalTimeUpdater.getInstance(activityContext, quizId, studentId, new TotalTimeUpdater.QuizExtendedTotalTimeListener() {
            @Override
            public void onNoExtension() {
                // No extension only ends the first pending check; the remaining time is unchanged.
                if (extraTimeCheckPending) {
                    extraTimeCheckPending = false;
                }
            }

            // The first answer only clears the pending flag, even if it reports an extension; only
            // answers after it add time.
            @Override
            public void onTotalTimeExtended(long extendedTime) {
                if (extraTimeCheckPending) {
                    extraTimeCheckPending = false;
                } else {
                    long extended = extendedTime / 1000;
                    // Adds milliseconds directly. For example, 60000 ms left plus a 120000 ms
                    // extension gives 180000, and the next tick shows 00:02:59.
                    remainingTime += extendedTime;
                    Log.e("<<<EXTENDED TIME>>", ": " + extendedTime);
                    Log.e("<<<AFTER ADDED TIME>>", "TOTAL REMAINING NOW" + remainingTime);
                }
            }
        });
        totalTimeUpdater.requestExtendedTime();
    }

    /**
     * Set just before submitQuiz so onResume skips refreshQuiz while the submission is in flight.
     */
    boolean submitRequested = false;

    /**
     * Empties both lists before the prepared questions arrive. The pager is told about the change
     * only in onQuestionsLoaded.
     */
    private void setQuestions(ArrayList<QuizDetailsModel.QuizQuestionData> questions) {
        filteredQuestions.clear();
        allQuestions.clear();

        // prepareQuestions runs on the io thread, and the list goes back to the main thread for
        // the view updates.
        Observable.just(questions)
                .map(list -> prepareQuestions(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onQuestionsLoaded((ArrayList<QuizDetailsModel.QuizQuestionData>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error while preparing, including parse failures that escape
                        // prepareQuestions, shows a dialog that closes the quiz.
                        showMessageAndExit(getString(R.string.an_error_occurred));
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Fills both lists, updates the header values and statics from quizDetails,
                    // and then starts the countdown or goes straight to locked review.
                    public void onQuestionsLoaded(ArrayList<QuizDetailsModel.QuizQuestionData> questions) {

                        // Both lists get the same question objects, so state changed through
                        // filteredQuestions is also seen in allQuestions until an entry is
                        // replaced.
                        allQuestions.addAll(questions);
                        filteredQuestions.addAll(questions);
                        pagerAdapter.notifyDataSetChanged();

                        // totalMarks update UI
                        if (filteredQuestions.size() > 0) {
                            String marksString = "Marks: " + filteredQuestions.get(0).getMarks();
                            tvMarksText.setText("" + filteredQuestions.get(0).getMarks());
                        }
                        // Goes from 0 to 1 on the first load.
                        progressCount++;
                        String updatesProgress = progressCount + "/" + filteredQuestions.size();

                        // An empty or missing server quiz id leaves apiQuizId as before, and the
                        // intent's quizId is then used for saving.
                        if (quizDetails.getQuizId() != null && quizDetails.getQuizId().length() > 0) {
                            apiQuizId = quizDetails.getQuizId();
                        }
                        if (quizDetails.getQuestionTypeArray() != null) {
                            questionTypeList.clear();
                            questionTypeList.addAll(quizDetails.getQuestionTypeArray());
                        }
                        if (filteredQuestions.size() == 1) {
                            ivLeft.setVisibility(View.INVISIBLE);
                            ivSkip.setVisibility(View.INVISIBLE);
                        }

                        // Server seconds become milliseconds; for example, 1800 becomes 1800000,
                        // which counts down from 00:30:00.
                        remainingTime = Long.parseLong(quizDetails.getRemainingTime()) * 1000;
                        Log.e("REMAINING TIME AT INIT", "" + remainingTime);

                        // A quiz with under a second left opens review locked at once, without
                        // starting the countdown.
                        if (remainingTime < 1000) {
                            isAutoSubmit = true;
                            openReview(true);
                        } else {
                            scheduleTimer();
                        }
                    }
                });

    }

    /**
     * Works out whether a question counts as attempted from its current local data. saveAnswer and
     * the attempt counts rely on this result.
     */
    private void initAnswerState(QuizDetailsModel.QuizQuestionData questionData) {
        String questionTypeId = questionData.getQuestionTypeId();
        String remarks = questionData.getRemarks();
        ArrayList<AttachmentData> attachments = questionData.getAttachments();
        ArrayList<QuizDetailsModel.OptionData> options = questionData.getOptionArray();
        // Type id "2" is judged by its options. The first selected option becomes the option id,
        // and "0" means nothing is selected.
        if (questionTypeId.equalsIgnoreCase("2")) {
            String selectedOptionId = "0";
            boolean isSelected = false;
            if (options != null && options.size() > 0) {
                int index = 0;
                // index is declared outside the loop so it still points at the first selected
                // option after break.
                for (index = 0; index < options.size(); index++) {
                    if (options.get(index).getSelected()) {
                        isSelected = true;
                        break;
                    }
                }
                questionData.setAttempted(isSelected);
                if (isSelected) {
                    selectedOptionId = options.get(index).getOptionId();
                }
            } else {
                questionData.setAttempted(false);
            }
            questionData.setOptionId(selectedOptionId);
        } else {
            // Other types count as attempted when they have non-empty remarks or at least one
            // attachment.
            if (remarks != null && remarks.length() > 0) {
                questionData.setAttempted(true);
            } else if (attachments != null && attachments.size() > 0) {
                questionData.setAttempted(true);
            } else {
                // With neither remarks nor attachments, the stored content and attachment strings
                // are cleared as well.
                questionData.setAttempted(false);
                questionData.setOptionContent("");
                questionData.setStudentAttachment("");
            }
            Log.e(">>>QUIZ_SAVE?<<<", "answer " + remarks);
        }
    }

    /**
     * Turns server answer fields into the local state the fragments use. A question is marked
     * attempted and saved when it has an answer. Type "1" gets remarks and attachment objects.
     * Other types get their chosen option flagged. The same list is changed in place and returned.
     */
    private static ArrayList prepareQuestions(ArrayList<QuizDetailsModel.QuizQuestionData> questions) {
        for (QuizDetailsModel.QuizQuestionData questionData : questions) {
            if (questionData != null) {
                String type = questionData.getQuestionTypeId();
                String remarks = questionData.getOptionContent();
                String selectedOptionId = questionData.getOptionId();
                String assetJson = questionData.getStudentAttachment();
                ArrayList<QuizDetailsModel.OptionData> optionsArray = questionData.getOptionArray();
                // Option id "0" counts as no choice, and "{}" counts as no attachments. For
                // example, option id "0", empty content and "{}" leave a question unattempted,
                // while option id "7" marks it attempted and saved.
                if ((remarks != null && remarks.length() > 0)
                        || (selectedOptionId != null && selectedOptionId.length() > 0 && !selectedOptionId.equalsIgnoreCase("0"))
                        || (assetJson != null && assetJson.length() > 0 && !assetJson.equalsIgnoreCase("{}"))) {
                    questionData.setAttempted(true);
                    questionData.setSaved(true);
                }
                // Type "1" is a text answer: the server's option content becomes the editable
                // remarks.
                if (type.equalsIgnoreCase("1")) {
                    questionData.setRemarks(remarks);
                    // For example, studentAttachment {"image_2":"{\"filename\":\"a.jpg\"}"} gives
                    // one attachment with parameter 2 and filename a.jpg, marked uploaded and
                    // synced.
                    if (assetJson != null && assetJson.length() > 0) {
                        ArrayList<AttachmentData> attachments = new ArrayList<>();
                        try {
                            // Slots image_1 to image_5 are read in order. Each slot value is
                            // itself a JSON string with filename, servingUrl and content_type, and
                            // the slot number becomes the parameter.
                            JSONObject assets = new JSONObject(assetJson);
                            if (assets.has("image_1")) {
                                String jsonString = assets.getString("image_1");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("1");
                                data.setUploaded(true);
                                data.setSynced(true);
                                // A slot value that is not valid JSON throws here. That skips the
                                // later slots and the setAttachments call, and the question keeps
                                // its previous attachments.
                                JSONObject jsonObject1 = new JSONObject(jsonString);
                                if (jsonObject1.has("filename")) {
                                    data.setFilename(jsonObject1.getString("filename"));
                                }
                                if (jsonObject1.has("servingUrl")) {
                                    data.setServingUrl(jsonObject1.getString("servingUrl"));
                                }
                                if (jsonObject1.has("content_type")) {
                                    data.setContentType(jsonObject1.getString("content_type"));
                                }
                                attachments.add(data);
                            }
                            if (assets.has("image_2")) {
                                String jsonString = assets.getString("image_2");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("2");
                                data.setUploaded(true);
                                data.setSynced(true);
                                JSONObject jsonObject1 = new JSONObject(jsonString);
                                if (jsonObject1.has("filename")) {
                                    data.setFilename(jsonObject1.getString("filename"));
                                }
                                if (jsonObject1.has("servingUrl")) {
                                    data.setServingUrl(jsonObject1.getString("servingUrl"));
                                }
                                if (jsonObject1.has("content_type")) {
                                    data.setContentType(jsonObject1.getString("content_type"));
                                }
                                attachments.add(data);
                            }
                            if (assets.has("image_3")) {
                                String jsonString = assets.getString("image_3");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("3");
                                data.setUploaded(true);
                                data.setSynced(true);
                                JSONObject jsonObject1 = new JSONObject(jsonString);
                                if (jsonObject1.has("filename")) {
                                    data.setFilename(jsonObject1.getString("filename"));
                                }
                                if (jsonObject1.has("servingUrl")) {
                                    data.setServingUrl(jsonObject1.getString("servingUrl"));
                                }
                                if (jsonObject1.has("content_type")) {
                                    data.setContentType(jsonObject1.getString("content_type"));
                                }
                                attachments.add(data);
                            }
                            if (assets.has("image_4")) {
                                String jsonString = assets.getString("image_4");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("4");
                                data.setUploaded(true);
                                data.setSynced(true);
                                JSONObject jsonObject1 = new JSONObject(jsonString);
                                if (jsonObject1.has("filename")) {
                                    data.setFilename(jsonObject1.getString("filename"));
                                }
                                if (jsonObject1.has("servingUrl")) {
                                    data.setServingUrl(jsonObject1.getString("servingUrl"));
                                }
                                if (jsonObject1.has("content_type")) {
                                    data.setContentType(jsonObject1.getString("content_type"));
                                }
                                attachments.add(data);
                            }
                            if (assets.has("image_5")) {
                                String jsonString = assets.getString("image_5");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("5");
                                data.setUploaded(true);
                                data.setSynced(true);
                                JSONObject jsonObject1 = new JSONObject(jsonString);
                                if (jsonObject1.has("filename")) {
                                    data.setFilename(jsonObject1.getString("filename"));
                                }
                                if (jsonObject1.has("servingUrl")) {
                                    data.setServingUrl(jsonObject1.getString("servingUrl"));
                                }
                                if (jsonObject1.has("content_type")) {
                                    data.setContentType(jsonObject1.getString("content_type"));
                                }
                                attachments.add(data);
                            }
                            // Reached only when all present slots parse, so each question's list
                            // is set in one step.
                            questionData.setAttachments(attachments);
                        } catch (Exception ex) {

                        }
                    }
                } else {
                    // Other types are option-based. The option whose id matches the saved id,
                    // ignoring case, is marked selected.
                    if (optionsArray != null && optionsArray.size() > 0) {
                        boolean isOptionSelected = selectedOptionId != null && selectedOptionId.length() > 0 && !selectedOptionId.equalsIgnoreCase("0");
                        if (isOptionSelected) {
                            for (QuizDetailsModel.OptionData optionData : optionsArray) {
                                String optionId = optionData.getOptionId();
                                if (optionId.equalsIgnoreCase(selectedOptionId)) {
                                    optionData.setSelected(true);
                                }
                                // Every option is flagged answered once any choice exists, not
                                // only the selected one.
                                optionData.setAnswered(true);
                            }
                        }
                    }
                }
            }
        }
        return questions;
    }

    /**
     * Fetches the server's copy of one question by student, quiz and question id. resetQuestion
     * then swaps it into the list at questionIndex.
     */
    private void reloadQuestion(QuizDetailsModel.QuizQuestionData currentQuestion, int questionIndex) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);

            Map<String, String> bodyParams = new HashMap<>();
            bodyParams.put("studentid", String.valueOf(studentId));
            bodyParams.put("quizid", String.valueOf(quizId));
            bodyParams.put("questionid", String.valueOf(currentQuestion.getQuestionId()));

            Call<QuizIndexModel> response = QuizService.createLoggingClient().getSingleQuestionData(bodyParams);
            if (response != null) {
                response.enqueue(new Callback<QuizIndexModel>() {
                    @Override
                    public void onResponse(Call<QuizIndexModel> call, Response<QuizIndexModel> response) {
                        hideLoading();
                        QuizIndexModel indexModel = response.body();
                        if (indexModel != null) {
                            ArrayList<QuizDetailsModel.QuizQuestionData> remQuestions = indexModel.getAnswerList();
                            if (remQuestions != null && remQuestions.size() > 0) {
                                // Only the first returned question is used, and an empty list
                                // leaves the local copy alone.
                                resetQuestion(remQuestions, questionIndex);
                            }
                        } else {
                            // A null body only shows a toast; the question keeps its local data.
                            showCustomToast(getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizIndexModel> call, Throwable t) {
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
     * Prepares the fetched copy off the main thread, then replaces the entry at index and shows
     * it. Errors are ignored, and the old data stays.
     */
    private void resetQuestion(ArrayList<QuizDetailsModel.QuizQuestionData> questions, int index) {
        Observable.just(questions)
                .map(list -> prepareQuestionsForReset(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onQuestionsLoaded((ArrayList<QuizDetailsModel.QuizQuestionData>) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // The replacement is a new object, so allQuestions keeps the old one until
                    // endTest copies the filtered list back.
                    public void onQuestionsLoaded(ArrayList<QuizDetailsModel.QuizQuestionData> questions) {
                        Log.e("Element Reset", "SUCCESS");
                        if (questions != null && questions.size() > 0) {
                            // index must still be valid for filteredQuestions. It comes from the
                            // review result before the request is sent.
                            filteredQuestions.set(index, questions.get(0));
                            if (currentFragment != null) {
                                currentFragment.setQuestionData(questions.get(0));
                            }
                        }
                    }
                });
    }

    /**
     * Applies the same rules as prepareQuestions to the single-question reply of reloadQuestion:
     * attempted and saved flags, remarks and attachment slots for type "1", and the selected
     * option for the other types.
     */
    private static ArrayList prepareQuestionsForReset(ArrayList<QuizDetailsModel.QuizQuestionData> questions) {
        for (QuizDetailsModel.QuizQuestionData questionData : questions) {
            if (questionData != null) {
                String type = questionData.getQuestionTypeId();
                String remarks = questionData.getOptionContent();
                String selectedOptionId = questionData.getOptionId();
                String assetJson = questionData.getStudentAttachment();
                ArrayList<QuizDetailsModel.OptionData> optionsArray = questionData.getOptionArray();
                if ((remarks != null && remarks.length() > 0)
                        || (selectedOptionId != null && selectedOptionId.length() > 0 && !selectedOptionId.equalsIgnoreCase("0"))
                        || (assetJson != null && assetJson.length() > 0 && !assetJson.equalsIgnoreCase("{}"))) {
                    questionData.setAttempted(true);
                    questionData.setSaved(true);
                }
                // Type "1" copies content into remarks and rebuilds attachments from the image_1
                // to image_5 slots. A slot that fails to parse leaves the earlier attachments.
                if (type.equalsIgnoreCase("1")) {
                    questionData.setRemarks(remarks);
                    if (assetJson != null && assetJson.length() > 0) {
                        ArrayList<AttachmentData> attachments = new ArrayList<>();
                        try {
                            JSONObject assets = new JSONObject(assetJson);
                            if (assets.has("image_1")) {
                                String jsonString = assets.getString("image_1");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("1");
                                data.setUploaded(true);
                                data.setSynced(true);
                                JSONObject jsonObject1 = new JSONObject(jsonString);
                                if (jsonObject1.has("filename")) {
                                    data.setFilename(jsonObject1.getString("filename"));
                                }
                                if (jsonObject1.has("servingUrl")) {
                                    data.setServingUrl(jsonObject1.getString("servingUrl"));
                                }
                                if (jsonObject1.has("content_type")) {
                                    data.setContentType(jsonObject1.getString("content_type"));
                                }
                                attachments.add(data);
                            }
                            if (assets.has("image_2")) {
                                String jsonString = assets.getString("image_2");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("2");
                                data.setUploaded(true);
                                data.setSynced(true);
                                JSONObject jsonObject1 = new JSONObject(jsonString);
                                if (jsonObject1.has("filename")) {
                                    data.setFilename(jsonObject1.getString("filename"));
                                }
                                if (jsonObject1.has("servingUrl")) {
                                    data.setServingUrl(jsonObject1.getString("servingUrl"));
                                }
                                if (jsonObject1.has("content_type")) {
                                    data.setContentType(jsonObject1.getString("content_type"));
                                }
                                attachments.add(data);
                            }
                            if (assets.has("image_3")) {
                                String jsonString = assets.getString("image_3");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("3");
                                data.setUploaded(true);
                                data.setSynced(true);
                                JSONObject jsonObject1 = new JSONObject(jsonString);
                                if (jsonObject1.has("filename")) {
                                    data.setFilename(jsonObject1.getString("filename"));
                                }
                                if (jsonObject1.has("servingUrl")) {
                                    data.setServingUrl(jsonObject1.getString("servingUrl"));
                                }
                                if (jsonObject1.has("content_type")) {
                                    data.setContentType(jsonObject1.getString("content_type"));
                                }
                                attachments.add(data);
                            }
                            if (assets.has("image_4")) {
                                String jsonString = assets.getString("image_4");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("4");
                                data.setUploaded(true);
                                data.setSynced(true);
                                JSONObject jsonObject1 = new JSONObject(jsonString);
                                if (jsonObject1.has("filename")) {
                                    data.setFilename(jsonObject1.getString("filename"));
                                }
                                if (jsonObject1.has("servingUrl")) {
                                    data.setServingUrl(jsonObject1.getString("servingUrl"));
                                }
                                if (jsonObject1.has("content_type")) {
                                    data.setContentType(jsonObject1.getString("content_type"));
                                }
                                attachments.add(data);
                            }
                            if (assets.has("image_5")) {
                                String jsonString = assets.getString("image_5");
                                AttachmentData data = new AttachmentData();
                                data.setParameter("5");
                                data.setUploaded(true);
                                data.setSynced(true);
                                JSONObject jsonObject1 = new JSONObject(jsonString);
                                if (jsonObject1.has("filename")) {
                                    data.setFilename(jsonObject1.getString("filename"));
                                }
                                if (jsonObject1.has("servingUrl")) {
                                    data.setServingUrl(jsonObject1.getString("servingUrl"));
                                }
                                if (jsonObject1.has("content_type")) {
                                    data.setContentType(jsonObject1.getString("content_type"));
                                }
                                attachments.add(data);
                            }
                            questionData.setAttachments(attachments);
                        } catch (Exception jex) {

                        }
                    }
                } else {
                    if (optionsArray != null && optionsArray.size() > 0) {
                        boolean isOptionSelected = selectedOptionId != null && selectedOptionId.length() > 0 && !selectedOptionId.equalsIgnoreCase("0");
                        if (isOptionSelected) {
                            for (QuizDetailsModel.OptionData optionData : optionsArray) {
                                String optionId = optionData.getOptionId();
                                if (optionId.equalsIgnoreCase(selectedOptionId)) {
                                    optionData.setSelected(true);
                                }
                                optionData.setAnswered(true);
                            }
                        }
                    }
                }
            }
        }
        return questions;
    }

    /**
     * Returns "0" when the list is null, empty or has no selection. If several options are
     * selected, the last one wins.
     */
    private String getSelectedOptionId(ArrayList<QuizDetailsModel.OptionData> options) {
        String selectedId = "0";
        if (options != null && options.size() > 0) {
            for (int idx = 0; idx < options.size(); idx++) {
                if (options.get(idx).getSelected()) {
                    selectedId = options.get(idx).getOptionId();
                }
            }
        }
        return selectedId;
    }

    /**
     * Runs after a successful save. It marks the attachments of a type "1" question as synced and
     * uploaded and removes the ones flagged deleted, so the next save does not upload them again.
     */
    private void cleanAttachments(QuizDetailsModel.QuizQuestionData questionData) {
        if (questionData != null) {
            ArrayList<AttachmentData> attachments = questionData.getAttachments();
            String questionTypeId = questionData.getQuestionTypeId();
            if (questionTypeId.equalsIgnoreCase("1")) {
                if (attachments != null) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the list is being walked.
                    Iterator<AttachmentData> iterator = attachments.iterator();
                    while (iterator.hasNext()) {
                        AttachmentData attachmentData = iterator.next();
                        attachmentData.setSynced(true);
                        attachmentData.setUploaded(true);
                        if (attachmentData.isDeleted()) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Attempted state is worked out again after removals. A question whose only
            // attachments were deleted becomes unattempted.
            initAnswerState(questionData);
        }
    }

    /**
     * Sends one answer. With attachments it sends a multipart request with the new files; without
     * them it sends a form. A success reply advances the pager according to source: right moves
     * on, and preview moves on if it can and then opens locked review.
     */
    private void saveAnswer(QuizDetailsModel.QuizQuestionData questionData, String source) {

        showLoadingMessage(this, "Submitting your answer...");
        Log.e(">>>QUIZ_SAVE?<<<", "quizIdFromApi " + apiQuizId);
        Call<String> response = null;
        // Needs a quiz id and a question. Otherwise response stays null, and the
        // missing-parameters toast below is shown.
        if ((apiQuizId != null && apiQuizId.length() > 0) || (quizId != null && quizId.length() > 0)) {
            if (questionData != null) {
                String remarks, selectedOptionId, questionId, questionTypeId, marks;
                ArrayList<AttachmentData> attachments = questionData.getAttachments();
                ArrayList<QuizDetailsModel.OptionData> options = questionData.getOptionArray();
                remarks = questionData.getRemarks();

                questionId = questionData.getQuestionId();
                questionTypeId = questionData.getQuestionTypeId();
                marks = questionData.getMarks();
                // Any attachment at all selects the multipart request, even if no file is new.
                if (attachments != null && attachments.size() > 0) {
                    List<MultipartBody.Part> parts = new ArrayList<>();

                    Map<String, RequestBody> values = new HashMap<>();
                    boolean isAnyAssetChanged = false;
                    // For example, attachment 1 changed and not yet uploaded, and attachment 2
                    // unchanged, give an image_1 file part only, plus attachment_1_changed=true
                    // and attachment_2_changed=false.
                    for (int i = 0; i < attachments.size(); i++) {
                        if (attachments.get(i).isChanged()) {
                            isAnyAssetChanged = true;
                        }
                        File file = new File(attachments.get(i).getImageStoragePath());
                        // Only files that exist on disk, have a slot number and are neither
                        // uploaded nor unchanged are attached. Files already on the server are not
                        // sent again.
                        if (file.exists() && attachments.get(i).getParameter() != null && !attachments.get(i).isUploaded() && !attachments.get(i).isUnchanged()) {
                            parts.add(MultipartBody.Part.createFormData("image_" + attachments.get(i).getParameter(), attachments.get(i).getFilename(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
                        }
                    }
                    // The per-slot changed flags are sent only when at least one attachment
                    // changed; otherwise no attachment_N_changed field goes out.
                    if (isAnyAssetChanged) {
                        for (int i = 0; i < attachments.size(); i++) {
                            String paramKey = "attachment_" + attachments.get(i).getParameter() + "_changed";
                            if (!attachments.get(i).isUnchanged()) {
                                values.put(paramKey, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(true)));
                                System.out.println(":::: Question :" + questionId + ", Key: " + paramKey + ", Value: " + true);
                            } else {
                                values.put(paramKey, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(false)));
                                System.out.println(":::: Question :" + questionId + ", Key: " + paramKey + ", Value: " + false);
                            }
                        }
                    }
                    // The same choice as the guard above: apiQuizId when it is non-empty,
                    // otherwise quizId.
                    String qId = "";
                    if (apiQuizId != null && apiQuizId.length() > 0) {
                        qId = apiQuizId;
                    } else if (quizId != null && quizId.length() > 0) {
                        qId = quizId;
                    }

                    // Type "1" sends the remarks and "0" as the option id. Type "2" sends empty
                    // content and the selected id, or "0" when none is selected. Any other type
                    // sends both fields empty in this branch.
                    String opts = "";
                    String correctIds = "";
                    if (questionTypeId.equalsIgnoreCase("1")) {
                        opts = (remarks == null ? "" : remarks);
                        correctIds = "0";
                    } else if (questionTypeId.equalsIgnoreCase("2")) {
                        String actSelectedOpId = getSelectedOptionId(options);
                        correctIds = (actSelectedOpId.length() > 0) ? actSelectedOpId : "0";
                    }

                    values.put("studentid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentId)));
                    values.put("quizid", RequestBody.create(MediaType.parse("text/plain"), qId));
                    values.put("questiontypeid", RequestBody.create(MediaType.parse("text/plain"), questionTypeId));
                    values.put("questionid", RequestBody.create(MediaType.parse("text/plain"), questionId));
                    values.put("marks", RequestBody.create(MediaType.parse("text/plain"), marks));
                    values.put("option_contents", RequestBody.create(MediaType.parse("text/plain"), opts));
                    values.put("optioncorrectids", RequestBody.create(MediaType.parse("text/plain"), correctIds));

                    response = QuizService.getAltQuizApi().saveSingleQuizQuestionMultipart(values, parts);
                } else {

                    // Without attachments the same fields are sent as a form. Here a type other
                    // than "1" or "2" sends neither option_contents nor optioncorrectids.
                    Map<String, String> bodyParams = new HashMap<>();
                    bodyParams.put("studentid", String.valueOf(studentId));
                    if (apiQuizId != null && apiQuizId.length() > 0) {
                        bodyParams.put("quizid", apiQuizId);
                    } else if (quizId != null && quizId.length() > 0) {
                        bodyParams.put("quizid", quizId);
                    }
                    try {
                        bodyParams.put("questiontypeid", questionTypeId);
                        bodyParams.put("questionid", questionId);
                        bodyParams.put("marks", marks);
                        if (questionTypeId.equalsIgnoreCase("1")) {
                            String opts = (remarks == null ? "" : remarks);
                            bodyParams.put("option_contents", opts);
                            bodyParams.put("optioncorrectids", "0");
                        } else if (questionTypeId.equalsIgnoreCase("2")) {
                            String actSelectedOpId = getSelectedOptionId(options);
                            // An option with an empty id is also sent as "0".
                            actSelectedOpId = (actSelectedOpId.length() > 0) ? actSelectedOpId : "0";
                            bodyParams.put("option_contents", "");
                            bodyParams.put("optioncorrectids", actSelectedOpId);
                        }
                    } catch (Exception ex) {

                    }

                    response = QuizService.getAltQuizApi().saveSingleQuizQuestionForm(bodyParams);
                }
            }
        }
        if (response != null) {
            // Connectivity is checked only after the request is built. When offline, the loading
            // message is hidden and nothing is sent.
            if (AppUtil.isNetworkAvailable(activityContext)) {
                response.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String msg;
                        // The loading message is hidden as soon as any body arrives, which covers
                        // every branch below.
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("msg")) {
                                    msg = jsonObject.getString("msg");
                                    // Only these two messages count as success, compared ignoring
                                    // case. Any other message leaves the page where it is.
                                    if (msg.equalsIgnoreCase("Question Saved Successfully") || msg.equalsIgnoreCase("Quiz already completed.")) {
                                        hideLoading();
                                        Log.e(">>>QUIZ_SAVE?<<<", " if " + msg);
                                        // The question marked saved is the one at the pager's
                                        // position when the reply arrives.
                                        filteredQuestions.get(viewPager.getCurrentItem()).setSaved(true);

                                        if (source.equalsIgnoreCase("right")) {
                                            // min keeps the index in range on the last page. With
                                            // 10 questions at position 9 it reads question 9
                                            // again, and setCurrentItem below keeps the pager on
                                            // the last page.
                                            QuizDetailsModel.QuizQuestionData nextQuestion = filteredQuestions.get(Math.min(viewPager.getCurrentItem() + 1, filteredQuestions.size() - 1));
                                            // drop the attachments deleted from the saved question
                                            cleanAttachments(filteredQuestions.get(viewPager.getCurrentItem()));
                                            if (currentFragment != null) {
                                                currentFragment.updateBackground();
                                            }
                                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                            updateNavButtons(viewPager.getCurrentItem());

                                            String marksString = "Marks: " + nextQuestion.getMarks();
                                            tvMarksText.setText("" + nextQuestion.getMarks());
                                            progressCount++;
                                            String updateProgress = progressCount + "/" + filteredQuestions.size();
                                        } else if (source.equalsIgnoreCase("preview")) {
                                            if ((viewPager.getCurrentItem() + 1) < filteredQuestions.size()) {
                                                QuizDetailsModel.QuizQuestionData nextQuestion = filteredQuestions.get(viewPager.getCurrentItem() + 1);
                                                cleanAttachments(filteredQuestions.get(viewPager.getCurrentItem()));
                                                if (currentFragment != null) {
                                                    currentFragment.updateBackground();
                                                }
                                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                                updateNavButtons(viewPager.getCurrentItem());

                                                String marksString = "Marks: " + nextQuestion.getMarks();
                                                tvMarksText.setText("" + nextQuestion.getMarks());
                                                progressCount++;
                                                String updateProgress = progressCount + "/" + filteredQuestions.size();
                                            }
                                            openReview(true);
                                        }
                                    } else {
                                        Log.e(">>>QUIZ_SAVE?<<<", " else  " + msg);
                                        hideLoading();
                                    }
                                } else {
                                    // A body without msg changes nothing; the loading message was
                                    // already hidden.
                                    Log.e(">>>QUIZ_SAVE?<<<", "Object not have  msg else ");
                                }
                            } catch (Exception e) {
                                hideLoading();
                            }
                        } else {
                            hideLoading();
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideLoading();
                        showCustomToast("An error occurred. some parameters are missing.");
                    }
                });
            } else {
                hideLoading();
                showNoInternetToast(getString(R.string.no__internet_available));
            }
        } else {
            hideLoading();
            showCustomToast("An error occurred. some parameters are missing.");
        }
    }

    /**
     * Pushes the current question into its fragment, then copies allQuestions into
     * ReviewActivity's static list and starts review for a result. isViewDisabled is true on the
     * time-up paths and false after a manual end of test.
     */
    private void openReview(boolean isViewDisabled) {
        try {
            QuizDetailsModel.QuizQuestionData currentQuestion = filteredQuestions.get(viewPager.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.setQuestionData(currentQuestion);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Intent reviewIntent = new Intent(getApplicationContext(), ReviewActivity.class);
        // The list is cleared first so that questions from an earlier review do not stay.
        ReviewActivity.questionList.clear();
        ReviewActivity.questionList.addAll(allQuestions);
        reviewIntent.putExtra("REMAINING_TIME", remainingTime);
        reviewIntent.putExtra("studentid", String.valueOf(studentId));
        reviewIntent.putExtra("quizid", quizId);
        reviewIntent.putExtra("isAttachmentRequired", isAttachmentRequired);
        reviewIntent.putExtra("isViewDisabled", isViewDisabled);
        // The result comes back in onActivityResult under quizRequestCode.
        startActivityForResult(reviewIntent, quizRequestCode);
    }

    /**
     * Review goes through the same copy, count and open path as ending the test.
     */
    @OnClick
    void reviewClick() {
        endTest();
    }

    /**
     * Sets the Left and Skip visibility and the save button label for the page at index. With a
     * single question the index 0 branch wins, so the label stays Save & Next, but saving there
     * still ends the test.
     */
    private void updateNavButtons(int index) {
        if (index == 0) {
            ivLeft.setVisibility(View.INVISIBLE);
            btnSaveNext.setText("Save & Next");
        } else if (index == (filteredQuestions.size() - 1)) {
            ivSkip.setVisibility(View.GONE);
            ivLeft.setVisibility(View.VISIBLE);
            btnSaveNext.setText("Save & Finish");
        } else {
            ivLeft.setVisibility(View.VISIBLE);
            btnSaveNext.setText("Save & Next");
        }
    }

    /**
     * An empty or null message falls back to the no-data text. Only the positive choice closes the
     * screen; the negative one just dismisses the dialog.
     */
    private void showMessageAndExit(String message) {
        String msg = ((message != null && message.length() > 0) ? message : getString(R.string.no_data_available));
        AppUtil.showConfirmDialog(QuizDetailNewActivity.this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();

                QuizDetailNewActivity.this.finish();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, msg, false);
    }

    /**
     * Fetches the quiz again only to resync the countdown with the server; the question list is
     * not replaced. A response without questions changes nothing.
     */
    private void refreshQuiz() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Updating your quiz...");
            String regId = PreferenceService.getInstance().getString("FirebaseToken");
            if (regId == null) regId = "";
            Map<String, String> bodyParams = new HashMap<>();
            bodyParams.put("studentid", String.valueOf(studentId));
            bodyParams.put("studentprofileid", String.valueOf(studentProfileId));
            bodyParams.put("quizid", quizId);
            bodyParams.put("regid", regId);

            retrofit2.Call<QuizDetailsModel> response = QuizService.createLoggingClient().getQuizQuestionDetails(bodyParams);
            if (response != null) {
                response.enqueue(new retrofit2.Callback<QuizDetailsModel>() {
                    @Override
                    public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
                        System.out.println("::: Request: " + call.request().body());
                        hideLoading();
                        if (response.body() != null) {
                            QuizDetailsModel data = response.body();
                            // The timer is touched only when the response still lists questions.
                            if (data.getQuestionArray() != null && data.getQuestionArray().size() > 0) {
                                // scheduleTimer drops the queued tick, so the server value takes
                                // over without starting a second countdown.
                                remainingTime = Long.parseLong(data.getRemainingTime()) * 1000;
                                Log.e("REMAINING TIME AT INIT", "" + remainingTime);

                                if (remainingTime < 1000) {
                                    isAutoSubmit = true;
                                    openReview(true);
                                } else {
                                    scheduleTimer();
                                }
                            }
                        } else {
                            showMessageAndExit(getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
                        hideLoading();
                        showMessageAndExit(getString(t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }
                });
            }

        } else {
            showMessageAndExit(getString(R.string.noInternet));
        }
    }

    /**
     * The home arrow asks for confirmation instead of closing the quiz directly.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            confirmClose();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The result arrives in onDataLoaded, which then fetches the quiz.
     */
    private void loadUser() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    /**
     * Sends the final submission with the student id, the auto-submit flag and the preferred quiz
     * id. A success message shows the submitted dialog, which leaves the screen.
     */
    private void submitQuiz() {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("studentid", String.valueOf(studentId));
        // Sent as the text true or false.
        bodyParams.put("is_auto_submit", String.valueOf(isAutoSubmit));
        if (apiQuizId != null && apiQuizId.length() > 0) {
            bodyParams.put("quizid", apiQuizId);
        } else if (quizId != null && quizId.length() > 0) {
            bodyParams.put("quizid", quizId);
        }
        showLoadingMessage(this, "Submitting your quiz...");

        // If the call object is null, no request is sent and the loading message stays shown.
        Call<String> response = QuizService.getAltQuizApi().updateQuizSubmitStatus(bodyParams);
        if (response != null) {
            if (AppUtil.isNetworkAvailable(activityContext)) {
                response.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String msg;
                        hideLoading();
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("msg")) {
                                    msg = jsonObject.getString("msg");
                                    // contains is case-sensitive, so only a lowercase success
                                    // inside the message, or the exact completed text ignoring
                                    // case, counts as submitted.
                                    if (msg.contains("success") || msg.equalsIgnoreCase("Quiz already completed.")) {
                                        showSubmittedDialog();
                                    } else if (msg.equalsIgnoreCase("Something went wrong while submitting your question.")) {
                                        hideLoading();
                                    } else {
                                        showCustomToast("Something went wrong while submitting your question.");
                                        hideLoading();
                                    }
                                }
                            } catch (Exception e) {
                                System.out.println("::::: Exception: " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideLoading();
                        showCustomToast("An error occurred. some parameters are missing.");
                    }
                });
            } else {
                hideLoading();
                showNoInternetToast(getString(R.string.no__internet_available));
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, then after 2500 ms returns to QuizSubjectsActivity.
     * FLAG_ACTIVITY_CLEAR_TOP removes the screens above it if it is already in the stack, and this
     * activity finishes.
     */
    private void showSubmittedDialog() {
        final Dialog dialog = new Dialog(activityContext);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.time_up_dialog);
        TextView thanksForTxt = (TextView) dialog.findViewById(R.id.thankTv);
        TextView submittedTxt = (TextView) dialog.findViewById(R.id.submittedTv);

        thanksForTxt.setTypeface(typeface);
        submittedTxt.setTypeface(typeface);
        submittedTxt.setText("Your " + quizSubject + " Test Submitted Successfully!");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(QuizDetailNewActivity.this, QuizSubjectsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        }, 2500);

    }

    /**
     * Applies the shared typeface to the quiz controls and colours the inherited toolbar when
     * there is one.
     */
    private void applyTypeface() {
        btnSaveNext.setTypeface(typeface);
        tvMarksText.setTypeface(typeface);
        tvTime.setTypeface(typeface);
        endTestBtn.setTypeface(typeface);
        tv_marks.setTypeface(typeface);
        toolbar_title.setTypeface(typeface);
        ivLeft.setTypeface(typeface);
        ivSkip.setTypeface(typeface);
        btnClear.setTypeface(typeface);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                    R.color.quiz_blue, null));
        }
        // The quiz opens on its first page, so Left starts hidden.
        ivLeft.setVisibility(View.INVISIBLE);
    }

}
