/*
 * Pager adapter that shows one ResultDetailsFragment per result, each built from the result at its
 * position. The constructor replaces the empty default list, so the page count is the size of the
 * list passed in, which therefore must not be null.
 */
package com.belbevo.asiaschool.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belbevo.asiaschool.domains.tables.Result;
import com.belbevo.asiaschool.fragments.ResultDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentResultAdapter extends FragmentStatePagerAdapter {

    private List<Result.ResultData> results = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        Result.ResultData result = results.get(position);
        return ResultDetailsFragment.newInstance(result);
    }

    @Override
    public int getCount() {
        return results.size();
    }

    public FragmentResultAdapter(FragmentManager fragmentManager, List<Result.ResultData> results) {
        super(fragmentManager);
        this.results = results;
    }

}
