/*
 * Inventory requisitions waiting for approval by the employee stored in preferences.
 * AlertAndApprovalModel loads them and reports back through onCommonAction, which branches on the
 * result type: a requisition list fills the ListView, item details open an approve/reject dialog,
 * and any other answer is an update result. Tapping a row stores it in selected and loads its
 * items. The dialog's buttons send the decision for that same selected requisition, after which
 * the list is reloaded.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.InventoryApprovalResponse;
import com.belbevo.asiaschool.domains.ItemDetailsInformationResponse;
import com.belbevo.asiaschool.model.AlertAndApprovalModel;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertAndApprovalsActivity extends BaseActivity implements Listeners.CommonListener {

    @BindView(R.id.tv_approvalCount)
    TextView tv_approvalCount;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private AlertAndApprovalModel alertAndApprovalModel;
    /**
     * requisitions and rows are filled in step, so a list position indexes both.
     */
    private final List<InventoryApprovalResponse.InventoryApprovalData> requisitions = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Set on tap; showItems and decide both read it, so it must still point to the requisition
     * whose details are showing.
     */
    private InventoryApprovalResponse.InventoryApprovalData selected;
    private String employeeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_and_approvals);
        ButterKnife.bind(this);
        setToolbarChildTitle("");

        ListView listView = findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Relies on rows and requisitions sharing order.
            selected = requisitions.get(position);
            alertAndApprovalModel.loadItemDetails(selected.getId(), selected.getRequisitionType());
        });

        // Assigned after the click handler is installed; the handler reads the field only when a
        // row is tapped, after onCreate has finished.
        alertAndApprovalModel = new AlertAndApprovalModel(this);
        alertAndApprovalModel.setListener(this);
        // The employee id stored as an int in preferences is used as a string for both loading and
        // updating.
        employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        alertAndApprovalModel.loadInventoryApprovals(employeeId);
    }

    @Override
    public void onCommonEvent(Object extraInfo) {
        // Any failure shows the no-data text, even if earlier rows are still listed.
        tv_noData.setVisibility(View.VISIBLE);
        if (extraInfo != null) {
            showCustomToast(String.valueOf(extraInfo));
        }
    }

    @Override
    public void onCommonAction(Object object, Object extraInfo) {
        if (object instanceof InventoryApprovalResponse) {
            showRequisitions((InventoryApprovalResponse) object);
        } else if (object instanceof ItemDetailsInformationResponse) {
            showItems(((ItemDetailsInformationResponse) object).getItemDetails());
        } else {
            // the update's answer; the list then shows what still waits for approval
            showCustomToast(String.valueOf(object));
            alertAndApprovalModel.loadInventoryApprovals(employeeId);
        }
    }

    private void showRequisitions(InventoryApprovalResponse response) {
        requisitions.clear();
        rows.clear();
        // Levels are merged in primary, secondary, tertiary order; a null level is skipped.
        for (List<InventoryApprovalResponse.InventoryApprovalData> level : Arrays.asList(response.getPrimaryApprovals(),
                response.getSecondaryApprovals(), response.getTertiaryApprovals())) {
            if (level != null) {
                requisitions.addAll(level);
            }
        }
        for (InventoryApprovalResponse.InventoryApprovalData requisition : requisitions) {
            // Row text is "number (type)" with the requester and date on a second line.
            rows.add(requisition.getRequisitionNo() + " (" + requisition.getRequisitionType() + ")\n"
                    + requisition.getRequestedBy() + ", " + requisition.getDate());
        }
        adapter.notifyDataSetChanged();
        // The count covers all three levels together.
        tv_approvalCount.setText(String.valueOf(requisitions.size()));
        tv_noData.setVisibility(requisitions.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /** The selected requisition's items, to approve or reject. */
    private void showItems(List<ItemDetailsInformationResponse.ItemDetailsInformationData> items) {
        StringBuilder text = new StringBuilder();
        // A null item list gives an empty message instead of failing.
        for (ItemDetailsInformationResponse.ItemDetailsInformationData item : items == null
                ? new ArrayList<ItemDetailsInformationResponse.ItemDetailsInformationData>() : items) {
            text.append(item.getItemName()).append(": ").append(item.getQuantity()).append("\n");
        }
        // The title is the requisition number, and trim drops the trailing newline. Approve sends
        // status "2" and reject sends "3".
        new AlertDialog.Builder(this)
                .setTitle(selected.getRequisitionNo())
                .setMessage(text.toString().trim())
                .setPositiveButton(R.string.approve, (dialog, which) -> decide("2"))
                .setNegativeButton(R.string.reject, (dialog, which) -> decide("3"))
                .show();
    }

    private void decide(String statusId) {
        // Sends the decision for the requisition in selected; the answer returns through
        // onCommonAction's final branch.
        alertAndApprovalModel.updateApproval(employeeId, statusId, selected.getId(), "", "");
    }
}
