/*
 * Binds the upload screen's views by id into the activity's fields and routes clicks on the date,
 * pick and upload views to the activity's methods. The constructor does all the lookups at once
 * and fails at once if a required view is missing. unbind reverses this, clearing the fields and
 * listeners before handing off to the base binding, and it refuses a second call.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class UploadImageGalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. Null here marks bindings that have already been
   * released.
   */
  private UploadImageGalleryActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View tvDateView;
  private View btnPickImagesView;
  private View btnUploadView;

  @UiThread
  public UploadImageGalleryActivity_ViewBinding(UploadImageGalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    View view;
    // findRequiredView throws, with the description text in the message, when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run selectDate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pickImages, "field 'btn_pickImages' and method 'pickImages'");
    target.btn_pickImages = Utils.castView(view, R.id.btn_pickImages, "field 'btn_pickImages'", Button.class);
    btnPickImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImages();
      }
    });
    target.tv_selectedImages = Utils.findRequiredViewAsType(source, R.id.tv_selectedImages, "field 'tv_selectedImages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'uploadImages'");
    target.btn_upload = Utils.castView(view, R.id.btn_upload, "field 'btn_upload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImages();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageGalleryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.tv_date = null;
    target.btn_pickImages = null;
    target.tv_selectedImages = null;
    target.btn_upload = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnPickImagesView.setOnClickListener(null);
    btnPickImagesView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
