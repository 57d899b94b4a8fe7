/*
 * Drives the home dashboard screen. It reads the signed-in user and the school details from
 * preferences, waits two seconds, then builds the recent, social and module lists and asks the
 * local database for the user row and the dashboard item rows. Database results come back through
 * onDataLoaded: item rows are merged into dashboardItems, and the recent, hidden and social lists
 * are filtered against it, while domain, transport and user rows refresh the link and identity
 * fields. Every tile tap, whether from the recent strip, the module grid or the bottom options
 * dialog, ends in openDashboardItem. That method records the tile as recent and maps its app id to
 * a screen, an external link, another installed app or a network lookup.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.AchievementMainActivity;
import com.belbevo.asiaschool.activities.AchievementStaffActivity;
import com.belbevo.asiaschool.activities.AdminAdmissionActivity;
import com.belbevo.asiaschool.activities.AdminFeeActivity;
import com.belbevo.asiaschool.activities.AdminLeaveRecordsActivity;
import com.belbevo.asiaschool.activities.AdminLoginInfoActivity;
import com.belbevo.asiaschool.activities.AdminStaffDetailsFormActivity;
import com.belbevo.asiaschool.activities.AdminStudentAttendanceActivity;
import com.belbevo.asiaschool.activities.AdminStudentDetailsActivity;
import com.belbevo.asiaschool.activities.AdminVisitorActivity;
import com.belbevo.asiaschool.activities.AlumniJobActivity;
import com.belbevo.asiaschool.activities.AlumniProfileActivity;
import com.belbevo.asiaschool.activities.AttendanceActivity;
import com.belbevo.asiaschool.activities.AttenderActivity;
import com.belbevo.asiaschool.activities.BaseNavigationActivity;
import com.belbevo.asiaschool.activities.BirthdayActivity;
import com.belbevo.asiaschool.activities.CalendarActivity;
import com.belbevo.asiaschool.activities.ChangePasswordActivity;
import com.belbevo.asiaschool.activities.CircularNewActivity;
import com.belbevo.asiaschool.activities.CommunicationTabHostActivity;
import com.belbevo.asiaschool.activities.ComplaintActivity;
import com.belbevo.asiaschool.activities.ConsentFormNewActivity;
import com.belbevo.asiaschool.activities.DownloadsActivity;
import com.belbevo.asiaschool.activities.EConnectActivity;
import com.belbevo.asiaschool.activities.EventDataActivity;
import com.belbevo.asiaschool.activities.ExaminationActivity;
import com.belbevo.asiaschool.activities.FeedbackListActivity;
import com.belbevo.asiaschool.activities.HomeworkActivity;
import com.belbevo.asiaschool.activities.HomeworkAdminActivity;
import com.belbevo.asiaschool.activities.HostelManagementActivity;
import com.belbevo.asiaschool.activities.ImageGalleryActivity;
import com.belbevo.asiaschool.activities.ImprestAccountActivity;
import com.belbevo.asiaschool.activities.InfirmaryVisitsActivity;
import com.belbevo.asiaschool.activities.InspectionActivity;
import com.belbevo.asiaschool.activities.InspectionAdminActivity;
import com.belbevo.asiaschool.activities.LibraryInfoActivity;
import com.belbevo.asiaschool.activities.MainActivity;
import com.belbevo.asiaschool.activities.MealMenuActivity;
import com.belbevo.asiaschool.activities.MeetingRemarkActivity;
import com.belbevo.asiaschool.activities.MyAttendanceActivity;
import com.belbevo.asiaschool.activities.MyBatchmatesActivity;
import com.belbevo.asiaschool.activities.MyDayActivity;
import com.belbevo.asiaschool.activities.MyStudentActivity;
import com.belbevo.asiaschool.activities.NewsNewActivity;
import com.belbevo.asiaschool.activities.OnlineFeePaymentActivity;
import com.belbevo.asiaschool.activities.OtherReportsActivity;
import com.belbevo.asiaschool.activities.PerformanceActivity;
import com.belbevo.asiaschool.activities.ProfileActivity;
import com.belbevo.asiaschool.activities.QuizResultActivity;
import com.belbevo.asiaschool.activities.RFIDAttendanceActivity;
import com.belbevo.asiaschool.activities.RemarkActivity;
import com.belbevo.asiaschool.activities.ResultActivity;
import com.belbevo.asiaschool.activities.SalesItemActivity;
import com.belbevo.asiaschool.activities.SchoolMailsActivity;
import com.belbevo.asiaschool.activities.StaffAttendanceActivity;
import com.belbevo.asiaschool.activities.StudentFeeActivity;
import com.belbevo.asiaschool.activities.StudentInfoActivity;
import com.belbevo.asiaschool.activities.StudentLeaveActivity;
import com.belbevo.asiaschool.activities.StudentProfileActivity;
import com.belbevo.asiaschool.activities.StudentTimeTableNewActivity;
import com.belbevo.asiaschool.activities.SyllabusNewActivity;
import com.belbevo.asiaschool.activities.TaskActivity;
import com.belbevo.asiaschool.activities.TeacherAndStudentLeaveActivity;
import com.belbevo.asiaschool.activities.TeacherLeaveActivity;
import com.belbevo.asiaschool.activities.TransportDetailActivity;
import com.belbevo.asiaschool.activities.VehicleTrackingActivity;
import com.belbevo.asiaschool.activities.ViewImagesActivity;
import com.belbevo.asiaschool.adapters.DashboardAdapterRecentModule;
import com.belbevo.asiaschool.adapters.DashboardAdapterSocialModule;
import com.belbevo.asiaschool.adapters.DashboardMoreModulesAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.databinding.FragmentDashboardNewBinding;
import com.belbevo.asiaschool.discussion_module.activities.DiscussionActivity;
import com.belbevo.asiaschool.domains.GroupWiseAttendance;
import com.belbevo.asiaschool.domains.ImageGalleryGridDomain;
import com.belbevo.asiaschool.domains.ImageViewPagerModel;
import com.belbevo.asiaschool.domains.SchoolDetail;
import com.belbevo.asiaschool.domains.VehicleTracking;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.domains.tables.ImageGalleryGroup;
import com.belbevo.asiaschool.domains.tables.Transport;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.activites.EContentTeacherClassActivity;
import com.belbevo.asiaschool.elearning_module.activites.ELearningSubjectsActivity;
import com.belbevo.asiaschool.elearning_module.activites.ELearningTeacherClassActivity;
import com.belbevo.asiaschool.elearning_module.activites.QuizSubjectsActivity;
import com.belbevo.asiaschool.elearning_module.activites.QuizTeacherActivity;
import com.belbevo.asiaschool.gps.FusedLocationProviderNew;
import com.belbevo.asiaschool.gps.GPSTracker;
import com.belbevo.asiaschool.services.ImageGalleryService;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.services.VehicleTrackingService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.asiaschool.utils.VersionChecker;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main fragment responsible for rendering the application's dashboard and related modules.
 *
 * Implements the {@link DatabaseOperations.LocalDatabase} interface to handle callbacks from database class
 * and the {@link Listeners.ItemClickListener} interface to handle item click interactions in the UI.
 */
public class DashboardFragment extends BaseFragment implements View.OnClickListener, DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {
    public static String sharedText = "";
    /**
     * School code typed at login, read from preferences in onCreateView. The PYP and IB cases
     * compare it, ignoring case, against fixed codes to pick a package or a login URL.
     */
    String enteredSchoolCode = "";
    String defaultValue = "1";
    List<GroupWiseAttendance.GroupWiseData> groupWiseListA = new ArrayList<>();
    /**
     * studentGroupId and studentCode are filled from the first User row for student and parent
     * accounts, turned into text with String.valueOf.
     */
    private String studentGroupId;
    private String studentCode;
    List<GroupWiseAttendance.GroupWiseData> groupWiseListB = new ArrayList<>();
    List<GroupWiseAttendance.GroupWiseData> groupWiseListC = new ArrayList<>();
    List<GroupWiseAttendance.GroupWiseData> groupWiseListD = new ArrayList<>();
    List<GroupWiseAttendance.GroupWiseData> groupWiseListE = new ArrayList<>();
    private String feeUrl;
    /**
     * When this holds text, the second branch of filterDashboardItems drops the fee-url tile from
     * dashboardItems.
     */
    private String feePaymentUrl;
    /**
     * Pick-up and drop tracking links. They start as empty and null respectively and are replaced
     * only by non-null Transport values, so openAppOrLink checks both null and empty before
     * choosing between them.
     */
    private String pickUpUrl = "";
    private String dropUrl;
    /**
     * Latch that lets openLocationMap act on only the first location fix. It is reset when a new
     * lookup starts or when the user picks Try Again after a coarse fix.
     */
    private boolean locationReceived = false;
    /**
     * Images from the last alumni gallery response, handed to ViewImagesActivity through its
     * static imageList field rather than through the intent.
     */
    private ArrayList<ImageGalleryGridDomain> galleryImages;
    /**
     * Account role such as student, parent, teacher, admin, alumni or transport_incharge, read
     * from preferences in bindUserProfile and loadDashboard. Many branches call equalsIgnoreCase
     * on it directly, so it must be set before any tile is tapped or any User row arrives.
     */
    private String userType;
    private static final String TAG = "DashboardFragment";
    private ArrayList<ImageViewPagerModel> imageSlides;
    /**
     * Class id of a teacher, taken from the User row as text. Null, empty or "0" makes the
     * my-student tile show a toast instead of opening.
     */
    private String teacherClassId;
    /**
     * Current fused location client, or null when no lookup is running; stopLocationTracking stops
     * it and clears this field.
     */
    private FusedLocationProviderNew locationProvider;
    /**
     * Display name from the User row: the student name for students and parents, the employee name
     * for teachers and admins. The attendance tiles pass it as their screen extra.
     */
    private String userIdentifier;
    /**
     * Birthday message of the current user, shown again from onResume whenever it is non-empty.
     */
    private String message;
    /**
     * Created once in setupRecyclerViews around recentItems and socialItems. refreshRecentItems,
     * filterSocialItems and openDashboardItem notify these adapters, so none of them may run
     * before the delayed setup.
     */
    private DashboardAdapterRecentModule recentAdapter;
    private DashboardAdapterSocialModule socialAdapter;

