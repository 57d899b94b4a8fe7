/*
 * Shows one staff leave request in labelled text fields, with approve and reject image buttons and
 * an optional attachment preview. onCreate reads the leave from the "employee_leaves" JSON extra,
 * sets fixed label texts, then calls showLeave. showLeave fills the values, shows the controls
 * only while the status is open, and works out attachmentUrl. The two attachment click handlers
 * share that URL. Approve and reject send a status id, the remark and the leave type id through
 * the base class's save.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.services.LeavesService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class TeacherTeamLeaveDetailsActivity extends BaseFormActivity {

    @BindView(R.id.tv_fromDateTeacherTxt)
    TextView tv_fromDateTeacherTxt;
    @BindView(R.id.tv_toDateTeacherTxt)
    TextView tv_toDateTeacherTxt;
    @BindView(R.id.tv_statusTeacherTxt)
    TextView tv_statusTeacherTxt;
    @BindView(R.id.tv_reasonTeacherTxt)
    TextView tv_reasonTeacherTxt;
    @BindView(R.id.tv_approvedTxt)
    TextView tv_approvedTxt;
    @BindView(R.id.tv_fromDateTeacher)
    TextView tv_fromDateTeacher;
    @BindView(R.id.tv_toDateTeacher)
    TextView tv_toDateTeacher;
    @BindView(R.id.tv_statusTeacher)
    TextView tv_statusTeacher;
    @BindView(R.id.tv_reasonTeacher)
    TextView tv_reasonTeacher;
    @BindView(R.id.tv_approved)
    TextView tv_approved;
    @BindView(R.id.tv_remarkTeacherLeave)
    TextView tv_remarkTeacherLeave;
    @BindView(R.id.tv_remarkTeacherTxt)
    TextView tv_remarkTeacherTxt;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_empTeamName)
    TextView tv_empTeamName;
    @BindView(R.id.iv_approveimg)
    ImageView iv_approveimg;
    @BindView(R.id.iv_rejectimg)
    ImageView iv_rejectimg;
    @BindView(R.id.tv_leaveTypeTxt)
    TextView tv_leaveTypeTxt;
    @BindView(R.id.tv_leaveType)
    TextView tv_leaveType;
    @BindView(R.id.tv_appliedOn)
    TextView tv_appliedOn;
    @BindView(R.id.tv_appliedOnTxt)
    TextView tv_appliedOnTxt;
    @BindView(R.id.tv_viewAttachmentTeamLeave)
    TextView tv_viewAttachmentTeamLeave;
    @BindView(R.id.rl_attachmentTeamLeave)
    RelativeLayout rl_attachmentTeamLeave;
    @BindView(R.id.ll_approve_Reject)
    LinearLayout ll_approve_Reject;
    @BindView(R.id.iv_imgattachTeamLeave)
    ImageView iv_imgattachTeamLeave;
    @BindView(R.id.tv_downloadAttachmentTeamLeave)
    TextView tv_downloadAttachmentTeamLeave;

    private Leaves.LeavesData leave;
    /**
     * Set by showLeave; it stays empty when there is no leave and can be null when the leave has
     * no image URL and no file path, which is why the handlers check for both.
     */
    private String attachmentUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_team_leave_details);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent.hasExtra("employee_leaves")) {
            leave = new Gson().fromJson(intent.getStringExtra("employee_leaves"), Leaves.LeavesData.class);
        }
        // These label texts are set in code on every create, whatever text the layout holds.
        tv_leaveTypeTxt.setText("Leave Type");
        tv_appliedOnTxt.setText("Applied On");
        tv_fromDateTeacherTxt.setText("From");
        tv_toDateTeacherTxt.setText("To");
        tv_statusTeacherTxt.setText("Status");
        tv_reasonTeacherTxt.setText("Reason");
        tv_approvedTxt.setText("Approved By");
        tv_remarkTeacherTxt.setText("Remarks");
        tv_viewAttachmentTeamLeave.setText(R.string.attachment);
        tv_downloadAttachmentTeamLeave.setText(R.string.attachment_view);
        showLeave();
    }

    private void showLeave() {
        // Without a leave no values are filled, and the approve and reject handlers return early.
        if (leave == null) {
            return;
        }
        setToolbarChildTitle(leave.getEmployeeName() != null ? leave.getEmployeeName() : "");
        tv_empTeamName.setText(textOrNa(leave.getEmployeeName()));
        tv_leaveType.setText(textOrNa(leave.getType()));
        tv_appliedOn.setText(textOrNa(leave.getCreationDateTime()));
        tv_fromDateTeacher.setText(textOrNa(leave.getFromdate()));
        tv_toDateTeacher.setText(textOrNa(leave.getTodate()));
        tv_statusTeacher.setText(textOrNa(leave.getStatus()));
        tv_reasonTeacher.setText(textOrNa(leave.getReason()));
        tv_approved.setText(textOrNa(leave.getApproveRejectBy()));
        tv_remarkTeacherLeave.setText(textOrNa(leave.getApproveRejectRemarks()));
        String status = leave.getStatus();
        // A null status counts as open, as do "New" and "Pending" in any letter case.
        boolean isOpen = status == null || status.equalsIgnoreCase("New") || status.equalsIgnoreCase("Pending");
        ll_approve_Reject.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        et_remark.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        // The leave's image URL is preferred; the file path is turned into a URL through
        // AppUtil.buildUrl only when that URL is null or empty.
        attachmentUrl = leave.getLeaveImgUniversalurl();
        if ((attachmentUrl == null || attachmentUrl.length() == 0) && leave.getFilepath() != null && leave.getFilepath().length() > 0) {
            attachmentUrl = AppUtil.buildUrl(leave.getFilepath());
        }
        if (attachmentUrl != null && attachmentUrl.length() > 0) {
            rl_attachmentTeamLeave.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously into the preview view, tied to this activity's
            // lifecycle.
            Glide.with(this).load(attachmentUrl).into(iv_imgattachTeamLeave);
        } else {
            rl_attachmentTeamLeave.setVisibility(View.GONE);
        }
    }

    private String textOrNa(String text) {
        // Null or empty text becomes the not-available string, so no field is left blank.
        return text != null && text.length() > 0 ? text : getString(R.string.na);
    }

    @OnClick(R.id.iv_approveimg)
    public void btn_approve() {
        // Approve sends status id "2"; reject below sends "3".
        updateLeaveStatus("2");
    }

    @OnClick(R.id.iv_rejectimg)
    public void btn_reject() {
        updateLeaveStatus("3");
    }

    private void updateLeaveStatus(String statusId) {
        if (leave == null) {
            return;
        }
        // The employee id is stored as an int in preferences and sent as text.
        String employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        // Unlike the student leave screen, the staff update also sends the leave type id.
        save(LeavesService.leavesApiAlt().updateStaffLeaveStatus(employeeId, et_remark.getText().toString().trim(), statusId,
                leave.getLeavetypeid(), leave.getId()));
    }

    @OnClick(R.id.iv_imgattachTeamLeave)
    public void setImageFullScreen() {
        // Nothing happens when no attachment URL was found.
        if (attachmentUrl != null && attachmentUrl.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The image MIME type limits the choice to apps that can display images.
            intent.setDataAndType(Uri.parse(attachmentUrl), "image/*");
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_downloadAttachmentTeamLeave)
    public void openUrl() {
        if (attachmentUrl != null && attachmentUrl.length() > 0) {
            // No type is set here, so the system picks a handler from the URL alone, for example a
            // browser for an http link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachmentUrl)));
        }
    }
}
