/*
 * Holds one student's bus transport details as a single Room row that also carries Gson names for
 * reading it from JSON. It covers the pickup and drop routes, stops, times and tracking URLs, and
 * the driver, conductor and two incharge contacts for each leg. Most fields use the same name for
 * the Room column and the JSON key, so one object can go from a server reply into the table
 * without renaming. remarks and seatno have only a JSON name and are stored under their field
 * names, and the ten @Ignore fields are neither stored nor given setters. Besides the plain
 * getters and setters, the class offers alias getters that return stored fields under other names.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class Transport {

    /**
     * The primary key has no autoGenerate, so the caller must set rowId. Two rows both left at 0
     * share one key, and the insert's conflict strategy then decides what happens to the second.
     */
    @ColumnInfo(name = "uniqueId")
    @PrimaryKey
    private int rowId;

    @ColumnInfo(name = "pickup_tracking_url")
    @SerializedName("pickup_tracking_url")
    private String pickupTrackingUrl;

    @ColumnInfo(name = "drop_route")
    @SerializedName("drop_route")
    private String dropRoute;

    /**
     * The pickup-leg people (first and second incharge, driver, conductor) have no drop_ prefix,
     * and their drop-leg counterparts further down do.
     */
    @ColumnInfo(name = "second_incharge_name")
    @SerializedName("second_incharge_name")
    private String secondInchargeName;

    @ColumnInfo(name = "driver_name")
    @SerializedName("driver_name")
    private String driverName;

    @ColumnInfo(name = "conductor_contactno")
    @SerializedName("conductor_contactno")
    private String conductorContactno;

    @ColumnInfo(name = "drop_time")
    @SerializedName("drop_time")
    private String dropTime;

    @ColumnInfo(name = "first_incharge_name")
    @SerializedName("first_incharge_name")
    private String firstInchargeName;

    /**
     * dropUpRouteId is an int while pickupRouteId is a String. Gson must therefore read the drop
     * id as a number and fails on a non-numeric JSON value, whereas any text is accepted for the
     * pickup id.
     */
    @ColumnInfo(name = "dropuprouteid")
    @SerializedName("dropuprouteid")
    private int dropUpRouteId;

    @SerializedName("remarks")
    private String remarks;

    @ColumnInfo(name = "drop_tracking_url")
    @SerializedName("drop_tracking_url")
    private String dropTrackingUrl;

    @ColumnInfo(name = "drop_stop")
    @SerializedName("drop_stop")
    private String dropStop;

    @ColumnInfo(name = "pickuprouteid")
    @SerializedName("pickuprouteid")
    private String pickupRouteId;

    @ColumnInfo(name = "conductor_name")
    @SerializedName("conductor_name")
    private String conductorName;

    @ColumnInfo(name = "pickup_stop")
    @SerializedName("pickup_stop")
    private String pickupStop;

    @ColumnInfo(name = "second_incharge_contactno")
    @SerializedName("second_incharge_contactno")
    private String secondInchargeContactno;

    @ColumnInfo(name = "first_incharge_contactno")
    @SerializedName("first_incharge_contactno")
    private String firstInchargeContactno;

    @ColumnInfo(name = "driver_contactno")
    @SerializedName("driver_contactno")
    private String driverContactno;

    @ColumnInfo(name = "pickup_route")
    @SerializedName("pickup_route")
    private String pickupRoute;

    @ColumnInfo(name = "pickup_time")
    @SerializedName("pickup_time")
    private String pickupTime;

    /**
     * Like remarks, this field is stored in a column named after the field, seatno.
     */
    @SerializedName("seatno")
    private String seatno;

    @ColumnInfo(name = "drop_conductor_contactno")
    @SerializedName("drop_conductor_contactno")
    private String dropConductorContactno;

    @ColumnInfo(name = "drop_conductor_name")
    @SerializedName("drop_conductor_name")
    private String dropConductorName;

    @ColumnInfo(name = "drop_driver_contactno")
    @SerializedName("drop_driver_contactno")
    private String dropDriverContactno;

    @ColumnInfo(name = "drop_driver_name")
    @SerializedName("drop_driver_name")
    private String dropDriverName;

    @ColumnInfo(name = "drop_first_incharge_contactno")
    @SerializedName("drop_first_incharge_contactno")
    private String dropFirstInchargeContactno;

    @ColumnInfo(name = "drop_first_incharge_name")
    @SerializedName("drop_first_incharge_name")
    private String dropFirstInchargeName;

    @ColumnInfo(name = "drop_second_incharge_contactno")
    @SerializedName("drop_second_incharge_contactno")
    private String dropSecondInchargeContactno;

    @ColumnInfo(name = "drop_second_incharge_name")
    @SerializedName("drop_second_incharge_name")
    private String dropSecondInchargeName;




    @Ignore
    private String routeType;

    @Ignore
    private String driverAltPhone;

    @Ignore
    private String driverLicense;

    @Ignore
    private String inchargeTitle;

    @Ignore
    private String driverArea;

    @Ignore
    private String driverCity;

    @Ignore
    private String inchargeDesignation;

    @Ignore
    private String busStopPhone;

    @Ignore
    private String inchargeExperience;

    @Ignore
    private String busStopAltPhone;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getPickupTrackingUrl() {
        return pickupTrackingUrl;
    }

    public void setPickupTrackingUrl(String pickupTrackingUrl) {
        this.pickupTrackingUrl = pickupTrackingUrl;
    }

    public String getDropRoute() {
        return dropRoute;
    }

    public void setDropRoute(String dropRoute) {
        this.dropRoute = dropRoute;
    }

    public String getSecondInchargeName() {
        return secondInchargeName;
    }

    public void setSecondInchargeName(String secondInchargeName) {
        this.secondInchargeName = secondInchargeName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getConductorContactno() {
        return conductorContactno;
    }

    public void setConductorContactno(String conductorContactno) {
        this.conductorContactno = conductorContactno;
    }

    public String getDropTime() {
        return dropTime;
    }

    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }

    public String getFirstInchargeName() {
        return firstInchargeName;
    }

    public void setFirstInchargeName(String firstInchargeName) {
        this.firstInchargeName = firstInchargeName;
    }

    /**
     * When the JSON has no dropuprouteid, the int field keeps its default of 0, which cannot be
     * told apart from a real id of 0.
     */
    public int getDropUpRouteId() {
        return dropUpRouteId;
    }

    public void setDropUpRouteId(int dropUpRouteId) {
        this.dropUpRouteId = dropUpRouteId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDropTrackingUrl() {
        return dropTrackingUrl;
    }

    public void setDropTrackingUrl(String dropTrackingUrl) {
        this.dropTrackingUrl = dropTrackingUrl;
    }

    public String getDropStop() {
        return dropStop;
    }

    public void setDropStop(String dropStop) {
        this.dropStop = dropStop;
    }

    public String getPickupRouteId() {
        return pickupRouteId;
    }

    public void setPickupRouteId(String pickupRouteId) {
        this.pickupRouteId = pickupRouteId;
    }

    public String getConductorName() {
        return conductorName;
    }

    public void setConductorName(String conductorName) {
        this.conductorName = conductorName;
    }

    public String getPickupStop() {
        return pickupStop;
    }

    public void setPickupStop(String pickupStop) {
        this.pickupStop = pickupStop;
    }

    public String getSecondInchargeContactno() {
        return secondInchargeContactno;
    }

    public void setSecondInchargeContactno(String secondInchargeContactno) {
        this.secondInchargeContactno = secondInchargeContactno;
    }

    public String getFirstInchargeContactno() {
        return firstInchargeContactno;
    }

    public void setFirstInchargeContactno(String firstInchargeContactno) {
        this.firstInchargeContactno = firstInchargeContactno;
    }

    public String getDriverContactno() {
        return driverContactno;
    }

    public void setDriverContactno(String driverContactno) {
        this.driverContactno = driverContactno;
    }

    public String getPickupRoute() {
        return pickupRoute;
    }

    public void setPickupRoute(String pickupRoute) {
        this.pickupRoute = pickupRoute;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getSeatno() {
        return seatno;
    }

    public void setSeatno(String seatno) {
        this.seatno = seatno;
    }

    public String getDropConductorContactno() {
        return dropConductorContactno;
    }

    public void setDropConductorContactno(String dropConductorContactno) {
        this.dropConductorContactno = dropConductorContactno;
    }

    public String getDropConductorName() {
        return dropConductorName;
    }

    public void setDropConductorName(String dropConductorName) {
        this.dropConductorName = dropConductorName;
    }

    public String getDropDriverContactno() {
        return dropDriverContactno;
    }

    public void setDropDriverContactno(String dropDriverContactno) {
        this.dropDriverContactno = dropDriverContactno;
    }

    public String getDropDriverName() {
        return dropDriverName;
    }

    public void setDropDriverName(String dropDriverName) {
        this.dropDriverName = dropDriverName;
    }

    public String getDropFirstInchargeContactno() {
        return dropFirstInchargeContactno;
    }

    public void setDropFirstInchargeContactno(String dropFirstInchargeContactno) {
        this.dropFirstInchargeContactno = dropFirstInchargeContactno;
    }

    public String getDropFirstInchargeName() {
        return dropFirstInchargeName;
    }

    public void setDropFirstInchargeName(String dropFirstInchargeName) {
        this.dropFirstInchargeName = dropFirstInchargeName;
    }

    public String getDropSecondInchargeContactno() {
        return dropSecondInchargeContactno;
    }

    public void setDropSecondInchargeContactno(String dropSecondInchargeContactno) {
        this.dropSecondInchargeContactno = dropSecondInchargeContactno;
    }

    public String getDropSecondInchargeName() {
        return dropSecondInchargeName;
    }

    public void setDropSecondInchargeName(String dropSecondInchargeName) {
        this.dropSecondInchargeName = dropSecondInchargeName;
    }

    /**
     * getPickUpUrl and getPickupUrl both return pickupTrackingUrl, so either spelling reads the
     * same value, and getDropUrl is the drop-leg counterpart.
     */
    public String getPickUpUrl() {
        return pickupTrackingUrl;
    }

    public String getPickupUrl() {
        return pickupTrackingUrl;
    }

    public String getDropUrl() {
        return dropTrackingUrl;
    }

    /**
     * Returns the pickup route text, not the drop route.
     */
    public String getRouteName() {
        return pickupRoute;
    }

    public String getRouteStop() {
        return dropTime;
    }

    public String getRouteSchedule() {
        return dropStop;
    }

    /**
     * Returns pickupRouteId as a String, and no alias exists for the int dropUpRouteId.
     */
    public String getRouteId() {
        return pickupRouteId;
    }

    /**
     * getDriverContact and getDriverPhone both read the pickup-leg driver number, never
     * dropDriverContactno.
     */
    public String getDriverContact() {
        return driverContactno;
    }

    public String getDriverPhone() {
        return driverContactno;
    }

    public String getConductorPhone() {
        return conductorContactno;
    }

    /**
     * The bus incharge getters read the pickup-leg people: the first incharge's name and phone,
     * and the second incharge's number as the alternate phone.
     */
    public String getBusInchargeName() {
        return firstInchargeName;
    }

    public String getBusInchargePhone() {
        return firstInchargeContactno;
    }

    public String getBusInchargeAltPhone() {
        return secondInchargeContactno;
    }

    public String getRouteCode() {
        return pickupStop;
    }

    public String getRouteStatus() {
        return pickupTime;
    }

    /**
     * Returns the drop route text, the counterpart of the pickup route that getRouteName returns.
     */
    public String getRouteDescription() {
        return dropRoute;
    }

    public String getRouteType() {
        return routeType;
    }

    public String getDriverAltPhone() {
        return driverAltPhone;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public String getInchargeTitle() {
        return inchargeTitle;
    }

    public String getDriverArea() {
        return driverArea;
    }

    public String getDriverCity() {
        return driverCity;
    }

    public String getInchargeDesignation() {
        return inchargeDesignation;
    }

    public String getBusStopPhone() {
        return busStopPhone;
    }

    public String getInchargeExperience() {
        return inchargeExperience;
    }

    public String getBusStopAltPhone() {
        return busStopAltPhone;
    }
}
