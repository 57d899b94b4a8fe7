/*
 * Lists remarks in a compact form: date, author, category and remark text, with the date view
 * tinted by remark type. onCreateViewHolder goes through inflateViewHolder, which sets the stored
 * context to the RecyclerView's own before building the holder. onBindViewHolder fills the row
 * through bindViewHolder. The context must be an Activity, since the holder casts it to apply
 * fonts, and no click handling is set on the rows.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Remark;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

/**
 * <h1>RemarkStatusAdapter</h1>
 * RemarkStatusAdapter displays remarks status.
 */
public class RemarkStatusAdapter extends RecyclerView.Adapter {

    private List<Remark.RemarkData> remarks;
    private Context context;

    public RemarkStatusAdapter(Context context, List<Remark.RemarkData> remarks) {
        this.remarks = remarks;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return remarks.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // This must come before new ViewHolder, whose constructor casts this context to Activity.
        this.context = viewGroup.getContext();
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_remark_status, viewGroup, false);
        ButterKnife.bind(this, convertView);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int pos) {
        // Uses the holder's current adapter position rather than pos.
        Remark.RemarkData remark = remarks.get(holder.getAdapterPosition());
        String rm_date = remark.getRemarksDate();
        String rm_by = remark.getCreatedBy();
        String rm_status = remark.getRemarks();
        String rm_comment = remark.getCategory();
        String rm_type = remark.getRemarkType();
        String rm_date_formatted = "";
        // A null or empty date leaves the date text blank rather than formatting it.
        if (rm_date != null && rm_date.length() > 0)
            rm_date_formatted = AppUtil.reformatDate(rm_date, "dd-MM-yyyy", "dd MMMM yyyy");
        holder.tv_date_remark.setText(rm_date_formatted);
        holder.tv_remarkBy.setText("Remark By: " + rm_by);
        // The status line shows the category, while the remark text itself goes to tv_descRemark.
        holder.tv_remarkStatus.setText(rm_comment);

        holder.tv_descRemark.setText(rm_status);


        if (rm_type != null && !rm_type.isEmpty()) {
            // A case-insensitive match with the positive string resource gives the green colour,
            // and any other non-empty type gives red.
            if (rm_type.equalsIgnoreCase(context.getString(R.string.positive)))
                holder.tv_date_remark.setBackgroundResource(R.color.remark_green);
            else
                holder.tv_date_remark.setBackgroundResource(R.color.remark_red);
        } else {
            // Puts back the date view's original background, since a recycled row may keep the
            // colour of a previous remark.
            ViewCompat.setBackground(holder.tv_date_remark, holder.defaultDateBackground);
        }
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
        @BindView(R.id.tv_date_remark) TextView tv_date_remark;
        @BindView(R.id.tv_remarkBy) TextView tv_remarkBy;
        @BindView(R.id.tv_remarkStatus) TextView tv_remarkStatus;
        @BindView(R.id.tv_descRemark) TextView tv_descRemark;
        Drawable defaultDateBackground;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Taken before any bind alters the background, so it holds the layout's own drawable.
            defaultDateBackground = tv_date_remark.getBackground();

            AppUtil.applyAppFont(tv_date_remark, (Activity) context);
            AppUtil.applyAppFont(tv_remarkBy, (Activity) context);
            AppUtil.applyAppFont(tv_remarkStatus, (Activity) context);
            AppUtil.applyAppFont(tv_descRemark, (Activity) context);
        }
    }
}
