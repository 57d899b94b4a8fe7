/*
 * Robolectric tests that drive the admin's screens end to end. Each one signs in through
 * ModulesTest.dashboard, opens a module from the grid, and polls with StartTest.waitUntil until
 * the expected data shows. Several cross accounts: a teacher or admin acts first, then another
 * account's screen must reflect it. The private helpers match list rows by their first line, drain
 * intents the dashboard started earlier, and confirm dialogs so each screen's save really
 * completes.
 */
package com.belbevo.asiaschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevo.asiaschool.activities.AdminInspectionSearchActivity;
import com.belbevo.asiaschool.activities.AlertAndApprovalsActivity;
import com.belbevo.asiaschool.activities.AdminVisitorDetailsActivity;
import com.belbevo.asiaschool.activities.ClassWiseAttendanceActivity;
import com.belbevo.asiaschool.activities.SMSHistoryActivity;
import com.belbevo.asiaschool.activities.SectionWiseAttendanceActivity;
import com.belbevo.asiaschool.activities.StudentDetailsActivity;
import com.belbevo.asiaschool.activities.StudentWiseListActivity;
import com.belbevo.asiaschool.activities.UploadImageGalleryActivity;
import com.belbevo.asiaschool.activities.ViewAndModifyHostelAttendanceActivity;
import com.belbevo.asiaschool.fragments.CreateHostelAttendanceFragment;
import com.belbevo.asiaschool.fragments.SchoolInboxFragment;
import com.belbevo.asiaschool.fragments.SchoolOutboxFragment;
import com.belbevo.asiaschool.fragments.TeacherAttendanceCreateFragment;
import com.belbevo.asiaschool.fragments.ViewHostelAttendanceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The admin's modules, opened from admin1's dashboard grid, against the stub school server. */
@RunWith(RobolectricTestRunner.class)
public class AdminModulesTest extends OnAFreshInstall {

