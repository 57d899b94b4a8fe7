/*
 * Groups inventory requisition approvals into three lists (primary, secondary and tertiary), each
 * holding InventoryApprovalData rows. Nothing here assigns the fields, so they stay null until
 * they are set from outside this class, for example by reflection.
 */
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

    /**
     * One requisition row with an id, number, type, requester and date; date is a raw String with
     * no parsing here.
     */
    public static class InventoryApprovalData {

        private String id;

        private String requisitionNo;

        private String requisitionType;

        private String requestedBy;

        private String date;

        public String getId() {
            return id;
        }

        public String getRequisitionNo() {
            return requisitionNo;
        }

        public String getRequisitionType() {
            return requisitionType;
        }

        public String getRequestedBy() {
            return requestedBy;
        }

        public String getDate() {
            return date;
        }
    }
}
