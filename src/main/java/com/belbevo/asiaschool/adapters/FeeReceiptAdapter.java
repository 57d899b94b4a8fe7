/*
 * Lists fee receipts in a RecyclerView, one row per FeeReceiptData, showing date, receipt number,
 * payment mode and amount. The constructor casts the given context to Listeners.ItemClickListener,
 * so that Context must implement it or the cast throws ClassCastException. The context field is
 * assigned only in onCreateViewHolder, just before the ViewHolder constructor reads it to load
 * fonts. Tapping the download icon reports the row's adapter position to the listener, with a null
 * second argument.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.FeeReceiptModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class FeeReceiptAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FeeReceiptModel.FeeReceiptData> receipts;
    private Listeners.ItemClickListener clickListener;

    public FeeReceiptAdapter(Context context, List<FeeReceiptModel.FeeReceiptData> receipts) {
        this.receipts = receipts;
        clickListener = (Listeners.ItemClickListener) context;
    }

    /**
     * The position is read at click time, so it reflects the row's current place in the list, or
     * RecyclerView.NO_POSITION (-1) if the row has been removed.
     */
    private void onDownloadClicked(ViewHolder holder, View view) {
        clickListener.onItemClick(holder.getAdapterPosition(), null);
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Must come before new ViewHolder, whose constructor loads typefaces from this field.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_fee_receipt, viewGroup, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        bindHolder(holder, i);
    }

    public void bindHolder(@NonNull final ViewHolder holder, int position) {
        FeeReceiptModel.FeeReceiptData receiptData = receipts.get(position);

        String date = receiptData.getDate();
        String receiptNumber = receiptData.getReceiptNo();
        String amount = receiptData.getPayableAmount();
        String paymentMode = receiptData.getPaymentType();

        // Turns dd-MM-yyyy text into dd MMM, yyyy form through AppUtil.reformatDate. A null or
        // empty date becomes empty text.
        date = date != null && date.length() > 0 ? AppUtil.reformatDate(date, "dd-MM-yyyy", "dd MMM, yyyy") : "";
        receiptNumber = receiptNumber != null && receiptNumber.length() > 0 ? receiptNumber : "";
        paymentMode = paymentMode != null && paymentMode.length() > 0 ? paymentMode : "";
        amount = amount != null && amount.length() > 0 ? "\u20B9 " + amount : "";

        holder.tv_date.setText(date);
        holder.tv_receiptTxt.setText(receiptNumber);
        holder.tv_paymentModeTxt.setText(paymentMode);
        holder.tv_paymentAmount.setText(amount);
        // A new listener is set on each bind and replaces the one left from the row's earlier use.
        holder.iv_downloadReceipt.setOnClickListener(v -> onDownloadClicked(holder, v));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_paymentMode)
        TextView tv_paymentMode;
        @BindView(R.id.tv_paymentModeTxt)
        TextView tv_paymentModeTxt;
        @BindView(R.id.tv_receipt)
        TextView tv_receipt;
        @BindView(R.id.tv_receiptTxt)
        TextView tv_receiptTxt;
        @BindView(R.id.tv_paymentAmount)
        TextView tv_paymentAmount;
        @BindView(R.id.iv_downloadReceipt)
        ImageView iv_downloadReceipt;

        /**
         * Fonts are set once per holder rather than on every bind: medium for the values, regular
         * for the labels and the date.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Typeface regular = AppUtil.loadPoppinsRegularTypeface(context);
            Typeface medium = AppUtil.loadPoppinsMediumTypeface(context);
            tv_paymentAmount.setTypeface(medium);
            tv_receiptTxt.setTypeface(medium);
            tv_paymentModeTxt.setTypeface(medium);
            tv_receipt.setTypeface(regular);
            tv_paymentMode.setTypeface(regular);
            tv_date.setTypeface(regular);
        }
    }
}
