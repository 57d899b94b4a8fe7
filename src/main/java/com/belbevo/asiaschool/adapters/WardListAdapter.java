/*
 * Shows each ward as a name line and a class line, and reports taps on the row container to an
 * optional listener along with the tapped position. The view holder casts the context to Activity
 * to apply fonts, so the adapter must be built with an Activity context.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.FamilyList;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class WardListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FamilyList> wards;
    private Listeners.ItemClickListener clickListener;

    public WardListAdapter(Context context, List<FamilyList> wards) {
        this.context = context;
        this.wards = wards;
    }

    /**
     * Passes the adapter position as the first argument and null as the second; the view argument
     * is not used. Without a listener, a tap does nothing.
     */
    private void onItemClicked(MyViewHolder holder, View view) {
        if (clickListener != null)
            clickListener.onItemClick(holder.getAdapterPosition(), null);
    }

    @Override
    public int getItemCount() {
        return wards.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ward_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        // Entries must be non-null, because their getters are called without a check.
        FamilyList ward = wards.get(holder.getAdapterPosition());

        String name = ward.getFamilyName();
        String className = ward.getClassName();
        String sectionName = ward.getSectionName();

        // An empty or null name shows the n_a string.
        holder.nameText.setText(TextUtils.isEmpty(name) ? context.getString(R.string.n_a) : name);
        // Class "5" with section "A" gives "5 - A"; class "5" with no section gives "5"; no class
        // with section "A" gives " - A"; neither gives an empty string.
        String classText = TextUtils.isEmpty(className) ? "" : className;
        if (!TextUtils.isEmpty(sectionName)) {
            classText = classText + " - " + sectionName;
        }
        holder.classText.setText(classText);

        // The lambda captures the holder, so the position is read when the row is tapped rather
        // than when it was bound.
        holder.container.setOnClickListener(v -> onItemClicked(holder, v));
    }

    public void setItemClickListener(Listeners.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText, classText;
        private LinearLayout container;

        public MyViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_wardName);
            classText = view.findViewById(R.id.tv_wardClass);
            container = view.findViewById(R.id.ll_ward);
            // The name and class lines get different app fonts, and both are applied once when the
            // holder is created.
            AppUtil.applyAppTypeface(nameText, (Activity) context);
            AppUtil.applyAppFont2(classText, (Activity) context);
        }
    }
}
