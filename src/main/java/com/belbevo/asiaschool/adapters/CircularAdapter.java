/*
 * Lists circulars with day number, month and year, and title, plus a "read more" link that opens a
 * dialog with the full description and any attachments. The displayed list is the same List object
 * passed to the constructor. filter clears and refills it from allCirculars, which only
 * setCirculars fills, so setCirculars must run before filter. Dialog layout depends on
 * ServerData.getAppId() and the stored "EnteredSchoolCode". App 1 with school code "genesis" (any
 * case), or app 165, gets a full-screen dialog with an HTML WebView; every other case gets a
 * TextView.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CircularAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CircularModel.Circular> circulars;
    /**
     * The unfiltered source for filter, filled only by setCirculars.
     */
    private List<CircularModel.Circular> allCirculars;
    private List<CircularModel.Circular.AttachmentArray> attachments;
    /**
     * Shared by every dialog this adapter opens. Starting at true means the first tap on an
     * attachment header shows the list.
     */
    private boolean attachmentsExpanded = true;


    public CircularAdapter(Context context, List<CircularModel.Circular> circulars) {
        this.context = context;
        this.circulars = circulars;
        allCirculars = new ArrayList<>();
    }

    /**
     * The flag works inverted: when it is true the list is shown and the flag goes false, and when
     * it is false the list is hidden and the flag goes back to true.
     */
    private void toggleAttachments(RecyclerView attachmentsRv, ImageView arrow, View view) {
        if (!attachmentsExpanded) {
            attachmentsRv.setVisibility(View.GONE);
            attachmentsExpanded = true;
            arrow.setBackground(context.getResources().getDrawable(R.drawable.down_arrow_new));
        } else {
            arrow.setBackground(context.getResources().getDrawable(R.drawable.up_arrow_new));
            attachmentsRv.setVisibility(View.VISIBLE);
            attachmentsExpanded = false;
        }
    }

    /**
     * Uses the holder's adapter position to pick the circular. The day number gets a colour from
     * AppUtil.applyDayColor based on the circular's raw date.
     */
    private void fillHolder(ViewHolder holder) {
        CircularModel.Circular circularItem = circulars.get(holder.getAdapterPosition());
        PreferenceService.getInstance().getString("EnteredSchoolCode");
        attachments = new ArrayList<>();

        Date date = AppUtil.parseStandardDate(circularItem.getDate());
        holder.tv_date_cicular.setText(AppUtil.formatDate(date, "dd"));
        holder.tv_month_year_circular.setText(AppUtil.formatDate(date, "MMMM yyyy"));

        AppUtil.applyDayColor(context, holder.tv_date_cicular, circularItem.getDate(), -1);

        String name = circularItem.getName();
        // A null or empty name falls back to the "na" string resource.
        holder.tv_title_circular.setText(name == null || name.isEmpty() ? context.getString(R.string.na) : name);

        holder.tv_read_more.setOnClickListener(view -> onReadMoreClicked(holder, view));
    }

    private void onReadMoreClicked(ViewHolder holder, View view) {
        CircularModel.Circular circularItem = circulars.get(holder.getAdapterPosition());
        showReadMoreDialog(circularItem, holder);
    }

    private void showReadMoreDialog(CircularModel.Circular circularItem, ViewHolder holder) {
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

        assert context != null;
        Dialog dialog = new Dialog(context);

        // Replaces the plain dialog with a full-screen themed one under the same app and
        // school-code rule that later picks the WebView.
        if (ServerData.getAppId() == 1) {
            if (schoolCode.equalsIgnoreCase("genesis")) {
                dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            }
        } else if (ServerData.getAppId() == 165) {
            dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }

        // The window feature is requested before setContentView, which Dialog requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        assert context != null;
        LayoutInflater inflate_dialog = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflate_dialog != null;
        dialog.setContentView(inflate_dialog.inflate(R.layout.dialog_circular_readmore, null), params);


        TextView tv_cancel, tv_heading, tv_download;
        WebView circularWebView;
        TextView tv_description;
        RelativeLayout attachmentLayout;
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_heading = dialog.findViewById(R.id.tv_heading);
        tv_download = dialog.findViewById(R.id.tv_download);
        circularWebView = dialog.findViewById(R.id.description);
        tv_description = dialog.findViewById(R.id.tv_description);
        attachmentLayout = dialog.findViewById(R.id.rl_attachmentLayout);
        RecyclerView attachmentRv = dialog.findViewById(R.id.rv_attachment);
        ImageView dropDown_arrow = dialog.findViewById(R.id.iv_down_arrow);

        tv_download.setTypeface(AppUtil.loadPoppinsMediumTypeface(context));
        AppUtil.applyAppTypeface(tv_heading, (Activity) context);

        // Only the "other app id" branch adds scrolling to the TextView; for app 1 without the
        // "genesis" code the TextView is shown without it.
        if (ServerData.getAppId() == 1) {
            if (!schoolCode.equalsIgnoreCase("genesis")) {
                circularWebView.setVisibility(View.GONE);
                tv_description.setVisibility(View.VISIBLE);
            } else {
                circularWebView.setVisibility(View.VISIBLE);
                tv_description.setVisibility(View.GONE);
            }
        } else if (ServerData.getAppId() == 165) {
            circularWebView.setVisibility(View.VISIBLE);
            tv_description.setVisibility(View.GONE);
        } else {
            circularWebView.setVisibility(View.GONE);
            tv_description.setVisibility(View.VISIBLE);
            tv_description.setMovementMethod(new ScrollingMovementMethod());
        }


        if (circularItem != null) {
            String title = circularItem.getName();
            String discription = circularItem.getDescription();

            tv_heading.setText(title);


            // Repeats the dialog-type rule. For app 1 it depends on the school code, and for any
            // other app only id 165 takes the WebView path. The WebView path loads the description
            // as HTML with JavaScript on and zoom allowed; the else path renders the HTML as
            // styled text.
            if (ServerData.getAppId() == 1 ? schoolCode.equalsIgnoreCase("genesis") : ServerData.getAppId() == 165) {
                circularWebView.getSettings().setLoadWithOverviewMode(true);
                circularWebView.getSettings().setUseWideViewPort(true);
                circularWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                circularWebView.setScrollbarFadingEnabled(false);
                circularWebView.getSettings().setBuiltInZoomControls(true);
                circularWebView.getSettings().setSupportZoom(true);
                circularWebView.getSettings().setDefaultTextEncodingName("utf-8");
                circularWebView.getSettings().setJavaScriptEnabled(true);
                circularWebView.loadDataWithBaseURL(null, discription, "text/html", "UTF-8", null);
            } else {
                tv_description.setText(Html.fromHtml(discription));
            }
            if (circularItem.getAttachments() != null && circularItem.getAttachments().size() > 0) {
                attachmentLayout.setVisibility(View.VISIBLE);
                int position = holder.getAdapterPosition();
                // RecyclerView.NO_POSITION (-1) falls back to the first circular. The shared
                // attachments list is cleared and refilled for this dialog.
                CircularModel.Circular circular = circulars.get(position != -1 ? position : 0);
                attachments.clear();
                attachments.addAll(circular.getAttachments());
                attachmentRv.setLayoutManager(new LinearLayoutManager(context));
                CircularAttachmentAdapter driveImages = new CircularAttachmentAdapter(context, attachments);
                attachmentRv.setAdapter(driveImages);
            } else {
                attachmentLayout.setVisibility(View.GONE);
            }
            // The toggle listener is set even when the attachment layout is hidden.
            attachmentLayout.setOnClickListener(view -> {
                toggleAttachments(attachmentRv, dropDown_arrow, view);
            });
        }

        // The download button's background must be a LayerDrawable holding a GradientDrawable with
        // id gradientDrawble; its fill is set to the app's primary colour.
        LayerDrawable shape = (LayerDrawable) tv_download.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) shape.findDrawableByLayerId(R.id.gradientDrawble);
        gradientDrawable.setColor(AppUtil.getPrimaryColor(context));

        // dialog may be reassigned above, so a final copy is needed for the anonymous listener.
        final Dialog shownDialog = dialog;
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shownDialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return circulars.size();
    }

    /**
     * Returning the position makes each row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is updated to the parent's before the ViewHolder is built, because the
        // holder's constructor casts it to Activity for fonts.
        context = parent.getContext();

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circular, parent, false);
        ButterKnife.bind(this, v);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        fillHolder(holder);
    }

    /**
     * The query is lower-cased, and an empty query restores every circular. Otherwise a circular
     * matches if its name or description contains the query, or if its date, reformatted from
     * "dd-MM-yyyy" to "dd/MM/yyyy", equals the whole query ignoring case.
     */
    public void filter(String characterText) {
        characterText = characterText.toLowerCase(Locale.getDefault());
        circulars.clear();
        if (characterText.length() == 0) {
            circulars.addAll(allCirculars);
        } else {
            for (CircularModel.Circular circular : allCirculars) {
                String date = AppUtil.reformatDate(circular.getDate(), "dd-MM-yyyy", "dd/MM/yyyy");
                if ((circular.getName() != null && circular.getName().toLowerCase(Locale.getDefault()).contains(characterText))
                        || circular.getDescription().toLowerCase(Locale.getDefault()).contains(characterText)
                        || date.equalsIgnoreCase(characterText))
                    circulars.add(circular);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the items into allCirculars without touching the displayed list or notifying the
     * view; the list only changes on screen after filter runs.
     */
    public void setCirculars(List<CircularModel.Circular> circulars) {
        allCirculars.clear();
        allCirculars.addAll(circulars);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_cicular)
        TextView tv_date_cicular;
        @BindView(R.id.tv_month_year_circular)
        TextView tv_month_year_circular;
        @BindView(R.id.tv_title_circular)
        TextView tv_title_circular;
        @BindView(R.id.tv_read_more)
        TextView tv_read_more;

        /**
         * The fields are bound before the fonts are applied, since applying needs the views.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtil.applyAppTypeface(tv_date_cicular,(Activity) context);
            AppUtil.applyAppFont(tv_read_more,(Activity) context);
            AppUtil.applyAppFont(tv_month_year_circular,(Activity) context);
            AppUtil.applyAppFont(tv_title_circular,(Activity) context);
        }
    }
}
