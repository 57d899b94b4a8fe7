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
    private PerformanceActivity target;

    @UiThread
    public PerformanceActivity_ViewBinding(PerformanceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tl_days_rows = Utils.b(source, R.ViewId.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
        target.tl_columns = Utils.b(source, R.ViewId.tl_columns, "field 'tl_columns'", TableLayout.class);
        target.tvNoData = Utils.b(source, R.ViewId.tvNoData, "field 'tvNoData'", TextView.class);
        target.tvToolbarTitle = Utils.b(source, R.ViewId.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.sv_table = Utils.b(source, R.ViewId.sv_table, "field 'sv_table'", ScrollView.class);
        target.main_layout = Utils.b(source, R.ViewId.main_layout, "field 'main_layout'", LinearLayout.class);
        target.svSujectPerformanceTable = Utils.b(source, R.ViewId.sv_suject_performance_table, "field 'svSujectPerformanceTable'", ScrollView.class);
        target.tlDataColumns = Utils.b(source, R.ViewId.tl_data_columns, "field 'tlDataColumns'", TableLayout.class);
        target.tlDataRows = Utils.b(source, R.ViewId.tl_data_rows, "field 'tlDataRows'", TableLayout.class);
    }
}
