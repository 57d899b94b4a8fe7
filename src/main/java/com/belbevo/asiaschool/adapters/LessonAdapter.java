/*
 * Shows lesson diary entries as RecyclerView rows and reports taps through CallBackInterface.
 * onCreateViewHolder inflates a row through createLessonHolder, and the new LessonViewHolder looks
 * up the row's views and sets their typeface from the adapter's context. onBindViewHolder casts
 * the holder and hands it to bindLessonHolder, which reads the entry at the holder's adapter
 * position. It then fills the texts, colours the status and sets the progress bar. The list and
 * callback are kept as given, so the list must match the size the RecyclerView has been told
 * about.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.model.TeacherDiaryModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class LessonAdapter extends RecyclerView.Adapter {

    /**
     * Read by the holder's adapter position at bind time; getItemCount reports this list's size.
     */
    List<TeacherDiaryModel.TeacherDiaryModelParms> lessons;
    /**
     * Read by LessonViewHolder for typefaces and by bindLessonHolder for the status text colours.
     */
    Context context;

    /**
     * Receives the bound entry when a row is tapped.
     */
    CallBackInterface callback;

    public LessonAdapter(Context applicationContext, List<TeacherDiaryModel.TeacherDiaryModelParms> lessons, CallBackInterface listener) {
        this.context = applicationContext;
        this.lessons = lessons;
        this.callback = listener;
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    @NonNull
    public LessonViewHolder createLessonHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.lession_row, viewGroup, false);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindLessonHolder((LessonViewHolder) viewHolder, i);
    }

    public void bindLessonHolder(@NonNull LessonAdapter.LessonViewHolder holder, int position) {
        // lessonData is final so the click lambda below reports the entry bound here, not whatever
        // a recycled holder shows later.
        final TeacherDiaryModel.TeacherDiaryModelParms lessonData = lessons.get(holder.getAdapterPosition());

        holder.subjectName.setText(lessonData.getSubjectName());
        holder.chapterName.setText(lessonData.getChapterName());
        holder.className.setText(lessonData.getSectionName());
        // Topic, sub-topic and remark fall back to "N/A" only when null; an empty string is shown
        // as it is.
        holder.topic.setText(lessonData.getTopicName() != null ? lessonData.getTopicName() : "N/A");
        holder.subTopic.setText(lessonData.getSubTopicName() != null ? lessonData.getSubTopicName() : "N/A");
        holder.status.setText(lessonData.getCoverageStatus());
        holder.remark.setText(lessonData.getRemark() != null ? lessonData.getRemark() : "N/A");

        // The colour follows the text just set, compared ignoring case: "in process" gives a red
        // border and red text, and any other status, including an empty one, gives green.
        if (holder.status.getText().toString().equalsIgnoreCase("In Process")) {
            holder.status.setBackgroundResource(R.drawable.rounded_border_red_stroks);
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.status.setBackgroundResource(R.drawable.rounded_border_green_stroks);
            holder.status.setTextColor(context.getResources().getColor(R.color.grennn_value));
        }

        String progressWidth = lessonData.getCoveragePercent();
        // Reset first because holders are reused; without it a row whose percent is null or
        // unparsable would keep the previous row's bar.
        holder.progressBar.setProgress(0);

        // Only the integer part of a decimal percentage is shown
        if (progressWidth != null && progressWidth.contains(".")) {
            try {
                // Splits on a literal dot: "45.67" gives ["45", "67"] and the bar shows 45, and
                // "5." gives ["5"]. ".5" gives an empty first part and "." gives an empty array,
                // and the exceptions these cause are caught, so the bar stays at 0.
                String[] arrOfStr = progressWidth.split("\\.");
                String progress = arrOfStr[0];
                holder.progressBar.setProgress(Integer.parseInt(progress));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (progressWidth != null) {
            try {
                // Whole-number strings such as "80" go straight to the bar; text such as "N/A"
                // throws NumberFormatException, which is caught, so the bar stays at 0.
                holder.progressBar.setProgress(Integer.parseInt(progressWidth));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Replaces any listener left from an earlier bind of this holder.
        holder.itemView.setOnClickListener(view -> handleClick(lessonData, view));
    }

    private void handleClick(TeacherDiaryModel.TeacherDiaryModelParms model, View view) {
        callback.onclick(model);
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createLessonHolder(viewGroup, i);
    }

    /**
     * Non-static, so the constructor can read the adapter's context field for the typefaces.
     */
    public class LessonViewHolder extends RecyclerView.ViewHolder {
        TextView subjectName;
        TextView chapterName;
        TextView className;
        TextView topic;
        TextView subTopic;
        TextView status;
        ProgressBar progressBar;
        TextView remark;
        TextView remarkText;

        public LessonViewHolder(@NonNull View itemView) {
            super(itemView);

            subjectName = itemView.findViewById(R.id.tvSubjectName);
            chapterName = itemView.findViewById(R.id.tvChapterName);
            className = itemView.findViewById(R.id.tvClassName);
            topic = itemView.findViewById(R.id.tvTopic);
            subTopic = itemView.findViewById(R.id.tvSubTopic);
            progressBar = itemView.findViewById(R.id.progressBar);
            status = itemView.findViewById(R.id.tvStatus);
            remark = itemView.findViewById(R.id.tv_remark_text);
            remarkText = itemView.findViewById(R.id.tvRemarkText);

            subjectName.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            className.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            topic.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            subTopic.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            status.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            remark.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            remarkText.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));

        }
    }

    /**
     * onclick receives the bound TeacherDiaryModelParms typed as Object, so the receiver must cast
     * it back.
     */
    public interface CallBackInterface {
        void onclick(Object obj);
    }

}
