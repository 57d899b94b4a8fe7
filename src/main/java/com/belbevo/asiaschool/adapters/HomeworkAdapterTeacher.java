/*
 * Shows homework items in a RecyclerView. Each row has a header that expands to details, has
 * download links, and has submit or check buttons chosen by the signed-in user's role.
 * onCreateViewHolder inflates a row, and the holder styles it and reads the role into the shared
 * userRole field. onBindViewHolder then fills the text through bindHomework and attaches click
 * handlers through bindListeners. The expanded state lives on each Homework, attachment taps open
 * a dialog backed by MultiAttachmentAdapter, and submit or check taps go to the ItemClickListener.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.domains.tables.Homework;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAdapterTeacher extends RecyclerView.Adapter<HomeworkAdapterTeacher.ViewHolder> {

    /**
     * Must be an Activity, because the holder casts it to one for every font call.
     */
    private final Context context;
    /**
     * Backing list, used as given. getItemCount and every bind index into it, so it must be
     * non-null.
     */
    private List<Homework> homeworks;
    /**
     * Scratch list shared by the adapter. It is replaced with a new empty list on every bind and
     * filled from one homework just before the attachment dialog is shown.
     */
    private List<AttachmentArray> attachments;


    // -------------------- CONSTRUCTOR --------------------
    public HomeworkAdapterTeacher(Context context, List<Homework> homeworks, Listeners.ItemClickListener itemClickListener) {
        this.context = context;
        this.homeworks = homeworks;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Read from AppUtil.getUserType() in each holder's constructor. bindHomework reads it too,
     * which works because RecyclerView creates a holder before binding it.
     */
    private String userRole;
    /**
     * May be null, in which case submit and check taps do nothing.
     */
    private Listeners.ItemClickListener itemClickListener;

    // -------------------- VIEW HOLDER --------------------
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_header) RelativeLayout rl_header;
        @BindView(R.id.rl_data) RelativeLayout rl_data;
        @BindView(R.id.llCheckStudentList) LinearLayout llCheckStudentList;

        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_title_text) TextView tv_title_text;
        @BindView(R.id.tv_title_header) TextView tv_title_header;

        @BindView(R.id.tv_dueDate) TextView tv_dueDate;
        @BindView(R.id.tv_dueDate_header) TextView tv_dueDate_header;

        @BindView(R.id.tv_description) TextView tv_description;
        @BindView(R.id.tv_description_header) TextView tv_description_header;

        @BindView(R.id.tv_download) TextView tv_download;
        @BindView(R.id.tv_download_main) TextView tv_download_main;

        @BindView(R.id.tv_class_header) TextView tv_class_header;
        @BindView(R.id.tv_classSec) TextView tv_classSec;

        @BindView(R.id.btnCheckHomework) Button btnCheckHomework;
        @BindView(R.id.btnSubmitHomework) Button btnSubmitHomework;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // This label gets the Poppins regular face directly. Headers and buttons below go
            // through applyAppTypeface, and body texts go through applyAppFont.
            tv_download_main.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));

            AppUtil.applyAppTypeface(tv_title, ((Activity) context));
            AppUtil.applyAppTypeface(tv_title_header, ((Activity) context));
            AppUtil.applyAppTypeface(tv_description_header, ((Activity) context));
            AppUtil.applyAppTypeface(tv_dueDate_header, ((Activity) context));
            AppUtil.applyAppTypeface(btnSubmitHomework, (Activity) context);
            AppUtil.applyAppTypeface(btnCheckHomework, (Activity) context);
            AppUtil.applyAppTypeface(tv_class_header, ((Activity) context));

            AppUtil.applyAppFont(tv_title_text, (Activity) context);
            AppUtil.applyAppFont(tv_description, (Activity) context);
            AppUtil.applyAppFont(tv_dueDate, (Activity) context);
            AppUtil.applyAppFont(tv_classSec, (Activity) context);

            userRole = AppUtil.getUserType();
            // Role is compared without case, so it must be non-null, and it fixes which controls
            // exist for the holder's lifetime. "teacher" shows the class header, class text and
            // check button. "student" shows only submit. "parent" shows submit and check but no
            // class info. Any other role hides all four.
            tv_class_header.setVisibility(userRole.equalsIgnoreCase("teacher") ? View.VISIBLE : View.GONE);
            tv_classSec.setVisibility(userRole.equalsIgnoreCase("teacher") ? View.VISIBLE : View.GONE);
            btnSubmitHomework.setVisibility(userRole.equalsIgnoreCase("student") || userRole.equalsIgnoreCase("parent") ? View.VISIBLE : View.GONE);
            btnCheckHomework.setVisibility(userRole.equalsIgnoreCase("teacher") || userRole.equalsIgnoreCase("parent") ? View.VISIBLE : View.GONE);
        }
    }

    // -------------------- BIND DATA --------------------
    private void bindHomework(@NonNull final ViewHolder holder) {

        // Reads the row from the holder's current adapter position rather than from the bind
        // argument.
        Homework homework = homeworks.get(holder.getAdapterPosition());

        attachments = new ArrayList<>();
        if (homework != null) {
            String subject = homework.getSubjectName();
            String assignmentName = homework.getAssignmentType();
            homework.getHomeworkName();
            String title = homework.getHomeworkName();
            String dueDate = homework.getDeadlineDate();
            String description = homework.getHomeworkDescription();
            String className = homework.getClassName();
            String section = homework.getSectionName();
            boolean isChecked = homework.isSelected();

            // The header title joins subject and assignment type. For example, "Math" and "Quiz"
            // give "Math / Quiz". With no subject only "Quiz" is shown, and with neither the na
            // string is shown.
            if (subject != null && !TextUtils.isEmpty(subject)) {
                if (assignmentName != null && !TextUtils.isEmpty(assignmentName)) {
                    subject = subject + " / " + assignmentName;
                }
                holder.tv_title.setText(subject);
            }
            else {
                if (assignmentName != null && !TextUtils.isEmpty(assignmentName))
                    holder.tv_title.setText(assignmentName);
                else
                    holder.tv_title.setText(R.string.na);
            }

            // Both download links show only for a non-null, non-empty attachment list.
            if (homework.getAttachmentArray() != null && homework.getAttachmentArray().size() > 0) {
                holder.tv_download_main.setVisibility(View.VISIBLE);
                holder.tv_download.setVisibility(View.VISIBLE);
            }
            else {
                holder.tv_download_main.setVisibility(View.GONE);
                holder.tv_download.setVisibility(View.GONE);
            }

            if (title != null && !TextUtils.isEmpty(title)) {
                // The homework name may carry HTML markup, so it is rendered through
                // Html.fromHtml. Its header and text hide together when the name is empty.
                holder.tv_title_text.setText(Html.fromHtml(title));
                holder.tv_title_text.setVisibility(View.VISIBLE);
                holder.tv_title_header.setVisibility(View.VISIBLE);
            }
            else {
                holder.tv_title_text.setVisibility(View.GONE);
                holder.tv_title_header.setVisibility(View.GONE);
            }

            if (dueDate != null && !TextUtils.isEmpty(dueDate)) {
                holder.tv_dueDate.setText(dueDate);
                holder.tv_dueDate.setVisibility(View.VISIBLE);
                holder.tv_dueDate_header.setVisibility(View.VISIBLE);
            }
            else {
                holder.tv_dueDate.setVisibility(View.GONE);
                holder.tv_dueDate_header.setVisibility(View.GONE);
            }

            // Class and section are joined with a hyphen, so "10" and "A" give "10-A". The text is
            // shown only to teachers.
            if (!TextUtils.isEmpty(className)) {
                String classSection = className + "-" + section;
                holder.tv_classSec.setText(classSection);
                holder.tv_classSec.setVisibility(userRole.equalsIgnoreCase("teacher") ? View.VISIBLE : View.GONE);
            }
            else {
                holder.tv_classSec.setVisibility(View.GONE);
                holder.tv_classSec.setText(context.getString(R.string.n_a));
            }

            // The description is also parsed as HTML. A null or empty one clears any text left
            // from a recycled row.
            holder.tv_description.setText(!TextUtils.isEmpty(description) ? Html.fromHtml(description) : "");

            // The detail area follows the homework's selected flag, so the expanded state survives
            // recycling and changes only through toggleExpanded.
            holder.rl_data.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    // -------------------- LISTENERS --------------------
    @RequiresApi
    private void bindListeners(final ViewHolder holder, int position) {

        // Uses the position passed at bind time. Each handler captures this Homework, and the
        // handlers are reattached on every bind because holders are reused for other rows.
        final Homework homework = homeworks.get(position);

        holder.rl_header.setOnClickListener(v -> toggleExpanded(homework, v));

        holder.tv_download.setOnClickListener(v ->
                onDownloadClicked(homework, holder, v));

        holder.tv_download_main.setOnClickListener(v ->
                onDownloadMainClicked(homework, holder, v));

        holder.btnSubmitHomework.setOnClickListener(v ->
                onSubmitClicked(homework, v));

        holder.btnCheckHomework.setOnClickListener(v ->
                onCheckClicked(homework, v));
    }

    private void onCheckClicked(Homework homework, View view) {
        // Passes a tag of "teacher," plus the homework id, so id 42 gives "teacher,42" whatever
        // the user's role. Submit, by contrast, passes a null tag.
        if (itemClickListener != null)
            itemClickListener.onItemClick(homework, "teacher," + homework.getHomeworkId());
    }

    private void onSubmitClicked(Homework homework, View view) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(homework, null);
    }

    private void onDownloadClicked(Homework homework, ViewHolder holder, View view) {
        // Both download links run the same check and open the same dialog. The dialog itself
        // rereads the homework from the holder's current position.
        if (homework.getAttachmentArray().size() > 0)
            showAttachmentDialog(holder);
    }

    private void onDownloadMainClicked(Homework homework, ViewHolder holder, View view) {
        if (homework.getAttachmentArray().size() > 0)
            showAttachmentDialog(holder);
    }

    private void showAttachmentDialog(ViewHolder holder) {

        // Inflated without a parent, so the match-parent layout params are supplied when the view
        // is set as the dialog's content.
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_attachment_array, null);

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogView, layoutParams);

        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_heading = dialogView.findViewById(R.id.tv_heading);
        tv_heading.setText(context.getString(R.string.attachment));

        int position = holder.getAdapterPosition();
        // If the row has left the adapter, nothing is shown and the dialog built above is never
        // displayed.
        if (position == RecyclerView.NO_POSITION) return;
        Homework homework = homeworks.get(position);

        // The list is cleared and refilled rather than reassigned, so the list handed to
        // MultiAttachmentAdapter holds only this homework's files.
        attachments.clear();
        attachments.addAll(homework.getAttachmentArray());

        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        if (homework.getAttachmentArray().size() > 0)
            recyclerView.setVisibility(View.VISIBLE);
        else
            recyclerView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new MultiAttachmentAdapter(context, attachments, ""));

        tv_cancel.setOnClickListener(v -> dismissDialog(dialog, v));

        // Not cancelable, so a back press or an outside tap does not close it. Only tv_cancel's
        // handler dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void toggleExpanded(Homework homework, View view) {
        // Flips the model flag and rebinds every row, so bindHomework shows or hides rl_data from
        // the new value. One tap on a collapsed item expands it.
        homework.setSelected(!homework.isSelected());
        notifyDataSetChanged();
    }

    // -------------------- OVERRIDDEN METHODS --------------------

    @Override
    public int getItemCount() {
        return homeworks.size();
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Data is bound before listeners. The two read the row by the holder's current position
        // and by the given position, which agree during a normal bind.
        bindHomework(holder);
        bindListeners(holder, position);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_homework_teacher, parent,false);
        return new ViewHolder(view);
    }
}
