/*
 * Shows homework attachments as rows with a file name, a preview image loaded by Glide from the
 * serving URL and a file-type icon chosen from the name, and hands taps to the ItemClickListener
 * with the attachment and its position. The delete icon in the row layout is hidden for every
 * bound row. Preview loads skip both Glide's memory cache and its disk cache, so each bind fetches
 * the image again.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class TeacherHomeworkAttachmentAdapter extends RecyclerView.Adapter {
    private List<AttachmentData> attachments;
    private Context context;
    /**
     * The click handler calls this without a null check, so it must be non-null for taps to work.
     */
    private Listeners.ItemClickListener itemClickListener;

    public TeacherHomeworkAttachmentAdapter(Context context, List<AttachmentData> attachments, Listeners.ItemClickListener itemClickListener) {
        this.context = context;
        this.attachments = attachments;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_homework_attachment, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        AttachmentData attachment = attachments.get(position);
        // A null entry returns before any view is touched, so the holder keeps the content and
        // click listener of its previous binding.
        if (attachment == null) {
            return;
        }
        String imgUrl = attachment.getServingUrl();
        String file_name = attachment.getFilename();
        // A null or empty file name shows the n_a string.
        holder.tv_attachFileName.setText((file_name != null && !TextUtils.isEmpty(file_name)) ? file_name : context.getString(R.string.n_a));
        if (imgUrl != null && !imgUrl.isEmpty()) {
            Glide.with(context)
                    .load(imgUrl)
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(holder.iv_attachImg);
        } else {
            // Clearing cancels any pending Glide load into this reused view so that an earlier
            // row's image cannot arrive later; the drawable is then removed.
            Glide.with(context).clear(holder.iv_attachImg);
            holder.iv_attachImg.setImageDrawable(null);
        }
        // The background is reset first because the holder is reused and would otherwise keep the
        // icon of the row it showed before.
        holder.iv_attachImg.setBackgroundResource(0);
        if (file_name != null) {
            // Matching is by substring anywhere in the name, tested in this order:
            // "report.pdf.docx" gets the PDF icon because "pdf" is checked first, "notes.xlsx"
            // matches "xls", and a name matching none of these keeps no background.
            if (file_name.contains("pdf")) {
                holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_pdf);
            } else if (file_name.contains("doc") || file_name.contains("docs")) {
                holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_word);
            } else if (file_name.contains("xls") || file_name.contains("xlsx")) {
                holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_excel);
            } else if (file_name.contains("txt")) {
                holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_txt);
            } else if (file_name.contains("ppt") || file_name.contains("pptx")) {
                holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_ppt);
            }
        }
        // The row layout includes a delete icon, and this adapter always hides it.
        holder.iv_deleteAttachment.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item and position are both read when tapped, so they reflect where the holder
                // sits at that moment.
                itemClickListener.onItemClick(attachments.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_attachImg)
        ImageView iv_attachImg;
        @BindView(R.id.iv_deleteAttachment)
        ImageView iv_deleteAttachment;
        @BindView(R.id.tv_attachFileName)
        TextView tv_attachFileName;

        ViewHolder(View rootView) {
            super(rootView);
            // itemView is the rootView passed to super, so the bind targets the same view.
            ButterKnife.bind(this, itemView);
        }
    }
}
