/*
 * Shows meal menu sections, each a header over a nested list of items. createMenuHolder records
 * the parent's context before building the holder. The holder's constructor uses that context for
 * the header font and the nested list's layout manager. bindMenuHolder then sets the header and
 * gives the nested list a new MealMenuSubDataAdapter for that section, or hides the list when the
 * section has no items.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.MealMenuDataSubData;
import com.belbevo.asiaschool.domains.MealMenuResponse;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class MealMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MealMenuResponse.MealMenuData> menuData;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows while it is null.
        return menuData == null ? 0 : menuData.size();
    }

    @NonNull
    public ViewHolder createMenuHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Must be set before new ViewHolder below, because the holder's constructor reads it and
        // casts it to Activity.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_meal_menu, viewGroup, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindMenuHolder((ViewHolder) viewHolder, i);
    }

    @RequiresApi
    public void bindMenuHolder(@NonNull ViewHolder holder, int position) {

        MealMenuResponse.MealMenuData menuData = this.menuData.get(holder.getAdapterPosition());
        if (menuData != null) {
            String title = menuData.getTitle();
            List<MealMenuDataSubData> menuSubData = menuData.getSubDataList();
            // A new sub-adapter is made on each bind, so a reused holder shows only the current
            // section's items; the nested list is hidden when that section has none.
            if (menuSubData.size() > 0) {
                holder.recyclerView.setVisibility(View.VISIBLE);
                MealMenuSubDataAdapter subAdapter = new MealMenuSubDataAdapter(context, menuSubData);
                holder.recyclerView.setAdapter(subAdapter);
            } else {
                holder.recyclerView.setVisibility(View.GONE);
            }
            // A null title shows "N/A", while an empty one shows blank.
            holder.tvHeader.setText(title == null ? "N/A" : title);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createMenuHolder(viewGroup, i);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHeader)
        TextView tvHeader;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_noData)
        TextView tv_noData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtil.applyAppTypeface(tvHeader, (Activity) context);
            // Hidden once here; bindMenuHolder never changes it.
            tv_noData.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The nested list does not scroll on its own, so scroll gestures go to the outer list.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
