/*
 * Connects ReviewQuestionFragment's @BindView fields to the views in an inflated layout, and sends
 * clicks on the attach icon to the fragment's no-argument onAttach. The constructor looks up each
 * id as required, so a missing view or a view of the wrong type throws with the quoted field
 * description. unbind reverses this by clearing every bound field and the click listener.
 */
package com.belbevo.asiaschool.elearning_module.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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

public class ReviewQuestionFragment_ViewBinding implements Unbinder {
  private ReviewQuestionFragment target;

  /**
   * The attach view is held so that unbind can remove the click listener it set.
   */
  private View attachView;

  @UiThread
  public ReviewQuestionFragment_ViewBinding(final ReviewQuestionFragment target, View source) {
    this.target = target;

    View view;
    // Each field is filled by a required lookup that also checks the view's type against the given
    // class.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.markImage = Utils.findRequiredViewAsType(source, R.id.markImage, "field 'markImage'", ImageView.class);
    target.tvMarksText = Utils.findRequiredViewAsType(source, R.id.tvMarksText, "field 'tvMarksText'", TextView.class);
    target.tvMarks = Utils.findRequiredViewAsType(source, R.id.tvMarks, "field 'tvMarks'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.recyclerView_objective = Utils.findRequiredViewAsType(source, R.id.recyclerView_objective, "field 'recyclerView_objective'", RecyclerView.class);
    target.llSubjective = Utils.findRequiredViewAsType(source, R.id.llSubjective, "field 'llSubjective'", LinearLayout.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    target.wv_question = Utils.findRequiredViewAsType(source, R.id.wv_question, "field 'wv_question'", WebView.class);
    target.mjv_question = Utils.findRequiredViewAsType(source, R.id.mjv_question, "field 'mjv_question'", MathJaxView.class);
    target.nsv_question = Utils.findRequiredViewAsType(source, R.id.nsv_question, "field 'nsv_question'", NestedScrollView.class);
    target.tv_attach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tv_attach'", TextView.class);
    // This view both fills a field and receives a listener, so it is found first and then cast,
    // instead of using a single typed lookup.
    view = Utils.findRequiredView(source, R.id.iv_attachAlumni, "field 'iv_attachAlumni' and method 'onAttach'");
    target.iv_attachAlumni = Utils.castView(view, R.id.iv_attachAlumni, "field 'iv_attachAlumni'", ImageView.class);
    attachView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttach();
      }
    });
    target.rv_Attach = Utils.findRequiredViewAsType(source, R.id.rv_Attach, "field 'rv_Attach'", RecyclerView.class);
    target.rlAttachment = Utils.findRequiredViewAsType(source, R.id.rlAttachment, "field 'rlAttachment'", RelativeLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewQuestionFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.markImage = null;
    target.tvMarksText = null;
    target.tvMarks = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.recyclerView_objective = null;
    target.llSubjective = null;
    target.et_answer = null;
    target.wv_question = null;
    target.mjv_question = null;
    target.nsv_question = null;
    target.tv_attach = null;
    target.iv_attachAlumni = null;
    target.rv_Attach = null;
    target.rlAttachment = null;
    target.tvAnswer = null;

    // Removing the listener stops the detached view from keeping a reference back to the fragment
    // through this anonymous class.
    attachView.setOnClickListener(null);
    attachView = null;
  }
}
