/*
 * Binds PerformanceActivity's layout views to its package-private BindView fields.
 * ButterKnife.bind in the activity's onCreate creates this binding, and the superclass constructor
 * binds BaseActivity's own views first.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class PerformanceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields receive the views.
     */
    private PerformanceActivity target;

    @UiThread
    public PerformanceActivity_ViewBinding(PerformanceActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or has another
        // type, so layout ids and field types must match.
        target.tl_days_rows = Utils.findRequiredViewAsType(source, R.id.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
        target.tl_columns = Utils.findRequiredViewAsType(source, R.id.tl_columns, "field 'tl_columns'", TableLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", ScrollView.class);
        target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
        target.svSujectPerformanceTable = Utils.findRequiredViewAsType(source, R.id.sv_suject_performance_table, "field 'svSujectPerformanceTable'", ScrollView.class);
        target.tlDataColumns = Utils.findRequiredViewAsType(source, R.id.tl_data_columns, "field 'tlDataColumns'", TableLayout.class);
        target.tlDataRows = Utils.findRequiredViewAsType(source, R.id.tl_data_rows, "field 'tlDataRows'", TableLayout.class);
    }
}
