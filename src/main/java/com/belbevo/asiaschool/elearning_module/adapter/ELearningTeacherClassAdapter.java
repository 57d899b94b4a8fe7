/*
 * Lists classes with their subject counts and reports row taps to an optional listener.
 * createHolder creates the rows, and bindHolder fills them from the item at the holder's adapter
 * position. The listener is set separately through setItemClickListener and may be set after the
 * adapter is attached, since the click handler reads the field at tap time. The context is cast to
 * Activity to load fonts.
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
import com.belbevo.asiaschool.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;

public class ELearningTeacherClassAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItemClickListener is called; taps are ignored while it is null.
     */
    private Listeners.ItemClickListener itemClickListener;
    private Context context;
    private ArrayList<ELearningTeacherModel.ClassOrSubjectData> classes;

    public ELearningTeacherClassAdapter(Context context, ArrayList<ELearningTeacherModel.ClassOrSubjectData> classes) {
        this.context = context;
        this.classes = classes;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_subject) TextView tv_subject;
        @BindView(R.id.ll_main) LinearLayout ll_main;
        @BindView(R.id.tv_subject_count) TextView tv_subject_count;
        @BindView(R.id.tv_class) TextView tv_class;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            AppUtil.getRegularFont((Activity) context);
            Typeface openSansTypeFace = AppUtil.loadOpenSansTypeface((Activity) context);
            AppUtil.getAppTypeface((Activity) context);

            // The subject, count and class text views all use the typeface returned by
            // loadOpenSansTypeface.
            tv_subject.setTypeface(openSansTypeFace);
            tv_subject_count.setTypeface(openSansTypeFace);
            tv_class.setTypeface(openSansTypeFace);
        }
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The position argument is ignored; bindData reads the holder's adapter position instead.
     */
    @RequiresApi
    public void bindHolder(@NonNull ViewHolder holder, int position) {
        bindData(holder);
        setClickListeners(holder);
    }

    private void bindData(@NonNull ViewHolder holder) {
        ELearningTeacherModel.ClassOrSubjectData classData = classes.get(holder.getAdapterPosition());
        if (classData == null) return;

        String className = classData.getClassName();
        int subjectCount = classData.getSubjectCount();

        // A null or empty class name shows the "na" string resource; for example "" shows that
        // string, while "5A" shows as is.
        holder.tv_class.setText((className != null && className.length() > 0) ? className : context.getString(R.string.na));
        // String.valueOf keeps setText from treating the count as a resource id.
        holder.tv_subject_count.setText(String.valueOf(subjectCount));
    }

    @RequiresApi
    private void setClickListeners(@NonNull ViewHolder holder) {
        holder.ll_main.setOnClickListener(view -> onItemClick(holder, view));
    }

    private void onItemClick(ViewHolder holder, View view) {
        if (itemClickListener != null) {
            // The position is read at tap time, and the second argument is always null.
            itemClickListener.onItemClick(holder.getAdapterPosition(), null);
        }
    }

    /**
     * The listener can be replaced, or cleared with null, at any time; later taps use whatever
     * value is current.
     */
    public void setItemClickListener(Listeners.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_teacher_class, parent, false);
        return new ViewHolder(view);
    }
}