    /**
     * Computed once at class load, in the dd/MM/yyyy form the summary rows end with. A row must
     * end with TODAY followed by ": 1", for example.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    // Admission and fees

    @Test
    public void anAdminSeesTheWeeksAdmissionsWithTheEnquiriesBehindThemAndTodaysFeeCollection() throws Exception {
        Activity dashboard = ModulesTest.dashboard("admin1");
        Activity admission = ModulesTest.openModule(dashboard, "Admission");
        assertTrue(StartTest.waitUntil(() -> rowText(admission, "Enquiries") != null));
        // rowText returns the whole item whose first line is "Enquiries", and endsWith checks its
        // last line: today's date and a count of 1.
        assertTrue(rowText(admission, "Enquiries").endsWith(TODAY + ": 1"));
        clickRow(admission, "Enquiries");
        // The dialog behind the count must list both enquiry names, while the third name checked
        // must be absent.
        assertTrue(StartTest.waitUntil(() -> TeacherModulesTest.dialogShowing("Name : Vivaan Shah") != null));
        assertTrue(TeacherModulesTest.dialogShowing("Name : Kabir Mehta") != null);
        assertNull(TeacherModulesTest.dialogShowing("Name : Tara Menon"));

        Activity fees = ModulesTest.openModule(dashboard, "Fees");
        assertTrue(StartTest.waitUntil(() -> rowText(fees, "Cash") != null));
        // The Cash row's last line must be today's date with the amount shown to two decimals.
        assertTrue(rowText(fees, "Cash").endsWith(TODAY + ": 4500.00"));
    }

    // Attendance

    @Test
    public void aStudentTheTeacherMarksAbsentCountsInTheAdminsAttendanceDownToTheStudent() throws Exception {
        Activity teacher = TeacherModulesTest.dashboard();
        // Tapping waits until the teacher's grid has loaded its "Attendance" tile, and choose then
        // picks the class-wise option in the chooser that appears.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.tap(teacher, "Attendance")));
        TeacherModulesTest.choose("Class wise attendance");
        // Launches the screen the chooser started and works inside the view of its
        // TeacherAttendanceCreateFragment.
        View create = TeacherModulesTest.fragment(ModulesTest.start(StartTest.waitForNext(teacher)), TeacherAttendanceCreateFragment.class);
        assertTrue(StartTest.waitUntil(() -> TeacherModulesTest.tap(create, "Asha Rao")));
        TeacherModulesTest.choose("Absent");
        assertTrue(TeacherModulesTest.tap(create, "Submit"));
        // Waiting for the "Submitted" toast makes sure the absence is stored before the admin
        // reads the counts.
        assertTrue(StartTest.waitUntil(() -> "Submitted".equals(ShadowToast.getTextOfLatestToast())));

        Activity dashboard = ModulesTest.dashboard("admin1");
        // openTile is used because other tiles' labels also contain "Attendance", and it matches
        // only the exact label.
        Activity school = openTile(dashboard, "Attendance");
        // Drills down from the absent count through class, section and student; each level waits
        // for the next activity and then launches it.
        clickRow(school, "Absent: 1");
        Activity classes = ModulesTest.start(StartTest.waitFor(school, ClassWiseAttendanceActivity.class));
        ModulesTest.click(classes, "Class 1");
        Activity sections = ModulesTest.start(StartTest.waitFor(classes, SectionWiseAttendanceActivity.class));
        ModulesTest.click(sections, "A");
        Activity students = ModulesTest.start(StartTest.waitFor(sections, StudentWiseListActivity.class));
        ModulesTest.click(students, "Asha Rao");
        Activity details = ModulesTest.start(StartTest.waitFor(students, StudentDetailsActivity.class));
        // The student's details must show the parent's name and the admission number.
        ModulesTest.assertShows(details, "Mr. Ravi Rao");
        ModulesTest.assertShows(details, "ADM2022-014");

        // The absentee list must hold the student marked absent and not a classmate who was not
        // marked.
        Activity absentees = ModulesTest.openModule(dashboard, "Student Attendance");
        ModulesTest.assertShows(absentees, "Asha Rao");
        assertNull(ModulesTest.find(absentees.getWindow().getDecorView(), "Arjun Rao"));
    }

    // Records of students and staff

    @Test
    public void anAdminCountsTheStudentsByClassAndSectionAndFindsAStudentsDetails() throws Exception {
        Activity dashboard = ModulesTest.dashboard("admin1");
        Activity info = ModulesTest.openModule(dashboard, "Student Info");
        // The summary must count two students, and the Sections view must break them down by class
        // and section.
        ModulesTest.assertShows(info, "Total Students: 2");
        ModulesTest.click(info, "Sections");
        ModulesTest.assertShows(info, "Class 2 - A");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the login's class list is saved a moment after the dashboard shows, and the search screen reads it once
        ModulesTest.waitUntilSaved(R.string.getClassesSections, "CLASSES_SECTIONS");
        Activity search = ModulesTest.openModule(dashboard, "Student Details");
        // Searching, then tapping a result, must open StudentDetailsActivity showing that
        // student's admission number.
        ModulesTest.click(search, "Search");
        ModulesTest.click(search, "Arjun Rao");
        ModulesTest.assertShows(ModulesTest.start(StartTest.waitFor(search, StudentDetailsActivity.class)), "ADM2021-031");
    }

    @Test
    public void anAdminSeesTheStaffTheirLeavesAndTodaysLoginsOfStaff() throws Exception {
        Activity dashboard = ModulesTest.dashboard("admin1");
        Activity staff = ModulesTest.openModule(dashboard, "Staff Details");
        assertTrue(StartTest.waitUntil(() -> rowText(staff, "Priya Nair (EMP304)") != null));
        // Staff rows start with "name (code)" and end with the designation.
        assertTrue(rowText(staff, "Priya Nair (EMP304)").endsWith("Hindi Teacher"));

        Activity leaves = ModulesTest.openModule(dashboard, "Leave Records");
        assertTrue(StartTest.waitUntil(() -> rowText(leaves, "Priya Nair") != null));
        // A leave row's last line is the date range, a line break, and the status.
        assertTrue(rowText(leaves, "Priya Nair").endsWith("19-11-2024 - 19-11-2024\nNew"));

        Activity logins = ModulesTest.openModule(dashboard, "Login Info");
        assertTrue(StartTest.waitUntil(() -> rowText(logins, "Staff") != null));
        // The Staff login row ends with today's date and a count of 1.
        assertTrue(rowText(logins, "Staff").endsWith(TODAY + ": 1"));
    }

    // School mails

    @Test
    public void anAdminReadsTheSchoolsMailboxAndOutbox() throws Exception {
        Activity mails = ModulesTest.openModule(ModulesTest.dashboard("admin1"), "School Mails");
        // Both fragments sit in the same mail activity, so each is searched separately. The
        // received subject appears only in the inbox and the sent one only in the outbox.
        View inbox = TeacherModulesTest.fragment(mails, SchoolInboxFragment.class);
        View outbox = TeacherModulesTest.fragment(mails, SchoolOutboxFragment.class);
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(inbox, "Leave on Friday") != null));
        assertNull(ModulesTest.find(inbox, "Maths worksheet"));
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(outbox, "Maths worksheet") != null));
    }

    // Monitoring: homework, remarks, library, visitors, inspections

    @Test
    public void anAdminSeesTodaysHomeworkTheTeachersRemarksAndTheLibrarysCounts() throws Exception {
        Activity dashboard = ModulesTest.dashboard("admin1");
        Activity homework = ModulesTest.openModule(dashboard, "Homework");
        ModulesTest.assertShows(homework, "Class 1-A");
        ModulesTest.assertShows(homework, "Mathematics");
        // Mathematics shows in the homework list, but English must not.
        assertNull(ModulesTest.find(homework.getWindow().getDecorView(), "English"));

        ModulesTest.assertShows(ModulesTest.openModule(dashboard, "Remarks"), "Led the house relay team well on Sports Day.");

        Activity library = ModulesTest.openModule(dashboard, "Library");
        ModulesTest.assertShows(library, "Books overdue");
        // one issued book is past its due date: Asha's Panchatantra Tales, due six days ago
        assertTrue(ModulesTest.find((View) ModulesTest.find(library.getWindow().getDecorView(), "Books overdue").getParent(), "1") != null);
    }

    @Test
    public void anAdminOpensAVisitorFromTheLogAndAStaffMembersInspections() throws Exception {
        Activity dashboard = ModulesTest.dashboard("admin1");
        Activity visitors = ModulesTest.openModule(dashboard, "Visitors");
        ModulesTest.assertShows(visitors, "Fire Safety Inspector");
        // The visitor row must open AdminVisitorDetailsActivity, which shows the stated purpose of
        // the visit.
        ModulesTest.click(visitors, "Ravi Rao (father of Asha Rao)");
        ModulesTest.assertShows(ModulesTest.start(StartTest.waitFor(visitors, AdminVisitorDetailsActivity.class)), "Discuss the term report");

        Activity inspections = ModulesTest.openModule(dashboard, "Inspection");
        // The search button is clicked by id, and the activity it starts lists staff rows to pick
        // from.
        inspections.findViewById(R.id.btn_search).performClick();
        Activity search = ModulesTest.start(StartTest.waitFor(inspections, AdminInspectionSearchActivity.class));
        clickRow(search, "Kavita Sharma (EMP301)");
        // After the staff member is picked, their inspection shows as a single row: date, kind and
        // note.
        assertTrue(StartTest.waitUntil(() -> rowText(search, "18-11-2024 - Notebook check - Notebooks corrected on time") != null));
    }

    // Hostel

    @Test
    public void anAdminMarksAHostelRollAndTheViewShowsIt() throws Exception {
        Activity hostels = ModulesTest.openModule(ModulesTest.dashboard("admin1"), "Hostel management");
        clickRow(hostels, "Tagore House - Ground Floor");
        Activity roll = ModulesTest.start(StartTest.waitFor(hostels, ViewAndModifyHostelAttendanceActivity.class));
        // The roll starts unmarked before the admin edits it.
        ModulesTest.assertShows(roll, "Attendance not marked");

        // "Modify" switches tabs within the same activity, so the create fragment is looked up in
        // roll.
        assertTrue(TeacherModulesTest.tap(roll.getWindow().getDecorView(), "Modify"));
        View modify = TeacherModulesTest.fragment(roll, CreateHostelAttendanceFragment.class);
        // Waits until the student's row has loaded and its "Present" mark can be tapped. Absent is
        // then chosen, and the submit is confirmed with "Yes".
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(modify, "Arjun Rao") != null && TeacherModulesTest.tap(modify, "Present")));
        TeacherModulesTest.choose("Absent");
        modify.findViewById(R.id.btn_submit).performClick();
        TeacherModulesTest.choose("Yes");
        // once saved, the screen goes back to the View tab, which reads the roll from the server
        assertTrue(StartTest.waitUntil(() -> ((TabLayout) roll.findViewById(R.id.tabs)).getSelectedTabPosition() == 0));
        View view = TeacherModulesTest.fragment(roll, ViewHostelAttendanceFragment.class);
        // The view tab must list the student and an absent count of 1.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(view, "Arjun Rao") != null && ModulesTest.find(view, "AB: 1") != null));
    }

    // SMS

    @Test
    public void anAdminSendsTheStudentsAnSmsThatAStudentThenFindsAndAnEmptyOneIsRefused() throws Exception {
        Activity dashboard = ModulesTest.dashboard("admin1");
        assertTrue(StartTest.waitUntil(() -> ModulesTest.tap(dashboard, "Send SMS")));
        TeacherModulesTest.choose("Students");
        Activity sms = ModulesTest.start(StartTest.waitForNext(dashboard));
        EditText message = sms.findViewById(R.id.et_message);
        // Sending with an empty message and then idling the main looper must set an error on the
        // field: the refusal.
        sms.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(message.getError() != null);

        message.setText("School closes at 12:30 pm tomorrow for the staff meeting.");
        sms.findViewById(R.id.btn_send).performClick();
        // The field clearing after a send with text marks the SMS as sent.
        assertTrue(StartTest.waitUntil(() -> message.getText().length() == 0));

        // the student's SMS history (the Communicate tabs host their screens in a TabHost, which the host can't run)
        Activity student = ModulesTest.dashboard("student1");
        // Starts SMSHistoryActivity directly for the student, which must show the beginning of the
        // sent text.
        ModulesTest.assertShows(ModulesTest.start(new Intent(student, SMSHistoryActivity.class)), "School closes at 12:30 pm tomorrow");
    }

    // Website and gallery

    @Test
    public void anAdminPostsACircularNewsAndAnAchievementToTheWebsiteAndTheStudentReadsThem() throws Exception {
        Activity dashboard = ModulesTest.dashboard("admin1");
        Activity circular = websiteForm(dashboard, "Circulars");
        ((EditText) circular.findViewById(R.id.etSubject)).setText("Sports Week from Monday");
        ((EditText) circular.findViewById(R.id.etDescription)).setText("Come in sports uniform all week.");
        // Each website form is filled, submitted and confirmed, and submitAndConfirm waits until
        // it closes.
        submitAndConfirm(circular, R.id.btnSubmit);

        Activity news = websiteForm(dashboard, "News");
        ((EditText) news.findViewById(R.id.etSubject)).setText("New school bus on Route 2");
        submitAndConfirm(news, R.id.btnSubmit);

        Activity achievement = websiteForm(dashboard, "Achievements");
        ((EditText) achievement.findViewById(R.id.etTitle)).setText("Inter-school chess champions");
        ((EditText) achievement.findViewById(R.id.etSequence)).setText("2");
        // offline the save says so and takes its loading dialog away; back online it goes through
        ConnectivityManager connectivity = (ConnectivityManager) achievement.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored after the offline attempt.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Clears earlier toasts so the wait below matches only the one from this save.
        ShadowToast.reset();
        achievement.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartTest.clickPositive(ShadowDialog.getLatestDialog());
        assertTrue(StartTest.waitUntil(() -> ShadowToast.getLatestToast() != null));
        // The toast uses a custom view, so its text is read from tvMessage.
        assertEquals("No internet connection", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        // The loading dialog that the offline save showed must be gone.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, the same form is submitted again and must now close.
        submitAndConfirm(achievement, R.id.btnSubmit);

        Activity student = ModulesTest.dashboard("student1");
        // The student must see the circular and the news item the admin just posted.
        ModulesTest.assertShows(ModulesTest.openModule(student, "Circulars"), "Sports Week from Monday");
        ModulesTest.assertShows(ModulesTest.openModule(student, "School News"), "New school bus on Route 2");
    }

    @Test
    public void anAdminUploadsAnAlbumThatTheClassSeesInTheGallery() throws Exception {
        Activity gallery = ModulesTest.openModule(ModulesTest.dashboard("admin1"), "Gallery");
        gallery.findViewById(R.id.upload_img).performClick();
        Activity upload = ModulesTest.start(StartTest.waitFor(gallery, UploadImageGalleryActivity.class));
        ((EditText) upload.findViewById(R.id.et_title)).setText("Christmas Carols");
        upload.findViewById(R.id.btn_pickImages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker intent the upload screen started is captured, and a result carrying a file
        // Uri is delivered back, as if a picture had been chosen.
        Intent pick = shadowOf(upload).getNextStartedActivity();
        // A temp file ending in .jpg is written so the upload has a real file behind the Uri.
        File picture = File.createTempFile("carols", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        upload.findViewById(R.id.btn_upload).performClick();
        // The upload screen finishing marks the album as uploaded.
        assertTrue(StartTest.waitUntil(upload::isFinishing));

        Activity studentGallery = ModulesTest.openModule(ModulesTest.dashboard("student1"), "Gallery");
        // Tapping "View all" must reveal the new album's title in the student's gallery.
        ModulesTest.click(studentGallery, "View all");
        ModulesTest.assertShows(studentGallery, "Christmas Carols");
    }

    // Alerts and approvals

    @Test
    public void anAdminApprovesARequisitionFromTheBellAndItLeavesTheList() throws Exception {
        Activity dashboard = ModulesTest.dashboard("admin1");
        // Drains the intents the dashboard started while loading, so the next started intent is
        // the one from the bell menu.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard started while it loaded
        }
        shadowOf(dashboard).clickMenuItem(R.id.menu_notification);
        Activity approvals = ModulesTest.start(StartTest.waitFor(dashboard, AlertAndApprovalsActivity.class));
        clickRow(approvals, "REQ/2024/501 (Purchase)");
        // Opening the requisition waits for its dialog listing the item and quantity; the positive
        // button then approves it.
        assertTrue(StartTest.waitUntil(() -> TeacherModulesTest.dialogShowing("Whiteboard markers (box of 10): 6") != null));
        StartTest.clickPositive(ShadowDialog.getLatestDialog());

        // The approved requisition must leave the list while the other one stays.
        assertTrue(StartTest.waitUntil(() -> rowText(approvals, "REQ/2024/501 (Purchase)") == null && rowText(approvals, "REQ/2024/502 (Issue)") != null));
    }

    // Helpers

    /** The text of the list row that is the title or starts with its line, once the list shows one; else null. */
    private static String rowText(Activity activity, String title) {
        ListView list = activity.findViewById(R.id.listView);
        // Ends at once while the list is hidden, for example behind loading, so callers keep
        // waiting.
        for (int i = 0; list.isShown() && i < list.getCount(); i++) {
            // Adding "\n" to both sides makes a title match only a whole first line. "Cash"
            // matches "Cash" and "Cash\n<date>: 4500.00", but not "Cashless".
            if ((list.getItemAtPosition(i) + "\n").startsWith(title + "\n")) {
                return String.valueOf(list.getItemAtPosition(i));
            }
        }
        return null;
    }

