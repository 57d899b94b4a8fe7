/*
 * Turns a list of calendar day entries into RecyclerView date cells, one cell per entry, and
 * colours each cell by whether it is today, by its weekend flag and by its holiday status. The
 * owning fragment's getMonth() gives the month on display. Each holder sets its stroke and
 * typeface once when created. Every bind restyles the cell through styleDateCell and attaches a
 * click listener that passes dates with same-day events to the callback registered through
 * setCallback.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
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
import com.belbevo.asiaschool.fragments.CalendarMonthlyViewFragment;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.Calendar;
import java.util.List;

public class CalendarMonthlyViewAdapter extends RecyclerView.Adapter<CalendarMonthlyViewAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, and the item count and every lookup read it
     * directly.
     */
    private List<MyCalendar.CalendarData> entries;
    private Context context;
    private String today;

    private CalendarMonthlyViewFragment fragment;

    private CalendarMonthlyViewCallback callback;


    /**
     * Gets an entry only when its date has at least one same-day event.
     */
    public interface CalendarMonthlyViewCallback {
        void onDateSelected(MyCalendar.CalendarData entry);
    }

    public void setCallback(CalendarMonthlyViewCallback callback) {
        this.callback = callback;
    }

    public CalendarMonthlyViewAdapter(Context con, List<MyCalendar.CalendarData> items, CalendarMonthlyViewFragment fragment) {
        entries = items;
        context = con;
        this.fragment = fragment;

        Calendar mCalender = Calendar.getInstance();
        int date = mCalender.get(Calendar.DAY_OF_MONTH);
        int month = mCalender.get(Calendar.MONTH);
        int year = mCalender.get(Calendar.YEAR);
        today = date + "-" + month + "-" + year;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_calendar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        styleDateCell(holder);

        // The entry is looked up with getAdapterPosition when the click happens, not at bind time,
        // so the click matches the entry the holder shows after later inserts or removals.
        holder.tv_date.setOnClickListener(v -> {
            MyCalendar.CalendarData entry = entries.get(holder.getAdapterPosition());
            if (entry != null && entry.getSameDayEvents() != null && entry.getSameDayEvents().size() > 0) {
                callback.onDateSelected(entry);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;

        GradientDrawable cellBackground;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // The cell layout's background must be a GradientDrawable, or this cast throws.
            cellBackground = (GradientDrawable) tv_date.getBackground();
            cellBackground.setStroke(1, Color.WHITE);

            // Because of this cast, the context given to the adapter must be an Activity.
            Typeface tp_normal = AppUtil.loadPtSansTypeface((Activity) context);
            tv_date.setTypeface(tp_normal);

        }
    }

    /**
     * The style is chosen in a fixed order: a blank date hides the cell; otherwise today wins,
     * then a weekend flag of "false", then the holiday status.
     */
    private void styleDateCell(ViewHolder holder) {
        MyCalendar.CalendarData calData = entries.get(holder.getAdapterPosition());
        String date = calData.getEventDate();
        String isHoliday = calData.getHolidayStatus();
        String isWeekOff = calData.getWeekendFlag();
        String isWorking = calData.getIsWorking();

        if (date == null || date.trim().length() <= 0) {
            holder.tv_date.setVisibility(View.GONE);
            return;
        }

        date = date.trim();

        holder.tv_date.setVisibility(View.VISIBLE);
        holder.tv_date.setText(date);

        // A non-blank date must be a plain day number. For example, " 7 " trims to "7" and parses
        // to 7; any other text throws NumberFormatException.
        int dd = Integer.parseInt(date);

        int month = fragment.getMonth();


        // Both the day and the fragment's month must match the current ones, so day 7 shown in
        // another month is not highlighted. mutate() gives each cell its own drawable state, so
        // setting one cell's colour does not recolour other cells that share the background.
        if ((AppUtil.getCurrentDayOfMonth() == dd) && (AppUtil.getCurrentMonthIndex() == month)) {
            ((GradientDrawable) holder.tv_date.getBackground().mutate()).setColor(Color.parseColor("#46c4f3"));
            holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), android.R.color.white, null));

        } else if (!TextUtils.isEmpty(isWeekOff) && isWeekOff.equalsIgnoreCase("false")) {
            ((GradientDrawable) holder.tv_date.getBackground().mutate()).setColor(Color.parseColor("#ff7d7d"));
            holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), android.R.color.white, null));

        } else {
            // Holiday status is compared ignoring case. Null gives a transparent cell with gray
            // text, "true" gives the same fill as the weekend case, "false" gives a different
            // fill, and any other value only clears the fill.
            if (isHoliday == null) {
                ((GradientDrawable) holder.tv_date.getBackground().mutate()).setColor(Color.TRANSPARENT);
                holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), android.R.color.darker_gray, null));

            } else if (isHoliday.equalsIgnoreCase("true")) {
                ((GradientDrawable) holder.tv_date.getBackground().mutate()).setColor(Color.parseColor("#ff7d7d"));
                holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), android.R.color.white, null));

            } else if (isHoliday.equalsIgnoreCase("false")) {
                ((GradientDrawable) holder.tv_date.getBackground().mutate()).setColor(Color.parseColor("#1bbc9b"));
                holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), android.R.color.white, null));

            } else {
                ((GradientDrawable) holder.tv_date.getBackground().mutate()).setColor(Color.TRANSPARENT);

            }

        }
    }
}
