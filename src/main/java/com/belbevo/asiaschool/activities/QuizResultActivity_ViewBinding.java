/*
 * Fills QuizResultActivity's no-data TextView and result RecyclerView from the source view after
 * the base binding has run; no click handlers are attached here.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class QuizResultActivity_ViewBinding extends BaseActivity_ViewBinding
{
	private QuizResultActivity target;

	@UiThread
	public QuizResultActivity_ViewBinding(QuizResultActivity target, View source)
	{
		super(target, source);

		this.target = target;

		target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

}
