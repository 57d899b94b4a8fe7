package com.belbevo.asiaschool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belbevo.asiaschool.activities.LoginActivity;
import com.belbevo.asiaschool.activities.SchoolCodeActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

/** Each module as a user opens it from their dashboard, showing what the stub school server holds for them. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest extends OnAFreshInstall {

    @Test
    public void aStudentReadsTheClassCircularsAndSeesFeesHomeworkTheBusRouteAndTheMonthsAttendance() throws Exception {
        Activity dashboard = dashboard("student1");
        Activity circulars = openModule(dashboard, "Circulars");
        assertShows(circulars, "Annual Day Celebration");
        // the search passes over a circular that has no name
        ((SearchView) ((Toolbar) circulars.findViewById(R.id.toolbar)).getMenu().getItem(0).getActionView()).setQuery("field trip", false);
        assertTrue(StartTest.waitUntil(() -> find(circulars.getWindow().getDecorView(), "Annual Day Celebration") == null));
        assertShows(circulars, "Class 1 - A Field Trip");
        assertShows(openModule(dashboard, "Fees"), "32800.00");
        assertShows(openModule(dashboard, "Homework"), "Adding two-digit numbers");
        Activity transport = openModule(dashboard, "Transport");
        assertShows(transport, "Route 1 - North Loop");
        assertShows(transport, "03:55 PM");
        assertShows(openModule(dashboard, "Attendance"), " Days");
    }

    @Test
    public void aStudentOpensTheGalleryAlbums() throws Exception {
        Activity gallery = openModule(dashboard("student1"), "Gallery");
        click(gallery, "View all");
        assertShows(gallery, "Sports Day 2024");
    }

    @Test
    public void aTeacherSeesTasksTravelsInspectionsAndTodaysHomework() throws Exception {
        Activity dashboard = dashboard("teacher1");
        assertShows(openModule(dashboard, "My Tasks"), "Submit Class 1 term report cards");
        assertShows(openModule(dashboard, "Assigned Tasks"), "Assigned to:  Suresh Iyer");
        assertShows(openModule(dashboard, "My Day"), "Sunrise Play School");
        assertShows(openModule(dashboard, "Inspection"), "Notebooks corrected on time");
        assertShows(openModule(dashboard, "Homework"), "Mathematics");
    }

    @Test
    public void aParentSeesTheClassEventsOfTheMonthInTheCalendar() throws Exception {
        assertShows(openModule(dashboard("parent1"), "Calendar"), "Annual Sports Day");
    }

    @Test
    public void anAlumnusOpensJobsFromTheAlumniDashboard() throws Exception {
        assertShows(openModule(dashboard("alumni1"), "Jobs"), "Junior Software Developer");
    }

    /** The user's dashboard, after logging in from the school code screen (password: role + "123"). */
    static Activity dashboard(String user) throws Exception {
        LoginActivity login = StartTest.loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get());
        StartTest.submitLogin(login, user, user.replaceAll("\\d", "") + "123");
        return start(StartTest.waitForNext(login));
    }

    /**
     * Waits until the app's database holds rows for each read (a request code and its key, in pairs), loaded in rounds
     * through DatabaseOperations as the screens load them: the login saves its lists in the background after the
     * dashboard shows.
     */
    static void waitUntilSaved(Object... reads) throws InterruptedException {
        List<List<?>> loaded = new ArrayList<>();
        Runnable round = () -> {
            loaded.clear();
            for (int read = 0; read < reads.length; read += 2) {
                DatabaseOperations.loadData((rows, table) -> loaded.add(rows), (Integer) reads[read], (String) reads[read + 1]);
            }
        };
        round.run();
        assertTrue("the login's lists are in the app's database", StartTest.waitUntil(() -> {
            if (loaded.size() < reads.length / 2) {
                return false;
            }
            if (loaded.stream().noneMatch(List::isEmpty)) {
                return true;
            }
            round.run();
            return false;
        }));
    }

    /** Taps the module on the dashboard, or in one of its groups, and opens the screen it starts. */
    static Activity openModule(Activity dashboard, String module) throws Exception {
        return start(tapModule(dashboard, module));
    }

    /** Taps the module on the dashboard, or in one of its groups; what it starts. */
    static Intent tapModule(Activity dashboard, String module) throws InterruptedException {
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard started while it loaded
        }
        assertTrue(module + " is on the dashboard", StartTest.waitUntil(() -> tapOnDashboard(dashboard, module)));
        return StartTest.waitForNext(dashboard);
    }

    private static boolean tapOnDashboard(Activity dashboard, String module) {
        for (int group : new int[]{0, R.id.llAcademic, R.id.llCommunication, R.id.llDigital_learning, R.id.llOthers}) {
            if (group != 0 && dashboard.findViewById(group) != null) {
                dashboard.findViewById(group).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (tap(dashboard, module)) {
                return true;
            }
        }
        return false;
    }

    /** Creates the screen the intent names, and runs what it posts. */
    static Activity start(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps the shown text's nearest clickable view, once the screen shows the text. */
    static void click(Activity activity, String text) throws InterruptedException {
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, StartTest.waitUntil(() -> tap(activity, text)));
    }

    /** Taps the shown text's nearest clickable view; false if the screen doesn't show the text. */
    static boolean tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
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

    /** Waits until the screen shows the text (from the server's answer, say). */
    static void assertShows(Activity activity, String text) throws InterruptedException {
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, StartTest.waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null));
    }

    /**
     * Picks the spinner's item as a finger does: the listener hears it once, at the spinner's next layout (Robolectric's
     * setSelection(int) calls it at once and the layout again, and a second load of what the pick loads can clear what is
     * chosen after it).
     */
    static void pick(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        spinner.measure(View.MeasureSpec.makeMeasureSpec(spinner.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(spinner.getHeight(), View.MeasureSpec.EXACTLY));
        spinner.layout(spinner.getLeft(), spinner.getTop(), spinner.getRight(), spinner.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row that shows the text. */
    static View rowOf(Activity activity, String text) throws InterruptedException {
        assertShows(activity, text);
        View row = find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the view in the list row that shows the text. */
    static void clickInRow(Activity activity, String text, int id) throws InterruptedException {
        rowOf(activity, text).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with this text; lists are laid out whole first, as if scrolled through. */
    static View find(View view, String text) {
        return find(view, shown -> shown.contains(text));
    }

    /** The shown view whose text is one wanted, laid out as find(View, String) does. */
    static View find(View view, Predicate<String> wanted) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 20000);
        }
        if (view instanceof TextView && view.isShown() && wanted.test(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the date field and, in the calendar dialog it opens, the day that is the given number of days from today. */
    static void pickDate(View field, int days) {
        field.performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_MONTH, days);
        if (target.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            calendar.findViewById(R.id.ivNextMonth).performClick();
        }
        GridView grid = calendar.findViewById(R.id.myCalenderGrid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (Integer.valueOf(target.get(Calendar.DAY_OF_MONTH)).equals(grid.getAdapter().getItem(i))) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
