/*
 * Binds the school image and achievement screen's views to the activity's fields and routes clicks
 * on three of them to the activity's handlers. The base binding runs first, then each view is
 * looked up by id in the given root view. A required lookup throws when the id is missing or the
 * view has the wrong type, so the layout must contain every id used here. The attachment, date and
 * submit views are each kept in their own field after their listener is set.
 */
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
    // Binds the views shared with the base activity before any view specific to this screen.
    super(target, source);

    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // The view is looked up once and used for both the field and the click listener; the
    // description string appears only in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tvAttachment, "field 'tvAttachment' and method 'onAttachmentClick'");
    target.tvAttachment = Utils.castView(view, R.id.tvAttachment, "field 'tvAttachment'", TextView.class);
    attachmentView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so onAttachmentClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAttachmentClick();
      }
    });
    target.tvSequence = Utils.findRequiredViewAsType(source, R.id.tvSequence, "field 'tvSequence'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSelectDate, "field 'tvSelectDate' and method 'onDateClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDateClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmitClick();
      }
    });
    // The field name and the layout id differ, so renaming either one means updating this mapping
    // by hand.
    target.iv_attach = Utils.findRequiredViewAsType(source, R.id.iv_attachAlumni, "field 'iv_attach'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etSequence = Utils.findRequiredViewAsType(source, R.id.etSequence, "field 'etSequence'", EditText.class);
  }
}
