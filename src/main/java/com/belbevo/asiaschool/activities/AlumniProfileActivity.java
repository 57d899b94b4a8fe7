/*
 * Shows the stored user's profile: photo, name and a list of labelled details. onCreate asks the
 * local database for the user. The result comes back through onDataLoaded, which passes the first
 * row to showProfile to fill the views.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.utils.AppUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AlumniProfileActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.iv_profile)
    ImageView iv_profile;

    @BindView(R.id.tv_userName)
    TextView tv_userName;

    @BindView(R.id.listView)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alumni_profile);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    @Override
    public void onDataLoaded(List<?> result, Object tableKey) {
        // Only a non-empty User result is used; other table keys or an empty list leave the views
        // as laid out.
        if (tableKey == User.class && result != null && result.size() > 0) {
            showProfile((User) result.get(0));
        }
    }

    private void showProfile(User user) {
        String name = user.getName();
        // A null or empty name shows the not-available text.
        tv_userName.setText(name != null && name.length() > 0 ? name : getString(R.string.na));
        String profileUrl = user.getProfilePic();
        if (profileUrl != null && profileUrl.length() > 0) {
            // A value that is neither a full http URL nor already a file path is taken as a file
            // key; for example "abc" becomes buildUrl("/file?key=abc").
            if (!profileUrl.contains("/file?key=") && !profileUrl.startsWith("http")) {
                profileUrl = AppUtil.buildUrl("/file?key=" + profileUrl);
            }
            // Glide shows the blank user picture while the request runs.
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null)))
                    .load(profileUrl)
                    .into(iv_profile);
        } else {
            // With no picture value the blank user image is set directly and no Glide request is
            // made.
            iv_profile.setImageResource(R.drawable.blank_user);
        }
        // Eight rows in fixed order; missing values read as not available, so the list length
        // never changes.
        ArrayList<String> details = new ArrayList<>();
        addDetail(details, "Batch", user.getBatchname());
        addDetail(details, "Enrollment No", user.getEnrollmentno());
        addDetail(details, getString(R.string.dob), user.getDob());
        addDetail(details, "Mobile", user.getMobileNumber());
        addDetail(details, "Email", user.getEmail());
        addDetail(details, "Address", user.getAddress());
        addDetail(details, "City", user.getCity());
        addDetail(details, "Country", user.getCountry());
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, details));
    }

    /**
     * Appends "label: value", putting the not-available text in place of a null or empty value;
     * for example a null city gives "City: " followed by that text.
     */
    private void addDetail(ArrayList<String> details, String label, String value) {
        details.add(label + ": " + (value != null && value.length() > 0 ? value : getString(R.string.na)));
    }
}
