/*
 * Shows visitor entries in a RecyclerView, with one row layout per entry. onCreateViewHolder
 * delegates to inflateViewHolder, and onBindViewHolder casts the base holder to the nested
 * ViewHolder and hands it to bindVisitorRow. bindVisitorRow writes labelled text lines and either
 * a Glide-loaded picture or a colored initial. Row taps go, with the tapped position, to the
 * fragment given at construction, which must implement ItemClickListener.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AdminVisitorBean;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

/**
 * Declared with a raw RecyclerView.Adapter type, so the bind callback receives the base holder and
 * casts it.
 */
public class CommonParentOtherVisitorAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount reads this list's size, so it must be non-null. Entries are read by adapter
     * position.
     */
    private List<AdminVisitorBean.AdminVisitorData> visitors;
    private Context context;
    private Listeners.ItemClickListener listener;
    private String filterText;

    public CommonParentOtherVisitorAdapter(Context context, List<AdminVisitorBean.AdminVisitorData> visitors, Fragment fragment) {
        this.visitors = visitors;
        this.context = context;
        // The cast throws ClassCastException if the fragment does not implement ItemClickListener.
        // The context is kept only for resources, fonts and Glide.
        listener = (Listeners.ItemClickListener) fragment;
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_parent_other_visitor, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is forwarded, but bindVisitorRow reads the item by the holder's adapter
        // position instead.
        bindVisitorRow((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    public void bindVisitorRow(@NonNull ViewHolder holder, int position) {
        String visitor, personToMeet, purpose, visitorImage, dateTime;

        AdminVisitorBean.AdminVisitorData visitorData = visitors.get(holder.getAdapterPosition());

        if (visitorData != null) {
            visitor = visitorData.getVisitor();
            personToMeet = visitorData.getPersonToMeet();
            purpose = visitorData.getPurpose();
            dateTime = visitorData.getDateTime();

            visitorImage = visitorData.getVisitorImage();

            // A missing visitor shows as an empty value, while the other three fields fall back to
            // N/A. Each label keeps its fixed spacing before the value.
            visitor = String.format("Visitor :             %s", visitor == null || TextUtils.isEmpty(visitor) ? "" : visitor);
            personToMeet = String.format("Meeting To :     %s", personToMeet == null || TextUtils.isEmpty(personToMeet) ? "N/A" : personToMeet);
            purpose = String.format("Purpose :           %s", purpose == null || TextUtils.isEmpty(purpose) ? "N/A" : purpose);
            dateTime = String.format("Date :                %s", dateTime == null || TextUtils.isEmpty(dateTime) ? "N/A" : dateTime);

            holder.tvVisitor.setText(visitor);

            holder.tvMeetingTo.setText(personToMeet);

            holder.tvPurpose.setText(purpose);

            holder.tvDate.setText(dateTime);

            // The two visibilities are exact opposites, so exactly one of the picture and the
            // initial shows. An empty string counts as no image.
            holder.iv_userImage.setVisibility(visitorImage != null && visitorImage.length() > 0 ? View.VISIBLE : View.GONE);
            holder.tv_text.setVisibility(visitorImage != null && visitorImage.length() > 0 ? View.GONE : View.VISIBLE);

            if (visitorImage != null && visitorImage.length() > 0) {
                RequestOptions options = new RequestOptions();
                // Glide shows the blank_user drawable until the picture loads.
                Drawable placeholder = ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null);
                options.placeholder(placeholder);

                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(visitorImage)
                        .into(holder.iv_userImage);
            } else {
                // The initial is taken from the person to meet, not from the visitor name.
                bindInitialAvatar(holder, visitorData.getPersonToMeet());
            }
            holder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is tapped, so it reflects moves since
                    // binding. The message argument is always null.
                    int position = holder.getAdapterPosition();
                    listener.onItemClick(position, null);
                }
            });
        }
    }

    // shows the first letter of the text on a colored background instead of a picture
    private void bindInitialAvatar(ViewHolder viewHolder, String name) {
        viewHolder.tv_text.setText(name != null && !TextUtils.isEmpty(name) ? name.substring(0, 1) : "");

        // mutate keeps the color change on this view's drawable instead of on the background
        // shared with other rows. The background must be a GradientDrawable, or the cast fails.
        GradientDrawable unwrappedDrawable = (GradientDrawable) viewHolder.tv_text.getBackground().mutate();
        // The color depends on the row's adapter position via AppUtil.getStatusColor, not on the
        // name.
        unwrappedDrawable.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(viewHolder.getAdapterPosition()), null));

        viewHolder.tv_text.setBackground(unwrappedDrawable);
        viewHolder.tv_text.setText(name != null && name.length() > 0 ? name.substring(0, 1) : "");
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvVisitor)
        TextView tvVisitor;
        @BindView(R.id.tvMeetingTo)
        TextView tvMeetingTo;
        @BindView(R.id.tvPurpose)
        TextView tvPurpose;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.iv_userImage)
        ImageView iv_userImage;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Fonts are set once per holder, and the context must be an Activity or these casts
            // throw. Purpose, date and initial use applyAppFont2, while the visitor and meeting
            // lines use applyAppTypeface.
            AppUtil.applyAppFont2(tvPurpose, (Activity) context);
            AppUtil.applyAppFont2(tv_text, (Activity) context);
            AppUtil.applyAppFont2(tvDate, (Activity) context);
            AppUtil.applyAppTypeface(tvVisitor, (Activity) context);
            AppUtil.applyAppTypeface(tvMeetingTo, (Activity) context);
        }
    }
}
