/*
 * Shows a month's calendar events as rows with the day number, short day name, event name, full
 * date and an attachment link, coloured by holiday status. The adapter renders the events list,
 * and filterEvents refills that list from a separate full copy that setAllEvents fills.
 * setAllEvents must be called before filtering, or a filter shows nothing. Tapping the attachment
 * link opens a confirm dialog, and on yes the attachment URL goes to an activity that can view it.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.MyCalendar;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Calendar Month List Adapter.
 *  - List item monthly view
 */
public class CalendarMonthlyListViewAdapter extends RecyclerView.Adapter {
    /**
     * The caller's own list, not a copy; filterEvents clears and refills it, so the caller sees
     * the change too.
     */
    private List<MyCalendar.CalendarData> events;
    private Context context;
    /**
     * Unfiltered copy, starting empty and filled only by setAllEvents.
     */
    private List<MyCalendar.CalendarData> allEvents;


    public CalendarMonthlyListViewAdapter(Context context, List<MyCalendar.CalendarData> events) {
        this.events = events;
        this.context = context;
        allEvents = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindEvent(((ViewHolder) viewHolder), i);
    }


    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context field is not replaced here, so the holder constructor casts the
        // constructor's context to Activity.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
            .adapter_calendar_monthly_view , parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     *  Bind data ViewHolder items
     */
    public void bindEvent(@NonNull ViewHolder holder, int position) {
        final MyCalendar.CalendarData data = events.get(position);
        if (data != null) {
            String date = data.getEventDate();
            String event = data.getEventName();
            String holidayStatus = data.getHolidayStatus();
            String attachment = data.getSrevingUrl();

            // Only a non-empty date is split into day parts; a null or empty date blanks both
            // fields so a recycled row drops an old date.
            if (!TextUtils.isEmpty(date)) {
                String dayFormat = "dd";
                String dayNameFormat = "EEE";
                // The same date is formatted twice, with the pattern "dd" for the day number field
                // and "EEE" for the day name field.
                String onlyDay = AppUtil.reformatDate(data.getEventDate(), "",
                        dayFormat);
                String onlyDayName = AppUtil.reformatDate(data.getEventDate(), "",
                        dayNameFormat);
                holder.tv_date_event.setText(onlyDay);
                holder.tv_day_event.setText(onlyDayName);
            } else {
                holder.tv_date_event.setText("");
                holder.tv_day_event.setText("");
            }

            holder.tv_text.setText(event == null ? "N/A" : event);
            // Shows the date string as received, with "N/A" only for null.
            holder.tv_text_date.setText(date == null ? "N/A" : date);
            // The link shows only for a non-empty attachment URL; the listener below is set either
            // way, but a hidden view cannot be tapped.
            holder.tv_attachment_event.setVisibility((attachment != null && !attachment.isEmpty())
                    ? View.VISIBLE : View.GONE);
            // The lambda captures this row's attachment, so a recycled row opens the URL of the
            // event it now shows.
            holder.tv_attachment_event.setOnClickListener(view -> onAttachmentClicked(attachment, view));

            // Any non-empty status other than "true" (in any case) gets the event background; a
            // null or empty status restores the layout's own background.
            if (!TextUtils.isEmpty(holidayStatus)) {
                if (holidayStatus.equalsIgnoreCase("true")) {
                    holder.cl_container.setBackgroundResource(R.drawable.round_edge_holiday);
                } else {
                    holder.cl_container.setBackgroundResource(R.drawable.round_edge_events);
                }
            } else {
                // Needed because a recycled row may still carry a holiday or event background from
                // an earlier bind.
                holder.cl_container.setBackground(holder.defaultBackground);
            }
        }
    }

    /**
     *  On Attachment click.
     */
    private void onAttachmentClicked(String path, View view) {
        // The clicked view is not used; only the path matters.
        openAttachment(path);
    }

    /**
     *  Open attachment
     */
    private void openAttachment(String path) {
        LogUtils.logInfo("", ">>>>>  Path (Result): " + path);
        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    Uri uri = Uri.parse(path);
                    if (uri != null) {
                        // ACTION_VIEW lets the system choose an app for the URL, e.g. a browser
                        // for an http link; the dialog is cancelled only on this branch.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                        dialog.cancel();
                    } else {
                        AppUtil.showToast(context, context.getString(R.string.no_data_view));
                    }
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    // Closes the dialog without starting anything.
                    dialog.dismiss();
                }
            }, context.getString(R.string.view_alert_message),
                true);
    }

    /**
     *  Filter event details
     */
    public void filterEvents(String charText) {
        // A null query throws here; lower-casing does not affect the digit strings that can match
        // a day.
        charText = charText.toLowerCase(Locale.getDefault());
        events.clear();
        // An empty query restores every event from allEvents.
        if (charText.length() == 0) {
            events.addAll(allEvents);
        } else {
            for (MyCalendar.CalendarData event : allEvents) {
                // Each event date is read as "dd-MM-yyyy" and reduced to its day without a leading
                // zero, so a day part of 05 gives "5", which matches the query "5" but not "05".
                String day = AppUtil.reformatDate(event.getEventDate(), "dd-MM-yyyy", "d");
                if (charText.equalsIgnoreCase(day)) {
                    events.add(event);
                }
            }
        }
        // Rebinds all rows, since any number of events may have been added or removed.
        notifyDataSetChanged();
    }

    /**
     * Copies the items instead of keeping the list, so a filter that clears events leaves this
     * copy intact.
     */
    public void setAllEvents(List<MyCalendar.CalendarData> events) {
        allEvents.clear();
        allEvents.addAll(events);
    }

    /*
     *  ViewHolder items
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(value =  R.id.tv_date_event)
        TextView tv_date_event;

        @BindView(value =  R.id.tv_day_event)
        TextView tv_day_event;

        @BindView(value = R.id.tv_text)
        TextView tv_text;

        @BindView(value = R.id.tv_text_date)
        TextView tv_text_date;

        @BindView(value = R.id.cl_container)
        ConstraintLayout cl_container;

        @BindView(value = R.id.tv_attachment_event)
        TextView tv_attachment_event;

        /**
         * The layout's own container background, reused for events with no holiday status.
         */
        Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read before any bind changes the background, so it holds the drawable the layout
            // defined.
            defaultBackground = cl_container.getBackground();
            // Casts the adapter's constructor context, which must therefore be an Activity.
            tv_date_event.setTypeface(AppUtil.loadPoppinsMediumTypeface((Activity) context));
            tv_day_event.setTypeface(AppUtil.loadPoppinsMediumTypeface((Activity) context));
            tv_text_date.setTypeface(AppUtil.loadPoppinsMediumTypeface((Activity) context));
            tv_text.setTypeface(AppUtil.loadPoppinsMediumTypeface((Activity) context));
        }
    }
}
