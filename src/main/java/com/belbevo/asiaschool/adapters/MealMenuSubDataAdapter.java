/*
 * Lists the sub-items of one meal-menu section. Each row shows a text, an optional image name and
 * an image label that opens the image's address when tapped. Binding first fills the views from
 * the item at the holder's current position, then attaches the tap listener. A tap checks storage
 * permission and asks for confirmation. Only on the positive answer does it build a full URL and
 * hand it to whatever activity handles ACTION_VIEW.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.ImageViewPagerModel;
import com.belbevo.asiaschool.domains.MealMenuDataSubData;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class MealMenuSubDataAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MealMenuDataSubData> dataList;
    private ArrayList<ImageViewPagerModel> imageList;

    public MealMenuSubDataAdapter(Context context, List<MealMenuDataSubData> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.imageList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The context is replaced with the parent's before the holder is built. The holder
        // constructor casts it to Activity, and the click listener shows the dialog and starts the
        // activity with it.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_meal_menu_subdata, viewGroup, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder viewHolder, int i) {
        bindContent(viewHolder);
        // The listener is set again on every bind, replacing the one left from the row's previous
        // item.
        setImageClickListener(viewHolder);
    }

    private void setImageClickListener(ViewHolder holder) {
        holder.tvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkStoragePermission returns false, the tap does nothing further here.
                if (AppUtil.checkStoragePermission(context)) {
                    AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            imageList.clear();
                            // The position is read at confirm time, so it names the row's current
                            // item. The label is visible only for a non-empty image, so url is
                            // non-null here.
                            String url = dataList.get(holder.getAdapterPosition()).getImage();
                            // Bare file keys are turned into a file path before the full URL is built
                            if (!url.contains("/file?key=") && !url.startsWith("http"))
                                url = "/file?key=" + url;
                            // Example: image "abc" becomes "/file?key=abc" before buildUrl. A
                            // value starting with "http", or already holding "/file?key=", goes to
                            // buildUrl unchanged.
                            url = AppUtil.buildUrl(url);
                            Intent dIntent = new Intent(Intent.ACTION_VIEW);
                            dIntent.setData(Uri.parse(url));
                            context.startActivity(dIntent);
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {

                        }
                    }, context.getString(R.string.download_alert_message), true);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    private void bindContent(ViewHolder viewHolder) {
        // A null item leaves all three views as they were.
        MealMenuDataSubData subData = dataList.get(viewHolder.getAdapterPosition());
        if (subData != null) {
            String text = subData.getText();
            String imageName = subData.getImageName();
            String image = subData.getImage();

            // Null or empty text shows "N/A". An empty image name instead collapses its view, with
            // no placeholder.
            text = (text != null && text.length() > 0) ? text : "N/A";
            viewHolder.tvText.setText(text);

            if (imageName != null && imageName.length() > 0) {
                viewHolder.tvImageName.setVisibility(View.VISIBLE);
                viewHolder.tvImageName.setText(imageName);
            } else {
                viewHolder.tvImageName.setVisibility(View.GONE);
            }

            // The label is hidden for null, empty or the literal "{}" in any case. For example,
            // "{}" gives GONE and "menu.jpg" gives VISIBLE.
            viewHolder.tvImage.setVisibility(image == null || TextUtils.isEmpty(image) || image.equalsIgnoreCase("{}") ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.tvImageName)
        TextView tvImageName;
        @BindView(R.id.tvImage)
        TextView tvImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both calls rely on context already set by createHolder, and the second casts it to
            // Activity.
            tvImage.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            AppUtil.applyAppFont(tvText, (Activity) context);
        }
    }
}
