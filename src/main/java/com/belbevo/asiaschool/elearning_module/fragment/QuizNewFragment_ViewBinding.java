/*
 * Connects QuizNewFragment's view fields to views found by id in the inflated layout and hooks the
 * attach icon to onAttach. unbind undoes both, leaving the fragment holding no views.
 */
package com.belbevo.asiaschool.elearning_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.MathJaxView;

public class QuizNewFragment_ViewBinding implements Unbinder {
  private QuizNewFragment target;

  /**
   * Kept so unbind can clear the click listener on the icon.
   */
  private View attachView;

  @UiThread
  public QuizNewFragment_ViewBinding(final QuizNewFragment target, View source) {
    this.target = target;

    target.recyclerView_objective = Utils.findRequiredViewAsType(source, R.id.recyclerView_objective, "field 'recyclerView_objective'", RecyclerView.class);
    target.llSubjective = Utils.findRequiredViewAsType(source, R.id.llSubjective, "field 'llSubjective'", LinearLayout.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    target.wv_question = Utils.findRequiredViewAsType(source, R.id.wv_question, "field 'wv_question'", WebView.class);
    target.mjv_question = Utils.findRequiredViewAsType(source, R.id.mjv_question, "field 'mjv_question'", MathJaxView.class);
    target.nsv_question = Utils.findRequiredViewAsType(source, R.id.nsv_question, "field 'nsv_question'", NestedScrollView.class);
    target.tv_attach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tv_attach'", TextView.class);
    View view;
    // One view serves both as the field and as the click source; DebouncingOnClickListener drops
    // rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_attachAlumni, "field 'iv_attachAlumni' and method 'onAttach'");
    target.iv_attachAlumni = Utils.castView(view, R.id.iv_attachAlumni, "field 'iv_attachAlumni'", ImageView.class);
    attachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttach();
      }
    });
    target.rv_Attach = Utils.findRequiredViewAsType(source, R.id.rv_Attach, "field 'rv_Attach'", RecyclerView.class);
    target.rlAttachment = Utils.findRequiredViewAsType(source, R.id.rlAttachment, "field 'rlAttachment'", RelativeLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layoutQuestion, "field 'layoutQuestion'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuizNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_objective = null;
    target.llSubjective = null;
    target.tv_question = null;
    target.et_answer = null;
    target.wv_question = null;
    target.mjv_question = null;
    target.nsv_question = null;
    target.tv_attach = null;
    target.iv_attachAlumni = null;
    target.rv_Attach = null;
    target.rlAttachment = null;
    target.tvAnswer = null;
    target.layoutQuestion = null;

    // Removing the listener drops the reference back to the fragment.
    attachView.setOnClickListener(null);
    attachView = null;
  }
}
