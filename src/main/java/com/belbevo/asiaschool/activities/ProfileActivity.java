/*
 * Shows the signed-in user's profile. The header holds the photo, name, admission number, class
 * and class teacher. Below it, up to five icon-and-text rows are refilled for whichever of three
 * tabs is selected: parent info, other info or address. On create it first renders whatever User
 * row the local database already holds. It then repeats a login request with the stored
 * credentials, through the student, teacher or admin endpoint chosen by the stored user type,
 * saves the returned record with the "DELETE_ALL" option, and reloads the database 300 ms later.
 * Each load arrives in onDataLoaded, which keeps the list in users and calls bindProfileViews; tab
 * clicks change selectedTab and re-bind from that same list.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.AdminLogin;
import com.belbevo.asiaschool.domains.Employee;
import com.belbevo.asiaschool.domains.Student;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.LoginService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DatabaseOperations.LocalDatabase so that every DatabaseOperations.loadData call made
 * with this activity delivers its rows back through onDataLoaded.
 */
public class ProfileActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    /**
     * Rows from the most recent User load; only index 0 is ever read. It stays null until the
     * first load arrives, which is why the click handlers check it before use.
     */
    private ArrayList<User> users;
    public static boolean isRefreshing = false;
    private Typeface selectedTypeface;
    private Typeface normalTypeface;
    /**
     * Tab identifiers compared against selectedTab; the three values 1, 2 and 3 must stay distinct
     * because bindProfileViews picks its branch by equality.
     */
    public static int TAB_OTHER_INFO = 1;
    public static int TAB_PARENT_INFO = 2;
    public static int TAB_ADDRESS = 3;
    /**
     * Starts as TAB_OTHER_INFO, but onCreate switches it to TAB_PARENT_INFO before any data is
     * bound, so the parent tab is what the user sees first.
     */
    private int selectedTab = TAB_OTHER_INFO;
    @BindView(R.id.iv_profile)
    ImageView iv_profile;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_admsnNo_class)
    TextView tv_admsnNo_class;
    @BindView(R.id.tv_otherInfo)
    TextView tv_otherInfo;
    @BindView(R.id.tv_parent_info)
    TextView tv_parent_info;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_firstTextValue)
    TextView tv_firstTextValue;
    @BindView(R.id.tv_forthTextValue)
    TextView tv_forthTextValue;
    @BindView(R.id.tv_class_teacher)
    TextView tv_class_teacher;
    @BindView(R.id.tv_thirdTextValue)
    TextView tv_thirdTextValue;
    @BindView(R.id.tv_secondTextValue)
    TextView tv_secondTextValue;
    @BindView(R.id.tv_class_teacher_mobile)
    TextView tv_class_teacher_mobile;
    @BindView(R.id.tv_fifthTextValue)
    TextView tv_fifthTextValue;
    @BindView(R.id.iv_firstImage)
    ImageView iv_firstImage;
    @BindView(R.id.iv_forthImage)
    ImageView iv_forthImage;
    @BindView(R.id.iv_secondImage)
    ImageView iv_secondImage;
    @BindView(R.id.iv_thirdImage)
    ImageView iv_thirdImage;
    @BindView(R.id.iv_fifthImage)
    ImageView iv_fifthImage;
    @BindView(R.id.cl_first_info)
    ConstraintLayout cl_first_info;
    @BindView(R.id.cl_second_info)
    ConstraintLayout cl_second_info;
    @BindView(R.id.cl_third_info)
    ConstraintLayout cl_third_info;
    @BindView(R.id.cl_forth_info)
    ConstraintLayout cl_forth_info;
    @BindView(R.id.cl_fifth_info)
    ConstraintLayout cl_fifth_info;
    @BindView(R.id.view_otherInfo_bar)
    View view_otherInfo_bar;
    @BindView(R.id.view_home_address_bar)
    View view_home_address_bar;
    @BindView(R.id.view_parentInfo_bar)
    View view_parentInfo_bar;
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: applyTypefaces must run before selectParentInfoTab, because the tab
        // selection applies selectedTypeface and normalTypeface, which are still null until
        // applyTypefaces sets them. initScreen shows cached data before fetchProfile asks the
        // server for fresh data.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);
        applyTypefaces();
        selectParentInfoTab();
        initScreen();
        fetchProfile();
    }


    /**
     * Sends the student login request asynchronously and refreshes the screen from the database
     * once the response arrives. A non-null body replaces the stored student record; a null body
     * only shows a toast. In both cases the User table is reloaded 300 ms later.
     */
    private void loadStudentProfile(HashMap<String, Object> params){
        showLoading(this);
        Call<StudentLogin> callLogin = LoginService.createLoggingClient().loginStudent(params);
        callLogin.enqueue(new Callback<StudentLogin>() {
            @Override
            public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                hideLoading();
                StudentLogin result = response.body();
                if (result != null) {
                    Student student = result.getStudent();
                    if (student != null) {
                        // The fee-visibility flag is written to preferences only when the server
                        // sends a non-empty value, so an empty or missing value leaves any
                        // previously stored flag in place.
                        String hide_feedetails = student.getHideFeeDetails();
                        if (hide_feedetails != null && !hide_feedetails.isEmpty()) {
                            PreferenceService.getInstance().putString("HIDE_FEEDETAILS", hide_feedetails);
                        }
                    }
                    // "DELETE_ALL" is passed as the save mode, so the returned student is stored
                    // in place of the existing rows rather than added beside them.
                    DatabaseOperations.saveObject(result.getStudent(), "DELETE_ALL");
                } else {
                    showCustomToast(getString(R.string.resultNull));
                }

                // Runs on the main thread after a 300 ms delay. The resulting onDataLoaded call
                // re-renders from whatever the database holds, including the unchanged cached row
                // when the body was null.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(ProfileActivity.this, R.string.getUser, "");
                    }
                }, 300);
            }
            @Override
            public void onFailure(Call<StudentLogin> call, Throwable t) {
                // On failure no reload is scheduled, so the cached profile shown by initScreen
                // stays on screen. The toast says "time out" only when the exception message
                // equals "timeout" ignoring case, and gives the generic error text otherwise,
                // including when the message is null.
                handleError(t, ProfileActivity.this);
                String msg = (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout"))
                        ? getString(R.string.time_out)
                        : getString(R.string.an_error_occurred);
                showCustomToast(msg);
            }
        });
    }

    /**
     * Same flow as loadStudentProfile, but for the teacher endpoint, and the stored record is an
     * Employee.
     */
    private void loadTeacherProfile(HashMap<String, Object> params){
        showLoading(this);
        Call<TeacherLogin> callLogin = LoginService.createLoggingClient().loginTeacher(params);
        callLogin.enqueue(new Callback<TeacherLogin>() {
            @Override
            public void onResponse(Call<TeacherLogin> call, Response<TeacherLogin> response) {
                hideLoading();
                TeacherLogin result = response.body();
                if (result != null) {
                    Employee employee = result.getEmployee();
                    if(employee!=null){
                        // The employee code and academic year id come from the separate
                        // user-details block of the response, so they are copied onto the employee
                        // before it is saved.
                        employee.setCode(result.getUserDetails().getEmployeeCode());
                        employee.setAdmissionAcademicYearId(result.getUserDetails().getAcademicYearId());
                    }
                    DatabaseOperations.saveObject(employee, "DELETE_ALL");
                } else {
                    showCustomToast(getString(R.string.resultNull));
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(ProfileActivity.this, R.string.getUser, "");
                    }
                }, 300);
            }
            @Override
            public void onFailure(Call<TeacherLogin> call, Throwable t) {
                handleError(t, ProfileActivity.this);
                String msg = (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout"))
                        ? getString(R.string.time_out)
                        : getString(R.string.an_error_occurred);
                showCustomToast(msg);
            }
        });
    }

    /**
     * Same flow as loadTeacherProfile, against the admin endpoint. fetchProfile adds the
     * management type parameter before calling it.
     */
    private void loadAdminProfile(HashMap<String, Object> params){
        showLoading(this);
        Call<AdminLogin> callLogin = LoginService.createLoggingClient().loginAdmin(params);
        callLogin.enqueue(new Callback<AdminLogin>() {
            @Override
            public void onResponse(Call<AdminLogin> call, Response<AdminLogin> response) {
                hideLoading();
                AdminLogin result = response.body();
                if (result != null) {
                    Employee employee = result.getEmployee();
                    if(employee!=null){
                        employee.setCode(result.getUserDetails().getEmployeeCode());
                        employee.setAdmissionAcademicYearId(result.getUserDetails().getAcademicYearId());
                    }
                    DatabaseOperations.saveObject(employee, "DELETE_ALL");
                } else {
                    showCustomToast(getString(R.string.resultNull));
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(ProfileActivity.this, R.string.getUser, "");
                    }
                }, 300);
            }
            @Override
            public void onFailure(Call<AdminLogin> call, Throwable t) {
                handleError(t, ProfileActivity.this);
                String msg = (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout"))
                        ? getString(R.string.time_out)
                        : getString(R.string.an_error_occurred);
                showCustomToast(msg);
            }
        });
    }

    /**
     * Marks the parent-info tab as selected: only its underline bar is visible and only its label
     * gets selectedTypeface. It does not bind data, because onCreate calls it before any rows are
     * loaded.
     */
    private void selectParentInfoTab() {
        view_otherInfo_bar.setVisibility(View.GONE);
        view_home_address_bar.setVisibility(View.GONE);
        view_parentInfo_bar.setVisibility(View.VISIBLE);
        tv_otherInfo.setTypeface(normalTypeface);
        tv_address.setTypeface(normalTypeface);
        tv_parent_info.setTypeface(selectedTypeface);
        selectedTab = TAB_PARENT_INFO;
    }

    /**
     * Requests the cached User rows so the screen fills before the network call returns. The title
     * comes from the intent extra keyed by the R.string.screen text. With no such extra, screen
     * stays "" and the title is empty. With the extra present but null, the title falls back to
     * "My Profile".
     */
    private void initScreen() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
        String screen = "";
        Intent i = getIntent();
        if (i.hasExtra(getString(R.string.screen))) {
            screen = i.getStringExtra(getString(R.string.screen));
        }
        setToolbarTitle(screen == null ? "My Profile" : screen);
    }

    /**
     * Loads the two typefaces shared by the tab handlers. selectedTypeface marks the user name and
     * the active tab label; normalTypeface is applied to every other label here and to the
     * inactive tab labels later.
     */
    private void applyTypefaces() {
        selectedTypeface = AppUtil.getAppTypeface(this);
        normalTypeface = AppUtil.loadFaSolidTypeface(this);
        tv_userName.setTypeface(selectedTypeface);
        tv_forthTextValue.setTypeface(normalTypeface);
        tv_thirdTextValue.setTypeface(normalTypeface);
        tv_secondTextValue.setTypeface(normalTypeface);
        tv_firstTextValue.setTypeface(normalTypeface);
        tv_otherInfo.setTypeface(normalTypeface);
        tv_parent_info.setTypeface(normalTypeface);
        tv_address.setTypeface(normalTypeface);
        tv_class_teacher_mobile.setTypeface(normalTypeface);
        tv_class_teacher.setTypeface(normalTypeface);
        tv_admsnNo_class.setTypeface(normalTypeface);
    }

    /**
     * Rebuilds the login request from credentials and device details kept in preferences. A new
     * random UUID is sent as the device id on every call. The stored user type decides which
     * endpoint is used.
     */
    private void fetchProfile () {
        String user_type = PreferenceService.getInstance().getString("UserType");
        String username = PreferenceService.getInstance().getString("username");
        String password = PreferenceService.getInstance().getString("userPass");
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceid", UUID.randomUUID().toString());
        params.put("username", username);
        params.put("password", password);
        params.put("regid", PreferenceService.getInstance().getString("FirebaseToken"));
        params.put("androidOSVersion", AppUtil.getOsVersion());
        params.put("manufacturerName", AppUtil.getDeviceManufacturer());
        params.put("appversioncode", AppUtil.getAppVersionName(getBaseContext()));
        params.put("deviceModelName", AppUtil.getDeviceModel().trim());
        params.put("is_new_version", "1");

        // Cases: "student" and "parent" share the student endpoint. "transport_incharge" drops
        // is_new_version and then falls through, with no break, to the teacher endpoint. "admin"
        // adds a "type" parameter and uses the admin endpoint. Any other value sends no request,
        // and the screen keeps only the cached data.
        switch (user_type) {
            case "student":
            case "parent":
                loadStudentProfile(params);
                break;
            case "transport_incharge":
                params.remove("is_new_version");
            case "teacher":
                loadTeacherProfile(params);
                break;
            case "admin":
                params.put("type", getString(R.string.management));
                loadAdminProfile(params);
                break;
        }
    }

    /**
     * Fills the header and the five info rows from users.get(0), so it needs at least one loaded
     * row. Empty or null fields get fallbacks such as "No Name" or the na string, or their row is
     * hidden. It runs again on every tab change and rewrites the icons, visibility and colours
     * that each tab shares.
     */
    private void bindProfileViews(){
        String name = users.get(0).getName();
        String profileUrl = users.get(0).getProfilePic();
        String mobile_no = users.get(0).getMobileNumber();
        String addressLine1 = users.get(0).getAddressLine1();
        String addressLine2 = users.get(0).getAddressLine2();
        String locality = users.get(0).getLocality();
        String town = users.get(0).getTown();
        String district = users.get(0).getDistrict();
        String gr_number = users.get(0).getGrNo();
        String email_id = users.get(0).getEmail();
        String class_teacher_mobile = users.get(0).getClassTeacherMobile();
        String d_o_b = users.get(0).getDob();
        String class_teacher_name = users.get(0).getClassTeacher();
        String father_name =users.get(0).getFatherName();
        String mother_name = users.get(0).getMotherName();
        String house = users.get(0).getHouse();
        String admission_no = users.get(0).getAdmissionNo();
        String section = users.get(0).getSection();
        String roll_number = users.get(0).getRollNo();
        String blood_group = users.get(0).getBloodGroup();
        String class_name = users.get(0).getClassName();
        String mother_prefix = users.get(0).getMotherPrefix();
        String father_prefix = users.get(0).getFatherPrefix();
        String addressJson = users.get(0).getAddressJson();

        // The placeholder drawable is desktop_icon when ServerData.getAppId() equals 158 and
        // blank_user otherwise. It is also what gets loaded when there is no photo URL.
        int profile_default = ServerData.getAppId() != 158 ? R.drawable.blank_user : R.drawable.desktop_icon;
        RequestBuilder<Drawable> requestBuilder;
        if (profileUrl != null && profileUrl.length() > 0) {
            // A value that neither contains "/file?key=" nor starts with "http" is treated as a
            // bare file key. For example, "abc" becomes AppUtil.buildUrl("/file?key=abc"), while
            // full URLs are passed to Glide unchanged.
            if (!profileUrl.contains("/file?key=") && !profileUrl.startsWith("http")) {
                profileUrl = AppUtil.buildUrl("/file?key=" + profileUrl);
            }
            requestBuilder = Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), profile_default, null)))
                    .load(profileUrl);
        } else {
            requestBuilder = Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), profile_default, null)))
                    .load(ResourcesCompat.getDrawable(getResources(), profile_default, null));
        }
        requestBuilder.into(iv_profile);
        tv_userName.setText((name != null && name.length() > 0) ? name : "No Name");

        // Builds the second header line. Admission "123", class "5", section "A" gives "Admission
        // No: 123 | Class: 5-A". Without an admission number it gives "Class: 5-A". With an
        // admission number but no class it gives "Admission No: 123". With neither it gives
        // "Class: ".
        String admsnNo = "";
        if(!TextUtils.isEmpty(admission_no)){
            admsnNo = "Admission No: "+admission_no;
        }
        String classNo  = "Class: ";
        if(class_name != null && class_name.length() > 0){
            if(section != null && section.length() > 0){
                classNo = classNo.concat(class_name+"-"+section);
            }else{
                classNo = classNo.concat(class_name);
            }

            if(admsnNo.length()>0){
                admsnNo = admsnNo.concat(" | "+classNo);
            }
        }
        admsnNo = admsnNo.length() > 0 ? admsnNo : classNo;
        tv_admsnNo_class.setText(admsnNo);

        if (class_teacher_name != null && class_teacher_name.length() > 0) {
            class_teacher_name = getString(R.string.text_class_teacher) + ": " + class_teacher_name;
            tv_class_teacher.setText(class_teacher_name);
            tv_class_teacher.setVisibility(View.VISIBLE);
        } else {
            tv_class_teacher.setVisibility(View.GONE);
        }
        if (class_teacher_mobile != null && class_teacher_mobile.length() > 0) {
            class_teacher_mobile = getString(R.string.text_class_teacher_mobile_2) + ": " + class_teacher_mobile;
            tv_class_teacher_mobile.setText(class_teacher_mobile);
            tv_class_teacher_mobile.setVisibility(View.VISIBLE);
        } else {
            tv_class_teacher_mobile.setVisibility(View.GONE);
        }
        // The fifth row is hidden by default. Only the other-info branch re-shows it, and only
        // when a GR number exists, so switching tabs never leaves a stale GR row on screen.
        cl_fifth_info.setVisibility(View.GONE);
        // Parent tab: four rows with father, mother, mobile and email. Present mobile and email
        // values are coloured holo_blue_dark, since makePhoneCall and sendEmail act on those same
        // values.
        if(selectedTab==TAB_PARENT_INFO) {
            iv_firstImage.setImageResource(R.drawable.father_new);
            iv_secondImage.setImageResource(R.drawable.mother_new);
            iv_thirdImage.setImageResource(R.drawable.mobile_number_new);
            iv_forthImage.setImageResource(R.drawable.email_id_new);
            cl_first_info.setVisibility(View.VISIBLE);
            cl_second_info.setVisibility(View.VISIBLE);
            cl_third_info.setVisibility(View.VISIBLE);
            cl_forth_info.setVisibility(View.VISIBLE);
            cl_fifth_info.setVisibility(View.GONE);

            //parent information
            String fatherPrefix = "Mr.";
            if(father_prefix!=null && father_prefix.length()>0){
                fatherPrefix = father_prefix;
            }
            father_name = (father_name!=null && father_name.length()>0) ? fatherPrefix+" "+father_name : getString(R.string.na);
            tv_firstTextValue.setText(father_name);

            // The mother prefix carries its own trailing space, "Mrs. " by default. A missing
            // mother name leaves the row blank rather than showing the na string.
            String motherPrefix = "Mrs. ";
            if(mother_prefix!=null && mother_prefix.length()>0){
                motherPrefix = mother_prefix+" ";
            }
            mother_name = (mother_name!=null && mother_name.length()>0) ?  motherPrefix+mother_name : "";
            tv_secondTextValue.setText(mother_name);


            if(mobile_no!=null && mobile_no.length()>0){
                tv_thirdTextValue.setText(mobile_no);
                tv_thirdTextValue.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_blue_dark, null));
            }else {
                tv_thirdTextValue.setText(R.string.na);
            }

            if(email_id!=null && email_id.length()>0){
                tv_forthTextValue.setText(email_id);
                tv_forthTextValue.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_blue_dark, null));
            }else {
                tv_forthTextValue.setText(R.string.na);
            }
        }
        else if (selectedTab==TAB_OTHER_INFO) {
            iv_firstImage.setImageResource(R.drawable.dob);
            iv_secondImage.setImageResource(R.drawable.house_compassion);
            iv_thirdImage.setImageResource(R.drawable.rollno);
            iv_forthImage.setImageResource(R.drawable.blood_group);
            // Resets the third and fourth text colours to text_gray, undoing the blue that the
            // parent tab may have applied to these shared views.
            tv_thirdTextValue.setTextColor(getResources().getColor(R.color.text_gray));
            tv_forthTextValue.setTextColor(getResources().getColor(R.color.text_gray));
            cl_first_info.setVisibility(View.VISIBLE);
            cl_second_info.setVisibility(View.VISIBLE);
            cl_third_info.setVisibility(View.VISIBLE);
            cl_forth_info.setVisibility(View.VISIBLE);
            cl_fifth_info.setVisibility(View.GONE);

            // Date of birth, roll number and blood group are always shown with their labels, using
            // the na string when a value is empty. Their rows stay visible either way.
            d_o_b = getString(R.string.dob)+": "+((d_o_b!=null && d_o_b.length() >0) ? d_o_b : getString(R.string.na));
            tv_firstTextValue.setText(d_o_b);

            // The house row is hidden entirely when the value is empty. When shown, it reads
            // "House:" with no space before the value, e.g. "House:Red".
            if(house!=null && house.length()>0){
                cl_second_info.setVisibility(View.VISIBLE);
                house = "House:"+house;
                tv_secondTextValue.setText(house);
            }else{
                cl_second_info.setVisibility(View.GONE);
            }

            roll_number = getString(R.string.roll_no)+": "+((roll_number!=null && roll_number.length() >0) ? roll_number : getString(R.string.na));
            tv_thirdTextValue.setText(roll_number);
            blood_group = getString(R.string.bloodgrp)+": "+((blood_group!=null && blood_group.length()>0) ? blood_group : getString(R.string.na));
            tv_forthTextValue.setText(blood_group);
            // The GR row appears only for a non-empty GR number, so the na fallback inside this
            // branch is never reached.
            if(!TextUtils.isEmpty(gr_number)){
                gr_number = "GR No. : "+ ((gr_number!=null && !gr_number.isEmpty()) ? gr_number : getString(R.string.na));
                tv_fifthTextValue.setText(gr_number);
                cl_fifth_info.setVisibility(View.VISIBLE);
            }
        } else {
            // Address tab: only the first two rows are used. Rows three to five are hidden, and
            // the shared text colours are reset to gray.
            iv_firstImage.setImageResource(R.drawable.homeaddress);
            iv_secondImage.setImageResource(R.drawable.correspondence_address);
            cl_first_info.setVisibility(View.VISIBLE);
            cl_second_info.setVisibility(View.VISIBLE);
            cl_third_info.setVisibility(View.GONE);
            cl_forth_info.setVisibility(View.GONE);
            cl_fifth_info.setVisibility(View.GONE);
            tv_thirdTextValue.setTextColor(getResources().getColor(R.color.text_gray));
            tv_forthTextValue.setTextColor(getResources().getColor(R.color.text_gray));

            addressLine1 = (addressLine1!=null && addressLine1.length()>0) ? addressLine1+"," : "";
            addressLine1 = addressLine1+((addressLine2!=null && addressLine2.length()>0) ? addressLine2+"," : "");
            addressLine1 = addressLine1+((town!=null && town.length()>0) ? town+"," : "");
            addressLine1 = addressLine1+((district!=null && district.length()>0) ? district+"," : "");
            addressLine1 = addressLine1+((locality!=null && locality.length()>0) ? locality+"," : "");
            tv_firstTextValue.setText(addressLine1 != null && addressLine1.length() > 0 ? addressLine1 : getString(R.string.na));

            String address = "";
            String city = "";
            String pincode = "";
            String state = "";
            String country = "";

            // The second address comes from a JSON string. optString returns "" for missing keys,
            // so absent fields are simply skipped. If the string cannot be parsed, the
            // JSONException is printed and all five fields stay "".
            try {
                if(!addressJson.isEmpty()) {
                    JSONObject jsonRootObject = new JSONObject(addressJson);
                    address = jsonRootObject.optString("address");
                    city = jsonRootObject.optString("city");
                    pincode = jsonRootObject.optString("pincode");
                    state = jsonRootObject.optString("state");
                    country = jsonRootObject.optString("country");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Joined in the order address, city, state, country, pincode, each with a trailing
            // comma. Unlike the first row, an all-empty result leaves the text blank instead of
            // showing the na string.
            address = address.length()>0? address+"," : "";
            address = address+((city.length()>0)? city+"," : "");
            address = address+((state.length()>0)? state+"," : "");
            address = address+((country.length()>0)? country+"," : "");
            address = address+((pincode.length()>0)? pincode+"," : "");
            tv_secondTextValue.setText(address);
        }
    }

    @Override
    public void onDataLoaded(List<?> result, Object tableKey) {
        // Only loads keyed by User.class are handled; results for any other table are ignored. The
        // list is kept so that tab clicks and click actions can reuse it without reloading.
        if(tableKey == User.class){
            users = (ArrayList<User>)result;
            bindProfileViews();
        }
    }

    /**
     * Opens the dialer pre-filled with the first user's mobile number; ACTION_DIAL does not place
     * the call itself. It does nothing before data loads or when the number is empty. Any
     * exception from starting the activity is printed instead of propagated.
     */
    @OnClick
    public void makePhoneCall() {
        if(users!=null && users.size()>0) {
            String mobile_no = users.get(0).getMobileNumber();
            if (mobile_no != null && mobile_no.length() > 0)
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mobile_no));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Same as makePhoneCall, but with the class teacher's mobile number.
     */
    @OnClick
    public void makeTeacherPhoneCall() {
        if(users!=null && users.size()>0) {
            String teacher_mobile_no = users.get(0).getClassTeacherMobile();
            if (teacher_mobile_no != null && teacher_mobile_no.length() > 0)
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + teacher_mobile_no));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Selects the address tab: its bar becomes visible and its label gets selectedTypeface. It
     * re-binds only when rows are loaded; otherwise the new selectedTab takes effect on the next
     * onDataLoaded.
     */
    @OnClick
    public void onAddressInfoClick() {
        view_otherInfo_bar.setVisibility(View.GONE);
        view_home_address_bar.setVisibility(View.VISIBLE);
        view_parentInfo_bar.setVisibility(View.GONE);
        tv_otherInfo.setTypeface(normalTypeface);
        tv_address.setTypeface(selectedTypeface);
        tv_parent_info.setTypeface(normalTypeface);
        selectedTab = TAB_ADDRESS;
        if(users!=null && users.size()>0) {
            bindProfileViews();
        }
    }

    /**
     * Selects the other-info tab, following the same pattern as onAddressInfoClick.
     */
    @OnClick
    public void onOtherInfoClick() {
        view_otherInfo_bar.setVisibility(View.VISIBLE);
        view_home_address_bar.setVisibility(View.GONE);
        view_parentInfo_bar.setVisibility(View.GONE);
        tv_otherInfo.setTypeface(selectedTypeface);
        tv_parent_info.setTypeface(normalTypeface);
        tv_address.setTypeface(normalTypeface);
        selectedTab = TAB_OTHER_INFO;
        if(users!=null && users.size()>0) {
            bindProfileViews();
        }
    }

    /**
     * Selects the parent-info tab, repeating selectParentInfoTab and then re-binding when rows are
     * loaded.
     */
    @OnClick
    public void onParentInfoClick() {
        view_otherInfo_bar.setVisibility(View.GONE);
        view_home_address_bar.setVisibility(View.GONE);
        view_parentInfo_bar.setVisibility(View.VISIBLE);
        tv_otherInfo.setTypeface(normalTypeface);
        tv_address.setTypeface(normalTypeface);
        tv_parent_info.setTypeface(selectedTypeface);
        selectedTab = TAB_PARENT_INFO;
        if(users!=null && users.size()>0) {
            bindProfileViews();
        }
    }

    /**
     * Opens a chooser of mail apps with the first user's email as recipient. ACTION_SENDTO with a
     * mailto: URI limits the choices to apps that handle email addresses. It does nothing before
     * data loads or when the email is empty.
     */
    @OnClick
    public void sendEmail() {
        if(users!=null && users.size()>0) {
            String email=  users.get(0).getEmail();
            if(email!=null && email.length()>0) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + email));
                startActivity(Intent.createChooser(intent, "Send Email Via:"));
            }
        }
    }
}
