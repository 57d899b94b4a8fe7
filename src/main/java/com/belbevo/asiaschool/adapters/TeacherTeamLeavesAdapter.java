/*
 * Shows staff leave records as RecyclerView rows with employee name, from and to dates, reason and
 * a status icon. onCreateViewHolder inflates a row, and the holder constructor binds its views and
 * applies the app font. onBindViewHolder passes through bindHolder to bindLeaveData, which reads
 * the record at the holder's adapter position and fills every field. Missing or empty values fall
 * back to the localized n_a text. The header view gets no click handling here.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class TeacherTeamLeavesAdapter extends RecyclerView.Adapter<TeacherTeamLeavesAdapter.ViewHolder> {

    private Context context;
    private List<Leaves.LeavesData> leaves;


    /**
     * The list is kept as given, so getItemCount and bindLeaveData both read the caller's live
     * list.
     */
    public TeacherTeamLeavesAdapter(Context context, List<Leaves.LeavesData> leaveList) {
        this.context = context;
        this.leaves = leaveList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_teacherteamleaves,
                        parent, false);
        return new ViewHolder(rootView);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        bindHolder(viewHolder, position);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder viewHolder, int position) {

        bindLeaveData(viewHolder);

    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_header)
        RelativeLayout rl_header;
        @BindView(R.id.tv_fromDate)
        TextView tv_fromDate;
        @BindView(R.id.tv_toDate)
        TextView tv_toDate;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.tv_empName)
        TextView tv_empName;
        @BindView(R.id.iv_status)
        ImageView iv_status;


        private View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
            // The context is cast to Activity for the font helper, so building a row with any
            // other kind of context throws ClassCastException.
            AppUtil.applyAppFont(tv_fromDate, (Activity) context);
            AppUtil.applyAppFont(tv_toDate, (Activity) context);
            AppUtil.applyAppFont(tv_reason, (Activity) context);
            AppUtil.applyAppFont(tv_empName, (Activity) context);

        }
    }

    private void bindLeaveData(ViewHolder viewHolder) {

        // The record is read by the holder's adapter position rather than the position argument. A
        // null entry leaves the row as it was.
        Leaves.LeavesData leaveData = leaves.get(viewHolder.getAdapterPosition());

        if (leaveData == null)
            return;

        String fromDate = leaveData.getFromDate();
        String toDate = leaveData.getToDate();
        String leaveReason = leaveData.getReason();
        // Only the status field drives the icon here.
        String leaveStatus = leaveData.getStatus();
        String staffName = leaveData.getEmployeeName();


        if (staffName == null || TextUtils.isEmpty(staffName))
            viewHolder.tv_empName.setText(context.getResources().getString(R.string.n_a));
        else
            viewHolder.tv_empName.setText(staffName);


        if (fromDate == null || TextUtils.isEmpty(fromDate))
            viewHolder.tv_fromDate.setText(context.getResources().getString(R.string.fromdate) + " " + context.getResources().getString(R.string.n_a));
        else
            viewHolder.tv_fromDate.setText(context.getResources().getString(R.string.fromdate) + " " + fromDate);

        if (toDate == null || TextUtils.isEmpty(toDate))
            viewHolder.tv_toDate.setText(context.getResources().getString(R.string.todate) + " " + context.getResources().getString(R.string.n_a));
        else
            viewHolder.tv_toDate.setText(context.getResources().getString(R.string.todate) + " " +  toDate);


        // The reason line is the localized reason label, then " :  " with two trailing spaces,
        // then either the reason or the localized n_a text.
        if (leaveReason == null || TextUtils.isEmpty(leaveReason))
            viewHolder.tv_reason.setText(context.getResources().getString(R.string.reason) + " :  " +  context.getResources().getString(R.string.n_a));
        else
            viewHolder.tv_reason.setText(context.getResources().getString(R.string.reason) + " :  " + leaveReason);


        // The icon is cleared before any check, so a recycled row loses its old icon when the
        // status is missing or matches none of the four words.
        viewHolder.iv_status.setBackgroundResource(0);
        if (leaveStatus == null || TextUtils.isEmpty(leaveStatus))
            return;

        // The checks are separate ifs, but each compares against a different word, ignoring case,
        // so at most one drawable is set.
        if(leaveStatus.equalsIgnoreCase("New")){
            viewHolder.iv_status.setBackgroundResource(R.drawable.lnew_request);
        }
        if(leaveStatus.equalsIgnoreCase("Approved")){
            viewHolder.iv_status.setBackgroundResource(R.drawable.lapproved);
        }

        if(leaveStatus.equalsIgnoreCase("Rejected")){
            viewHolder.iv_status.setBackgroundResource(R.drawable.lrejected);
        }

        if(leaveStatus.equalsIgnoreCase("Pending")){
            viewHolder.iv_status.setBackgroundResource(R.drawable.pending);
        }
    }
}
