/*
 * Assigns each @BindView field of ConsentFormDetailNewActivity the view with the matching id found
 * under the given root view. The superclass constructor runs first and binds the fields declared
 * for the base activity. Utils.findRequiredViewAsType looks a view up by id and casts it to the
 * stated class; it throws an exception whose message names the field when the view is missing or
 * of another type.
 */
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
  /**
   * Kept so the binding knows which activity's fields it filled in.
   */
  private ConsentFormDetailNewActivity target;

  @UiThread
  public ConsentFormDetailNewActivity_ViewBinding(ConsentFormDetailNewActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The assignments write straight into package-private fields, which is why the activity leaves
    // its bound views without a private modifier.
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditText.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tvSignTitle, "field 'tvSignTitle'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.signImgView = Utils.findRequiredViewAsType(source, R.id.signImgView, "field 'signImgView'", ImageView.class);
    target.drawSignTv = Utils.findRequiredViewAsType(source, R.id.drawSignTv, "field 'drawSignTv'", TextView.class);
    target.uploadImgView = Utils.findRequiredViewAsType(source, R.id.uploadImgView, "field 'uploadImgView'", ImageView.class);
    target.addSignTv = Utils.findRequiredViewAsType(source, R.id.addSignTv, "field 'addSignTv'", TextView.class);
  }
}
