/*
 * Binds the nine view fields of a circular row holder to views found by id under a given root
 * view, and clears them again on unbind. ButterKnife.bind(this, view) in the holder's constructor
 * reaches this class by its name. The constructor fills every field, and unbind nulls the stored
 * target before the fields, so a second unbind throws IllegalStateException.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CircularNewAdapter$CircularViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null once unbind runs, and that null is how
   * a repeated unbind is detected.
   */
  private CircularNewAdapter.CircularViewHolder target;

  @UiThread
  public CircularNewAdapter$CircularViewHolder_ViewBinding(CircularNewAdapter.CircularViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks its type. It fails, naming the
    // quoted field, when the layout lacks that id or the view is of another type. After
    // construction every field of the holder is therefore non-null.
    target.tvTitleCircular = Utils.findRequiredViewAsType(source, R.id.tv_title_circular, "field 'tvTitleCircular'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.tvMonthYearCircular = Utils.findRequiredViewAsType(source, R.id.tv_month_year_circular, "field 'tvMonthYearCircular'", TextView.class);
    target.userIconImgView = Utils.findRequiredViewAsType(source, R.id.userIconImgView, "field 'userIconImgView'", ImageView.class);
    target.tvUploaderName = Utils.findRequiredViewAsType(source, R.id.tvUploaderName, "field 'tvUploaderName'", TextView.class);
    target.LikeChkBx = Utils.findRequiredViewAsType(source, R.id.LikeChkBx, "field 'LikeChkBx'", CheckBox.class);
    target.tv_read_more = Utils.findRequiredViewAsType(source, R.id.tv_read_more, "field 'tv_read_more'", TextView.class);
    target.ll_date_time = Utils.findRequiredViewAsType(source, R.id.ll_date_time, "field 'll_date_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircularNewAdapter.CircularViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as released. Nulling the fields below then drops the holder's references
    // to the row's views.
    this.target = null;

    target.tvTitleCircular = null;
    target.tvDescription = null;
    target.rvAttachment = null;
    target.tvMonthYearCircular = null;
    target.userIconImgView = null;
    target.tvUploaderName = null;
    target.LikeChkBx = null;
    target.tv_read_more = null;
    target.ll_date_time = null;
  }
}
