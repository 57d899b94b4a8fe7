/*
 * Pager adapter with one FeeDetailsFragment per fee installment. Each fragment receives only its
 * position, not the installment itself. setFeeInfo only replaces the stored object, and the page
 * count changes when the pager next calls getCount.
 */
package com.belbevo.asiaschool.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belbevo.asiaschool.domains.tables.FeeInfoDomain;
import com.belbevo.asiaschool.fragments.FeeDetailsFragment;

import java.util.ArrayList;

public class FragmentFeeAdapter extends FragmentStatePagerAdapter {

    private FeeInfoDomain feeInfo;

    public FragmentFeeAdapter(FragmentManager fm, FeeInfoDomain feeInfo) {
        super(fm);
        this.feeInfo = feeInfo;
    }

    public void setFeeInfo(FeeInfoDomain feeInfo) {
        this.feeInfo = feeInfo;
    }

    @Override
    public Fragment getItem(int position) {
        return FeeDetailsFragment.newInstance(position);
    }

    @Override
    public int getCount() {

        // A null fee object, a null installment list and an empty list all give zero pages.
        if (feeInfo != null) {

            ArrayList<FeeInfoDomain.FeeDataInfo> fees = feeInfo.getFeeInstallmentArray();

            if (fees != null && fees.size() > 0) {
                return fees.size();
            }
        }

        return 0;
    }

}
