/*
 * Binds the travel-details screen's views to fields of a Lead_TravelDetailsActivity and wires four
 * of them to its click handlers, using ButterKnife's internal helpers. The constructor first lets
 * the base binding run, then looks up each view by resource id in the given source view and
 * assigns it to the matching target field. For the four clickable views it keeps its own reference
 * and attaches a debouncing listener that forwards the click to a target method. Every lookup is
 * required, so the layout must contain each id with a compatible view type before the activity can
 * use these fields.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class Lead_TravelDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in and whose handler methods receive the click callbacks.
     */
    private Lead_TravelDetailsActivity target;

    /**
     * Views that received a click listener here, held by the binding as well as by the target's
     * own fields.
     */
    private View nextActionDtView;
    private View nextActionTmView;
    private View attachView;
    private View finishMeetingView;

    @UiThread
    public Lead_TravelDetailsActivity_ViewBinding(Lead_TravelDetailsActivity target, View source) {
        // Lets the base binding do its own work on the same target and source before this class
        // assigns its fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source or the view cannot be
        // cast to the requested class; the quoted text names the field in that error.
        target.tv_leadName = Utils.findRequiredViewAsType(source, R.id.tv_leadName, "field 'tv_leadName'", TextView.class);
        target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        target.tv_startTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_startTimeTxt, "field 'tv_startTimeTxt'", TextView.class);
        target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        target.tv_endTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_endTimeTxt, "field 'tv_endTimeTxt'", TextView.class);
        target.tv_personName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tv_personName'", TextView.class);
        target.tv_personNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_personNameTxt, "field 'tv_personNameTxt'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_mobileTxt = Utils.findRequiredViewAsType(source, R.id.tv_mobileTxt, "field 'tv_mobileTxt'", TextView.class);
        target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
        target.tv_purposeTxt = Utils.findRequiredViewAsType(source, R.id.tv_purposeTxt, "field 'tv_purposeTxt'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_addressTxt = Utils.findRequiredViewAsType(source, R.id.tv_addressTxt, "field 'tv_addressTxt'", TextView.class);
        target.tv_remarkMyDay = Utils.findRequiredViewAsType(source, R.id.tv_remarkMyDay, "field 'tv_remarkMyDay'", TextView.class);
        target.tv_remarkMyDayTxt = Utils.findRequiredViewAsType(source, R.id.tv_remarkMyDayTxt, "field 'tv_remarkMyDayTxt'", TextView.class);
        // The remark, expense and next-action inputs are bound as EditText, so those ids must
        // point at editable views in the layout.
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvExpenseAmt = Utils.findRequiredViewAsType(source, R.id.tvExpenseAmt, "field 'tvExpenseAmt'", TextView.class);
        target.tvNextAction = Utils.findRequiredViewAsType(source, R.id.tvNextAction, "field 'tvNextAction'", TextView.class);
        target.et_expenseAmt = Utils.findRequiredViewAsType(source, R.id.et_expenseAmt, "field 'et_expenseAmt'", EditText.class);
        target.et_nextAction = Utils.findRequiredViewAsType(source, R.id.et_nextAction, "field 'et_nextAction'", EditText.class);
        // Clickable views are found untyped first so the same View object can be stored, cast into
        // the typed field and given a listener; the description names both the field and the
        // method for error messages.
        View nextActionDtView = Utils.findRequiredView(source, R.id.tv_nextActionDt, "field 'tv_nextActionDt' and method 'openCalendar'");
        target.tv_nextActionDt = Utils.castView(nextActionDtView, R.id.tv_nextActionDt, "field 'tv_nextActionDt'", TextView.class);
        this.nextActionDtView = nextActionDtView;
        // DebouncingOnClickListener drops a second click that arrives before it has re-enabled
        // itself, so a quick double tap opens the calendar once.
        nextActionDtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openCalendar();
            }
        });
        View nextActionTmView = Utils.findRequiredView(source, R.id.tv_nextActionTm, "field 'tv_nextActionTm' and method 'openTime'");
        target.tv_nextActionTm = Utils.castView(nextActionTmView, R.id.tv_nextActionTm, "field 'tv_nextActionTm'", TextView.class);
        this.nextActionTmView = nextActionTmView;
        nextActionTmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openTime();
            }
        });
        // The view with id tv_attachAlumni is stored in the field tv_attach, and its clicks call
        // AttachFile.
        View attachView = Utils.findRequiredView(source, R.id.tv_attachAlumni, "field 'tv_attach' and method 'AttachFile'");
        target.tv_attach = Utils.castView(attachView, R.id.tv_attachAlumni, "field 'tv_attach'", TextView.class);
        this.attachView = attachView;
        attachView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.AttachFile();
            }
        });
        // Tapping the finish-meeting button calls SaveMeeting on the target, debounced like the
        // other three handlers.
        View finishMeetingView = Utils.findRequiredView(source, R.id.btn_finishMeeting, "field 'btn_finishMeeting' and method 'SaveMeeting'");
        target.btn_finishMeeting = Utils.castView(finishMeetingView, R.id.btn_finishMeeting, "field 'btn_finishMeeting'", Button.class);
        this.finishMeetingView = finishMeetingView;
        finishMeetingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.SaveMeeting();
            }
        });
        // Container layouts are bound after the click wiring; they are typed as LinearLayout, so
        // the layout must declare these ids as that class or a subclass.
        target.ll_startTime = Utils.findRequiredViewAsType(source, R.id.ll_startTime, "field 'll_startTime'", LinearLayout.class);
        target.llNextDate = Utils.findRequiredViewAsType(source, R.id.llNextDate, "field 'llNextDate'", LinearLayout.class);
        target.ll_endTime = Utils.findRequiredViewAsType(source, R.id.ll_endTime, "field 'll_endTime'", LinearLayout.class);
        target.ll_personName = Utils.findRequiredViewAsType(source, R.id.ll_personName, "field 'll_personName'", LinearLayout.class);
        target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
        target.ll_purpose = Utils.findRequiredViewAsType(source, R.id.ll_purpose, "field 'll_purpose'", LinearLayout.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    }
}
