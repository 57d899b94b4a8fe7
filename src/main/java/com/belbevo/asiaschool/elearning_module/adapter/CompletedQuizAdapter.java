/*
 * Fills a RecyclerView list of completed quizzes, one row per QuizModel.QuizData, and reports taps
 * on a row's result button. Each bind reads the row's item through the holder's current adapter
 * position. It writes the subject, title, start and end time and total duration into the holder's
 * views, then attaches the result click handler. The handler re-reads the position when the button
 * is tapped and passes it to the QuizResultListener given through setResultListener. The list
 * passed to the constructor is kept by reference, so callers share it with the adapter.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
import com.belbevo.asiaschool.elearning_module.util.QuizResultListener;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;
import java.util.Locale;

public class CompletedQuizAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list held by reference; a null entry is allowed and hides that row's content
     * container.
     */
    private List<QuizModel.QuizData> quizzes;
    /**
     * Null until setResultListener is called; while it is null, result taps do nothing.
     */
    private QuizResultListener resultListener;

    public CompletedQuizAdapter(Context context, List<QuizModel.QuizData> quizzes) {
        this.context = context;
        this.quizzes = quizzes;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params can be resolved.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_completed_quiz_layout, parent, false));
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bind((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bind(@NonNull ViewHolder v, int position) {
        // Data is bound first, then the click listener is set again on every bind, replacing any
        // listener the recycled button had.
        bindData(v);
        setClickListener(v);
    }

    @Override
    public int getItemCount() {
        return quizzes.size();
    }

    private void bindData(ViewHolder v) {

        // Reads the item through getAdapterPosition rather than the position argument.
        QuizModel.QuizData mData = quizzes.get(v.getAdapterPosition());
        if (mData != null) {
            // Set back to VISIBLE because a recycled holder may have been hidden by an earlier
            // null item.
            v.cl_Quiz.setVisibility(View.VISIBLE);

            String startTime = mData.getStartTime();
            String toTime = mData.getToTime();

            String quizTitle = mData.getQuizTitle();
            String examDate = mData.getExamDate();
            String subjectName = mData.getSubjectName();

            String quizDuration = mData.getQuizDuration();
            mData.getNumberOfQuestions();

            if (!TextUtils.isEmpty(examDate)) {
                // examDate must be in dd-MM-yyyy form. The same formatted date prefixes both
                // lines, giving '<date> | <12-hour start>' and '<date> | <12-hour end>'.
                String formattedDate = AppUtil.reformatDate(examDate, "dd-MM-yyyy", "dd MMM, yyyy");
                v.tvStart.setText(formattedDate + " | " + AppUtil.convertTo12HourFormat(startTime));
                v.tvEnd.setText(formattedDate + " | " + AppUtil.convertTo12HourFormat(toTime));
            } else {
                // Each field is reset on its empty branch so a recycled row never shows values
                // left over from another quiz.
                v.tvStart.setText("");
                v.tvEnd.setText("");
            }

            if (!TextUtils.isEmpty(quizTitle)) {
                v.tvTestName.setText(quizTitle);
            } else {
                v.tvTestName.setText("");
            }

            if (!TextUtils.isEmpty(subjectName)) {
                v.tvSubjectName.setText(subjectName);
            } else {
                v.tvSubjectName.setText("");
            }

            if (!TextUtils.isEmpty(quizDuration)) {
                // duration is given in minutes
                long duration = Long.valueOf(quizDuration) * 60;
                String twoDigitFormat = "%02d";
                v.tvTotalTime.setText(String.format(Locale.getDefault(), twoDigitFormat, (duration % 86400) / 3600) + " Hrs :" + String.format(Locale.getDefault(), twoDigitFormat, (duration % 3600) / 60) + " Min");
            } else {
                v.tvTotalTime.setText("");
            }

            try {
                boolean flagChecked = mData.isFlagChecked();
                if (flagChecked) {
                    v.btnResult.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the row when there is
                    // no result to show.
                    v.btnResult.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {
                // the result button keeps its current visibility
            }
        } else {
            v.cl_Quiz.setVisibility(View.GONE);
        }
    }

    /**
     * Inner (non-static) class so its constructor can read the adapter's context to load the
     * typeface.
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
        @BindView(R.id.btnResult)
        Button btnResult;
        @BindView(R.id.cl_Quiz)
        LinearLayout cl_Quiz;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast requires the adapter's context to be an Activity; any other Context throws
            // ClassCastException when a row is created. tvSubjectName and btnResult keep the
            // layout's font.
            Typeface typeface = AppUtil.loadPoppinsRegularTypeface((Activity) context);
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

            tvTotalTime.setTypeface(typeface);

        }
    }

    private void setClickListener(@NonNull ViewHolder v) {
        v.btnResult.setOnClickListener(view -> onResultClick(v, view));
    }

    private void onResultClick(@NonNull ViewHolder v, View view) {
        // NO_POSITION occurs when the row has been removed or the data changed since the last
        // layout; indexing the list with it would throw.
        if (v.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        QuizModel.QuizData modal = quizzes.get(v.getAdapterPosition());
        if (modal != null) {
            if (resultListener != null) {
                // Passes the position, not the item, so the listener has to read the same list to
                // find the quiz.
                resultListener.onResult(v.getAdapterPosition());
            }
        }
    }

    public void setResultListener(QuizResultListener quizResultListener) {
        resultListener = quizResultListener;
    }
}
