/*
 * Extends MyCalendarNew with a bridge from the common listener to a date listener, plus a way to
 * dismiss the inherited dialog directly.
 */
package com.belbevo.asiaschool.utils.calender;

import android.app.Activity;
import android.widget.TextView;

import com.belbevo.asiaschool.utils.Listeners;

public class MyCalendar extends MyCalendarNew {

	public MyCalendar(Activity activity, TextView tv_date, boolean showMarkers, int startDay) {
		super(activity, tv_date, showMarkers, startDay);
	}

	public void setDateListener(final Listeners.DateListener dateListener) {
		// Only the two-argument action reaches the date listener; single-argument events are
		// dropped.
		setListener(new Listeners.CommonListener() {
			@Override
			public void onCommonEvent(Object o) {
			}

			@Override
			public void onCommonAction(Object o, Object p) {
				dateListener.onDateSelected(o, p);
			}
		});
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
