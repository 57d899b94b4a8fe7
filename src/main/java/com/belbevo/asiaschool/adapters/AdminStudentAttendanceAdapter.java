/*
 * Renders a list of students for a single attendance date. Each row shows the name, enrolment
 * number, and class with section, plus the date string given to the constructor. Missing fields
 * fall back to the R.string.n_a text.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;

import java.util.List;

public class AdminStudentAttendanceAdapter extends RecyclerView.Adapter<AdminStudentAttendanceAdapter.ViewHolder> {
    private List<AdminStudentModel.AdminStudentData> students;
    private Context context;
    /**
     * Shared by every row; null shows as an empty date.
     */
    private String attendanceDate;

    public AdminStudentAttendanceAdapter(Context context, List<AdminStudentModel.AdminStudentData> students, String attendanceDate) {
        this.context = context;
        this.students = students;
        this.attendanceDate = attendanceDate;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return students == null ? 0 : students.size();
    }

    @NonNull
    @Override
    public AdminStudentAttendanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_admin_student_attendance, viewGroup, false);
        return new AdminStudentAttendanceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdminStudentAttendanceAdapter.ViewHolder holder, int i) {
        AdminStudentModel.AdminStudentData student = students.get(i);
        if (student != null) {
            // studentName is preferred, and name is used only when studentName is null, not when
            // it is empty. So an empty studentName shows the n_a text.
            String name = student.getStudentName() != null ? student.getStudentName() : student.getName();
            String enrollNo = student.getEnrollmentNo();
            String className = student.getClassName();
            String section = student.getSection();

            holder.tv_nameStudent.setText(name == null || TextUtils.isEmpty(name) ? context.getString(R.string.n_a) : name);
            holder.tv_enrollNo.setText(enrollNo == null || TextUtils.isEmpty(enrollNo) ? context.getString(R.string.n_a) : enrollNo);
            // Class and section join as "className - section": class "5" with section "A" shows "5
            // - A", with no section just "5", and with no class the n_a text even if a section
            // exists.
            holder.tv_className.setText(className == null || TextUtils.isEmpty(className) ? context.getString(R.string.n_a)
                    : section == null || TextUtils.isEmpty(section) ? className : className + " - " + section);
            holder.tv_date.setText(attendanceDate == null ? "" : attendanceDate);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nameStudent)
        TextView tv_nameStudent;
        @BindView(R.id.tv_enrollNo)
        TextView tv_enrollNo;
        @BindView(R.id.tv_className)
        TextView tv_className;
        @BindView(R.id.tv_date)
        TextView tv_date;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
