/*
 * Shared base for teacher screens that show one string per row in a plain ListView. A subclass
 * calls setUpList in onCreate, then loadList with two lambdas: one builds the Retrofit call from a
 * parameter map that already holds the employee id, and one turns the response body into rows. The
 * items and names lists are shared state. The adapter is bound to names, so only what a row
 * callback puts into names is shown, while items keeps the matching model objects for click
 * handlers.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T is the model type behind each row; subclasses turn it into display text with getRowText.
 */
public abstract class BaseTeacherListActivity<T> extends BaseActivity {

    protected ListView listView;
    private TextView tv_noData;

    /**
     * Filled in step with names by addItems, so position n in the list view maps to items.get(n)
     * only when a row callback goes through addItems.
     */
    protected ArrayList<T> items = new ArrayList<>();
    protected ArrayList<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Read from the intent in setUpList and passed on to child screens so they keep the same
     * toolbar title.
     */
    protected String screen = "";

    protected interface ListCall<M> {
        Call<M> create(HashMap<String, String> param);
    }

    protected interface ListRows<M> {
        void add(M body);
    }

    protected abstract String getRowText(T item);

    /**
     * Must run before loadList, because the response callback uses adapter and tv_noData, which
     * are only set here.
     */
    protected void setUpList(String title) {
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);

        if (getIntent().hasExtra(getString(R.string.screen))) {
            screen = getIntent().getStringExtra(getString(R.string.screen));
        }
        // The title argument is used only when the screen extra is present but holds null. With no
        // extra, the empty default is shown.
        setToolbarChildTitle(screen == null ? title : screen);

        listView = findViewById(R.id.listView);
        tv_noData = findViewById(R.id.tv_noData);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
    }

    /**
     * Adds a name for every entry in items, not just the new list. It assumes both lists were
     * empty before, as onResponse ensures. A null list adds nothing.
     */
    protected void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        for (T data : items) {
            names.add(getRowText(data));
        }
    }

    /**
     * Without a network nothing is sent and the current rows stay as they are. Otherwise the
     * spinner stays up until one of the two callbacks runs.
     */
    protected <M> void loadList(ListCall<M> listCall, final ListRows<M> listRows) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            HashMap<String, String> param = new HashMap<>();
            // Every request carries the stored employee id. Callers add further keys, such as
            // classid, in their ListCall lambda.
            param.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));

            Call<M> call = listCall.create(param);
            call.enqueue(new Callback<M>() {
                @Override
                public void onResponse(Call<M> call, Response<M> response) {
                    hideLoading();
                    // Both lists are cleared before the new body is applied, so rows from an
                    // earlier load are replaced rather than appended.
                    items.clear();
                    names.clear();
                    if (response.body() != null) {
                        listRows.add(response.body());
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view depends on names only. A body that adds nothing to names
                    // shows the no-data message.
                    tv_noData.setVisibility(names.size() > 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onFailure(Call<M> call, Throwable t) {
                    hideLoading();
                    // A throwable whose message is "timeout", compared without case, gets the
                    // time-out text. Any other failure, including a null message, gets the generic
                    // error text. The list is left unchanged.
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }
}
