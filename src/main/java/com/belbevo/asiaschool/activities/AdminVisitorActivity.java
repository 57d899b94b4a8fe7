/*
 * Shows visitor lists in tabbed pages: parent visitors, plus other visitors unless the school
 * group or screen mode calls for one page. onCreate reads the extras, builds the pages, and then
 * fetches. In student-details mode it asks for a single student's visitors. The response is split
 * by kind and pushed into the fragments that the pager adapter holds.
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
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.AdminVisitorBean;
import com.belbevo.asiaschool.fragments.OthersVisitorsFragment;
import com.belbevo.asiaschool.fragments.ParentVisitorsFragment;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AdminVisitorActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    /**
     * screenType defaults to empty so the equalsIgnoreCase checks work without a TYPE extra;
     * studentId is only set from the DATA extra.
     */
    private String screenType = "", studentId;

    private void setupPages(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        String groupId = ServerData.getInstance().getSchoolCodeOrGroupId(this);

        // One-page mode applies when the group id matches either configured group id, or when the
        // screen shows a single student's details; the tab strip is then hidden.
        if (groupId.equalsIgnoreCase(getString(R.string.manthan_group_id)) ||groupId.equalsIgnoreCase(getString(R.string.manthan5_group_id))||
                screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")){
            tabs.setVisibility(View.GONE);
            pagerAdapter.addPage(new ParentVisitorsFragment(), "Parent Visitors");
        }
        else {
            pagerAdapter.addPage(new ParentVisitorsFragment(), "Parent Visitors");
            pagerAdapter.addPage(new OthersVisitorsFragment(), "Other Visitors");
        }
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_visitor);
        ButterKnife.bind(this);
        readIntentExtras();
        setupTabs();
        loadVisitors();
    }

    /**
     * A null response is ignored. Any fragment that is not a ParentVisitorsFragment is cast to
     * OthersVisitorsFragment, since setupPages adds only those two types.
     */
    private void dispatchVisitors(AdminVisitorBean response) {
        if (response != null) {
            List<AdminVisitorBean.AdminVisitorData> parentVisitors = response.getParentVisitors();
            List<AdminVisitorBean.AdminVisitorData> otherVisitors = response.getOtherVisitors();
            // This is the adapter's own list, kept current by instantiateItem, so updates reach
            // the fragment instances actually attached.
            List<Fragment> fragments = pagerAdapter.getFragments();

            if (fragments != null && fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof ParentVisitorsFragment) {
                        ParentVisitorsFragment parentVisitorsFragment = (ParentVisitorsFragment) fragment;
                        parentVisitorsFragment.setVisitors(parentVisitors);
                    }
                    else {
                        OthersVisitorsFragment othersVisitorsFragment = (OthersVisitorsFragment) fragment;
                        othersVisitorsFragment.setVisitors(otherVisitors);
                    }
                }
            }
        }
    }

    private void fetchVisitors(Call<AdminVisitorBean> call) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, getString(R.string.getting_data));
            call.enqueue(new retrofit2.Callback<AdminVisitorBean>() {
                @Override
                public void onResponse(Call<AdminVisitorBean> call, Response<AdminVisitorBean> response) {
                    hideLoading();
                    if (response.isSuccessful())
                        dispatchVisitors(response.body());
                    else
                        showCustomToast(getString(R.string.an_error_occurred));
                }

                @Override
                public void onFailure(Call<AdminVisitorBean> call, Throwable t) {
                    hideLoading();
                    // A failure whose message equals "timeout" (case ignored) shows the time-out
                    // text; every other failure shows the generic error.
                    showCustomToast(getString(t.getMessage() != null &&
                            t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        }
        else
            showNoInternetToast(getString(R.string.noInternet));
    }

    /**
     * Student-details mode requests visitors for studentId; every other mode requests the full
     * list.
     */
    public void loadVisitors() {
        Call<AdminVisitorBean> call;

        if (screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
            call = OtherService.createLoggingClient().getVisitorsByStudent(studentId);
        else
            call = OtherService.createLoggingClient().getVisitors();

        fetchVisitors(call);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent.hasExtra("TYPE")) {
            screenType = intent.getStringExtra("TYPE");
        }

        if (intent.hasExtra("DATA")) {
            AdminStudentDetailsData studentData = intent.getParcelableExtra("DATA");
            // studentId stays null without a DATA extra, and becomes "" if the extra holds no
            // object.
            studentId = studentData != null ? studentData.getStudentId() : "";
        }

        // The title comes from the extra keyed by the R.string.screen value, or is empty when that
        // extra is absent.
        setToolbarChildTitle(intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "");
    }

    private void setupTabs() {
        // Pages must be added before setupWithViewPager so that tabs are created from their
        // titles.
        setupPages(viewPager);
        tabs.setupWithViewPager(viewPager);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // 7 dp converted to pixels by display density; for example, density 3.0 gives 21 px.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Parallel lists: the fragment and the title at the same index form one page, in the order
     * addPage was called.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        private void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * FragmentPagerAdapter may return a fragment that the FragmentManager restored instead of
         * the one from getItem; storing it keeps getFragments pointing at the live instance.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Returns the internal list itself, so callers see later replacements made by
         * instantiateItem.
         */
        public List<Fragment> getFragments() {
            return fragments;
        }
    }
}
