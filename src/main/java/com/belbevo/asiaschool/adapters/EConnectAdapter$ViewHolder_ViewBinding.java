package com.belbevo.asiaschool.adapters;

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

    target.tv_topic = Utils.b(source, R.ViewId.tv_topic, "field 'tv_topic'", TextView.class);
    target.clMain = Utils.b(source, R.ViewId.clMain, "field 'clMain'", ConstraintLayout.class);
    target.llLive = Utils.b(source, R.ViewId.llLive, "field 'llLive'", LinearLayout.class);
    target.tv_description = Utils.b(source, R.ViewId.tv_description, "field 'tv_description'", TextView.class);
    target.tvConnect = Utils.b(source, R.ViewId.tvConnect, "field 'tvConnect'", TextView.class);
    target.tvSubjectName = Utils.b(source, R.ViewId.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.tvDate = Utils.b(source, R.ViewId.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.b(source, R.ViewId.tvTime, "field 'tvTime'", TextView.class);
    target.tvTeacherName = Utils.b(source, R.ViewId.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvClassName = Utils.b(source, R.ViewId.tvClassName, "field 'tvClassName'", TextView.class);
    target.iv_userImage = Utils.b(source, R.ViewId.iv_userImage, "field 'iv_userImage'", ImageView.class);
  }
}
