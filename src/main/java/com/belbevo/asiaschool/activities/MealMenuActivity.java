/*
 * Shows the school meal menu for a chosen date. On creation it fills today's date and starts an
 * asynchronous read of the local user. When that row arrives, its student type and class ids are
 * sent with the date in a menu request, and staff users send a teacher flag instead. The returned
 * menus fill a shared list that backs a carousel. Selecting a page redraws the background, icon,
 * title and comma-joined dish names for that meal. The download button lists the attachments
 * parsed from the selected meal's dishes.
 */
package com.belbevo.asiaschool.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.CarouselView_MenuAdapter;
import com.belbevo.asiaschool.adapters.MultiAttachmentAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.domains.MealMenuDataSubData;
import com.belbevo.asiaschool.domains.MealMenuResponse;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;
import com.google.gson.Gson;

import in.goodiebag.carouselpicker.CarouselPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealMenuActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        DatabaseOperations.LocalDatabase {

    /**
     * Shared by the request callback, the carousel adapter and updateMealView, and indexed by
     * currentPosition. Each response clears it and then refills it.
     */
    private List<MealMenuResponse.MealMenuData> mealMenus = new ArrayList<>();
    private String selectedDate;
    @BindView(R.id.customContainer)
    FrameLayout customContainer;
    @BindView(R.id.viewpager_layout)
    FrameLayout viewpager_layout;
    @BindView(R.id.cpMeal)
    CarouselPicker cpMeal;
    @BindView(R.id.bacground_Image)
    ImageView bacground_Image;
    @BindView(R.id.child_logo)
    ImageView child_logo;
    @BindView(R.id.meal_name)
    TextView meal_name;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.details_meal)
    TextView details_meal;
    @BindView(R.id.download_logo)
    ImageView download_logo;
    @BindView(R.id.no_meal_data)
    TextView no_meal_data;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivCalendar)
    ImageView ivCalendar;


    private CarouselView_MenuAdapter carouselAdapter;
    /**
     * Index into mealMenus of the page being shown. Each response resets it to 0, and carousel
     * page selection sets it.
     */
    private int currentPosition = 0;
   String userType = "";

    private int studentTypeId;
    private int classId;

    /**
     * Dishes of the meal last drawn by updateMealView. It stays null until a meal is drawn, and
     * showAttachmentDialog returns early while it is null.
     */
    List<MealMenuDataSubData> selectedMeals;
    /**
     * Set when the no-meal dialog is shown and cleared only by its Ok button, so repeated empty
     * results do not stack dialogs. Closing with NO leaves it set, which suppresses later ones.
     */
    boolean errorDialogShown = false;



    private static void dismissDialog(Dialog dialog, View view) {

        dialog.dismiss();
    }

    private void onSearchClick(View view) {
        selectedDate = tvDate.getText().toString().trim();
        loadMealMenu(selectedDate);
    }

    /**
     * Non-staff users need studentTypeId and classId, which onDataLoaded fills. Admin and teacher
     * (any case) send isteacher=1 instead of the ids. Every request carries menudate as the caller
     * passes it. With no network, no request is made and the empty state shows the no-internet
     * text.
     */
    private void loadMealMenu(String menuDate) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            HashMap<String, Object> map = new HashMap<>();
            if(userType.equalsIgnoreCase("admin") || userType.equalsIgnoreCase("teacher")){
                map.put("isteacher", "1");
            }else {
                map.put("studenttypeid", String.valueOf(studentTypeId));
                map.put("classid", String.valueOf(classId));
            }
            map.put("menudate", menuDate);
            Call<MealMenuResponse> responseCall = OtherService.createLoggingClient().getMealMenus(map);
            responseCall.enqueue(new Callback<MealMenuResponse>() {
                @Override
                public void onFailure(Call<MealMenuResponse> call, Throwable t) {
                    hideLoading();
                    // A failure message of "timeout" (any case) picks the time-out text. Any other
                    // message, including a null one, gets the generic error.
                    String message = getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred);
                    showCustomToast(message);
                }

                @Override
                public void onResponse(Call<MealMenuResponse> call, Response<MealMenuResponse> response) {
                    hideLoading();
                    // Starts from the first page and drops the previous menus, because the list is
                    // rebuilt from this response.
                    currentPosition = 0;
                    MealMenuResponse mealMenuResponse = response.body();

                    mealMenus.clear();
                    // An empty data list takes this branch and skips setupCarousel. A null body
                    // goes to the else branch, where an error toast is shown.
                    if(mealMenuResponse != null && mealMenuResponse.getData().size()==0)
                    {
                        showEmptyState(true,getString(R.string.no_meal_available));
                       if(!errorDialogShown) showErrorDialog(getString(R.string.no_meal_available));
                    }
                    else
                    {
                        showEmptyState(false,getString(R.string.no_meal_available));
                    if (mealMenuResponse != null) {
                        List<MealMenuResponse.MealMenuData> data = mealMenuResponse.getData();

                        if (data!=null && data.size()>0){
                            mealMenus.addAll(data);
                        }

                        // updateMealView indexes mealMenus, so it is only called once at least one
                        // menu has arrived.
                        if (mealMenus.size()>0) {
                            updateMealView();
                        }
                        if (mealMenus.size() > 0)
                            customContainer.setVisibility(View.VISIBLE);
                        else
                            customContainer.setVisibility(View.GONE);
                    } else {
                        AppUtil.showToast(MealMenuActivity.this, getString(R.string.an_error_occurred));

                    }


                    // Builds a new adapter over the refreshed mealMenus on each non-empty
                    // response.
                    setupCarousel();
                }
                }
            });
        } else {
            showEmptyState(true,getString(R.string.noInternet));
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Switches between the message view and the carousel area. The message is ignored when isEmpty
     * is false.
     */
    private void showEmptyState(boolean isEmpty,String message) {
        if(isEmpty){
            no_meal_data.setVisibility(View.VISIBLE);
            no_meal_data.setText(message);
            viewpager_layout.setVisibility(View.GONE);
        }else {
            no_meal_data.setVisibility(View.GONE);
            viewpager_layout.setVisibility(View.VISIBLE);
        }
    }


    private void onDownloadClick(View view) {
        showAttachmentDialog();

    }

    private void showErrorDialog(String message) {
       errorDialogShown = true;
        AppUtil.showCustomDialog(MealMenuActivity.this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface) {
                errorDialogShown = false;
                dialogInterface.dismiss();

            }

            @Override
            public void onNegativeClick(DialogInterface dialogInterface) {

                dialogInterface.dismiss();
            }
        }, message, false, "Ok", "NO");
    }

    private void setupClickListeners() {
        // Download opens the attachment dialog. The arrow reloads menus for the date currently
        // shown in tvDate.
        download_logo.setOnClickListener(MealMenuActivity.this::onDownloadClick);
        ivArrow.setOnClickListener(MealMenuActivity.this::onSearchClick);
    }

    private void setTitleFromIntent() {

        String title = "";
        Intent intent = getIntent();

        // The extra's key is the text of the R.string.screen resource.
        if (intent.hasExtra(getString(R.string.screen))) {
            title = intent.getStringExtra(getString(R.string.screen));
        }

        if (title == null) {
            title = "Meal Menu";
        }

        setToolbarChildTitle(title);
    }

    private void applyDateFont() {

        tvDate.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));

    }

    private void loadUser(){
        DatabaseOperations.loadData(this, R.string.getUser,"");
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_menu);
        ButterKnife.bind(this);
        // setupDate overwrites this with AppUtil.getUserType(), and that later value is the one
        // loadMealMenu and onDataLoaded see.
        userType = PreferenceService.getInstance().getString("UserType");
        setupDate();

        setTitleFromIntent();
        applyDateFont();
        // The result arrives in onDataLoaded, which starts the first menu request. Nothing is
        // requested directly here.
        loadUser();
        setupEmpty();
        setupClickListeners();

     }

    private void setupCarousel() {

        carouselAdapter = new CarouselView_MenuAdapter(mealMenus, MealMenuActivity.this);
        cpMeal.setAdapter(carouselAdapter);
        cpMeal.addOnPageChangeListener(this);
        // Selecting a page stores its index and redraws the meal details for it.
        cpMeal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                updateMealView();
            }
        });
    }

    /**
     * Joins dish names with ", " and adds no trailing separator, so dishes A, B, C give "A, B, C"
     * and a single A gives "A". It then picks the background, icon and title from the meal type.
     */
    private void updateMealView() {
        StringBuilder mealDetails =new StringBuilder();
        selectedMeals = null;
        selectedMeals = mealMenus.get(currentPosition).getMeals();


        for (int i = 0; i <= selectedMeals.size()-1;i ++)
        {
            String s = selectedMeals.size()==1 || selectedMeals.size()-1==i  ? selectedMeals.get(i).getName():selectedMeals.get(i).getName()+", ";
            mealDetails.append(s);
        }
        details_meal.setText(mealDetails);
        download_logo.setVisibility(View.VISIBLE);
        // Matching is exact and case-sensitive. Any other type gets the generic background, no
        // icon or title, and no download button.
        switch (mealMenus.get(currentPosition).getMealType()) {
            case "Breakfast":
                Glide.with(this)
                        .load(R.drawable.breakfast_bg)
                        .into(bacground_Image);

                Glide.with(this)
                        .load(R.drawable.meal_breakfast)
                        .into(child_logo);
                child_logo.setVisibility(View.VISIBLE);
                meal_name.setText("Breakfast");
                break;

            case "Lunch":
                Glide.with(this)
                        .load(R.drawable.lunch_bg)
                        .into(bacground_Image);

                Glide.with(this)
                        .load(R.drawable.meal_lunch)
                        .into(child_logo);
                child_logo.setVisibility(View.VISIBLE);
                meal_name.setText("Lunch");
                break;

            case "Dinner":
                Glide.with(this)
                        .load(R.drawable.dinner_bg)
                        .into(bacground_Image);

                Glide.with(this)
                        .load(R.drawable.meal_dinner)
                        .into(child_logo);
                child_logo.setVisibility(View.VISIBLE);
                meal_name.setText("Dinner");
                break;

            case "Refreshment":
                Glide.with(this)
                        .load(R.drawable.refreshment_bg)
                        .into(bacground_Image);

                Glide.with(this)
                        .load(R.drawable.meal_refreshment)
                        .into(child_logo);
                child_logo.setVisibility(View.VISIBLE);
                meal_name.setText("Refreshment");
                break;
            case "Brunch":
                Glide.with(this)
                        .load(R.drawable.brunch_bg_png)
                        .into(bacground_Image);

                Glide.with(this)
                        .load(R.drawable.meal_brunch)
                        .into(child_logo);
                child_logo.setVisibility(View.VISIBLE);
                meal_name.setText("Brunch");
                break;
            default:
                Glide.with(this)
                        .load(R.drawable.others_bg)
                        .into(bacground_Image);
                child_logo.setVisibility(View.GONE);
                meal_name.setText("");

                download_logo.setVisibility(View.GONE);
                break;
        }
    }

    private void setupEmpty() {

    }

    private void setupDate() {
        userType = AppUtil.getUserType();
        tvDate.setTypeface(AppUtil.loadPoppinsRegularTypeface((Context) this));
        // This dd-MM-yyyy text is what the first load sends as menudate.
        String currentTime = AppUtil.formatCurrentTime("dd-MM-yyyy");
        tvDate.setText(currentTime);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page changes are handled by the listener added in setupCarousel. These overrides do nothing.
     */
    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Each dish with a non-empty attachment string adds one AttachmentArray, parsed from that
     * string as JSON. Dishes without one are skipped, so the list can be empty.
     */
    private void showAttachmentDialog() {
        if (selectedMeals == null) return;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_attachment_array, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView, params);
        List<AttachmentArray> enclosures = new ArrayList<>();
        for (int i = 0; i <= selectedMeals.size()-1;i ++) {
            if (selectedMeals.get(i).getAttachment() != null && !selectedMeals.get(i).getAttachment().isEmpty())
                enclosures.add(new Gson().fromJson(selectedMeals.get(i).getAttachment(), AttachmentArray.class));
        }

        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        MultiAttachmentAdapter multiAttachmentAdapter = new MultiAttachmentAdapter(this, enclosures,"");

        recyclerView.setAdapter(multiAttachmentAdapter);
        cancel.setOnClickListener((view) -> {
            dismissDialog(dialog, view);
        });
        // Back and outside touches do not close it, so only the cancel text does. The transparent
        // window background lets the layout's own background show.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        dialog.show();
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Only the User result is handled. The first row supplies studentTypeId and classId. With
        // no rows, both keep their earlier values, which start at 0.
        if (tableKey == User.class) {
            ArrayList<User> userList = (ArrayList<User>) data;
            if (userList.size() > 0) {
                studentTypeId = userList.get(0).getStudentTypeId();
                classId = userList.get(0).getClassId();
            }
            // Non-staff users need both ids to be non-zero, or a no-data toast replaces the
            // request. Example: a row with classId 5 and studentTypeId 0 shows the toast for a
            // non-staff user, while admin or teacher always load.
            if ((TextUtils.isEmpty(userType) || !(userType.equalsIgnoreCase("admin") || userType.equalsIgnoreCase("teacher")))
                    && (classId==0 || studentTypeId==0))
                showCustomToast(getString(R.string.no_data));
            else {
                String date = tvDate.getText().toString().trim();
                loadMealMenu(date
 );
            }


        }
    }

    @OnClick
    public void selectDate(){
        // The chosen date is read back from tvDate. This picker only records it, so the arrow must
        // be tapped to load menus.
        MyCalendarNew myCalendar = new MyCalendarNew(MealMenuActivity.this,tvDate,true,1);
        myCalendar.setListener(new Listeners.CommonListener() {
            @Override
            public void onCommonEvent(Object event) {

            }

            @Override
            public void onCommonAction(Object action, Object data) {
                selectedDate = tvDate.getText().toString().trim();

            }
        });
    }
    @OnClick
    public void selectTextDate(){
        // Unlike selectDate, this picker reloads menus as soon as a date is chosen.
        MyCalendarNew myCalendar = new MyCalendarNew(MealMenuActivity.this,tvDate,true,1);
        myCalendar.setListener(new Listeners.CommonListener() {
            @Override
            public void onCommonEvent(Object event) {

            }

            @Override
            public void onCommonAction(Object action, Object data) {
                String date = tvDate.getText().toString().trim();
                loadMealMenu(date);
            }
        });
    }
}
