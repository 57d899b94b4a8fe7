package com.belbevo.asiaschool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.belbevo.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The admin's modules, opened from admin1's dashboard grid, against the stub school server. */
@RunWith(RobolectricTestRunner.class)
public class AdminModulesTest {

    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    @Before
    public void startOnAFreshInstall() throws Exception {
        StartTest.freshInstall();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    // Admission and fees

    @Test
    public void anAdminSeesTheWeeksAdmissionsWithTheEnquiriesBehindThemAndTodaysFeeCollection() throws Exception {
        Activity dashboard = ModulesTest.dashboard("admin1");
        Activity admission = ModulesTest.openModule(dashboard, "Admission");
        assertTrue(StartTest.waitUntil(() -> rowText(admission, "Enquiries") != null));
        assertTrue(rowText(admission, "Enquiries").endsWith(TODAY + ": 1"));
        clickRow(admission, "Enquiries");
        assertTrue(StartTest.waitUntil(() -> TeacherModulesTest.dialogShowing("Name : Vivaan Shah") != null));
        assertTrue(TeacherModulesTest.dialogShowing("Name : Kabir Mehta") != null);
        assertNull(TeacherModulesTest.dialogShowing("Name : Tara Menon"));

        Activity fees = ModulesTest.openModule(dashboard, "Fees");
        assertTrue(StartTest.waitUntil(() -> rowText(fees, "Cash") != null));
        assertTrue(rowText(fees, "Cash").endsWith(TODAY + ": 4500.00"));
    }

    // Helpers

    /** The text of the list row that starts with the title, once the list shows one; else null. */
    private static String rowText(Activity activity, String title) {
        ListView list = activity.findViewById(R.id.listView);
        for (int i = 0; list.isShown() && i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).startsWith(title + "\n")) {
                return String.valueOf(list.getItemAtPosition(i));
            }
        }
        return null;
    }

    /** Taps the list row that starts with the title, once the list shows it. */
    private static void clickRow(Activity activity, String title) throws InterruptedException {
        assertTrue(StartTest.waitUntil(() -> rowText(activity, title) != null));
        ListView list = activity.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).startsWith(title + "\n")) {
                list.performItemClick(list, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
