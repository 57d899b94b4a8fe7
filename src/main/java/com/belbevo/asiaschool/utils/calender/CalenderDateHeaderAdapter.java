/*
 * Supplies the seven short weekday names in the default locale, Sunday first, as centered
 * TextViews for a calendar header row. This order lines up with a grid whose blank offset counts
 * from Sunday.
 */
package com.belbevo.asiaschool.utils.calender;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class CalenderDateHeaderAdapter extends BaseAdapter {

    private final Context context;
    private final String[] dayNames;

    public CalenderDateHeaderAdapter(Context context) {
        this.context = context;
        String[] shortWeekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        dayNames = new String[7];
        for (int i = 0; i < 7; i++) {
            // getShortWeekdays is indexed by the Calendar constants and index 0 is unused. SUNDAY
            // is 1, so i 0..6 reads indices 1..7, Sunday through Saturday.
            dayNames[i] = shortWeekdays[Calendar.SUNDAY + i];
        }
    }

    @Override
    public int getCount() {
        return dayNames.length;
    }

    @Override
    public Object getItem(int position) {
        return dayNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its gravity, so only the text is reset.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
        }
        textView.setText(dayNames[position]);
        return textView;
    }
}
