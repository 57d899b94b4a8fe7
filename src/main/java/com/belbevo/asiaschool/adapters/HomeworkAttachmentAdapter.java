/*
 * Lists attachment file names in a RecyclerView and downloads a file once the user confirms. Each
 * bind sets the name and a click handler that opens AppUtil's confirm dialog. A positive answer
 * calls downloadFile, which packs the attachment's metadata into a JSON object. It then hands
 * AppUtil.fetchFile a "/file" path carrying that JSON as its key parameter.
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
import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkAttachmentAdapter extends RecyclerView.Adapter<HomeworkAttachmentAdapter.ViewHolder> {

    /**
     * Must be an Activity, because the holder casts it for its typeface.
     */
    private Context context;
    private List<AttachmentArray> attachments;

    public HomeworkAttachmentAdapter(Context context, List<AttachmentArray> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    // -------------------- VIEW HOLDER --------------------

    class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        @BindView(R.id.tv_fileName) TextView tv_fileName;
        @BindView(R.id.viewAttach) View viewAttach;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, rootView);

            AppUtil.applyAppTypeface(tv_fileName, (Activity) context);
        }
    }

    // -------------------- BIND FILE NAME --------------------

    private void bindFileName(ViewHolder holder) {

        AttachmentArray attachment = attachments.get(holder.getAdapterPosition());

        if (attachment != null) {

            String fileName = attachment.getFilename();

            // A null or empty name falls back to the n_a string.
            holder.tv_fileName.setText((fileName != null && fileName.length() > 0) ? fileName : context.getString(R.string.n_a));
        }
    }

    // -------------------- LISTENERS --------------------

    @RequiresApi
    private void setDownloadClickListener(ViewHolder holder) {
        holder.tv_fileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirmation comes first. A positive answer downloads the file, and a negative
                // one only closes the dialog.
                AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        downloadFile(holder);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, context.getString(R.string.download_alert_message), true);
            }
        });
    }

    private void downloadFile(ViewHolder holder) {

        // The position is read at confirm time, so a row removed while the dialog was open is
        // skipped.
        int id = holder.getAdapterPosition();
        if (id == RecyclerView.NO_POSITION) return;
        AttachmentArray attachment = attachments.get(id);

        String finalUrl = "/file";
        JSONObject jsonObject = new JSONObject();

        // JSONObject.put removes a key when its value is null, so missing attachment fields are
        // left out rather than sent as null. If a put throws, the trace is printed and the fields
        // put so far are still sent.
        try {
            jsonObject.put("filename", attachment.getFilename());
            jsonObject.put("content_type", attachment.getContentType());
            jsonObject.put("created_on", attachment.getCreatedOn());
            jsonObject.put("savefilename", attachment.getSaveFilename());
            jsonObject.put("download_file_path", attachment.getDownloadFilePath());
            jsonObject.put("servingUrl", attachment.getServingUrl());
            jsonObject.put("cloud_front_serving_url", attachment.getCloudFrontServingUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A file named a.pdf gives /file?key={"filename":"a.pdf",...}&download=false, with the
        // JSON inserted exactly as toString produces it.
        finalUrl = finalUrl + "?key=" + jsonObject.toString() + "&download=false";
        AppUtil.fetchFile(context,finalUrl, false, true, null);

    }

    // -------------------- OVERRIDDEN METHODS --------------------

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        bindFileName(holder);
        setDownloadClickListener(holder);

        // Only a list of exactly one attachment hides viewAttach.
        if (attachments.size() == 1)
            holder.viewAttach.setVisibility(View.GONE);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attachment_list, parent, false);
        return new ViewHolder(view);
    }

    // -------------------- INTERFACES --------------------

    public interface DownloadFileListener {

    }
}
