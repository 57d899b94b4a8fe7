/*
 * Looks up the name, enrolment number, class and date text views of an attendance row and assigns
 * them to AdminStudentAttendanceAdapter.ViewHolder's fields; unbind sets them back to null.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AdminStudentAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdminStudentAttendanceAdapter.ViewHolder target;

  @UiThread
  public AdminStudentAttendanceAdapter$ViewHolder_ViewBinding(AdminStudentAttendanceAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is absent or of the
    // wrong type.
    target.tv_nameStudent = Utils.findRequiredViewAsType(source, R.id.tv_nameStudent, "field 'tv_nameStudent'", TextView.class);
    target.tv_enrollNo = Utils.findRequiredViewAsType(source, R.id.tv_enrollNo, "field 'tv_enrollNo'", TextView.class);
    target.tv_className = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tv_className'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminStudentAttendanceAdapter.ViewHolder target = this.target;
    // Calling unbind after the target has been cleared throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nameStudent = null;
    target.tv_enrollNo = null;
    target.tv_className = null;
    target.tv_date = null;
  }
}
