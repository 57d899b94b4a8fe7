/*
 * Binds the ten TextViews of a guardian list item to the fields of
 * StudentDetailsActivity.GuardianDataAdapter.ViewHolder. Each one is looked up in the item's own
 * view rather than in the activity layout. The class implements Unbinder directly, with no parent
 * binding and no click listeners, so unbind only has to clear the holder's fields.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class StudentDetailsActivity$GuardianDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentDetailsActivity.GuardianDataAdapter.ViewHolder target;

  /**
   * source is the row view. Each required lookup throws with the field name when the row layout
   * lacks the id, so a layout mismatch surfaces as soon as this binding is built.
   */
  @UiThread
  public StudentDetailsActivity$GuardianDataAdapter$ViewHolder_ViewBinding(StudentDetailsActivity.GuardianDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // Value views and their Txt-suffixed counterparts are bound in pairs for name, email, mobile,
    // address and relation, which makes ten lookups in all.
    target.tv_guardianName = Utils.findRequiredViewAsType(source, R.id.tv_guardianName, "field 'tv_guardianName'", TextView.class);
    target.tv_guardianEmail = Utils.findRequiredViewAsType(source, R.id.tv_guardianEmail, "field 'tv_guardianEmail'", TextView.class);
    target.tv_guardianMobile = Utils.findRequiredViewAsType(source, R.id.tv_guardianMobile, "field 'tv_guardianMobile'", TextView.class);
    target.tv_guardianAddress = Utils.findRequiredViewAsType(source, R.id.tv_guardianAddress, "field 'tv_guardianAddress'", TextView.class);
    target.tv_guardianRelation = Utils.findRequiredViewAsType(source, R.id.tv_guardianRelation, "field 'tv_guardianRelation'", TextView.class);
    target.tv_guardianRelationTxt = Utils.findRequiredViewAsType(source, R.id.tv_guardianRelationTxt, "field 'tv_guardianRelationTxt'", TextView.class);
    target.tv_guardianAddressTxt = Utils.findRequiredViewAsType(source, R.id.tv_guardianAddressTxt, "field 'tv_guardianAddressTxt'", TextView.class);
    target.tv_guardianMobileTxt = Utils.findRequiredViewAsType(source, R.id.tv_guardianMobileTxt, "field 'tv_guardianMobileTxt'", TextView.class);
    target.tv_guardianNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_guardianNameTxt, "field 'tv_guardianNameTxt'", TextView.class);
    target.tv_guardianEmailTxt = Utils.findRequiredViewAsType(source, R.id.tv_guardianEmailTxt, "field 'tv_guardianEmailTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetailsActivity.GuardianDataAdapter.ViewHolder target = this.target;
    // Like the activity bindings, a second call throws because target is already null. Unlike
    // them, there is no super.unbind call, since this class extends only Object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_guardianName = null;
    target.tv_guardianEmail = null;
    target.tv_guardianMobile = null;
    target.tv_guardianAddress = null;
    target.tv_guardianRelation = null;
    target.tv_guardianRelationTxt = null;
    target.tv_guardianAddressTxt = null;
    target.tv_guardianMobileTxt = null;
    target.tv_guardianNameTxt = null;
    target.tv_guardianEmailTxt = null;
  }
}
