/*
 * Connects DownloadsActivity's annotated view fields and its calendar click handler to the
 * inflated layout, all in the constructor after the base binding has run.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DownloadsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DownloadsActivity activity;

  private View calendarButton;

  @UiThread
  public DownloadsActivity_ViewBinding(DownloadsActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    target.et_search_download = Utils.findRequiredViewAsType(source, R.id.et_search_download, "field 'et_search_download'", EditText.class);
    target.academic_year_spinner = Utils.findRequiredViewAsType(source, R.id.academic_year_spinner_download, "field 'academic_year_spinner'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivCalendar, "method 'selectDate'");
    calendarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadsActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tv_noData = null;
    target.recyclerView = null;
    target.srl_swipeToRefresh = null;
    target.et_search_download = null;
    target.academic_year_spinner = null;

    calendarButton.setOnClickListener(null);
    calendarButton = null;

    super.unbind();
  }
}
