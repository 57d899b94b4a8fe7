/*
 * Binds the five TextView fields of a MyAssignedTaskAdapter.ViewHolder to views found by ID under
 * a source view, and nulls them on unbind. Each binding can be unbound only once, after
 * construction.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MyAssignedTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAssignedTaskAdapter.ViewHolder target;

  @UiThread
  public MyAssignedTaskAdapter$ViewHolder_ViewBinding(MyAssignedTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is missing under source or is not a TextView, and names the
    // field in the message.
    target.tv_taskNo = Utils.findRequiredViewAsType(source, R.id.tv_taskNo, "field 'tv_taskNo'", TextView.class);
    target.tv_taskName = Utils.findRequiredViewAsType(source, R.id.tv_taskName, "field 'tv_taskName'", TextView.class);
    target.tv_taskId = Utils.findRequiredViewAsType(source, R.id.tv_taskId, "field 'tv_taskId'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_assignedTo = Utils.findRequiredViewAsType(source, R.id.tv_assignedTo, "field 'tv_assignedTo'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAssignedTaskAdapter.ViewHolder target = this.target;
    // A repeated unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_taskNo = null;
    target.tv_taskName = null;
    target.tv_taskId = null;
    target.tv_status = null;
    target.tv_assignedTo = null;
  }
}
