/*
 * Binds SalesItemActivity's views by id and routes clicks on the calendar icon to selectDate. Each
 * lookup fails if its id is missing from the inflated layout.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SalesItemActivity_ViewBinding extends BaseActivity_ViewBinding {

	private SalesItemActivity activity;
	private View calendarIcon;

	@UiThread
	public SalesItemActivity_ViewBinding(SalesItemActivity activity, View source) {
		super(activity, source);
		this.activity = activity;

		activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
				RecyclerView.class);
		activity.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
		activity.tv_dateText = Utils.findRequiredViewAsType(source, R.id.tv_dateText, "field 'tv_dateText'", TextView.class);

		// The icon is not stored on the activity. The binding keeps it and forwards debounced
		// clicks, which drop rapid repeats, to selectDate.
		calendarIcon = Utils.findRequiredView(source, R.id.iv_calender, "method 'selectDate'");
		calendarIcon.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				activity.selectDate();
			}
		});
	}
}
