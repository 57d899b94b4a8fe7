/*
 * Connects a ConsentNewAdapter card holder to its layout. The constructor finds the title, date,
 * description, read-more and status text views and the card itself, and assigns them to the
 * holder. unbind clears those references so the holder can be discarded without keeping the views.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ConsentNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsentNewAdapter.ViewHolder target;

  @UiThread
  public ConsentNewAdapter$ViewHolder_ViewBinding(ConsentNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvReadMore = Utils.findRequiredViewAsType(source, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", TextView.class);
    // The card is looked up as a CardView, so the layout must use that class for this id, or the
    // lookup fails naming the field.
    target.consentCard = Utils.findRequiredViewAsType(source, R.id.consentCard, "field 'consentCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsentNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with "Bindings already cleared."
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvDescription = null;
    target.tvReadMore = null;
    target.statusView = null;
    target.consentCard = null;
  }
}
