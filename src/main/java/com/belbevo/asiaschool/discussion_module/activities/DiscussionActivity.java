/*
 * The discussions of the signed-in student's class: the stored user gives the class, section and
 * academic year, the school server their discussions, shown with DiscussionAdapter. A tap on one
 * opens its comments (DiscussionDetailsActivity).
 */
package com.belbevo.asiaschool.discussion_module.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.discussion_module.domain.DiscussionModel;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.adapter.DiscussionAdapter;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Passed to the adapter at creation and refilled in place by loadDiscussions rather than
     * replaced; onItemClick looks up tapped rows here by position.
     */
    private ArrayList<DiscussionModel.DiscussionListData> discussions = new ArrayList<>();

    private DiscussionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning);
        ButterKnife.bind(this);

        // Stays empty when the intent has no screen extra; the Discussion fallback below applies
        // only when the extra exists but getStringExtra yields null.
        String screen = "";
        if (getIntent().hasExtra(getString(R.string.screen))) {
            screen = getIntent().getStringExtra(getString(R.string.screen));
        }
        setToolbarChildTitle(screen == null ? "Discussion" : screen);

        adapter = new DiscussionAdapter(this, discussions);
        adapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tv_noData.setText(R.string.no_data_available);
        // Hidden until a response arrives, so a missing user row or no network leaves neither rows
        // nor the no-data message visible.
        tv_noData.setVisibility(View.GONE);

        // The discussions are asked for in onDataLoaded, once the stored user is read.
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    @Override
    public void onDataLoaded(List<?> itemList, Object tableKey) {
        // Only the User table with at least one row starts a fetch, using the first row; any other
        // table key or an empty result is ignored.
        if (tableKey == User.class && itemList.size() > 0) {
            User user = (User) itemList.get(0);
            HashMap<String, String> param = new HashMap<>();
            param.put("academicyearid", user.getAcademicYearId());
            // Class and section ids are turned into strings with String.valueOf, since every value
            // in the parameter map is a String.
            param.put("classid", String.valueOf(user.getClassId()));
            param.put("sectionid", String.valueOf(user.getSectionId()));
            loadDiscussions(param);
        }
    }

    private void loadDiscussions(HashMap<String, String> param) {
        // Offline, only a toast is shown: no loader, no request, and the list keeps whatever it
        // held.
        if (!AppUtil.isNetworkAvailable(this)) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        showLoading(this);
        ELearningService.createLoggingClient().getDiscussions(param).enqueue(new Callback<DiscussionModel>() {
            @Override
            public void onResponse(Call<DiscussionModel> call, Response<DiscussionModel> response) {
                hideLoading();
                // Cleared on every reply, so a null body (as Retrofit gives for an error status)
                // or a missing discussionArray ends as an empty list with the no-data text
                // showing.
                discussions.clear();
                if (response.body() != null && response.body().getDiscussionArray() != null) {
                    discussions.addAll(response.body().getDiscussionArray());
                }
                adapter.notifyDataSetChanged();
                tv_noData.setVisibility(discussions.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<DiscussionModel> call, Throwable t) {
                // On a failed call the previous rows stay in the list; the no-data text is shown
                // and the error is handed to handleError.
                tv_noData.setVisibility(View.VISIBLE);
                handleError(t, DiscussionActivity.this);
            }
        });
    }

    @Override
    public void onItemClick(Object position, Object extraInfo) {
        // The click's position is cast to Integer and used as an index into discussions, so it
        // must be a row position within the current list.
        DiscussionModel.DiscussionListData discussion = discussions.get((Integer) position);
        // DISCUSSION_ID and the screen extra are the keys DiscussionDetailsActivity reads for its
        // fetch and its toolbar title.
        startActivity(new Intent(this, DiscussionDetailsActivity.class)
                .putExtra("DISCUSSION_ID", discussion.getDiscussionId())
                .putExtra(getString(R.string.screen), discussion.getTitle()));
    }

    /**
     * Long presses are received but do nothing.
     */
    @Override
    public void onItemLongClick(Object position, Object extraInfo) {
    }
}
