/*
 * Shows one user record from the local database as a staff profile. onCreate sets fixed section
 * labels, hides the family and address panels and asks DatabaseOperations for the user. The result
 * arrives through onDataLoaded, which stores the first User and fills the views in showProfile.
 * Click handlers toggle the two panels or open the dialer or an email chooser from the stored
 * user, and do nothing while user is still null. textOrNa and joinAddress turn null or empty
 * values into a placeholder or a comma-joined line.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ProfileActivityStaff extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.tv_admission_no)
    TextView tv_admission_no;
    @BindView(R.id.tv_dateOfBirth)
    TextView tv_dateOfBirth;
    @BindView(R.id.tv_class_sections)
    TextView tv_class_sections;
    @BindView(R.id.tv_class_teacher)
    TextView tv_class_teacher;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_empCode)
    TextView tv_empCode;
    @BindView(R.id.tv_familyInfo)
    TextView tv_familyInfo;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_fatherName)
    TextView tv_fatherName;
    @BindView(R.id.tv_motherOrTeacherInfo)
    TextView tv_motherOrTeacherInfo;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_addressDetails)
    TextView tv_addressDetails;
    @BindView(R.id.tv_houseName)
    TextView tv_houseName;
    @BindView(R.id.tv_rollNo)
    TextView tv_rollNo;
    @BindView(R.id.tv_bloodGrp)
    TextView tv_bloodGrp;
    @BindView(R.id.tv_corrs_addressTxt)
    TextView tv_corrs_addressTxt;
    @BindView(R.id.tv_corrs_addressDetails)
    TextView tv_corrs_addressDetails;
    @BindView(R.id.tv_addressTxt)
    TextView tv_addressTxt;
    @BindView(R.id.tv_gr_no)
    TextView tv_gr_no;
    @BindView(R.id.rl_familyInfo)
    RelativeLayout rl_familyInfo;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rl_class_info)
    RelativeLayout rl_class_info;
    @BindView(R.id.view_father)
    View view_father;
    @BindView(R.id.iv_profile)
    ImageView iv_profile;

    /**
     * Null until onDataLoaded delivers a User; every click handler that reads it checks for null
     * first.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_staff);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        // Literal labels replace whatever text the layout gives these headers.
        tv_familyInfo.setText("Family Info");
        tv_address.setText("Address");
        tv_addressTxt.setText("Address");
        tv_corrs_addressTxt.setText("Correspondence Address");
        // Both panels start hidden, and tapping their headers toggles them.
        rl_familyInfo.setVisibility(View.GONE);
        rl_address.setVisibility(View.GONE);
        // The rows come back through onDataLoaded together with the table key.
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    @Override
    public void onDataLoaded(List<?> result, Object tableKey) {
        // Only results keyed by User.class that have at least one row are used, and only the first
        // row is shown; other keys and empty lists are ignored.
        if (tableKey == User.class && result != null && result.size() > 0) {
            user = (User) result.get(0);
            showProfile();
        }
    }

    private void showProfile() {
        // The employee name is preferred. getName is used when it is null or empty, and if that is
        // empty too textOrNa shows the placeholder.
        String name = user.getEmployeeName() != null && user.getEmployeeName().length() > 0 ? user.getEmployeeName() : user.getName();
        tv_username.setText(textOrNa(name));
        // The employee code comes from preferences, not from the User record.
        tv_empCode.setText("Employee Code: " + textOrNa(PreferenceService.getInstance().getString("EmployeeCode")));
        // These four rows are always hidden on this screen, whatever the record holds.
        tv_admission_no.setVisibility(View.GONE);
        tv_gr_no.setVisibility(View.GONE);
        tv_rollNo.setVisibility(View.GONE);
        tv_houseName.setVisibility(View.GONE);
        tv_dateOfBirth.setText(getString(R.string.dob) + ": " + textOrNa(user.getDob()));
        tv_bloodGrp.setText(getString(R.string.bloodgrp) + ": " + textOrNa(user.getBloodGroup()));
        tv_phone.setText(textOrNa(user.getMobileNumber()));
        tv_email.setText(textOrNa(user.getEmail()));
        String classSection = user.getClasssectionname();
        // The class panel appears only for a non-empty class section. Otherwise it is hidden and
        // the teacher row cannot be tapped.
        if (classSection != null && classSection.length() > 0) {
            rl_class_info.setVisibility(View.VISIBLE);
            tv_class_sections.setText(getString(R.string.class_sec) + ": " + classSection);
            tv_class_teacher.setText(getString(R.string.text_class_teacher) + ": " + textOrNa(user.getClassTeacher()));
        } else {
            rl_class_info.setVisibility(View.GONE);
        }
        tv_fatherName.setText(textOrNa(user.getFatherName()));
        tv_motherOrTeacherInfo.setText(textOrNa(user.getMotherName()));
        // joinAddress skips empty parts. If every part is empty it returns an empty string, which
        // textOrNa replaces with the placeholder.
        tv_addressDetails.setText(textOrNa(joinAddress(user.getAddress(), user.getCity(), user.getState(), user.getCountry(), user.getPincode())));
        tv_corrs_addressDetails.setText(textOrNa(joinAddress(user.getAddress_correspondence(), user.getCity_correspondence(),
                user.getState_correspondence(), user.getCountry_correspondence(), user.getPin_correspondence())));
        String profileUrl = user.getEmployeeProfileImage();
        if (profileUrl != null && profileUrl.length() > 0) {
            // A bare key is turned into a full file URL: key abc becomes
            // buildUrl("/file?key=abc"). Values that already contain the file path or start with
            // http are used as they are.
            if (!profileUrl.contains("/file?key=") && !profileUrl.startsWith("http")) {
                profileUrl = AppUtil.buildUrl("/file?key=" + profileUrl);
            }
            // Glide shows the blank_user drawable until the image loads. With no URL no request is
            // made and the layout's image stays.
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null)))
                    .load(profileUrl)
                    .into(iv_profile);
        }
    }

    /**
     * Joins the non-empty parts with ", " in argument order; for example ("A", null, "", "B")
     * gives "A, B".
     */
    private String joinAddress(String... parts) {
        String address = "";
        for (String part : parts) {
            if (part != null && part.length() > 0) {
                address = address.length() > 0 ? address + ", " + part : part;
            }
        }
        return address;
    }

    private String textOrNa(String text) {
        // Null and empty text both become the localized placeholder string.
        return text != null && text.length() > 0 ? text : getString(R.string.na);
    }

    @OnClick(R.id.tv_class_teacher)
    public void makeTeacherPhoneCall() {
        if (user != null) {
            dial(user.getClassTeacherMobile());
        }
    }

    @OnClick(R.id.tv_familyInfo)
    public void showFamilyData() {
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        rl_familyInfo.setVisibility(rl_familyInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_address)
    public void showAddressData() {
        rl_address.setVisibility(rl_address.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_phone)
    public void makePhoneCall() {
        if (user != null) {
            dial(user.getMobileNumber());
        }
    }

    @OnClick(R.id.tv_email)
    public void sendEmail() {
        if (user != null) {
            String email = user.getEmail();
            if (email != null && email.length() > 0) {
                // ACTION_SENDTO with a mailto URI offers only apps that handle email. The chooser
                // lets the user pick an app on each send.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + email));
                startActivity(Intent.createChooser(intent, "Send Email Via:"));
            }
        }
    }

    private void dial(String mobileNo) {
        if (mobileNo != null && mobileNo.length() > 0) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobileNo));
            startActivity(intent);
        }
    }
}
