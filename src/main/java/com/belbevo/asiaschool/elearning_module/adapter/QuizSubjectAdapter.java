/*
 * Lists quiz subjects with their quiz counts in a RecyclerView and forwards row taps to an
 * item-click listener. onCreateViewHolder inflates each row through inflateViewHolder.
 * onBindViewHolder casts the holder and passes it to bindViewHolder, which fills the texts in
 * bindSubject and then attaches the click handler. The subject list is kept by reference, and its
 * size is the item count.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.QuizModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;

public class QuizSubjectAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<QuizModel.SubjectData> subjects;
    /**
     * Taps are forwarded only while this is non-null. While it is null, a tap does nothing.
     */
    private Listeners.ItemClickListener itemClickListener;
    public QuizSubjectAdapter(Context context , ArrayList<QuizModel.SubjectData> subjects) {
	this.context = context;
	this.subjects = subjects;
    }
    private void bindSubject(@NonNull  final QuizSubjectAdapter.ViewHolder holder) {
	// Looks up the row by the holder's current adapter position. A null subject leaves the texts
	// from the row's previous binding.
	QuizModel.SubjectData subjectData  = subjects.get(holder.getAdapterPosition());
	if(subjectData!=null){
	    String subjectName = subjectData.getSubjectName();
	    // The count is printed as a plain number, so a count of 3 shows "3".
	    String quizCount  = String.valueOf(subjectData.getCount());
	    // A null or empty name falls back to the na string resource.
	    holder.tv_subject.setText(subjectName!=null && subjectName.length()>0 ? subjectName :
		    context.getString(R.string.na));
	    holder.tv_quiz_count.setText(quizCount);
	   
	}
    }
    private void onItemClick(@NonNull final QuizSubjectAdapter.ViewHolder holder, View view) {
	if(itemClickListener!=null){
	    // Passes the position at tap time together with the fixed tag "FOR_SUBJECT".
	    itemClickListener.onItemClick(holder.getAdapterPosition(),"FOR_SUBJECT");
	}
    }
    @RequiresApi
    private void setClickListener(@NonNull final QuizSubjectAdapter.ViewHolder holder) {
	// Each bind replaces the listener on the row's main layout, so a recycled row reports its
	// current position when tapped.
	holder.ll_main.setOnClickListener(view -> onItemClick(holder,view));
    }
    
    @Override
    public int getItemCount() {
	return subjects.size();
    }
    
    @NonNull
    public QuizSubjectAdapter.ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
	View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_quiz_subjects,
		viewGroup, false);
	return new ViewHolder(view);
    }
    
    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
	bindViewHolder((QuizSubjectAdapter.ViewHolder)holder, i);
    }
    
    @RequiresApi
    public void bindViewHolder(@NonNull final QuizSubjectAdapter.ViewHolder holder, int i) {
	bindSubject(holder);
	setClickListener(holder);
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
	return inflateViewHolder(viewGroup, i);
    }
    
    class ViewHolder extends RecyclerView.ViewHolder {
	
	@BindView(R.id.tv_subject) TextView tv_subject;
	@BindView(R.id.ll_main) LinearLayout ll_main;
	@BindView(R.id.tv_quiz_count) TextView tv_quiz_count;
	@BindView(R.id.tv_quiz) TextView tv_quiz;
	ViewHolder(View itemView) {
	    super(itemView);
	    ButterKnife.bind(this, itemView);
	    AppUtil.getRegularFont((Activity) context);
	    // The context must be an Activity for these casts. The typeface loaded here is applied to
	    // the subject, count and quiz labels.
	    Typeface const_bold = AppUtil.loadOpenSansTypeface((Activity) context);
	    AppUtil.getAppTypeface((Activity) context);
	    tv_subject.setTypeface(const_bold);
	    tv_quiz_count.setTypeface(const_bold);
	    tv_quiz.setTypeface(const_bold);
	}
    }
}
