/*
 * Response with four lists of consent forms (forms, secondary forms, consent list and rejected
 * consent list), all sharing one row type. ConsentFormData is Parcelable, so a single form can be
 * handed between Android components. writeToParcel and the Parcel constructor move its twelve
 * strings in the same order, and CREATOR rebuilds it.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConsentFormResponse {

    /**
     * Each list getter returns the list as held, or null if it was never set.
     */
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

    /**
     * Read-only from outside: the fields have getters but no setters, so values come from the
     * Parcel constructor or from code that fills fields directly.
     */
    public static class ConsentFormData implements Parcelable {

        private String id;

        private String requestId;

        private String name;

        private String title;

        private String description;

        private String date;

        private String createdOn;

        private String status;

        private String link;

        /**
         * A string, not a boolean; this class does not interpret it.
         */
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

        /**
         * The empty constructor leaves every field null, for code that builds an instance without
         * a Parcel.
         */
        public ConsentFormData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Twelve strings, each written once; this order is the contract the Parcel constructor
         * reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.requestId);
            dest.writeString(this.name);
            dest.writeString(this.title);
            dest.writeString(this.description);
            dest.writeString(this.date);
            dest.writeString(this.createdOn);
            dest.writeString(this.status);
            dest.writeString(this.link);
            dest.writeString(this.isDetail);
            dest.writeString(this.acceptText);
            dest.writeString(this.rejectText);
        }

        /**
         * Same order as writeToParcel, from id to rejectText; reading one out of place would shift
         * the rest.
         */
        protected ConsentFormData(Parcel in) {
            this.id = in.readString();
            this.requestId = in.readString();
            this.name = in.readString();
            this.title = in.readString();
            this.description = in.readString();
            this.date = in.readString();
            this.createdOn = in.readString();
            this.status = in.readString();
            this.link = in.readString();
            this.isDetail = in.readString();
            this.acceptText = in.readString();
            this.rejectText = in.readString();
        }

        /**
         * Used by the framework to rebuild forms from a Parcel and to allocate typed arrays.
         */
        public static final Creator<ConsentFormData> CREATOR = new Creator<ConsentFormData>() {
            @Override
            public ConsentFormData createFromParcel(Parcel source) {
                return new ConsentFormData(source);
            }

            @Override
            public ConsentFormData[] newArray(int size) {
                return new ConsentFormData[size];
            }
        };
    }
}
