/*
 * Binds OldMainActivity's views for ButterKnife: the base navigation bindings are set up first,
 * then the fragment container is looked up in the source view.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseNavigationActivity_ViewBinding;

public class OldMainActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private OldMainActivity target;

  @UiThread
  public OldMainActivity_ViewBinding(OldMainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails when the layout lacks fragment_container or it is not a FrameLayout.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }
}
