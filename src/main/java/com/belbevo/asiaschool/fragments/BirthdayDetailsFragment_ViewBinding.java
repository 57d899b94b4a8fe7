/*
 * Binds the recycler and no-data text of BirthdayDetailsFragment by id into its fields and sets
 * them back to null on unbind.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class BirthdayDetailsFragment_ViewBinding implements Unbinder {
  private BirthdayDetailsFragment target;

  @UiThread
  public BirthdayDetailsFragment_ViewBinding(BirthdayDetailsFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, and the error names the field.
    target.birthdayDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.birthdayDetailsRecycler, "field 'birthdayDetailsRecycler'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayDetailsFragment target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthdayDetailsRecycler = null;
    target.tv_noData = null;
  }
}
