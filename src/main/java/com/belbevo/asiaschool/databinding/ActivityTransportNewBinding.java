/*
 * Exposes every view of the transport screen as a final public field, assigned once by the
 * constructor, so activity code can read and fill them without lookups. By type, the fields are
 * five ImageViews, four ConstraintLayouts, one LinearLayout, one RelativeLayout, thirteen plain
 * Views and many TextViews. Most TextViews come as a name ending in Label plus a value field
 * prefixed transport. No binding variables or setters exist, so all text, visibility and click
 * handling is done by callers.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityTransportNewBinding extends ViewDataBinding {

    /**
     * This is one of the four ConstraintLayout fields, with busInchargeLayout, busStopLayout and
     * rootLayout. Each of the three bus layouts has an ImageView with the same prefix ending in
     * Tab.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout busDriverLayout;
    /**
     * As an ImageView, this takes click listeners and image changes but no text. The Tab fields
     * are busDriverTab, busInchargeTab, busStopTab and trackingTab.
     */
    @NonNull
    public final android.widget.ImageView busDriverTab;
    @NonNull
    public final android.support.constraint.ConstraintLayout busInchargeLayout;
    @NonNull
    public final android.widget.ImageView busInchargeTab;
    /**
     * Label and value views are separate fields. The value field with the matching name is
     * transportBusStopAltPhone.
     */
    @NonNull
    public final android.widget.TextView busStopAltPhoneLabel;
    /**
     * No transport-prefixed field matches this label's name, so unlike most labels it has no value
     * field in this binding.
     */
    @NonNull
    public final android.widget.TextView busStopContactLabel;
    /**
     * This is one of four header TextViews, with conductorHeader, inchargeDetailsHeader and
     * inchargeHeader. None of them has a transport field of matching name.
     */
    @NonNull
    public final android.widget.TextView busStopHeader;
    /**
     * The bus stop section's ConstraintLayout pairs by prefix with busStopTab and the busStop
     * labels.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout busStopLayout;
    /**
     * Like busStopContactLabel, this label has no transport field of matching name.
     */
    @NonNull
    public final android.widget.TextView busStopNameLabel;
    /**
     * The value field with the matching name is transportBusStopPhone.
     */
    @NonNull
    public final android.widget.TextView busStopPhoneLabel;
    @NonNull
    public final android.widget.ImageView busStopTab;
    /**
     * Besides this header, the only conductor fields are conductorPhoneLabel and
     * transportConductorPhone.
     */
    @NonNull
    public final android.widget.TextView conductorHeader;
    @NonNull
    public final android.widget.TextView conductorPhoneLabel;
    /**
     * There are seven driver labels (AltPhone, Area, City, Contact, License, Name and Phone). Each
     * has a transportDriver field with the same suffix.
     */
    @NonNull
    public final android.widget.TextView driverAltPhoneLabel;
    @NonNull
    public final android.widget.TextView driverAreaLabel;
    @NonNull
    public final android.widget.TextView driverCityLabel;
    @NonNull
    public final android.widget.TextView driverContactLabel;
    @NonNull
    public final android.widget.TextView driverLicenseLabel;
    @NonNull
    public final android.widget.TextView driverNameLabel;
    @NonNull
    public final android.widget.TextView driverPhoneLabel;
    /**
     * There are six incharge labels (AltPhone, Designation, Experience, Name, Phone and Title).
     * Each has a transportIncharge field with the same suffix.
     */
    @NonNull
    public final android.widget.TextView inchargeAltPhoneLabel;
    @NonNull
    public final android.widget.TextView inchargeDesignationLabel;
    /**
     * Both inchargeDetailsHeader and inchargeHeader are headers with no transport counterpart.
     */
    @NonNull
    public final android.widget.TextView inchargeDetailsHeader;
    @NonNull
    public final android.widget.TextView inchargeExperienceLabel;
    @NonNull
    public final android.widget.TextView inchargeHeader;
    @NonNull
    public final android.widget.TextView inchargeNameLabel;
    @NonNull
    public final android.widget.TextView inchargePhoneLabel;
    @NonNull
    public final android.widget.TextView inchargeTitleLabel;
    /**
     * This is the only RelativeLayout. The name is spelled rlTraking, so a search for the word
     * tracking misses it while it finds trackingTab.
     */
    @NonNull
    public final android.widget.RelativeLayout rlTraking;
    /**
     * Exposed as a public ConstraintLayout, so callers can change the root container itself.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * There are six route labels (Code, Description, Name, Schedule, Status and Stop). Only Code
     * and Name have transportRoute values. The others pair by name with transportDescription,
     * transportSchedule, transportStatus and transportStop.
     */
    @NonNull
    public final android.widget.TextView routeCodeLabel;
    @NonNull
    public final android.widget.TextView routeDescriptionLabel;
    @NonNull
    public final android.widget.TextView routeNameLabel;
    @NonNull
    public final android.widget.TextView routeScheduleLabel;
    @NonNull
    public final android.widget.TextView routeStatusLabel;
    @NonNull
    public final android.widget.TextView routeStopLabel;
    /**
     * This is the fifth ImageView and carries no Tab suffix, so it sits outside the group of four
     * tab fields.
     */
    @NonNull
    public final android.widget.ImageView sectionImage;
    /**
     * This is the only LinearLayout field in the class.
     */
    @NonNull
    public final android.widget.LinearLayout tabsLayout;
    /**
     * The toolbar is typed as a plain View, so toolbar methods need a cast or a lookup of views
     * inside it.
     */
    @NonNull
    public final android.view.View toolbar;
    /**
     * The tracking tab is the only Tab field without a matching Layout field. rlTraking is the
     * container whose name is closest to it.
     */
    @NonNull
    public final android.widget.ImageView trackingTab;
    /**
     * The transport-prefixed TextViews are the value side of the label pairs. For example,
     * transportBusStopPhone matches busStopPhoneLabel.
     */
    @NonNull
    public final android.widget.TextView transportBusStopAltPhone;
    @NonNull
    public final android.widget.TextView transportBusStopPhone;
    /**
     * This is the single conductor value field, matching conductorPhoneLabel.
     */
    @NonNull
    public final android.widget.TextView transportConductorPhone;
    @NonNull
    public final android.widget.TextView transportDescription;
    @NonNull
    public final android.widget.TextView transportDriverAltPhone;
    @NonNull
    public final android.widget.TextView transportDriverArea;
    @NonNull
    public final android.widget.TextView transportDriverCity;
    @NonNull
    public final android.widget.TextView transportDriverContact;
    @NonNull
    public final android.widget.TextView transportDriverLicense;
    @NonNull
    public final android.widget.TextView transportDriverName;
    @NonNull
    public final android.widget.TextView transportDriverPhone;
    @NonNull
    public final android.widget.TextView transportInchargeAltPhone;
    @NonNull
    public final android.widget.TextView transportInchargeDesignation;
    @NonNull
    public final android.widget.TextView transportInchargeExperience;
    @NonNull
    public final android.widget.TextView transportInchargeName;
    @NonNull
    public final android.widget.TextView transportInchargePhone;
    @NonNull
    public final android.widget.TextView transportInchargeTitle;
    @NonNull
    public final android.widget.TextView transportRouteCode;
    @NonNull
    public final android.widget.TextView transportRouteName;
    @NonNull
    public final android.widget.TextView transportSchedule;
    @NonNull
    public final android.widget.TextView transportStatus;
    @NonNull
    public final android.widget.TextView transportStop;
    /**
     * transportTitle is the only transport field with no Label counterpart.
     */
    @NonNull
    public final android.widget.TextView transportTitle;
    /**
     * Twelve plain View fields follow: six named viewDrop and six named viewPickup, with the same
     * suffixes (End, Horizontal, InchargeHorizontal, InchargeVertical, Start, Vertical) in each
     * set. Every drop view therefore has a pickup view of the same suffix.
     */
    @NonNull
    public final android.view.View viewDropEnd;
    @NonNull
    public final android.view.View viewDropHorizontal;
    @NonNull
    public final android.view.View viewDropInchargeHorizontal;
    @NonNull
    public final android.view.View viewDropInchargeVertical;
    @NonNull
    public final android.view.View viewDropStart;
    @NonNull
    public final android.view.View viewDropVertical;
    /**
     * Because the pickup set is typed as View, only View methods such as setVisibility or
     * setBackgroundColor apply without a cast.
     */
    @NonNull
    public final android.view.View viewPickupEnd;
    @NonNull
    public final android.view.View viewPickupHorizontal;
    @NonNull
    public final android.view.View viewPickupInchargeHorizontal;
    @NonNull
    public final android.view.View viewPickupInchargeVertical;
    @NonNull
    public final android.view.View viewPickupStart;
    @NonNull
    public final android.view.View viewPickupVertical;

    /**
     * Parameters arrive grouped by type rather than in field order: the ConstraintLayouts, then
     * the ImageViews, the LinearLayout, the RelativeLayout and toolbar, then the TextViews, then
     * the plain Views. With dozens of TextViews in a row, a misplaced argument compiles and binds
     * the wrong view, so a subclass must keep this exact order.
     */
    protected ActivityTransportNewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout busInchargeLayout
        , android.support.constraint.ConstraintLayout busStopLayout
        , android.support.constraint.ConstraintLayout busDriverLayout
        , android.support.constraint.ConstraintLayout rootLayout
        , android.widget.ImageView busInchargeTab
        , android.widget.ImageView busStopTab
        , android.widget.ImageView busDriverTab
        , android.widget.ImageView trackingTab
        , android.widget.ImageView sectionImage
        , android.widget.LinearLayout tabsLayout
        , android.widget.RelativeLayout rlTraking
        , android.view.View toolbar
        , android.widget.TextView conductorHeader
        , android.widget.TextView busStopContactLabel
        , android.widget.TextView inchargeDesignationLabel
        , android.widget.TextView busStopPhoneLabel
        , android.widget.TextView transportBusStopPhone
        , android.widget.TextView transportInchargeDesignation
        , android.widget.TextView inchargeExperienceLabel
        , android.widget.TextView busStopAltPhoneLabel
        , android.widget.TextView transportBusStopAltPhone
        , android.widget.TextView transportInchargeExperience
        , android.widget.TextView driverAreaLabel
        , android.widget.TextView conductorPhoneLabel
        , android.widget.TextView transportConductorPhone
        , android.widget.TextView transportDriverArea
        , android.widget.TextView driverCityLabel
        , android.widget.TextView driverPhoneLabel
        , android.widget.TextView transportDriverPhone
        , android.widget.TextView transportDriverCity
        , android.widget.TextView busStopNameLabel
        , android.widget.TextView routeDescriptionLabel
        , android.widget.TextView transportDescription
        , android.widget.TextView routeScheduleLabel
        , android.widget.TextView transportSchedule
        , android.widget.TextView routeStopLabel
        , android.widget.TextView transportStop
        , android.widget.TextView inchargeDetailsHeader
        , android.widget.TextView inchargeHeader
        , android.widget.TextView inchargeTitleLabel
        , android.widget.TextView inchargePhoneLabel
        , android.widget.TextView transportInchargePhone
        , android.widget.TextView transportInchargeTitle
        , android.widget.TextView inchargeNameLabel
        , android.widget.TextView inchargeAltPhoneLabel
        , android.widget.TextView transportInchargeAltPhone
        , android.widget.TextView transportInchargeName
        , android.widget.TextView driverLicenseLabel
        , android.widget.TextView driverContactLabel
        , android.widget.TextView transportDriverLicense
        , android.widget.TextView driverNameLabel
        , android.widget.TextView transportDriverContact
        , android.widget.TextView driverAltPhoneLabel
        , android.widget.TextView transportDriverAltPhone
        , android.widget.TextView transportDriverName
        , android.widget.TextView busStopHeader
        , android.widget.TextView routeNameLabel
        , android.widget.TextView transportRouteName
        , android.widget.TextView routeCodeLabel
        , android.widget.TextView transportRouteCode
        , android.widget.TextView routeStatusLabel
        , android.widget.TextView transportStatus
        , android.widget.TextView transportTitle
        , android.view.View viewDropEnd
        , android.view.View viewDropHorizontal
        , android.view.View viewDropInchargeHorizontal
        , android.view.View viewDropInchargeVertical
        , android.view.View viewDropStart
        , android.view.View viewDropVertical
        , android.view.View viewPickupEnd
        , android.view.View viewPickupHorizontal
        , android.view.View viewPickupInchargeHorizontal
        , android.view.View viewPickupInchargeVertical
        , android.view.View viewPickupStart
        , android.view.View viewPickupVertical
    ) {
        // localFieldCount goes unchanged to the base class, where it sizes the tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow parameter order. Each final field must be assigned exactly once here,
        // or the class does not compile.
        this.busInchargeLayout = busInchargeLayout;
        this.busStopLayout = busStopLayout;
        this.busDriverLayout = busDriverLayout;
        this.rootLayout = rootLayout;
        this.busInchargeTab = busInchargeTab;
        this.busStopTab = busStopTab;
        this.busDriverTab = busDriverTab;
        this.trackingTab = trackingTab;
        this.sectionImage = sectionImage;
        this.tabsLayout = tabsLayout;
        this.rlTraking = rlTraking;
        this.toolbar = toolbar;
        // The TextView assignments begin here. Each one copies the parameter of the same name, so
        // any reordering must be done to the parameter list as well.
        this.conductorHeader = conductorHeader;
        this.busStopContactLabel = busStopContactLabel;
        this.inchargeDesignationLabel = inchargeDesignationLabel;
        this.busStopPhoneLabel = busStopPhoneLabel;
        this.transportBusStopPhone = transportBusStopPhone;
        this.transportInchargeDesignation = transportInchargeDesignation;
        this.inchargeExperienceLabel = inchargeExperienceLabel;
        this.busStopAltPhoneLabel = busStopAltPhoneLabel;
        this.transportBusStopAltPhone = transportBusStopAltPhone;
        this.transportInchargeExperience = transportInchargeExperience;
        this.driverAreaLabel = driverAreaLabel;
        this.conductorPhoneLabel = conductorPhoneLabel;
        this.transportConductorPhone = transportConductorPhone;
        this.transportDriverArea = transportDriverArea;
        this.driverCityLabel = driverCityLabel;
        this.driverPhoneLabel = driverPhoneLabel;
        this.transportDriverPhone = transportDriverPhone;
        this.transportDriverCity = transportDriverCity;
        this.busStopNameLabel = busStopNameLabel;
        this.routeDescriptionLabel = routeDescriptionLabel;
        this.transportDescription = transportDescription;
        this.routeScheduleLabel = routeScheduleLabel;
        this.transportSchedule = transportSchedule;
        this.routeStopLabel = routeStopLabel;
        this.transportStop = transportStop;
        this.inchargeDetailsHeader = inchargeDetailsHeader;
        this.inchargeHeader = inchargeHeader;
        this.inchargeTitleLabel = inchargeTitleLabel;
        this.inchargePhoneLabel = inchargePhoneLabel;
        this.transportInchargePhone = transportInchargePhone;
        this.transportInchargeTitle = transportInchargeTitle;
        this.inchargeNameLabel = inchargeNameLabel;
        this.inchargeAltPhoneLabel = inchargeAltPhoneLabel;
        this.transportInchargeAltPhone = transportInchargeAltPhone;
        this.transportInchargeName = transportInchargeName;
        this.driverLicenseLabel = driverLicenseLabel;
        this.driverContactLabel = driverContactLabel;
        this.transportDriverLicense = transportDriverLicense;
        this.driverNameLabel = driverNameLabel;
        this.transportDriverContact = transportDriverContact;
        this.driverAltPhoneLabel = driverAltPhoneLabel;
        this.transportDriverAltPhone = transportDriverAltPhone;
        this.transportDriverName = transportDriverName;
        this.busStopHeader = busStopHeader;
        this.routeNameLabel = routeNameLabel;
        this.transportRouteName = transportRouteName;
        this.routeCodeLabel = routeCodeLabel;
        this.transportRouteCode = transportRouteCode;
        this.routeStatusLabel = routeStatusLabel;
        this.transportStatus = transportStatus;
        this.transportTitle = transportTitle;
        // The plain View fields come last, matching the final group of parameters.
        this.viewDropEnd = viewDropEnd;
        this.viewDropHorizontal = viewDropHorizontal;
        this.viewDropInchargeHorizontal = viewDropInchargeHorizontal;
        this.viewDropInchargeVertical = viewDropInchargeVertical;
        this.viewDropStart = viewDropStart;
        this.viewDropVertical = viewDropVertical;
        this.viewPickupEnd = viewPickupEnd;
        this.viewPickupHorizontal = viewPickupHorizontal;
        this.viewPickupInchargeHorizontal = viewPickupInchargeHorizontal;
        this.viewPickupInchargeVertical = viewPickupInchargeVertical;
        this.viewPickupStart = viewPickupStart;
        this.viewPickupVertical = viewPickupVertical;
    }

}
