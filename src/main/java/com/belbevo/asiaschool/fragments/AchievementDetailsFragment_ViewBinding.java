/*
 * Connects the fragment's annotated view fields to the views in an inflated layout and disconnects
 * them later. The constructor looks up every view by id and assigns it to the matching field of
 * the fragment. unbind clears this object's reference and then nulls each field, so the fragment
 * no longer holds those views.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AchievementDetailsFragment_ViewBinding implements Unbinder {
  private AchievementDetailsFragment target;

  @UiThread
  public AchievementDetailsFragment_ViewBinding(AchievementDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not of the
    // given class. The quoted field name only labels the error message, so a layout change
    // surfaces at bind time rather than as a later NullPointerException.
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.iv_imgView = Utils.findRequiredViewAsType(source, R.id.iv_imgView, "field 'iv_imgView'", ImageView.class);
    target.tv_dateName = Utils.findRequiredViewAsType(source, R.id.tv_dateName, "field 'tv_dateName'", TextView.class);
    target.tv_achivDate = Utils.findRequiredViewAsType(source, R.id.tv_achivDate, "field 'tv_achivDate'", TextView.class);
    target.tv_levelName = Utils.findRequiredViewAsType(source, R.id.tv_levelName, "field 'tv_levelName'", TextView.class);
    target.tv_levelVal = Utils.findRequiredViewAsType(source, R.id.tv_levelVal, "field 'tv_levelVal'", TextView.class);
    target.tv_positionName = Utils.findRequiredViewAsType(source, R.id.tv_positionName, "field 'tv_positionName'", TextView.class);
    target.tv_positionVal = Utils.findRequiredViewAsType(source, R.id.tv_positionVal, "field 'tv_positionVal'", TextView.class);
    target.tv_achivDesc = Utils.findRequiredViewAsType(source, R.id.tv_achivDesc, "field 'tv_achivDesc'", TextView.class);
    target.tv_achivDescView = Utils.findRequiredViewAsType(source, R.id.tv_achivDescView, "field 'tv_achivDescView'", TextView.class);
    target.tv_eventName = Utils.findRequiredViewAsType(source, R.id.tv_eventName, "field 'tv_eventName'", TextView.class);
    target.tv_eventVal = Utils.findRequiredViewAsType(source, R.id.tv_eventVal, "field 'tv_eventVal'", TextView.class);
    target.tv_organiserName = Utils.findRequiredViewAsType(source, R.id.tv_organiserName, "field 'tv_organiserName'", TextView.class);
    target.tv_organiserVal = Utils.findRequiredViewAsType(source, R.id.tv_organiserVal, "field 'tv_organiserVal'", TextView.class);
    target.cl_event_organise = Utils.findRequiredViewAsType(source, R.id.cl_event_organise, "field 'cl_event_organise'", ConstraintLayout.class);
    target.cl_desc = Utils.findRequiredViewAsType(source, R.id.cl_desc, "field 'cl_desc'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementDetailsFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the fragment does not keep a destroyed view
    // hierarchy alive.
    target.tv_activity_name = null;
    target.iv_imgView = null;
    target.tv_dateName = null;
    target.tv_achivDate = null;
    target.tv_levelName = null;
    target.tv_levelVal = null;
    target.tv_positionName = null;
    target.tv_positionVal = null;
    target.tv_achivDesc = null;
    target.tv_achivDescView = null;
    target.tv_eventName = null;
    target.tv_eventVal = null;
    target.tv_organiserName = null;
    target.tv_organiserVal = null;
    target.cl_event_organise = null;
    target.cl_desc = null;
  }
}
