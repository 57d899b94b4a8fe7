/*
 * Builds the home grid of shortcut tiles for the logged-in user and routes each tapped tile key to
 * a screen, an external link, a partner app or a chooser dialog. The tiles come from the stored
 * user type and are then trimmed by app id and school code. Local database rows come back through
 * onDataLoaded, which fills shared fields that later taps read: school link URLs, transport URLs,
 * academic year, class ids and class lists. Retrofit callbacks for vehicle tracking, circular
 * badges, attendance setup and transport routes update spinners, open dialogs or start activities.
 * onCreateView must run setupDashboard first, because it sets userType, which the profile,
 * listener and fee-banner steps then read. Transport in-charge users see a vehicle, route and
 * pickup/drop panel instead of the grid, and it ends in a delayed start of bus attendance.
 */
package com.belbevo.asiaschool.oldapp.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.AchievementActivity;
import com.belbevo.asiaschool.activities.AchievementStaffActivity;
import com.belbevo.asiaschool.activities.AdminAdmissionActivity;
import com.belbevo.asiaschool.activities.AdminFeeActivity;
import com.belbevo.asiaschool.activities.AdminLeaveRecordsActivity;
import com.belbevo.asiaschool.activities.AdminLoginInfoActivity;
import com.belbevo.asiaschool.activities.AdminStaffDetailsFormActivity;
import com.belbevo.asiaschool.activities.AdminStudentAttendanceActivity;
import com.belbevo.asiaschool.activities.AdminStudentDetailsActivity;
import com.belbevo.asiaschool.activities.AdminTimeTableActivity;
import com.belbevo.asiaschool.activities.AdminVisitorActivity;
import com.belbevo.asiaschool.activities.AlumniJobActivity;
import com.belbevo.asiaschool.activities.AlumniProfileActivity;
import com.belbevo.asiaschool.activities.AttendanceActivity;
import com.belbevo.asiaschool.activities.AttenderActivity;
import com.belbevo.asiaschool.activities.BaseNavigationActivity;
import com.belbevo.asiaschool.activities.BaseNavigationTransportActivity;
import com.belbevo.asiaschool.activities.BirthdayActivity;
import com.belbevo.asiaschool.activities.BusAttendanceActivity;
import com.belbevo.asiaschool.activities.CalendarActivity;
import com.belbevo.asiaschool.activities.CircularActivity;
import com.belbevo.asiaschool.activities.CircularNewActivity;
import com.belbevo.asiaschool.activities.CommunicationInboxActivity;
import com.belbevo.asiaschool.activities.ComplaintActivity;
import com.belbevo.asiaschool.activities.ConsentFormNewActivity;
import com.belbevo.asiaschool.activities.DownloadsActivity;
import com.belbevo.asiaschool.activities.EConnectActivity;
import com.belbevo.asiaschool.activities.EventDataActivity;
import com.belbevo.asiaschool.activities.FeedbackActivity;
import com.belbevo.asiaschool.activities.HomeworkAdminActivity;
import com.belbevo.asiaschool.activities.HostelManagementActivity;
import com.belbevo.asiaschool.activities.ImageGalleryActivity;
import com.belbevo.asiaschool.activities.ImprestAccountActivity;
import com.belbevo.asiaschool.activities.InfirmaryVisitsActivity;
import com.belbevo.asiaschool.activities.InspectionActivity;
import com.belbevo.asiaschool.activities.InspectionAdminActivity;
import com.belbevo.asiaschool.activities.LessonPlanActivity;
import com.belbevo.asiaschool.activities.LibraryInfoActivity;
import com.belbevo.asiaschool.activities.MeetingRemarkActivity;
import com.belbevo.asiaschool.activities.MyBatchmatesActivity;
import com.belbevo.asiaschool.activities.MyDayActivity;
import com.belbevo.asiaschool.activities.MyStudentActivity;
import com.belbevo.asiaschool.activities.NewsActivity;
import com.belbevo.asiaschool.activities.OnlineFeePaymentActivity;
import com.belbevo.asiaschool.activities.OtherReportsActivity;
import com.belbevo.asiaschool.activities.PaySlipActivity;
import com.belbevo.asiaschool.activities.PerformanceActivity;
import com.belbevo.asiaschool.activities.QuizResultActivity;
import com.belbevo.asiaschool.activities.RFIDAttendanceActivity;
import com.belbevo.asiaschool.activities.ResultActivity;
import com.belbevo.asiaschool.activities.SalesItemActivity;
import com.belbevo.asiaschool.activities.SchoolAddNewsCircularActivity;
import com.belbevo.asiaschool.activities.SchoolImageAndAchievementActivity;
import com.belbevo.asiaschool.activities.SchoolMailsActivity;
import com.belbevo.asiaschool.activities.SendSmsActivity;
import com.belbevo.asiaschool.activities.SpeechToTextActivity;
import com.belbevo.asiaschool.activities.StaffAttendanceActivity;
import com.belbevo.asiaschool.activities.StudentFeeActivity;
import com.belbevo.asiaschool.activities.StudentInfoActivity;
import com.belbevo.asiaschool.activities.StudentLeaveActivity;
import com.belbevo.asiaschool.activities.StudentTimeTableActivity;
import com.belbevo.asiaschool.activities.SyllabusActivity;
import com.belbevo.asiaschool.activities.TaskActivity;
import com.belbevo.asiaschool.activities.TeacherAndStudentLeaveActivity;
import com.belbevo.asiaschool.activities.TeacherAttendanceActivity;
import com.belbevo.asiaschool.activities.TeacherDiaryActivity;
import com.belbevo.asiaschool.activities.TeacherLeaveActivity;
import com.belbevo.asiaschool.activities.TeacherTimeTableActivity;
import com.belbevo.asiaschool.activities.TransportDetailActivity;
import com.belbevo.asiaschool.activities.VehicleTrackingActivity;
import com.belbevo.asiaschool.activities.VehicleTrackingAdminActivity;
import com.belbevo.asiaschool.activities.ViewImagesActivity;
import com.belbevo.asiaschool.adapters.DashboardAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.discussion_module.activities.DiscussionActivity;
import com.belbevo.asiaschool.domains.GroupWiseAttendance;
import com.belbevo.asiaschool.domains.SchoolDetail;
import com.belbevo.asiaschool.domains.TranportVehicleRouteData;
import com.belbevo.asiaschool.domains.VehicleTracking;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.domains.tables.Transport;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.activites.EContentTeacherClassActivity;
import com.belbevo.asiaschool.elearning_module.activites.ELearningSubjectsActivity;
import com.belbevo.asiaschool.elearning_module.activites.ELearningTeacherClassActivity;
import com.belbevo.asiaschool.elearning_module.activites.QuizSubjectsActivity;
import com.belbevo.asiaschool.elearning_module.activites.QuizTeacherActivity;
import com.belbevo.asiaschool.fragments.BaseFragment;
import com.belbevo.asiaschool.gps.FusedLocationProviderNew;
import com.belbevo.asiaschool.gps.GPSTracker;
import com.belbevo.asiaschool.oldapp.activities.AdminRemarkActivity;
import com.belbevo.asiaschool.oldapp.activities.HomeworkActivityTeacher;
import com.belbevo.asiaschool.oldapp.activities.MealMenuStaffActivity;
import com.belbevo.asiaschool.oldapp.activities.MyAttendanceStaffActivity;
import com.belbevo.asiaschool.oldapp.activities.ProfileActivityStaff;
import com.belbevo.asiaschool.services.AttendanceService;
import com.belbevo.asiaschool.services.CircularService;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.services.VehicleTrackingService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.BadgeCounterAsync;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment passes itself as the callback to DatabaseOperations, so every loadData(this, ...)
 * call in this class returns its rows to onDataLoaded. It also passes itself as the listener to
 * BadgeCounterAsync.
 */
