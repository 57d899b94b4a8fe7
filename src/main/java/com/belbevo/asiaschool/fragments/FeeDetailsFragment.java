/*
 * Shows one fee installment's total, paid and remaining amounts. newInstance stores the
 * installment position in the arguments, and onCreate reads it back. onCreateView inflates the
 * data-bound layout, sets fonts and asks DatabaseOperations for fee data, with this fragment as
 * the receiver. onDataLoaded takes the first row, picks the installment at that position and calls
 * populateFields. populateFields writes the amounts and stores two date strings, then
 * updateDueStatus compares those dates to label the remaining amount as due or outstanding.
 */
package com.belbevo.asiaschool.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.databinding.FragmentFeesBinding;
import com.belbevo.asiaschool.domains.tables.FeeInfoDomain;
import com.belbevo.asiaschool.utils.AppUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FeeDetailsFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

  private FeeInfoDomain feeInfo;
  /**
   * dueDate comes from feeInfo, installmentDate from the installment. populateFields sets both
   * before updateDueStatus parses them.
   */
  String installmentDate,dueDate;
  private FeeInfoDomain.FeeDataInfo installment;
  /**
   * Running sum of nonzero fine amounts, added to in populateFields. It is set to zero only in the
   * constructor.
   */
  float totalPaid;
  /**
   * Set by updateDueStatus: true when the due date falls strictly after the intimation date.
   */
  private boolean isDue;
private FragmentFeesBinding binding;
  private Context context;
  /**
   * Two decimals and at least one integer digit, with no grouping: 5 becomes "5.00" and 1234.5
   * becomes "1234.50".
   */
  private DecimalFormat amountFormat = new DecimalFormat("#0.00");

  /**
   * The position is stored in the arguments so it survives when the system recreates the fragment,
   * which a plain field would not.
   */
  public static FeeDetailsFragment newInstance(int selectedInstallmentPosition) {
    FeeDetailsFragment fragment = new FeeDetailsFragment();
    Bundle args = new Bundle();
    args.putInt("selected_installment_position", selectedInstallmentPosition);
    fragment.setArguments(args);
    return fragment;
  }
  /**
   * Defaults to the first installment when no argument is given.
   */
  int selectedInstallment = 0;
  public FeeDetailsFragment(){
    totalPaid = 0f;
  }
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null && getArguments().containsKey(
        "selected_installment_position")) {
      selectedInstallment = getArguments().getInt("selected_installment_position");
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /**
   * Parses string into a date object
   */
  public Date parseDate(String date) {

    SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    Date parsed;
    try {
      parsed = inputFormat.parse(date);
    } catch (ParseException e) {
      e.printStackTrace();
      parsed = null;
    }

    return parsed;
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    

    // binding must exist before applyTypeface and before onDataLoaded writes into it.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fees, container, false);
    applyTypeface();

    // This fragment is passed as the LocalDatabase listener, whose onDataLoaded receives the rows.
    DatabaseOperations.loadData(this, R.string.getFeesData, "");

    return binding.getRoot();
  }

  /**
   * Uses the context saved in onAttach, which has already run by the time onCreateView calls this.
   */
  public void applyTypeface() {

    Typeface typeface = AppUtil.loadPoppinsRegularTypeface(context);
    Typeface typeface_bold = AppUtil.getPoppinsBoldTypeface(context);

    // Applying the font

    binding.tvInstallmentLabel.setTypeface(typeface);
    binding.tvInstallmentName.setTypeface(typeface);

    binding.tvTotalFeeLabel.setTypeface(typeface);
    binding.tvPaidLabel.setTypeface(typeface);

    binding.tvTotalFee.setTypeface(typeface);

    //Fee Paid
    binding.tvPaidAmount.setTypeface(typeface);
    //Fee Due
    binding.tvDueLabel.setTypeface(typeface);
    binding.tvDueAmount.setTypeface(typeface);
  }

  @Override public void onDataLoaded(List<?> rows, Object tableKey) {
    // Drops results that arrive while the fragment is not attached, when binding and resources may
    // not be usable.
    if (isAdded()) {
      // The exact class is compared, so a row of a subclass is rejected. Only the first row is
      // used.
      if (rows != null && rows.size() > 0 && rows.get(0).getClass() == FeeInfoDomain.class) {

        feeInfo = (FeeInfoDomain) ((ArrayList<?>) rows).get(0);

        if (feeInfo != null) {
          ArrayList<FeeInfoDomain.FeeDataInfo> feeDataInfoArrayList = feeInfo.getFeeInstallmentArray();
          if (feeDataInfoArrayList != null && feeDataInfoArrayList.size() > 0) {
            // The position from the arguments indexes this list and must be below its size.
            installment = feeDataInfoArrayList.get(selectedInstallment);
          }
        }

        // Called even if no installment was picked; populateFields then does nothing because it
        // checks installment for null.
        populateFields();
      }
    }
  }

  /**
   * Both branches show the same payable amount; only the label and isDue differ. When the due date
   * falls strictly after the intimation date, for example day 10 against day 1 of the same month,
   * the label reads due. Equal dates, or a date that fails to parse, give the outstanding label.
   */
  private void updateDueStatus(FeeInfoDomain.FeeDataInfo feeDataInfo) {

    float dueAmount = feeDataInfo.getPayableAmount();

    Date due = parseDate(dueDate);
    Date intimated = parseDate(installmentDate);
    if (due != null && intimated != null && due.compareTo(intimated) > 0) {
      binding.tvDueLabel.setText(getString(R.string.duefee));
      binding.tvDueAmount.setText(amountFormat.format(dueAmount));
      isDue = true;
    } else {
      binding.tvDueLabel.setText(getString(R.string.outstanding_fee));
      binding.tvDueAmount.setText(amountFormat.format(dueAmount));
      isDue = false;
    }
  }

  private void populateFields() {
    if (feeInfo != null && installment != null) {
      installment.getInstallmentName();
      float paidAmount = installment.getTotalPaidAmount();
      float payableAmount = installment.getTotalPayableAmount();
      String installmentName = installment.getInstallmentName();
      installment.getFeeInstallmentArray();

      // Both date fields must be set before updateDueStatus runs at the end of this method.
      dueDate = feeInfo.getDate();

      installmentDate = installment.getInstallmentIntimateDate();

      ArrayList<FeeInfoDomain.FeeDataInfo> fineArrayList = feeInfo.getFineArray();

      ArrayList<FeeInfoDomain.FeeDataInfo> feeInstallmentArrayList =
          feeInfo.getFeeInstallmentArray();

      // The fine array must be non-null. Fines of 0, 50 and 25 add 75 to totalPaid; zeros are
      // skipped.
      for (int index = 0; index < fineArrayList.size(); index++) {
        float finePayable = fineArrayList.get(index).getFinePayable();
        if (finePayable != 0) {
          totalPaid += finePayable;
        }
      }

      // The total shown is the installment's total payable, and the paid value is its total paid.
      // The remaining amount comes separately from getPayableAmount in updateDueStatus.
      binding.tvTotalFee.setText(amountFormat.format(payableAmount));
      binding.tvPaidAmount.setText(amountFormat.format(paidAmount));
      binding.tvInstallmentName.setText(installmentName);

      updateDueStatus(installment);
    }
  }
}
