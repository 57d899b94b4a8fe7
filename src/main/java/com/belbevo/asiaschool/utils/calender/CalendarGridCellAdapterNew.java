/*
 * Fills a Sunday-first month grid. The constructor works out how many blank cells come before day
 * 1 and how many days the month has, and positions map to days by subtracting that offset. month
 * is 1-based as given and becomes 0-based only for Calendar calls. Tapping a day formats it,
 * writes it to the optional TextView, tells the optional listener and dismisses the dialog.
 */
package com.belbevo.asiaschool.utils.calender;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class CalendarGridCellAdapterNew extends BaseAdapter {

    private final Activity activity;
    private final int month, year;
    private final Dialog dialog;
    private final TextView dateView;
    private final MyCalendarNew.ChangeTextViewInterface changeTextViewListener;
    private final int firstDayOffset, daysInMonth;
    private boolean showMarkers;
    private int startDay;

    public CalendarGridCellAdapterNew(Activity activity, int month, int year, Dialog dialog, TextView dateView,
                                      MyCalendarNew.ChangeTextViewInterface changeTextViewListener, Dialog parentDialog) {
        this.activity = activity;
        this.month = month;
        this.year = year;
        // Falls back to parentDialog when no dialog is given, so a tap can still close the picker.
        this.dialog = dialog != null ? dialog : parentDialog;
        this.dateView = dateView;
        this.changeTextViewListener = changeTextViewListener;
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(year, month - 1, 1);
        // A month whose first day is a Wednesday (DAY_OF_WEEK 4) gets an offset of 3, so cells 0–2
        // are blank and cell 3 is day 1.
        firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void setShowMarkers(boolean showMarkers) {
        this.showMarkers = showMarkers;
        notifyDataSetChanged();
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    @Override
    public int getCount() {
        // With offset 3 and 31 days, that is 34 cells. The last week may be partial, and no blanks
        // are added after the final day.
        return firstDayOffset + daysInMonth;
    }

    @Override
    public Object getItem(int position) {
        // null for the leading blanks; otherwise the Integer day number.
        return position < firstDayOffset ? null : position - firstDayOffset + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 16, 0, 16);
        }
        if (position < firstDayOffset) {
            // A recycled view may still carry a day and its click listener, so blank cells clear
            // both.
            textView.setText("");
            textView.setOnClickListener(null);
            return textView;
        }
        final int day = position - firstDayOffset + 1;
        textView.setText(String.valueOf(day));
        Calendar today = Calendar.getInstance(Locale.getDefault());
        // Calendar months are 0-based, hence month - 1.
        boolean isToday = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month - 1
                && today.get(Calendar.DAY_OF_MONTH) == day;
        // The typeface is set either way because a recycled cell may still be bold from showing
        // today.
        textView.setTypeface(null, showMarkers && isToday ? Typeface.BOLD : Typeface.NORMAL);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the 1-based month. Day 5 of month 3 gives "05-03-" followed by the year,
                // with no padding on the year.
                String date = String.format(Locale.getDefault(), "%02d-%02d-%d", day, month, year);
                if (dateView != null) {
                    dateView.setText(date);
                }
                if (changeTextViewListener != null) {
                    // The position passed includes the blank offset, so with offset 3, day 1
                    // arrives as position 3.
                    changeTextViewListener.onDateChanged(date, position);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        return textView;
    }
}
