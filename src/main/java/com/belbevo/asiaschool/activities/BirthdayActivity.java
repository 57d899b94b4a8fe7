/*
 * Shows birthdays grouped by date, with one tab and page per date, for either the birthday list or
 * the staff birthday list, chosen by an intent extra. onCreate binds the views, reads the type,
 * builds an empty pager and then asks DatabaseOperations to load data. The loaded list comes back
 * through onDataLoaded, which groups the entries by birth-date string into a map that the pager
 * adapter shares. populateTabs then sorts the date keys by day and month and hands them to the
 * adapter in that order, so each page gets the list for one date.
 */
package com.belbevo.asiaschool.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.Birthday;
import com.belbevo.asiaschool.fragments.BirthdayDetailsFragment;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BirthdayActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    
    @BindView(R.id.tabs)
    TabLayout tabs;
    
    @BindView(R.id.tv_powered)
    TextView tv_powered;
    
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    
    ViewPagerAdapter pagerAdapter;
    
    /**
     * Scratch value for the loop in populateTabs; it ends up holding the last birth date seen.
     */
    String currentDateKey = "";
    /**
     * Keyed by birth-date string. The same map instance is given to the adapter in initViewPager,
     * so groups added in populateTabs are the ones the pages show.
     */
    private HashMap<String,ArrayList<Birthday>> birthdaysByDate;
    
    /**
     * Page order is the order of addDateKey calls, and the page title is the date key itself.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<String> dateKeys = new ArrayList<>();
        private HashMap<String,ArrayList<Birthday>> birthdaysByKey = new HashMap<>();
        
        private ViewPagerAdapter(FragmentManager manager, HashMap<String,ArrayList<Birthday>> birthdayByKey) {
            super(manager);
            this.birthdaysByKey = birthdayByKey;
        }
        
        private void addDateKey(String key) {
            dateKeys.add(key);
        }
        
        @Override
        public Fragment getItem(int position) {
            // Looks up the key for this position and builds a details fragment from that date's
            // list.
            return BirthdayDetailsFragment.newInstance(birthdaysByKey.get(dateKeys.get(position)));
        }
        
        @Override
        public int getCount() {
            return dateKeys.size();
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            return dateKeys.get(position);
        }
    }
    
    /**
     * Initiate the view pager
     */
    private void initViewPager(ViewPager viewPager) {
        // The map is only created here, so setupTabs must run before any data arrives or
        // populateTabs would dereference null.
        birthdaysByDate = new HashMap<>();
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), birthdaysByDate);
        viewPager.setAdapter(pagerAdapter);
    }
    
    private String birthdayType = "";
    
    @TargetApi(24)
    private void populateTabs(ArrayList<Birthday> birthdays) {
        // Entries with a null birth date are skipped. For example, two entries on "05 Mar" and one
        // on "12 Jan" give {"05 Mar": [a, b], "12 Jan": [c]}.
        for(Birthday birthday : birthdays) {
            currentDateKey = birthday.getBirthDate();
            if(currentDateKey != null) {
                // Check if birthday objects exists for the date key
                ArrayList<Birthday> birthdaysToPut;
                if(birthdaysByDate.containsKey(currentDateKey)) {
                    // Existing date exists
                    birthdaysToPut = birthdaysByDate.get(currentDateKey);
                } else {
                    // Date doesn't exists
                    birthdaysToPut = new ArrayList<>();
                }
                birthdaysToPut.add(birthday);
                // For an existing key this stores the same list again, so only new dates add map
                // entries.
                birthdaysByDate.put(currentDateKey, birthdaysToPut);
            }
        }
        
        if(birthdaysByDate.size() > 0) {
            // Birthday exists, add keys in pager adapter
            // Sort the keys before adding in pager adapter
            List<String> birthdayDateKeys = new ArrayList<>(birthdaysByDate.keySet());
            // Keys are compared as parsed "dd MMM" dates, not as text, so "12 Jan" sorts before
            // "05 Mar" even though "05 Mar" comes first alphabetically.
            Collections.sort(birthdayDateKeys, new Comparator<String>() {
                public int compareDateKeys(String first, String second) {
                    Date firstDate = AppUtil.parseDate(first, "dd MMM");
                    Date secondDate = AppUtil.parseDate(second, "dd MMM");
                    return firstDate.compareTo(secondDate);
                }
                
                @Override
                public int compare(String o1, String o2) {
                    return compareDateKeys(o1, o2);
                }
            });
            // Keys are appended in sorted order, so page 0 shows the earliest date in the year.
            for(int i = 0; i < birthdayDateKeys.size(); i++) {
                pagerAdapter.addDateKey(birthdayDateKeys.get(i));
            }
            
            // Without this, the pager would keep the count it had when the adapter was empty.
            pagerAdapter.notifyDataSetChanged();
            
            AppUtil.setupTabs(this, tabs, pagerAdapter);
            // More than five dates switches the tabs to scrolling: six dates scroll, while five
            // share the width.
            tabs.setTabMode(birthdaysByDate.size() > 5 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        }
    }
    
    
    private void readIntentExtras() {
        Intent intent = getIntent();
        System.out.println("Intent: "+intent.toString());
        // Without the extra, birthdayType stays empty, which selects the staff title here and the
        // "STAFF_BIRTHDAY" query in loadBirthdays. The match ignores case.
        if(intent.hasExtra("TYPE_OF_BIRTHDAY")){
            birthdayType = intent.getStringExtra("TYPE_OF_BIRTHDAY");
        }
        setToolbarChildTitle(getString(birthdayType.equalsIgnoreCase("BIRTHDAY") ? R.string.app_name_birthday : R.string.app_name_staff_birthday));
    }
    
    
    private void setupTabs() {
        initViewPager(vp_container);
        tabs.setupWithViewPager(vp_container);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // Converts 6 dp to pixels; on a screen with density 2.0 the indicator is 12 px tall.
        tabs.setSelectedTabIndicatorHeight((int) (6 * getResources().getDisplayMetrics().density));
        tabs.setTabTextColors( getResources().getColor( R.color.light_gray ),  getResources().getColor( R.color.white ));
    }
    
    private void loadBirthdays() {
        // The same query resource is used for both lists; only the key string passed with it
        // differs.
        if(birthdayType.equalsIgnoreCase("BIRTHDAY")) {
            DatabaseOperations.loadData(this, R.string.getBirthDayData,"BIRTHDAY");
        } else {
            DatabaseOperations.loadData(this, R.string.getBirthDayData,"STAFF_BIRTHDAY");
        }
        
        AppUtil.applyAppFont2(tv_powered, this);
        tv_noData.setTypeface(AppUtil.getAppTypeface(this));
    }
    
    /**
     * Reused across loads: it is cleared before each new result is copied in.
     */
    ArrayList<Birthday> birthdays = new ArrayList<>();
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        LogUtils.logError(StudentFeeActivity.class.getSimpleName(),"))))Birthday List: "+data.size());
        // Only results keyed by Birthday.class repopulate the tabs; any other result just
        // re-applies visibility from the current list.
        if(tableKey != null) {
            if(tableKey == Birthday.class) {
                birthdays.clear();
                birthdays.addAll((ArrayList<Birthday>) data);
                populateTabs(birthdays);
            }
        }
        // A non-empty list shows the pager and tabs and hides the no-data message; an empty list
        // does the reverse.
        tv_noData.setVisibility(birthdays != null && birthdays.size() > 0 ? View.GONE : View.VISIBLE);
        vp_container.setVisibility(birthdays != null && birthdays.size() > 0 ? View.VISIBLE : View.GONE);
        tabs.setVisibility(birthdays != null && birthdays.size() > 0 ? View.VISIBLE : View.GONE);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before anything touches them, and the type must be read before
        // loadBirthdays picks the query.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        ButterKnife.bind(this);
        readIntentExtras();
        setupTabs();
        loadBirthdays();
    }
}
