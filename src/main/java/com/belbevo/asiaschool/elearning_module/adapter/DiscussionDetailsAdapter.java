/*
 * Shows the comments of a discussion as a two-sided RecyclerView list and lets the user open or
 * download their attachments. Each row holds a left and a right group. bindData compares the
 * comment's student id with the profile id read once from PreferenceService at construction, shows
 * one group and hides the other. A tap on a download label looks the comment up again by adapter
 * position. Attachments containing '/file?key=' are downloaded into a cache file after a storage
 * permission check; others are parsed as JSON whose servingUrl is opened with an ACTION_VIEW
 * intent.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.discussion_module.domain.DiscussionModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DiscussionModel.DiscussionCommentData> comments;
    /**
     * Read once in the constructor; a later change to the stored profile id does not reach an
     * adapter that already exists.
     */
    private int currentUserId;

    public DiscussionDetailsAdapter(Context context, List<DiscussionModel.DiscussionCommentData> comments) {
        this.context = context;
        this.comments = comments;
        currentUserId = PreferenceService.getInstance().getInt("StudentProfileId");
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discussion_details, parent, false));
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bind(@NonNull ViewHolder v, int position) {
        bindData(v);
        setClickListeners(v);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /*
     * Load the data in the views
     * */
    private void bindData(ViewHolder v) {
        // Reads the item through getAdapterPosition rather than the position argument.
        DiscussionModel.DiscussionCommentData currentData = comments.get(v.getAdapterPosition());
        if (currentData != null) {
            String studentId = currentData.getStudentId();
            String studentName = currentData.getStudentName();
            String dateTime = currentData.getDateTime();
            String message = currentData.getMessage();
            String attachment = currentData.getAttachment();
            String studentImageFilePath = currentData.getStudentImageFilePath();
            // Stays empty when the path is null, empty, '{}', not valid JSON, or has no servingUrl
            // field.
            String encodedImageUrl = "";

            if (studentImageFilePath != null && studentImageFilePath.length() > 0 && !studentImageFilePath.equalsIgnoreCase("{}")) {
                try {
                    JSONObject object = new JSONObject(studentImageFilePath);
                    if (object.has("servingUrl")) {
                        encodedImageUrl = object.optString("servingUrl");
                    }

                } catch (JSONException e) {
                    // A bad path only shows a toast; the row is still bound, with an empty image
                    // URL.
                    e.printStackTrace();
                    AppUtil.showToast(context, "Invalid Path.");
                }
            }

            // own comments are shown on the right, others on the left
            if (studentId.equalsIgnoreCase(String.valueOf(currentUserId))) {
                v.ll_right_layout.setVisibility(View.VISIBLE);
                v.ll_left_layout.setVisibility(View.GONE);
                AppUtil.loadImageWithPlaceholder(context, 0, v.iv_right_img, encodedImageUrl);
                v.tv_right_message.setText(message == null ? "" : message);
                if (dateTime != null && dateTime.length() > 0) {
                    // Reads dd-MM-yyyy hh:mm and adds an AM/PM marker; with no date the date view
                    // is hidden rather than left blank.
                    String formmatedDate = AppUtil.reformatDate(dateTime, "dd-MM-yyyy hh:mm", "dd-MM-yyyy hh:mm a");
                    v.tv_right_date.setVisibility(View.VISIBLE);
                    v.tv_right_date.setText(formmatedDate);
                } else {
                    v.tv_right_date.setVisibility(View.GONE);
                }
                // Same attachment test as the left group: non-null, non-empty and not '{}'.
                if (attachment != null && attachment.length() > 0 && !attachment.equalsIgnoreCase("{}")) {
                    v.tv_right_download.setVisibility(View.VISIBLE);
                } else {
                    v.tv_right_download.setVisibility(View.GONE);
                }

            } else {
                v.ll_left_layout.setVisibility(View.VISIBLE);
                v.ll_right_layout.setVisibility(View.GONE);
                AppUtil.loadImageWithPlaceholder(context, 0, v.iv_left_img, encodedImageUrl);
                v.tv_left_message.setText(message == null ? "" : message);
                // The header reads '<name> | <date>'. It is '<name> | ' when there is no date and
                // just '<date>' when there is no name. It is hidden when both are missing.
                StringBuilder leftHeaderBuilder = new StringBuilder();
                if (studentName != null && studentName.length() > 0) {
                    leftHeaderBuilder.append(studentName);
                    leftHeaderBuilder.append(" | ");
                }
                if (dateTime != null && dateTime.length() > 0) {
                    String strFormattedDateTime = AppUtil.reformatDate(dateTime, "dd-MM-yyyy hh:mm", "dd-MM-yyyy hh:mm a");
                    leftHeaderBuilder.append(strFormattedDateTime);
                }
                if (leftHeaderBuilder.length() > 0) {
                    v.tv_left_Name_Date.setVisibility(View.VISIBLE);
                    v.tv_left_Name_Date.setText(leftHeaderBuilder);
                } else {
                    v.tv_left_Name_Date.setVisibility(View.GONE);
                }
                boolean isValidAttachment = attachment != null && attachment.length() > 0 && !attachment.equalsIgnoreCase("{}");
                if (isValidAttachment) {
                    v.tv_left_download.setVisibility(View.VISIBLE);
                } else {
                    v.tv_left_download.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Left-side handler. Returns quietly when the row has left the adapter, and does nothing for a
     * null or empty encodedAttachment.
     */
    private void downloadAttachment(@NonNull ViewHolder v, View view) {
        int adapterPosition = v.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        DiscussionModel.DiscussionCommentData currentItem = comments.get(adapterPosition);
        // encodedAttachment, not the attachment string tested in bindData, decides what the tap
        // does.
        String encodedAttachment = currentItem.getEncodedAttachment();
        // Falls back to 'filename.png' when the comment has no file name; the name is used only to
        // build the cache file path.
        String fileName = currentItem.getFileName() != null ? currentItem.getFileName() : "filename.png";
        try {
            if (!TextUtils.isEmpty(encodedAttachment)) {
                // A string without the '/file?key=' marker is read as JSON; a parse failure goes
                // to the outer catch and shows 'Invalid Path.'.
                if (!encodedAttachment.contains("/file?key=")) {
                    JSONObject object = new JSONObject(encodedAttachment);
                    // optString returns an empty string when servingUrl is absent.
                    String url = object.optString("servingUrl");
                    try {
                        // Any failure to start the viewer, such as no app that can handle the URI,
                        // shows 'Invalid Url Found.' instead of propagating.
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(myIntent);

                    } catch (Exception e) {
                        AppUtil.showToast(context, "Invalid Url Found.");
                    }

                } else {
                    // Returns without downloading when checkStoragePermission reports false, so a
                    // later tap is needed to retry.
                    if (!AppUtil.checkStoragePermission(context)) {
                        return;
                    }

                    String myPictureFileName = AppUtil.buildCacheFilePath(context, fileName, false);
                    // buildUrl turns the encoded attachment into the download source; an empty
                    // result shows 'Invalid Path.' and downloads nothing.
                    String attachmentSourcePath = AppUtil.buildUrl(encodedAttachment);
                    if (attachmentSourcePath.length() > 0) {
                        AppUtil.downloadFile(context, attachmentSourcePath, myPictureFileName, true, null);
                    } else {
                        AppUtil.showToast(context, "Invalid Path.");
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AppUtil.showToast(context, "Invalid Path.");
        }
    }

    /*
     * Store the views of an item
     * */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_left_img)
        ImageView iv_left_img;
        @BindView(R.id.iv_right_img)
        ImageView iv_right_img;
        @BindView(R.id.tv_right_download)
        TextView tv_right_download;
        @BindView(R.id.tv_left_Name_Date)
        TextView tv_left_Name_Date;
        @BindView(R.id.tv_left_message)
        TextView tv_left_message;
        @BindView(R.id.tv_right_date)
        TextView tv_right_date;
        @BindView(R.id.tv_left_download)
        TextView tv_left_download;
        @BindView(R.id.tv_right_message)
        TextView tv_right_message;
        @BindView(R.id.ll_left_layout)
        LinearLayout ll_left_layout;
        @BindView(R.id.ll_right_layout)
        LinearLayout ll_right_layout;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Typeface typefaceRegular = AppUtil.loadPoppinsRegularTypeface((Activity) context);
            // Both casts need the adapter's context to be an Activity.
            Typeface typefaceLight = AppUtil.loadPtSansTypeface((Activity) context);
            tv_left_Name_Date.setTypeface(typefaceRegular);

            tv_left_message.setTypeface(typefaceLight);
            tv_right_date.setTypeface(typefaceLight);
            tv_right_download.setTypeface(typefaceLight);
            tv_right_message.setTypeface(typefaceLight);

            // tv_right_download was given the light face above; this later call wins, so both
            // download labels end up with the regular face.
            tv_left_download.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_right_download.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        }
    }

    /*
     * Attach the download handlers to the attachment views
     * */
    @RequiresApi
    private void setClickListeners(@NonNull ViewHolder v) {
        // The labels use different handlers. An empty encodedAttachment is ignored on the left. On
        // the right it reaches the JSON branch, fails to parse and shows 'Invalid Path.'.
        v.tv_right_download.setOnClickListener(view -> handleAttachmentClick(v, view));
        v.tv_left_download.setOnClickListener(view -> downloadAttachment(v, view));
    }

    /**
     * Right-side handler; it covers the same two cases as downloadAttachment but tests the
     * '/file?key=' case first.
     */
    private void handleAttachmentClick(@NonNull ViewHolder v, View view) {
        int adapterPosition = v.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        DiscussionModel.DiscussionCommentData currentItem = comments.get(adapterPosition);
        String encodedAttachment = currentItem.getEncodedAttachment();
        String fileName = currentItem.getFileName() != null ? currentItem.getFileName() : "filename.png";
        try {


            // A null attachment matches neither branch and the tap does nothing.
            if (encodedAttachment != null && encodedAttachment.contains("/file?key=")) {
                if (!AppUtil.checkStoragePermission(context)) {
                    return;
                }
                // Both the source URL and the cache path are built before the length check, in the
                // reverse order from downloadAttachment.
                String attachmentSourcePath = AppUtil.buildUrl(encodedAttachment);
                String myPictureFileName = AppUtil.buildCacheFilePath(context, fileName, false);
                if (attachmentSourcePath.length() > 0) {
                    AppUtil.downloadFile(context, attachmentSourcePath, myPictureFileName, true, null);
                } else {
                    AppUtil.showToast(context, "Invalid Path.");
                }

            } else if (encodedAttachment != null) {
                // Any other non-null string, including an empty one, must be JSON; a parse error
                // goes to the outer catch.
                JSONObject object = new JSONObject(encodedAttachment);
                String path = object.optString("servingUrl");
                try {
                    // A failure to start the viewer shows 'Invalid Url Found.'.
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                    context.startActivity(myIntent);

                } catch (Exception e) {
                    AppUtil.showToast(context, "Invalid Url Found.");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AppUtil.showToast(context, "Invalid Path.");
        }
    }
}
