/*
 * Shows the signed-in student's profile on a screen with three collapsible sections: academic,
 * parent and address details. onCreate binds the views, applies fonts, asks DatabaseOperations for
 * the user row and sets up the accordion headers. When onDataLoaded receives a non-empty User
 * list, it requests the class teacher for that section and academic year. fetchClassTeacher then
 * calls populateProfile on success, on failure and when offline, so the screen is always filled
 * after the teacher fields are settled. The three expanded flags and the arrow icons are kept in
 * step by hand in every click handler, so that at most one section is open at a time.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.LoginService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DatabaseOperations.LocalDatabase so that the local database load started in loadUser
 * can hand its rows back through onDataLoaded.
 */
public class StudentProfileActivity extends BaseActivity

        implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.ivProfile)
    CircularImageView ivProfile;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.tvAdmissionNo)
    TextView tvAdmissionNo;

    @BindView(R.id.tvClass)
    TextView tvClass;

    @BindView(R.id.tvMobileNo)
    TextView tvMobileNo;

    @BindView(R.id.ivAcademicDetais)
    ImageView ivAcademicDetais;

    @BindView(R.id.tvAcademicDeatils)
    TextView tvAcademicDeatils;

    @BindView(R.id.ivParentDetais)
    ImageView ivParentDetais;

    @BindView(R.id.tvParentDeatils)
    TextView tvParentDeatils;

    @BindView(R.id.ivAddressDetais)
    ImageView ivAddressDetais;

    @BindView(R.id.tvAddressDeatils)
    TextView tvAddressDeatils;

    @BindView(R.id.tie_doa)
    TextInputEditText tieDOA;

    @BindView(R.id.tie_dob)
    TextInputEditText tieDOB;

    @BindView(R.id.tie_section)
    TextInputEditText tieSection;

    @BindView(R.id.tie_gender)
    TextInputEditText tieGender;

    @BindView(R.id.tie_religion)
    TextInputEditText tieReligion;

    @BindView(R.id.tie_blood_grp)
    TextInputEditText tieBloodGrp;

    @BindView(R.id.tie_nationalityy)
    TextInputEditText tieNationality;

    @BindView(R.id.tie_father_name)
    TextInputEditText tieFatherName;

    @BindView(R.id.tie_mother_name)
    TextInputEditText tieMotherName;

    @BindView(R.id.tie_father_contact)
    TextInputEditText tieFatherContact;

    @BindView(R.id.tie_father_email)
    TextInputEditText tieFatherEmail;

    @BindView(R.id.tie_home_address)
    TextInputEditText tieHomeAddress;

    @BindView(R.id.tie_correspondence)
    TextInputEditText tieCorrespondence;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.info_view)
    RelativeLayout infoView;

    @BindView(R.id.tie_roll_no)
    TextInputEditText tieRollNo;

    @BindView(R.id.tv_class_teacher)
    TextView tv_class_teacher;

    @BindView(R.id.tv_class_teacher_mobile)
    TextView tv_class_teacher_mobile;

    @BindView(R.id.tv_class_teacher_mobile_value)
    TextView tv_class_teacher_mobile_value;


    @BindView(R.id.rl_rlConatiner)
    RelativeLayout rlConatiner;

    @BindView(R.id.iv_call_log)
    ImageView callLog;

    /**
     * Header row for the academic section; clicking it toggles erlAcademicDetails. The layout ids
     * use different names from the fields, so layout edits must keep each header, body and arrow
     * paired the same way.
     */
    @BindView(R.id.rl_userManagement)
    RelativeLayout rlAcademicDetails;

    @BindView(R.id.rl_riderManagement)
    RelativeLayout rlParentDetails;

    @BindView(R.id.rl_modifyRole)
    RelativeLayout rlAddressDetails;

    /**
     * Collapsible body that expandView and collapseView animate by changing its layout height.
     */
    @BindView(R.id.erl_userManagement)
    LinearLayout erlAcademicDetails;

    @BindView(R.id.erl_riderManagement)
    LinearLayout erlParentDetails;

    @BindView(R.id.erl_modifyRole)
    LinearLayout erlAddressDetails;

    @BindView(R.id.ivExpandUserManagement)
    ImageView ivExpandAcademicDetails;

    @BindView(R.id.ivExpandRiderManagement)
    ImageView ivExpandParentDetails;

    @BindView(R.id.ivExpandModifyRole)
    ImageView ivExpandAddressDetails;

    /**
     * Each flag is true only while its body is expanded. The click handlers read a flag to choose
     * between expanding and collapsing, and then set all three flags and all three arrow icons
     * together.
     */
    boolean academicExpanded = false;
    boolean parentExpanded = false;
    boolean addressExpanded = false;

    /**
     * Loaded in onCreate before applyTypefaces runs; both stay null until then.
     */
    Typeface regularTypeface, boldTypeface;

    //---------------------navigating tabs-------------------------------

    private int selectedTab = TAB_ACADEMIC;
    private boolean animateExpand = true;
    /**
     * Null until a class-teacher response is parsed. populateProfile hides the teacher rows while
     * either value is null or empty.
     */
    String classTeacherName;
    String classTeacherMobile;
    /**
     * Section identifiers 1 to 3. selectedTab starts as TAB_ACADEMIC and onCreate sets it to
     * TAB_PARENT.
     */
    public static int TAB_ACADEMIC = 1;
    public static int TAB_PARENT = 2;
    public static int TAB_ADDRESS = 3;
    /**
     * Set by onDataLoaded. populateProfile reads only the first element and relies on the list
     * being non-empty.
     */
    private ArrayList<User> users;
    /**
     * Set to this in onCreate and used as the context for the typefaces and for handleError inside
     * the network callback.
     */
    StudentProfileActivity activity;

    /**
     * Sets the initial accordion state and attaches the three header click listeners. Parent and
     * address collapse at once, and academic is expanded later with the matching arrow icons.
     */
    private void setupExpandableSections() {

        // expandView measures against the parent's width, which is still zero before the first
        // layout pass in onCreate. The first expansion is therefore posted 500 ms later rather
        // than run straight away.
        erlAcademicDetails.postDelayed(new Runnable() {
            @Override
            public void run() {
                expandView(erlAcademicDetails);

                academicExpanded = true;
                ivExpandAcademicDetails.setImageResource(R.drawable.arrow_brown_down);

                ivExpandParentDetails.setImageResource(R.drawable.arrow_purple_right);
                ivExpandAddressDetails.setImageResource(R.drawable.arrow_green_right);
            }
        }, 500);

        // These bodies have not been measured yet, so getMeasuredHeight is 0 and the collapse runs
        // with a 0 ms duration, which simply ends in GONE.
        collapseView(erlParentDetails);
        collapseView(erlAddressDetails);

        // Opening academic collapses the other two; clicking it while it is open collapses all
        // three, leaving no section expanded.
        rlAcademicDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!academicExpanded) {
                    expandView(erlAcademicDetails);
                    collapseView(erlParentDetails);
                    collapseView(erlAddressDetails);
                    academicExpanded = true;
                    parentExpanded = false;
                    addressExpanded = false;
                    ivExpandAcademicDetails.setImageResource(R.drawable.arrow_brown_down);
                    ivExpandParentDetails.setImageResource(R.drawable.arrow_purple_right);
                    ivExpandAddressDetails.setImageResource(R.drawable.arrow_green_right);
                } else {
                    ivExpandAcademicDetails.setImageResource(R.drawable.arrow_brown_right);
                    ivExpandParentDetails.setImageResource(R.drawable.arrow_purple_right);
                    ivExpandAddressDetails.setImageResource(R.drawable.arrow_green_right);
                    collapseView(erlAcademicDetails);
                    collapseView(erlParentDetails);
                    collapseView(erlAddressDetails);
                    academicExpanded = false;
                    parentExpanded = false;
                    addressExpanded = false;
                }
            }
        });

        // Same toggle rule as the academic header, applied to the parent section.
        rlParentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!parentExpanded) {
                    expandView(erlParentDetails);
                    collapseView(erlAcademicDetails);
                    collapseView(erlAddressDetails);
                    academicExpanded = false;
                    parentExpanded = true;
                    addressExpanded = false;
                    ivExpandAcademicDetails.setImageResource(R.drawable.arrow_brown_right);
                    ivExpandParentDetails.setImageResource(R.drawable.arrow_purple_down);
                    ivExpandAddressDetails.setImageResource(R.drawable.arrow_green_right);
                } else {
                    ivExpandAcademicDetails.setImageResource(R.drawable.arrow_brown_right);
                    ivExpandParentDetails.setImageResource(R.drawable.arrow_purple_right);
                    ivExpandAddressDetails.setImageResource(R.drawable.arrow_green_right);
                    collapseView(erlParentDetails);
                    collapseView(erlAcademicDetails);
                    collapseView(erlAddressDetails);
                    academicExpanded = false;
                    parentExpanded = false;
                    addressExpanded = false;
                }
            }
        });

        // Same toggle rule again for the address section: open this one and close the others, or
        // close everything if it was already open.
        rlAddressDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!addressExpanded) {
                    collapseView(erlAcademicDetails);
                    collapseView(erlParentDetails);
                    expandView(erlAddressDetails);
                    academicExpanded = false;
                    parentExpanded = false;
                    addressExpanded = true;
                    ivExpandAcademicDetails.setImageResource(R.drawable.arrow_brown_right);
                    ivExpandParentDetails.setImageResource(R.drawable.arrow_purple_right);
                    ivExpandAddressDetails.setImageResource(R.drawable.arrow_green_down);
                } else {
                    ivExpandAcademicDetails.setImageResource(R.drawable.arrow_brown_right);
                    ivExpandParentDetails.setImageResource(R.drawable.arrow_purple_right);
                    ivExpandAddressDetails.setImageResource(R.drawable.arrow_green_right);
                    collapseView(erlAcademicDetails);
                    collapseView(erlParentDetails);
                    collapseView(erlAddressDetails);
                    academicExpanded = false;
                    parentExpanded = false;
                    addressExpanded = false;
                }
            }
        });

    }

    /**
     * Shrinks the view from its last measured height to nothing. Each frame sets the height to
     * height minus height times t, truncated to an int. For a height of 300 px at density 2.0, the
     * duration is 150 ms, and at t = 0.5 the height is 150 px.
     */
    private void collapseView(final View view) {
        final int height = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden rather than sized to 0. Its layout height
                // stays at the last frame's value until expandView resets it.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = height - (int) (height * interpolatedTime);
                    view.requestLayout();
                }
            }

            // Returning true tells the animation framework that the view's bounds change during
            // the animation.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        animation.setDuration((int) (height / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    /**
     * Grows the view from nearly zero to its natural height, then leaves it at WRAP_CONTENT.
     */
    private void expandView(final View view) {
        // Measuring with the parent's exact width and an unspecified height gives the full content
        // height even while the view is GONE. This is why expandView needs the parent to have been
        // laid out first.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Starting at 1 px before making the view VISIBLE keeps it from showing at its previous or
        // full size before the first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Intermediate frames use targetHeight times t, so 400 px at t = 0.25 gives 100
                // px. The final frame switches to WRAP_CONTENT so that later content changes can
                // still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        animation.setDuration((int) (targetHeight
                / view.getContext().getResources().getDisplayMetrics().density));
        // The duration is the target height in dp, one millisecond per dp. At density 2.0, a 400
        // px target animates for 200 ms.
        view.startAnimation(animation);
    }

    /**
     * Asks LoginService for the class teacher of the given section and academic year, then fills
     * the profile. Every path, whether success, failure or no network, ends in populateProfile, so
     * the screen is filled exactly once per call whatever the outcome, unless it was destroyed first.
     */
    private void fetchClassTeacher(HashMap<String, Object> map){
        if (isNetworkConnected()) {
            showLoading(this);
            // enqueue runs the request asynchronously, and Retrofit on Android delivers the
            // callbacks on the main thread, so views can be updated here.
            LoginService.loginApiAlt().getClassTeacherDetail(map).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A screen left before the answer came is not filled: Glide refuses a destroyed activity.
                    if (isDestroyed()) return;
                    hideLoading();
                    try {
                        // A null body leaves both teacher fields unchanged. getString throws when
                        // a key is missing, so the name can be set while the mobile number stays
                        // null.
                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body());
                            classTeacherName = jsonObject.getString("classteachername");
                            classTeacherMobile = jsonObject.getString("classteacher_mobileno");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    populateProfile();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (isDestroyed()) return;
                    handleError(t, activity);
                    // The timeout message is shown only when the throwable's message equals
                    // "timeout" ignoring case; every other failure shows the generic error text.
                    showCustomToast(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? getString(R.string.time_out) : getString(R.string.an_error_occurred));
                    populateProfile();
                }
            });

        } else {
            // Without a network connection no request is made, and the profile is filled without
            // teacher details.
            showNoInternetToast((getString(R.string.noInternet)));
            populateProfile();
        }

    }

    /**
     * Runs on focus changes but acts only while tieFatherEmail holds focus, so losing focus does
     * nothing.
     */
    @OnFocusChange
    public void sendMail() {
        if (tieFatherEmail.hasFocus()) {
            sendEmail();
        }
    }

    /**
     * When tieFatherContact gains focus, opens the dialer with the father contact of the first
     * user. ACTION_DIAL only pre-fills the number and does not place a call.
     */
    @OnFocusChange
    public void makePhoneCall(){
        if (tieFatherContact.hasFocus()) {
            if(users!=null && users.size()>0){
                String mobileNo = users.get(0).getFatherContact();
                // An empty or null number shows a toast instead. A null or empty user list does
                // nothing at all.
                if(mobileNo!=null && mobileNo.length()>0){
                    // Any exception from startActivity, such as having no dialer app, is caught
                    // and only logged.
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + mobileNo));
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else {
                    showCustomToast("Number Unavailable!");
                }
            }
        }
    }

    @OnClick
    public void makeSelfPhoneCall(){
    }

    /**
     * Attached as a click listener only when classTeacherMobile is non-empty, so the tel: URI
     * always carries a number when this runs.
     */
    private void callClassTeacher(View view){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + classTeacherMobile));
        startActivity(intent);
    }

    /**
     * Uses the first user's getEmail value, the same one shown in tieFatherEmail. ACTION_SENDTO
     * with a mailto: URI limits the chooser to apps that handle mail, and a missing address does
     * nothing.
     */
    private void sendEmail(){

        if(users!=null && users.size()>0){
            String email = users.get(0).getEmail();
            if(email!=null && email.length()>0){
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + email));
                startActivity(Intent.createChooser(emailIntent, "Send Email Via:"));
            }
        }
    }

    /**
     * Requires the ButterKnife-bound views and both typefaces, so onCreate calls it after bind and
     * after loading the typefaces.
     */
    private void applyTypefaces() {
        tvUserName.setTypeface(boldTypeface);
        tvAdmissionNo.setTypeface(regularTypeface);
        tvClass.setTypeface(regularTypeface);
        tvMobileNo.setTypeface(regularTypeface);

        tvAcademicDeatils.setTypeface(boldTypeface);
        tvParentDeatils.setTypeface(boldTypeface);
        tvAddressDeatils.setTypeface(boldTypeface);

        tieDOA.setTypeface(regularTypeface);
        tieDOB.setTypeface(regularTypeface);
        tieSection.setTypeface(regularTypeface);
        tieGender.setTypeface(regularTypeface);
        tieReligion.setTypeface(regularTypeface);
        tieBloodGrp.setTypeface(regularTypeface);
        tieNationality.setTypeface(regularTypeface);

        tieFatherName.setTypeface(regularTypeface);
        tieMotherName.setTypeface(regularTypeface);
        tieFatherContact.setTypeface(regularTypeface);
        tieFatherEmail.setTypeface(regularTypeface);

        tieHomeAddress.setTypeface(regularTypeface);
        tieCorrespondence.setTypeface(regularTypeface);

        tv_class_teacher.setTypeface(regularTypeface);
        tv_class_teacher_mobile.setTypeface(regularTypeface);
        tv_class_teacher_mobile_value.setTypeface(regularTypeface);
    }

    /**
     * Requests the user row from the local database using the getUser key and an empty argument.
     * onDataLoaded handles the result when it arrives as User.class.
     */
    private void loadUser() {

        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    /**
     * Fills every profile view from the first User plus the class-teacher fields. Its only caller
     * runs after onDataLoaded has checked that users is non-empty, which is the precondition for
     * the get(0) calls.
     */
    private void populateProfile() {
        String addressJson="";
        String correspondence="";

        String name = users.get(0).getUserName();
        String picUrl = users.get(0).getProfilePicUrl();
        String mobileNo = users.get(0).getMobileNo();
        String add1 = users.get(0).getAddressLine1();
        String add2 = users.get(0).getAddressLine2();
        String fatherPrefix = users.get(0).getFatherPrefix();
        String add3 = users.get(0).getAddressLine3();
        String add4 = users.get(0).getAddressLine4();
        String c = "",nationality,email,dob=users.get(0).getDateOfBirth(),fatherName=users.get(0).getFatherName(),motherName = users.get(0).getMotherName(),
                section=users.get(0).getSectionName() ,add5 = users.get(0).getAddressLine5(),rollNo=users.get(0).getRollNo(),
                bloodGrp=users.get(0).getBloodGroup(),
                className = users.get(0).getClassName(),
                classSection = users.get(0).getClassSection(),admissionNo = users.get(0).getAdmissionNo();

        users.get(0).getSessionYear();
        String MotherPrefix = users.get(0).getMotherPrefix();
        String gender = users.get(0).getGender();
        gender= gender==null?"":gender;
        // Religion comes from PreferenceService rather than from the User row.
        String religionPrefs= PreferenceService.getInstance().getString("Religion");
        dob=dob==null?"":dob;
        nationality=users.get(0).getNationality();
        nationality=nationality==null?"":nationality;
        email = users.get(0).getEmail();
        email=email==null?"":email;
        String schoolcode =PreferenceService.getInstance().getString("EnteredSchoolCode");

        addressJson = users.get(0).getAddressJson();
        // For the two school codes listed, compared ignoring case, or for school id 130, the
        // admission-number line is hidden. Its text is still set further down.
        if ((schoolcode != null && (schoolcode.equalsIgnoreCase("sks137") || schoolcode.equalsIgnoreCase("sksws")))
                || ServerData.getAppId()==130) {
            tvAdmissionNo.setVisibility(View.GONE);
        }

        // Placeholder image used while loading and when no picture exists; school id 158 gets a
        // different drawable.
        int userdrawable = R.drawable.blank_user;
        if(ServerData.getAppId()==158)
            userdrawable = R.drawable.desktop_icon;
        if (picUrl != null && picUrl.length() > 0) {
            String url;
            // A value that already contains "/file?key=" or starts with "http" is used as is. Any
            // other value is treated as a key, so "abc" becomes AppUtil.buildUrl("/file?key=abc").
            if (picUrl.contains("/file?key=") || picUrl.startsWith("http")) {
                url = picUrl;
            } else {
                url = AppUtil.buildUrl("/file?key=" + picUrl);
            }
            Glide.with(StudentProfileActivity.this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(ResourcesCompat.getDrawable(getResources(), userdrawable, null)))
                    .load(url)
                    .into(ivProfile);
        } else {
            // With no picture URL, the placeholder drawable itself is loaded into the image view.
            Glide.with(StudentProfileActivity.this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(ResourcesCompat.getDrawable(getResources(), userdrawable, null)))
                    .load(ResourcesCompat.getDrawable(getResources(), userdrawable, null))
                    .into(ivProfile);
        }

        String pin = !TextUtils.isEmpty(admissionNo) ? ("Admission No: " + admissionNo) : "";
        String classcode = "Class: " ;
        if (className != null && className.length() > 0) {
            if (classSection != null && classSection.length() > 0) {
                classcode = "Class: " + className + "-" + classSection;
            } else {
                classcode = "Class: " + className;
            }
            if (pin.length() > 0) {
                pin = pin + " | " + classcode;
            }
        }

        tvClass.setText(pin.length() > 0 ? pin : classcode);
        tvUserName.setText(TextUtils.isEmpty(name) ? getString(R.string.n_a): name);
        // The "Admission No: " prefix is always shown, followed by the number or the n/a string.
        tvAdmissionNo.setText(!TextUtils.isEmpty(admissionNo) ? "Admission No: " + admissionNo : "Admission No: "+getString(R.string.n_a));
        // tvClass ends up showing class and section joined by a dash. For example, "V" and "B"
        // give "V-B", a section alone gives "-B", and both empty give the n/a string.
        StringBuffer classDetails = new StringBuffer();
        classDetails.append(TextUtils.isEmpty(className)? "" : className);
        classDetails.append(TextUtils.isEmpty(classSection)? "" : "-"+classSection);
        tvClass.setText(TextUtils.isEmpty(classDetails)? getString(R.string.n_a) : classDetails);

        tvMobileNo.setText(TextUtils.isEmpty(mobileNo) ? getString(R.string.n_a): mobileNo);


        //-User Academic Details-
        tieRollNo.setText(TextUtils.isEmpty(rollNo) ? getString(R.string.n_a) : rollNo);
        tieDOA.setText(!TextUtils.isEmpty(users.get(0).getDateOfAdmission()) ? users.get(0).getDateOfAdmission() : getString(R.string.n_a));
        tieDOB.setText(TextUtils.isEmpty(dob) ? getString(R.string.n_a): dob);
        tieSection.setText(TextUtils.isEmpty(section) ? getString(R.string.n_a): section);
        tieBloodGrp.setText(!TextUtils.isEmpty(bloodGrp) ? bloodGrp : getString(R.string.n_a));

        //-user parent details--
        tieFatherName.setText(!TextUtils.isEmpty(fatherName) ? fatherPrefix + " " + fatherName : getString(R.string.n_a));
        tieMotherName.setText(!TextUtils.isEmpty(motherName) ? MotherPrefix + " " + motherName : getString(R.string.n_a));
        tieFatherContact.setText(!TextUtils.isEmpty(users.get(0).getFatherContact()) ? users.get(0).getFatherContact() : getString(R.string.n_a));
        tieFatherEmail.setText(!TextUtils.isEmpty(email) ? email : getString(R.string.n_a));

        tieNationality.setText(!TextUtils.isEmpty(nationality) ? nationality : getString(R.string.n_a));
        tieReligion.setText(!TextUtils.isEmpty(religionPrefs) ? PreferenceService.getInstance().getString("Religion") : getString(R.string.n_a));
        tieGender.setText(!TextUtils.isEmpty(gender) ? gender : getString(R.string.n_a));

        //-user address details--
        add1 = add1 != null && add1.length() > 0 ? add1 + "," : "";
        add2 = add2 != null && add2.length() > 0 ? add2 + "," : "";
        add3 = add3 != null && add3.length() > 0 ? add3 + "," : "";
        add4 = add4 != null && add4.length() > 0 ? add4 + "," : "";

        add5 = add5 != null && add5.length() > 0 ? add5 : "";
        String homeAdd = add1;
        homeAdd = homeAdd + add2;
        homeAdd = homeAdd + add3;
        homeAdd = homeAdd + add4;
        homeAdd = homeAdd + add5;

        // This fallback uses the na string resource, not n_a like the other fields.
        tieHomeAddress.setText(homeAdd.length() > 0 ? homeAdd : getString(R.string.na));

        // The teacher rows appear only when the fetch produced values, so an offline or failed
        // fetch leaves them hidden.
        if (classTeacherName != null && classTeacherName.length() > 0) {
            String teacherName = getString(R.string.text_class_teacher) + ": " + classTeacherName;
            tv_class_teacher.setText(teacherName);
            tv_class_teacher.setVisibility(View.VISIBLE);
        } else {
            tv_class_teacher.setVisibility(View.GONE);
        }

        if (classTeacherMobile != null && classTeacherMobile.length() > 0) {
            tv_class_teacher_mobile.setVisibility(View.VISIBLE);
            tv_class_teacher_mobile_value.setVisibility(View.VISIBLE);
            tv_class_teacher_mobile_value.setText(classTeacherMobile);

            // The click listener is attached only when a mobile number is present, which keeps
            // callClassTeacher from dialling an empty number.
            tv_class_teacher_mobile_value.setOnClickListener(view -> callClassTeacher(view));

        } else {
            tv_class_teacher_mobile.setVisibility(View.GONE);
            tv_class_teacher_mobile_value.setVisibility(View.GONE);
        }

        // The correspondence address comes from the JSON in getAddressJson. optString returns an
        // empty string for missing keys, and a parse failure leaves every part empty, so the n/a
        // string is shown.
        String address="",city="",pincode="",state="";

        try {
            if (addressJson != null && !addressJson.isEmpty()) {
                JSONObject jsonObject = new JSONObject(addressJson);
                address = jsonObject.optString("address");
                city= jsonObject.optString("city");
                pincode = jsonObject.optString("pincode");
                state = jsonObject.optString("state");
                c = jsonObject.optString("country");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Parts are joined in the order address, city, state, country, pincode, and each non-empty
        // part except pincode gets a trailing comma. For example, "X", "Y", "", "Z" and "" give
        // "X,Y,Z,".
        if(address!=null && address.length()>0){
            address = address+",";
        }
        correspondence = correspondence+address;
        if(city!=null && city.length()>0){
            city = city+",";
        }
        correspondence = correspondence+city;
        if(state!=null && state.length()>0){
            state = state+",";
        }
        correspondence = correspondence+state;
        if(c!=null && c.length()>0){
            c = c+",";
        }
        correspondence = correspondence+c;
        correspondence = correspondence+pincode;
        tieCorrespondence.setText(TextUtils.isEmpty(correspondence) ? getString(R.string.n_a): correspondence);

    }


    /**
     * Handles only results tagged User.class, and the list is cast unchecked. An empty or null
     * list starts no teacher fetch, so populateProfile never runs and the views keep their layout
     * defaults.
     */
    @Override
    public void onDataLoaded(List<?> dataList, Object tableKey) {

        if (tableKey == User.class) {
            users = (ArrayList<User>) dataList;

            if(users!=null && users.size()>0){

                String ayID = users.get(0).getAcademicYearId();
                int sectionId = users.get(0).getSectionId();

                // The map keys are sent as the request body fields for the class-teacher lookup
                // and must keep exactly this spelling.
                HashMap<String,Object> datBody= new HashMap<>();
                datBody.put("sectionid",sectionId);
                datBody.put("academciyearid",ayID);
                fetchClassTeacher(datBody);

            }
        }
    }

    /**
     * The order matters here. setContentView must come before bind, and bind before applyTypefaces
     * and setupExpandableSections, which both touch views. The user load is started before the
     * title and the accordion are set up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.student_profile_layout);

        ButterKnife.bind(this);
        activity = this;

        regularTypeface = AppUtil.loadPoppinsRegularTypeface(activity);
        boldTypeface = AppUtil.getPoppinsBoldTypeface(activity);
        selectedTab = TAB_PARENT;
        applyTypefaces();

        loadUser();

        String screenName = "";
        Intent getIntent = getIntent();
        // When the screen extra is absent, screenName stays "" and the title is empty. "My
        // Profile" is used only when the extra exists but holds null.
        if (getIntent.hasExtra(getString(R.string.screen)))
            screenName = getIntent.getStringExtra(getString(R.string.screen));

        setToolbarChildTitle(screenName == null ? "My Profile" : screenName);

        // Sets up the collapsed and expanded state and the header listeners; the academic section
        // opens 500 ms later.
        setupExpandableSections();
    }

}
