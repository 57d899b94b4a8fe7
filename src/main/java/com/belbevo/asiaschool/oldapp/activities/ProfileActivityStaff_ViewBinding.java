/*
 * Binds ProfileActivityStaff's views for ButterKnife after the base activity bindings. The
 * constructor finds each required view in the source by id and assigns it to the matching field of
 * the target, cast to TextView, RelativeLayout or ImageView where the field is typed. Five text
 * views also get click listeners that call the target's handlers: teacher phone call, family data,
 * address data, phone call and email. This binding keeps those five views in its own fields.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class ProfileActivityStaff_ViewBinding extends BaseActivity_ViewBinding {
  private ProfileActivityStaff target;

  /**
   * Each of these five fields holds a view that receives a click listener in the constructor, one
   * per handler.
   */
  private View viewClassTeacher;

  private View viewFamilyInfo;

  private View viewAddress;

  private View viewPhone;

  private View viewEmail;

  @UiThread
  public ProfileActivityStaff_ViewBinding(ProfileActivityStaff target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast for the
    // field, then given the listener.
    View view;
    target.tv_admission_no = Utils.findRequiredViewAsType(source, R.id.tv_admission_no, "field 'tv_admission_no'", TextView.class);
    target.tv_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_dateOfBirth, "field 'tv_dateOfBirth'", TextView.class);
    target.tv_class_sections = Utils.findRequiredViewAsType(source, R.id.tv_class_sections, "field 'tv_class_sections'", TextView.class);
    // The description names both the field and the method and goes into the error raised when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_class_teacher, "field 'tv_class_teacher' and method 'makeTeacherPhoneCall'");
    target.tv_class_teacher = Utils.castView(view, R.id.tv_class_teacher, "field 'tv_class_teacher'", TextView.class);
    viewClassTeacher = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a double tap does not call makeTeacherPhoneCall twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.makeTeacherPhoneCall();
      }
    });
    // Plain fields are found and cast in a single call; a missing id or a wrong view type raises
    // an error naming the field.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_empCode = Utils.findRequiredViewAsType(source, R.id.tv_empCode, "field 'tv_empCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_familyInfo, "field 'tv_familyInfo' and method 'showFamilyData'");
    target.tv_familyInfo = Utils.castView(view, R.id.tv_familyInfo, "field 'tv_familyInfo'", TextView.class);
    viewFamilyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFamilyData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'showAddressData'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAddressData();
      }
    });
    target.tv_fatherName = Utils.findRequiredViewAsType(source, R.id.tv_fatherName, "field 'tv_fatherName'", TextView.class);
    target.tv_motherOrTeacherInfo = Utils.findRequiredViewAsType(source, R.id.tv_motherOrTeacherInfo, "field 'tv_motherOrTeacherInfo'", TextView.class);
    // Tapping the phone number calls makePhoneCall on the target.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'makePhoneCall'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.makePhoneCall();
      }
    });
    // Tapping the email address calls sendEmail on the target.
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'sendEmail'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", TextView.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendEmail();
      }
    });
    target.tv_addressDetails = Utils.findRequiredViewAsType(source, R.id.tv_addressDetails, "field 'tv_addressDetails'", TextView.class);
    target.tv_houseName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tv_houseName'", TextView.class);
    target.tv_rollNo = Utils.findRequiredViewAsType(source, R.id.tv_rollNo, "field 'tv_rollNo'", TextView.class);
    target.tv_bloodGrp = Utils.findRequiredViewAsType(source, R.id.tv_bloodGrp, "field 'tv_bloodGrp'", TextView.class);
    target.tv_corrs_addressTxt = Utils.findRequiredViewAsType(source, R.id.tv_corrs_addressTxt, "field 'tv_corrs_addressTxt'", TextView.class);
    target.tv_corrs_addressDetails = Utils.findRequiredViewAsType(source, R.id.tv_corrs_addressDetails, "field 'tv_corrs_addressDetails'", TextView.class);
    target.tv_addressTxt = Utils.findRequiredViewAsType(source, R.id.tv_addressTxt, "field 'tv_addressTxt'", TextView.class);
    target.tv_gr_no = Utils.findRequiredViewAsType(source, R.id.tv_gr_no, "field 'tv_gr_no'", TextView.class);
    // These three fields are typed as RelativeLayout, so a layout that defines any of these ids as
    // another view type fails here.
    target.rl_familyInfo = Utils.findRequiredViewAsType(source, R.id.rl_familyInfo, "field 'rl_familyInfo'", RelativeLayout.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.rl_class_info = Utils.findRequiredViewAsType(source, R.id.rl_class_info, "field 'rl_class_info'", RelativeLayout.class);
    // Bound as a plain View without a cast, so any view type with this id is accepted.
    target.view_father = Utils.findRequiredView(source, R.id.view_father, "field 'view_father'");
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
  }
}
