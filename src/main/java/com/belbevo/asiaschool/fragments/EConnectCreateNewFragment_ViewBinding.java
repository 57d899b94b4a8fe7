/*
 * Copies the views of an EConnectCreateNewFragment's layout into that fragment's fields, routes
 * four clicks to its methods, and undoes both in unbind. The constructor looks up every view by id
 * in the source view. A required lookup throws if the id is absent or the view has another type,
 * so a layout that lacks one of these views fails right away. The four clickable views are also
 * kept in this object so that unbind can detach their listeners. Unbind may run only once; a
 * second call throws.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.MultiSelectionSpinner;

public class EConnectCreateNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null means the bindings are cleared, which is the state
   * unbind checks first.
   */
  private EConnectCreateNewFragment target;

  /**
   * Kept only so unbind can remove the date click listener. The fragment holds its own reference
   * to the same view in tv_date.
   */
  private View dateView;

  private View startTimeView;

  private View endTimeView;

  private View submitView;

  /**
   * Must run on the UI thread. The quoted strings name the field or method being bound and appear
   * in the exception message when a lookup fails.
   */
  @UiThread
  public EConnectCreateNewFragment_ViewBinding(final EConnectCreateNewFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one call. A wrong widget type in the layout fails
    // here rather than at first use.
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

    // Found once and cast separately because one view backs both a field and a click handler. The
    // message names both, so a missing id reports both bindings.
    View tv_date = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectDate'");
    target.tv_date = Utils.castView(tv_date, R.id.tv_date, "field 'tv_date'", TextView.class);
    dateView = tv_date;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled. A fast double tap therefore opens only one date picker.
    tv_date.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });

    target.tv_date_text = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tv_date_text'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.et_TitleName = Utils.findRequiredViewAsType(source, R.id.et_TitleName, "field 'et_TitleName'", EditText.class);
    target.tv_startTime_text = Utils.findRequiredViewAsType(source, R.id.tv_startTime_text, "field 'tv_startTime_text'", TextView.class);
    target.tv_endTime_text = Utils.findRequiredViewAsType(source, R.id.tv_endTime_text, "field 'tv_endTime_text'", TextView.class);

    View tv_startTime = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'selectMeetingTime'");
    target.tv_startTime = Utils.castView(tv_startTime, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    startTimeView = tv_startTime;
    tv_startTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMeetingTime();
      }
    });

    View tv_endTime = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'selectMeetingEndTime'");
    target.tv_endTime = Utils.castView(tv_endTime, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    endTimeView = tv_endTime;
    tv_endTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMeetingEndTime();
      }
    });

    target.sp_class = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'sp_class'", Spinner.class);
    // Unlike the other spinners, sp_section is bound as a MultiSelectionSpinner, so the layout
    // must use that widget for this id.
    target.sp_section = Utils.findRequiredViewAsType(source, R.id.sp_section, "field 'sp_section'", MultiSelectionSpinner.class);
    target.sp_subject = Utils.findRequiredViewAsType(source, R.id.sp_subject, "field 'sp_subject'", Spinner.class);
    target.sp_group = Utils.findRequiredViewAsType(source, R.id.sp_group, "field 'sp_group'", Spinner.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    target.tv_url_text = Utils.findRequiredViewAsType(source, R.id.tv_url_text, "field 'tv_url_text'", TextView.class);
    target.et_Url = Utils.findRequiredViewAsType(source, R.id.et_Url, "field 'et_Url'", EditText.class);

    // The submit button has no field in the fragment. Only its listener is bound, so submitView is
    // the only reference to it here.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  /**
   * Clears every field set by the constructor and detaches the four listeners. Calling it twice
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EConnectCreateNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.tv_class = null;
    target.tv_section = null;
    target.tv_subject = null;
    target.tv_title = null;
    target.tv_date = null;
    target.tv_date_text = null;
    target.tv_description = null;
    target.et_TitleName = null;
    target.tv_startTime_text = null;
    target.tv_endTime_text = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.sp_class = null;
    target.sp_section = null;
    target.sp_subject = null;
    target.sp_group = null;
    target.et_description = null;
    target.tv_url_text = null;
    target.et_Url = null;

    // The anonymous listeners capture target. Removing them stops the views from holding the
    // fragment once it is unbound.
    dateView.setOnClickListener(null);
    dateView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
