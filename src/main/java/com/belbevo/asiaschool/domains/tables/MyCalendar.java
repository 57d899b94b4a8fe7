/*
 * Turns a calendar JSON response into four lists of one shared event row type, one list per
 * response key. CalendarData carries the server fields, which Room stores as columns. It also
 * carries @Ignore fields that callers fill after parsing, to group events by day and month. Any
 * list whose key is absent from the JSON stays null.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.asiaschool.domains.SameDayEventsModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCalendar {

    @SerializedName("studenteventcalender")
    private List<CalendarData> studentEventCalendar;

    @SerializedName("eventcalender")
    private List<CalendarData> eventCalendar;

    @SerializedName("teacherEvent")
    private List<CalendarData> teacherEvents;

    @SerializedName("event_array")
    private List<CalendarData> eventArray;

    public List<CalendarData> getStudentEventCalendar() {
        return studentEventCalendar;
    }

    public List<CalendarData> getEventCalendar() {
        return eventCalendar;
    }

    public List<CalendarData> getTeacherEvents() {
        return teacherEvents;
    }

    public List<CalendarData> getEventArray() {
        return eventArray;
    }

    @Entity
    public static class CalendarData {

        @SerializedName("eventdate")
        private String eventDate;

        /**
         * Gson matches keys case-sensitively. "isholiday" here and "isHoliday" on holidayFlag are
         * two separate JSON keys filling two separate fields, and each getter returns only what
         * its own key carried.
         */
        @SerializedName("isholiday")
        private String holidayStatus;

        @SerializedName("eventname")
        private String eventName;

        /**
         * Holds the JSON "type" key. The separate "eventtype" key goes to eventType, so the two
         * getters are not interchangeable when reading what kind of event a row is.
         */
        @SerializedName("type")
        private String eventKind;

        @SerializedName("fileName")
        private String fileName;

        @SerializedName("color")
        private String color;

        @SerializedName("end")
        private String endDate;

        @SerializedName("isHoliday")
        private String holidayFlag;

        @SerializedName("start")
        private String startDate;

        @SerializedName("title")
        private String title;

        @SerializedName("color_code")
        private String colorCode;

        @SerializedName("eventtype")
        private String eventType;

        @SerializedName("isWeekend")
        private String weekendFlag;

        /**
         * The field, its accessors and its key all use the spelling "srevingUrl". Code reading the
         * value must call getSrevingUrl exactly.
         */
        @SerializedName("srevingUrl")
        private String srevingUrl;

        @SerializedName("filePath")
        private String filePath;

        @Ignore
        private int dayIndex;

        @Ignore
        private int dayEventCount;

        @Ignore
        private List<SameDayEventsModel> sameDayEvents;

        @Ignore
        @SerializedName("isWorking")
        private String isWorking;

        /**
         * Set through setMonthIndex after parsing. Not persisted.
         */
        @Ignore
        private int monthIndex;

        /**
         * Local key with no autoGenerate. It stays 0 until setRowId is called, so each stored
         * event needs a distinct value.
         */
        @PrimaryKey
        private int rowId;

        public String getFileName() {
            return fileName;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setSameDayEvents(List<SameDayEventsModel> sameDayEvents) {
            this.sameDayEvents = sameDayEvents;
        }

        public String getSrevingUrl() {
            return srevingUrl;
        }

        public void setSrevingUrl(String srevingUrl) {
            this.srevingUrl = srevingUrl;
        }

        public void setDayEventCount(int dayEventCount) {
            this.dayEventCount = dayEventCount;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public List<SameDayEventsModel> getSameDayEvents() {
            return sameDayEvents;
        }

        public void setEventDate(String eventDate) {
            this.eventDate = eventDate;
        }

        public int getRowId() {
            return rowId;
        }

        public void setHolidayStatus(String holidayStatus) {
            this.holidayStatus = holidayStatus;
        }

        public String getEventDate() {
            return eventDate;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getHolidayStatus() {
            return holidayStatus;
        }

        public void setEventKind(String eventKind) {
            this.eventKind = eventKind;
        }

        public String getEventName() {
            return eventName;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getEventKind() {
            return eventKind;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getColor() {
            return color;
        }

        public void setHolidayFlag(String holidayFlag) {
            this.holidayFlag = holidayFlag;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getHolidayFlag() {
            return holidayFlag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getTitle() {
            return title;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public int getDayEventCount() {
            return dayEventCount;
        }

        public void setWeekendFlag(String weekendFlag) {
            this.weekendFlag = weekendFlag;
        }

        public String getColorCode() {
            return colorCode;
        }

        public String getEventType() {
            return eventType;
        }

        public int getDayIndex() {
            return dayIndex;
        }

        public String getWeekendFlag() {
            return weekendFlag;
        }

        public String getIsWorking() {
            return isWorking;
        }

        public int getMonthIndex() {
            return monthIndex;
        }

        public void setMonthIndex(int monthIndex) {
            this.monthIndex = monthIndex;
        }
    }
}
