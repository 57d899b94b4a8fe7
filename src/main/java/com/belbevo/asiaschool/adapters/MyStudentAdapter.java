/*
 * Shows student records as RecyclerView rows: name, enrollment number, photo, a tappable mobile
 * number and optional pickup and drop bus details. onCreateViewHolder inflates adapter_my_student
 * and stores the parent's context in the shared context field before it builds the ViewHolder,
 * whose constructor reads that field to apply fonts. onBindViewHolder then fills each recycled row
 * from the list entry at its position. A photo tap goes to the hosting MyStudentActivity, and a
 * number tap opens the dialer.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.MyStudentActivity;
import com.belbevo.asiaschool.domains.tables.MyStudent;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.ArrayList;

public class MyStudentAdapter extends RecyclerView.Adapter<MyStudentAdapter.ViewHolder> {
    /**
     * The caller's list, held by reference with no copy made; row count and contents follow it, so
     * a change shows only after a notify call.
     */
    private ArrayList<MyStudent.MyStudentData> students;
    /**
     * Cast to Activity for fonts and to MyStudentActivity for photo taps, so the host must be that
     * activity. It is replaced by the parent view's context on every onCreateViewHolder call.
     */
    private Context context;

    public MyStudentAdapter(Context context, ArrayList<MyStudent.MyStudentData> students) {


        this.students = students;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @NonNull
    @Override
    public MyStudentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Must be set before the ViewHolder below is built, because its constructor casts this
        // field to Activity to apply fonts.
        context = viewGroup.getContext();


        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_my_student, viewGroup, false);


        return new MyStudentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyStudentAdapter.ViewHolder holder, final int i) {

        MyStudent.MyStudentData student = students.get(i);


        if(student != null) {
            final String name = student.getName();
            final String enrollNo = student.getEnrollmentNo();
            // Spaces are stripped so the shown text and the tel: URI carry none, e.g. "98 76 54"
            // becomes "987654". A null mobile stays null and falls into the N/A branch below.
            final String mobile = student.getMobile() == null ? null : student.getMobile().replace(" ", "");
            String imageUrl = student.getImageUrl();
            final String pickupRouteName = student.getPickupBusRouteName();
            final String pickupBusStop = student.getPickupBusStop();
            final String dropRouteName = student.getDropBusRouteName();
            final String dropBusStop = student.getDropBusStop();


                // Only app id 128 hides the mobile row and every other id shows it. The visibility
                // is set both ways because the row may be recycled from an earlier bind.
                int campus = ServerData.getAppId();
                if (campus == 128) {
                    holder.llMobile.setVisibility(View.GONE);
                } else {
                    holder.llMobile.setVisibility(View.VISIBLE);
                }


            holder.tv_nameStudent.setText((name == null || TextUtils.isEmpty(name) ?
                    context.getString(R.string.n_a) : name));

            holder.tv_enrollNo.setText(enrollNo == null || TextUtils.isEmpty(enrollNo)
                    ? context.getString(R.string.n_a) : enrollNo);

            // A null or empty URL shows the bundled blank_user image; otherwise Glide loads the
            // URL into the view asynchronously.
            if (TextUtils.isEmpty(imageUrl)) {
                holder.iv_studentImg.setImageResource(R.drawable.blank_user);
            } else {
                Glide.with(context)
                        .load(imageUrl)
                        .into(holder.iv_studentImg);
            }


            // Rows are recycled, so the empty case must undo what the other branch may have set
            // earlier: it restores the layout's original text colours and removes the dial
            // listener.
            if (TextUtils.isEmpty(mobile)) {
                holder.tv_mobile.setText(context.getString(R.string.n_a));
                holder.tv_mobile.setTextColor(holder.defaultMobileColors);
                holder.tv_mobile.setOnClickListener(null);
            } else {
                holder.tv_mobile.setText(mobile);
                holder.tv_mobile.setTextColor(Color.BLUE);

                holder.tv_mobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is involved. Any failure to start it, such as no app
                            // handling tel: URIs, is printed and ignored.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + mobile));
                            context.startActivity(callIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Each pickup or drop field hides its whole row when null or empty. The N/A text
            // written into the hidden view replaces the value a recycled row may still hold.
            holder.llPickupRouteName.setVisibility(pickupRouteName != null && pickupRouteName.length() > 0 ?
                    View.VISIBLE : View.GONE);
            holder.tv_pickupRouteName.setText(pickupRouteName != null && pickupRouteName.length() > 0 ?
                    pickupRouteName : "N/A");
            holder.llPickupBusStop.setVisibility(pickupBusStop != null && pickupBusStop.length() > 0 ?
                    View.VISIBLE : View.GONE);

            holder.tv_pickupBusStop.setText(pickupBusStop != null && pickupBusStop.length() > 0 ?
                    pickupBusStop : "N/A");
            holder.llDropRouteName.setVisibility(dropRouteName != null && dropRouteName.length() > 0 ?
                    View.VISIBLE : View.GONE);
            holder.tv_dropRouteName.setText(dropRouteName != null && dropRouteName.length() > 0 ?
                    dropRouteName : "N/A");
            holder.llDropBusStop.setVisibility(dropBusStop != null && dropBusStop.length() > 0 ?
                    View.VISIBLE : View.GONE);
            holder.tv_dropBusStop.setText(dropBusStop != null && dropBusStop.length() > 0 ?
                    dropBusStop : "N/A");
        }
        // Set even when the entry is null. The position is read at tap time rather than taken from
        // i, so a tap after items move still refers to the entry now shown. The profile id and the
        // position go to MyStudentActivity.onStudentImageClick.
        holder.iv_studentImg.setOnClickListener(new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View v) {
                String studentProfileId = students.get(holder.getAdapterPosition()).getStudentProfileId();

                int position = holder.getAdapterPosition();
                ((MyStudentActivity)context).onStudentImageClick(position, studentProfileId);


            }
        });

    }


    /**
     * An inner, non-static class, so it can read the adapter's context field. Views are bound and
     * fonts applied once per holder, not on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_nameStudent)
        TextView tv_nameStudent;
        @BindView(R.id.tv_enrollNo)
        TextView tv_enrollNo;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;
        @BindView(R.id.tv_txtName)
        TextView tv_txtName;
        @BindView(R.id.tv_txtEnroll)
        TextView tv_txtEnroll;
        @BindView(R.id.tv_txtMobile)
        TextView tv_txtMobile;
        @BindView(R.id.tv_edit)
        TextView tv_edit;
        @BindView(R.id.tv_pickupRouteName)
        TextView tv_pickupRouteName;
        @BindView(R.id.tv_pickupBusStop)
        TextView tv_pickupBusStop;
        @BindView(R.id.tv_dropRouteName)
        TextView tv_dropRouteName;
        @BindView(R.id.tv_dropBusStop)
        TextView tv_dropBusStop;
        @BindView(R.id.tv_txtDropBusStop)
        TextView tv_txtDropBusStop;
        @BindView(R.id.tv_txtDropRouteName)
        TextView tv_txtDropRouteName;
        @BindView(R.id.tv_txtPickupBusStop)
        TextView tv_txtPickupBusStop;
        @BindView(R.id.tv_txtPickupRouteName)
        TextView tv_txtPickupRouteName;
        @BindView(R.id.iv_studentImg)
        ImageView iv_studentImg;
        @BindView(R.id.llPickupRouteName)
        LinearLayout llPickupRouteName;
        @BindView(R.id.llMobile)
        LinearLayout llMobile;
        @BindView(R.id.llPickupBusStop)
        LinearLayout llPickupBusStop;
        @BindView(R.id.llDropRouteName)
        LinearLayout llDropRouteName;
        @BindView(R.id.llDropBusStop)
        LinearLayout llDropBusStop;
        ColorStateList defaultMobileColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured right after binding, before any bind paints the text blue, so it holds the
            // layout's own colours for the empty-mobile branch to restore.
            defaultMobileColors = tv_mobile.getTextColors();


            // Both the label views and the value views get the app font; tv_edit gets the Poppins
            // regular typeface loaded from the context instead.
            AppUtil.applyAppFont(tv_txtName, (Activity) context);
            AppUtil.applyAppFont(tv_txtEnroll, (Activity) context);
            AppUtil.applyAppFont(tv_txtMobile, (Activity) context);
            AppUtil.applyAppFont(tv_txtDropRouteName, (Activity) context);
            AppUtil.applyAppFont(tv_txtDropBusStop, (Activity) context);
            AppUtil.applyAppFont(tv_txtPickupBusStop, (Activity) context);
            AppUtil.applyAppFont(tv_txtPickupRouteName, (Activity) context);

            AppUtil.applyAppFont(tv_nameStudent, (Activity) context);
            AppUtil.applyAppFont(tv_enrollNo, (Activity) context);
            AppUtil.applyAppFont(tv_mobile, (Activity)context);
            AppUtil.applyAppFont(tv_dropBusStop, (Activity)context);
            AppUtil.applyAppFont(tv_dropRouteName, (Activity)context);
            AppUtil.applyAppFont(tv_pickupBusStop, (Activity)context);
            AppUtil.applyAppFont(tv_pickupRouteName, (Activity)context);


            //Set Typeface
            tv_edit.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));



        }
    }


}
