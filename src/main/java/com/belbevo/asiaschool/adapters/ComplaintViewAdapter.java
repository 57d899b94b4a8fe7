/*
 * Lists complaints in a RecyclerView. Each row shows the complaint number, date, type and author,
 * each after a localized label, plus a colored marker that depends on whether the complaint is
 * resolved. onBindViewHolder passes through bindItem to populateComplaint, which reads the
 * complaint at the holder's adapter position and fills the row. The adapter's context is cast to
 * Activity for fonts, so it must be an Activity.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Complaint;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomTypefaceSpan;

import java.util.List;

public class ComplaintViewAdapter extends RecyclerView.Adapter  {
    private Context context;
    private List<Complaint.ComplaintData> complaints;


    public ComplaintViewAdapter(Context context, List<Complaint.ComplaintData> complaints) {
        this.context = context;
        this.complaints = complaints;
    }

    /**
     * Any field that is null or empty is shown as the n_a string after its label. A null entry
     * leaves the row's views unchanged.
     */
    private void populateComplaint(ViewHolder holder) {
        Complaint.ComplaintData complaintData = complaints.get(holder.getAdapterPosition());
        if (complaintData!=null){
            String type = complaintData.getComplaintNo();
            String complaint_date = complaintData.getComplaintDate();
            String complaint_type = complaintData.getComplaintType();
            String complaint_by = complaintData.getComplaintBy();
            // Only the complaint-number label carries the app typeface as a span. TextUtils.concat
            // keeps that span while appending the plain value, so for number "C-7" the row reads
            // the label, ".   : " and then "C-7".
            SpannableString sp_complaint = new SpannableString(context.getString(R.string.complaint_no) +".   : ");
            sp_complaint.setSpan(new CustomTypefaceSpan("",AppUtil.getAppTypeface((Activity) context)),0,sp_complaint.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_complaintNo.setText((type!=null && !type.isEmpty())  ? TextUtils.concat(sp_complaint, type) : TextUtils.concat(sp_complaint, context.getString(R.string.n_a)));
            holder.tv_date.setText((complaint_date!=null && !complaint_date.isEmpty())  ?  context.getString(R.string.complaint_date)+"  : "+complaint_date : context.getString(R.string.complaint_date)+"  : "+context.getString(R.string.n_a));
            holder.tv_typeComplaint.setText((complaint_type!=null && !complaint_type.isEmpty())  ? context.getString(R.string.complaint_type)+"  : "+complaint_type : context.getString(R.string.complaint_type)+"  : "+context.getString(R.string.n_a));
            holder.tv_complaintBy.setText((complaint_by!=null && !complaint_by.isEmpty())  ? context.getString(R.string.complaint_by)+"     : "+complaint_by : context.getString(R.string.complaint_by)+"     : "+context.getString(R.string.n_a));
            // The literal is the receiver, so a null flag counts as unresolved without throwing.
            // "TRUE" and "true" both count as resolved.
            if ("true".equalsIgnoreCase(complaintData.getIsResolved())) {
                holder.view_setColor.setBackgroundColor(Color.parseColor("#0B5345"));
            } else {
                holder.view_setColor.setBackgroundColor(Color.parseColor("#641E16"));

            }
        }
    }

    @Override
    public int getItemCount() {
        return complaints.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_complaint_view, parent, false);
        return new ComplaintViewAdapter.ViewHolder(view);
    }
    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(((ViewHolder) holder), position);
    }
    @RequiresApi
    public void bindItem(@NonNull ViewHolder holder, int position) {

        populateComplaint(holder);

    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    /**
     * Binds the row's views and applies the app font to the four text fields once, at creation,
     * rather than on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_header)
        RelativeLayout rl_header;
        @BindView(R.id.tv_complaintNo)
        TextView tv_complaintNo;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_typeComplaint)
        TextView tv_typeComplaint;
        @BindView(R.id.tv_complaintBy)
        TextView tv_complaintBy;
        @BindView(R.id.view_setColor)
        View view_setColor;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AppUtil.applyAppFont2(tv_complaintNo, (Activity) context);
            AppUtil.applyAppFont2(tv_date, (Activity) context);
            AppUtil.applyAppFont2(tv_typeComplaint, (Activity) context);
            AppUtil.applyAppFont2(tv_complaintBy, (Activity) context);

        }
    }
}
