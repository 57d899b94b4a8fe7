/*
 * Shows school circulars in a RecyclerView: a progress row for each null entry, and for each real
 * entry a coloured title tag, a formatted date, an HTML description and a horizontal strip of
 * attachments. onCreateViewHolder picks the row layout from getItemViewType, and bindHolder fills
 * the row. The row's read-more link opens a dialog that shows the full circular in a WebView, then
 * hands that circular to the ReadMoreCallBack. Two lists are kept: circulars is the caller's list,
 * which the adapter displays and rewrites in place, and allCirculars is the master copy that
 * setCirculars loads and filter searches.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CircularNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType: 1 for a null entry drawn as a progress row, 2
     * for a real circular.
     */
    private final int viewTypeLoading = 1;
    private final int viewTypeItem = 2;
    ReadMoreCallBack readMoreCallBack;
    private Context context;
    /**
     * The displayed list is the caller's own list object. filter clears and refills it in place,
     * so the caller sees those changes as well.
     */
    private List<CircularModel.Circular> circulars;
    /**
     * Master list, filled only by setCirculars and read only by filter. It starts empty, so filter
     * leaves the display empty until setCirculars has run.
     */
    private List<CircularModel.Circular> allCirculars;
    private boolean isLoading = false;
    /**
     * Counter shared by every holder this adapter creates. It steps once per constructed holder to
     * give each new row a rotating starting title colour.
     */
    int colorCycle = 0;
    Typeface primaryTypeface;
    Typeface secondaryTypeface;
    /**
     * bindHolder replaces this field with a new list on every bind. The list handed to one row's
     * attachment adapter is therefore not the one cleared and refilled for the next row.
     */
    private List<CircularModel.Circular.AttachmentArray> attachments;
    /**
     * Set by bindHolder from preferences and read by showCircularDialog. The dialog can only open
     * from a row that has already been bound, so the value is set by then.
     */
    String schoolCode = "";

    public CircularNewAdapter(Context context, List<CircularModel.Circular> circularList, ReadMoreCallBack readMoreCallBack) {
        this.context = context;
        this.circulars = circularList;
        this.readMoreCallBack = readMoreCallBack;
        this.allCirculars = new ArrayList<>();
        this.primaryTypeface = AppUtil.loadPoppinsMediumTypeface(context);
        this.secondaryTypeface = AppUtil.getPoppinsBoldTypeface(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's here. Holders, string lookups, the
        // attachment adapters and the Activity cast in showCircularDialog all use this value.
        context = parent.getContext();
        if (viewType == viewTypeLoading) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false);
            return new LoadingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circular_layout, parent, false);
            ButterKnife.bind(this,view);
            return new CircularViewHolder(view);
        }
    }

    // Views are bound with ButterKnife.
    class CircularViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_circular)
        TextView tvTitleCircular;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.rv_attachment)
        RecyclerView rvAttachment;
        @BindView(R.id.tv_month_year_circular)
        TextView tvMonthYearCircular;
        @BindView(R.id.userIconImgView)
        ImageView userIconImgView;
        @BindView(R.id.tvUploaderName)
        TextView tvUploaderName;
        @BindView(R.id.LikeChkBx)
        CheckBox LikeChkBx;
        @BindView(R.id.tv_read_more)
        TextView tv_read_more;
        @BindView(R.id.ll_date_time)
        LinearLayout ll_date_time;


        CircularViewHolder(View view) {
            super(view);
            // Binding has to happen before the typeface calls below, which use the bound fields.
            ButterKnife.bind(this, view);
            tvTitleCircular.setTypeface(primaryTypeface);
            tvDescription.setTypeface(primaryTypeface);
            tvMonthYearCircular.setTypeface(primaryTypeface);
            tvUploaderName.setTypeface(primaryTypeface);
            tv_read_more.setTypeface(primaryTypeface);
            LikeChkBx.setTypeface(primaryTypeface);

            //we have made different circular views with value in tvTitleCircular, so setting color values for them
            colorCycle += 1; // 1 -> orange, 2 -> blue, otherwise yellow and restart
            // Trace from colorCycle 0: the first holder makes it 1 (orange), the second 2 (blue),
            // and the third 3 (yellow), which resets it to 0. Creation order, not position,
            // decides this starting colour. bindHolder then overwrites it from the row position.
            if (colorCycle == 1)
            {
                tvTitleCircular.setBackgroundResource(R.drawable.orange_rounded_edge);
                tvTitleCircular.setTextColor(context.getResources().getColor(R.color.orange_circular));
            }
            else if(colorCycle == 2)
            {
                tvTitleCircular.setBackgroundResource(R.drawable.blue_rounded_edge);
                tvTitleCircular.setTextColor(context.getResources().getColor(R.color.blue_circular));
            }
            else {
                tvTitleCircular.setBackgroundResource(R.drawable.yellow_rounded_edge);
                tvTitleCircular.setTextColor(context.getResources().getColor(R.color.yellow_circular));
                colorCycle = 0;
            }
        }

    }

    /**
     * Row shown for a null entry. Its progress bar is set to indeterminate each time it is bound.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loadingProgressBar);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder(viewHolder, position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so an item's id changes whenever filter reorders or
        // shrinks the list.
        return position;
    }

    /**
     * Fills a circular row, or starts a loading row's spinner. The date line prefers getCreatedOn,
     * parsed as dd-MM-yyyy HH:mm, and falls back to getDate shown as full month and year. Title
     * and description fall back to the not-available string when empty, and the uploader falls
     * back to N/A.
     */
    private void bindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CircularViewHolder) {

            final CircularNewAdapter.CircularViewHolder holder = (CircularNewAdapter.CircularViewHolder) viewHolder;
            final CircularModel.Circular circular = circulars.get(holder.getAdapterPosition());
            // Stored in the field so that showCircularDialog applies the same school-code rule to
            // its own date line.
            this.schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
            //for attachments in read more
            attachments = new ArrayList<>();
            //string date to display
            Date date = AppUtil.parseStandardDate(circular.getDate());
            String dateToRead = TextUtils.isEmpty(circular.getCreatedOn()) ? "" : circular.getCreatedOn();
            if (!TextUtils.isEmpty(dateToRead)) {
                String circularDate;
                // Only the date (dd MMM, yyyy) is shown when the school code equals lfis, lfps or
                // lfpsyv in any letter case, or when the app id is 50, 21 or 188. Every other case
                // also gets the 12-hour time with an AM/PM marker.
                if ((this.schoolCode != null && this.schoolCode.equalsIgnoreCase("lfis")) || ServerData.getAppId() == 50 || (this.schoolCode != null && this.schoolCode.equalsIgnoreCase("lfps")) || ServerData.getAppId() == 21 || (this.schoolCode != null && this.schoolCode.equalsIgnoreCase("lfpsyv")) || ServerData.getAppId() == 188) {
                    if (dateToRead != null && dateToRead.length() > 0) {
                        circularDate = AppUtil.reformatDate(dateToRead,
                                "dd-MM-yyyy HH:mm", "dd MMM, yyyy");
                    } else {
                        circularDate = context.getString(R.string.n_a);
                    }
                } else {
                    if (dateToRead != null && dateToRead.length() > 0) {
                        circularDate = AppUtil.reformatDate(dateToRead,
                                "dd-MM-yyyy HH:mm", "dd MMM, yyyy , hh:mm aa");
                    } else {
                        circularDate = context.getString(R.string.n_a);
                    }
                }
                holder.tvMonthYearCircular.setText(circularDate);
            } else if (date != null) {
                holder.tvMonthYearCircular.setText(AppUtil.formatDate(date, "MMMM yyyy"));
            }
            String title = circular.getName();
            holder.tvTitleCircular.setText(title == null || title.isEmpty() ? this.context.getString(R.string.na) : title);
            // This position-based colour replaces whatever the holder constructor set, so a
            // recycled holder takes the colour of its new row. For example, positions 0, 3 and 6
            // are orange, 1, 4 and 7 blue, and 2, 5 and 8 yellow.
            int titleColorCycle = position % 3; // 0 -> orange, 1 -> blue, otherwise yellow
            if (titleColorCycle == 0) {
                holder.tvTitleCircular.setBackgroundResource(R.drawable.orange_rounded_edge);
                holder.tvTitleCircular.setTextColor(context.getResources().getColor(R.color.orange_circular));
            } else if (titleColorCycle == 1) {
                holder.tvTitleCircular.setBackgroundResource(R.drawable.blue_rounded_edge);
                holder.tvTitleCircular.setTextColor(context.getResources().getColor(R.color.blue_circular));
            } else {
                holder.tvTitleCircular.setBackgroundResource(R.drawable.yellow_rounded_edge);
                holder.tvTitleCircular.setTextColor(context.getResources().getColor(R.color.yellow_circular));
            }
            //set uploader name
            holder.tvUploaderName.setText(TextUtils.isEmpty(circular.getCreatedBy()) ? "N/A" : circular.getCreatedBy());
            String description = circular.getDescription();
            //converting the html description to styled text
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvDescription.setText(!TextUtils.isEmpty(description) ? Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT) : this.context.getString(R.string.na));
            } else {
                holder.tvDescription.setText(!TextUtils.isEmpty(description) ? Html.fromHtml(description) : this.context.getString(R.string.na));
            }

            if (circular.getAttachments() != null && circular.getAttachments().size() > 0) {
                // NO_POSITION (-1) means the holder has no current adapter position. The fallback
                // then reads entry 0 instead of indexing with -1.
                CircularModel.Circular circularAttachment = circulars.get(holder.getAdapterPosition() == RecyclerView.NO_POSITION ? 0 : holder.getAdapterPosition());
                this.attachments.clear();
                this.attachments.addAll(circularAttachment.getAttachments());
                // A new horizontal layout manager and attachment adapter are made on every bind. A
                // row without attachments hides the strip, so a recycled holder does not show an
                // earlier row's files.
                LinearLayoutManager attachmentLLM = new LinearLayoutManager(context);
                attachmentLLM.setOrientation(LinearLayoutManager.HORIZONTAL);
                attachmentLLM.setReverseLayout(false);
                holder.rvAttachment.setLayoutManager(attachmentLLM);
                CircularAttachmentNewAdapter circularAttachmentAdapter = new CircularAttachmentNewAdapter(context,
                        attachments);
                holder.rvAttachment.setAdapter(circularAttachmentAdapter);
                holder.rvAttachment.setVisibility(View.VISIBLE);
            } else {
                holder.rvAttachment.setVisibility(View.GONE);
            }

            // The listener captures the position of this bind. onReadMoreClick looks the circular
            // up again at that index when the link is tapped.
            holder.tv_read_more.setOnClickListener(v -> onReadMoreClick(position, holder, v));
        } else if (viewHolder instanceof CircularNewAdapter.LoadingViewHolder) {
            ProgressBar progressBar = ((CircularNewAdapter.LoadingViewHolder) viewHolder).progressBar;
            progressBar.setIndeterminate(true);
        }
    }

    /**
     * Opens the detail dialog and then passes the circular to the callback. Any exception on the
     * way is printed and not rethrown, and the callback is then skipped. An example is an index
     * that no longer exists because filter shrank the list.
     */
    private void onReadMoreClick(int position, CircularViewHolder holder, View view) {
        try {
            final CircularModel.Circular circular = circulars.get(position);
            showCircularDialog(circular, holder);
            readMoreCallBack.onReadMore(circular);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a dialog for one circular: the same header fields as the row, the full HTML
     * description in a WebView with JavaScript off, and its attachments. The context must be an
     * Activity, because it is cast to one to read the window's visible frame.
     */
    private void showCircularDialog(CircularModel.Circular circular, CircularNewAdapter.CircularViewHolder holder) {
        Rect r = new Rect();
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.context, R.style.CustomAlertDialog);
        View layout = LayoutInflater.from(this.context).inflate(R.layout.circular_item_dialog, null, false);
        alertDialogBuilder.setView(layout);
        AlertDialog dialog = alertDialogBuilder.create();
        TextView tvUploaderName = (TextView) layout.findViewById(R.id.tvUploaderName);
        TextView tvCircularDate = (TextView) layout.findViewById(R.id.tv_month_year_circular);
        TextView tvClose = (TextView) layout.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title_circular);
        WebView webView = (WebView) layout.findViewById(R.id.webViewReadMore);
        TextView tvDescription = (TextView) layout.findViewById(R.id.descriptionTv);
        tvDescription.setMovementMethod(new ScrollingMovementMethod());
        RecyclerView rvAttachment = (RecyclerView) layout.findViewById(R.id.rv_attachment);
        tvDescription.setTypeface(this.primaryTypeface);
        tvTitle.setTypeface(this.primaryTypeface);
        tvCircularDate.setTypeface(this.primaryTypeface);
        tvUploaderName.setTypeface(this.primaryTypeface);
        Date date = AppUtil.parseStandardDate(circular.getDate());
        String dateToRead = TextUtils.isEmpty(circular.getCreatedOn()) ? "" : circular.getCreatedOn();
        if (!TextUtils.isEmpty(dateToRead)) {
            String circularDate;
            // This test is the negation of the one in bindHolder. The time is appended only when
            // no listed school code or app id matches, so the row and the dialog show the same
            // format.
            if ((schoolCode == null || !schoolCode.equalsIgnoreCase("lfis")) && ServerData.getAppId() != 50 && (schoolCode == null || !schoolCode.equalsIgnoreCase("lfps")) && ServerData.getAppId() != 21 && (schoolCode == null || !schoolCode.equalsIgnoreCase("lfpsyv")) && ServerData.getAppId() != 188) {
                if (dateToRead != null && dateToRead.length() > 0) {
                    circularDate = AppUtil.reformatDate(dateToRead,
                            "dd-MM-yyyy HH:mm", "dd MMM, yyyy , hh:mm aa");
                } else {
                    circularDate = context.getString(R.string.n_a);
                }
            } else {
                if (dateToRead != null && dateToRead.length() > 0) {
                    circularDate = AppUtil.reformatDate(dateToRead,
                            "dd-MM-yyyy HH:mm", "dd MMM, yyyy");
                } else {
                    circularDate = context.getString(R.string.n_a);
                }
            }
            tvCircularDate.setText(circularDate);
        } else if (date != null) {
            tvCircularDate.setText(AppUtil.formatDate(date, "MMMM yyyy"));
        }
        if (circular != null) {
            tvTitle.setText(circular.getName());
            tvUploaderName.setText(TextUtils.isEmpty(circular.getCreatedBy()) ? "N/A" : circular.getCreatedBy());
            String description = circular.getDescription();
            // Zoom is on, and scrollbars overlay the content outside its padding, so a long
            // circular can be read inside the dialog.
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setJavaScriptEnabled(false);
            // Link taps go to CustomWebViewClient instead of loading inside the dialog.
            webView.setWebViewClient(new CircularNewAdapter.CustomWebViewClient());
            try {
                // loadData takes percent-encoded content, and URLEncoder encodes spaces as '+'.
                // The replace turns each '+' back into a space. A literal plus in the text was
                // already encoded as %2B, so it survives the replace.
                webView.loadData(URLEncoder.encode(description, "utf-8").replaceAll("\\+", " "), "text/html", "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (circular.getAttachments() != null && circular.getAttachments().size() > 0) {
                rvAttachment.setVisibility(View.VISIBLE);
                // Attachments come from the row at the holder's position (entry 0 on NO_POSITION).
                // They are copied into a new list, so the dialog's adapter does not share a list
                // with the row.
                CircularModel.Circular circularAttachment = circulars.get(holder.getAdapterPosition() == RecyclerView.NO_POSITION ? 0 : holder.getAdapterPosition());
                List<CircularModel.Circular.AttachmentArray> dialogAttachments = new ArrayList<>(circularAttachment.getAttachments());
                rvAttachment.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                CircularAttachmentNewAdapter circularAttachmentAdapter
                        = new CircularAttachmentNewAdapter(context,
                        dialogAttachments);
                rvAttachment.setAdapter(circularAttachmentAdapter);
            } else {
                rvAttachment.setVisibility(View.GONE);
            }
        }
        tvClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends every link out of the WebView. tel: links open the dialer with the number, using the
     * adapter's context. Any other URL goes to whatever app handles VIEW for it, using the
     * WebView's context. Returning true stops the WebView from loading the URL itself.
     */
    private class CustomWebViewClient extends WebViewClient {
        private CustomWebViewClient() {
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse(url));
                CircularNewAdapter.this.context.startActivity(intent);
            } else {
                view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
            return true;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return circulars == null ? 0 : circulars.size();
    }

    //for filtering
    public void filter(String characterText) {
        // Lower-cased with the default locale to match the lower-cased name and description. An
        // empty query restores the whole master list.
        String searchText = characterText.toLowerCase(Locale.getDefault());
        // The displayed list is emptied first and rebuilt from allCirculars. Each query therefore
        // filters the full master list, not the previous result.
        circulars.clear();
        if (searchText.length() == 0) {
            circulars.addAll(allCirculars);
        } else {
            for (CircularModel.Circular circular : allCirculars) {
                // The date is reformatted from dd-MM-yyyy to dd/MM/yyyy and must equal the whole
                // query, so a partial date does not match. Name and description match on any
                // substring; for example, the query exam keeps a circular named Mid-term Exam.
                String date = AppUtil.reformatDate(circular.getDate(),
                        "dd-MM-yyyy", "dd/MM/yyyy");

                if ((circular.getName() != null && circular.getName().toLowerCase(Locale.getDefault())
                        .contains(searchText))
                        || circular.getDescription().toLowerCase(Locale.getDefault())
                        .contains(searchText) || date.equalsIgnoreCase(searchText)) {
                    circulars.add(circular);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Replaces the master list with the given items. The displayed list is untouched, so new data
     * appears only after filter runs.
     */
    public void setCirculars(List<CircularModel.Circular> circularData) {
        allCirculars.clear();
        allCirculars.addAll(circularData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is drawn as the loading row instead of a circular.
        return circulars.get(position) == null ? viewTypeLoading : viewTypeItem;
    }

    /**
     * Receives the circular whose read-more link was tapped, after its dialog has been shown.
     */
    public interface ReadMoreCallBack {
        void onReadMore(Object circular);
    }

}
