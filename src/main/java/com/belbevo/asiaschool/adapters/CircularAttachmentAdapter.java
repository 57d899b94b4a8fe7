/*
 * Lists the attachments of a circular in a RecyclerView, showing each file name and fetching the
 * file through AppUtil once the user confirms a download prompt. Each row is inflated from
 * adapter_attachment_list and bound through the ViewHolder's ButterKnife fields. Each row also
 * gets a click listener whose confirm dialog calls openAttachment. openAttachment packs the
 * attachment's metadata into a JSON key and sends it as a /file request. The adapter keeps the
 * caller's list itself rather than a copy of it.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircularAttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CircularModel.Circular.AttachmentArray> attachments;
    /**
     * Used for strings, the confirm dialog and the file fetch; ViewHolder casts it to Activity, so
     * it must be one.
     */
    private Context context;


    public CircularAttachmentAdapter(Context context, List<CircularModel.Circular.AttachmentArray> attachmentArrayList) {
        this.context = context;
        this.attachments = attachmentArrayList;
    }


    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attachment_list, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bindItem(@NonNull final ViewHolder holder, int position) {
        bindFileName(holder);
        bindClickListener(holder);
        if (attachments.size() == 1) {
            holder.viewAttach.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the item by the holder's adapter position, not by the position argument. A null
     * entry leaves the previous text in place. A null or empty name shows the n_a string, so ""
     * gives n_a while "fee.pdf" is shown as is.
     */
    private void bindFileName(ViewHolder holder) {
        CircularModel.Circular.AttachmentArray attachment = attachments.get(holder.getAdapterPosition());
        if (attachment != null) {
            String name = attachment.getFileName();
            holder.tv_fileName.setText(name != null && name.length() > 0 ? name : context.getString(R.string.n_a));
        }


    }

    @RequiresApi
    private void bindClickListener(final ViewHolder holder) {
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        openAttachment(holder);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, context.getString(R.string.download_alert_message), true);
            }

        });
    }

    private void openAttachment(ViewHolder holder) {
        // The position is read again at click time because the list may have changed since
        // binding; a detached holder gives NO_POSITION and nothing is fetched.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        CircularModel.Circular.AttachmentArray attachment = attachments.get(holder.getAdapterPosition());
        // The attachment metadata is sent as JSON in the file request key
        JSONObject job = new JSONObject();
        try {
            // A null value from a getter drops that key, since put with null removes the name; a
            // JSONException is only printed and the request goes on with the keys already added.
            job.put("filename", attachment.getFileName());
            job.put("content_type", attachment.getContentType());
            job.put("created_on", attachment.getCreatedOn());
            job.put("savefilename", attachment.getSaveFileName());
            job.put("download_file_path", attachment.getDownloadFilePath());
            job.put("servingUrl", attachment.getServingUrl());
            job.put("cloud_front_serving_url", attachment.getServingUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is placed in the query unencoded, e.g.
        // /file?key={"filename":"a.pdf",...}&download=false.
        String eventurl = "/file?key=" + job.toString() + "&download=false";
        AppUtil.fetchFile(context, eventurl, false, true, null);


    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_fileName)
        TextView tv_fileName;
        @BindView(R.id.ll_main)
        View ll_main;
        @BindView(R.id.viewAttach)
        View viewAttach;
        private View rootView;



        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
            AppUtil.applyAppTypeface(tv_fileName,(Activity) context);
        }
    }


    public interface DownloadFileListener {

    }


}
