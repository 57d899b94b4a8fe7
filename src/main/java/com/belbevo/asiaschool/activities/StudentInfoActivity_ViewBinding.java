/*
 * Binds the views of StudentInfoActivity's layout into the activity's fields after the base
 * binding has run, in the form ButterKnife bindings take. Each lookup throws an exception that
 * names the field if its id is missing from the layout or is a different widget type. The text
 * views tvSections and tvClasses also get debounced click listeners that call back into the
 * activity, and this binding keeps those two views in its own fields.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class StudentInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentInfoActivity target;

    private View viewSections;
    private View viewClasses;

    @UiThread
    public StudentInfoActivity_ViewBinding(StudentInfoActivity target, View source) {
        // The base binding runs first, so the fields declared on BaseActivity are bound before
        // this subclass fills its own.
        super(target, source);

        this.target = target;

        target.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", NestedScrollView.class);
        target.llTables = Utils.findRequiredViewAsType(source, R.id.llTables, "field 'llTables'", LinearLayout.class);
        target.llTotalStudents = Utils.findRequiredViewAsType(source, R.id.llTotalStudents, "field 'llTotalStudents'", LinearLayout.class);
        target.tlColumnsStatus = Utils.findRequiredViewAsType(source, R.id.tlColumnsStatus, "field 'tlColumnsStatus'", TableLayout.class);
        target.tlRowDepartment = Utils.findRequiredViewAsType(source, R.id.tlRowDepartment, "field 'tlRowDepartment'", LinearLayout.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tvTotalStudent = Utils.findRequiredViewAsType(source, R.id.tvTotalStudent, "field 'tvTotalStudent'", TextView.class);

        target.llClassOrSectionWise = Utils.findRequiredViewAsType(source, R.id.llClassOrSectionWise, "field 'llClassOrSectionWise'", LinearLayout.class);
        // findRequiredView and castView are used here instead of findRequiredViewAsType because
        // the raw View is needed both for the field and for the click listener. The description
        // names the field and the method so that an error message points to both.
        View view = Utils.findRequiredView(source, R.id.tvSections, "field 'tvSections' and method 'onSectionClick'");
        target.tvSections = Utils.castView(view, R.id.tvSections, "field 'tvSections'", TextView.class);
        viewSections = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // handled the previous one, so a double tap does not run onSectionClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSectionClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tvClasses, "field 'tvClasses' and method 'onClassesClick'");
        target.tvClasses = Utils.castView(view, R.id.tvClasses, "field 'tvClasses'", TextView.class);
        viewClasses = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClassesClick();
            }
        });

        target.tvTotalInactiveStudent = Utils.findRequiredViewAsType(source, R.id.tvTotalInactiveStudent, "field 'tvTotalInactiveStudent'", TextView.class);
    }
}
