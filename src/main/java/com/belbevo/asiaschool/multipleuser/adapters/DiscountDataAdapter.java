/*
 * Shows a list of discount coupons, one row per DiscountCouponDomain, with the coupon name and
 * description, and reports taps on a row to an ItemClickListener. The caller passes the list at
 * construction and sets the listener through setItemClickListener before rows are tapped.
 * onCreateViewHolder inflates each row and bindItem fills it. Each ViewHolder applies the app font
 * to its name and apply labels, using the adapter's context. The divider under the last row is
 * hidden.
 */
package com.belbevo.asiaschool.multipleuser.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.DiscountCouponDomain;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class DiscountDataAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list read directly by position; changes to it show up only after the adapter is
     * notified.
     */
    private List<DiscountCouponDomain> coupons;
    private Listeners.ItemClickListener itemClickListener;


    public DiscountDataAdapter(Context context, List<DiscountCouponDomain> coupons) {
        this.coupons = coupons;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is replaced with the parent's context before the ViewHolder is built,
        // because the ViewHolder constructor casts this field to Activity for font setup.
        context = parent.getContext();
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discount_data, parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @SuppressLint("CheckResult")
    public void bindItem(@NonNull final ViewHolder holder, final int position) {

        DiscountCouponDomain couponsDetails = coupons.get(position);
        String couponName = couponsDetails.getName();
        String couponDiscription = couponsDetails.getDescription();

        // An empty or null name or description shows as N/A, since TextUtils.isEmpty treats null
        // as empty.
        holder.tv_discountCouponName.setText(TextUtils.isEmpty(couponName) ? "N/A" : couponName);
        holder.tv_discountDescr.setText(TextUtils.isEmpty(couponDiscription) ? "N/A" :couponDiscription);


        // The click is attached to the whole selection row rather than to the text views.
        holder.rl_discount_selection.setOnClickListener(view -> onDiscountClicked(holder, view));

        // Only the last row hides its underline. For example, with 3 coupons, positions 0 and 1
        // show it and position 2 hides it. The else branch matters because a recycled holder could
        // keep GONE from an earlier last row.
        if (position == coupons.size() - 1) {
            holder.view_underline.setVisibility(View.GONE);
        } else {
            holder.view_underline.setVisibility(View.VISIBLE);
        }

    }

    private void onDiscountClicked(ViewHolder holder, View view) {

        // Sends holder.getAdapterPosition() with the tag DiscountSelected, so a listener shared with other sources
        // can tell this event apart.
        itemClickListener.onItemClick(holder.getAdapterPosition(),"DiscountSelected");

    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_discount_selection)
        RelativeLayout rl_discount_selection;
        @BindView(R.id.tv_discountCouponName)
        TextView tv_discountCouponName;
        @BindView(R.id.tv_discountCouponApply)
        TextView tv_discountCouponApply;
        @BindView(R.id.tv_discountDescr)
        TextView tv_discountDescr;
        @BindView(R.id.view_underline)
        View view_underline;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Fonts are applied once, when the holder is created, not on every bind.
            AppUtil.applyAppFont2(tv_discountCouponName, (Activity) context);
            AppUtil.applyAppFont2(tv_discountCouponApply, (Activity) context);

        }
    }
}
