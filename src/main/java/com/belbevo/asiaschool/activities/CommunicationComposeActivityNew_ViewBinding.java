/*
 * Finds the compose screen's views in source and assigns each to its field on
 * CommunicationComposeActivityNew. It also hooks four views to click methods: the student-name
 * text, the teacher-name text, the file text and the send button. A missing id or a view of
 * another type makes the constructor fail, with the field named in the message. Because lookups
 * run in order, the first missing view is the one reported. unbind undoes everything once: it
 * nulls the fields, detaches the four listeners and then clears the base bindings.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.MultiSelectionSpinner;

public class CommunicationComposeActivityNew_ViewBinding extends BaseActivity_ViewBinding {
  private CommunicationComposeActivityNew target;

  /**
   * The four clickable views are kept so that unbind detaches each listener from the same object
   * it was set on.
   */
  private View tvSpinnerStudentNameView;
  private View tvSpinnerTeacherNameView;
  private View tvFileView;
  private View btnSendView;

  @UiThread
  public CommunicationComposeActivityNew_ViewBinding(CommunicationComposeActivityNew target, View source) {
    super(target, source);

    this.target = target;

    target.tvHeaderText = Utils.findRequiredViewAsType(source, R.id.tvHeaderText, "field 'tvHeaderText'", TextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    // view is reused for every clickable lookup. Each listener captures target rather than view,
    // so reusing it does not change which method a tap calls.
    View view;
    // A view bound to both a field and a method is fetched once untyped, and castView then checks
    // its type. That one lookup serves the field and the listener, and the description names both
    // for error messages.
    view = Utils.findRequiredView(source, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName' and method 'onStudentClick'");
    target.tvSpinnerStudentName = Utils.castView(view, R.id.tvSpinnerStudentName, "field 'tvSpinnerStudentName'", TextView.class);
    tvSpinnerStudentNameView = view;
    // The debouncing listener drops a tap that arrives before the previous click's frame ends, so
    // a fast double tap reaches onStudentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudentClick();
      }
    });
    // Same pattern as the student view: one lookup, a type check, then a debounced call to
    // onTeacherNameClick.
    view = Utils.findRequiredView(source, R.id.tvSpinnerTeacherName, "field 'tvSpinnerTeacherName' and method 'onTeacherNameClick'");
    target.tvSpinnerTeacherName = Utils.castView(view, R.id.tvSpinnerTeacherName, "field 'tvSpinnerTeacherName'", TextView.class);
    tvSpinnerTeacherNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeacherNameClick();
      }
    });
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_communicationType = Utils.findRequiredViewAsType(source, R.id.tv_communicationType, "field 'tv_communicationType'", TextView.class);
    // Taps on the file text are debounced the same way before reaching attachmentMediaFile.
    view = Utils.findRequiredView(source, R.id.tvFile, "field 'tvFile' and method 'attachmentMediaFile'");
    target.tvFile = Utils.castView(view, R.id.tvFile, "field 'tvFile'", TextView.class);
    tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachmentMediaFile();
      }
    });
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.tv_class_with_section = Utils.findRequiredViewAsType(source, R.id.tv_class_with_section, "field 'tv_class_with_section'", TextView.class);
    target.tv_departmentName = Utils.findRequiredViewAsType(source, R.id.tv_departmentName, "field 'tv_departmentName'", TextView.class);
    // These two ids must hold the app's MultiSelectionSpinner; a plain Spinner there fails the
    // type check and throws.
    target.sp_class_with_section = Utils.findRequiredViewAsType(source, R.id.sp_class_with_section, "field 'sp_class_with_section'", MultiSelectionSpinner.class);
    target.sp_group = Utils.findRequiredViewAsType(source, R.id.sp_group, "field 'sp_group'", MultiSelectionSpinner.class);
    // These three are checked only as plain Spinner.
    target.sp_senderType = Utils.findRequiredViewAsType(source, R.id.sp_senderType, "field 'sp_senderType'", Spinner.class);
    target.sp_communicationType = Utils.findRequiredViewAsType(source, R.id.sp_communicationType, "field 'sp_communicationType'", Spinner.class);
    target.sp_departmentName = Utils.findRequiredViewAsType(source, R.id.sp_departmentName, "field 'sp_departmentName'", Spinner.class);
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.ll_student_name = Utils.findRequiredViewAsType(source, R.id.ll_student_name, "field 'll_student_name'", LinearLayout.class);
    target.ll_teacher_name = Utils.findRequiredViewAsType(source, R.id.ll_teacher_name, "field 'll_teacher_name'", LinearLayout.class);
    target.ll_communication_type = Utils.findRequiredViewAsType(source, R.id.ll_communication_type, "field 'll_communication_type'", LinearLayout.class);
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.ll_department_name = Utils.findRequiredViewAsType(source, R.id.ll_department_name, "field 'll_department_name'", LinearLayout.class);
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.rv_composeAttach = Utils.findRequiredViewAsType(source, R.id.rv_composeAttach, "field 'rv_composeAttach'", RecyclerView.class);
    // The send button is debounced like the other clickable views, so a fast double tap calls
    // sendMessage once.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'sendMessage'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    target.ll_subject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'll_subject'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationComposeActivityNew target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; later use of these fields finds null.
    target.tvHeaderText = null;
    target.tv_to = null;
    target.tvSpinnerStudentName = null;
    target.tvSpinnerTeacherName = null;
    target.tv_subject = null;
    target.tv_communicationType = null;
    target.tvFile = null;
    target.tv_message = null;
    target.tv_student_name = null;
    target.tv_teacher_name = null;
    target.tv_group = null;
    target.tv_class_with_section = null;
    target.tv_departmentName = null;
    target.sp_class_with_section = null;
    target.sp_group = null;
    target.sp_senderType = null;
    target.sp_communicationType = null;
    target.sp_departmentName = null;
    target.ll_class = null;
    target.ll_student_name = null;
    target.ll_teacher_name = null;
    target.ll_communication_type = null;
    target.ll_group = null;
    target.ll_department_name = null;
    target.et_subject = null;
    target.et_message = null;
    target.rv_composeAttach = null;
    target.btn_send = null;
    target.ll_subject = null;

    // Each listener holds target, so it is detached before its view reference is dropped.
    // Otherwise the view would keep the activity reachable.
    tvSpinnerStudentNameView.setOnClickListener(null);
    tvSpinnerStudentNameView = null;
    tvSpinnerTeacherNameView.setOnClickListener(null);
    tvSpinnerTeacherNameView = null;
    tvFileView.setOnClickListener(null);
    tvFileView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    // The base bindings are cleared last, after this subclass's own bindings.
    super.unbind();
  }
}
