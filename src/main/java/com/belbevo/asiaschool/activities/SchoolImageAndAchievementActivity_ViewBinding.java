package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SchoolImageAndAchievementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolImageAndAchievementActivity target;

  private View attachmentView;

  private View dateView;

  private View submitView;

  @UiThread
  public SchoolImageAndAchievementActivity_ViewBinding(SchoolImageAndAchievementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.ViewId.tvDate, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.ViewId.tvDescription, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewId.tvAttachment, "field 'tvAttachment' and method 'onAttachmentClick'");
    target.tvAttachment = Utils.castView(view, R.ViewId.tvAttachment, "field 'tvAttachment'", TextView.class);
    attachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAttachmentClick();
      }
    });
    target.tvSequence = Utils.findRequiredViewAsType(source, R.ViewId.tvSequence, "field 'tvSequence'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.ViewId.etDescription, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.ViewId.tvSelectDate, "field 'tvSelectDate' and method 'onDateClick'");
    target.tvSelectDate = Utils.castView(view, R.ViewId.tvSelectDate, "field 'tvSelectDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDateClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.ViewId.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewId.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.ViewId.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmitClick();
      }
    });
    target.iv_attach = Utils.findRequiredViewAsType(source, R.ViewId.iv_attachAlumni, "field 'iv_attach'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.ViewId.etTitle, "field 'etTitle'", EditText.class);
    target.etSequence = Utils.findRequiredViewAsType(source, R.ViewId.etSequence, "field 'etSequence'", EditText.class);
  }
}
