/*
 * Hosts the staff attendance screens in one fragment container. onCreate shows
 * StaffAttendanceFragment, onStaffSelected swaps in StaffAttendanceFilterFragment, and
 * onStaffAction passes the chosen filter back to the attendance fragment before popping the filter
 * screen. Every swap goes on the back stack, so the first fragment is entry one, and back from
 * there closes the activity instead of leaving an empty container.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.fragments.StaffAttendanceFilterFragment;
import com.belbevo.asiaschool.fragments.StaffAttendanceFragment;
import com.belbevo.asiaschool.utils.Listeners;

public class StaffAttendanceActivity extends BaseActivity implements Listeners.StaffFragmentListener {

    /**
     * Each replacement is pushed on the back stack under the given tag, which handleFragmentResult
     * uses to find the attendance fragment.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Applies the filter values to the existing attendance fragment, or builds a new one from them
     * if none is found by tag. The array needs at least five strings, passed to
     * newInstanceWithFilter in index order 0, 3, 4, 2, 1.
     */
    private void handleFragmentResult(Object[] parameters) {
        StaffAttendanceFragment staffAttendanceFragment = (StaffAttendanceFragment) getSupportFragmentManager()
                .findFragmentByTag(StaffAttendanceFragment.class.getSimpleName());

        if (staffAttendanceFragment != null) {
            staffAttendanceFragment.applyFilter(parameters);
        } else {
            replaceFragment(StaffAttendanceFragment
                            .newInstanceWithFilter((String) parameters[0], (String) parameters[3], (String) parameters[4]
                                    , (String) parameters[2], (String) parameters[1]),
                    StaffAttendanceFragment.class.getSimpleName());
        }
    }

    private void setupToolbarTitle() {
        Intent intent = getIntent();

        String screen = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }

        // A null extra falls back to the staff attendance title; an absent extra leaves the empty
        // string as the title.
        setToolbarChildTitle(screen != null ? screen : getString(R.string.staff_attendance));
    }

    @Override
    public void onStaffSelected(Object action, Object arg) {
        replaceFragment(StaffAttendanceFilterFragment.newInstance(), StaffAttendanceFilterFragment.class.getSimpleName());
    }

    @Override
    public void onStaffAction(Object... parameters) {
        handleFragmentResult(parameters);
        // The filter is applied first, and then back pops the filter fragment to reveal the
        // updated attendance list.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A count of one means only the initial fragment remains; finishing here avoids popping it
        // and showing a blank container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_attendance);
        ButterKnife.bind(this);

        setupToolbarTitle();

        replaceFragment(StaffAttendanceFragment.newInstance(), StaffAttendanceFragment.class.getSimpleName());
    }
}
