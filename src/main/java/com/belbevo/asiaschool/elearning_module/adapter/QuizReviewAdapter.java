/*
 * Lays out one "Q" label per quiz question, colored by the question's locked flag, and reports
 * taps to a registered callback. RecyclerView builds rows through onCreateViewHolder and
 * inflateViewHolder. It fills them through onBindViewHolder, which calls bindViewHolder to style
 * the label and attach a click listener. The question list is held by reference.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class QuizReviewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<QuizDetailsModel.QuizQuestionData> questions;
    /**
     * Set through setCallback. The click listener calls it with no null check, so it must be
     * registered before any row can be tapped.
     */
    private ViewCallback callback;
    public interface ViewCallback {
	void onQuestionSelected(QuizDetailsModel.QuizQuestionData question,int position);
    }
    public QuizReviewAdapter(Context context , List<QuizDetailsModel.QuizQuestionData> questions) {
	this.context = context;
	this.questions  = questions;
    }
    private void styleDateLabel(@NonNull final QuizReviewAdapter.ViewHolder holder) {
	// Reads the position from the holder rather than from the bind argument, and during a bind the
	// two agree. Locked questions get a green border and green text, and all others get red.
	boolean isLocked = questions.get(holder.getAdapterPosition()).getLocked();
	if(isLocked) {
	    holder.tv_date.setBackgroundResource(R.drawable.white_rectangle_green_border);
	    holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(),
		    R.color.primaryColorLightGreen, null));
	}else{
	    holder.tv_date.setBackgroundResource(R.drawable.white_rectangle_red_border);
	    holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(),
		    R.color.econnect_red, null));
	}
	// The label is one-based, so position 0 reads "Q1" and position 9 reads "Q10".
	holder.tv_date.setText("Q"+ (holder.getAdapterPosition()+1));
    }
    
    
    @Override
    public int getItemCount() {
	return questions.size();
    }
    
    @NonNull
    public QuizReviewAdapter.ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
	View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quiz_grid_item_layout,
		viewGroup, false);
	return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
	bindViewHolder((QuizReviewAdapter.ViewHolder)holder, i);
    }
    
    public void setCallback(ViewCallback callback){
	this.callback = callback;
    }
    public void bindViewHolder(@NonNull final QuizReviewAdapter.ViewHolder holder, int i) {
	styleDateLabel(holder);
	// A new listener replaces the previous one on each bind, so a recycled label never keeps a
	// stale handler.
	holder.tv_date.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// The position is read again at tap time, so a row that has moved since binding still
		// reports its current question.
		QuizDetailsModel.QuizQuestionData question  =  questions.get(holder.getAdapterPosition());
		if(question!=null){
		    String questionId = question.getQuestionId();
		    // Questions with a null id are ignored. Otherwise the callback receives the question
		    // and its current position.
		    if(questionId!=null){
			callback.onQuestionSelected(question, holder.getAdapterPosition());
		    }
		}
	    }
	});
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
	return inflateViewHolder(viewGroup, i);
    }
    
    // inner class
    class ViewHolder extends RecyclerView.ViewHolder{
	
	@BindView(R.id.tv_date) TextView tv_date;
	ViewHolder(View itemView) {
	    super(itemView);
	    ButterKnife.bind(this, itemView);
	    // The context given to the adapter must be an Activity, or this cast throws when the first
	    // row is created.
	    tv_date.setTypeface(AppUtil.getAppTypeface((Activity) context));
	}
    }
}
