package com.belbevo.asiaschool.adapters;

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
        holder.tv_achievementNo.setText(String.valueOf(i + 1));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_achievementNo)
        TextView tv_achievementNo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
