/*
 * Butter Knife binding: after the base binding runs, the constructor looks up the two required
 * views by id in source and assigns them to the activity's fields, and unbind clears them again.
 * findRequiredViewAsType throws when a view is missing or has another type, and its error message
 * quotes the field description.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class MealMenuStaffActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MealMenuStaffActivity target;

  @UiThread
  public MealMenuStaffActivity_ViewBinding(MealMenuStaffActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealMenuStaffActivity target = this.target;
    // A second unbind throws instead of passing silently; the null target marks the binding as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_noData = null;

    // The base binding's fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
