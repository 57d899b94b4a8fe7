/*
 * Shows a review screen for a quiz in progress. It takes the shared static question list and marks
 * each question as attempted when it has answer text, a chosen option id or a non-empty
 * attachment. It shows the questions in a six-column grid with attempted and unattempted counts.
 * Question preparation and counting run on an io thread through RxJava, and their results are
 * applied on the main thread. The screen closes with a result code for its caller: 1200 for cancel
 * or back, 1201 for a confirmed submit, and 1206 with the tapped position under the DATA extra.
 * When time remains, a countdown runs in the toolbar, and the isViewDisabled extra turns off
 * cancel, back, up navigation and question taps.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.elearning_module.adapter.QuizReviewAdapter;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/****************************************************************************************************************************
 * Shows an overview of attempted and unattempted quiz questions before the quiz is submitted.
 ****************************************************************************************************************************/

public class ReviewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Self reference kept so anonymous listeners and callbacks can pass this activity as a
     * Context.
     */
    ReviewActivity activity;
    /**
     * Both are loaded with the same regular typeface in onCreate, so labels and values differ only
     * by which field they use.
     */
    Typeface valueTypeface, labelTypeface;
    QuizReviewAdapter quizAdapter;
    @BindView(R.id.quizRecycler)
    RecyclerView quizRecycler;
    @BindView(R.id.tvTotalQues)
    TextView tvTotalQues;
    @BindView(R.id.tvAttemptQuesVal)
    TextView tvAttemptQuesVal;
    @BindView(R.id.tvAttemptQues)
    TextView tvAttemptQues;
    @BindView(R.id.tvUnAttemptQuesVal)
    TextView tvUnAttemptQuesVal;
    @BindView(R.id.tvUnAttemptQues)
    TextView tvUnAttemptQues;
    @BindView(R.id.timeLeftTv)
    TextView timeLeftTv;
    @BindView(R.id.tvTotalQuesVal)
    TextView tvTotalQuesVal;
    @BindView(R.id.totalQues1)
    TextView totalQues1;
    @BindView(R.id.totalQues2)
    TextView totalQues2;
    /**
     * Set only when a countdown starts; timerTv is looked up inside the base toolbar rather than
     * through ButterKnife.
     */
    Toolbar toolbarView;
    TextView timerTv;
    CountDownTimer countDownTimer;
    String studentId, quizId;
    /**
     * Static and set again from the launching intent on each create, so it holds the value from
     * the most recent launch and can be read without an instance.
     */
    public static boolean attachmentRequired;
    /**
     * Milliseconds left on the quiz clock; zero or less means no countdown is shown, and each tick
     * overwrites it with the time still left.
     */
    long remainingTime;
    /**
     * Filled by countAnswers and shown by updateCounts; both are reset to zero before each count,
     * so repeated counts never add up.
     */
    int attemptedCount = 0, unattemptedCount = 0;
    /**
     * Shared static list that the caller fills before starting this activity; nothing in this
     * class adds to it, and prepareQuestionData changes its items in place.
     */
    public static ArrayList<QuizDetailsModel.QuizQuestionData> questionList = new ArrayList<>();

    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    // Entry points used by ReviewActivityQuestionsClosure
    static void callShowMessageAndExit(ReviewActivity activity, String message) {
        activity.showMessageAndExit(message);
    }

    /**
     * Forwards to the private showQuestions, which prepares the list off the main thread before
     * showing it.
     */
    static void callShowQuestions(ReviewActivity activity, ArrayList list) {
        activity.showQuestions(list);
    }

    /**
     * The steps run in a fixed order: ButterKnife must bind the views before typefaces are
     * applied, and readIntentExtras must set isViewDisabled before setupButtons reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_review_layout);
        ButterKnife.bind(this);
        activity = this;
        valueTypeface = AppUtil.loadPoppinsRegularTypeface(activity);
        labelTypeface = AppUtil.loadPoppinsRegularTypeface(activity);
        setToolbarTitle(getResources().getString(R.string.review));
        applyTypefaces();
        readIntentExtras();
        setupButtons();
    }

    /**
     * Cancels the countdown and removes any pending up-button update, so neither runs against a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    /**
     * Read-only mode from the launching intent; when true, cancel is hidden, back and question
     * taps are ignored and the up arrow is removed.
     */
    boolean isViewDisabled = false;
    /**
     * Asks for confirmation first; only the positive button sets result 1201 and closes, while the
     * negative one just dismisses the dialog and the review stays open.
     */
    View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            AppUtil.showConfirmDialog(activity, new Listeners.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    dialog.dismiss();
                    setResult(1201);
                    finish();
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, "Do you really want to submit the quiz?", true);
        }
    };


    /**
     * Leaves without submitting, with result 1200, the same code that back-press uses.
     */
    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            setResult(1200);
            finish();
        }
    };

    /**
     * The handler is created only when the countdown finishes, so it stays null until then, which
     * onDestroy checks before removing pendingRunnable.
     */
    private Handler handler;
    private Runnable pendingRunnable;

    /**
     * Shows the loading indicator at once on the calling thread, before anything subscribes, so
     * the observer in updateCounts must hide it again.
     */
    private Observable createCountObservable() {
        showLoading(activity);
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> countAnswers(emitter));
    }

    /**
     * Counts locked questions as attempted and all others as unattempted; for example, five
     * questions with two locked give 2 and 3. No item is emitted, only completion, so the observer
     * acts in onComplete.
     */
    private void countAnswers(ObservableEmitter emitter) {
        if (!emitter.isDisposed()) {
            attemptedCount = 0;
            unattemptedCount = 0;
            for (QuizDetailsModel.QuizQuestionData questionData : questionList) {
                if (questionData.getLocked())
                    attemptedCount++;
                else
                    unattemptedCount++;
            }
        }
        emitter.onComplete();
    }

    /**
     * Counts on an io thread and writes the totals on the main thread; each counter is shown next
     * to a slash-prefixed total, for example 2 beside /5.
     */
    private void updateCounts() {
        createCountObservable().subscribeOn(Schedulers.io())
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
                        tvTotalQuesVal.setText("" + questionList.size());
                        tvAttemptQuesVal.setText("" + attemptedCount);
                        totalQues1.setText("/" + questionList.size());
                        tvUnAttemptQuesVal.setText("" + unattemptedCount);
                        totalQues2.setText("/" + questionList.size());
                    }
                });
    }

    /**
     * Submit is always wired; in read-only mode cancel is hidden instead of wired and the up arrow
     * is turned off, and since back and taps are ignored too, submit is the only way out.
     */
    private void setupButtons() {
        btnSubmit.setOnClickListener(submitListener);
        if (!isViewDisabled)
            btnCancel.setOnClickListener(cancelListener);
        else {
            btnCancel.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

    }

    /**
     * A null or empty message falls back to the no-data string; the positive button closes the
     * activity, and the negative one only dismisses the dialog.
     */
    private void showMessageAndExit(String message) {
        if (message == null || message.length() <= 0)
            message = getString(R.string.no_data_available);
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, message, false);
    }

    /**
     * prepareQuestionData runs on an io thread and its result is shown on the main thread; any
     * error there brings up the default no-data dialog instead.
     */
    private void showQuestions(ArrayList<QuizDetailsModel.QuizQuestionData> questionList) {

        Observable.just(questionList)
                .map(questionList1 -> {
                    return ReviewActivity.this.prepareQuestionData(questionList1);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // This is the same list object that was passed in, since
                        // prepareQuestionData edits it in place and returns it.
                        final ArrayList<QuizDetailsModel.QuizQuestionData> questionList = (ArrayList<QuizDetailsModel.QuizQuestionData>) o;
                        displayQuestions(questionList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessageAndExit(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * Binds the static list to a six-column grid, so 14 questions fill two full rows and two cells
     * of a third. It then counts answers, or closes on an empty list, and starts the countdown if
     * time remains.
     */
    private void displayQuestions(final ArrayList<QuizDetailsModel.QuizQuestionData> questionList) {
        if (ReviewActivity.questionList == null)
            return;
        quizAdapter = new QuizReviewAdapter(activity, ReviewActivity.questionList);
        quizRecycler.setLayoutManager(new GridLayoutManager(activity, 6));
        quizRecycler.setAdapter(quizAdapter);
        quizAdapter.setCallback(new QuizReviewAdapter.ViewCallback() {
            @Override
            public void onQuestionSelected(QuizDetailsModel.QuizQuestionData questionData, int position) {
                // In read-only mode taps do nothing; otherwise the tapped position goes back to
                // the caller under DATA with result 1206.
                if (!isViewDisabled) {
                    Intent intent = new Intent();
                    intent.putExtra("DATA", position);
                    setResult(1206, intent);
                    finish();
                }
            }
        });

        // An empty list closes the screen without setting a result code here.
        if (ReviewActivity.questionList == null || ReviewActivity.questionList.size() <= 0) {
            finish();
        } else
            updateCounts();

        if (remainingTime > 0) {
            timeLeftTv.setText("You still have time to review your answers");
            toolbarView = getToolbar();
            timerTv = (TextView) toolbarView.findViewById(R.id.timerTv);
            // Ticks every 500 ms, twice per shown second, and keeps remainingTime equal to the
            // time still left.
            countDownTimer = new CountDownTimer(remainingTime, 500) {
                @Override
                public void onTick(long l) {
                    long seconds = l / 1000;
                    remainingTime = l;
                    // Formats the time as HH:MM:SS; for 3,725,000 ms, seconds is 3725, which gives
                    // 01:02:05. The modulo 86400 wraps the hours once they pass a full day.
                    timerTv.setText(String.format(Locale.getDefault(), "%02d", (seconds % 86400) / 3600) + ":" + String.format(Locale.getDefault(), "%02d", (seconds % 3600) / 60) + ":" + String.format(Locale.getDefault(), "%02d", seconds % 60));
                }

                @Override
                public void onFinish() {

                    // Sets result 1201, the submit code, but does not close the screen; the up
                    // arrow is removed 50 ms later through the handler, and onDestroy removes that
                    // runnable if it is still pending.
                    setResult(1201);
                    handler = new Handler();
                    pendingRunnable = () -> {
                        updateControls();
                    };
                    handler.postDelayed(pendingRunnable, 50);
                }

                private void updateControls() {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            };
            countDownTimer.start();
        }
    }


    /**
     * Edits each question in place and returns the same list, skipping null entries. A question
     * counts as answered, and is locked and marked mandatory, when it has non-empty option
     * content, an option id other than empty or 0, or an attachment string other than empty or {}.
     */
    private static ArrayList prepareQuestionData(final ArrayList question_list) {
        for (QuizDetailsModel.QuizQuestionData question : (ArrayList<QuizDetailsModel.QuizQuestionData>) question_list) {
            if (question != null) {
                String question_typeid = question.getQuestionTypeId();
                String remarks = question.getOptionContent();
                String option_id = question.getOptionId();
                String student_attachment = question.getStudentAttachment();
                ArrayList<QuizDetailsModel.OptionData> optionList = question.getOptionArray();

                if ((remarks != null && remarks.length() > 0) ||
                        (!TextUtils.isEmpty(option_id) && !option_id.equalsIgnoreCase("0")) ||
                        (student_attachment != null && student_attachment.length() > 0 && !student_attachment.equalsIgnoreCase("{}"))) {
                    question.setLocked(true);
                    question.setMandatory(true);
                }

                // Type 1 questions keep their text answer as remarks and read attachments from the
                // JSON keys image_1 to image_5, where each value is itself a JSON object with
                // filename, servingUrl and content_type. Other types mark the chosen option
                // instead.
                if (question_typeid.equalsIgnoreCase("1")) {
                    question.setRemarks(remarks);
                    if (student_attachment != null && student_attachment.length() > 0) {
                        ArrayList<AttachmentData> attachmentList = new ArrayList<>();
                        // setAttachments runs only after all five keys have been read, so a parse
                        // error in any entry leaves the question's attachments unchanged, with no
                        // partial list.
                        try {
                            JSONObject student_attachment_object = new JSONObject(student_attachment);
                            if (student_attachment_object.has("image_1")) {
                                String image_details = student_attachment_object.getString("image_1");
                                AttachmentData attachment = new AttachmentData();
                                // The parameter records which image slot, 1 to 5, the attachment
                                // came from; a missing key leaves a gap rather than shifting the
                                // numbers of later slots.
                                attachment.setParameter("1");
                                attachment.setDownloadable(true);
                                attachment.setSecured(true);
                                JSONObject image_details_object = new JSONObject(image_details);
                                if (image_details_object.has("filename"))
                                    attachment.setFilename(image_details_object.getString("filename"));
                                if (image_details_object.has("servingUrl"))
                                    attachment.setImageStoragePath(image_details_object.getString("servingUrl"));
                                if (image_details_object.has("content_type"))
                                    attachment.setContentType(image_details_object.getString("content_type"));
                                attachmentList.add(attachment);
                            }
                            if (student_attachment_object.has("image_2")) {
                                String image_details = student_attachment_object.getString("image_2");
                                AttachmentData attachment = new AttachmentData();
                                attachment.setParameter("2");
                                attachment.setDownloadable(true);
                                attachment.setSecured(true);
                                JSONObject image_details_object = new JSONObject(image_details);
                                if (image_details_object.has("filename"))
                                    attachment.setFilename(image_details_object.getString("filename"));
                                if (image_details_object.has("servingUrl"))
                                    attachment.setImageStoragePath(image_details_object.getString("servingUrl"));
                                if (image_details_object.has("content_type"))
                                    attachment.setContentType(image_details_object.getString("content_type"));
                                attachmentList.add(attachment);
                            }
                            if (student_attachment_object.has("image_3")) {
                                String image_details = student_attachment_object.getString("image_3");
                                AttachmentData attachment = new AttachmentData();
                                attachment.setParameter("3");
                                attachment.setDownloadable(true);
                                attachment.setSecured(true);
                                JSONObject image_details_object = new JSONObject(image_details);
                                if (image_details_object.has("filename"))
                                    attachment.setFilename(image_details_object.getString("filename"));
                                if (image_details_object.has("servingUrl"))
                                    attachment.setImageStoragePath(image_details_object.getString("servingUrl"));
                                if (image_details_object.has("content_type"))
                                    attachment.setContentType(image_details_object.getString("content_type"));
                                attachmentList.add(attachment);
                            }
                            if (student_attachment_object.has("image_4")) {
                                String image_details = student_attachment_object.getString("image_4");
                                AttachmentData attachment = new AttachmentData();
                                attachment.setParameter("4");
                                attachment.setDownloadable(true);
                                attachment.setSecured(true);
                                JSONObject image_details_object = new JSONObject(image_details);
                                if (image_details_object.has("filename"))
                                    attachment.setFilename(image_details_object.getString("filename"));
                                if (image_details_object.has("servingUrl"))
                                    attachment.setImageStoragePath(image_details_object.getString("servingUrl"));
                                if (image_details_object.has("content_type"))
                                    attachment.setContentType(image_details_object.getString("content_type"));
                                attachmentList.add(attachment);
                            }
                            if (student_attachment_object.has("image_5")) {
                                String image_details = student_attachment_object.getString("image_5");
                                AttachmentData attachment = new AttachmentData();
                                attachment.setParameter("5");
                                attachment.setDownloadable(true);
                                attachment.setSecured(true);
                                JSONObject image_details_object = new JSONObject(image_details);
                                if (image_details_object.has("filename"))
                                    attachment.setFilename(image_details_object.getString("filename"));
                                if (image_details_object.has("servingUrl"))
                                    attachment.setImageStoragePath(image_details_object.getString("servingUrl"));
                                if (image_details_object.has("content_type"))
                                    attachment.setContentType(image_details_object.getString("content_type"));
                                attachmentList.add(attachment);
                            }
                            question.setAttachments(attachmentList);
                        } catch (Exception exMain) {
                        }
                    }
                } else {
                    // Uses the same test as the locked check above: an option id of 0 means no
                    // choice was made.
                    boolean option_selected = !TextUtils.isEmpty(option_id) && !option_id.equalsIgnoreCase("0");

                    //populate with answer if its available
                    if (optionList != null && optionList.size() > 0 && option_selected) {
                        // Every option gets flagged, but only the one whose id matches, ignoring
                        // case, is marked selected; with no selection or no options the list is
                        // left as it is.
                        for (QuizDetailsModel.OptionData option : optionList) {
                            if (option.getOptionId().equalsIgnoreCase(option_id))
                                option.setSelected(true);
                            option.setFlagged(true);
                        }
                    }
                }

            }

        }
        return question_list;
    }

    /**
     * Sets the title text and size and applies the typefaces; it must run after ButterKnife.bind,
     * because it uses the bound views.
     */
    private void applyTypefaces() {
        toolbarTitle.setTextSize(20f);
        toolbarTitle.setText(activity.getResources().getString(R.string.review));
        tvTotalQues.setTypeface(labelTypeface);
        tvUnAttemptQues.setTypeface(labelTypeface);
        tvAttemptQues.setTypeface(labelTypeface);
        tvTotalQuesVal.setTypeface(valueTypeface);
        tvAttemptQuesVal.setTypeface(valueTypeface);
        tvUnAttemptQuesVal.setTypeface(valueTypeface);
        totalQues1.setTypeface(valueTypeface);
        totalQues2.setTypeface(valueTypeface);
        timeLeftTv.setTypeface(valueTypeface);
    }

    /**
     * Reads the launch extras; remainingTime defaults to 0, so without REMAINING_TIME no countdown
     * starts. Questions are shown only when the static list already has items; otherwise only a
     * toast appears and the screen stays open.
     */
    private void readIntentExtras() {
        studentId = getIntent().getStringExtra("studentid");
        quizId = getIntent().getStringExtra("quizid");
        remainingTime = getIntent().getExtras().getLong("REMAINING_TIME", 0);
        isViewDisabled = getIntent().getBooleanExtra("isViewDisabled", false);
        attachmentRequired = getIntent().getBooleanExtra("isAttachmentRequired", false);
        if (questionList.size() > 0) {
            showQuestions(questionList);
        } else
            showCustomToast("Question data not available");
    }

    /**
     * In read-only mode back does nothing; otherwise it closes the screen with result 1200.
     */
    @Override
    public void onBackPressed() {
        if (!isViewDisabled) {
            setResult(1200);
            super.onBackPressed();
        }
    }

    /**
     * quizAdapter is null until the first displayQuestions, so the first resume skips this; later
     * resumes recount and redraw, so changes to the shared list show when the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (quizAdapter == null)
            return;
        updateCounts();
        quizAdapter.notifyDataSetChanged();
    }
}
