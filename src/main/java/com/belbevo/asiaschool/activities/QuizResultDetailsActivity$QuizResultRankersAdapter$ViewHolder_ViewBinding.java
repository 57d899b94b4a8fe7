/*
 * Fills the six row views of a ranker ViewHolder from its source view; unbind later clears them
 * again.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CircularImageView;

public class QuizResultDetailsActivity$QuizResultRankersAdapter$ViewHolder_ViewBinding implements Unbinder
{
	/**
	 * Set by the constructor and cleared by unbind; null means the bindings are already gone.
	 */
	private QuizResultDetailsActivity.QuizResultRankersAdapter.ViewHolder target;

	@UiThread
	public QuizResultDetailsActivity$QuizResultRankersAdapter$ViewHolder_ViewBinding(QuizResultDetailsActivity.QuizResultRankersAdapter.ViewHolder target, View source)
	{
		this.target = target;

		target.cl_quiz_rankers = Utils.findRequiredViewAsType(source, R.id.cl_quiz_rankers, "field 'cl_quiz_rankers'", ConstraintLayout.class);
		target.tv_serial_no = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'tv_serial_no'", TextView.class);
		target.iv_stuImage = Utils.findRequiredViewAsType(source, R.id.iv_stuImage, "field 'iv_stuImage'", CircularImageView.class);
		target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
		target.tv_enroll = Utils.findRequiredViewAsType(source, R.id.tv_enroll, "field 'tv_enroll'", TextView.class);
		target.tv_score_txt = Utils.findRequiredViewAsType(source, R.id.tv_score_txt, "field 'tv_score_txt'", TextView.class);
	}

	/**
	 * unbind may run only once. The target reference is taken and nulled first, and a second call
	 * throws IllegalStateException. All six holder fields are then set to null so the holder no
	 * longer references those views.
	 */
	@Override
	public void unbind()
	{
		QuizResultDetailsActivity.QuizResultRankersAdapter.ViewHolder target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cl_quiz_rankers = null;
		target.tv_serial_no = null;
		target.iv_stuImage = null;
		target.tv_student_name = null;
		target.tv_enroll = null;
		target.tv_score_txt = null;
	}
}
