/*
 * Binds GuestUserMainActivity's name, empty-view and menu list fields when constructed, and clears
 * them again in unbind, which may run only once per binding.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class GuestUserMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuestUserMainActivity target;

  @UiThread
  public GuestUserMainActivity_ViewBinding(GuestUserMainActivity target, View source) {
    super(target, source);
    this.target = target;

    target.tv_guestName = Utils.findRequiredViewAsType(source, R.id.tv_guestName, "field 'tv_guestName'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.lv_guestMenu = Utils.findRequiredViewAsType(source, R.id.lv_guestMenu, "field 'lv_guestMenu'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestUserMainActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_guestName = null;
    target.tv_noData = null;
    target.lv_guestMenu = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
