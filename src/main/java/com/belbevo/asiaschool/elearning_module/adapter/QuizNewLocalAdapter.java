/*
 * Shows quiz entries in a RecyclerView, one card per QuizModel.QuizData, and reports a tap on a
 * card's start button to a listener. onBindViewHolder fills the row from the list item at the
 * holder's adapter position through bindQuizData, then attaches the button handler; a tap reads
 * the position again and passes it to itemClickListener with the action "NAVIGATE". The list is
 * kept by reference, so the caller's later changes to it show up only after a notify call. The
 * context must be an Activity, because ViewHolder casts it to load typefaces.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.QuizModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.List;
import java.util.Locale;

public class QuizNewLocalAdapter extends RecyclerView.Adapter<QuizNewLocalAdapter.ViewHolder> {
    /**
     * Read once from PreferenceService when the adapter is built.
     */
    private final String userType;
    /**
     * Used for drawables here and cast to Activity in ViewHolder, so passing a non-Activity
     * context throws ClassCastException when rows are created.
     */
    private Context context;
    /**
     * Same list object the caller passed in; entries may be null, which hides that row's card.
     */
    private List<QuizModel.QuizData> quizList;
    /**
     * Optional; while it is null, start-button taps do nothing.
     */
    private Listeners.ItemClickListener itemClickListener;

    public QuizNewLocalAdapter(Context context, List<QuizModel.QuizData> quizList) {
        this.context = context;
        this.quizList = quizList;
        userType = PreferenceService.getInstance().getString("UserType");
    }

    @NonNull
    @Override
    public QuizNewLocalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quiz_item_layout, parent, false);
        return new QuizNewLocalAdapter.ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull QuizNewLocalAdapter.ViewHolder holder, int position) {
        // Data is bound before the handler is set; the handler is replaced on every bind, so a
        // recycled holder never keeps the previous row's handler.
        bindQuizData(holder);
        setStartTestClickListener(holder);
    }

    private void bindQuizData(ViewHolder holder) {
        QuizModel.QuizData quizData = quizList.get(holder.getAdapterPosition());

        // A null entry keeps its slot but hides the card; the else branch at the end sets GONE.
        if (quizData != null) {
            holder.cl_Quiz.setVisibility(View.VISIBLE);

            String fromTime = quizData.getStartTime();
            String toTime = quizData.getToTime();
            String quizTitle = quizData.getQuizTitle();
            String examDate = quizData.getExamDate();
            String note = quizData.getNote();
            String quizDuration = quizData.getQuizDuration();
            String timeRemaining = quizData.getRemainingTime();
            boolean isQuizStarted = quizData.getQuizStarted();

            // Both times are reformatted only when a date is present: a date in dd-MM-yyyy becomes
            // dd MMM, yyyy and a time such as 09:30:00 becomes 09:30, giving text like "<date> |
            // 09:30".
            if (!TextUtils.isEmpty(examDate)) {
                examDate = AppUtil.reformatDate(examDate, "dd-MM-yyyy", "dd MMM, yyyy");
                fromTime = AppUtil.reformatDate(fromTime, "HH:mm:ss", "HH:mm");
                toTime = AppUtil.reformatDate(toTime, "HH:mm:ss", "HH:mm");

                holder.tvStart.setText(examDate + " | " + fromTime);
                holder.tvEnd.setText(examDate + " | " + toTime);
            } else {
                // Each field is reset in its empty case because holders are recycled; without it a
                // row would show the previous quiz's text.
                holder.tvStart.setText("");
                holder.tvEnd.setText("");
            }

            if (!TextUtils.isEmpty(quizTitle)) {
                holder.tvTestName.setText(quizTitle);
            } else {
                holder.tvTestName.setText("");
            }

            if (!TextUtils.isEmpty(note)) {
                holder.tvSubjectName.setText(note);
            } else {
                holder.tvSubjectName.setText("");
            }

            if (!TextUtils.isEmpty(quizDuration)) {
                // duration is given in minutes
                long totalTimeInSeconds = Long.parseLong(quizDuration) * 60L;
                String totalTimeString = String.format(Locale.getDefault(), "%02d", totalTimeInSeconds % 86400 / 3600) + " Hrs:"
                        + (String.format(Locale.getDefault(), "%02d", totalTimeInSeconds % 86400 % 3600 / 60) + " Min");
                holder.tvTotalTime.setText(totalTimeString);
            } else {
                holder.tvTotalTime.setText("");
            }

            // timeRemaining is parsed only when the quiz is started, thanks to short-circuit &&; a
            // started quiz with null or non-numeric remaining time throws NumberFormatException
            // here.
            if (isQuizStarted && (Long.parseLong(timeRemaining) > 0)) {
                holder.ll_remainTime.setVisibility(View.VISIBLE);

                // Remaining time is taken as seconds: 3725 gives 3725 / 3600 = 1, 3725 % 3600 / 60
                // = 2 and 3725 % 60 = 5, shown as "01 Hrs:02 Min:05 Sec".
                String remainingTime = (String.format(Locale.getDefault(), "%02d", Long.parseLong(timeRemaining) % 86400 / 3600) + " Hrs:"
                        + (String.format(Locale.getDefault(), "%02d", Long.parseLong(timeRemaining) % 86400 % 3600 / 60) + " Min:"
                        + (String.format(Locale.getDefault(), "%02d", Long.parseLong(timeRemaining) % 60) + " Sec")));

                holder.tvRemainTime.setText(remainingTime);
                // The button is enabled only for a started quiz with time left; every other case
                // goes to the disabled branch.
                holder.btnStartTest.setEnabled(true);
                holder.btnStartTest.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_green_gradient_btn, null));

            } else {
                // Both branches set visibility, enabled state and background so recycled rows
                // never keep the other state.
                holder.ll_remainTime.setVisibility(View.GONE);
                holder.btnStartTest.setEnabled(false);
                holder.btnStartTest.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.disabled_green_btn, null));

            }
        } else {
            holder.cl_Quiz.setVisibility(View.GONE);
        }
    }

    @RequiresApi
    private void setStartTestClickListener(ViewHolder holder) {
        // The lambda captures the holder, not the bound position, so the position is looked up
        // again at tap time.
        holder.btnStartTest.setOnClickListener(v -> this.onStartTestClick(holder, v));
    }

    private void onStartTestClick(ViewHolder holder, View v) {
        // NO_POSITION is returned while the row is being removed or the layout is pending;
        // indexing the list with it would throw.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        QuizModel.QuizData quizData = quizList.get(holder.getAdapterPosition());

        if (quizData != null) {
            String startTime = quizData.getStartTime();
            String endTime = quizData.getToTime();
            String examDate = quizData.getExamDate();

            // The listener gets the current adapter position and the fixed action tag "NAVIGATE".
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), "NAVIGATE");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so a null list throws here.
        return quizList.size();
    }

    /**
     * Can be set at any time; taps before it is set are ignored.
     */
    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Non-static inner class so it can reach the adapter's context for typefaces.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSubjectName)
        TextView tvSubjectName;
        @BindView(R.id.tvTotalTime)
        TextView tvTotalTime;
        @BindView(R.id.tvTestNameLabel)
        TextView tvTestNameLabel;
        @BindView(R.id.tvTestName)
        TextView tvTestName;
        @BindView(R.id.tvQuestLabel)
        TextView tvQuestLabel;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvMarksLabel)
        TextView tvMarksLabel;
        @BindView(R.id.tvMarks)
        TextView tvMarks;
        @BindView(R.id.tvStartLabel)
        TextView tvStartLabel;
        @BindView(R.id.tvStart)
        TextView tvStart;
        @BindView(R.id.tvEndLabel)
        TextView tvEndLabel;
        @BindView(R.id.tvEnd)
        TextView tvEnd;
        @BindView(R.id.tvRemainLabel)
        TextView tvRemainLabel;
        @BindView(R.id.tvRemainTime)
        TextView tvRemainTime;
        @BindView(R.id.ll_remainTime)
        LinearLayout ll_remainTime;
        @BindView(R.id.btnStartTest)
        Button btnStartTest;
        @BindView(R.id.cl_Quiz)
        LinearLayout cl_Quiz;


        ViewHolder(View view) {
            super(view);
            // Must run before the typeface calls below, since the bound fields are null until
            // then.
            ButterKnife.bind(this, view);
            // Both typefaces are loaded for every new holder, with the context cast to Activity.
            Typeface typeface = AppUtil.loadPoppinsRegularTypeface((Activity) context);
            Typeface timerTypeface = AppUtil.loadPtSansTypeface((Activity) context);
            tvTestNameLabel.setTypeface(typeface);
            tvTestName.setTypeface(typeface);
            tvQuestLabel.setTypeface(typeface);
            tvQuestion.setTypeface(typeface);
            tvMarksLabel.setTypeface(typeface);
            tvMarks.setTypeface(typeface);
            tvStartLabel.setTypeface(typeface);
            tvStart.setTypeface(typeface);
            tvEndLabel.setTypeface(typeface);
            tvEnd.setTypeface(typeface);
            // The remaining-time label and value use the separate timer typeface.
            tvRemainLabel.setTypeface(timerTypeface);
            tvRemainTime.setTypeface(timerTypeface);
            tvTotalTime.setTypeface(typeface);
        }
    }
}
