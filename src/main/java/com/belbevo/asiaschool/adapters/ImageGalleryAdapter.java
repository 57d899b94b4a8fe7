/*
 * Lists groups of gallery images in a RecyclerView, each row showing a heading and up to five
 * thumbnails loaded with Glide. In collapsed mode only the first group is listed, under the fixed
 * heading "Recent Activity". setExpanded switches to the full list with each group's own name and
 * redraws every row. The context passed in serves three roles: it must implement ImageListener,
 * which receives the position of a tapped row; it must be an Activity for the heading font; and
 * Glide loads through it.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.ImageGalleryGridDomain;
import com.belbevo.asiaschool.domains.tables.ImageGalleryGroup;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ViewHolder> {

    private List<ImageGalleryGroup.ImageGalleryGroupData> items;
    private Context context;
    private ImageListener listener;
    /**
     * False by default, so a new adapter starts collapsed and shows at most one row.
     */
    private boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    public ImageGalleryAdapter(Context context, List<ImageGalleryGroup.ImageGalleryGroupData> items) {
        this.items = items;
        this.context = context;
        // A null context gives a null listener, which notifyItemClicked tolerates; any other
        // context must implement ImageListener or this cast throws ClassCastException at
        // construction.
        listener = (ImageListener) context;
    }

    @Override
    public int getItemCount() {
        // With three groups, expanded gives 3 rows and collapsed gives 1; an empty list gives 0
        // either way.
        if(expanded)
            return items.size();
        // Collapsed: only the first group is shown
        return items.size()>0?1:0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_image_gallery, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // When collapsed the only position is 0, so the single row always shows the first group.
        ImageGalleryGroup.ImageGalleryGroupData item = this.items.get(position);
        if (item != null) {
            String groupName = item.getGroupName();
            if(expanded)
            holder.tvHeading.setText(groupName == null || TextUtils.isEmpty(groupName) ? "" : groupName);
            else
                holder.tvHeading.setText("Recent Activity");

            ArrayList<ImageGalleryGridDomain> imageList = item.getImageList();

            // Holders are recycled, so every slot is reset first; otherwise a group with two
            // images would keep the last three images of the group this holder showed before.
            holder.ivImage_1.setImageResource(R.drawable.placeholder);
            holder.ivImage_2.setImageResource(R.drawable.placeholder);
            holder.ivImage_3.setImageResource(R.drawable.placeholder);
            holder.ivImage_4.setImageResource(R.drawable.placeholder);
            holder.ivImage_5.setImageResource(R.drawable.placeholder);

            if (imageList.size() > 0) {
                // Caps the thumbnails at five: eight images give len 5, three images give len 3.
                int len = 5;
                if (imageList.size() <= 5)
                    len = imageList.size();

                for (int i = 0; i < len; i++) {
                    String url = imageList.get(i).getImageDirectUrl();
                    // Without a direct URL, the address is built by AppUtil from the stored image
                    // path.
                    if(url == null)
                        url = AppUtil.buildUrl(imageList.get(i).getImagePath());
                    loadImage(holder, i, url);
                }
            }

        }

        // Set on every bind, even for a null item, replacing the listener left on a recycled
        // holder.
        holder.ll_main.setOnClickListener(v -> notifyItemClicked(holder,v));
    }

    /**
     * Maps a slot index to its view: 1 to 4 go to ivImage_2 through ivImage_5, and 0 or any other
     * value falls through to ivImage_1. A null or empty URL loads nothing, so that slot keeps the
     * placeholder set during binding.
     */
    private void loadImage(ViewHolder holder, int count, String imageUrl) {
        if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {

            ImageView imageView;
            switch (count) {
                case 1:
                    imageView = holder.ivImage_2;
                    break;
                case 2:
                    imageView = holder.ivImage_3;
                    break;
                case 3:
                    imageView = holder.ivImage_4;
                    break;
                case 4:
                    imageView = holder.ivImage_5;
                    break;
                default:
                    imageView = holder.ivImage_1;
            }

            // Set as the default options of the request manager for this context, so the
            // placeholder shows while each image loads.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder, null));

            Glide.with(this.context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(imageUrl)
                    .into(imageView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage_1)
        ImageView ivImage_1;
        @BindView(R.id.ivImage_2)
        ImageView ivImage_2;
        @BindView(R.id.ivImage_3)
        ImageView ivImage_3;
        @BindView(R.id.ivImage_4)
        ImageView ivImage_4;
        @BindView(R.id.ivImage_5)
        ImageView ivImage_5;
        @BindView(R.id.tvHeading)
        TextView tvHeading;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Casts the adapter's context to Activity, so the adapter must be built with an
            // Activity or row creation throws.
            AppUtil.applyAppFont2(tvHeading,(Activity)context);
        }
    }

    private void notifyItemClicked(ViewHolder holder, View view) {
        if (this.listener != null)
            this.listener.onImageSelected(holder.getAdapterPosition());
    }

    /**
     * Implemented by the context the adapter is built with; onImageSelected gets the tapped row's
     * adapter position as its first argument.
     */
    public interface ImageListener {
        void onImageSelected(Object... objects);
    }
}
