/*
 * Shows the students of a bus stop as rows with name, class, photo and a present/absent switch,
 * and lets the switch toggle each student's attendance. inflateViewHolder builds each row, the
 * ViewHolder binds its views and sets fonts, and bindStudent fills the row from the student list.
 * A switch click sends the flipped status to the hosting BusAttendanceActivity through
 * markAttendance, writes the status back onto the student and redraws the list, so the row's
 * colours follow the student object. The context is cast to Activity for fonts and to
 * BusAttendanceActivity for the switch without checks, so it must be both.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BusAttendanceActivity;
import com.belbevo.asiaschool.domains.BusStopData;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class BusStopStudentAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; status changes made by the switch are written into these same
     * objects.
     */
    private List<BusStopData.BusStopDataDetails.StudentDetails> students;
    /**
     * Starts as the constructor's context and is replaced by the parent's context whenever a row
     * is inflated; the inner ViewHolder reads this field for its fonts.
     */
    private Context context;

    public BusStopStudentAdapter(Context context, List<BusStopData.BusStopDataDetails.StudentDetails> students) {
        this.students = students;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list passed to the constructor makes this throw.
        return students.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // All rows use one layout, so the view type is passed on but plays no part.
        return inflateViewHolder(viewGroup, i);
    }


    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindStudent(((ViewHolder) viewHolder), i);
    }


    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before the holder is built because the ViewHolder constructor casts this field to
        // Activity.
        context = parent.getContext();
        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_busattenance_list_student, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     *  Bind data ViewHolder items
     */
    @SuppressLint("CheckResult")
    public void bindStudent(@NonNull ViewHolder holder, int position) {
        // Reads the student at the holder's current adapter position, not at the position
        // argument.
        final BusStopData.BusStopDataDetails.StudentDetails student = students.get(holder.getAdapterPosition());
        AppUtil.applyAppFont(holder.tv_stdName, (Activity) context);
        AppUtil.applyAppFont(holder.tv_stdclass, (Activity) context);
        // A null entry skips all text, status, image and listener setup, so a recycled row keeps
        // what it last showed.
        if (student != null) {
            String studentName = student.getStudentName();
            String studentClass = student.getClassName();
            // This value carries the attendance status: "1" means present, and anything else, null
            // included, is shown as absent.
            String studentStatus = student.getIgnoredValue();
            String studentImage = student.getImagePath();
            holder.tv_stdName.setText(studentName == null ? context.getString(R.string.n_a) : studentName);
            holder.tv_stdclass.setText(studentClass == null ? context.getString(R.string.n_a) : studentClass);
            // The literal comes first so a null status falls into the absent branch instead of
            // throwing.
            if ("1".equalsIgnoreCase(studentStatus)) {
                holder.tv_status.setText(context.getString(R.string.present));
                holder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(),
                    R.color.presentBus, null));
                holder.rl_imageviewlayout
                    .setBackgroundResource(R.drawable.bg_rounded_edge_with_blue_outline);
                // The switch mirrors the status; setChecked does not fire the click listener, so
                // binding never marks attendance.
                holder.switch_toggleButton.setChecked(true);
            } else {
                holder.rl_imageviewlayout
                    .setBackgroundResource(R.drawable.bg_rounded_edge_with_red_outline);
                holder.tv_status.setText(context.getString(R.string.absent));
                holder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(),
                    R.color.absentBus, null));
                holder.switch_toggleButton.setChecked(false);
            }

            // Only a non-empty path is loaded; blank_user is the placeholder while it loads and
            // the image when there is no path.
            if (studentImage != null && !TextUtils.isEmpty(studentImage)) {
                RequestOptions myOptions = new RequestOptions();
                myOptions.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide
                    .with(context)
                    .setDefaultRequestOptions(myOptions)
                    .load(studentImage)
                    .into(holder.iv_stdimg);
            } else {
                // Replaces any photo a previous student left in this recycled view.
                holder.iv_stdimg.setImageResource(R.drawable.blank_user);
            }

            // A fresh listener replaces the old one on each bind, so a click always acts on the
            // student the row now shows.
            holder.switch_toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String studentRouteAttId = student.getStudentRouteAttId();
                    String actionTog = "";
                    // Reads the status at click time, so repeated clicks alternate: "1" becomes
                    // "0", and any other value becomes "1".
                    if ("1".equalsIgnoreCase(student.getIgnoredValue())) {
                        actionTog = "0";
                    } else {
                        actionTog = "1";
                    }

                    ((BusAttendanceActivity) context).markAttendance(student, actionTog);
                    // The status is changed here after markAttendance returns;
                    // notifyDataSetChanged then rebinds every row so this one recolours to match.
                    student.setIgnoredValue(actionTog);
                    notifyDataSetChanged();


                }
            });
        }
    }

    /*
     *  ViewHolder items
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled when ButterKnife.bind runs in the constructor; each id must
         * exist in the row layout.
         */
        @BindView(value = R.id.iv_stdimg)
        ImageView iv_stdimg;

        @BindView(value = R.id.tv_stdName)
        TextView tv_stdName;

        @BindView(value = R.id.tv_stdclass)
        TextView tv_stdclass;

        @BindView(value = R.id.tv_status)
        TextView tv_status;

        @BindView(value = R.id.switch_toggleButton)
        Switch switch_toggleButton;

        /**
         * Its outlined background is blue for present and red for absent.
         */
        @BindView(value = R.id.rl_imageviewlayout)
        RelativeLayout rl_imageviewlayout;

        @BindView(value = R.id.rlMain)
        RelativeLayout rlMain;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, since the typeface calls below use the fields it fills.
            ButterKnife.bind(this, itemView);
            // Casts the outer adapter's context, which inflateViewHolder has just set; the name
            // gets the bold face, while class and status get the medium face.
            Typeface robotoBold = AppUtil.getPoppinsBoldTypeface((Activity) context);
            Typeface robotoMedium = AppUtil.loadPoppinsMediumTypeface((Activity) context);
            tv_stdName.setTypeface(robotoBold);
            tv_stdclass.setTypeface(robotoMedium);
            tv_status.setTypeface(robotoMedium);
        }
    }
}
