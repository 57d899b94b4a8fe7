/*
 * Lists sales records and can narrow them to those whose sale date contains a given text. It keeps
 * two lists: allItems is the full set, and items holds the rows actually displayed, which
 * filterByDate rebuilds from allItems.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.SalesItemModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SalesItemAdapter extends RecyclerView.Adapter<SalesItemAdapter.ViewHolder> {

    private List<SalesItemModel.SalesItemData> allItems;
    private List<SalesItemModel.SalesItemData> items;
    private Context context;

    public SalesItemAdapter(Context context, List<SalesItemModel.SalesItemData> items) {
        this.context = context;
        this.allItems = items;
        // items is a separate copy, so clearing it in filterByDate never empties allItems.
        this.items = new ArrayList<>(items);
    }

    /**
     * Swaps in a new full set and resets the displayed rows to all of it. It sends no change
     * notification itself, so the screen updates after a later filterByDate or
     * notifyDataSetChanged.
     */
    public void updateList(List<SalesItemModel.SalesItemData> list) {
        this.allItems = list;
        this.items = new ArrayList<>(list);
    }

    public void filterByDate(String date) {
        items.clear();
        for (SalesItemModel.SalesItemData data : allItems) {
            // A null or empty date keeps every item. Otherwise matching is by substring, so a
            // partial date matches every sale whose date string includes it, and items with no
            // sale date are dropped.
            if (date == null || date.isEmpty() || (data.getSaleDate() != null && data.getSaleDate().contains(date))) {
                items.add(data);
            }
        }
        // Rebinds everything, since the filter may add and remove rows anywhere.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sales_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SalesItemModel.SalesItemData data = items.get(position);
        if (data != null) {
            holder.tv_itemName.setText(data.getItemName());
            holder.tv_saleDate.setText(data.getSaleDate());
            holder.tv_receiptNo.setText(data.getReceiptNo());
            holder.tv_quantity.setText(data.getQuantity());
            holder.tv_itemAmount.setText(data.getItemAmount());
            holder.tv_totalAmount.setText(data.getTotalAmount());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemName)
        TextView tv_itemName;
        @BindView(R.id.tv_saleDate)
        TextView tv_saleDate;
        @BindView(R.id.tv_receiptNo)
        TextView tv_receiptNo;
        @BindView(R.id.tv_quantity)
        TextView tv_quantity;
        @BindView(R.id.tv_itemAmount)
        TextView tv_itemAmount;
        @BindView(R.id.tv_totalAmount)
        TextView tv_totalAmount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast requires the adapter's context to be an Activity; only the name and total
            // get the second app font.
            AppUtil.applyAppFont2(tv_itemName, (Activity) context);
            AppUtil.applyAppFont2(tv_totalAmount, (Activity) context);
        }
    }
}
