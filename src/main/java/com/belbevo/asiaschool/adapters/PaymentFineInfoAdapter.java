/*
 * Lists fines as table rows, each showing a fine name, its due days and an amount. The first row
 * also shows the column header, so no separate header row type is needed. Fonts are set when a
 * holder is created, and bindHolder only fills text and header visibility from the item at the
 * holder's position.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.PaymentSubData;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class PaymentFineInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PaymentSubData> items;

    public PaymentFineInfoAdapter(Context context, List<PaymentSubData> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Header texts get the bold font and value texts the medium one; this is done once per created
     * row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFineNameHeader)
        TextView tvFineNameHeader;
        @BindView(R.id.tvDueDaysHeader)
        TextView tvDueDaysHeader;
        @BindView(R.id.tvAmountHeader)
        TextView tvAmountHeader;
        @BindView(R.id.tvFineName)
        TextView tvFineName;
        @BindView(R.id.tvDueDays)
        TextView tvDueDays;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.llHeader)
        LinearLayout llHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Typeface bold = AppUtil.getPoppinsBoldTypeface(context);
            Typeface medium = AppUtil.loadPoppinsMediumTypeface(context);

            tvFineNameHeader.setTypeface(bold);
            tvDueDaysHeader.setTypeface(bold);
            tvAmountHeader.setTypeface(bold);

            tvAmount.setTypeface(medium);
            tvFineName.setTypeface(medium);
            tvDueDays.setTypeface(medium);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fine_info, parent, false);
        return new ViewHolder(v);
    }

    @Override
    @SuppressLint("CheckResult")
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        bindHolder(holder, position);
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    public void bindHolder(@NonNull ViewHolder holder, int position) {
        // Uses the holder's adapter position, not the position argument.
        int pos = holder.getAdapterPosition();
        PaymentSubData item = items.get(pos);

        if (item != null) {
            String fine_name = item.getFineName();
            String amount = item.getAmount();
            String due_days = item.getDueDays();

            holder.tvFineName.setText(fine_name != null ? fine_name : "");
            // A missing due-days value shows as "0", while missing name and amount show as blank.
            holder.tvDueDays.setText(due_days != null ? due_days : "0");
            // The amount is prefixed with the R.string.rupees_symbol text and a space; null leaves
            // the field empty.
            holder.tvAmount.setText(amount != null ? context.getResources().getString(R.string.rupees_symbol) + " " + amount : "");
            // The header block is visible only in the row at position 0, so the list reads as one
            // table with column titles on top. Because the visibility is set on every bind, a
            // recycled holder moved away from the top hides it again.
            holder.llHeader.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
