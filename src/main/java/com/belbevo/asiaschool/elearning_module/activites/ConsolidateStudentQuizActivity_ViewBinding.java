/*
 * ButterKnife binding for the consolidated student quiz screen. The constructor looks up required
 * views in the source view and writes them into the activity's fields. It wires the attach layout
 * and submit button to onAttachClick and submitQuizManually. Both click views are also kept here
 * so that unbind can remove their listeners before clearing the activity's fields and then the
 * base bindings.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class ConsolidateStudentQuizActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConsolidateStudentQuizActivity target;

  private View attachLayoutView;

  private View btnSubmitView;

  @UiThread
  public ConsolidateStudentQuizActivity_ViewBinding(final ConsolidateStudentQuizActivity target, View source) {
    // The base binding runs first, so views it binds are set before this screen's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.qaRecycler = Utils.findRequiredViewAsType(source, R.id.qaRecycler, "field 'qaRecycler'", RecyclerView.class);
    // One lookup serves both the field and the click handler, which is why the raw View is kept in
    // attachLayoutView.
    view = Utils.findRequiredView(source, R.id.attachLayout, "field 'attachLayout' and method 'onAttachClick'");
    target.attachLayout = Utils.castView(view, R.id.attachLayout, "field 'attachLayout'", LinearLayout.class);
    attachLayoutView = view;
    // The debouncing listener drops repeated taps that arrive close together, so one burst of taps
    // calls onAttachClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachClick();
      }
    });
    // A missing btnSubmit view makes findRequiredView throw, naming both the field and the method
    // in its message.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submitQuizManually'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitQuizManually();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.clockImgView = Utils.findRequiredViewAsType(source, R.id.clockImgView, "field 'clockImgView'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsolidateStudentQuizActivity target = this.target;
    // A second unbind call fails here, because target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qaRecycler = null;
    // The listener is removed from the kept view so that the anonymous listener, which holds the
    // activity, no longer references it.
    attachLayoutView.setOnClickListener(null);
    attachLayoutView = null;
    target.attachLayout = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    target.btnSubmit = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.clockImgView = null;
    target.tvTime = null;

    // Base bindings are cleared last, after this class has released its own fields.
    super.unbind();
  }
}
