/*
 * Shows one month of a calendar grid in a RecyclerView and colours each day cell by attendance.
 * The constructor takes either student attendance (a status code per day) or teacher attendance (a
 * DayAttendance record per day), and merges its list of maps into one lookup keyed by day of
 * month. bindViewHolder then splits the cell's "day-month-year" string, greys days outside the
 * adapter's month, marks today, and paints a status colour. With teacher data, tapping a day opens
 * showTimeDialog with that day's in and out times.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.StudentAttendance;
import com.belbevo.asiaschool.domains.TeacherAttendance;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MyAttendanceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> dates = new ArrayList<>();
    /**
     * Status code per day-of-month key, filled only for StudentAttendance; a later map in the list
     * overwrites an earlier one on the same key.
     */
    private HashMap<String, String> statusByDate = new HashMap<>();
    /**
     * Per-day records for TeacherAttendance. At most one of this map and statusByDate is filled,
     * and binding checks statusByDate first.
     */
    private HashMap<String, TeacherAttendance.DayAttendance> teacherDayByDate = new HashMap<>();
    /**
     * Month number that each cell's month part is compared with, as an integer.
     */
    private int month;
    private String today;

    public MyAttendanceAdapter(Context context, Object attendance, List<String> day, int mMonth) {
        this.context = context;
        this.dates = day;
        this.month = mMonth;

        // Null or any other attendance type leaves both maps empty, so cells get only the date and
        // today styling.
        if (attendance != null) {
            if (attendance instanceof StudentAttendance) {
                StudentAttendance studentAttendance = (StudentAttendance) attendance;
                for (HashMap<String, String> map : studentAttendance.getStudentAttendance()) {
                    statusByDate.putAll(map);
                }
            } else if (attendance instanceof TeacherAttendance) {
                TeacherAttendance teacherAttendance = (TeacherAttendance) attendance;
                for (HashMap<String, TeacherAttendance.DayAttendance> map : teacherAttendance.getAttendance()) {
                    teacherDayByDate.putAll(map);
                }
            }
        }

        Calendar calendar = Calendar.getInstance();
        // Built as day-month-year from Calendar values with no zero padding, using Calendar.MONTH
        // as it comes, and matched verbatim against entries of dates; for example, day 7 with
        // Calendar.MONTH 2 gives "7-2-" followed by the year.
        today = "" + calendar.get(Calendar.DATE) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.YEAR);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_calendar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder parent, int position) {
        bindViewHolder((ViewHolder) parent, position);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads by adapter position rather than the position argument. Each entry must split on
        // '-' into at least three parts, or the indexing below throws.
        String dateStr = dates.get(holder.getAdapterPosition());
        String[] split = dateStr.split("-");
        String date, month, year;

        date = split[0];
        month = split[1];
        year = split[2];

        holder.textView.setText(date);

        // A cell whose month part differs from the adapter's month, such as a leading or trailing
        // day of a neighbouring month, takes the grey branch below.
        if (Integer.parseInt(month) == this.month) {
            holder.textView.setTextColor(Color.BLACK);

            // The background is reset on every in-month bind, so a recycled holder loses any
            // earlier status circle.
            if (today.equals(dateStr)) {
                holder.textView.setBackgroundResource(R.drawable.circle_current_date);
                holder.textView.setTextColor(Color.WHITE);
            } else {
                holder.textView.setBackgroundResource(R.drawable.circle_white);
                holder.textView.setTextColor(Color.BLACK);
            }

            // Status lookup uses the day part only, so "12-3-..." reads key "12". Codes other than
            // P, A, L and H keep the white or today circle set above.
            if (!statusByDate.isEmpty()) {
                if (statusByDate.get(date) != null && !statusByDate.get(date).isEmpty()) {
                    switch (statusByDate.get(date)) {
                        case "P":
                            holder.textView.setBackgroundResource(R.drawable.present_circle);
                            holder.textView.setTextColor(Color.WHITE);
                            break;
                        case "A":
                            holder.textView.setBackgroundResource(R.drawable.absent_circle);
                            holder.textView.setTextColor(Color.WHITE);
                            break;
                        case "L":
                            holder.textView.setBackgroundResource(R.drawable.leave_circle);
                            holder.textView.setTextColor(Color.WHITE);
                            break;
                        case "H":
                            holder.textView.setBackgroundResource(R.drawable.holiday_circle);
                            holder.textView.setTextColor(Color.WHITE);
                            break;
                    }
                }
            } else if (!teacherDayByDate.isEmpty()) {
                String defaultStatus = "";
                String actualStatus = "";

                if (date != null && date.length() > 0 && teacherDayByDate.get(date) != null && teacherDayByDate.get(date).getStatus() != null) {
                    defaultStatus = teacherDayByDate.get(date).getStatus();
                }
                if (date != null && date.length() > 0 && teacherDayByDate.get(date) != null && teacherDayByDate.get(date).getActualStatus() != null) {
                    actualStatus = teacherDayByDate.get(date).getActualStatus();
                }

                // getAttendanceColor turns the default and actual status into a colour resource
                // id, with 0 meaning no colour; empty strings stand for missing values.
                holder.spanText = AppUtil.getAttendanceColor(defaultStatus, actualStatus);
                if (holder.spanText != 0) {
                    // mutate() gives this view its own drawable state, so recolouring it does not
                    // tint other cells that share the same background resource.
                    Drawable drawable = holder.textView.getBackground().mutate();
                    if (drawable instanceof GradientDrawable) {
                        ((GradientDrawable) drawable).setColor(ContextCompat.getColor(context, holder.spanText));
                    }
                    holder.textView.setTextColor(Color.WHITE);
                }
            }
        } else {
            holder.underLine.setVisibility(View.GONE);
            holder.textView.setTextColor(Color.LTGRAY);
            // An outside-month cell keeps whatever background it already has, but its fill is set
            // to transparent.
            Drawable drawable = holder.textView.getBackground().mutate();
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(Color.TRANSPARENT);
            }
        }
        holder.underLine.setVisibility(View.GONE);
        // The listener is replaced on every bind and only acts when teacher data exists. A day
        // with no record still opens the dialog, showing N/A for both times.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!teacherDayByDate.isEmpty() && date != null && date.length() > 0) {
                    TeacherAttendance.DayAttendance dayAttendance = teacherDayByDate.get(date);
                    String intime = dayAttendance != null ? dayAttendance.getInTime() : null;
                    String outime = dayAttendance != null ? dayAttendance.getOutTime() : null;
                    showTimeDialog(intime, outime);
                }
            }
        });

    }

    /**
     * Inflates and shows a dialog with labelled in and out times, using the n_a string for null or
     * empty values; Cancel dismisses it. The typeface calls cast context to Activity, so the
     * adapter must be built with an Activity.
     */
    private void showTimeDialog(String intime, String outTime) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_intime_outtime, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).create();
        dialog.setView(itemView);
        TextView tvCancel, tvInTime, tvOutTime, tvTextDetail;

        tvCancel = itemView.findViewById(R.id.tvCancel);
        tvOutTime = itemView.findViewById(R.id.tvOutTime);
        tvInTime = itemView.findViewById(R.id.tvInTime);
        tvTextDetail = itemView.findViewById(R.id.tvTextDetail);

        tvCancel.setTypeface(AppUtil.loadPoppinsMediumTypeface(context));
        tvTextDetail.setTypeface(AppUtil.getAppTypeface((Activity) context));

        tvOutTime.setTypeface(AppUtil.loadPoppinsRegularTypeface((Activity) context));
        tvInTime.setTypeface(AppUtil.loadPoppinsRegularTypeface((Activity) context));

        String defaultIn = context.getString(R.string.intime) + ": " + context.getString(R.string.n_a);
        String defaultOut = context.getString(R.string.outTime) + ": " + context.getString(R.string.n_a);

        String intimeTxt = (intime == null || intime.isEmpty()) ? defaultIn : context.getString(R.string.intime) + ": " + intime;
        String outTimeTxt = (outTime == null || outTime.isEmpty()) ? defaultOut : context.getString(R.string.outTime) + ": " + outTime;

        tvInTime.setText(intimeTxt);
        tvOutTime.setText(outTimeTxt);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A fully transparent window background lets only the inflated layout's own shape show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.show();
    }

    /**
     * An inner class, so it can reach the adapter's context, which it casts to Activity when
     * applying the font.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView textView;
        @BindView(R.id.calendar_dayvalue_gridcell)
        TextView underLine;
        View rootView;
        /**
         * Colour resource id last computed for teacher data; 0 when no colour applies.
         */
        int spanText;

        ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            this.rootView = inflate;
            AppUtil.applyAppFont2(textView, (Activity) context);
        }
    }
}
