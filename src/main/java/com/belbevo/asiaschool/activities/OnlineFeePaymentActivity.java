/*
 * Loads a student's fee data and lets the user choose what to pay online, then starts
 * PaymentDetailActivity with that choice. The user either selects installments (plain, or taken
 * from a fee template) or types a custom amount. onCreate asks the server for the fee
 * configuration, and its answer stores the online fee mode and runs the setup chain. That chain's
 * local database loads come back through onDataLoaded, which picks fetchFeeDetails,
 * fetchTemplateFeeInfo or fetchCustomFeeInfo. Installment responses pass through
 * applyInstallmentResponse and a background task before the installment rows are filled. Row taps
 * and coupon picks arrive at onItemClick and onItemLongClick, which keep the fine list and
 * totalAmount current, and the proceed handlers validate and hand the shared lists on.
 */
package com.belbevo.asiaschool.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.PaymentFeeInstallmentsAdapter;
import com.belbevo.asiaschool.adapters.PaymentFineInfoAdapter;
import com.belbevo.asiaschool.adapters.TemplateListAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.CustomFeeArrayData;
import com.belbevo.asiaschool.domains.CustomFeeInfoDomain;
import com.belbevo.asiaschool.domains.DiscountCouponDomain;
import com.belbevo.asiaschool.domains.InstallmentData;
import com.belbevo.asiaschool.domains.PaymentResponse;
import com.belbevo.asiaschool.domains.PaymentSubData;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TemplateFeeModel;
import com.belbevo.asiaschool.domains.UpdatePaymentRequest;
import com.belbevo.asiaschool.domains.tables.FeeAcademic;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.multipleuser.adapters.DiscountDataAdapter;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.services.PaymentService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives local database rows through onDataLoaded as a DatabaseOperations.LocalDatabase. As an
 * ItemClickListener it gets both installment row taps and coupon picks from the coupon dialog's
 * adapter, and onItemClick tells them apart by its second argument.
 */
