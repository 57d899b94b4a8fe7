/*
 * Shows a teacher's monthly calendar as RecyclerView date cells. Each cell shows the first two
 * characters of its entry's date, uses a highlight text colour when the entry is today, and takes
 * its background from the entry's colour code when it has one. Construction, holder setup and the
 * click path work as in CalendarMonthlyViewAdapter: the fragment gives the month on display, each
 * holder sets its stroke and typeface once, and clicks on dates with same-day events go to the
 * callback from setCallback.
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
import com.belbevo.asiaschool.fragments.CalendarMonthlyViewTeacherFragment;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.Calendar;
import java.util.List;

public class CalendarMonthlyViewTeacherAdapter extends RecyclerView.Adapter<CalendarMonthlyViewTeacherAdapter.ViewHolder> {
    private List<MyCalendar.CalendarData> entries;
    private Context context;
    private String today;

    private CalendarMonthlyViewTeacherFragment fragment;

    private CalendarMonthlyViewTeacherCallback callback;


    public interface CalendarMonthlyViewTeacherCallback {
        void onDateSelected(MyCalendar.CalendarData entry);
    }

    public void setCallback(CalendarMonthlyViewTeacherCallback callback) {
        this.callback = callback;
    }

    public CalendarMonthlyViewTeacherAdapter(Context con, List<MyCalendar.CalendarData> items, CalendarMonthlyViewTeacherFragment fragment) {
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

        // The entry is looked up by the holder's position at click time, so it stays correct after
        // the list shifts.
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

            // The background of the inflated cell must be a GradientDrawable for this cast to
            // succeed.
            cellBackground = (GradientDrawable) tv_date.getBackground();
            cellBackground.setStroke(1, Color.WHITE);

            // The adapter's context must be an Activity, since it is cast here.
            Typeface tp_normal = AppUtil.loadPtSansTypeface((Activity) context);
            tv_date.setTypeface(tp_normal);

        }
    }

    /**
     * Text colour and background are decided separately, so a cell that is today still gets its
     * colour-code fill.
     */
    private void styleDateCell(ViewHolder holder) {
        MyCalendar.CalendarData calData = entries.get(holder.getAdapterPosition());
        String date = calData.getEventDate();
        String description = calData.getEventName();
        String active = calData.getColorCode();
        String isWorking = calData.getIsWorking();
        String isWeekOff = calData.getWeekendFlag();

        if (date == null || date.trim().length() <= 0) {
            holder.tv_date.setVisibility(View.GONE);
            return;
        }

        date = date.trim();

        // The trimmed date must have at least two characters for the substring below, or it
        // throws. For example, "07-…" shows "07".
        holder.tv_date.setVisibility(View.VISIBLE);
        // only the day part of the "dd-MM-yyyy" date is shown
        holder.tv_date.setText(date.substring(0, 2));

        int month = fragment.getMonth();

        // Today is matched by comparing the whole trimmed string with the current date in the same
        // dd-MM-yyyy pattern, and the fragment's month must also equal the current month index.
        if (AppUtil.getCurrentDate("dd-MM-yyyy").equals(date) && (AppUtil.getCurrentMonthIndex() == month)) {
            holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), android.R.color.holo_blue_dark, null));
        } else {
            holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), android.R.color.black, null));
        }
        // A non-empty colour code goes straight to Color.parseColor, which accepts forms such as
        // #RRGGBB or #AARRGGBB and throws IllegalArgumentException otherwise. Without a code, a
        // weekend flag of "false" gives a fixed fill and every other cell is transparent. mutate()
        // keeps one cell's fill from spreading to cells that share the drawable.
        if (active != null && !active.isEmpty()) {
            ((GradientDrawable) holder.tv_date.getBackground().mutate()).setColor(Color.parseColor(active));

        } else if (!TextUtils.isEmpty(isWeekOff) && isWeekOff.equalsIgnoreCase("false")) {
            ((GradientDrawable) holder.tv_date.getBackground().mutate()).setColor(Color.parseColor("#ff0000"));
        } else {
            ((GradientDrawable) holder.tv_date.getBackground().mutate()).setColor(Color.TRANSPARENT);
        }
    }
}
