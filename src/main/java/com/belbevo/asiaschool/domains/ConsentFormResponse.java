package com.belbevo.asiaschool.domains;

import java.util.List;

public class ConsentFormResponse {

    private List<ConsentFormData> consentForms;

    private List<ConsentFormData> secondaryConsentForms;

    private List<ConsentFormData> consentList;

    private List<ConsentFormData> rejectedConsentList;

    public List<ConsentFormData> getConsentForms() {
        return consentForms;
    }

    public List<ConsentFormData> getSecondaryConsentForms() {
        return secondaryConsentForms;
    }

    public List<ConsentFormData> getConsentList() {
        return consentList;
    }

    public List<ConsentFormData> getRejectedConsentList() {
        return rejectedConsentList;
    }

    public static class ConsentFormData {

        private String id;

        private String requestId;

        private String name;

        private String title;

        private String description;

        private String date;

        private String createdOn;

        private String status;

        private String link;

        private String isDetail;

        private String acceptText;

        private String rejectText;

        public String getId() {
            return id;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getStatus() {
            return status;
        }

        public String getLink() {
            return link;
        }

        public String getIsDetail() {
            return isDetail;
        }

        public String getAcceptText() {
            return acceptText;
        }

        public String getRejectText() {
            return rejectText;
        }
    }
}
