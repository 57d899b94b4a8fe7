/*
 * Binds the timetable screen's views into the activity's fields by id. The superclass binds the
 * base activity's views first. Each findRequiredViewAsType call in ButterKnife fails with an
 * exception naming the field if the view is missing from the layout or is not of the expected
 * type, so a layout change that drops or retypes one of these ids breaks the screen at startup.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class StudentTimeTableNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentTimeTableNewActivity target;

    @UiThread
    public StudentTimeTableNewActivity_ViewBinding(StudentTimeTableNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // The container is bound as a LinearLayout because the activity walks its children by
        // index to find and style the day tabs.
        target.layoutDaysContainer = Utils.findRequiredViewAsType(source, R.id.layoutDaysContainer, "field 'layoutDaysContainer'", LinearLayout.class);
        target.mondayTv = Utils.findRequiredViewAsType(source, R.id.mondayTv, "field 'mondayTv'", TextView.class);
        target.tuesdayTv = Utils.findRequiredViewAsType(source, R.id.tuesdayTv, "field 'tuesdayTv'", TextView.class);
        target.wednesdayTv = Utils.findRequiredViewAsType(source, R.id.wednesdayTv, "field 'wednesdayTv'", TextView.class);
        target.thursdayTv = Utils.findRequiredViewAsType(source, R.id.thursdayTv, "field 'thursdayTv'", TextView.class);
        target.fridayTv = Utils.findRequiredViewAsType(source, R.id.fridayTv, "field 'fridayTv'", TextView.class);
        target.saturdayTv = Utils.findRequiredViewAsType(source, R.id.saturdayTv, "field 'saturdayTv'", TextView.class);
        target.sundayTv = Utils.findRequiredViewAsType(source, R.id.sundayTv, "field 'sundayTv'", TextView.class);
        target.dayNameTV = Utils.findRequiredViewAsType(source, R.id.dayNameTV, "field 'dayNameTV'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The field is named tvNoData, but the view id is tv_noData. The quoted field name only
        // appears in the error message.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);

    }
}
