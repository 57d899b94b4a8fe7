/*
 * Shows imprest account entries as rows of date, withdrawal amount, balance and narration in a
 * RecyclerView. The holder sets fonts when created, and bindDetails fills the texts and colors for
 * the holder's current position. The context must be an ImprestAccountActivity, because it is cast
 * to Activity for the fonts and to that activity type for the typeface.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.ImprestAccountActivity;
import com.belbevo.asiaschool.domains.ImprestAccountModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class ImprestAccountAdapter extends RecyclerView.Adapter<ImprestAccountAdapter.ViewHolder> {

    /**
     * Kept by reference as given; getItemCount reads its size each time.
     */
    private List<ImprestAccountModel.ImprestAccountData> items;
    private Context context;

    public ImprestAccountAdapter(Context context, List<ImprestAccountModel.ImprestAccountData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_imprest, parent, false);
        return new ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // bindDetails reads the holder's adapter position instead of the position argument.
        bindDetails(holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rec_date)
        TextView tv_date;
        @BindView(R.id.tv_rec_withdraw)
        TextView tv_withdraw_val;
        @BindView(R.id.tv_rec_balance)
        TextView tv_balance;
        @BindView(R.id.tv_rec_narration)
        TextView tv_narrations;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // applyAppFont2 runs on all four text views, so context has to be an Activity.
            AppUtil.applyAppFont2(tv_date, (Activity) context);
            AppUtil.applyAppFont2(tv_withdraw_val, (Activity) context);
            AppUtil.applyAppFont2(tv_balance, (Activity) context);
            AppUtil.applyAppFont2(tv_narrations, (Activity) context);

            // setTypeface runs after the applyAppFont2 calls, so the date and balance end up with
            // this typeface; the cast requires an ImprestAccountActivity context.
            Typeface font = AppUtil.getAppTypeface((ImprestAccountActivity) context);
            tv_date.setTypeface(font);
            tv_balance.setTypeface(font);

        }
    }

    private void bindDetails(ViewHolder viewHolder) {
        // A null entry leaves the holder's views as they were, including any text left from
        // recycling.
        ImprestAccountModel.ImprestAccountData data = items.get(viewHolder.getAdapterPosition());
        if (data != null) {
            String remarks;

            remarks = data.getRemarks();
            // Every colour is set on each bind, so a recycled holder never keeps a colour chosen
            // for another entry.
            viewHolder.tv_date.setTextColor(context.getResources().getColor(R.color.colorleavenew));
            viewHolder.tv_date.setText(data.getFromDate());

            viewHolder.tv_withdraw_val.setText(data.getWithdrawalAmount());
            // Remarks equal to "Income" in any letter case, such as "INCOME", take
            // colorleaveapprove; null or any other remark takes colorAccent.
            viewHolder.tv_withdraw_val.setTextColor(remarks != null && remarks.equalsIgnoreCase("Income") ? context.getResources().getColor(R.color.colorleaveapprove) :
                    context.getResources().getColor(R.color.colorAccent));

            viewHolder.tv_balance.setTextColor(context.getResources().getColor(R.color.primaryText));
            viewHolder.tv_balance.setText(data.getBalance());
            viewHolder.tv_narrations.setText(data.getNarration());
        }
    }
}
