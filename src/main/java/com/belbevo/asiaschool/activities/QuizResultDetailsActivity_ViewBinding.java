/*
 * Binds QuizResultDetailsActivity's no-data text and ranker RecyclerView and connects the two tab
 * labels to their click handlers, after the base binding has run. The labels are not stored on the
 * activity; they are held only here, as the views carrying a listener.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class QuizResultDetailsActivity_ViewBinding extends BaseActivity_ViewBinding
{
	private QuizResultDetailsActivity target;

	private View viewTestReport;
	private View viewQuestionWise;

	@UiThread
	public QuizResultDetailsActivity_ViewBinding(QuizResultDetailsActivity target, View source)
	{
		super(target, source);

		this.target = target;

		View view;
		target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
		target.recyclerViewRankers = Utils.findRequiredViewAsType(source, R.id.recyclerViewRankers, "field 'recyclerViewRankers'", RecyclerView.class);
		// The test report label is looked up only for its handler, so the description names a
		// method and no field. A tap calls onTestReportClick through a debounced listener, and the
		// question-wise label below is wired the same way.
		view = Utils.findRequiredView(source, R.id.tv_test_report, "method 'onTestReportClick'");
		viewTestReport = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onTestReportClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_questionWise, "method 'onQuestionWiseClick'");
		viewQuestionWise = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onQuestionWiseClick();
			}
		});
	}

}
