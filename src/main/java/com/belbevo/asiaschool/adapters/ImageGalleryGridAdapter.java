/*
 * A RecyclerView adapter for image grid cells that inflates item_gallerygrid and binds its image,
 * title and tagged-student views into a holder. The row count is the size of a private list, and
 * the parent's context is kept when holders are created.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.ImageGalleryGridDomain;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryGridAdapter extends RecyclerView.Adapter<ImageGalleryGridAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so a new adapter reports zero items.
     */
    private List<ImageGalleryGridDomain> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    private Context context;

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten with the parent's context each time a holder is created.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallerygrid, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image_grid)
        ImageView itemImageView;
        @BindView(R.id.item_text_grid)
        TextView txtTitle;
        @BindView(R.id.taggedstudent)
        TextView taggedstdnt;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the inflated cell, and fails if any id is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
