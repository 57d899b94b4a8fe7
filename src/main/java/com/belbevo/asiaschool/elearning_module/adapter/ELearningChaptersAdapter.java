/*
 * Shows one row per chapter in a RecyclerView. onCreateViewHolder inflates the chapter row into a
 * ViewHolder that binds its views and sets their fonts. onBindViewHolder goes through bindItem to
 * bindChapter, which fills the name, description, last seen text, topic count and media counts,
 * and then attaches a click handler. A click passes the row position to the context as a
 * Listeners.CommonListener, unless the holder no longer has a position. Unlike the topic adapter,
 * the last seen text is shown as it is, with no prefix.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.ELearningChaptersModel;
import com.belbevo.asiaschool.elearning_module.domain.ELearningCommonData;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class ELearningChaptersAdapter extends RecyclerView.Adapter {

    private Context context;
    private Listeners.CommonListener listener;
    private List<ELearningChaptersModel.ChaptersData> chapters;

    /**
     * The chapters list is kept by reference and must be non-null, because getItemCount calls size
     * on it. The context must implement CommonListener, or the cast throws, and it must be an
     * Activity for the fonts.
     */
    public ELearningChaptersAdapter(Context context, List<ELearningChaptersModel.ChaptersData> chapters) {
        this.context = context;
        this.listener = (Listeners.CommonListener) context;
        this.chapters = chapters;
    }

    // binds the chapter's data to the row
    private void bindChapter(ViewHolder holder) {
        // The item is read at the holder's adapter position. If the entry is null, the recycled
        // row keeps the old values.
        ELearningChaptersModel.ChaptersData chapterData = chapters.get(holder.getAdapterPosition());
        if (chapterData != null) {

            String chapterName = chapterData.getChapterName();
            String chapterDescription = chapterData.getChapterDescription();
            String lastSeen = chapterData.getSeenOn();
            ArrayList<ELearningCommonData> audios = chapterData.getAudios();
            chapterData.getContents();
            ArrayList<ELearningCommonData> videos = chapterData.getVideos();
            ArrayList<ELearningCommonData> documents = chapterData.getDocuments();
            ArrayList<ELearningCommonData> weblinks = chapterData.getWebDocuments();
            int topicCount = chapterData.getTopicCount();

            // The value is shown unchanged. A null or empty value hides the line with GONE.
            if (lastSeen != null && lastSeen.length() > 0) {
                holder.tv_last_seen.setText(lastSeen);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            } else {
                holder.tv_last_seen.setVisibility(View.GONE);
            }
            // Null and empty both become "", so stale text from a recycled row is always replaced.
            String n = chapterName == null || TextUtils.isEmpty(chapterName) ? "" : chapterName;
            String code = chapterDescription == null || TextUtils.isEmpty(chapterDescription) ? "" : chapterDescription;


            holder.tv_chapter.setText(n);
            holder.tv_chapter_description.setText(code);

            // String.valueOf keeps setText(int) from treating the count as a resource id.
            holder.tv_topicCount.setText(String.valueOf(topicCount));

            // A null list counts as 0, and otherwise the count is the list size.
            int videoCount = videos != null ? videos.size() : 0;
            holder.tv_videoCount.setText(String.valueOf(videoCount));

            int audioCount = audios != null ? audios.size() : 0;
            holder.tv_audioCount.setText(String.valueOf(audioCount));

            int documentCount = documents != null ? documents.size() : 0;
            holder.tv_docsCount.setText(String.valueOf(documentCount));

            int weblinkCount = weblinks != null ? weblinks.size() : 0;
            holder.tv_weblinkCount.setText(String.valueOf(weblinkCount));
        }
    }

    // passes the clicked position to the listener
    private void onItemClick(ViewHolder holder, View v) {
        // getAdapterPosition returns NO_POSITION (-1) when the item was removed or the data
        // changed and layout is still pending. Skipping that case means -1 is never reported.
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onCommonAction(holder.getAdapterPosition(), null);
        }
    }

    @RequiresApi
    public void bindItem(@NonNull ViewHolder viewHolder, int position) {
        bindChapter(viewHolder);
        setClickListener(viewHolder);
    }

    @RequiresApi
    private void setClickListener(final ViewHolder holder) {
        // The handler is set again on each bind of a recycled holder, and it reads the position
        // when the click happens.
        holder.cl_main.setOnClickListener(v -> {
            onItemClick(holder, v);
        });
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @NonNull
    public ViewHolder inflateItemView(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateItemView(viewGroup, i);
    }


    //------------------------------------
    // ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_chapter)
        TextView tv_chapter;
        @BindView(R.id.tv_chapter_description)
        TextView tv_chapter_description;
        @BindView(R.id.tv_videoCount)
        TextView tv_videoCount;
        @BindView(R.id.tv_audioCount)
        TextView tv_audioCount;
        @BindView(R.id.tv_docsCount)
        TextView tv_docsCount;
        @BindView(R.id.tv_weblinkCount)
        TextView tv_weblinkCount;
        @BindView(R.id.tv_topicCount)
        TextView tv_topicCount;
        @BindView(R.id.tv_last_seen)
        TextView tv_last_seen;

        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;

        /**
         * ButterKnife.bind fills the fields before setTypeface uses them. The fonts are loaded
         * once per holder.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Typeface regular = AppUtil.getRegularFont((Activity) context);
            Typeface bold = AppUtil.loadOpenSansTypeface((Activity) context);

            tv_chapter.setTypeface(regular);
            tv_chapter_description.setTypeface(regular);
            tv_last_seen.setTypeface(regular);
            tv_weblinkCount.setTypeface(regular);
            tv_docsCount.setTypeface(regular);
            tv_audioCount.setTypeface(regular);
            tv_videoCount.setTypeface(regular);
            tv_topicCount.setTypeface(regular);
        }
    }
}
