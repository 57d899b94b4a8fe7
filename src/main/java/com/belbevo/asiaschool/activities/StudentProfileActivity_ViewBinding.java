/*
 * Binds StudentProfileActivity's views into its fields after the base binding, in the form
 * ButterKnife bindings take. The academic, parent and address sections each bind a header layout,
 * an icon, a title, an expand indicator and a LinearLayout body, plus the text inputs shown inside
 * them. The father contact and email inputs react to focus changes rather than clicks, and the
 * contact layout gets a debounced click listener; this binding keeps those three views in its own
 * fields. A missing id or a mismatched widget type throws an exception carrying the given
 * description.
 */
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

        source.rlConatiner = Utils.findRequiredViewAsType(view, R.id.rl_conatiner, "field 'rlConatiner'", RelativeLayout.class);
        source.infoView = Utils.findRequiredViewAsType(view, R.id.infoView, "field 'infoView'", RelativeLayout.class);
        // This is bound as the app's CircularImageView, so the layout must declare that class for
        // this id rather than a plain ImageView.
        source.ivProfile = Utils.findRequiredViewAsType(view, R.id.iv_profile, "field 'ivProfile'", CircularImageView.class);
        source.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        source.tvAdmissionNo = Utils.findRequiredViewAsType(view, R.id.tvAdmissionNo, "field 'tvAdmissionNo'", TextView.class);
        source.tvClass = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'tvClass'", TextView.class);
        source.callLog = Utils.findRequiredViewAsType(view, R.id.call_log, "field 'callLog'", ImageView.class);
        source.tvMobileNo = Utils.findRequiredViewAsType(view, R.id.tv_mobile_no, "field 'tvMobileNo'", TextView.class);
        source.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        source.rlAcademicDetails = Utils.findRequiredViewAsType(view, R.id.rl_academic_details, "field 'rlAcademicDetails'", RelativeLayout.class);
        source.ivAcademicDetais = Utils.findRequiredViewAsType(view, R.id.iv_academic_detais, "field 'ivAcademicDetais'", ImageView.class);
        source.tvAcademicDeatils = Utils.findRequiredViewAsType(view, R.id.tv_academic_deatils, "field 'tvAcademicDeatils'", TextView.class);
        source.ivExpandAcademicDetails = Utils.findRequiredViewAsType(view, R.id.iv_expand_academic_details, "field 'ivExpandAcademicDetails'", ImageView.class);
        // The expandable body is typed as a LinearLayout. Declaring another layout type for this
        // id in the XML would make binding throw.
        source.erlAcademicDetails = Utils.findRequiredViewAsType(view, R.id.erl_academic_details, "field 'erlAcademicDetails'", LinearLayout.class);
        source.tieRollNo = Utils.findRequiredViewAsType(view, R.id.tieRollNo, "field 'tieRollNo'", TextInputEditText.class);
        source.tieDOA = Utils.findRequiredViewAsType(view, R.id.tieDOA, "field 'tieDOA'", TextInputEditText.class);
        source.tieDOB = Utils.findRequiredViewAsType(view, R.id.tieDOB, "field 'tieDOB'", TextInputEditText.class);
        source.tieSection = Utils.findRequiredViewAsType(view, R.id.tieSection, "field 'tieSection'", TextInputEditText.class);
        source.tieGender = Utils.findRequiredViewAsType(view, R.id.tieGender, "field 'tieGender'", TextInputEditText.class);
        source.tieReligion = Utils.findRequiredViewAsType(view, R.id.tieReligion, "field 'tieReligion'", TextInputEditText.class);
        source.tieBloodGrp = Utils.findRequiredViewAsType(view, R.id.tieBloodGrp, "field 'tieBloodGrp'", TextInputEditText.class);
        source.tieNationality = Utils.findRequiredViewAsType(view, R.id.tieNationality, "field 'tieNationality'", TextInputEditText.class);
        source.rlParentDetails = Utils.findRequiredViewAsType(view, R.id.rl_parent_details, "field 'rlParentDetails'", RelativeLayout.class);
        source.ivParentDetais = Utils.findRequiredViewAsType(view, R.id.iv_parent_detais, "field 'ivParentDetais'", ImageView.class);
        source.tvParentDeatils = Utils.findRequiredViewAsType(view, R.id.tv_parent_deatils, "field 'tvParentDeatils'", TextView.class);
        source.ivExpandParentDetails = Utils.findRequiredViewAsType(view, R.id.iv_expand_parent_details, "field 'ivExpandParentDetails'", ImageView.class);
        source.erlParentDetails = Utils.findRequiredViewAsType(view, R.id.erl_parent_details, "field 'erlParentDetails'", LinearLayout.class);
        source.tieFatherName = Utils.findRequiredViewAsType(view, R.id.tieFatherName, "field 'tieFatherName'", TextInputEditText.class);
        source.tieMotherName = Utils.findRequiredViewAsType(view, R.id.tieMotherName, "field 'tieMotherName'", TextInputEditText.class);

        // The raw View is fetched first so it can be cast into the field and also given a
        // listener.
        View view0 = Utils.findRequiredView(view, R.id.tieFatherContact, "field 'tieFatherContact' and method 'makePhoneCall'");
        source.tieFatherContact = Utils.castView(view0, R.id.tieFatherContact, "field 'tieFatherContact'", TextInputEditText.class);
        viewFatherContact = view0;
        // makePhoneCall runs on every focus change, whether the field gains or loses focus,
        // because hasFocus is never checked. The input uses a focus listener instead of a click
        // listener.
        view0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                source.makePhoneCall();
            }
        });

        view0 = Utils.findRequiredView(view, R.id.tieFatherEmail, "field 'tieFatherEmail' and method 'sendMail'");
        source.tieFatherEmail = Utils.castView(view0, R.id.tieFatherEmail, "field 'tieFatherEmail'", TextInputEditText.class);
        viewFatherEmail = view0;
        // As with the father contact, sendMail runs whenever focus enters or leaves the email
        // field.
        view0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                source.sendMail();
            }
        });

        source.rlAddressDetails = Utils.findRequiredViewAsType(view, R.id.rl_address_details, "field 'rlAddressDetails'", RelativeLayout.class);
        source.ivAddressDetais = Utils.findRequiredViewAsType(view, R.id.iv_address_detais, "field 'ivAddressDetais'", ImageView.class);
        source.tvAddressDeatils = Utils.findRequiredViewAsType(view, R.id.tv_address_deatils, "field 'tvAddressDeatils'", TextView.class);
        source.ivExpandAddressDetails = Utils.findRequiredViewAsType(view, R.id.iv_expand_address_details, "field 'ivExpandAddressDetails'", ImageView.class);
        source.erlAddressDetails = Utils.findRequiredViewAsType(view, R.id.erl_address_details, "field 'erlAddressDetails'", LinearLayout.class);
        source.tieHomeAddress = Utils.findRequiredViewAsType(view, R.id.tieHomeAddress, "field 'tieHomeAddress'", TextInputEditText.class);
        source.tieCorrespondence = Utils.findRequiredViewAsType(view, R.id.tieCorrespondence, "field 'tieCorrespondence'", TextInputEditText.class);
        source.tv_class_teacher = Utils.findRequiredViewAsType(view, R.id.tv_class_teacher, "field 'tv_class_teacher'", TextView.class);
        source.tv_class_teacher_mobile = Utils.findRequiredViewAsType(view, R.id.tv_class_teacher_mobile, "field 'tv_class_teacher_mobile'", TextView.class);
        source.tv_class_teacher_mobile_value = Utils.findRequiredViewAsType(view, R.id.tv_class_teacher_mobile_value, "field 'tv_class_teacher_mobile_value'", TextView.class);
        // Only a method is bound to contactLayout, with no field, so the view is looked up but
        // never cast.
        view0 = Utils.findRequiredView(view, R.id.contactLayout, "method 'makeSelfPhoneCall'");
        viewContactLayout = view0;
        // The listener is debounced, so a quick repeated tap does not start makeSelfPhoneCall
        // twice.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                source.makeSelfPhoneCall();
            }
        });
    }
}
