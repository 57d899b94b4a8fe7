/*
 * Shows a fixed ten rows of a one-text layout. Each row's TextView gets the Poppins regular
 * typeface when its holder is created. Binding sets nothing, so every row shows whatever text the
 * layout defines.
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
import com.belbevo.asiaschool.utils.AppUtil;

public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.ViewHolder> {
    Context context;
    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any data.
        return 10;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tvText);
            // The typeface is set once per holder, so recycled rows keep it; it uses the row
            // view's own context.
            textView.setTypeface(AppUtil.loadPoppinsRegularTypeface(itemView.getContext()));

        }

    }
}
