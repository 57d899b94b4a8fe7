/*
 * Shows attendance entries with a name, in time and out time, and reports row taps to an
 * ItemClickListener. createHolder replaces the stored context with the parent's context, and the
 * holder casts it to Activity to load a typeface. Each holder saves the layout's original text
 * colors when it is created. An entry with its own color string tints all three labels, and an
 * entry without one gets the saved colors back, so reused rows don't keep another entry's tint.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AdminAttendanceModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class AttendanceDepartmentWiseAdapter extends RecyclerView.Adapter {
    private List<AdminAttendanceModel.AdminAttendanceData> items;
    private Listeners.ItemClickListener itemClickListener;
    private Context context;

    public AttendanceDepartmentWiseAdapter(Context context, List<AdminAttendanceModel.AdminAttendanceData> items, Listeners.ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwrites the constructor's context each time a holder is created. The ViewHolder
        // constructor then casts this context to Activity.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attendance_departmentwise, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, final int position) {
        // Uses holder.getAdapterPosition, not the position argument. A null entry leaves the row
        // unchanged.
        AdminAttendanceModel.AdminAttendanceData e = items.get(holder.getAdapterPosition());
        if (e != null) {

            String name = e.getName();
            String inTime = e.getInTime();
            String outTime = e.getOutTime();
            String color = e.getColor();



            holder.tvName.setText(name == null ? "N/A" : name);
            // A non-null value such as "09:00" shows as "In Time: 09:00". A null value shows only
            // "N/A", without the label.
            holder.tv_inTime.setText(inTime != null ? "In Time: " + inTime : "N/A");
            holder.tv_outTime.setText(outTime != null ? "Out Time: " + outTime : "N/A");

            // A null or empty color restores the defaults saved in the holder. This is needed
            // because a reused holder may still carry a color parsed for another entry.
            if(color==null || TextUtils.isEmpty(color)){
                holder.tvName.setTextColor(holder.defaultNameColors);
                holder.tv_inTime.setTextColor(holder.defaultInTimeColors);
                holder.tv_outTime.setTextColor(holder.defaultOutTimeColors);
            }else{
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for text it cannot parse.
                holder.tvName.setTextColor(Color.parseColor(color));
                holder.tv_inTime.setTextColor(Color.parseColor(color));
                holder.tv_outTime.setTextColor(Color.parseColor(color));
            }


            // Each bind sets a new listener that replaces the old one. The position is read at tap
            // time, and the second argument is always null.
            holder.rl_departmentMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), null);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_inTime)
        TextView tv_inTime;
        @BindView(R.id.tv_outTime)
        TextView tv_outTime;
        @BindView(R.id.rl_departmentMain)
        RelativeLayout rl_departmentMain;
        ColorStateList defaultNameColors;
        ColorStateList defaultInTimeColors;
        ColorStateList defaultOutTimeColors;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read straight after binding, before any setTextColor call, so these are the colors
            // from the layout itself.
            defaultNameColors = tvName.getTextColors();
            defaultInTimeColors = tv_inTime.getTextColors();
            defaultOutTimeColors = tv_outTime.getTextColors();
            tvName.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
        }
    }

}
