/*
 * Shows one student's achievements as swipeable pages with a circle indicator. onCreate reads the
 * intent extras, asks the local database for the user row and builds the pager. The user callback
 * in onDataLoaded stores the class id and name and starts the network fetch. For the
 * ADMIN_STUDENT_DETAILS type the server list is shown at once; for any other type it replaces the
 * local achievement table and is read back from the database, arriving again in onDataLoaded. Both
 * paths share the achievements list and adapter, so these must exist before either callback
 * arrives.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.FragmentAchievementAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.AchievementStudent;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.AchievementService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomCircleIndicator;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchievementActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {


    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tv_studentName)
    TextView tv_studentName;

    @BindView(R.id.vp_container)
    ViewPager vp_container;

    @BindView(R.id.ci_circleIndicator)
    CustomCircleIndicator ci_circleIndicator;

    /**
     * studentClassId comes from the stored user's class id and is sent with each achievement
     * request, and studentName is shown in the header.
     */
    String studentClassId, studentName;

    private FragmentAchievementAdapter adapter;
    private List<AchievementStudent.AchievementStudentData> achievements;
    private AdminStudentDetailsData studentDetails;
    /**
     * Empty unless the TYPE extra is given, and only the value ADMIN_STUDENT_DETAILS (in any case)
     * changes behaviour.
     */
    private String type = "";
    /**
     * Passed to the server as the group filter, and stays empty when the GROUP_ID extra is
     * missing.
     */
    String groupId = "";

    /**
     * Fetches achievements for the given student, class and group. With no fast connection it
     * shows a toast and the empty state without calling the server.
     */
    private void loadAchievements(String studentId) {
        if (isConnectionFast()) {
            showLoadingMessage(this, "Getting achievement data");
            AchievementService.createLoggingClient()
                    .getStudentAchievementByActivity(studentId, studentClassId, groupId)
                    .enqueue(new Callback<AchievementStudent>() {
                        @Override
                        public void onFailure(@NonNull Call<AchievementStudent> call, @NonNull Throwable t) {
                            // On failure the loading message is removed and the no-data text
                            // replaces the pager before the shared error handler runs.
                            hideLoading();
                            tv_noData.setVisibility(View.VISIBLE);
                            vp_container.setVisibility(View.GONE);
                            handleError(t, AchievementActivity.this);
                        }

                        @Override
                        public void onResponse(@NonNull Call<AchievementStudent> call,
                                               @NonNull Response<AchievementStudent> response) {
                            hideLoading();
                            handleAchievementResponse(response);
                        }
                    });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
            tv_noData.setVisibility(View.VISIBLE);
            vp_container.setVisibility(View.GONE);
        }

    }

    /**
     * A null response or a null body falls through to the empty state at the end.
     */
    private void handleAchievementResponse(Response<AchievementStudent> response) {
        if (response != null) {
            AchievementStudent achievementStudent = response.body();
            if (achievementStudent != null) {
                // For non-admin viewers the server list is written to the local achievement table
                // in DELETE_ALL mode and then displayed from the database rather than from the
                // response.
                if (!type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                    DatabaseOperations.saveList(achievementStudent.getData(),
                            "DELETE_ALL", DatabaseUtils.ACHIEVEMENT);
                    // The reload is posted 400 ms later on a Handler created here, and its result
                    // comes back to onDataLoaded keyed by AchievementStudentData.class.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseOperations.loadData(AchievementActivity.this, R.string.getAchivement, "");
                        }
                    }, 400);

                    return;
                } else {
                    // Worked cases: an empty list shows the no-data text and hides the pager, a
                    // non-empty list does the reverse, and a null list hides both.
                    tv_noData.setVisibility(achievementStudent.getData() != null
                            && achievementStudent.getData().size() == 0 ? View.VISIBLE : View.GONE);
                    vp_container.setVisibility(achievementStudent.getData() != null
                            && achievementStudent.getData().size() > 0 ? View.VISIBLE : View.GONE);

                    // The list is refilled in place because the adapter holds this same list
                    // object, and the indicator is reattached so its circles match the new page
                    // count.
                    if (achievementStudent.getData() != null && achievementStudent.getData().size() > 0) {
                        achievements.clear();
                        achievements.addAll(achievementStudent.getData());
                        adapter.notifyDataSetChanged();
                        ci_circleIndicator.setViewPager(vp_container);
                    }

                    return;
                }
            }
        }
        tv_noData.setVisibility(View.VISIBLE);
        vp_container.setVisibility(View.GONE);
    }

    /**
     * TYPE, DATA and GROUP_ID are each optional, and a missing one leaves its field at its
     * default.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        System.out.println("Intent: "+intent.toString());
        if(intent.hasExtra("TYPE")) type = intent.getStringExtra("TYPE");
        if(intent.hasExtra("DATA")) studentDetails = intent.getParcelableExtra("DATA");
        if(intent.hasExtra("GROUP_ID")) groupId = intent.getStringExtra("GROUP_ID");

        setToolbarChildTitle(getString(R.string.app_name_achievement));
    }

    private void loadStudentProfile(){
        // The student id comes from the parcelled DATA only for the admin type when DATA is
        // present. Otherwise it is the StudentProfileId stored in preferences, turned into a
        // string.
        String studentProfileId = type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS") && studentDetails != null
                ? studentDetails.getStudentProfileId()
                : String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        loadAchievements(studentProfileId);
    }

    private void setupViewPager() {
        // achievements is created once and handed to the adapter, so later updates must change its
        // contents rather than replace it.
        achievements = new ArrayList<>();
        adapter = new FragmentAchievementAdapter(getSupportFragmentManager(), achievements);
        vp_container.setAdapter(adapter);
        vp_container.setPageTransformer(true, new ZoomOutSlideTransformer());
    }

    private void setupUserInfo() {
        // The user row arrives later in onDataLoaded with the USER key, and that callback starts
        // the achievement fetch.
        DatabaseOperations.loadData(this, R.string.getUser, "");
        AppUtil.applyAppFont(tv_noData, this);
        AppUtil.applyAppTypeface(tv_studentName, this);
    }


    /**
     * Handles both local database results, matching tableKey by reference rather than with equals.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        LogUtils.logInfo(StudentFeeActivity.class.getSimpleName() , "))))AchievementStudent List: " + data.size());

        if(tableKey != null){
            // Only the first user row is read, and an empty result means no fetch is started.
            if(tableKey == DatabaseUtils.USER && data.size() > 0 ){

                ArrayList<User> users = (ArrayList<User>) data;
                User user = users.get(0);
                if(user != null){
                    studentClassId = String.valueOf(user.getClassId());
                    studentName = user.getName();
                }

                loadStudentProfile();

            } else if(tableKey == AchievementStudent.AchievementStudentData.class){
                achievements.clear();
                achievements.addAll((ArrayList<AchievementStudent.AchievementStudentData>) data);
                adapter.notifyDataSetChanged();
                ci_circleIndicator.setViewPager(vp_container);
            }
        }

        // Runs for every callback whatever the key, so the name and empty state always reflect the
        // current fields; a null or empty name shows the n_a string.
        tv_studentName.setText(studentName != null && !studentName.isEmpty() ? studentName: getString(R.string.n_a));
        tv_noData.setVisibility(achievements.size() > 0 ? View.GONE : View.VISIBLE);
        vp_container.setVisibility(achievements.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_achivement);
        ButterKnife.bind(this);

        readIntentExtras();
        setupUserInfo();
        setupViewPager();
    }


    /**
     * The toolbar up button closes this screen, and other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
