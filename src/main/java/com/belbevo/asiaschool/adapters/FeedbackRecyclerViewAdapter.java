/*
 * Lists feedback forms in a RecyclerView, each row showing title, author, creation date and
 * avatar. Each row's background is tinted by AppUtil.applyDayColor from the creation date. The
 * click listener is not a constructor argument: setItemClickListener must be called before any row
 * is tapped, because onItemClicked calls the listener directly. The Context must be an Activity,
 * since the holder constructor casts it to apply fonts. Avatars load through Glide with the user
 * drawable as placeholder.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.FeedbackDomain;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class FeedbackRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FeedbackDomain.FeedbackDomains> feedbacks;
    private Listeners.ItemClickListener clickListener;

    public FeedbackRecyclerViewAdapter(Context context, List<FeedbackDomain.FeedbackDomains> feedbacks) {
        this.feedbacks = feedbacks;
        this.context = context;
    }

    private void onItemClicked(MyViewHolder holder, View view) {
        clickListener.onItemClick(holder.getAdapterPosition(), null);
    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_feedback_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        bindHolder(holder, i);

    }

    public void bindHolder(@NonNull final MyViewHolder holder, int i) {

        // The list index comes from the holder's adapter position, which replaces the bind
        // argument.
        i = holder.getAdapterPosition();
        FeedbackDomain.FeedbackDomains currentFeedback = feedbacks.get(i);

        if (currentFeedback != null) {
            String title = currentFeedback.getFeedbackName();
            String imageUrl = currentFeedback.getUniversalFilePath();
            String createdat = currentFeedback.getCreatedOn();
            String createdBy = currentFeedback.getCreatedBy();

            // Runs on the raw createdOn text, before a missing date is replaced by "NA" below.
            AppUtil.applyDayColor(context, holder.container, createdat, -1);

            // A creator X is shown as "By:X" with no space. A null or empty creator gives "By:
            // NA".
            createdBy = createdBy != null && !createdBy.isEmpty() ? "By:" + createdBy : "By: NA";
            holder.byNameText.setText(createdBy);

            createdat = createdat != null && !createdat.isEmpty() ? createdat : "NA";
            holder.dateText.setText(createdat);


            // Glide loads the avatar asynchronously and shows the user drawable until the image
            // arrives.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                RequestOptions options = new RequestOptions();
                Drawable placeHolder = ResourcesCompat.getDrawable(context.getResources(), R.drawable.user, null);
                options.placeholder(placeHolder);
                Glide.with(context).setDefaultRequestOptions(options).load(imageUrl).into(holder.avatar);
            } else {
                // Clearing the view's Glide request first stops an earlier load for this recycled
                // view from later overwriting the default image.
                Glide.with(context).clear(holder.avatar);
                holder.avatar.setImageResource(R.drawable.user);
            }

            // Unlike the author and date, an empty title is shown as it is. Only null falls back
            // to the n_a string.
            title = title != null ? title : context.getString(R.string.n_a);
            holder.titleText.setText(title);
        }

        // Set even when the entry is null, so every row reacts to taps.
        holder.container.setOnClickListener(v -> onItemClicked(holder, v));
    }

    public void setItemClickListener(Listeners.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText, byNameText, dateText;
        private LinearLayout container;
        private CircularImageView avatar;

        public MyViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title_feedback);
            byNameText = view.findViewById(R.id.tv_byName);
            dateText = view.findViewById(R.id.tv_feedback_date);
            container = view.findViewById(R.id.cl_feedback);
            avatar = view.findViewById(R.id.iv_person);
            // Fonts are applied once per holder, and each call casts the adapter's context to
            // Activity.
            AppUtil.applyAppTypeface(titleText, (Activity) context);
            AppUtil.applyAppFont2(byNameText, (Activity) context);
            AppUtil.applyAppFont2(dateText, (Activity) context);
        }
    }
}
