/*
 * Lists class, section and subject entries, each row showing a colored initial, a class-section
 * heading and the subject name. onCreateViewHolder stores the parent's context and builds a holder
 * that applies the app font. onBindViewHolder fills the row through bindItem and attaches a click
 * handler. That handler reports the row's position to the AssignmentListener set through
 * setAssignmentListener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AdminHomeworkResponse;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class HomeworkAdminAdapter extends RecyclerView.Adapter<HomeworkAdminAdapter.ViewHolder> {

    /**
     * Replaced by the parent's context each time a holder is created, before the holder casts it
     * to Activity for fonts.
     */
    private Context context;
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private AssignmentListener listener;
    private List<AdminHomeworkResponse.AdminHomeworkData> items;

    // -------------------- CONSTRUCTOR --------------------
    public HomeworkAdminAdapter(Context context, List<AdminHomeworkResponse.AdminHomeworkData> items) {
        this.context = context;
        this.items = items;
    }

    // -------------------- VIEW HOLDER --------------------

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main) LinearLayout ll_main;

        @BindView(R.id.tv_text) TextView tv_text;
        @BindView(R.id.tv_section) TextView tv_section;
        @BindView(R.id.tv_subject) TextView tv_subject;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            AppUtil.applyAppFont(tv_text, (Activity) context);
            AppUtil.applyAppFont(tv_section, (Activity) context);
            AppUtil.applyAppFont(tv_subject, (Activity) context);

        }
    }

    // -------------------- LISTENERS --------------------

    private void setClickListener(final ViewHolder holder) {
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the holder's current position boxed as an Integer, not the data item.
                // The value is passed on even when it is RecyclerView.NO_POSITION.
                listener.onAssignmentSelected(holder.getAdapterPosition());
            }
        });
    }

    // -------------------- BIND DATA --------------------

    @RequiresApi
    private void bindItem(ViewHolder holder, int position) {

        AdminHomeworkResponse.AdminHomeworkData item = items.get(position);

        if (item != null) {

            String className = item.getClassName();
            String section = item.getSection();
            String subject = item.getSubject();

            // Builds the heading: "10" and "B" give "10-B", and "10" alone gives "10". A missing
            // class leaves the heading empty even when a section exists.
            String heading = "";
            if (className != null && !TextUtils.isEmpty(className)) {
                heading = className;
                if (section != null && !TextUtils.isEmpty(section)) {
                    heading = className + "-" + section;
                }
            }

            holder.tv_section.setText(heading);
            holder.tv_subject.setText(subject != null && !TextUtils.isEmpty(subject) ? subject : "");
            // The badge shows the subject's first character, so "Science" gives "S". A null or
            // empty subject clears both texts and hides the subject label.
            holder.tv_text.setText(subject != null && !TextUtils.isEmpty(subject) ? subject.substring(0, 1) : "");
            holder.tv_subject.setVisibility(subject != null && !TextUtils.isEmpty(subject) ? View.VISIBLE : View.GONE);

            // mutate() gives this row its own drawable state, so recoloring one badge does not
            // recolor others sharing the layout's background. The cast requires that background to
            // be a GradientDrawable, and AppUtil picks the fill color from the row position.
            GradientDrawable drawable = (GradientDrawable) holder.tv_text.getBackground().mutate();
            drawable.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getMessageColorRes(position), null));
            holder.tv_text.setBackground(drawable);

        }
    }

    // -------------------- OVERRIDDEN METHODS --------------------

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        bindItem(holder, position);
        // The handler is set again on every bind. Because it reads the position at click time, it
        // stays correct after rows move.
        setClickListener(holder);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_homework_admin, parent, false);
        return new ViewHolder(view);
    }

    // -------------------- INTERFACES --------------------

    public interface AssignmentListener {
        void onAssignmentSelected(Object assignment);
    }

    // -------------------- SETTERS --------------------

    public void setAssignmentListener(AssignmentListener listener) {
        this.listener = listener;
    }
}
