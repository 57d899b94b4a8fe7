/*
 * Assigns three views of a section attendance row to SectionWiseAttendanceAdapter.ViewHolder: the
 * class name text, the attendance count text and the surrounding RelativeLayout. It removes those
 * references on unbind.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SectionWiseAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionWiseAttendanceAdapter.ViewHolder target;

  @UiThread
  public SectionWiseAttendanceAdapter$ViewHolder_ViewBinding(SectionWiseAttendanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_className = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tv_className'", TextView.class);
    target.tv_attendanceCount = Utils.findRequiredViewAsType(source, R.id.tv_attendanceCount, "field 'tv_attendanceCount'", TextView.class);
    // The row container is bound as a RelativeLayout, so rl_mainClassCount must be that type or
    // binding throws.
    target.rl_mainClassCount = Utils.findRequiredViewAsType(source, R.id.rl_mainClassCount, "field 'rl_mainClassCount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionWiseAttendanceAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_className = null;
    target.tv_attendanceCount = null;
    target.rl_mainClassCount = null;
  }
}
