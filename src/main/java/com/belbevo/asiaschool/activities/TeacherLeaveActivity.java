/*
 * Shows three leave tabs (own leaves, team leaves and balance) in a ViewPager linked to a
 * TabLayout, titled with the screen name from the intent. onCreate binds the views, sets the title
 * and builds the pager and tabs, and only then picks the starting page, since setCurrentItem needs
 * the adapter in place. An ACTION_TYPE of EmployeeLeave, in any letter case, opens the team tab;
 * any other value opens the first tab.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.fragments.BalanceLeaveTeacherFragment;
import com.belbevo.asiaschool.fragments.MyLeavesTeacherFragment;
import com.belbevo.asiaschool.fragments.TeamLeavesTeacherFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherLeaveActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyleave_teacher);
        ButterKnife.bind(this);
        setToolbarTitleFromIntent();
        setupTabs();
        // Without ACTION_TYPE the pager stays on its default first page.
        if (getIntent().hasExtra("ACTION_TYPE")) {
            if (getIntent().getStringExtra("ACTION_TYPE").equalsIgnoreCase("EmployeeLeave")) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }

    }



    /**
     * The adapter stays local; the order of the addFragment calls fixes the indices that onCreate
     * selects, with 1 being TEAM LEAVE.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MyLeavesTeacherFragment(), "MY LEAVE");
        adapter.addFragment(new TeamLeavesTeacherFragment(), "TEAM LEAVE");
        adapter.addFragment(new BalanceLeaveTeacherFragment(), "BALANCE");
        viewPager.setAdapter(adapter);
    }

    // Uses the screen name passed in the intent as the toolbar title
    private void setToolbarTitleFromIntent() {
        Intent i = getIntent();
        String screen = "";
        if (i.hasExtra(getString(R.string.screen)))
            screen = i.getStringExtra(getString(R.string.screen));
        // A missing extra passes an empty title to setToolbarChildTitle.
        setToolbarChildTitle(screen);
    }

    private void setupTabs() {
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Converts 7 dp into pixels, e.g. 21 px at a density of 3.0.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists kept in step by addFragment, so getPageTitle(i) names the page getItem(i)
         * returns.
         */
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        private ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            TeacherLeaveActivity.this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
