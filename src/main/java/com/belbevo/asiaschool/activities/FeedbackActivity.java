/*
 * Runs one feedback questionnaire one question at a time and posts the answers to the feedback
 * service. The question list, lock flag, title and the two ids arrive as intent extras, or from
 * showFeedbackChooser. onCreate shows question 0, and the Forward and Previous handlers move
 * currentIndex, calling saveTypedAnswer before each move and showCurrentQuestion after it. Text
 * replies are stored back into each question object, while choice questions keep their answer in
 * the selected flag of their ChoiceArray items. On submit, collectAnswers turns the questions into
 * one map and submitAnswers sends it, closing the screen when the server reports the data as
 * saved.
 */
package com.belbevo.asiaschool.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.FeedbackRadioAdapter;
import com.belbevo.asiaschool.adapters.FeedbackRecyclerViewAdapter;
import com.belbevo.asiaschool.domains.tables.FeedbackDomain;
import com.belbevo.asiaschool.services.FeedbackService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity implements Listeners.ItemClickListener {

    /**
     * Questions of the open feedback, indexed by currentIndex; answers are written into these
     * objects, so they survive paging back and forth.
     */
    List<FeedbackDomain.FeedbackDomains.FeedbackDomainData> questions;
    @BindView(R.id.btnForward)
    Button btnForward;
    @BindView(R.id.btnPrevious)
    Button btnPrevious;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.questionText)
    TextView questionText;
    @BindView(R.id.q_number)
    TextView q_number;
    @BindView(R.id.radioRecycler)
    RecyclerView radioRecycler;
    @BindView(R.id.etReply)
    EditText etReply;
    @BindView(R.id.rl_feedback)
    RelativeLayout rl_feedback;
    @BindView(R.id.tv_typeAns)
    TextView tv_typeAns;
    @BindView(R.id.feedbackLayout)
    RelativeLayout feedbackLayout;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * The question on screen; setAnswer writes into it, so showCurrentQuestion must have set it
     * first.
     */
    private FeedbackDomain.FeedbackDomains.FeedbackDomainData currentQuestion;
    private String studentId;
    String feedbackId;
    String questionTemplateId;
    List<FeedbackDomain.FeedbackDomains> feedbackList;
    private String currentAnswerText;
    private FeedbackDomain.FeedbackDomains selectedFeedback;
    private List<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choices;
    private FeedbackRadioAdapter radioAdapter;
    /**
     * Zero-based position in questions; Forward and Previous change it by one and
     * showCurrentQuestion reads it.
     */
    private int currentIndex = 0;
    /**
     * Request form fields keyed by question id and filled by collectAnswers; since each key
     * belongs to one question, a second submit overwrites the same entries instead of adding new
     * ones.
     */
    private Map<String, Object> answers = new HashMap<>();
    /**
     * Stays true when no extra is given; while it is true the reply box and choice list are
     * enabled.
     */
    Boolean isLocked = true;
    String responseBody;
    /**
     * Set while the dialog from showMessage is open; only its Ok button clears it.
     */
    boolean dialogShowing = false;

    /**
     * Submit only gathers the answers; the network call happens in submitAnswers.
     */
    private void onSubmitClicked(View view) {
        collectAnswers();
    }

    final void showMessage(String message) {
        dialogShowing = true;
        AppUtil.showCustomDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialogShowing = false;
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, message, false, "Ok", "NO");
    }

    /**
     * Each extra is read only if present, so the fields keep their defaults otherwise; the keys
     * match those FeedbackListActivity puts on its intent, and a missing screen extra gives an
     * empty title.
     */
    private void loadIntentExtras() {
        Intent intent = getIntent();
        String screenName = "";

        if (intent.hasExtra("listData")) {
            questions = intent.getParcelableArrayListExtra("listData");
        }

        if (intent.hasExtra("isLocked")) {
            isLocked = intent.getBooleanExtra("isLocked", true);
        }

        if (intent.hasExtra("screen")) {
            screenName = intent.getStringExtra("screen");
        }

        if (intent.hasExtra("feedbackId")) {
            feedbackId = intent.getStringExtra("feedbackId");
        }

        if (intent.hasExtra("questionTemplateId")) {
            questionTemplateId = intent.getStringExtra("questionTemplateId");
        }
        setToolbarChildTitle(screenName);
    }

    /**
     * Both directions store the typed reply under the old index before changing it.
     */
    private void setupClickListeners() {
        btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size is read before the move. Example with 5 questions: from index 3 the
                // index becomes 4, which equals size - 1, so Submit appears and Forward is hidden;
                // from index 1 it becomes 2 and only the question is redrawn.
                int size = questions.size();
                saveTypedAnswer();
                currentIndex++;
                if (currentIndex > 0) {
                    btnPrevious.setBackgroundResource(R.drawable.backward_feedback);
                    btnPrevious.setEnabled(true);
                }
                if (currentIndex == size - 1) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnForward.setVisibility(View.GONE);
                    showCurrentQuestion();
                    // When the feedback is not locked, Submit is hidden again on the last
                    // question, so no submit button is left on screen.
                    if (!isLocked) {
                        btnForward.setBackgroundResource(R.drawable.forward_disable);
                        btnForward.setEnabled(false);
                        btnSubmit.setVisibility(View.GONE);
                    }
                } else {
                    showCurrentQuestion();
                }
            }
        });

        btnSubmit.setOnClickListener((View view) -> onSubmitClicked(view));

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTypedAnswer();
                currentIndex--;
                // At the first question Previous is disabled and Submit hidden; Forward is
                // restored on every backward step because a question before the end always has a
                // next one.
                if (currentIndex == 0) {
                    btnPrevious.setBackgroundResource(R.drawable.back_feedback);
                    btnPrevious.setEnabled(false);
                    btnSubmit.setVisibility(View.GONE);
                }
                btnForward.setVisibility(View.VISIBLE);
                btnForward.setBackgroundResource(R.drawable.forward_feedback);
                btnForward.setEnabled(true);
                showCurrentQuestion();
            }
        });
    }

    /**
     * The current typed reply is saved first, or the last text answer would be missing from its
     * question object. Example: a choice question with id 12 whose choice 3 is selected adds
     * choicegroupid_12 = 3, and a text question with id 7 adds answer_7 = its text. A choice
     * question with nothing selected adds no entry.
     */
    private void collectAnswers() {
        saveTypedAnswer();
        // The stored profile id is an int and is sent as its decimal string.
        studentId = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        for (int i = 0; i < questions.size(); i++) {
            FeedbackDomain.FeedbackDomains.FeedbackDomainData questionData = questions.get(i);
            ArrayList<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choices = questionData.getChoiceArray();
            // Choice questions send the first selected choice, text questions the typed answer
            if (choices != null && choices.size() > 0) {
                for (FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray choice : choices) {
                    if (choice.getSelected() != null && choice.getSelected()) {
                        answers.put("choicegroupid_" + questionData.getQuestionId(), choice.getChoiceId());
                        break;
                    }
                }
            } else {
                answers.put("answer_" + questionData.getQuestionId(), questionData.getAnswer());
            }
        }
        submitAnswers();
    }

    /**
     * Without a connection nothing is sent and the answers stay in memory, so Submit can be
     * pressed again.
     */
    private void submitAnswers() {
        if (isNetworkConnected()) {
            showLoadingMessage(this, getString(R.string.submitting_feedback));
            Call<String> call = FeedbackService.createFeedbackApi().updateStudentFeedback(studentId, questionTemplateId, feedbackId, answers);
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideLoading();
                    // A failure whose message equals timeout, ignoring case, gets the time-out
                    // text; any other failure gets the generic error.
                    showNoInternetToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred));

                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit gives a null body for non-success HTTP codes, so those fall into
                    // the generic error branch.
                    String body = response.body();
                    hideLoading();
                    try {
                        if (body != null) {
                            JSONObject jsonObject = new JSONObject(body);
                            String status = jsonObject.getString("status");
                            // Success needs the JSON status to match the data_saved string
                            // resource, ignoring case; finishing returns to FeedbackListActivity,
                            // which reloads its list on that return.
                            if (status.equalsIgnoreCase(getString(R.string.data_saved))) {
                                showCustomToast("Feedback saved.");
                                finish();
                            } else {
                                showCustomToast(getString(R.string.an_error_occurred));
                            }
                        } else {
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Redraws the screen for currentIndex; with a null question list it only clears the reply box.
     */
    final void showCurrentQuestion() {
        etReply.setText("");
        String questionValue;
        if (questions != null) {
            currentQuestion = questions.get(currentIndex);
            questionValue = currentQuestion.getQuestionName();
            // A 1-based counter: index 2 of 5 questions shows 3 of 5.
            q_number.setText((currentIndex + 1) + " of " + questions.size());
            questionText.setText(getResources().getString(R.string.txtques) + " " + questionValue);
            currentAnswerText = currentQuestion.getAnswer();
            List<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choicesList = new ArrayList<>();
            // A fresh list each time, so the adapter built below holds only this question's
            // choices.
            choices = new ArrayList<>();

            // A single question needs no paging, so Submit is shown at once.
            if (questions.size() == 1) {
                btnSubmit.setVisibility(View.VISIBLE);
                btnPrevious.setVisibility(View.GONE);
                btnForward.setVisibility(View.GONE);
            }
            if (currentQuestion.getChoiceArray() != null &&
                    !currentQuestion.getChoiceArray().isEmpty()) {
                choicesList = currentQuestion.getChoiceArray();
                choices.clear();
                // choices holds the same ChoiceArray objects as the question, so selection changes
                // made through it reach the question data that collectAnswers reads.
                choices.addAll(choicesList);
            }
            if (currentAnswerText != null && !currentAnswerText.isEmpty()) {
                if (choicesList.size() > 0) {
                    for (int i = 0; i < choicesList.size(); i++) {
                        // A stored answer of a choice question is a choice id; the item at the
                        // same index in choices is marked selected. Selections are only set here,
                        // never cleared.
                        if (currentAnswerText.equalsIgnoreCase(String.valueOf(choicesList.get(i).getChoiceId()))) {
                            choices.get(i).setSelected(true);
                        }
                    }

                } else {
                    etReply.setText(currentQuestion.getAnswer());
                }
            } else {
                // These enabled states are overwritten by updateRadioEnabled just below.
                radioRecycler.setEnabled(true);
                etReply.setEnabled(true);
            }
            // The adapter must exist before updateAnswerViews calls notifyDataSetChanged on it.
            updateRadioEnabled();
            setupRadioAdapter();
            updateAnswerViews();
        }
    }

    private void updateRadioEnabled() {
        boolean enabled = isLocked;
        radioRecycler.setEnabled(enabled);
        etReply.setEnabled(enabled);
    }

    /**
     * A question with choices shows the radio list and hides the reply box, otherwise the reverse;
     * INVISIBLE keeps the hidden views' space.
     */
    private void updateAnswerViews() {
        if (choices != null &&
                choices.size() > 0) {
            radioRecycler.setVisibility(View.VISIBLE);
            etReply.setVisibility(View.INVISIBLE);
            tv_typeAns.setVisibility(View.INVISIBLE);

            //Load Radio Button Data
            radioAdapter.notifyDataSetChanged();
        } else {
            radioRecycler.setVisibility(View.INVISIBLE);
            etReply.setVisibility(View.VISIBLE);
            tv_typeAns.setVisibility(View.VISIBLE);
        }
    }

    private void setupRadioAdapter() {
        // A new adapter per question, given the lock flag and stored answer as they are now.
        radioAdapter = new FeedbackRadioAdapter(this, choices, isLocked, currentAnswerText);
        radioRecycler.setLayoutManager(new LinearLayoutManager(this));
        radioRecycler.setAdapter(radioAdapter);
    }

    /**
     * Used by the layout's touch listener, so touching the layout hides the keyboard.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert in != null;
        in.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onItemClick(Object item, Object item2) {
    }

    /**
     * Writes into the question on screen, which is the object in questions, so collectAnswers
     * reads it later and, for text questions, saveTypedAnswer can overwrite it.
     */
    public void setAnswer(String txt) {
        currentQuestion.setAnswer(txt);
    }

    /**
     * Full-screen picker that loads a chosen feedback into this screen. Back and outside touches
     * do not close it; it closes only when a feedback with questions is chosen, or through the
     * back label, which finishes the activity.
     */
    public void showFeedbackChooser(List<FeedbackDomain.FeedbackDomains> feedbacks) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_status_chooser);
        TextView tvBack = dialog.findViewById(R.id.tvBack);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvBack.setVisibility(View.VISIBLE);
        RecyclerView statusRecyclerView = dialog.findViewById(R.id.statusRecyclerView);
        tvTitle.setText(R.string.select_feedback);
        tvBack.setTypeface(AppUtil.loadFontAwesomeTypeface(this));
        AppUtil.applyAppTypeface(tvTitle, this);
        statusRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        FeedbackRecyclerViewAdapter statusAdapter = new FeedbackRecyclerViewAdapter(this, feedbacks);
        statusAdapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object position, Object object2) {
                // The adapter passes the clicked position as an Integer in the first argument.
                int pos = (Integer) position;
                selectedFeedback = feedbacks.get(pos);
                feedbackId = String.valueOf(selectedFeedback.getFeedbackId());
                questionTemplateId = String.valueOf(selectedFeedback.getQuestionTemplateId());
                isLocked = selectedFeedback.isLocked();
                questions = selectedFeedback.getQuestionArray();
                // A feedback without questions leaves the dialog open so that another one can be
                // picked.
                if (questions != null && questions.size() > 0) {
                    showCurrentQuestion();
                    rl_feedback.setVisibility(View.VISIBLE);
                    tv_noData.setVisibility(View.INVISIBLE);
                    dialog.dismiss();
                }
            }

            @Override
            public void onItemLongClick(Object item, Object item2) {
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        statusRecyclerView.setAdapter(statusAdapter);
        dialog.show();
    }

    @Override
    public void onItemLongClick(Object item, Object item2) {
    }

    // Stores the typed reply of the current text question
    public void saveTypedAnswer() {
        // Runs before each change of currentIndex. The bounds check skips the write when the index
        // is past the end, and choice questions are skipped because their answer lives in the
        // selected flags.
        if (currentIndex <= questions.size() - 1) {
            if (questions.size() > 0) {
                List<FeedbackDomain.FeedbackDomains.FeedbackDomainData.ChoiceArray> choices = questions.get(currentIndex).getChoiceArray();
                if (choices == null || choices.size() == 0) {
                    questions.get(currentIndex).setAnswer(etReply.getText().toString());
                }
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Views must be bound and extras loaded before the first question is drawn and the
        // listeners are wired, since both use them.
        ButterKnife.bind(this);
        styleToolbarEmpty();
        loadIntentExtras();
        showCurrentQuestion();
        setupClickListeners();
        feedbackLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the layout's normal handling
                // still runs.
                hideKeyboard(v);
                return false;
            }
        });
    }
}
