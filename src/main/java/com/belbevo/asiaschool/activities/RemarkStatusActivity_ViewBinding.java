/*
 * Binds the list and the no-data label of a RemarkStatusActivity layout to its fields after the
 * parent binding has run. If either id is missing from the layout, binding fails at once with an
 * error naming the field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class RemarkStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RemarkStatusActivity target;

  @UiThread
  public RemarkStatusActivity_ViewBinding(RemarkStatusActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }
}
