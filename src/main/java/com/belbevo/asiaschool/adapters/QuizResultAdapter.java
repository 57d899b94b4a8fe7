/*
 * Shows quiz results as coloured cards with a subject, a quiz title, a date, the marks in the form
 * obtained/total, and a report button. Each card's background and button colours come from AppUtil
 * and depend on the row's position. Tapping the report button opens QuizResultDetailsActivity for
 * that row's quiz. The context must be an Activity, because the holder casts it to apply the app
 * font.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.QuizResultDetailsActivity;
import com.belbevo.asiaschool.domains.tables.QuizResult;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class QuizResultAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<QuizResult.QuizResultData> results;

    public QuizResultAdapter(Context context, List<QuizResult.QuizResultData> results) {
        this.context = context;
        this.results = results;
    }

    private void bindResult(@NonNull ViewHolder holder) {
        QuizResult.QuizResultData item = results.get(holder.getAdapterPosition());
        if (item != null) {
            String subject = item.getSubjectName();
            String title = item.getQuizTitle();
            String date = item.getQuizDate();
            String total_marks = item.getTotalMarks();
            String marks = item.getMarksObtained();


            // A null or empty subject or title falls back to the R.string.n_a text.
            holder.tv_title_subject.setText(subject != null && !subject.isEmpty() ? subject
                    : context.getString(R.string.n_a));

            holder.tv_quizTitle.setText(title != null && !title.isEmpty() ? title
                    : context.getString(R.string.n_a));
            // A non-empty date is rewritten by AppUtil from the dd-MM-yyyy pattern to dd MMM,
            // yyyy; a null or empty date shows as blank.
            date = (date != null && date.length() > 0 ? AppUtil.reformatDate(date, "dd-MM-yyyy"
                    , "dd MMM, yyyy") : "") + "";
            holder.tv_quiz_result_date.setText(date);
            // Obtained marks "8" with total "10" show as "8/10".
            holder.tv_marksDetails.setText(marks + "/" + total_marks);

            // mutate() gives this row's background its own drawable state, so the colour set here
            // doesn't spread to other rows that share the same background resource. The background
            // must be a GradientDrawable or the cast throws.
            GradientDrawable drawable = (GradientDrawable) holder.cl_quiz_result.getBackground().mutate();
            drawable.setColor(ResourcesCompat.getColor(context.getResources(),
                    AppUtil.getQuizColor(holder.getAdapterPosition()), null));
            holder.cl_quiz_result.setBackground(drawable);

            GradientDrawable gradientDrawable =
                    (GradientDrawable) holder.tv_reportBtn.getBackground().mutate();
            gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(),
                    AppUtil.getQuizButtonColor(holder.getAdapterPosition()), null));
            holder.tv_reportBtn.setBackground(gradientDrawable);
            // The listener captures this bind's item, so it opens the quiz that was bound most
            // recently to the holder.
            holder.tv_reportBtn.setOnClickListener(v -> {
                openResultDetails(item, v);
            });

        }
    }

    /**
     * Passes the subject name under the key held in R.string.screen and the quiz id under
     * "QUIZ_ID", then starts the details screen from the adapter's context.
     */
    private void openResultDetails(QuizResult.QuizResultData data, View v) {
        Intent myIntent = new Intent(context, QuizResultDetailsActivity.class);
        myIntent.putExtra(context.getString(R.string.screen), data.getSubjectName());
        myIntent.putExtra("QUIZ_ID", data.getQuizId());
        context.startActivity(myIntent);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.cl_quiz_result)
        ConstraintLayout cl_quiz_result;
        @BindView(R.id.tv_title_subject)
        TextView tv_title_subject;
        @BindView(R.id.tv_quizTitle)
        TextView tv_quizTitle;
        @BindView(R.id.tv_quiz_result_date)
        TextView tv_quiz_result_date;
        @BindView(R.id.tv_reportBtn)
        TextView tv_reportBtn;
        @BindView(R.id.tv_marksDetails)
        TextView tv_marksDetails;
        @BindView(R.id.tv_marks)
        TextView tv_marks;

        /**
         * Fonts are set once per created row; the two applyAppFont calls cast the context to
         * Activity.
         */
        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
            tv_title_subject.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
            tv_marksDetails.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
            tv_quizTitle.setTypeface(AppUtil.loadPoppinsMediumTypeface(context));
            AppUtil.applyAppFont(tv_quiz_result_date, (Activity) context);
            AppUtil.applyAppFont(tv_reportBtn, (Activity) context);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quiz_result, parent, false);
        return new ViewHolder(v);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        bindHolder(holder, position);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder holder, int position) {
        bindResult(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