public class OldDashboardFragment extends BaseFragment implements DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    /**
     * Simple class name, used as the log tag for the tile list that setupDashboard dumps as JSON.
     */
    private static final String logTag = OldDashboardFragment.class.getSimpleName();

    /**
     * Public and static, so it can be set without a reference to this fragment. onResume compares
     * it with the simple names of the inbox, circular and news activities, acts on a match, and
     * resets it to empty, so one value triggers at most one reload.
     */
    public static String lastScreenName = "";
    /**
     * Parsed from the SelectedDomain preference in onCreate and left null when that preference is
     * missing.
     */
    private Domain selectedDomain;
    /**
     * Filled from the User row in onDataLoaded. Students and parents get all three values, while
     * admins and teachers get only academicYearId. The circular badge request and the attendance
     * dialogs send these values as request parameters.
     */
    private String academicYearId, classId, sectionId;
    /**
     * Set only for teachers, from the User row. The tch_mystudent tile opens MyStudentActivity
     * only when this is non-null, non-empty and not "0".
     */
    private String assignedClassId;
    /**
     * The school link fields below are copied from SchoolDetail twice: once from the stored domain
     * in onCreate, and again when a Domain row reaches onDataLoaded. openDashboardScreen reads
     * them at tap time and falls back to a default page or message when one is empty.
     */
    private String youtubeUrl;
    private String facebookUrl;
    /**
     * When non-empty, transport taps launch the app with this package instead of using the
     * tracking URLs. If that app is not installed, its store page opens, built as appStoreUrl +
     * appPackageName.
     */
    private String appPackageName;
    private String appStoreUrl;
    private String twitterUrl;
    private String webpageUrl;
    private String instagramUrl;
    /**
     * School coordinates used as the destination in openDirections. They arrive from SchoolDetail
     * as strings and are put into the directions URL unchanged.
     */
    private String destLongitude;
    private String destLatitude;
    /**
     * At most one provider is live at a time. openMapsDirections stops the previous one before
     * creating another, and stopLocationUpdates nulls the reference, so later calls find nothing
     * to stop.
     */
    private FusedLocationProviderNew locationProvider;
    private String currentLongitude;
    private String currentLatitude;
    /**
     * Lets only the first fix of a request open directions, even if the provider keeps reporting.
     * It is reset to false each time openMapsDirections starts a new request.
     */
    private boolean locationFetched = false;
    /**
     * When non-empty, the location tile opens this URL directly and skips GPS-based directions.
     */
    private String locationUrl;

    /**
     * setupDashboard replaces this with the role's default list. onDataLoaded and
     * filterDashboardItems then trim it in place, and each of them ends with notifyDataSetChanged.
     * For transport in-charge it stays the empty list made in onCreate.
     */
    private List<DashboardItem> dashboardItems;
    /**
     * Holds the last intent started from the fee link or the SMS choices. It is only used right
     * after it is assigned.
     */
    Intent pendingIntent;
    private DashboardAdapter dashboardAdapter;
    /**
     * Set in onAttach, which runs before onCreate and onCreateView, so the setup steps can use it.
     * Many call sites cast it to Activity, BaseNavigationActivity or
     * BaseNavigationTransportActivity, so the host must be of the matching type.
     */
    private Context context;
    /**
     * pickupUrl starts as an empty string and dropUrl as null. onDataLoaded overwrites each one
     * only with a non-null value from the Transport row. openTransportApp treats null and empty
     * alike.
     */
    private String pickupUrl = "";
    private String dropUrl;
    private String britannicaUrl;
    /**
     * Read from the UserType preference in setupDashboard and again in loadInitialData. Branches
     * across the class compare it case-insensitively against student, parent, teacher, admin,
     * alumni or transport_incharge.
     */
    private String userType;
    /**
     * Push channel taken from the User row for students, parents and teachers. onResume subscribes
     * to it again whenever it is non-empty.
     */
    private String userChannel;
    /**
     * Request built in loadCircularBadgeCount. Only the student, parent, teacher and admin cases
     * assign it.
     */
    private Call<CircularModel> circularCall;
    /**
     * A field rather than a local because the calendar picker writes the chosen date into it, and
     * validateAttendanceInput and the submit handler read it back.
     */
    private TextView dateTextView;
    /**
     * Kept as a field so loadSubjectsForClass and loadSectionAttendance can put a new adapter on
     * the open dialog's subject spinner when their responses arrive.
     */
    private Spinner subjectSpinner;
    private CustomSpinnerAdapter spinnerAdapter;
    /**
     * onDataLoaded replaces its contents with ClassesData rows. The class spinner's names are
     * built from this list in order, so spinner position i maps back to classesList.get(i).
     */
    private ArrayList<ClassesData> classesList;
    /**
     * classNames, groupNames, periodNames and subjectNames are created fresh in
     * showSmsOrAttendanceDialog, so that dialog has to open before loadAttendanceData or the
     * selection dialog uses them. sectionClassNames is created in onCreate.
     */
    private List<String> sectionClassNames, classNames, groupNames, periodNames, subjectNames;

    /**
     * Name arrays built in loadTransportRoutes, parallel to vehicleRoutes and rootRoutes. Index i
     * of a spinner names index i of its route list.
     */
    private String[] vehicleNames;
    private String[] rootNames;
    private ArrayList<TranportVehicleRouteData.RouteDetailData> vehicleRoutes;
    private ArrayList<TranportVehicleRouteData.RouteDetailData> rootRoutes;
    private TranportVehicleRouteData.RouteDetailData selectedVehicleRoute, selectedRootRoute;
    /**
     * Set by the vehicle and route spinners and sent with pickupDropValue to
     * BusAttendanceActivity. Both stay null until a spinner reports a selection.
     */
    String vehicleId, routeId;
    /**
     * "1" means pickup and "2" means drop, matching the radio button texts. The default is pickup.
     */
    String pickupDropValue = "1";

    /**
     * Kept so the radio group listener can look up the checked button by its id.
     */
    View rootView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;


    @BindView(R.id.iv_userImage)
    ImageView iv_userImage;

    @BindView(R.id.rl_container_transport)
    RelativeLayout rl_container_transport;

    @BindView(R.id.spn_vehicle_name)
    Spinner spn_vehicle_name;

    @BindView(R.id.spn_root_no)
    Spinner spn_root_no;

    @BindView(R.id.tvVehicleName)
    TextView tvVehicleName;

    @BindView(R.id.tvRouteName)
    TextView tvRouteName;

    @BindView(R.id.rg_radioDestination)
    RadioGroup rg_radioDestination;

    @BindView(R.id.radioPickup)
    RadioButton radioPickup;

    @BindView(R.id.radioDrop)
    RadioButton radioDrop;

    @BindView(R.id.btn_startTrip)
    Button btn_startTrip;

    @BindView(R.id.tv_userName)
    TextView tv_userName;

    @BindView(R.id.tv_feePendingBlock)
    TextView tv_feePendingBlock;

    List<GroupWiseAttendance.GroupWiseData> groupWiseEntries = new ArrayList<>();

    /**
     * Group entries from the period-wise attendance response. The group spinner's names are built
     * from this list with toNameList, so positions line up.
     */
    List<GroupWiseAttendance.GroupWiseData> groupWiseGroups = new ArrayList<>();

    /**
     * Period entries from the same response. The period spinner's names are built from this list
     * in order, so position i gives the period id.
     */
    List<GroupWiseAttendance.GroupWiseData> groupWisePeriods = new ArrayList<>();

    List<GroupWiseAttendance.GroupWiseData> groupWiseExtra = new ArrayList<>();

    /**
     * Holds either the class subjects (group-wise) or the teacher's subjects for a section
     * (section-wise), depending on which load ran last. The subject spinner reads an id from it by
     * position.
     */
    List<GroupWiseAttendance.GroupWiseData> subjectAttendanceList = new ArrayList<>();

    /**
     * Ids picked in the attendance dialog. An empty string means nothing has been picked yet.
     * validateAttendanceInput checks them, and submit stores them in the dataList preference.
     */
    private String selectedClassId = "", selectedGroupId = "", selectedPeriodId = "", selectedSubjectId = "";


    /**
     * Filled from the partner token response and passed to the partner app as extras. Each starts
     * as an empty string.
     */
    private String token = "", schoolCode = "", role = "";

    public static OldDashboardFragment newInstance() {
        return new OldDashboardFragment();
    }

    /**
     * Prepares empty lists before any view exists. It also pre-loads the school's link URLs from
     * the stored domain, so the link tiles work before a Domain row reaches onDataLoaded.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        dashboardItems = new ArrayList<>();
        classesList = new ArrayList<>();
        sectionClassNames = new ArrayList<>();

        // The domain is stored as a JSON string, which Gson turns back into a Domain object.
        String selectedDomainJson = PreferenceService.getInstance().getString( "SelectedDomain" );

        // Without a stored domain all link fields stay null, and the link tiles use their
        // fallbacks until a Domain row arrives.
        if ( selectedDomainJson != null ) {
            selectedDomain = new Gson().fromJson( selectedDomainJson, Domain.class );

            if ( selectedDomain != null ) {
                SchoolDetail schoolDetail = selectedDomain.getSchoolDetail();
                facebookUrl = schoolDetail.getFbUrl();
                instagramUrl = schoolDetail.getInstaUrl();
                appPackageName = schoolDetail.getPlaystorePackegeName();
                appStoreUrl = schoolDetail.getPlaystoreUrl();
                twitterUrl = schoolDetail.getTwitterUrl();
                webpageUrl = schoolDetail.getWebsite();
                youtubeUrl = schoolDetail.getYoutubeUrl();
                locationUrl = schoolDetail.getGoogleLocatinVertualTool();
                destLatitude = schoolDetail.getLattitude();
                destLongitude = schoolDetail.getLangitude();
                britannicaUrl = schoolDetail.getBritannicaUrl();

                LogUtils.logInfo( "", ":::: Facebook URL: " + facebookUrl );

                // The online payment terms URL is saved only when present, so an empty value never
                // overwrites one saved earlier.
                if ( schoolDetail.getOnlinepayTncUrl() != null && !schoolDetail.getOnlinepayTncUrl().isEmpty() ) {
                    PreferenceService.getInstance().putString( "onlinepayTncUrl", schoolDetail.getOnlinepayTncUrl() );
                }
            }
        }
    }

    /**
     * The order of steps matters. ButterKnife.bind must come first because every later step
     * touches the bound views. setupDashboard then reads userType and creates the adapter, and
     * loadUserProfile and setupFeePendingBanner branch on that userType. loadInitialData starts
     * the database loads whose results edit the adapter's list.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = LayoutInflater.from( inflater.getContext() ).inflate( R.layout.old_fragment_dashboard, container, false );
        ButterKnife.bind( this, rootView );

        setupDashboard();

        loadUserProfile();

        loadInitialData();


        setupListeners();

        applyTypefaces();

        setupFeePendingBanner();

        AppUtil.setupScreen( context );

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach( context );
        this.context = context;
    }


    /**
     * Applies only to students and parents. When the pendingFee preference is "true", the grid is
     * hidden and a fee warning is shown in its place. Part of the warning text becomes a link to
     * online fee payment. refreshDashboard calls this again, so the grid comes back once the flag
     * is no longer "true".
     */
    private void setupFeePendingBanner() {
        assert userType != null;

        if ( userType.equalsIgnoreCase( "student" ) || userType.equalsIgnoreCase( "parent" ) ) {

            String pendingFeeFlag = PreferenceService.getInstance().getString( "pendingFee" );

            if ( pendingFeeFlag != null && pendingFeeFlag.equalsIgnoreCase( "true" ) ) {
                recyclerView.setVisibility( View.GONE );
                tv_feePendingBlock.setVisibility( View.VISIBLE );
            }
            else {
                recyclerView.setVisibility( View.VISIBLE );
                tv_feePendingBlock.setVisibility( View.GONE );
            }

            // The span is built from the text currently in the view. toString drops any span left
            // by an earlier call, so repeated calls do not stack links.
            SpannableStringBuilder ssb
                    = new SpannableStringBuilder( tv_feePendingBlock.getText().toString() );

            // Character offsets of the linked part in the default warning text. The start is
            // inclusive and the end exclusive, so 7 to 17 links ten characters. The text must be
            // at least 17 characters long, because setSpan throws for an end past the text.
            int startOfClickableRegion = 7;
            int endOfClickableRegion = 17;

            String enteredSchoolCode = PreferenceService.getInstance().getString( "EnteredSchoolCode" );
            // For app id 1 with one particular entered school code, or for app id 185, a different
            // warning string is shown. The link then moves to characters 52 to 65 of that string,
            // which is thirteen characters.
            if ( ( ServerData.getAppId() == 1 && enteredSchoolCode != null && enteredSchoolCode.equalsIgnoreCase( "sfsi" ) ) || ( ServerData.getAppId() == 185 ) ) {
                tv_feePendingBlock.setText( context.getString( R.string.pending_fees_warning_message_st ) );
                ssb = new SpannableStringBuilder( tv_feePendingBlock.getText().toString() );
                startOfClickableRegion = 52;
                endOfClickableRegion = 65;

            }

            // Tapping the linked characters opens OnlineFeePaymentActivity.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View textView) {
                    pendingIntent = new Intent( context, OnlineFeePaymentActivity.class );
                    startActivity( pendingIntent );
                }
            };

            ssb.setSpan( clickableSpan, startOfClickableRegion, endOfClickableRegion, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            tv_feePendingBlock.setText( ssb );

            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            tv_feePendingBlock.setMovementMethod( LinkMovementMethod.getInstance() );

        }
    }

    /*Vehicle Tracking Implementation*/
    @RequiresApi
    private void checkPermissionAndOpenTransport() {

        // Runtime location permission exists only from Android M. On older releases transport
        // opens directly. On newer ones it opens only when AppUtil reports the permission as
        // granted; otherwise nothing happens here.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.M || AppUtil.checkLocationPermission( context ) ) {
            openTransportApp();
        }

    }

    /**
     * Chooses how transport tracking opens. Without a configured package, non-admins get a
     * pickup/drop chooser when both URLs are set. Otherwise they get whichever single URL is set,
     * with drop checked first, and failing that the in-app tracking lookup. Admins go to
     * VehicleTrackingAdminActivity. With a package configured, the installed app is launched, or
     * its store page is opened.
     */
    private void openTransportApp() {
        //If application name is not specified in domain open default webpage transport url.
        Intent transportIntent;
        if ( appPackageName == null || appPackageName.isEmpty() ) {
            if ( !userType.equalsIgnoreCase( "admin" ) ) {
                if ( ( pickupUrl != null && dropUrl != null && !dropUrl.isEmpty() && !pickupUrl.isEmpty() ) ) {
                    showUrlChooser();
                }
                else {
                    if ( dropUrl != null && !dropUrl.isEmpty() ) {
                        openUrl( dropUrl );
                    }
                    else if ( pickupUrl != null && !pickupUrl.isEmpty() ) {
                        openUrl( pickupUrl );
                    }
                    else {
                        loadVehicleTracking();
                    }
                }
                return;
            }
            else {

                transportIntent = new Intent( getActivity(), VehicleTrackingAdminActivity.class );
            }

        }
        else {
            // getLaunchIntentForPackage returns null when no installed app with that package has a
            // launcher entry.
            transportIntent = context.getPackageManager().getLaunchIntentForPackage( appPackageName );
            if ( transportIntent == null ) {
                // If intent is null means application is not installed on device, so open app store with related app package name.
                try {
                    // The store URL is the configured prefix with the package name appended. If
                    // building or starting the intent throws, the user sees an Invalid Url toast
                    // instead of a crash.
                    Uri uri = Uri.parse( appStoreUrl + appPackageName );
                    transportIntent = new Intent( Intent.ACTION_VIEW, uri );
                    startActivity( transportIntent );
                }
                catch ( Exception e ) {
                    showToastMessage( "Invalid Url" );
                }
                return;
            }
        }

        startActivity( transportIntent );

    }

    /**
     * Fetches route points for the current student or teacher and opens VehicleTrackingActivity
     * with them. Students and parents are looked up by StudentProfileId, and teachers by
     * EmployeeId, both through getStudentRouteData. Other user types build no call and get the
     * no-data toast. The progress indicator is shown before the branch, so every exit path
     * dismisses it.
     */
    private void loadVehicleTracking() {

        if ( AppUtil.isNetworkAvailable( context ) ) {

            int studentId = PreferenceService.getInstance().getInt( "StudentProfileId" );
            int employeeId = PreferenceService.getInstance().getInt( "EmployeeId" );

            Call<VehicleTracking> vehicleTrackingCall = null;
            Map<String, Object> params = new HashMap<>();
            showProgress( context );

            if ( userType.equalsIgnoreCase( "student" ) || userType.equalsIgnoreCase( "parent" ) ) {
                params.put( "studentprofileid", studentId );
                vehicleTrackingCall = VehicleTrackingService.createLoggingClient().getStudentRouteData( params );
            }
            else if ( userType.equalsIgnoreCase( "teacher" ) ) {
                params.put( "employeeid", employeeId );
                vehicleTrackingCall = VehicleTrackingService.createLoggingClient().getStudentRouteData( params );
            }

            if ( vehicleTrackingCall != null ) {
                vehicleTrackingCall
                        .enqueue( new Callback<VehicleTracking>() {
                            @Override
                            public void onResponse(Call<VehicleTracking> call, Response<VehicleTracking> response) {
                                dismissProgress();
                                // A response without a body only dismisses the progress indicator,
                                // and the user sees nothing further.
                                if ( response != null && response.body() != null ) {
                                    VehicleTracking tracking = response.body();
                                    // A raw list, so either tracking list can be copied in and
                                    // passed as a parcelable list extra.
                                    ArrayList aList = new ArrayList();
                                    if ( userType.equalsIgnoreCase( "student" ) || userType.equalsIgnoreCase( "parent" ) ) {

                                        ArrayList<VehicleTracking.VehicleTrackingData> list = tracking.getStudentTrackingData();
                                        aList.addAll( list );
                                    }
                                    else if ( userType.equalsIgnoreCase( "teacher" ) ) {

                                        ArrayList<VehicleTracking.VehicleTrackingData> list = tracking.getEmployeeTrackingData();
                                        aList.addAll( list );
                                    }

                                    if ( aList.size() > 0 ) {
                                        // The points go under LAT_LONG_DATA, with ACTION_TYPE set
                                        // to VEHICLE_ROUTE_BY_LAT_LANG. The slide-in animation is
                                        // applied through the host, which requires context to be
                                        // an Activity.
                                        Intent intent = new Intent( context, VehicleTrackingActivity.class );
                                        intent.putParcelableArrayListExtra( "LAT_LONG_DATA", aList );
                                        intent.putExtra( "ACTION_TYPE", "VEHICLE_ROUTE_BY_LAT_LANG" );
                                        startActivity( intent );
                                        ( (Activity) context ).overridePendingTransition( R.anim.push_left_in, 0 );
                                    }
                                    else {
                                        showToastMessage( getString( R.string.no_data_available ) );
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<VehicleTracking> call, Throwable t) {
                                dismissProgress();
                                // A failure whose message equals "timeout" in any case shows the
                                // time-out text. Any other failure, including one with no message,
                                // shows the generic error.
                                String errorMsg = getString( ( t.getMessage() != null && t.getMessage().equalsIgnoreCase( "timeout" ) ) ? R.string.time_out : R.string.an_error_occurred );
                                showToastMessage( errorMsg );
                            }
                        } );
            }
            else {
                dismissProgress();
                showToastMessage( getString( R.string.no_data_available ) );
            }
        }
        else {
            showNoInternetToast( getString( R.string.noInternet ) );
        }
    }

    /**
     * Shows a two-choice timetable dialog. Admins choose between class-wise and teacher-wise views
     * in AdminTimeTableActivity. Other users choose class-wise or their own class in
     * TeacherTimeTableActivity. The choice is passed as the TYPE extra. The dialog is not
     * cancelable, so only the cancel view or a choice closes it.
     */
    private void showTimetableChooser() {
        final Dialog dialog = new Dialog( context );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setCancelable( false );
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 700, ViewGroup.LayoutParams.WRAP_CONTENT );
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        assert inflater != null;
        View view = inflater.inflate( R.layout.dialog_timetabletype_chooser, null );
        dialog.setContentView( view );

        TextView tvClassWise = dialog.findViewById( R.id.tvClassWise );
        TextView tvMyClass = dialog.findViewById( R.id.tvMyClass );
        TextView tvCancel = dialog.findViewById( R.id.tvCancel );
        TextView tvTitle = dialog.findViewById( R.id.tvTitle );

        tvCancel.setVisibility( View.VISIBLE );

        tvTitle.setText( R.string.select_an_option );

        tvCancel.setTypeface( AppUtil.loadFontAwesomeTypeface( context ) );

        tvClassWise.setTypeface( AppUtil.loadPoppinsRegularTypeface( (Activity) context ) );
        tvMyClass.setTypeface( AppUtil.loadPoppinsRegularTypeface( (Activity) context ) );
        tvTitle.setTypeface( AppUtil.getPoppinsBoldTypeface( (Activity) context ) );

        tvClassWise.setText( getString( R.string.class_wise_time_table ) );

        // Only the second option's label depends on the role; the class-wise label is the same for
        // everyone.
        int textId = userType.equalsIgnoreCase( "admin" ) ? R.string.teacher_wise_time_table : R.string.my_class_time_table;
        tvMyClass.setText( getString( textId ) );

        tvCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        } );

        tvMyClass.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( userType.equalsIgnoreCase( "admin" ) ) {
                    startActivity( new Intent( getActivity(), AdminTimeTableActivity.class ).putExtra( "TYPE", "TEACHER_WISE_TIME_TABLE" ) );
                }
                else {
                    startActivity( new Intent( getActivity(), TeacherTimeTableActivity.class ).putExtra( "TYPE", "MY_CLASS_TIME_TABLE" ) );
                }
                dialog.dismiss();
            }
        } );

        tvClassWise.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( userType.equalsIgnoreCase( "admin" ) ) {
                    startActivity( new Intent( getActivity(), AdminTimeTableActivity.class ).putExtra( "TYPE", "CLASS_WISE_TIME_TABLE" ) );
                }
                else {
                    startActivity( new Intent( getActivity(), TeacherTimeTableActivity.class ).putExtra( "TYPE", "CLASS_WISE_TIME_TABLE" ) );
                }
                dialog.dismiss();
            }
        } );

        dialog.show();
    }

    /**
     * Non-cancelable chooser with four website editing targets. News and circulars open
     * SchoolAddNewsCircularActivity, while achievements and image upload open
     * SchoolImageAndAchievementActivity; each is told which through its TYPE extra. Every option
     * dismisses the dialog after starting its screen.
     */
    private void showManageWebsiteChooser() {
        final Dialog dialog = new Dialog( context );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setCancelable( false );
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        assert inflater != null;
        View view = inflater.inflate( R.layout.dialog_manage_website_chooser, null );
        // Here the content view gets MATCH_PARENT width inside the dialog window, unlike the
        // timetable chooser, which sets the view without layout params.
        dialog.setContentView( view, params );

        TextView tvCancel = dialog.findViewById( R.id.tvCancel );
        TextView tvImage = dialog.findViewById( R.id.tvImage );
        TextView tvAchievement = dialog.findViewById( R.id.tvAchievement );
        TextView tvNews = dialog.findViewById( R.id.tvNews );
        TextView tvCircular = dialog.findViewById( R.id.tvCircular );
        TextView tvTitle = dialog.findViewById( R.id.tvTitle );

        tvCancel.setVisibility( View.VISIBLE );

        tvTitle.setText( R.string.select_an_option );

        tvCancel.setTypeface( AppUtil.loadFontAwesomeTypeface( context ) );

        tvImage.setTypeface( AppUtil.loadPoppinsRegularTypeface( (Activity) context ) );
        tvAchievement.setTypeface( AppUtil.loadPoppinsRegularTypeface( (Activity) context ) );
        tvNews.setTypeface( AppUtil.loadPoppinsRegularTypeface( (Activity) context ) );
        tvCircular.setTypeface( AppUtil.loadPoppinsRegularTypeface( (Activity) context ) );
        tvTitle.setTypeface( AppUtil.getPoppinsBoldTypeface( (Activity) context ) );

        tvCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        } );

        tvNews.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent( getActivity(), SchoolAddNewsCircularActivity.class ).putExtra( "TYPE", "NEWS" ) );
                dialog.dismiss();
            }
        } );

        tvCircular.setOnClickListener( (view1) -> openCirculars( dialog, view1 ) );

        tvAchievement.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent( getActivity(), SchoolImageAndAchievementActivity.class ).putExtra( "TYPE", "ACHIEVEMENT" ) );
                dialog.dismiss();
            }
        } );

        tvImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent( getActivity(), SchoolImageAndAchievementActivity.class ).putExtra( "TYPE", "IMAGE_UPLOAD" ) );
                dialog.dismiss();
            }
        } );

        dialog.show();
    }

    /**
     * Starts the circular editor with TYPE CIRCULARS and closes the chooser that called it. The
     * view argument is not read.
     */
    private void openCirculars(Dialog dialog, View view) {
        startActivity( new Intent( getActivity(), SchoolAddNewsCircularActivity.class ).putExtra( "TYPE", "CIRCULARS" ) );
        dialog.dismiss();
    }

    /**
     * Offered only when both the pickup and drop URLs are set. Unlike the other choosers it is
     * cancelable. Each option closes the dialog before opening its URL through openUrl.
     */
    private void showUrlChooser() {

        Dialog dialog = new Dialog( context );
        dialog.setCancelable( true );
        dialog.setContentView( R.layout.dialog_select_url );

        TextView tvSelectType = dialog.findViewById( R.id.tvSelectType );
        TextView tvPickUpUrl = dialog.findViewById( R.id.tvPickUpUrl );
        TextView tvDropUrl = dialog.findViewById( R.id.tvDropUrl );

        tvSelectType.setTypeface( AppUtil.getPoppinsBoldTypeface( (Activity) context ) );
        tvPickUpUrl.setTypeface( AppUtil.loadPoppinsRegularTypeface( (Activity) context ) );
        tvDropUrl.setTypeface( AppUtil.loadPoppinsRegularTypeface( (Activity) context ) );

        tvPickUpUrl.setOnClickListener( new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openUrl( pickupUrl );
            }
        } );

        tvDropUrl.setOnClickListener( new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openUrl( dropUrl );
            }
        } );

        dialog.show();
    }

    // Removes dashboard items that are only enabled for particular schools or groups.
    private void filterDashboardItems() {

        // The entered school code drives the app id 1 rules below. When it is null, that branch
        // removes nothing.
        String enteredSchoolCode = PreferenceService.getInstance().getString( "EnteredSchoolCode" );

        //Use iterator to prevent ConcurrentModificationException
        Iterator<DashboardItem> iterator = dashboardItems.iterator();
        while ( iterator.hasNext() ) {
            DashboardItem item = iterator.next();
            // Without a context the resource ids cannot be resolved, so items are left alone. Null
            // entries are skipped.
            if ( item != null && context != null ) {

                // With app id 1, each gated item is kept only for the school codes listed with it,
                // compared case-insensitively. The gated items are manage website, imprest
                // account, britannica, toddel, ib and e-report submit, and each has its own list.
                // For example, with an entered code that appears in no list, all six of these
                // items are removed, while items with any other app id stay.
                if ( ServerData.getAppId() == 1 ) {


                    if ( enteredSchoolCode != null && ( ( item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_admin_manage_website ) ) &&
                            !enteredSchoolCode.equalsIgnoreCase( "15001" ) &&
                            !enteredSchoolCode.equalsIgnoreCase( "v2" ) &&
                            !enteredSchoolCode.equalsIgnoreCase( "V2" ) ) ||

                            item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_imprest_account ) ) &&

                                    !enteredSchoolCode.equalsIgnoreCase( "vchf" ) &&
                                    !enteredSchoolCode.equalsIgnoreCase( "tvis" ) ||

                            item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_britannica ) ) &&
                                    !enteredSchoolCode.equalsIgnoreCase( "wbs" )
                            && !enteredSchoolCode.equalsIgnoreCase( "kmgi" ) ||

                            item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_toddel ) ) && !enteredSchoolCode.equalsIgnoreCase( "genesis" ) ||

                            item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_ib ) ) &&
                                    !enteredSchoolCode.equalsIgnoreCase( "genesis" ) ||

                            ( item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_e_report_submit ) ) && !enteredSchoolCode.equalsIgnoreCase( "bvbpjaipur" ) ) ) ) {

                        iterator.remove();
                    }


                }
                else {
                    // For any other app id, manage website and e-report submit are always removed.
                    // Imprest account is kept only for app ids 67 and 92, britannica only for 162,
                    // and toddel and ib only for 165. Because && binds tighter than ||, each app
                    // id check pairs only with its own item test.
                    if ( item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_admin_manage_website ) ) ||

                            item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_imprest_account ) ) && ServerData.getAppId() != 67
                            && ServerData.getAppId() != 92 ||

                            item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_britannica ) ) && ServerData.getAppId() != 162 ||

                            item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_toddel ) ) && ServerData.getAppId() != 165 ||

                            item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_ib ) ) && ServerData.getAppId() != 165 ||
                            item.getAppId().equalsIgnoreCase( context.getString( R.string.app_id_e_report_submit ) ) ) {
                        iterator.remove();
                    }
                }


            }
        }

        // The adapter is null only if this runs before setupDashboard has created it.
        if ( dashboardAdapter != null ) {
            dashboardAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Opens the screen that belongs to the given dashboard item.
     *
     * @param item         - Key of the selected dashboard item
     * @param selectedName - Name of Selected item
     */
    @TargetApi(23)
    @RequiresApi
    public void openDashboardScreen(String item, String selectedName) {

        // A detached fragment has no activity to build intents from, so a tap arriving then is
        // ignored.
        if ( getActivity() == null ) {
            return;
        }
        // Cases that simply open a screen assign intent and break, and the shared startActivity at
        // the end adds the screen extra holding selectedName. Cases with their own extras,
        // dialogs, links or lookups return before that line. An unknown key falls to default and
        // does nothing.
        Intent intent;

        switch ( item ) {

            case "circulars":
            case "teacher_circulars":
            case "admin_circular":
                intent = new Intent( getActivity(), CircularNewActivity.class );
                break;

            case "teacherself_attendance":
            case "adminself_attendance":
                intent = new Intent( getActivity(), MyAttendanceStaffActivity.class );
                break;

            case "library":
            case "teacher_library":
            case "admin_libary":
                intent = new Intent( getActivity(), LibraryInfoActivity.class );
                break;

            case "teachr_profile":
                intent = new Intent( getActivity(), ProfileActivityStaff.class );
                break;

            case "my_profile":
                intent = new Intent( getActivity(), AlumniProfileActivity.class );
                break;

            case "image_gallary":
            case "teacher_image_gallary":
            case "admin_image_gallary":
                // Alumni view images in ViewImagesActivity; all other roles get
                // ImageGalleryActivity.
                if ( userType.equalsIgnoreCase( "alumni" ) ) {
                    intent = new Intent( getActivity(), ViewImagesActivity.class );
                    break;
                }
                intent = new Intent( getActivity(), ImageGalleryActivity.class );
                break;

            case "attender":
                intent = new Intent( getActivity(), AttenderActivity.class );
                break;

            case "fee":
                intent = new Intent( getActivity(), StudentFeeActivity.class );
                break;

            case "admin_fee":
                intent = new Intent( getActivity(), AdminFeeActivity.class );
                break;

            case "remarks":
                intent = new Intent( getActivity(), TeacherDiaryActivity.class );
                break;

            case "teacher_remarks":
            case "admin_remarks":
                intent = new Intent( getActivity(), AdminRemarkActivity.class );
                break;

            case "homework":
            case "teacher_homework":
                intent = new Intent( getActivity(), HomeworkActivityTeacher.class );
                break;

            case "admin_homeworks":
                intent = new Intent( getActivity(), HomeworkAdminActivity.class );
                break;

            case "admin_communication":
            case "teacher_communicate":
            case "communication":
                startActivity( new Intent( getActivity(), CommunicationInboxActivity.class ).putExtra( getString( R.string.screen ), selectedName ) );
                PreferenceService.getInstance().putString( "adminType", getString( R.string.screen ) );
                return;

            case "transport":
            case "teacher_transport":
                intent = new Intent( getActivity(), TransportDetailActivity.class );
                break;

            case "tch_mystudent":
                // Teachers whose assignedClassId is null, empty or "0" get an explanatory toast
                // instead of the student list.
                if ( assignedClassId != null && !assignedClassId.isEmpty() && !assignedClassId.equalsIgnoreCase( "0" ) ) {
                    intent = new Intent( getActivity(), MyStudentActivity.class );
                    break;
                }
                showToastMessage( "It seems you have been not assigned any class or there are no student in your class." );
                return;

            case "event_calender":
            case "teacher_calendar":
            case "admin_calendar":
                intent = new Intent( getActivity(), CalendarActivity.class );
                break;

            case "syllabus":
            case "teacher_syllabus":
                intent = new Intent( getActivity(), SyllabusActivity.class );
                break;

            case "teacher_downloads":
            case "downloads":
                intent = new Intent( getActivity(), DownloadsActivity.class );
                break;

            case "student_leaves":
                intent = new Intent( getActivity(), StudentLeaveActivity.class );
                break;

            case "teacherself_leaves":
                intent = new Intent( getActivity(), TeacherLeaveActivity.class );
                break;

            case "school_news":
            case "teacher_news":
            case "admin_school_news":
                intent = new Intent( getActivity(), NewsActivity.class );
                break;

            case "staff_achievements":
                intent = new Intent( getActivity(), AchievementStaffActivity.class );
                break;

            case "achievements":
                intent = new Intent( getActivity(), AchievementActivity.class );
                break;

            case "results":
                intent = new Intent( getActivity(), ResultActivity.class );
                break;

            case "twitter":

                // Each social tile opens the school's configured page with an ACTION_VIEW intent.
                // When that URL is null or empty, it opens the service's home page instead.
                Uri twitterPageUri = Uri.parse( "https://twitter.com" );

                if ( twitterUrl != null && !TextUtils.isEmpty( twitterUrl ) ) {
                    twitterPageUri = Uri.parse( twitterUrl );
                }

                startActivity( new Intent( Intent.ACTION_VIEW, twitterPageUri ) );
                return;

            case "teacher_birthday":
            case "admin_birthday":
                startActivity( new Intent( getActivity(), BirthdayActivity.class ).putExtra( "TYPE_OF_BIRTHDAY", "BIRTHDAY" ) );
                return;

            case "teacher_staff_birthday":
            case "admin_staff_birthday":
                startActivity( new Intent( getActivity(), BirthdayActivity.class ).putExtra( "TYPE_OF_BIRTHDAY", "STAFF_BIRTHDAY" ) );
                return;

            case "teacher_leaves":
                intent = new Intent( getActivity(), TeacherAndStudentLeaveActivity.class );
                break;

            case "leave_records":
                intent = new Intent( getActivity(), AdminLeaveRecordsActivity.class );
                break;

            case "teacher_meeting_remark":
            case "admin_meeting_remark":
                intent = new Intent( getActivity(), MeetingRemarkActivity.class );
                break;

            // Bus tracking keys go through the permission check first. openTransportApp then
            // chooses between the school's app, the URLs and the in-app tracker.
            case "bustraking1":
            case "teacher_bustraking":
            case "lattitude_langtitude":
                checkPermissionAndOpenTransport();
                return;

            case "facebook":

                Uri facebookPageUri = Uri.parse( "https://www.facebook.com/" );

                if ( facebookUrl != null && !TextUtils.isEmpty( facebookUrl ) ) {
                    facebookPageUri = Uri.parse( facebookUrl );
                }

                startActivity( new Intent( Intent.ACTION_VIEW, facebookPageUri ) );

                return;

            case "instagram":
                Uri instagramPageUri = Uri.parse( "https://www.instagram.com/" );

                if ( instagramUrl != null && !TextUtils.isEmpty( instagramUrl ) ) {
                    instagramPageUri = Uri.parse( instagramUrl );
                }

                startActivity( new Intent( Intent.ACTION_VIEW, instagramPageUri ) );
                return;

            case "youtube_url":

                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( TextUtils.isEmpty( youtubeUrl ) ? "https://videos.example/watch" : youtubeUrl ) ) );
                return;

            case "web":

                // A null website URL and an empty one both end in the same not-available message.
                // The null case shows it through AppUtil, the empty case as a long Toast.
                if ( webpageUrl != null ) {
                    if ( !TextUtils.isEmpty( webpageUrl ) ) {
                        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( webpageUrl ) ) );
                    }
                    else {
                        Toast.makeText( getActivity(), R.string.webpage_not_avail, Toast.LENGTH_LONG ).show();
                    }
                }
                else {
                    AppUtil.showToast( context, getString( R.string.webpage_not_avail ) );
                }

                return;

            case "location":

                // A configured location URL takes priority. Otherwise, directions from the
                // device's position to the school need location permission, and nothing opens when
                // AppUtil reports it missing.
                if ( !TextUtils.isEmpty( locationUrl ) ) {
                    startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( locationUrl ) ) );
                }
                else {
                    if ( AppUtil.checkLocationPermission( context ) ) {
                        openMapsDirections();
                    }
                }

                return;

            // The admin and teacher timetable keys open the chooser, while the student key goes
            // straight to StudentTimeTableActivity.
            case "admin_timetable":
            case "teacher_timetable":
                showTimetableChooser();
                return;

            case "timetable":
                intent = new Intent( getActivity(), StudentTimeTableActivity.class );
                break;

            case "meal_menu":
            case "staff_meal_menu":
                intent = new Intent( getActivity(), MealMenuStaffActivity.class );
                break;

            case "teacher_mytask":
            case "admin_mytask":
                // Both task keys open TaskActivity. They pass MY_TASK or ASSIGN_TASK in task_type,
                // and the screen extra is added at the end.
                intent = new Intent( getActivity(), TaskActivity.class ).putExtra( "task_type", "MY_TASK" );
                break;

            case "teacher_assignedtask":
            case "admin_assignedtask":
                intent = new Intent( getActivity(), TaskActivity.class ).putExtra( "task_type", "ASSIGN_TASK" );
                break;

            case "start_my_day":
                intent = new Intent( getActivity(), MyDayActivity.class );
                break;

            case "inspection":
                intent = new Intent( getActivity(), InspectionActivity.class );
                break;

            case "admin_inspection":
                intent = new Intent( getActivity(), InspectionAdminActivity.class );
                break;

            // Teacher attendance and the admin SMS portal share one two-button dialog, told apart
            // by the type string att or sendSms.
            case "teacher_attendance":
                showSmsOrAttendanceDialog( "att", selectedName );
                return;

            case "admin_attendance":
                intent = new Intent( getActivity(), AttendanceActivity.class );
                break;

            case "admin_student_att_detail":
                intent = new Intent( getActivity(), AdminStudentAttendanceActivity.class );
                break;

            case "admin_hostel_attendance":
                intent = new Intent( getActivity(), HostelManagementActivity.class );
                break;

            case "admin_smsportal":
                showSmsOrAttendanceDialog( "sendSms", selectedName );
                return;

            case "admin_studentsdetail":
            case "teacher_studentsdetail":
                // Three student-detail keys open the same AdminStudentDetailsActivity and differ
                // only in the TYPE extra.
                startActivity( new Intent( getActivity(), AdminStudentDetailsActivity.class ).putExtra( getString( R.string.screen ), selectedName )
                        .putExtra( "TYPE", "FOR_STUDENT_DETAILS" ) );
                return;

            case "admin_updatestudentlocation":
            case "teacher_updatestudentlocation":
                startActivity( new Intent( getActivity(), AdminStudentDetailsActivity.class ).putExtra( getString( R.string.screen ), selectedName )
                        .putExtra( "TYPE", "FOR_STUDENT_LOCATION_UPDATE" ) );
                return;

            case "admin_studentdocumentupdate":
                startActivity( new Intent( getActivity(), AdminStudentDetailsActivity.class ).putExtra( getString( R.string.screen ), selectedName )
                        .putExtra( "TYPE", "FOR_STUDENT_DOCUMENT_UPDATE" ) );
                return;

            case "admin_schoolmailbox":
                intent = new Intent( getActivity(), SchoolMailsActivity.class );
                break;

            case "admin_admission":
                intent = new Intent( getActivity(), AdminAdmissionActivity.class );
                break;

            case "onlinereport":
                intent = new Intent( getActivity(), OtherReportsActivity.class );
                break;

            case "admin_staff":
                intent = new Intent( getActivity(), AdminStaffDetailsFormActivity.class );
                break;

            case "admin_studentinfo":
                intent = new Intent( getActivity(), StudentInfoActivity.class );
                break;

            case "admin_visitors":
                intent = new Intent( getActivity(), AdminVisitorActivity.class );
                break;

            case "admin_userlogininfo":
                intent = new Intent( getActivity(), AdminLoginInfoActivity.class );
                break;

            case "admin_manage_website":
                showManageWebsiteChooser();
                return;

            case "student_feedback":
                intent = new Intent( getActivity(), FeedbackActivity.class );
                break;

            case "student_salesItem":
                intent = new Intent( getActivity(), SalesItemActivity.class );
                break;

            case "infirmary_visits":
                intent = new Intent( getActivity(), InfirmaryVisitsActivity.class );
                break;

            case "britannica":

                // The britannica tile uses the configured URL when it is non-empty, and a fixed
                // default when the field is null or empty.
                if ( britannicaUrl != null ) {
                    if ( TextUtils.isEmpty( britannicaUrl ) ) {
                        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://school.ebonline.in" ) ) );
                    }
                    else {
                        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( britannicaUrl ) ) );
                    }
                }
                else {
                    startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://school.ebonline.in" ) ) );
                }

                return;

            case "imprest_account":
                intent = new Intent( getActivity(), ImprestAccountActivity.class );
                break;

            case "PYP":

                // PYP picks one partner package name for students and parents and another for all
                // other roles. If that package has no launch intent, its store page opens instead.
                String packageName = ( userType.equalsIgnoreCase( "student" ) || userType.equalsIgnoreCase( "parent" ) ) ? "com.toddle.family" : "com.toddle.teacher";

                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage( packageName );

                if ( launchIntent == null ) {
                    startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + packageName ) ) );
                    return;
                }

                startActivity( launchIntent );
                return;

            case "IB":
                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://school-portal.example/login" ) ) );
                return;

            case "consent_form":
                startActivity( new Intent( context, ConsentFormNewActivity.class ) );
                return;

            case "complaint":
            case "teacher_complaint":
            case "admin_complaint":
                intent = new Intent( getActivity(), ComplaintActivity.class );
                break;

            case "my_batchmates":
                startActivity( new Intent( getActivity(), MyBatchmatesActivity.class ) );
                return;

            case "jobs":
                intent = new Intent( getActivity(), AlumniJobActivity.class );
                break;

            case "event_registration":
                intent = new Intent( getActivity(), EventDataActivity.class );
                break;

            case "rfid_attendance":
                intent = new Intent( getActivity(), RFIDAttendanceActivity.class );
                break;

            case "staff_attendance":
                intent = new Intent( getActivity(), StaffAttendanceActivity.class );
                break;

            case "student_performance":
                intent = new Intent( getActivity(), PerformanceActivity.class );
                break;

            case "teacher_econnect":
            case "econnect":
                intent = new Intent( getActivity(), EConnectActivity.class );
                break;

            case "elearning":
                intent = new Intent( getActivity(), ELearningSubjectsActivity.class );
                break;

            case "teacher_elearning":
                intent = new Intent( getActivity(), ELearningTeacherClassActivity.class );
                break;

            case "teacher_econtent":
                intent = new Intent( getActivity(), EContentTeacherClassActivity.class );
                break;

            case "quiz":
                startActivity( new Intent( getActivity(), QuizSubjectsActivity.class ).putExtra( getString( R.string.screen ), "Quiz" ) );
                return;

            case "quiz_result":
                startActivity( new Intent( getActivity(), QuizResultActivity.class ).putExtra( getString( R.string.screen ), "Quiz Results" ) );
                return;

            case "quiz_teacher":
                startActivity( new Intent( getActivity(), QuizTeacherActivity.class ).putExtra( getString( R.string.screen ), "Quiz" ) );
                return;

            case "discussion":
                startActivity( new Intent( getActivity(), DiscussionActivity.class ).putExtra( getString( R.string.screen ), "Discussion" ) );
                return;

            case "e_report_submit":
                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://forms.example/report-submit" ) ) );
                return;

            case "student_zoom":
                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://meetings.example/" ) ) );
                return;

            case "lesson_planner":
                startActivity( new Intent( getActivity(), LessonPlanActivity.class ) );
                return;

            case "teacher_diary":
                startActivity( new Intent( getActivity(), TeacherDiaryActivity.class ) );
                return;

            case "pay_slip":
                startActivity( new Intent( getActivity(), PaySlipActivity.class ).putExtra( getString( R.string.screen ), "Pay Slip" ) );
                return;

            // The oa key fetches partner credentials first. The app to open is decided by the role
            // in the response, not by userType.
            case "oa":
                loadPartnerAppCredentials();
                return;

            default:
                return;
        }

        // Every break case reaches this line with intent set. The selected tile name travels as
        // the screen extra.
        startActivity( intent.putExtra( getString( R.string.screen ), selectedName ) );
    }

    /**
     * Requests a mobile token for the stored username. It then opens one of three partner apps
     * according to the returned role: student, parent or teacher. Any other role, or a response
     * without a body, opens nothing. A body that is not valid JSON shows the generic error toast.
     */
    private void loadPartnerAppCredentials() {
        String userName = PreferenceService.getInstance().getString( "username" );
        if ( hasInternetConnection( context ) ) {
            showProgressWithMessage( context, "Getting data" );
            OtherService.otherApiAlt().generateMobileToken( userName ).enqueue( new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    dismissProgress();
                    if ( response.body() != null ) {
                        try {
                            JSONObject object = new JSONObject( response.body() );
                            // Each key is copied only when present. A missing key keeps the
                            // field's earlier value, which is the empty string before the first
                            // response.
                            if ( object.has( "role" ) ) {
                                role = object.getString( "role" );
                            }
                            if ( object.has( "token" ) ) {
                                token = object.getString( "token" );
                            }
                            if ( object.has( "schoolCode" ) ) {
                                schoolCode = object.getString( "schoolCode" );
                            }
                            if ( role.equalsIgnoreCase( "student" ) ) {
                                openMyBagApp();
                            }
                            else if ( role.equalsIgnoreCase( "parent" ) ) {
                                openParentApp();
                            }
                            else if ( role.equalsIgnoreCase( "teacher" ) ) {
                                openMyClassApp();
                            }
                        }
                        catch ( JSONException e ) {
                            e.printStackTrace();
                            showToastMessage( getString( R.string.an_error_occurred ) );
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    dismissProgress();
                    String errorMsg = getString( ( t.getMessage() != null && t.getMessage().equalsIgnoreCase( "timeout" ) ) ? R.string.time_out : R.string.an_error_occurred );
                    showToastMessage( errorMsg );
                }
            } );
        }
        else {
            showNoInternetToast( getString( R.string.noInternet ) );
        }
    }

    // Opens the installed partner app with the received credentials, otherwise its store page.
    private void openMyBagApp() {
        // The token and school code go as the TokenID and OrgCode extras. NEW_TASK together with
        // CLEAR_TASK starts the partner app in a fresh task, clearing any activities already in
        // it. The store fallback carries no credentials.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage( "com.excelSoft.oupi.myBag" );
        if ( launchIntent != null ) {
            launchIntent.putExtra( "TokenID", token );
            launchIntent.putExtra( "OrgCode", schoolCode );
            launchIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        }
        else {
            Uri uri = Uri.parse( "https://play.google.com/store/apps/details?id=" + "com.excelSoft.oupi.myBag" );
            launchIntent = new Intent( Intent.ACTION_VIEW, uri );
        }
        startActivity( launchIntent );
    }

    /**
     * Same launch pattern as openMyBagApp, for the teacher-role package.
     */
    private void openMyClassApp() {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage( "com.excel.oupi.myClass" );
        if ( launchIntent != null ) {
            launchIntent.putExtra( "TokenID", token );
            launchIntent.putExtra( "OrgCode", schoolCode );
            launchIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        }
        else {
            Uri uri = Uri.parse( "https://play.google.com/store/apps/details?id=" + "com.excel.oupi.myClass" );
            launchIntent = new Intent( Intent.ACTION_VIEW, uri );
        }
        startActivity( launchIntent );
    }

    /**
     * Same launch pattern as openMyBagApp, for the parent-role package.
     */
    private void openParentApp() {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage( "com.excel.oupi.parentapp" );
        if ( launchIntent != null ) {
            launchIntent.putExtra( "TokenID", token );
            launchIntent.putExtra( "OrgCode", schoolCode );
            launchIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        }
        else {
            Uri uri = Uri.parse( "https://play.google.com/store/apps/details?id=" + "com.excel.oupi.parentapp" );
            launchIntent = new Intent( Intent.ACTION_VIEW, uri );
        }
        startActivity( launchIntent );
    }


    /**
     * Shows the form for section-wise or group-wise attendance; type is compared with two string
     * resources to decide which. Section-wise lists classes by full name and hides the group row.
     * Group-wise lists short names and shows the group spinner, which loadAttendanceData filled.
     * Picking a class starts a subject fetch whose reply refills the subject spinner. Submit
     * validates the input, saves the choices to preferences and opens TeacherAttendanceActivity.
     */
    private void showAttendanceSelectionDialog(final String type) {
        final Dialog dialog = new Dialog( context );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setContentView( R.layout.dialog_groupwise_attendance );

        TextView tvTitle = dialog.findViewById( R.id.tvTitle );
        TextView tvCancel = dialog.findViewById( R.id.tvCancel );
        // Assigned to fields so the async subject responses and the calendar picker can reach this
        // dialog's views.
        dateTextView = dialog.findViewById( R.id.tv_select_date );
        TextView tvCalender = dialog.findViewById( R.id.tv_calender );
        Spinner spClass = dialog.findViewById( R.id.sp_classWithSection );
        Spinner spGroup = dialog.findViewById( R.id.sp_group );
        subjectSpinner = dialog.findViewById( R.id.sp_subjectName );
        Spinner spPeriod = dialog.findViewById( R.id.sp_periodName );
        LinearLayout llGroup = dialog.findViewById( R.id.ll_group );
        TextView tv_class_with_section = dialog.findViewById( R.id.tv_class_with_section );
        Button btnSubmit = dialog.findViewById( R.id.btnSubmit );

        CustomSpinnerAdapter classAdapter;
        if ( type.equalsIgnoreCase( getString( R.string.section_wise_att ) ) ) {

            llGroup.setVisibility( View.GONE );
            tv_class_with_section.setText( getString( R.string.class_section ) );
            tvTitle.setText( getString( R.string.section_wise_att ) );

            // Names are rebuilt from classesList in its order each time the dialog opens, which
            // keeps spinner positions aligned with classesList indexes.
            sectionClassNames.clear();
            if ( classesList != null && classesList.size() > 0 ) {
                for ( ClassesData classData : classesList ) {
                    sectionClassNames.add( classData.getFullName() );
                }
            }
            classAdapter = new CustomSpinnerAdapter( (Activity) context, sectionClassNames );

        }
        else {

            classNames.clear();
            if ( classesList != null && classesList.size() > 0 ) {
                for ( ClassesData classData : classesList ) {
                    classNames.add( classData.getName() );
                }
            }

            classAdapter = new CustomSpinnerAdapter( (Activity) context, classNames );

            llGroup.setVisibility( View.VISIBLE );
            tv_class_with_section.setText( getString( R.string.class_text ) );
            tvTitle.setText( getString( R.string.group_wise_att ) );
        }


        spClass.setAdapter( classAdapter );

        // loadAttendanceData filled groupNames and periodNames just before opening this dialog, in
        // the same order as groupWiseGroups and groupWisePeriods.
        CustomSpinnerAdapter groupAdapter = new CustomSpinnerAdapter( (Activity) context, groupNames );
        spGroup.setAdapter( groupAdapter );

        CustomSpinnerAdapter periodAdapter = new CustomSpinnerAdapter( (Activity) context, periodNames );
        spPeriod.setAdapter( periodAdapter );

        spClass.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                HashMap<String, String> params = new HashMap<>();
                // Position i maps back through classesList, which works because the spinner names
                // were built from it in order. Section-wise sends sectionid, employeeid and
                // academicyearid to fetch the teacher's subjects for that section. Group-wise
                // sends only classid to fetch the class's subjects.
                selectedClassId = String.valueOf( classesList.get( i ).getId() );
                if ( type.equalsIgnoreCase( getString( R.string.section_wise_att ) ) ) {
                    params.put( "sectionid", selectedClassId );
                    int employeeID = PreferenceService.getInstance().getInt( "EmployeeId" );
                    params.put( "employeeid", employeeID + "" );
                    params.put( "academicyearid", academicYearId );
                    loadSectionAttendance( params );
                }
                else {
                    params.put( "classid", selectedClassId );
                    loadSubjectsForClass( params );
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        } );

        spGroup.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedGroupId = groupWiseGroups.get( i ).getGroupId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        } );

        spPeriod.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                selectedPeriodId = groupWisePeriods.get( i ).getGroupId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        } );


        subjectSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // In section-wise mode the id is the entry's subject id; in group-wise mode
                // subject entries are identified by their group id.
                selectedSubjectId = type.equalsIgnoreCase( getString( R.string.section_wise_att ) ) ? subjectAttendanceList.get( i ).getSubjectId() : subjectAttendanceList.get( i ).getGroupId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        } );

        // The date defaults to today in dd/MM/yyyy. The picker opened from the text or the
        // calendar icon writes its choice back into dateTextView.
        dateTextView.setText( AppUtil.getCurrentDate( "dd/MM/yyyy" ) );
        tvCalender.setTypeface( AppUtil.loadFontAwesomeTypeface( context ) );
        tvCancel.setTypeface( AppUtil.loadFontAwesomeTypeface( context ) );
        tvCancel.setVisibility( View.VISIBLE );
        dateTextView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MyCalendarNew( (Activity) context, dateTextView, false, 2 );
            }
        } );
        tvCalender.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MyCalendarNew( (Activity) context, dateTextView, false, 2 );
            }
        } );

        btnSubmit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On valid input, the six values are saved as one list in a fixed order: date,
                // academic year, class, group, period and subject id.
                if ( validateAttendanceInput( type ) ) {

                    ArrayList<String> list = new ArrayList<>();

                    list.add( dateTextView.getText().toString() );
                    list.add( academicYearId );
                    list.add( selectedClassId );
                    list.add( selectedGroupId );
                    list.add( selectedPeriodId );
                    list.add( selectedSubjectId );
                    PreferenceService.saveList( "dataList", list, context );


                    // Any type other than section-wise is saved as the group-wise label, the same
                    // label used for the dialog title.
                    if ( type.equalsIgnoreCase( getString( R.string.section_wise_att ) ) ) {
                        PreferenceService.getInstance().putString( "type", getString( R.string.section_wise_att ) );
                    }
                    else {
                        PreferenceService.getInstance().putString( "type", getString( R.string.group_wise_att ) );
                    }

                    startActivity( new Intent( getActivity(), TeacherAttendanceActivity.class ).putExtra( getString( R.string.screen ), "Attendance" ) );
                    dialog.cancel();

                }

            }

        } );

        tvCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        } );

        dialog.show();
    }

    /**
     * Fetches the group and period lists for attendance, appends their names to groupNames and
     * periodNames, and only then opens the selection dialog. The dialog therefore does not appear
     * when the request fails or returns no body. The name lists must already exist, which
     * showSmsOrAttendanceDialog ensures by recreating them.
     */
    private void loadAttendanceData(final String type) {
        if ( AppUtil.isNetworkAvailable( context ) ) {
            showProgressWithMessage( context, "Getting Data" );

            AttendanceService.getApi().getPeriodWiseAttendance().enqueue( new Callback<GroupWiseAttendance>() {
                @Override
                public void onResponse(Call<GroupWiseAttendance> call, Response<GroupWiseAttendance> response) {

                    dismissProgress();
                    if ( response != null && response.body() != null ) {

                        GroupWiseAttendance responseData = response.body();

                        if ( responseData.getGroupArray() != null ) {
                            groupWiseGroups = responseData.getGroupArray();
                            groupNames.addAll( toNameList( groupWiseGroups ) );
                        }

                        if ( responseData.getPeriodArray() != null ) {
                            groupWisePeriods = responseData.getPeriodArray();
                            periodNames.addAll( toNameList( groupWisePeriods ) );
                        }

                        showAttendanceSelectionDialog( type );
                    }

                }

                @Override
                public void onFailure(Call<GroupWiseAttendance> call, Throwable t) {
                    dismissProgress();
                    // A failure without a message shows no toast here, unlike loadVehicleTracking,
                    // which shows the generic error.
                    if ( t.getMessage() != null ) {
                        String errorMsg = getString( ( t.getMessage() != null && t.getMessage().equalsIgnoreCase( "timeout" ) ) ? R.string.time_out : R.string.an_error_occurred );
                        showToastMessage( errorMsg );
                    }
                }
            } );
        }
        else {
            dismissProgress();
            showNoInternetToast( getString( R.string.noInternet ) );
        }
    }

    /**
     * Returns the group name of each entry when given a list of GroupWiseData, checked by the
     * exact class of the first element. A null list, an empty list or any other element type gives
     * an empty list. For example, two entries with group names A and B give [A, B]. Subject lists
     * pass through it too, so subjects are labelled by getGroupName. A non-list argument fails the
     * cast with ClassCastException.
     */
    public List<String> toNameList(Object object) {
        List<?> objectList = (List<?>) object;
        List<String> stringList = new ArrayList<>();
        if ( objectList != null && objectList.size() > 0 ) {
            stringList.clear();
            if ( objectList.get( 0 ).getClass() == GroupWiseAttendance.GroupWiseData.class ) {
                for ( int i = 0; i < objectList.size(); i++ ) {
                    stringList.add( ( (GroupWiseAttendance.GroupWiseData) objectList.get( i ) ).getGroupName() );
                }
            }
        }
        return stringList;
    }


    /**
     * Group-wise path: fetches the subjects of the chosen class and replaces
     * subjectAttendanceList. It then puts a fresh adapter on the dialog's subject spinner, so
     * positions match the new list.
     */
    private void loadSubjectsForClass(HashMap<String, String> params) {

        if ( AppUtil.isNetworkAvailable( context ) ) {
            showProgressWithMessage( context, "Getting Subject Data" );
            AttendanceService.getApi().getClassSubjects( params ).enqueue( new Callback<GroupWiseAttendance>() {
                @Override
                public void onResponse(Call<GroupWiseAttendance> call, Response<GroupWiseAttendance> response) {
                    dismissProgress();
                    if ( response != null && response.body() != null ) {
                        GroupWiseAttendance responseData = response.body();

                        subjectNames.clear();
                        subjectAttendanceList = responseData.getSubjectArray();
                        subjectNames.addAll( toNameList( subjectAttendanceList ) );
                        spinnerAdapter = new CustomSpinnerAdapter( (Activity) context, subjectNames );
                        subjectSpinner.setAdapter( spinnerAdapter );
                    }
                }

                @Override
                public void onFailure(Call<GroupWiseAttendance> call, Throwable t) {
                    dismissProgress();
                    if ( t.getMessage() != null ) {
                        String errorMsg = getString( ( t.getMessage() != null && t.getMessage().equalsIgnoreCase( "timeout" ) ) ? R.string.time_out : R.string.an_error_occurred );
                        showToastMessage( errorMsg );
                    }
                }
            } );
        }
        else {
            dismissProgress();
            showNoInternetToast( getString( R.string.noInternet ) );
        }
    }

    /**
     * Section-wise path: fetches the teacher's subjects for the chosen section and labels them by
     * subject name. Otherwise it works like loadSubjectsForClass.
     */
    private void loadSectionAttendance(HashMap<String, String> params) {

        if ( AppUtil.isNetworkAvailable( context ) ) {
            showProgressWithMessage( context, "Getting Subject Data" );
            AttendanceService.getApi().getSubjectTeachers( params ).enqueue( new Callback<GroupWiseAttendance>() {
                @Override
                public void onResponse(Call<GroupWiseAttendance> call, Response<GroupWiseAttendance> response) {
                    dismissProgress();
                    if ( response != null && response.body() != null ) {
                        GroupWiseAttendance responseData = response.body();

                        subjectNames.clear();
                        subjectAttendanceList = responseData.getEmployeeSubjectArray();
                        for ( int i = 0; i < subjectAttendanceList.size(); i++ ) {
                            GroupWiseAttendance.GroupWiseData subjectData = subjectAttendanceList.get( i );
                            subjectNames.add( subjectData.getSubjectName() );
                        }
                        spinnerAdapter = new CustomSpinnerAdapter( (Activity) context, subjectNames );
                        subjectSpinner.setAdapter( spinnerAdapter );
                    }
                }

                @Override
                public void onFailure(Call<GroupWiseAttendance> call, Throwable t) {
                    dismissProgress();
                    if ( t.getMessage() != null ) {
                        String errorMsg = getString( ( t.getMessage() != null && t.getMessage().equalsIgnoreCase( "timeout" ) ) ? R.string.time_out : R.string.an_error_occurred );
                        showToastMessage( errorMsg );
                    }

                }
            } );
        }
        else {
            dismissProgress();
            showNoInternetToast( getString( R.string.noInternet ) );
        }


    }

    /**
     * One two-button dialog reused for three flows chosen by type. att offers class-wise
     * attendance or a second level of choices. sub_att offers group-wise or section-wise
     * attendance. Any other type offers student or staff SMS. The left button's action is in
     * handleAttendanceChoice and the right button's is inline; both close the dialog after acting.
     */
    private void showSmsOrAttendanceDialog(final String type, String selectedName) {

        final Dialog dialog = new Dialog( context );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setContentView( R.layout.custom_dialog_layout_send_sms );

        Button btnStudent = dialog.findViewById( R.id.btn_stuSms );
        Button btnStaff = dialog.findViewById( R.id.btn_staffSms );

        TextView tvBack = dialog.findViewById( R.id.tvBack );
        TextView tvTitle = dialog.findViewById( R.id.tvTitle );
        TextView tvCancel = dialog.findViewById( R.id.tvCancel );

        tvCancel.setTypeface( AppUtil.loadFontAwesomeTypeface( context ) );

        // Fresh name lists for each opening, so names appended by an earlier loadAttendanceData
        // run do not pile up, and spinner positions keep matching the latest response.
        classNames = new ArrayList<>();
        groupNames = new ArrayList<>();
        periodNames = new ArrayList<>();
        subjectNames = new ArrayList<>();

        if ( type.equalsIgnoreCase( "att" ) ) {
            tvTitle.setText( R.string.attendance );
            btnStaff.setText( getString( R.string.subject_period_wise_att ) );
            btnStudent.setText( getString( R.string.class_wise_att ) );
        }
        else if ( type.equalsIgnoreCase( "sub_att" ) ) {
            tvTitle.setText( R.string.attendance );
            btnStaff.setText( getString( R.string.section_wise_att ) );
            btnStudent.setText( getString( R.string.group_wise_att ) );
        }
        else {
            tvTitle.setText( R.string.send_sms );
        }


        tvBack.setVisibility( View.INVISIBLE );
        tvCancel.setVisibility( View.VISIBLE );
        tvCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        } );

        btnStudent.setOnClickListener( view -> handleAttendanceChoice( type, selectedName, dialog, view ) );

        btnStaff.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( type.equalsIgnoreCase( "att" ) ) {
                    // Subject/period-wise reopens this same dialog one level down with sub_att,
                    // and the current dialog is then cancelled.
                    showSmsOrAttendanceDialog( "sub_att", selectedName );
                }
                else if ( type.equalsIgnoreCase( "sub_att" ) ) {
                    // Section-wise asks the local database for the teacher's sections and the
                    // server for the group and period lists. The selection dialog opens when the
                    // server reply arrives.
                    DatabaseOperations.loadData( OldDashboardFragment.this, R.string.getEmployeeSections, "EMPLOYEE_SECTIONS" );
                    loadAttendanceData( getString( R.string.section_wise_att ) );
                }
                else {
                    pendingIntent = new Intent( getActivity(), SendSmsActivity.class );
                    pendingIntent.putExtra( "CHECK_VALUE", "STAFF_SMS" );
                    pendingIntent.putExtra( getString( R.string.screen ), selectedName );
                    startActivity( pendingIntent );
                }
                dialog.cancel();
            }
        } );

        dialog.show();

    }

    /**
     * Left-button action of showSmsOrAttendanceDialog. For att it opens class-wise attendance and
     * stores the class-wise type. The new activity is created only after this handler returns, so
     * it can still read the preference written after startActivity. For sub_att it loads the
     * teacher's classes and starts the group-wise flow. Any other type opens student SMS.
     */
    private void handleAttendanceChoice(final String type, String selectedName, Dialog dialog, View view) {
        if ( type.equalsIgnoreCase( "att" ) ) {
            startActivity( new Intent( getActivity(), TeacherAttendanceActivity.class ).putExtra( getString( R.string.screen ), selectedName ) );
            PreferenceService.getInstance().putString( "type", getString( R.string.class_wise_att ) );
        }
        else if ( type.equalsIgnoreCase( "sub_att" ) ) {
            DatabaseOperations.loadData( this, R.string.getEmployeeClasses, "MAIN_CLASSES" );
            loadAttendanceData( getString( R.string.group_wise_att ) );

        }
        else {
            pendingIntent = new Intent( getActivity(), SendSmsActivity.class );
            pendingIntent.putExtra( "CHECK_VALUE", "STUDENT_SMS" );
            pendingIntent.putExtra( getString( R.string.screen ), selectedName );
            startActivity( pendingIntent );
        }
        dialog.cancel();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. Class is
     * required unless the type is group-wise, group unless section-wise, period always, subject
     * unless group-wise, and then the date. For example, section-wise with an empty group id
     * passes the group check and is next tested on the period.
     */
    public boolean validateAttendanceInput(String type) {
        try {

            if ( TextUtils.isEmpty( selectedClassId ) && !type.equalsIgnoreCase( getString( R.string.group_wise_att ) ) ) {
                Toast.makeText( getActivity(), "Not a valid class", Toast.LENGTH_LONG ).show();
                return false;
            }
            else if ( TextUtils.isEmpty( selectedGroupId ) && !type.equalsIgnoreCase( getString( R.string.section_wise_att ) ) ) {
                Toast.makeText( getActivity(), "Not a  valid Group", Toast.LENGTH_LONG ).show();
                return false;
            }
            else if ( TextUtils.isEmpty( selectedPeriodId ) ) {
                Toast.makeText( getActivity(), "Not a  valid Period", Toast.LENGTH_LONG ).show();
                return false;
            }
            else if ( TextUtils.isEmpty( selectedSubjectId ) && !type.equalsIgnoreCase( getString( R.string.group_wise_att ) ) ) {
                Toast.makeText( getActivity(), "Not a  valid Subject", Toast.LENGTH_LONG ).show();
                return false;
            }
            else if ( TextUtils.isEmpty( dateTextView.getText() ) ) {
                Toast.makeText( getActivity(), "Date is mandatory", Toast.LENGTH_LONG ).show();
                return false;
            }

        }
        catch ( Exception e ) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public void onCommonEvent(Object value) {

    }

    /**
     * Receives every local database load started with this fragment as the callback. It decides
     * what the rows are from the exact class of the first element; tableKey is not read. Null or
     * empty results are ignored. Dashboard rows rename or hide matching tiles. Domain and
     * Transport rows refresh link URLs. User rows set ids and then fetch circular badges. Message
     * rows feed a badge count, and ClassesData rows replace classesList.
     */
    @Override
    public void onDataLoaded(List<?> results, Object tableKey) {
        if ( results != null && results.size() > 0 ) {
            if ( results.get( 0 ).getClass() == DashboardItem.class ) {

                ArrayList<DashboardItem> updatedDashboradItems = (ArrayList<DashboardItem>) results;

                // For each row from the database, tiles are matched by app id, ignoring case. A
                // hidden row removes the first match and stops scanning; a visible row renames
                // every match. Rows with no matching tile change nothing. Removing through the
                // iterator avoids a ConcurrentModificationException.
                for ( DashboardItem item : updatedDashboradItems ) {
                    Iterator<DashboardItem> itemIterator = dashboardItems.iterator();
                    while ( itemIterator.hasNext() ) {
                        DashboardItem dashboardItem = itemIterator.next();
                        if ( dashboardItem.getAppId().equalsIgnoreCase( item.getAppId() ) ) {

                            if ( item.isHidden() ) {
                                itemIterator.remove();
                                break;
                            }
                            else {
                                dashboardItem.setApplicationName( item.getApplicationName() );

                            }
                        }
                    }

                }

                // The per-school rules run after the database pass, and filterDashboardItems also
                // notifies the adapter.
                filterDashboardItems();

            }
            else if ( results.get( 0 ).getClass() == Domain.class ) {
                LogUtils.logInfo( "", ":::: Domain Item " );
                // Only the first Domain row is used.
                Domain domain = ( (ArrayList<Domain>) results ).get( 0 );
                if ( domain != null && domain.getSchoolDetail() != null ) {

                    SchoolDetail schoolDetail = domain.getSchoolDetail();
                    facebookUrl = schoolDetail.getFbUrl();
                    instagramUrl = schoolDetail.getInstaUrl();
                    appPackageName = schoolDetail.getPlaystorePackegeName();
                    appStoreUrl = schoolDetail.getPlaystoreUrl();
                    twitterUrl = schoolDetail.getTwitterUrl();
                    webpageUrl = schoolDetail.getWebsite();
                    /** fetching youtube video url */
                    youtubeUrl = schoolDetail.getYoutubeUrl();
                    locationUrl = schoolDetail.getGoogleLocatinVertualTool();
                    destLatitude = schoolDetail.getLattitude();
                    destLongitude = schoolDetail.getLangitude();

                    britannicaUrl = schoolDetail.getBritannicaUrl();

                }
            }
            else if ( results.get( 0 ).getClass() == Transport.class ) {
                Transport transport = ( (ArrayList<Transport>) ( results ) ).get( 0 );
                if ( transport != null ) {
                    // A null URL keeps the previous value, so the initial empty pickup URL stays
                    // empty rather than becoming null.
                    if ( transport.getPickupUrl() != null ) {
                        pickupUrl = transport.getPickupUrl();
                    }
                    if ( transport.getDropUrl() != null ) {
                        dropUrl = transport.getDropUrl();
                    }
                }
            }
            else if ( results.get( 0 ).getClass() == User.class ) {
                // Which ids are kept depends on the role. Students and parents take the student
                // academic year, section and class, and subscribe to their channel when one is
                // set. Admins take only the academic year. Teachers take the academic year,
                // assigned class and channel. The circular badge request that follows uses these
                // values, so it has to come after them.
                if ( userType.equalsIgnoreCase( "student" ) || userType.equalsIgnoreCase( "parent" ) ) {
                    academicYearId = ( (User) results.get( 0 ) ).getStudentAcademicYearId();
                    sectionId = String.valueOf( ( (User) results.get( 0 ) ).getSectionId() );
                    classId = String.valueOf( ( (User) results.get( 0 ) ).getClassId() );
                    userChannel = ( (User) results.get( 0 ) ).getChannelName() != null ? String.valueOf( ( (User) results.get( 0 ) ).getChannelName() ) : null;

                    if ( !TextUtils.isEmpty( userChannel ) ) {
                        AppUtil.subscribeToChannel( context, userChannel, "OldDashboardFragment" );
                    }

                }
                else if ( userType.equalsIgnoreCase( "admin" ) ) {
                    academicYearId = ( (User) results.get( 0 ) ).getAcademicYearId();
                }
                else if ( userType.equalsIgnoreCase( "teacher" ) ) {
                    academicYearId = ( (User) results.get( 0 ) ).getAcademicYearId();
                    assignedClassId = String.valueOf( ( (User) results.get( 0 ) ).getAssignedClassId() );
                    userChannel = ( (User) results.get( 0 ) ).getChannelName() != null ? String.valueOf( ( (User) results.get( 0 ) ).getChannelName() ) : null;

                    if ( !TextUtils.isEmpty( userChannel ) ) {
                        AppUtil.subscribeToChannel( context, userChannel, "OldDashboardFragment" );
                    }
                }

                loadCircularBadgeCount();

            }
            else if ( results.get( 0 ).getClass() == MessageResponseModel.Message.class ) {
                // Message rows go to BadgeCounterAsync with the value 2 and this fragment as the
                // listener.
                BadgeCounterAsync badgeAsync = new BadgeCounterAsync( context, 2, this );
                badgeAsync.execute( (ArrayList) results );
            }

            else if ( results.get( 0 ).getClass() == ClassesData.class ) {
                // Clearing and refilling keeps the same list instance, which the attendance
                // dialogs read when they open.
                classesList.clear();
                classesList.addAll( (Collection<? extends ClassesData>) results );

            }
        }

    }

    /**
     * Fetches circulars for the user's class or academic year and passes them to BadgeCounterAsync
     * with the value 0. Students and parents send classid, academciyearid and sectionid. Teachers
     * and admins send only academicyearid. Other user types assign no call here. A failure is
     * ignored.
     */
    private void loadCircularBadgeCount() {
        if ( hasInternetConnection( context ) ) {

            final Map<String, Object> queryParams = new HashMap<>();

            switch ( userType ) {

                case "student":
                case "parent":
                    queryParams.put( "classid", classId );
                    queryParams.put( "academciyearid", academicYearId );
                    queryParams.put( "sectionid", sectionId );

                    circularCall = CircularService.createLeavesApi().getStudentCirculars( queryParams );
                    break;

                case "teacher":
                case "admin":
                    queryParams.put( "academicyearid", academicYearId );

                    circularCall = CircularService.createLeavesApi().getCircularServices( queryParams );

            }

            if ( circularCall != null ) {
                circularCall.enqueue( new Callback<CircularModel>() {
                    @Override
                    public void onResponse(Call<CircularModel> call, Response<CircularModel> response) {
                        // isAdded skips replies that arrive after the fragment was removed.
                        if ( isAdded() && response != null && response.body() != null ) {
                            CircularModel circularsResponse = response.body();
                            assert circularsResponse != null;
                            List<CircularModel.Circular> circularArrayList = circularsResponse.getCirculars();
                            BadgeCounterAsync badgeAsync = new BadgeCounterAsync( context, 0, OldDashboardFragment.this );
                            badgeAsync.execute( (ArrayList) circularArrayList );
                        }
                    }

                    @Override
                    public void onFailure(Call<CircularModel> call, Throwable t) {

                    }
                } );
            }
        }
    }

    /**
     * Re-subscribes to the push channel and reacts to lastScreenName. Coming back from the inbox
     * reloads messages from the database; coming back from circulars or news refreshes the grid.
     * Clearing the name afterwards means each value acts on one resume only.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ( !TextUtils.isEmpty( userChannel ) ) {
            AppUtil.subscribeToChannel( context, userChannel, "OldDashboardFragment" );
        }


        if ( lastScreenName.equalsIgnoreCase( CommunicationInboxActivity.class.getSimpleName() ) ) {
            DatabaseOperations.loadData( this, R.string.getMessages, "MESSAGE_INBOX" );
        }
        else if ( lastScreenName.equalsIgnoreCase( CircularActivity.class.getSimpleName() ) || lastScreenName.equalsIgnoreCase( NewsActivity.class.getSimpleName() ) ) {
            if ( dashboardAdapter != null ) {
                dashboardAdapter.notifyDataSetChanged();
            }
        }

        lastScreenName = "";

    }

    /**
     * Stops any active location request before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }


    /**
     * Any callback through CommonListener redraws the grid, whatever its arguments.
     */
    @Override
    public void onCommonAction(Object value1, Object value2) {
        if ( dashboardAdapter != null ) {
            dashboardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the stored name, capitalised, and the profile picture. For teachers and transport
     * in-charge, the profile_image preference holds JSON, and only its servingUrl is used. When
     * there is an image value, a bare key becomes a full file URL through AppUtil.buildUrl.
     * Without one, the default drawable loads, which is a different icon for app id 158.
     */
    private void loadUserProfile() {

        if ( isAdded() ) {
            String userName = PreferenceService.getInstance().getString( "Name" );
            String profileImageUrl = PreferenceService.getInstance().getString( "profile_image" );

            tv_userName.setText( AppUtil.capitalizeWords( userName != null ? userName : "" ) );

            if ( userType.equalsIgnoreCase( "teacher" ) || userType.equalsIgnoreCase( "transport_incharge" ) ) {

                try {
                    if ( profileImageUrl != null && ( profileImageUrl.length() > 0 ) ) {
                        JSONObject profileObject = new JSONObject( profileImageUrl );
                        // optString returns an empty string when servingUrl is missing, so the
                        // default picture is used. A value that is not JSON is caught and used as
                        // it is.
                        profileImageUrl = profileObject.optString( "servingUrl" );
                    }
                }
                catch ( JSONException e ) {
                    e.printStackTrace();
                }
            }

            int defaultImage = R.drawable.blank_user;
            if ( ServerData.getAppId() == 158 ) {
                defaultImage = R.drawable.desktop_icon;
            }
            RequestBuilder<Drawable> builder;
            if ( profileImageUrl != null && profileImageUrl.length() > 0 ) {

                iv_userImage.setVisibility( View.VISIBLE );

                // Values that are neither http URLs nor already file paths are treated as file
                // keys. For example, abc becomes AppUtil.buildUrl("/file?key=abc").
                if ( !profileImageUrl.contains( "/file?key=" ) && !profileImageUrl.startsWith( "http" ) ) {
                    profileImageUrl = AppUtil.buildUrl( "/file?key=" + profileImageUrl );
                }

                // Remote images show the blank user placeholder while loading, whatever the app
                // id. The app-specific default is used only when there is no image value.
                RequestOptions options = new RequestOptions().placeholder( ResourcesCompat.getDrawable( context.getResources(), R.drawable.blank_user, null ) );

                builder = Glide.with( context )
                        .setDefaultRequestOptions( options )
                        .load( profileImageUrl );

            }
            else {
                RequestOptions options = new RequestOptions().centerCrop()
                        .diskCacheStrategy( DiskCacheStrategy.NONE ).placeholder( defaultImage )
                        .error( defaultImage ).skipMemoryCache( false )
                        .diskCacheStrategy( DiskCacheStrategy.ALL )
                        .priority( Priority.HIGH );

                builder = Glide.with( this ).applyDefaultRequestOptions( options ).load( ResourcesCompat.getDrawable( getResources(), defaultImage, null ) );


            }

            builder.into( iv_userImage );

        }
    }

    /**
     * Applies the bold typeface to the transport panel labels, radio buttons, trip button and user
     * name, and the regular typeface to the fee warning. context must be an Activity.
     */
    private void applyTypefaces() {
        if ( isAdded() ) {
            Typeface calibriBold = AppUtil.getPoppinsBoldTypeface( (Activity) context );
            Typeface gothamLight = AppUtil.loadPoppinsRegularTypeface( (Activity) context );

            tvVehicleName.setTypeface( calibriBold );
            tvRouteName.setTypeface( calibriBold );

            radioPickup.setTypeface( calibriBold );
            radioDrop.setTypeface( calibriBold );

            btn_startTrip.setTypeface( calibriBold );

            tv_userName.setTypeface( calibriBold );

            tv_feePendingBlock.setTypeface( gothamLight );
        }
    }

    /**
     * Wires listeners by role. Transport in-charge, or a null user type, get refresh through
     * BaseNavigationTransportActivity plus the vehicle, route and pickup/drop inputs. Everyone
     * else gets refresh through BaseNavigationActivity and a long press on the avatar. The casts
     * mean the host activity must be of the matching type.
     */
    private void setupListeners() {

        if ( isAdded() ) {
            String userType = this.userType;

            if ( userType == null || userType.equalsIgnoreCase( "transport_incharge" ) ) {


                swipe_refresh.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        ( (BaseNavigationTransportActivity) context ).reloadData( "", "REFRESH" );
                        Log.e( "Api Run", "Start" );
                        // The refresh indicator is turned off as soon as the reload call returns.
                        swipe_refresh.setRefreshing( false );
                    }
                } );

                spn_vehicle_name.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The position maps straight into vehicleRoutes, because
                        // loadTransportRoutes built the spinner's names from it in order; the
                        // route spinner below works the same way with rootRoutes.
                        selectedVehicleRoute = vehicleRoutes.get( position );
                        vehicleId = selectedVehicleRoute.getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                } );

                spn_root_no.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        selectedRootRoute = rootRoutes.get( position );
                        routeId = selectedRootRoute.getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                } );

                rg_radioDestination.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // RadioGroup reports -1 when the selection is cleared, and that skips the
                        // update. The text comparison is exact and case-sensitive, so the buttons
                        // must read Pickup and Drop for pickupDropValue to change to 1 or 2.
                        RadioButton radioButton = rootView.findViewById( checkedId );
                        boolean isChecked = checkedId > -1;

                        if ( radioButton != null && isChecked ) {

                            if ( radioButton.getText().equals( "Pickup" ) ) {

                                pickupDropValue = "1";

                            }

                            if ( radioButton.getText().equals( "Drop" ) ) {

                                pickupDropValue = "2";
                            }

                        }

                    }
                } );

            }
            else {


                swipe_refresh.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.e( "GetTime", ": Start " );
                        ( (BaseNavigationActivity) context ).refreshData( "", "REFRESH" );
                        swipe_refresh.setRefreshing( false );
                    }
                } );

                iv_userImage.setOnLongClickListener( new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        // The speech-to-text screen opens only for teachers on app id 1 whose
                        // stored school code or group id matches the one listed, and only once
                        // storage and audio permission are granted. Non-teachers get a
                        // not-eligible toast, and other teachers get nothing. Returning false
                        // leaves the long press unconsumed.
                        String schoolCodeOrGrpId = PreferenceService.getInstance().getString( "SchoolCodeOrGroupId" );

                        if ( OldDashboardFragment.this.userType.equalsIgnoreCase( "teacher" ) ) {
                            if ( ServerData.getAppId() == 1 && schoolCodeOrGrpId != null && schoolCodeOrGrpId.equalsIgnoreCase( "15001" ) ) {
                                if ( AppUtil.hasStorageAudioPermission( context ) ) {
                                    startActivity( new Intent( context, SpeechToTextActivity.class ) );
                                }
                            }
                        }
                        else {
                            Toast.makeText( context, "You are not eligible for this feature.", Toast.LENGTH_SHORT ).show();
                        }

                        return false;
                    }
                } );
            }
        }

    }

    /**
     * Reads the role, loads its default tile list from AppUtil and shows it in a three-column
     * grid. Transport in-charge gets no list: the grid is hidden and the transport panel shown,
     * while the adapter wraps the empty list from onCreate. A switch on a null String throws, so
     * UserType must be stored before the view is created.
     */
    private void setupDashboard() {
        if ( isAdded() ) {
            // userType is set here because onCreateView calls this before every other step that
            // branches on the role.
            userType = PreferenceService.getInstance().getString( "UserType" );
            switch ( userType ) {
                case "student":
                case "parent":
                    dashboardItems = AppUtil.getStudentDashboardItems( context );
                    break;

                case "teacher":
                    dashboardItems = AppUtil.buildTeacherDashboard( context );
                    break;

                case "admin":
                    dashboardItems = AppUtil.getDashboardItems( context );
                    break;

                case "alumni":
                    dashboardItems = AppUtil.buildMainDashboard( context );
                    break;

                case "transport_incharge":
                    recyclerView.setVisibility( View.INVISIBLE );
                    rl_container_transport.setVisibility( View.VISIBLE );
                    break;
            }

            LogUtils.logInfo( logTag, "}} Dashboard Array: " + new Gson().toJson( dashboardItems ) );

            // Three columns is layout mode 0, the same layout that setDashboardLayout(0) sets.
            GridLayoutManager mLayoutManager = new GridLayoutManager( getActivity(), 3 );
            dashboardAdapter = new DashboardAdapter( this, dashboardItems, context );

            dashboardAdapter.setLayoutMode( 0 );
            recyclerView.setLayoutManager( mLayoutManager );
            recyclerView.setAdapter( dashboardAdapter );

        }
    }

    /**
     * Gets one location fix and opens directions to the school. A fix whose accuracy radius
     * exceeds 50 metres asks whether to continue anyway or try again; trying again restarts this
     * method with a new provider. For example, an accuracy of 120 m shows the dialog, and 30 m
     * opens directions at once. With GPS off, the settings alert appears instead.
     */
    private void openMapsDirections() {

        if ( AppUtil.isGpsEnabled( context ) ) {

            // Resetting the flag and stopping the old provider let only the first fix of this new
            // request count.
            locationFetched = false;
            stopLocationUpdates();
            locationProvider = new FusedLocationProviderNew( (Activity) context, new FusedLocationProviderNew.NotifyCallback() {
                @Override
                public void onGettingLocation(Object object) {
                    Location location = (Location) object;
                    if ( !locationFetched ) {

                        locationFetched = true;

                        String latitude = String.valueOf( location.getLatitude() );
                        String longitude = String.valueOf( location.getLongitude() );

                        if ( location.getAccuracy() > 50.0f ) {
                            AppUtil.showConfirmDialog( context, new Listeners.DialogListener() {
                                @Override
                                public void onPositiveClick(DialogInterface dialogInterface) {
                                    currentLongitude = longitude;
                                    currentLatitude = latitude;
                                    openDirections();
                                }

                                @Override
                                public void onNegativeClick(DialogInterface dialogInterface) {
                                    openMapsDirections();
                                }
                            }, getString( R.string.gps_alert_of_50_meter ), true, "Continue", "Try Again." );
                        }
                        else {
                            currentLongitude = longitude;
                            currentLatitude = latitude;
                            openDirections();
                        }

                        // Updates stop right after the first fix, before the user answers the
                        // accuracy dialog. Its buttons use the latitude and longitude already
                        // captured.
                        stopLocationUpdates();


                    }
                }
            } );

        }
        else {
            GPSTracker.showSettingsAlert( context );
        }
    }

    /**
     * Builds a maps URL with saddr set to the current fix and daddr to the school's coordinates,
     * each written as latitude,longitude, and opens it with ACTION_VIEW.
     */
    private void openDirections() {
        String url = "http://maps.google.com/?saddr=" + currentLatitude + "," + currentLongitude + "&daddr=" + destLatitude + "," + destLongitude;

        Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
        startActivity( intent );
    }

    /**
     * Does nothing when no provider is active. Otherwise it stops the provider and drops the
     * reference.
     */
    private void stopLocationUpdates() {
        if ( locationProvider != null ) {
            locationProvider.stopLocationUpdates();
            locationProvider = null;
        }
    }


    /**
     * Opens the URL with ACTION_VIEW. Any exception, such as no app being able to handle the link,
     * becomes an Invalid Url toast.
     */
    private void openUrl(String url) {
        try {
            Uri webPage = Uri.parse( url );
            Intent intent = new Intent( Intent.ACTION_VIEW, webPage );
            startActivity( intent );
        }
        catch ( Exception e ) {
            showToastMessage( "Invalid Url." );
        }
    }

    /**
     * Switches between a three-column grid (0) and a single-column list (1) and passes the mode to
     * the adapter. The list case also sets the adapter on the RecyclerView again. Any other value
     * changes nothing. Without an adapter, the generic error toast is shown.
     */
    public void setDashboardLayout(int type) {

        if ( dashboardAdapter != null ) {
            switch ( type ) {
                case 0:
                    GridLayoutManager layoutManager = new GridLayoutManager( getActivity(), 3 );
                    recyclerView.setLayoutManager( layoutManager );
                    dashboardAdapter.setLayoutMode( 0 );
                    dashboardAdapter.notifyDataSetChanged();
                    break;

                case 1:
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager( context );
                    recyclerView.setLayoutManager( linearLayoutManager );
                    recyclerView.setAdapter( dashboardAdapter );
                    dashboardAdapter.setLayoutMode( 1 );
                    dashboardAdapter.notifyDataSetChanged();
                    break;
            }
        }
        else {
            AppUtil.showToast( context, getString( R.string.an_error_occurred ) );
        }
    }

    /**
     * Starts the database loads whose results return through onDataLoaded. When Admin_Or_Teacher
     * holds admin, dashboard items load with the DASHBOARD key; any other non-empty value only
     * runs the per-school filter, and no transport URL load follows. Without that preference,
     * students and parents load items with an empty key, transport in-charge fetches bus routes,
     * and others load with DASHBOARD; the transport URLs then load 300 ms later.
     */
    public void loadInitialData() {

        // The user row is requested first. When it arrives it sets the academic year and ids, then
        // triggers the circular badge request.
        DatabaseOperations.loadData( this, R.string.getUser, "" );

        userType = PreferenceService.getInstance().getString( "UserType" );

        String adminOrTeacher = PreferenceService.getInstance().getString( "Admin_Or_Teacher" );

        if ( userType != null ) {
            //If user is teacher having admin access - get all dashboard items from local database for admin access.
            if ( adminOrTeacher != null && adminOrTeacher.length() > 0 ) {
                if ( adminOrTeacher.equalsIgnoreCase( "admin" ) ) {
                    DatabaseOperations.loadData( this, R.string.getDashboardItems, "DASHBOARD" );
                }
                else {
                    filterDashboardItems();
                }
            }
            else {
                if ( userType.equalsIgnoreCase( "transport_incharge" ) || ( userType.equalsIgnoreCase( "student" ) ) || ( userType.equalsIgnoreCase( "parent" ) ) ) {

                    if ( userType.equalsIgnoreCase( "student" ) || userType.equalsIgnoreCase( "parent" ) ) {
                        DatabaseOperations.loadData( this, R.string.getDashboardItems, "" );
                    }
                    else {
                        loadTransportRoutes();
                    }
                }
                else {

                    DatabaseOperations.loadData( this, R.string.getDashboardItems, "DASHBOARD" );
                }
                // Posted on the main thread to run 300 ms later, after the other loads have been
                // started.
                new Handler().postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData( OldDashboardFragment.this, R.string.getTransport, "" );
                    }
                }, 300 );


            }
        }

    }

    /**
     * Fetches the vehicles and routes available for the stored EmployeeId and fills the two
     * spinners with their names. Each name array is built index by index from its list, so a
     * spinner position selects the same index in vehicleRoutes or rootRoutes. A null list leaves
     * its spinner unchanged.
     */
    private void loadTransportRoutes() {

        if ( AppUtil.isNetworkAvailable( context ) ) {

            int employeeId = PreferenceService.getInstance().getInt( "EmployeeId" );

            showProgressWithMessage( context, "Getting your bus route" );

            VehicleTrackingService.createLoggingClient().getTransportRouteForEmployee( employeeId ).enqueue( new Callback<TranportVehicleRouteData>() {
                @Override
                public void onResponse(Call<TranportVehicleRouteData> call, Response<TranportVehicleRouteData> response) {
                    dismissProgress();
                    if ( response != null && response.body() != null ) {
                        TranportVehicleRouteData responseData = response.body();
                        vehicleRoutes = responseData.getVehicleList();
                        rootRoutes = responseData.getRouteList();

                        if ( vehicleRoutes != null ) {
                            vehicleNames = new String[vehicleRoutes.size()];
                            for ( int i = 0; i < vehicleRoutes.size(); i++ ) {
                                vehicleNames[i] = vehicleRoutes.get( i ).getVehicleName();
                            }

                            CustomSpinnerAdapter vehicleNameAdapter = new CustomSpinnerAdapter( getActivity(), vehicleNames );
                            spn_vehicle_name.setAdapter( vehicleNameAdapter );
                        }

                        if ( rootRoutes != null ) {
                            rootNames = new String[rootRoutes.size()];
                            for ( int j = 0; j < rootRoutes.size(); j++ ) {
                                rootNames[j] = rootRoutes.get( j ).getRouteName();
                            }

                            CustomSpinnerAdapter adapter = new CustomSpinnerAdapter( getActivity(), rootNames );
                            spn_root_no.setAdapter( adapter );
                        }

                    }
                }

                @Override
                public void onFailure(Call<TranportVehicleRouteData> call, Throwable t) {

                    dismissProgress();
                    if ( t.getMessage() != null ) {
                        String errorMsg = getString( ( t.getMessage() != null && t.getMessage().equalsIgnoreCase( "timeout" ) ) ? R.string.time_out : R.string.an_error_occurred );
                        showToastMessage( errorMsg );
                    }

                }
            } );
        }
        else {
            dismissProgress();
            showNoInternetToast( getString( R.string.noInternet ) );
        }

    }

    /**
     * Reloads the profile, the database data and the fee banner without calling setupDashboard, so
     * the current tile list is edited in place rather than rebuilt.
     */
    public void refreshDashboard() {
        loadUserProfile();
        loadInitialData();
        setupFeePendingBanner();
    }

    /**
     * Passes the chosen vehicle, route and pickup/drop value. vehicleId and routeId are null when
     * no spinner selection has been reported.
     */
    public void openBusAttendance() {
        Intent intent = new Intent( getActivity(), BusAttendanceActivity.class );
        intent.putExtra( "vehicleid", vehicleId );
        intent.putExtra( "routeid", routeId );
        intent.putExtra( "pickupDropVal", pickupDropValue );
        startActivity( intent );
    }

    /**
     * Start-trip action. With location permission and GPS on, bus attendance opens after a 2000 ms
     * delay. With GPS off, the settings alert is shown. Without permission nothing happens here.
     */
    @OnClick
    public void startTrip() {
        if ( AppUtil.checkLocationPermission( context ) ) {
            if ( AppUtil.isGpsEnabled( context ) ) {

                new Handler().postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        openBusAttendance();
                    }
                }, 2000 );
            }
            else {
                GPSTracker.showSettingsAlert( context );
            }
        }
    }


}
