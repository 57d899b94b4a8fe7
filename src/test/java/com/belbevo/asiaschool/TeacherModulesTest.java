package com.belbevo.asiaschool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belbevo.asiaschool.fragments.TeacherAttendanceCreateFragment;
import com.belbevo.asiaschool.fragments.TeacherAttendanceViewFragment;
import com.belbevo.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The teacher's modules, opened from teacher1's dashboard grid, against the stub school server. */
@RunWith(RobolectricTestRunner.class)
public class TeacherModulesTest {

    @Before
    public void startOnAFreshInstall() throws Exception {
        StartTest.freshInstall();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    // Attendance

    @Test
    public void aTeacherMarksAStudentAbsentForTheDayAndTheViewShowsIt() throws Exception {
        Activity dashboard = ModulesTest.dashboard("teacher1");
        Activity attendance = openAttendance(dashboard, "Class wise attendance");
        markAbsent(attendance, "Asha Rao");

        View view = fragment(openAttendance(dashboard, "Class wise attendance"), TeacherAttendanceViewFragment.class);
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(view, "AB") != null));
    }

    @Test
    public void aTeacherMarksAPeriodOfTheirSectionAndTheViewOfThatPeriodShowsIt() throws Exception {
        Activity dashboard = ModulesTest.dashboard("teacher1");
        markAbsent(openPeriodAttendance(dashboard), "Asha Rao");

        View periodView = fragment(openPeriodAttendance(dashboard), TeacherAttendanceViewFragment.class);
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(periodView, "AB") != null));
        View dayView = fragment(openAttendance(dashboard, "Class wise attendance"), TeacherAttendanceViewFragment.class);
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(dayView, "Asha Rao") != null && ModulesTest.find(dayView, "AB") == null));
    }

    /** Taps Attendance on the grid and the choices in the dialogs it shows; the attendance screen they open. */
    private static Activity openAttendance(Activity dashboard, String... choices) throws Exception {
        assertTrue(StartTest.waitUntil(() -> ModulesTest.tap(dashboard, "Attendance")));
        for (String choice : choices) {
            choose(choice);
        }
        return ModulesTest.start(StartTest.waitForNext(dashboard));
    }

    /** Section-wise attendance of the teacher's first section, first subject and first period, today. */
    private static Activity openPeriodAttendance(Activity dashboard) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the login saves the teacher's sections within its first second
        assertTrue(StartTest.waitUntil(() -> ModulesTest.tap(dashboard, "Attendance")));
        choose("Subject/period wise attendance");
        choose("Section wise attendance");
        assertTrue(StartTest.waitUntil(() -> dialogShowing("Mathematics") != null));
        choose("Submit");
        return ModulesTest.start(StartTest.waitForNext(dashboard));
    }

    /** On the Create/Update tab: taps the student, picks Absent and submits. */
    private static void markAbsent(Activity attendance, String student) throws Exception {
        View create = fragment(attendance, TeacherAttendanceCreateFragment.class);
        assertTrue(StartTest.waitUntil(() -> tap(create, student)));
        choose("Absent");
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(create, "AB") != null));
        assertTrue(tap(create, "Submit"));
        assertTrue(StartTest.waitUntil(() -> "Submitted".equals(ShadowToast.getTextOfLatestToast())));
    }

    // Helpers

    /** Taps the text in the dialog that shows it, once one does. */
    static void choose(String text) throws InterruptedException {
        assertTrue("a dialog shows " + text, StartTest.waitUntil(() -> dialogShowing(text) != null && tap(dialogShowing(text), text)));
    }

    /** The view of the showing dialog that shows the text, or null. */
    static View dialogShowing(String text) {
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && ModulesTest.find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Taps the nearest clickable view of the text shown under the root; false if none shows it. */
    static boolean tap(View root, String text) {
        View view = ModulesTest.find(root, text);
        if (view == null) {
            return false;
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The view of the screen's fragment of this class. */
    static View fragment(Activity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " has no " + type.getSimpleName());
    }
}
