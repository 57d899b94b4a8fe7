/*
 * Butter Knife view binding for StudentDetailsActivity. The constructor looks up every required
 * view in the source view and stores it in the activity's fields, and wires btnMore to onMoreClick
 * through a debouncing listener. unbind undoes this: it clears the stored activity, nulls each
 * activity field, detaches the click listener, and only then calls the base unbind. The
 * constructor calls the base class first and unbind calls it last, so the base bindings are in
 * place before these and are released after them. A second unbind call throws instead of running
 * again.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CircularImageView;

/**
 * The activity's fields are package-visible, so this class in the same package can assign them
 * directly.
 */
public class StudentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared, and
   * unbind checks for that to reject a repeated call.
   */
  private StudentDetailsActivity target;

  /**
   * Kept apart from target.btnMore so unbind can still remove the click listener after the
   * activity's field has been set to null.
   */
  private View btnMoreView;

  @UiThread
  public StudentDetailsActivity_ViewBinding(StudentDetailsActivity target, View source) {
    // The base binding runs first, so views bound by BaseActivity_ViewBinding are already set when
    // this constructor continues.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string is
    // what appears in that error, naming both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onMoreClick'");
    // castView throws if the found view is not a Button, so the btnMore view in the layout must be
    // a Button or a subclass.
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", Button.class);
    btnMoreView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap calls onMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    // Each findRequiredViewAsType call combines lookup and type check, so the layout must contain
    // every one of these ids with a matching view type or binding fails here.
    target.tv_rollNoVal = Utils.findRequiredViewAsType(source, R.id.tv_rollNoVal, "field 'tv_rollNoVal'", TextView.class);
    target.tv_bloodGrpVal = Utils.findRequiredViewAsType(source, R.id.tv_bloodGrpVal, "field 'tv_bloodGrpVal'", TextView.class);
    target.tv_houseVal = Utils.findRequiredViewAsType(source, R.id.tv_houseVal, "field 'tv_houseVal'", TextView.class);
    target.tv_doaVal = Utils.findRequiredViewAsType(source, R.id.tv_doaVal, "field 'tv_doaVal'", TextView.class);
    target.tv_dobVal = Utils.findRequiredViewAsType(source, R.id.tv_dobVal, "field 'tv_dobVal'", TextView.class);
    target.tv_motherName = Utils.findRequiredViewAsType(source, R.id.tv_motherName, "field 'tv_motherName'", TextView.class);
    target.tv_fatherName = Utils.findRequiredViewAsType(source, R.id.tv_fatherName, "field 'tv_fatherName'", TextView.class);
    target.tv_motherMob = Utils.findRequiredViewAsType(source, R.id.tv_motherMob, "field 'tv_motherMob'", TextView.class);
    target.tv_fatherMob = Utils.findRequiredViewAsType(source, R.id.tv_fatherMob, "field 'tv_fatherMob'", TextView.class);
    target.tv_motherEmail = Utils.findRequiredViewAsType(source, R.id.tv_motherEmail, "field 'tv_motherEmail'", TextView.class);
    target.tv_fatherEmail = Utils.findRequiredViewAsType(source, R.id.tv_fatherEmail, "field 'tv_fatherEmail'", TextView.class);
    target.tv_guardianDetail = Utils.findRequiredViewAsType(source, R.id.tv_guardianDetail, "field 'tv_guardianDetail'", TextView.class);
    target.tv_fatherMobTxt = Utils.findRequiredViewAsType(source, R.id.tv_fatherMobTxt, "field 'tv_fatherMobTxt'", TextView.class);
    target.tv_motherMobTxt = Utils.findRequiredViewAsType(source, R.id.tv_motherMobTxt, "field 'tv_motherMobTxt'", TextView.class);
    target.tv_motherTxt = Utils.findRequiredViewAsType(source, R.id.tv_motherTxt, "field 'tv_motherTxt'", TextView.class);
    target.tv_fatherTxt = Utils.findRequiredViewAsType(source, R.id.tv_fatherTxt, "field 'tv_fatherTxt'", TextView.class);
    target.tv_mobilNo = Utils.findRequiredViewAsType(source, R.id.tv_mobilNo, "field 'tv_mobilNo'", TextView.class);
    target.tv_FatherEmailText = Utils.findRequiredViewAsType(source, R.id.tv_FatherEmailText, "field 'tv_FatherEmailText'", TextView.class);
    target.tv_motherEmailText = Utils.findRequiredViewAsType(source, R.id.tv_motherEmailText, "field 'tv_motherEmailText'", TextView.class);
    target.tv_familyDetail = Utils.findRequiredViewAsType(source, R.id.tv_familyDetail, "field 'tv_familyDetail'", TextView.class);
    target.tv_nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_nameTextView, "field 'tv_nameTextView'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_corrs_address = Utils.findRequiredViewAsType(source, R.id.tv_corrs_address, "field 'tv_corrs_address'", TextView.class);
    target.tv_addressData = Utils.findRequiredViewAsType(source, R.id.tv_addressData, "field 'tv_addressData'", TextView.class);
    target.tv_admsnNo = Utils.findRequiredViewAsType(source, R.id.tv_admsnNo, "field 'tv_admsnNo'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_bloodGrp = Utils.findRequiredViewAsType(source, R.id.tv_bloodGrp, "field 'tv_bloodGrp'", TextView.class);
    target.tv_corrs_addressData = Utils.findRequiredViewAsType(source, R.id.tv_corrs_addressData, "field 'tv_corrs_addressData'", TextView.class);
    target.tv_rollNo = Utils.findRequiredViewAsType(source, R.id.tv_rollNo, "field 'tv_rollNo'", TextView.class);
    target.tv_doa = Utils.findRequiredViewAsType(source, R.id.tv_doa, "field 'tv_doa'", TextView.class);
    target.tv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tv_house'", TextView.class);
    target.tv_dob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tv_dob'", TextView.class);
    target.tv_admsnNoVal = Utils.findRequiredViewAsType(source, R.id.tv_admsnNoVal, "field 'tv_admsnNoVal'", TextView.class);
    target.tv_mobilNoVal = Utils.findRequiredViewAsType(source, R.id.tv_mobilNoVal, "field 'tv_mobilNoVal'", TextView.class);
    target.tv_classData = Utils.findRequiredViewAsType(source, R.id.tv_classData, "field 'tv_classData'", TextView.class);
    target.rl_guardian = Utils.findRequiredViewAsType(source, R.id.rl_guardian, "field 'rl_guardian'", RelativeLayout.class);
    target.llAddressAndButton = Utils.findRequiredViewAsType(source, R.id.llAddressAndButton, "field 'llAddressAndButton'", LinearLayout.class);
    target.llStudentInfo = Utils.findRequiredViewAsType(source, R.id.llStudentInfo, "field 'llStudentInfo'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // rlClass is cast to LinearLayout, so the view with this id must be a LinearLayout or a
    // subclass, not a RelativeLayout.
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rlClass, "field 'rlClass'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewGaurdian = Utils.findRequiredViewAsType(source, R.id.recyclerViewGaurdian, "field 'recyclerViewGaurdian'", RecyclerView.class);
    // The student photo view must be the app's CircularImageView type for the cast to pass.
    target.iv_stuImgDetail = Utils.findRequiredViewAsType(source, R.id.iv_stuImgDetail, "field 'iv_stuImgDetail'", CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the clearing below after the field itself is
    // nulled.
    StudentDetailsActivity target = this.target;
    // A second unbind finds target already null and fails loudly instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; code that reads these
    // fields after unbind will get null.
    target.btnMore = null;
    target.tv_rollNoVal = null;
    target.tv_bloodGrpVal = null;
    target.tv_houseVal = null;
    target.tv_doaVal = null;
    target.tv_dobVal = null;
    target.tv_motherName = null;
    target.tv_fatherName = null;
    target.tv_motherMob = null;
    target.tv_fatherMob = null;
    target.tv_motherEmail = null;
    target.tv_fatherEmail = null;
    target.tv_guardianDetail = null;
    target.tv_fatherMobTxt = null;
    target.tv_motherMobTxt = null;
    target.tv_motherTxt = null;
    target.tv_fatherTxt = null;
    target.tv_mobilNo = null;
    target.tv_FatherEmailText = null;
    target.tv_motherEmailText = null;
    target.tv_familyDetail = null;
    target.tv_nameTextView = null;
    target.tv_class = null;
    target.tv_address = null;
    target.tv_corrs_address = null;
    target.tv_addressData = null;
    target.tv_admsnNo = null;
    target.tv_noData = null;
    target.tv_bloodGrp = null;
    target.tv_corrs_addressData = null;
    target.tv_rollNo = null;
    target.tv_doa = null;
    target.tv_house = null;
    target.tv_dob = null;
    target.tv_admsnNoVal = null;
    target.tv_mobilNoVal = null;
    target.tv_classData = null;
    target.rl_guardian = null;
    target.llAddressAndButton = null;
    target.llStudentInfo = null;
    target.ll_main = null;
    target.rlClass = null;
    target.recyclerView = null;
    target.recyclerViewGaurdian = null;
    target.iv_stuImgDetail = null;

    // Removing the listener stops the button from calling back into an activity that is being torn
    // down.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;

    // Base bindings are released last, after this subclass has cleared its own.
    super.unbind();
  }
}