    /** Taps Manage website on the grid and the form's kind in its chooser; the form it opens. */
    private static Activity websiteForm(Activity dashboard, String kind) throws Exception {
        // Drains intents from earlier steps so waitForNext returns the form that the chooser
        // starts.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens started before
        }
        assertTrue(StartTest.waitUntil(() -> ModulesTest.tap(dashboard, "Manage website")));
        TeacherModulesTest.choose(kind);
        return ModulesTest.start(StartTest.waitForNext(dashboard));
    }

    /** Taps the form's submit button, confirms, and waits until the saved form closes. */
    private static void submitAndConfirm(Activity form, int submit) throws InterruptedException {
        form.findViewById(submit).performClick();
        // Idling runs the click's work so the confirm dialog can appear, and the positive button
        // then starts the save.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartTest.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        StartTest.clickPositive(ShadowDialog.getLatestDialog());
        assertTrue(StartTest.waitUntil(form::isFinishing));
    }

    /** Taps the grid tile with exactly this label (other tiles may hold it in theirs) and opens the screen it starts. */
    private static Activity openTile(Activity dashboard, String label) throws Exception {
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard started while it loaded
        }
        assertTrue(StartTest.waitUntil(() -> {
            // The predicate label::equals matches the exact label only, unlike a containment
            // search.
            View tile = ModulesTest.find(dashboard.getWindow().getDecorView(), label::equals);
            // The label's TextView may not be clickable itself, so this climbs to the nearest
            // ancestor with a click listener. If none is found, the wait tries again.
            while (tile != null && !tile.hasOnClickListeners()) {
                tile = tile.getParent() instanceof View ? (View) tile.getParent() : null;
            }
            return tile != null && tile.performClick();
        }));
        return ModulesTest.start(StartTest.waitForNext(dashboard));
    }

    /** Taps the list row that is the title or starts with its line, once the list shows it. */
    private static void clickRow(Activity activity, String title) throws InterruptedException {
        assertTrue(StartTest.waitUntil(() -> rowText(activity, title) != null));
        ListView list = activity.findViewById(R.id.listView);
        // Clicks every row whose first line matches, not only the first, passing the list as the
        // view and the position as the id.
        for (int i = 0; i < list.getCount(); i++) {
            if ((list.getItemAtPosition(i) + "\n").startsWith(title + "\n")) {
                list.performItemClick(list, i, i);
            }
        }
        // Idling the main looper runs the click handlers before the caller checks what they
        // started.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
