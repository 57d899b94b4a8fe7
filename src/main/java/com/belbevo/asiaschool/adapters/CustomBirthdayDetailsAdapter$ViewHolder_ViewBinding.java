/*
 * Looks up the six views of a birthday row inside a given root view and stores them in the
 * matching fields of a CustomBirthdayDetailsAdapter.ViewHolder, then clears those fields again on
 * unbind. The constructor does all lookups at once. unbind may run only once: a second call finds
 * the target already null and throws IllegalStateException.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CustomBirthdayDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomBirthdayDetailsAdapter.ViewHolder target;

  @UiThread
  public CustomBirthdayDetailsAdapter$ViewHolder_ViewBinding(CustomBirthdayDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout that drops one of these ids makes row creation fail.
    target.iv_imgVw = Utils.findRequiredViewAsType(source, R.id.iv_imgVw, "field 'iv_imgVw'", ImageView.class);
    target.tv_nameValue = Utils.findRequiredViewAsType(source, R.id.tv_nameValue, "field 'tv_nameValue'", TextView.class);
    target.tv_classFieldBday = Utils.findRequiredViewAsType(source, R.id.tv_classFieldBday, "field 'tv_classFieldBday'", TextView.class);
    target.tv_classt = Utils.findRequiredViewAsType(source, R.id.tv_classt, "field 'tv_classt'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_classLayout = Utils.findRequiredViewAsType(source, R.id.ll_classLayout, "field 'll_classLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomBirthdayDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_imgVw = null;
    target.tv_nameValue = null;
    target.tv_classFieldBday = null;
    target.tv_classt = null;
    target.tv_name = null;
    target.ll_classLayout = null;
  }
}
