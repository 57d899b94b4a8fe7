/*
 * Looks up each row view by id in the inflated item layout and stores it in the matching field of
 * a MyStudentAdapter.ViewHolder; unbind later releases them all. ButterKnife.bind in the holder's
 * constructor finds this class from the holder's class name, so the constructor runs once per
 * holder, on the UI thread, before any of the holder's view fields are read. unbind can succeed
 * only once per instance, and afterwards every view field of the holder is null again.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MyStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; nulled on unbind, which also marks this binding as used up.
   */
  private MyStudentAdapter.ViewHolder target;

  @UiThread
  public MyStudentAdapter$ViewHolder_ViewBinding(MyStudentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source's view tree for the id and casts the result. A missing view or a
    // wrong view type fails right here with an exception quoting the field description, so the
    // adapter_my_student layout must contain every id below with a matching view class.
    target.tv_nameStudent = Utils.findRequiredViewAsType(source, R.id.tv_nameStudent, "field 'tv_nameStudent'", TextView.class);
    target.tv_enrollNo = Utils.findRequiredViewAsType(source, R.id.tv_enrollNo, "field 'tv_enrollNo'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_txtName = Utils.findRequiredViewAsType(source, R.id.tv_txtName, "field 'tv_txtName'", TextView.class);
    target.tv_txtEnroll = Utils.findRequiredViewAsType(source, R.id.tv_txtEnroll, "field 'tv_txtEnroll'", TextView.class);
    target.tv_txtMobile = Utils.findRequiredViewAsType(source, R.id.tv_txtMobile, "field 'tv_txtMobile'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_pickupRouteName = Utils.findRequiredViewAsType(source, R.id.tv_pickupRouteName, "field 'tv_pickupRouteName'", TextView.class);
    target.tv_pickupBusStop = Utils.findRequiredViewAsType(source, R.id.tv_pickupBusStop, "field 'tv_pickupBusStop'", TextView.class);
    target.tv_dropRouteName = Utils.findRequiredViewAsType(source, R.id.tv_dropRouteName, "field 'tv_dropRouteName'", TextView.class);
    target.tv_dropBusStop = Utils.findRequiredViewAsType(source, R.id.tv_dropBusStop, "field 'tv_dropBusStop'", TextView.class);
    target.tv_txtDropBusStop = Utils.findRequiredViewAsType(source, R.id.tv_txtDropBusStop, "field 'tv_txtDropBusStop'", TextView.class);
    target.tv_txtDropRouteName = Utils.findRequiredViewAsType(source, R.id.tv_txtDropRouteName, "field 'tv_txtDropRouteName'", TextView.class);
    target.tv_txtPickupBusStop = Utils.findRequiredViewAsType(source, R.id.tv_txtPickupBusStop, "field 'tv_txtPickupBusStop'", TextView.class);
    target.tv_txtPickupRouteName = Utils.findRequiredViewAsType(source, R.id.tv_txtPickupRouteName, "field 'tv_txtPickupRouteName'", TextView.class);
    target.iv_studentImg = Utils.findRequiredViewAsType(source, R.id.iv_studentImg, "field 'iv_studentImg'", ImageView.class);
    target.llPickupRouteName = Utils.findRequiredViewAsType(source, R.id.llPickupRouteName, "field 'llPickupRouteName'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    target.llPickupBusStop = Utils.findRequiredViewAsType(source, R.id.llPickupBusStop, "field 'llPickupBusStop'", LinearLayout.class);
    target.llDropRouteName = Utils.findRequiredViewAsType(source, R.id.llDropRouteName, "field 'llDropRouteName'", LinearLayout.class);
    target.llDropBusStop = Utils.findRequiredViewAsType(source, R.id.llDropBusStop, "field 'llDropBusStop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the holder into a local and nulling the field before clearing the views makes a
    // second call fail at the null check with IllegalStateException, instead of clearing the same
    // holder twice.
    MyStudentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's view tree be collected even while the holder
    // object itself stays reachable. These fields match the ones assigned in the constructor, one
    // for one.
    target.tv_nameStudent = null;
    target.tv_enrollNo = null;
    target.tv_mobile = null;
    target.tv_txtName = null;
    target.tv_txtEnroll = null;
    target.tv_txtMobile = null;
    target.tv_edit = null;
    target.tv_pickupRouteName = null;
    target.tv_pickupBusStop = null;
    target.tv_dropRouteName = null;
    target.tv_dropBusStop = null;
    target.tv_txtDropBusStop = null;
    target.tv_txtDropRouteName = null;
    target.tv_txtPickupBusStop = null;
    target.tv_txtPickupRouteName = null;
    target.iv_studentImg = null;
    target.llPickupRouteName = null;
    target.llMobile = null;
    target.llPickupBusStop = null;
    target.llDropRouteName = null;
    target.llDropBusStop = null;
  }
}
