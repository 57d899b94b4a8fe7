/*
 * Lists a student's achievements with a note and reaches its views through data binding. onCreate
 * sets the title, asks the local database for the user row and builds the RecyclerView.
 * onDataLoaded then takes the class id as the group id and starts the server fetch with the
 * student profile id from preferences. The response fills the shared list behind the adapter and
 * the note text, or shows the no-data text and a dialog when there is nothing to list.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.AchievementAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.databinding.ActivityAchivementMainBinding;
import com.belbevo.asiaschool.domains.tables.AchievementMain;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.AchievementService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchievementMainActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    /**
     * Created by DataBindingUtil in onCreate, and every view access in this class goes through it.
     */
    ActivityAchivementMainBinding binding;

    /**
     * groupId holds the user's class id as a string and is sent as the group filter.
     */
    String studentName, groupId;

    private ArrayList<AchievementMain.AchievementData.AchievementMainData> achievements;
    private AchievementAdapter adapter;

    /**
     * Both buttons only dismiss the dialog, so it acts as a one-button notice.
     */
    private void showMessageDialog(String message)
    {
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener()
        {
            @Override
            public void onPositiveClick(DialogInterface dialog)
            {
                dialog.dismiss();

            }

            @Override
            public void onNegativeClick(DialogInterface dialog)
            {
                dialog.dismiss();
            }

        }, message, false, "Ok", "NO");
    }
    /**
     * With no fast connection no request is made, and only the toast and the no-data text appear,
     * without the dialog.
     */
    private void loadAchievements(String studentId, String studentGroupId) {
        if (isConnectionFast())
        {
            showLoadingMessage(this, "Getting Achievement data");
            AchievementService.createLoggingClient()
                    .getStudentAchievementList(studentId, studentGroupId)
                    .enqueue(new Callback<AchievementMain>() {
                        @Override
                        public void onFailure(@NonNull Call<AchievementMain> call, @NonNull Throwable t) {
                            // A failed call shows the no-data text and the dialog, then passes the
                            // error to the shared handler.
                            hideLoading();
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.tvNoData.setText("No Achievement Available");
                            showMessageDialog("No Achievement Available");
                            handleError(t, AchievementMainActivity.this);
                        }

                        @Override
                        public void onResponse(@NonNull Call<AchievementMain> call,
                                               @NonNull Response<AchievementMain> response) {
                            hideLoading();
                            // A null body leaves the list and the note as they were and shows
                            // nothing extra.
                            final AchievementMain notes = response.body();
                            if (notes != null)
                            {
                                // A missing note is shown as empty text rather than null.
                                String note = notes.getData().getNote() != null ? notes.getData().getNote() : "";
                                // The list is emptied before refilling so that a repeated fetch
                                // does not append, and the adapter holds this same list object.
                                achievements.clear();
                                binding.tvNote.setText(note);
                                // Worked cases: three achievements are added and the adapter is
                                // told to redraw, while zero achievements show the no-data text
                                // and the dialog instead.
                                if (notes.getData().getAchievements().size() > 0)
                                {
                                    achievements.addAll(notes.getData().getAchievements());
                                    adapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                    binding.tvNoData.setText("No Achievement Available");
                                    showMessageDialog("No Achievement Available");
                                }

                            }

                        }
                    });
        }

        else {
            showNoInternetToast(getString(R.string.noInternet));
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.tvNoData.setText("No Achievement Available");
        }

    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        String screenTitle = "";

        if (intent.hasExtra(getString(R.string.screen)))
            screenTitle = intent.getStringExtra(getString(R.string.screen));

        setToolbarChildTitle(screenTitle == null ? getString(R.string.app_name_achievement) : screenTitle);
    }



    private void loadStudentProfile()
    {
        // The profile id comes from preferences, not from the user row.
        String studentId = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        loadAchievements(studentId, groupId);
    }


    private void setupRecyclerView() {
        achievements = new ArrayList<>();
        adapter = new AchievementAdapter(this, achievements);
        binding.rvAchievements.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAchievements.setAdapter(adapter);
    }

    private void setupUserInfo() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
        AppUtil.applyAppFont(binding.tvNoData, this);
        AppUtil.applyAppTypeface(binding.tvTitle, this);
        AppUtil.applyAppFont(binding.tvNote, this);
    }


    /**
     * The fetch starts after this check whatever tableKey is; if no user row came back, groupId is
     * still null when it is sent.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        if(tableKey == DatabaseUtils.USER && data.size() > 0 ){

            ArrayList<User> users = (ArrayList<User>) data;
            User user = users.get(0);
            if(user != null){
                groupId = String.valueOf(user.getClassId());
                studentName = user.getName();
            }

        }
        loadStudentProfile();
        // A null or empty name shows the n_a string.
        binding.tvStudentName.setText(studentName != null && !studentName.isEmpty() ? studentName: getString(R.string.n_a));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and sets the layout in one step and returns the binding that the later methods
        // use.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_achivement_main);
        ButterKnife.bind(this);

        readIntentExtras();
        setupUserInfo();
        // This must run before the fetch response arrives, because the callbacks use the list and
        // adapter it creates.
        setupRecyclerView();
    }


    /**
     * The up button finishes the screen, and other items go to the base class.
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
