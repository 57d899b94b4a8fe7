/*
 * Lists every DashboardItem it is given as an icon with its name and reports taps to an optional
 * listener. Each tap carries the tag FOR_MORE_OPTIONS_LIST, so the receiver can tell this list
 * from the recent and social ones. Rows are inflated from adapter_dashboard_more_module_new and
 * bound through ButterKnife. Item positions are read from the holder both when binding and again
 * when a row is clicked.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class DashboardMoreModulesAdapter extends RecyclerView.Adapter<DashboardMoreModulesAdapter.ViewHolder> {

    private List<DashboardItem> items;
    private Listeners.ItemClickListener itemClickListener;
    private Context context;

    public DashboardMoreModulesAdapter(List<DashboardItem> items, Context context) {
        this.context = context;
        this.items = items;
    }

    private void onItemClicked(@NonNull ViewHolder holder, View view) {
        // Taps are ignored until setItemClickListener has supplied a listener.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(items.get(holder.getAdapterPosition()), "FOR_MORE_OPTIONS_LIST");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DashboardMoreModulesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_dashboard_more_module_new,
                viewGroup, false);
        return new DashboardMoreModulesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardMoreModulesAdapter.ViewHolder viewHolder, int i) {
        DashboardItem item = items.get(viewHolder.getAdapterPosition());
        // As in the social list, the icon code is used as a drawable resource id and applied as
        // the background, whereas the recent list passes it to setImageResource.
        viewHolder.ivImage.setBackground(ResourcesCompat.getDrawable(context.getResources(), item.getIconCode(), null));
        viewHolder.tvModuleName.setText(item.getApplicationName());

        // The listener goes on ll_recent_module, not on llMain or the whole item view, so only
        // taps inside that container count.
        viewHolder.ll_recent_module.setOnClickListener((view) -> {
            onItemClicked(viewHolder, view);
        });
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Unlike the other adapters' holders, this is an inner non-static class, so each holder keeps
     * a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.tvModuleName)
        TextView tvModuleName;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ll_recent_module)
        LinearLayout ll_recent_module;

        private View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
