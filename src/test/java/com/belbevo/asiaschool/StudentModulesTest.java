package com.belbevo.asiaschool;

import static com.belbevo.asiaschool.ModulesTest.assertShows;
import static com.belbevo.asiaschool.ModulesTest.click;
import static com.belbevo.asiaschool.ModulesTest.dashboard;
import static com.belbevo.asiaschool.ModulesTest.openModule;
import static com.belbevo.asiaschool.ModulesTest.start;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.belbevo.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The student's and parent's modules, opened from the dashboard, showing and changing what the stub school server holds. */
@RunWith(RobolectricTestRunner.class)
public class StudentModulesTest {

    @Before
    public void startOnAFreshInstall() throws Exception {
        StartTest.freshInstall();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aStudentGoesBackAMonthInAttendanceAndSeesTheRfidSwipesOfTheLastDays() throws Exception {
        Activity dashboard = dashboard("student1");
        Activity attendance = openModule(dashboard, "Attendance");
        assertShows(attendance, " Days");
        attendance.findViewById(R.id.ivPrevMonth).performClick();
        assertShows(attendance, monthName(-1));

        Activity rfid = openModule(dashboard, "RFID Attendance");
        assertShows(rfid, "07:48 AM");
        ((TextView) rfid.findViewById(R.id.tvFromDate)).setText(day(-2, "dd/MM/yyyy"));
        rfid.findViewById(R.id.btnGo).performClick();
        assertShows(rfid, "07:45 AM");
        assertShows(rfid, day(-1, "dd-MM-yyyy"));
    }

    @Test
    public void aParentReadsTheChildsSyllabusAndResults() throws Exception {
        Activity dashboard = dashboard("parent1");
        Activity syllabus = openModule(dashboard, "Syllabus");
        assertShows(syllabus, "Reader units 1 to 8");
        assertNull(ModulesTest.find(syllabus.getWindow().getDecorView(), "Plants, animals"));
        assertShows(openModule(dashboard, "Results"), "Unit Test 2 Marks");
    }

    @Test
    public void aStudentOpensAPerformanceActivityToSeeItsSubActivityMarks() throws Exception {
        Activity performance = openModule(dashboard("student1"), "Performance");
        click(performance, "Unit Test 1");
        Activity details = start(StartTest.waitForNext(performance));
        assertShows(details, "Written Test");
        assertShows(details, "15-07-2024");
    }

    @Test
    public void aStudentOpensAnAchievementGroupToSeeItsAchievements() throws Exception {
        Activity achievements = openModule(dashboard("student1"), "Achievements");
        assertShows(achievements, "Achievements are added by the class teacher");
        click(achievements, "Arts");
        Activity arts = start(StartTest.waitForNext(achievements));
        assertShows(arts, "Drawing Competition");
        assertShows(arts, "City Art Gallery");
    }

    @Test
    public void aStudentSeesTheRemarksAndOpensThePositiveOnes() throws Exception {
        Activity remarks = openModule(dashboard("student1"), "Remarks");
        assertShows(remarks, "Forgot the Mathematics notebook.");
        remarks.findViewById(R.id.tv_positiveNo).performClick();
        Activity positive = start(StartTest.waitForNext(remarks));
        assertShows(positive, "Helped a classmate who was unwell.");
        assertNull(ModulesTest.find(positive.getWindow().getDecorView(), "Forgot the Mathematics notebook."));
    }

    /** This month's name moved by the months given, as the attendance calendar heads it. */
    private static String monthName(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    /** Today moved by the days given, in the pattern. */
    private static String day(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
