/*
 * Lists published results as cards showing a day/month/year date badge and a report title, and
 * offers to open the report when the view text is tapped. onBindViewHolder routes through
 * bindViewHolder to bindResult, which fills the card and binds the tap to onViewResultClicked.
 * That opens a YES/NO confirmation from showDownloadDialog, whose YES branch hands the built URL
 * to the system with an ACTION_VIEW intent. The constructor's context is kept for the adapter's
 * lifetime and used for strings, colours, dialogs and starting the activity.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Result;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;

import java.util.List;

/**
 * <h1>ResultAdapter</h1>
 * ResultAdapter for manage result, examination details, view and download complete result.
 */

public class ResultAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<Result.ResultData> results;

    public ResultAdapter(Context context, List<Result.ResultData> results) {
        this.context = context;
        this.results = results;
    }

    private void bindResult(ViewHolder holder) {
        // Reads the item at the holder's current adapter position, not the pos argument.
        Result.ResultData result = results.get(holder.getAdapterPosition());
        if (result != null) {
            String Title = result.getReportName();
            String imageUrl = result.getReport();
            String dateStr = result.getPublishDate();
            // Day, month and year are each formatted separately from the same dd-MM-yyyy string,
            // with dd, MMM and yyyy output patterns. A null or empty date shows the n_a string in
            // all three.
            String day = dateStr != null && dateStr.length() > 0 ? AppUtil.reformatDate(dateStr, "dd-MM-yyyy", "dd") : context.getString(R.string.n_a);
            String month = dateStr != null && dateStr.length() > 0 ? AppUtil.reformatDate(dateStr, "dd-MM-yyyy", "MMM") : context.getString(R.string.n_a);
            String year = dateStr != null && dateStr.length() > 0 ? AppUtil.reformatDate(dateStr, "dd-MM-yyyy", "yyyy") : context.getString(R.string.n_a);

            holder.tv_dayView.setText(day);
            holder.tv_monthView.setText(month);
            holder.tv_year_result.setText(year);

            // mutate() gives this row its own drawable state, so setting the colour does not
            // spread to other views sharing the same background resource. The cast requires the
            // badge background to be a GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable) holder.tv_dateView.getBackground().mutate();
            // The colour resource is chosen by AppUtil.getMessageColorRes from the row's adapter
            // position.
            gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getMessageColorRes(holder.getAdapterPosition()), null));
            holder.tv_dateView.setBackground(gradientDrawable);

            // A null title is shown as the literal "N/A", not the n_a string resource used for
            // dates.
            holder.tv_title_result.setText(Title == null ? "N/A" : Title);
            // Replaced on every bind, it captures this row's report path.
            holder.tv_viewResult.setOnClickListener(v -> onViewResultClicked(imageUrl, v));

        }
    }

    private void showDownloadDialog(String imageUrl) {
        // The report value is turned into a full URL by AppUtil.buildUrl before parsing.
        String path = AppUtil.buildUrl(imageUrl);
        LogUtils.logInfo("", ">>>>>  Path (Result): " + path);
        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        Uri uri = Uri.parse(path);
                        if (uri != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // Whichever app handles ACTION_VIEW for this URI opens the report.
                            // startActivity throws ActivityNotFoundException if no app does.
                            context.startActivity(intent);
                            dialog.cancel();
                        } else {
                            AppUtil.showToast(context, context.getString(R.string.no_data_download));
                        }
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, context.getString(R.string.download_alert_message),
                true, "YES", "NO");
    }

    private void onViewResultClicked(String imageUrl, View view) {
        showDownloadDialog(imageUrl);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_result_new, viewGroup, false);
        return new ViewHolder(convertView);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull ViewHolder holder, int pos) {
        bindResult(holder);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    /**
     * Class {@link ViewHolder} extends {@link RecyclerView.ViewHolder}.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //@formatter:off
        @BindView(R.id.tv_dayView) TextView tv_dayView;
        @BindView(R.id.tv_monthView) TextView tv_monthView;
        @BindView(R.id.tv_year_result) TextView tv_year_result;
        @BindView(R.id.tv_title_result) TextView tv_title_result;
        @BindView(R.id.tv_dateView) ConstraintLayout tv_dateView;
        @BindView(R.id.tv_viewResult) TextView tv_viewResult;
        //@formatter:on

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

            // This holder passes context without an Activity cast, so any Context works here. The
            // year and title get the bold typeface.
            AppUtil.loadPoppinsRegularTypeface(context);
            Typeface tf = AppUtil.getPoppinsBoldTypeface(context);
            tv_year_result.setTypeface(tf);
            tv_title_result.setTypeface(tf);
        }
    }
}
