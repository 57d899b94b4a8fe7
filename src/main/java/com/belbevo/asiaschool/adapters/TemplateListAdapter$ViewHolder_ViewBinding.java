/*
 * Attaches the check icon and name text of one fee-template row to its view holder, and later
 * nulls both fields along with the holder reference. unbind must follow the constructor and can
 * run only once.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class TemplateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplateListAdapter.ViewHolder target;

  @UiThread
  public TemplateListAdapter$ViewHolder_ViewBinding(TemplateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelectTemplate = Utils.findRequiredViewAsType(source, R.id.ivSelectTemplate, "field 'ivSelectTemplate'", ImageView.class);
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tvTemplate, "field 'tvTemplate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateListAdapter.ViewHolder target = this.target;
    // Once the target is cleared, a repeated unbind throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectTemplate = null;
    target.tvTemplate = null;
  }
}
