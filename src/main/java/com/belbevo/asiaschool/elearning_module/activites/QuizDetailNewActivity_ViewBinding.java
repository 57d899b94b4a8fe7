/*
 * Binds the quiz screen's views from an inflated layout onto fields of QuizDetailNewActivity and
 * routes button taps to its handler methods, using ButterKnife's runtime helpers. The constructor
 * runs on the UI thread once the layout exists. It first lets the base binding do its part, then
 * looks up each view by id, casts it, stores it on the activity and, for clickable ones, attaches
 * a debouncing listener. Each clickable view is also kept in a field of this binding.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;
import com.belbevo.asiaschool.utils.NoSwipeViewPager;

public class QuizDetailNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The target activity whose fields are filled in and whose handlers the listeners call.
   */
  private QuizDetailNewActivity activity;

  /**
   * Untyped references to the six views that get click listeners, held apart from the typed fields
   * on the activity.
   */
  private View reviewView;
  private View endTestView;
  private View ivLeftView;
  private View btnSaveNextView;
  private View ivSkipView;
  private View btnClearView;

  @UiThread
  public QuizDetailNewActivity_ViewBinding(QuizDetailNewActivity activity, View view) {
    // Hands the same activity and root view to the base binding before this screen's own views are
    // bound.
    super(activity, view);
    this.activity = activity;

    // Throws if the id is missing from the layout or the view has the wrong type; the quoted text
    // names the field in that error message.
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", NoSwipeViewPager.class);
    // Fetched as a plain View first because the same instance is cast for the field and also
    // receives the listener.
    View reviewImgView = Utils.findRequiredView(view, R.id.reviewImgView, "field 'reviewImgView' and method 'reviewClick'");
    activity.reviewImgView = Utils.castView(reviewImgView, R.id.reviewImgView, "field 'reviewImgView'", ImageView.class);
    reviewView = reviewImgView;
    // The debouncing listener ignores taps that come in before an earlier tap has been handled, so
    // a quick double tap calls reviewClick only once.
    reviewImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.reviewClick();
      }
    });
    activity.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    View endTestBtn = Utils.findRequiredView(view, R.id.endTestBtn, "field 'endTestBtn' and method 'endTest'");
    activity.endTestBtn = Utils.castView(endTestBtn, R.id.endTestBtn, "field 'endTestBtn'", Button.class);
    endTestView = endTestBtn;
    endTestBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.endTest();
      }
    });
    View ivLeft = Utils.findRequiredView(view, R.id.ivLeft, "field 'ivLeft' and method 'onLeftClick'");
    activity.ivLeft = Utils.castView(ivLeft, R.id.ivLeft, "field 'ivLeft'", Button.class);
    ivLeftView = ivLeft;
    ivLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onLeftClick();
      }
    });
    View btnSaveNext = Utils.findRequiredView(view, R.id.btnSaveNext, "field 'btnSaveNext' and method 'onSaveNextClick'");
    activity.btnSaveNext = Utils.castView(btnSaveNext, R.id.btnSaveNext, "field 'btnSaveNext'", Button.class);
    btnSaveNextView = btnSaveNext;
    btnSaveNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onSaveNextClick();
      }
    });
    View ivSkip = Utils.findRequiredView(view, R.id.ivSkip, "field 'ivSkip' and method 'onSkip'");
    activity.ivSkip = Utils.castView(ivSkip, R.id.ivSkip, "field 'ivSkip'", Button.class);
    ivSkipView = ivSkip;
    ivSkip.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onSkip();
      }
    });
    activity.toolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The field tv_marks is bound to the layout id tvMarks, so the two names differ here.
    activity.tv_marks = Utils.findRequiredViewAsType(view, R.id.tvMarks, "field 'tv_marks'", TextView.class);
    activity.tvMarksText = Utils.findRequiredViewAsType(view, R.id.tvMarksText, "field 'tvMarksText'", TextView.class);
    View btnClear = Utils.findRequiredView(view, R.id.btnClear, "field 'btnClear' and method 'onClearData'");
    activity.btnClear = Utils.castView(btnClear, R.id.btnClear, "field 'btnClear'", Button.class);
    btnClearView = btnClear;
    btnClear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClearData();
      }
    });
    // marksFrame is bound last and gets no listener.
    activity.marksFrame = Utils.findRequiredViewAsType(view, R.id.marksFrame, "field 'marksFrame'", FrameLayout.class);
  }
}
