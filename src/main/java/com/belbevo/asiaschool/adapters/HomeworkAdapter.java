/*
 * Shows homework items as data-bound cards in a RecyclerView and routes taps on them.
 * onCreateViewHolder inflates the adapter_homework binding. onBindViewHolder first fills the card
 * from the item at the holder's adapter position, then attaches click listeners for the item at
 * the bound position. Status views switch between the pending layout and a submitted or checked
 * badge, dates are reformatted through AppUtil, and the description is rendered from HTML. Tapping
 * the attachment area opens a dialog listing that homework's attachments, drawn from an
 * attachments list that each bind replaces.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.databinding.AdapterHomeworkBinding;
import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.domains.tables.Homework;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

/**
 * Untyped RecyclerView.Adapter, so onBindViewHolder receives the base holder type and casts it to
 * the inner ViewHolder.
 */
public class HomeworkAdapter extends RecyclerView.Adapter {

    private List<Homework> homeworks;
    /**
     * Shared across all rows. Each populateViews call assigns a new empty list, and
     * showAttachmentDialog clears and refills whichever list is current before handing it to the
     * dialog's adapter.
     */
    private List<AttachmentArray> attachments;
    private Context context;
    private Listeners.ItemClickListener itemClickListener;

    public HomeworkAdapter(Context context, List<Homework> homeworks, Listeners.ItemClickListener itemClickListener) {
        this.context = context;
        this.homeworks = homeworks;
        this.itemClickListener = itemClickListener;
    }

    /**
     * The view parameter gives this the shape of the click lambda, and only the dialog is used.
     */
    private static void dismissDialog(Dialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Inflates adapter_homework through data binding without attaching it to parent, because
     * RecyclerView attaches item views itself.
     */
    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHomeworkBinding binding = (AdapterHomeworkBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_homework, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Fills the views before attaching listeners. The two steps index the list by
     * holder.getAdapterPosition() and by position respectively, which are the same during a normal
     * bind.
     */
    @RequiresApi
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        populateViews(holder);
        attachListeners(holder, position);

    }

    private void populateViews(ViewHolder holder) {

        Homework homework = homeworks.get(holder.getAdapterPosition());

        // Each bind starts a fresh shared list. The attachment dialog fills it later from the
        // tapped item.
        attachments = new ArrayList<>();

        if (homework != null) {

            String subjectName = homework.getSubjectName();
            String subjectCode = homework.getSubjectCode();
            String subjectType = homework.getAssignmentType();
            String homeworkTitle = homework.getHomeworkName();
            String deadlineDate = homework.getDeadlineDate();
            String description = homework.getHomeworkDescription();
            String createdOn = homework.getCreatedOn();
            String deadlineTime = homework.getDeadlineTime();
            String createdByName = homework.getCreatedByName();
            String submitStatus = homework.getSubmitStatus();
            String submitedDate = homework.getSubmittedDateTime();
            String checkedStatus = homework.getCheckedState();

            // Compares against the localized pending string, ignoring case. A match shows the
            // Pending label and Submit button and hides the badge and submitted date. Any other
            // status does the reverse.
            if (submitStatus.equalsIgnoreCase(context.getString(R.string.pending))) {

                holder.binding.tvStatus.setVisibility(View.GONE);
                holder.binding.tvPending.setVisibility(View.VISIBLE);
                holder.binding.btnSubmit.setVisibility(View.VISIBLE);
                holder.binding.tvSubmittedDate.setVisibility(View.GONE);
                holder.binding.submittedDateLabel.setVisibility(View.GONE);

            } else {

                holder.binding.tvStatus.setVisibility(View.VISIBLE);
                holder.binding.tvPending.setVisibility(View.GONE);
                holder.binding.btnSubmit.setVisibility(View.GONE);
                holder.binding.tvSubmittedDate.setVisibility(View.VISIBLE);
                holder.binding.submittedDateLabel.setVisibility(View.VISIBLE);

                // "true" in any case gives the checked badge on round_edge_blue_home. Anything
                // else is treated as submitted and gets round_edge_green_home.
                if (checkedStatus.equalsIgnoreCase("true")){

                    holder.binding.tvStatus.setText(context.getResources().getString(R.string.checked));
                    holder.binding.tvStatus.setTextColor(Color.parseColor("#303F9F"));
                    holder.binding.tvStatus.setBackgroundResource(R.drawable.round_edge_blue_home);

                }
                else {
                    holder.binding.tvStatus.setText(context.getResources().getString(R.string.submitted));
                    holder.binding.tvStatus.setTextColor(Color.parseColor("#31ad14"));
                    holder.binding.tvStatus.setBackgroundResource(R.drawable.round_edge_green_home);
                }
            }

            // The submitted time arrives as dd-MM-yyyy HH:mm and is shown as dd MMM, yyyy | HH:mm.
            // A null or empty value shows n_a.
            String submittedDateText = "";
            if (submitedDate != null && submitedDate.length() > 0) {
                submittedDateText = AppUtil.reformatDate(submitedDate, "dd-MM-yyyy HH:mm", "dd MMM, yyyy | HH:mm");
            } else {
                submittedDateText = context.getString(R.string.n_a);
            }

            holder.binding.tvSubmittedDate.setText(submittedDateText);

            // AppUtil chooses the drawable from the row position alone, so the subject chip's look
            // follows the position, not the subject.
            holder.binding.tvSubject.setBackgroundResource(AppUtil.getHomeworkBackground(holder.getAdapterPosition()));
            // Each of these three texts falls back to n_a when null or empty.
            holder.binding.tvSubject.setText(subjectName == null || TextUtils.isEmpty(subjectName) ? context.getString(R.string.n_a) : subjectName);
            holder.binding.tvTitle.setText(homeworkTitle == null || TextUtils.isEmpty(homeworkTitle) ? context.getString(R.string.n_a) : homeworkTitle);
            holder.binding.tvCreatedBy.setText(createdByName == null || TextUtils.isEmpty(createdByName) ? context.getString(R.string.n_a) : createdByName);

            // Same conversion as the submitted time, applied to the creation time.
            String todayDate = "";
            if (createdOn != null && createdOn.length() > 0) {
                todayDate = AppUtil.reformatDate(createdOn, "dd-MM-yyyy HH:mm", "dd MMM, yyyy | HH:mm");
            } else {
                todayDate = context.getString(R.string.n_a);
            }

            holder.binding.tvCreatedOn.setText(todayDate);

            // The tappable attachment view is visible only when there is at least one attachment.
            // Otherwise the no-attachment view takes its place, so the attachment handler is
            // reachable only for homework that has attachments.
            if (homework.getAttachmentArray() != null && homework.getAttachmentArray().size() > 0) {
                holder.binding.noAttachmentView.setVisibility(View.GONE);
                holder.binding.attachmentView.setVisibility(View.VISIBLE);
            } else {
                holder.binding.noAttachmentView.setVisibility(View.VISIBLE);
                holder.binding.attachmentView.setVisibility(View.GONE);
            }

            // Date and time are reformatted separately and joined with " | ". For example, a time
            // of 14:30:00 is shown as 14:30, and a missing part shows n_a on its side of the
            // separator.
            String deadLineDate = "";
            String deadLineTime = "";
            if (deadlineDate != null && deadlineDate.length() > 0) {
                deadLineDate = AppUtil.reformatDate(deadlineDate, "dd-MM-yyyy", "dd MMM, yyyy");
            } else {
                deadLineDate = context.getString(R.string.n_a);
            }

            if (deadlineTime != null && deadlineTime.length() > 0) {
                deadLineTime = AppUtil.reformatDate(deadlineTime, "HH:mm:ss", "HH:mm");
            } else {
                deadLineTime = context.getString(R.string.n_a);
            }

            holder.binding.tvDeadline.setText(deadLineDate + " | " + deadLineTime);

            // Only this exact style text is replaced with the #FFFFFF one. Other spellings of the
            // color, such as with spaces or the short form, are not matched.
            if (description != null && description.contains("background-color:#000000")) {
                description = description.replace("background-color:#000000", "background-color:#FFFFFF");
            }

            // Html.fromHtml turns the markup into styled text, and a null or empty description
            // clears the view.
            CharSequence sp = !TextUtils.isEmpty(description) ? Html.fromHtml(description) : "";
            holder.binding.tvDescription.setText(sp);
        }
    }

    @Override
    public int getItemCount() {
        return homeworks.size();
    }

    /**
     * The lambdas capture the homework at the bound position. Submit and the status badge both
     * report that homework to itemClickListener with null as the second argument, and nothing is
     * sent when no listener was given.
     */
    @RequiresApi
    private void attachListeners(ViewHolder holder, int position) {

        Homework homework = homeworks.get(position);

        holder.binding.attachmentView.setOnClickListener(view -> onAttachmentsClick(homework, holder, view));
        holder.binding.btnSubmit.setOnClickListener(view -> notifyItemAction(homework, view));
        holder.binding.tvStatus.setOnClickListener(view -> notifyItemClick(homework, view));
    }

    private void notifyItemAction(Homework homework, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(homework, null);
        }
    }

