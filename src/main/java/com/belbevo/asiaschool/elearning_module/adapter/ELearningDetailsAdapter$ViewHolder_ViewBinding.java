/*
 * Connects the four view fields of the media item row holder to their views by id and clears them
 * on unbind. findRequiredViewAsType fails with the field label if an id is missing or has the
 * wrong type. Calling unbind a second time throws, because the holder reference is already null.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ELearningDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ELearningDetailsAdapter.ViewHolder target;

  @UiThread
  public ELearningDetailsAdapter$ViewHolder_ViewBinding(ELearningDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // ll_status_background receives a colored background chosen by the adapter's type.
    target.ll_status_background = Utils.findRequiredViewAsType(source, R.id.ll_status_background, "field 'll_status_background'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELearningDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_topic = null;
    target.iv_icon = null;
    target.ll_main = null;
    target.ll_status_background = null;
  }
}
