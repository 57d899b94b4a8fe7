/*
 * Attaches SpeechToTextActivity's ButterKnife fields (the speak button, the empty-state label and
 * the list) to views in the layout, and sends debounced button clicks to startSpeechInput. unbind
 * reverses this, removing the listener and clearing the fields before handing over to the parent
 * binding.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SpeechToTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SpeechToTextActivity target;

  private View btnSpeakView;

  @UiThread
  public SpeechToTextActivity_ViewBinding(SpeechToTextActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so the activity fails at
    // binding time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.btn_speak, "field 'btn_speak' and method 'startSpeechInput'");
    target.btn_speak = Utils.castView(view, R.id.btn_speak, "field 'btn_speak'", Button.class);
    btnSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSpeechInput();
      }
    });
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechToTextActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_speak = null;
    target.tv_noData = null;
    target.listView = null;

    // The listener captures target, so it is detached to stop the button from keeping the activity
    // reachable.
    btnSpeakView.setOnClickListener(null);
    btnSpeakView = null;

    super.unbind();
  }
}
