/*
 * Shows social-module icons from a list of DashboardItem and routes taps on each card. A tap on
 * the entry whose app id matches a fixed app-id string resource opens a web page through an
 * ACTION_VIEW intent. Any other tap goes to the listener with the tag FOR_SOCIAL_LIST. The context
 * given to the constructor serves both to resolve resources and to start that activity.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class DashboardAdapterSocialModule extends RecyclerView.Adapter<DashboardAdapterSocialModule.ViewHolder> {
    private List<DashboardItem> items;
    private Listeners.ItemClickListener itemClickListener;

    private Context context;

    public DashboardAdapterSocialModule(List<DashboardItem> items, Context context) {
        this.context = context;
        this.items = items;
    }

    // The vendor's own entry opens its website instead of notifying the listener.
    private void onCardClicked(DashboardItem item, @NonNull ViewHolder holder, View view) {
        // Both branches sit inside this check, so while no listener is set even the web-page
        // branch does nothing.
        if (itemClickListener != null) {
            // The match ignores letter case, so an id that differs only in case still opens the
            // web page.
            if (item.getAppId().equalsIgnoreCase(context.getResources().getString(R.string.app_id_belbevo))) {
                Uri webpage = Uri.parse("http://www.school-portal.example");
                // ACTION_VIEW on a web URI leaves the choice of handling app to the system.
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                context.startActivity(myIntent);
            } else {
                // The item handed on is looked up again by current adapter position, while the
                // app-id check above used the item captured at bind time.
                itemClickListener.onItemClick(items.get(holder.getAdapterPosition()), "FOR_SOCIAL_LIST");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the recent list, this adapter shows every item it is given.
        return items.size();
    }

    @Override
    public DashboardAdapterSocialModule.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_dashboard_social,
                viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardAdapterSocialModule.ViewHolder viewHolder, int i) {
        final DashboardItem item = items.get(viewHolder.getAdapterPosition());
        // Visibility is set on every bind, so a recycled holder always shows its icon.
        viewHolder.iv_social_module.setVisibility(View.VISIBLE);
        // The icon code is used as a drawable resource id and set as the background, not the image
        // source; passing null as the theme loads the drawable without theme attributes.
        viewHolder.iv_social_module.setBackground(ResourcesCompat.getDrawable(context.getResources(), item.getIconCode(), null));
        viewHolder.cl_social_module.setOnClickListener((view) -> {
            onCardClicked(item, viewHolder, view);
        });
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns view type 0, so all holders come from the one layout and can be
        // recycled for any position.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_social_module)
        ImageView iv_social_module;

        @BindView(R.id.cl_social_module)
        ConstraintLayout cl_social_module;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
