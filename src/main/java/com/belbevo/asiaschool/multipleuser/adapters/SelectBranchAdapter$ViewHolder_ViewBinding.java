/*
 * Binds the school-name text and underline view of SelectBranchAdapter.ViewHolder from a row by
 * resource id; unbind clears only this binding's reference to the holder.
 */
package com.belbevo.asiaschool.multipleuser.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SelectBranchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectBranchAdapter.ViewHolder target;

  @UiThread
  public SelectBranchAdapter$ViewHolder_ViewBinding(SelectBranchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    // The underline is bound as a plain View through findRequiredView, with no cast.
    target.view_underline = Utils.findRequiredView(source, R.id.view_underline, "field 'view_underline'");
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
