/*
 * Shows one small numbered circle per quiz question in a RecyclerView, styled by the question's
 * reviewed and locked flags. RecyclerView calls onCreateViewHolder, which inflates the dot layout
 * through inflateViewHolder. It then calls onBindViewHolder, which casts the holder and passes it
 * to bindViewHolder. The list given to the constructor is kept by reference, so its current size
 * is the item count, and later edits appear only after the adapter is notified.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;

import java.util.ArrayList;
import java.util.List;

public  class QuizQuestionsDotAdapter extends RecyclerView.Adapter  {
    private Context context;
    private List<QuizDetailsModel.QuizQuestionData> questions;
    public QuizQuestionsDotAdapter (Context context,List<QuizDetailsModel.QuizQuestionData> questions) {
	
	this.context = context;
	this.questions = questions;
    }
    
    @Override
    public int getItemCount() {
	return  questions.size();
    }
    
    @NonNull
    public  QuizQuestionsDotAdapter.ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
	View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_quiz_question_dot,viewGroup,false);
	return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
	bindViewHolder((QuizQuestionsDotAdapter.ViewHolder) holder,i);
    }
    
    public void bindViewHolder(@NonNull final QuizQuestionsDotAdapter.ViewHolder holder, int i) {
	QuizDetailsModel.QuizQuestionData question = questions.get(i);
	// The label is one-based, so position 0 shows "1". It is set even when the question entry is
	// null.
	holder.tv_count.setText(String.valueOf(i+1));
	// Sizes are in pixels: reviewed and locked dots are 40 by 40, and plain dots shrink to 20 by
	// 20.
	final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40,40);
	final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(20,20);
	// A null entry skips all styling, so a recycled holder keeps the background, size and
	// visibility left by its previous question.
	if(question!=null){
	    String remarks = question.getRemarks();
	    boolean isLocked = question.getLocked();
	    boolean isReviewed = question.getReviewed();
	    ArrayList<QuizDetailsModel.OptionData> optionArray = question.getOptionArray();
	    // Reviewed takes precedence over locked. A question that is both is drawn orange at full
	    // size, with its number shown at text size 10.
	    if(isReviewed){
		holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(),
			R.drawable.circle_orange, null));
		holder.view.setLayoutParams(params);
		holder.tv_count.setTextSize(10f);
		holder.tv_count.setVisibility(View.VISIBLE);
	    }else{
		if(isLocked){
		    holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(),
			    R.drawable.circle_gray, null));
		    holder.view.setLayoutParams(params);
		}else{
		    //border circle
		    holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(),
			    R.drawable.circle_white, null));
		    holder.view.setLayoutParams(params1);
		}
		// Only reviewed dots show their number. Locked and plain dots hide it, and it takes no
		// space.
		holder.tv_count.setVisibility(View.GONE);
	    }
	}
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
	return inflateViewHolder(viewGroup, i);
    }
    
    
    static class ViewHolder extends RecyclerView.ViewHolder {
	public ViewHolder(View view){
	    super(view);
	    // Fills view and tv_count from the item layout, and bindViewHolder relies on both being
	    // set.
	    ButterKnife.bind(this,view);
	}
	@BindView(R.id.view) RelativeLayout view;
	@BindView(R.id.tv_count) TextView tv_count;
    }
}
