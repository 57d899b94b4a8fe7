/*
 * Lists attendance status counts in a RecyclerView, with each row showing a status name and its
 * count. onBindViewHolder goes through bindItem, which fills both text views and then calls
 * setStatusColor to color them by status name. The Activity given to the constructor provides the
 * typeface in each holder and the color resources used when binding.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AttendanceStatusCountBean;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class AttendanceCountStatusAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so the inner MyViewHolder can use it for typefaces. setStatusColor also uses
     * it to resolve colors.
     */
    Activity activity;
    private List<AttendanceStatusCountBean> counts;

    public AttendanceCountStatusAdapter(Activity activity, List<AttendanceStatusCountBean> leaves) {
        this.counts = leaves;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }
    @NonNull
    public MyViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attendance_count, parent, false);
        return new MyViewHolder(view);
    }
    public void bindItem(@NonNull AttendanceCountStatusAdapter.MyViewHolder holder, final int position) {

        // Reads the position from the holder, not from the position argument. When the entry is
        // null the row is left as it was.
        final AttendanceStatusCountBean e = counts.get(holder.getAdapterPosition());
        if (e != null) {

            String name = e.getName();
            String count = e.getCount();

            //Set View Data
            holder.nameView.setText(name != null ? name : "N/A");
            // Count is a String and is shown as is. A null count shows "N/A".
            holder.countView.setText(count != null ? count : "N/A");

            //now set color
            setStatusColor(holder, name);

        }
    }
    @Override
    public int getItemCount() {
        return counts.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, countView;


        public MyViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvName);
            countView = view.findViewById(R.id.tvCount);
            AppUtil.applyAppTypeface(nameView, activity);
            AppUtil.applyAppTypeface(countView, activity);

        }
    }
    /**
     * Colors both text views with one color chosen by a case-insensitive match on the name. "P"
     * gives green_400, "AB" gives red_500, "L" gives orange_300, and anything else gives black. So
     * "ab" is red, and a null name is black because a literal's equalsIgnoreCase(null) is false. A
     * color is set on every bind, so a reused row never keeps the previous status color.
     */
    private void setStatusColor(MyViewHolder myViewHolder, String name){
        // This starting value is replaced in every branch below.
        int colorVal = R.color.green_400;
        if("P".equalsIgnoreCase(name)){
            colorVal = R.color.green_400;
            myViewHolder.nameView.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorVal, null));
            myViewHolder.countView.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorVal, null));
        }
        else if("AB".equalsIgnoreCase(name)){
            colorVal = R.color.red_500;
            myViewHolder.nameView.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorVal, null));
            myViewHolder.countView.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorVal, null));
        }
        else if("L".equalsIgnoreCase(name)){
            colorVal = R.color.orange_300;
            myViewHolder.nameView.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorVal, null));
            myViewHolder.countView.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorVal, null));
        }else{
            colorVal = R.color.black;
            myViewHolder.nameView.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorVal, null));
            myViewHolder.countView.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorVal, null));
        }
    }

}
