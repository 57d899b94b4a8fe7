/*
 * Binds the fee-payment screen's views into OnlineFeePaymentActivity fields and wires four click
 * handlers. The constructor runs the base binding, then looks each view up by id in source; a view
 * that is absent or of the wrong class fails the lookup, so the layout must contain every id used
 * here. Four views also get click listeners that forward to the activity's handler methods, and
 * those views are kept in this object's fields. unbind first clears every activity field, then
 * detaches the four listeners, then releases the base binding.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class OnlineFeePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; its being null is how a repeated unbind is
   * detected.
   */
  private OnlineFeePaymentActivity target;

  /**
   * Clickable views kept only so unbind can remove the listeners this binding attached.
   */
  private View tvDisclaimerView;
  private View btnProceedView;
  private View btnProceedCustomFeeView;
  private View llDiscountCouponView;

  @UiThread
  public OnlineFeePaymentActivity_ViewBinding(OnlineFeePaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Plain lookups: each view is found by id and cast to the declared class, with the field name
    // quoted in the error raised when it is missing.
    target.tvPendingFee_Header = Utils.findRequiredViewAsType(source, R.id.tvPendingFee_Header, "field 'tvPendingFee_Header'", TextView.class);
    target.tvPendingFee_Data = Utils.findRequiredViewAsType(source, R.id.tvPendingFee_Data, "field 'tvPendingFee_Data'", TextView.class);
    target.tvPendingFee_No_Data = Utils.findRequiredViewAsType(source, R.id.tvPendingFee_No_Data, "field 'tvPendingFee_No_Data'", TextView.class);
    target.tvSeeDetailsPendingFee = Utils.findRequiredViewAsType(source, R.id.tvSeeDetailsPendingFee, "field 'tvSeeDetailsPendingFee'", TextView.class);
    target.tl_current_fee = Utils.findRequiredViewAsType(source, R.id.tl_current_fee, "field 'tl_current_fee'", TableLayout.class);
    target.tvFeeAmount_Header = Utils.findRequiredViewAsType(source, R.id.tvFeeAmount_Header, "field 'tvFeeAmount_Header'", TextView.class);
    target.tvFeeAmount_Data = Utils.findRequiredViewAsType(source, R.id.tvFeeAmount_Data, "field 'tvFeeAmount_Data'", TextView.class);
    target.tvTotalFee_No_Data = Utils.findRequiredViewAsType(source, R.id.tvTotalFee_No_Data, "field 'tvTotalFee_No_Data'", TextView.class);
    target.tvSeeDetailsTotalFee = Utils.findRequiredViewAsType(source, R.id.tvSeeDetailsTotalFee, "field 'tvSeeDetailsTotalFee'", TextView.class);
    target.tl_total_fee = Utils.findRequiredViewAsType(source, R.id.tl_total_fee, "field 'tl_total_fee'", TableLayout.class);
    target.tvFineAmount_Header = Utils.findRequiredViewAsType(source, R.id.tvFineAmount_Header, "field 'tvFineAmount_Header'", TextView.class);
    target.tvFineAmount_Data = Utils.findRequiredViewAsType(source, R.id.tvFineAmount_Data, "field 'tvFineAmount_Data'", TextView.class);
    target.tvAdvanceAmount_Header = Utils.findRequiredViewAsType(source, R.id.tvAdvanceAmount_Header, "field 'tvAdvanceAmount_Header'", TextView.class);
    target.tvAdvanceAmount_Data = Utils.findRequiredViewAsType(source, R.id.tvAdvanceAmount_Data, "field 'tvAdvanceAmount_Data'", TextView.class);
    target.tvAmountToPay_Header = Utils.findRequiredViewAsType(source, R.id.tvAmountToPay_Header, "field 'tvAmountToPay_Header'", TextView.class);
    target.tvFeeInstallment = Utils.findRequiredViewAsType(source, R.id.tvFeeInstallment, "field 'tvFeeInstallment'", TextView.class);
    target.tvFeeInfo = Utils.findRequiredViewAsType(source, R.id.tvFeeInfo, "field 'tvFeeInfo'", TextView.class);
    target.tvAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.tvAdvanceAmount, "field 'tvAdvanceAmount'", TextView.class);
    target.tvAdvanceAmountData = Utils.findRequiredViewAsType(source, R.id.tvAdvanceAmountData, "field 'tvAdvanceAmountData'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalAmountData = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountData, "field 'tvTotalAmountData'", TextView.class);
    // Reused for each clickable view: the view is found once, stored, cast into the activity field
    // and given its listener.
    View view;
    // The description names both the field and the click method, so a missing view reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.tvDisclaimer, "field 'tvDisclaimer' and method 'onDisclaimerClick'");
    // castView checks the found view against TextView before assigning, failing with the field
    // name if it is another class.
    target.tvDisclaimer = Utils.castView(view, R.id.tvDisclaimer, "field 'tvDisclaimer'", TextView.class);
    tvDisclaimerView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread re-enables clicks, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the activity passed to the constructor rather than this.target, and keeps
        // doing so until unbind removes the listener.
        target.onDisclaimerClick();
      }
    });
    // Lookups continue for the disclaimer text, the no-data labels, the fine layout and the amount
    // input.
    target.tvDisclaimerData = Utils.findRequiredViewAsType(source, R.id.tvDisclaimerData, "field 'tvDisclaimerData'", TextView.class);
    target.tv_noDataFeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_noDataFeeInfo, "field 'tv_noDataFeeInfo'", TextView.class);
    target.tv_noDataInstallment = Utils.findRequiredViewAsType(source, R.id.tv_noDataInstallment, "field 'tv_noDataInstallment'", TextView.class);
    target.ll_fineLayout = Utils.findRequiredViewAsType(source, R.id.ll_fineLayout, "field 'll_fineLayout'", LinearLayout.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    // Same pattern as the disclaimer: the button is stored, cast to Button, and its debounced
    // clicks call onProceedClick.
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'onProceedClick'");
    target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", Button.class);
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedClick();
      }
    });
    // A second proceed button, wired to onCustomProceedClick, with its own listener and its own
    // stored reference.
    view = Utils.findRequiredView(source, R.id.btnProceedCustomFee, "field 'btnProceedCustomFee' and method 'onCustomProceedClick'");
    target.btnProceedCustomFee = Utils.castView(view, R.id.btnProceedCustomFee, "field 'btnProceedCustomFee'", Button.class);
    btnProceedCustomFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomProceedClick();
      }
    });
    // Lookups resume for the remaining layouts, scroll views, radio buttons, spinners and recycler
    // views.
    target.ll_advance_amount = Utils.findRequiredViewAsType(source, R.id.ll_advance_amount, "field 'll_advance_amount'", LinearLayout.class);
    target.tvFineTotal = Utils.findRequiredViewAsType(source, R.id.tvFineTotal, "field 'tvFineTotal'", TextView.class);
    target.scroll_fee_installment = Utils.findRequiredViewAsType(source, R.id.scroll_fee_installment, "field 'scroll_fee_installment'", NestedScrollView.class);
    target.scroll_fee_custom = Utils.findRequiredViewAsType(source, R.id.scroll_fee_custom, "field 'scroll_fee_custom'", NestedScrollView.class);
    target.tvAcademicYearFees = Utils.findRequiredViewAsType(source, R.id.tvAcademicYearFees, "field 'tvAcademicYearFees'", TextView.class);
    target.rbDisAgree = Utils.findRequiredViewAsType(source, R.id.rbDisAgree, "field 'rbDisAgree'", RadioButton.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rbAgree, "field 'rbAgree'", RadioButton.class);
    target.academic_year_spinner = Utils.findRequiredViewAsType(source, R.id.academic_year_spinner, "field 'academic_year_spinner'", Spinner.class);
    target.academic_year_spinner_custom_fee = Utils.findRequiredViewAsType(source, R.id.academic_year_spinner_custom_fee, "field 'academic_year_spinner_custom_fee'", Spinner.class);
    target.rvFeeInstallment = Utils.findRequiredViewAsType(source, R.id.rvFeeInstallment, "field 'rvFeeInstallment'", RecyclerView.class);
    target.rvFineInfo = Utils.findRequiredViewAsType(source, R.id.rvFineInfo, "field 'rvFineInfo'", RecyclerView.class);
    target.ll_imprest_fee = Utils.findRequiredViewAsType(source, R.id.ll_imprest_fee, "field 'll_imprest_fee'", LinearLayout.class);
    target.tvImprestAmount = Utils.findRequiredViewAsType(source, R.id.tvImprestAmount, "field 'tvImprestAmount'", TextView.class);
    target.tvImprestAmountData = Utils.findRequiredViewAsType(source, R.id.tvImprestAmountData, "field 'tvImprestAmountData'", TextView.class);
    target.llFineData = Utils.findRequiredViewAsType(source, R.id.llFineData, "field 'llFineData'", LinearLayout.class);
    target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tvDiscountCoupon, "field 'tvDiscountCoupon'", TextView.class);
    target.tvDiscountAmt = Utils.findRequiredViewAsType(source, R.id.tvDiscountAmt, "field 'tvDiscountAmt'", TextView.class);
    target.tvArrowDiscount = Utils.findRequiredViewAsType(source, R.id.tvArrowDiscount, "field 'tvArrowDiscount'", TextView.class);
    // A LinearLayout acts as the click target here; it is cast to LinearLayout rather than a
    // button class, and its clicks go to onDiscountCouponClick.
    view = Utils.findRequiredView(source, R.id.ll_discountCoupon, "field 'll_discountCoupon' and method 'onDiscountCouponClick'");
    target.ll_discountCoupon = Utils.castView(view, R.id.ll_discountCoupon, "field 'll_discountCoupon'", LinearLayout.class);
    llDiscountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscountCouponClick();
      }
    });
  }

  /**
   * The annotation requires any overriding subclass to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below still reaches the
    // activity.
    OnlineFeePaymentActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity holds no view references after
    // unbind; code that runs later must not expect these fields.
    target.tvPendingFee_Header = null;
    target.tvPendingFee_Data = null;
    target.tvPendingFee_No_Data = null;
    target.tvSeeDetailsPendingFee = null;
    target.tl_current_fee = null;
    target.tvFeeAmount_Header = null;
    target.tvFeeAmount_Data = null;
    target.tvTotalFee_No_Data = null;
    target.tvSeeDetailsTotalFee = null;
    target.tl_total_fee = null;
    target.tvFineAmount_Header = null;
    target.tvFineAmount_Data = null;
    target.tvAdvanceAmount_Header = null;
    target.tvAdvanceAmount_Data = null;
    target.tvAmountToPay_Header = null;
    target.tvFeeInstallment = null;
    target.tvFeeInfo = null;
    target.tvAdvanceAmount = null;
    target.tvAdvanceAmountData = null;
    target.tvTotalAmount = null;
    target.tvTotalAmountData = null;
    target.tvDisclaimer = null;
    target.tvDisclaimerData = null;
    target.tv_noDataFeeInfo = null;
    target.tv_noDataInstallment = null;
    target.ll_fineLayout = null;
    target.et_amount = null;
    target.btnProceed = null;
    target.btnProceedCustomFee = null;
    target.ll_advance_amount = null;
    target.tvFineTotal = null;
    target.scroll_fee_installment = null;
    target.scroll_fee_custom = null;
    target.tvAcademicYearFees = null;
    target.rbDisAgree = null;
    target.rbAgree = null;
    target.academic_year_spinner = null;
    target.academic_year_spinner_custom_fee = null;
    target.rvFeeInstallment = null;
    target.rvFineInfo = null;
    target.ll_imprest_fee = null;
    target.tvImprestAmount = null;
    target.tvImprestAmountData = null;
    target.llFineData = null;
    target.tvDiscountCoupon = null;
    target.tvDiscountAmt = null;
    target.tvArrowDiscount = null;
    target.ll_discountCoupon = null;

    // Listeners are removed from the stored views, since each anonymous listener refers to the
    // activity; each stored reference is then dropped.
    tvDisclaimerView.setOnClickListener(null);
    tvDisclaimerView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnProceedCustomFeeView.setOnClickListener(null);
    btnProceedCustomFeeView = null;
    llDiscountCouponView.setOnClickListener(null);
    llDiscountCouponView = null;

    // Base fields are released last, after this subclass has finished its own cleanup.
    super.unbind();
  }
}
