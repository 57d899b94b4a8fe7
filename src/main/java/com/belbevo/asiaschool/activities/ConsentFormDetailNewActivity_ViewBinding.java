package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ConsentFormDetailNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConsentFormDetailNewActivity target;

  @UiThread
  public ConsentFormDetailNewActivity_ViewBinding(ConsentFormDetailNewActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.ivSign = Utils.b(source, R.ViewId.ivSign, "field 'ivSign'", ImageView.class);
    target.btnSubmit = Utils.b(source, R.ViewId.btnSubmit, "field 'btnSubmit'", Button.class);
    target.tvResend = Utils.b(source, R.ViewId.tvResend, "field 'tvResend'", TextView.class);
    target.tvHeading = Utils.b(source, R.ViewId.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvSign = Utils.b(source, R.ViewId.tvSign, "field 'tvSign'", TextView.class);
    target.et1 = Utils.b(source, R.ViewId.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.b(source, R.ViewId.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.b(source, R.ViewId.et3, "field 'et3'", EditText.class);
    target.et4 = Utils.b(source, R.ViewId.et4, "field 'et4'", EditText.class);
    target.tvSignTitle = Utils.b(source, R.ViewId.tvSignTitle, "field 'tvSignTitle'", TextView.class);
    target.btnCancel = Utils.b(source, R.ViewId.btnCancel, "field 'btnCancel'", Button.class);
    target.signImgView = Utils.b(source, R.ViewId.signImgView, "field 'signImgView'", ImageView.class);
    target.drawSignTv = Utils.b(source, R.ViewId.drawSignTv, "field 'drawSignTv'", TextView.class);
    target.uploadImgView = Utils.b(source, R.ViewId.uploadImgView, "field 'uploadImgView'", ImageView.class);
    target.addSignTv = Utils.b(source, R.ViewId.addSignTv, "field 'addSignTv'", TextView.class);
  }
}
