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

    target.ivUserImage = Utils.b(source, R.ViewId.iv_userImage, "field 'ivUserImage'", CircularImageView.class);
    target.llLive = Utils.b(source, R.ViewId.llLive, "field 'llLive'", LinearLayout.class);
    target.tvLive = Utils.b(source, R.ViewId.tvLive, "field 'tvLive'", TextView.class);
    target.tvTopic = Utils.b(source, R.ViewId.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvDescription = Utils.b(source, R.ViewId.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSubjectName = Utils.b(source, R.ViewId.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.clDatetime = Utils.b(source, R.ViewId.clDatetime, "field 'clDatetime'", ConstraintLayout.class);
    target.llDate = Utils.b(source, R.ViewId.llDate, "field 'llDate'", LinearLayout.class);
    target.ivDate = Utils.b(source, R.ViewId.ivDate, "field 'ivDate'", ImageView.class);
    target.tvDate = Utils.b(source, R.ViewId.tvDate, "field 'tvDate'", TextView.class);
    target.llTime = Utils.b(source, R.ViewId.llTime, "field 'llTime'", LinearLayout.class);
    target.ivTime = Utils.b(source, R.ViewId.ivTime, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.b(source, R.ViewId.tvTime, "field 'tvTime'", TextView.class);
    target.tvTeacherName = Utils.b(source, R.ViewId.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvClassSections = Utils.b(source, R.ViewId.tv_class_sections, "field 'tvClassSections'", TextView.class);
    target.tvEmployees = Utils.b(source, R.ViewId.tv_employees, "field 'tvEmployees'", TextView.class);
    target.tvConnect = Utils.b(source, R.ViewId.tvConnect, "field 'tvConnect'", TextView.class);
    target.menuIcon = Utils.b(source, R.ViewId.menuIcon, "field 'menuIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconnectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
