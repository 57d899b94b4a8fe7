package com.belbevo.asiaschool.domains;

import java.util.List;

public class InventoryApprovalResponse {

    private List<InventoryApprovalData> primaryApprovals;

    private List<InventoryApprovalData> secondaryApprovals;

    private List<InventoryApprovalData> tertiaryApprovals;

    public List<InventoryApprovalData> getPrimaryApprovals() {
        return primaryApprovals;
    }

    public List<InventoryApprovalData> getSecondaryApprovals() {
        return secondaryApprovals;
    }

    public List<InventoryApprovalData> getTertiaryApprovals() {
        return tertiaryApprovals;
    }

    public static class InventoryApprovalData {
    }
}
