/*
 * Shows hostel attendance rows with room number, name and status, colored by status, and reports
 * taps on the status to an optional listener. Each bind runs bindData and then bindClick. bindData
 * turns the raw total status into a label through the hosting
 * ViewAndModifyHostelAttendanceActivity, so the adapter needs that activity type. The mode string
 * decides whether the status gets a drop-down arrow, and the listener is supplied after
 * construction through setStatusListener.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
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
import com.belbevo.asiaschool.activities.ViewAndModifyHostelAttendanceActivity;
import com.belbevo.asiaschool.domains.ViewHostelBean;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;

public class ViewHostelAttendanceAdapter extends RecyclerView.Adapter {

    /**
     * Also read by the inner ViewHolder for fonts; bindData casts it to
     * ViewAndModifyHostelAttendanceActivity, so another Activity type throws ClassCastException on
     * the first row with a status.
     */
    Activity activity;
    private ArrayList<ViewHostelBean.ViewHostelData> items;
    /**
     * Compared to "CREATE" ignoring case on every bind, so it must be non-null.
     */
    private String mode;
    private ChangeStatusListener statusListener;

    public ViewHostelAttendanceAdapter(Activity activity, ArrayList<ViewHostelBean.ViewHostelData> items, String mode) {
        this.activity = activity;
        this.mode = mode;
        this.items = items;
    }

    @RequiresApi
    private void bindData(ViewHolder vh) {
        ViewHostelBean.ViewHostelData data = items.get(vh.getAdapterPosition());
        if (data == null) return;
        String status = "";
        String totalStatus = data.getTotalStatus();
        String roomNo = data.getRoomNo();
        String name = data.getName();

        if(totalStatus!=null && totalStatus.length() > 0){
            // getStatusLabel must not return null, since length() is called on its result; a label
            // of "Present" matches the first branch because both comparisons ignore case.
            status = ((ViewAndModifyHostelAttendanceActivity) activity).getStatusLabel(totalStatus);
            if (status.length() > 0 && status.toLowerCase().equalsIgnoreCase("present")) {
                vh.tvRoomNo.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorPrimary, null));
                vh.tvName.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorPrimary, null));
                vh.tvStatus.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorPrimary, null));
            } else if (status.length() > 0 && status.toLowerCase().equalsIgnoreCase("absent")) {
                vh.tvRoomNo.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.red_400, null));
                vh.tvName.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.red_400, null));
                vh.tvStatus.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.red_400, null));
            } else if (status.length() > 0 && status.toLowerCase().equalsIgnoreCase("leave")) {
                vh.tvRoomNo.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.orange_a400, null));
                vh.tvName.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.orange_a400, null));
                vh.tvStatus.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.orange_a400, null));
            } else {
                vh.tvRoomNo.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.light_blue_a400, null));
                vh.tvName.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.light_blue_a400, null));
                vh.tvStatus.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.light_blue_a400, null));
            }
        } else {
            vh.tvRoomNo.setTextColor(vh.defaultRoomNoColors);
            vh.tvName.setTextColor(vh.defaultNameColors);
            vh.tvStatus.setTextColor(vh.defaultStatusColors);
        }

        vh.tvRoomNo.setText(roomNo);
        vh.tvName.setText(name);
        vh.tvStatus.setText(status);
        // Puts the down_arrow drawable on the right of the status text only, with no drawables on
        // the other sides.
        if (mode.equalsIgnoreCase("CREATE")) {
            vh.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
        }
    }

    /**
     * Replaces any earlier click listener on the status view. The position captured at bind time
     * is boxed to an Integer when passed on. The listener field is read at tap time, so one set
     * after binding still receives taps, while taps before any listener is set are ignored.
     */
    private void bindClick(ViewHolder vh, final int position) {

        vh.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusListener != null) {
                    statusListener.onStatusChanged(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Calls size() on the list directly, so it must be non-null.
        return items.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_view_and_create_hostel_attendance, parent, false);
        return new ViewHolder(itemView);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void setStatusListener(ChangeStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @RequiresApi
    public void bindItem(@NonNull ViewHolder vh, int position) {
        bindData(vh);
        bindClick(vh, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * An inner class so it can reach activity for fonts; the default colors are captured right
     * after binding, before bindData changes any of them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvRoomNo)
        TextView tvRoomNo;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        /**
         * Holds the same view as RecyclerView.ViewHolder's own itemView, which this field hides
         * inside the class.
         */
        private View itemView;
        ColorStateList defaultRoomNoColors;
        ColorStateList defaultNameColors;
        ColorStateList defaultStatusColors;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            defaultRoomNoColors = tvRoomNo.getTextColors();
            defaultNameColors = tvName.getTextColors();
            defaultStatusColors = tvStatus.getTextColors();
            AppUtil.applyAppFont2(tvRoomNo, activity);
            AppUtil.applyAppFont2(tvName, activity);
            AppUtil.applyAppFont2(tvStatus, activity);
        }

    }


    /**
     * Receives the adapter position of the row whose status was tapped, boxed as an Integer.
     */
    public interface ChangeStatusListener {
        void onStatusChanged(Object position);
    }
}
