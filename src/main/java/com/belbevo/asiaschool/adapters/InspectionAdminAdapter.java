/*
 * Lists inspections for an admin view. Each adapter_inspection_admin row shows a teacher name, a
 * type line, and a colored circle with the name's first letter. RecyclerView calls
 * onCreateViewHolder, which inflates the row and applies the app font. It then calls
 * onBindViewHolder, which reads the item at the holder's adapter position, fills the texts with
 * the n_a string as fallback, and tints the circle with a color resource chosen from that
 * position.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Inspection;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class InspectionAdminAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is used by reference and must not be null, since getItemCount reads its size
     * directly.
     */
    private List<Inspection.InspectionData> inspections;

    public InspectionAdminAdapter(Context context, List<Inspection.InspectionData> inspections) {
        this.context = context;
        this.inspections = inspections;
    }

    /**
     * Ui Binding
     */
    private void bindInspection(ViewHolder holder) {

        Inspection.InspectionData inspection = inspections.get(holder.getAdapterPosition());
        if (inspection != null) {

            // The type line is filled from the inspection-by value, not from an inspection type
            // field.
            String inspectionType = inspection.getInspectionBy();
            String teacherName = inspection.getTeacherName();

            if (inspectionType != null && !TextUtils.isEmpty(inspectionType))
                holder.tv_inspectionType.setText(inspectionType);
            else
                holder.tv_inspectionType.setText(context.getResources().getString(R.string.n_a));
            if (teacherName != null && !TextUtils.isEmpty(teacherName)) {
                holder.tv_teacherName.setText(teacherName);
                // For a teacher name such as "Teacher", the circle shows "T". The surrounding
                // emptiness check guarantees at least one character, so substring(0, 1) cannot go
                // out of range.
                holder.tv_firstLatter.setText(teacherName.substring(0, 1));
            } else {
                holder.tv_teacherName.setText(context.getResources().getString(R.string.n_a));
                // Clearing the letter matters because rows are reused, and otherwise a recycled
                // row could keep the previous teacher's initial.
                holder.tv_firstLatter.setText("");
            }

            // The background must be a GradientDrawable, or the cast throws. mutate gives this
            // view its own drawable state, so changing the color does not tint the circles of
            // other rows that share the same background resource.
            GradientDrawable bgShape = (GradientDrawable) holder.tv_firstLatter.getBackground().mutate();
            // The color depends only on the adapter position, so a given position always gets the
            // same color no matter which teacher is shown there.
            bgShape.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getMessageColorRes(holder.getAdapterPosition()), null));
            holder.tv_firstLatter.setBackground(bgShape);
        }
    }

    @Override
    public int getItemCount() {
        return inspections.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inspection_admin, parent, false);
        // Rows are inflated with the parent only for layout parameters; the RecyclerView attaches
        // them itself.
        return new ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder)holder, position);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        bindInspection(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Binding must happen before applyAppFont, because the view fields are null until
            // then. The context must be an Activity for the cast to succeed.
            ButterKnife.bind(this, rootView);
            AppUtil.applyAppFont(tv_teacherName, (Activity)context);
            AppUtil.applyAppFont(tv_inspectionType, (Activity)context);
            AppUtil.applyAppFont(tv_firstLatter, (Activity)context);
        }

        @BindView(R.id.tv_teacherName)
        TextView tv_teacherName;

        @BindView(R.id.tv_firstLatter)
        TextView tv_firstLatter;

        @BindView(R.id.tv_inspectionType)
        TextView tv_inspectionType;
    }
}
