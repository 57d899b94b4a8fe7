/*
 * Binds ImageGalleryActivity's views from the inflated layout. Each required view is found by id
 * in source, cast to its field type and written into the target's fields. The view-all and upload
 * views also get click listeners that call onViewOrHide and callUploadImageGallery. A missing or
 * wrongly typed view makes the lookup throw, with the quoted description naming the field. The
 * parent binding runs first through super.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ImageGalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageGalleryActivity target;

  private View btnViewHideView;

  private View uploadImgView;

  @UiThread
  public ImageGalleryActivity_ViewBinding(final ImageGalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv_gallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rv_gallery'", RecyclerView.class);
    // Looked up as a plain View first because it is both stored and given a listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btnViewHide, "field 'btnViewHide' and method 'onViewOrHide'");
    target.btnViewHide = Utils.castView(view, R.id.btnViewHide, "field 'btnViewHide'", Button.class);
    btnViewHideView = view;
    // A debouncing listener, so rapid repeat clicks do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOrHide();
      }
    });
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_img, "field 'uploadImg' and method 'callUploadImageGallery'");
    target.uploadImg = Utils.castView(view, R.id.upload_img, "field 'uploadImg'", TextView.class);
    uploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callUploadImageGallery();
      }
    });
    target.spAcademicYear = Utils.findRequiredViewAsType(source, R.id.spAcademicYear, "field 'spAcademicYear'", Spinner.class);
  }
}
