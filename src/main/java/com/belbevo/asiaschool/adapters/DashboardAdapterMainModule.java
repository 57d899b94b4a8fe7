/*
 * Shows main dashboard modules as image tiles in a RecyclerView. Each bind sets the tile's
 * background from the drawable resource id held in the item's icon code and wires the container's
 * click to handleClick. handleClick reports the item, together with the tag "FOR_MAIN_LIST", to
 * the item click listener when one is set.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class DashboardAdapterMainModule extends RecyclerView.Adapter<DashboardAdapterMainModule.ViewHolder> {
    private Listeners.ItemClickListener listener;
    private List<DashboardItem> items;
    private Context context;

    /**
     * Looks up the item from the holder's adapter position at tap time, so a row that has moved
     * still reports its current item. Without a listener the tap does nothing.
     */
    private void handleClick(ViewHolder holder, View view) {
        if (listener != null) {
            listener.onItemClick(items.get(holder.getAdapterPosition()), "FOR_MAIN_LIST");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dashboard_main_module, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DashboardItem item = items.get(holder.getAdapterPosition());
        // The icon code is used as a drawable resource id and applied as the view's background,
        // not its image source.
        holder.iv_main_module.setBackground(ResourcesCompat.getDrawable(context.getResources(), item.getIconCode(), null));
        holder.cl_recent_module.setOnClickListener(view -> handleClick(holder, view));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_main_module)
        ImageView iv_main_module;
        @BindView(R.id.cl_recent_module)
        ConstraintLayout cl_recent_module;
        private View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