    private void notifyItemClick(Homework homework, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(homework, null);
        }
    }

    /**
     * Opens the dialog only when the homework has at least one attachment.
     */
    private void onAttachmentsClick(Homework homework, ViewHolder holder, View view) {
        if (homework.getAttachmentArray().size() > 0) {
            showAttachmentDialog(holder);
        }
    }

    /**
     * Builds a dialog listing the tapped row's attachments, re-reading the homework from the
     * holder's current position.
     */
    private void showAttachmentDialog(ViewHolder holder) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_attachment_array, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Dialog alertDialog = new Dialog(context);
        alertDialog.setContentView(dialogView, lp);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

        // If the holder is no longer bound to an item, nothing is shown and the dialog built above
        // is dropped.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Homework homework = homeworks.get(holder.getAdapterPosition());
        // The shared list is refilled in place, so the MultiAttachmentAdapter below shows exactly
        // this homework's attachments.
        attachments.clear();
        attachments.addAll(homework.getAttachmentArray());

        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);

        if (homework.getAttachmentArray().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MultiAttachmentAdapter adapter = new MultiAttachmentAdapter(context, attachments,"");
        recyclerView.setAdapter(adapter);

        tvCancel.setOnClickListener((View v) -> dismissDialog(alertDialog, v));
        // With setCancelable(false), back-press and outside touches do not dismiss the dialog, so
        // tvCancel is the only way to close it. The transparent window background lets the dialog
        // layout's own shape show.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Holds the generated binding, so bind code reaches views through typed fields instead of
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterHomeworkBinding binding;

        ViewHolder(AdapterHomeworkBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
