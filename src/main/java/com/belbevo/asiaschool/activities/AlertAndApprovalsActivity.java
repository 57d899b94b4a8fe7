package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.InventoryApprovalResponse;
import com.belbevo.asiaschool.model.AlertAndApprovalModel;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

public class AlertAndApprovalsActivity extends BaseActivity implements Listeners.CommonListener {

    @BindView(R.id.tv_approvalCount)
    TextView tv_approvalCount;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private AlertAndApprovalModel alertAndApprovalModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_and_approvals);
        ButterKnife.bind(this);
        setToolbarChildTitle("");

        alertAndApprovalModel = new AlertAndApprovalModel(this);
        alertAndApprovalModel.setListener(this);
        int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
        alertAndApprovalModel.loadInventoryApprovals(String.valueOf(employeeId));
    }

    @Override
    public void onCommonEvent(Object extraInfo) {
        tv_noData.setVisibility(View.VISIBLE);
        if (extraInfo != null) {
            showCustomToast(String.valueOf(extraInfo));
        }
    }

    @Override
    public void onCommonAction(Object object, Object extraInfo) {
        InventoryApprovalResponse response = (InventoryApprovalResponse) object;
        int count = 0;
        if (response.getPrimaryApprovals() != null) {
            count += response.getPrimaryApprovals().size();
        }
        if (response.getSecondaryApprovals() != null) {
            count += response.getSecondaryApprovals().size();
        }
        if (response.getTertiaryApprovals() != null) {
            count += response.getTertiaryApprovals().size();
        }
        tv_approvalCount.setText(String.valueOf(count));
        tv_noData.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }
}
