/*
 * Lists the accounts saved on this device, except the signed-in one, and lets the user delete an
 * account or switch to it. onCreate fills the header from preferences and asks DatabaseOperations
 * for the stored users. onDataLoaded copies the users into allUsers, and showUsers filters them
 * into otherUsers, the list the adapter displays. Tapping a row either deletes that user or copies
 * the user's school settings into preferences and restarts at LoginActivity.
 */
package com.belbevo.asiaschool.multipleuser.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.activities.LoginActivity;
import com.belbevo.asiaschool.activities.SchoolCodeActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.multipleuser.adapters.UserManagementAdapter;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserManagementActivity extends BaseActivity implements DatabaseOperations.LocalDatabase,
        Listeners.ItemClickListener {

    @BindView(R.id.iv_schoolImage)
    ImageView iv_schoolImage;
    @BindView(R.id.iv_userImageMngmnt)
    CircularImageView iv_userImageMngmnt;
    @BindView(R.id.tv_schoolName)
    TextView tv_schoolName;
    @BindView(R.id.tv_userNameMngmnt)
    TextView tv_userNameMngmnt;
    @BindView(R.id.tv_userTypeMngmnt)
    TextView tv_userTypeMngmnt;
    @BindView(R.id.tv_userNameMngmntTxt)
    TextView tv_userNameMngmntTxt;
    @BindView(R.id.tv_userTypeMngmntTxt)
    TextView tv_userTypeMngmntTxt;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.btn_addUserMu)
    TextView btn_addUserMu;
    @BindView(R.id.rv_newUserMu)
    RecyclerView rv_newUserMu;
    @BindView(R.id.rl_userValue)
    RelativeLayout rl_userValue;
    @BindView(R.id.rl_addData)
    RelativeLayout rl_addData;
    @BindView(R.id.btn_addUser)
    Button btn_addUser;

    /**
     * Every stored user, as last loaded or as left after a deletion. It is the list written back
     * to the database and preferences.
     */
    private List<UserManagement> allUsers = new ArrayList<>();
    /**
     * The subset of allUsers that is on screen. Adapter positions index into this list, not into
     * allUsers.
     */
    private List<UserManagement> otherUsers = new ArrayList<>();
    private UserManagementAdapter adapter;
    /**
     * Username of the signed-in account, used to leave that account out of the list. May be null.
     */
    private String currentUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_management);
        ButterKnife.bind(this);
        setToolbarChildTitle("");

        currentUserName = PreferenceService.getInstance().getString("username");
        String name = PreferenceService.getInstance().getString("Name");
        String userType = PreferenceService.getInstance().getString("UserType");
        String schoolName = PreferenceService.getInstance().getString("SchoolName");
        // A missing or empty preference shows the n/a string instead of a blank label.
        tv_userNameMngmntTxt.setText(TextUtils.isEmpty(name) ? getString(R.string.n_a) : name);
        tv_userTypeMngmntTxt.setText(TextUtils.isEmpty(userType) ? getString(R.string.n_a) : userType);
        tv_schoolName.setText(TextUtils.isEmpty(schoolName) ? getString(R.string.n_a) : schoolName);

        adapter = new UserManagementAdapter(this, otherUsers);
        rv_newUserMu.setLayoutManager(new LinearLayoutManager(this));
        rv_newUserMu.setAdapter(adapter);

        // Results arrive in onDataLoaded, which is where the list is first filled.
        DatabaseOperations.loadData(this, R.string.getAddedUser, "");
    }

    private void showUsers() {
        // Cleared and refilled in place because the adapter holds this same list instance,
        // followed by notifyDataSetChanged.
        otherUsers.clear();
        for (UserManagement user : allUsers) {
            // The comparison ignores case. With currentUserName "anna" and stored users "Anna" and
            // "Ben", only Ben is shown. A null current name keeps every user.
            if (currentUserName == null || !currentUserName.equalsIgnoreCase(user.getUserName())) {
                otherUsers.add(user);
            }
        }
        adapter.notifyDataSetChanged();
        // With no other users, the list and its add button are hidden and the empty-state layout,
        // which has its own add button, is shown instead.
        boolean hasUsers = otherUsers.size() > 0;
        rv_newUserMu.setVisibility(hasUsers ? View.VISIBLE : View.GONE);
        btn_addUserMu.setVisibility(hasUsers ? View.VISIBLE : View.GONE);
        rl_addData.setVisibility(hasUsers ? View.GONE : View.VISIBLE);
    }

    private void openLogin(UserManagement user) {
        // School info is JSON for a Domain. When present, it is stored through saveObject with
        // "DELETE_ALL", kept raw under SelectedDomain, and its domain becomes the server base URL
        // before login.
        String selectedDomain = user.getSchoolInfo();
        Domain domain = selectedDomain != null ? new Gson().fromJson(selectedDomain, Domain.class) : null;
        if (domain != null) {
            DatabaseOperations.saveObject(domain, "DELETE_ALL");
            PreferenceService.getInstance().putString("SelectedDomain", selectedDomain);
            ServerData.getInstance().setBaseUrl(domain.getDomain());
        }
        PreferenceService.getInstance().putString("SchoolName", user.getSchoolName());
        PreferenceService.getInstance().putString("SchoolImagesList", user.getSchoolImages());
        PreferenceService.getInstance().putString("EnteredSchoolCode", user.getSchoolCode());
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task leaves LoginActivity as the only screen, so Back does not return to
        // the previous user's screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_addUserMu)
    public void onAddUser() {
        startActivity(new Intent(this, SchoolCodeActivity.class));
    }

    @OnClick(R.id.btn_addUser)
    public void onAddButtonClick() {
        onAddUser();
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // Other table keys are ignored, and a null list counts as no users.
        if (tableKey == DatabaseUtils.USER_MANAGEMENT) {
            allUsers.clear();
            if (list != null) {
                allUsers.addAll((List<UserManagement>) list);
            }
            showUsers();
        }
    }

    @Override
    public void onItemClick(Object position, Object action) {
        UserManagement user = otherUsers.get((Integer) position);
        if ((Integer) action == UserManagementAdapter.ACTION_DELETE) {
            allUsers.remove(user);
            // The whole remaining list is handed to saveList and also stored as JSON under
            // UserManagementList, so both copies drop the deleted user before the list is redrawn.
            DatabaseOperations.saveList(allUsers, "DELETE_ALL", DatabaseUtils.USER_MANAGEMENT);
            PreferenceService.getInstance().putString("UserManagementList", new Gson().toJson(allUsers));
            showUsers();
        } else {
            openLogin(user);
        }
    }

    @Override
    public void onItemLongClick(Object position, Object action) {

    }
}
