/*
 * Binds the views of a RemarkActivity layout onto the activity's fields and connects two count
 * labels to its click handlers. The parent binding runs first. Then each required view is looked
 * up in the source view by id and cast to the field's type, so a missing id or a wrong widget type
 * fails at bind time. The positive and negative labels are both fields and click targets, so each
 * is found once and reused for both the cast and the listener.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class RemarkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RemarkActivity target;

  /**
   * References to the two views that were given click listeners, held by this binding next to the
   * target.
   */
  private View positiveView;
  private View negativeView;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cl_total_remark = Utils.findRequiredViewAsType(source, R.id.cl_total_remark, "field 'cl_total_remark'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_totalRemark = Utils.findRequiredViewAsType(source, R.id.tv_totalRemark, "field 'tv_totalRemark'", TextView.class);
    View view;
    // The description names both the field and the handler, so a failed lookup reports every use
    // of this id.
    view = Utils.findRequiredView(source, R.id.tv_positiveNo, "field 'tv_positiveNo' and method 'onPositiveClick'");
    target.tv_positiveNo = Utils.castView(view, R.id.tv_positiveNo, "field 'tv_positiveNo'", TextView.class);
    positiveView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap calls onPositiveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negetiveNo, "field 'tv_negetiveNo' and method 'onNegativeClick'");
    target.tv_negetiveNo = Utils.castView(view, R.id.tv_negetiveNo, "field 'tv_negetiveNo'", TextView.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeClick();
      }
    });
    target.tv_remarkTxt = Utils.findRequiredViewAsType(source, R.id.tv_remarkTxt, "field 'tv_remarkTxt'", TextView.class);
  }
}