    /**
     * Origin coordinates for openMap, filled as decimal text from the location fix the user
     * accepted.
     */
    private String longitude;
    private String latitude;
    private String twitterUrl;
    private String facebookUrl;
    private String websiteUrl;
    private String instagramUrl;
    private String youtubeUrl;
    /**
     * School map link. When it is empty, the location tile instead routes from the device position
     * to destinationLatitude and destinationLongitude.
     */
    private String locationUrl;
    private String britannicaUrl;
    /**
     * School coordinates from the school detail, used as the map destination.
     */
    private String destinationLatitude;
    private String destinationLongitude;
    /**
     * When playStorePackage is set, openAppOrLink launches that package or opens playStoreBaseUrl
     * followed directly by the package name. The transport screen receives both values as extras.
     */
    private String playStorePackage;
    private String playStoreBaseUrl;
    /**
     * Bottom options dialog currently shown. It is kept so that openDashboardItem can dismiss it
     * as soon as a tile is chosen.
     */
    private Dialog moreOptionsDialog;
    /**
     * Master list of dashboard item rows, created empty in onCreate and grown by onDataLoaded.
     * Every filter and option list checks its isHidden flag and name against this list by app id,
     * ignoring case.
     */
    private List<DashboardItem> dashboardItems;
    /**
     * Host context stored in onAttach. Several paths cast it to Activity or
     * BaseNavigationActivity, so the host must be one.
     */
    private Context context;
    private Domain selectedDomain;
    /**
     * Always false; sent to the transport screen as the isHidden extra.
     */
    private final Boolean hidden = false;
    private final String placeholderText1 = "";
    private final String placeholderText2 = "";
    private final String placeholderText3 = "";
    private final String placeholderText4 = "";

    /**
     * Tiles of the horizontal recent strip, most recent first. The list is trimmed to five
     * whenever openDashboardItem records a tap and is saved as JSON under RECENT_ITEM_LIST. The
     * adapters hold these same list objects, so the lists are changed in place rather than
     * replaced.
     */
    private List<DashboardItem> recentItems = new ArrayList<>();
    /**
     * hiddenItems starts from AppUtil.getEConnectDashboardItems and socialItems from
     * AppUtil.getModuleDashboardItems. Both lose entries whose dashboard row is marked hidden.
     */
    private List<DashboardItem> hiddenItems = new ArrayList<>();
    private List<DashboardItem> socialItems = new ArrayList<>();

    public DashboardFragment() {
        // Default constructor needed for fragment instantiation
    }

    /**
     * Binding for the dashboard layout, inflated in onCreateView. The delayed setup and all click
     * handlers read views through it.
     */
    FragmentDashboardNewBinding binding;
    /**
     * Injected default text. handlePendingFee overwrites it with the stored pending-fee message or
     * a fallback string.
     */
    @BindString(R.string.pending_fees_warning_message_st)
    public String pending_fee_message ;
    Intent pendingIntent;

