/*
 * Shows teacher attendance records as RecyclerView rows of name, salary and status. Each bind
 * writes the three texts, using the n_a string for any null or empty value, and then colors all
 * three views by the status code. The adapter has no click handling: it only reads the list it was
 * given, and that list's current size sets the row count. The context must be an Activity, because
 * ViewHolder casts it to one when applying the app font.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.TeacherAttendance;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class TeacherAttendanceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TeacherAttendance.TeacherAttendanceData> attendanceList;

    public TeacherAttendanceAdapter(Context context, List<TeacherAttendance.TeacherAttendanceData> attendanceList) {
        this.context = context;
        this.attendanceList = attendanceList;
    }

    @RequiresApi
    private void bindAttendance(final ViewHolder holder) {
        // The record is taken at the holder's current adapter position; a null record skips every
        // step below, so the row keeps an earlier bind's text and colors.
        TeacherAttendance.TeacherAttendanceData attendanceData = attendanceList.get(holder.getAdapterPosition());
        if (attendanceData != null) {
            String fullName = attendanceData.getFullName();
            // The monthly salary is what fills tv_rollNo. The name and the salary each fall back
            // to n_a when null or empty.
            String monthlySalary = attendanceData.getMonthlySalary();
            String status = attendanceData.getStatus();
            if ((fullName == null) || TextUtils.isEmpty(fullName)) {
                holder.tv_name.setText(context.getResources().getString(R.string.n_a));
            } else {
                holder.tv_name.setText(fullName);
            }
            if ((monthlySalary == null) || TextUtils.isEmpty(monthlySalary)) {
                holder.tv_rollNo.setText(context.getResources().getString(R.string.n_a));
            } else {
                holder.tv_rollNo.setText(monthlySalary);
            }

            // Every branch sets the color of all three views, so a recycled row never keeps the
            // color of the record it showed before. An empty status shows n_a in black.
            if ((status == null) || TextUtils.isEmpty(status)) {
                holder.tv_status.setText(context.getResources().getString(R.string.n_a));
                holder.tv_rollNo.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                holder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                holder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
            } else {
                // Status codes are compared case-insensitively: "ab" or "AB" turns the row
                // red_500, "L" orange_300, "P" green_400, and any other non-empty code black. The
                // status text itself is shown exactly as received.
                holder.tv_status.setText(status);
                if (status.equalsIgnoreCase("AB")) {
                    holder.tv_rollNo.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_500, null));
                    holder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_500, null));
                    holder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_500, null));
                } else if (status.equalsIgnoreCase("L")) {
                    holder.tv_rollNo.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
                    holder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
                    holder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
                } else if (status.equalsIgnoreCase("P")) {
                    holder.tv_rollNo.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
                    holder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
                    holder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
                } else {
                    holder.tv_rollNo.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                    holder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                    holder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                }
            }
        }
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, i);
    }

    @RequiresApi
    public void bindItem(@NonNull final ViewHolder holder, final int i) {

        bindAttendance(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the list must not be null.
        return attendanceList.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_teacherattendance, viewGroup,
                false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_rollNo)
        TextView tv_rollNo;

        @BindView(R.id.tv_status)
        TextView tv_status;

        private View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // ButterKnife.bind must run before applyAppFont, because it fills tv_name and
            // tv_rollNo. Only those two views get the app font; tv_status keeps the layout's
            // typeface.
            ButterKnife.bind(this, itemView);

            AppUtil.applyAppFont(tv_name, (Activity) context);
            AppUtil.applyAppFont(tv_rollNo, (Activity) context);
        }
    }
}
