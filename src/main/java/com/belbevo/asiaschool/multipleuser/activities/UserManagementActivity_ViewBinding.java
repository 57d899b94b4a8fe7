/*
 * Binds the views of UserManagementActivity's layout to its fields and wires two click handlers.
 * It extends the base activity binding, so the inherited views are bound first through super. Each
 * field is looked up in the source view by its resource id. The string passed with each id names
 * the field, and the strings for the two buttons also name the method the button triggers. The two
 * button views are also stored in viewBtnAddUserMu and viewBtnAddUser, next to the listeners set
 * on them.
 */
package com.belbevo.asiaschool.multipleuser.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;
import com.belbevo.asiaschool.utils.CircularImageView;

public class UserManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserManagementActivity target;

  /**
   * Root view of btn_addUserMu, found once and also used for attaching its click listener.
   */
  private View viewBtnAddUserMu;

  private View viewBtnAddUser;

  @UiThread
  public UserManagementActivity_ViewBinding(UserManagementActivity target, View source) {
    // The base binding runs first and binds whatever views BaseActivity_ViewBinding handles,
    // before this class binds its own fields.
    super(target, source);

    this.target = target;

    target.iv_schoolImage = Utils.findRequiredViewAsType(source, R.id.iv_schoolImage, "field 'iv_schoolImage'", ImageView.class);
    target.iv_userImageMngmnt = Utils.findRequiredViewAsType(source, R.id.iv_userImageMngmnt, "field 'iv_userImageMngmnt'", CircularImageView.class);
    target.tv_schoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tv_schoolName'", TextView.class);
    target.tv_userNameMngmnt = Utils.findRequiredViewAsType(source, R.id.tv_userNameMngmnt, "field 'tv_userNameMngmnt'", TextView.class);
    target.tv_userTypeMngmnt = Utils.findRequiredViewAsType(source, R.id.tv_userTypeMngmnt, "field 'tv_userTypeMngmnt'", TextView.class);
    target.tv_userNameMngmntTxt = Utils.findRequiredViewAsType(source, R.id.tv_userNameMngmntTxt, "field 'tv_userNameMngmntTxt'", TextView.class);
    target.tv_userTypeMngmntTxt = Utils.findRequiredViewAsType(source, R.id.tv_userTypeMngmntTxt, "field 'tv_userTypeMngmntTxt'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    View view;
    // The button view is fetched once and reused for both the typed field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_addUserMu, "field 'btn_addUserMu' and method 'onAddUser'");
    target.btn_addUserMu = Utils.castView(view, R.id.btn_addUserMu, "field 'btn_addUserMu'", TextView.class);
    viewBtnAddUserMu = view;
    // DebouncingOnClickListener filters taps that arrive together and sends the rest to doClick,
    // which calls onAddUser on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddUser();
      }
    });
    target.rv_newUserMu = Utils.findRequiredViewAsType(source, R.id.rv_newUserMu, "field 'rv_newUserMu'", RecyclerView.class);
    target.rl_userValue = Utils.findRequiredViewAsType(source, R.id.rl_userValue, "field 'rl_userValue'", RelativeLayout.class);
    target.rl_addData = Utils.findRequiredViewAsType(source, R.id.rl_addData, "field 'rl_addData'", RelativeLayout.class);
    // Same pattern as btn_addUserMu, but the field is typed as Button and the click goes to
    // onAddButtonClick.
    view = Utils.findRequiredView(source, R.id.btn_addUser, "field 'btn_addUser' and method 'onAddButtonClick'");
    target.btn_addUser = Utils.castView(view, R.id.btn_addUser, "field 'btn_addUser'", Button.class);
    viewBtnAddUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonClick();
      }
    });
  }
}
