/*
 * Lists achievement groups in a RecyclerView: one numbered row per group, with its name and total.
 * Tapping a row opens AchievementActivity for that group. The list is kept by reference, so the
 * caller's later changes show once the adapter is notified.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.AchievementActivity;
import com.belbevo.asiaschool.domains.tables.AchievementMain;

import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.ViewHolder> {
    private List<AchievementMain.AchievementData.AchievementMainData> achievements;
    private Context context;

    public AchievementAdapter(Context context, List<AchievementMain.AchievementData.AchievementMainData> achievements) {
        this.context = context;
        this.achievements = achievements;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before data arrives.
        return achievements == null ? 0 : achievements.size();
    }

    @NonNull
    @Override
    public AchievementAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_achievement, viewGroup, false);
        return new AchievementAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AchievementAdapter.ViewHolder holder, int i) {
        AchievementMain.AchievementData.AchievementMainData achievement = achievements.get(i);
        // Numbering is 1-based, so position 0 shows "1". String.valueOf matters here, because
        // setText with an int would look the number up as a string resource id.
        holder.tv_achievementNo.setText(String.valueOf(i + 1));
        holder.tv_achievementName.setText(achievement.getGroupName());
        holder.tv_achievementCount.setText(String.valueOf(achievement.getTotal()));
        // The listener is set again on each bind and captures that bind's achievement, so a
        // recycled row opens its current group's GROUP_ID.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, AchievementActivity.class)
                .putExtra("GROUP_ID", achievement.getGroupId())));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_achievementNo)
        TextView tv_achievementNo;
        @BindView(R.id.tv_achievementName)
        TextView tv_achievementName;
        @BindView(R.id.tv_achievementCount)
        TextView tv_achievementCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
