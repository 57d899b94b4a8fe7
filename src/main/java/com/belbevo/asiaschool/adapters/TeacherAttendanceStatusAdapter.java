/*
 * Shows one row per key of a status-to-count map, with the key as the name and its count beside
 * it. Row order comes from a list that copies the map's key set, so it follows the map's own
 * iteration order. refreshStatusList must run after the map's keys change and before the adapter
 * is notified; otherwise item count and positions no longer match the map.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevo.asiaschool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeacherAttendanceStatusAdapter extends RecyclerView.Adapter<TeacherAttendanceStatusAdapter.MyViewHolder> {
    private Context context;
    /**
     * Kept by reference, so changed counts for existing keys show on the next bind without a
     * refresh; only added or removed keys need refreshStatusList.
     */
    private Map<String, Integer> statusCounts;
    private List<String> statuses = new ArrayList<>();

    public TeacherAttendanceStatusAdapter(Context context, Map<String, Integer> statusCounts) {
        this.context = context;
        this.statusCounts = statusCounts;
        refreshStatusList();
    }

    /**
     * Clears before refilling, so calling it repeatedly leaves no duplicate rows.
     */
    public void refreshStatusList() {
        statuses.clear();
        statuses.addAll(statusCounts.keySet());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attendance_count, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String status = statuses.get(holder.getAdapterPosition());
        Integer count = statusCounts.get(status);
        holder.nameView.setText(status);
        // A key with no count, or one removed from the map since the last refresh, shows 0.
        holder.countView.setText(String.valueOf(count != null ? count : 0));
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, countView;

        public MyViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvName);
            countView = view.findViewById(R.id.tvCount);
        }
    }
}
