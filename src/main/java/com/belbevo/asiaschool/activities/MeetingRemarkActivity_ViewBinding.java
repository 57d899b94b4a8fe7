/*
 * Finds the recycler, the no-data text, the search box and the two tab labels in the given source
 * view and stores them on the remark activity, after the base binding runs. Taps on the Others and
 * Pending labels go to set_others and tv_pending, with repeat taps debounced. Each lookup throws
 * if its id is missing from the layout, so binding fails in the constructor instead of leaving a
 * null field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MeetingRemarkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetingRemarkActivity target;

  /**
   * Kept because the Others label carries a click listener.
   */
  private View tvOthersView;

  private View tvPendingView;

  @UiThread
  public MeetingRemarkActivity_ViewBinding(final MeetingRemarkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_others, "field 'tv_others' and method 'set_others'");
    target.tv_others = Utils.castView(view, R.id.tv_others, "field 'tv_others'", TextView.class);
    tvOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.set_others();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending, "field 'tv_pending' and method 'tv_pending'");
    target.tv_pending = Utils.castView(view, R.id.tv_pending, "field 'tv_pending'", TextView.class);
    tvPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_pending();
      }
    });
  }
}