public class OnlineFeePaymentActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    /**
     * Filled from the first stored User in onDataLoaded and sent as studentid and studentprofileid
     * in every fee request; the ids the server sends back are kept apart in responseStudentId and
     * responseStudentProfileId.
     */
    private String studentId = "";
    private String studentProfileId = "";
    /**
     * academicYearId follows the spinner selection and is the year the fee requests ask for.
     * currentAcademicYearId keeps the user's own year, is sent alongside it as
     * currentacademicyearid and is used to preselect the spinner.
     */
    private String academicYearId = "";
    private String currentAcademicYearId = "";

    /**
     * Static, so the value set by the last installment response carries over to any later instance
     * of this screen until another response brings component_selection. When true, selection, sums
     * and counts work on single fee-cycle items instead of whole installments.
     */
    public static boolean componentSelection = false;
    /**
     * onItemClick compares the tag of a tapped row with this value; when they match, every
     * fee-cycle item of that installment is marked selected before the row itself is.
     */
    public static int defaultIndex = 0;
    public static int checkedIndex = 1;
    /**
     * Set by both the installment response and the custom fee response; in custom mode, true hides
     * the two see-details links.
     */
    public static boolean feeDetailHideInOnline = false;
    public static String installmentSeqIgnore = "";

    @BindView(R.id.tvPendingFee_Header)
    TextView tvPendingFee_Header;
    @BindView(R.id.tvPendingFee_Data)
    TextView tvPendingFee_Data;
    @BindView(R.id.tvPendingFee_No_Data)
    TextView tvPendingFee_No_Data;
    @BindView(R.id.tvSeeDetailsPendingFee)
    TextView tvSeeDetailsPendingFee;
    @BindView(R.id.tl_current_fee)
    TableLayout tl_current_fee;
    @BindView(R.id.tvFeeAmount_Header)
    TextView tvFeeAmount_Header;
    @BindView(R.id.tvFeeAmount_Data)
    TextView tvFeeAmount_Data;
    @BindView(R.id.tvTotalFee_No_Data)
    TextView tvTotalFee_No_Data;
    @BindView(R.id.tvSeeDetailsTotalFee)
    TextView tvSeeDetailsTotalFee;
    @BindView(R.id.tl_total_fee)
    TableLayout tl_total_fee;
    @BindView(R.id.tvFineAmount_Header)
    TextView tvFineAmount_Header;
    @BindView(R.id.tvFineAmount_Data)
    TextView tvFineAmount_Data;
    @BindView(R.id.tvAdvanceAmount_Header)
    TextView tvAdvanceAmount_Header;
    @BindView(R.id.tvAdvanceAmount_Data)
    TextView tvAdvanceAmount_Data;
    @BindView(R.id.tvAmountToPay_Header)
    TextView tvAmountToPay_Header;
    @BindView(R.id.tvFeeInstallment)
    TextView tvFeeInstallment;
    @BindView(R.id.tvFeeInfo)
    TextView tvFeeInfo;
    @BindView(R.id.tvAdvanceAmount)
    TextView tvAdvanceAmount;
    @BindView(R.id.tvAdvanceAmountData)
    TextView tvAdvanceAmountData;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvTotalAmountData)
    TextView tvTotalAmountData;
    @BindView(R.id.tvDisclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.tvDisclaimerData)
    TextView tvDisclaimerData;
    @BindView(R.id.tv_noDataFeeInfo)
    TextView tv_noDataFeeInfo;
    @BindView(R.id.tv_noDataInstallment)
    TextView tv_noDataInstallment;
    @BindView(R.id.ll_fineLayout)
    LinearLayout ll_fineLayout;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.btnProceed)
    Button btnProceed;
    @BindView(R.id.btnProceedCustomFee)
    Button btnProceedCustomFee;
    @BindView(R.id.ll_advance_amount)
    LinearLayout ll_advance_amount;
    @BindView(R.id.tvFineTotal)
    TextView tvFineTotal;
    @BindView(R.id.scroll_fee_installment)
    NestedScrollView scroll_fee_installment;
    @BindView(R.id.scroll_fee_custom)
    NestedScrollView scroll_fee_custom;
    @BindView(R.id.tvAcademicYearFees)
    TextView tvAcademicYearFees;

    private PaymentFeeInstallmentsAdapter installmentAdapter;
    private PaymentFineInfoAdapter fineAdapter;
    /**
     * installments backs the installment list on screen. alternateInstallments is filled only in
     * the school-code or app-id branch, from the same name array in the same order, so one index
     * is meant to address the same installment in both lists.
     */
    private List<InstallmentData> installments;
    private List<InstallmentData> alternateInstallments;
    /**
     * Holds the installment dates, not the names, of the selected installments;
     * hasUnselectedInstallments matches on these dates.
     */
    private List<String> selectedInstallmentNames;
    private List<FeeAcademic> academicYears;
    private List<String> academicYearNames;
    private ArrayAdapter<String> academicYearAdapter;

    @BindView(R.id.rbDisAgree)
    RadioButton rbDisAgree;

    @BindView(R.id.rbAgree)
    RadioButton rbAgree;

    @BindView(R.id.academic_year_spinner)
    Spinner academic_year_spinner;

    @BindView(R.id.academic_year_spinner_custom_fee)
    Spinner academic_year_spinner_custom_fee;

    @BindView(R.id.rvFeeInstallment)
    RecyclerView rvFeeInstallment;

    @BindView(R.id.rvFineInfo)
    RecyclerView rvFineInfo;

    /**
     * Holds the fine total from sumFineAmounts, which onItemClick and onItemLongClick add into
     * totalAmount.
     */
    private float installmentTotal;
    private boolean totalFeeExpanded = false;
    private boolean pendingFeeExpanded = false;
    private List<CustomFeeArrayData> currentFeeList;
    private List<CustomFeeArrayData> totalFeeList;
    /**
     * Amount to pay without any coupon discount, rebuilt from zero on each row tap. A coupon
     * changes only the displayed text, so this value restores the display when a coupon is
     * removed.
     */
    private float totalAmount = 0.0f;
    private String schoolCodeOrGroupId = "";
    private String enteredSchoolCode = "";
    /**
     * Kept as the server's string. Only the exact text "0" hides the advance row, and the value is
     * parsed as a float whenever the totals are rebuilt.
     */
    private String advanceAmount = "0";
    /**
     * Array of objects with id and name that maps installment ids to installment names; it gives
     * installments their ids and gives each fee item its installment name.
     */
    private JSONArray installmentDetails = null;
    private PaymentResponse.PaymentData paymentData = null;
    private String responseStudentId;
    private String responseStudentProfileId;

    private String unselectedMessage = "";
    /**
     * previous_amt from the installment or template response, parsed as a float. Above zero it
     * shows the previous fee dialog and stops proceedOrWarn unless ignorePreviousYearFee is true,
     * so it must stay a numeric string, as the default "0" is.
     */
    private String previousAmount = "0";
    /**
     * Starts true so that the first selection callback does not fetch fees a second time; that
     * callback fires once onDataLoaded sets the spinner adapter and the default selection. Both
     * spinner listeners share this flag, so only the first callback from either one is skipped.
     */
    private boolean skipNextSelection = true;
    /**
     * pendingImprestAmount is added into the total on row taps and shown only when it is not
     * exactly "0". nextClassId and nextSectionId pass through to the coupon request and the next
     * screen.
     */
    private String pendingImprestAmount = "0", imprestFeeName = "", nextClassId = "", nextSectionId = "";

    @BindView(R.id.ll_imprest_fee)
    LinearLayout ll_imprest_fee;
    @BindView(R.id.tvImprestAmount)
    TextView tvImprestAmount;
    @BindView(R.id.tvImprestAmountData)
    TextView tvImprestAmountData;

    /**
     * Every fee item parsed from fee_json, numbered from 1 upwards through setSerialNo; fine rows
     * are copied from this list when an installment is tapped.
     */
    List<PaymentSubData> feeSubData;
    /**
     * Unpaid fee items whose installment name is not a key of installment_data.
     * PreviousInstallmentFineCountAsync collects them, and they are added to the fine list when
     * the first installment gets selected.
     */
    List<PaymentSubData> previousFineList;

    /**
     * The chosen fee template, set directly when the server offers one template and from the
     * template dialog otherwise. It may go with the coupon request and is passed to the next
     * screen.
     */
    private String templateId;
    private String templateName;
    private Dialog templateDialog;
    private List<TemplateFeeModel.TemplateFeeData> templateList;
    /**
     * The FeeTemplateForPayment preference. It chooses between the template fetch and the plain
     * installment fetch when no online fee mode is stored, and whenever the academic year spinner
     * changes.
     */
    private String feeTemplateMode;
    private String parentInstructions = "";
    /**
     * When true, both proceed paths go on even when the previous-year amount is above zero.
     */
    private boolean ignorePreviousYearFee = false;
    /**
     * Custom fee mode values, kept as server strings. The two amounts fill the total rows of the
     * detail tables, and minimumPayAmount is the lowest amount onCustomProceedClick accepts.
     */
    private String pendingFeeAmount = "0", totalFeeAmount = "0", fineAmount = "0", advanceAmountData = "0", minimumPayAmount = "0";
    private boolean nextSessionFee = false;
    /**
     * Previous-year amount in custom fee mode; above zero it blocks validateCustomAmount unless
     * ignorePreviousYearFee is true.
     */
    private String previousPendingAmount = "0";

    /**
     * Position of the current academic year in academicYears, or -1 when none matched, in which
     * case both spinners select the first entry.
     */
    int academicYearIndex = -1;
    /**
     * The STUDENT_ONLINE_FEE_MODE preference. onDataLoaded routes "1" to plain installments, "2"
     * to templates and "3" to the custom amount, and initDataAndPreferences switches the layout by
     * the same value.
     */
    private String onlineFeeMode;
    Disposable disposable;

    /**
     * Kept as a string; only "true", in any case, selects the due installments automatically.
     */
    private String autoSelectFee = "false";
    /**
     * The whole template response, kept so that loadTemplateJson can read the block of whichever
     * template is chosen later.
     */
    private JSONObject templateJson;

    /**
     * discount_array from an installment response. Its coupons decide whether the coupon strip
     * shows and whether the user is asked before paying without one.
     */
    private JSONArray discountArray = null;
    private List<DiscountCouponDomain> discountCoupons = new ArrayList<>();
    /**
     * total_run_time_waiver_amt from the last successful coupon call; it is shown and taken off
     * only in the displayed total.
     */
    private float discountAmount = 0.0f;

    private Dialog couponDialog;
    private String couponCode = "";
    /**
     * Set true as soon as a coupon is picked, before the server answers. It goes back to false on
     * rejection, failure, removal or any row tap. While true, onProceedClick keeps the selection
     * built for the coupon and the coupon code goes to the next screen.
     */
    private boolean couponApplied = false;
    /**
     * Last status text from a coupon call; it is kept across calls, so a reply without a status is
     * judged by the previous one.
     */
    String couponStatus = "";
    /**
     * The last fee item matched to an installment detail by id; set by the background task and by
     * buildFeeNameObservable.
     */
    PaymentSubData currentSubData;

    @BindView(R.id.llFineData)
    LinearLayout llFineData;

    /**
     * Fee items with no installment id, or a copy of every fee item when no installment details
     * came. They are merged into the fine list by serial number when the first installment is
     * picked and before the detail screen opens.
     */
    List<PaymentSubData> extraSubData;
    @BindView(R.id.tvDiscountCoupon)
    TextView tvDiscountCoupon;
    @BindView(R.id.tvDiscountAmt)
    TextView tvDiscountAmt;
    @BindView(R.id.tvArrowDiscount)
    TextView tvArrowDiscount;
    @BindView(R.id.ll_discountCoupon)
    LinearLayout ll_discountCoupon;

    /**
     * Fee-cycle items sent to the coupon call and to PaymentDetailActivity.
     * collectSelectedInstallments rebuilds this list, or updateSelectedSubData does when a coupon
     * is picked.
     */
    private List<PaymentSubData> selectedSubData;
    /**
     * Fee items shown in the fine list. The fine adapter wraps this exact list, so it is only
     * cleared and refilled, never replaced.
     */
    private List<PaymentSubData> fineSubData;


    /**
     * Last gate before the detail screen. A previous-year amount above zero, for example
     * previous_amt "1500" with ignore_previous_year_fee false, only shows the warning dialog and
     * stays on this screen. previousAmount must parse as a float.
     */
    private void proceedOrWarn() {
        if (ignorePreviousYearFee || !(Float.parseFloat(previousAmount) > 0)) {
            openPaymentDetail();
        } else {
            showPreviousFeeDialog();
        }
    }

    /**
     * Validates again, adds the fee items that have no installment to the fines, and starts the
     * detail screen with the selection, amounts, template and student data. finish() removes this
     * screen once the detail screen has started.
     */
    private void openPaymentDetail() {
        if (validateInstallments()) {
            // Adds each extra item whose serial number is not in the fine list yet. With extras
            // numbered 2 and 5 and the fines holding 5, only item 2 is added, so repeated calls do
            // not duplicate rows.
            for (int i = 0; i < extraSubData.size(); i++) {
                boolean isElementExists = false;
                for (PaymentSubData data : fineSubData) {
                    if (data.getSerialNo() == extraSubData.get(i).getSerialNo()) {
                        isElementExists = true;
                    }
                }
                if (!isElementExists) {
                    fineSubData.add(extraSubData.get(i));
                }
            }
            Intent detail = new Intent(OnlineFeePaymentActivity.this, PaymentDetailActivity.class);
            // These casts hold because initDataAndPreferences creates both lists as ArrayList.
            detail.putParcelableArrayListExtra(PaymentDetailActivity.selectedInstallmentFeeCycleKey, (ArrayList<? extends Parcelable>) selectedSubData);
            detail.putParcelableArrayListExtra(PaymentDetailActivity.selectedFineArrayKey, (ArrayList<? extends Parcelable>) fineSubData);
            detail.putExtra(PaymentDetailActivity.advanceAmountKey, advanceAmount);
            detail.putExtra(PaymentDetailActivity.totalAmountKey, totalAmount);
            detail.putExtra(PaymentDetailActivity.selectedFeeTemplateKey, templateId);
            detail.putExtra(PaymentDetailActivity.selectedSchoolBankIdKey, templateName);
            detail.putExtra(PaymentDetailActivity.nextClassIdKey, nextClassId);
            detail.putExtra(PaymentDetailActivity.nextSectionIdKey, nextSectionId);
            detail.putExtra(PaymentDetailActivity.academicYearIdKey, academicYearId);
            detail.putExtra(PaymentDetailActivity.parentInstructionsKey, parentInstructions);
            detail.putExtra(PaymentDetailActivity.fetchedStudentIdKey, responseStudentId);
            detail.putExtra(PaymentDetailActivity.fetchedStudentProfileIdKey, responseStudentProfileId);
            detail.putExtra(PaymentDetailActivity.studentOnlineFeeModeKey, onlineFeeMode);
            // The code goes along only while couponApplied is true, so a rejected or removed
            // coupon never reaches the detail screen.
            if (couponApplied) {
                detail.putExtra(PaymentDetailActivity.discountCouponCodeKey, couponCode);
            }
            startActivity(detail);
            finish();
        }
    }

    /**
     * Returns false when an installment that is not selected has the same installment date string
     * as a selected one. In that case it first lists their names in unselectedMessage. With no
     * selected dates it returns true. Only the school-code or app-id branch of onProceedClick
     * calls it.
     */
    private boolean hasUnselectedInstallments() {
        unselectedMessage = "";
        if (selectedInstallmentNames != null && selectedInstallmentNames.size() > 0) {
            for (String installmentName : selectedInstallmentNames) {
                for (InstallmentData data : installments) {
                    if (installmentName.equalsIgnoreCase(data.getInstallmentDate())) {
                        if (!data.getSelected()) {
                            // The first name gets a bare opening quote and each later one a comma
                            // before its quote, giving 'Term 1', 'Term 2'.
                            unselectedMessage += (unselectedMessage.length() == 0 ? "'" : ", '") + data.getName() + "'";
                        }
                    }
                }
            }
            if (unselectedMessage.length() != 0) {
                System.out.println(" Unselected: " + unselectedMessage);
                return false;
            }
        }
        return true;
    }

    /**
     * Checks in order and stops at the first failure, showing its message: something is selected,
     * the terms are not rejected, and the total is not zero. Only a total of exactly zero fails
     * the last check.
     */
    private boolean validateInstallments() {
        String errorMessage = "";


        if (selectedSubData.size() == 0) {
            errorMessage = "Please select installment.";
        } else if (rbDisAgree.isChecked()) {
            errorMessage = "Please agree to our terms & conditions.";
        } else if (totalAmount == 0) {
            errorMessage = "Invalid Amount";
        }  else {
            return true;
        }

        showCustomToast(errorMessage);
        return false;
    }

    /**
     * Only the literal text "0" or an empty box is rejected here, so "0.0" or "00" reaches the
     * minimum check in onCustomProceedClick. A previous-year amount above zero then shows the
     * warning and blocks, unless ignorePreviousYearFee is set.
     */
    private boolean validateCustomAmount() {
        String errorMessage = "";


        if (et_amount.getText().toString().equalsIgnoreCase("0") || et_amount.getText().toString().equalsIgnoreCase("")) {
            errorMessage = "Invalid Amount";
        } else {
            if (ignorePreviousYearFee) {
                return true;
            }
            if (Float.parseFloat(previousPendingAmount) > 0) {
                showPreviousFeeDialog();
                return false;
            }
            return true;
        }

        showCustomToast(errorMessage);
        return false;
    }

    /**
     * Rebuilds selectedSubData and selectedInstallmentNames from the current selection flags. It
     * reads alternateInstallments in the school-code or app-id branch and installments otherwise.
     * With componentSelection on, only the ticked fee-cycle items of each selected installment go
     * in; otherwise the whole fee cycle does.
     */
    private void collectSelectedInstallments() {
        selectedSubData.clear();
        selectedInstallmentNames.clear();
        if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("saigos")) || ServerData.getAppId() == 203) {
            if (alternateInstallments != null && alternateInstallments.size() > 0) {
                for (InstallmentData item : alternateInstallments) {
                    if (item.getSelected()) {
                        if (componentSelection) {
                            List<PaymentSubData> subItemList = item.getFeeCycle();
                            if (subItemList != null && subItemList.size() > 0) {
                                for (PaymentSubData subItem : subItemList) {
                                    if (subItem.isSelected()) {
                                        selectedSubData.add(subItem);
                                    }
                                }
                            }
                        } else {
                            selectedSubData.addAll(item.getFeeCycle());
                        }
                        selectedInstallmentNames.add(item.getInstallmentDate());
                    }
                }
            }
        } else {
            if (installments != null && installments.size() > 0) {
                for (InstallmentData item : installments) {

                    if (item.getSelected()) {
                        if (componentSelection) {
                            List<PaymentSubData> subItemList = item.getFeeCycle();
                            if (subItemList != null && subItemList.size() > 0) {
                                for (PaymentSubData subItem : subItemList) {
                                    if (subItem.isSelected()) {
                                        selectedSubData.add(subItem);
                                    }
                                }
                            }
                        } else {
                            selectedSubData.addAll(item.getFeeCycle());
                        }
                        selectedInstallmentNames.add(item.getInstallmentDate());
                    }
                }
            }
        }
    }

    /**
     * Used before a coupon call. Every fee-cycle item of every installment goes into
     * selectedSubData, marked excluded unless it is part of the selection, so the coupon request
     * sees the full fee list with flags. Example: A is selected in component mode with only a1 of
     * a1 and a2 ticked, and B with b1 is not selected; a1 is included, a2 and b1 excluded.
     */
    private void updateSelectedSubData() {
        selectedSubData.clear();
        selectedInstallmentNames.clear();
        if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("saigos")) || ServerData.getAppId() == 203) {
            if (alternateInstallments != null && alternateInstallments.size() > 0) {
                for (InstallmentData item : alternateInstallments) {
                    List<PaymentSubData> subDataList = item.getFeeCycle();
                    if (item.getSelected()) {
                        if (componentSelection) {
                            if (subDataList != null && subDataList.size() > 0) {
                                for (PaymentSubData subItem : subDataList) {
                                    if (subItem.isSelected()) {
                                        subItem.setExcluded(false);
                                    } else {
                                        subItem.setExcluded(true);
                                    }
                                    selectedSubData.add(subItem);
                                }
                            }
                        } else {
                            for (PaymentSubData subItem : subDataList) {
                                subItem.setExcluded(false);
                                selectedSubData.add(subItem);
                            }
                        }
                        // Only selected installments add their dates, as in
                        // collectSelectedInstallments.
                        selectedInstallmentNames.add(item.getInstallmentDate());
                    } else {
                        for (PaymentSubData subItem : subDataList) {
                            subItem.setExcluded(true);
                            selectedSubData.add(subItem);
                        }
                    }
                }
            }
        } else {
            if (installments != null && installments.size() > 0) {
                for (int position = 0; position < installments.size(); position++) {
                    List<PaymentSubData> subDataList = installments.get(position).getFeeCycle();
                    if (installments.get(position).getSelected()) {
                        if (componentSelection) {
                            if (subDataList != null && subDataList.size() > 0) {
                                for (PaymentSubData subItem : subDataList) {
                                    if (subItem.isSelected()) {
                                        subItem.setExcluded(false);
                                    } else {
                                        subItem.setExcluded(true);
                                    }
                                    selectedSubData.add(subItem);
                                }
                            }
                        } else {
                            for (PaymentSubData subItem : subDataList) {
                                subItem.setExcluded(false);
                                selectedSubData.add(subItem);
                            }
                        }
                        selectedInstallmentNames.add(installments.get(position).getInstallmentDate());
                    } else {
                        for (PaymentSubData subItem : subDataList) {
                            subItem.setExcluded(true);
                            selectedSubData.add(subItem);
                        }
                    }
                }
            }
        }
    }


    /**
     * Requests the plain installment data for the chosen academic year and passes the parsed JSON
     * to applyInstallmentResponse. It shows no loader of its own; hideLoading closes the one
     * fetchStudentLogin leaves open. A body that is not valid JSON is only logged, so the screen
     * stays unchanged.
     */
    private void fetchFeeDetails() {
        if (isNetworkConnected()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("studentid", studentId);
            params.put("studentprofileid", studentProfileId);
            params.put("academicyearid", academicYearId);
            // This flag goes with the plain and template requests but not with the custom fee
            // request.
            params.put("is_imprest_handle", "1");
            params.put("currentacademicyearid", currentAcademicYearId);
            PaymentService.getPaymentApiFromAlternateHost().getOnlineFeePayment(params).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideLoading();
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject responseJson = new JSONObject(response.body());
                            applyInstallmentResponse(responseJson);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideLoading();
                    showCustomToast(getString(R.string.an_error_occurred));
                }
            });

        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Custom amount mode. The typed response goes to applyCustomFeeInfo; a missing body is ignored
     * without a message, while a transport failure shows the generic error.
     */
    private void fetchCustomFeeInfo() {
        if (isNetworkConnected()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("studentid", studentId);
            params.put("studentprofileid", studentProfileId);
            params.put("academicyearid", academicYearId);
            PaymentService.createLoggingClient().getStudentCustomFee(params).enqueue(new Callback<CustomFeeInfoDomain>() {
                @Override
                public void onResponse(Call<CustomFeeInfoDomain> call, Response<CustomFeeInfoDomain> response) {
                    hideLoading();
                    if (response != null) {
                        CustomFeeInfoDomain fineInfoDomain = response.body();
                        if (fineInfoDomain != null) {
                            applyCustomFeeInfo(fineInfoDomain);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CustomFeeInfoDomain> call, Throwable t) {
                    hideLoading();
                    showCustomToast(getString(R.string.an_error_occurred));
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Template mode. Clears the fine and installment lists, reads the top-level fields the screen
     * needs, then lists the offered templates. One template is chosen at once and loaded, several
     * open a chooser, and none leaves the lists empty. Any exception while parsing shows the
     * generic error.
     */
    private void fetchTemplateFeeInfo() {
        if (isNetworkConnected()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("studentid", studentId);
            params.put("studentprofileid", studentProfileId);
            params.put("academicyearid", academicYearId);
            params.put("is_imprest_handle", "1");
            params.put("currentacademicyearid", currentAcademicYearId);
            PaymentService.getPaymentApiFromAlternateHost().getTemplateWiseOnlineFeePayment(params).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideLoading();
                    if (response != null) {
                        fineSubData.clear();
                        installments.clear();

                        try {
                            if (response.body() != null) {
                                templateJson = new JSONObject(response.body());
                                // Read from the top level here. applyInstallmentResponse reads the
                                // same keys again from the chosen template's block and overwrites
                                // them only where that block has them.
                                if (templateJson.has("studentid")) {
                                    responseStudentId = templateJson.getString("studentid");
                                }
                                if (templateJson.has("studentprofileid")) {
                                    responseStudentProfileId = templateJson.getString("studentprofileid");
                                }
                                if (templateJson.has("next_session_fee")) {
                                    nextSessionFee = templateJson.getBoolean("next_session_fee");
                                }
                                if (templateJson.has("previous_amt")) {
                                    previousAmount = templateJson.getString("previous_amt");
                                }
                                if (templateJson.has("imprest_fee_name")) {
                                    imprestFeeName = templateJson.getString("imprest_fee_name");
                                }
                                if (templateJson.has("auto_select_fee")) {
                                    autoSelectFee = templateJson.getString("auto_select_fee");
                                }
                                if (templateJson.has("pending_imprest_amt")) {
                                    pendingImprestAmount = templateJson.getString("pending_imprest_amt");
                                }
                                if (templateJson.has("parent_instructions")) {
                                    parentInstructions = templateJson.getString("parent_instructions");
                                }
                                // The same body is parsed twice: as JSON for the single fields
                                // above, and by Gson into TemplateFeeModel for the template list.
                                TemplateFeeModel templateFeeModel = new Gson().fromJson(response.body(), TemplateFeeModel.class);
                                if (templateFeeModel != null) {
                                    templateList = templateFeeModel.getTemplateList();
                                    if (templateList != null && templateList.size() > 0) {
                                        if (templateList.size() == 1) {
                                            templateId = templateList.get(0).getTemplateId();
                                            templateName = templateList.get(0).getTemplateName();
                                            loadTemplateJson();
                                        } else {
                                            showTemplateDialog();
                                        }
                                    }
                                }
                            } else {
                                showCustomToast(getString(R.string.no_data_available));
                            }
                        } catch (Exception e) {
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideLoading();
                    showCustomToast(getString(R.string.an_error_occurred));
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Looks for the key template_fee_json_ followed by the trimmed template id and sends that
     * object through applyInstallmentResponse; id " 12" gives template_fee_json_12. If the key is
     * absent nothing happens and no message shows. templateId must not be null here, or trim
     * throws.
     */
    private void loadTemplateJson() {
        if (templateJson != null) {
            try {
                String templateFeeField = "template_fee_json_" + templateId.trim();
                boolean exists = false;
                Iterator<String> keyIterator = templateJson.keys();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    if (key.equals(templateFeeField)) {
                        exists = true;
                    }
                }
                if (exists) {
                    applyInstallmentResponse(templateJson.getJSONObject(templateFeeField));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the template choices in a dialog that back and outside taps cannot close. Tapping a
     * row only records its id and name. OK loads that template's block and closes; cancel and back
     * close without loading, which leaves the fee lists empty.
     */
    private void showTemplateDialog() {

        templateDialog = new Dialog(this);
        templateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        templateDialog.setContentView(R.layout.dialog_template_list);
        templateDialog.setCancelable(false);
        templateDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView tvBack = templateDialog.findViewById(R.id.tvBack);
        TextView tvTitle = templateDialog.findViewById(R.id.tvTitle);
        TextView tvCancel = templateDialog.findViewById(R.id.tvCancel);
        TextView tv_noData = templateDialog.findViewById(R.id.tv_noData);
        RecyclerView recyclerView = templateDialog.findViewById(R.id.recyclerView);
        Button okBtn = templateDialog.findViewById(R.id.btnOk);
        Button cancelBtn = templateDialog.findViewById(R.id.btnCancel);
        tvCancel.setVisibility(View.GONE);
        tvBack.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.choose_template);
        Typeface typeface = AppUtil.getPoppinsBoldTypeface(this);
        Typeface mediumTypeface = AppUtil.loadPoppinsMediumTypeface(this);
        tvBack.setTypeface(AppUtil.loadFontAwesomeTypeface(this));
        tv_noData.setTypeface(typeface);
        tvTitle.setTypeface(typeface);
        okBtn.setTypeface(mediumTypeface);
        cancelBtn.setTypeface(mediumTypeface);

        tv_noData.setVisibility(templateList != null && templateList.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(templateList != null && templateList.size() > 0 ? View.VISIBLE : View.GONE);

        TemplateListAdapter adapter = new TemplateListAdapter(this, templateList, new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object item, Object view) {
                // The template adapter reports the row position as the item.
                int position = (int) item;
                TemplateFeeModel.TemplateFeeData selectedItem = templateList.get(position);
                templateId = selectedItem.getTemplateId();
                templateName = selectedItem.getTemplateName();
            }

            @Override
            public void onItemLongClick(Object item, Object view) {

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        okBtn.setOnClickListener(view -> {
            // An id left from an earlier choice also passes this check, and OK then loads that
            // template.
            if (templateId == null || TextUtils.isEmpty(templateId)) {
                showCustomToast(getString(R.string.alert_select_template));
            } else {
                loadTemplateJson();
                templateDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(view -> {
            templateDialog.dismiss();
        });

        tvBack.setOnClickListener(v -> {
            templateDialog.dismiss();

        });
        templateDialog.show();
    }

    /**
     * Only informs: OK closes the dialog and nothing else runs, so each caller stops its own flow
     * after showing it.
     */
    private void showPreviousFeeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.previous_pending_fee))
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Copies every fee item into extraSubData when there are any; with no fee items, extraSubData
     * keeps its old contents.
     */
    private void copyFeeSubData() {
        if (feeSubData != null && feeSubData.size() > 0) {
            extraSubData.clear();
            extraSubData.addAll(feeSubData);
        }
    }

    /**
     * Sends the current selection with the chosen coupon code and, on success, shows the discount
     * and the reduced amount; onItemClick prepares selectedSubData through updateSelectedSubData
     * first. The template id and name are added when the online fee mode is "2", or, with no mode
     * stored, when FeeTemplateForPayment is "1". The discount changes only the displayed text, and
     * totalAmount keeps the full amount.
     */
    private void applyCoupon() {

        if (isConnectionUsable()) {
            showLoadingMessage(OnlineFeePaymentActivity.this, "Applying Coupon...");
            UpdatePaymentRequest pReq = new UpdatePaymentRequest();
            pReq.setSelectedInstallments(selectedSubData);
            pReq.setFineArray(fineSubData);
            // Uses the student id from the fee response, or the local one when none came or it is
            // empty.
            pReq.setStudentId(responseStudentId != null && responseStudentId.length() > 0 ? responseStudentId : String.valueOf(studentId));
            pReq.setAdvanceAmount(advanceAmount);
            pReq.setNextClassId(nextClassId);
            pReq.setNextSectionId(nextSectionId);
            pReq.setCouponCode(couponCode);
            String feeTemplateMode = PreferenceService.getInstance().getString("FeeTemplateForPayment");
            // A non-empty online fee mode decides alone; the template preference is read only when
            // the mode is null or empty.
            if ((onlineFeeMode != null && !onlineFeeMode.isEmpty() ? onlineFeeMode.equalsIgnoreCase("2") : feeTemplateMode != null && feeTemplateMode.equalsIgnoreCase("1"))) {
                pReq.setFeeTemplateId(templateId);
                pReq.setFeeTemplateName(templateName);
            }


            try {
                PaymentService.getPaymentApiFromAlternateHost().applyOnlineCoupon(new Gson().toJson(pReq), "1", "1").enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideLoading();
                        String couponStatusResponse = response.body();
                        if (couponStatusResponse != null) {
                            try {
                                JSONObject jsonRes = new JSONObject(couponStatusResponse);
                                if (jsonRes.has("status")) {
                                    couponStatus = jsonRes.getString("status");
                                }
                                // Any status other than Successfully, ignoring case, is shown to
                                // the user as the message and drops the coupon.
                                if (couponStatus.equalsIgnoreCase("Successfully")) {
                                    showCustomToast("Coupon Applied Successfully");

                                    tvDiscountCoupon.setText(couponCode);
                                    tvArrowDiscount.setBackgroundResource(R.drawable.close);

                                    if (jsonRes.has("total_run_time_waiver_amt")) {
                                        discountAmount = Float.parseFloat(jsonRes.getString("total_run_time_waiver_amt"));
                                    }

                                    tvDiscountAmt.setText("Discount of ₹" + discountAmount);
                                    // Example: totalAmount 5000 and total_run_time_waiver_amt
                                    // "500" show a discount of 500.0 and an amount of 4500.0,
                                    // while totalAmount itself stays 5000.
                                    float totalWaiverAmount = totalAmount - discountAmount;
                                    tvTotalAmountData.setText(String.valueOf(getString(R.string.rupees_symbol) + " " + totalWaiverAmount));

                                } else {
                                    couponApplied = false;
                                    showCustomToast(couponStatus);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideLoading();
                        couponApplied = false;
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Asks the local database for the stored fee academic years; the rows come back through
     * onDataLoaded with FeeAcademic as the class.
     */
    private void fetchAcademicYears() {
        DatabaseOperations.loadData(this, Integer.valueOf(R.string.getFeeAcademicYear), "");
    }

    /**
     * Emits, on the IO scheduler, the name of each installment detail whose id matches the item's
     * installment id ignoring case, and records the item in currentSubData. A JSONException from
     * get or getString reaches subscribers as an error through Observable.create.
     */
    ObservableSource<String> buildFeeNameObservable(final PaymentSubData data) {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            if (installmentDetails != null && installmentDetails.length() > 0) {
                for (int i = 0; i < installmentDetails.length(); i++) {
                    JSONObject object = (JSONObject) installmentDetails.get(i);
                    if (object.has("id")) {
                        if (object.getString("id").equalsIgnoreCase(data.getInstallmentId())) {
                            currentSubData = data;
                            if (!emitter.isDisposed()) {
                                emitter.onNext(object.getString("name"));
                            }
                        }
                    }
                }
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reacts only when this button becomes checked; the button turning off does nothing, so the
     * other button's handler sets the state.
     */
    private void onAgreeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setProceedButtonState(true, ResourcesCompat.getColor(getResources(), R.color.quiz_blue, null));
        }
    }

    /**
     * btnProceed must have a GradientDrawable background, or the cast fails; enabled and colour
     * are always set together.
     */
    private void setProceedButtonState(boolean enabled, @ColorInt int color) {
        btnProceed.setEnabled(enabled);
        GradientDrawable gradientDrawable = (GradientDrawable) btnProceed.getBackground();
        gradientDrawable.setColor(color);
    }

    private void onDisagreeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setProceedButtonState(false, ResourcesCompat.getColor(getResources(), R.color.secondaryText, null));
        }
    }

    /**
     * Rebuilds both detail tables from scratch: a header row, one row per fee item with head,
     * period and amount, and a Total row. The totals come from pendingFeeAmount and
     * totalFeeAmount, so the caller must set those first. Every cell uses the same 220 by 60 pixel
     * layout params with a 1 pixel margin.
     */
    private void renderCustomFeeTables(CustomFeeInfoDomain.CustomFeeDataInfo customFeeData) {
        // The lists are cleared first so a second response does not add to the rows of the
        // previous academic year.
        currentFeeList.clear();
        totalFeeList.clear();

        if (customFeeData.getCurrentFeeArray() != null && customFeeData.getCurrentFeeArray().size() > 0) {
            currentFeeList.addAll(customFeeData.getCurrentFeeArray());
        }
        if (customFeeData.getTotalFeeArray() != null && customFeeData.getTotalFeeArray().size() > 0) {
            totalFeeList.addAll(customFeeData.getTotalFeeArray());
        }

        int white = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int grey = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int blue = ResourcesCompat.getColor(getResources(), R.color.quiz_blue, null);

        // Removing all views also drops the previous header and total rows before new ones are
        // added.
        tl_current_fee.removeAllViews();
        tl_total_fee.removeAllViews();

        TableRow pendingFeeHeader = new TableRow(this);
        TableRow totalFeeHeader = new TableRow(this);

        TableRow.LayoutParams params = new TableRow.LayoutParams(220, 60);
        params.setMargins(1, 1, 1, 1);

        pendingFeeHeader.setGravity(Gravity.CENTER_VERTICAL);
        pendingFeeHeader.addView(AppUtil.createLabelView(this, "Fee Head", grey, white), params);
        pendingFeeHeader.addView(AppUtil.createLabelView(this, "Fee Period", grey, white), params);
        pendingFeeHeader.addView(AppUtil.createLabelView(this, "Amount", grey, white), params);
        tl_current_fee.addView(pendingFeeHeader, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        totalFeeHeader.setGravity(Gravity.CENTER_VERTICAL);
        totalFeeHeader.addView(AppUtil.createLabelView(this, "Fee Head", grey, white), params);
        totalFeeHeader.addView(AppUtil.createLabelView(this, "Fee Period", grey, white), params);
        totalFeeHeader.addView(AppUtil.createLabelView(this, "Amount", grey, white), params);
        tl_total_fee.addView(totalFeeHeader, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < currentFeeList.size(); i++) {
            TableRow row = new TableRow(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Each fee item must carry a fee head and a fee period, since their names are read
            // without a null check.
            row.addView(AppUtil.createLabelView(this, currentFeeList.get(i).getFeeHead().getName(), white, grey), params);
            row.addView(AppUtil.createLabelView(this, currentFeeList.get(i).getFeePeriod().getName(), white, grey), params);
            row.addView(AppUtil.createLabelView(this, currentFeeList.get(i).getAmount(), white, grey), params);
            tl_current_fee.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        for (int i = 0; i < totalFeeList.size(); i++) {
            TableRow row = new TableRow(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(AppUtil.createLabelView(this, totalFeeList.get(i).getFeeHead().getName(), white, grey), params);
            row.addView(AppUtil.createLabelView(this, totalFeeList.get(i).getFeePeriod().getName(), white, grey), params);
            row.addView(AppUtil.createLabelView(this, totalFeeList.get(i).getAmount(), white, grey), params);
            tl_total_fee.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TableRow pendingFeeTotalRow = new TableRow(this);
        pendingFeeTotalRow.setGravity(Gravity.CENTER_VERTICAL);
        pendingFeeTotalRow.addView(AppUtil.createLabelView(this, "", white, white), params);
        pendingFeeTotalRow.addView(AppUtil.createLabelView(this, "Total", blue, white), params);
        pendingFeeTotalRow.addView(AppUtil.createLabelView(this, pendingFeeAmount, grey, white), params);
        tl_current_fee.addView(pendingFeeTotalRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TableRow totalFeeTotalRow = new TableRow(this);
        totalFeeTotalRow.setGravity(Gravity.CENTER_VERTICAL);
        totalFeeTotalRow.addView(AppUtil.createLabelView(this, "", white, white), params);
        totalFeeTotalRow.addView(AppUtil.createLabelView(this, "Total", blue, white), params);
        totalFeeTotalRow.addView(AppUtil.createLabelView(this, totalFeeAmount, grey, white), params);
        tl_total_fee.addView(totalFeeTotalRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Copies the custom fee values into fields, draws the detail tables and fills the summary
     * texts; missing or empty amounts show the zero string resource. The amount box is prefilled
     * with pendingFeeAmount, which the user may edit before proceeding.
     */
    private void applyCustomFeeInfo(CustomFeeInfoDomain domain) {
        CustomFeeInfoDomain.CustomFeeDataInfo customFeeData = domain.getFeeData();
        if (customFeeData != null) {

            feeDetailHideInOnline = customFeeData.getFeeDetailHideInOnline();
            nextSessionFee = customFeeData.getNextSessionFee();
            pendingFeeAmount = customFeeData.getTotalPaidAmountAsOnDate();
            totalFeeAmount = customFeeData.getTotalFee();
            advanceAmountData = customFeeData.getAdvanceFee();
            fineAmount = customFeeData.getTotalFine();
            minimumPayAmount = customFeeData.getMinAmountInCustomFee();
            previousPendingAmount = customFeeData.getLastYearAmount();
            ignorePreviousYearFee = customFeeData.getIgnorePreviousYearFee();

            renderCustomFeeTables(customFeeData);

            if (!feeDetailHideInOnline) {
                tvSeeDetailsTotalFee.setVisibility(View.VISIBLE);
                tvSeeDetailsPendingFee.setVisibility(View.VISIBLE);
            } else {
                tvSeeDetailsTotalFee.setVisibility(View.GONE);
                tvSeeDetailsPendingFee.setVisibility(View.GONE);
            }

            // A previous-year amount above zero shows the year spinner and the warning; otherwise
            // a next-session fee shows only the spinner. Neither case hides the spinner again, so
            // once shown it stays visible for later responses.
            if (Float.parseFloat(previousPendingAmount) > 0) {
                academic_year_spinner_custom_fee.setVisibility(View.VISIBLE);
                tvAcademicYearFees.setVisibility(View.VISIBLE);
                showPreviousFeeDialog();
            } else if (nextSessionFee) {
                academic_year_spinner_custom_fee.setVisibility(View.VISIBLE);
                tvAcademicYearFees.setVisibility(View.VISIBLE);
            }

            tvPendingFee_Data.setText(pendingFeeAmount != null && pendingFeeAmount.length() > 0 ? getString(R.string.rupees_symbol) + " " + pendingFeeAmount : getString(R.string._0_with_ruppe));
            tvFeeAmount_Data.setText(totalFeeAmount != null && totalFeeAmount.length() > 0 ? getString(R.string.rupees_symbol) + " " + totalFeeAmount : getString(R.string._0_with_ruppe));
            tvFineAmount_Data.setText(fineAmount != null && fineAmount.length() > 0 ? getString(R.string.rupees_symbol) + " " + fineAmount : getString(R.string._0_with_ruppe));
            tvAdvanceAmount_Data.setText(advanceAmountData != null && advanceAmountData.length() > 0 ? getString(R.string.rupees_symbol) + " " + advanceAmountData : getString(R.string._0_with_ruppe));

            et_amount.setText(pendingFeeAmount != null && pendingFeeAmount.length() > 0 ? pendingFeeAmount : getString(R.string._0));
        }
    }

    /**
     * Turns an installment response, either the plain one or one template's block, into screen
     * state. It resets the lists and reads the optional keys, keeping the old value of any key
     * that is absent. It then updates the discount, advance and imprest rows and starts
     * PreviousInstallmentFineCountAsync; the listener below builds the installment rows only when
     * that task finishes. A JSONException here stops everything after it and is only logged.
     */
    private void applyInstallmentResponse(JSONObject responseJson) {
        fineSubData.clear();
        installments.clear();
        alternateInstallments.clear();
        try {
            if (responseJson.has("auto_select_fee")) {
                autoSelectFee = responseJson.getString("auto_select_fee");
            }
            JSONObject installmentDataObject = null;
            if (responseJson.has("installment_data")) {
                installmentDataObject = responseJson.getJSONObject("installment_data");
            }
            if (responseJson.has("installment_seq_ignore")) {
                installmentSeqIgnore = responseJson.getString("installment_seq_ignore");
            }
            if (responseJson.has("component_selection")) {
                componentSelection = responseJson.getBoolean("component_selection");
            }
            if (responseJson.has("fee_detail_hide_in_online")) {
                feeDetailHideInOnline = responseJson.getBoolean("fee_detail_hide_in_online");
            }
            if (responseJson.has("installment_detail_array")) {
                installmentDetails = responseJson.getJSONArray("installment_detail_array");
            }

            JSONArray installmentNames = null;
            if (responseJson.has("installment_array")) {
                installmentNames = responseJson.getJSONArray("installment_array");
            }
            if (responseJson.has("studentid")) {
                responseStudentId = responseJson.getString("studentid");
            }
            if (responseJson.has("studentprofileid")) {
                responseStudentProfileId = responseJson.getString("studentprofileid");
            }

            if (responseJson.has("discount_array")) {
                discountArray = responseJson.getJSONArray("discount_array");
            }

            // discountArray keeps its value from an earlier response when the key is absent, and
            // it may be null. String.valueOf then gives the text null, which Gson turns into a
            // null list; the next step replaces that with an empty one so the size checks work.
            discountCoupons = new Gson().fromJson(String.valueOf(discountArray), new TypeToken<List<DiscountCouponDomain>>() {
            }.getType());
            if (discountCoupons == null) {
                discountCoupons = new ArrayList<>();
            }

            if (discountCoupons.size() > 0) {
                ll_discountCoupon.setVisibility(View.VISIBLE);
            } else {
                ll_discountCoupon.setVisibility(View.GONE);
            }

            // Parse fee json
            if (responseJson.has("fee_json")) {
                JSONObject feeJson = responseJson.getJSONObject("fee_json");
                if (feeJson != null) {
                    LogUtils.logInfo("", ":::: Fee Json: " + feeJson.toString());
                    // Gson parses fee_json into PaymentData, and its item list becomes feeSubData,
                    // replacing the previous list object.
                    paymentData = new Gson().fromJson(feeJson.toString(), PaymentResponse.PaymentData.class);
                    feeSubData = paymentData.getFeeSubData();

                    if (feeSubData != null && feeSubData.size() > 0) {
                        for (int i = 0; i < feeSubData.size(); i++) {
                            // Serial numbers start at 1, so three items get 1, 2 and 3. Later code
                            // compares these numbers to avoid adding the same fee item twice to
                            // the fine list.
                            feeSubData.get(i).setSerialNo(i + 1);
                        }
                    }
                }
            }
            if (responseJson.has("advance_amount")) {
                advanceAmount = responseJson.getString("advance_amount");
            }
            if (responseJson.has("pending_imprest_amt")) {
                pendingImprestAmount = responseJson.getString("pending_imprest_amt");
            }

            // Only the exact string "0" hides the row; a value such as "0.00" still shows it.
            if (advanceAmount.equalsIgnoreCase("0")) {
                ll_advance_amount.setVisibility(View.GONE);
            } else {
                ll_advance_amount.setVisibility(View.VISIBLE);
            }
            if (pendingImprestAmount.equalsIgnoreCase("0")) {
                ll_imprest_fee.setVisibility(View.GONE);
            } else {
                ll_imprest_fee.setVisibility(View.VISIBLE);
            }

            if (responseJson.has("imprest_fee_name")) {
                imprestFeeName = responseJson.getString("imprest_fee_name");
            }

            tvImprestAmount.setText(imprestFeeName != null && imprestFeeName.length() > 0 ? imprestFeeName : getString(R.string.imprest_amount));
            tvImprestAmountData.setText(pendingImprestAmount != null && pendingImprestAmount.length() > 0 ? getResources().getString(R.string.rupee) + " " + pendingImprestAmount : "0.0");

            if (responseJson.has("previous_amt")) {
                previousAmount = responseJson.getString("previous_amt");
            }

            if (responseJson.has("next_session_fee")) {
                nextSessionFee = responseJson.getBoolean("next_session_fee");
            }

            if (responseJson.has("nextClassId")) {
                nextClassId = responseJson.getString("nextClassId");
            }
            if (responseJson.has("nextSectionId")) {
                nextSectionId = responseJson.getString("nextSectionId");
            }

            if (responseJson.has("parent_instructions")) {
                parentInstructions = responseJson.getString("parent_instructions");
            }

            if (responseJson.has("ignore_previous_year_fee")) {
                ignorePreviousYearFee = responseJson.getBoolean("ignore_previous_year_fee");
            }

            // previousAmount must parse as a float. Above zero it shows the year spinner and the
            // warning dialog; a next-session fee alone shows only the spinner.
            if (Float.parseFloat(previousAmount) > 0) {
                academic_year_spinner.setVisibility(View.VISIBLE);
                showPreviousFeeDialog();
            } else if (nextSessionFee) {
                academic_year_spinner.setVisibility(View.VISIBLE);
            }

            // A final copy is needed because the anonymous listener can capture only an
            // effectively final local, and installmentNames is assigned twice.
            JSONArray finalInstallmentNames = installmentNames;
            Listeners.CommonListener commonListener = new Listeners.CommonListener() {
                @Override
                public void onCommonEvent(Object item) {

                }

                // Runs on the main thread after the background count. map is the installment_data
                // object, keyed by installment name; each value holds paidamount, an optional
                // installment_date and a feecycle array.
                @Override
                public void onCommonAction(Object map, Object item) {
                    JSONObject previousInstallmentsObject = (JSONObject) map;
                    // With installment details present, only fee items without an installment id
                    // become extras; without them, every fee item does, through copyFeeSubData.
                    if (installmentDetails != null && installmentDetails.length() > 0) {
                        extraSubData.clear();
                        if (feeSubData != null && feeSubData.size() > 0) {
                            for (int i = 0; i < feeSubData.size(); i++) {
                                if (feeSubData.get(i) != null && feeSubData.get(i).getInstallmentId() == null || feeSubData.get(i).getInstallmentId().length() == 0) {
                                    extraSubData.add(feeSubData.get(i));
                                }
                            }
                        }
                    } else {
                        copyFeeSubData();
                    }
                    // In the school-code or app-id branch a second, parallel list is built the
                    // same way into alternateInstallments.
                    if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("saigos")) || ServerData.getAppId() == 203) {
                        if (finalInstallmentNames != null) {
                            for (int index = 0; index < finalInstallmentNames.length(); index++) {
                                InstallmentData installmentData = new InstallmentData();
                                try {
                                    installmentData.setName(String.valueOf(finalInstallmentNames.getString(index)));
                                    if (installmentDetails != null && installmentDetails.length() > 0) {

                                        for (int i = 0; i < installmentDetails.length(); i++) {
                                            JSONObject object = (JSONObject) installmentDetails.get(i);
                                            // Names are compared ignoring case; if several details
                                            // share a name, the last one's id is kept.
                                            if (object.getString("name").equalsIgnoreCase(String.valueOf(finalInstallmentNames.getString(index)))) {
                                                installmentData.setInstallmentId(object.getString("id"));
                                            }
                                        }
                                    }

                                    if (previousInstallmentsObject != null && previousInstallmentsObject.length() > 0) {
                                        Iterator<String> keys = previousInstallmentsObject.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            // installment_data keys are matched to the name
                                            // ignoring case; a name with no entry keeps its paid
                                            // amount, date and fee cycle unset.
                                            if (key.equalsIgnoreCase(String.valueOf(finalInstallmentNames.getString(index)))) {
                                                JSONObject currentObject = previousInstallmentsObject.getJSONObject(key);
                                                installmentData.setPaidAmount(currentObject.getString("paidamount"));
                                                if (currentObject.has("installment_date")) {
                                                    installmentData.setInstallmentDate(currentObject.getString("installment_date"));
                                                }
                                                JSONArray subInstallmentsArray = currentObject.getJSONArray("feecycle");
                                                String feeCycleArray = subInstallmentsArray.toString();
                                                // Each list parses its own copy, so the items in
                                                // alternateInstallments are separate objects from
                                                // those in installments, and flags set on one are
                                                // not seen on the other.
                                                List<PaymentSubData> subArray = new Gson().fromJson(feeCycleArray, new TypeToken<ArrayList<PaymentSubData>>() {
                                                }.getType());
                                                installmentData.setFeeCycle(subArray);
                                            }
                                        }
                                    }
                                    alternateInstallments.add(installmentData);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // installments is always built, because it backs the on-screen list and the
                    // totals.
                    if (finalInstallmentNames != null) {
                        for (int index = 0; index < finalInstallmentNames.length(); index++) {
                            InstallmentData installmentData = new InstallmentData();
                            try {
                                installmentData.setName(String.valueOf(finalInstallmentNames.getString(index)));
                                if (installmentDetails != null && installmentDetails.length() > 0) {
                                    for (int i = 0; i < installmentDetails.length(); i++) {
                                        JSONObject object = (JSONObject) installmentDetails.get(i);
                                        if (object.getString("name").equalsIgnoreCase(String.valueOf(finalInstallmentNames.getString(index)))) {
                                            installmentData.setInstallmentId(object.getString("id"));
                                        }
                                    }
                                }

                                if (previousInstallmentsObject != null && previousInstallmentsObject.length() > 0) {
                                    Iterator<String> keys = previousInstallmentsObject.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        if (key.equalsIgnoreCase(String.valueOf(finalInstallmentNames.getString(index)))) {
                                            JSONObject currentObject = previousInstallmentsObject.getJSONObject(key);
                                            installmentData.setPaidAmount(currentObject.getString("paidamount"));
                                            if (currentObject.has("installment_date")) {
                                                installmentData.setInstallmentDate(currentObject.getString("installment_date"));
                                            }
                                            JSONArray subInstallmentsArray = currentObject.getJSONArray("feecycle");
                                            String feeCycleArray = subInstallmentsArray.toString();
                                            List<PaymentSubData> subArray = new Gson().fromJson(feeCycleArray, new TypeToken<ArrayList<PaymentSubData>>() {
                                            }.getType());
                                            installmentData.setFeeCycle(subArray);
                                        }
                                    }
                                }
                                installments.add(installmentData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Merging changes only installments, so its fee cycles can differ from the
                    // unmerged ones in alternateInstallments.
                    if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("saigos")) || ServerData.getAppId() == 203) {
                        mergeSaigosInstallments();
                    }
                    // fineSubData was cleared at the start of applyInstallmentResponse, so the
                    // fine list shows its no-data text until a row is tapped.
                    tv_noDataInstallment.setVisibility(installments.size() > 0 ? View.GONE : View.VISIBLE);
                    rvFeeInstallment.setVisibility(installments.size() > 0 ? View.VISIBLE : View.GONE);

                    tv_noDataFeeInfo.setVisibility(fineSubData.size() > 0 ? View.GONE : View.VISIBLE);
                    rvFineInfo.setVisibility(fineSubData.size() > 0 ? View.VISIBLE : View.GONE);

                    // With auto_select_fee "true", an installment is selected together with all
                    // its fee-cycle items when AppUtil.compareDates(today, its installment date)
                    // returns zero or more.
                    if (autoSelectFee != null && autoSelectFee.equalsIgnoreCase("true")) {
                        if (installments.size() > 0) {
                            String currentDate = AppUtil.getCurrentDate("dd-MM-yyyy");
                            for (InstallmentData installmentItem : installments) {
                                int i = AppUtil.compareDates(currentDate, installmentItem.getInstallmentDate(), "dd-MM-yyyy");
                                if (i >= 0) {
                                    installmentItem.setSelected(true);
                                    // The local flag makes onItemClick and onItemLongClick ignore
                                    // taps on this row.
                                    installmentItem.setLocalFlag(true);
                                    List<PaymentSubData> subDataList = installmentItem.getFeeCycle();
                                    if (subDataList != null && subDataList.size() > 0) {
                                        for (int j = 0; j < subDataList.size(); j++) {
                                            subDataList.get(j).setSelected(true);
                                            subDataList.get(j).setLocked(true);
                                        }
                                    }
                                }
                            }
                        }
                        // This total covers installment amounts only; fines, imprest and advance
                        // are first added when a row is tapped.
                        totalAmount = sumInstallmentAmounts();
                        tvTotalAmountData.setText(String.valueOf(totalAmount));
                    }

                    installmentAdapter.notifyDataSetChanged();

                }
            };
            // The rows are built only in the listener, after the background count has filled
            // previousFineList.
            new PreviousInstallmentFineCountAsync(this, installmentDataObject, commonListener).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner, non-static task, so it can read and fill the activity's fee lists. The work runs
     * in doInBackground, and the listener is called from onPostExecute on the main thread.
     */
    public class PreviousInstallmentFineCountAsync extends AsyncTask {
        private Context context;
        private Listeners.CommonListener listener;
        private JSONObject previousInstallmentJson;

        public PreviousInstallmentFineCountAsync(Context mContext, JSONObject installmentJson, Listeners.CommonListener commonListener) {
            this.context = mContext;
            this.previousInstallmentJson = installmentJson;
            this.listener = commonListener;
        }

        /**
         * For each fee item with an installment id and a paid flag that is null, empty or 0, finds
         * its installment name through installmentDetails. The item goes into previousFineList
         * when installment_data has no key with that name. Example: an item of installment id 7, a
         * detail with id 7 and name Term 1, and keys Term 2 and Term 3 add the item. With no
         * installment_data nothing is added. Always returns null.
         */
        protected Integer countPreviousFines(Object... objects) {
            if (feeSubData != null && feeSubData.size() > 0) {
                for (PaymentSubData item : feeSubData) {
                    if (item.getInstallmentId() != null) {
                        if (item.getPaidFlag() == null || (item.getPaidFlag() != null && item.getPaidFlag().isEmpty()) || (item.getPaidFlag() != null && Integer.parseInt(item.getPaidFlag()) == 0)) {
                            try {
                                if (installmentDetails != null && installmentDetails.length() > 0) {
                                    for (int i = 0; i < installmentDetails.length(); i++) {
                                        JSONObject object = (JSONObject) installmentDetails.get(i);
                                        if (object.has("id")) {
                                            if (object.getString("id").equalsIgnoreCase(item.getInstallmentId())) {
                                                currentSubData = item;
                                                String feeName = object.getString("name");
                                                if (!feeName.isEmpty()) {
                                                    if (previousInstallmentJson != null && previousInstallmentJson.length() > 0) {
                                                        boolean isElementExist = false;
                                                        Iterator<String> keys = previousInstallmentJson.keys();
                                                        while (keys.hasNext()) {
                                                            String key = keys.next();
                                                            if (key.equalsIgnoreCase(feeName)) {
                                                                isElementExist = true;
                                                            }
                                                        }

                                                        if (!isElementExist) {
                                                            previousFineList.add(currentSubData);
                                                        }
                                                        System.out.println("::: Length Previous FINE array: " + previousFineList.size());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Called from onPostExecute with the null result; passes installment_data on to the
         * listener, which builds the installment rows.
         */
        protected void onCountFinished(Integer integer) {
            super.onPostExecute(integer);
            listener.onCommonAction(previousInstallmentJson, null);
            System.out.println(" List Size: " + previousFineList.size());
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return countPreviousFines(objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            onCountFinished((Integer) result);
        }
    }


    /**
     * Besides setting fonts, hides both fine areas until a row is tapped and creates the two
     * custom fee lists. Those lists must exist before any custom fee response reaches
     * renderCustomFeeTables.
     */
    private void applyTypefaces() {
        ll_fineLayout.setVisibility(View.GONE);
        llFineData.setVisibility(View.GONE);
        currentFeeList = new ArrayList<>();
        totalFeeList = new ArrayList<>();
        Typeface ptSansRegular = AppUtil.loadPoppinsRegularTypeface(this);
        Typeface mediumTypeface = AppUtil.loadPoppinsMediumTypeface(this);
        tvPendingFee_Header.setTypeface(ptSansRegular);
        tvFeeAmount_Header.setTypeface(ptSansRegular);
        tvFineAmount_Header.setTypeface(ptSansRegular);
        tvAdvanceAmount_Header.setTypeface(ptSansRegular);
        tvAmountToPay_Header.setTypeface(ptSansRegular);
        tvFeeInstallment.setTypeface(ptSansRegular);
        tvFeeInfo.setTypeface(ptSansRegular);
        tvAdvanceAmount.setTypeface(ptSansRegular);
        tvAdvanceAmountData.setTypeface(ptSansRegular);
        tvTotalAmount.setTypeface(ptSansRegular);
        tvTotalAmountData.setTypeface(ptSansRegular);
        tvDisclaimer.setTypeface(ptSansRegular);
        tv_noDataFeeInfo.setTypeface(ptSansRegular);
        tv_noDataInstallment.setTypeface(ptSansRegular);
        btnProceed.setTypeface(ptSansRegular);
        btnProceedCustomFee.setTypeface(ptSansRegular);
        tvDiscountCoupon.setTypeface(ptSansRegular);
        tvDiscountAmt.setTypeface(ptSansRegular);
        tvImprestAmount.setTypeface(ptSansRegular);
        tvImprestAmountData.setTypeface(ptSansRegular);
        tvDisclaimerData.setTypeface(mediumTypeface);
        rbAgree.setTypeface(mediumTypeface);
        rbDisAgree.setTypeface(mediumTypeface);
        tvPendingFee_Data.setTypeface(ptSansRegular);
        tvFeeAmount_Data.setTypeface(ptSansRegular);
        tvFineAmount_Data.setTypeface(ptSansRegular);
        tvAdvanceAmount_Data.setTypeface(ptSansRegular);
        tvFineTotal.setTypeface(ptSansRegular);
        et_amount.setTypeface(ptSansRegular);
        tvSeeDetailsPendingFee.setTypeface(mediumTypeface);
        tvSeeDetailsTotalFee.setTypeface(mediumTypeface);
        tvAcademicYearFees.setTypeface(ptSansRegular);
    }

    /**
     * Creates every shared list and asks the local database for the stored user, whose arrival
     * starts the fee fetch in onDataLoaded. It also switches the layout by online fee mode and
     * schedules the academic year load. Mode "3" shows the custom amount area; null, "1" or "2"
     * show the installment area; any other value leaves the layout as it is.
     */
    private void initDataAndPreferences() {
        selectedInstallmentNames = new ArrayList<>();
        selectedSubData = new ArrayList<>();
        installments = new ArrayList<>();
        alternateInstallments = new ArrayList<>();
        fineSubData = new ArrayList<>();
        extraSubData = new ArrayList<>();
        feeSubData = new ArrayList<>();
        academicYears = new ArrayList<>();
        academicYearNames = new ArrayList<>();
        previousFineList = new ArrayList<>();
        DatabaseOperations.loadData(OnlineFeePaymentActivity.this, Integer.valueOf(R.string.getUser), "");
        onlineFeeMode = PreferenceService.getInstance().getString("STUDENT_ONLINE_FEE_MODE");
        if (onlineFeeMode != null && !onlineFeeMode.equalsIgnoreCase("1") && !onlineFeeMode.equalsIgnoreCase("2")) {
            if (onlineFeeMode.equalsIgnoreCase("3")) {
                scroll_fee_installment.setVisibility(View.GONE);
                scroll_fee_custom.setVisibility(View.VISIBLE);
                btnProceedCustomFee.setVisibility(View.VISIBLE);
                btnProceed.setVisibility(View.GONE);
            }
        } else {
            scroll_fee_installment.setVisibility(View.VISIBLE);
            scroll_fee_custom.setVisibility(View.GONE);
            btnProceedCustomFee.setVisibility(View.GONE);
            btnProceed.setVisibility(View.VISIBLE);
        }
        OnlineFeePaymentActivity activity = this;
        new Handler().postDelayed(() -> activity.fetchAcademicYears(), 300);

        schoolCodeOrGroupId = PreferenceService.getInstance().getString("SchoolCodeOrGroupId");
        enteredSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        feeTemplateMode = PreferenceService.getInstance().getString("FeeTemplateForPayment");
    }

    /**
     * Wires the terms radio buttons, both academic year spinners and the see-details links. The
     * proceed button starts enabled only if the agree button is already checked.
     */
    @SuppressLint("ResourceType")
    private void setupListeners() {
        OnlineFeePaymentActivity activity = this;
        rbDisAgree.setOnCheckedChangeListener((buttonView, isChecked) -> activity.onDisagreeChecked(buttonView, isChecked));
        rbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> activity.onAgreeChecked(buttonView, isChecked));

        setProceedButtonState(rbAgree.isChecked(), ResourcesCompat.getColor(getResources(), rbAgree.isChecked() ? R.color.quiz_blue : R.color.secondaryText, null));

        academic_year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With no years loaded the id becomes "-1"; otherwise it is the id of the year at
                // the chosen position.
                academicYearId = String.valueOf(academicYears.size() > 0 ? academicYears.get(position).getAcademicId() : -1);

                if (!skipNextSelection) {
                    // Refetches by the template preference only; unlike onDataLoaded, this does
                    // not read the online fee mode.
                    if (feeTemplateMode != null && feeTemplateMode.equalsIgnoreCase("1")) {
                        fetchTemplateFeeInfo();
                    } else {
                        fetchFeeDetails();
                    }
                }
                skipNextSelection = false;
            }

            @Override

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        academic_year_spinner_custom_fee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                academicYearId = String.valueOf(academicYears.size() > 0 ? academicYears.get(position).getAcademicId() : -1);
                if (!skipNextSelection) {
                    fetchCustomFeeInfo();
                }
                skipNextSelection = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tvSeeDetailsPendingFee.setOnClickListener(view -> activity.togglePendingFeeDetails(view));
        tvSeeDetailsTotalFee.setOnClickListener(view -> activity.toggleTotalFeeDetails(view));
    }

    /**
     * The adapters wrap the live installments and fineSubData lists, so later code updates the
     * screen by changing those lists in place and calling notifyDataSetChanged. The merge here
     * runs while installments is still empty.
     */
    private void setupAdapters() {
        if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("saigos")) || ServerData.getAppId() == 203) {
            mergeSaigosInstallments();
        }
        installmentAdapter = new PaymentFeeInstallmentsAdapter(this, installments);
        fineAdapter = new PaymentFineInfoAdapter(this, fineSubData);
        rvFineInfo.setAdapter(fineAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvFineInfo.setLayoutManager(layoutManager);
        rvFineInfo.setNestedScrollingEnabled(false);

        rvFeeInstallment.setAdapter(installmentAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        rvFeeInstallment.setLayoutManager(layoutManager2);
        rvFeeInstallment.setNestedScrollingEnabled(false);
    }

    // Merges fee cycles of each installment that share the same cycle and fee head, summing their amounts
    private void mergeSaigosInstallments() {
        for (int installmentIndex = 0; installmentIndex < installments.size(); installmentIndex++) {
            List<PaymentSubData> subDataList = installments.get(installmentIndex).getFeeCycle();
            List<PaymentSubData> processedDataList = new ArrayList<>();
            if (subDataList != null && subDataList.size() > 0) {
                for (int index = 0; index < subDataList.size(); index++) {
                    PaymentSubData subData = subDataList.get(index);
                    boolean isDataNotFound = true;
                    if (processedDataList.size() > 0) {
                        for (int index1 = 0; index1 < processedDataList.size(); index1++) {
                            PaymentSubData processedSubData = processedDataList.get(index1);
                            // Two items match when both the fee-cycle name and the fee-head name
                            // are equal. Their amounts are added as doubles and stored back as
                            // text on the earlier item, which then moves to the end of the list.
                            // Example: Q1 Tuition 1000 and Q1 Tuition 500 become one Q1 Tuition
                            // item of 1500.0. Amounts must parse as numbers.
                            if (subData.getFeeCycleName().equals(processedSubData.getFeeCycleName()) &&
                                    subData.getFeeHead().getName().equals(processedSubData.getFeeHead().getName())) {
                                processedSubData.setAmount(String.valueOf(Double.parseDouble(subData.getAmount()) + Double.parseDouble(processedSubData.getAmount())));
                                processedDataList.remove(index1);
                                processedDataList.add(processedSubData);
                                isDataNotFound = false;
                                break;
                            }
                        }
                    }
                    if (isDataNotFound)
                        processedDataList.add(subData);
                }
            }
            installments.get(installmentIndex).setFeeCycle(processedDataList);
        }
    }


    /**
     * Loads the fee configuration for the stored current academic year, saves its fee academic
     * years locally and stores the online fee mode, or null when empty. It then runs setup in this
     * order: lists and data loads, fonts, adapters, listeners, since the adapters need the lists
     * from the first step. If the body is null, no setup runs.
     */
    private void fetchStudentLogin() {
        if (isNetworkConnected()) {
            // academicYearId starts from the preference value; onDataLoaded later replaces it with
            // the user's academic year.
            academicYearId = PreferenceService.getInstance().getString("currentacademicyearid");
            showLoading(OnlineFeePaymentActivity.this);
            OtherService.createLoggingClient().getFeeConfig(academicYearId).enqueue(new Callback<StudentLogin>() {
                @Override
                public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                    StudentLogin studentLogin = response.body();
                    if (studentLogin != null) {
                        DatabaseOperations.saveList(studentLogin.getFeeAcademicYears(), "", DatabaseUtils.FEE_ACADEMIC);
                        if (!TextUtils.isEmpty(studentLogin.getStudentOnlineFeeMode())) {
                            PreferenceService.getInstance().putString("STUDENT_ONLINE_FEE_MODE", studentLogin.getStudentOnlineFeeMode());
                        } else {
                            PreferenceService.getInstance().putString("STUDENT_ONLINE_FEE_MODE", (String) null);
                        }

                        initDataAndPreferences();
                        applyTypefaces();
                        setupAdapters();
                        setupListeners();
                    }
                }

                @Override
                public void onFailure(Call<StudentLogin> call, Throwable t) {
                    handleError(t, OnlineFeePaymentActivity.this);
                    // Only a failure message equal to timeout, ignoring case, gets the time-out
                    // text.
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Only binds the views here; all other setup waits for the fee configuration from
     * fetchStudentLogin.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_fee_payment);
        ButterKnife.bind(this);
        setToolbarChildTitle(getString(R.string.online_payment));
        fetchStudentLogin();

    }

    /**
     * Handles both local loads. For User, the first stored user supplies the ids and the fetch is
     * chosen: mode "1" plain installments, "2" templates, "3" custom amount, any other non-null
     * mode nothing. With no mode, FeeTemplateForPayment "1" means templates and anything else
     * plain installments. For FeeAcademic, both spinners get the year names and select the current
     * year.
     */
    @Override
    public void onDataLoaded(List<?> list, Object aClass) {
        if (aClass != null) {
            if (aClass == User.class) {
                ArrayList<User> userList = (ArrayList<User>) list;
                if (userList.size() > 0) {
                    studentId = String.valueOf(userList.get(0).getStudentId());
                    studentProfileId = String.valueOf(userList.get(0).getStudentProfileId());
                    academicYearId = String.valueOf(userList.get(0).getAcademicYearId());
                    currentAcademicYearId = String.valueOf(userList.get(0).getAcademicYearId());
                    if (onlineFeeMode != null) {
                        if (onlineFeeMode.equalsIgnoreCase("1")) {
                            fetchFeeDetails();
                        } else if (onlineFeeMode.equalsIgnoreCase("2")) {
                            fetchTemplateFeeInfo();
                        } else if (onlineFeeMode.equalsIgnoreCase("3")) {
                            fetchCustomFeeInfo();
                        }
                    } else {
                        if (feeTemplateMode != null && feeTemplateMode.equalsIgnoreCase("1")) {
                            fetchTemplateFeeInfo();
                        } else {
                            fetchFeeDetails();
                        }
                    }
                }
            } else if (aClass == FeeAcademic.class) {
                academicYearNames.clear();
                academicYears.clear();
                if (list.size() > 0) {
                    for (int index = 0; index < list.size(); index++) {
                        academicYearNames.add(((FeeAcademic) list.get(index)).getAcademicName());
                        academicYears.add((FeeAcademic) list.get(index));
                        int receivedAcademicYearId = ((FeeAcademic) list.get(index)).getAcademicId();
                        // Example: years with ids 5 and 6 and a current id of "6" give
                        // academicYearIndex 1; with no match the index keeps its earlier value,
                        // starting at -1.
                        if (currentAcademicYearId != null && currentAcademicYearId.length() > 0 &&
                                currentAcademicYearId.equalsIgnoreCase(String.valueOf(receivedAcademicYearId))) {
                            currentAcademicYearId = String.valueOf(((FeeAcademic) list.get(index)).getAcademicId());
                            academicYearIndex = index;
                        }
                    }
                }

                // Both spinners share one adapter. Setting their selection fires their listeners,
                // and the first of those calls is skipped through skipNextSelection.
                academicYearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, academicYearNames);
                academic_year_spinner.setAdapter(academicYearAdapter);
                academic_year_spinner.setSelection(academicYearIndex == -1 ? 0 : academicYearIndex);
                academic_year_spinner_custom_fee.setAdapter(academicYearAdapter);
                academic_year_spinner_custom_fee.setSelection(academicYearIndex == -1 ? 0 : academicYearIndex);
            }
        }
    }

    /**
     * Toggles the total fee table. Expanding shows the table when there are fee rows and a no-data
     * text otherwise; the amount text becomes INVISIBLE rather than GONE, so its row keeps its
     * space.
     */
    private void toggleTotalFeeDetails(View view) {
        if (totalFeeExpanded) {
            totalFeeExpanded = false;
            tl_total_fee.setVisibility(View.GONE);
            tvFeeAmount_Data.setVisibility(View.VISIBLE);
            tvTotalFee_No_Data.setVisibility(View.GONE);
            tvSeeDetailsTotalFee.setText(getString(R.string.see_details));
        } else {
            totalFeeExpanded = true;
            if (totalFeeList.size() > 0) {
                tl_total_fee.setVisibility(View.VISIBLE);
                tvFeeAmount_Data.setVisibility(View.INVISIBLE);
            } else {
                tvFeeAmount_Data.setVisibility(View.INVISIBLE);
                tvTotalFee_No_Data.setVisibility(View.VISIBLE);
            }
            tvSeeDetailsTotalFee.setText(getString(R.string.hide_details));
        }
    }

    /**
     * The same toggle for the pending fee table, backed by currentFeeList.
     */
    private void togglePendingFeeDetails(View view) {
        if (pendingFeeExpanded) {
            pendingFeeExpanded = false;
            tl_current_fee.setVisibility(View.GONE);
            tvPendingFee_Data.setVisibility(View.VISIBLE);
            tvPendingFee_No_Data.setVisibility(View.GONE);
            tvSeeDetailsPendingFee.setText(getString(R.string.see_details));
        } else {
            pendingFeeExpanded = true;
            if (currentFeeList.size() > 0) {
                tl_current_fee.setVisibility(View.VISIBLE);
                tvPendingFee_Data.setVisibility(View.INVISIBLE);
                tvPendingFee_No_Data.setVisibility(View.GONE);
            } else {
                tvPendingFee_Data.setVisibility(View.INVISIBLE);
                tvPendingFee_No_Data.setVisibility(View.VISIBLE);
            }
            tvSeeDetailsPendingFee.setText(getString(R.string.hide_details));
        }
    }

    /**
     * Handles two sources. When the coupon adapter passes DiscountSelected as the second argument,
     * the coupon is marked applied, the selection is rebuilt with exclusion flags and applyCoupon
     * is called. Otherwise the arguments are the row position and an int tag, and the tapped
     * installment is selected and the totals rebuilt, unless the row was auto-selected.
     */
    @Override
    public void onItemClick(Object position, Object view) {
        if (view.toString().equalsIgnoreCase("DiscountSelected")) {
            couponApplied = true;
            int pos = (int) position;
            DiscountCouponDomain discountCoupon = discountCoupons.get(pos);
            couponDialog.dismiss();
            updateSelectedSubData();
            couponCode = discountCoupon.getName();
            applyCoupon();

        } else {
            totalAmount = 0;
            int index = (int) position;
            int tag = (int) view;
            InstallmentData data = new InstallmentData();
            InstallmentData alternateData = installments.get(index);
            // In the school-code or app-id branch, the same position also selects the parallel
            // entry in alternateInstallments.
            if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("saigos")) || ServerData.getAppId() == 203) {
                data = alternateInstallments.get(index);
            }
            if (!alternateData.getLocalFlag()) {
                // A tag equal to defaultIndex ticks all fee-cycle items of the installment, in
                // both lists when the branch applies.
                if (tag == defaultIndex) {
                    if (alternateData != null) {
                        List<PaymentSubData> subDataList = alternateData.getFeeCycle();
                        if (subDataList != null && subDataList.size() > 0) {
                            for (int i = 0; i < subDataList.size(); i++) {
                                subDataList.get(i).setSelected(true);
                            }
                        }
                    }

                    if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("saigos")) || ServerData.getAppId() == 203) {
                        if (data != null) {
                            List<PaymentSubData> subDataList = data.getFeeCycle();
                            if (subDataList != null && subDataList.size() > 0) {
                                for (int i = 0; i < subDataList.size(); i++) {
                                    subDataList.get(i).setSelected(true);
                                }
                            }
                        }
                    }
                }
                String feeid = alternateData.getInstallmentId();

                // Copies this installment's fee items into the fine list. When the fine list holds
                // as many items as feeSubData, it is cleared first, so a list holding every fee
                // item is replaced by this installment's items. With no installment id, every fee
                // item is added, but only into an empty fine list.
                if (feeid != null) {
                    if (feeSubData != null && feeSubData.size() > 0) {
                        for (int i = 0; i < feeSubData.size(); i++) {
                            if (feeSubData.get(i) != null && feeSubData.get(i).getInstallmentId() != null) {
                                if (feeSubData.get(i).getInstallmentId().equalsIgnoreCase(feeid)) {
                                    if (fineSubData.size() == feeSubData.size()) {
                                        fineSubData.clear();
                                    }
                                    fineSubData.add(feeSubData.get(i));
                                }
                            }
                        }
                    }
                } else {
                    if (fineSubData.size() == 0) {
                        fineSubData.addAll(feeSubData);
                    }
                }

                // countSelectedInstallments does not count this row yet, because its flag is set
                // below, so zero means this is the first selected installment. Only then are the
                // extras and the previous-year fines added.
                if (countSelectedInstallments() == 0) {
                    if (extraSubData.size() > 0) {
                        for (int k = 0; k < extraSubData.size(); k++) {
                            boolean isElementExists = false;
                            for (PaymentSubData b : fineSubData) {
                                if (b.getSerialNo() == extraSubData.get(k).getSerialNo()) {
                                    isElementExists = true;
                                }
                            }
                            if (!isElementExists) {
                                fineSubData.add(extraSubData.get(k));
                            }
                        }
                    }
                    boolean isExists = false;
                    // previousFineList is added as a whole, and only when none of its serial
                    // numbers is in the fine list yet.
                    for (int k = 0; k < previousFineList.size(); k++) {
                        for (PaymentSubData b : fineSubData) {
                            if (b.getSerialNo() == previousFineList.get(k).getSerialNo()) {
                                isExists = true;
                            }
                        }
                    }
                    if (!isExists) {
                        fineSubData.addAll(previousFineList);
                    }
                }

                fineAdapter.notifyDataSetChanged();
                ll_fineLayout.setVisibility(fineSubData != null && fineSubData.size() > 0 ? View.VISIBLE : View.GONE);
                llFineData.setVisibility(fineSubData != null && fineSubData.size() > 0 ? View.VISIBLE : View.GONE);
                tv_noDataFeeInfo.setVisibility(fineSubData.size() > 0 ? View.GONE : View.VISIBLE);
                rvFineInfo.setVisibility(fineSubData.size() > 0 ? View.VISIBLE : View.GONE);

                // The same sum as sumFineAmounts, computed here for the fine total text.
                float fineTotal = 0;
                for (int i = 0; i < fineSubData.size(); i++) {
                    String amount = fineSubData.get(i).getFineAmount();
                    if (amount != null && amount.length() > 0) {
                        fineTotal = fineTotal + Float.parseFloat(amount);
                    }
                }

                tvFineTotal.setText(String.valueOf(getString(R.string.rupees_symbol) + " " + fineTotal));
                alternateData.setSelected(true);
                // Removing and re-adding the same object at the same index keeps the list order;
                // the visible change comes from the selected flag and notifyDataSetChanged.
                installments.remove(index);
                installments.add(index, alternateData);
                if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("saigos")) || ServerData.getAppId() == 203) {
                    assert data != null;
                    data.setSelected(true);
                    alternateInstallments.remove(index);
                    alternateInstallments.add(index, data);
                }
                installmentAdapter.notifyDataSetChanged();
                installmentTotal = sumFineAmounts();

                tvAdvanceAmountData.setText(advanceAmount != null && advanceAmount.length() > 0 ? (getString(R.string.rupees_symbol) + " " + advanceAmount) : "0.0");

                // totalAmount is zero at this point, so the total becomes fines plus imprest minus
                // advance plus the selected installments. Example: fines 100, imprest "200",
                // advance "50" and one selected installment with paid amount 1000 give 1250.0.
                totalAmount += (installmentTotal + Float.parseFloat(pendingImprestAmount != null && pendingImprestAmount.length() > 0 ? pendingImprestAmount : "0.0")) - Float.parseFloat(advanceAmount != null && advanceAmount.length() > 0 ? advanceAmount : "0.0");
                totalAmount += sumInstallmentAmounts();
                tvTotalAmountData.setText(String.valueOf(getString(R.string.rupees_symbol) + " " + totalAmount));
                // The selection has changed, so any applied coupon is cleared and its texts reset.
                tvDiscountCoupon.setText(getString(R.string.apply_coupon));
                tvArrowDiscount.setBackgroundResource(R.drawable.right_arrow_discount);
                couponApplied = false;
                tvDiscountAmt.setText(getString(R.string.get_discount_on_fee));
            }
        }
    }

    /**
     * Deselects the tapped installment unless it was auto-selected, removing its fee items from
     * the fine list and rebuilding totalAmount. The coupon texts are reset and couponApplied
     * cleared even when the row is locked.
     */
    @Override
    public void onItemLongClick(Object position, Object view) {
        int index = (int) position;
        int tag = (int) view;
        InstallmentData data = new InstallmentData();
        InstallmentData alternateData = installments.get(index);
        if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("saigos")) || ServerData.getAppId() == 203) {
            data = alternateInstallments.get(index);
        }

        if (!alternateData.getLocalFlag()) {
            totalAmount = 0;

            String feeid = alternateData.getInstallmentId();

            // Stepping i back after each removal keeps the next item from being skipped.
            if (feeid != null) {
                if (fineSubData.size() > 0) {
                    for (int i = 0; i < fineSubData.size(); i++) {
                        if (fineSubData.get(i).getInstallmentId() != null) {
                            if (fineSubData.get(i).getInstallmentId().equalsIgnoreCase(feeid)) {
                                fineSubData.remove(i);
                                i--;
                            }
                        }
                    }
                }
            }

            // The row is still flagged selected here, so a count of 1 means it was the last one,
            // and items without an installment id leave the fine list too. With other rows still
            // selected, the imprest amount starts the new total instead.
            if (countSelectedInstallments() == 1) {
                if (fineSubData != null && fineSubData.size() > 0) {
                    Iterator<PaymentSubData> iterator = fineSubData.iterator();
                    while (iterator.hasNext()) {
                        PaymentSubData item = iterator.next();
                        if (item != null) {
                            if (item.getInstallmentId() == null || (item.getInstallmentId() != null && item.getInstallmentId().length() == 0)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            } else {
                totalAmount += Float.parseFloat(pendingImprestAmount != null && pendingImprestAmount.length() > 0 ? pendingImprestAmount : "0.0");
            }

            if (fineSubData != null && fineSubData.size() == 0) {
                ll_fineLayout.setVisibility(View.GONE);
            }
            fineAdapter.notifyDataSetChanged();

            alternateData.setSelected(false);
            installments.remove(index);
            installments.add(index, alternateData);
            if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("saigos")) || ServerData.getAppId() == 203) {
                data.setSelected(false);
                alternateInstallments.remove(index);
                alternateInstallments.add(index, data);
            }
            installmentAdapter.notifyDataSetChanged();

            installmentTotal = sumFineAmounts();

            // The rebuilt total is imprest (when other rows remain) plus fines minus advance plus
            // the remaining installment amounts. Example: imprest 200, fines 0, advance 50 and 800
            // still selected give 950.0.
            totalAmount += (installmentTotal - Float.parseFloat(advanceAmount != null && advanceAmount.length() > 0 ? advanceAmount : "0.0"));
            tvAdvanceAmountData.setText(advanceAmount != null && advanceAmount.length() > 0 ? advanceAmount : "0.0");

            totalAmount += sumInstallmentAmounts();
            tvTotalAmountData.setText(String.valueOf(getString(R.string.rupees_symbol) + " " + totalAmount));
        }
        tvDiscountCoupon.setText(getString(R.string.apply_coupon));
        tvArrowDiscount.setBackgroundResource(R.drawable.right_arrow_discount);
        couponApplied = false;
        tvDiscountAmt.setText(getString(R.string.get_discount_on_fee));
    }

    /**
     * Adds up the fine amount of every item in fineSubData, skipping null or empty values; each
     * value must parse as a float. Example: "100", "" and "25.5" give 125.5.
     */
    public float sumFineAmounts() {
        float total = 0;
        if (fineSubData.size() > 0) {
            for (PaymentSubData fineAmount : fineSubData) {
                String amount = fineAmount.getFineAmount();
                if (amount != null && amount.length() > 0) {
                    total += Float.parseFloat(amount);
                }
            }
        }
        return total;
    }

    /**
     * Total of the selected installments. In component mode each ticked fee-cycle item adds its
     * own amount; otherwise each selected installment adds its paid amount. Example: items of 400
     * and 600 with only the first ticked add 400 in component mode; with it off, the installment's
     * paid amount counts whole.
     */
    public float sumInstallmentAmounts() {
        float total = 0;
        if (installments.size() > 0) {
            for (InstallmentData installmentData : installments) {
                if (installmentData.getSelected()) {
                    if (componentSelection) {
                        List<PaymentSubData> subItemList = installmentData.getFeeCycle();
                        if (subItemList != null && subItemList.size() > 0) {
                            for (PaymentSubData subItem : subItemList) {
                                if (subItem.isSelected()) {
                                    String amount = subItem.getAmount();
                                    if (amount != null && amount.length() > 0) {
                                        total += Float.parseFloat(amount);
                                    }
                                }
                            }
                        }
                    } else {
                        String amount = installmentData.getPaidAmount();
                        if (amount != null && amount.length() > 0) {
                            total += Float.parseFloat(amount);
                        }
                    }
                }
            }
        }
        return total;
    }

    /**
     * Counts selected installments. In component mode an installment counts only with at least one
     * ticked fee-cycle item, and the inner loop stops at the first. Example: two selected
     * installments, one with no ticked items, count 1 in component mode and 2 otherwise. In
     * component mode a selected installment must have a non-null fee cycle.
     */
    public int countSelectedInstallments() {
        int selectedCount = 0;
        if (installments.size() > 0) {
            for (InstallmentData installmentData : installments) {
                if (installmentData.getSelected()) {
                    if (componentSelection) {
                        List<PaymentSubData> subItemList = installmentData.getFeeCycle();
                        for (PaymentSubData subItem : subItemList) {
                            if (subItem.isSelected()) {
                                selectedCount = selectedCount + 1;
                                break;
                            }
                        }
                    } else {
                        selectedCount = selectedCount + 1;
                    }
                }
            }
        }
        return selectedCount;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Proceed in installment mode. Unless a coupon is applied, the selection is rebuilt from the
     * current flags; with a coupon, the list built for the coupon call, with its exclusion flags,
     * is kept. After validation, the school-code or app-id branch requires every installment that
     * shares a date with a selected one. When coupons exist but none was applied, the user must
     * confirm before proceedOrWarn runs.
     */
    @OnClick
    public void onProceedClick() {
        if (!couponApplied) {
            collectSelectedInstallments();
        }
        if (validateInstallments()) {
            boolean proceed = true;
            // Without braces, this if covers the whole following if block; in every other case
            // proceed stays true.
            if ((!TextUtils.isEmpty(enteredSchoolCode) && enteredSchoolCode.equalsIgnoreCase("sunbeamgroup")) || ServerData.getAppId() == 158)
                if (!hasUnselectedInstallments()) {
                    proceed = false;
                    unselectedMessage = "Please select " + unselectedMessage + " to proceed to payment page.";
                    AppUtil.showConfirmDialog(OnlineFeePaymentActivity.this, new Listeners.DialogListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            dialog.cancel();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {

                        }
                    }, unselectedMessage, false);
                }
            if (proceed) {
                // Asks only when coupons exist and none was applied; No just closes the prompt.
                if (!couponApplied && discountCoupons.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("You have not applied any coupon. Do you want to proceed to pay without applying any coupon.");
                    OnlineFeePaymentActivity activity = this;
                    builder.setPositiveButton("Yes", (dialog, which) -> activity.proceedAfterCouponPrompt(dialog, which));
                    builder.setNegativeButton("No", (dialog, which) -> cancelDialog(dialog, which));
                    builder.create().show();
                } else {
                    proceedOrWarn();
                }
            }
        }
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void proceedAfterCouponPrompt(DialogInterface dialog, int which) {
        proceedOrWarn();
    }

    /**
     * Opens the terms URL stored under onlinepayTncUrl in any app that can view it; with no URL
     * stored, a toast says the link is not available.
     */
    @OnClick
    public void onDisclaimerClick() {
        String url = PreferenceService.getInstance().getString("onlinepayTncUrl");
        if (url != null && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, 0);
        } else {
            showCustomToast(getString(R.string.link_not_available));
        }
    }

    /**
     * Proceed in custom amount mode: after validateCustomAmount, the typed amount must be at least
     * minimumPayAmount. Example: a minimum of "500" rejects 450 and accepts 500. The local student
     * ids are sent, not those from a fee response, and both values must parse as numbers.
     */
    @OnClick
    public void onCustomProceedClick() {
        if (validateCustomAmount()) {
            if (Double.parseDouble(minimumPayAmount) <= Double.parseDouble(et_amount.getText().toString())) {
                Intent intent = new Intent(OnlineFeePaymentActivity.this, PaymentDetailActivity.class);
                intent.putExtra(PaymentDetailActivity.advanceAmountKey, advanceAmountData);
                intent.putExtra(PaymentDetailActivity.paidAmountKey, et_amount.getText().toString());
                intent.putExtra(PaymentDetailActivity.fetchedStudentIdKey, studentId);
                intent.putExtra(PaymentDetailActivity.fetchedStudentProfileIdKey, studentProfileId);
                intent.putExtra(PaymentDetailActivity.studentOnlineFeeModeKey, onlineFeeMode);
                startActivity(intent);
                finish();
            } else {
                showCustomToast("Amount to Pay should be greater than or equal to Rs." + minimumPayAmount);
            }
        }
    }

    /**
     * Works as a toggle. With a coupon applied, it removes the coupon and shows totalAmount again,
     * which never had the discount taken off. Otherwise it collects the selection and opens the
     * coupon list, or asks for an installment when nothing is selected.
     */
    @OnClick
    public void onDiscountCouponClick() {
        if (couponApplied) {
            tvDiscountCoupon.setText(getString(R.string.apply_coupon));
            tvArrowDiscount.setBackgroundResource(R.drawable.right_arrow_discount);
            couponApplied = false;
            tvDiscountAmt.setText(getString(R.string.get_discount_on_fee));
            tvTotalAmountData.setText(String.valueOf(getString(R.string.rupees_symbol) + " " + totalAmount));
        } else {
            collectSelectedInstallments();
            if (selectedSubData.size() == 0) {
                showCustomToast("Please select installment.");
            } else {
                showCouponDialog(this, discountCoupons);
            }
        }
    }

    /**
     * Replaces any coupon dialog still showing with a new one that lists the coupons. The activity
     * is the adapter's click listener, so a pick arrives in onItemClick with DiscountSelected. The
     * dialog cannot be cancelled, so only the close icon or a pick ends it.
     */
    public void showCouponDialog(Context context, List<DiscountCouponDomain> discountCoupons) {
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
            couponDialog = null;
        }
        couponDialog = new Dialog(context);
        couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        couponDialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_select_domain, null);
        couponDialog.setContentView(view);

        RecyclerView recyclerView = couponDialog.findViewById(R.id.recyclerView);
        TextView tvNoData = couponDialog.findViewById(R.id.tv_noData);
        TextView tvCancel = couponDialog.findViewById(R.id.tvCancel);
        TextView tvTitle = couponDialog.findViewById(R.id.tvTitle);

        tvNoData.setText(R.string.no_coupon);
        tvCancel.setTypeface(AppUtil.loadFontAwesomeTypeface(context));
        tvCancel.setVisibility(View.VISIBLE);
        tvTitle.setTypeface(AppUtil.getAppTypeface(((Activity) context)));

        tvTitle.setText("Apply Coupons");
        recyclerView.setVisibility((discountCoupons != null && discountCoupons.size() > 0) ? View.VISIBLE : View.GONE);
        tvNoData.setVisibility((discountCoupons != null && discountCoupons.size() > 0) ? View.GONE : View.VISIBLE);

        DiscountDataAdapter adapter = new DiscountDataAdapter(context, discountCoupons);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);

        OnlineFeePaymentActivity activity = this;
        tvCancel.setOnClickListener(view1 -> activity.dismissCouponDialog(view1));
        couponDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        couponDialog.show();
    }

    /**
     * Closes the coupon dialog without changing the coupon state or the totals.
     */
    private void dismissCouponDialog(View view1) {
        couponDialog.dismiss();
    }
}
