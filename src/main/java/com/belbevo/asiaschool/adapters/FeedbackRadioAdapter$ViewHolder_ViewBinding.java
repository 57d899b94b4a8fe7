/*
 * Binds the single radio button of a feedback choice row to a FeedbackRadioAdapter.ViewHolder and
 * clears it on unbind. unbind nulls its holder reference first, so a repeated call throws
 * IllegalStateException.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class FeedbackRadioAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackRadioAdapter.ViewHolder target;

  @UiThread
  public FeedbackRadioAdapter$ViewHolder_ViewBinding(FeedbackRadioAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks radio_feedback or that view is not a RadioButton.
    target.radio_feedback = Utils.findRequiredViewAsType(source, R.id.radio_feedback, "field 'radio_feedback'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRadioAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio_feedback = null;
  }
}
