package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CircularImageView;

public class StudentProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentProfileActivity target;

    private View viewFatherContact;
    private View viewFatherEmail;
    private View viewContactLayout;

    @UiThread
    public StudentProfileActivity_ViewBinding(com.belbevo.asiaschool.activities.StudentProfileActivity source, View view) {
        super(source, view);

        this.target = source;

        source.rlConatiner = Utils.b(view, R.ViewId.rl_conatiner, "field 'rlConatiner'", RelativeLayout.class);
        source.infoView = Utils.b(view, R.ViewId.infoView, "field 'infoView'", RelativeLayout.class);
        source.ivProfile = Utils.b(view, R.ViewId.iv_profile, "field 'ivProfile'", CircularImageView.class);
        source.tvUserName = Utils.b(view, R.ViewId.tv_userName, "field 'tvUserName'", TextView.class);
        source.tvAdmissionNo = Utils.b(view, R.ViewId.tvAdmissionNo, "field 'tvAdmissionNo'", TextView.class);
        source.tvClass = Utils.b(view, R.ViewId.tv_class, "field 'tvClass'", TextView.class);
        source.callLog = Utils.b(view, R.ViewId.call_log, "field 'callLog'", ImageView.class);
        source.tvMobileNo = Utils.b(view, R.ViewId.tv_mobile_no, "field 'tvMobileNo'", TextView.class);
        source.scrollView = Utils.b(view, R.ViewId.scrollView, "field 'scrollView'", ScrollView.class);
        source.rlAcademicDetails = Utils.b(view, R.ViewId.rl_academic_details, "field 'rlAcademicDetails'", RelativeLayout.class);
        source.ivAcademicDetais = Utils.b(view, R.ViewId.iv_academic_detais, "field 'ivAcademicDetais'", ImageView.class);
        source.tvAcademicDeatils = Utils.b(view, R.ViewId.tv_academic_deatils, "field 'tvAcademicDeatils'", TextView.class);
        source.ivExpandAcademicDetails = Utils.b(view, R.ViewId.iv_expand_academic_details, "field 'ivExpandAcademicDetails'", ImageView.class);
        source.erlAcademicDetails = Utils.b(view, R.ViewId.erl_academic_details, "field 'erlAcademicDetails'", LinearLayout.class);
        source.tieRollNo = Utils.b(view, R.ViewId.tieRollNo, "field 'tieRollNo'", TextInputEditText.class);
        source.tieDOA = Utils.b(view, R.ViewId.tieDOA, "field 'tieDOA'", TextInputEditText.class);
        source.tieDOB = Utils.b(view, R.ViewId.tieDOB, "field 'tieDOB'", TextInputEditText.class);
        source.tieSection = Utils.b(view, R.ViewId.tieSection, "field 'tieSection'", TextInputEditText.class);
        source.tieGender = Utils.b(view, R.ViewId.tieGender, "field 'tieGender'", TextInputEditText.class);
        source.tieReligion = Utils.b(view, R.ViewId.tieReligion, "field 'tieReligion'", TextInputEditText.class);
        source.tieBloodGrp = Utils.b(view, R.ViewId.tieBloodGrp, "field 'tieBloodGrp'", TextInputEditText.class);
        source.tieNationality = Utils.b(view, R.ViewId.tieNationality, "field 'tieNationality'", TextInputEditText.class);
        source.rlParentDetails = Utils.b(view, R.ViewId.rl_parent_details, "field 'rlParentDetails'", RelativeLayout.class);
        source.ivParentDetais = Utils.b(view, R.ViewId.iv_parent_detais, "field 'ivParentDetais'", ImageView.class);
        source.tvParentDeatils = Utils.b(view, R.ViewId.tv_parent_deatils, "field 'tvParentDeatils'", TextView.class);
        source.ivExpandParentDetails = Utils.b(view, R.ViewId.iv_expand_parent_details, "field 'ivExpandParentDetails'", ImageView.class);
        source.erlParentDetails = Utils.b(view, R.ViewId.erl_parent_details, "field 'erlParentDetails'", LinearLayout.class);
        source.tieFatherName = Utils.b(view, R.ViewId.tieFatherName, "field 'tieFatherName'", TextInputEditText.class);
        source.tieMotherName = Utils.b(view, R.ViewId.tieMotherName, "field 'tieMotherName'", TextInputEditText.class);

        View view0 = Utils.a(view, R.ViewId.tieFatherContact, "field 'tieFatherContact' and method 'makePhoneCall'");
        source.tieFatherContact = Utils.c(view0, R.ViewId.tieFatherContact, "field 'tieFatherContact'", TextInputEditText.class);
        viewFatherContact = view0;
        view0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                source.makePhoneCall();
            }
        });

        view0 = Utils.a(view, R.ViewId.tieFatherEmail, "field 'tieFatherEmail' and method 'sendMail'");
        source.tieFatherEmail = Utils.c(view0, R.ViewId.tieFatherEmail, "field 'tieFatherEmail'", TextInputEditText.class);
        viewFatherEmail = view0;
        view0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                source.sendMail();
            }
        });

        source.rlAddressDetails = Utils.b(view, R.ViewId.rl_address_details, "field 'rlAddressDetails'", RelativeLayout.class);
        source.ivAddressDetais = Utils.b(view, R.ViewId.iv_address_detais, "field 'ivAddressDetais'", ImageView.class);
        source.tvAddressDeatils = Utils.b(view, R.ViewId.tv_address_deatils, "field 'tvAddressDeatils'", TextView.class);
        source.ivExpandAddressDetails = Utils.b(view, R.ViewId.iv_expand_address_details, "field 'ivExpandAddressDetails'", ImageView.class);
        source.erlAddressDetails = Utils.b(view, R.ViewId.erl_address_details, "field 'erlAddressDetails'", LinearLayout.class);
        source.tieHomeAddress = Utils.b(view, R.ViewId.tieHomeAddress, "field 'tieHomeAddress'", TextInputEditText.class);
        source.tieCorrespondence = Utils.b(view, R.ViewId.tieCorrespondence, "field 'tieCorrespondence'", TextInputEditText.class);
        source.tv_class_teacher = Utils.b(view, R.ViewId.tv_class_teacher, "field 'tv_class_teacher'", TextView.class);
        source.tv_class_teacher_mobile = Utils.b(view, R.ViewId.tv_class_teacher_mobile, "field 'tv_class_teacher_mobile'", TextView.class);
        source.tv_class_teacher_mobile_value = Utils.b(view, R.ViewId.tv_class_teacher_mobile_value, "field 'tv_class_teacher_mobile_value'", TextView.class);
        view0 = Utils.a(view, R.ViewId.contactLayout, "method 'makeSelfPhoneCall'");
        viewContactLayout = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                source.makeSelfPhoneCall();
            }
        });
    }
}
