package com.belbevo.asiaschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belbevo.asiaschool.activities.LoginActivity;
import com.belbevo.asiaschool.activities.MainActivity;
import com.belbevo.asiaschool.activities.SchoolCodeActivity;
import com.belbevo.asiaschool.activities.SelectDomainActivity;
import com.belbevo.asiaschool.activities.SplashActivity;
import com.belbevo.asiaschool.fragments.DashboardFragment;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;
import com.belbevo.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aStudentFindsTheSchoolPicksABranchLogsInAndSeesTheDashboard() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.rocket_launch), new ShadowMediaPlayer.MediaInfo(100, 0));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toSchoolCode = waitForNext(splash);
        assertEquals(SchoolCodeActivity.class.getName(), toSchoolCode.getComponent().getClassName());

        SchoolCodeActivity schoolCode = Robolectric.buildActivity(SchoolCodeActivity.class, toSchoolCode).setup().get();
        ((EditText) schoolCode.findViewById(R.id.etSchoolCode)).setText("");
        schoolCode.findViewById(R.id.btn_proceedDetails).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(schoolCode).getNextStartedActivity());

        ((EditText) schoolCode.findViewById(R.id.etSchoolCode)).setText("demo");
        schoolCode.findViewById(R.id.btn_proceedDetails).performClick();
        Intent toBranches = waitForNext(schoolCode);
        assertEquals(SelectDomainActivity.class.getName(), toBranches.getComponent().getClassName());

        SelectDomainActivity branches = Robolectric.buildActivity(SelectDomainActivity.class, toBranches).setup().get();
        branches.findViewById(R.id.btn_takeMeThere).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickPositive(ShadowDialog.getLatestDialog());
        Intent toLogin = waitForNext(branches);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        Intent toDashboard = logIn(login, "student1", "student123");
        assertEquals(MainActivity.class.getName(), toDashboard.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toDashboard).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        android.support.v4.app.Fragment dashboard = main.getSupportFragmentManager().getFragments().get(0);
        assertEquals(DashboardFragment.class, dashboard.getClass());
        assertEquals("Asha Rao", ((android.widget.TextView) dashboard.getView().findViewById(R.id.tvUserName)).getText().toString().trim());
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreenAndATeacherReachesTheStaffDashboard() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.rocket_launch), new ShadowMediaPlayer.MediaInfo(100, 0));
        SchoolCodeActivity schoolCode = Robolectric.buildActivity(SchoolCodeActivity.class).setup().get();
        ((EditText) schoolCode.findViewById(R.id.etSchoolCode)).setText("demo");
        schoolCode.findViewById(R.id.btn_proceedDetails).performClick();
        SelectDomainActivity branches = Robolectric.buildActivity(SelectDomainActivity.class, waitForNext(schoolCode)).setup().get();
        branches.findViewById(R.id.btn_takeMeThere).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickPositive(ShadowDialog.getLatestDialog());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, waitForNext(branches)).setup().get();

        assertNull(logIn(login, "teacher1", "wrong"));

        Intent toDashboard = logIn(login, "teacher1", "teacher123");
        assertEquals(OldMainActivity.class.getName(), toDashboard.getComponent().getClassName());
    }

    private static Intent logIn(LoginActivity login, String user, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return waitForNext(login);
    }

    private static void clickPositive(android.app.Dialog dialog) {
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 40 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return shadowOf(activity).getNextStartedActivity();
    }
}
