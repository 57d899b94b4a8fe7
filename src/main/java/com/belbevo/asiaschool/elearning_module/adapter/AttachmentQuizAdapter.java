/*
 * RecyclerView adapter that lists attachments by file name. Each row has a delete icon whose click
 * reports the row's current position to a listener set through setListener. The list is kept as
 * the reference passed to the constructor, and the item count always follows its size.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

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

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;

import java.util.List;

public class AttachmentQuizAdapter extends RecyclerView.Adapter<AttachmentQuizAdapter.ViewHolder> {
    private Context context;
    private List<AttachmentData> attachments;
    private AttachmentListner listener;

    public AttachmentQuizAdapter(Context context, List<AttachmentData> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_homework_attachment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AttachmentData attachment = attachments.get(position);
        // For a null entry no text is set, so the row keeps whatever the recycled view last
        // showed.
        if (attachment != null) {
            String fileName = attachment.getFilename();
            // A null or empty file name falls back to the n/a string.
            holder.tv_attachFileName.setText(fileName != null && !TextUtils.isEmpty(fileName) ? fileName : context.getString(R.string.n_a));
        }
        holder.iv_deleteAttachment.setOnClickListener(view -> {
            // The position is read at click time, not captured at bind time, so a row that moved
            // since binding reports where it is now. NO_POSITION, such as during removal, is
            // ignored, and so is any click before a listener is set.
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onSelect(holder.getAdapterPosition());
            }
        });
    }

    public void setListener(AttachmentListner l) {
        this.listener = l;
    }

    public interface AttachmentListner {
        /**
         * Receives the adapter position boxed as an Object.
         */
        void onSelect(Object position);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching binding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_deleteAttachment)
        ImageView iv_deleteAttachment;
        @BindView(R.id.tv_attachFileName)
        TextView tv_attachFileName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
