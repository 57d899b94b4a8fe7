/*
 * Lists reports as tappable cards showing a title, a date, and a background and icon picked from
 * the title. Tapping a card opens the report's address with an ACTION_VIEW intent, and a toast
 * appears when the address is empty or no app can open it. Binding reads the item at the holder's
 * adapter position; the position argument is passed along but never read. The holder constructor
 * casts the adapter's context to Activity to apply fonts, so the adapter must be created with an
 * Activity.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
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
import com.belbevo.asiaschool.domains.tables.OtherReport;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class OtherReportAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference; getItemCount and binding read the caller's list directly.
     */
    private List<OtherReport.OtherReportArray> reports;

    public OtherReportAdapter(Context context, List<OtherReport.OtherReportArray> reports) {
        this.context = context;
        this.reports = reports;
    }

    /**
     * Uses the holder's current adapter position to fetch the report.
     */
    private void bindReport(ViewHolder viewHolder) {
        int pos = viewHolder.getAdapterPosition();
        OtherReport.OtherReportArray otherReportArray = reports.get(pos);

        if (otherReportArray != null) {
            String title = otherReportArray.getReportName();
            String url = otherReportArray.getReport();

            String date = otherReportArray.getDate();
            if (title != null && !title.isEmpty()) {
                viewHolder.tv_title_report.setText(title);

                // Titles are matched ignoring case against four known names, so "HEALTH" gets the
                // health styling; any other title gets the blue rounded background with the
                // punctuality icon.
                if (title.equalsIgnoreCase("behaviour")) {
                    viewHolder.cl_onlineReport.setBackgroundResource(R.drawable.behaviour_background);
                    viewHolder.iv_smallImg.setBackgroundResource(R.drawable.behaviour_report);
                } else if (title.equalsIgnoreCase("Punctuality")) {
                    viewHolder.cl_onlineReport.setBackgroundResource(R.drawable.punctuality_background);
                    viewHolder.iv_smallImg.setBackgroundResource(R.drawable.punctuality_report);
                } else if (title.equalsIgnoreCase("feechallan")) {
                    viewHolder.cl_onlineReport.setBackgroundResource(R.drawable.fee_challan_background);
                    viewHolder.iv_smallImg.setBackgroundResource(R.drawable.fee_challan);
                } else if (title.equalsIgnoreCase("Health")) {
                    viewHolder.cl_onlineReport.setBackgroundResource(R.drawable.health_background);
                    viewHolder.iv_smallImg.setBackgroundResource(R.drawable.health_report);
                } else {
                    viewHolder.cl_onlineReport.setBackgroundResource(R.drawable.button_bg_blue_rounded_edge);
                    viewHolder.iv_smallImg.setBackgroundResource(R.drawable.punctuality_report);
                }


            } else {
                // A null or empty title shows the n_a string with the same default styling as an
                // unknown title.
                viewHolder.tv_title_report.setText(context.getString(R.string.n_a));
                viewHolder.cl_onlineReport.setBackgroundResource(R.drawable.button_bg_blue_rounded_edge);
                viewHolder.iv_smallImg.setBackgroundResource(R.drawable.punctuality_report);

            }
           // The date is shown as stored, with no reformatting; null or empty shows n_a.
           viewHolder.tv_report_date.setText((date == null || date.isEmpty()) ? context.getString(R.string.n_a) : date);
            // The address is captured at bind time, and each bind replaces the previous listener.
            viewHolder.cl_onlineReport.setOnClickListener(v -> openReportFile(url, v));

        }

    }

    /**
     * An empty address and a missing handler app lead to the same toast, so the user sees one
     * message for both.
     */
    private void openReportFile(String url, View v) {
        if (url != null && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                AppUtil.showToast(context, "No File Available to view");
            }

        } else {
            AppUtil.showToast(context, "No File Available to view");
        }
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @NonNull

    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_online_report, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindReportAt((ViewHolder) viewHolder, position);
    }

    @RequiresApi
    public void bindReportAt(@NonNull ViewHolder viewHolder, int position) {
        bindReport(viewHolder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Inner class so its constructor can use the adapter's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_report)
        TextView tv_title_report;

        @BindView(R.id.tv_report_date)
        TextView tv_report_date;

        @BindView(R.id.iv_smallImg)
        ImageView iv_smallImg;

        @BindView(R.id.tv_clickToView)
        TextView tv_clickToView;

        @BindView(R.id.cl_onlineReport)
        ConstraintLayout cl_onlineReport;

        private View rootView;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
            // Throws ClassCastException unless the adapter's context is an Activity.
            AppUtil.applyAppFont2(tv_title_report, (Activity) context);
            AppUtil.applyAppFont2(tv_clickToView, (Activity) context);
            AppUtil.applyAppFont2(tv_report_date, (Activity) context);
        }
    }


}
