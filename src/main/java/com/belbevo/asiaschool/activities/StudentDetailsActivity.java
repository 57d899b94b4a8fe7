/*
 * Shows one student's profile from a JSON string passed in the launching intent, and opens
 * per-student screens from a small dashboard grid. onCreate runs a fixed pipeline: read the DATA
 * and TYPE extras, parse DATA with Gson into studentData, set fonts and the starting panel
 * visibility, fill the views, build the grid, then hide the More button for teachers. The TYPE
 * value (STUDENT_LIST or ADMIN_STUDENT_DETAILS) decides which sections are shown and which image
 * field is loaded. The expanded flag, flipped by onMoreClick, swaps the info panel for the grid
 * panel. Tapping a grid item copies ids from studentData into an AdminStudentDetailsData and
 * starts the matching activity with it.
 */
package com.belbevo.asiaschool.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.DashboardAdapter;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Student detail calss
 */

public class StudentDetailsActivity extends BaseActivity implements Listeners.ItemClickListener {
    /**
     * Toggles between the info panel and the grid panel; its label switches between R.string.more
     * and R.string.back in onMoreClick.
     */
    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.tv_rollNoVal)
    TextView tv_rollNoVal;
    @BindView(R.id.tv_bloodGrpVal)
    TextView tv_bloodGrpVal;
    @BindView(R.id.tv_houseVal)
    TextView tv_houseVal;
    @BindView(R.id.tv_doaVal)
    TextView tv_doaVal;
    @BindView(R.id.tv_dobVal)
    TextView tv_dobVal;
    @BindView(R.id.tv_motherName)
    TextView tv_motherName;
    @BindView(R.id.tv_fatherName)
    TextView tv_fatherName;
    @BindView(R.id.tv_motherMob)
    TextView tv_motherMob;
    @BindView(R.id.tv_fatherMob)
    TextView tv_fatherMob;
    @BindView(R.id.tv_motherEmail)
    TextView tv_motherEmail;
    @BindView(R.id.tv_fatherEmail)
    TextView tv_fatherEmail;
    @BindView(R.id.tv_guardianDetail)
    TextView tv_guardianDetail;
    @BindView(R.id.tv_fatherMobTxt)
    TextView tv_fatherMobTxt;
    @BindView(R.id.tv_motherMobTxt)
    TextView tv_motherMobTxt;
    @BindView(R.id.tv_motherTxt)
    TextView tv_motherTxt;
    @BindView(R.id.tv_fatherTxt)
    TextView tv_fatherTxt;
    @BindView(R.id.tv_mobilNo)
    TextView tv_mobilNo;
    @BindView(R.id.tv_FatherEmailText)
    TextView tv_FatherEmailText;
    @BindView(R.id.tv_motherEmailText)
    TextView tv_motherEmailText;
    @BindView(R.id.tv_familyDetail)
    TextView tv_familyDetail;
    @BindView(R.id.tv_nameTextView)
    TextView tv_nameTextView;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_corrs_address)
    TextView tv_corrs_address;
    @BindView(R.id.tv_addressData)
    TextView tv_addressData;
    @BindView(R.id.tv_admsnNo)
    TextView tv_admsnNo;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_bloodGrp)
    TextView tv_bloodGrp;
    @BindView(R.id.tv_corrs_addressData)
    TextView tv_corrs_addressData;
    @BindView(R.id.tv_rollNo)
    TextView tv_rollNo;
    @BindView(R.id.tv_doa)
    TextView tv_doa;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.tv_dob)
    TextView tv_dob;
    @BindView(R.id.tv_admsnNoVal)
    TextView tv_admsnNoVal;
    @BindView(R.id.tv_mobilNoVal)
    TextView tv_mobilNoVal;
    @BindView(R.id.tv_classData)
    TextView tv_classData;
    @BindView(R.id.rl_guardian)
    RelativeLayout rl_guardian;
    @BindView(R.id.llAddressAndButton)
    LinearLayout llAddressAndButton;
    @BindView(R.id.llStudentInfo)
    LinearLayout llStudentInfo;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.rlClass)
    LinearLayout rlClass;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewGaurdian)
    RecyclerView recyclerViewGaurdian;

    /**
     * Raw student JSON taken from the DATA extra; it stays null when the extra is absent, which
     * also leaves studentData null.
     */
    private String studentJson;
    /**
     * Launch mode from the TYPE extra, compared case-insensitively against STUDENT_LIST and
     * ADMIN_STUDENT_DETAILS in setupViews and bindStudentDetails.
     */
    private String openType;
    @BindView(R.id.iv_stuImgDetail)
    CircularImageView iv_stuImgDetail;
    /**
     * Parsed student, null until parseStudentData succeeds; onItemClick reads it again to fill the
     * payload for each target screen.
     */
    AdminStudentModel.AdminStudentData studentData;

    /**
     * False while the info panel shows and true while the grid panel shows; it starts false, which
     * matches the visibility set in setupViews.
     */
    private boolean expanded;
    /**
     * The student's guardians, rebuilt on each bindStudentDetails call and handed to
     * GuardianDataAdapter.
     */
    ArrayList<AdminStudentModel.AdminStudentData.GuardianData> guardians;



    /**
     * Copies each extra only when it is present, so a missing extra leaves its field at its
     * previous value, which is null on first creation.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("DATA")) {
            studentJson = intent.getStringExtra("DATA");
        }
        if (intent.hasExtra("TYPE")) {
            openType = intent.getStringExtra("TYPE");
        }
    }

    /**
     * Swaps the two panels and the button label, then flips expanded. The flag changes last, so
     * each branch tests the state from before the tap. Opening plays the slide-in animation on the
     * grid and closing plays the slide-out animation.
     */
    @OnClick
    void onMoreClick() {
        if (!expanded) {
            ll_main.setVisibility(View.VISIBLE);
            llStudentInfo.setVisibility(View.GONE);
            btnMore.setText(R.string.back);
            Animation animationUtils = AnimationUtils.loadAnimation(StudentDetailsActivity.this, R.anim.push_left_in_login);
            recyclerView.setAnimation(animationUtils);
        } else {
            Animation animationUtils = AnimationUtils.loadAnimation(StudentDetailsActivity.this, R.anim.push_left_out_login);
            recyclerView.setAnimation(animationUtils);
            ll_main.setVisibility(View.GONE);
            llStudentInfo.setVisibility(View.VISIBLE);
            btnMore.setText(R.string.more);
        }
        expanded = !expanded;
    }

    /**
     * Returns the first whitespace-separated token and is used to check parent names for a title:
     * 'Mr. A B' gives 'Mr.' and 'A B' gives 'A'. Null, empty or '***' input gives '***', which
     * matches no title, so the caller then adds a title or shows N/A. Input that starts with
     * whitespace splits to an empty first token, so ' Mr A' gives ''.
     */
    public static String firstWord(String input) {
        if (TextUtils.isEmpty(input) || input.equals(("***"))) {
            return "***";
        } else {
            String[] parts = input.split("\\s+"); // Split the input string by any whitespace characters

            return input.split("\\s+")[0]; // Get the first element of the split
        }

    }


    /**
     * Fills every profile view from studentData and does nothing when parsing left it null. Each
     * text field falls back to a not-available string when its value is null or empty. Phone
     * numbers become tappable, addresses are joined from their parts, and parent names get a title
     * prefix when they lack one.
     */
    private void bindStudentDetails() {
      if(studentData!=null) {
          String admissionNo = studentData.getAdmissionNo();
          String mobile = studentData.getMobile();
          String studentName = studentData.getStudentName();
          String mother = studentData.getMotherName();
          String motherMobile = studentData.getMotherMobile();
          String father = studentData.getFatherName();
          String fatherMobile = studentData.getFatherMobile();
          String studentImage = studentData.getStudentImage();
          String address = studentData.getAddress();
          String subAddress = studentData.getSubAddress();
          String pinCode = studentData.getPinCode();
          String city = studentData.getCity();
          String district = studentData.getDistrict();
          String correspAddress = studentData.getCorrespondenceAddress();
          String houseName = studentData.getHouseName();
          String dob = studentData.getDob();
          String correspondingAddress = "", city_corrs = "", zipCode = "", state = "", country = "";

          // A new list is made on every call, so guardians from an earlier bind are not kept.
          guardians =new ArrayList<>();
          guardians.clear();

         // With no guardians the whole guardian section is hidden, so no empty list is shown.
         if(studentData.getGuardians() !=null && !studentData.getGuardians().isEmpty()) {
             guardians.addAll(studentData.getGuardians());
             if (guardians != null &&guardians.size()>0) {
                 // Rows are laid out vertically, one per guardian.
                 GuardianDataAdapter guardianDataAdapter=new GuardianDataAdapter(this, guardians);
                 recyclerViewGaurdian.setLayoutManager(new LinearLayoutManager(this));
                 recyclerViewGaurdian.setAdapter(guardianDataAdapter);
             }else{
                 rl_guardian.setVisibility(View.GONE);
             }
         }else{
             rl_guardian.setVisibility(View.GONE);
         }


          String motherEmail = studentData.getMotherEmail();
          String fatherEmail = studentData.getFatherEmail();
          String className = studentData.getClassName();
          String section = studentData.getSection();
          // The title tokens come from the raw names, before father and mother are reassigned
          // further down.
          String FatherTital = firstWord(father);
          String MotherTital = firstWord(mother);


          String clldass = "";

          String rollNo = studentData.getRollNo();
          String bloodGroup = studentData.getBloodGroup();
          String doa = studentData.getDateOfAdmission();

          // These secondary fields fall back to R.string.na, while the fields below use
          // R.string.n_a.
          tv_rollNoVal.setText(rollNo != null && rollNo.length() > 0 ? rollNo : getString(R.string.na));
          tv_bloodGrpVal.setText(bloodGroup != null && bloodGroup.length() > 0 ? bloodGroup : getString(R.string.na));
          tv_doaVal.setText(doa != null && doa.length() > 0 ? doa : getString(R.string.na));
          tv_dobVal.setText(dob != null && dob.length() > 0 ? dob : getString(R.string.na));
          tv_houseVal.setText(houseName != null && houseName.length() > 0 ? houseName : getString(R.string.na));


          if (studentName != null && !TextUtils.isEmpty(studentName)) {
              tv_nameTextView.setText(studentName);
          } else {
              tv_nameTextView.setText(getString(R.string.n_a));
          }

          if (admissionNo != null && !TextUtils.isEmpty(admissionNo)) {
              tv_admsnNoVal.setText(admissionNo);
          } else {
              tv_admsnNoVal.setText(getString(R.string.n_a));
          }

          // A non-empty number is coloured with colorPrimary and opens the dialer prefilled with
          // it; ACTION_DIAL does not place the call. The anonymous listener can capture mobile
          // because that variable is never reassigned.
          if (mobile != null && !TextUtils.isEmpty(mobile)) {
              tv_mobilNoVal.setText(mobile);
              tv_mobilNoVal.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
              tv_mobilNoVal.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      Intent intent = new Intent(Intent.ACTION_DIAL);
                      intent.setData(Uri.parse("tel:" + mobile));
                      startActivity(intent);
                  }
              });

          } else {
              tv_mobilNoVal.setText(getString(R.string.n_a));
          }


          // Class and section join as 'class-section', so 5 and A give '5-A'. A section without a
          // class is dropped, and the view then shows N/A.
          if (className != null && className.length() > 0) {
              clldass = className;
              if (section != null && section.length() > 0) {
                  clldass = clldass + "-" + section;
              }
          }
          clldass = clldass.length() > 0 ? clldass : getString(R.string.na);
          tv_classData.setText(clldass);

          // Each non-empty part is followed by ', ' except the pin code, so the text ends in a
          // comma when the pin code is missing.
          String addr = "";
          addr = address != null && address.length() > 0 ? addr + address + ", " : addr + "";
          addr = subAddress != null && subAddress.length() > 0 ? addr + subAddress + ", " : addr + "";
          addr = city != null && city.length() > 0 ? addr + city + ", " : addr + "";
          addr = district != null && district.length() > 0 ? addr + district + ", " : addr + "";
          addr = pinCode != null && pinCode.length() > 0 ? addr + pinCode : addr + "";

          // Trailing comma removal: part A and city C with no pin build 'A, C, ', which trims to
          // 'A, C,' and becomes 'A, C'. When the last character is not a comma, the untrimmed text
          // is kept.
          if (!TextUtils.isEmpty(addr)) {
              String trimmed = addr.trim();
              String lastWord = String.valueOf(trimmed.charAt(trimmed.length() - 1));
              if (lastWord.equalsIgnoreCase(",")) {
                  addr = trimmed.substring(0, trimmed.length() - 1);
              }
          }
          // An address with no non-empty parts shows R.string.na.
          tv_addressData.setText(!TextUtils.isEmpty(addr) ? addr : getString(R.string.na));

          // The image source depends on the launch type: getStudentImage for STUDENT_LIST and
          // getProfileImage for ADMIN_STUDENT_DETAILS. Glide shows blank_user as a placeholder
          // while loading, and an empty URL sets blank_user directly. Any other type leaves the
          // image view as the layout defines it.
          if (openType.equalsIgnoreCase("STUDENT_LIST")) {
              if (!TextUtils.isEmpty(studentImage)) {
                  iv_stuImgDetail.setVisibility(View.VISIBLE);
                  RequestOptions requestOptions = new RequestOptions()
                          .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null));

                  Glide.with(this)
                          .applyDefaultRequestOptions(requestOptions)
                          .load(studentImage)
                          .into(iv_stuImgDetail);
              } else {
                  iv_stuImgDetail.setImageResource(R.drawable.blank_user);
              }
          } else if (openType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
              String adminStudentImage = studentData.getProfileImage();
              if (!TextUtils.isEmpty(adminStudentImage)) {
                  iv_stuImgDetail.setVisibility(View.VISIBLE);
                  RequestOptions requestOptions = new RequestOptions()
                          .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null));
                  Glide.with(this)
                          .applyDefaultRequestOptions(requestOptions)
                          .load(adminStudentImage)
                          .into(iv_stuImgDetail);
              } else {
                  iv_stuImgDetail.setImageResource(R.drawable.blank_user);
              }
          }
          // A name whose first word is Mr or Mr. (any case) is shown as it is. Otherwise 'Mr. ' is
          // added in front, and an empty name shows N/A because firstWord returned '***' for it.
          if (FatherTital.equalsIgnoreCase("MR.") || FatherTital.equalsIgnoreCase("Mr")) {
              tv_fatherName.setText(father);
          } else {
              father = !TextUtils.isEmpty(father) ? "Mr. " + father : getString(R.string.n_a);
              tv_fatherName.setText(father);
          }

          // Same rule for the mother with Mrs or Mrs.; a name starting with Ms gets 'Mrs. ' added,
          // because only those two forms match.
          if (MotherTital.equalsIgnoreCase("MRS.") || MotherTital.equalsIgnoreCase("Mrs")) {
              tv_motherName.setText(mother);
          } else {
              mother = !TextUtils.isEmpty(mother) ? "Mrs. " + mother : getString(R.string.n_a);
              tv_motherName.setText(mother);
          }

          if (motherMobile != null && !TextUtils.isEmpty(motherMobile)) {
              tv_motherMob.setText(motherMobile);
              tv_motherMob.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
              tv_motherMob.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      Intent intent = new Intent(Intent.ACTION_DIAL);
                      intent.setData(Uri.parse("tel:" + motherMobile));
                      startActivity(intent);
                  }
              });

          } else {
              tv_motherMob.setText(getString(R.string.n_a));
          }

          if (fatherMobile != null && !TextUtils.isEmpty(fatherMobile)) {
              tv_fatherMob.setText(fatherMobile);
              tv_fatherMob.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
              tv_fatherMob.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      Intent intent = new Intent(Intent.ACTION_DIAL);
                      intent.setData(Uri.parse("tel:" + fatherMobile));
                      startActivity(intent);
                  }
              });

          } else {
              tv_fatherMob.setText(getString(R.string.n_a));
          }

          // Emails are shown as plain text with no click action, unlike the phone numbers.
          if (motherEmail != null && !TextUtils.isEmpty(motherEmail)) {
              tv_motherEmail.setText(motherEmail);
          } else {
              tv_motherEmail.setText(getString(R.string.n_a));
          }

          if (fatherEmail != null && !TextUtils.isEmpty(fatherEmail)) {
              tv_fatherEmail.setText(fatherEmail);
          } else {
              tv_fatherEmail.setText(getString(R.string.n_a));
          }

          // The correspondence address arrives as a JSON string with the keys address, city,
          // pincode, state and country. A null value leaves the view untouched. An empty or
          // unparsable value leaves every part empty, so the view is set to an empty string rather
          // than N/A.
          if (correspAddress != null) {
              try {
                  if (!correspAddress.isEmpty()) {
                      JSONObject tempAdd = new JSONObject(correspAddress);

                      // optString yields an empty string for a missing key, so every part stays
                      // non-null for the length checks below.
                      correspondingAddress = tempAdd.optString("address");
                      city_corrs = tempAdd.optString("city");
                      zipCode = tempAdd.optString("pincode");
                      state = tempAdd.optString("state");
                      country = tempAdd.optString("country");

                  }
              } catch (JSONException e) {
                  // The JSONObject constructor throws before any optString runs, so a parse
                  // failure never leaves parts half-filled.
                  e.printStackTrace();
              }
              String cAdress = "";
              // Parts join in the order address, city, state, country, pin code, which differs
              // from the home address order above; the same trailing-comma trim follows.
              cAdress = correspondingAddress.length() > 0 ? cAdress + correspondingAddress + ", " : cAdress + "";
              cAdress = city_corrs.length() > 0 ? cAdress + city_corrs + ", " : cAdress + "";
              cAdress = state.length() > 0 ? cAdress + state + ", " : cAdress + "";
              cAdress = country.length() > 0 ? cAdress + country + ", " : cAdress + "";
              cAdress = zipCode.length() > 0 ? cAdress + zipCode : cAdress + "";

              if (!TextUtils.isEmpty(cAdress)) {
                  String trimmed = cAdress.trim();
                  String lastWord = String.valueOf(trimmed.charAt(trimmed.length() - 1));

                  if (lastWord.equalsIgnoreCase(",")) {
                      cAdress = trimmed.substring(0, trimmed.length() - 1);
                  }
              }

              tv_corrs_addressData.setText(cAdress);
          }
      }
    }

    /**
     * Deserialises studentJson with Gson into the student model. A null or empty string skips
     * parsing and leaves studentData null. Malformed JSON makes Gson throw, and this method does
     * not catch it.
     */
    public void parseStudentData() {
        if (studentJson != null && !TextUtils.isEmpty(studentJson)) {
            Gson g = new Gson();
            studentData = g.fromJson(studentJson, AdminStudentModel.AdminStudentData.class);
        }
    }


    /**
     * Applies the app font to each label and value, then sets the starting panel state: info
     * visible, grid panel hidden, matching expanded being false. Admin launches show the class
     * row, the address block and the More button; student-list launches hide all three. It must
     * run before applyTeacherRestrictions, which may hide the button again.
     */
    private void setupViews() {

        AppUtil.applyAppFont(tv_classData,this);
        AppUtil.applyAppFont(tv_addressData,this);
        AppUtil.applyAppFont(tv_corrs_addressData,this);
        AppUtil.applyAppFont(tv_admsnNoVal, this);
        AppUtil.applyAppFont( tv_mobilNoVal, this);
        AppUtil.applyAppFont(tv_admsnNoVal, this);
        AppUtil.applyAppFont( tv_mobilNoVal, this);
        AppUtil.applyAppFont( tv_motherName, this);
        AppUtil.applyAppFont(tv_motherMob, this);
        AppUtil.applyAppFont( tv_motherMobTxt, this);
        AppUtil.applyAppFont( tv_motherTxt, this);
        AppUtil.applyAppFont(tv_fatherMob, this);
        AppUtil.applyAppFont( tv_fatherMobTxt, this);
        AppUtil.applyAppFont( tv_fatherName, this);
        AppUtil.applyAppFont(tv_fatherTxt, this);
        AppUtil.applyAppFont( tv_fatherEmail, this);
        AppUtil.applyAppFont( tv_FatherEmailText, this);
        AppUtil.applyAppFont(tv_motherEmailText, this);
        AppUtil.applyAppFont( tv_motherEmail, this);
        AppUtil.applyAppFont( tv_rollNoVal, this);
        AppUtil.applyAppFont( tv_bloodGrpVal, this);
        AppUtil.applyAppFont(  tv_doaVal, this);
        AppUtil.applyAppFont( tv_dobVal, this);
        AppUtil.applyAppFont( tv_houseVal, this);
        AppUtil.applyAppFont( tv_nameTextView, this);
        AppUtil.applyAppFont(tv_admsnNo, this);
        AppUtil.applyAppFont(tv_mobilNo, this);
        AppUtil.applyAppFont( tv_familyDetail, this);
        AppUtil.applyAppFont(  tv_guardianDetail, this);
        AppUtil.applyAppFont(   btnMore, this);
        AppUtil.applyAppFont(  tv_address, this);
        AppUtil.applyAppFont( tv_corrs_address, this);
        AppUtil.applyAppFont(  tv_class, this);
        AppUtil.applyAppFont(   tv_noData, this);
        AppUtil.applyAppFont(   tv_rollNo, this);
        AppUtil.applyAppFont(   tv_bloodGrp, this);
        AppUtil.applyAppFont(  tv_doa, this);
        AppUtil.applyAppFont(   tv_dob, this);
        AppUtil.applyAppFont(   tv_house, this);


        llStudentInfo.setVisibility(View.VISIBLE);
        ll_main.setVisibility(View.GONE);

        if (openType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            rlClass.setVisibility(View.VISIBLE);
            llAddressAndButton.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
        } else if (openType.equalsIgnoreCase("STUDENT_LIST")) {
            rlClass.setVisibility(View.GONE);
            llAddressAndButton.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
    }
    /**
     * Gathers items from three AppUtil groups and keeps only those whose app id is transport, fee,
     * results or attender, in the order they appear. The result fills a three-column grid; when
     * none match, the grid is hidden and tv_noData is shown instead.
     */
    private void setupDashboardGrid(){
        List<DashboardItem> lst_DashboardItems = new ArrayList<>();
        List<DashboardItem> itemList = new ArrayList<>();

        itemList.addAll(AppUtil.getPrimaryDashboardItems(this));
        itemList.addAll(AppUtil.getServiceDashboardItems2(this));
        itemList.addAll(AppUtil.getCampusDashboardItems(this));

        // An item is kept each time it appears, so an id present in two groups shows up twice.
        for (DashboardItem item : itemList) {
            switch (item.getAppId()) {
                case "transport":
                case "fee":
                case "results":
                case "attender":
                    lst_DashboardItems.add(item);
                    break;
                default:
                    // Item not belongs to student profile dashboard, so do nothing
                    break;
            }
        }

        LogUtils.logInfo("", ":::: Grid Item Size: " + lst_DashboardItems.size());

        // Both views are toggled from the same test, so exactly one of the empty message and the
        // grid is visible.
        tv_noData.setVisibility((lst_DashboardItems == null || lst_DashboardItems.size() <= 0) ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility((lst_DashboardItems == null || lst_DashboardItems.size() <= 0) ? View.GONE : View.VISIBLE);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The activity is passed to the adapter along with the items; onItemClick below handles
        // the keys of tapped items.
        DashboardAdapter adapter = new DashboardAdapter(lst_DashboardItems, this);
        adapter.setLayoutMode(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Reads the stored UserType and, for teacher in any case, hides the More button, so the grid
     * panel cannot be opened. It runs last in onCreate so it overrides the visibility chosen in
     * setupViews.
     */
    private void applyTeacherRestrictions() {
        String userType = PreferenceService.getInstance().getString("UserType");
        if (userType != null && !userType.isEmpty()) {
            if (userType.equalsIgnoreCase("teacher")) {
                btnMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ButterKnife.bind must come before any step that touches the views. The extras must be read
     * before parsing, and parsing must happen before binding, or bindStudentDetails finds
     * studentData null and fills nothing.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.student_detail));
        readIntentExtras();
        parseStudentData();
        setupViews();
        bindStudentDetails();
        setupDashboardGrid();
        applyTeacherRestrictions();
    }

    /**
     * The toolbar's home arrow finishes the activity, returning to the screen that opened it;
     * other items go to the base class.
     */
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
     * Maps a dashboard key to a target activity and a payload. Each case copies only the ids that
     * screen needs from studentData into a fresh AdminStudentDetailsData, and the shared code
     * below sends it as the DATA extra with TYPE ADMIN_STUDENT_DETAILS. Unknown keys return
     * without starting anything. key must be a String and data a DashboardItem, or the casts throw
     * ClassCastException.
     */
    @Override
    public void onItemClick(Object key, Object data) {
        AdminStudentDetailsData adminStudentData;
        Intent intent;
        String keyString = (String) key;
        DashboardItem dashboardItem = (DashboardItem) data;

        switch (keyString) {
            // attendance and library need only the student id, while remarks, transport and
            // achievements need only the profile id.
            case "attendance":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentId(studentData.getStudentId());
                intent = new Intent(this, MyAttendanceActivity.class);
                break;
            case "library":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentId(studentData.getStudentId());
                intent = new Intent(this, LibraryInfoActivity.class);
                break;
            case "attender":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentProfileId(studentData.getStudentProfileId());
                // The attender screen also gets the profile id through preferences; parseInt
                // throws NumberFormatException unless the id is a decimal integer string.
                PreferenceService.getInstance().putInt("StudentProfileId", Integer.parseInt(studentData.getStudentProfileId()));
                intent = new Intent(this, AttenderActivity.class);
                break;
            case "fee":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentId(studentData.getStudentId());
                adminStudentData.setStudentProfileId(studentData.getStudentProfileId());
                adminStudentData.setSessionId(studentData.getSessionId());
                adminStudentData.setSectionId(studentData.getSectionId());
                intent = new Intent(this, StudentFeeActivity.class);
                break;
            case "remarks":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentProfileId(studentData.getStudentProfileId());
                intent = new Intent(this, RemarkActivity.class);
                break;
            // The calendar screen is keyed by class and session; homework adds the section.
            case "event_calender":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setClassId(studentData.getClassId());
                adminStudentData.setSessionId(studentData.getSessionId());
                intent = new Intent(this, CalendarActivity.class);
                break;
            case "homework":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setSectionId(studentData.getSectionId());
                adminStudentData.setClassId(studentData.getClassId());
                adminStudentData.setSessionId(studentData.getSessionId());
                intent = new Intent(this, HomeworkActivity.class);
                break;
            // The communication case sends the same extras itself and also stores adminType in
            // preferences, then returns, so the shared start below is skipped.
            case "communication":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentId(studentData.getStudentId());
                intent = new Intent(this, CommunicationInboxActivity.class);
                intent.putExtra("TYPE", "ADMIN_STUDENT_DETAILS");
                intent.putExtra("DATA", adminStudentData);
                PreferenceService.getInstance().putString("adminType", "ADMIN_STUDENT_DETAILS");
                startActivity(intent);
                return;
            case "transport":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentProfileId(studentData.getStudentProfileId());
                intent = new Intent(this, TransportDetailActivity.class);
                break;
            case "teacher_leaves":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentProfileId(studentData.getStudentProfileId());
                adminStudentData.setSectionId(studentData.getSectionId());
                intent = new Intent(this, TeacherAndStudentLeaveActivity.class);
                break;
            case "achievements":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentProfileId(studentData.getStudentProfileId());
                intent = new Intent(this, AchievementActivity.class);
                break;

            // results carries the widest payload: profile, section, class, session and student
            // ids.
            case "results":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentProfileId(studentData.getStudentProfileId());
                adminStudentData.setSectionId(studentData.getSectionId());
                adminStudentData.setClassId(studentData.getClassId());
                adminStudentData.setSessionId(studentData.getSessionId());
                adminStudentData.setStudentId(studentData.getStudentId());
                intent = new Intent(this, ResultActivity.class);
                break;

            case "admin_visitors":
                adminStudentData = new AdminStudentDetailsData();
                adminStudentData.setStudentProfileId(studentData.getStudentProfileId());
                intent = new Intent(this, AdminVisitorActivity.class);
                break;

            default:
                return;
        }

        // Reached by every case except communication and default, each of which has set both
        // intent and payload before breaking here.
        intent.putExtra("TYPE", "ADMIN_STUDENT_DETAILS");
        intent.putExtra("DATA", adminStudentData);
        startActivity(intent);

    }

    /**
     * Long clicks are ignored on this screen.
     */
    @Override
    public void onItemLongClick(Object key, Object data) {
    }

    /**
     * Shows one row per guardian using the adapter_guardian layout. It is a non-static inner
     * class, so getString in onBindViewHolder resolves against the enclosing activity. The list is
     * held by reference, as passed by bindStudentDetails.
     */
    public class GuardianDataAdapter extends RecyclerView.Adapter<GuardianDataAdapter.ViewHolder> {

        private List<AdminStudentModel.AdminStudentData.GuardianData> guardianList;
        private Context context;

        /**
         * context must be an Activity, because each ViewHolder casts it to apply fonts.
         */
        public GuardianDataAdapter(Context context, List<AdminStudentModel.AdminStudentData.GuardianData> guardianList) {
            this.context = context;
            this.guardianList = guardianList;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_guardianName)
            TextView tv_guardianName;
            @BindView(R.id.tv_guardianEmail)
            TextView tv_guardianEmail;
            @BindView(R.id.tv_guardianMobile)
            TextView tv_guardianMobile;
            @BindView(R.id.tv_guardianAddress)
            TextView tv_guardianAddress;
            @BindView(R.id.tv_guardianRelation)
            TextView tv_guardianRelation;
            @BindView(R.id.tv_guardianRelationTxt)
            TextView tv_guardianRelationTxt;
            @BindView(R.id.tv_guardianAddressTxt)
            TextView tv_guardianAddressTxt;
            @BindView(R.id.tv_guardianMobileTxt)
            TextView tv_guardianMobileTxt;
            @BindView(R.id.tv_guardianNameTxt)
            TextView tv_guardianNameTxt;
            @BindView(R.id.tv_guardianEmailTxt)
            TextView tv_guardianEmailTxt;
            private View rootView;

            /**
             * Binds the row views and applies the app font to the values and to their Txt labels.
             * This font work happens once per holder, not on every bind.
             */
            ViewHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                ButterKnife.bind(this, this.rootView);
                AppUtil.applyAppFont( tv_guardianEmail, (Activity) context);
                AppUtil.applyAppFont( tv_guardianAddress, (Activity) context);
                AppUtil.applyAppFont( tv_guardianMobile, (Activity) context);
                AppUtil.applyAppFont( tv_guardianName, (Activity) context);
                AppUtil.applyAppFont( tv_guardianRelation, (Activity) context);
                AppUtil.applyAppFont( tv_guardianEmailTxt, (Activity) context);
                AppUtil.applyAppFont( tv_guardianAddressTxt, (Activity) context);
                AppUtil.applyAppFont( tv_guardianMobileTxt, (Activity) context);
                AppUtil.applyAppFont( tv_guardianNameTxt, (Activity) context);
                AppUtil.applyAppFont( tv_guardianRelationTxt, (Activity) context);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
            // still using the parent's layout parameters.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_guardian, parent, false);
            return new ViewHolder(view);
        }

        @RequiresApi
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            AdminStudentModel.AdminStudentData.GuardianData guardian = guardianList.get(position);


                String name = guardian.getName();
                String email = guardian.getEmail();
                String mobile = guardian.getMobile();
                String address = guardian.getAddress();
                String relation = guardian.getRelation();

                holder.tv_guardianName.setText(name != null && !name.isEmpty() ? name : getString(R.string.n_a));
                holder.tv_guardianEmail.setText(email != null && !email.isEmpty() ? email : getString(R.string.n_a));
                holder.tv_guardianMobile.setText(mobile != null && !mobile.isEmpty() ? mobile : getString(R.string.n_a));
                holder.tv_guardianAddress.setText(address != null && !address.isEmpty() ? address : getString(R.string.n_a));
                holder.tv_guardianRelation.setText(relation != null && !relation.isEmpty() ? relation : getString(R.string.n_a));

        }

        @Override
        public int getItemCount() {
            // Row count is the size of the list passed in; the adapter never changes that list.
            return guardianList.size();
        }
    }

}
