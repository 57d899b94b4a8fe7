package com.belbevo.asiaschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belbevo.asiaschool.activities.SchoolCodeActivity;
import com.belbevo.asiaschool.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aNewUserStartsAtTheSchoolCodeScreenWhichRefusesAnEmptyCode() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toSchoolCode = waitForNext(splash);
        assertEquals(SchoolCodeActivity.class.getName(), toSchoolCode.getComponent().getClassName());

        SchoolCodeActivity schoolCode = Robolectric.buildActivity(SchoolCodeActivity.class, toSchoolCode).setup().get();
        ((EditText) schoolCode.findViewById(R.id.etSchoolCode)).setText("");
        schoolCode.findViewById(R.id.btn_proceedDetails).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(schoolCode).getNextStartedActivity());
    }

    private static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return shadowOf(activity).getNextStartedActivity();
    }
}
