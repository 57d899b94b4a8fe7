/*
 * Binds the views of the team leave details screen to the fields of a
 * TeacherTeamLeaveDetailsActivity and connects its click handlers. The constructor runs once for
 * each screen. After the base binding, each text view, the remark input and the layouts are looked
 * up in source by id and stored on target. Four views also get debounced listeners that call back
 * into target: approve, reject, the attachment image and the download link. The activity's fields
 * and handler methods must keep the names and types used here.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TeacherTeamLeaveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled here and whose handler methods the listeners call.
   */
  private TeacherTeamLeaveDetailsActivity target;

  /**
   * The clickable views are also kept in fields of this class: approve here, then reject, image
   * attachment and download link below.
   */
  private View approveView;

  private View rejectView;

  private View imageAttachmentView;

  private View downloadAttachmentView;

  /**
   * Must run on the UI thread, since it reads views and attaches listeners.
   */
  @UiThread
  public TeacherTeamLeaveDetailsActivity_ViewBinding(final TeacherTeamLeaveDetailsActivity target,
      View source) {
    // The base binding runs first, so views bound by BaseActivity_ViewBinding are set before this
    // screen's own ones.
    super(target, source);

    this.target = target;

    View view;
    // Each assignment passes the layout id, a label naming the activity field and the class that
    // field holds. If a field's type changes in the activity, the class here must change with it.
    target.tv_fromDateTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_fromDateTeacherTxt, "field 'tv_fromDateTeacherTxt'", TextView.class);
    target.tv_toDateTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_toDateTeacherTxt, "field 'tv_toDateTeacherTxt'", TextView.class);
    target.tv_statusTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_statusTeacherTxt, "field 'tv_statusTeacherTxt'", TextView.class);
    target.tv_reasonTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_reasonTeacherTxt, "field 'tv_reasonTeacherTxt'", TextView.class);
    target.tv_approvedTxt = Utils.findRequiredViewAsType(source, R.id.tv_approvedTxt, "field 'tv_approvedTxt'", TextView.class);
    target.tv_fromDateTeacher = Utils.findRequiredViewAsType(source, R.id.tv_fromDateTeacher, "field 'tv_fromDateTeacher'", TextView.class);
    target.tv_toDateTeacher = Utils.findRequiredViewAsType(source, R.id.tv_toDateTeacher, "field 'tv_toDateTeacher'", TextView.class);
    target.tv_statusTeacher = Utils.findRequiredViewAsType(source, R.id.tv_statusTeacher, "field 'tv_statusTeacher'", TextView.class);
    target.tv_reasonTeacher = Utils.findRequiredViewAsType(source, R.id.tv_reasonTeacher, "field 'tv_reasonTeacher'", TextView.class);
    target.tv_approved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'tv_approved'", TextView.class);
    target.tv_remarkTeacherLeave = Utils.findRequiredViewAsType(source, R.id.tv_remarkTeacherLeave, "field 'tv_remarkTeacherLeave'", TextView.class);
    target.tv_remarkTeacherTxt = Utils.findRequiredViewAsType(source, R.id.tv_remarkTeacherTxt, "field 'tv_remarkTeacherTxt'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_empTeamName = Utils.findRequiredViewAsType(source, R.id.tv_empTeamName, "field 'tv_empTeamName'", TextView.class);
    // The approve view is found once and then serves both the iv_approveimg field and the
    // btn_approve listener. Its label names both, so a missing id points at the field and the
    // handler together.
    view = Utils.findRequiredView(source, R.id.iv_approveimg, "field 'iv_approveimg' and method 'btn_approve'");
    target.iv_approveimg = Utils.castView(view, R.id.iv_approveimg, "field 'iv_approveimg'", ImageView.class);
    approveView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow one another too quickly, so
    // a fast double tap does not call btn_approve twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_approve();
      }
    });
    // The reject icon follows the same find, assign, keep and listen order as approve, and calls
    // btn_reject.
    view = Utils.findRequiredView(source, R.id.iv_rejectimg, "field 'iv_rejectimg' and method 'btn_reject'");
    target.iv_rejectimg = Utils.castView(view, R.id.iv_rejectimg, "field 'iv_rejectimg'", ImageView.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reject();
      }
    });
    target.tv_leaveTypeTxt = Utils.findRequiredViewAsType(source, R.id.tv_leaveTypeTxt, "field 'tv_leaveTypeTxt'", TextView.class);
    target.tv_leaveType = Utils.findRequiredViewAsType(source, R.id.tv_leaveType, "field 'tv_leaveType'", TextView.class);
    target.tv_appliedOn = Utils.findRequiredViewAsType(source, R.id.tv_appliedOn, "field 'tv_appliedOn'", TextView.class);
    target.tv_appliedOnTxt = Utils.findRequiredViewAsType(source, R.id.tv_appliedOnTxt, "field 'tv_appliedOnTxt'", TextView.class);
    target.tv_viewAttachmentTeamLeave = Utils.findRequiredViewAsType(source, R.id.tv_viewAttachmentTeamLeave, "field 'tv_viewAttachmentTeamLeave'", TextView.class);
    target.rl_attachmentTeamLeave = Utils.findRequiredViewAsType(source, R.id.rl_attachmentTeamLeave, "field 'rl_attachmentTeamLeave'", RelativeLayout.class);
    target.ll_approve_Reject = Utils.findRequiredViewAsType(source, R.id.ll_approve_Reject, "field 'll_approve_Reject'", LinearLayout.class);
    // Tapping the attachment image calls setImageFullScreen on the activity.
    view = Utils.findRequiredView(source, R.id.iv_imgattachTeamLeave, "field 'iv_imgattachTeamLeave' and method 'setImageFullScreen'");
    target.iv_imgattachTeamLeave = Utils.castView(view, R.id.iv_imgattachTeamLeave, "field 'iv_imgattachTeamLeave'", ImageView.class);
    imageAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImageFullScreen();
      }
    });
    // The download link text calls openUrl. Any new clickable view added here should follow the
    // same find, assign, keep and listen order.
    view = Utils.findRequiredView(source, R.id.tv_downloadAttachmentTeamLeave, "field 'tv_downloadAttachmentTeamLeave' and method 'openUrl'");
    target.tv_downloadAttachmentTeamLeave = Utils.castView(view, R.id.tv_downloadAttachmentTeamLeave, "field 'tv_downloadAttachmentTeamLeave'", TextView.class);
    downloadAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUrl();
      }
    });
  }
}
