/*
 * Shows school mail as two swipeable tabs, the inbox fragment first and the outbox fragment
 * second, inside a ViewPager tied to a TabLayout. onCreate sets the layout, binds views, reads an
 * optional screen-name extra for the titles and then builds the tabs. The order matters: the tab
 * and pager fields are null until ButterKnife has bound them. The inner adapter holds the
 * fragments and their titles in two parallel lists.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.fragments.SchoolInboxFragment;
import com.belbevo.asiaschool.fragments.SchoolOutboxFragment;

import java.util.ArrayList;
import java.util.List;

public class SchoolMailsActivity extends BaseActivity {

    /**
     * Starts empty, so the toolbar title is an empty string when the caller sends no screen extra.
     */
    String screenName = "";
    private ViewPagerAdapter pagerAdapter;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tv_powered)
    TextView tv_powered;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The order of addFragment calls fixes the tab positions: position 0 is the inbox and position
     * 1 is the outbox. Each title becomes that tab's label through getPageTitle.
     */
    private void setupViewPager(ViewPager viewPager) {

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new SchoolInboxFragment(), getString(R.string.school_inbox));
        pagerAdapter.addFragment(new SchoolOutboxFragment(), getString(R.string.school_outbox));
        viewPager.setAdapter(pagerAdapter);
    }

    private void readIntentExtras() {
        final Intent intent = getIntent();

        // The extra's key is the text of a string resource, so the caller must put the value under
        // that same resource's text.
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        if (getSupportActionBar() != null) {
            // The action bar title is replaced only for a non-empty name; otherwise it keeps its
            // default.
            if (screenName != null && !TextUtils.isEmpty(screenName))
                getSupportActionBar().setTitle(screenName);
        }

    }

    private void setupTabs() {
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);

        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Converts 7 dp to pixels. For example, a density of 2.0 gives 14 px; the cast truncates
        // any fraction.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));

        int normaltextcolor = getResources().getColor(R.color.light_gray);
        int selectedtextcolor = getResources().getColor(R.color.white);
        // Unselected tabs use light gray text and the selected tab uses white.
        tabs.setTabTextColors(normaltextcolor, selectedtextcolor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_mails);
        // Must run before readIntentExtras and setupTabs, because those use the bound views.
        ButterKnife.bind(this);

        readIntentExtras();
        setToolbarChildTitle(screenName);
        setupTabs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home or up button closes this screen; returning true marks the event as
        // handled.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The fragments and titles lists must stay the same length, since index i in both describes
     * the same page. All pages are added before the adapter is set on the pager.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        private void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int i) {
            // Any index outside the range set by getCount throws IndexOutOfBoundsException.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }
    }
}
