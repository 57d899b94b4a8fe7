/*
 * A thin presenter over an AlertAndApprovalModel built from the constructor's context. Both the
 * load call and the listener are passed straight to that model, and results reach the listener
 * given through setListener.
 */
package com.belbevo.asiaschool.presenter;

import android.content.Context;

import com.belbevo.asiaschool.model.AlertAndApprovalModel;
import com.belbevo.asiaschool.utils.Listeners;

public class AlertAndApprovalPresenter {

    private AlertAndApprovalModel alertAndApprovalModel;

    public AlertAndApprovalPresenter(Context context) {
        alertAndApprovalModel = new AlertAndApprovalModel(context);
    }

    public void loadInventoryApprovals(Context context, String employeeId) {
        alertAndApprovalModel.loadInventoryApprovals(employeeId);
    }

    public void setListener(Listeners.CommonListener listener) {
        alertAndApprovalModel.setListener(listener);
    }
}
