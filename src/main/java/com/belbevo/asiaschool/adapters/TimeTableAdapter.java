/*
 * Shows a timetable as rows of period name, time, subject and teacher, each tinted with a colour
 * chosen from its position. The constructor loads the typefaces once, and every holder applies
 * them to its text views. bindHolder runs splitPeriodTime, which writes the periodName and
 * timeText fields that bindHolder reads straight afterwards. It then colours both row sections
 * through applyBackgroundColor and getColorResource. Because those two fields are shared scratch
 * state, the split and the reads that follow must stay together within one bind.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.TimeTableBean;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.ViewHolder> {

    private List<TimeTableBean> timeTables;
    private Context context;
    /**
     * Loaded once in the constructor and shared by every holder, rather than loaded for each row.
     */
    Typeface timeTypeface, subjectTypeface, defaultTypeface;
    /**
     * Scratch results written by splitPeriodTime and valid only for the row currently being bound.
     */
    String timeText, periodName;


    public TimeTableAdapter(Context context, List<TimeTableBean> timeTables) {
        this.timeTables = timeTables;
        this.context = context;
        timeTypeface = AppUtil.loadPoppinsRegularTypeface(context);
        subjectTypeface = AppUtil.getPoppinsBoldTypeface(context);
        defaultTypeface = AppUtil.loadPoppinsRegularTypeface(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_time_table, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        bindHolder(viewHolder, position);
    }

    public void bindHolder(@NonNull ViewHolder viewHolder, int position) {

        // Indexed by the position argument. A null entry returns before any view or colour is set.
        TimeTableBean timeTableBean = timeTables.get(position);

        if (timeTableBean == null)
            return;

        String subjectValue = timeTableBean.getSubject();
        String teacherValue = timeTableBean.getTeacher();
        String timeValue = timeTableBean.getPeriod();
        splitPeriodTime(timeValue);


        // A null period leaves periodName null, so the check on timeValue shows "N/A" instead. A
        // period without '(' is shown whole, and its time becomes "N/A".
        viewHolder.tvPeriod.setText(timeValue != null ? periodName : "N/A");
        viewHolder.tvSubject.setText(subjectValue == null ? "N/A" : subjectValue);
        viewHolder.tvTeacher.setText(teacherValue == null ? "N/A" : teacherValue);
        viewHolder.tvTime.setText(timeText == null ? "N/A" : timeText);

        // Both sections of a row get the same colour for its position.
        applyBackgroundColor(viewHolder.clPeriods, position);
        applyBackgroundColor(viewHolder.clSubjects, position);

    }

    public void applyBackgroundColor(View view, int position) {

        int colorRes = getColorResource(position);
        // The section's background must be a GradientDrawable or the cast throws. mutate gives
        // this view its own drawable state, so changing its colour does not tint other views that
        // share the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground().mutate();
        // The two-argument getColor with a theme exists from API 23; earlier versions use the
        // single-argument form.
        gradientDrawable.setColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? context.getResources().getColor(colorRes, null)
                : context.getResources().getColor(colorRes));


    }

    // Positions above 10 are mapped through the sum of their digits
    public static int getColorResource(int position) {

        // For example, position 23 becomes 2 + 3 = 5 and gets light purple, while 19 becomes 10
        // and falls to colorPrimary.
        int mPosition = position;

        // Positions 8, 9 and 10 are not above 10 and hit the default. Only 0 through 7, whether
        // direct or reached as a digit sum, get a timetable colour.
        if (mPosition > 10) {
            mPosition = 0;
            while (position > 0) {
                mPosition += position % 10;
                position /= 10;
            }
        }


        switch (mPosition) {

            case 0:
                return R.color.timetable_green;
            case 1:
                return R.color.timetable_blue;
            case 2:
                return R.color.timetable_yellow;
            case 3:
                return R.color.timetable_red;
            case 4:
                return R.color.timetable_purple;
            case 5:
                return R.color.timetable_light_purple;
            case 6:
                return R.color.timetable_blue_2;
            case 7:
                return R.color.timetable_pink;
            default:
                return R.color.colorPrimary;

        }
    }

    // Splits the period text at the first '(' into the period name and the time part
    private void splitPeriodTime(String period) {

        // For example, "Period 1 (9:00-9:45)" gives periodName "Period 1 " with its trailing space
        // and timeText "(9:00-9:45)". Without '(' the whole text stays the name and timeText stays
        // null.
        periodName = period;
        timeText = null;
        if (period != null && period.length() > 0 && period.contains("(")) {
            periodName = period.substring(0, period.indexOf("("));
            timeText = period.substring(period.indexOf("("));
        }
    }

    @Override
    public int getItemCount() {
        return timeTables.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clPeriods)
        ConstraintLayout clPeriods;
        @BindView(R.id.clSubjects)
        ConstraintLayout clSubjects;
        @BindView(R.id.tvSubject)
        TextView tvSubject;
        @BindView(R.id.tvTeacher)
        TextView tvTeacher;
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Subject and period use the bold typeface; teacher and time use the regular one.
            tvSubject.setTypeface(subjectTypeface);
            tvTeacher.setTypeface(timeTypeface);
            tvPeriod.setTypeface(subjectTypeface);
            tvTime.setTypeface(timeTypeface);
        }
    }
}
