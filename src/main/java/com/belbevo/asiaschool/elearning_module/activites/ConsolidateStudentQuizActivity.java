/*
 * Runs a timed quiz screen for one student. It finds the student id in the local database or in
 * preferences, fetches the quiz details from the server, restores earlier answers into the
 * question objects and shows them in a list. Each option the student picks is saved to the server
 * right away, and each pick also asks TotalTimeUpdater for extended time. The first reply to that
 * request starts the countdown, which ticks once a second on tickHandler against the shared
 * millisecond field remainingTime. When time runs out the quiz is auto-submitted; the submit
 * button sends a completion request instead, and both success paths return to QuizSubjectsActivity
 * with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.adapter.MultipleTypeQuizAdapter;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.elearning_module.fragment.AttachmentFragment;
import com.belbevo.asiaschool.elearning_module.services.QuizService;
import com.belbevo.asiaschool.elearning_module.util.TotalTimeUpdater;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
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
 * Implements DatabaseOperations.LocalDatabase so the user lookup started in fetchUser reports back
 * through onDataLoaded.
 */
public class ConsolidateStudentQuizActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.qaRecycler) RecyclerView qaRecycler;
    @BindView(R.id.attachLayout) LinearLayout attachLayout;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarTitle) TextView toolbarTitle;
    @BindView(R.id.clockImgView) ImageView clockImgView;
    @BindView(R.id.tvTime) TextView tvTime;

    /**
     * Holds this activity so anonymous callbacks and runnables can pass it where a Context is
     * needed.
     */
    ConsolidateStudentQuizActivity context;
    Typeface typeface;
    /**
     * The pending delayed auto-submit is kept in these two fields so onDestroy can remove it; each
     * new delay replaces both, so only the latest one can be removed.
     */
    private Runnable startTimerRunnable;
    Handler delayHandler;
    /**
     * The adapter is built on this same list instance, so loadQuestions clears and refills it in
     * place rather than replacing it.
     */
    private ArrayList<QuizDetailsModel.QuizQuestionData> questionList = new ArrayList<>();
    QuizDetailsModel quizDetails;
    MultipleTypeQuizAdapter adapter;
    /**
     * Zero means unknown; onDataLoaded then falls back to the "StudentId" preference.
     */
    int studentId;
    /**
     * Quiz id returned by the server, set once questions are prepared; when non-empty it is sent
     * in preference to the intent's quizId when saving answers and completing.
     */
    String remoteQuizId;
    String quizId;
    String quizSubject;
    /**
     * Milliseconds left. It is set from the server's timer seconds times 1000, grows by extended
     * time, shrinks by 1000 per tick and is overwritten by refreshRemainingTime on resume.
     */
    long remainingTime;
    /**
     * Static, so a positive size from one server response stays in force for later instances of
     * this screen until another positive value replaces it.
     */
    static int maxFileSizeMb = 5;
    /**
     * Holds the server's question-PDF-required flag, which is what turns attachments on in the
     * adapter.
     */
    boolean shuffleOptions = false;
    /**
     * Makes the first extended-time reply only start the timer; only later replies add time.
     */
    boolean firstTimeUpdate = true;
    boolean allTypeAttachments = false;
    /**
     * Created with the activity on the main thread, so both tick scheduling and countdownRunnable
     * run on the main thread and may touch views.
     */
    Handler tickHandler = new Handler();
    /**
     * Read when an auto-submit succeeds: while paused the screen navigates straight to the
     * subjects list instead of showing the dialog.
     */
    boolean isPaused = false;

    AttachmentFragment attachmentFragment;
    TotalTimeUpdater totalTimeUpdater;

    // Counts the remaining time down once per second and auto-submits once it runs out.
    Runnable countdownRunnable = new Runnable() {

        // Fired two seconds after the countdown reaches its last second, giving the final tick
        // time to settle before the submit request.
        private void logAutoSubmit() {
            Log.e("<<<AUTO SUBMIT>>",
                    ": updateTime> timeRunnable> runnableForTime : " + remainingTime);

            autoSubmit();
        }

        @Override
        public void run() {
            // Subtracts only while more than a second is left, so the value never goes below the
            // last second. Trace from 2500: it becomes 1500 and shows "00:00:01"; the next tick
            // gives 500, the check fails and auto-submit is scheduled.
            if (remainingTime > 1000) remainingTime -= 1000;
            if (remainingTime > 1000) {
                long secLeft = remainingTime / 1000;
                // Formats hours, minutes and seconds with days dropped by the modulo 86400; e.g.
                // 3725 seconds shows "01:02:05".
                tvTime.setText(String.format(Locale.getDefault(), "%02d", ((secLeft % 86400) / 3600)) + ":" +
                        String.format(Locale.getDefault(), "%02d", (((secLeft % 86400) % 3600) / 60)) + ":" +
                        String.format(Locale.getDefault(), "%02d", (secLeft % 60)));
                scheduleTick();
            } else {
                // A fresh handler is made for each delay and stored in the field, replacing the
                // reference to any earlier one.
                delayHandler = new Handler();
                startTimerRunnable = () -> logAutoSubmit();
                delayHandler.postDelayed(startTimerRunnable, 2000);
            }
        }
    };

    /**
     * Does nothing until quiz details have arrived. With under a second left it auto-submits after
     * 500 ms; otherwise it restarts the one-second tick chain, which scheduleTick keeps single.
     */
    private void startTimer() {
        if (quizDetails != null) {
            if (remainingTime < 1000) {
                delayHandler = new Handler();
                startTimerRunnable = this::autoSubmitNow;
                delayHandler.postDelayed(startTimerRunnable, 500);
            } else {
                Log.e("<startTimer>", ": Called : " + remainingTime);
                scheduleTick();
            }
        }
    }

    /**
     * Sends the auto-submit as a multipart request of plain-text parts with an empty file list, an
     * empty counter and is_auto_submit set to "true". Unlike the other requests it uses only the
     * intent's quizId and never remoteQuizId, sending an empty string when that id is missing.
     * Loading is shown first; if the call is null or the device is offline it is hidden and a
     * toast explains why, while an enqueued call returns early so no toast is shown here.
     */
    private void autoSubmit() {
        Log.e("<<<AUTO SUBMIT>>", ": AutoSubmit called  : " + remainingTime);
        showLoading(context);

        Map<String, RequestBody> map = new HashMap<>();
        // An absent or empty quizId becomes "", so the quizid part is always present in the map.
        String cv_quizId = quizId != null && quizId.length() > 0 ? quizId : "";
        ArrayList<MultipartBody.Part> filePart = new ArrayList<>();
        map.put("studentid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentId)));
        map.put("quizid", RequestBody.create(MediaType.parse("text/plain"), cv_quizId));
        map.put("counter", RequestBody.create(MediaType.parse("text/plain"), ""));
        map.put("is_auto_submit", RequestBody.create(MediaType.parse("text/plain"), "true"));

        Call<String> call = QuizService.getAltQuizApi().saveConsolidateQuizDetails(map, filePart);
        String valMsg = "An error occurred. some parameters are missing.";

        if (call != null) {
            if (AppUtil.isNetworkAvailable(context)) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideLoading();
                        showCustomToast("An error occurred. some parameters are missing.");
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        System.out.println("::: Request: " + call.request().body());

                        hideLoading();
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());

                                if (jsonObject.has("msg")) {
                                    String message = jsonObject.getString("msg");

                                    // Only a message equal to "success", ignoring case, counts;
                                    // any other message shows the upload-failed toast and leaves
                                    // the screen where it is.
                                    if (message.equalsIgnoreCase("success")) {
                                        try {
                                            // Attachment refresh failures are caught so they
                                            // cannot stop the navigation that follows.
                                            if (attachmentFragment != null)
                                                attachmentFragment.refreshAttachments();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        showCustomToast(message);

                                        try {
                                            // If the screen is paused when the reply arrives, no
                                            // dialog is shown and the subjects list is opened
                                            // directly.
                                            if (isPaused) {
                                                Intent intent = new Intent(context, QuizSubjectsActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            } else {
                                                showSubmittedDialog();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else showCustomToast("File Uploading Failed!");

                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();
                            }
                        }
                    }
                });
                return;
            } else {
                hideLoading();
                valMsg = "Internet Unavailable!";
            }
        } else hideLoading();

        showCustomToast(valMsg);
    }

    /**
     * Shows a non-cancelable confirmation, then after 2500 ms opens the subjects list with
     * CLEAR_TOP, finishes this screen and dismisses the dialog; the student cannot close it early.
     */
    private void showSubmittedDialog() {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.time_up_dialog);
        TextView thankTv = (TextView) dialog.findViewById(R.id.thankTv);
        TextView submittedTv = (TextView) dialog.findViewById(R.id.submittedTv);
        thankTv.setTypeface(typeface);
        submittedTv.setTypeface(typeface);
        submittedTv.setText("Your " + quizSubject + "Test Submitted Successfully!");
        // A transparent window background means only the layout's own content is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, QuizSubjectsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        }, 2500);
    }

    private void autoSubmitNow() {
        autoSubmit();
    }

    /**
     * Scans every option and keeps the id of the last one marked selected; e.g. with options 11
     * (no), 12 (yes), 13 (yes) it returns "13". A null or empty list, or no selection, gives "0".
     */
    private String getSelectedOptionId(ArrayList<QuizDetailsModel.OptionData> optionArray) {
        String selectedId = "0";

        if (optionArray != null && optionArray.size() > 0) {
            for (int i = 0; i < optionArray.size(); i++) {
                if (optionArray.get(i).getSelected())
                    selectedId = optionArray.get(i).getOptionId();
            }
        }
        return selectedId;
    }

    /**
     * Saves one answer as soon as it is chosen. A request is built only when some quiz id is known
     * and questionData is non-null; otherwise call stays null and the "parameters missing" toast
     * is shown. Question type "2" also sends the selected option id and an empty option_contents;
     * other types send only ids and marks.
     */
    private void saveQuestionAnswer(QuizDetailsModel.QuizQuestionData questionData) {
        showLoadingMessage(this, getString(R.string.processing));
        Call<String> call = null;

        if (((remoteQuizId != null && remoteQuizId.length() > 0) ||
                (quizId != null && quizId.length() > 0)) && questionData != null) {

            ArrayList<QuizDetailsModel.OptionData> optionArray = questionData.getOptionArray();
            questionData.getRemarks();
            String questionId = questionData.getQuestionId();
            String questionTypeId = questionData.getQuestionTypeId();
            String marks = questionData.getMarks();

            HashMap<String, String> map = new HashMap<>();
            map.put("studentid", String.valueOf(studentId));

            // Server quiz id wins over the intent's id when both are present.
            if (remoteQuizId != null && remoteQuizId.length() > 0) map.put("quizid", remoteQuizId);
            else if (quizId != null && quizId.length() > 0) map.put("quizid", quizId);

            // A null questionTypeId makes the type check throw; the exception is swallowed and the
            // request is still sent with the fields already put in the map.
            try {
                map.put("questiontypeid", questionTypeId);
                map.put("questionid", questionId);
                map.put("marks", marks);

                if (questionTypeId.equalsIgnoreCase("2")) {
                    String selectedOptionsId = getSelectedOptionId(optionArray);
                    map.put("option_contents", "");
                    // Guards against an option whose id is an empty string, which is sent as "0".
                    if (selectedOptionsId.length() <= 0) selectedOptionsId = "0";
                    map.put("optioncorrectids", selectedOptionsId);
                }
            } catch (Exception ignored) {
            }
            call = QuizService.getAltQuizApi().saveSingleQuizQuestionForm(map);
        }

        String valMsg = "An error occurred. some parameters are missing.";

        if (call != null) {
            if (AppUtil.isNetworkAvailable(context)) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideLoading();
                        showCustomToast("An error occurred. some parameters are missing.");
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());

                                if (jsonObject.has("msg")) {
                                    String message = jsonObject.getString("msg");

                                    // The two expected replies are silent; any other server
                                    // message is shown to the student.
                                    if (!message.equalsIgnoreCase("Question Saved Successfully") &&
                                            !message.equalsIgnoreCase("Quiz already completed."))

                                        showCustomToast(message);

                                    hideLoading();
                                }

                            } catch (Exception e) {
                                hideLoading();
                            }

                        } else {
                            hideLoading();
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    }
                });
                // The request is in flight, so return before the fallback toast below is shown.
                return;
            } else {
                hideLoading();
                valMsg = "Internet Unavailable!";
            }
        } else hideLoading();

        showCustomToast(valMsg);
    }

    /**
     * An empty or null message falls back to the no-data text. The positive button closes this
     * screen; the negative button only dismisses the dialog and leaves the screen open.
     */
    private void showErrorDialog(String message) {
        String cv_message = message != null && message.length() > 0
                ? message : getString(R.string.no_data_available);

        AppUtil.showConfirmDialog(ConsolidateStudentQuizActivity.this,
                new Listeners.DialogListener() {

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                }, cv_message, false);
    }

    /**
     * Clears the shared list straight away, then runs the raw server list through prepareQuestions
     * and adds the prepared questions to the list in onQuestionsPrepared. If preparation throws,
     * the list stays empty, no timer request is made and the error dialog is shown.
     */
    private void loadQuestions(ArrayList<QuizDetailsModel.QuizQuestionData> questionData) {
        questionList.clear();

        Observable.just(questionData)
                .map(ConsolidateStudentQuizActivity::prepareQuestions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        onQuestionsPrepared((ArrayList<QuizDetailsModel.QuizQuestionData>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorDialog(getString(R.string.an_error_occurred));
                    }

                    @Override
                    public void onComplete() {
                    }

                    // After the list is filled it adopts the server quiz id, applies the
                    // hide-marks flag, sets the starting time and asks for extended time, whose
                    // first reply starts the countdown.
                    public void onQuestionsPrepared(ArrayList<QuizDetailsModel.QuizQuestionData> datum) {
                        questionList.addAll(datum);
                        if (quizDetails.getQuizId() != null &&
                                quizDetails.getQuizId().length() > 0) {

                            remoteQuizId = quizDetails.getQuizId();
                        }

                        String cv_HideMarks = quizDetails.getHideMarks();
                        boolean hideMarks;

                        try {
                            // Boolean.valueOf yields true only for "true" in any letter case; a
                            // null or empty value leaves the adapter's default untouched.
                            if (!TextUtils.isEmpty(cv_HideMarks)) {
                                hideMarks = Boolean.valueOf(cv_HideMarks);
                                adapter.setHideMarks(hideMarks);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        adapter.notifyDataSetChanged();
                        // The timer is in seconds; e.g. 1800 becomes 1,800,000 ms, which the
                        // countdown shows as "00:30:00".
                        remainingTime = quizDetails.getTimerTime() * 1000L;
                        Log.e("<INITIAL TIME >", " : " + remainingTime);
                        startTotalTimeUpdater();
                    }
                });
    }

    /**
     * Restores previous answers by mutating each question in place and returning the same list;
     * being static, it holds no reference to the activity. A question counts as answered when it
     * has remark text, a selected option id other than "0", or an attachment other than "{}", and
     * answered questions are locked and marked mandatory.
     */
    private static ArrayList prepareQuestions(ArrayList questionData) {
        for (QuizDetailsModel.QuizQuestionData oneQuestion : (ArrayList<QuizDetailsModel.QuizQuestionData>) questionData) {

            if (oneQuestion != null) {

                String questionTypeId = oneQuestion.getQuestionTypeId();
                String remarks = oneQuestion.getOptionContent();
                String selectedOptionId = oneQuestion.getOptionId();
                String attachment = oneQuestion.getStudentAttachment();

                ArrayList<QuizDetailsModel.OptionData> optionArray = oneQuestion.getOptionArray();

                if (remarks != null && remarks.length() > 0 ||
                        (!TextUtils.isEmpty(selectedOptionId) && !selectedOptionId.equalsIgnoreCase("0")) ||
                        (attachment != null && attachment.length() > 0 && !attachment.equalsIgnoreCase("{}"))) {

                    oneQuestion.setLocked(true);
                    oneQuestion.setMandatory(true);
                }

                // Type "1" questions keep their saved text as remarks; every other type is treated
                // as option-based.
                if (questionTypeId.equalsIgnoreCase("1"))
                    oneQuestion.setRemarks(remarks);
                else {
                    if (optionArray != null && optionArray.size() > 0) {
                        boolean hasSelectedOption = selectedOptionId != null && selectedOptionId.length() > 0 && !selectedOptionId.equalsIgnoreCase("0");

                        // With a saved option id of "42" and options 41, 42 and 43, only 42 is
                        // selected but all three are flagged; questions with no saved selection
                        // are left unflagged.
                        if (hasSelectedOption) {
                            for (QuizDetailsModel.OptionData oneOption : optionArray) {
                                if (oneOption.getOptionId().equalsIgnoreCase(selectedOptionId)) {
                                    oneOption.setSelected(true);
                                }
                                oneOption.setFlagged(true);
                            }
                        }
                    }
                }
            }
        }
        return questionData;
    }

    /**
     * Builds the adapter over the shared questionList. Every option pick first requests extended
     * time and then saves that single question's answer.
     */
    private void setupQuestionList() {
        adapter = new MultipleTypeQuizAdapter(questionList, context);
        qaRecycler.setAdapter(adapter);
        qaRecycler.setHasFixedSize(true);
        qaRecycler.setItemViewCacheSize(questionList.size());
        qaRecycler.setLayoutManager(new LinearLayoutManager(context));

        adapter.setOptionSelectedListener(new Listeners.OptionSelectedListener() {
            @Override
            public void onOptionSelected(Object selectedQuestion) {
                startTotalTimeUpdater();
                QuizDetailsModel.QuizQuestionData questionData = (QuizDetailsModel.QuizQuestionData) selectedQuestion;

                saveQuestionAnswer(questionData);
            }
        });
    }

    /**
     * Completion request for the manual submit. It succeeds when the message contains lowercase
     * "success" (checked with case) or equals "Quiz already completed." ignoring case, and then
     * shows the submitted dialog; any other message only shows a toast. A null call does nothing,
     * and being offline shows a toast without a loading indicator.
     */
    private void submitQuiz() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentid", String.valueOf(studentId));

        if (remoteQuizId != null && remoteQuizId.length() > 0) map.put("quizid", remoteQuizId);
        else if (quizId != null && quizId.length() > 0) map.put("quizid", quizId);

        Call<String> call = QuizService.getAltQuizApi().updateQuizSubmitStatus(map);

        if (call != null) {
            if (AppUtil.isNetworkAvailable(context)) {
                showLoading(context);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideLoading();
                        showCustomToast("An error occurred. some parameters are missing.");
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideLoading();
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());

                                if (jsonObject.has("msg")) {
                                    String message = jsonObject.getString("msg");
                                    if (message.contains("success") ||
                                            message.equalsIgnoreCase("Quiz already completed.")) {
                                        showSubmittedDialog();
                                    } else if (message.equalsIgnoreCase("Something went wrong while submitting your question.")) {
                                        showCustomToast(message);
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
                });
            } else {
                showCustomToast("Internet Unavailable!");
            }
        }
    }

    private void applyStyling() {
        tvTime.setTypeface(typeface);
        btnSubmit.setTypeface(typeface);

        // The toolbar is null-checked here although the title view inside it is used without a
        // check.
        if (toolbar != null)
            toolbar.setBackgroundColor(
                    ResourcesCompat.getColor(getResources(), R.color.quiz_blue, null));

        toolbarTitle.setTypeface(typeface);
    }

    /**
     * Starts the local user lookup; its result arrives in onDataLoaded with the User.class tag,
     * which then fetches the quiz.
     */
    private void fetchUser() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    /**
     * All extras are optional. quizId and quizSubject keep their previous values (null on first
     * creation) when an extra is missing, and the title is built from quizSubject either way.
     */
    private void readIntentExtras() {
        String screenName = "";
        Intent intent = getIntent();
        if (intent.hasExtra("QUIZ_ID")) quizId = intent.getStringExtra("QUIZ_ID");
        if (intent.hasExtra("QUIZ_SUBJECT")) quizSubject = intent.getStringExtra("QUIZ_SUBJECT");
        if (intent.hasExtra(getString(R.string.screen))) screenName = intent.getStringExtra(getString(R.string.screen));

        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName))
            getSupportActionBar().setTitle("");

        toolbarTitle.setText("" + quizSubject);
        toolbarTitle.setTextSize(20.0f);
    }

    /**
     * Loads the quiz, keeping the response in quizDetails along with its attachment settings.
     * Outcomes: offline, request failure, null body, null question array or empty array each end
     * in the error dialog; only a non-empty array reaches loadQuestions. A failure whose message
     * is "timeout" shows the time-out text instead of the generic error.
     */
    private void fetchQuizDetails() {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Preparing your quiz...");

            PreferenceService preferenceService = PreferenceService.getInstance();
            String cv_regId = preferenceService.getString("FirebaseToken");

            HashMap<String, String> map = new HashMap<>();
            map.put("studentid", String.valueOf(studentId));
            map.put("quizid", quizId);
            // A missing stored token is sent as an empty string rather than left out of the
            // request.
            map.put("regid", (cv_regId == null ? "" : cv_regId));

            Call<QuizDetailsModel> call = QuizService.createLoggingClient()
                    .getConsolidateQuizDetails(map);

            if (call != null) {
                call.enqueue(new Callback<QuizDetailsModel>() {
                    @Override
                    public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
                        hideLoading();
                        int errMsgId = R.string.an_error_occurred;
                        if (t.getMessage() != null) {
                            if (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout"))
                                errMsgId = R.string.time_out;
                        }
                        showErrorDialog(getString(errMsgId));
                    }

                    @Override
                    public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {

                        System.out.println("::: Request: " + call.request().body());
                        hideLoading();

                        int errMsgId = R.string.no_data_available;
                        if (response.body() != null) {
                            QuizDetailsModel model = response.body();
                            quizDetails = model;
                            allTypeAttachments = model.getAllTypeAttachmentInMobile();
                            int cv_MaxFileSizeMB = model.getMaxAttachmentSize();

                            // A zero or negative size from the server keeps the current limit, 5
                            // MB unless an earlier response changed it.
                            if (cv_MaxFileSizeMB > 0) maxFileSizeMb = cv_MaxFileSizeMB;

                            errMsgId = R.string.no_questions_available;
                            // With no question array, the server's own message is shown if it has
                            // one; otherwise the no-questions text is used.
                            if (quizDetails.getQuestionArray() == null) {
                                String message = model.getMessage();

                                if (message == null || message.length() <= 0)
                                    message = getString(R.string.no_questions_available);

                                showErrorDialog(message);
                                return;
                            }
                            if (quizDetails.getQuestionArray().size() > 0) {
                                shuffleOptions = quizDetails.getQuestionPdfRequired();
                                // adapter is non-null here because this callback runs after
                                // onCreate has finished, including setupQuestionList.
                                adapter.setAttachmentsEnabled(shuffleOptions);
                                loadQuestions(quizDetails.getQuestionArray());
                                return;
                            }
                        }
                        showErrorDialog(getString(errMsgId));
                    }
                });
            }
        } else {
            showErrorDialog(getString(R.string.noInternet));
        }
    }

    /**
     * Handles only the User lookup. A database id of 0, or an empty result, falls back to the
     * saved "StudentId" preference, and if that is also 0 the screen closes with a toast before
     * any quiz request is made.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        if (tableKey == User.class) {
            if (data.size() > 0) {
                studentId = ((User) data.get(0)).getStudentId();
            }
            if (studentId == 0)
                studentId = PreferenceService.getInstance().getInt("StudentId");

            if (studentId != 0) {
                fetchQuizDetails();
            } else {
                showCustomToast("Student Id is unavailable!");
                finish();
            }
        }
    }

    /**
     * Asks TotalTimeUpdater for extended time for this quiz and student. It is called after
     * questions load, after every option pick and after the attachment screen opens. Only the
     * first reply, whether noData or setExtendedTime, clears firstTimeUpdate and starts the timer
     * without adding time. Later setExtendedTime replies add the amount directly to the
     * millisecond count, e.g. 60000 plus 120000 gives 180000, and restart the tick chain.
     */
    public void startTotalTimeUpdater() {
        totalTimeUpdater = TotalTimeUpdater.getInstance(context, quizId, studentId,
                new TotalTimeUpdater.QuizExtendedTotalTimeListener() {

                    @Override
                    public void onNoExtension() {
                        if (firstTimeUpdate) {
                            firstTimeUpdate = false;
                            Log.e("<<<AUTO SUBMIT>>", ": noData() : " + remainingTime);
                            startTimer();
                        }
                    }

                    @Override
                    public void onTotalTimeExtended(long extendedTime) {
                        if (firstTimeUpdate) {
                            firstTimeUpdate = false;
                        } else {
                            remainingTime += extendedTime;
                            Log.e("<<<EXTENDED TIME>>", ": " + extendedTime);
                            Log.e("<<<AFTER ADDED TIME>>", "TOTAL REMAINING NOW" + remainingTime);
                        }
                        Log.e("<<<AUTO SUBMIT>>", ": setExtendedTime() : " + remainingTime);
                        startTimer();

                        // Keeps an open attachment screen's timer in step, but only once that
                        // fragment reports it is ready.
                        if (attachmentFragment != null && attachmentFragment.isReady()) {
                            attachmentFragment.updateRemainingTime(remainingTime);
                        }
                    }
                });

        totalTimeUpdater.requestExtendedTime();
    }

    /**
     * Re-reads the server timer on every resume so time spent away from the screen is accounted
     * for. It uses only the "StudentId" preference and quietly returns when that is 0. On success
     * it overwrites remainingTime without restarting the tick, so a running countdown simply
     * continues from the new value.
     */
    void refreshRemainingTime() {
        if (AppUtil.isNetworkAvailable(this)) {
            PreferenceService prefService = PreferenceService.getInstance();
            String cv_regId = prefService.getString("FirebaseToken");
            HashMap<String, String> map = new HashMap<>();

            int cv_StudentId = prefService.getInt("StudentId");

            if (cv_StudentId == 0) {
                return;
            }

            map.put("studentid", "" + cv_StudentId);
            map.put("quizid", quizId);
            map.put("regid", (cv_regId == null ? "" : cv_regId));

            Call<QuizDetailsModel> call = QuizService.createLoggingClient()
                    .getConsolidateQuizDetails(map);

            if (call != null) {
                call.enqueue(new Callback<QuizDetailsModel>() {
                    @Override
                    public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
                        System.out.println("::: Request: " + call.request().body());
                        if (response.body() != null) {
                            QuizDetailsModel model = response.body();
                            remainingTime = (model.getTimerTime() * 1000L);
                            Log.e("<<<onResume()>>>", ": updateTimeOnly : " + remainingTime);
                        }
                    }
                });
            }
        } else
            showCustomToast(getString(R.string.noInternet));
    }

    /**
     * Opens the attachment screen with a snapshot of the remaining time and the attachment limits;
     * later time changes reach it through updateRemainingTime. It then requests extended time,
     * which also restarts the tick chain.
     */
    @OnClick void onAttachClick() {
        Bundle bundle = new Bundle();
        bundle.putString("studentid", String.valueOf(studentId));
        bundle.putString("quizid", quizId);
        bundle.putLong("REMAINING_TIME", remainingTime);
        bundle.putBoolean("ALL_TYPE_ATTACHMENTS", allTypeAttachments);
        bundle.putInt("MAX_FILE_SIZE_MB", maxFileSizeMb);
        attachmentFragment = new AttachmentFragment();
        attachmentFragment.setArguments(bundle);
        attachmentFragment.show(getSupportFragmentManager(), attachmentFragment.getFragmentTag());
        startTotalTimeUpdater();
    }

    /**
     * Views must be bound before readIntentExtras writes the title, and typeface and context must
     * be set before applyStyling and setupQuestionList use them.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consolidated_quiz_layout);
        ButterKnife.bind(this);
        context = this;
        typeface = AppUtil.getAppTypeface(this);
        styleToolbarEmpty();
        readIntentExtras();
        fetchUser();
        applyStyling();
        setupQuestionList();
    }

    /**
     * Stops the time updater, the pending delayed auto-submit and every queued tick so none of
     * them fire after the screen is gone. tickHandler is then set to null.
     */
    @Override protected void onDestroy() {
        super.onDestroy();

        if (totalTimeUpdater != null) {
            totalTimeUpdater.reset();
            totalTimeUpdater = null;
        }

        if (delayHandler != null) delayHandler.removeCallbacks(startTimerRunnable);
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
            tickHandler = null;
        }
    }

    /**
     * Marks the screen paused so a successful auto-submit navigates without showing a dialog.
     */
    @Override protected void onPause() {
        super.onPause();
        isPaused = true;
        Log.e("<<<PAUSED>>>", " : true");
    }

    /**
     * Resyncs the remaining time from the server before clearing the paused flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshRemainingTime();
        isPaused = false;
        Log.e("<<<PAUSED>>>", " : false");
    }

    /**
     * Asks for confirmation first; only the positive choice sends the completion request.
     */
    @OnClick void submitQuizManually() {
        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
            @Override public void onPositiveClick(DialogInterface dialog) {
                submitQuiz();
            }

            @Override public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, "Do you really want to submit the quiz?", true);
    }

    /**
     * Clears every pending message on the handler before posting, so repeated calls from
     * startTimer and the countdown never run two tick chains at once.
     */
    void scheduleTick() {
        tickHandler.removeCallbacksAndMessages(null);
        tickHandler.postDelayed(countdownRunnable, 1000);
    }
}
