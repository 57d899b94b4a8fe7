/*
 * Wires the achievement entry form of AchievementCreateActivity to its layout. Text labels, six
 * spinners, two edit fields, an image and two layouts are looked up by id into the activity's
 * fields, and six views also get click handlers that call activity methods. For each clickable
 * view the raw view is found first, cast into the field, kept in a field of this binding and then
 * given a debouncing listener. The superclass constructor binds the base activity fields first.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AchievementCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AchievementCreateActivity target;

  /**
   * Each of these six fields holds a clickable view once its listener is attached, so the binding
   * keeps its own reference to each one.
   */
  private View viewTvCalender;

  private View viewTvSpinnerStudentName;

  private View viewTvSpinnerClassSection;

  private View viewTvSelectDate;

  private View viewTvAttach;

  private View viewBtnSave;

  @UiThread
  public AchievementCreateActivity_ViewBinding(AchievementCreateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // view is reused for each clickable lookup, and each result is copied to its own field before
    // the next lookup.
    View view;
    // findRequiredView is used instead of the typed lookup because both the field and the click
    // method need the same view, and castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDateCal'");
    target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
    viewTvCalender = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // rapid taps call selectDateCal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDateCal();
      }
    });
    target.tv_academic_year = Utils.findRequiredViewAsType(source, R.id.tv_academic_year, "field 'tv_academic_year'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    // Although this view is a TextView, tapping it calls onStudentClick on the activity.
    view = Utils.findRequiredView(source, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName' and method 'onStudentClick'");
    target.tvSpinnerStudentName = Utils.castView(view, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName'", TextView.class);
    viewTvSpinnerStudentName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStudentClick();
      }
    });
    // The class section selector follows the same pattern, and its taps go to onClassSectionClick.
    view = Utils.findRequiredView(source, R.id.tvSpinnerClassSection, "field 'tvSpinnerClassSection' and method 'onClassSectionClick'");
    target.tvSpinnerClassSection = Utils.castView(view, R.id.tvSpinnerClassSection, "field 'tvSpinnerClassSection'", TextView.class);
    viewTvSpinnerClassSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClassSectionClick();
      }
    });
    target.tv_activity_group = Utils.findRequiredViewAsType(source, R.id.tv_activity_group, "field 'tv_activity_group'", TextView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // tv_select_date calls selectDate, which is a different handler from the tv_calender one
    // above.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'selectDate'");
    target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    viewTvSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
    // The field tv_attach, and the image iv_attach below, take their views from the ids
    // tv_attachAlumni and iv_attachAlumni, not from ids matching their own names.
    view = Utils.findRequiredView(source, R.id.tv_attachAlumni, "field 'tv_attach' and method 'onAttachClick'");
    target.tv_attach = Utils.castView(view, R.id.tv_attachAlumni, "field 'tv_attach'", TextView.class);
    viewTvAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachClick();
      }
    });
    target.tv_student_group = Utils.findRequiredViewAsType(source, R.id.tv_student_group, "field 'tv_student_group'", TextView.class);
    target.tv_attachFileName = Utils.findRequiredViewAsType(source, R.id.tv_attachFileName, "field 'tv_attachFileName'", TextView.class);
    // The six spinners are plain lookups, and this binding attaches no listener to them.
    target.sp_Type = Utils.findRequiredViewAsType(source, R.id.sp_Type, "field 'sp_Type'", Spinner.class);
    target.sp_academic_year = Utils.findRequiredViewAsType(source, R.id.sp_academic_year, "field 'sp_academic_year'", Spinner.class);
    target.sp_activity_group = Utils.findRequiredViewAsType(source, R.id.sp_activity_group, "field 'sp_activity_group'", Spinner.class);
    target.sp_activity = Utils.findRequiredViewAsType(source, R.id.sp_activity, "field 'sp_activity'", Spinner.class);
    target.sp_level = Utils.findRequiredViewAsType(source, R.id.sp_level, "field 'sp_level'", Spinner.class);
    target.sp_student_group = Utils.findRequiredViewAsType(source, R.id.sp_student_group, "field 'sp_student_group'", Spinner.class);
    target.et_rank = Utils.findRequiredViewAsType(source, R.id.et_rank, "field 'et_rank'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.iv_attach = Utils.findRequiredViewAsType(source, R.id.iv_attachAlumni, "field 'iv_attach'", ImageView.class);
    // btn_save is cast to Button, and its taps call onDoneClick.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onDoneClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    // Both LinearLayouts are bound without listeners.
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.ll_student_group = Utils.findRequiredViewAsType(source, R.id.ll_student_group, "field 'll_student_group'", LinearLayout.class);
  }
}
