/*
 * Shows fee installments, each row with a date, an amount and a check icon, and under a selected
 * row a nested list of its fee-cycle components. Row taps are checked against neighbouring rows,
 * then passed with a position and an OnlineFeePaymentActivity index to an ItemClickListener taken
 * from the context. Neither adapter sets an installment's selected flag itself. The nested
 * FeeInstallmentFeeCycleAdapter toggles its own components, reads the outer installments list
 * through its enclosing instance, and reports back through the same listener.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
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

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.OnlineFeePaymentActivity;
import com.belbevo.asiaschool.domains.InstallmentData;
import com.belbevo.asiaschool.domains.PaymentSubData;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class PaymentFeeInstallmentsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<InstallmentData> installments;
    /**
     * Cast from the context in the constructor, so the context must implement
     * Listeners.ItemClickListener or construction throws ClassCastException; it is also passed to
     * each nested adapter.
     */
    private Listeners.ItemClickListener listener;

    public PaymentFeeInstallmentsAdapter(Context context, List<InstallmentData> installments) {
        this.installments = installments;
        this.context = context;
        listener = (Listeners.ItemClickListener) context;
    }

    /**
     * Fonts and the nested list's LinearLayoutManager are set once when the row view is created,
     * so a rebind only swaps data and the nested adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.ivSelectInstallment)
        ImageView ivSelectInstallment;
        @BindView(R.id.tvInstallmentDate)
        TextView tvInstallmentDate;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.recyclerViewFeeCycle)
        RecyclerView recyclerViewFeeCycle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Typeface typeface = AppUtil.loadPoppinsMediumTypeface(context);

            tvInstallmentDate.setTypeface(typeface);
            tvAmount.setTypeface(typeface);
            recyclerViewFeeCycle.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    private void bindInstallment(@NonNull ViewHolder holder) {
        // Uses the holder's current adapter position, not the position passed to onBindViewHolder.
        InstallmentData item = installments.get(holder.getAdapterPosition());
        if (item != null) {
            String due_date = item.getInstallmentDate();
            String amount = item.getPaidAmount();
            List<PaymentSubData> feeCycle = item.getFeeCycle();
            boolean is_paid = item.getSelected();


            holder.tvInstallmentDate.setText(due_date == null || TextUtils.isEmpty(due_date)
                    ? "N/A" : due_date);

            // An amount of "1500" shows as the R.string.rupee text, a space, then 1500; a null or
            // empty amount leaves the field blank.
            holder.tvAmount.setText(amount != null && !TextUtils.isEmpty(amount)
                    ? context.getResources().getString(R.string.rupee) + " " + amount : "");

            holder.ivSelectInstallment.setImageResource(is_paid ? R.drawable.checked_fee
                    : R.drawable.uncheck_fee);

            // When feeDetailHideInOnline is set this step is skipped, leaving the nested list's
            // visibility and adapter as they are.
            if (!OnlineFeePaymentActivity.feeDetailHideInOnline) {
                holder.recyclerViewFeeCycle.setVisibility(is_paid ? View.VISIBLE : View.GONE);
                // A new nested adapter is built on every bind and carries this row's position, so
                // component clicks are reported against the right installment; it gets the
                // listener only through setItemClickListener.
                FeeInstallmentFeeCycleAdapter adapter_fee_cycle = new FeeInstallmentFeeCycleAdapter(context, feeCycle, holder.getAdapterPosition());
                adapter_fee_cycle.setItemClickListener(listener);
                holder.recyclerViewFeeCycle.setAdapter(adapter_fee_cycle);
            }
        }
    }

    /**
     * Keeps selection in order unless installmentSeqIgnore equals "true" in any case. With rows 0
     * and 1 selected and row 2 not, tapping row 3 gives a toast, tapping row 2 calls
     * onItemClick(2, defaultIndex), tapping row 1 calls onItemLongClick(1, defaultIndex), and
     * tapping row 0 is refused because row 1 is still selected.
     */
    private void onInstallmentClick(@NonNull ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (!installments.get(position).getSelected()) { // Click select fee
            // The first row has no row above it, so this check is skipped for it.
            if (position > 0 && !OnlineFeePaymentActivity.installmentSeqIgnore.equalsIgnoreCase("true")) { // Check previous value is select or not
                if (!installments.get(position - 1).getSelected()) {
                    AppUtil.showToast(context, "Select previous value first.");
                    return;
                }
            }
            listener.onItemClick(position, OnlineFeePaymentActivity.defaultIndex);

        } else { // Click on un-select fee
            // The last row has no row below it, so this check is skipped for it.
            if (!OnlineFeePaymentActivity.installmentSeqIgnore.equalsIgnoreCase("true") && installments.size() - 1 > position) { // Check next value is select or not
                if (installments.get(position + 1).getSelected()) {
                    AppUtil.showToast(context, "Un-Select next value first.");
                    return;
                }
            }
            listener.onItemLongClick(position, OnlineFeePaymentActivity.defaultIndex);
        }
    }

    private void attachClickListener(@NonNull ViewHolder holder) {
        // The lambda keeps the holder, not a position, so the click uses the holder's position at
        // the moment of the tap.
        holder.ll_main.setOnClickListener(view -> onInstallmentClick(holder, view));
    }

    @Override
    public int getItemCount() {
        return installments.size();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fee_installment, parent, false);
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
        bindInstallment(holder);
        attachClickListener(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Non-static, so it can read the enclosing adapter's installments list on a component click;
     * its own context and listener fields hide the outer fields of the same names.
     */
    public class FeeInstallmentFeeCycleAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<PaymentSubData> subItems;
        /**
         * Index of the owning installment in the outer list, fixed when the outer bind builds this
         * adapter.
         */
        private int installmentPosition;
        /**
         * Null until setItemClickListener is called; while it is null, clicks still toggle
         * components but report nothing.
         */
        private Listeners.ItemClickListener listener;

        FeeInstallmentFeeCycleAdapter(Context context, List<PaymentSubData> subItems, int installmentPosition) {
            this.subItems = subItems;
            this.context = context;
            this.installmentPosition = installmentPosition;
        }

        class FeeCycleViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvFeeHead)
            TextView tvFeeHead;
            @BindView(R.id.tvPeriod)
            TextView tvPeriod;
            @BindView(R.id.tvSubAmount)
            TextView tvSubAmount;
            @BindView(R.id.llSubMain)
            LinearLayout llSubMain;
            @BindView(R.id.ivSelectInstallment)
            ImageView ivSelectInstallment;


            FeeCycleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                Typeface typeface = AppUtil.loadPoppinsMediumTypeface(context);

                tvPeriod.setTypeface(typeface);
                tvFeeHead.setTypeface(typeface);
                tvSubAmount.setTypeface(typeface);
            }
        }


        @Override
        public int getItemCount() {
            return subItems.size();
        }

        @NonNull
        public FeeCycleViewHolder createItemViewHolder(@NonNull ViewGroup parent, int position) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fee_installment_fee_cycle, parent, false);
            return new FeeCycleViewHolder(v);
        }

        @Override
        @SuppressLint("CheckResult")
        @RequiresApi
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            FeeCycleViewHolder holder = (FeeCycleViewHolder) viewHolder;
            bindHolder(holder, position);
        }

        public void bindSubItem(FeeCycleViewHolder holder) {
            PaymentSubData item = subItems.get(holder.getAdapterPosition());
            if (item != null) {
                PaymentSubData fee_head = item.getFeeHead();
                PaymentSubData fee_cycle = item.getFeeCycle();
                String sub_amount = item.getSubAmount();
                boolean is_paid = item.isSelected();

                // With component selection off the check icon is hidden, leaving only the text
                // columns.
                if (!OnlineFeePaymentActivity.componentSelection)
                    holder.ivSelectInstallment.setVisibility(View.GONE);

                // A missing fee head or cycle object, or a missing name, gives empty text instead
                // of an exception.
                holder.tvFeeHead.setText(fee_head != null && fee_head.getFeeHeadName() != null ? fee_head.getFeeHeadName() : "");
                holder.tvPeriod.setText(fee_cycle != null && fee_cycle.getPeriodName() != null ? fee_cycle.getPeriodName() : "");
                // Only null gives a blank amount; an empty string still shows the rupee text and a
                // space.
                holder.tvSubAmount.setText(sub_amount != null ? context.getResources().getString(R.string.rupee) + " " + sub_amount : "");
                holder.ivSelectInstallment.setImageResource(is_paid ? R.drawable.checked_fee : R.drawable.uncheck_fee);
            }
        }

        @SuppressLint("CheckResult")
        @RequiresApi
        public void bindHolder(@NonNull FeeCycleViewHolder holder, int position) {
            bindSubItem(holder);
            attachClickListener(holder);
        }

        public void setItemClickListener(Listeners.ItemClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public void attachClickListener(@NonNull FeeCycleViewHolder holder) {
            holder.ivSelectInstallment.setOnClickListener(v -> {
                onSubItemClick(holder, v);
            });
        }

        /**
         * Paid components ignore taps. When componentSelection is off the tap gets a toast;
         * otherwise the component's selected flag flips and the whole nested list is redrawn. The
         * listener then receives installmentPosition and checkedIndex: through onItemClick if the
         * owning installment is selected, through onItemLongClick if not.
         */
        private void onSubItemClick(@NonNull FeeCycleViewHolder holder, View view) {
            PaymentSubData item = subItems.get(holder.getAdapterPosition());
            if (!item.isPaid()) { // Paid entries take no action
                if (OnlineFeePaymentActivity.componentSelection) { // If true then user can select installment else do not
                    item.setSelected(!item.isSelected());
                    notifyDataSetChanged();
                    if (listener != null) {
                        InstallmentData installment_data = installments.get(installmentPosition);
                        if (installment_data.getSelected()) {
                            listener.onItemClick(installmentPosition, OnlineFeePaymentActivity.checkedIndex);
                        } else {
                            listener.onItemLongClick(installmentPosition, OnlineFeePaymentActivity.checkedIndex);
                        }
                    }
                } else {
                    AppUtil.showToast(context, "You can not perform this action.");
                }
            }
        }
    }
}
