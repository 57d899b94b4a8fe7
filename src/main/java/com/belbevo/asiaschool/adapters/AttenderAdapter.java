/*
 * Shows student attenders in a RecyclerView, one card per StudentAttenderData. onCreateViewHolder
 * inflates adapter_attender and wraps it in a ViewHolder whose fields ButterKnife fills.
 * onBindViewHolder casts the holder back and hands it to bindAttender, which sets fonts, text with
 * fallbacks and the photo. The adapter reads the list it was given but does not change it. Taps on
 * a row's QR icon are reported through the AttenderListener set by setAttenderListener.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.StudentAttender;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;

import java.util.List;

public class AttenderAdapter extends RecyclerView.Adapter {

	private List<StudentAttender.StudentAttenderData> attenders;
	private AttenderListener listener;
	private Context context;

	public AttenderAdapter(Context context, List<StudentAttender.StudentAttenderData> attenders) {
		this.attenders = attenders;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return attenders.size();
	}

	@NonNull
	public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The context from the constructor is replaced by the parent's context here. bindAttender
		// later casts it to Activity to load typefaces, so the RecyclerView must live in an
		// Activity context.
		context = parent.getContext();
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attender, parent, false);
		return new ViewHolder(view);
	}

	public void setAttenderListener(AttenderListener listener) {
		this.listener = listener;
	}

	@SuppressLint("CheckResult")
	public void bindAttender(@NonNull ViewHolder holder, int position) {
		StudentAttender.StudentAttenderData attender = attenders.get(position);
		assert context != null;
		// All three typeface loaders take an Activity, so the cast throws ClassCastException if
		// context is any other kind of Context.
		Typeface tf = AppUtil.loadPoppinsRegularTypeface((Activity) context);
		Typeface tfLight = AppUtil.loadPtSansTypeface((Activity) context);
		Typeface tfBold = AppUtil.getPoppinsBoldTypeface((Activity) context);
		String parentName = attender.getName();
		String relatation = attender.getRelationTypeName();
		String phoneNumber = attender.getMobileNo();
		String imgUrl = attender.getImagePath();
		String email = attender.getEmailId();
		holder.tv_parentNameText.setTypeface(tfBold);
		holder.tv_parent_relationText.setTypeface(tf);
		holder.tv_parent_relation.setTypeface(tfLight);
		holder.tv_parent_mail.setTypeface(tf);
		holder.tv_parentMobile.setTypeface(tf);

		// An empty or missing relation reads "Other", while name, email and mobile fall back to
		// the n_a string resource. tv_parent_relation keeps whatever text the layout gives it;
		// only its typeface is set here.
		holder.tv_parent_relationText.setText(relatation == null || relatation.isEmpty() ? "Other" : relatation);
		holder.tv_parentNameText.setText(parentName == null || parentName.isEmpty() ? context.getString(R.string.n_a) : parentName);
		holder.tv_parent_mail.setText(email == null || email.isEmpty() ? context.getString(R.string.n_a) : email);
		if (phoneNumber != null && !phoneNumber.isEmpty()) {
			holder.tv_parentMobile.setText(phoneNumber);
		} else {
			holder.tv_parentMobile.setText(context.getString(R.string.n_a));
		}
		// Both branches matter because holders are recycled. With a URL, Glide loads it with
		// icon_student shown meanwhile and the circle background is shown. Without one, clear
		// cancels any load still aimed at this view and removes its image, and the background is
		// hidden, so a reused row does not keep the previous attender's photo.
		if (imgUrl != null && !imgUrl.isEmpty()) {
			RequestOptions options = new RequestOptions();
			options.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable
					.icon_student, null));
			Glide.with(context).setDefaultRequestOptions(options).load(imgUrl).into(holder.iv_parent_image);
			holder.tv_circle_background.setVisibility(View.VISIBLE);
		} else {
			Glide.with(context).clear(holder.iv_parent_image);
			holder.tv_circle_background.setVisibility(View.GONE);
		}
		// A new lambda replaces the click listener from any previous bind of this holder.
		holder.tv_qr_icon.setOnClickListener(v -> onQrIconClick(holder, v));
	}

	private void onQrIconClick(ViewHolder holder, View v) {
		// getAdapterPosition is read at tap time, so the index follows later inserts or removals.
		// It is RecyclerView.NO_POSITION (-1) once the row has left the data, and the int is boxed
		// to Integer for the Object parameter. The listener is called without a null check, so
		// setAttenderListener must run before a QR icon can be tapped.
		listener.onItemSelected(holder.getAdapterPosition());
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return inflateViewHolder(parent,viewType);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_parent_relationText)
		TextView tv_parent_relationText;
		@BindView(R.id.tv_parent_relation)
		TextView tv_parent_relation;
		@BindView(R.id.tv_parentNameText)
		TextView tv_parentNameText;
		@BindView(R.id.tv_parentMobile)
		TextView tv_parentMobile;
		@BindView(R.id.tv_parent_mail)
		TextView tv_parent_mail;
		@BindView(R.id.iv_parent_image)
		CircularImageView iv_parent_image;
		@BindView(R.id.tv_circle_background)
		TextView tv_circle_background;
		@BindView(R.id.cl_attender)
		ConstraintLayout cl_attender;
		@BindView(R.id.tv_qr_icon)
		TextView tv_qr_icon;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	@SuppressLint("CheckResult")
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		bindAttender((ViewHolder) holder,position);
	}

	/**
	 * Callback for QR icon taps; the argument is the tapped row's adapter position as a boxed
	 * Integer.
	 */
	public interface AttenderListener{
		void onItemSelected(Object o);
	}
}
