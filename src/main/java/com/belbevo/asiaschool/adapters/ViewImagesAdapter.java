/*
 * Shows gallery images in a grid and highlights the selected one. The context passed in must also
 * implement ImageListener, since the constructor casts it. A tap reports the position to the
 * listener, marks that image selected, clears the flag on every other image, and redraws the whole
 * list so bindItem applies or removes the blue background on each cell.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.ImageGalleryGridDomain;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class ViewImagesAdapter extends RecyclerView.Adapter {

    private List<ImageGalleryGridDomain> images;
    private Context context;
    private ImageListener listener;

    public ViewImagesAdapter(Context context, List<ImageGalleryGridDomain> images) {
        this.images = images;
        this.context = context;
        // Throws ClassCastException if the context does not implement ImageListener.
        listener = (ImageListener) context;
    }

    /**
     * The listener is called before the selection flags change, so it sees the previous selection.
     * notifyDataSetChanged rebinds every cell, which is needed because the cell that was selected
     * before must lose its highlight too.
     */
    private void onImageClicked(ViewHolder holder, View v) {
        if (listener != null) {
            listener.onImageSelected(holder.getAdapterPosition());
        }
        images.get(holder.getAdapterPosition()).setSelected(true);
        selectPosition(holder.getAdapterPosition());
        notifyDataSetChanged();
    }

    /**
     * Clears every flag except the one at pos, which keeps its current value.
     */
    private void selectPosition(int pos) {
        for (int i = 0; i < images.size(); i++) {
            if (pos != i) {
                images.get(i).setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_view_image, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(@NonNull ViewHolder vh, int position) {
        // A null model leaves the cell's old image and background but still gets the click handler
        // below.
        ImageGalleryGridDomain model = images.get(position);
        if (model != null) {
            String imageUrl = model.getImageDirectUrl();
            // The path is used only when the direct url is null; an empty direct url is passed to
            // Glide as is.
            if (imageUrl == null) {
                imageUrl = AppUtil.buildUrl(model.getImagePath());
            }
            boolean isSelected = model.getSelected();
            RequestOptions options = new RequestOptions()
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder, null));
            Glide.with(context)
                    .setDefaultRequestOptions(options).load(imageUrl)
                    .into(vh.ivImage);
            // The background is set in both branches so a recycled cell does not keep an earlier
            // highlight.
            if (isSelected) {
                vh.ivImage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_blue_rounded_edge, null));
            } else {
                vh.ivImage.setBackground(null);
            }
        }
        // The lambda keeps the holder, so the position is read when the tap happens, not at bind
        // time.
        vh.ivImage.setOnClickListener(v -> onImageClicked(vh, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped adapter position, boxed as an Integer, as the first and only argument.
     */
    public interface ImageListener {
        void onImageSelected(Object... ob);
    }
}
