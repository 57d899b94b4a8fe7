/*
 * Lists a teacher's chapters or topics with their name, description and media counts, and passes
 * row taps to the hosting screen. The constructor casts the context to Listeners.CommonListener,
 * so the context has to implement it; the holder also casts it to Activity for fonts. Each bind
 * fills text from the item at the holder's adapter position and sets two listeners. A row tap
 * reports "FOR_NAVIGATION" and an edit-icon tap reports "FOR_EDIT", each with the current
 * position, and the receiver decides what those actions do.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class ELearningTeacherChaptersAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list read by position; it must be non-null, since getItemCount returns its size.
     */
    private List<ELearningTeacherModel.ChapterOrTopicData> chapters;
    private Listeners.CommonListener listener;

    public ELearningTeacherChaptersAdapter(Context context, List<ELearningTeacherModel.ChapterOrTopicData> chapters) {
        this.context = context;
        // Throws ClassCastException if the context does not implement CommonListener. A null
        // context gives a null listener, which both click handlers check.
        this.listener = (Listeners.CommonListener) context;
        this.chapters = chapters;
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_chapter) TextView tv_chapter;
        @BindView(R.id.tv_chapter_description) TextView tv_chapter_description;
        @BindView(R.id.cl_main) ConstraintLayout cl_main;
        @BindView(R.id.tv_videoCount) TextView tv_videoCount;
        @BindView(R.id.tv_audioCount) TextView tv_audioCount;
        @BindView(R.id.tv_docsCount) TextView tv_docsCount;
        @BindView(R.id.tv_weblinkCount) TextView tv_weblinkCount;
        @BindView(R.id.tv_topicCount) TextView tv_topicCount;
        @BindView(R.id.tv_chapter_question) TextView tv_chapter_question;
        @BindView(R.id.ivEdit) ImageView ivEdit;

        /**
         * After binding, all eight text views get the regular font; the edit image has no typeface
         * to set.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Typeface ff = AppUtil.getRegularFont((Activity) context);
            AppUtil.loadOpenSansTypeface((Activity) context);

            tv_chapter.setTypeface(ff);
            tv_chapter_description.setTypeface(ff);
            tv_chapter_question.setTypeface(ff);
            tv_weblinkCount.setTypeface(ff);
            tv_docsCount.setTypeface(ff);
            tv_audioCount.setTypeface(ff);
            tv_videoCount.setTypeface(ff);
            tv_topicCount.setTypeface(ff);
        }
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder holder, int position) {
        bindData(holder);
        setClickListeners(holder);
    }

    private void bindData(ViewHolder holder) {
        // A null entry returns early, leaving the recycled row's previous text in place.
        ELearningTeacherModel.ChapterOrTopicData chapterData = chapters.get(holder.getAdapterPosition());
        if (chapterData == null) return;

        String name = chapterData.getName();
        String description = chapterData.getDescription();
        int audioCount = chapterData.getAudioCount();
        int videoCount = chapterData.getVideoCount();
        int docsCount = chapterData.getDocumentCount();
        int weblinkCount = chapterData.getWeblinkCount();
        int topicCount = chapterData.getTopicCount();
        int question_count = chapterData.getQuestionCount();

        // A null or empty name shows blank text. A missing description still shows the
        // "Description: " label with nothing after it.
        holder.tv_chapter.setText((name != null && !TextUtils.isEmpty(name) ? name : ""));
        String chapterDescritpion = "Description: " + (description != null && !TextUtils.isEmpty(description) ? description : "");
        holder.tv_chapter_description.setText(chapterDescritpion);

        // For example, a question count of 4 shows "Questions: 4".
        String question = "Questions: " + question_count;
        holder.tv_chapter_question.setText(question);

        // String.valueOf is needed, because setText with an int would treat it as a string
        // resource id.
        holder.tv_topicCount.setText(String.valueOf(topicCount));
        holder.tv_videoCount.setText(String.valueOf(videoCount));
        holder.tv_audioCount.setText(String.valueOf(audioCount));
        holder.tv_docsCount.setText(String.valueOf(docsCount));
        holder.tv_weblinkCount.setText(String.valueOf(weblinkCount));
    }

    @RequiresApi
    private void setClickListeners(@NonNull ViewHolder holder) {
        // Both lambdas capture the holder, so the position is taken at tap time rather than at
        // bind time.
        holder.cl_main.setOnClickListener(view -> onNavigateClick(holder, view));
        holder.ivEdit.setOnClickListener(view -> onEditClick(holder, view));
    }

    private void onNavigateClick(ViewHolder holder, View view) {
        // The NO_POSITION check drops taps on a row that is being removed or is not yet laid out.
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The receiver can only tell navigation from edit by these action strings, so they
            // must match what it compares against.
            listener.onCommonAction(holder.getAdapterPosition(), "FOR_NAVIGATION");
        }
    }

    private void onEditClick(ViewHolder holder, View view) {
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onCommonAction(holder.getAdapterPosition(), "FOR_EDIT");
        }
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_teacher_chapter, parent, false);
        return new ViewHolder(view);
    }
}
