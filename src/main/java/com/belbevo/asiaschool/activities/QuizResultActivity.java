/*
 * Shows the logged-in user's quiz results in a list. onCreate sets the toolbar title from the
 * launching Intent. setupViews then creates the result list and asks DatabaseOperations for the
 * stored User. That lookup answers through onDataLoaded, which supplies the user id and starts the
 * network request. The Retrofit callback either fills the RecyclerView or shows a no-data message,
 * and the loader is hidden on every completed or failed call.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.QuizResultAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseOperations.LocalDatabase;
import com.belbevo.asiaschool.domains.tables.QuizResult;
import com.belbevo.asiaschool.domains.tables.QuizResult.QuizResultData;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.services.QuizService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResultActivity extends BaseActivity implements LocalDatabase
{
	@BindView(R.id.tv_noData)
	TextView tv_noData;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	/**
	 * Stays empty when the Intent carries no screen extra, so the toolbar then shows an empty
	 * title.
	 */
	private String screenTitle = "";
	private int userId;
	private List<QuizResultData> quizResults;

	@Override
	@RequiresApi
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz_result);
		ButterKnife.bind(this);

		readIntentExtras();
		setupViews();
	}

	private void loadQuizResult(String userId)
	{
		if(AppUtil.isNetworkAvailable(this))
		{
			showLoadingMessage(QuizResultActivity.this, getString(R.string.getting_quiz_result));
			QuizService.createLoggingClient()
				.getQuizResults(userId)
				.enqueue(new Callback<QuizResult>()
				{
					@Override
					public void onResponse(@NonNull Call<QuizResult> call, @NonNull Response<QuizResult> response)
					{
						QuizResult result = response.body();
						// A null body, for example from a non-success HTTP status, skips both the
						// list and the no-data message; only the loader is hidden.
						if(result != null)
						{
							quizResults.clear();
							quizResults = result.getStudentQuizResults();
							// An empty result list switches to the no-data text instead of showing
							// an empty RecyclerView.
							if(quizResults.size() > 0)
							{
								showResultList();
							}
							else
							{
								recyclerView.setVisibility(View.GONE);
								tv_noData.setVisibility(View.VISIBLE);
								tv_noData.setText(R.string.no_quiz_result);
							}
						}
						hideLoading();
					}

					@Override
					public void onFailure(@NonNull Call<QuizResult> call, @NonNull Throwable t)
					{
						recyclerView.setVisibility(View.GONE);
						tv_noData.setVisibility(View.VISIBLE);
						tv_noData.setText(R.string.an_error_occurred);
						hideLoading();
					}
				});
		}
		else
		{
			// Without a connection no loader is shown and no request is queued; only the toast
			// appears.
			showNoInternetToast(getString(R.string.noInternet));
		}
	}

	private void readIntentExtras()
	{
		Intent intent = getIntent();
		if(intent.hasExtra(getString(R.string.screen)))
		{
			screenTitle = intent.getStringExtra(getString(R.string.screen));
		}
		setToolbarChildTitle(screenTitle);
	}

	private void setupViews()
	{
		// The list is created before loadData is started, so it exists by the time a response
		// handler clears it.
		quizResults = new ArrayList<>();
		tv_noData.setTypeface(AppUtil.getAppTypeface(this));
		DatabaseOperations.loadData(QuizResultActivity.this,
			R.string.getUser,
			"");
	}

	private void showResultList()
	{
		recyclerView.setVisibility(View.VISIBLE);
		tv_noData.setVisibility(View.GONE);

		QuizResultAdapter adapter = new QuizResultAdapter(QuizResultActivity.this, quizResults);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onDataLoaded(List<?> data, Object tableKey) {
		// The identity check matches only lookups reported for the User class. For any other
		// request, or when no User row is found, userId keeps its previous value (0 by default)
		// and the quiz request is still sent with it, as "0".
		if(tableKey == User.class)
		{
			if(data.size()>0)
			{
				userId = ((User)data.get(0)).getUserId();
			}
		}
		loadQuizResult(String.valueOf(userId));
	}
}
