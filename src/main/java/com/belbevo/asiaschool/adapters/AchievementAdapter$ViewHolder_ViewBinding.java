/*
 * Finds the three text views of an achievement row, stores them in an
 * AchievementAdapter.ViewHolder, and nulls them on unbind. It implements Unbinder itself, with no
 * base binding to delegate to.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AchievementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementAdapter.ViewHolder target;

  @UiThread
  public AchievementAdapter$ViewHolder_ViewBinding(AchievementAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or holds a view of another type.
    target.tv_achievementNo = Utils.findRequiredViewAsType(source, R.id.tv_achievementNo, "field 'tv_achievementNo'", TextView.class);
    target.tv_achievementName = Utils.findRequiredViewAsType(source, R.id.tv_achievementName, "field 'tv_achievementName'", TextView.class);
    target.tv_achievementCount = Utils.findRequiredViewAsType(source, R.id.tv_achievementCount, "field 'tv_achievementCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_achievementNo = null;
    target.tv_achievementName = null;
    target.tv_achievementCount = null;
  }
}
