/*
 * Shows fee details per installment. A view pager holds one page per installment, and for the
 * selected one the screen shows its name, earlier pending amounts, the late fine and a list of its
 * components summed by name. On create it sets up the adapters, shows a no-data placeholder and
 * loads the cached fee record; onDataLoaded then fills the pager and shows the first installment.
 * Each page change calls showFeeAt, which updates the text, the past-due flag and the component
 * map that the list adapter reads. A stored preference can hide the component list.
 */
package com.belbevo.asiaschool.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.CustomFeeDetailsAdapter;
import com.belbevo.asiaschool.adapters.FragmentFeeAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.databinding.ActivityStudentFeeDetailsBinding;
import com.belbevo.asiaschool.domains.FeeInstallmentSubArray;
import com.belbevo.asiaschool.domains.tables.FeeInfoDomain;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StudentFeeDetailsActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener,DatabaseOperations.LocalDatabase{

    private FragmentFeeAdapter fragmentAdapter;

    private CustomFeeDetailsAdapter detailsAdapter;

    private FeeInfoDomain feeInfo;
    /**
     * Due date of the selected installment, as text; set in showFeeAt and parsed by
     * updateDueStatus.
     */
    private String dueDate;
    private FeeInfoDomain.FeeDataInfo selectedFee;
    /**
     * Shared with detailsAdapter, so it is cleared and refilled rather than replaced.
     */
    private HashMap<String, FeeInstallmentSubArray> installmentMap;
    private boolean isPastDue;

    private DecimalFormat amountFormat = new DecimalFormat("#0.00");

    /* Sums the installment components by component name into the map shown in the list. */
    private void mergeInstallments(
            ArrayList<FeeInstallmentSubArray> installmentList) {

        // Rows with the same component name are summed into one entry. For example, two "Tuition"
        // rows payable 1000 and 500, with paid 600 and 0, give one entry of total 1500 and paid
        // 600. The first entry for a name is a new object holding copied amounts, so later
        // additions do not change the source installments. A null or empty list shows the
        // no-details message instead.
        installmentMap.clear();

        if (installmentList != null && installmentList.size() > 0) {

            for (final FeeInstallmentSubArray installment : installmentList) {

                final String compName = installment.getComponentName();
                FeeInstallmentSubArray subInstallment = null;
                if (installmentMap.containsKey(compName)) {

                    subInstallment = installmentMap.get(compName);

                    final float totalAmount = subInstallment.getTotalPayableAmount();
                    final float paidAmount = subInstallment.getTotalPaidAmount();
                    final float pendingAount = subInstallment.getPayableAmount();

                    final float curTotalAmount = installment.getTotalPayableAmount();
                    final float curPaidAmount = installment.getTotalPaidAmount();
                    final float curPendingAount = installment.getPayableAmount();

                    subInstallment.setTotalPaidAmount((paidAmount + curPaidAmount));
                    subInstallment.setTotalPayableAmount((totalAmount + curTotalAmount));
                    subInstallment.setPayableAmount((pendingAount + curPendingAount));
                } else {

                    subInstallment = new FeeInstallmentSubArray();

                    subInstallment.setTotalPaidAmount(installment.getTotalPaidAmount());
                    subInstallment.setTotalPayableAmount(installment.getTotalPayableAmount());
                    subInstallment.setPayableAmount(installment.getPayableAmount());
                }

                installmentMap.put(compName, subInstallment);
            }

            binding.rvFeeDetails.setVisibility(installmentMap.size() > 0 ? View.VISIBLE : View.GONE);
            binding.tvNoFeeDetails.setVisibility(installmentMap.size() > 0 ? View.GONE : View.VISIBLE);

            detailsAdapter.notifyDataSetChanged();

            binding.rvFeeDetails.scrollToPosition(0);
        } else {
            binding.rvFeeDetails.setVisibility(View.GONE);
            binding.tvNoFeeDetails.setVisibility(View.VISIBLE);
            detailsAdapter.notifyDataSetChanged();
        }
    }

    ActivityStudentFeeDetailsBinding binding;
     /**
      * Reread from preferences in each showFeeAt; only "true", in any case, hides the component
      * list.
      */
     String hideFeeDetailsFlag = "false";

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {

        showFeeAt(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Expects index to be within the installment list; callers pass a pager position or 0.
     * updateDueStatus and mergeInstallments both set the list's visibility, so the stored hide
     * flag is applied last to take precedence.
     */
    private void showFeeAt(final int index) {

        if (feeInfo != null) {

            final ArrayList<FeeInfoDomain.FeeDataInfo> feeDataList = feeInfo.
                    getFeeInstallmentArray();
            if (feeDataList != null && feeDataList.size() > 0) {

                selectedFee = feeDataList.get(index);
                dueDate = selectedFee.getInstallmentIntimateDate();
                detailsAdapter.setDate(dueDate);

                final String name = selectedFee.getInstallmentName();
                binding.tvInstallmentName.setText(name != null &&
                        name.length() > 0 ? name : getString(R.string.n_a));

                // Sums the payable amounts of earlier installments for which AppUtil.compareDates
                // against today's date does not return 1. For example, at index 2 with earlier
                // payables of 500 and 300, both counted, it shows 800.00.
                float prevPending = 0;
                for (int i = 0; i < index; i++) {

                    if (AppUtil.compareDates(feeDataList.get(i).getInstallmentIntimateDate(),
                            AppUtil.formatNow("dd-MM-yyyy"), null) != 1) {

                        prevPending += feeDataList.get(i).getPayableAmount();
                    }
                }
                binding.tvPreviousPending.setVisibility(View.VISIBLE);
                binding.tvPreviousPending.setText("Previous Pending Fees: " + amountFormat.format(prevPending));

                ArrayList<FeeInfoDomain.FeeDataInfo> fineList;
                fineList = feeInfo.getFineArray();

                // The late fine totals the record's whole fine array, not just this installment,
                // and is hidden when it is zero; a null or empty fine array leaves the label as it
                // was.
                if (fineList != null && fineList.size() > 0) {

                       float  amount = 0;
                    float totalFine = 0;
                    for (int i = 0; i < fineList.size(); i++) {

                        amount = fineList.get(i).getFinePayable();

                        if (amount != 0)
                            totalFine += amount;
                    }

                    if(totalFine != 0) {
                        binding.tvLateFine.setVisibility(View.VISIBLE);
                        binding.tvLateFine.setText("Late Fine : " + amountFormat.format(totalFine));
                    }
                    else {
                        binding.tvLateFine.setVisibility(View.GONE);
                        binding.tvLateFine.setText("0.00");
                    }
                    }

                updateDueStatus();

                mergeInstallments(selectedFee.getFeeInstallmentArray());
                 hideFeeDetailsFlag = PreferenceService.getInstance().getString("HIDE_FEEDETAILS");

                if (hideFeeDetailsFlag != null && hideFeeDetailsFlag.equalsIgnoreCase("true")) {
                    binding.rvFeeDetails.setVisibility(View.GONE);
                }else{
                    binding.rvFeeDetails.setVisibility(View.VISIBLE);

                }
            }

        }
    }

     /**
      * The map must exist before the list adapter that holds it. dueDate is still null and
      * isPastDue false here, and the pager adapter starts with a null feeInfo that onDataLoaded
      * replaces through setFeeInfo.
      */
     private void setupAdapters() {

        installmentMap = new HashMap<>();
        installmentMap.clear();
        detailsAdapter = new CustomFeeDetailsAdapter(installmentMap, dueDate,
                 isPastDue);

         binding.rvFeeDetails.setAdapter(detailsAdapter);

        binding.rvFeeDetails.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        fragmentAdapter = new FragmentFeeAdapter(getSupportFragmentManager(), feeInfo);
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.viewPager.setPageTransformer(true, new ZoomOutSlideTransformer());
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_student_fee_details);

        ButterKnife.bind(this);

        setToolbarChildTitle(getString(R.string.fee_details));

        setupAdapters();

        showLoading();
    }

    /**
     * Starts in the no-data state, so nothing shows until the cached record arrives; an empty
     * result keeps it.
     */
    private void showLoading() {

        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.layoutFeeContent.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.pageIndicator.setVisibility(View.GONE);

        DatabaseOperations.loadData(this, R.string.getFeesData, "");

        AppUtil.applyAppTypeface(binding.tvNoData, this);
    }

    /**
     * Past due only when today is strictly after the due date, so on the due date itself the
     * installment is not yet past due. If either date fails to parse, nothing changes.
     */
    private void updateDueStatus() {

        final Date currentDate = AppUtil.parseStandardDate(AppUtil.formatCurrentTime("dd-MM-yyyy"));
        final Date date = AppUtil.parseStandardDate(dueDate);

        if (currentDate != null && date != null) {

            detailsAdapter.setDue(currentDate.compareTo(date) > 0);
            detailsAdapter.notifyDataSetChanged();

            binding.rvFeeDetails.setVisibility(installmentMap.size() > 0 ? View.VISIBLE : View.GONE);
            binding.rvFeeDetails.setVisibility(installmentMap.size() <= 0 ? View.VISIBLE : View.GONE);

            binding.rvFeeDetails.scrollToPosition(0);
        }
    }

    /**
     * Only the first cached record is used. Content appears only when its fee data list is
     * non-empty, and the page indicator is attached once the pager is visible. An empty list
     * leaves the placeholder set by showLoading.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        LogUtils.logError(StudentFeeActivity.class.getSimpleName(), "))))FeesData List: " + data.size());
        if (tableKey == FeeInfoDomain.class) {
            final ArrayList<FeeInfoDomain> list = (ArrayList<FeeInfoDomain>) data;
            if(list.size() > 0) {
                feeInfo = list.get(0);
                if (feeInfo != null && feeInfo.getFeeData().size() > 0) {

                    fragmentAdapter.setFeeInfo(feeInfo);
                    fragmentAdapter.notifyDataSetChanged();

                    showFeeAt(0);

                    binding.tvNoData.setVisibility(View.GONE);
                    binding.layoutFeeContent.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding.pageIndicator.setVisibility(View.VISIBLE);
                    binding.pageIndicator.setViewPager(binding.viewPager);
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.layoutFeeContent.setVisibility(View.GONE);
                    binding.rvFeeDetails.setVisibility(View.GONE);
                    binding.pageIndicator.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The toolbar's home button closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
