/*
 * Shows a searchable list of download entries and lets the user read details, view attachments or
 * download a file. Each row shows a title, a description, month and day split from a dd-MM-yyyy
 * date, and a download icon. The icon and the dialogs either open a nested attachment list or pass
 * a URL built from the entry's path to the hosting context, which must implement
 * DownloadFileListener. The displayed list is the one given to the constructor, while setItems
 * keeps a separate full copy that filter uses to rebuild it.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.domains.tables.Downloads;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {
    private Context context;
    /**
     * Comes from casting the constructor's context, so a context that does not implement
     * DownloadFileListener makes the constructor throw ClassCastException.
     */
    private DownloadFileListener fileListener;
    /**
     * The same list object the caller passed in, so filter clears and refills the caller's list
     * too.
     */
    private List<Downloads.DownloadsData> downloads;
    /**
     * Unfiltered copy, filled only by setItems; until then filter has nothing to copy back, and an
     * empty search leaves the display empty.
     */
    private List<Downloads.DownloadsData> allDownloads;
    /**
     * Replaced with a new list on every bind and refilled when an attachment dialog opens; the
     * nested adapter holds on to that same list object.
     */
    private List<AttachmentArray> attachments;

    public DownloadsAdapter(Context context, List<Downloads.DownloadsData> downloads) {
        this.context = context;
        this.downloads = downloads;
        fileListener = (DownloadFileListener) context;
        allDownloads=new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_downloads, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Closes the attachment dialog; the view parameter only lets it match a click listener's
     * signature.
     */
    private static void closeDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull DownloadsAdapter.ViewHolder holder, int position) {
        // Text is bound first, then listeners that capture this row's item.
        bindDownload(holder);
        bindClickListeners(holder);
    }

    private void bindDownload(@NonNull ViewHolder holder) {
        // Reads the item by the holder's current adapter position rather than the position
        // argument.
        Downloads.DownloadsData downloadsData = downloads.get(holder.getAdapterPosition());
        attachments = new ArrayList<>();
        // For a null item nothing is set, so a recycled row keeps the text of whatever it showed
        // before.
        if (downloadsData != null) {
            String name = downloadsData.getName();
            String image = downloadsData.getPath();
            String desc = downloadsData.getDescription();
            String date = downloadsData.getDate();

            Log.e("Date",date);

            holder.tv_title.setText(name != null ? name : "N/A");
            holder.tvDescription.setText(desc != null ? desc : "N/A");
            // A missing or empty path hides the icon but keeps its space in the layout.
            holder.ivDownload.setVisibility
                    (image != null && !TextUtils.isEmpty(image) ? View.VISIBLE : View.INVISIBLE);

            // The date must be non-null here; an empty date leaves the month and day views
            // unchanged. A dd-MM-yyyy value yields an abbreviated month name with the year, and
            // the day as two digits.
            if (date.length() > 0) {
                String month = AppUtil.reformatDate(date, "dd-MM-yyyy", "MMM yyyy");
                String day = AppUtil.reformatDate(date, "dd-MM-yyyy", "dd");
                holder.tvMonth.setText(month);
                holder.tvDay.setText(day);
            }
        }
    }

    private void showAttachmentDialog(Downloads.DownloadsData downloadsData) {
        // Inflated without a parent; the layout params passed to setContentView size it instead.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_attachment_array, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view, layoutParams);

        TextView tvHeading = (TextView) view.findViewById(R.id.tv_heading);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvHeading.setText(context.getString(R.string.attachment_view));
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        attachments.clear();
        // Attachment rows come from the entry's image list, copied into the shared list that the
        // nested adapter displays.
        attachments.addAll(downloadsData.getImages());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        if (downloadsData.getImages().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new MultiAttachmentAdapter(context, attachments, ""));
        tvCancel.setOnClickListener((View cancelView) -> closeDialog(dialog, cancelView));
        // Not cancelable, so only the cancel text closes it; back presses and outside touches are
        // ignored.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Used by the read-more dialog. Entries with images open the attachment dialog; others go
     * straight to the listener with no confirmation step.
     */
    private void openAttachments(Downloads.DownloadsData downloadsData, View view) {
        if (downloadsData.getImages().size() > 0) {
            showAttachmentDialog(downloadsData);
        } else {
            fileListener.downloadFile(AppUtil.buildUrl(downloadsData.getPath()));
        }
    }

    /**
     * Used by the row icon. Same choice as openAttachments, but a plain file first asks for
     * confirmation.
     */
    private void onDownloadClick(Downloads.DownloadsData downloadsData, ViewHolder holder, View view) {
        if (downloadsData.getImages().size() > 0) {
            showAttachmentDialog(downloadsData);
        } else {
            confirmDownload(holder);
        }
    }

    private void openLink(String link, View view) {
        // A null or empty link does nothing. A link no installed app can open, or one that fails
        // to parse, is caught and shown as a toast.
        if (!TextUtils.isEmpty(link)) {
            try {
                Uri websiteLink = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, websiteLink);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtil.showToast(context, context.getString(R.string.link_not_avail));
            }
        }
    }

    @RequiresApi
    private void bindClickListeners(@NonNull ViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();

        // Fall back to the first item when the holder has no position yet
        if (adapterPosition == RecyclerView.NO_POSITION) {
            adapterPosition = 0;
        }

        // This item is captured once per bind, so the listeners below act on it. confirmDownload,
        // however, looks the item up again by the holder's current position.
        Downloads.DownloadsData downloadsData = downloads.get(adapterPosition);

        holder.tvReadMore.setOnClickListener((View view) ->
                onReadMoreClick(downloadsData, view));

        holder.ivDownload.setOnClickListener(
                (View view) -> onDownloadClick(downloadsData, holder, view));
    }

    /**
     * Shows the full details of one entry. The download and web-link actions are shown only when
     * the entry has a path or a web URL.
     */
    private void showReadMoreDialog(Downloads.DownloadsData downloadsData) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_readmore_download, null);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view, layoutParams);
        TextView tvBack = (TextView) view.findViewById(R.id.tvBack);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
        TextView tvDesc = (TextView) view.findViewById(R.id.tvDescription);
        TextView tvDownload = (TextView) view.findViewById(R.id.tvDownload);
        TextView tvWebLink = (TextView) view.findViewById(R.id.tvWebLink);

        tvBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        // The fonts need an Activity, so the adapter's context must be one.
        AppUtil.applyAppFont2(tvTitle, (Activity) context);
        AppUtil.applyAppFont2(tvDate, (Activity) context);
        AppUtil.applyAppFont2(tvDesc, (Activity) context);
        AppUtil.applyAppFont2(tvDownload, (Activity) context);
        AppUtil.applyAppFont2(tvWebLink, (Activity) context);

        if (downloadsData!=null) {

            String name = downloadsData.getName();
            String image = downloadsData.getPath();
            String date = downloadsData.getDate();
            String description = downloadsData.getDescription();
            String weblink = downloadsData.getWebUrl();
            // Converts dd-MM-yyyy to a day, abbreviated month and year; a null result shows as
            // empty text.
            String formattedDate = AppUtil.reformatDate(date, "dd-MM-yyyy", "dd MMM yyyy");

            tvDate.setText(formattedDate != null ? formattedDate : "");
            tvTitle.setText(name != null ? name : "");
            tvDesc.setText(description != null ? description : "");
            tvWebLink.setVisibility(weblink != null && weblink.length() > 0
                    ? View.VISIBLE : View.GONE);

            tvDownload.setVisibility(image != null && image.length() > 0
                    ? View.VISIBLE : View.GONE);

            // Unlike the row icon, this button downloads plain files without asking first.
            tvDownload.setOnClickListener((View view1) ->
                    openAttachments(downloadsData, view1));
            tvWebLink.setOnClickListener((View viewLink) -> openLink(weblink, viewLink));

        }
        tvCancel.setOnClickListener(cancelView -> dismissDialog(dialog, cancelView));
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
        // The dialog's current window attributes are copied and then widened to the full screen
        // width.
        layoutParams1.copyFrom(dialog.getWindow().getAttributes());
        layoutParams1.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        // Applied after show(), so the dialog fills the screen width and wraps its content height.
        dialog.getWindow().setAttributes(layoutParams1);
    }

    private void onReadMoreClick(Downloads.DownloadsData downloadsData, View view) {
        showReadMoreDialog(downloadsData);
    }

    private void confirmDownload(ViewHolder holder) {
        // Takes the path from the item at the holder's current position, not from the item
        // captured in bindClickListeners.
        String path = downloads.get(holder.getAdapterPosition()).getPath();
        if (path != null && !TextUtils.isEmpty(path)) {
            String url = AppUtil.buildUrl(path);
            LogUtils.logInfo("", ">>>>>  Path (Downloads): " + url);
            // Confirming hands the built URL to the hosting context; declining only closes the
            // dialog.
            Listeners.DialogListener dialogListener = new Listeners.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    fileListener.downloadFile(url);
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    dialog.dismiss();
                }
            };
            String message = context.getString(R.string.download_alert_message);
            AppUtil.showConfirmDialog(context, dialogListener, message, true);
        }
    }

    /**
     * Rebuilds the displayed list from the full copy. An empty query restores every item.
     * Otherwise an item is kept if its lowercased name contains the query, if its raw dd-MM-yyyy
     * date contains the query, or if the date reformatted as dd/MM/yyyy equals it. A slash date
     * therefore matches only in full, while a dashed fragment such as the month and year matches
     * by containment.
     */
    public void filter(String searchText) {
        String charString = searchText.toLowerCase(Locale.getDefault());
        downloads.clear();

        if (charString.length() == 0) {
            downloads.addAll(allDownloads);
        } else {
            for (Downloads.DownloadsData download : allDownloads) {
                String date = download.getDate();
                String formattedDate = AppUtil.reformatDate(date, "dd-MM-yyyy", "dd/MM/yyyy");
                if (download.getName().toLowerCase(Locale.getDefault()).contains(charString)
                        || download.getDate().contains(charString)
                        || formattedDate.equalsIgnoreCase(charString)) {
                    downloads.add(download);
                }
            }
        }
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Fills only the full copy and does not notify; the display changes only on the next filter
     * call.
     */
    public void setItems(List<Downloads.DownloadsData> downloadsDataList) {
        allDownloads.clear();
        allDownloads.addAll(downloadsDataList);
    }

    /**
     * The adapter passes the URL string built from an entry's path.
     */
    public interface DownloadFileListener {
        void downloadFile(Object object);
    }

    /**
     * An inner class, so its constructor can read the adapter's context for fonts.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.ivDownload)
        ImageView ivDownload;
        @BindView(R.id.tvReadMore)
        TextView tvReadMore;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tvMonth)
        TextView tvMonth;
        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.tvDescription)
        TextView tvDescription;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills the @BindView fields through the binding class; this must come before the font
            // calls, which read those fields.
            ButterKnife.bind(this, itemView);
            AppUtil.applyAppFont2(tv_title, (Activity) context);
            AppUtil.applyAppFont2(tvDescription, (Activity) context);
            AppUtil.applyAppFont2(tvMonth, (Activity) context);
            AppUtil.applyAppFont2(tvDay, (Activity) context);
            AppUtil.applyAppFont2(tvReadMore, (Activity) context);
        }
    }

}
