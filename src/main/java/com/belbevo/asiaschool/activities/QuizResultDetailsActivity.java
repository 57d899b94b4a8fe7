/*
 * Displays one quiz's result report for the logged-in user, together with a list of top rankers.
 * onCreate inflates the layout through data binding and ButterKnife, reads the screen title and
 * quiz id from the Intent, then asks DatabaseOperations for the stored User. onDataLoaded records
 * the user's id and name and only then calls loadResult. The Retrofit callback sets rank
 * visibility, fills the report fields, and hands the ranker list to the inner adapter. Two
 * tab-like labels switch between the test report and question-wise layouts by toggling visibility
 * and swapping styles.
 */
package com.belbevo.asiaschool.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.databinding.ActivityQuizResultDetailsBinding;
import com.belbevo.asiaschool.domains.QuizTestResult;
import com.belbevo.asiaschool.domains.QuizTestResult.QuizTestResultData;
import com.belbevo.asiaschool.domains.QuizTestResult.QuizTestResultData.QuizTop5Ranker;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.services.QuizService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResultDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase
{
	@BindView(R.id.recyclerViewRankers)
	RecyclerView recyclerViewRankers;
	@BindView(R.id.tv_noData)
	TextView tv_noData;
	/**
	 * Data-binding object for the layout. Report fields and the tab layouts are reached through
	 * it, while the ranker list and no-data text come from ButterKnife fields.
	 */
	private ActivityQuizResultDetailsBinding binding;
	/**
	 * Stays null if the Intent lacks QUIZ_ID; loadResult still sends the request with that value.
	 */
	private String quizId;
	private String screenTitle = "";
	private int userId;
	private List<QuizTop5Ranker> rankers;
	/**
	 * Set only from the User lookup. bindResultData uses it for the greeting and the rank match,
	 * so it must be set before a response arrives.
	 */
	private String userName;

	@Override
	@RequiresApi
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
			R.layout.activity_quiz_result_details);
		ButterKnife.bind(this);

		readIntentExtras();
		setupViews();
	}

	/**
	 * The two click handlers mirror each other. One layout becomes VISIBLE and the other GONE. The
	 * active label gets the rounded background and white text, while the other loses its
	 * background (resource 0) and turns black.
	 */
	@OnClick({R.id.tv_questionWise})
	public void onQuestionWiseClick()
	{
		binding.testReportLayout.setVisibility(View.GONE);
		binding.questionWiseLayout.setVisibility(View.VISIBLE);

		binding.tvTestReport.setBackgroundResource(0);
		binding.tvTestReport.setTextColor(Color.BLACK);

		binding.tvQuestionWise.setTextColor(Color.WHITE);
		binding.tvQuestionWise.setBackgroundResource(R.drawable.rounded_edge_tabs_btn_bckgr);
		// Padding is applied after setBackgroundResource, because setting a background drawable
		// can change the view's padding.
		binding.tvQuestionWise.setPadding(15, 15, 15, 15);
	}

	@OnClick({R.id.tv_test_report})
	public void onTestReportClick()
	{
		binding.testReportLayout.setVisibility(View.VISIBLE);
		binding.questionWiseLayout.setVisibility(View.GONE);

		binding.tvTestReport.setBackgroundResource(R.drawable.rounded_edge_tabs_btn_bckgr);
		binding.tvTestReport.setTextColor(Color.WHITE);

		binding.tvQuestionWise.setTextColor(Color.BLACK);
		binding.tvQuestionWise.setBackgroundResource(0);
		binding.tvTestReport.setPadding(15, 15, 15, 15);
	}

	private void bindResultData(QuizTestResultData data)
	{

		String quizTitle = data.getQuizTitle();
		String quizDate = data.getQuizTime();
		String totalMarks = data.getTotalMarks();
		String score = data.getScore();
		String quizSubject = data.getQuizSubject();
		// The percentage arrives as text and is parsed, then formatted to two decimals in the
		// default locale, so "87.5" is shown as 87.50%. A non-numeric value makes parseDouble
		// throw NumberFormatException.
		Double percentage = Double.parseDouble(data.getPercentage());
		String correctAnswer = data.getCorrectAnswers();
		String questionCount = data.getQuestionCount();
		String totalQuestions = data.getTotalQuestions();
		String summary = data.getSummary();
		String testStatus = data.getTestStatus();
		String grade = data.getGrade();
		String remark = data.getRemark();
		data.getMaxScore();

		String per = String.format("%.2f", percentage);

		// The quiz time is reformatted from the HH:mm:ss pattern to HH:mm; a missing time shows
		// the n_a string instead.
		if(quizDate != null)
		{
			quizDate = AppUtil.reformatDate(quizDate, "HH:mm:ss", "HH:mm");
		}
		else
		{
			quizDate = getString(R.string.n_a);
		}
		binding.tvGreeting.setText("Hey " + userName);
		binding.tvReportTitle.setText(screenTitle + " " + getString(R.string.report));
		binding.tvQuizTitle.setText(quizTitle + " | " + quizDate);
		binding.tvScore.setText(score + "/" + totalMarks);
		binding.tvSubject.setText(quizSubject);
		binding.tvPercentage.setText(per + "%");
		binding.tvCorrectAnswers.setText(correctAnswer + " / " + questionCount);
		binding.tvTotalQuestions.setText(getString(R.string.total_question) + totalQuestions);

		binding.tvSummary.setText(summary);
		binding.tvTestStatus.setText(testStatus);
		binding.tvGrade.setText(grade);
		binding.tvRemark.setText(remark);
		// Rank is the 1-based position of the ranker whose name equals userName, ignoring case.
		// The loop keeps the last match and leaves 0 when none matches. For rankers A, B, C and
		// userName b, rank is 2 and the label reads 2/3.
		int rank = 0;
		for (int i = 0; i < data.getTopRankers().size(); i++)
		{
			if(userName != null && userName.equalsIgnoreCase(data.getTopRankers().get(i).getStudentName()))
			{
				rank = i + 1;
			}
		}
		binding.tvRank.setText(rank + "/" + data.getTopRankers().size());
	}

	private void updateRankVisibility(QuizTestResult result)
	{
		// INVISIBLE keeps the rank block's space in the layout, while GONE collapses the label and
		// value entirely.
		if(result != null && result.isRankVisible())
		{
			binding.rankView.setVisibility(View.VISIBLE);
			binding.tvRankLabel.setVisibility(View.VISIBLE);
			binding.tvRank.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.rankView.setVisibility(View.INVISIBLE);
			binding.tvRankLabel.setVisibility(View.GONE);
			binding.tvRank.setVisibility(View.GONE);
		}
	}

	private void readIntentExtras()
	{
		Intent intent = getIntent();
		if(intent.hasExtra(getString(R.string.screen)))
		{
			screenTitle = intent.getStringExtra(getString(R.string.screen));
		}
		// Reads the quiz id under the literal key QUIZ_ID, whereas the screen extra uses a key
		// taken from string resources.
		if(intent.hasExtra("QUIZ_ID"))
		{
			quizId = intent.getStringExtra("QUIZ_ID");
		}

		setToolbarChildTitle(screenTitle);
	}

	private void setupViews()
	{
		rankers = new ArrayList<>();
		tv_noData.setTypeface(AppUtil.getAppTypeface(this));
		DatabaseOperations.loadData(QuizResultDetailsActivity.this,
			R.string.getUser,
			"");
	}

	private void loadResult()
	{
		if(AppUtil.isNetworkAvailable(this))
		{
			showLoadingMessage(QuizResultDetailsActivity.this, getString(R.string.getting_quiz_result));
			QuizService.createLoggingClient()
				.getStudentResultReport(userId, quizId)
				.enqueue(new Callback<QuizTestResult>()
				{
					@Override
					public void onResponse(@NonNull Call<QuizTestResult> call, @NonNull Response<QuizTestResult> response)
					{
						QuizTestResult result = response.body();
						if(result != null)
						{
							// Rank visibility and the report fields are set before the ranker list
							// is replaced; bindResultData reads getTopRankers itself for the rank
							// count.
							updateRankVisibility(result);
							bindResultData(result.getData());
							rankers.clear();
							rankers = result.getData().getTopRankers();
							if(rankers.size() > 0)
							{
								// The Top N Rankers heading is rewritten only when there are two
								// or more rankers; with exactly one, the layout's own text stays.
								if(rankers.size() > 1)
								{
									binding.tvTopRankers.setText("Top " + rankers.size() + " Rankers");
								}
								showRankersList();
							}
							else
							{
								// With no rankers, the list is hidden and the no-data text is
								// shown, but the report fields above are still filled.
								recyclerViewRankers.setVisibility(View.GONE);
								tv_noData.setVisibility(View.VISIBLE);
							}
						}
						// The loader is hidden on every response and on failure. On a null body
						// nothing else on screen changes.
						hideLoading();
					}

					@Override
					public void onFailure(@NonNull Call<QuizTestResult> call, @NonNull Throwable t)
					{
						hideLoading();
					}
				});
		}
		else
		{
			showNoInternetToast(getString(R.string.noInternet));
		}
	}

	private void showRankersList()
	{
		recyclerViewRankers.setVisibility(View.VISIBLE);
		tv_noData.setVisibility(View.GONE);

		// A new adapter and layout manager are installed each time this runs, over the current
		// rankers reference.
		QuizResultRankersAdapter adapter = new QuizResultRankersAdapter(QuizResultDetailsActivity.this, rankers);
		recyclerViewRankers.setLayoutManager(new LinearLayoutManager(this));
		recyclerViewRankers.setAdapter(adapter);
	}

	@Override
	public void onDataLoaded(List<?> data, Object tableKey)
	{
		if(tableKey == User.class)
		{
			// Without a User row, userId stays 0 and userName stays null, and loadResult still
			// runs.
			if(data.size() > 0)
			{
				userId = ((User)data.get(0)).getUserId();
				userName = ((User)data.get(0)).getUserName();
			}
		}
		loadResult();
	}

	/**
	 * A non-static inner class, so rows can use the activity's getResources for the placeholder
	 * drawable. ViewHolder casts the stored context to Activity, so it must be an Activity, as the
	 * one passed in showRankersList is.
	 */
	public class QuizResultRankersAdapter extends RecyclerView.Adapter
	{
		private Context context;
		private List<QuizTop5Ranker> rankers;

		private QuizResultRankersAdapter(Context context, List<QuizTop5Ranker> rankers)
		{
			this.context = context;
			this.rankers = rankers;
		}

		@Override
		@RequiresApi
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewGroup, final int position)
		{
			// Every holder here comes from inflateHolder, so the cast to this adapter's ViewHolder
			// holds.
			bindHolder((ViewHolder)viewGroup, position);
		}

		@RequiresApi
		public void bindHolder(@NonNull ViewHolder viewHolder, final int position)
		{
			bindRanker(viewHolder);
		}

		@Override
		@NonNull
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
		{
			return inflateHolder(viewGroup, i);
		}

		@NonNull
		public ViewHolder inflateHolder(@NonNull ViewGroup viewGroup, int i)
		{
			// Rows are inflated with attachToRoot false because RecyclerView attaches each row
			// itself.
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_quiz_test_result, viewGroup, false);
			return new ViewHolder(view);
		}

		private void bindRanker(ViewHolder holder)
		{

			// The value of holder.getAdapterPosition() serves three purposes: the index into rankers, the argument
			// for the border drawable, and, plus one, the serial number shown. A null ranker
			// leaves the row unfilled.
			QuizTop5Ranker ranker = rankers.get(holder.getAdapterPosition());
			if(ranker == null)
			{
				return;
			}

			String studentName = ranker.getStudentName();
			String enrollment = ranker.getEnrollmentNo();
			String stuImg = ranker.getStudentImage();
			String mark = ranker.getMarks();

			// A missing or empty name or enrollment falls back to the n_a string, and a missing
			// mark falls back to 0, so every filled row shows some text.
			if(studentName == null || studentName.isEmpty())
			{
				studentName = context.getString(R.string.n_a);
			}
			if(enrollment == null || enrollment.isEmpty())
			{
				enrollment = context.getString(R.string.n_a);
			}
			if(mark == null || mark.isEmpty())
			{
				mark = "0";
			}

			holder.tv_student_name.setText(studentName);
			holder.tv_enroll.setText(enrollment);
			holder.tv_score_txt.setText(mark);

			holder.cl_quiz_rankers.setBackgroundResource(AppUtil.getQuizBorderDrawable(holder.getAdapterPosition()));

			// Show Student Image Here

			if(stuImg != null && stuImg.length() > 0)
			{
				// The image request, with the placeholder drawable, runs only for a non-empty
				// image URL; otherwise the image view is left as it is.
				Glide.with(context).applyDefaultRequestOptions(
					new RequestOptions()
						.placeholder(ResourcesCompat.getDrawable(getResources(),
							R.drawable.place_holder_icon, null)
						))
					.load(stuImg)
					.into(holder.iv_stuImage);
			}
			holder.tv_serial_no.setText(String.valueOf(holder.getAdapterPosition() + 1));
		}

		@Override
		public int getItemCount()
		{
			return rankers.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder
		{
			private View rootView;

			@BindView(R.id.cl_quiz_rankers)
			ConstraintLayout cl_quiz_rankers;
			@BindView(R.id.tv_serial_no)
			TextView tv_serial_no;
			@BindView(R.id.iv_stuImage)
			CircularImageView iv_stuImage;
			@BindView(R.id.tv_student_name)
			TextView tv_student_name;
			@BindView(R.id.tv_enroll)
			TextView tv_enroll;
			@BindView(R.id.tv_score_txt)
			TextView tv_score_txt;

			/**
			 * The six row fields are bound before the fonts are applied, because the font calls
			 * need those TextViews. Serial and score get the app typeface; name and enrollment get
			 * the second font.
			 */
			ViewHolder(View rootView)
			{
				super(rootView);
				this.rootView = rootView;
				ButterKnife.bind(this, rootView);
				AppUtil.applyAppTypeface(this.tv_serial_no, (Activity)context);
				AppUtil.applyAppTypeface(this.tv_score_txt, (Activity)context);
				AppUtil.applyAppFont2(this.tv_student_name, (Activity)context);
				AppUtil.applyAppFont2(this.tv_enroll, (Activity)context);
			}
		}
	}
}
