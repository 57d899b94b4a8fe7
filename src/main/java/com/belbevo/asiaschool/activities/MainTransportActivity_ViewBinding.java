/*
 * ButterKnife binding: after the base class binds its own views, this finds fragment_container in
 * the source view and assigns it to the activity.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MainTransportActivity_ViewBinding extends BaseNavigationTransportActivity_ViewBinding {
   private MainTransportActivity target;

   @UiThread
   public MainTransportActivity_ViewBinding(MainTransportActivity target, View source) {
      super(target, source);
      this.target = target;
      // findRequiredViewAsType throws if the layout has no such view or if the view is not a
      // FrameLayout.
      target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
   }
}
