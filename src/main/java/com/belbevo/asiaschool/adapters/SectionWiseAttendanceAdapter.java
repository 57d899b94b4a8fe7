/*
 * Shows one row per section with the section name and a student count, and opens a student-wise
 * list when a row whose count is not "0" is tapped. The count is not part of the row data: each
 * bind asks the hosting SectionWiseAttendanceActivity for a string stored under "studentcount_"
 * followed by the section id. The date, status id and class id given at construction are passed
 * unchanged as intent extras, together with the tapped row's section id, when
 * StudentWiseListActivity is started.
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
import com.belbevo.asiaschool.activities.SectionWiseAttendanceActivity;
import com.belbevo.asiaschool.activities.StudentWiseListActivity;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class SectionWiseAttendanceAdapter extends RecyclerView.Adapter<SectionWiseAttendanceAdapter.ViewHolder> {
    /**
     * Must be a SectionWiseAttendanceActivity: the view holder casts it to Activity and binding
     * casts it to that activity for the count lookup, so any other context throws
     * ClassCastException.
     */
    private Context context;
    private List<AdminStudentModel.AdminStudentData> attendanceList;
    /**
     * Held only so they can be forwarded as intent extras on a tap; none of them changes what a
     * row shows.
     */
    private String selectedDate, statusId, classId;

    public SectionWiseAttendanceAdapter(Context context, List<AdminStudentModel.AdminStudentData> attendanceList,
                                        String selectedDate, String statusId, String classId) {
        this.context = context;
        this.attendanceList = attendanceList;
        this.selectedDate = selectedDate;
        this.statusId = statusId;
        this.classId = classId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_class_wise_attendance, parent, false);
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
            // Fonts are applied once, when the holder is created, because the holder and its views
            // are reused for many rows.
            AppUtil.applyAppTypeface(tv_className, (Activity) context);
            AppUtil.applyAppTypeface(tv_attendanceCount, (Activity) context);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // A null entry skips all binding, so the holder keeps the text and click listener of
        // whatever row it showed before.
        AdminStudentModel.AdminStudentData adminStudentData = attendanceList.get(holder.getAdapterPosition());
        if (adminStudentData != null) {
            final String sectionName = adminStudentData.getSection();
            // The id is turned into a string both for the lookup key and for the extra; a section
            // id of 12 gives the key "studentcount_12".
            final String sectionId = String.valueOf(adminStudentData.getSectionId());
            // A null or empty name shows the n_a string instead.
            if (sectionName != null && !TextUtils.isEmpty(sectionName)) {
                holder.tv_className.setText(sectionName);
            } else {
                holder.tv_className.setText(context.getResources().getString(R.string.n_a));
            }
            String attendanceCount = ((SectionWiseAttendanceActivity) context).getJsonString("studentcount_" + sectionId);
            // A missing or empty count is shown as "0", so a lookup that returns "" for
            // "studentcount_12" displays 0.
            holder.tv_attendanceCount.setText(!TextUtils.isEmpty(attendanceCount) ? attendanceCount : "0");

            holder.rl_mainClassCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is based on the displayed text, so a row whose count lookup came
                    // back empty is treated like a zero count and only shows the toast.
                    if (holder.tv_attendanceCount.getText().equals("0")) {
                        Toast.makeText(context, context.getString(R.string.no_data) + " " + sectionName, Toast.LENGTH_SHORT).show();
                    } else {
                        Intent studentWiseIntent = new Intent(context, StudentWiseListActivity.class);
                        studentWiseIntent.putExtra("selected_date", selectedDate);
                        studentWiseIntent.putExtra("statusid", statusId);
                        studentWiseIntent.putExtra("classid", classId);
                        // sectionId was captured when the row was bound, so the tap sends the id
                        // of the item bound to this holder at that time.
                        studentWiseIntent.putExtra("sectionid", sectionId);
                        context.startActivity(studentWiseIntent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }
}
