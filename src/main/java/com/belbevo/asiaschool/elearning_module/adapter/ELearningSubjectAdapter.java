/*
 * Shows e-learning subjects in a RecyclerView and opens a chapter screen when a subject row is
 * tapped. onCreateViewHolder inflates each row and builds a ViewHolder, whose constructor binds
 * views and applies a font. onBindViewHolder then fills the row from the subject at the holder's
 * current adapter position and attaches a click listener. The click handler reads the position
 * again at tap time, so it acts on the subject the row shows then. The context is cast to Activity
 * for fonts and is also used to start the chapters activity.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.activites.ELearningChaptersActivity;
import com.belbevo.asiaschool.elearning_module.domain.tables.ELearningSubjectModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class ELearningSubjectAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by position; getItemCount returns its size, so it must not be null. Null
     * entries are skipped when binding or clicking.
     */
    private List<ELearningSubjectModel.ELearningSubjectData> subjects;
    private ConstraintLayout.LayoutParams itemLayoutParams;
    /**
     * Must be an Activity, since the holder constructor casts it to one.
     */
    private Context context;

    public ELearningSubjectAdapter(Context context, List<ELearningSubjectModel.ELearningSubjectData> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_chapter_count) TextView tv_chapter_count;
        @BindView(R.id.tv_subject_text) TextView tv_subject_text;
        @BindView(R.id.tv_chapters) TextView tv_chapters;
        @BindView(R.id.clMain) ConstraintLayout clMain;
        @BindView(R.id.tvEmployeeName) TextView tvEmployeeName;

        /**
         * ButterKnife fills the annotated fields first; the typeface calls below depend on those
         * fields being set.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Typeface ff = AppUtil.getRegularFont((Activity) context);
            AppUtil.loadOpenSansTypeface((Activity) context);

            tv_subject_text.setTypeface(ff);
            tv_chapters.setTypeface(ff);
            tvEmployeeName.setTypeface(ff);

            itemLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Fills the row, then sets its listener; the position argument is not used, because the data
     * comes from the holder's adapter position.
     */
    @RequiresApi
    public void bindHolder(@NonNull ELearningSubjectAdapter.ViewHolder holder, int position) {
        bindData(holder);
        setClickListeners(holder);
    }

    /**
     * A null item returns early and leaves whatever a recycled holder showed before.
     */
    private void bindData(@NonNull ELearningSubjectAdapter.ViewHolder holder) {
        ELearningSubjectModel.ELearningSubjectData subjectData = subjects.get(holder.getAdapterPosition());
        if (subjectData == null) return;

        String subjectName = subjectData.getSubjectName();
        String chapters = subjectData.getEmployeeName();
        String chapterCount = subjectData.getChapterCount();

        // add background images
        if (subjectName != null && !TextUtils.isEmpty(subjectName)) {
            if (subjectName.equalsIgnoreCase("english")) {
                holder.clMain.setBackgroundResource(R.drawable.english_homework);
            } else if (subjectName.equalsIgnoreCase("hindi")) {
                holder.clMain.setBackgroundResource(R.drawable.hindi_homework);
            } else if (subjectName.equalsIgnoreCase("math")
                    || subjectName.equalsIgnoreCase("maths")
                    || subjectName.equalsIgnoreCase("mathematics")) {
                holder.clMain.setBackgroundResource(R.drawable.math_homework);
            } else if (subjectName.equalsIgnoreCase("science")) {
                holder.clMain.setBackgroundResource(R.drawable.science_homework);
            } else {
                holder.clMain.setBackgroundResource(R.drawable.miscellaneous_homework);
            }
        }

        // A null or empty count shows as "0"; for example "" gives "0", and "12" shows "12".
        String showTxtChapters = (chapterCount != null && chapterCount.length() > 0) ? chapterCount : "0";
        holder.tv_chapter_count.setText(showTxtChapters);

        if (subjectName != null && !TextUtils.isEmpty(subjectName)) {
            // The name is parsed as HTML, so markup or entities in it are rendered rather than
            // shown raw.
            holder.tv_subject_text.setText(Html.fromHtml(subjectName));

            holder.tv_subject_text.setVisibility(View.VISIBLE);
        } else {
            holder.tv_subject_text.setVisibility(View.GONE);
        }

        // The view is hidden when the value is empty, so a recycled row does not keep showing an
        // earlier row's text.
        if (chapters != null && !TextUtils.isEmpty(chapters)) {
            holder.tvEmployeeName.setText(chapters);
            holder.tvEmployeeName.setVisibility(View.VISIBLE);
        } else {
            holder.tvEmployeeName.setVisibility(View.GONE);
        }
    }

    @RequiresApi
    private void setClickListeners(@NonNull ELearningSubjectAdapter.ViewHolder holder) {
        // The lambda captures the holder rather than a position, so the position is looked up when
        // the row is tapped.
        holder.clMain.setOnClickListener(view -> openChapters(holder, view));
    }

    private void openChapters(@NonNull ELearningSubjectAdapter.ViewHolder holder, View view) {
        int adapterPosition = holder.getAdapterPosition();
        // NO_POSITION means the row is being removed or is not laid out yet, so the tap is
        // ignored.
        if (adapterPosition == RecyclerView.NO_POSITION) return;
        ELearningSubjectModel.ELearningSubjectData subjectData = subjects.get(adapterPosition);
        if (subjectData == null) return;

        // Opens the chapter screen only if the count string is non-null and not "0". For example,
        // "3" opens it, while "0" or a null count shows the toast. A non-zero count with a null
        // subject id does nothing.
        if (subjectData.getChapterCount() != null && !subjectData.getChapterCount().equalsIgnoreCase("0")) {
            if (subjectData.getSubjectId() != null) {
                // pass data to next screen
                Intent intent = new Intent(context, ELearningChaptersActivity.class);
                // Screen title extra: the subject name, or the app's e-learning name string when
                // the name is null.
                intent.putExtra(context.getString(R.string.screen
                ), subjectData.getSubjectName() != null ? subjectData.getSubjectName() : context.getString(R.string.app_name_elearning));
                intent.putExtra("E_LEARNING_SUBJECT_ID", subjectData.getSubjectId());
                // Launched from the stored context with no new-task flag; this relies on the
                // context being an Activity, which the holder constructor already requires.
                context.startActivity(intent);
            }
        } else {
            Toast.makeText(context, "No chapter available", Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public ELearningSubjectAdapter.ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_subject, parent, false);
        return new ELearningSubjectAdapter.ViewHolder(view);
    }
}
