/*
 * Fills the eight view fields of an inbox or outbox row holder from its row view, and clears them
 * again when unbound. The constructor looks up each view by id under the source view and casts it
 * to the field's type. ButterKnife's Utils throws if a required id is absent. unbind may run only
 * once: it drops the stored holder first, so a second call fails.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CommonMessageAdapter$InboxOutboxViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run, which is how a repeat call is detected.
   */
  private CommonMessageAdapter.InboxOutboxViewHolder target;

  @UiThread
  public CommonMessageAdapter$InboxOutboxViewHolder_ViewBinding(CommonMessageAdapter.InboxOutboxViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is not found under the
    // source view.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_subjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'tv_subjects'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_attachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'iv_attachment'", ImageView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonMessageAdapter.InboxOutboxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is released before its fields are nulled, so the guard above rejects any later
    // call.
    this.target = null;

    target.tv_name = null;
    target.tv_text = null;
    target.tv_subjects = null;
    target.tv_reply = null;
    target.tv_date = null;
    target.iv_attachment = null;
    target.rl_main = null;
    target.iv_userImage = null;
  }
}
