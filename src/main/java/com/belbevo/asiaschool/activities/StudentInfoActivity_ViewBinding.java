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
        super(target, source);

        this.target = target;

        target.sv_table = Utils.b(source, R.ViewId.sv_table, "field 'sv_table'", NestedScrollView.class);
        target.llTables = Utils.b(source, R.ViewId.llTables, "field 'llTables'", LinearLayout.class);
        target.llTotalStudents = Utils.b(source, R.ViewId.llTotalStudents, "field 'llTotalStudents'", LinearLayout.class);
        target.tlColumnsStatus = Utils.b(source, R.ViewId.tlColumnsStatus, "field 'tlColumnsStatus'", TableLayout.class);
        target.tlRowDepartment = Utils.b(source, R.ViewId.tlRowDepartment, "field 'tlRowDepartment'", LinearLayout.class);
        target.tv_noData = Utils.b(source, R.ViewId.tv_noData, "field 'tv_noData'", TextView.class);
        target.tvTotalStudent = Utils.b(source, R.ViewId.tvTotalStudent, "field 'tvTotalStudent'", TextView.class);

        target.llClassOrSectionWise = Utils.b(source, R.ViewId.llClassOrSectionWise, "field 'llClassOrSectionWise'", LinearLayout.class);
        View view = Utils.a(source, R.ViewId.tvSections, "field 'tvSections' and method 'onSectionClick'");
        target.tvSections = Utils.c(view, R.ViewId.tvSections, "field 'tvSections'", TextView.class);
        viewSections = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSectionClick();
            }
        });

        view = Utils.a(source, R.ViewId.tvClasses, "field 'tvClasses' and method 'onClassesClick'");
        target.tvClasses = Utils.c(view, R.ViewId.tvClasses, "field 'tvClasses'", TextView.class);
        viewClasses = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClassesClick();
            }
        });

        target.tvTotalInactiveStudent = Utils.b(source, R.ViewId.tvTotalInactiveStudent, "field 'tvTotalInactiveStudent'", TextView.class);
    }
}
