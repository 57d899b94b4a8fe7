/*
 * Fills FeedbackActivity's view fields from the inflated layout. After the base class binds its
 * own views, each field is looked up by its id in source and cast to the declared widget type.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields this instance filled.
   */
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails if the id is absent or the view has another type, and the quoted
    // field name is used in that error; each id listed here must therefore exist in the layout
    // given as source.
    target.questionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'questionText'", TextView.class);
    target.q_number = Utils.findRequiredViewAsType(source, R.id.q_number, "field 'q_number'", TextView.class);
    target.radioRecycler = Utils.findRequiredViewAsType(source, R.id.radioRecycler, "field 'radioRecycler'", RecyclerView.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.etReply, "field 'etReply'", EditText.class);
    target.btnForward = Utils.findRequiredViewAsType(source, R.id.btnForward, "field 'btnForward'", Button.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btnPrevious, "field 'btnPrevious'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.tv_typeAns = Utils.findRequiredViewAsType(source, R.id.tv_typeAns, "field 'tv_typeAns'", TextView.class);
    target.rl_feedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'feedbackLayout'", RelativeLayout.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }
}
