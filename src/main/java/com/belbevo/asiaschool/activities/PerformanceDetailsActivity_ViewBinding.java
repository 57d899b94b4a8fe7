package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class PerformanceDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PerformanceDetailsActivity target;

    @UiThread
    public PerformanceDetailsActivity_ViewBinding(PerformanceDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tl_days_rows = Utils.b(source, R.ViewId.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
        target.tl_columns = Utils.b(source, R.ViewId.tl_columns, "field 'tl_columns'", TableLayout.class);
        target.tvNoData = Utils.b(source, R.ViewId.tvNoData, "field 'tvNoData'", TextView.class);
        target.tvToolbarTitle = Utils.b(source, R.ViewId.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.sv_table = Utils.b(source, R.ViewId.sv_table, "field 'sv_table'", ScrollView.class);
    }
}
