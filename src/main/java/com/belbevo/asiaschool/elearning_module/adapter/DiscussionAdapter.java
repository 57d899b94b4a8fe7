/*
 * Shows a RecyclerView list of discussion threads, one row per DiscussionModel.DiscussionListData.
 * Each row shows the poster's picture, name, title and creation date, plus a download marker when
 * the thread has attachments. A bind runs bindData and then attaches a click handler to the row's
 * main layout. That handler forwards the tapped position to the Listeners.ItemClickListener given
 * through setItemClickListener.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.discussion_module.domain.DiscussionModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class DiscussionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DiscussionModel.DiscussionListData> items;
    private Listeners.ItemClickListener itemClickListener;
    /**
     * Overwritten by every bindData call, so it holds the item of the most recently bound row, not
     * of any particular holder.
     */
    private DiscussionModel.DiscussionListData currentItem;



    public DiscussionAdapter(Context context, List<DiscussionModel.DiscussionListData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discussion, parent, false));
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bind(@NonNull ViewHolder v, int position) {
        bindData(v);
        setClickListener(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /*
     * Load the data in the views
     * */
    private void bindData(ViewHolder v) {

        // Reset first so a recycled holder does not keep the previous row's picture, whether or
        // not this item has an image file.
        v.iv_img.setImageResource(R.drawable.blank_user);
        currentItem = items.get(v.getAdapterPosition());
        if (currentItem != null) {

            String name = currentItem.getName();
            String title = currentItem.getTitle();
            String creationDate = currentItem.getCreationDate();
            String attachments = currentItem.getAttachments();
            String employeeImageFile = currentItem.getEmployeeImageFile();

            // Reads creationDate as dd-MM-yyyy hh:mm and keeps only the date part; a null result
            // is shown as empty text.
            String formattedCreationDate = AppUtil.reformatDate(creationDate, "dd-MM-yyyy hh:mm", "dd-MM-yyyy");
            // A missing name shows 'N/A', while a missing title shows nothing.
            v.tv_Name.setText(name == null ? "N/A" : name);
            v.tv_title.setText(title == null ? "" : title);
            v.tv_creationDate.setText(formattedCreationDate == null ? "" : formattedCreationDate);
            if (employeeImageFile != null) {
                AppUtil.loadImageWithPlaceholder(context, R.drawable.blank_user, v.iv_img, employeeImageFile);
            }
            // An attachment counts only when the string is non-null, non-empty and not the empty
            // JSON object '{}'.
            v.tv_download.setVisibility(attachments != null && attachments.length() > 0 && !attachments.equalsIgnoreCase("{}") ? View.VISIBLE : View.GONE);
        }
    }



    /*
     * Store the views of an item
     * */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_Name)
        TextView tv_Name;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_creationDate)
        TextView tv_creationDate;

        @BindView(R.id.tv_download)
        TextView tv_download;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both casts need the adapter's context to be an Activity. The name uses the regular
            // face, the date and title use the lighter one, and tv_download keeps the layout's
            // font.
            Typeface typefaceRegular = AppUtil.loadPoppinsRegularTypeface((Activity) context);
            Typeface typefaceLight = AppUtil.loadPtSansTypeface((Activity) context);

            tv_Name.setTypeface(typefaceRegular);

            tv_creationDate.setTypeface(typefaceLight);
            tv_title.setTypeface(typefaceLight);
        }
    }

    @RequiresApi
    private void setClickListener(@NonNull ViewHolder v) {
        v.rlMain.setOnClickListener(view -> onItemClick(v, view));
    }

    private void onItemClick(@NonNull ViewHolder v, View view) {
        // The second argument here is null, so the listener receives only the position and must
        // look up the thread itself.
        if (itemClickListener != null)
            itemClickListener.onItemClick(v.getAdapterPosition(), null);
    }

    public void setItemClickListener(Listeners.ItemClickListener listener) {
        itemClickListener = listener;
    }
}
