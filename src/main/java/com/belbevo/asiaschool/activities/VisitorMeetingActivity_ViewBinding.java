/*
 * Connects VisitorMeetingActivity's photo, name, organisation and button fields to the inflated
 * layout, and wires the two buttons to acceptMeeting and rejectMeeting. The button views are also
 * kept here, because unbind must reach them to remove the click listeners after the activity's own
 * fields are nulled.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class VisitorMeetingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitorMeetingActivity target;

  private View btnAcceptView;
  private View btnRejectView;

  @UiThread
  public VisitorMeetingActivity_ViewBinding(VisitorMeetingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_visitor = Utils.findRequiredViewAsType(source, R.id.iv_visitor, "field 'iv_visitor'", ImageView.class);
    target.tv_visitorName = Utils.findRequiredViewAsType(source, R.id.tv_visitorName, "field 'tv_visitorName'", TextView.class);
    target.tv_org = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tv_org'", TextView.class);
    View view;
    // The message names both the field and the method, so a missing button reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btn_accept' and method 'acceptMeeting'");
    target.btn_accept = Utils.castView(view, R.id.btn_accept, "field 'btn_accept'", Button.class);
    btnAcceptView = view;
    // ButterKnife's debouncing listener drops a click that follows too closely on a previous one,
    // so a quick double tap calls acceptMeeting once rather than opening the remark screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptMeeting();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btn_reject' and method 'rejectMeeting'");
    target.btn_reject = Utils.castView(view, R.id.btn_reject, "field 'btn_reject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectMeeting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorMeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_visitor = null;
    target.tv_visitorName = null;
    target.tv_org = null;
    target.btn_accept = null;
    target.btn_reject = null;

    // Removing the listeners means the views no longer keep the activity reachable through these
    // anonymous classes.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;

    // Base bindings are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
