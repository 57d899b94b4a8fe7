/*
 * Shows infirmary visits in a RecyclerView, one row per visit with its date, time, reason,
 * prescription and the name of the person who checked it. When a holder is created, the parent's
 * context is stored first, and the holder constructor then casts it to Activity to set the fonts.
 * Each bind picks a background by date, formats the date, and shows the n_a string for a time or
 * text field that is null or empty.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.InfirmaryVisitModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class InfirmaryVisitAdapter extends RecyclerView.Adapter<InfirmaryVisitAdapter.ViewHolder> {
    private Context context;
    private List<InfirmaryVisitModel.InfirmaryVisitData> items;

    public InfirmaryVisitAdapter(Context context, List<InfirmaryVisitModel.InfirmaryVisitData> items) {
        // Kept by reference; each bind reads the entry at the holder's adapter position.
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be assigned before the ViewHolder is built, because the holder constructor casts
        // this context to Activity.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_infirmary_visit, parent, false);
        ButterKnife.bind(this, v);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entry must be non-null, because its getters are called directly below.
        InfirmaryVisitModel.InfirmaryVisitData item = this.items.get(holder.getAdapterPosition());

        AppUtil.loadPtSansTypeface((Activity) context);
        String date = item.getDate();
        String time = item.getTime();
        item.getTemperature();
        item.getSymptoms();
        String checkedBy = item.getCheckedBy();
        String predict = item.getPrescription();
        String reason = item.getReason();

        // AppUtil picks the row background from the raw date string, before it is reformatted.
        AppUtil.setBackgroundColorByDate(context, holder.cl_infirmary, date, -1);
        String dateInfirmary = "Date: ";
        // Converts dd-MM-yyyy to dd MMM yyyy, such as a two-digit day, a short month name and a
        // four-digit year; a null or empty date leaves only the "Date: " label.
        if (date != null && date.length() > 0)
            dateInfirmary += AppUtil.reformatDate(date, "dd-MM-yyyy", "dd MMM yyyy");
        holder.tv_dateInfirmary.setText(dateInfirmary);

        String timeInfirmary = "| Time: ";
        // A null or empty time shows the n_a string after the "| Time: " label.
        timeInfirmary += time == null || time.isEmpty() ? context.getString(R.string.n_a) : time;
        holder.tv_timeInfirmary.setText(timeInfirmary);

        holder.tv_reasonTxt.setText(reason == null || reason.isEmpty() ? context.getString(R.string.n_a) : reason);
        // If the layout sets marquee ellipsizing on this view, selecting it makes a long reason
        // scroll.
        holder.tv_reasonTxt.setSelected(true);
        holder.tv_prescriptionTxt.setText(predict == null || predict.isEmpty() ? context.getString(R.string.n_a) : predict);
        holder.tv_checkedByTxt.setText(checkedBy == null || checkedBy.isEmpty() ? context.getString(R.string.n_a) : checkedBy);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_infirmary)
        ConstraintLayout cl_infirmary;
        @BindView(R.id.tv_dateInfirmary)
        TextView tv_dateInfirmary;
        @BindView(R.id.tv_timeInfirmary)
        TextView tv_timeInfirmary;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.tv_prescription)
        TextView tv_prescription;
        @BindView(R.id.tv_checkedBy)
        TextView tv_checkedBy;
        @BindView(R.id.tv_reasonTxt)
        TextView tv_reasonTxt;
        @BindView(R.id.tv_prescriptionTxt)
        TextView tv_prescriptionTxt;
        @BindView(R.id.tv_checkedByTxt)
        TextView tv_checkedByTxt;

        /**
         * Applies the app font to all eight text views, using the context that onCreateViewHolder
         * has just set.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtil.applyAppFont2(tv_dateInfirmary, (Activity) context);
            AppUtil.applyAppFont2(tv_timeInfirmary, (Activity) context);
            AppUtil.applyAppFont2(tv_reason, (Activity) context);
            AppUtil.applyAppFont2(tv_prescription, (Activity) context);
            AppUtil.applyAppFont2(tv_checkedBy, (Activity) context);
            AppUtil.applyAppFont2(tv_reasonTxt, (Activity) context);
            AppUtil.applyAppFont2(tv_prescriptionTxt, (Activity) context);
            AppUtil.applyAppFont2(tv_checkedByTxt, (Activity) context);
        }
    }
}
