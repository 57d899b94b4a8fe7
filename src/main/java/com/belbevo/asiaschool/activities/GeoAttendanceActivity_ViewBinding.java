/*
 * Connects GeoAttendanceActivity to its layout. Each annotated field is looked up in the source
 * view, cast to its type and assigned. The four clickable views get debouncing listeners that call
 * the matching activity handler. Lookups use the required form, so a missing or wrongly typed view
 * stops binding with an exception naming the field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class GeoAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GeoAttendanceActivity target;

  private View tvAttachView;
  private View attachImageView;
  private View retryButtonView;
  private View submitButtonView;

  /**
   * Runs on the UI thread during ButterKnife.bind, so every bound field is set once bind returns.
   * The base class binds its own views first.
   */
  @UiThread
  public GeoAttendanceActivity_ViewBinding(final GeoAttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_attachAlumni, "field 'tv_attach' and method 'onEditClick'");
    target.tv_attach = Utils.castView(view, R.id.tv_attachAlumni, "field 'tv_attach'", TextView.class);
    // The clickable views are also held in fields of this object, beside the activity's own
    // references.
    tvAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The attach label and the image both lead to a new camera capture.
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attachImg, "field 'iv_attachImg' and method 'onAttachClick'");
    target.iv_attachImg = Utils.castView(view, R.id.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
    attachImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachClick();
      }
    });
    target.tvCapturedLocation = Utils.findRequiredViewAsType(source, R.id.tvCapturedLocation, "field 'tvCapturedLocation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tv_remarkGeo = Utils.findRequiredViewAsType(source, R.id.tv_remarkGeo, "field 'tv_remarkGeo'", TextView.class);
    target.et_remarkSendGeo = Utils.findRequiredViewAsType(source, R.id.et_remarkSendGeo, "field 'et_remarkSendGeo'", EditText.class);
    target.fl_captured_image = Utils.findRequiredViewAsType(source, R.id.fl_captured_image, "field 'fl_captured_image'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onRetryClick'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
    retryButtonView = view;
    // Debouncing drops repeat taps that arrive before the first click has been handled, so a fast
    // double tap does not start two retries or two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.rlMainLayout = Utils.findRequiredViewAsType(source, R.id.rlMainLayout, "field 'rlMainLayout'", RelativeLayout.class);
    target.tvNoImg = Utils.findRequiredViewAsType(source, R.id.tvNoImg, "field 'tvNoImg'", TextView.class);
  }
}
