/*
 * Butter Knife view binding for TeacherStudentLeaveDetailsActivity. The constructor stores the
 * list, remark field and button container in the activity's fields and wires the approve and
 * reject buttons to approveLeave and rejectLeave through debouncing listeners. unbind clears the
 * stored activity, nulls those fields, detaches both listeners, and then calls the base unbind. A
 * second unbind throws.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeacherStudentLeaveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind call is detected.
   */
  private TeacherStudentLeaveDetailsActivity target;

  /**
   * Both button views are kept here so their listeners can be removed after the activity fields
   * are nulled.
   */
  private View btnApproveView;
  private View btnRejectView;

  @UiThread
  public TeacherStudentLeaveDetailsActivity_ViewBinding(TeacherStudentLeaveDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.ll_approve_Reject = Utils.findRequiredViewAsType(source, R.id.ll_approve_Reject, "field 'll_approve_Reject'", LinearLayout.class);
    View view;
    // The description names both the field and the method, because the approve handler needs this
    // view too.
    view = Utils.findRequiredView(source, R.id.btn_approve, "field 'btn_approve' and method 'approveLeave'");
    target.btn_approve = Utils.castView(view, R.id.btn_approve, "field 'btn_approve'", Button.class);
    btnApproveView = view;
    // The debouncing listener collapses rapid repeat taps, so one tap sends at most one approve
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.approveLeave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btn_reject' and method 'rejectLeave'");
    target.btn_reject = Utils.castView(view, R.id.btn_reject, "field 'btn_reject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectLeave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStudentLeaveDetailsActivity target = this.target;
    // Reject a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.et_remark = null;
    target.ll_approve_Reject = null;
    target.btn_approve = null;
    target.btn_reject = null;

    // Detaching the listeners stops the buttons from calling into the activity after unbind.
    btnApproveView.setOnClickListener(null);
    btnApproveView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;

    // Base bindings are released last.
    super.unbind();
  }
}
