/*
 * Lists a year's calendar entries as event rows in a RecyclerView. Each bind fills a row from one
 * entry: the month header image and caption through bindMonthImage, the day of month and weekday
 * from the event date, the event name, the raw date, an attachment link, and a background chosen
 * by holiday status. Tapping the attachment link runs onAttachmentClick, which asks for
 * confirmation in a dialog and, if approved, opens the built attachment URL with an ACTION_VIEW
 * intent through the adapter's context.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import com.belbevo.asiaschool.domains.tables.MyCalendar;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;

import java.util.List;

public class CalendarYearlyViewAdapter extends RecyclerView.Adapter<CalendarYearlyViewAdapter.ViewHolder> {

    private Context context;

    private List<MyCalendar.CalendarData> items;
    /**
     * An empty string used for blank day and weekday texts, and passed to every
     * AppUtil.reformatDate call and to the log call.
     */
    private String emptyText = "";

    /**
     * Twelve month drawables in calendar order, so the index is the month number minus one.
     */
    int[] monthImages = {R.drawable.january_new, R.drawable.february_new, R.drawable.march_new, R.drawable.april_new, R.drawable.may_new
            , R.drawable.june_new, R.drawable.july_new, R.drawable.august_new, R.drawable.september_new, R.drawable.october_new, R.drawable.november_new, R.drawable.december_new};

    public CalendarYearlyViewAdapter(Context con, List<MyCalendar.CalendarData> items) {
        this.items = items;
        this.context = con;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_calendar_yearly_view, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns before any view is touched.
        MyCalendar.CalendarData item = items.get(position);

        if (item == null) {
            return;
        }

        bindMonthImage(holder, item);


        String CalendarDate = item.getEventDate();
        String DetailedDescription = item.getEventName();
        String holiday = item.getHolidayStatus();
        String attachment = item.getFileName();


        // The variable month receives the "dd" day of month and year receives the "EEE" weekday
        // abbreviation; an empty date blanks both.
        if (!TextUtils.isEmpty(CalendarDate)) {

            String month = AppUtil.reformatDate(item.getEventDate(), emptyText, "dd");
            String year = AppUtil.reformatDate(item.getEventDate(), emptyText, "EEE");
            holder.tv_date_event.setText(month);
            holder.tv_day_event.setText(year);
        } else {
            holder.tv_date_event.setText(emptyText);
            holder.tv_day_event.setText(emptyText);
        }

        // Only null falls back to "N/A"; an empty name or date shows as empty text.
        holder.tv_text.setText(DetailedDescription == null ? "N/A" : DetailedDescription);
        holder.tv_text_date.setText(CalendarDate == null ? "N/A" : CalendarDate);

        // The link shows only for a non-empty file name. The listener is replaced on every bind,
        // so a recycled row opens the attachment of the entry it now shows.
        holder.tv_attachment_event.setVisibility(attachment == null || attachment.isEmpty() ? View.GONE : View.VISIBLE);
        holder.tv_attachment_event.setOnClickListener(view -> onAttachmentClick(attachment, view));


        // Only a holiday status of "true", in any case, gets the holiday background; "false",
        // other text, null and empty all get the events background. Both cases are set on every
        // bind because rows are recycled.
        if (!TextUtils.isEmpty(holiday)) {
            if (holiday.equalsIgnoreCase("true"))
                holder.cl_container.setBackgroundResource(R.drawable.round_edge_holiday);
            else
                holder.cl_container.setBackgroundResource(R.drawable.round_edge_events);
        } else {
            holder.cl_container.setBackgroundResource(R.drawable.round_edge_events);
        }

    }

    /**
     * A month index of 0 hides the header. Otherwise the caption shows the event date as "MMMM
     * yyyy", and the two-digit "MM" value picks the image.
     */
    private void bindMonthImage(ViewHolder holder, MyCalendar.CalendarData item) {

        if (item.getMonthIndex() == 0) {
            holder.cl_month_image.setVisibility(View.GONE);
            return;
        }
        String date = AppUtil.reformatDate(item.getEventDate(), emptyText, "MMMM yyyy");
        holder.tv_monthAndYear.setText(date);
        String Month = AppUtil.reformatDate(item.getEventDate(), emptyText, "MM");

        // An empty "MM" result also hides the header.
        if (item.getMonthIndex() == 0 || TextUtils.isEmpty(Month)) {
            holder.cl_month_image.setVisibility(View.GONE);
            return;
        }

        holder.cl_month_image.setVisibility(View.VISIBLE);


        int resId = 0;
        // "01" to "12" map onto monthImages; for example, "03" gives index 2. Any other text
        // leaves resId at 0.
        if (Month.equalsIgnoreCase("01"))
            resId = monthImages[0];
        else if (Month.equalsIgnoreCase("02"))
            resId = monthImages[1];
        else if (Month.equalsIgnoreCase("03"))
            resId = monthImages[2];
        else if (Month.equalsIgnoreCase("04"))
            resId = monthImages[3];
        else if (Month.equalsIgnoreCase("05"))
            resId = monthImages[4];
        else if (Month.equalsIgnoreCase("06"))
            resId = monthImages[5];
        else if (Month.equalsIgnoreCase("07"))
            resId = monthImages[6];
        else if (Month.equalsIgnoreCase("08"))
            resId = monthImages[7];
        else if (Month.equalsIgnoreCase("09"))
            resId = monthImages[8];
        else if (Month.equalsIgnoreCase("10"))
            resId = monthImages[9];
        else if (Month.equalsIgnoreCase("11"))
            resId = monthImages[10];
        else if (Month.equalsIgnoreCase("12"))
            resId = monthImages[11];

        // When resId is 0, the header stays visible and its background is not changed.
        if (resId != 0) {
            holder.cl_month_image.setBackground(ResourcesCompat.getDrawable(context.getResources(), resId, null));
        }
    }

    private void onAttachmentClick(String path, View view) {
        openAttachment(path);
    }

    /**
     * The built URL is logged, and the file is opened only after the user confirms the dialog.
     */
    private void openAttachment(String attachmentPath) {

        LogUtils.logInfo(emptyText, ">>>>>  Path (Result): " + AppUtil.buildUrl(attachmentPath));


        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                // AppUtil.buildUrl turns the attachment name into a full URL, which is then
                // parsed. The dialog is cancelled after the viewing activity starts.
                Uri path = Uri.parse(AppUtil.buildUrl(attachmentPath));
                if (path != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, path);
                    context.startActivity(intent);
                    dialog.cancel();

                } else
                    AppUtil.showToast(context, context.getString(R.string.no_data_view));


            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                // Declining only dismisses the dialog and opens nothing.
                dialog.dismiss();

            }
        }, context.getString(R.string.view_alert_message), true);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_month_image)
        ConstraintLayout cl_month_image;

        @BindView(R.id.cl_container)
        ConstraintLayout cl_container;

        @BindView(R.id.tv_monthAndYear)
        TextView tv_monthAndYear;
        @BindView(R.id.tv_date_event)
        TextView tv_date_event;
        @BindView(R.id.tv_day_event)
        TextView tv_day_event;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_text_date)
        TextView tv_text_date;
        @BindView(R.id.tv_attachment_event)
        TextView tv_attachment_event;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The caption uses the app typeface and the other four texts use the
            // loadPtSansTypeface result; each cast requires the context to be an Activity.
            tv_monthAndYear.setTypeface(AppUtil.getAppTypeface((Activity) context));
            tv_date_event.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            tv_day_event.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            tv_text_date.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            tv_text.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));

        }
    }

}
