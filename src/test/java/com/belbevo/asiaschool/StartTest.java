package com.belbevo.asiaschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belbevo.asiaschool.activities.SchoolCodeActivity;
import com.belbevo.asiaschool.activities.SelectDomainActivity;
import com.belbevo.asiaschool.activities.SplashActivity;
import com.belbevo.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    public void aNewUserEntersTheSchoolCodeAndIsOfferedTheBranches() throws Exception {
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
    }

    private static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return shadowOf(activity).getNextStartedActivity();
    }
}
