/*
 * Carries the details of one event (ids, title, company name, logo, dates, ticket price and
 * payment status) as Strings, and makes them Parcelable. writeToParcel writes the nine fields in
 * declaration order, and the Parcel constructor reads them back in that same order. Parcel strings
 * carry no field names, so position is the only thing that links a written value to its field.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class EventData implements Parcelable {

    private String eventId;

    private String eventTitle;

    private String companyName;

    private String logo;

    /**
     * startDate and startingDate are two separate fields, each parceled in its own slot; nothing
     * here keeps them equal.
     */
    private String startDate;

    private String startingDate;

    private String endDate;

    /**
     * ticketPrice and the dates stay raw Strings, so any formatting or parsing happens outside
     * this class.
     */
    private String ticketPrice;

    private String paymentStatus;

    public EventData() {
    }

    /**
     * Read order must match writeToParcel exactly. Adding a field means adding it at the same
     * position in both methods.
     */
    protected EventData(Parcel in) {
        eventId = in.readString();
        eventTitle = in.readString();
        companyName = in.readString();
        logo = in.readString();
        startDate = in.readString();
        startingDate = in.readString();
        endDate = in.readString();
        ticketPrice = in.readString();
        paymentStatus = in.readString();
    }

    public static final Creator<EventData> CREATOR = new Creator<EventData>() {
        @Override
        public EventData createFromParcel(Parcel in) {
            return new EventData(in);
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };

    public String getEventId() {
        return eventId;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogo() {
        return logo;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartingDate() {
        return startingDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(eventTitle);
        dest.writeString(companyName);
        dest.writeString(logo);
        dest.writeString(startDate);
        dest.writeString(startingDate);
        dest.writeString(endDate);
        dest.writeString(ticketPrice);
        dest.writeString(paymentStatus);
    }
}
