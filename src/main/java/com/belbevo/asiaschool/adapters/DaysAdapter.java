/*
 * Shows a fixed list of thirty rows labelled with the numbers 1 to 30, with no backing data and no
 * click handling.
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

public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DaysViewHolder> {

    Context context;

    public DaysAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always has exactly thirty rows.
        return 30;
    }

    @Override
    public DaysViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.days_row_layout,
                viewGroup, false);

        return new DaysViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DaysViewHolder viewHolder, int i) {

        // Java adds i + 1 before appending the empty string, so position 9 shows "10", not "91".
        viewHolder.dayLabel.setText(i + 1 + "");
    }

    public class DaysViewHolder extends RecyclerView.ViewHolder {
        TextView dayLabel;

        public DaysViewHolder(@NonNull View itemView) {
            super(itemView);
            // The label view is found once per holder and reused on every rebind, which avoids a
            // lookup per bind.
            dayLabel = itemView.findViewById(R.id.tvdays);
        }
    }
}
