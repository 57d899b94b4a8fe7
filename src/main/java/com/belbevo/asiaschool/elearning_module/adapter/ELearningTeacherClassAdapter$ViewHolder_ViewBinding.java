/*
 * Connects the class row ViewHolder's four fields to views in its layout by id and type, and nulls
 * them in unbind. A missing or mistyped view makes the constructor throw with the field name. A
 * second unbind throws because the target is already cleared.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ELearningTeacherClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ELearningTeacherClassAdapter.ViewHolder target;

  @UiThread
  public ELearningTeacherClassAdapter$ViewHolder_ViewBinding(ELearningTeacherClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_subject_count = Utils.findRequiredViewAsType(source, R.id.tv_subject_count, "field 'tv_subject_count'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELearningTeacherClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails fast at the check above.
    this.target = null;

    target.tv_subject = null;
    target.ll_main = null;
    target.tv_subject_count = null;
    target.tv_class = null;
  }
}
