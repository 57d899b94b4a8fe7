/*
 * Shows a list of inspection records in a RecyclerView, one adapter_inspection row per entry.
 * RecyclerView creates rows through onCreateViewHolder, which inflates the layout and applies the
 * app font to the text views, and fills them through onBindViewHolder. That method reads the item
 * at the holder's current adapter position and writes the date plus three "label : value" lines.
 * Each line uses a gray label and a black value, and any empty value is replaced by the n_a
 * string.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Inspection;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class InspectionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is held by reference, not copied, and getItemCount reads its size, so it must not
     * be null.
     */
    private List<Inspection.InspectionData> inspections;

    public InspectionAdapter(Context context, List<Inspection.InspectionData> inspections) {
        this.context = context;
        this.inspections = inspections;
    }

    /**
     * Get Span text in color
     */
    private SpannableStringBuilder buildColoredText(String text1, String text2, int color1, int color2) {

        // Both parts are appended in order, and each part's span covers exactly its own
        // characters. For example, "Remark : " gets the gray color over its 9 characters and the
        // value gets black over the rest. Both strings must be non-null because their lengths are
        // read.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString grayText = new SpannableString(text1);
        grayText.setSpan(new ForegroundColorSpan(color1), 0, text1.length(), 0);
        builder.append(grayText);

        SpannableString blackText = new SpannableString(text2);
        blackText.setSpan(new ForegroundColorSpan(color2), 0, text2.length(), 0);
        builder.append(blackText);
        return builder;
    }

    /**
     * Ui Binding
     */
    private void bindInspection(ViewHolder holder) {

        // The row uses the holder's adapter position rather than the bind position argument, and
        // null entries in the list leave the row's views as they were.
        Inspection.InspectionData inspection = inspections.get(holder.getAdapterPosition());
        if (inspection != null) {

            String inspectionDate = inspection.getInspectionDate();
            String inspectionBy = inspection.getInspectionBy();
            String inspectionNo = inspection.getInspectionNo();
            String inspectionByName = inspection.getInspectionByName();
            String inspectionRemark = inspection.getInspectionRemark();

            String inspectionType = inspection.getInspectionType();
            holder.tv_inspectionDate.setText(inspectionDate);

            // Despite the view's name, tv_inspectionType shows the inspection number. An empty or
            // null number becomes the n_a string.
            SpannableStringBuilder span = buildColoredText(context.getString(R.string.inspection_no) + " : ",
                    TextUtils.isEmpty(inspectionNo) ? context.getResources().getString(R.string.n_a) : inspectionNo,
                    context.getResources().getColor(R.color.gray_value),
                    context.getResources().getColor(R.color.black));
            holder.tv_inspectionType.setText(span);

            // The displayed value is the inspector's name, but the n_a string is shown if either
            // the inspector id or the name is empty.
            SpannableStringBuilder spanInspectionBy = buildColoredText(context.getString(R.string.inspection_by) + " : ",
                    TextUtils.isEmpty(inspectionBy) || TextUtils.isEmpty(inspectionByName) ? context.getResources().getString(R.string.n_a) : inspectionByName,
                    context.getResources().getColor(R.color.gray_value),
                    context.getResources().getColor(R.color.black));
            holder.tv_inspectionBy.setText(spanInspectionBy);

            SpannableStringBuilder spanInspRemark = buildColoredText(context.getString(R.string.remark) + " : ",
                    TextUtils.isEmpty(inspectionRemark) ? context.getResources().getString(R.string.n_a) : inspectionRemark,
                    context.getResources().getColor(R.color.gray_value),
                    context.getResources().getColor(R.color.black));
            holder.tv_inspectionRemark.setText(spanInspRemark);
        }
    }

    @RequiresApi
    private void bindActions(ViewHolder holder) {

    }

    @Override
    public int getItemCount() {
        return inspections.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves it to the RecyclerView to add the row to the
        // parent; the parent is used only to resolve the layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inspection, parent, false);
        return new ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's own
        // ViewHolder.
        bindViewHolder((ViewHolder)holder, position);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        bindInspection(holder);
        bindActions(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // The fields must be bound before the font calls below, because they are null until
            // this call. Casting context to Activity requires the adapter to have been built with
            // an Activity.
            ButterKnife.bind(this, rootView);
            AppUtil.applyAppFont(tv_inspectionDate, (Activity)context);
            AppUtil.applyAppFont(tv_inspectionType, (Activity)context);
            AppUtil.applyAppFont(tv_inspectionBy, (Activity)context);
            AppUtil.applyAppFont(tv_inspectionRemark, (Activity)context);
        }

        @BindView(R.id.rl_data)
        RelativeLayout rl_data;

        @BindView(R.id.tv_inspectionDate)
        TextView tv_inspectionDate;

        @BindView(R.id.tv_inspectionType)
        TextView tv_inspectionType;

        @BindView(R.id.tv_inspectionBy)
        TextView tv_inspectionBy;

        @BindView(R.id.tv_inspectionRemark)
        TextView tv_inspectionRemark;
    }
}
