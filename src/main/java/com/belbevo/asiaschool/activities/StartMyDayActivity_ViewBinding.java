/*
 * Binds StartMyDayActivity's five text inputs and save button to views in the layout through
 * ButterKnife and forwards debounced save clicks to saveLeadTravel. unbind nulls every bound
 * field, removes the click listener and then calls the parent binding's unbind. It may run only
 * once.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class StartMyDayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StartMyDayActivity target;

  private View btnSaveView;

  @UiThread
  public StartMyDayActivity_ViewBinding(StartMyDayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent from the layout, naming the field in the message, so
    // a layout change that drops a view fails here.
    target.et_leadName = Utils.findRequiredViewAsType(source, R.id.et_leadName, "field 'et_leadName'", EditText.class);
    target.et_personName = Utils.findRequiredViewAsType(source, R.id.et_personName, "field 'et_personName'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_purpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'et_purpose'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveLeadTravel'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    // Kept so unbind can detach the listener from the same view after target.btn_save is nulled.
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLeadTravel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartMyDayActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_leadName = null;
    target.et_personName = null;
    target.et_mobile = null;
    target.et_purpose = null;
    target.et_address = null;
    target.btn_save = null;

    // The anonymous listener captures target, so clearing it stops the button from keeping the
    // activity reachable after unbinding.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // Called last, after this level's references are gone, as the @CallSuper annotation on the
    // parent method requires.
    super.unbind();
  }
}
