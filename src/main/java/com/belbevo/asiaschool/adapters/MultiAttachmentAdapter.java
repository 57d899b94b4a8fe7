/*
 * RecyclerView adapter that lists AttachmentArray file names. Tapping a row opens a YES/NO dialog.
 * YES turns the attachment's fields into a JSON key and embeds it in a
 * "/file?key=...&download=false" path. That path is then either opened as a full URL in a browser
 * or handed to AppUtil.fetchFile, depending on the app id and the appName given to the
 * constructor. The context must be an Activity, because the row holder casts it.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiAttachmentAdapter extends RecyclerView.Adapter {
    private List<AttachmentArray> attachments;
    private Context context;
    /**
     * downloadFile compares this, ignoring case, with the app_name_communicate string to choose
     * the browser route.
     */
    private String appName;

    public MultiAttachmentAdapter(Context context, List<AttachmentArray> attachments, String appName) {
        this.context = context;
        this.attachments = attachments;
        this.appName = appName;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attachment_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        bindFileName(holder);
        setupClickListener(holder);
        // With exactly one attachment, viewAttach is hidden. With more, its visibility is not
        // touched here.
        if (attachments.size() == 1) {
            holder.viewAttach.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fileName)
        TextView tv_fileName;
        @BindView(R.id.viewAttach)
        View viewAttach;
        @BindView(R.id.attachIconView)
        View attachIconView;
        @BindView(R.id.ll_main)
        RelativeLayout ll_main;

        private View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
            AppUtil.applyAppTypeface(tv_fileName, (Activity) context);
        }
    }

    private void bindFileName(@NonNull MultiAttachmentAdapter.ViewHolder holder) {
        // A null entry leaves the text view as it was.
        AttachmentArray attachmentArray = attachments.get(holder.getAdapterPosition());
        if (attachmentArray != null) {
            String fileName = attachmentArray.getFileName();
            holder.tv_fileName.setText((fileName != null && fileName.length() > 0) ? fileName : context.getString(R.string.n_a));
        }
    }

    public interface DownloadFileListener {
    }

    private void setupClickListener(ViewHolder holder) {
        // The lambda captures the holder, so the attachment is looked up when YES is pressed, not
        // when the row is bound.
        holder.ll_main.setOnClickListener(view -> showDownloadDialog(holder, view));
    }

    private void showDownloadDialog(ViewHolder holder, View view) {
        // The positive button starts the download, and the negative button only dismisses the
        // dialog.
        AppUtil.showCustomDialog(context, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface) {
                downloadFile(holder);
            }

            @Override
            public void onNegativeClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        }, context.getString(R.string.download_alert_message), true, "YES", "NO");
    }

    private void downloadFile(ViewHolder holder) {
        String url;
        // Returns if the row has lost its position between the tap and the confirmation.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        AttachmentArray attachmentArray = attachments.get(holder.getAdapterPosition());
        // createdOn must be non-null. Every space becomes '+', for example "a b c" becomes
        // "a+b+c".
        String createdOnText = attachmentArray.getCreatedOn();
        if (createdOnText.contains(" ")) {
            createdOnText = createdOnText.replace(" ", "+");
        }
        JSONObject object = new JSONObject();
        // If a put fails, the error is printed and the link is still built from whatever fields
        // were added.
        try {
            object.put("filename", attachmentArray.getFileName());
            object.put("content_type", attachmentArray.getContentType());
            object.put("created_on", createdOnText);
            object.put("savefilename", attachmentArray.getSaveFileName());
            object.put("download_file_path", attachmentArray.getDownloadFilePath());
            object.put("servingUrl", attachmentArray.getServingUrl());
            object.put("cloud_front_serving_url", attachmentArray.getCloudFrontServingUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is inserted as it is, without URL encoding.
        String filedownLink = "/file?key=" + object.toString() + "&download=false";

        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        // The negated first clause can only be false when the app id is 1. So the browser route is
        // taken exactly when the app id is 186 and appName matches the communicate name.
        // schoolCode is only read when the app id is 1.
        if (!(ServerData.getAppId() == 1 && schoolCode.equalsIgnoreCase("renbsr")) && ServerData.getAppId() == 186 && appName.equalsIgnoreCase(context.getString(R.string.app_name_communicate))) {

            url = AppUtil.buildUrl(filedownLink);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(browserIntent);
        } else {
            // Every other case passes the relative link to AppUtil.fetchFile.
            AppUtil.fetchFile(context, filedownLink, false, true, null);
        }
    }
}
