/*
 * Shows absent employees as a simple table. Every row has a serial number, employee name and
 * department, and only the first row also shows the column header block. bindItem passes the
 * holder to bindData, which reads the entry at the holder's adapter position. The holder gives
 * header labels the app typeface and data cells the second app font, and both need the context to
 * be an Activity.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AdminAttendanceModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class AttendanceTableViewAbsentAdapter extends RecyclerView.Adapter {
    private List<AdminAttendanceModel.AdminAttendanceData> items;
    private Context context;

    public AttendanceTableViewAbsentAdapter(Context context, List<AdminAttendanceModel.AdminAttendanceData> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attendance_tableview_absent, parent, false);
        return new ViewHolder(view);
    }
    /**
     * The position argument is not used. bindData works from holder.getAdapterPosition.
     */
    @RequiresApi()
    public void bindItem(@NonNull AttendanceTableViewAbsentAdapter.ViewHolder holder, final int position) {
        bindData(holder);
    }
    private void bindData(ViewHolder holder) {
        AdminAttendanceModel.AdminAttendanceData e = items.get(holder.getAdapterPosition());
        // A null entry skips the row, so a reused row keeps its earlier text and header
        // visibility.
        if (e != null) {
            String name = e.getEmployeeName();
            String department = e.getDepartment();

            // A null name or department shows "N/A".
            holder.tvNameData.setText(name == null ? "N/A" : name);
            holder.tvDepartmentData.setText(department == null ? "N/A" : department);
            // Serial numbers start at 1: position 0 shows "1", and position 4 shows "5".
            holder.tvSNo.setText((holder.getAdapterPosition() + 1) + "");


            // The header block is VISIBLE only for position 0 and GONE everywhere else. Both
            // branches are needed because one holder can be reused at different positions.
            if(holder.getAdapterPosition()==0){
                holder.llHeader.setVisibility(View.VISIBLE);
            }else{
                holder.llHeader.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSNoHeader)
        TextView tvSNoHeader;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDepartment)
        TextView tvDepartment;
        @BindView(R.id.llHeader)
        LinearLayout llHeader;

        @BindView(R.id.tvSNo)
        TextView tvSNo;
        @BindView(R.id.tvNameData)
        TextView tvNameData;
        @BindView(R.id.tvDepartmentData)
        TextView tvDepartmentData;
        /**
         * Casts context to Activity for each font call, and this throws ClassCastException for a
         * non-Activity context. Fonts are set once here, not on each bind.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AppUtil.applyAppTypeface(tvSNoHeader, (Activity)context);
            AppUtil.applyAppTypeface(tvName, (Activity)context);
            AppUtil.applyAppTypeface(tvDepartment, (Activity)context);

            AppUtil.applyAppFont2(tvSNo, (Activity)context);
            AppUtil.applyAppFont2(tvNameData, (Activity)context);
            AppUtil.applyAppFont2(tvDepartmentData, (Activity)context);

        }
    }
}
