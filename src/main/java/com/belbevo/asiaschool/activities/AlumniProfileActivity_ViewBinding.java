/*
 * Binds AlumniProfileActivity's profile image, name label and details list by id after the base
 * binding. unbind clears these three fields on the activity, then calls the base unbind, and
 * throws if called a second time.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AlumniProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlumniProfileActivity target;

  @UiThread
  public AlumniProfileActivity_ViewBinding(AlumniProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlumniProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeat call hits the check above instead of clearing twice.
    this.target = null;

    target.iv_profile = null;
    target.tv_userName = null;
    target.listView = null;

    super.unbind();
  }
}
