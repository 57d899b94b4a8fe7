/*
 * Shows the student's imprest account: a balance and a list of income entries. onCreate binds the
 * layout with data binding, builds and styles the list, sets the title and then calls
 * loadImprestAccount. That method fetches the account for the stored StudentProfileId, saves the
 * response to the local database with "DELETE_ALL", and asks the database to read it back 300 ms
 * later. onDataLoaded then fills the balance text and the list from the first stored record.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.ImprestAccountAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.databinding.ActivityImprestAccountBinding;
import com.belbevo.asiaschool.domains.ImprestAccountModel;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen will display the student Imprest Account
 */
public class ImprestAccountActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {


    private String screenName = "";
    private String note = "";
    private String reference = "";
    /**
     * Balance label built in onDataLoaded from the rupee symbol, a space and the balance; for
     * example, a balance of 250 gives the symbol followed by " 250".
     */
    private String amountText = " ";
    /**
     * Backing list owned by adapter; it is cleared and refilled in place.
     */
    private List<ImprestAccountModel.ImprestAccountData> imprestAccounts;
    ActivityImprestAccountBinding binding;
    ImprestAccountAdapter adapter;

    /**
     * read screen name
     */
    private void readScreenName() {
        Intent intent = getIntent();
        String screenName = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        // A missing extra leaves the empty string, so the "Imprest" fallback is used only when the
        // extra exists but holds null.
        setToolbarChildTitle(screenName == null ? "Imprest" : screenName);
    }


    /**
     * sets up the recyclerview and the relevant layout manager and adapter
     */
    private void setupRecyclerView() {
        imprestAccounts = new ArrayList<>();
        adapter = new ImprestAccountAdapter(this, imprestAccounts);
        binding.rvImprestAccount.setLayoutManager(new LinearLayoutManager(this));
        binding.rvImprestAccount.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.rvImprestAccount.setAdapter(adapter);

    }


    /**
     * style all the components in the view
     */
    private void styleViews() {
        binding.tvBalance.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvImprestTitle.setTextColor(getResources().getColor(R.color.white));
        binding.tvImprestTitle.setBackgroundColor(getResources().getColor(R.color.colorleavenew));
        // The same drawable instance is set as the background of both containers.
        Drawable drawable = getResources().getDrawable(R.drawable.background_squre_outline);
        binding.llImprest.setBackground(drawable);
        binding.llBalance.setBackground(drawable);
    }

    /**
     * this function will be triggered once data has got loaded
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Only the first record is used; an empty result, or a record without an income list,
        // leaves the balance and the list unchanged.
        if (tableKey == ImprestAccountModel.class) {
            if (data.size() > 0) {
                ImprestAccountModel imprestAccountModel = (ImprestAccountModel) data.get(0);
                List<ImprestAccountModel.ImprestAccountData> incomes = imprestAccountModel.getIncomeArray();
                if (incomes != null) {
                    amountText = getResources().getString(R.string.rupees_symbol) + " " + imprestAccountModel.getBalance();
                    binding.tvBalance.setText(amountText);
                    imprestAccounts.clear();
                    imprestAccounts.addAll(incomes);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * load the Imprest data from remote server and then from local DB
     */
    public void loadImprestAccount() {
        // Nothing is requested on a slow or missing connection; the user sees the no-internet
        // toast instead.
        if (isConnectionFast()) {
           int imprestId= PreferenceService.getInstance().getInt("StudentProfileId");
           // A profile id of 0 or less is treated as missing and only shows an error toast.
           if (imprestId>0){
               showLoadingMessage(ImprestAccountActivity.this, getString(R.string.getData));
               OtherService.createLoggingClient().getImprestAccount(imprestId).enqueue(new Callback<ImprestAccountModel>() {
                   @Override
                   public void onFailure(@NonNull Call<ImprestAccountModel> call, @NonNull Throwable t) {
                       showCustomToast(getString(R.string.an_error_occurred));
                       hideLoading();
                       // On failure, a generic error toast is shown and the error is also passed
                       // to handleError.
                       handleError(t, ImprestAccountActivity.this);
                   }

                   @Override
                   public void onResponse(@NonNull Call<ImprestAccountModel> call, @NonNull Response<ImprestAccountModel> response) {
                       hideLoading();
                       ImprestAccountModel imprestAccountModel = response.body();
                       if (null != imprestAccountModel) {
                           // Stored with DELETE_ALL rather than shown directly; the screen is
                           // filled only from the database read below.
                           DatabaseOperations.saveObject(imprestAccountModel, "DELETE_ALL");
                           // The read is posted to the main thread 300 ms after the save call, and
                           // its results come back through onDataLoaded.
                           new Handler().postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   DatabaseOperations.loadData(ImprestAccountActivity.this, R.string.getImprestAccountData, "");
                               }
                           }, 300);
                       }
                   }
               });
           }else {
               showCustomToast(getString(R.string.an_error_occurred));
           }
        } else {
            showCustomToast(getString(R.string.noInternet));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because setupRecyclerView and styleViews reach the views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_imprest_account);
        ButterKnife.bind(this);
        setupRecyclerView();
        styleViews();
        readScreenName();
        loadImprestAccount();

    }
}
