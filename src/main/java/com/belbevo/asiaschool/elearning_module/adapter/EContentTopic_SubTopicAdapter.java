/*
 * Feeds one RecyclerView that shows either topics or sub topics, chosen by the type string given
 * at construction: "TOPIC" in any case selects the topics list, and any other value selects
 * subTopics. onCreateViewHolder inflates the shared row layout into a ViewHolder, which binds its
 * views and sets their fonts. onBindViewHolder goes through bindItem to bindTopic or bindSubTopic,
 * which fill the name, description, "Seen By" line and media counts, and then attaches a click
 * handler. A click passes the row position to the context, which acts as the listener.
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
import com.belbevo.asiaschool.elearning_module.domain.EContentCommonData;
import com.belbevo.asiaschool.elearning_module.domain.EContentModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class EContentTopic_SubTopicAdapter extends RecyclerView.Adapter {

    /**
     * Also cast to Activity when each ViewHolder loads its fonts, so it must be an Activity.
     */
    private Context context;
    private Listeners.CommonListener listener;
    private List<EContentModel.EContentTopicData> topics;
    private List<EContentModel.EContentSubTopicData> subTopics;
    private String type;

    /**
     * Only the list that matches type is ever read, both here in counting and in binding, so the
     * other list may be null. type itself must be non-null, because equalsIgnoreCase is called on
     * it.
     */
    public EContentTopic_SubTopicAdapter(Context context, List<EContentModel.EContentTopicData> topics, List<EContentModel.EContentSubTopicData> subTopics, String type) {
        this.context = context;
        this.topics = topics;
        this.subTopics = subTopics;
        // If context does not implement Listeners.CommonListener, this cast throws
        // ClassCastException when the adapter is constructed.
        this.listener = (Listeners.CommonListener) context;
        this.type = type;
    }

    // binds a topic or a sub topic row, depending on the type
    private void bindContent(ViewHolder holder) {
        if (type.equalsIgnoreCase("TOPIC")) {
            bindTopic(holder);
        } else {
            bindSubTopic(holder);
        }
    }

    // passes the clicked position to the listener
    private void onItemClick(ViewHolder holder, View v) {
        if (listener != null) {
            listener.onCommonAction(holder.getAdapterPosition(), null);
        }
    }

    @RequiresApi
    public void bindItem(@NonNull ViewHolder viewHolder, int position) {
        // The click handler is set again on every bind because holders are recycled. The handler
        // reads the position when the click happens, not when the row is bound.
        bindContent(viewHolder);
        setClickListener(viewHolder);
    }

    private void bindSubTopic(ViewHolder holder) {
        // The item is read at the holder's adapter position, not at the position argument. If the
        // entry is null, nothing is set, and the recycled row keeps the previous item's text.
        EContentModel.EContentSubTopicData subtopics = subTopics.get(holder.getAdapterPosition());
        if (subtopics != null) {
            String name = subtopics.getName();
            String description = subtopics.getDescription();
            String  lastSeen = subtopics.getSeenOn();

            ArrayList<EContentCommonData> audios = subtopics.getAudios();
            subtopics.getContents();
            ArrayList<EContentCommonData> videos = subtopics.getVideos();
            ArrayList<EContentCommonData> documents = subtopics.getDocuments();
            ArrayList<EContentCommonData> weblinks = subtopics.getWebDocuments();


            // For example, a seenOn value of "Mon" shows "Seen By: Mon". A null or empty value
            // uses GONE, so the line takes no space in the row.
            if (lastSeen != null && lastSeen.length() > 0){
                String setElostSeenText = "Seen By: "+ lastSeen;
                holder.tv_last_seen.setText(setElostSeenText);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            }else{
                holder.tv_last_seen.setVisibility(View.GONE);
            }

            // Both null and empty become "", so setText always overwrites any text left from a
            // recycled row.
            String n = name == null || TextUtils.isEmpty(name) ? "" : name;
            String d = description == null || TextUtils.isEmpty(description) ? "" : description;


            // Sub topic rows hide cl_topic and bindTopic shows it. Both branches set it, so a
            // recycled row never keeps the other mode's visibility.
            holder.cl_topic.setVisibility(View.GONE);


            holder.tv_topic_subtopic.setText(n);
            holder.tv_topic_subtopic_description.setText(d);


            // A null list counts as 0. For example, null videos shows "0" and a list of three
            // shows "3".
            int videoCount = videos != null ? videos.size() : 0;
            holder.tv_videoCount.setText(String.valueOf(videoCount));

            int audioCount = audios != null ? audios.size(): 0;
            holder.tv_audioCount.setText(String.valueOf(audioCount));

            int documentCount = documents != null ? documents.size(): 0;
            holder.tv_docsCount.setText(String.valueOf(documentCount));

            int weblinkCount = weblinks != null ? weblinks.size() : 0;
            holder.tv_weblinkCount.setText(String.valueOf(weblinkCount));
        }
    }

    private void bindTopic(ViewHolder holder) {
        EContentModel.EContentTopicData topic = topics.get(holder.getAdapterPosition());
        if (topic != null) {
            String name = topic.getName();
            String description = topic.getDescription();
            String lastseen = topic.getSeenOn();

            ArrayList<EContentCommonData> audios = topic.getAudios();
            topic.getContents();
            ArrayList<EContentCommonData> videos = topic.getVideos();
            ArrayList<EContentCommonData> documents = topic.getDocuments();
            ArrayList<EContentCommonData> weblinks = topic.getWebDocuments();

            // The sub topic count comes from a value on the model, not from the size of a list.
            int totalSubtopics = topic.getSubtopicCount();

            if (lastseen != null && lastseen.length() > 0){
                String setElostSeenText = "Seen By: " + lastseen;
                holder.tv_last_seen.setText(setElostSeenText);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            }else{
                holder.tv_last_seen.setVisibility(View.GONE);
            }

            String n = name == null || TextUtils.isEmpty(name) ? "" : name;
            String d = description == null || TextUtils.isEmpty(description) ? "" : description;

            holder.cl_topic.setVisibility(View.VISIBLE);

            holder.tv_topic_subtopic_description.setText(d);
            holder.tv_topic_subtopic.setText(n);

            // String.valueOf is needed because setText(int) would treat the number as a string
            // resource id.
            holder.tv_subtopicCount.setText(String.valueOf(totalSubtopics));

            int videoCount = videos != null ? videos.size() : 0;
            holder.tv_videoCount.setText(String.valueOf(videoCount));

            int audioCount = audios != null ? audios.size(): 0;
            holder.tv_audioCount.setText(String.valueOf(audioCount));

            int documentCount = documents != null ? documents.size(): 0;
            holder.tv_docsCount.setText(String.valueOf(documentCount));

            int weblinkCount = weblinks != null ? weblinks.size() : 0;
            holder.tv_weblinkCount.setText(String.valueOf(weblinkCount));
        }
    }

    @RequiresApi
    private void setClickListener(final ViewHolder holder) {
        // The lambda captures the holder, so getAdapterPosition is read at click time and reflects
        // any later moves.
        holder.cl_main.setOnClickListener(v -> {
            onItemClick(holder, v);
        });
    }

    @Override
    public int getItemCount() {
        // Uses the same type test as bindContent, so the row count always matches the list that
        // binding indexes into.
        return type.equalsIgnoreCase("TOPIC") ? topics.size() : subTopics.size();
    }

    @NonNull
    public ViewHolder inflateItemView(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve. attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_econtent_topic_subtopic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // This cast holds because onCreateViewHolder only creates this adapter's own ViewHolder.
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

        @BindView(R.id.tv_topic_subtopic)
        TextView tv_topic_subtopic;
        @BindView(R.id.tv_topic_subtopic_description)
        TextView tv_topic_subtopic_description;
        @BindView(R.id.tv_subtopicCount)
        TextView tv_subtopicCount;
        @BindView(R.id.tv_videoCount)
        TextView tv_videoCount;
        @BindView(R.id.tv_audioCount)
        TextView tv_audioCount;
        @BindView(R.id.tv_docsCount)
        TextView tv_docsCount;
        @BindView(R.id.tv_weblinkCount)
        TextView tv_weblinkCount;
        @BindView(R.id.tv_last_seen)
        TextView tv_last_seen;

        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;
        @BindView(R.id.cl_topic)
        ConstraintLayout cl_topic;

        /**
         * The class is an inner class so it can reach the adapter's context. ButterKnife.bind must
         * run first, because the fields are null until it does.
         */
        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // The fonts are fetched once per holder when it is created, not on each bind. The cast
            // requires the context to be an Activity.
            Typeface regular = AppUtil.getRegularFont((Activity) context);
            Typeface bold = AppUtil.loadOpenSansTypeface((Activity) context);

            tv_topic_subtopic.setTypeface(regular);
            tv_topic_subtopic_description.setTypeface(regular);
            tv_last_seen.setTypeface(regular);
            tv_weblinkCount.setTypeface(regular);
            tv_docsCount.setTypeface(regular);
            tv_audioCount.setTypeface(regular);
            tv_videoCount.setTypeface(regular);

        }

    }

}
