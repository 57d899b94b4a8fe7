/*
 * Shows a student's infirmary visits by chaining asynchronous steps that all report back through
 * onDataLoaded. First the local user row is read to get the student profile id. Then visits are
 * requested from the server, saved to the local database and read back from there for display.
 * When offline, or when the request fails, the cached visits are read instead, so the list is only
 * ever filled from the local table. The firstLoad and dialogShowing flags decide when the no-data
 * dialog may appear, and a swipe refresh restarts the chain.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.InfirmaryVisitAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.InfirmaryVisitModel;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives both user rows and visit rows through the same LocalDatabase callback, and tells them
 * apart by the class object passed as tableKey.
 */
public class InfirmaryVisitsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase{
    private static final String TAG  = "InfirmaryVisitsActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noInfirmiry)
    TextView tv_noInfirmiry;
    private List<InfirmaryVisitModel.InfirmaryVisitData> visits;
    private InfirmaryVisitAdapter adapter;
    /**
     * Stays true until the first onDataLoaded call ends, so an empty visit list seen on that first
     * callback does not raise the no-data dialog.
     */
    private boolean firstLoad = true;
    /**
     * Taken from the first User row and sent as the studentprofileid request parameter; it stays
     * empty until a user row has been read.
     */
    private String studentProfileId = "";

    /**
     * These two and studentProfileId must all be non-empty for a swipe refresh to fetch visits
     * directly instead of re-reading the user first.
     */
    private String studentName = "";
    private String studentClass = "";
    /**
     * Set when the dialog opens and cleared by its positive button, so repeated empty results do
     * not stack one dialog on top of another.
     */
    boolean dialogShowing = false;

    private void showMessageDialog(String content,String tag){
        // Marked before the dialog is built, so the checks in onDataLoaded see it at once.
        dialogShowing = true;

        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialogShowing = false;
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        },content,false, "Ok","NO");
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infirmiry_visit);
        ButterKnife.bind(this);
        // The user read starts the chain; its result arrives in onDataLoaded, which calls
        // loadVisits with the profile id it found.
        setTitleAndLoadUser();

        applyNoDataFont();
        setupRecyclerView();
        setupRefresh();
    }


    private void setTitleAndLoadUser() {
        Intent i = getIntent();
        String screen = "";
        // The toolbar title comes from an optional intent extra keyed by the screen string
        // resource; without that extra the title is an empty string.
        if(i.hasExtra(getString(R.string.screen))){
            screen = i.getStringExtra(getString(R.string.screen));
        }

        setToolbarTitle(screen);
        DatabaseOperations.loadData(this,R.string.getUser,"");
    }


    private void setupRefresh(){
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshes by fetching visits at once when all three student values are known;
                // otherwise the user row is read again and its callback does the fetch.
                if(studentName.length() > 0 && studentProfileId.length() > 0 && studentClass.length() > 0){
                    loadVisits();
                }else {
                    DatabaseOperations.loadData(InfirmaryVisitsActivity.this,R.string.getUser,"");
                }

            }
        });
    }

    private void setupRecyclerView() {
        visits = new ArrayList<>();
        adapter = new InfirmaryVisitAdapter(this,visits);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    private void applyNoDataFont() {
        AppUtil.applyAppTypeface(tv_noInfirmiry,this);
    }

    private void loadVisits() {
        Map<String,Object> data = new HashMap<>();

        // No request is made while offline; the else branch clears the refresh spinner and shows
        // the cached visits instead.
        if (isNetworkConnected()) {
            OtherService.OtherServiceApi api = OtherService.createLoggingClient();
            data.put("studentprofileid",studentProfileId);
            Call<InfirmaryVisitModel> call = api.getInfirmaryVisits(data);
            showLoading(this);
            if (call != null) {
                call
                        .enqueue(new retrofit2.Callback<InfirmaryVisitModel>() {
                            @Override
                            public void onFailure(@NonNull Call<InfirmaryVisitModel> call, @NonNull
                                    Throwable t) {
                                hideLoading();
                                srl_swipeToRefresh.setRefreshing(false);
                                showCustomToast(getString(R.string.an_error_occurred));
                                // After a failed request the previously saved visits are shown, so
                                // the screen still lists the last good data.
                                DatabaseOperations.loadData(InfirmaryVisitsActivity.this,R.string.getInfirmaryVisit,"");
                            }

                            @Override
                            public void onResponse(@NonNull Call<InfirmaryVisitModel> call, @NonNull
                                    Response<InfirmaryVisitModel> response) {
                                hideLoading();
                                srl_swipeToRefresh.setRefreshing(false);
                                InfirmaryVisitModel infirmaryVisitModel = response.body();
                                // Retrofit gives a null body for an error status, and in that case
                                // the list currently on screen is left unchanged.
                                if (infirmaryVisitModel != null){
                                    // Stores the server list in the INFIRMARY_VISIT table; what
                                    // appears on screen comes from the later database read, not
                                    // directly from this response.
                                    DatabaseOperations.saveList(infirmaryVisitModel.getData(),"",DatabaseUtils.INFIRMARY_VISIT);
                                    // read the saved visits back from the local database after a short delay
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            DatabaseOperations.loadData(InfirmaryVisitsActivity.this,R.string.getInfirmaryVisit,"");
                                        }
                                    },300);
                                }
                            }
                        });
            }
        }else {
            srl_swipeToRefresh.setRefreshing(false);
            showCustomToast(getString(R.string.noInternet));
            DatabaseOperations.loadData(this,R.string.getInfirmaryVisit,"");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {


        // Class objects are compared by identity, which is enough here because each table is keyed
        // by a single class.
        if (tableKey == InfirmaryVisitModel.InfirmaryVisitData.class){
            visits.clear();
            visits.addAll((List<InfirmaryVisitModel.InfirmaryVisitData>)list);
            adapter.notifyDataSetChanged();

            // For example, 3 rows show the list and hide the empty text, while 0 rows hide the
            // list and show the text.
            recyclerView.setVisibility(visits != null && visits.size() > 0?View.VISIBLE:View.GONE);
            tv_noInfirmiry.setVisibility(visits != null && visits.size() > 0 ?View.GONE:View.VISIBLE);


            // The dialog is held back on the first callback and while another dialog is still
            // open.
            if ((visits == null || visits.size() <= 0) && !dialogShowing && !firstLoad) {
                showMessageDialog(getString(R.string.no_data_available),"InfirmaryVisitData");
            }

        }else {
            if(tableKey == User.class){
                if (list.size() > 0){
                    // Only the first user row is used; its numeric profile id is turned into text
                    // for the request.
                    User user = (User) list.get(0);
                    this.studentProfileId = String.valueOf(user.getStudentProfileId());
                    loadVisits();

                }else {
                    // With no user row there is no id to query, so the spinner is stopped and the
                    // no-data dialog is shown.
                    srl_swipeToRefresh.setRefreshing(false);
                    if(!dialogShowing) {
                        showMessageDialog(getString(R.string.no_data_available), "User");
                    }
                }
            }
        }

        // the first result always triggers a fresh user lookup
        if(firstLoad){
            // The flag is cleared before the reload so this block runs only once; otherwise every
            // user callback would start another user read.
            firstLoad = false;

            DatabaseOperations.loadData(this,R.string.getUser,"");
        }
    }

}
