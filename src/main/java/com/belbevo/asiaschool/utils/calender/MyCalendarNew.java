/*
 * Shows a month-grid date picker in a dialog that is built and shown as soon as the class is
 * constructed. It tracks the displayed month and year in fields, and hands picks back through a
 * callback. Arrow taps and recognised swipe gestures step the month forward or back. Each step
 * rebuilds the grid adapter and header for the new month. The adapter reports picked dates and
 * cell highlights through the ChangeTextViewInterface callback held in a field.
 */
package com.belbevo.asiaschool.utils.calender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.Listeners;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyCalendarNew implements GestureOverlayView.OnGesturePerformedListener{

	private Activity activity;
	public Dialog dialog;
	/**
	 * month is 1-based (1 to 12), unlike Calendar.MONTH, which is 0-based; year is the full year.
	 */
	private int month, year;
	private Calendar cal;
	private CalendarGridCellAdapterNew calendarGridCellAdapter;
	private ImageView previousMonth, nextMonth;
	private TextView currentMonth;
	private GridView calendarView;
	private Listeners.CommonListener listener;
	private GestureLibrary gestureLib;
	private String dateString;
	private TextView date_tv;
	/**
	 * Grid child index that currently holds the highlight colour; it starts at 0, so cell 0 is the
	 * first one cleared.
	 */
	private int selectedPosition;
	private final DateFormat dateFormat = new DateFormat();

	private int startDay;
	private boolean showMarkers;

	/**
	 * The dialog is created and shown here, so constructing the object is enough to open the
	 * picker; tv_date, showMarkers and startDay are passed on to each grid adapter.
	 */
	public MyCalendarNew(Activity activity, TextView tv_date, boolean showMarkers, int startDay) {
		this.activity=activity;
		this.showMarkers = showMarkers;
		this.startDay = startDay;
		date_tv = tv_date;
		setDialog();

		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		String formattedDate = df.format(calendar.getTime());
		Log.e("Full Date", formattedDate);
		parseFullDate(formattedDate, calendar.get(Calendar.YEAR));
	}


	/**
	 * Seeds month and year from today and shows the dialog before looking up its views. The OK
	 * button is hidden, though a click on it would call the listener with two nulls.
	 */
	private void setDialog() {
		cal = Calendar.getInstance(Locale.getDefault());
		month = cal.get(Calendar.MONTH) + 1;
		year = cal.get(Calendar.YEAR);
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.calenderdialog_new);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		try
		{
			dialog.show();
			final Button okbutton=(Button)dialog.findViewById(R.id.buttonAlert);
			okbutton.setVisibility(View.GONE);

			final GridView monthname=(GridView)dialog.findViewById(R.id.calenderHeaderGrid);

			previousMonth = (ImageView) dialog.findViewById(R.id.ivPrevMonth);

			nextMonth = (ImageView) dialog.findViewById(R.id.ivNextMonth);

			currentMonth = (TextView) dialog.findViewById(R.id.textViewMonth);

			monthname.setAdapter(new CalenderDateHeaderAdapter(activity));
			calendarView = (GridView) dialog.findViewById(R.id.myCalenderGrid);
			setGridCellAdapterToDate(month, year);
			gestureLib = GestureLibraries.fromRawResource(activity, R.raw.gestures);
			// If the gesture library fails to load, the whole host activity is finished, not just
			// the dialog.
			if (!gestureLib.load()) {
				activity.finish();
			}
			GestureOverlayView gOverlay = (GestureOverlayView) dialog.findViewById(R.id.gestures);
			gOverlay.setUncertainGestureColor(Color.TRANSPARENT);
			gOverlay.setGestureColor(Color.TRANSPARENT);
			gOverlay.addOnGesturePerformedListener(this);
			okbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener!=null)
					{
						listener.onCommonAction(null, null);
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		//Add onclickListener 
		nextMonth.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showNextMonth();
			}
		});

		previousMonth.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showPreviousMonth();
			}
		});
	}

	/**
	 * A fresh adapter is built for every month shown, so any per-cell state lives only until the
	 * next month change.
	 */
	private void setGridCellAdapterToDate(int month, int year)
	{
		calendarGridCellAdapter = new CalendarGridCellAdapterNew(activity, month, year, dialog, date_tv, changeTextViewListener, dialog);
		// Moves cal to day 1 of the shown month only to format the header; month 3 becomes index
		// 2, which is March.
		cal.set(year, month - 1, 1);
		currentMonth.setText(DateFormat.format("MMMM yyyy", cal.getTime()));

		calendarGridCellAdapter.notifyDataSetChanged();
		calendarView.setAdapter(calendarGridCellAdapter);
		// Markers and start day are applied after the adapter is attached to the grid.
		calendarGridCellAdapter.setShowMarkers(showMarkers);
		calendarGridCellAdapter.setStartDay(startDay);
	}



	@SuppressLint("SimpleDateFormat")
	private void parseFullDate(String fullDate, int year)
	{
		Calendar calendar = Calendar.getInstance();
		dateString = fullDate;

		SimpleDateFormat formatter = new SimpleDateFormat("dd-M-yyyy");
		Date date = null;

		try {
			date = formatter.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		String finalString = formatter.format(date);

		SimpleDateFormat formatterMonth = new SimpleDateFormat("dd-M-yyyy");

		Date dateMonth = null;

		try {
			dateMonth = formatterMonth.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		String dateMonthString = formatterMonth.format(dateMonth);

		SimpleDateFormat formatterDate = new SimpleDateFormat("dd-M-yyyy");

		Date dateDate = null;

		try {
			dateDate = formatterDate.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		formatterDate.applyPattern("dd");

	}

	/**
	 * Wraps across the year boundary: month 1 becomes month 12 of the year before, and any other
	 * month just drops by one.
	 */
	private void showPreviousMonth(){

		if (month <= 1)
		{
			month = 12;
			year--;
		}
		else
		{
			month--;
		}
		setGridCellAdapterToDate(month, year);
	}

	/**
	 * Wraps forward: month 12 becomes month 1 of the next year, and months 1 to 11 go up by one.
	 */
	private void showNextMonth(){

		if (month > 11)
		{
			month = 1;
			year++;
		}
		else
		{
			month++;
		}
		setGridCellAdapterToDate(month, year);
	}

	
	/**
	 * Callback handed to every grid adapter; date picks go to parseFullDate and cell highlighting
	 * is handled against the shared grid.
	 */
	private ChangeTextViewInterface changeTextViewListener = new ChangeTextViewInterface() {

		@Override
		public void onDateChanged(String date, int cellNumber)
		{
			parseFullDate(date, cellNumber);
		}

		@Override
		public void highlightCell(int position) {
			// Acts only on a new position: it clears the old cell, paints the new one and then
			// records it, so a repeat tap changes nothing.
			if (selectedPosition != position)
			{
				calendarView.getChildAt(selectedPosition).setBackgroundColor(Color.TRANSPARENT);
				calendarView.getChildAt(position).setBackgroundColor(getHighlightColor());
				selectedPosition = position;
			}
		}
	};

	@SuppressWarnings("deprecation")
	private int getHighlightColor() {
		TypedValue typedValue = new TypedValue();

		TypedArray a = activity.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimary });
		int color = a.getColor(0, 0);

		a.recycle();

		return color;
	}

	public void setListener(Listeners.CommonListener listener) {
		this.listener = listener;
	}

	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture)
	{
		// Predictions come back best first, so only the top match is used, and only when its score
		// is above 1.0.
		ArrayList<Prediction> predictions = gestureLib.recognize(gesture);
		if (predictions.size() > 0)
		{
			Prediction prediction = predictions.get(0);
			if (prediction.score > 1.0)
			{

				// A gesture named previousjane advances to the next month and nextjane goes back
				// one month.
				if (prediction.name.equals("previousjane"))
				{
					showNextMonth();
				}
				if(prediction.name.equals("nextjane"))
				{
					showPreviousMonth();
				}

			}
		}
	}


	/**
	 * Implemented here and called by the grid adapter to report a date pick and the cell to
	 * highlight.
	 */
	public interface ChangeTextViewInterface {

		public void onDateChanged(String date, int startNumber);

		public void highlightCell(int position);
	}

}
