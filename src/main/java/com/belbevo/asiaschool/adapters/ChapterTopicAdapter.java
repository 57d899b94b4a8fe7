/*
 * Lists chapters with their serial number, name, date range, coverage progress, an overdue marker
 * and a topic count, each with a collapsible block of topic rows. onCreateViewHolder creates the
 * chapter holder, and onBindViewHolder fills it through bindChapter. bindChapter rebuilds the
 * topic rows with createTopicView and attaches a click handler that calls toggleTopics to show or
 * hide them. The expanded flag and the topics list are adapter fields shared by every row, and
 * each bind or toggle overwrites them. The context must be an Activity, because topic rows are
 * built through its layout inflater.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.ChapterArrayData;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ChapterTopicAdapter extends RecyclerView.Adapter {

    Context context;
    List<ChapterArrayData.ChapterData> chapters;
    /**
     * Set by whichever row was toggled last; it records no per-row state.
     */
    Boolean expanded = false;
    /**
     * Overwritten with the current chapter's topic list on each bind.
     */
    List<ChapterArrayData.ChapterData.TopicData> topics = new ArrayList<>();



    public ChapterTopicAdapter(Context context, List<ChapterArrayData.ChapterData> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

   /**
    * Inflates one topic row into the container without attaching it, so the caller adds it. The
    * row gets the topic name, "from - to" dates and a coverage status.
    */
   public static View createTopicView(Activity activity, ChapterArrayData.ChapterData.TopicData topicData, ViewGroup container) {
        View v = activity.getLayoutInflater().inflate(R.layout.topics_row_layout, container, false);
        TextView tv_topic_name, tv_date, tv_status;
        View viewDivider;
        tv_topic_name = v.findViewById(R.id.tvTopicName);
        tv_date = v.findViewById(R.id.tvDate);
        tv_status = v.findViewById(R.id.tvStatus);
        viewDivider = v.findViewById(R.id.viewDivider);

        tv_topic_name.setTypeface(AppUtil.getPoppinsBoldTypeface(activity));
        tv_status.setTypeface(AppUtil.getPoppinsBoldTypeface(activity));
        tv_date.setTypeface(AppUtil.loadPoppinsRegularTypeface(activity));

        String topicName = topicData.getTopicName();
        String topicFromDate = topicData.getTopicFromDate();
        String topicEndDate = topicData.getTopicEndDate();
        String topicStatus = topicData.getCoverageStatus();

        tv_topic_name.setText(topicName);
        tv_date.setText(topicFromDate + " - " + topicEndDate);
        // An empty or null status is shown as "In Process". That text, matched ignoring case, gets
        // the red border and red text; any other status gets the green style.
        tv_status.setText(TextUtils.isEmpty(topicStatus) ? "In Process" : topicStatus);
        if (tv_status.getText().toString().equalsIgnoreCase("In Process")) {
            tv_status.setBackgroundResource(R.drawable.rounded_border_red_stroks);
            tv_status.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            tv_status.setBackgroundResource(R.drawable.rounded_border_green_stroks);
            tv_status.setTextColor(activity.getResources().getColor(R.color.grennn_value));
        }


        return v;
    }

    /**
     * Flips only this holder's topic container between VISIBLE and GONE, and swaps the arrow to
     * match. Rows start in whatever visibility the layout gives the container.
     */
    private void toggleTopics(ChapterTopicViewHolder holder, View view) {
        if (holder.topicContainer.getVisibility() != View.VISIBLE) {
            holder.topicContainer.setVisibility(View.VISIBLE);
            expanded = true;
            holder.dropdownIcon.setBackgroundResource(R.drawable.ic_up_arrow_gray);
        } else {
            expanded = false;
            holder.topicContainer.setVisibility(View.GONE);
            holder.dropdownIcon.setBackgroundResource(R.drawable.ic_down_arrow_gray);
        }
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @NonNull
    public ChapterTopicViewHolder createChapterViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chapter_list_lesson, parent, false);
        return new ChapterTopicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindChapter((ChapterTopicViewHolder) holder, position);
    }

    public void bindChapter(@NonNull ChapterTopicViewHolder holder, int position) {
        // The holder's adapter position is used rather than the position argument; they are the
        // same during a normal bind.
        ChapterArrayData.ChapterData chapterList = chapters.get(holder.getAdapterPosition());

        if (chapterList != null) {
            String chapterEndDate = chapterList.getChapterEndDate();
            String chapterEndDat = chapterList.getChapterFromDate();
            String chapterCoveragePercentage = chapterList.getCoveragePercentage();

            String chapterName = chapterList.getName();

            // The overdue label is shown only when an end date exists and AppUtil.compareDates
            // returns 1 for today's "dd MMM" date against it. It is set INVISIBLE, not GONE, so it
            // still takes its space in the layout.
            if (!TextUtils.isEmpty(chapterList.getChapterEndDate())
                    && AppUtil.compareDates(AppUtil.getCurrentDate("dd MMM"), chapterList.getChapterEndDate(), "dd MMM") == 1) {
                holder.overdueText.setVisibility(View.VISIBLE);
            } else {
                holder.overdueText.setVisibility(View.INVISIBLE);
            }

            // The serial number is one-based, so the first chapter shows "1".
            String srNo = String.valueOf(holder.getAdapterPosition() + 1);
            holder.serialNoText.setText(srNo);
            if (!TextUtils.isEmpty(chapterName)) {
                holder.chapterNameText.setText(chapterName);
            } else {
                holder.chapterNameText.setText(context.getResources().getString(R.string.n_a));
            }

            // The date range is start date, then end date, even though the local names suggest
            // otherwise.
            holder.dateRangeText.setText(chapterEndDat + " - " + chapterEndDate);

            // Only the whole part of the percentage is used. For example "72.5" splits at the dot
            // into "72", which gives progress 72 and the text "72%", while "40" goes straight to
            // 40. A value that fails to parse is caught and printed, and the bar and text keep
            // what they showed before.
            if (chapterCoveragePercentage.contains(".")) {
                try {
                    String[] chapterCoveragePer = chapterCoveragePercentage.split("\\.");
                    String chPer = chapterCoveragePer[0];
                    holder.progressBar.setProgress(Integer.parseInt(chPer));
                    holder.progressPercentText.setText(Integer.parseInt(chPer) + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    holder.progressBar.setProgress(Integer.parseInt(chapterCoveragePercentage));
                    holder.progressPercentText.setText(Integer.parseInt(chapterCoveragePercentage) + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            topics = chapterList.getTopicArray();
            holder.topicCountText.setText(String.valueOf(topics.size()));

            // A recycled holder still has the previous chapter's topic rows, so they are cleared
            // before this chapter's rows are added.
            holder.topicContainer.removeAllViews();
            if (topics.size() > 0) {
                for (int i = 0; i < topics.size(); i++) {
                    View v = createTopicView((Activity) context, topics.get(i), holder.topicContainer);
                    holder.topicContainer.addView(v);
                }
                // The arrow and the clickable chapter header are turned on only when there are
                // topics to expand. With no topics the header is disabled and the arrow hidden.
                holder.dropdownIcon.setVisibility(View.VISIBLE);
                holder.chapterLayout.setEnabled(true);
            } else {
                holder.dropdownIcon.setVisibility(View.GONE);
                holder.chapterLayout.setEnabled(false);
            }
            // The listener is replaced on each bind, so it always toggles this holder's own
            // container.
            holder.chapterLayout.setOnClickListener(view -> {
                toggleTopics(holder, view);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChapterViewHolder(parent, viewType);
    }




    /**
     * An inner class, so it can use the adapter's context for fonts. The rv_topic RecyclerView is
     * looked up but not filled here; topics go into the ll_topicView LinearLayout instead.
     */
    public class ChapterTopicViewHolder extends RecyclerView.ViewHolder {
        TextView chapterNameText;
        TextView serialNoText, inProgressText, progressPercentText;
        TextView overdueText;
        TextView topicCountText;
        TextView dateRangeText;
        ProgressBar progressBar;
        RecyclerView topicsRecycler;
        ConstraintLayout chapterLayout;
        TextView dropdownIcon;
        LinearLayout topicContainer;

        public ChapterTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            serialNoText = itemView.findViewById(R.id.tv_serial_no);
            chapterNameText = itemView.findViewById(R.id.tv_chapter_name);
            dateRangeText = itemView.findViewById(R.id.tv_date_to_from);
            inProgressText = itemView.findViewById(R.id.tv_inProgress);
            progressPercentText = itemView.findViewById(R.id.tv_inProgress_percent);
            progressBar = itemView.findViewById(R.id.progressBar);
            topicsRecycler = itemView.findViewById(R.id.rv_topic);
            dropdownIcon = itemView.findViewById(R.id.tv_dropdown);
            overdueText = itemView.findViewById(R.id.tv_overdue_txt);
            topicCountText = itemView.findViewById(R.id.tv_topic_txt);
            chapterLayout = itemView.findViewById(R.id.cl_chapter);
            topicContainer = itemView.findViewById(R.id.ll_topicView);


            // The serial number is bold, and all other labels use the regular font.
            serialNoText.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
            chapterNameText.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            dateRangeText.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            inProgressText.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            progressPercentText.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            overdueText.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            topicCountText.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));

        }
    }

}
