/*
 * Feeds a RecyclerView with RFID attendance entries through Data Binding: each row's
 * AdapterRfidAttendanceBinding receives one RFIDAttendanceData as its variable. setItems compares
 * lists by identity to decide whether to refresh the current adapter or install a new one.
 */
package com.belbevo.asiaschool.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.databinding.AdapterRfidAttendanceBinding;
import com.belbevo.asiaschool.mvvm.RFIDModel;

import java.util.List;

/** The RFID swipes of the chosen dates, one row each (date, in time, out time), bound from the list's view model. */
public class RFIDAttendanceAdapter extends RecyclerView.Adapter<RFIDAttendanceAdapter.ViewHolder> {

    /**
     * Kept by reference; setItems relies on that to recognise the list already on screen.
     */
    private final List<RFIDModel.RFIDAttendanceData> attendance;

    public RFIDAttendanceAdapter(List<RFIDModel.RFIDAttendanceData> attendance) {
        this.attendance = attendance;
    }

    /** The binding adapter of layout_recycler_view's items: shows the list, or its new contents. */
    public static void setItems(RecyclerView recyclerView, List<RFIDModel.RFIDAttendanceData> attendance) {
        // The same list object means it was changed in place, so a full notify redraws it. A
        // different non-null list gets a fresh adapter, and a null list leaves the current adapter
        // as it is.
        if (recyclerView.getAdapter() instanceof RFIDAttendanceAdapter && ((RFIDAttendanceAdapter) recyclerView.getAdapter()).attendance == attendance) {
            recyclerView.getAdapter().notifyDataSetChanged();
        } else if (attendance != null) {
            recyclerView.setAdapter(new RFIDAttendanceAdapter(attendance));
        }
    }

    @Override
    public int getItemCount() {
        return attendance.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_rfid_attendance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setRfidViewModel(attendance.get(position));
        // Applies the new variable at once, so a recycled row does not keep the previous entry's
        // values until the next frame.
        holder.binding.executePendingBindings();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterRfidAttendanceBinding binding;

        ViewHolder(AdapterRfidAttendanceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
