/*
 * Assigns FeedbackListActivity's list and no-data views by id after the base class binding,
 * failing if either view is missing or has another type.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class FeedbackListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackListActivity target;

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.radioRecycler = Utils.findRequiredViewAsType(source, R.id.radioRecycler, "field 'radioRecycler'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }
}
