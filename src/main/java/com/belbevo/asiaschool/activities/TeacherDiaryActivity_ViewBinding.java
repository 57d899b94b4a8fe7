package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeacherDiaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherDiaryActivity target;

  @UiThread
  public TeacherDiaryActivity_ViewBinding(TeacherDiaryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llbackArrow = Utils.findRequiredViewAsType(source, R.ViewId.imgbackArrow, "field 'llbackArrow'", ImageView.class);
    target.llforwardArrow = Utils.findRequiredViewAsType(source, R.ViewId.imgforwardArrow, "field 'llforwardArrow'", ImageView.class);
    target.recyclewView = Utils.findRequiredViewAsType(source, R.ViewId.recyclewView, "field 'recyclewView'", RecyclerView.class);
    target.rvLesson = Utils.findRequiredViewAsType(source, R.ViewId.rvLesson, "field 'rvLesson'", RecyclerView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.ViewId.tvToday, "field 'tvToday'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.ViewId.tvDate, "field 'tvDate'", TextView.class);
    target.tvDateAndDay = Utils.findRequiredViewAsType(source, R.ViewId.tvDateAndDay, "field 'tvDateAndDay'", TextView.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.ViewId.tvNoDataFound, "field 'tvNoDataFound'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.ViewId.tvMonth, "field 'tvMonth'", TextView.class);
    target.spinnerClass = Utils.findRequiredViewAsType(source, R.ViewId.spinnerClass, "field 'spinnerClass'", Spinner.class);
    target.spinnerSubject = Utils.findRequiredViewAsType(source, R.ViewId.spinnerSubject, "field 'spinnerSubject'", Spinner.class);
    target.llCalender = Utils.findRequiredViewAsType(source, R.ViewId.llCalender, "field 'llCalender'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.ViewId.ivArrow, "field 'ivArrow'", ImageView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.ViewId.fab_add_achievement, "field 'fab_add'", Button.class);
  }
}
