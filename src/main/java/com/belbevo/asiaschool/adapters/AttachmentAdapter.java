/*
 * Shows homework attachments in a RecyclerView, one row per AttachmentData, with a thumbnail, file
 * name and delete icon. onBindViewHolder goes through bindItem to bindAttachment. bindAttachment
 * chooses the image source from sourceName: the base64 string for the two homework screens, or the
 * stored path for any other screen. It then sets a file-type background from the file name. Delete
 * taps pass the row's adapter position to the listener given to setListener, so that listener must
 * be set before a delete icon can be tapped. The holder casts context to Activity, so the adapter
 * needs an Activity context.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.HomeworkActivity;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.fragments.HomeworkViewFragment;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AttachmentData> attachments;
    private AttachmentListner listener;
    /**
     * Simple class name of the host screen. It is compared case-insensitively with
     * HomeworkViewFragment and HomeworkActivity to decide how images load and whether they are
     * resized. It must not be null, because equalsIgnoreCase is called on it.
     */
    private String sourceName;
    /**
     * When true, every row's delete icon is INVISIBLE, which still keeps its space in the layout.
     * Otherwise every row's icon is VISIBLE.
     */
    private boolean hideDeleteIcon;

    public AttachmentAdapter(Context context, List<AttachmentData> attachments, String sourceName, boolean hideDeleteIcon) {
        this.context = context;
        this.attachments = attachments;
        this.sourceName = sourceName;
        this.hideDeleteIcon = hideDeleteIcon;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_homework_attachment, parent, false);
        return new ViewHolder(view);
    }
    /**
     * The position argument is not used. bindAttachment reads the position from
     * holder.getAdapterPosition instead.
     */
    @RequiresApi()
    public void bindItem(@NonNull AttachmentAdapter.ViewHolder holder, final int position) {
        bindAttachment(holder);
        setDeleteListener(holder);
    }
    /*Attach onclick handlers*/
    private void setDeleteListener(ViewHolder holder) {
        // The lambda captures the holder, not a position number. The position is read when the
        // icon is tapped, so it stays correct after rows above it are removed.
        holder.iv_deleteAttachment.setOnClickListener(view -> onDeleteClicked(holder, view));
    }
    private void bindAttachment(ViewHolder holder) {
        AttachmentData attachment = attachments.get(holder.getAdapterPosition());
        if (attachment != null) {
            String imagePath = attachment.getImageStoragePath();
            String fileName = attachment.getFilename();
            attachment.getFileSize();
            String attachBase64 = attachment.getAttachBase64();
            // A null or empty file name shows the n_a string instead.
            holder.tv_attachFileName.setText(fileName != null && !TextUtils.isEmpty(fileName) ? fileName : context.getString(R.string.n_a));
            if(hideDeleteIcon) {
                holder.iv_deleteAttachment.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_deleteAttachment.setVisibility(View.VISIBLE);
            }
            // Cancels any earlier load on this recycled ImageView. Without it, a row that has no
            // image to load could show the previous row's picture.
            Glide.with(context).clear(holder.iv_attachImg);
            // All three branches turn off both the memory cache and the disk cache.
            // "HomeworkViewFragment" loads the base64 string as is. "HomeworkActivity" loads it
            // with centerInside. Any other name loads imagePath instead. A null or empty source
            // loads nothing, and the view stays cleared.
            if(sourceName.equalsIgnoreCase(HomeworkViewFragment.class.getSimpleName())) {
                if(attachBase64!=null && !attachBase64.isEmpty()){
                    Glide.with(context)
                            .load(attachBase64)
                            .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(holder.iv_attachImg);
                }
            } else if(sourceName.equalsIgnoreCase(HomeworkActivity.class.getSimpleName())) {
                if(attachBase64!=null && !attachBase64.isEmpty()){
                    Glide.with(context)
                            .load(attachBase64)
                            .apply(new RequestOptions().centerInside().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(holder.iv_attachImg);
                }
            } else{
                if (imagePath != null && !imagePath.isEmpty()) {
                    Glide.with(context)
                            .load(imagePath)
                            .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(holder.iv_attachImg);
                }
            }

            // The image size is left unchanged for HomeworkActivity
            if (!sourceName.equalsIgnoreCase(HomeworkActivity.class.getSimpleName())) {
                // For every other source the thumbnail is forced to 80 by 80. The values are
                // written straight into the layout params, so they are pixels, not dp.
                ViewGroup.LayoutParams params = holder.iv_attachImg.getLayoutParams();
                params.width=80;
                params.height=80;
                holder.iv_attachImg.setLayoutParams(params);
            }

            // Clears the previous row's file-type icon first, because holders are reused.
            holder.iv_attachImg.setBackgroundResource(0);
            if (fileName != null) {
                // contains matches anywhere in the name, and the first match in the order pdf,
                // doc, xls, txt, ppt wins. For example, "notes.docx" gets the word icon, and
                // "pdf_list.txt" gets the pdf icon. A name matching none of them gets no
                // background.
                if (fileName.contains("pdf")) {
                    holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_pdf);
                } else if (fileName.contains("doc") || fileName.contains("docs")) {
                    holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_word);
                } else if (fileName.contains("xls") || fileName.contains("xlsx")) {
                    holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_excel);
                } else if (fileName.contains("txt")) {
                    holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_txt);
                } else if (fileName.contains("ppt") || fileName.contains("pptx")) {
                    holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_ppt);
                }
            }
        }
    }
    private void onDeleteClicked(ViewHolder h, View v) {
       // getAdapterPosition is RecyclerView.NO_POSITION (-1) if the row is being removed, and that
       // value is passed on unchanged.
       listener.onAttachmentDelete(h.getAdapterPosition());
    }
    public void setListener(AttachmentListner l) {
        this.listener = l;
    }

    /**
     * The callback receives the row's adapter position as an Integer, boxed into Object.
     */
    public interface AttachmentListner {
        void onAttachmentDelete(Object item);
    }
    @Override
    public int getItemCount() {
        return attachments.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.iv_attachImg)
        ImageView iv_attachImg;
        @BindView(R.id.iv_deleteAttachment)
        ImageView iv_deleteAttachment;
        @BindView(R.id.tv_attachFileName)
        TextView tv_attachFileName;
        @BindView(R.id.tv_attachFileSize)
        TextView tv_attachFileSize;
        /**
         * Inner, non-static holder that uses the adapter's context. The cast to Activity throws
         * ClassCastException for any other Context.
         */
        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
            AppUtil.applyAppFont2(tv_attachFileName, (Activity)context);
        }
    }
}
