/*
 * Shows one row per attendance status, with the status name and how many entries have that status,
 * coloured by the status code. The caller supplies the list of statuses and a map from status id
 * (as a string) to count, and the adapter only reads both. RecyclerView calls onCreateViewHolder,
 * which inflates the row, and onBindViewHolder, which routes through bindViewHolder to bindStatus.
 * The context must be an Activity, because every new holder casts it to apply the app font.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.AttendanceStatusData;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;
import java.util.Map;

/**
 * <h1>RecyclerTeacherAttendanceAdapter</h1>
 * RecyclerTeacherAttendanceAdapter for class wise attendance status count.
 */
public class RecyclerTeacherAttendanceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AttendanceStatusData> attendanceList;
    /**
     * Keys are status ids converted with String.valueOf, so an int id 4 is looked up as "4". A
     * missing key is shown as a count of 0.
     */
    private Map<String, Integer> countByStatus;

    public RecyclerTeacherAttendanceAdapter(Context context, List<AttendanceStatusData> attendanceList, Map<String, Integer> countByStatus) {
        this.context = context;
        this.attendanceList = attendanceList;
        this.countByStatus = countByStatus;
    }

    @RequiresApi
    private void bindStatus(ViewHolder holder) {
        // The row is read from the holder's current adapter position rather than the pos argument
        // passed to bindViewHolder.
        AttendanceStatusData status = attendanceList.get(holder.getAdapterPosition());
        if (status != null) {
            String statusId = String.valueOf(status.getStatusId());
            String code = status.getStatusCode();
            String name = status.getStatusName();
            // Example: id 4 with the map {"4"=12} prints "name : 12", and with no "4" key it
            // prints "name : 0". Both branches pick the same colour from the code.
            if (countByStatus.get(statusId) == null) {
                holder.tv_statusCount.setText(String.format("%s : %s", name, 0));
                // Code matching ignores case: "2" gives red, "3" orange, "1" green, and anything
                // else black.
                if (code.equalsIgnoreCase("2"))
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_500, null));
                else if (code.equalsIgnoreCase("3"))
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
                else if (code.equalsIgnoreCase("1"))
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
                else
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
            } else {
                holder.tv_statusCount.setText(String.format("%s : %s", name, countByStatus.get(statusId)));
                if (code.equalsIgnoreCase("2"))
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_500, null));
                else if (code.equalsIgnoreCase("3"))
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
                else if (code.equalsIgnoreCase("1"))
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
                else
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
            }
        }
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_recyclerteacherattendance, viewGroup, false);
        return new ViewHolder(convertView);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull ViewHolder holder, int pos) {
        bindStatus(holder);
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

        private View rootView;
        //@formatter:off
        @BindView(R.id.tv_statusCount) TextView tv_statusCount;
        //@formatter:on

        ViewHolder(View v) {
            super(v);
            rootView = v;

            // Binding must run before the font call, which reads tv_statusCount.
            ButterKnife.bind(this, rootView);

            // The non-static holder uses the adapter's context. This cast throws
            // ClassCastException when that context is not an Activity.
            AppUtil.applyAppFont(tv_statusCount, (Activity) context);
        }
    }
}
