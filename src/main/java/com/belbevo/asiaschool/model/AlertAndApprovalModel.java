/*
 * Fetches inventory approval requisitions in three tiers, fetches the items of one requisition,
 * and posts approval decisions through the approvals service. The stored user is read from the
 * local database. Fetched data replaces the cached lists, and the getters hand out those same list
 * instances, so a holder sees later refreshes. Callers must call setListener before any request
 * completes, because every callback uses the listener without a null check. Each request shows a
 * progress dialog that both callbacks dismiss.
 */
package com.belbevo.asiaschool.model;

import android.content.Context;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.InventoryApprovalResponse;
import com.belbevo.asiaschool.domains.ItemDetailsInformationResponse;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.AlertAndApprovalsService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertAndApprovalModel implements DatabaseOperations.LocalDatabase {

    /**
     * The three tier lists are always refreshed together from a single response.
     */
    private List<InventoryApprovalResponse.InventoryApprovalData> primaryApprovals;
    private List<InventoryApprovalResponse.InventoryApprovalData> secondaryApprovals;
    private List<InventoryApprovalResponse.InventoryApprovalData> tertiaryApprovals;
    private List<ItemDetailsInformationResponse.ItemDetailsInformationData> itemDetails;
    /**
     * Assigned only by onDataLoaded after loadUser; null before that.
     */
    private User user;

    /**
     * Null until setListener is called; unlike the achievement model, the Context is not cast to a
     * listener.
     */
    private Listeners.CommonListener listener;
    private Context context;

    public AlertAndApprovalModel(Context context) {
        this.context = context;
        initLists();
    }

    private void fetchInventoryApprovals(String userId) {
        AppUtil.showProgressDialog(context, context.getString(R.string.getting_data));
        AlertAndApprovalsService.AlertAndApprovalsApi alertsService = AlertAndApprovalsService.createLoggingClient();
        Call<InventoryApprovalResponse> call = alertsService.getApprovalRequisitions(userId);
        call.enqueue(new Callback<InventoryApprovalResponse>() {
            @Override
            public void onFailure(Call<InventoryApprovalResponse> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonEvent(t.getMessage());
            }

            @Override
            public void onResponse(Call<InventoryApprovalResponse> call, Response<InventoryApprovalResponse> response) {
                AppUtil.dismissProgressDialog();
                InventoryApprovalResponse inventoryApprovalResponse = response.body();
                // With a null body, which Retrofit returns for a non-2xx reply, no listener method
                // is called.
                if (inventoryApprovalResponse != null) {
                    List<InventoryApprovalResponse.InventoryApprovalData> primaryApprovalList = inventoryApprovalResponse.getPrimaryApprovals();
                    List<InventoryApprovalResponse.InventoryApprovalData> secondaryApprovalList = inventoryApprovalResponse.getSecondaryApprovals();
                    List<InventoryApprovalResponse.InventoryApprovalData> tertiaryApprovalList = inventoryApprovalResponse.getTertiaryApprovals();
                    // All three caches are cleared before any is refilled. Each list in the
                    // response must be non-null, since ArrayList.addAll(null) throws
                    // NullPointerException.
                    secondaryApprovals.clear();
                    primaryApprovals.clear();
                    tertiaryApprovals.clear();
                    primaryApprovals.addAll(primaryApprovalList);
                    secondaryApprovals.addAll(secondaryApprovalList);
                    tertiaryApprovals.addAll(tertiaryApprovalList);
                    // The listener receives the whole response object, not the cached lists.
                    listener.onCommonAction(inventoryApprovalResponse, null);
                }
            }
        });
    }

    private void fetchItemDetails(String approvalType, String approvalId) {
        AppUtil.showProgressDialog(context, context.getString(R.string.getting_data));
        AlertAndApprovalsService.AlertAndApprovalsApi alertsService = AlertAndApprovalsService.createLoggingClient();
        // Looks up the items of the requisition identified by approvalType and approvalId.
        Call<ItemDetailsInformationResponse> call = alertsService.getRequisitionItems(approvalType, approvalId);
        call.enqueue(new Callback<ItemDetailsInformationResponse>() {
            @Override
            public void onFailure(Call<ItemDetailsInformationResponse> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonEvent(t.getMessage());
            }

            @Override
            public void onResponse(Call<ItemDetailsInformationResponse> call, Response<ItemDetailsInformationResponse> response) {
                AppUtil.dismissProgressDialog();
                ItemDetailsInformationResponse itemDetailsInformationResponse = response.body();
                if (itemDetailsInformationResponse != null) {
                    List<ItemDetailsInformationResponse.ItemDetailsInformationData> data = itemDetailsInformationResponse.getItemDetails();
                    itemDetails.clear();
                    // Replaces the previous item details; the list returned by getItemDetails must
                    // be non-null for addAll.
                    itemDetails.addAll(data);
                    listener.onCommonAction(itemDetailsInformationResponse, null);
                }
            }
        });
    }

    private void postApprovalUpdate(String remark, String approvalType, String id, String status, String approvedBy) {
        AppUtil.showProgressDialog(context, context.getString(R.string.updating_data));
        // Posts the decision with the short-timeout client.
        AlertAndApprovalsService.AlertAndApprovalsApi alertsService = AlertAndApprovalsService.getShortTimeoutApi();
        Call<String> call = alertsService.updateApprovalRequisitions(remark, approvalType, id, status, approvedBy);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonEvent(t.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppUtil.dismissProgressDialog();
                String result = response.body();
                // Any non-null reply text counts as success and is forwarded unchanged. A null
                // body, as on a non-2xx reply, yields the generic error string instead.
                if (result != null) {
                    listener.onCommonAction(result, null);
                } else {
                    listener.onCommonEvent(context.getString(R.string.an_error_occurred));
                }
            }
        });
    }

    /**
     * Called once from the constructor; these fields are never reassigned afterwards, which is
     * what keeps the getter results live.
     */
    private void initLists() {
        tertiaryApprovals = new ArrayList<>();
        itemDetails = new ArrayList<>();
        secondaryApprovals = new ArrayList<>();
        primaryApprovals = new ArrayList<>();
    }

    public List<InventoryApprovalResponse.InventoryApprovalData> getTertiaryApprovals() {
        // The returned list is the cache itself, so the next fetch clears and refills it under the
        // caller.
        return tertiaryApprovals;
    }

    public void loadUser(Context context) {
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    public void setListener(Listeners.CommonListener listener) {
        this.listener = listener;
    }

    public void loadInventoryApprovals(String userId) {
        fetchInventoryApprovals(userId);
    }

    public void loadItemDetails(String approvalType, String approvalId) {
        fetchItemDetails(approvalType, approvalId);
    }

    public void updateApproval(String remark, String approvalType, String id, String status, String approvedBy) {
        postApprovalUpdate(remark, approvalType, id, status, approvedBy);
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // An empty list is ignored, and only a User row is handled; any other row type is dropped.
        if (list.size() > 0) {
            if (list.get(0).getClass() == User.class) {
                user = ((ArrayList<User>) list).get(0);
            }
        }
    }

    public List<InventoryApprovalResponse.InventoryApprovalData> getSecondaryApprovals() {
        return secondaryApprovals;
    }

    public User getUser() {
        return user;
    }
}
