/*
 * Shows daily remarks in a tabbed pager, with a view tab always and a create tab unless the user
 * is a student or parent or the screen was opened for one student's details. On start it reads the
 * role and intent extras and builds the pages. It then either fetches remarks for the intent's
 * student directly, or first loads the local user row, whose callback onDataLoaded records the
 * academic year and fetches remarks by role. Every fetch ends in handleRemarkResponse, which saves
 * a non-empty remark list to the local REMARK table and, 300 ms later, switches to the first tab
 * and asks its fragment to reload.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.Remark;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.fragments.RemarkCreateFragment;
import com.belbevo.asiaschool.fragments.RemarkViewFragment;
import com.belbevo.asiaschool.services.RemarkService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminRemarkActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    /**
     * Set from AppUtil.getUserType() in onCreate and compared against student, parent, teacher and
     * admin to choose the pages, the request and the response list.
     */
    private String role = "";
    /**
     * Filled from the first local User row in onDataLoaded; it stays empty when no row is loaded
     * and is then sent as an empty academicyearid.
     */
    public String academicYearId = "";
    /**
     * Holds the intent's TYPE extra; the value ADMIN_STUDENT_DETAILS gives a single view page and
     * a fetch for the student passed in DATA.
     */
    private String requestType = "";
    /**
     * One instance is shared by both page layouts, so it is always the fragment that
     * refreshFirstTab finds at page 0.
     */
    RemarkViewFragment remarkViewFragment = new RemarkViewFragment();

    /**
     * Parcelable from the DATA extra; when it is null, an empty student profile id is sent.
     */
    private AdminStudentDetailsData studentDetails;

    @BindView(R.id.tv_powered)
    TextView tv_powered;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Callback for the DatabaseOperations.loadData call in loadUserAndSetFont. Only a User result
     * updates academicYearId, and only from the first row, but the remark fetch runs for any table
     * key, so a missing user still sends a request with an empty year.
     */
    @Override
    public void onDataLoaded(List<?> pojoList, Object tableKey) {
        if (tableKey == User.class) {
            ArrayList<User> userData = (ArrayList<User>) pojoList;
            if (userData != null && userData.size() > 0) {
                User user = userData.get(0);
                academicYearId = user.getAcademicYearId();
            }
        }
        loadRemarksByRole();
    }

    /**
     * The user row arrives through onDataLoaded, which goes on to fetch remarks; the font is
     * applied here independently of that result.
     */
    public void loadUserAndSetFont() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
        tv_powered.setTypeface(AppUtil.getAppTypeface(this));
    }

    /**
     * Must run after readIntentExtras, because setupViewPager reads requestType and role to decide
     * the pages.
     */
    public void setupTabs() {
        setupViewPager(viewPager);

        // Initialize the tab layout
        tabs.setupWithViewPager(viewPager);

        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Converts 7 dp to pixels; at density 2.0 the indicator is (int)(7 * 2.0) = 14 px tall.
        tabs.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabs.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    /**
     * Order matters: role and intent extras must be set before setupTabs builds the pages, and the
     * pages must exist before loadStudentDetails can lead to refreshFirstTab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_admin_remark);
        ButterKnife.bind(this);
        role = AppUtil.getUserType();
        readIntentExtras();
        setupTabs();
        loadStudentDetails();
    }
    /**
     * Holds the pages built by setupViewPager; refreshFirstTab reads page 0 from it.
     */
    private ViewPagerAdapter adapter;
    private void setupViewPager(ViewPager viewPager) {
        // Initialize the ViewPager
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // In the single-page case the tab strip is hidden and only the view page is added;
        // otherwise the create page sits at index 1.
        if (role.equalsIgnoreCase("student") || role.equalsIgnoreCase("parent") || requestType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            tabs.setVisibility(View.GONE);
            adapter.addFragment(remarkViewFragment, "VIEW");
        } else {
            adapter.addFragment(remarkViewFragment, "VIEW");
            adapter.addFragment(new RemarkCreateFragment(), "CREATE");
        }
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up button closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles in two lists that addFragment fills together, so index i of one
     * matches index i of the other; getCount uses the fragment list.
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

    /**
     * Moves to page 0 first, so getCurrentItem returns 0 and the fragment fetched is the view
     * page, which then reloads the remarks that handleRemarkResponse saved.
     */
    public void refreshFirstTab() {
        viewPager.setCurrentItem(0);
        Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof RemarkViewFragment) {
            RemarkViewFragment remarkViewFragment1 = (RemarkViewFragment) fragment;
            remarkViewFragment1.loadRemarks();
        }
    }

    /**
     * Used for students, parents and the student-details screen. It shows a loader, sends the map
     * as the request parameters, and hides the loader on either outcome before handling the
     * response or the error.
     */
    private void fetchStudentRemarks(Map<String, Object> map) {
        showLoading(this);
        RemarkService.RemarkApi client = RemarkService.createLoggingClient();

        Call<Remark> call = client.getStudentRemarks(map);
        call.enqueue(new Callback<Remark>() {
            @Override
            public void onResponse(Call<Remark> call, Response<Remark> response) {
                hideLoading();
                handleRemarkResponse(response);
            }

            @Override
            public void onFailure(@NonNull Call<Remark> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, AdminRemarkActivity.this);
            }
        });
    }

    /**
     * A null body returns without any message. The list read depends on role: student daily
     * remarks for student, parent or the student-details request, and teacher daily remarks for
     * teacher and admin; any other role ignores the response. A non-empty list is tagged with
     * REMARK, saved to the local REMARK table, and refreshFirstTab is posted 300 ms later on a
     * Handler bound to the current thread's looper. An empty list shows a no-data toast instead.
     */
    private void handleRemarkResponse(Response<Remark> response) {
        Remark remarkAPIResponse = response.body();
        if (remarkAPIResponse == null) return;
        List<Remark.RemarkData> list;
        if (role.equalsIgnoreCase("student") || role.equalsIgnoreCase("parent") || requestType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            list = remarkAPIResponse.getStudentDailyRemarks();
            if (list.size() > 0) {
                List<?> stringList = DatabaseOperations.applyStringToList(list, "REMARK");
                DatabaseOperations.saveList(stringList, "REMARK", DatabaseUtils.REMARK);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshFirstTab();
                    }
                }, 300);
            } else
                showCustomToast(getResources().getString(R.string.no_data_available));

        } else if (role.equalsIgnoreCase("teacher")) {
            list = remarkAPIResponse.getTeacherDailyRemarks();
            if (list.size() > 0) {
                List<?> stringList = DatabaseOperations.applyStringToList(list, "REMARK");
                DatabaseOperations.saveList(stringList, "REMARK", DatabaseUtils.REMARK);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshFirstTab();
                    }
                }, 300);
            } else
                showCustomToast(getResources().getString(R.string.no_data_available));
        } else if (role.equalsIgnoreCase("admin")) {
            list = remarkAPIResponse.getTeacherDailyRemarks();
            if (list.size() > 0) {
                List<?> stringList = DatabaseOperations.applyStringToList(list, "REMARK");
                DatabaseOperations.saveList(stringList, "REMARK", DatabaseUtils.REMARK);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshFirstTab();
                    }
                }, 300);
            } else
                showCustomToast(getResources().getString(R.string.no_data_available));
        }
    }

    /**
     * Calls the same endpoint as fetchTeacherRemarks; only the map built in loadRemarksByRole
     * differs, with admin sending academicyearid alone.
     */
    private void fetchAdminRemarks(Map<String, Object> map) {
        showLoading(this);
        RemarkService.RemarkApi client = RemarkService.createLoggingClient();

        Call<Remark> call = client.getDailyRemarks(map);
        call.enqueue(new Callback<Remark>() {
            @Override
            public void onResponse(Call<Remark> call, Response<Remark> response) {
                hideLoading();
                handleRemarkResponse(response);
            }

            @Override
            public void onFailure(@NonNull Call<Remark> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, AdminRemarkActivity.this);
            }
        });
    }

    private void fetchTeacherRemarks(Map<String, Object> map) {

        showLoading(this);
        RemarkService.RemarkApi client = RemarkService.createLoggingClient();

        Call<Remark> call = client.getDailyRemarks(map);
        call.enqueue(new Callback<Remark>() {
            @Override
            public void onResponse(Call<Remark> call, Response<Remark> response) {
                hideLoading();
                handleRemarkResponse(response);
            }

            @Override
            public void onFailure(@NonNull Call<Remark> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, AdminRemarkActivity.this);
            }
        });
    }

    /**
     * For the student-details request, remarks are fetched at once for the intent's student
     * profile id and the local user is skipped. Otherwise the user row is loaded first and
     * onDataLoaded continues to loadRemarksByRole.
     */
    private void loadStudentDetails() {
        if (requestType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            String studentProfileId = studentDetails != null ? studentDetails.getStudentProfileId() : "";
            Map<String, Object> remarkParams = new HashMap<>();
            remarkParams.put("studentprofileid", studentProfileId);
            fetchStudentRemarks(remarkParams);
        } else {
            loadUserAndSetFont();
        }
    }

    /**
     * requestType keeps its empty default when TYPE is absent, and the toolbar title falls back to
     * an empty string when the screen extra is missing.
     */
    private void readIntentExtras() {
        //Get Intent data
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE"))
            requestType = intent.getStringExtra("TYPE");

        if (intent.hasExtra("DATA")) {
            studentDetails = intent.getParcelableExtra("DATA");
        }
        setToolbarChildTitle(intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "");

    }

    /**
     * Without network only a toast is shown. The switch matches role exactly and case-sensitively,
     * so a role other than admin, student, parent or teacher sends no request. The student and
     * parent profile id and the teacher's employee id come as ints from preferences, while
     * academicYearId is the string from the user row.
     */
    private void loadRemarksByRole() {
        if (isNetworkConnected()) {
            Map<String, Object> remarkParams = new HashMap<>();
            switch (role) {
                case "admin":
                    remarkParams.put("academicyearid", academicYearId);
                    fetchAdminRemarks(remarkParams);
                    break;
                case "student":
                case "parent":
                    remarkParams.put("studentprofileid", PreferenceService.getInstance().getInt("StudentProfileId"));
                    fetchStudentRemarks(remarkParams);
                    break;
                case "teacher":
                    remarkParams.put("employeeid", PreferenceService.getInstance().getInt("EmployeeId"));
                    remarkParams.put("academicyearid", academicYearId);
                    fetchTeacherRemarks(remarkParams);
                    break;
            }
        } else {
            showNoInternetToast(getResources().getString(R.string.noInternet));
        }
    }

}
