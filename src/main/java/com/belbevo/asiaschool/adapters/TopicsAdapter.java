/*
 * Lists a chapter's topics, each row showing its name, date range and coverage status.
 * onCreateViewHolder inflates topics_row_layout into a TopicViewHolder that finds its views and
 * sets fonts, and onBindViewHolder fills it through bindTopic. The displayed status sets the
 * badge: "In Process", which is also the default for an empty status, gets a red border and text,
 * and any other status gets green.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.ChapterArrayData;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter {

    Context context;
    List<ChapterArrayData.ChapterData.TopicData> topics;

    public TopicsAdapter(Context context, List<ChapterArrayData.ChapterData.TopicData> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @NonNull
    public TopicViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topics_row_layout, parent, false);
        return new TopicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTopic((TopicViewHolder) holder, position);
    }

    public void bindTopic(@NonNull TopicViewHolder vh, int position) {
        ChapterArrayData.ChapterData.TopicData topic = topics.get(vh.getAdapterPosition());
        // A null topic returns early, so a recycled row keeps its previous texts and colors.
        if (topic == null) return;

        // The first row hides its divider but keeps its space, since INVISIBLE rather than GONE
        // keeps row heights uniform.
        vh.dividerView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        String name = topic.getTopicName();
        String from = topic.getTopicFromDate();
        String to = topic.getTopicEndDate();
        String status = topic.getCoverageStatus();

        vh.topicNameText.setText(name);
        // Null dates are concatenated as the text "null"; from "Week 1" and a null end gives "Week
        // 1 - null".
        vh.dateText.setText(from + " - " + to);
        vh.statusText.setText(TextUtils.isEmpty(status) ? "In Process" : status);

        // Tests the text already shown rather than status, so an empty status, replaced above by
        // "In Process", also goes red; the test ignores case, so "in process" from the data is red
        // too.
        if (vh.statusText.getText().toString().equalsIgnoreCase("In Process")) {
            vh.statusContainer.setBackgroundResource(R.drawable.rounded_border_red_stroks);
            vh.statusText.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            vh.statusContainer.setBackgroundResource(R.drawable.rounded_border_green_stroks);
            vh.statusText.setTextColor(context.getResources().getColor(R.color.grennn_value));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;
        TextView dateText;
        TextView topicNameText;
        LinearLayout statusContainer;
        View dividerView;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tvStatus);
            // The badge is the status text's direct parent, so the layout must make that parent a
            // LinearLayout or this cast throws ClassCastException.
            statusContainer = (LinearLayout) statusText.getParent();
            dateText = itemView.findViewById(R.id.tvDate);
            topicNameText = itemView.findViewById(R.id.tvTopicName);
            dividerView = itemView.findViewById(R.id.viewDivider);
            // Typefaces are loaded for each new holder through the adapter's context, which this
            // inner class reaches directly.
            topicNameText.setTypeface(AppUtil.loadPoppinsMediumTypeface(context));
            statusText.setTypeface(AppUtil.loadPoppinsMediumTypeface(context));
            dateText.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        }
    }
}
