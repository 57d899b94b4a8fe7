/*
 * Binds the previous and next month arrows of MyAttendanceActivity to its previousMonth and
 * nextMonth methods. The clicks go through ButterKnife's debouncing listener.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MyAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyAttendanceActivity target;

    private View viewPrevMonth;
    private View viewNextMonth;

    @UiThread
    public MyAttendanceActivity_ViewBinding(MyAttendanceActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the view id is missing from the layout, so the layout must
        // contain both arrows.
        view = Utils.findRequiredView(source, R.id.ivPrevMonth, "method 'previousMonth'");
        viewPrevMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.previousMonth();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNextMonth, "method 'nextMonth'");
        viewNextMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextMonth();
            }
        });
    }
}
