/*
 * Binds the text, image-name and image views of a meal sub-item row into the holder's fields by
 * resource id, and nulls them on unbind. Every lookup is required and typed, so a layout lacking
 * one of these ids, or holding another class under it, makes construction throw.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MealMenuSubDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MealMenuSubDataAdapter.ViewHolder target;

  @UiThread
  public MealMenuSubDataAdapter$ViewHolder_ViewBinding(MealMenuSubDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvImageName = Utils.findRequiredViewAsType(source, R.id.tvImageName, "field 'tvImageName'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tvImage, "field 'tvImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealMenuSubDataAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because the saved target is cleared before the fields and a
    // repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvImageName = null;
    target.tvImage = null;
  }
}
