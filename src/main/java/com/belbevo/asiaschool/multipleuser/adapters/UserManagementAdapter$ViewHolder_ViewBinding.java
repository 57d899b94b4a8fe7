/*
 * Binds every field of UserManagementAdapter.ViewHolder to the view with the matching resource id
 * in a row, passing each field's name with its id. The class given for each lookup must match the
 * view type in the adapter_new_user_mu layout. unbind drops only this binding's reference to the
 * holder, and the holder's fields keep pointing at their views.
 */
package com.belbevo.asiaschool.multipleuser.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class UserManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserManagementAdapter.ViewHolder target;

  @UiThread
  public UserManagementAdapter$ViewHolder_ViewBinding(UserManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_deleteUser = Utils.findRequiredViewAsType(source, R.id.iv_deleteUser, "field 'iv_deleteUser'", ImageView.class);
    target.tv_userNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_userNameTxt, "field 'tv_userNameTxt'", TextView.class);
    target.tv_userTypeTxt = Utils.findRequiredViewAsType(source, R.id.tv_userTypeTxt, "field 'tv_userTypeTxt'", TextView.class);
    target.tv_schoolNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_schoolNameTxt, "field 'tv_schoolNameTxt'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_userType = Utils.findRequiredViewAsType(source, R.id.tv_userType, "field 'tv_userType'", TextView.class);
    target.tv_schoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tv_schoolName'", TextView.class);
    // rlMain and ll_deleteUser are the views the adapter attaches its select and delete click
    // listeners to.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.ll_deleteUser = Utils.findRequiredViewAsType(source, R.id.ll_deleteUser, "field 'll_deleteUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
