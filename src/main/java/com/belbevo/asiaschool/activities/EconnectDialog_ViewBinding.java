/*
 * Binds an EconnectDialog's views from a source view and clears them again. The constructor looks
 * up each required id, casts the view to the field's type and writes it into the dialog. unbind()
 * sets every one of those fields back to null. The dialog stays the binding's target until
 * unbind(), which may run only once.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CircularImageView;

public class EconnectDialog_ViewBinding implements Unbinder {
  private EconnectDialog target;

  @UiThread
  public EconnectDialog_ViewBinding(EconnectDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field. A layout mismatch therefore fails here rather than as a null field
    // later in show().
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'ivUserImage'", CircularImageView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.llLive, "field 'llLive'", LinearLayout.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tvLive, "field 'tvLive'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.clDatetime = Utils.findRequiredViewAsType(source, R.id.clDatetime, "field 'clDatetime'", ConstraintLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvClassSections = Utils.findRequiredViewAsType(source, R.id.tv_class_sections, "field 'tvClassSections'", TextView.class);
    target.tvEmployees = Utils.findRequiredViewAsType(source, R.id.tv_employees, "field 'tvEmployees'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    target.menuIcon = Utils.findRequiredViewAsType(source, R.id.menuIcon, "field 'menuIcon'", ImageView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared; a second call finds null and
    // throws.
    EconnectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are null, show() on a dialog with a record set fails when it writes the
    // text.
    target.ivUserImage = null;
    target.llLive = null;
    target.tvLive = null;
    target.tvTopic = null;
    target.tvDescription = null;
    target.tvSubjectName = null;
    target.clDatetime = null;
    target.llDate = null;
    target.ivDate = null;
    target.tvDate = null;
    target.llTime = null;
    target.ivTime = null;
    target.tvTime = null;
    target.tvTeacherName = null;
    target.tvClassSections = null;
    target.tvEmployees = null;
    target.tvConnect = null;
    target.menuIcon = null;
  }
}
