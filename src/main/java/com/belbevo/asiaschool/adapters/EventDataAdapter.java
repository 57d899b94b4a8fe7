/*
 * Shows event records in a RecyclerView: title, start date, ticket price, payment status with a
 * colored marker, and a logo. onCreateViewHolder inflates the row and replaces the adapter's
 * context with the parent's. onBindViewHolder stores the position in the holder, and populateItem
 * fills the row from the item at that index. getItemViewType returns the position, so each
 * position has its own view type and RecyclerView does not reuse a holder across positions.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.EventData;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class EventDataAdapter extends RecyclerView.Adapter {

    /** Listener notified when an item is clicked. */
    private Listeners.ItemClickListener itemClickListener;

    /** Normal List of Objects */
    private List<EventData> items;

    /** Context used for resources and fonts */
    private Context context;

    /**
     * The context given here is replaced by the parent's context as soon as a row is inflated.
     */
    public EventDataAdapter(Context context, List<EventData> items){
        this.context = context;
        this.items = items;
    }

    /**
     * Reads the item at bindPosition, the position given to the latest bind. The item must not be
     * null, since its getters are called without a check.
     */
    private void populateItem(ViewHolder holder) {
        EventData data = items.get(holder.bindPosition);

        String logo, eventTitle, startingDate, paymentStatus, ticketPrice;

        if(data.getEventTitle() != null){
            eventTitle = data.getEventTitle();
        }else {
            eventTitle = null;
        }

        if(data.getStartingDate() != null){
            startingDate = data.getStartingDate();
        }else {
            startingDate = null;
        }

        if(data.getTicketPrice() != null){
            ticketPrice = data.getTicketPrice();
        }else {
            ticketPrice = null;
        }

        if(data.getPaymentStatus() != null){
            paymentStatus = data.getPaymentStatus();
        }else {
            paymentStatus = null;
        }

        if ( data.getLogo() != null){
            logo = data.getLogo();
        }else {
            logo = null;
        }

        // The title is parsed as HTML, so markup in it is rendered rather than shown as literal
        // text.
        if (eventTitle != null){
            holder.tvEventName.setText(Html.fromHtml(eventTitle));
        }else {
            holder.tvEventName.setText(context.getString(R.string.n_a));
        }

        if (startingDate != null && startingDate.length() > 0){
            // Converts yyyy-MM-dd HH:mm:ss into dd MMM,yyyy HH:mm:ss after the Starts From label;
            // a null or empty date shows the n_a string instead.
            String toStartDate = "Starts From: " + AppUtil.reformatDate(startingDate, "yyyy-MM-dd HH:mm:ss", "dd MMM,yyyy HH:mm:ss");
            holder.tvStartingDate.setText(toStartDate);
        }else {
            String toStartDate = "Starts From: " + context.getString(R.string.n_a);
            holder.tvStartingDate.setText(toStartDate);
        }

        // A price of exactly 0 or 0.0 hides both the price and the payment status, while other
        // forms of zero such as 0.00 are shown. A null or empty price leaves both views as the
        // layout set them.
        if (ticketPrice != null && ticketPrice.length() > 0){
            if (ticketPrice.equalsIgnoreCase("0") || ticketPrice.equalsIgnoreCase("0.0")){
                // Make Visibility GONE
                holder.tvTicketPrice.setVisibility(View.GONE);
                holder.tvPaymentStatus.setVisibility(View.GONE);
            }else {
                // Make Visibility Visible
                holder.tvTicketPrice.setVisibility(View.VISIBLE);
                holder.tvPaymentStatus.setVisibility(View.VISIBLE);
                ticketPrice = "Ticket Price: " + ticketPrice;
                holder.tvTicketPrice.setText(ticketPrice);

            }
        }

        // The marker color comes from AppUtil.getMessageColorRes: 3 for UnPaid, 1 for Paid, and 6
        // for any other value or a missing status, with case ignored.
        if (paymentStatus != null){
            if (paymentStatus.equalsIgnoreCase("UnPaid")){
                holder.fl_book_image.setBackgroundColor(
                        ResourcesCompat.getColor(context.getResources(), AppUtil.getMessageColorRes(3), null));
            }else if (paymentStatus.equalsIgnoreCase("Paid")){
                holder.fl_book_image.setBackgroundColor(
                        ResourcesCompat.getColor(context.getResources(), AppUtil.getMessageColorRes(1), null));
            }else {
                holder.fl_book_image.setBackgroundColor(
                        ResourcesCompat.getColor(context.getResources(), AppUtil.getMessageColorRes(6), null));
            }

            // An empty status still shows the label, followed by the n_a string.
            paymentStatus = "Payment Status: " + (paymentStatus.length() > 0 ? paymentStatus :
                    context.getString(R.string.n_a));
            holder.tvPaymentStatus.setText(paymentStatus);
        }else {
            holder.fl_book_image.setBackgroundColor(
                    ResourcesCompat.getColor(context.getResources(), AppUtil.getMessageColorRes(6), null));
        }

        // With no logo URL, the ticket drawable is loaded as the image itself, not just as a
        // placeholder.
        if (logo != null && logo.length() > 0){
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(ResourcesCompat.getDrawable(context.getResources(),
                                    R.drawable.ticket, null)))
                    .load(logo)
                    .into(holder.ivLogo);
        }else {
            Glide.with(context)
                    .load(R.drawable.ticket)
                    .into(holder.ivLogo);
        }

        // getAdapterPosition is read at click time, so the listener reports where the row is now
        // rather than bindPosition.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(holder.getAdapterPosition(), null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position becomes a distinct view type, but inflateViewHolder ignores the type, so all
     * rows still use the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's, and the ViewHolder constructor then
        // casts it to Activity to apply fonts.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_event_data, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        // Stored before populateItem, which reads the position from the holder.
        holder.bindPosition = position;
        populateItem(holder);
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /** Position given to the latest bind call */
        int bindPosition;
        @BindView(R.id.tvPaymentStatus)
        TextView tvEventName, tvStartingDate, tvTicketPrice, tvPaymentStatus;
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.fl_book_image)
        FrameLayout fl_book_image;
        @BindView(R.id.rlItem)
        RelativeLayout rlItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Apply Typeface
            AppUtil.applyAppTypeface(tvEventName, (Activity) context);
            // tvEventName gets AppUtil.applyAppTypeface, and the other three text views get
            // applyAppFont.
            AppUtil.applyAppFont(tvStartingDate, (Activity) context);
            AppUtil.applyAppFont(tvTicketPrice, (Activity) context);
            AppUtil.applyAppFont(tvPaymentStatus, (Activity) context);

        }
    }
}
