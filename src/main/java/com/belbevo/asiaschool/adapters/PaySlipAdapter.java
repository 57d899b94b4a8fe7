/*
 * Shows a fixed list of ten payslip rows that no data source backs. Each row gets an icon chosen
 * from its position by AppUtil.getRupeeIconDrawable, and tapping any row opens
 * PayslipDetailActivity with a screen title extra. The holder only applies typefaces to its text
 * views; nothing in this code sets their text.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.PayslipDetailActivity;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.AppUtil;

public class PaySlipAdapter extends RecyclerView.Adapter {
    private Context context;

    public PaySlipAdapter(Context context) {
        this.context = context;
    }

    private void bindSlip(ViewHolder viewHolder) {

        // The icon drawable is picked from the holder's adapter position, so the row index decides
        // which one appears.
        viewHolder.iv_paySlipImg.setBackgroundResource(
                AppUtil.getRupeeIconDrawable(viewHolder.getAdapterPosition()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens the same screen; the extra is keyed by the R.string.screen text
                // and carries the title "Pay Slip Details".
                context.startActivity(new Intent(context, PayslipDetailActivity.class)
                        .putExtra(context.getString(R.string.screen), "Pay Slip Details"));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always ten rows, whatever data exists.
        return 10;
    }

    @NonNull

    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payslip_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindSlipAt((ViewHolder) viewHolder, position);
    }

    @RequiresApi
    public void bindSlipAt(@NonNull ViewHolder viewHolder, int position) {
        bindSlip(viewHolder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_month)
        TextView tv_month;

        @BindView(R.id.iv_paySlipImg)
        ImageView iv_paySlipImg;

        @BindView(R.id.dateToFrom)
        TextView dateToFrom;

        @BindView(R.id.tv_salary)
        TextView tv_salary;

        @BindView(R.id.ll_paySlip)
        LinearLayout ll_paySlip;
        private View rootView;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
            // Typefaces are fetched through AppUtil for each new holder using the adapter's
            // context.
            tv_month.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
            dateToFrom.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_salary.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
        }
    }


}
