/*
 * Shows students as rows of name, enrolment number, mobile number and photo. Taps on a row's mail
 * area are reported to the hosting screen through Listeners.CommonListener. The context serves
 * three roles: it supplies strings and drawables, it is cast to the listener once in the
 * constructor, and each ViewHolder casts it to Activity to apply the app fonts.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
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
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class AdminStudentDetailsAdapter extends RecyclerView.Adapter {

    private List<AdminStudentModel.AdminStudentData> students;
    private Context context;
    private Listeners.CommonListener listener;

    /**
     * The context must implement Listeners.CommonListener and be an Activity, or the casts here
     * and in ViewHolder throw ClassCastException. The list must not be null, since getItemCount
     * reads its size directly.
     */
    public AdminStudentDetailsAdapter(Context context, List<AdminStudentModel.AdminStudentData> students) {
        this.context = context;
        this.students = students;

        listener = (Listeners.CommonListener) context;
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_student_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        // The adapter uses the raw RecyclerView.Adapter type, so the holder arrives as
        // RecyclerView.ViewHolder and is cast back. This holds because onCreateViewHolder only
        // ever creates ViewHolder.
        final ViewHolder holder = (ViewHolder) viewholder;
        AdminStudentModel.AdminStudentData student = students.get(position);

        if (student != null) {
            String name = student.getName();
            String enroll = student.getEnrollmentNo();
            String mobileNo = student.getMobileNo();
            String imageUrl = student.getProfileImage();

            holder.tv_studntName.setText(!TextUtils.isEmpty(name) ? name : context.getResources().getString(R.string.n_a));
            // The enrolment line always carries the "Enroll No: " label and falls back to
            // R.string.na. The other fields fall back to R.string.n_a with no label.
            String enrollNo = TextUtils.isEmpty(enroll) ? "Enroll No: " + context.getResources().getString(R.string.na) : "Enroll No: " + enroll;
            holder.tv_enrollmntNo.setText(enrollNo);
            holder.tv_mobileTxt.setText(!TextUtils.isEmpty(mobileNo) ? mobileNo : context.getResources().getString(R.string.n_a));
            if (TextUtils.isEmpty(imageUrl)) {
                holder.iv_studentImage.setImageResource(R.drawable.blank_user);
            } else {
                RequestOptions placeholderRequest = new RequestOptions();
                Drawable placeHolder = ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null);
                placeholderRequest.placeholder(placeHolder);

                // The placeholder shows blank_user while the image loads.
                Glide.with(context).setDefaultRequestOptions(placeholderRequest).load(imageUrl).into(holder.iv_studentImage);
            }
            holder.rl_mailValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, not bind time, so a row moved since
                    // binding reports its current index; both listener arguments receive that same
                    // value.
                    listener.onCommonAction(holder.getAdapterPosition(), holder.getAdapterPosition());
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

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
            ButterKnife.bind(this, itemView);
            // Fonts are set once, when the holder is built; rebinding changes only text and image.
            AppUtil.applyAppFont(tv_enrollmntNo, (Activity) context);
            AppUtil.applyAppFont(tv_mobileTxt, (Activity) context);
            AppUtil.applyAppTypeface(tv_studntName, (Activity) context);
        }
    }
}
