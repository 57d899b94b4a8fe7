/*
 * Shows a list of strings, one per underlined text row, all in a single color given as a string.
 * Each holder sets a typeface loaded from the activity. Each bind sets the row's text and parses
 * textColor again.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;

public class AttendanceInfoAdapter extends RecyclerView.Adapter {
    private ArrayList<String> items;
    private Activity activity;

    /**
     * Parsed with Color.parseColor on every bind, so it must be a form that method accepts, such
     * as "#FF0000". Otherwise binding throws IllegalArgumentException.
     */
    private String textColor;


    public AttendanceInfoAdapter(Activity activity, ArrayList<String> items, String textColor) {
        this.activity = activity;
        this.items = items;
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_textview_with_underline_only, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, final int position) {
        // Uses the holder's adapter position instead of the argument. A null string skips both the
        // text and the color, so the row keeps what it showed before.
        String item = items.get(holder.getAdapterPosition());
        if (item != null) {
            holder.textView.setText(item);
            holder.textView.setTextColor(Color.parseColor(textColor));

        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tvText);
            // The typeface is set once per holder, not on every bind.
            textView.setTypeface(AppUtil.loadPtSansTypeface(activity));
        }
    }

}
