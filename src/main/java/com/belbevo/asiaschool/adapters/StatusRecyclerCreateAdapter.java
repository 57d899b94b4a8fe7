/*
 * Lists a fixed array of status strings in the platform's one-line list item and reports taps to
 * an optional listener. The listener receives the tapped row's adapter position as a boxed
 * Integer, not the status text, so the caller must map the position back into its own array.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StatusRecyclerCreateAdapter extends RecyclerView.Adapter<StatusRecyclerCreateAdapter.MyViewHolder> {
    private Context context;
    private String[] statuses;
    /**
     * Stays null until setItemSelectListener is called; taps made before that are ignored.
     */
    private ItemSelectListener itemSelectListener;

    public interface ItemSelectListener {
        void onItemSelected(Object o);
    }

    public StatusRecyclerCreateAdapter(Context context, String[] statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.textView.setText(statuses[holder.getAdapterPosition()]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemSelectListener != null) {
                    // The position is read when the row is tapped, not when it was bound, and is
                    // passed as an Object, so the receiver gets an Integer.
                    itemSelectListener.onItemSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return statuses.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public MyViewHolder(View view) {
            super(view);
            // text1 is the id of the single TextView inside android.R.layout.simple_list_item_1.
            textView = view.findViewById(android.R.id.text1);
        }
    }
}
