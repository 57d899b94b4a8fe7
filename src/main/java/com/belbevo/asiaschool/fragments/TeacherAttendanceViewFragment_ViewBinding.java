/*
 * Connects a TeacherAttendanceViewFragment to its inflated layout. The constructor finds each
 * required view by resource id, casts it to the field's type and stores it on the target. It also
 * attaches click listeners that forward taps on the calendar text, date text and go button to
 * selectDate, selectTextDate and onGoClick. Those three clicked views are also kept here so that
 * unbind can detach their listeners after it has cleared every field it set on the target. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeacherAttendanceViewFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, and that null is what
     * marks the binding as already cleared.
     */
    private TeacherAttendanceViewFragment target;

    /**
     * Views that carry click listeners, held here because unbind nulls the matching fields on the
     * target before it removes those listeners.
     */
    private View calenderView;
    private View dateView;
    private View goView;

    @UiThread
    public TeacherAttendanceViewFragment_ViewBinding(final TeacherAttendanceViewFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not in source. The message names both the field and
        // the click method, so a layout mismatch points at everything that depends on this view.
        View tv_calender = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDate'");
        target.tv_calender = Utils.castView(tv_calender, R.id.tv_calender, "field 'tv_calender'", TextView.class);
        this.calenderView = tv_calender;
        // The debouncing listener ignores a second click that arrives while the first is still
        // being handled, so a quick double tap calls selectDate once.
        tv_calender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectDate();
            }
        });


        // Bound the same way as tv_calender: one lookup serves both the field and the click
        // handler, which forwards to selectTextDate.
        View tv_date = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectTextDate'");
        target.tv_date = Utils.castView(tv_date, R.id.tv_date, "field 'tv_date'", TextView.class);
        this.dateView = tv_date;
        tv_date.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectTextDate();
            }
        });

        // Views without click handlers are found and cast in one call. A missing id or a widget of
        // the wrong type fails here, when the fragment binds, rather than later when the field is
        // used.
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tv_rollNo = Utils.findRequiredViewAsType(source, R.id.tv_rollNo, "field 'tv_rollNo'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_statusCount = Utils.findRequiredViewAsType(source, R.id.ll_statusCount, "field 'll_statusCount'", LinearLayout.class);
        target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
        target.tv_absent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'tv_absent'", TextView.class);

        target.tv_leave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tv_leave'", TextView.class);
        target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
        target.tv_stuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tv_stuName'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);

        // The go button follows the same find, cast, store and listen sequence as the two date
        // views, with clicks forwarded to onGoClick.
        View btn_go = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'onGoClick'");
        target.btn_go = Utils.castView(btn_go, R.id.btn_go, "field 'btn_go'", Button.class);
        this.goView = btn_go;
        btn_go.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoClick();
            }
        });
        target.rvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.rvAttendanceStatus, "field 'rvAttendanceStatus'", RecyclerView.class);

        target.llClassSpinner = Utils.findRequiredViewAsType(source, R.id.llClassSpinner, "field 'llClassSpinner'", LinearLayout.class);
        target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
        target.sp_class_sections = Utils.findRequiredViewAsType(source, R.id.sp_class_sections, "field 'sp_class_sections'", Spinner.class);
    }

    @Override
    public void unbind() {
        TeacherAttendanceViewFragment target = this.target;
        // target is copied to a local before the instance reference is cleared, so the fields
        // below can still be nulled after the binding is marked cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_calender = null;
        target.tv_date = null;
        target.tv_noData = null;
        target.tv_rollNo = null;
        target.recyclerView = null;
        target.ll_statusCount = null;
        target.tv_present = null;
        target.tv_absent = null;
        target.tv_leave = null;

        target.tv_other = null;
        target.tv_stuName = null;
        target.tv_status = null;
        target.btn_go = null;
        target.rvAttendanceStatus = null;

        target.llClassSpinner = null;
        target.ll_options = null;
        target.sp_class_sections = null;

        // Listeners are removed through the saved views because the target's tv_calender, tv_date
        // and btn_go fields are already null by this point. Removing them drops the anonymous
        // listeners' references to the fragment.
        this.calenderView.setOnClickListener(null);
        this.calenderView = null;

        this.dateView.setOnClickListener(null);
        this.dateView = null;

        this.goView.setOnClickListener(null);
        this.goView = null;
    }
}
