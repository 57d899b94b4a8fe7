/*
 * Shows complaints as a two-page swipeable screen, with a viewing page, a creating page and tabs
 * above the pager. onCreate binds the views, sets the toolbar subtitle from an optional intent
 * extra, then builds the pager adapter and links the tab strip to it. The tab titles come from the
 * adapter's page titles. The up button closes the screen.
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
import com.belbevo.asiaschool.fragments.ComplaintCreateFragment;
import com.belbevo.asiaschool.fragments.ComplaintViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BaseActivity {
    private ViewPagerAdapter pagerAdapter;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created once with the activity, whereas the create page gets a new fragment each time
     * setupViewPager runs.
     */
    ComplaintViewFragment viewFragment = new ComplaintViewFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);

        // Both calls need the bound views, so they follow ButterKnife.bind.
        applyScreenFromIntent();
        setupTabs();
    }


    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(viewFragment, "VIEW");
        pagerAdapter.addFragment(new ComplaintCreateFragment(), "CREATE");
        viewPager.setAdapter(pagerAdapter);

    }

    private void applyScreenFromIntent() {
        Intent i = getIntent();
        // When the extra is absent an empty string is passed as the title.
        String screenToOpen = "";
        if (i.hasExtra(getString(R.string.screen)))
            screenToOpen = getIntent().getStringExtra(getString(R.string.screen));
        setToolbarChildTitle(screenToOpen);
    }

    public void setupTabs() {
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Seven density-independent pixels are converted to pixels and truncated: at density 1.5
        // this gives 10.5, stored as 10.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        // Unselected tabs use light grey text and the selected tab white.
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keeps pages and titles in two parallel lists filled by addFragment, so a position indexes
     * both; the count comes from the fragment list, and pages appear in the order they were added.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        private void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
