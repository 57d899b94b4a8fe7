/*
 * Drives the app under Robolectric through bus trips and tracking, the alumni modules, and work
 * that happens with no screen open: pushes, dashboard badges and alarms. Most tests log in as a
 * fixture user through dashboard(...) and then click through screens by their visible text.
 * busReaches sets up a running trip through the tracking API before any tracking screen opens.
 * assertTracks checks the tracking result by reading the map WebView's last loaded URL, which is a
 * directions link from the bus coordinates to a fixed destination.
 */
package com.belbevo.asiaschool;

import static com.belbevo.asiaschool.ModulesTest.assertShows;
import static com.belbevo.asiaschool.ModulesTest.click;
import static com.belbevo.asiaschool.ModulesTest.dashboard;
import static com.belbevo.asiaschool.ModulesTest.openModule;
import static com.belbevo.asiaschool.ModulesTest.rowOf;
import static com.belbevo.asiaschool.ModulesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belbevo.asiaschool.activities.AlumniComposeActivity;
import com.belbevo.asiaschool.activities.BusAttendanceActivity;
import com.belbevo.asiaschool.activities.EndTripActivity;
import com.belbevo.asiaschool.activities.EventDetailsActivity;
import com.belbevo.asiaschool.activities.MainActivity;
import com.belbevo.asiaschool.activities.MultiplePaymentActivity;
import com.belbevo.asiaschool.activities.RouteDetailsActivity;
import com.belbevo.asiaschool.activities.SchoolCodeActivity;
import com.belbevo.asiaschool.activities.SplashActivity;
import com.belbevo.asiaschool.activities.VehicleTrackingActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Library;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;
import com.belbevo.asiaschool.services.CommunicationService;
import com.belbevo.asiaschool.services.VehicleTrackingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Transport trips and tracking, the alumni modules, and what the app does without a screen: pushes, badges, alarms. */
@RunWith(RobolectricTestRunner.class)
public class TransportAlumniAndBackgroundTest extends OnAFreshInstall {

    /**
     * Runs before each test, so screens that check for location or storage find those permissions
     * already granted.
     */
    @Before
    public void grantLocationAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Turns the GPS provider on in the shadow LocationManager, so any code that asks whether
        // GPS is enabled gets true.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void theTransportInchargeRunsATripFromStartToEnd() throws Exception {
        Activity dashboard = dashboard("transport1");
        Spinner routes = dashboard.findViewById(R.id.spn_root_no);
        // Waits for the route spinner to hold exactly two routes, so that Pickup and Start Trip
        // act on loaded routes and not on an empty spinner.
        assertTrue(StartTest.waitUntil(() -> routes.getAdapter() != null && routes.getAdapter().getCount() == 2));
        click(dashboard, "Pickup");
        click(dashboard, "Start Trip");

        Activity trip = start(StartTest.waitFor(dashboard, BusAttendanceActivity.class));
        assertShows(trip, "Lake View Gate");
        // Only Asha Rao's switch is toggled, and the other students are left as they are, so the
        // summary counts follow: 3 students, 1 toggled present, and 3 − 1 = 2 absent.
        rowOf(trip, "Asha Rao").findViewById(R.id.switch_toggleButton).performClick();
        // Each Next Stop moves to the following stop: first the stop with Kabir Singh, then the
        // school, where End Trip is clicked.
        click(trip, "Next Stop");
        assertShows(trip, "Kabir Singh");
        click(trip, "Next Stop");
        assertShows(trip, "Demo School North Campus");
        click(trip, "End Trip");

