/*
 * Shows a list of sale items for the signed-in student. The list is read first from the local
 * database and then refreshed from the server. Loading runs through onDataLoaded callbacks: the
 * first callback, whatever table it carries, triggers one load of the User row. The user's student
 * id is then posted to the sale-item endpoint, the response is saved locally and the table is read
 * back, which reaches onDataLoaded again and refreshes the adapter. The calendar icon attaches a
 * date filter to the adapter, and the dialogShowing flag keeps error dialogs from stacking.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.SalesItemAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.SalesItemModel;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesItemActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    private static final String TAG = "SalesItemActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * True until the first onDataLoaded callback. It makes the User lookup happen once and
     * suppresses the no-data dialog on that first callback.
     */
    private boolean awaitingUser = true;
    private SalesItemAdapter adapter;

    /**
     * Created once in setupRecyclerView and handed to the adapter; onDataLoaded refills this same
     * list in place rather than replacing it.
     */
    private List<SalesItemModel.SalesItemData> salesItems;
    /**
     * studentId stays empty until the User row arrives, and it is the only value sent in the
     * server request.
     */
    private String studentId = "", dateFilter = "", statusFilter = "";
    private String screenName = "";

    @BindView(R.id.tv_dateText)
    TextView tv_dateText;

    /**
     * Set while a showMessage dialog is open so that callbacks do not open a second one; only the
     * positive button clears it.
     */
    boolean dialogShowing = false;

    private void showMessage(String message) {
        dialogShowing = true;
        AppUtil.showCustomDialog(SalesItemActivity.this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialogShowing = false;
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, message, false, "Ok", "NO");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_item);
        ButterKnife.bind(this);
        readIntentExtras();
        showNoDataText();
        // Must run before fetchSalesItems, because onDataLoaded writes into salesItems and
        // adapter, which are created here.
        setupRecyclerView();
        fetchSalesItems();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        setToolbarChildTitle(screenName);
    }

    private void setupRecyclerView() {
        salesItems = new ArrayList<>();
        adapter = new SalesItemAdapter(this, salesItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void showNoDataText() {
        AppUtil.applyAppFont(tv_noData, this);
        tv_noData.setText("No Item Available.");
    }

    private void fetchSalesItems() {
        // Reads the cached sale items. The result arrives in onDataLoaded keyed by the
        // SalesItemData class.
        DatabaseOperations.loadData(this, R.string.getSalesItem, "");
    }


    private void loadSalesItemsFromServer() {

        Map<String, Object> map = new HashMap<>();

        // With a slow or absent connection no request is made and a toast is shown, so the cached
        // list stays on screen.
        if (isConnectionFast()) {
            OtherService.OtherServiceApi service = OtherService.createLoggingClient();

            map.put("studentid", this.studentId);
            Call<SalesItemModel> call = service.getSaleItems(map);

            showLoading(this);

            if (call != null)
                call.enqueue(new Callback<SalesItemModel>() {
                    @Override
                    public void onFailure(@NonNull Call<SalesItemModel> call, @NonNull Throwable t) {
                        hideLoading();
                        if (!dialogShowing)
                            showMessage("Unable to load items. Please try again.");
                    }

                    @Override
                    public void onResponse(@NonNull Call<SalesItemModel> call, @NonNull Response<SalesItemModel> response) {
                        hideLoading();
                        SalesItemModel salesItemModel = response.body();
                        if (salesItemModel != null) {
                            // The response is saved to the SALES_ITEM table rather than shown
                            // directly. The reload 300 ms later reads the table back, so the
                            // screen always renders from local data. A null body leaves the
                            // current list unchanged.
                            DatabaseOperations.saveList(salesItemModel.getItems(), "", DatabaseUtils.SALES_ITEM);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.loadData(SalesItemActivity.this, R.string.getSalesItem, "");
                                }
                            }, 300);
                        }
                    }
                });
        } else
            showNoInternetToast(getString(R.string.noInternet));
    }


    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Class objects are unique per class loader, so comparing keys with == is enough to route
        // each result.
        if (tableKey == SalesItemModel.SalesItemData.class) {
            salesItems.clear();
            salesItems.addAll((Collection<? extends SalesItemModel.SalesItemData>) data);
            adapter.updateList(salesItems);
            adapter.notifyDataSetChanged();

            // An empty result hides the list and shows the "No Item Available." text instead.
            recyclerView.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
        } else if (tableKey == User.class) {
            // Takes the first row as the current user; its student id feeds the server request.
            studentId = String.valueOf(((User) data.get(0)).getStudentId());
            loadSalesItemsFromServer();
        } else if (!dialogShowing && !awaitingUser) {
            showMessage(getString(R.string.no_data_available));
        }

        // Placed after the branches above so that the first callback's no-data check still sees
        // awaitingUser as true.
        if (awaitingUser) {
            awaitingUser = false;
            DatabaseOperations.loadData(this, R.string.getUser, "");
        }
    }


    @OnClick(R.id.iv_calender)
    public void selectDate() {
        // The watcher filters the adapter captured here whenever the text of tv_dateText changes;
        // that is the same view handed to MyCalendarNew.
        SalesItemAdapter adaptr = adapter;
        MyCalendarNew calendar = new MyCalendarNew(SalesItemActivity.this, tv_dateText, true,1);
        tv_dateText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String dateText = tv_dateText.getText().toString().trim();
                adaptr.filterByDate(dateText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
