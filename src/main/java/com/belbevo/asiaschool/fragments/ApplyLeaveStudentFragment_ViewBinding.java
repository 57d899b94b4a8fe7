/*
 * Connects ApplyLeaveStudentFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also sets debounced click
 * listeners on four of those views, which call selectFromDate, selectToDate, attachFile and
 * applyLeave. unbind reverses this by clearing the fragment fields and removing those listeners,
 * and it may run only once per binding.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ApplyLeaveStudentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ApplyLeaveStudentFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewValueFrom;

  private View viewValueTo;

  private View viewAttach;

  private View viewApplyLeave;

  @UiThread
  public ApplyLeaveStudentFragment_ViewBinding(final ApplyLeaveStudentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type, so the
    // layout must contain every bound id with the matching widget class.
    target.tvSelectDateFrom = Utils.findRequiredViewAsType(source, R.id.tvSelectDateFrom, "field 'tvSelectDateFrom'", TextView.class);
    target.tv_fromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate, "field 'tv_fromDate'", TextView.class);
    target.tv_toDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate, "field 'tv_toDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvValueFrom, "field 'tvValueFrom' and method 'selectFromDate'");
    target.tvValueFrom = Utils.castView(view, R.id.tvValueFrom, "field 'tvValueFrom'", TextView.class);
    viewValueFrom = view;
    // DebouncingOnClickListener drops a click that arrives in the same short window as the
    // previous one, so a double tap does not open two calendars or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFromDate();
      }
    });
    target.tvSelectDateTo = Utils.findRequiredViewAsType(source, R.id.tvSelectDateTo, "field 'tvSelectDateTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvValueTo, "field 'tvValueTo' and method 'selectToDate'");
    target.tvValueTo = Utils.castView(view, R.id.tvValueTo, "field 'tvValueTo'", TextView.class);
    viewValueTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectToDate();
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tvAttachFileName = Utils.findRequiredViewAsType(source, R.id.tvAttachFileName, "field 'tvAttachFileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAttach, "field 'ivAttach' and method 'attachFile'");
    target.ivAttach = Utils.castView(view, R.id.ivAttach, "field 'ivAttach'", ImageView.class);
    viewAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attachFile();
      }
    });
    target.ivAttachImage = Utils.findRequiredViewAsType(source, R.id.ivAttachImage, "field 'ivAttachImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_applpyLeave, "field 'btn_applpyLeave' and method 'applyLeave'");
    target.btn_applpyLeave = Utils.castView(view, R.id.btn_applpyLeave, "field 'btn_applpyLeave'", Button.class);
    viewApplyLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyLeave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLeaveStudentFragment target = this.target;
    // A second call throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDateFrom = null;
    target.tv_fromDate = null;
    target.tv_toDate = null;
    target.tvValueFrom = null;
    target.tvSelectDateTo = null;
    target.tvValueTo = null;
    target.tv_reason = null;
    target.et_reason = null;
    target.tvAttachFileName = null;
    target.ivAttach = null;
    target.ivAttachImage = null;
    target.btn_applpyLeave = null;

    // Listeners are removed so the views stop calling into the fragment after unbinding.
    viewValueFrom.setOnClickListener(null);
    viewValueFrom = null;
    viewValueTo.setOnClickListener(null);
    viewValueTo = null;
    viewAttach.setOnClickListener(null);
    viewAttach = null;
    viewApplyLeave.setOnClickListener(null);
    viewApplyLeave = null;
  }
}
