/*
 * Binds the performance screen's two TableLayouts and its ScrollView into the activity's fields by
 * id, after the superclass has bound the base views. A view missing from the layout or of another
 * type fails when binding, and the error message names the field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SubjectPerformanceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SubjectPerformanceActivity target;

    @UiThread
    public SubjectPerformanceActivity_ViewBinding(SubjectPerformanceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tl_data_rows = Utils.findRequiredViewAsType(source, R.id.tl_data_rows, "field 'tl_data_rows'", TableLayout.class);
        // tl_data_columns is bound and cleared by the activity, but rows are only added to
        // tl_data_rows.
        target.tl_data_columns = Utils.findRequiredViewAsType(source, R.id.tl_data_columns, "field 'tl_data_columns'", TableLayout.class);
        target.sv_suject_performance_table = Utils.findRequiredViewAsType(source, R.id.sv_suject_performance_table, "field 'sv_suject_performance_table'", ScrollView.class);

    }
}
