/*
 * Adds no bindings of its own; it only passes target and source up to the base binding.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;

public class BaseSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
    super(target, source);
  }
}
