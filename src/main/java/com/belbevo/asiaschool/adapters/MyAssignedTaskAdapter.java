/*
 * RecyclerView adapter that lists MyAssignTaskData rows. Each row shows labelled task number,
 * name, id, status and assignee. The assignee line is shown or hidden by a flag fixed at
 * construction. Binding reads the task at the holder's current adapter position. The context must
 * be an Activity, because the row holder casts it when applying fonts.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.MyAssignTask;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class MyAssignedTaskAdapter extends RecyclerView.Adapter {
    private List<MyAssignTask.MyAssignTaskData> tasks;
    private Context context;
    /**
     * Unboxed on every bind, so it must not be null.
     */
    private Boolean assignedToVisible;

    public MyAssignedTaskAdapter(Context context, List<MyAssignTask.MyAssignTaskData> tasks, Boolean assignedToVisible) {
        this.context = context;
        this.tasks = tasks;
        this.assignedToVisible = assignedToVisible;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_assigned_task, parent, false);
        return new ViewHolder(itemView);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        bindTaskData(holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_taskNo)
        TextView tv_taskNo;
        @BindView(R.id.tv_taskName)
        TextView tv_taskName;
        @BindView(R.id.tv_taskId)
        TextView tv_taskId;
        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_assignedTo)
        TextView tv_assignedTo;

        private View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
            // The task number gets applyAppTypeface and the other four texts get applyAppFont2.
            AppUtil.applyAppTypeface(tv_taskNo, (Activity) context);
            AppUtil.applyAppFont2(tv_taskName, (Activity) context);
            AppUtil.applyAppFont2(tv_taskId, (Activity) context);
            AppUtil.applyAppFont2(tv_status, (Activity) context);
            AppUtil.applyAppFont2(tv_assignedTo, (Activity) context);
        }
    }

    private void bindTaskData(@NonNull MyAssignedTaskAdapter.ViewHolder holder) {
        MyAssignTask.MyAssignTaskData myAssignTaskData = tasks.get(holder.getAdapterPosition());

        // Visibility is set on every bind, before the null check. This keeps recycled rows in line
        // with the flag even for null entries.
        if(assignedToVisible)
            holder.tv_assignedTo.setVisibility(View.VISIBLE);
        else
            holder.tv_assignedTo.setVisibility(View.GONE);


        // A null task leaves the texts from the row's previous bind in place.
        if(myAssignTaskData != null) {

            String _taskNo = myAssignTaskData.getTaskNo();
            String _taskId = myAssignTaskData.getTaskId();
            String _taskName = myAssignTaskData.getTaskName();
            String _status = myAssignTaskData.getStatus();
            String _assignedTo = myAssignTaskData.getAssignedToName();

            // TextUtils.isEmpty already treats null as empty. Each empty value leaves only the
            // label, so a task number of "T12" shows "Task No: T12", while null shows "Task No: ".
            // The empty assignee label has no trailing space, and the filled one has two spaces
            // after the colon.
            holder.tv_assignedTo.setText((!TextUtils.isEmpty(_assignedTo)) ? "Assigned to:  " + _assignedTo : "Assigned to:");
            holder.tv_taskNo.setText((!TextUtils.isEmpty(_taskNo)) ? "Task No: " + _taskNo : "Task No: ");
            holder.tv_taskId.setText((_taskId != null && !TextUtils.isEmpty(_taskId)) ? "Task Id: " + _taskId : "Task Id: ");
            holder.tv_taskName.setText((_taskName != null && !TextUtils.isEmpty(_taskName)) ? "Task Name: " + _taskName : "Task Name: ");
            holder.tv_status.setText((_status != null && !TextUtils.isEmpty(_status)) ? "Status: " + _status : "Status: ");
        }
    }
}
