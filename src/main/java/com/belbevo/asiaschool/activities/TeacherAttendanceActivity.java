/*
 * Hosts two attendance tabs, a view page and a create/update page, in a ViewPager linked to a
 * TabLayout. onCreate binds the views, sets the title from the intent, then builds the adapter and
 * attaches the tabs; the tabs take their labels from the adapter, so the adapter must exist first.
 * The adapter stays in a field so showAttendanceFor can later bring the view page forward and pass
 * it a date and section.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.fragments.TeacherAttendanceCreateFragment;
import com.belbevo.asiaschool.fragments.TeacherAttendanceViewFragment;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherAttendanceActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_attendance);
        ButterKnife.bind(this);
        styleToolbarEmpty();
        setTitleFromIntent();
        setupTabs();
    }

    /**
     * The order of the addFragment calls fixes the page indices; showAttendanceFor relies on the
     * view page being index 0.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new TeacherAttendanceViewFragment(), getString(R.string.view));
        pagerAdapter.addFragment(new TeacherAttendanceCreateFragment(), getString(R.string.create_update));

        viewPager.setAdapter(pagerAdapter);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: addFragment appends to both together, so getPageTitle(i) names the page
         * getItem(i) returns.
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

    // Shows the screen name passed in the intent on the action bar
    private void setTitleFromIntent() {
        Intent i = getIntent();
        String screen = "";
        if (i.hasExtra(getString(R.string.screen)))
            screen = i.getStringExtra(getString(R.string.screen));
        // The null check covers an extra that exists but holds null; an empty or missing name
        // leaves the action bar's existing title in place.
        if (getSupportActionBar() != null && screen != null && !TextUtils.isEmpty(screen))
            getSupportActionBar().setTitle(screen);
    }

    private void setupTabs() {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Converts 7 dp into pixels, e.g. a density of 2.0 gives 14 px.
        tabLayout.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
        // Takes pagerAdapter, so it must run after setupViewPager has filled that field.
        AppUtil.setupTabs(this, tabLayout, pagerAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            TeacherAttendanceActivity.this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showAttendanceFor(String date, String sectionId) {
        viewPager.setCurrentItem(0);
        // Asks the adapter for the fragment the FragmentManager already holds at position 0. After
        // the activity is recreated, that can be a restored instance rather than the one in the
        // adapter's list, so updating the list's copy could miss the fragment on screen.
        pagerAdapter.startUpdate(viewPager);
        TeacherAttendanceViewFragment viewFragment = (TeacherAttendanceViewFragment) pagerAdapter.instantiateItem(viewPager, 0);
        pagerAdapter.finishUpdate(viewPager);
        viewFragment.applyDateAndClass(date, sectionId);
    }
}
