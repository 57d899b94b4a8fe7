/*
 * Shows consent forms as cards with a title, a formatted date, an HTML description and a status
 * badge. bindConsent reads the form at the holder's adapter position, resets the badge, and
 * applies the form's numeric status only when a date is present. statusBackground and statusLabel
 * map that number to a drawable and a text. Taps on read-more or on the badge both pass the form
 * and its position to the context, which must implement Listeners.ItemClickListener.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.ConsentFormResponse;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class ConsentNewAdapter extends RecyclerView.Adapter  {
    private Context context;
    private List<ConsentFormResponse.ConsentFormData> consents;
    private final Listeners.ItemClickListener clickListener;

    /**
     * Loaded once per adapter, so every ViewHolder reuses the same Typeface instances instead of
     * loading them for each row.
     */
    Typeface titleTypeface, bodyTypeface;
    public ConsentNewAdapter(Context c, List<ConsentFormResponse.ConsentFormData> consents) {
        this.context = c;
        this.consents = consents;
        // Throws ClassCastException if the context does not implement Listeners.ItemClickListener.
        this.clickListener = (Listeners.ItemClickListener) c;
        bodyTypeface=AppUtil.loadPoppinsMediumTypeface(context);
        titleTypeface=AppUtil.getPoppinsBoldTypeface(context);
    }

    private void bindConsent(ViewHolder holder) {
        ConsentFormResponse.ConsentFormData currentItem=consents.get(holder.getAdapterPosition());
        if(currentItem!=null){
            String dateOfConsentForm=currentItem.getDate();
            String title=currentItem.getTitle();
            String description=currentItem.getDescription();
            String link=currentItem.getLink();
            String consenytStatus=currentItem.getStatus();
            // The badge is reset to status 0 first, so a recycled row shows the default badge when
            // this form has no date or a zero status.
            holder.statusView.setBackgroundResource(statusBackground(0));
            holder.statusView.setText(statusLabel(0));
            if(dateOfConsentForm!=null && !TextUtils.isEmpty(dateOfConsentForm)){
                // Converts a dash-separated day-month-year date into day, full month name, comma
                // and year.
                String formattedDate=AppUtil.reformatDate(dateOfConsentForm,"dd-MM-yyyy","dd MMMM, yyyy");
                holder.tvDate.setText(formattedDate);
                // An empty status counts as 0, and non-numeric text makes Integer.parseInt throw
                // NumberFormatException. Only a nonzero status makes the card visible and restyles
                // the badge; for example, status 3 gives the rejected background.
                int status=TextUtils.isEmpty(consenytStatus) ? 0 : Integer.parseInt(consenytStatus);
                if(status!=0){
                    holder.consentCard.setVisibility(View.VISIBLE);
                    holder.statusView.setBackgroundResource(statusBackground(status));
                    holder.statusView.setText(statusLabel(status));
                }
            }

            title=TextUtils.isEmpty(title) ? context.getString(R.string.n_a) : title;
            holder.tvTitle.setText(title);

            description=TextUtils.isEmpty(description) ? context.getString(R.string.n_a) : description;
            // The description is parsed as HTML, so tags in it render as formatting instead of
            // showing as text.
            holder.tvDescription.setText(Html.fromHtml(description));

        }

        // Both handlers report the same item and position, so the listener receives an identical
        // call from either tap.
        holder.tvReadMore.setOnClickListener(view -> handleReadMoreClick(holder,view));
        holder.statusView.setOnClickListener(view -> handleStatusClick(holder,view));

    }

    private void handleStatusClick(ViewHolder holder, View view) {
        // The position is read when the badge is tapped, so it reflects the form's current index
        // rather than the one at bind time.
        ConsentFormResponse.ConsentFormData currentItem=consents.get(holder.getAdapterPosition());
        assert clickListener != null;
        clickListener.onItemClick(currentItem,holder.getAdapterPosition());
    }

    private void handleReadMoreClick(ViewHolder holder, View view) {
        ConsentFormResponse.ConsentFormData currentItem=consents.get(holder.getAdapterPosition());
        assert clickListener != null;
        clickListener.onItemClick(currentItem,holder.getAdapterPosition());
    }

    /**
     * Status 1, 2 and 3 select the pending, approved and rejected backgrounds. Any other value,
     * including 0, falls back to rounded_edge_blue.
     */
    public static int statusBackground(int status){
        switch (status){
            case 1: //pending
                return R.drawable.pending_bg;
            case 2: //approved
                return R.drawable.approved_bg;
            case 3: //rejected
                return R.drawable.rejected_bg;
        }

        return R.drawable.rounded_edge_blue;
    }

    /**
     * Uses the same numbering as statusBackground: status 2 gives "Approved", and values outside 1
     * to 3 give "N/A".
     */
    private String statusLabel(int status) {
        switch (status){
            case 1: //pending
                return "Pending";
            case 2: //approved
                return "Approved";
            case 3: //rejected
                return "Rejected";
        }
        return "N/A";
    }

    @Override
    public int getItemCount() {
        return consents.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.consent_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(((ViewHolder) holder), position);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        bindConsent(holder);

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.tvReadMore)
        TextView tvReadMore;
        @BindView(R.id.statusView)
        TextView statusView;
        @BindView(R.id.consentCard)
        CardView consentCard;


        /**
         * Gives the title and read-more the bold face and the other text views the medium face,
         * once per holder rather than per bind.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvTitle.setTypeface(titleTypeface);
            tvDate.setTypeface(bodyTypeface);
            tvDescription.setTypeface(bodyTypeface);
            tvReadMore.setTypeface(titleTypeface);
            statusView.setTypeface(bodyTypeface);
        }
    }
}
