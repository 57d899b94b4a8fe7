/*
 * Mutable holder for one calendar entry on a given day: title, holiday text, start and end dates,
 * status, and an attachment with its details. Every value is a plain string set through its
 * setter.
 */
package com.belbevo.asiaschool.domains;

public class SameDayEventsModel {

    private String title;
    private String holiday;
    /**
     * Dates are kept as text with no parsing or format check, so sorting or comparing entries by
     * date is left to the caller.
     */
    private String startDate;
    private String endDate;
    private String holidayStatus;
    /**
     * attachment and attachmentDetails are set independently, and nothing keeps the two in step.
     */
    private String attachment;
    private String attachmentDetails;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHolidayStatus(String holidayStatus) {
        this.holidayStatus = holidayStatus;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAttachmentDetails() {
        return attachmentDetails;
    }

    public void setAttachmentDetails(String attachmentDetails) {
        this.attachmentDetails = attachmentDetails;
    }
}
