/*
 * Connects an EConnectAdapter.ViewHolder to the views inside one inflated row. The constructor
 * looks up eleven child views of the source view by id and stores each one in the holder field of
 * the same name, and unbind later sets those same fields back to null. The binding keeps the
 * holder in target between the two calls, so unbind can run only once per binding.
 */
package com.belbevo.asiaschool.adapters;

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

public class EConnectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EConnectAdapter.ViewHolder target;

  @UiThread
  public EConnectAdapter$ViewHolder_ViewBinding(EConnectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent
    // from source or the view cannot be cast to the given class, and the quoted field name goes
    // into that error message.
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.llLive, "field 'llLive'", LinearLayout.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EConnectAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stops holding the holder even if a later
    // line fails.
    this.target = null;

    target.tv_topic = null;
    target.clMain = null;
    target.llLive = null;
    target.tv_description = null;
    target.tvConnect = null;
    target.tvSubjectName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTeacherName = null;
    target.tvClassName = null;
    target.iv_userImage = null;
  }
}
