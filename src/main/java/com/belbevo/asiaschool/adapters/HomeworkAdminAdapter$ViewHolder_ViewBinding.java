/*
 * Connects the four fields of HomeworkAdminAdapter.ViewHolder to views in its row and nulls them
 * on unbind. Each lookup fails with an exception naming the field if the id is missing or the view
 * has another type.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class HomeworkAdminAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkAdminAdapter.ViewHolder target;

  @UiThread
  public HomeworkAdminAdapter$ViewHolder_ViewBinding(HomeworkAdminAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAdminAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.tv_text = null;
    target.tv_section = null;
    target.tv_subject = null;
  }
}
