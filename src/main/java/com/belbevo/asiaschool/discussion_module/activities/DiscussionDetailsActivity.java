/*
 * The comments of one discussion (its id and title come from DiscussionActivity), from the school
 * server, shown with DiscussionDetailsAdapter: the signed-in student's own on the right.
 */
package com.belbevo.asiaschool.discussion_module.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.discussion_module.domain.DiscussionModel;
import com.belbevo.asiaschool.elearning_module.adapter.DiscussionDetailsAdapter;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionDetailsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Handed to the adapter at creation and refilled in place by each reply, never reassigned.
     */
    private ArrayList<DiscussionModel.DiscussionCommentData> comments = new ArrayList<>();

    private DiscussionDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning);
        ButterKnife.bind(this);

        // Read without a hasExtra check, so a missing extra gives null and the title falls back to
        // Discussion.
        String screen = getIntent().getStringExtra(getString(R.string.screen));
        setToolbarChildTitle(screen == null ? "Discussion" : screen);

        adapter = new DiscussionDetailsAdapter(this, comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tv_noData.setText(R.string.no_data_available);
        // Stays hidden until loadComments gets a reply; with no network it stays hidden.
        tv_noData.setVisibility(View.GONE);

        // The id is passed on as read; if the extra is absent it is null and goes into the request
        // parameters as null.
        loadComments(getIntent().getStringExtra("DISCUSSION_ID"));
    }

    /**
     * Runs once from onCreate; this activity has no retry or refresh path.
     */
    private void loadComments(String discussionId) {
        // Offline, only a toast is shown, with no loader and no request.
        if (!AppUtil.isNetworkAvailable(this)) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        showLoading(this);
        HashMap<String, String> param = new HashMap<>();
        // The server takes the discussion under the single key discussionid.
        param.put("discussionid", discussionId);
        ELearningService.createLoggingClient().getDiscussionComments(param).enqueue(new Callback<DiscussionModel>() {
            @Override
            public void onResponse(Call<DiscussionModel> call, Response<DiscussionModel> response) {
                hideLoading();
                // Clearing before the null checks makes a null body or a missing commentArray end
                // as an empty list with the no-data text showing.
                comments.clear();
                if (response.body() != null && response.body().getCommentArray() != null) {
                    comments.addAll(response.body().getCommentArray());
                }
                adapter.notifyDataSetChanged();
                tv_noData.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<DiscussionModel> call, Throwable t) {
                // Any earlier rows stay; the no-data text is shown and the error goes to
                // handleError.
                tv_noData.setVisibility(View.VISIBLE);
                handleError(t, DiscussionDetailsActivity.this);
            }
        });
    }
}
