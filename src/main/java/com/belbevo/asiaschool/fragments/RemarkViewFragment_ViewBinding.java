/*
 * Looks up each of the five annotated views by id in the inflated layout and assigns it to the
 * matching field of the fragment. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, and the quoted field name identifies which one failed.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class RemarkViewFragment_ViewBinding implements Unbinder {
  private RemarkViewFragment target;

  @UiThread
  public RemarkViewFragment_ViewBinding(RemarkViewFragment target, View source) {
    this.target = target;

    // These assignments must finish before the fragment's setup methods, which use the fields,
    // run.
    target.lv_remarkListView = Utils.findRequiredViewAsType(source, R.id.lv_remarkListView, "field 'lv_remarkListView'", ListView.class);
    target.sp_remarkTypeSpinner = Utils.findRequiredViewAsType(source, R.id.sp_remarkTypeSpinner, "field 'sp_remarkTypeSpinner'", Spinner.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
    target.negetive = Utils.findRequiredViewAsType(source, R.id.negetive, "field 'negetive'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
