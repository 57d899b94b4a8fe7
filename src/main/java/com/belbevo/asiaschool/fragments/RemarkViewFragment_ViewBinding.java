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

    target.lv_remarkListView = Utils.b(source, R.ViewId.lv_remarkListView, "field 'lv_remarkListView'", ListView.class);
    target.sp_remarkTypeSpinner = Utils.b(source, R.ViewId.sp_remarkTypeSpinner, "field 'sp_remarkTypeSpinner'", Spinner.class);
    target.positive = Utils.b(source, R.ViewId.positive, "field 'positive'", TextView.class);
    target.negetive = Utils.b(source, R.ViewId.negetive, "field 'negetive'", TextView.class);
    target.tv_noData = Utils.b(source, R.ViewId.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
