/*
 * Shows class names as tappable filter rows, highlighting selected rows with the primary colour
 * and white text. Every tap reports the adapter position to the ItemSelectionListener. Only when
 * the filter type equals "CLASSES", ignoring case, does the tap also toggle that class's selected
 * flag, clear all other flags and redraw. setItemSelectionListener and setFilterType must both be
 * called before any tap, because the click handler dereferences both fields. onCreateViewHolder
 * replaces context with the parent's context, and the holder casts it to Activity to load its
 * font.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ClassesData> classes;
    private String filterType;
    private ItemSelectionListener selectionListener;

    public FilterAdapter(Context context, List<ClassesData> classList) {
        this.context = context;
        this.classes = classList;
    }

    /**
     * Clears the selected flag of every class except the one at index except. Together with the
     * toggle in the click handler, at most that one row stays selected.
     */
    private void clearOtherSelections(int except) {
        for (int i = 0; i < classes.size(); i++) {
            if (i != except) {
                classes.get(i).setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Assigned before new ViewHolder, whose constructor reads this field for the font.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_filter, viewGroup, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        bindHolder(holder, i);
    }

    public void setItemSelectionListener(ItemSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void bindHolder(@NonNull final ViewHolder holder, int i) {
        // The list index comes from the holder's position rather than from the argument.
        i = holder.getAdapterPosition();
        ClassesData classesData = classes.get(i);

        if (classesData != null) {
            String className = classesData.getName();
            boolean isSelected = classesData.isSelected();

            className = className != null && className.length() > 0 ? className : "";

            holder.tv_heading.setText(className);


            // Both branches set both the background and the text colour, so a recycled row never
            // keeps an old highlight.
            if (isSelected) {
                holder.tv_heading.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
                holder.tv_heading.setTextColor(Color.WHITE);
            } else {
                holder.tv_heading.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
                holder.tv_heading.setTextColor(Color.BLACK);
            }
        }

        holder.tv_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is passed as an Object, so the listener receives a boxed Integer.
                selectionListener.onItemSelected(holder.getAdapterPosition());
                // Tapping a selected row turns its flag from true to false and clears the rest,
                // leaving nothing highlighted. Tapping an unselected row makes it the only
                // selected one.
                if (filterType.equalsIgnoreCase("CLASSES")) {
                    ClassesData cData = classes.get(holder.getAdapterPosition());
                    cData.setSelected(!cData.isSelected());
                    clearOtherSelections(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_heading)
        TextView tv_heading;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Typeface ptSansRegular = AppUtil.loadPtSansTypeface((Activity) context);
            tv_heading.setTypeface(ptSansRegular);
        }
    }

    /**
     * Callback for taps on a filter row. The tapped row's adapter position is passed as item.
     */
    public interface ItemSelectionListener {
        void onItemSelected(Object item);
    }
}
