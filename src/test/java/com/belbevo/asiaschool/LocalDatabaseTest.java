/*
 * Tests the app's local database through DatabaseOperations, the same entry points the screens
 * use: a Gson-parsed login is saved and read back as a User, and dashboard item lists are replaced
 * with DELETE_ALL and then cleared. Every read goes through loadUntil, which repeats the
 * listener-based load and runs the main looper until the row count matches, so a save that has not
 * landed yet is retried rather than failing the test.
 */
package com.belbevo.asiaschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.domains.tables.User;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    @Test
    public void savedLoginIsReadBackByAListener() throws Exception {
        // The student fields sit under studentdatajson, so userid 101 and the name reach the
        // nested object only through the Gson mapping of StudentLogin.
        StudentLogin login = new Gson().fromJson("{\"status\":\"Success\",\"studentdatajson\":"
                + "{\"userid\":101,\"studentname\":\"Asha Rao\",\"enrollmentno\":\"DEMO1001\"}}", StudentLogin.class);

        DatabaseOperations.saveLoginData(login);

        // An empty key with an expected count of one; the single row is the saved student.
        List<?> users = loadUntil(R.string.getUser, "", 1);
        User user = (User) users.get(0);
        assertEquals("Asha Rao", user.getStudentname());
        assertEquals(101, user.getUserId());
    }

    @Test
    public void deleteAllReplacesTheRowsAndClearingEmptiesThem() throws Exception {
        DatabaseOperations.saveList(Arrays.asList(item("circulars"), item("homework")), "DELETE_ALL", DatabaseUtils.DASHBOARD_ITEM);
        // Waits for both rows first, so the next save is measured against a table known to hold
        // two.
        loadUntil(R.string.getDashboardItems, "", 2);

        // One item after two must leave one row, not three, which shows DELETE_ALL dropped the
        // earlier rows.
        DatabaseOperations.saveList(Arrays.asList(item("fee")), "DELETE_ALL", DatabaseUtils.DASHBOARD_ITEM);
        List<?> items = loadUntil(R.string.getDashboardItems, "", 1);
        assertEquals("fee", ((DashboardItem) items.get(0)).getAppId());

        DatabaseOperations.clearLocalDatabase(RuntimeEnvironment.getApplication());
        assertTrue(loadUntil(R.string.getDashboardItems, "", 0).isEmpty());
    }

    private static DashboardItem item(String appId) {
        return new DashboardItem(appId, appId, 0);
    }

    /** Loads through DatabaseOperations as the screens do, until the table holds the expected number of rows. */
    private static List<?> loadUntil(int requestCode, String key, int expected) throws InterruptedException {
        // One-element array, so the listener lambda can hand its rows back.
        final List<?>[] result = new List<?>[1];
        for (int tries = 0; tries < 100; tries++) {
            // Reset on each try, so rows from an earlier try are never counted.
            result[0] = null;
            DatabaseOperations.loadData((rows, tableKey) -> result[0] = rows, requestCode, key);
            // Up to 50 waits of 20 ms, about a second per try, running the main looper each time
            // so a result delivered through it reaches the listener.
            for (int wait = 0; wait < 50 && result[0] == null; wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (result[0] != null && result[0].size() == expected) {
                return result[0];
            }
            Thread.sleep(50);
        }
        // result[0] is still null here if the listener never ran.
        throw new AssertionError("expected " + expected + " rows, last load gave " + result[0]);
    }
}
