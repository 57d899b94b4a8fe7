/*
 * Binds StudentTimeTableActivity's RecyclerView, day spinner and no-data label into its fields
 * after the base binding. A lookup throws with the field's description if the id is missing or is
 * another widget type. No listeners are set here; the activity attaches its own.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class StudentTimeTableActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentTimeTableActivity target;

    @UiThread
    public StudentTimeTableActivity_ViewBinding(StudentTimeTableActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.spnDays = Utils.findRequiredViewAsType(source, R.id.spnDays, "field 'spnDays'", Spinner.class);
        // The layout id tv_noData is bound to the field tvNoData.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
    }
}
