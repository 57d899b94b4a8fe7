package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

/**
 * Assigns the toolbar title, back text and compose icon views to the activity's fields and clears
 * them again on unbind. The binding keeps its own reference to the activity; unbind nulls that
 * reference first, so a second call throws IllegalStateException instead of clearing the fields
 * twice.
 */
public class CommunicationTabHostActivity_ViewBinding implements Unbinder {
  private CommunicationTabHostActivity target;

  @UiThread
  public CommunicationTabHostActivity_ViewBinding(CommunicationTabHostActivity target, View source) {
    this.target = target;

    target.composeBtn = Utils.findRequiredViewAsType(source, R.id.composeBtn, "field 'composeBtn'", ImageView.class);
    target.tvbackPress = Utils.findRequiredViewAsType(source, R.id.tvbackPress, "field 'tvbackPress'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  /**
   * Subclasses overriding this must call it, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunicationTabHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.composeBtn = null;
    target.tvbackPress = null;
    target.tvToolbarTitle = null;
  }
}