        Activity summary = start(StartTest.waitFor(trip, EndTripActivity.class));
        assertShows(summary, "Total Students\n3");
        assertShows(summary, "Present\n1");
        assertShows(summary, "Absent\n2");
    }

    @Test
    public void aStudentTracksTheBusOfTheRunningTripAlsoFromATransportAlert() throws Exception {
        Activity dashboard = dashboard("student1");
        // Tracking needs a running trip, so the bus is placed at stop 12 before the module opens;
        // the same trip also serves the alert launch below.
        busReaches("12");
        assertTracksFromMarketCircle(openModule(dashboard, "Vehicle Tracking"));

        // Builds the splash screen with the same "type" extra a Transport Alert push carries, and
        // expects it to forward to VehicleTrackingActivity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("type", "Transport Alert")).setup().get();
        assertTracksFromMarketCircle(start(StartTest.waitFor(splash, VehicleTrackingActivity.class)));
    }

    @Test
    public void anAdminSeesWhereAllTheBusesAreAndFollowsTodaysTripFromTheRouteDetails() throws Exception {
        Activity dashboard = dashboard("admin1");
        busReaches("12");
        Activity buses = openModule(dashboard, "Vehicle Tracking");
        ListView list = buses.findViewById(R.id.listView);
        // Waits for both buses to be listed with Bus 1 first. Bus 1 ends in "Near Market Circle"
        // because busReaches put it at stop 12, and the second bus has no trip.
        assertTrue(StartTest.waitUntil(() -> list.getCount() == 2 && list.getItemAtPosition(0).toString().startsWith("Bus 1")));
        assertTrue(list.getItemAtPosition(0).toString().endsWith("Near Market Circle"));
        assertTrue(list.getItemAtPosition(1).toString().endsWith("Not on a trip"));
        // performItemClick needs a row view, so getView(0, null, list) builds a fresh one for
        // position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity routeDetails = start(StartTest.waitFor(buses, RouteDetailsActivity.class));
        // Submitting only after the spinner has selected Bus 1's pickup trip makes the button open
        // tracking for that trip.
        assertTrue(StartTest.waitUntil(() -> ((Spinner) routeDetails.findViewById(R.id.sp_PickUpDrop)).getSelectedItem().toString().startsWith("Pickup - Bus 1")));
        routeDetails.findViewById(R.id.btn_submit).performClick();
        assertTracksFromMarketCircle(start(StartTest.waitFor(routeDetails, VehicleTrackingActivity.class)));
    }

    @Test
    public void aTransportAlertPushPostsANotificationThatOpensVehicleTracking() throws Exception {
        dashboard("student1");
        // Finds the push receiver by resolving the MESSAGING_EVENT action within the app's own
        // package, not by naming a class, so whichever service the manifest registers is the one
        // tested.
        Intent messagingEvent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String serviceName = RuntimeEnvironment.getApplication().getPackageManager().resolveService(messagingEvent, 0).serviceInfo.name;
        // asSubclass fails unless the resolved class is a Service, and the cast fails unless it
        // extends FirebaseMessagingService.
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(Class.forName(serviceName).asSubclass(Service.class)).create().get();
        Map<String, String> push = new HashMap<>();
        push.put("type", "Transport Alert");
        push.put("message", "Bus 1 has left the school");
        service.onMessageReceived(new RemoteMessage("school", push));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) assumes the push posted exactly the first notification in the shadow's list.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Bus 1 has left the school", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The intent saved in the notification's PendingIntent is what a tap would launch. That
        // screen then has to forward on to VehicleTrackingActivity.
        Activity main = start(shadowOf(notification.contentIntent).getSavedIntent());
        Activity tracking = start(StartTest.waitFor(main, VehicleTrackingActivity.class));
        // This test calls no busReaches, so the start point it expects differs from the Market
        // Circle one. The destination is checked the same way as in the other tracking tests.
        assertTracks(tracking, "13.0050,77.5700");
    }

    @Test
    public void aTeachersUnreadMessagesBadgeFollowsTheInboxAfterLoginAndRefresh() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SchoolCodeActivity schoolCode = Robolectric.buildActivity(SchoolCodeActivity.class, StartTest.waitFor(splash, SchoolCodeActivity.class)).setup().get();
        // Logs in through the splash, school code and login screens instead of dashboard(...), and
        // lands on OldMainActivity. A badge of "1" there means the teacher has one unread message.
        Activity main = StartTest.logIn(StartTest.loginScreen(schoolCode), "teacher1", "teacher123", OldMainActivity.class);
        assertEquals("1", badge(main, "Communicate"));

        main = StartTest.open(OldMainActivity.class, StartTest.waitFor(main, OldMainActivity.class));
        // Changes a communication status through the API and not through the UI, so only the
        // drawer refresh can make the badge catch up. An expected "" means the badge view is no
        // longer VISIBLE.
        CommunicationService.createCommunicationApi().updateCommunicationStatus("", "9005").execute();
        StartTest.drawer(main, R.id.nav_refresh);
        Activity refreshed = StartTest.open(OldMainActivity.class, StartTest.waitFor(main, OldMainActivity.class));
        assertEquals("", badge(refreshed, "Communicate"));
    }

    @Test
    public void aTeachersDailyLibraryAlarmRemindsOfTheBookDueTomorrowPassingOverAReturnedOne() throws Exception {
        dashboard("teacher1");
        // the issued books in issue order, as the Library screen keeps them on the device when it loads them: an older one returned
        String dueTomorrow = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        // The returned book comes first and has a returndate. The reminder has to skip it even
        // though its duedate precedes the other one.
        DatabaseOperations.saveList(new Gson().fromJson("{\"data\": [{\"bookname\": \"Panchatantra Tales\", \"duedate\": \"01-11-2024\", \"returndate\": \"30-10-2024\"},"
                + " {\"bookname\": \"Wings of Fire\", \"duedate\": \"" + dueTomorrow + "\"}]}", Library.class).getData(), "", DatabaseUtils.LIBRARY);

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Sends the PendingIntent of the alarm the app scheduled during login right away, instead
        // of waiting for its trigger time.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, which shows that the returned book produced none.
        assertTrue(StartTest.waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1));
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Book due", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // startsWith is used because the text carries more after the date.
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Wings of Fire book is due on " + dueTomorrow));
    }

    @Test
    public void anAlumnusPostsAJobHasAnEventPaymentRefusedAndWritesToTheSchool() throws Exception {
        Activity dashboard = dashboard("alumni1");
        Activity jobs = openModule(dashboard, "Jobs");
        assertShows(jobs, "Junior Software Developer");
        ((EditText) jobs.findViewById(R.id.et_company_name)).setText("Green Valley Hospital");
        ((EditText) jobs.findViewById(R.id.et_job_title)).setText("Lab Technician");
        ((EditText) jobs.findViewById(R.id.et_job_description)).setText("Weekday shifts in the pathology lab.");
        click(jobs, "Post Job");
        ListView jobList = jobs.findViewById(R.id.listView);
        // The new job is expected as the third row, after the two listed before posting, with its
        // title and company on separate lines.
        assertTrue(StartTest.waitUntil(() -> jobList.getCount() == 3 && jobList.getItemAtPosition(2).toString().startsWith("Lab Technician\nGreen Valley Hospital")));

        Activity events = openModule(dashboard, "Event Registration");
        click(events, "Alumni Gala Dinner");
        Activity details = start(StartTest.waitFor(events, EventDetailsActivity.class));
        assertShows(details, "Payment Status: UnPaid");
        click(details, "Pay enrollment fees");
        // the payment page goes to the PayU stand-in, which completes no payment; back from it, the event is still unpaid
        start(StartTest.waitFor(details, MultiplePaymentActivity.class)).finish();
        details.finish();
        assertShows(openModule(dashboard, "Event Registration"), "Payment Status: UnPaid");

        Activity inbox = openModule(dashboard, "Communicate");
        inbox.findViewById(R.id.fab_compose).performClick();
        Activity compose = start(StartTest.waitFor(inbox, AlumniComposeActivity.class));
        ((EditText) compose.findViewById(R.id.et_subject)).setText("Reunion photos");
        ((EditText) compose.findViewById(R.id.et_message)).setText("Could the school share the photos of the 2019 farewell?");
        compose.findViewById(R.id.btn_send).performClick();
        // The compose screen finishing is taken as the sign that the send completed, before the
        // outbox is queried.
        assertTrue(StartTest.waitUntil(compose::isFinishing));
        List<String> sent = new ArrayList<>();
        for (MessageResponseModel.Message message : CommunicationService.createCommunicationApi().getAlumniOutbox("7001").execute().body().getAlumniMessages()) {
            sent.add(message.getSubject());
        }
        // The collected subjects serve as the failure message, so a miss shows what the outbox did
        // hold.
        assertTrue(sent.toString(), sent.contains("Reunion photos"));
    }

    @Test
    public void anAlumnusSeesTheirProfileAndTheAlumniPhotos() throws Exception {
        Activity dashboard = dashboard("alumni1");
        Activity profile = openModule(dashboard, "My Profile");
        assertShows(profile, "Neha Gupta");
        assertShows(profile, "Batch: Batch of 2019");
        profile.finish();

        Activity gallery = openModule(dashboard, "Gallery");
        RecyclerView photos = gallery.findViewById(R.id.rvImages);
        // Waits until the adapter is set and holds both photos; before that, no ivDownload view
        // can be found to click.
        assertTrue(StartTest.waitUntil(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2));
        gallery.findViewById(R.id.ivDownload).performClick();
        // The download has to start an activity whose data URI ends with the photo's file key.
        assertTrue(shadowOf(gallery).getNextStartedActivity().getDataString().endsWith("/file?key=alumni/batch_2019_farewell.jpg"));
    }

    @Test
    public void aWardsBirthdayAlarmGreetsWithANotificationAndThePopup() throws Exception {
        // Registers media info for the birthday sound so that ShadowMediaPlayer can prepare and
        // play it: a 100 ms duration with no preparation delay. Without this, the shadow has no
        // info for that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.happybday), new ShadowMediaPlayer.MediaInfo(100, 0));
        Activity main = dashboard("parent1");
        NavigationView drawer = main.findViewById(R.id.navigationView);
        // The Switch Ward item only becomes visible once the parent's wards have loaded.
        assertTrue(StartTest.waitUntil(() -> drawer.getMenu().findItem(R.id.nav_switch_ward).isVisible()));
        StartTest.drawer(main, R.id.nav_switch_ward);
        RecyclerView wards = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        wards.measure(0, 0);
        // A RecyclerView in a dialog has no child views under Robolectric until it is measured and
        // laid out. After that, child 1 is the second ward.
        wards.layout(0, 0, 1000, 1000);
        wards.getChildAt(1).findViewById(R.id.ll_ward).performClick();
        // Choosing a ward restarts MainActivity, and that restart is where the birthday alarm gets
        // scheduled.
        start(StartTest.waitFor(main, MainActivity.class));

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertTrue(StartTest.waitUntil(() -> shadowOf(alarms).peekNextScheduledAlarm() != null));
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        // Idling the main looper lets work the alarm posted, such as showing the popup, run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks the notification up by the id 1551 the app posts it under, rather than by its
        // position in the list.
        assertEquals("Happy Birthday", shadowOf(notifications).getNotification(1551).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Happy birthday to Arjun Rao", ((TextView) popup.findViewById(R.id.tvWishText)).getText().toString());
        popup.findViewById(R.id.imgCloseButton).performClick();
    }

    /** The count the dashboard item's badge shows, or "" when it shows none. */
    private static String badge(Activity dashboard, String item) throws InterruptedException {
        TextView badge = rowOf(dashboard, item).findViewById(R.id.badgeCount);
        // A badge that is hidden still holds text, so visibility decides whether to return it or
        // "".
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The bus (this test, as its in-charge would) starts a pickup trip on Route 1 and reaches the stop. */
    private static void busReaches(String stopId) throws Exception {
        HashMap<String, Object> trip = new HashMap<>();
        trip.put("vehicleid", "1");
        trip.put("routeid", "1");
        trip.put("pickupdrop", "1");
        // The att_id that the trip-start call returns ties the following in-process call to this
        // trip.
        trip.put("att_id", VehicleTrackingService.createLoggingClient().getRouteTripStart(trip).execute().body().getAttId());
        trip.put("busstop_id", stopId);
        // The in-process update goes to the alternate host, and it must answer "Success", or the
        // tracking checks that follow would have no position.
        assertEquals("Success", VehicleTrackingService.getVehicleTrackingApiFromAlternateHost().getRouteTripInProcess(trip).execute().body());
    }

    /** The tracking map runs from the bus at Market Circle to the school. */
    private static void assertTracksFromMarketCircle(Activity tracking) throws InterruptedException {
        assertTracks(tracking, "12.9900,77.5800");
    }

    /** The tracking map runs from the bus (latitude,longitude) to the school. */
    private static void assertTracks(Activity tracking, String bus) throws InterruptedException {
        WebView map = tracking.findViewById(R.id.wv_tracking);
        assertTrue(StartTest.waitUntil(() -> shadowOf(map).getLastLoadedUrl() != null));
        // Compares the exact URL, so both coordinate strings must match in format, including their
        // four decimal places.
        assertEquals("http://maps.google.com/?saddr=" + bus + "&daddr=12.9716,77.5946", shadowOf(map).getLastLoadedUrl());
    }
}
