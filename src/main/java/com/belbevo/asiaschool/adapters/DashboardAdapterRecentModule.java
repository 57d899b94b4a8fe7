/*
 * Feeds the dashboard's recent-modules list by inflating one row per DashboardItem and filling in
 * the item's name and icon. Taps on a row go to an optional listener along with the tag
 * FOR_RECENT_LIST, so one listener can tell which list was tapped. The list and context are kept
 * exactly as passed in. The listener can be set or replaced at any time, because rows read the
 * field when clicked rather than when bound.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class DashboardAdapterRecentModule extends RecyclerView.Adapter<DashboardAdapterRecentModule.ViewHolder> {

    private List<DashboardItem> items;
    private Listeners.ItemClickListener itemClickListener;
    private Context context;

    public DashboardAdapterRecentModule(List<DashboardItem> items, Context context) {
        this.context = context;
        this.items = items;
    }

    /**
     * The item is looked up by the holder's current adapter position, not the position at bind
     * time, so the listener gets whatever the row shows now; with no listener set the tap does
     * nothing.
     */
    private void onItemClicked(@NonNull ViewHolder holder, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(items.get(holder.getAdapterPosition()), "FOR_RECENT_LIST");
        }
    }

    // Shows at most six recent modules.
    @Override
    public int getItemCount() {
        // With nine items the count is 6, and the items at index 6 to 8 are never bound; with four
        // items all four show.
        if (items.size() > 6) {
            return 6;
        } else {
            return items.size();
        }

    }

    @Override
    public DashboardAdapterRecentModule.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_dashboard_recent,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardAdapterRecentModule.ViewHolder viewHolder, int i) {
        // The row's item comes from the holder's adapter position; the parameter i is not read.
        DashboardItem item = items.get(viewHolder.getAdapterPosition());

        viewHolder.tv_recent_module.setText(item.getApplicationName());
        viewHolder.iv_recent_module.setImageResource(item.getIconCode());
        // Each bind of a recycled holder replaces its previous click listener, so a tap never
        // reaches an item the holder showed earlier.
        viewHolder.cl_recent_module.setOnClickListener((view) -> {
            onItemClicked(viewHolder, view);
        });
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        @BindView(R.id.iv_recent_module)
        ImageView iv_recent_module;

        @BindView(R.id.tv_recent_module)
        TextView tv_recent_module;

        @BindView(R.id.cl_recent_module)
        ConstraintLayout cl_recent_module;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);

        }
    }
}
