/*
 * Hosts the student leave screen. It takes the toolbar title from the launching intent and shows
 * MyLeavesStudentFragment in a container, adding every replaced fragment to the back stack. Back
 * presses are handled by counting back stack entries.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.fragments.MyLeavesStudentFragment;

public class StudentLeaveActivity extends BaseActivity {

    private void setupScreenTitle() {
        String screenTitle = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        }
        // The "Leaves" default applies only when the screen extra exists but holds null; if there
        // is no extra, the title stays the empty string.
        setToolbarChildTitle(screenTitle == null ? "Leaves" : screenTitle);
    }

    /**
     * Replace fragment
     *
     * @param toFragment Fragment
     */
    public void replaceFragment(Fragment toFragment) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_fragment_container, toFragment);
        // Even the first fragment goes onto the back stack, so a stack with one entry means the
        // initial screen is showing.
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // With two entries, back returns to the first fragment; with one, it finishes the activity
        // rather than popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyleave);
        ButterKnife.bind(this);
        setupScreenTitle();

        replaceFragment(new MyLeavesStudentFragment());
    }
}