    /**
     * Routes a tapped tile to its action. When the tap came from the recent strip or the options
     * dialog, the tile is first moved or added to the front of recentItems, and then its app id
     * picks a target. Most ids build an intent that is started at the end. Ids that open links or
     * other apps, show toasts or start network lookups do their own work and return early, and
     * unknown ids return without opening anything.
     */
    private void openDashboardItem(DashboardItem item, String screen) {

        // Closes the options dialog before anything opens, so picking a tile there never leaves
        // the sheet above the new screen.
        if (moreOptionsDialog != null) {
            moreOptionsDialog.dismiss();
        }
        Intent intent;
        // Only these two screen tags update the recents; a tap carrying any other tag leaves them
        // alone.
        if (screen.equalsIgnoreCase("FOR_RECENT_LIST") || screen.equalsIgnoreCase("FOR_MORE_OPTIONS_LIST")) {
            boolean isItemExist = false;
            boolean isItemFirst = false;
            // Finds the first recent entry with the same app id, ignoring case and skipping null
            // slots, and notes whether it already sits at index 0.
            if (recentItems.size() > 0) {
                for (int i = 0; i < recentItems.size(); i++) {
                    if (recentItems.get(i) != null) {
                        if (recentItems.get(i).getAppId().equalsIgnoreCase(item.getAppId())) {
                            isItemExist = true;
                            if (i == 0) isItemFirst = true;
                            break;
                        }
                    }
                }

            }
            // Worked example with recents A, B, C, D, E: tapping C finds it at index 2, removes
            // every C and inserts it in front, giving C, A, B, D, E. Tapping A changes nothing,
            // because it is already first. The recents are updated before the app id is checked,
            // so even a tile that later only shows a toast is recorded.
            if (isItemExist && !isItemFirst) {
                Iterator<DashboardItem> iterator = recentItems.iterator();
                while (iterator.hasNext()) {
                    DashboardItem recentItem = iterator.next();
                    if (recentItem.getAppId().equalsIgnoreCase(item.getAppId()))
                        iterator.remove();
                }
                recentItems.add(0, item);
            } else if (!isItemExist) {
                recentItems.add(0, item);
            }
            // Saves the list as JSON before trimming. The trim below saves again, so the stored
            // value ends up with at most five entries.
            PreferenceService.getInstance().putString("RECENT_ITEM_LIST", new Gson().toJson(recentItems));
            // Keeps only the first five. Tapping a new tile F on C, A, B, D, E gives six entries,
            // F, C, A, B, D, E, and the trim leaves F, C, A, B, D, dropping E. The list is cleared
            // and refilled rather than replaced because the recent adapter holds this same list
            // object.
            if (recentItems.size() > 5) {
                List<DashboardItem> list = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    list.add(recentItems.get(i));
                }
                recentItems.clear();
                recentItems.addAll(list);
                PreferenceService.getInstance().putString("RECENT_ITEM_LIST", new Gson().toJson(recentItems));
            }
            recentAdapter.notifyDataSetChanged();
        }
        // App ids are matched here exactly, with case, unlike the case-insensitive checks
        // elsewhere. Several ids that differ only by a role prefix share one target.
        switch (item.getAppId()) {
            case "circulars":
            case "admin_circular":
            case "teacher_circulars":
                intent = new Intent(getActivity(), CircularNewActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;

            case "attendance":
            case "teacherself_attendance":
            case "adminself_attendance":
                // Attendance screens receive the user's display name from the User row instead of
                // the tile name, so the extra is null until that row has arrived.
                intent = new Intent(getActivity(), MyAttendanceActivity.class).putExtra(getString(R.string.screen), userIdentifier);
                break;
            case "admin_libary":
            case "library":
            case "teacher_library":
                intent = new Intent(getActivity(), LibraryInfoActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "my_profile":
            case "teachr_profile":
                // Alumni accounts get a separate profile screen, every other role uses
                // ProfileActivity, and both receive the tile name.
                intent = userType.equalsIgnoreCase("alumni") ? new Intent(getActivity(), AlumniProfileActivity.class) :
                        new Intent(getActivity(), ProfileActivity.class);
                intent = intent.putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "teacher_image_gallary":
            case "admin_image_gallary":
            case "image_gallary":
                // Alumni do not open the gallery screen; their images are fetched over the network
                // and shown directly in the image viewer.
                if (userType.equalsIgnoreCase("alumni")) {
                    loadAlumniImages();
                    return;
                }
                intent = new Intent(getActivity(), ImageGalleryActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "attender":
                intent = new Intent(getActivity(), AttenderActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "fee":
                intent = new Intent(getActivity(), StudentFeeActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_fee":
                intent = new Intent(getActivity(), AdminFeeActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "remarks":
            case "admin_remarks":
            case "teacher_remarks":
                intent = new Intent(getActivity(), RemarkActivity.class)
                        .putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "homework":
            case "teacher_homework":
                intent = new Intent(getActivity(), HomeworkActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_homeworks":

                intent = new Intent(getActivity(), HomeworkAdminActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;

            case "admin_communication":
            case "communication":
            case "teacher_communicate":

                // The communication screen is started here directly. The text of the screen
                // resource string itself, not the tile name, is then stored under adminType before
                // returning.
                startActivity(new Intent(getActivity(), CommunicationTabHostActivity.class)
                        .putExtra(getString(R.string.screen), item.getApplicationName()));
                PreferenceService.getInstance().putString("adminType", getString(R.string.screen));
                return;

            case "transport":
            case "teacher_transport":
                // The transport screen gets the school's store package and base URL, the tile name
                // and the fixed isHidden flag in one bundle.
                Bundle bundle = new Bundle();
                bundle.putString("playStorePckg", playStorePackage);
                bundle.putString("playStoreUrl", playStoreBaseUrl);
                bundle.putString(getString(R.string.screen), item.getApplicationName());
                bundle.putBoolean("isHidden", hidden);
                intent = new Intent(getActivity(), TransportDetailActivity.class).putExtras(bundle);
                break;
            case "tch_mystudent":
                // A teacher whose class id is null, empty or "0" gets a toast and nothing opens.
                if (teacherClassId != null && !teacherClassId.isEmpty() && !teacherClassId.equalsIgnoreCase("0")) {
                    intent = new Intent(getActivity(), MyStudentActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                } else {
                    showToastMessage("It seems you have been not assigned any class or there are no student in your class.");
                    return;
                }
                break;
            case "event_calender":
            case "admin_calendar":
            case "teacher_calendar":
                intent = new Intent(getActivity(), CalendarActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "syllabus":
            case "teacher_syllabus":
                intent = new Intent(getActivity(), SyllabusNewActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "downloads":
            case "teacher_downloads":
                intent = new Intent(getActivity(), DownloadsActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "student_leaves":
                intent = new Intent(getActivity(), StudentLeaveActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "teacherself_leaves":
                intent = new Intent(getActivity(), TeacherLeaveActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "school_news":
            case "teacher_news":
            case "admin_school_news":
                intent = new Intent(getActivity(), NewsNewActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "staff_achievements":
                intent = new Intent(getActivity(), AchievementStaffActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "achievements":
                intent = new Intent(getActivity(), AchievementMainActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "results":
                intent = new Intent(getActivity(), ResultActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "twitter":
                // Social link tiles open the school's own profile URL when one is set, and
                // otherwise a fixed default page for that service. The link opens in whatever app
                // handles ACTION_VIEW.
                Uri customTwitterUri = Uri.parse("https://twitter.com");
                if (twitterUrl != null && !TextUtils.isEmpty(twitterUrl)) {
                    customTwitterUri = Uri.parse(twitterUrl);
                }
                intent = new Intent(Intent.ACTION_VIEW, customTwitterUri);
                startActivity(intent);
                return;

            case "teacher_birthday":
            case "admin_birthday":
                intent = new Intent(getActivity(), BirthdayActivity.class)
                        .putExtra("TYPE_OF_BIRTHDAY", "BIRTHDAY");
                break;
            case "teacher_staff_birthday":
            case "admin_staff_birthday":
                intent = new Intent(getActivity(), BirthdayActivity.class)
                        .putExtra("TYPE_OF_BIRTHDAY", "STAFF_BIRTHDAY");
                break;
            case "teacher_leaves":
                intent = new Intent(getActivity(), TeacherAndStudentLeaveActivity.class)
                        .putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "leave_records":
                intent = new Intent(getActivity(), AdminLeaveRecordsActivity.class)
                        .putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "teacher_meeting_remark":
            case "admin_meeting_remark":
                intent = new Intent(getActivity(), MeetingRemarkActivity.class)
                        .putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "teacher_bustraking":
            case "bustraking1":
            case "lattitude_langtitude":
                // Bus tracking ids go through openTransportLink. It checks permission and then
                // chooses between an installed app, a store page, tracking links or a route
                // lookup.
                openTransportLink();
                return;

            case "facebook":
                Uri customFacebookUri = Uri.parse("https://www.facebook.com/");
                if (facebookUrl != null && !TextUtils.isEmpty(facebookUrl)) {
                    customFacebookUri = Uri.parse(facebookUrl);
                }
                intent = new Intent(Intent.ACTION_VIEW, customFacebookUri);
                startActivity(intent);
                return;

            case "instagram":
                Uri customInstagramUri = Uri.parse("https://www.instagram.com/");
                if (instagramUrl != null && !TextUtils.isEmpty(instagramUrl)) {
                    customInstagramUri = Uri.parse(instagramUrl);
                }
                intent = new Intent(Intent.ACTION_VIEW, customInstagramUri);
                startActivity(intent);
                return;

            case "youtube_url":
                Uri website = Uri.parse("https://www.youtube.com/watch?v=apqQHv5Zz1s");
                // For this tile, a null or empty URL is caught by TextUtils.isEmpty alone, without
                // a separate null check.
                if (!TextUtils.isEmpty(youtubeUrl)) website = Uri.parse(youtubeUrl);
                intent = new Intent(Intent.ACTION_VIEW, website);
                startActivity(intent);
                return;

            case "web":
                // A null website falls through to AppUtil.showToast below, while an empty one
                // shows a long Toast here; both show the same not-available text.
                if (websiteUrl != null) {
                    if (TextUtils.isEmpty(websiteUrl)) {
                        Toast.makeText(getActivity(), R.string.webpage_not_avail, Toast.LENGTH_LONG).show();
                        return;
                    }
                    Uri webpage = Uri.parse(websiteUrl);
                    intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                    return;
                }
                AppUtil.showToast(context, getString(R.string.webpage_not_avail));
                return;

            case "location":

                // With no school map link, the tile routes from the device location, but only when
                // AppUtil.checkLocationPermission reports permission. Otherwise it returns without
                // opening anything.
                if (locationUrl == null || TextUtils.isEmpty(locationUrl)) {
                    if (AppUtil.checkLocationPermission(context)) {
                        openLocationMap();
                    }
                    return;
                }
                Uri googleMaps = Uri.parse(locationUrl);
                intent = new Intent(Intent.ACTION_VIEW, googleMaps);
                startActivity(intent);
                return;

            case "timetable":
                intent = new Intent(getActivity(), StudentTimeTableNewActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "meal_menu":
            case "staff_meal_menu":
                intent = new Intent(getActivity(), MealMenuActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "teacher_mytask":
            case "admin_mytask":
                intent = new Intent(getActivity(), TaskActivity.class).putExtra(getString(R.string.screen), item.getApplicationName())
                        .putExtra("task_type", "MY_TASK");
                break;
            case "teacher_assignedtask":
            case "admin_assignedtask":
                intent = new Intent(getActivity(), TaskActivity.class).putExtra(getString(R.string.screen), item.getApplicationName())
                        .putExtra("task_type", "ASSIGN_TASK");
                break;
            case "start_my_day":
                intent = new Intent(getActivity(), MyDayActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "inspection":
                intent = new Intent(getActivity(), InspectionActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_inspection":
                intent = new Intent(getActivity(), InspectionAdminActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_attendance":
                intent = new Intent(getActivity(), AttendanceActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_student_att_detail":
                intent = new Intent(getActivity(), AdminStudentAttendanceActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_hostel_attendance":
                intent = new Intent(getActivity(), HostelManagementActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_studentsdetail":
            case "teacher_studentsdetail":
                intent = new Intent(getActivity(), AdminStudentDetailsActivity.class).putExtra(getString(R.string.screen), item.getApplicationName())
                        .putExtra("TYPE", "FOR_STUDENT_DETAILS");
                break;
            case "admin_updatestudentlocation":
            case "teacher_updatestudentlocation":
                intent = new Intent(getActivity(), AdminStudentDetailsActivity.class).putExtra(getString(R.string.screen), item.getApplicationName())
                        .putExtra("TYPE", "FOR_STUDENT_LOCATION_UPDATE");
                break;
            case "admin_studentdocumentupdate":
                intent = new Intent(getActivity(), AdminStudentDetailsActivity.class).putExtra(getString(R.string.screen), item.getApplicationName())
                        .putExtra("TYPE", "FOR_STUDENT_DOCUMENT_UPDATE");
                break;
            case "admin_schoolmailbox":
                intent = new Intent(getActivity(), SchoolMailsActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_admission":
                intent = new Intent(getActivity(), AdminAdmissionActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "onlinereport":
                intent = new Intent(getActivity(), OtherReportsActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_staff":
                intent = new Intent(getActivity(), AdminStaffDetailsFormActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_studentinfo":
                intent = new Intent(getActivity(), StudentInfoActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_visitors":
                intent = new Intent(getActivity(), AdminVisitorActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "admin_userlogininfo":
                intent = new Intent(getActivity(), AdminLoginInfoActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "student_feedback":
                intent = new Intent(getActivity(), FeedbackListActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "student_salesItem":
                intent = new Intent(getActivity(), SalesItemActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "britannica":
                // A null or empty britannicaUrl opens a fixed default page; any other value is
                // parsed and opened as given.
                if (britannicaUrl != null) {
                    if (TextUtils.isEmpty(britannicaUrl)) {
                        Uri uri = Uri.parse("https://school.ebonline.in");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(webIntent);
                        return;
                    }
                    Uri webpage = Uri.parse(britannicaUrl);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                    return;
                }
                Uri uri = Uri.parse("https://school.ebonline.in");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(webIntent);
                return;

            case "infirmary_visits":
                intent = new Intent(getActivity(), InfirmaryVisitsActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "imprest_account":
                intent = new Intent(getActivity(), ImprestAccountActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "PYP":
                // Picks one of three fixed package names. A school code equal to the fixed code,
                // or the fixed app id, selects the third package. Otherwise students and parents
                // get the first package and every other role gets the second. A null code takes
                // the role-based branch unless the app id matches.
                String schoolCode = this.enteredSchoolCode;
                String packageName = "com.toddle.family";
                int pypVersionCode = ServerData.getAppId();
                if ((schoolCode == null || !schoolCode.equalsIgnoreCase("krmgk1")) && pypVersionCode != 216) {
                    if (this.userType.equalsIgnoreCase("student") || this.userType.equalsIgnoreCase("parent")) {
                        packageName = "com.toddle.family";
                    } else {
                        packageName = "com.toddle.teacher";
                    }
                }
                else {
                    packageName = "com.toddle.student";
                }
                Intent launchIntentPYP;
                // If the chosen package is installed, its launch intent is started after the
                // switch. Otherwise its Play Store page opens and the method returns.
                if ((launchIntentPYP = context.getPackageManager().getLaunchIntentForPackage
                        (packageName)) != null) {
                    intent = launchIntentPYP;
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
                break;
            case "IB":
                // Chooses between two fixed login pages. The second is used when the entered
                // school code equals the fixed code or the app id equals the fixed value; the
                // first is used otherwise.
                String ibUrl = !"genesis".equalsIgnoreCase(this.enteredSchoolCode) && !(ServerData.getAppId() == 165) ? "https://school-one.example/login" : "https://school-two.example/login";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ibUrl)));
                return;
            case "consent_form":
                intent = new Intent(context, ConsentFormNewActivity.class);
                break;
            case "admin_complaint":
            case "teacher_complaint":
            case "complaint":
                intent = new Intent(getActivity(), ComplaintActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "my_batchmates":
                intent = new Intent(getActivity(), MyBatchmatesActivity.class);
                break;
            case "jobs":
                intent = new Intent(getActivity(), AlumniJobActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "event_registration":
                intent = new Intent(getActivity(), EventDataActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "rfid_attendance":
                intent = new Intent(getActivity(), RFIDAttendanceActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "staff_attendance":
                intent = new Intent(getActivity(), StaffAttendanceActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "student_performance":
                intent = new Intent(getActivity(), PerformanceActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "teacher_econnect":
            case "econnect":
                intent = new Intent(getActivity(), EConnectActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "elearning":
                intent = new Intent(getActivity(), ELearningSubjectsActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "teacher_elearning":
                intent = new Intent(getActivity(), ELearningTeacherClassActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "teacher_econtent":
                intent = new Intent(getActivity(), EContentTeacherClassActivity.class).putExtra(getString(R.string.screen), item.getApplicationName());
                break;
            case "quiz":
                intent = new Intent(getActivity(), QuizSubjectsActivity.class).putExtra(getString(R.string.screen),"Quiz");
                break;
            case "quiz_result":
                intent = new Intent(getActivity(), QuizResultActivity.class).putExtra(getString(R.string.screen),"Quiz Result");
                break;
            case "discussion":
                intent = new Intent(getActivity(), DiscussionActivity.class).putExtra(getString(R.string.screen), "Discussion");
                break;
            case "quiz_teacher":
                intent = new Intent(getActivity(), QuizTeacherActivity.class).putExtra(getString(R.string.screen),"Quiz");
                break;
            case "examination_graph":
                intent = new Intent(getActivity(), ExaminationActivity.class).putExtra(getString(R.string.screen), "Examination Graph");
                break;
            // Fetches a token and a role from the server first; the matching external app is
            // launched later from the response callback.
            case "oa":
                openRoleApp();
                return;
            case "student_zoom":
                Uri zoomWebpage = Uri.parse("https://meeting.school.example/");
                intent = new Intent(Intent.ACTION_VIEW, zoomWebpage);
                startActivity(intent);
                return;

            // Unknown app ids open nothing, although the recents were already updated above.
            default:
                return;
        }
        // Reached only by ids that broke out of the switch with an intent set.
        startActivity(intent);
    }

    /**
     * Launches the package used by teacher accounts, passing the token and school code from the
     * last openRoleApp response and clearing that app's existing task. When the package is
     * missing, its Play Store page opens instead. It reads the schoolCode field, which is separate
     * from enteredSchoolCode and from the local schoolCode of the PYP case.
     */
    private void openMyClassApp() {
        Intent launchIntentMyClass;
        if ((launchIntentMyClass = context.getPackageManager().getLaunchIntentForPackage
                ("com.excel.oupi.myClass")) != null) {
            launchIntentMyClass.putExtra("TokenID", token);
            launchIntentMyClass.putExtra("OrgCode", schoolCode);
            launchIntentMyClass.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.excel.oupi.myClass")));
            return;
        }
        startActivity(launchIntentMyClass);
    }

    /**
     * Same pattern as openMyClassApp, for parent accounts: token and school code as extras and a
     * new cleared task, or the store page when the package is not installed.
     */
    private void openParentApp() {
        Intent launchIntentParent1;
        if ((launchIntentParent1 = context.getPackageManager().getLaunchIntentForPackage
                ("com.excel.oupi.parentapp")) != null) {
            launchIntentParent1.putExtra("TokenID", token);
            launchIntentParent1.putExtra("OrgCode", schoolCode);
            launchIntentParent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.excel.oupi.parentapp")));
            return;
        }
        startActivity(launchIntentParent1);
    }



    /**
     * Database callback that receives one table at a time and decides what it holds from the
     * runtime class of the first element. The class must match exactly, so a subclass element
     * falls through every branch. Dashboard items are merged, filtered and shown; domain and
     * transport rows refresh the school links; and the User row fills the identity fields and may
     * show a birthday popup.
     */
    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // Null or empty results are ignored, so a table with no rows leaves every field and list
        // as it was.
        if (list != null && list.size() > 0) {
            if (list.get(0).getClass() == DashboardItem.class) {
                List<DashboardItem> items = (ArrayList<DashboardItem>) list;
                //handle hidden items
                for (DashboardItem hiddenItem : items) {
                    // For each loaded row, the first entry of dashboardItems with the same app id
                    // is removed when the row is hidden; otherwise every matching entry takes the
                    // row's name. Afterwards all loaded rows are appended, hidden ones included,
                    // which is why the later filters can find isHidden flags in dashboardItems.
                    Iterator<DashboardItem> iterator = dashboardItems.iterator();
                    while (iterator.hasNext()) {
                        DashboardItem dashboardItem = iterator.next();
                        if (dashboardItem.getAppId().equalsIgnoreCase(hiddenItem.getAppId())) {
                            if (hiddenItem.isHidden()) {
                                iterator.remove();
                                break;
                            }
                            dashboardItem.setApplicationName(hiddenItem.getApplicationName());
                        }
                    }
                }
                dashboardItems.addAll(items);
                filterDashboardItems();
                // After each item load, the grid switches back to the Academic tab.
                showModuleGrid("ACADEMIC_OPTION", "Academic");
                // When the IS_PASSWORD_CHANGE flag is set, a dialog offers the password screen.
                // Accepting starts ChangePasswordActivity and finishes the host activity, while
                // declining only closes the dialog. The flag is read on every item load, so the
                // dialog can appear again.
                if (PreferenceService.getInstance().getBoolean("IS_PASSWORD_CHANGE")) {
                    AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            dialog.dismiss();
                            startActivity(new Intent(context, ChangePasswordActivity.class));
                            Objects.requireNonNull(getActivity()).finish();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }, "For Security reason you are requested to change your password", false);
                }


            } else if (list.get(0).getClass() == Domain.class) {
                // Overwrites, from the first row, the same school fields that onCreateView copied
                // from the stored domain. A null row or a missing school detail leaves them
                // unchanged.
                LogUtils.logInfo("", ":::: Domain Item ");
                List<Domain> items = (ArrayList<Domain>) list;
                Domain domain = items.get(0);
                if (domain != null && domain.getSchoolDetail() != null) {
                    SchoolDetail schoolDetail = domain.getSchoolDetail();
                    facebookUrl = schoolDetail.getFbUrl();
                    instagramUrl = schoolDetail.getInstaUrl();
                    playStorePackage = schoolDetail.getPlaystorePackegeName();
                    playStoreBaseUrl = schoolDetail.getPlaystoreUrl();
                    twitterUrl = schoolDetail.getTwitterUrl();
                    websiteUrl = schoolDetail.getWebsite();
                    youtubeUrl = schoolDetail.getYoutubeUrl();
                    locationUrl = schoolDetail.getGoogleLocatinVertualTool();
                    destinationLatitude = schoolDetail.getLattitude();
                    destinationLongitude = schoolDetail.getLangitude();
                    britannicaUrl = schoolDetail.getBritannicaUrl();
                }
            } else if (list.get(0).getClass() == Transport.class) {
                // Only non-null transport links replace the stored ones, so pickUpUrl keeps its
                // empty start value and dropUrl stays null when the row lacks them.
                List<Transport> items = (ArrayList<Transport>) list;
                Transport transport = items.get(0);
                if (transport != null) {
                    if (transport.getPickUpUrl() != null) pickUpUrl = transport.getPickUpUrl();
                    if (transport.getDropUrl() != null) dropUrl = transport.getDropUrl();
                }
            } else if (list.get(0).getClass() == User.class) {
                // Students and parents store the student name, code and group id; teachers store
                // the employee name and class id. Admins store only the employee name and never
                // reach the birthday popup, and any other role returns at once. The student and
                // teacher branches also return early when the birthday message is empty.
                if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                    List<User> users = (ArrayList<User>) list;
                    userIdentifier = users.get(0).getStudentName();
                    studentCode = String.valueOf(users.get(0).getStudentCode());
                    studentGroupId = String.valueOf(users.get(0).getStudentGroupId());

                    message = String.valueOf(users.get(0).getBirthdayMessage());
                    if (TextUtils.isEmpty(message)) return;
                } else if (userType.equalsIgnoreCase("admin")) {
                    List<User> users = (ArrayList<User>) list;
                    userIdentifier = users.get(0).getEmployeeName();
                    return;

                } else if (userType.equalsIgnoreCase("teacher")) {
                    List<User> users = (ArrayList<User>) list;
                    userIdentifier = users.get(0).getEmployeeName();
                    teacherClassId = String.valueOf(users.get(0).getClassId());
                    message = String.valueOf(users.get(0).getBirthdayMessage());
                    if (TextUtils.isEmpty(message)) return;
                } else {
                    return;
                }
                // Reached only for student, parent and teacher rows whose birthday message is not
                // empty.
                AppUtil.checkBirthdayPopup(context, message, TAG);

            }
        }
    }

    /**
     * Removes tiles that only certain schools or app builds may show, then refreshes the hidden,
     * recent and social lists against the result. With app id 1 the rules use the entered school
     * code, ignoring case: manage-website survives only for 15001 or v2, imprest account only for
     * vchf or tvis, and britannica only for wbs or kmgi. A null code removes nothing; for school
     * tvis, imprest account stays while the other two go.
     */
    private void filterDashboardItems() {
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        Iterator<DashboardItem> itemIterator = dashboardItems.iterator();
        while (itemIterator.hasNext()) {
            DashboardItem dashboardItem = itemIterator.next();
            // Null rows are kept untouched, and so is every row while the fragment has no context.
            if (dashboardItem != null && context != null) {
                if (ServerData.getAppId() == 1) {
                    if ((schoolCode != null) && ((dashboardItem.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_admin_manage_website)) &&
                            (!schoolCode.equalsIgnoreCase("15001") && !schoolCode.equalsIgnoreCase("v2")) && !schoolCode.equalsIgnoreCase("V2"))
                            || (dashboardItem.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_imprest_account)) &&
                            (!schoolCode.equalsIgnoreCase("vchf") && !schoolCode.equalsIgnoreCase("tvis")))
                            || (dashboardItem.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_britannica)) &&
                            (!schoolCode.equalsIgnoreCase("wbs") && !schoolCode.equalsIgnoreCase("kmgi"))))) {
                        itemIterator.remove();

                    }

                } else {
                    // For any other app id, the manage-website tile always goes, imprest account
                    // stays only for app ids 67 and 92, britannica stays only for 162, and the
                    // fee-url tile goes whenever feePaymentUrl holds text.
                    if (dashboardItem.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_admin_manage_website)) ||
                            (dashboardItem.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_imprest_account)) && ServerData.getAppId() != 67 && ServerData.getAppId() != 92)

                            || ((dashboardItem.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_britannica)) && ServerData.getAppId() != 162))
                            || (dashboardItem.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_fee_url)) && !TextUtils.isEmpty(feePaymentUrl)))

                    {
                        itemIterator.remove();
                    }
                }
            }

        }
        // The sub-lists are checked only after the removals above. The recent and social refreshes
        // also notify their adapters, so this must run after setupRecyclerViews.
        filterHiddenItems();
        refreshRecentItems();
        filterSocialItems();
    }

    /**
     * Drops each social tile whose app id matches a dashboard row marked hidden, ignoring case,
     * then redraws the strip. A social tile with no matching row stays.
     */
    private void filterSocialItems() {
        Iterator<DashboardItem> socialItemIterator = socialItems.iterator();

        while (socialItemIterator.hasNext()) {
            DashboardItem socialItem = socialItemIterator.next();
            for (DashboardItem dashboardItem : dashboardItems) {
                if (socialItem.getAppId().equalsIgnoreCase(dashboardItem.getAppId())) {
                    if (dashboardItem.isHidden()) {
                        socialItemIterator.remove();

                    }
                }
            }
        }
        socialAdapter.notifyDataSetChanged();
    }

    /**
     * Drops recent tiles whose dashboard row is hidden, and copies the row's name onto the tile
     * when the two differ, so renamed modules show their current name in the strip.
     */
    private void refreshRecentItems() {
        Iterator<DashboardItem> recentItemIterator = recentItems.iterator();

        while (recentItemIterator.hasNext()) {
            DashboardItem recentItem = recentItemIterator.next();
            for (DashboardItem dashboardItem : dashboardItems) {
                if (recentItem.getAppId().equalsIgnoreCase(dashboardItem.getAppId())) {
                    if (dashboardItem.isHidden()) {
                        recentItemIterator.remove();
                    }
                    if (!recentItem.getApplicationName().equalsIgnoreCase(dashboardItem.getApplicationName())) {
                        recentItem.setApplicationName(dashboardItem.getApplicationName());
                    }
                }
            }
        }
        recentAdapter.notifyDataSetChanged();
    }

    /**
     * Removes entries of hiddenItems whose dashboard row is hidden, matching by app id without
     * case. No adapter is notified here.
     */
    private void filterHiddenItems() {
        Iterator<DashboardItem> hiddenItemIterator = hiddenItems.iterator();
        while (hiddenItemIterator.hasNext()) {
            DashboardItem hiddenItem = hiddenItemIterator.next();
            for (DashboardItem dashboardItem : dashboardItems) {
                if (hiddenItem.getAppId().equalsIgnoreCase(dashboardItem.getAppId())) {
                    if (dashboardItem.isHidden()) {
                        hiddenItemIterator.remove();
                    }
                }
            }
        }

    }

    /**
     * Chooses how the transport tile tracks the bus, in this order. First it launches the school's
     * own app by package name, or opens the store URL built from the base and the package when
     * that app is not installed. With no package, the user picks between the pick-up and drop
     * links when both exist; otherwise the single existing link opens; with no link at all, the
     * route is fetched from the server.
     */
    private void openAppOrLink() {
        if (playStorePackage != null && !playStorePackage.isEmpty()) {
            Intent launchIntentParent = context.getPackageManager().getLaunchIntentForPackage(playStorePackage);
            if (launchIntentParent != null) {
                startActivity(launchIntentParent);
            } else {
                try {
                    // Plain concatenation, so the base must already end where the package name
                    // belongs: a base ending in "id=" with package "x.y" gives a URL ending in
                    // "id=x.y". If starting the view throws, an Invalid Url toast is shown.
                    Uri uri = Uri.parse((playStoreBaseUrl + playStorePackage));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    showToastMessage("Invalid Url");
                }
            }
        } else {
            if (pickUpUrl != null && dropUrl != null && !dropUrl.isEmpty() && !pickUpUrl.isEmpty()) {
                // Cancelable chooser dialog; each choice dismisses it before opening the tracking
                // screen with that link.
                final Dialog dialog = new Dialog(context);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_select_url);
                TextView tvSelectType = (TextView) dialog.findViewById(R.id.tvSelectType);
                TextView tvPickUpUrl = (TextView) dialog.findViewById(R.id.tvPickUpUrl);
                TextView tvDropUrl = (TextView) dialog.findViewById(R.id.tvDropUrl);

                // The typeface helpers take an Activity, so the stored context must be one.
                tvSelectType.setTypeface(AppUtil.getAppTypeface((Activity) context));
                tvPickUpUrl.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
                tvDropUrl.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));

                tvPickUpUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        openVehicleTrackingUrl(pickUpUrl);
                    }
                });

                tvDropUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        openVehicleTrackingUrl(dropUrl);
                    }
                });
                dialog.show();

            } else if (dropUrl != null && !dropUrl.isEmpty()) {
                // Reached when at most one link is set; the drop link is tried before the pick-up
                // link.
                openVehicleTrackingUrl(dropUrl);
            } else if (pickUpUrl != null && !pickUpUrl.isEmpty()) {
                openVehicleTrackingUrl(pickUpUrl);
            } else {
                loadVehicleRoute();
            }

        }
    }

    /**
     * Asks the server for the student's route and opens the tracking screen with the returned
     * points. Only student and parent accounts build a request, keyed by the StudentProfileId
     * preference; every other role skips the call and gets the no-data toast. The progress dialog
     * is shown before that check, so each exit path dismisses it.
     */
    private void loadVehicleRoute() {
        if (AppUtil.isNetworkAvailable(context)) {
            final int tmpStudentId = PreferenceService.getInstance().getInt("StudentProfileId");
            final int empId = PreferenceService.getInstance().getInt("EmployeeId");
            Call<VehicleTracking> logging = null;
            Map<String, Object> body = new HashMap<>();
            showProgress(context);
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                body.put("studentprofileid", tmpStudentId);
                logging = VehicleTrackingService.createLoggingClient().getStudentRouteData(body);
            }
            if (logging != null) {
                logging.enqueue(new Callback<VehicleTracking>() {
                    @Override
                    public void onFailure(Call<VehicleTracking> call, Throwable t) {
                        dismissProgress();
                        // A failure whose message equals timeout, ignoring case, shows the
                        // time-out text. Any other failure, including one with no message, shows
                        // the generic error.
                        showToastMessage(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ?
                                R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<VehicleTracking> call, Response<VehicleTracking> response) {
                        dismissProgress();
                        // A response without a body closes the progress dialog and shows nothing
                        // else.
                        if (response != null && response.body() != null) {
                            VehicleTracking tracking = response.body();
                            // A raw list lets the route points go into the parcelable list extra;
                            // each point must be Parcelable for the intent to carry it.
                            ArrayList dataArrayList = new ArrayList<>();
                            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                                dataArrayList.addAll(tracking.getData());
                            }
                            // An empty route shows the no-data toast instead of opening the
                            // tracking screen.
                            if (dataArrayList.size() > 0) {
                                Intent intent = new Intent(context, VehicleTrackingActivity.class);
                                intent.putParcelableArrayListExtra("LAT_LONG_DATA", dataArrayList);
                                intent.putExtra("ACTION_TYPE", "VEHICLE_ROUTE_BY_LAT_LANG");
                                startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.push_left_in, 0);
                            } else {
                                showToastMessage(getString(R.string.no_data_available));
                            }

                        }

                    }
                });
            } else {
                dismissProgress();
                showToastMessage(getString(R.string.no_data_available));
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Fetches the alumni gallery for the profile id stored under ALUMNI_PROFILEID. When the
     * gallery has images, the viewer opens on them; an empty gallery shows a data-not-available
     * toast.
     */
    private void loadAlumniImages() {
        final String profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");

        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, "Getting Data");
            ImageGalleryService.createImageGalleryApi().getAlumniImages(profileId)
                    .enqueue(new Callback<ImageGalleryGroup.ImageGalleryGroupData>() {
                        @Override
                        public void onFailure(Call<ImageGalleryGroup.ImageGalleryGroupData> call,
                                              Throwable t) {
                            dismissProgress();
                            // A failure without a message closes the progress dialog and shows no
                            // toast.
                            if (t.getMessage() != null) {
                                showToastMessage(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ?
                                        R.string.time_out : R.string.an_error_occurred));
                            }
                        }

                        @Override
                        public void onResponse(Call<ImageGalleryGroup.ImageGalleryGroupData> call,
                                               Response<ImageGalleryGroup.ImageGalleryGroupData> response) {
                            dismissProgress();
                            if (response != null && response.body() != null) {
                                galleryImages = new ArrayList<>();
                                ImageGalleryGroup.ImageGalleryGroupData dataResponse = response.body();
                                galleryImages = dataResponse.getImageArray();
                                if (galleryImages.size() > 0) {
                                    // Slides are built before the viewer starts, because
                                    // openImageViewer rebuilds them only when they are missing.
                                    buildImageSlides();
                                    openImageViewer();
                                } else {
                                    showToastMessage(getString(R.string.datanotavail));
                                }
                            }
                        }
                    });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Turns each gallery image into a viewer slide, using the image title as the caption. The list
     * is created fresh on every call, so earlier slides are discarded.
     */
    private void buildImageSlides() {
        imageSlides = new ArrayList<>();
        imageSlides.clear();
        for (ImageGalleryGridDomain image : galleryImages) {
            // prepare preview data
            ImageViewPagerModel imageViewPagerModel = new ImageViewPagerModel();
            imageViewPagerModel.setImagePath(image.getImagePath());
            imageViewPagerModel.setCaption(image.getImageTitle());
            imageSlides.add(imageViewPagerModel);
        }

    }

    /**
     * Starts the image viewer. The images are handed over by setting ViewImagesActivity.imageList
     * to galleryImages, so that field is set before the activity starts.
     */
    private void openImageViewer() {
        if (imageSlides == null || imageSlides.size() == 0) {
            buildImageSlides();
        }
        ViewImagesActivity.imageList = galleryImages;
        Intent intent = new Intent(context, ViewImagesActivity.class);
        startActivity(intent);
    }

    /**
     * Pull-to-refresh handler. It asks the host, which must be a BaseNavigationActivity, to reload
     * with the REFRESH flag, then hides the spinner at once instead of waiting for the reload.
     */
    private void onRefresh() {
        ((BaseNavigationActivity) context).refreshData("", "REFRESH");
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Hooks up the tab rows and the pull-to-refresh gesture. Objects.requireNonNull throws if the
     * inflated layout lacks one of these rows.
     */
    private void setClickListeners() {
        Objects.requireNonNull(binding.llAcademic).setOnClickListener(this);
        Objects.requireNonNull(binding.llDigitalLearning).setOnClickListener(this);
        Objects.requireNonNull(binding.llCommunication).setOnClickListener(this);
        Objects.requireNonNull(binding.llOthers).setOnClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

    }

    /**
     * Fills the hidden and social lists from AppUtil and fills the recent strip from either the
     * saved JSON or a static default. It then attaches the two horizontal adapters to those same
     * list objects.
     */
    private void setupRecyclerViews() {
        hiddenItems.addAll(AppUtil.getEConnectDashboardItems(context));
        socialItems.addAll(AppUtil.getModuleDashboardItems(context));
        String currentAppReleaseVersion = null;
        try {
            // execute().get() blocks this thread until VersionChecker finishes. If it fails or is
            // interrupted, the version stays null and the static recent list is used.
            currentAppReleaseVersion = new VersionChecker().execute().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        String json;
        // Saved recents are restored only when the fetched release version equals "10.0.8" and
        // RECENT_ITEM_LIST exists. Any other version, or no saved list, falls back to
        // AppUtil.getMainDashboardItems.
        if ("10.0.8".equalsIgnoreCase(currentAppReleaseVersion)
                && (json = PreferenceService.getInstance().getString("RECENT_ITEM_LIST")) != null) {
            // this is the dynamic part of the recent items
            Type type = new TypeToken<List<DashboardItem>>() {
            }.getType();
            // Gson rebuilds the list of DashboardItem from the saved JSON through the generic
            // TypeToken.
            recentItems.addAll(new Gson().fromJson(json, type));
        } else {
            //this part of the recent items is static
            recentItems.addAll(AppUtil.getMainDashboardItems(context));
        }

        recentAdapter = new DashboardAdapterRecentModule(recentItems, context);
        recentAdapter.setItemClickListener(this);
        binding.rvRecentModules.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvRecentModules.setAdapter(recentAdapter);

        socialAdapter = new DashboardAdapterSocialModule(socialItems, context);
        socialAdapter.setItemClickListener(this);
        binding.rvSocialModules.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSocialModules.setAdapter(socialAdapter);
    }

    /**
     * Shows the user's name, admission number and photo from preferences, and sets userType, which
     * later steps depend on. The admission line is hidden for two school codes or for app id 130.
     */
    private void bindUserProfile() {
        userType = PreferenceService.getInstance().getString("UserType");
        final String admisnNo = PreferenceService.getInstance().getString("admisnNo");
        String EnteredSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        // Because && binds tighter than ||, the app id test stands on its own: app id 130 hides
        // the admission number even when no school code is stored.
        if (EnteredSchoolCode != null && (EnteredSchoolCode.equalsIgnoreCase("sks137") ||
                EnteredSchoolCode.equalsIgnoreCase("sksws")) || ServerData.getAppId() == 130) {
            binding.tvAdmissionNo.setVisibility(View.GONE);
        }
        // A missing admission number leaves just the label, "Admission No: ".
        final String inDate = "Admission No: " + (admisnNo != null ? admisnNo : "");
        final String name = PreferenceService.getInstance().getString("Name");
        String profileImageUrl = PreferenceService.getInstance().getString("profile_image");
        binding.tvUserName.setText(AppUtil.capitalizeWords(name == null ? "" : name));
        binding.tvUserName.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
        binding.tvAdmissionNo.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        binding.tvAdmissionNo.setText(AppUtil.capitalizeWords(inDate));
        int defaultImage = R.drawable.blank_user;

        if (ServerData.getAppId() == 158) {
            defaultImage = R.drawable.desktop_icon;
        }


        // Teacher and transport_incharge accounts store the photo as JSON. optString takes
        // servingUrl and gives an empty string when that key is missing, which then leads to the
        // default image. Text that is not valid JSON is kept as it was.
        if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("transport_incharge")) {
            if (profileImageUrl != null) {
                try {
                    if (profileImageUrl.length() > 0) {
                        JSONObject jObject = new JSONObject(profileImageUrl);
                        profileImageUrl = jObject.optString("servingUrl");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // Glide and resource calls run only while the fragment is attached.
        if (isAdded()) {
            if (profileImageUrl != null && profileImageUrl.length() > 0) {
                binding.ivUserImage.setVisibility(View.VISIBLE);
                // A bare storage key is turned into a server file URL, so "abc" becomes
                // AppUtil.buildUrl("/file?key=abc"). Values that already contain the key path or
                // start with http are used as they are.
                if (!profileImageUrl.contains("/file?key=") && !profileImageUrl.startsWith("http")) {
                    profileImageUrl = AppUtil.buildUrl("/file?key=" + profileImageUrl);
                }
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide.with(context).setDefaultRequestOptions(requestOptions).load(profileImageUrl).into(binding.ivUserImage);
            } else {

                // With no photo, the default drawable, or the alternate icon for app id 158, is
                // loaded and also serves as the placeholder and error image.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(defaultImage)
                        .error(defaultImage)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                Glide.with(this)
                        .applyDefaultRequestOptions(options)
                        .load(ResourcesCompat.getDrawable(getResources(), defaultImage, null))
                        .into(binding.ivUserImage);

            }

            // Tapping the photo opens the profile, but only for teacher, student and parent
            // accounts.
            binding.ivUserImage.setOnClickListener(this::openProfile);

        }
    }

    /**
     * Routes from the device's current position to the school; with GPS off, the settings alert is
     * shown instead. Any running provider is stopped and the latch cleared first, so only the
     * first fix from the new provider is used.
     */
    private void openLocationMap() {
        if (AppUtil.isGpsEnabled(context)) {
            locationReceived = false;
            stopLocationTracking();
            locationProvider = new FusedLocationProviderNew((Activity) context, new FusedLocationProviderNew.NotifyCallback() {
                @Override
                public void onGettingLocation(Object context) {
                    Location location = (Location) context;
                    // Once a fix is taken, later fixes are ignored until Try Again clears the
                    // latch.
                    if (!locationReceived) {
                        locationReceived = true;
                        final String lati = String.valueOf(location.getLatitude());
                        final String longi = String.valueOf(location.getLongitude());
                        // Location accuracy is a radius in meters. A fix worse than 50 m asks
                        // whether to continue with it or wait for another. The provider keeps
                        // running while the dialog is open, so Try Again simply accepts the next
                        // fix.
                        if (location.getAccuracy() > 50) {
                            AppUtil.showConfirmDialog(DashboardFragment.this.context, new Listeners.DialogListener() {
                                @Override
                                public void onPositiveClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    longitude = longi;
                                    latitude = lati;
                                    openMap();
                                }

                                @Override
                                public void onNegativeClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    locationReceived = false;
                                }
                            }, getString(R.string.gps_alert_of_50_meter), true, "Continue", "Try Again.");
                            return;
                        } else {
                            longitude = longi;
                            latitude = lati;
                        }

                    } else {
                        return;
                    }
                    // A fix within 50 m opens the map straight away.
                    openMap();

                }
            });
        } else {
            GPSTracker.showSettingsAlert(context);
        }
    }

    /**
     * Stops location updates and opens a map route from latitude,longitude to the school
     * coordinates. For example, a fix at 12.9, 77.6 gives saddr=12.9,77.6 followed by daddr and
     * the school's pair.
     */
    private void openMap() {
        stopLocationTracking();

        String uri = "http://maps.google.com/?saddr=" + latitude + "," + longitude + "&daddr=" + destinationLatitude + "," +
                destinationLongitude;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);
    }


    /**
     * Stops location updates before teardown, so the provider no longer delivers fixes to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        stopLocationTracking();
        super.onDestroy();
    }

    /**
     * Does nothing when no provider exists. Otherwise it stops the provider and clears the field,
     * so a second call does nothing.
     */
    private void stopLocationTracking() {
        if (locationProvider != null) {
            locationProvider.stopLocationUpdates();
            locationProvider = null;
        }

    }

    /**
     * fetching other app uniqueID from API
     */

    private String token = "";
    /**
     * Together with token, filled from the latest openRoleApp response and read by the three app
     * launchers. A key missing from a later response leaves the earlier value in place.
     */
    private String schoolCode = "";
    private String role = "";

    /**
     * Requests a mobile token for the stored username and reads role, token and school code from
     * the JSON reply. Role student calls openMyBagApp, parent calls openParentApp and teacher
     * calls openMyClassApp; any other role, or none, does nothing. A body that is not JSON shows
     * the generic error.
     */
    private void openRoleApp() {
        final String userName = PreferenceService.getInstance().getString("username");
        if (hasInternetConnection(context)) {
            showProgressWithMessage(context, "Getting data");
            OtherService.otherApiAlt().generateMobileToken(userName)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                            dismissProgress();
                            showToastMessage(getString(R.string.an_error_occurred));
                        }

                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                            dismissProgress();
                            if (response.body() != null) {
                                try {
                                    JSONObject obj = new JSONObject(response.body());
                                    if (obj.has("role")) {
                                        role = obj.getString("role");
                                    }
                                    if (obj.has("token")) {
                                        token = obj.getString("token");
                                    }

                                    if (obj.has("schoolCode")) {
                                        schoolCode = obj.getString("schoolCode");

                                    }
                                    if (role.equalsIgnoreCase("student")) {
                                        openMyBagApp();
                                    } else if (role.equalsIgnoreCase("parent")) {
                                        openParentApp();
                                    } else if (role.equalsIgnoreCase("teacher")) {
                                        openMyClassApp();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showToastMessage(getString(R.string.an_error_occurred));
                                }
                            }
                        }
                    });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Launches the package used by student accounts with the token and school code in a fresh
     * cleared task, or opens its store page when it is not installed.
     */
    private void openMyBagApp() {
        Intent launchIntentParent;
        if ((launchIntentParent = context.getPackageManager().getLaunchIntentForPackage
                ("com.excelSoft.oupi.myBag")) != null) {
            launchIntentParent.putExtra("TokenID", token);
            launchIntentParent.putExtra("OrgCode", schoolCode);
            launchIntentParent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.excelSoft.oupi.myBag")));

            return;
        }
        startActivity(launchIntentParent);
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    /**
     * Opens the student profile screen for teacher, student and parent accounts, with the string
     * resource id, an int, as the screen extra. Taps from other roles do nothing.
     */
    private void openProfile(View view) {
        if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            Intent intent = new Intent(getActivity(), StudentProfileActivity.class);
            intent = intent.putExtra(getString(R.string.screen), R.string.app_name_my_profile);
            startActivity(intent);
        }
    }

    /**
     * Get dashboard options of the given group for the more options dialog
     *
     * @param type which options
     * @return list of options
     */
    private List<DashboardItem> getParentOptionItems(String type) {
        List<DashboardItem> options = new ArrayList<>();
        // Unknown types leave the list empty, so the dialog shows no entries.
        switch (type) {
            case "UPDATE_OPTION":
                options.addAll(AppUtil.getStudentDashboardItems2(context));
                break;
            case "PARENT_OPTION":
                options.addAll(AppUtil.getPrimaryDashboardItems(context));
                break;
            case "COMMUNICATION_OPTION":
                options.addAll(AppUtil.getLearningDashboardItems2(context));
                break;
            case "TRANSACTION_OPTION":
                options.addAll(AppUtil.getCampusDashboardItems(context));
                break;
            case "INFO_OPTION":
                options.addAll(AppUtil.getServiceDashboardItems2(context));
                break;
        }
        // Drops options whose dashboard row is hidden and copies the row's current name onto the
        // option, matching app ids without case. Options with no matching row stay as they are.
        Iterator<DashboardItem> itemIterator = options.iterator();
        while (itemIterator.hasNext()) {
            DashboardItem option = itemIterator.next();
            for (DashboardItem dashboardItem : dashboardItems) {
                if (option.getAppId().equalsIgnoreCase(dashboardItem.getAppId())) {
                    if (dashboardItem.isHidden()) {
                        itemIterator.remove();
                    }
                    if (!option.getApplicationName().equalsIgnoreCase(dashboardItem.getApplicationName())) {
                        option.setApplicationName(dashboardItem.getApplicationName());
                    }
                }
            }
        }
        return options;
    }

    /**
     * Builds the tile list for a module tab from the matching AppUtil group, such as the student
     * items for ACADEMIC_OPTION. It then applies the same hidden-row removal and renaming as
     * getParentOptionItems; an unknown type gives an empty grid.
     */
    private List<DashboardItem> getOptionItems(String type) {
        List<DashboardItem> options = new ArrayList<>();
        switch (type) {
            case "ACADEMIC_OPTION":
                options.addAll(AppUtil.getStudentDashboardItems(context));
                break;
            case "COMMUNICATION_OPTION":
                options.addAll(AppUtil.getCommunicationDashboardItems(context));
                break;
            case "OTHER_OPTION":
                options.addAll(AppUtil.getServiceDashboardItems(context));
                break;
            case "TRANSACTION_OPTION":
                options.addAll(AppUtil.getCampusDashboardItems(context));
                break;
            case "DIGITAL_LEARNING_OPTION":
                options.addAll(AppUtil.getLearningDashboardItems(context));
                break;
        }
        Iterator<DashboardItem> itemIterator = options.iterator();
        while (itemIterator.hasNext()) {
            DashboardItem option = itemIterator.next();
            for (DashboardItem dashboardItem : dashboardItems) {
                if (option.getAppId().equalsIgnoreCase(dashboardItem.getAppId())) {
                    if (dashboardItem.isHidden()) {
                        itemIterator.remove();
                    }
                    if (!option.getApplicationName().equalsIgnoreCase(dashboardItem.getApplicationName())) {
                        option.setApplicationName(dashboardItem.getApplicationName());
                    }
                }
            }
        }
        return options;
    }


    /**
     * Opens the tracking screen in URL mode with the given pick-up or drop link.
     */
    private void openVehicleTrackingUrl(String urlToLoad) {
        Intent intent = new Intent(context, VehicleTrackingActivity.class);
        intent.putExtra("URL_TO_USE", urlToLoad);
        intent.putExtra("ACTION_TYPE", "VEHICLE_ROUTE_BY_URL");
        startActivity(intent);
    }

    /**
     * Runs the birthday check again on every resume, as long as a message is known.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(message)) {
            AppUtil.checkBirthdayPopup(context, message, TAG);
        }
    }

    /**
     * Inflates the layout and copies the stored school domain's links into fields. It then shows a
     * progress dialog and posts the rest of the setup to run two seconds later.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            binding =
                    DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_new,
                            container, false);
            final String domain = PreferenceService.getInstance().getString("SelectedDomain");

            feeUrl = PreferenceService.getInstance().getString("FEE_URL");
            enteredSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

            if (domain != null) {
                // Invalid domain JSON throws JsonSyntaxException, which jumps to the catch. The
                // progress dialog and the delayed setup are then skipped, and the bare layout is
                // returned.
                selectedDomain = new Gson().fromJson(domain, Domain.class);
                if (selectedDomain != null) {
                    SchoolDetail schoolDetail = selectedDomain.getSchoolDetail();
                    facebookUrl = schoolDetail.getFbUrl();
                    instagramUrl = schoolDetail.getInstaUrl();
                    playStorePackage = schoolDetail.getPlaystorePackegeName();
                    playStoreBaseUrl = schoolDetail.getPlaystoreUrl();
                    twitterUrl = schoolDetail.getTwitterUrl();
                    websiteUrl = schoolDetail.getWebsite();
                    youtubeUrl = schoolDetail.getYoutubeUrl();
                    locationUrl = schoolDetail.getGoogleLocatinVertualTool();
                    destinationLatitude = schoolDetail.getLattitude();
                    destinationLongitude = schoolDetail.getLangitude();
                    britannicaUrl = schoolDetail.getBritannicaUrl();
                    LogUtils.logInfo("", ":::: Facebook URL: " + facebookUrl);
                    // The online payment terms link is saved to preferences only when present;
                    // otherwise the previously saved value stays.
                    if (schoolDetail.getOnlinepayTncUrl() != null && !schoolDetail.getOnlinepayTncUrl().isEmpty()) {
                        PreferenceService.getInstance().putString("onlinepayTncUrl", schoolDetail.getOnlinepayTncUrl());
                    }
                }
            }
            showProgressWithMessage(context, "Loading...");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Order matters here: setupRecyclerViews creates the adapters that the
                    // database callbacks notify, and bindUserProfile sets userType before
                    // handlePendingFee reads it. If the fragment is no longer attached, this view
                    // setup is skipped, but loadDashboard and dismissProgress still run.
                    if (isAdded()) {
                        setupRecyclerViews();
                        bindUserProfile();

                        AppUtil.showRatingDialog(context);
                        handlePendingFee();
                        setClickListeners();
                    }
                    loadDashboard();
                    dismissProgress();

                    // Tells the host, cast to MainActivity, that the dashboard has finished
                    // loading.
                    if ((MainActivity) getActivity() != null) {
                        ((MainActivity) getActivity()).onDashboardReady();
                    }
                }
            }, 2000);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    /**
     * Stores the host context; every use of the context field relies on this having run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Called when any item of the UI is clicked.
     * */
    @Override
    public void onItemClick(Object model, Object tag) {
        // The tag is the screen string supplied by the adapter, and it tells openDashboardItem
        // whether to update the recents.
        openDashboardItem((DashboardItem) model, (String) tag);
    }


    /**
     * Shows a tab's tiles in a three-column grid under the given title. A new adapter is built
     * from getOptionItems on each call, so the grid reflects the current hidden flags and names.
     * Nested scrolling is turned off so the grid scrolls with the page.
     */
    void showModuleGrid(String type, String title) {
        binding.tvModuleTitle.setTypeface(AppUtil.loadPoppinsMediumTypeface(context));
        binding.tvModuleTitle.setText(title);
        DashboardMoreModulesAdapter adapter = new DashboardMoreModulesAdapter(getOptionItems(type), context);
        adapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object model, Object tag) {
                DashboardItem dashboardItem = (DashboardItem) model;
                String screen = (String) tag;
                openDashboardItem(dashboardItem, screen);
            }

            @Override
            public void onItemLongClick(Object model, Object tag) {

            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvModules.setNestedScrollingEnabled(false);
        binding.rvModules.setLayoutManager(gridLayoutManager);
        binding.rvModules.setAdapter(adapter);
    }

    /**
     * Long presses on dashboard tiles are ignored.
     */
    @Override
    public void onItemLongClick(Object model, Object tag) {

    }

    /**
     * Shows a full-width options dialog pinned to the bottom, titled and coloured for the group
     * and listing getParentOptionItems for it. The type must be one of the five groups
     * getOptionColor knows, because 0 is not a valid colour resource. The dialog is kept in
     * moreOptionsDialog so that picking a tile closes it.
     */
    void showMoreOptionsDialog(String moduleFlag, String title) {
        int bgColor = getOptionColor(moduleFlag);
        int imgBG = getOptionBackground(moduleFlag);
        moreOptionsDialog = new Dialog(context, com.belbevo.asiaschool.R.style.full_screen_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dashboard_more_options, null);
        moreOptionsDialog.setContentView(view);
        moreOptionsDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wlmp = new WindowManager.LayoutParams();
        wlmp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlmp.gravity = Gravity.BOTTOM;
        wlmp.windowAnimations = R.style.DialogAnimation;
        moreOptionsDialog.getWindow().setAttributes(wlmp);
        moreOptionsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = (RecyclerView) moreOptionsDialog.findViewById(R.id.recyclerView);
        TextView tvTitle = (TextView) moreOptionsDialog.findViewById(R.id.tvTitle);
        LinearLayout llToolbarMain = (LinearLayout) moreOptionsDialog.findViewById(R.id.ll_toolbar_main);
        tvTitle.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
        tvTitle.setText(title);
        llToolbarMain.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), bgColor, null));
        DashboardMoreModulesAdapter adapter = new DashboardMoreModulesAdapter(getParentOptionItems(moduleFlag), context);
        adapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object model, Object tag) {
                DashboardItem dashboardItem = (DashboardItem) model;
                String screen = (String) tag;
                openDashboardItem(dashboardItem, screen);
            }

            @Override
            public void onItemLongClick(Object model, Object tag) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        moreOptionsDialog.show();
    }

    /**
     * Requests the User row and, depending on role, the dashboard item rows; results come back
     * through onDataLoaded. When Admin_Or_Teacher is admin, items load with the DASHBOARD key, and
     * any other non-empty value skips loading and only re-filters the current list. With no such
     * value, transport_incharge loads no items, students and parents use an empty key, and other
     * roles use DASHBOARD.
     */
    public void loadDashboard() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
        userType = PreferenceService.getInstance().getString("UserType");
        String admin = PreferenceService.getInstance().getString("Admin_Or_Teacher");
        if (userType != null) {
            if (admin != null && admin.length() > 0) {
                if (admin.equalsIgnoreCase("admin")) {
                    DatabaseOperations.loadData(this,
                            R.string.getDashboardItems, "DASHBOARD");
                } else {
                    filterDashboardItems();
                }
            } else {
                if (userType.equalsIgnoreCase("transport_incharge")) {
                    // no dashboard items are loaded for transport in-charge users
                } else if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                    DatabaseOperations.loadData(this,
                            R.string.getDashboardItems, "");
                } else {
                    DatabaseOperations.loadData(this,
                            R.string.getDashboardItems, "DASHBOARD");
                }
            }
        }
    }

    /**
     * Get color of sub options
     */
    int getOptionColor(String type) {
        // Maps a group key to its header colour resource; unknown keys return 0.
        switch (type) {
            case "PARENT_OPTION":
                return com.belbevo.asiaschool.R.color.dashboard_option_purple;
            case "UPDATE_OPTION":
                return com.belbevo.asiaschool.R.color.dashboard_option_blue;
            case "COMMUNICATION_OPTION":
                return com.belbevo.asiaschool.R.color.dashboard_option_yellow;
            case "INFO_OPTION":
                return com.belbevo.asiaschool.R.color.dashboard_option_green;
            case "TRANSACTION_OPTION":
                return com.belbevo.asiaschool.R.color.dashboard_option_dark_blue;
        }
        return 0;
    }

    /**
     * Starts with fresh lists on each creation, so items from an earlier instance are not carried
     * over.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recentItems = new ArrayList<>();
        hiddenItems = new ArrayList<>();
        socialItems = new ArrayList<>();
        recentItems.clear();
        socialItems.clear();
        hiddenItems.clear();
        dashboardItems = new ArrayList<>();
    }

    /**
     * Applies to students and parents only. When the pendingFee preference equals true, ignoring
     * case, the recent strip and its dividers are hidden and a dialog offers the online fee
     * payment screen. Otherwise they are shown again.
     */
    public void handlePendingFee() {
        if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            String pendingFeeFlag;
            pendingFeeFlag = PreferenceService.getInstance().getString("pendingFee");
            pending_fee_message = PreferenceService.getInstance().getString("pendingFeeMsg");
            if (!TextUtils.isEmpty(pendingFeeFlag) && pendingFeeFlag.equalsIgnoreCase("true")) {
                binding.rvRecentModules.setVisibility(View.GONE);
                binding.viewRecentSecond.setVisibility(View.GONE);
                binding.viewRecentFirst.setVisibility(View.GONE);
                binding.viewRecentThird.setVisibility(View.GONE);
                String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
                // With no stored message, the fallback text depends on the build: app id 185, or
                // app id 1 with school code sfsi, gets the pending-fees text, and every other case
                // gets the kindly-pay text.
                if (TextUtils.isEmpty(pending_fee_message)) {
                    pending_fee_message = getString((ServerData.getAppId() == 1 && schoolCode.equalsIgnoreCase("sfsi")) || ServerData.getAppId() == 185
                            ? R.string.pending_fees_warning_message_st : R.string.kindly_fees_warning_message_st);
                }
                if (isAdded()) {
                    AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            pendingIntent = new Intent(context, OnlineFeePaymentActivity.class);
                            startActivity(pendingIntent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }, pending_fee_message, false);
                }
            } else {
                // Re-enables the photo and shows the recent strip and its three dividers when no
                // fee is pending.
                binding.ivUserImage.setEnabled(true);
                binding.rvRecentModules.setVisibility(View.VISIBLE);
                binding.viewRecentThird.setVisibility(View.VISIBLE);
                binding.viewRecentSecond.setVisibility(View.VISIBLE);
                binding.viewRecentFirst.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Get background of sub options
     */
    int getOptionBackground(String type) {
        // Maps a group key to its round background drawable; unknown keys return 0.
        switch (type) {
            case "PARENT_OPTION":
                return R.drawable.background_circular_purple_1;
            case "UPDATE_OPTION":
                return R.drawable.background_circular_blue_3;
            case "COMMUNICATION_OPTION":
                return R.drawable.background_circular_yellow;
            case "INFO_OPTION":
                return R.drawable.background_circular_green_2;
            case "TRANSACTION_OPTION":
                return R.drawable.background_circular_blue;
        }
        return 0;
    }

    /**
     * Below Android 6.0 there is no runtime permission check. From 6.0 on, openAppOrLink runs only
     * when AppUtil.hasLocationStoragePermission returns true.
     */
    public void openTransportLink() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || AppUtil.hasLocationStoragePermission(context)) {
            openAppOrLink();
        }
    }

    /**
     * For tab clicks, the chosen tab's label turns quiz_blue, the other three turn black, and the
     * grid switches to that group. The transactions row opens the bottom options dialog instead
     * and leaves the tab colours as they were.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.llAcademic:
                binding.tvAcademic.setTextColor(getResources().getColor(R.color.quiz_blue));
                binding.tvDigitalLearning.setTextColor(getResources().getColor(R.color.black));
                binding.tvCommunication.setTextColor(getResources().getColor(R.color.black));
                binding.tvOthers.setTextColor(getResources().getColor(R.color.black));
                showModuleGrid("ACADEMIC_OPTION", "Academic");
                break;
            case R.id.llCommunication:
                binding.tvAcademic.setTextColor(getResources().getColor(R.color.black));
                binding.tvDigitalLearning.setTextColor(getResources().getColor(R.color.black));
                binding.tvCommunication.setTextColor(getResources().getColor(R.color.quiz_blue));
                binding.tvOthers.setTextColor(getResources().getColor(R.color.black));
                showModuleGrid("COMMUNICATION_OPTION", "Communication");
                break;
            case R.id.llDigital_learning:
                binding.tvAcademic.setTextColor(getResources().getColor(R.color.black));
                binding.tvDigitalLearning.setTextColor(getResources().getColor(R.color.quiz_blue));
                binding.tvCommunication.setTextColor(getResources().getColor(R.color.black));
                binding.tvOthers.setTextColor(getResources().getColor(R.color.black));
                showModuleGrid("DIGITAL_LEARNING_OPTION", "Digital Learning");
                break;
            case R.id.llTransection:
                showMoreOptionsDialog("TRANSACTION_OPTION", "Transactions");
                break;
            case R.id.llOthers:
                binding.tvAcademic.setTextColor(getResources().getColor(R.color.black));
                binding.tvDigitalLearning.setTextColor(getResources().getColor(R.color.black));
                binding.tvCommunication.setTextColor(getResources().getColor(R.color.black));
                binding.tvOthers.setTextColor(getResources().getColor(R.color.quiz_blue));
                showModuleGrid("OTHER_OPTION", "Other");
                break;
            default:
                break;
        }
    }
}
