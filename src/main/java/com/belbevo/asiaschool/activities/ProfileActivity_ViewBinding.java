/*
 * Connects ProfileActivity's annotated fields to the views inside a given source view and routes
 * taps on six of them to the activity's handler methods. The constructor runs on the UI thread
 * with a source that already holds the inflated layout. Display-only views go through Utils.b with
 * their expected class. Each clickable view is first obtained through Utils.a, then passed to
 * Utils.c for its typed field, and also kept in a private View field here.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding
{
	/**
	 * Activity being bound; every click listener below forwards to a method on this same instance.
	 */
	private ProfileActivity target;

	/**
	 * Each of these six holds the clickable view obtained for one handler, so this binding keeps a
	 * reference to every view it attached a listener to.
	 */
	private View viewClassTeacher;
	private View viewOtherInfo;
	private View viewParentInfo;
	private View viewAddress;
	private View viewThirdTextValue;
	private View viewForthTextValue;

	@UiThread
	public ProfileActivity_ViewBinding(ProfileActivity target, View source)
	{
		// The superclass constructor runs first, so any bindings it makes on the same target are
		// in place before the profile-specific fields below.
		super(target, source);

		this.target = target;

		target.tv_admsnNo_class = Utils.findRequiredViewAsType(source, R.id.tv_admsnNo_class, "field 'tv_admsnNo_class'", TextView.class);
		View view;
		// Clickable views follow a fixed order: the raw View is obtained, the same view is typed
		// into the target field, and only then is the listener attached. The description string
		// names both the field and the method because one view serves both.
		view = Utils.findRequiredView(source, R.id.tv_class_teacher, "field 'tv_class_teacher' and method 'makeTeacherPhoneCall'");
		target.tv_class_teacher = Utils.castView(view, R.id.tv_class_teacher, "field 'tv_class_teacher'", TextView.class);
		viewClassTeacher = view;
		// A tap on the class teacher text calls makeTeacherPhoneCall on the activity. The View
		// argument is ignored, so the handler gets no information about which view was tapped.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.makeTeacherPhoneCall();
			}
		});
		// Non-clickable text fields are looked up directly from source, with TextView as the
		// expected type.
		target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
		target.tv_class_teacher_mobile = Utils.findRequiredViewAsType(source, R.id.tv_class_teacher_mobile, "field 'tv_class_teacher_mobile'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_otherInfo, "field 'tv_otherInfo' and method 'onOtherInfoClick'");
		target.tv_otherInfo = Utils.castView(view, R.id.tv_otherInfo, "field 'tv_otherInfo'", TextView.class);
		viewOtherInfo = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onOtherInfoClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_parent_info, "field 'tv_parent_info' and method 'onParentInfoClick'");
		target.tv_parent_info = Utils.castView(view, R.id.tv_parent_info, "field 'tv_parent_info'", TextView.class);
		viewParentInfo = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onParentInfoClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onAddressInfoClick'");
		target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
		viewAddress = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onAddressInfoClick();
			}
		});
		target.tv_firstTextValue = Utils.findRequiredViewAsType(source, R.id.tv_firstTextValue, "field 'tv_firstTextValue'", TextView.class);
		target.tv_secondTextValue = Utils.findRequiredViewAsType(source, R.id.tv_secondTextValue, "field 'tv_secondTextValue'", TextView.class);
		// Among the numbered value rows, only the third and fourth have handlers: a tap on the
		// third calls makePhoneCall and a tap on the fourth calls sendEmail. The first, second and
		// fifth rows stay display-only.
		view = Utils.findRequiredView(source, R.id.tv_thirdTextValue, "field 'tv_thirdTextValue' and method 'makePhoneCall'");
		target.tv_thirdTextValue = Utils.castView(view, R.id.tv_thirdTextValue, "field 'tv_thirdTextValue'", TextView.class);
		viewThirdTextValue = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.makePhoneCall();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_forthTextValue, "field 'tv_forthTextValue' and method 'sendEmail'");
		target.tv_forthTextValue = Utils.castView(view, R.id.tv_forthTextValue, "field 'tv_forthTextValue'", TextView.class);
		viewForthTextValue = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.sendEmail();
			}
		});
		target.tv_fifthTextValue = Utils.findRequiredViewAsType(source, R.id.tv_fifthTextValue, "field 'tv_fifthTextValue'", TextView.class);
		target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
		// The three bar fields are taken through Utils.a with no class argument, so they are held
		// as plain View rather than a narrower widget type.
		target.view_parentInfo_bar = Utils.findRequiredView(source, R.id.view_parentInfo_bar, "field 'view_parentInfo_bar'");
		target.view_home_address_bar = Utils.findRequiredView(source, R.id.view_home_address_bar, "field 'view_home_address_bar'");
		target.view_otherInfo_bar = Utils.findRequiredView(source, R.id.view_otherInfo_bar, "field 'view_otherInfo_bar'");
		target.iv_firstImage = Utils.findRequiredViewAsType(source, R.id.iv_firstImage, "field 'iv_firstImage'", ImageView.class);
		target.iv_secondImage = Utils.findRequiredViewAsType(source, R.id.iv_secondImage, "field 'iv_secondImage'", ImageView.class);
		target.iv_fifthImage = Utils.findRequiredViewAsType(source, R.id.iv_fifthImage, "field 'iv_fifthImage'", ImageView.class);
		target.iv_thirdImage = Utils.findRequiredViewAsType(source, R.id.iv_thirdImage, "field 'iv_thirdImage'", ImageView.class);
		target.iv_forthImage = Utils.findRequiredViewAsType(source, R.id.iv_forthImage, "field 'iv_forthImage'", ImageView.class);
		// The five info containers are bound last and typed as ConstraintLayout. Their order here
		// (fifth, second, first, third, forth) does not matter because each lookup is independent.
		target.cl_fifth_info = Utils.findRequiredViewAsType(source, R.id.cl_fifth_info, "field 'cl_fifth_info'", ConstraintLayout.class);
		target.cl_second_info = Utils.findRequiredViewAsType(source, R.id.cl_second_info, "field 'cl_second_info'", ConstraintLayout.class);
		target.cl_first_info = Utils.findRequiredViewAsType(source, R.id.cl_first_info, "field 'cl_first_info'", ConstraintLayout.class);
		target.cl_third_info = Utils.findRequiredViewAsType(source, R.id.cl_third_info, "field 'cl_third_info'", ConstraintLayout.class);
		target.cl_forth_info = Utils.findRequiredViewAsType(source, R.id.cl_forth_info, "field 'cl_forth_info'", ConstraintLayout.class);
	}

}
