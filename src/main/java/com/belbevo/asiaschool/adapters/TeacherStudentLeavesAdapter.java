/*
 * Shows leave records as RecyclerView rows, each with from and to dates, a student or staff name,
 * a reason and a status icon. onCreateViewHolder inflates a row. The holder constructor binds its
 * views, applies fonts and sets which text views are visible from userRole. onBindViewHolder hands
 * off through bindHolder to bindLeaveData, which fills the text and the icon from the record at
 * the holder's adapter position. userRole is shared state, read both when a holder is built and on
 * every bind.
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

public class TeacherStudentLeavesAdapter extends RecyclerView.Adapter<TeacherStudentLeavesAdapter.ViewHolder> {

    private Context context;
    private List<Leaves.LeavesData> leaves;
    /**
     * Starts empty, which matches neither recognised role, so until setUserRole is called rows
     * show the student name and hide the reason.
     */
    private String userRole = "";

    public TeacherStudentLeavesAdapter(Context context, List<Leaves.LeavesData> leaveList) {
        this.context = context;
        this.leaves = leaveList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_student_teacher_leaves,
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
        bindHeaderClick(viewHolder);

    }

    @RequiresApi
    private void bindHeaderClick(ViewHolder viewHolder) {

        viewHolder.rl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is stored exactly as the constructor received it, so the count follows whatever
        // the caller later adds to or removes from that list.
        return leaves.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_header)
        RelativeLayout rl_header;
        @BindView(R.id.tv_fromDate)
        TextView tv_fromDate;
        @BindView(R.id.tv_toDate)
        TextView tv_toDate;
        @BindView(R.id.tv_stuName)
        TextView tv_stuName;
        @BindView(R.id.tv_reason)
        TextView tv_reason;

        @BindView(R.id.iv_status)
        ImageView iv_status;

        private View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
            // The adapter's context is cast to Activity for the font helpers, so the adapter must
            // be built with an Activity context or creating any row throws ClassCastException.
            AppUtil.applyAppFont(tv_fromDate, (Activity) context);
            AppUtil.applyAppFont(tv_toDate, (Activity) context);
            AppUtil.applyAppFont(tv_reason, (Activity) context);
            AppUtil.applyAppTypeface(tv_stuName, (Activity) context);

            // The role must be set before view holders are created
            if (userRole.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                // For the student-details role only the reason is shown. For admin the reason is
                // forced visible and the name keeps its layout visibility, because bindLeaveData
                // writes the employee name there. Every other role shows the name and hides the
                // reason.
                tv_stuName.setVisibility(View.GONE);
                tv_reason.setVisibility(View.VISIBLE);

            } else if (userRole.equalsIgnoreCase("admin")) {
                tv_reason.setVisibility(View.VISIBLE);
            }else {
                tv_reason.setVisibility(View.GONE);
                tv_stuName.setVisibility(View.VISIBLE);
            }

        }
    }

    private void bindLeaveData(ViewHolder viewHolder) {

        // The record is read by the holder's current adapter position, not the position argument.
        // A null entry returns before any view is changed.
        Leaves.LeavesData leaveData = leaves.get(viewHolder.getAdapterPosition());

        if (leaveData == null)
            return;

        String fromDate = leaveData.getFromDate();
        String toDate = leaveData.getToDate();
        String studentName = leaveData.getStudentName();
        String admin = leaveData.getEmployeeName();
        String leaveStatus = leaveData.getLeaveStatus();
        String leaveReason = leaveData.getReason();
        // Records without leaveStatus fall back to the status field, so either field can drive the
        // icon below.
        if (leaveStatus == null)
            leaveStatus = leaveData.getStatus();


        // Only null gives "N/A"; an empty reason still produces the "Reason : " label with nothing
        // after it.
        viewHolder.tv_reason.setText(leaveReason != null ?
                "Reason : " + leaveReason : "N/A");

        // A missing or empty date shows the localized from-date label, a space, and then the
        // localized n_a text in place of the date.
        if (fromDate == null || TextUtils.isEmpty(fromDate)) {
            viewHolder.tv_fromDate.setText(context.getResources().getString(R.string.fromdate) +
                    " " + context.getResources().getString(R.string.n_a));
        } else
            viewHolder.tv_fromDate.setText(context.getResources().getString(R.string.fromdate) +
                    " " + fromDate);

        if (toDate == null || TextUtils.isEmpty(toDate)) {
            viewHolder.tv_toDate.setText(context.getResources().getString(R.string.todate) +
                    " " + context.getResources().getString(R.string.n_a));
        } else
            viewHolder.tv_toDate.setText(context.getResources().getString(R.string.todate) +
                    " " + toDate);


        if (studentName == null || TextUtils.isEmpty(studentName)) {
            viewHolder.tv_stuName.setText(context.getResources().getString(R.string.n_a));
        } else
            viewHolder.tv_stuName.setText(studentName);


        // For the admin role, the student name written just above is overwritten with the employee
        // name, which also falls back to n_a when missing or empty.
        if(userRole.equalsIgnoreCase("admin")){

            if (admin == null || TextUtils.isEmpty(admin)) {
                viewHolder.tv_stuName.setText(context.getResources().getString(R.string.n_a));
            } else
                viewHolder.tv_stuName.setText(admin);

        }

        // A missing status sets background resource 0, which clears any icon left over from a
        // recycled row, and ends the bind.
        if (leaveStatus == null || TextUtils.isEmpty(leaveStatus)) {
            viewHolder.iv_status.setBackgroundResource(0);
            return;
        }

        // Matching ignores case, so "approved" and "APPROVED" pick the same icon. Any other
        // non-empty value, for example "Pending", gets pending_img.
        if(leaveStatus.equalsIgnoreCase("New")){
            viewHolder.iv_status.setBackgroundResource(R.drawable.lnew_request);
        }
        else if(leaveStatus.equalsIgnoreCase("Approved")){
            viewHolder.iv_status.setBackgroundResource(R.drawable.lapproved);
        }

        else if(leaveStatus.equalsIgnoreCase("Rejected")){
            viewHolder.iv_status.setBackgroundResource(R.drawable.lrejected);
        }

        else{
            viewHolder.iv_status.setBackgroundResource(R.drawable.pending_img);
        }

    }

    /**
     * Holders that already exist keep the visibility chosen when they were built, but their name
     * text follows the new role on their next bind.
     */
    public void setUserRole(String userRole){
        this.userRole = userRole;
    }
}
