/*
 * Shows meeting-remark entries, each with the visitor's name or initial, avatar, purpose, date,
 * mobile and a status badge, plus approve and reject controls. Approve and reject taps go to the
 * hosting context, which must implement Listeners.ItemClickListener, with the codes "2" and "3".
 * The displayed list is the one passed in. filter edits it in place, rebuilding it from the copy
 * given to setAllItems and then redrawing. setAllItems therefore has to be called before filter,
 * or a filter call empties the list.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
import com.belbevo.asiaschool.domains.tables.MeetingRemark;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MeetingRemarkAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * This is obtained by casting the context in the constructor, so a context that does not
     * implement the interface fails there with ClassCastException.
     */
    private Listeners.ItemClickListener listener;
    /**
     * It is compared case-insensitively with "Others" to decide whether the approve and reject
     * controls appear.
     */
    private String type;
    /**
     * This is the caller's own list, held by reference. filter clears and refills it, so the
     * caller sees those changes too.
     */
    private List<MeetingRemark.MeetingRemarkData> filteredList;
    /**
     * It starts empty and is filled only by setAllItems. It is the source that filter selects
     * from.
     */
    private List<MeetingRemark.MeetingRemarkData> allItems;

    public MeetingRemarkAdapter(Context context, List<MeetingRemark.MeetingRemarkData> list, String type) {
        this.context = context;
        this.type = type;
        this.listener = (Listeners.ItemClickListener) context;
        this.filteredList = list;
        this.allItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Unlike the meal adapters, this does not replace context, so the holder uses the one from
        // the constructor.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_meeting_remark, viewGroup, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder viewHolder, int i) {
        populateItem(viewHolder);
    }

    private void populateItem(ViewHolder viewHolder) {
        // The item is read at getAdapterPosition, and a null entry leaves the row's views as they
        // were.
        MeetingRemark.MeetingRemarkData mData = filteredList.get(viewHolder.getAdapterPosition());
        if (mData != null) {
            // Example: type "others" hides the buttons and any other value shows them. type must
            // be non-null.
            viewHolder.ll_status_buttons.setVisibility(type.equalsIgnoreCase("Others") ? View.GONE : View.VISIBLE);
            String date = mData.getDate();
            String visName = mData.getVisitorName();
            String status = mData.getStatus();
            String visImage = mData.getVisitorImage();
            String purpose = mData.getPurpose();
            String visMobileVal = mData.getVisitorMobile();

            // Each null or empty field shows "N/A". status is made visible here and may be hidden
            // again below for "New".
            viewHolder.tv_status.setText(!TextUtils.isEmpty(status) ? status : "N/A");
            viewHolder.tv_status.setVisibility(View.VISIBLE);
            viewHolder.tv_visMobileVal.setText(!TextUtils.isEmpty(visMobileVal) ? visMobileVal : "N/A");
            viewHolder.tv_purpose.setText(!TextUtils.isEmpty(purpose)? purpose : "N/A");
            viewHolder.tv_date.setText(!TextUtils.isEmpty(date) ? date : "N/A");
            // With no name, the initial stays empty and the name shows the n_a string resource.
            // Otherwise the initial is the first character, e.g. "Visitor" gives "V".
            String firstLetterVal = "";
            if (visName != null && !TextUtils.isEmpty(visName)){
                viewHolder.tv_visName.setText(visName);
                firstLetterVal = visName.substring(0,1);
            }
            else{
                viewHolder.tv_visName.setText(context.getResources().getString(R.string.n_a));
            }
            viewHolder.tv_firstLatter.setText(firstLetterVal);
            // mutate gives this row its own drawable, so the colour set next stays on this row and
            // does not reach others sharing the background. The background must be a
            // GradientDrawable or the cast fails.
            GradientDrawable chatColoredCircle = (GradientDrawable) viewHolder.tv_firstLatter.getBackground().mutate();
            // getMessageColorRes receives only the row position. An entry's colour therefore
            // follows where it sits in the list and can change when filtering moves it.
            chatColoredCircle.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getMessageColorRes(viewHolder.getAdapterPosition()), null));
            viewHolder.tv_firstLatter.setBackground(chatColoredCircle);

            // Without an image URL the coloured initial is shown. Otherwise Glide loads the image
            // into the avatar, showing blank_user until the load finishes.
            if (TextUtils.isEmpty(visImage)) {
                    viewHolder.tv_firstLatter.setVisibility(View.VISIBLE);
                    viewHolder.iv_ImageVisitor.setVisibility(View.GONE);
            }else{
                viewHolder.tv_firstLatter.setVisibility(View.GONE);
                viewHolder.iv_ImageVisitor.setVisibility(View.VISIBLE);
                RequestOptions myOptions = new RequestOptions();
                myOptions.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide.with(context).setDefaultRequestOptions(myOptions).load(visImage).into(viewHolder.iv_ImageVisitor);
            }

            // Status names match case-insensitively. A status matching none of the four keeps
            // whatever background the view already had.
            if (status != null && !TextUtils.isEmpty(status)) {
                if (status.equalsIgnoreCase("New")) {
                    viewHolder.tv_status.setBackgroundResource(R.drawable.button_bg_round_new);
                    // A "New" badge keeps its space in the layout but is not drawn.
                    viewHolder.tv_status.setVisibility(View.INVISIBLE);
                }
                if (status.equalsIgnoreCase("Approved")) {
                    viewHolder.tv_status.setBackgroundResource(R.drawable.button_bg_round_approved);
                }
                if (status.equalsIgnoreCase("Rejected")) {
                    viewHolder.tv_status.setBackgroundResource(R.drawable.button_bg_round_rejected);
                }
                if (status.equalsIgnoreCase("Meeting Done")) {
                    viewHolder.tv_status.setBackgroundResource(R.drawable.button_bg_round_meeting_done);
                }
            }
            // The listeners are replaced on each bind and capture this row's mData, so a tap
            // reports the item bound at that moment.
            viewHolder.ll_approveStatus.setOnClickListener(view -> {    onApproveClicked(mData,  view);             });
            viewHolder.ll_rejectStatus.setOnClickListener(view -> { onRejectClicked( mData,  view);             });
        }
    }

    private void onRejectClicked(MeetingRemark.MeetingRemarkData mData, View view) {
        // Reject is reported as "3" and approve as "2", and the host tells them apart by this
        // string.
        listener.onItemClick(mData, "3");
    }

    private void onApproveClicked(MeetingRemark.MeetingRemarkData mData, View view) {
        listener.onItemClick(mData, "2");
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * query must be non-null. It is lower-cased with the default locale, and so is each field it
     * is compared with.
     */
    public void filter(String query) {
        query = query.toLowerCase(Locale.getDefault());
        filteredList.clear();
        // An empty query restores every item from allItems. Otherwise an item is kept when its
        // visitor name, purpose or date contains the query. For example, "Mee" becomes "mee" and
        // keeps an item whose purpose is "Meeting".
        if (query.length() == 0) {
            filteredList.addAll(allItems);
        } else {
            for (MeetingRemark.MeetingRemarkData data : allItems) {
                if ((data.getVisitorName() != null && data.getVisitorName().toLowerCase(Locale.getDefault()).contains(query)) || (data.getPurpose() != null && data.getPurpose().toLowerCase(Locale.getDefault()).contains(query))
                        || (data.getDate() != null && data.getDate().toLowerCase(Locale.getDefault()).contains(query))) {
                    filteredList.add(data);
                }
            }
        }
        // A full refresh is used because kept items can land at any position.
        notifyDataSetChanged();
    }

    /**
     * The given items are copied into the adapter's own list, so later changes to the caller's
     * list do not reach the filter source.
     */
    public void setAllItems(List<MeetingRemark.MeetingRemarkData> data) {
        this.allItems.clear();
        this.allItems.addAll(data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_purpose)
        TextView tv_purpose;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_visName)
        TextView tv_visName;
        @BindView(R.id.tv_firstLatter)
        TextView tv_firstLatter;
        @BindView(R.id.iv_ImageVisitor)
        CircularImageView iv_ImageVisitor;
        @BindView(R.id.iv_status)
        ImageView iv_status;
        @BindView(R.id.tv_visMobileVal)
        TextView tv_visMobileVal;

        @BindView(R.id.tv_approvedTxt)
        TextView tv_approvedTxt;
        @BindView(R.id.tv_rejectTxt)
        TextView tv_rejectTxt;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.ll_status_buttons)
        LinearLayout ll_status_buttons;
        @BindView(R.id.ll_rejectStatus)
        LinearLayout ll_rejectStatus;
        @BindView(R.id.ll_approveStatus)
        LinearLayout ll_approveStatus;

        private View rootView;

        /**
         * Every font call casts the adapter's context to Activity, so building a holder requires
         * an Activity context.
         */
        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
            AppUtil.applyAppFont(tv_purpose, (Activity) context);
            AppUtil.applyAppFont(tv_status, (Activity) context);
            AppUtil.applyAppFont(tv_visMobileVal, (Activity) context);
            AppUtil.applyAppFont(tv_date, (Activity) context);
            AppUtil.applyAppTypeface(tv_visName, (Activity) context);
            AppUtil.applyAppTypeface(tv_rejectTxt, (Activity) context);
            AppUtil.applyAppTypeface(tv_approvedTxt, (Activity) context);
        }
    }
}
