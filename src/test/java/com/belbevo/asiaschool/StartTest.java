/*
 * Drives the app as a new user meets it, through Robolectric-built activities against the stub
 * school server. freshInstall resets preferences, the Room database, FileProvider's cache, the
 * server and the network before each test. Each test moves from screen to screen by waiting for
 * the Intent the current activity starts and building the next activity from it with Robolectric.
 * waitUntil is the one loop that advances the main looper in step with real time; waitForNext,
 * waitFor and the toast and dialog checks all rely on it, because server replies arrive on other
 * threads. ModulesTest reuses loginScreen, submitLogin, waitUntil, waitForNext and clickPositive.
 */
package com.belbevo.asiaschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevo.asiaschool.activities.ChangePasswordActivity;
import com.belbevo.asiaschool.database.AppDatabase;
import com.belbevo.asiaschool.activities.LoginActivity;
import com.belbevo.asiaschool.activities.MainActivity;
import com.belbevo.asiaschool.activities.MainTransportActivity;
import com.belbevo.asiaschool.activities.SchoolCodeActivity;
import com.belbevo.asiaschool.activities.SelectDomainActivity;
import com.belbevo.asiaschool.activities.SplashActivity;
import com.belbevo.asiaschool.fragments.DashboardFragment;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;
import com.belbevo.asiaschool.oldapp.fragments.OldDashboardFragment;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The app as a new user meets it, from the launcher's SplashActivity, against the stub school server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends OnAFreshInstall {

    /** A fresh install on Wi-Fi, with the stub school server running. */
    static void freshInstall() throws Exception {
        // Preferences go first, so the app comes up with no saved school or user.
        PreferenceService.getInstance().clear();
        // the app's database is a static singleton that outlives a test: empty it, as on a new phone (off the main thread, as Room asks)
        Thread clear = new Thread(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        // Started and joined here, so every table is empty before the test's first screen is
        // built.
        clear.start();
        clear.join();
        // the FileProvider keeps the folders of the first test's phone in a static cache: forget them too
        Field fileProviderCache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it is reached through reflection; clearing it makes the
        // next use rebuild it for this test's files.
        fileProviderCache.setAccessible(true);
        ((Map<?, ?>) fileProviderCache.get(null)).clear();
        // Started again for every test, and stopped by OnAFreshInstall after it.
        StubServer.start(StubServer.DEFAULT_PORT);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network, so connectivity checks in the app find one.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Registers the raw rocket_launch resource with the shadow media player as 100 ms long
        // with no preparation delay, because Robolectric's player needs info for each data source
        // it is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.rocket_launch), new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void aStudentFindsTheSchoolLogsInSeesTheDashboardAndAfterLoggingOutStartsAtTheSchoolCode() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen is expected to start the school code screen on a fresh install.
        Intent toSchoolCode = waitFor(splash, SchoolCodeActivity.class);

        SchoolCodeActivity schoolCode = Robolectric.buildActivity(SchoolCodeActivity.class, toSchoolCode).setup().get();
        ((EditText) schoolCode.findViewById(R.id.etSchoolCode)).setText("");
        schoolCode.findViewById(R.id.btn_proceedDetails).performClick();
        // Two seconds of looper time, then nothing may have been started: the empty code keeps the
        // user on this screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(schoolCode).getNextStartedActivity());

        MainActivity main = logIn(loginScreen(schoolCode), "student1", "student123", MainActivity.class);
        // The first fragment of MainActivity is the student dashboard.
        Fragment dashboard = main.getSupportFragmentManager().getFragments().get(0);
        assertEquals(DashboardFragment.class, dashboard.getClass());
        assertEquals("Asha Rao", ((TextView) dashboard.getView().findViewById(R.id.tvUserName)).getText().toString().trim());
        assertTrue(((RecyclerView) dashboard.getView().findViewById(R.id.rvRecentModules)).getAdapter().getItemCount() > 0);
        // A student has no wards, so the switch-ward item stays hidden.
        assertFalse(navigation(main).getMenu().findItem(R.id.nav_switch_ward).isVisible());

        // Logging out asks for confirmation; the positive button confirms, MainActivity starts the
        // splash screen, and that splash screen starts the school code screen again.
        drawer(main, R.id.nav_logout);
        clickPositive(ShadowDialog.getLatestDialog());
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, waitFor(main, SplashActivity.class)).setup().get();
        waitFor(again, SchoolCodeActivity.class);
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysOnTheLoginScreenAndATeacherSeesTheTeacherGrid() throws Exception {
        LoginActivity login = loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get());

        // Cleared, so a toast from an earlier step is never taken for this one.
        ShadowToast.reset();
        submitLogin(login, "teacher1", "wrong");
        assertTrue(waitUntil(() -> ShadowToast.getLatestToast() != null));
        // The app's toast has its own layout, read through tvMessage.
        assertEquals(login.getString(R.string.invalid_id_password), toastText());
        // After the refusal no screen may start.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The same login screen then takes the right password, leading to the older teacher
        // dashboard.
        OldMainActivity main = logIn(login, "teacher1", "teacher123", OldMainActivity.class);
        assertTrue(grid(main).getAdapter().getItemCount() > 0);
        assertFalse(navigation(main).getMenu().findItem(R.id.nav_switch).isVisible());
    }

    @Test
    public void anAdminSeesTheAdminGridAndSwitchesToTeacher() throws Exception {
        LoginActivity login = loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get());
        OldMainActivity admin = logIn(login, "admin1", "admin123", OldMainActivity.class);
        int adminItems = grid(admin).getAdapter().getItemCount();
        assertTrue(adminItems > 0);

        // Switching role restarts OldMainActivity, now as a teacher.
        drawer(admin, R.id.nav_switch);
        OldMainActivity teacher = open(OldMainActivity.class, waitFor(admin, OldMainActivity.class));
        // The role is kept in preferences under UserType.
        assertEquals("teacher", PreferenceService.getInstance().getString("UserType"));
        assertEquals(teacher.getString(R.string.switch_to_admin), navigation(teacher).getMenu().findItem(R.id.nav_switch).getTitle().toString());
        // A different item count shows the grid was rebuilt for the teacher role.
        assertTrue(grid(teacher).getAdapter().getItemCount() != adminItems);
    }

    @Test
    public void aParentSwitchesWardRefreshesAndChangesThePassword() throws Exception {
        LoginActivity login = loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get());
        MainActivity main = logIn(login, "parent1", "parent123", MainActivity.class);
        assertTrue(navigation(main).getMenu().findItem(R.id.nav_switch_ward).isVisible());

        drawer(main, R.id.nav_switch_ward);
        Dialog wards = ShadowDialog.getLatestDialog();
        RecyclerView wardList = wards.findViewById(R.id.recyclerView);
        // A measure and a layout are needed so the RecyclerView creates its row views; child 1 is
        // the second ward.
        wardList.measure(0, 0);
        wardList.layout(0, 0, 1000, 1000);
        wardList.getChildAt(1).findViewById(R.id.ll_ward).performClick();
        // Choosing a ward restarts MainActivity, which now shows that ward's name.
        MainActivity switched = open(MainActivity.class, waitFor(main, MainActivity.class));
        assertEquals("Arjun Rao", ((TextView) switched.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tvUserName)).getText().toString().trim());

        // Refresh also restarts MainActivity.
        drawer(switched, R.id.nav_refresh);
        MainActivity refreshed = open(MainActivity.class, waitFor(switched, MainActivity.class));

        drawer(refreshed, R.id.nav_change_password);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, waitFor(refreshed, ChangePasswordActivity.class)).setup().get();
        ((EditText) change.findViewById(R.id.et_current_password)).setText("parent123");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("parent456");
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("parent456");
        // The change is confirmed in a dialog, after which the app returns to the splash screen.
        change.findViewById(R.id.btn_change_password).performClick();
        clickPositive(ShadowDialog.getLatestDialog());
        waitFor(change, SplashActivity.class);

        // The old password must now be refused with a toast and no screen started, while the new
        // one logs in, so the server kept the change.
        LoginActivity again = loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get());
        ShadowToast.reset();
        submitLogin(again, "parent1", "parent123");
        assertTrue(waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertNull(shadowOf(again).getNextStartedActivity());
        logIn(again, "parent1", "parent456", MainActivity.class);
    }

    @Test
    public void aRefreshAfterThePasswordWasChangedElsewhereEndsTheSession() throws Exception {
        MainActivity main = logIn(loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get()), "student1", "student123", MainActivity.class);
        // Changes student1's password on the server directly, with user id 101, behind the app's
        // back.
        OtherService.otherApiAlt().changePassword("student123", "student999", "101").execute();

        drawer(main, R.id.nav_refresh);
        // The refresh hits the changed password; the app shows authentication_failed, and
        // confirming ends at the splash screen.
        assertTrue(waitUntil(() -> main.getString(R.string.authentication_failed).equals(dialogMessage())));
        clickPositive(ShadowDialog.getLatestDialog());
        waitFor(main, SplashActivity.class);
    }

    @Test
    public void alumniReachTheAlumniDashboard() throws Exception {
        LoginActivity login = loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get());
        MainActivity main = logIn(login, "alumni1", "alumni123", MainActivity.class);
        // Alumni land in MainActivity, but with the older dashboard fragment.
        assertEquals(OldDashboardFragment.class, main.getSupportFragmentManager().getFragments().get(0).getClass());
    }

    @Test
    public void transportStaffReachTheTransportDashboardAndLogOut() throws Exception {
        LoginActivity login = loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get());
        MainTransportActivity transport = logIn(login, "transport1", "transport123", MainTransportActivity.class);
        // The transport dashboard shows its container.
        assertEquals(View.VISIBLE, transport.findViewById(R.id.rl_container_transport).getVisibility());

        drawer(transport, R.id.nav_logout);
        clickPositive(ShadowDialog.getLatestDialog());
        waitFor(transport, SplashActivity.class);
    }

    /**
     * "demo" has two branches, so the school code screen goes through SelectDomainActivity; "take
     * me there" opens a dialog whose positive button leads on to LoginActivity.
     */
    static LoginActivity loginScreen(SchoolCodeActivity schoolCode) throws InterruptedException {
        ((EditText) schoolCode.findViewById(R.id.etSchoolCode)).setText("demo");
        schoolCode.findViewById(R.id.btn_proceedDetails).performClick();
        SelectDomainActivity branches = Robolectric.buildActivity(SelectDomainActivity.class, waitFor(schoolCode, SelectDomainActivity.class)).setup().get();
        branches.findViewById(R.id.btn_takeMeThere).performClick();
        // Runs the looper so the dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        clickPositive(ShadowDialog.getLatestDialog());
        return Robolectric.buildActivity(LoginActivity.class, waitFor(branches, LoginActivity.class)).setup().get();
    }

    /** The login screen of the school with this code and one branch, which the school code screen opens at once. */
    static LoginActivity loginScreen(SchoolCodeActivity schoolCode, String code) throws InterruptedException {
        ((EditText) schoolCode.findViewById(R.id.etSchoolCode)).setText(code);
        // With one branch there is no branch screen or dialog step.
        schoolCode.findViewById(R.id.btn_proceedDetails).performClick();
        return Robolectric.buildActivity(LoginActivity.class, waitFor(schoolCode, LoginActivity.class)).setup().get();
    }

    /**
     * Only fills in and taps; callers wait for the result themselves.
     */
    static void submitLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs in; the screen the login screen starts. */
    static Intent logIn(LoginActivity login, String user, String password) throws InterruptedException {
        submitLogin(login, user, password);
        return waitForNext(login);
    }

    /** Logs in and opens the dashboard the login screen starts, which must be of this class. */
    static <T extends Activity> T logIn(LoginActivity login, String user, String password, Class<T> dashboard) throws InterruptedException {
        submitLogin(login, user, password);
        // waitFor skips other screens the login starts first, such as ones started while loading.
        return open(dashboard, waitFor(login, dashboard));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once if the Intent names another screen, before building anything from it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Two seconds of looper time let the new screen run what it posted while starting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static NavigationView navigation(Activity activity) {
        return activity.findViewById(R.id.navigationView);
    }

    static void drawer(Activity activity, int item) {
        // Invokes the menu item as a tap would, through the menu's callback, without opening the
        // drawer.
        navigation(activity).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView grid(AppCompatActivity activity) {
        // The older dashboards keep their fragment in fragment_container, and the grid is its
        // recycler_view.
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(OldDashboardFragment.class, dashboard.getClass());
        return dashboard.getView().findViewById(R.id.recycler_view);
    }

    private static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Null when the latest dialog has no standard message view.
        return message == null ? null : message.getText().toString();
    }

    private static String toastText() {
        // getLatestToast is assumed non-null here; callers wait for a toast first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString();
    }

    static void clickPositive(Dialog dialog) {
        // The app uses both the support and the framework AlertDialog, so both are handled.
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /**
     * Runs the main looper, its clock kept no faster than real time (the app gives its background database writes a
     * fixed delay before it reads them back), until the condition holds; false once twenty seconds of real time have
     * passed (the stub server answers on its own threads, slowly on a busy machine).
     */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        // nanoTime measures real elapsed time, unaffected by the looper's shadow clock.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        // The condition is checked before any wait, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                return false;
            }
            Thread.sleep(50);
            // 50 ms of real sleep followed by 50 ms of looper time keeps the looper clock from
            // running ahead of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return true;
    }

    /** The next screen the activity starts. */
    static Intent waitForNext(Activity activity) throws InterruptedException {
        // Peeking leaves the Intent queued while waiting; getNextStartedActivity then removes and
        // returns it.
        assertTrue(activity.getClass().getSimpleName() + " starts a screen", waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen of this class that the activity starts, skipping the screens it started before it. */
    static Intent waitFor(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Drains started Intents in order, discarding those for other screens; the loop stops
            // at the first match, so screens started after it stay queued.
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && found[0] == null; next = shadowOf(activity).getNextStartedActivity()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        assertNotNull(activity.getClass().getSimpleName() + " starts " + screen.getSimpleName(), found[0]);
        return found[0];
    }
}
