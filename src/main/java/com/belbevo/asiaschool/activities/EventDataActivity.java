/*
 * Lists alumni events fetched from the server. The profile id stored in preferences is sent
 * through AlumniService, and the JSON reply is parsed with Gson into the events list that the
 * adapter shares. The screen then shows either the list or an empty-state message. Pull-to-refresh
 * and a return from the detail screen with result 122 both run the same fetch. Tapping a row opens
 * EventDetailsActivity with the chosen event.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.EventDataAdapter;
import com.belbevo.asiaschool.domains.EventData;
import com.belbevo.asiaschool.services.AlumniService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDataActivity extends BaseActivity implements Listeners.ItemClickListener {


    private static final String TAG = EventDataActivity.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    private EventDataAdapter adapter;
    /**
     * Created once and handed to the adapter; each fetch replaces the list's contents in place so
     * the adapter keeps seeing the same list.
     */
    private List<EventData> events;

    private void fetchEvents() {
        String profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
        // Without a saved profile id no request is made; the refresh spinner stops and a generic
        // error is shown.
        if (profileId != null) {
            if (AppUtil.isNetworkAvailable(this)) {
                // The loading indicator shown here is hidden in both callbacks; the offline branch
                // below never shows it, so it has nothing to hide.
                showLoading(this);
                Call<String> call = AlumniService.getShortTimeoutApi()
                        .getAlumniEventData(profileId);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Retrofit delivers callbacks on the Android main thread, so views can be
                        // updated directly here.
                        srl_swipeToRefresh.setRefreshing(false);
                        hideLoading();
                        String body = response.body();
                        // A null body, which Retrofit returns for unsuccessful HTTP codes, leaves
                        // the current list and its visibility untouched.
                        if (body != null) {
                            List<EventData> eventList = new Gson().fromJson(body, new TypeToken<List<EventData>>() {
                            }.getType());
                            // Clearing and refilling the existing list, rather than assigning a
                            // new one, keeps the adapter pointed at the data it draws.
                            events.clear();
                            events.addAll(eventList);
                            adapter.notifyDataSetChanged();
                            // With 0 events the message replaces the list; otherwise the list
                            // shows and the message is hidden.
                            tv_noData.setVisibility(events.size() > 0 ? View.GONE : View.VISIBLE);
                            recyclerView.setVisibility(events.size() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showCustomToast(getString(R.string.an_error_occurred));
                        srl_swipeToRefresh.setRefreshing(false);
                        hideLoading();
                        // Earlier events are kept on failure, so a refresh that fails after a
                        // successful fetch still shows the old list.
                        tv_noData.setVisibility(events.size() > 0 ? View.GONE : View.VISIBLE);
                        recyclerView.setVisibility(events.size() > 0 ? View.VISIBLE : View.GONE);
                    }
                });

            } else {
                srl_swipeToRefresh.setRefreshing(false);
                showCustomToast(getString(R.string.internet_unreachable));
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            showCustomToast(getString(R.string.an_error_occurred));
        }

    }

    private void setupTitle() {
        String title = "";
        Intent intent = getIntent();
        // The extra's key is the text of the screen string resource; when the extra is absent or
        // empty, the action bar keeps its existing title.
        if (intent.hasExtra(getString(R.string.screen))) {
            title = intent.getStringExtra(getString(R.string.screen));
        }
        if (getSupportActionBar() != null && title != null && !TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        }
    }

    private void applyTypeface() {
        Typeface dinMediumTypeface = AppUtil.loadPoppinsMediumTypeface(this);
        tv_noData.setTypeface(dinMediumTypeface);
    }

    private void setupSwipeRefresh() {
        // Configure the refreshing colors
        srl_swipeToRefresh.setColorSchemeColors(
                ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));

        srl_swipeToRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        fetchEvents();
                    }
                }
        );
    }

    private void setupRecyclerView() {
        events = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new EventDataAdapter(this, events);
        adapter.setItemClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Object position, Object viewID) {
        int p = (int) position;
        EventData data = events.get(p);
        Intent intent = new Intent(this, EventDetailsActivity.class);
        // The event travels as an intent extra, so EventData has to be a type an Intent can carry.
        intent.putExtra("DATA", data);
        // Request code 121 matches the check in onActivityResult.
        startActivityForResult(intent, 121);
    }

    @Override
    public void onItemLongClick(Object position, Object viewID) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 122 from that request reloads the list; any other result, including a
        // cancelled return, leaves it as it is.
        if (requestCode == 121 && resultCode == 122)
            fetchEvents();
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_data);
        ButterKnife.bind(this);
        styleToolbarEmpty();
        applyTypeface();
        setupTitle();
        // The list and adapter must exist before fetchEvents, whose callbacks clear and fill them.
        setupRecyclerView();
        fetchEvents();
        // The refresh listener can be set after the first fetch because that fetch completes
        // asynchronously; each later swipe calls fetchEvents again.
        setupSwipeRefresh();
    }


}
