/*
 * Lists classes, each with an attendance count for one status and date, coloured by that status.
 * Tapping a class with a non-zero count opens a section-wise breakdown. Counts are not stored in
 * the list items: each row asks the hosting ClassWiseAttendanceActivity for the value stored under
 * studentcount_ plus the class id. The adapter therefore only works inside that activity. The
 * status id and selected date given to the constructor pass unchanged to
 * SectionWiseAttendanceActivity.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.ClassWiseAttendanceActivity;
import com.belbevo.asiaschool.activities.SectionWiseAttendanceActivity;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class ClassWiseAttendanceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AdminStudentModel.AdminStudentData> attendanceList;
    /**
     * statusId picks the text colour. Both statusId and selectedDate are forwarded to the section
     * screen.
     */
    private String statusId, selectedDate;

    public ClassWiseAttendanceAdapter(Context context, List<AdminStudentModel.AdminStudentData> attendanceList,
                                      String statusId, String selectedDate) {
        this.context = context;
        this.attendanceList = attendanceList;
        this.statusId = statusId;
        this.selectedDate = selectedDate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's. The holder and bindItem cast it to
        // Activity and to ClassWiseAttendanceActivity, so the list must be hosted in that
        // activity.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_class_wise_attendance, parent, false);
        ButterKnife.bind(this,view);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_className)
        TextView tv_className;

        @BindView(R.id.tv_attendanceCount)
        TextView tv_attendanceCount;

        @BindView(R.id.rl_mainClassCount)
        RelativeLayout rl_mainClassCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after binding, so the views exist. It relies on context already being the
            // Activity set in onCreateViewHolder.
            AppUtil.applyAppTypeface(tv_className, (Activity) context);
            AppUtil.applyAppTypeface(tv_attendanceCount, (Activity) context);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one view type is ever created, so this cast always holds.
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * The position argument is unused; bindItem reads the item at the holder's adapter position
     * instead.
     */
    public void bindHolder(@NonNull final ViewHolder holder, final int position) {
        bindItem(holder);
    }

    private void bindItem(final ViewHolder holder) {
        final AdminStudentModel.AdminStudentData adminStudentData;
        adminStudentData = attendanceList.get(holder.getAdapterPosition());
        // A null entry leaves the row's views as they were.
        if (adminStudentData != null) {
            final String className = adminStudentData.getClassName();
            final String classId = String.valueOf(adminStudentData.getClassId());
            if (className != null && !TextUtils.isEmpty(className)) {
                holder.tv_className.setText(className);
            } else {
                holder.tv_className.setText(context.getResources().getString(R.string.n_a));
            }
            // For example, class id 7 gives the key studentcount_7, which is looked up in the
            // activity. An empty answer is shown as 0.
            String studentCountId = "studentcount_" + classId;
            if (!TextUtils.isEmpty(classId)) {
                String attendanceCount = ((ClassWiseAttendanceActivity) context).getAttendanceValue(studentCountId);
                if (!TextUtils.isEmpty(attendanceCount)) {
                    holder.tv_attendanceCount.setText(attendanceCount);
                } else {
                    holder.tv_attendanceCount.setText("0");
                }
            }

            // Status 1 uses the primary colour, 2 red, 3 orange and any other value black. Both
            // texts always get the same colour.
            if (statusId.equalsIgnoreCase("1")) {
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else if (statusId.equalsIgnoreCase("2")) {
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.red_400));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.red_400));

            } else if (statusId.equalsIgnoreCase("3")) {
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.orange_a400));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.orange_a400));
            } else {
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.black));
            }

            holder.rl_mainClassCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The decision uses the count on screen. A 0, whether found or defaulted,
                    // shows a no-data toast naming the class instead of opening a screen.
                    if (holder.tv_attendanceCount.getText().equals("0")) {
                        Toast.makeText(context, context.getString(R.string.no_data) + " " + className, Toast.LENGTH_SHORT).show();
                    } else {
                        // The extras carry this row's date, status and class under the keys
                        // selected_date, statusid and classid.
                        Intent sectionWiseAttendanceIntent = new Intent(context, SectionWiseAttendanceActivity.class);
                        sectionWiseAttendanceIntent.putExtra("selected_date", selectedDate);
                        sectionWiseAttendanceIntent.putExtra("statusid", statusId);
                        sectionWiseAttendanceIntent.putExtra("classid", classId);
                        context.startActivity(sectionWiseAttendanceIntent);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return attendanceList.size();
    }
}
