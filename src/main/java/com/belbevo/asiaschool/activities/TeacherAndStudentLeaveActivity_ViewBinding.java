/*
 * Binds TeacherAndStudentLeaveActivity's list, status spinner and no-data text by id in the root
 * view, after the base class binds its own views, and fails at once if any of them is missing or
 * of the wrong type. The company logo view is also required. It gets a ButterKnife debouncing
 * click listener, which drops clicks that come in quick succession, and calls hitUrl on the
 * target; the logo view is kept in a field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeacherAndStudentLeaveActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeacherAndStudentLeaveActivity target;
    private View compLogo;

    @UiThread
    public TeacherAndStudentLeaveActivity_ViewBinding(final TeacherAndStudentLeaveActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.sp_teacherStuLeaveStatusSpinner = Utils.findRequiredViewAsType(source, R.id.sp_teacherStuLeaveStatusSpinner, "field 'sp_teacherStuLeaveStatusSpinner'", Spinner.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.comp_logo, "method 'hitUrl'");
        compLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hitUrl();
            }
        });
    }
}
