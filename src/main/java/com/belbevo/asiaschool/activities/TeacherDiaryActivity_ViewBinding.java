/*
 * Resolves each of the diary screen's fourteen bound views by id in the inflated layout and
 * assigns it to the matching activity field, after the base class has bound its own views. Each
 * lookup throws if the id is absent or the view has a different type, naming the field in the
 * message, so the layout must contain every one of them. Field names follow the activity as they
 * stand, so the imgbackArrow id fills llbackArrow and fab_add_achievement fills fab_add.
 */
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
  /**
   * Reference to the activity whose fields this constructor fills.
   */
  private TeacherDiaryActivity target;

  @UiThread
  public TeacherDiaryActivity_ViewBinding(TeacherDiaryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llbackArrow = Utils.findRequiredViewAsType(source, R.id.imgbackArrow, "field 'llbackArrow'", ImageView.class);
    target.llforwardArrow = Utils.findRequiredViewAsType(source, R.id.imgforwardArrow, "field 'llforwardArrow'", ImageView.class);
    target.recyclewView = Utils.findRequiredViewAsType(source, R.id.recyclewView, "field 'recyclewView'", RecyclerView.class);
    target.rvLesson = Utils.findRequiredViewAsType(source, R.id.rvLesson, "field 'rvLesson'", RecyclerView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDateAndDay = Utils.findRequiredViewAsType(source, R.id.tvDateAndDay, "field 'tvDateAndDay'", TextView.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tvNoDataFound, "field 'tvNoDataFound'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.spinnerClass = Utils.findRequiredViewAsType(source, R.id.spinnerClass, "field 'spinnerClass'", Spinner.class);
    target.spinnerSubject = Utils.findRequiredViewAsType(source, R.id.spinnerSubject, "field 'spinnerSubject'", Spinner.class);
    target.llCalender = Utils.findRequiredViewAsType(source, R.id.llCalender, "field 'llCalender'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add_achievement, "field 'fab_add'", Button.class);
  }
}
