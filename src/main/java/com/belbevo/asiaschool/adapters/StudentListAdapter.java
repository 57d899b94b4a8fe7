/*
 * Lists admin student records, showing name, enrollment number, mobile number and photo. Tapping
 * the row's mail-value area opens StudentDetailsActivity with the record as JSON. Creation goes
 * from onCreateViewHolder to inflateViewHolder to the ViewHolder constructor, which binds views
 * and applies fonts through an Activity cast of the stored context. Binding goes from
 * onBindViewHolder to bindItem to bindStudent, which picks the record by the holder's adapter
 * position.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.StudentDetailsActivity;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.google.gson.Gson;

import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null: getItemCount calls size() without a check.
     */
    private List<AdminStudentModel.AdminStudentData> students;
    private Context context;

    public StudentListAdapter(Context context, List<AdminStudentModel.AdminStudentData> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public int getItemCount() {
        return students.size();
    }


    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while fonts, colours, Glide and the click intent use
        // the stored context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_student_list, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        bindItem((ViewHolder) viewholder, position);
    }

    @RequiresApi
    public void bindItem(@NonNull ViewHolder holder, int position) {


        // The position argument is unused; bindStudent reads holder.getAdapterPosition() instead.
        bindStudent(holder);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @RequiresApi
    private void bindStudent(ViewHolder holder) {
        final int adapterPosition = holder.getAdapterPosition();
        final AdminStudentModel.AdminStudentData student = students.get(adapterPosition);

        // A null entry sets nothing, so the row keeps whatever a recycled holder last showed.
        if (student != null) {

            String name = student.getName();
            String enroll = student.getEnrollmentNo();
            String mobileNo = student.getMobileNo();
            String imageUrl = student.getImageUrl();

            // Only a present number gets the primary colour. The n/a branch leaves the text colour
            // unchanged.
            if (mobileNo != null && !TextUtils.isEmpty(mobileNo)) {
                holder.tv_mobileTxt.setText(mobileNo);
                holder.tv_mobileTxt.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
            } else {
                holder.tv_mobileTxt.setText(context.getResources().getString(R.string.n_a));
            }
            if (name != null && !TextUtils.isEmpty(name)) {
                holder.tv_studntName.setText(name);
            } else {
                holder.tv_studntName.setText(context.getResources().getString(R.string.n_a));
            }
            // Uses R.string.na, not n_a as above. Enrollment "1234" gives "Enroll No: 1234".
            String enrollNo = TextUtils.isEmpty(enroll) ? "Enroll No: " + context.getResources().getString(R.string.na) : "Enroll No: " + enroll;
            holder.tv_enrollmntNo.setText(enrollNo);
            // Without a URL the blank_user drawable is shown. Otherwise Glide loads the URL and
            // shows blank_user as a placeholder until it arrives.
            if (TextUtils.isEmpty(imageUrl)) {
                holder.iv_studentImage.setImageResource(R.drawable.blank_user);
            } else {

                holder.iv_studentImage.setVisibility(View.VISIBLE);
                RequestOptions placeholderRequest = new RequestOptions();
                Drawable placeHolder = ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null);
                placeholderRequest.placeholder(placeHolder);


                // setDefaultRequestOptions sets the placeholder on the request manager that Glide
                // returns for context, and then loads the URL into the image view.
                Glide.with(context).setDefaultRequestOptions(placeholderRequest).load(imageUrl).into(holder.iv_studentImage);


            }
            holder.rl_mailValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole record goes as a Gson JSON string under "DATA", with "TYPE" set to
                    // "STUDENT_LIST".
                    Intent intent = new Intent(context, StudentDetailsActivity.class);
                    Gson gson = new Gson();
                    String studentData = gson.toJson(student);
                    intent.putExtra("DATA", studentData);
                    intent.putExtra("TYPE", "STUDENT_LIST");
                    context.startActivity(intent);
                }
            });
        }
    }




    /**
     * The constructor casts context to Activity, so the adapter must be built with an Activity
     * context or holder creation throws ClassCastException.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        View rootView;


        @BindView(R.id.tv_studntName)
        TextView tv_studntName;

        @BindView(R.id.tv_enrollmntNo)
        TextView tv_enrollmntNo;

        @BindView(R.id.tv_mobileTxt)
        TextView tv_mobileTxt;

        @BindView(R.id.iv_studentImage)
        CircularImageView iv_studentImage;

        @BindView(R.id.rl_mailValue)
        RelativeLayout rl_mailValue;


        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
            // The enrollment and mobile texts get applyAppFont, and the name gets
            // applyAppTypeface.
            AppUtil.applyAppFont(tv_enrollmntNo, (Activity) context);
            AppUtil.applyAppFont(tv_mobileTxt, (Activity) context);
            AppUtil.applyAppTypeface(tv_studntName, (Activity) context);

        }


    }

}
