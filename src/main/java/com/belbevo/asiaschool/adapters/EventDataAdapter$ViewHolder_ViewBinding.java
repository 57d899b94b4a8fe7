/*
 * Connects an EventDataAdapter.ViewHolder to seven child views of one row. The constructor finds
 * each view by id in the source view and assigns it to the holder field of the same name, and
 * unbind sets those fields back to null.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class EventDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventDataAdapter.ViewHolder target;

  @UiThread
  public EventDataAdapter$ViewHolder_ViewBinding(EventDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and it
    // names the quoted field in the message.
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
    target.tvStartingDate = Utils.findRequiredViewAsType(source, R.id.tvStartingDate, "field 'tvStartingDate'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tvTicketPrice, "field 'tvTicketPrice'", TextView.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.fl_book_image = Utils.findRequiredViewAsType(source, R.id.fl_book_image, "field 'fl_book_image'", FrameLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDataAdapter.ViewHolder target = this.target;
    // Allows one unbind per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventName = null;
    target.tvStartingDate = null;
    target.tvTicketPrice = null;
    target.tvPaymentStatus = null;
    target.ivLogo = null;
    target.fl_book_image = null;
    target.rlItem = null;
  }
}
