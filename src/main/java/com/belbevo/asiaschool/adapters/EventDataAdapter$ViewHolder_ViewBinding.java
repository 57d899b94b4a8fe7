package com.belbevo.asiaschool.adapters;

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

    target.tvEventName = Utils.b(source, R.ViewId.tvEventName, "field 'tvEventName'", TextView.class);
    target.tvStartingDate = Utils.b(source, R.ViewId.tvStartingDate, "field 'tvStartingDate'", TextView.class);
    target.tvTicketPrice = Utils.b(source, R.ViewId.tvTicketPrice, "field 'tvTicketPrice'", TextView.class);
    target.tvPaymentStatus = Utils.b(source, R.ViewId.tvPaymentStatus, "field 'tvPaymentStatus'", TextView.class);
    target.ivLogo = Utils.b(source, R.ViewId.ivLogo, "field 'ivLogo'", ImageView.class);
    target.fl_book_image = Utils.b(source, R.ViewId.fl_book_image, "field 'fl_book_image'", FrameLayout.class);
    target.rlItem = Utils.b(source, R.ViewId.rlItem, "field 'rlItem'", RelativeLayout.class);
  }
}
