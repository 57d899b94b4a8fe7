/*
 * Robolectric tests that log in as teacher1 and walk through the teacher's dashboard modules
 * screen by screen. They tap texts, pick from dialogs and spinners, and wait on fragments, started
 * intents and toasts. Most tests check that an action persisted by reopening the module from the
 * same dashboard, or by opening student1's dashboard. The helpers at the end do the shared steps:
 * dashboard() waits until the login has saved the lists the modules read, choose() and
 * dialogShowing() find the topmost showing dialog that holds a text, tap() clicks list rows or
 * clickable ancestors, touch() sends a down/up pair to a RecyclerView row, and fragment() polls
 * the fragment manager. Polling goes through StartTest.waitUntil, and its boolean result is
 * asserted.
 */
package com.belbevo.asiaschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.belbevo.asiaschool.activities.CommonSearchSpinnerActivity;
import com.belbevo.asiaschool.activities.CommunicationComposeActivityNew;
import com.belbevo.asiaschool.activities.CommunicationInboxActivityNew;
import com.belbevo.asiaschool.activities.CreateUIActivity;
import com.belbevo.asiaschool.activities.FilterActivity;
import com.belbevo.asiaschool.activities.GeoAttendanceActivity;
import com.belbevo.asiaschool.activities.StudentDetailsActivity;
import com.belbevo.asiaschool.activities.TeacherAndStudentLeaveActivity;
import com.belbevo.asiaschool.activities.TeacherStudentLeaveDetailsActivity;
import com.belbevo.asiaschool.activities.TeacherTeamLeaveDetailsActivity;
import com.belbevo.asiaschool.activities.UpdateStudentLocationActivity;

import com.belbevo.asiaschool.elearning_module.activites.ELearningTeacherChaptersActivity;
import com.belbevo.asiaschool.elearning_module.activites.ELearningTeacherTopicSubTopicActivity;
import com.belbevo.asiaschool.fragments.BalanceLeaveTeacherFragment;
import com.belbevo.asiaschool.fragments.EConnectCreateNewFragment;
import com.belbevo.asiaschool.fragments.HomeworkCreateNewFragment;
import com.belbevo.asiaschool.fragments.MyLeavesTeacherFragment;
import com.belbevo.asiaschool.fragments.RemarkCreateFragment;
import com.belbevo.asiaschool.fragments.TeacherAttendanceCreateFragment;
import com.belbevo.asiaschool.fragments.TeacherAttendanceViewFragment;
import com.belbevo.asiaschool.fragments.TeamLeavesTeacherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The teacher's modules, opened from teacher1's dashboard grid, against the stub school server. */
@RunWith(RobolectricTestRunner.class)
public class TeacherModulesTest extends OnAFreshInstall {

    // Attendance

    @Test
    public void aTeacherMarksAStudentAbsentForTheDayAndTheViewShowsIt() throws Exception {
        // The same dashboard is kept so the module can be opened a second time from it later in
        // the test.
        Activity dashboard = dashboard();
        // The single choice is picked in the dialog the Attendance tile shows before the screen
        // starts.
        Activity attendance = openAttendance(dashboard, "Class wise attendance");
        // markAbsent returns only after the "Submitted" toast, so the absence has been sent before
        // the screen is opened again.
        markAbsent(attendance, "Asha Rao");

        // A freshly opened attendance screen is used, so the view tab has to read the saved record
        // rather than the first screen's form state.
        View view = fragment(openAttendance(dashboard, "Class wise attendance"), TeacherAttendanceViewFragment.class);
        // "AB" is what the create tab shows for Absent (markAbsent waits for it there), so finding
        // it in the view fragment shows the mark came back.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(view, "AB") != null));
    }

    @Test
    public void aTeacherMarksAPeriodOfTheirSectionAndTheViewOfThatPeriodShowsIt() throws Exception {
        // The period screen is opened twice: once here to mark and once below to view.
        Activity dashboard = dashboard();
        markAbsent(openPeriodAttendance(dashboard), "Asha Rao");

        // The view tab of a newly opened period screen has to show the absence marked for that
        // period.
        View periodView = fragment(openPeriodAttendance(dashboard), TeacherAttendanceViewFragment.class);
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(periodView, "AB") != null));
        // The whole-day view is then checked for the opposite result.
        View dayView = fragment(openAttendance(dashboard, "Class wise attendance"), TeacherAttendanceViewFragment.class);
        // Asha Rao has to be listed but no "AB" may show, so an absence in one period is not
        // reported as an absence for the day. Both parts are in one condition so the check waits
        // for the list to load before it looks for "AB".
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(dayView, "Asha Rao") != null && ModulesTest.find(dayView, "AB") == null));
    }

    /** Taps Attendance on the grid and the choices in the dialogs it shows; the attendance screen they open. */
    private static Activity openAttendance(Activity dashboard, String... choices) throws Exception {
        // The tap is retried until the grid shows the tile, because ModulesTest.tap returns a
        // boolean rather than failing.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.tap(dashboard, "Attendance")));
        // Choices are tapped in the order given, each waiting for a dialog that shows it, so
        // callers list them in the order the dialogs appear.
        for (String choice : choices) {
            choose(choice);
        }
        // The intent the dashboard started next is handed to ModulesTest.start to get the running
        // attendance screen.
        return ModulesTest.start(StartTest.waitForNext(dashboard));
    }

    /** Section-wise attendance of the teacher's first section, first subject and first period, today. */
    private static Activity openPeriodAttendance(Activity dashboard) throws Exception {
        assertTrue(StartTest.waitUntil(() -> ModulesTest.tap(dashboard, "Attendance")));
        // Two nested dialog choices lead to the section-wise period form.
        choose("Subject/period wise attendance");
        choose("Section wise attendance");
        // Submit is only chosen once the dialog lists Mathematics, so the section, subject and
        // period lists have loaded and their first entries are the ones submitted.
        assertTrue(StartTest.waitUntil(() -> dialogShowing("Mathematics") != null));
        choose("Submit");
        return ModulesTest.start(StartTest.waitForNext(dashboard));
    }

    /** On the Create/Update tab: taps the student, picks Absent and submits. */
    private static void markAbsent(Activity attendance, String student) throws Exception {
        // Only the Create/Update tab's fragment view is searched, so matches from the view tab
        // cannot be tapped by mistake.
        View create = fragment(attendance, TeacherAttendanceCreateFragment.class);
        // The student row appears once the list has loaded, so the tap is retried until tap()
        // finds it.
        assertTrue(StartTest.waitUntil(() -> tap(create, student)));
        // Tapping the student opens a dialog of statuses, from which Absent is picked.
        choose("Absent");
        // Submitting only after "AB" shows makes sure the form holds the new mark.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(create, "AB") != null));
        // The Submit button is already laid out by this point, so it is tapped once without
        // waiting.
        assertTrue(tap(create, "Submit"));
        // The latest toast text is polled, because the submit answer arrives after the tap
        // returns.
        assertTrue(StartTest.waitUntil(() -> "Submitted".equals(ShadowToast.getTextOfLatestToast())));
    }

    // Students

    @Test
    public void aTeacherSeesTheirStudentsWithTheirBusStopsAndGivesOneANewPhoto() throws Exception {
        // The module list loads the teacher's students together with each one's bus stop.
        Activity myStudents = ModulesTest.openModule(dashboard(), "My Students");
        ModulesTest.assertShows(myStudents, "Lake View Gate");
        // The photo is found through the name's parent, so this assumes the name text and
        // iv_studentImg sit directly in the same row layout.
        ImageView photo = (ImageView) ((View) ModulesTest.find(myStudents.getWindow().getDecorView(), "Asha Rao").getParent()).findViewById(R.id.iv_studentImg);
        // Before any pick, the row's image is the blank_user placeholder resource.
        assertEquals(R.drawable.blank_user, shadowOf(photo.getDrawable()).getCreatedFromResId());

        // Clicking the photo starts a content-pick intent rather than changing the image directly.
        photo.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so it is read exactly
        // once here.
        Intent pick = shadowOf(myStudents).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A small temporary file stands for the picked picture.
        File picture = File.createTempFile("asha", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // receiveResult passes the file's URI back to the screen as if a picker had returned it.
        shadowOf(myStudents).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The row is looked up again on each poll, because the list may rebind its rows after the
        // result.
        assertTrue(StartTest.waitUntil(() -> {
            ImageView shown = (ImageView) ((View) ModulesTest.find(myStudents.getWindow().getDecorView(), "Asha Rao").getParent()).findViewById(R.id.iv_studentImg);
            // Either outcome shows the placeholder was replaced: the image has no drawable, or it
            // has one that was not created from blank_user.
            return shown.getDrawable() == null || shadowOf(shown.getDrawable()).getCreatedFromResId() != R.drawable.blank_user;
        }));
    }

    @Test
    public void aTeacherFindsAStudentsDetailsAndSavesTheStudentsHomeLocation() throws Exception {
        // Storage and location permissions are granted before any screen opens, so the screens'
        // checks pass without a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity dashboard = dashboard();
        Activity search = ModulesTest.openModule(dashboard, "Student Details");
        // "All" shows that the search filter's choices have loaded, so Search can run.
        ModulesTest.assertShows(search, "All");
        ModulesTest.click(search, "Search");
        ModulesTest.click(search, "Asha Rao");
        // Tapping the result starts StudentDetailsActivity, and waitFor picks out that intent by
        // class.
        Activity details = ModulesTest.start(StartTest.waitFor(search, StudentDetailsActivity.class));
        // Both the admission number and the guardian's relation have to be on the details screen.
        ModulesTest.assertShows(details, "ADM2022-014");
        ModulesTest.assertShows(details, "Grandmother");

        // The GPS provider is enabled and a fix is simulated before the location module opens, so
        // the update screen can read a position as soon as it starts.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location home = new Location(LocationManager.GPS_PROVIDER);
        home.setLatitude(12.9901);
        home.setLongitude(77.5702);
        shadowOf(locations).simulateLocation(home);
        // The location module is opened from the same dashboard, after the details screen.
        Activity locate = ModulesTest.openModule(dashboard, "Student Location");
        ModulesTest.assertShows(locate, "All");
        ModulesTest.click(locate, "Search");
        ModulesTest.click(locate, "Asha Rao");
        Activity update = ModulesTest.start(StartTest.waitFor(locate, UpdateStudentLocationActivity.class));
        // The screen shows the simulated fix as "latitude, longitude", to four decimals here.
        ModulesTest.assertShows(update, "12.9901, 77.5702");
        ModulesTest.click(update, "Save");
        // Saving finishes the screen; the wait covers the server call before finish.
        assertTrue(StartTest.waitUntil(update::isFinishing));
        // 123 is the result code the screen finishes with after a save.
        assertEquals(123, shadowOf(update).getResultCode());
    }

    // Homework

    @Test
    public void aTeacherSetsHomeworkForASectionAndSubjectAndItsStudentSeesIt() throws Exception {
        Activity homework = ModulesTest.openModule(dashboard(), "Homework");
        // The Create tab is tapped through the decor view because the tab is not part of any
        // fragment.
        assertTrue(tap(homework.getWindow().getDecorView(), "Create"));
        View form = fragment(homework, HomeworkCreateNewFragment.class);
        Spinner sections = form.findViewById(R.id.sp_section);
        // The section spinner fills asynchronously; the wait needs at least one entry and "Class 1
        // - A" first.
        assertTrue(StartTest.waitUntil(() -> sections.getCount() > 0 && "Class 1 - A".equals(sections.getItemAtPosition(0))));
        ModulesTest.pick(sections, 0);
        Spinner subjects = form.findViewById(R.id.sp_subject);
        // Picking a section reloads the subjects; the wait needs exactly two entries, with the one
        // to pick at index 1.
        assertTrue(StartTest.waitUntil(() -> subjects.getCount() == 2 && "Environmental Studies".equals(subjects.getItemAtPosition(1))));
        ModulesTest.pick(subjects, 1);
        ModulesTest.pickDate(form.findViewById(R.id.et_date), 0);
        // The date and the deadline are set through the date pickers with different arguments, so
        // the deadline follows the date.
        ModulesTest.pickDate(form.findViewById(R.id.et_deadline), 1);
        ((EditText) form.findViewById(R.id.et_title)).setText("Leaves of our garden");
        ((EditText) form.findViewById(R.id.et_description)).setText("Collect three different leaves and paste them in your notebook.");
        // tap() falls back to the nearest clickable view, so this reaches the Submit button.
        assertTrue(tap(form, "Submit"));
        // The form clears its title after a successful submit, so an empty title shows the
        // homework was accepted.
        assertTrue(StartTest.waitUntil(() -> ((EditText) form.findViewById(R.id.et_title)).length() == 0));

        // Logging in as student1 checks what the student's own Homework module shows, not the
        // teacher's.
        Activity studentsHomework = ModulesTest.openModule(ModulesTest.dashboard("student1"), "Homework");
        // The row with the new title has to also name the chosen subject.
        assertTrue(ModulesTest.find(ModulesTest.rowOf(studentsHomework, "Leaves of our garden"), "Environmental Studies") != null);
    }

    // Remarks

    @Test
    public void aTeacherGivesAStudentARemarkThatThenStandsAmongTheirRemarks() throws Exception {
        Activity dashboard = dashboard();
        Activity remarks = ModulesTest.openModule(dashboard, "Remarks");
        // An existing remark has to show before the create tab is used.
        ModulesTest.assertShows(remarks, "Read the whole story aloud to the class with confidence.");
        View create = fragment(remarks, RemarkCreateFragment.class);
        // The create form is used only once both its student list and its categories have loaded.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(create, "Asha Rao") != null && ModulesTest.find(create, "Behaviour") != null));
        // Category index 1 is picked.
        ModulesTest.pick(create.findViewById(R.id.sp_category), 1);
        ((EditText) create.findViewById(R.id.et_remarks)).setText("Helped a classmate with subtraction.");
        assertTrue(tap(create, "Submit"));
        // A "Submitted" toast shows the server accepted the remark.
        assertTrue(StartTest.waitUntil(() -> "Submitted".equals(ShadowToast.getTextOfLatestToast())));

        // Reopening Remarks from the dashboard has to list the new remark.
        ModulesTest.assertShows(ModulesTest.openModule(dashboard, "Remarks"), "Helped a classmate with subtraction.");
    }

    // Leaves

    @Test
    public void aClassTeacherApprovesTheLeaveAStudentAppliedFor() throws Exception {
        Activity dashboard = dashboard();
        Activity leaves = ModulesTest.openModule(dashboard, "Student Leaves");
        // touch() returns false until a RecyclerView row shows the name, so the touch is retried
        // while the list loads.
        assertTrue(StartTest.waitUntil(() -> touch(leaves.getWindow().getDecorView(), "Asha Rao")));
        Activity details = ModulesTest.start(StartTest.waitFor(leaves, TeacherStudentLeaveDetailsActivity.class));
        ModulesTest.assertShows(details, "Going to my grandmother's village for a wedding");
        ((EditText) details.findViewById(R.id.et_remark)).setText("Have a good trip");
        // Approving leads back to the leave list, which waitFor then picks up from the details
        // screen.
        ModulesTest.click(details, "Approve");

        Activity again = ModulesTest.start(StartTest.waitFor(details, TeacherAndStudentLeaveActivity.class));
        // The whole lookup polls, because the row can show before its status icon changes.
        assertTrue(StartTest.waitUntil(() -> {
            View name = ModulesTest.find(again.getWindow().getDecorView(), "Asha Rao");
            View status = name == null ? null : ((View) name.getParent()).findViewById(R.id.iv_status);
            // A status background created from lapproved marks the leave as approved in the list.
            return status != null && status.getBackground() != null && shadowOf(status.getBackground()).getCreatedFromResId() == R.drawable.lapproved;
        }));
        // Touching the row again opens the details of the now-approved leave.
        assertTrue(touch(again.getWindow().getDecorView(), "Asha Rao"));
        Activity approved = ModulesTest.start(StartTest.waitFor(again, TeacherStudentLeaveDetailsActivity.class));
        ModulesTest.assertShows(approved, "Status: Approved");
        ModulesTest.assertShows(approved, "Remarks: Have a good trip");
    }

    @Test
    public void aTeacherAppliesForLeaveSeesTheBalanceAndApprovesALeaveOfTheirTeam() throws Exception {
        Activity dashboard = dashboard();
        Activity myLeave = ModulesTest.openModule(dashboard, "My Leave");
        View mine = fragment(myLeave, MyLeavesTeacherFragment.class);
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(mine, "Casual Leave") != null));
        // The leave starts tomorrow and lasts two days, in the dd-MM-yyyy form the date fields
        // hold.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ((EditText) mine.findViewById(R.id.et_fromDate)).setText(tomorrow.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        ((EditText) mine.findViewById(R.id.et_toDate)).setText(tomorrow.plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        ((EditText) mine.findViewById(R.id.et_reason)).setText("Sister's wedding");
        // Apply is only tapped once the leave types have loaded (Casual Leave is shown).
        assertTrue(tap(mine, "Apply"));
        // The new leave shows its reason with the status New on the next line, matched as a single
        // text.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(mine, "Sister's wedding\nNew") != null));

        // BALANCE is a tab of the same screen, so the balance fragment is looked up on myLeave.
        assertTrue(tap(myLeave.getWindow().getDecorView(), "BALANCE"));
        View balance = fragment(myLeave, BalanceLeaveTeacherFragment.class);
        // Casual leave: 12 a year, 2 days taken in November, 2 applied for from tomorrow
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(balance, "Balance Leaves") != null && ModulesTest.find(balance, "8") != null));

        // The team fragment is a third fragment of the same My Leave screen.
        View team = fragment(myLeave, TeamLeavesTeacherFragment.class);
        assertTrue(StartTest.waitUntil(() -> touch(team, "Priya Nair")));
        // The details screen is started from myLeave, the team fragment's host, so waitFor watches
        // that screen.
        Activity teamLeave = ModulesTest.start(StartTest.waitFor(myLeave, TeacherTeamLeaveDetailsActivity.class));
        ModulesTest.assertShows(teamLeave, "Fever and a doctor's visit");
        // The approve icon is clicked directly; approving finishes the details screen.
        teamLeave.findViewById(R.id.iv_approveimg).performClick();
        assertTrue(StartTest.waitUntil(teamLeave::isFinishing));

        // My Leave is reopened so the team list is read again after the approval.
        View teamAgain = fragment(ModulesTest.openModule(dashboard, "My Leave"), TeamLeavesTeacherFragment.class);
        assertTrue(StartTest.waitUntil(() -> touch(teamAgain, "Priya Nair")));
        // The details of Priya Nair's leave now have to show Approved.
        ModulesTest.assertShows(ModulesTest.start(StartTest.waitFor(myLeave, TeacherTeamLeaveDetailsActivity.class)), "Approved");
    }

    // Lesson planner and diary

    @Test
    public void aTeacherWritesInTheDiaryThatATopicIsDoneAndTheLessonPlanShowsItCompleted() throws Exception {
        Activity dashboard = dashboard();
        Activity entry = newDiaryEntry(dashboard);
        // Status index 1 is the choice that has to make the lesson plan show the topic as
        // Completed.
        ModulesTest.pick(entry.findViewById(R.id.spinner_status), 1);
        ((EditText) entry.findViewById(R.id.editRemark)).setText("Practised with bead strings");
        ModulesTest.click(entry, "Submit");
        // The entry screen finishes once the submit has gone through.
        assertTrue(StartTest.waitUntil(entry::isFinishing));

        ModulesTest.assertShows(ModulesTest.openModule(dashboard, "Teacher Diary"), "Practised with bead strings");
        Activity plan = ModulesTest.openModule(dashboard, "Lesson Planner");
        ModulesTest.assertShows(plan, "Adding two-digit numbers");
        // The topic text's parent row is where tvStatus is found.
        View topic = (View) ModulesTest.find(plan.getWindow().getDecorView(), "Adding two-digit numbers").getParent();
        // The lesson plan reads the status the diary entry set.
        assertEquals("Completed", ((TextView) topic.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void aTeacherUpdatesADiaryEntryWithoutChangesAndItKeepsItsCoverage() throws Exception {
        Activity dashboard = dashboard();
        Activity entry = newDiaryEntry(dashboard);
        ((EditText) entry.findViewById(R.id.editCoveragePercentage)).setText("40");
        ((EditText) entry.findViewById(R.id.editRemark)).setText("Half the class adds without beads");
        ModulesTest.click(entry, "Submit");
        assertTrue(StartTest.waitUntil(entry::isFinishing));

        Activity list = ModulesTest.openModule(dashboard, "Teacher Diary");
        ModulesTest.click(list, "Half the class adds without beads");
        Activity edit = ModulesTest.start(StartTest.waitFor(list, CreateUIActivity.class));
        // Update is pressed without touching any field.
        ModulesTest.click(edit, "Update");
        assertTrue(StartTest.waitUntil(edit::isFinishing));
        // The diary is reopened, so the row reflects what was saved rather than the edit screen.
        View row = ModulesTest.rowOf(ModulesTest.openModule(dashboard, "Teacher Diary"), "Half the class adds without beads");
        // The row's progress bar shows the coverage, so 40 means the update did not reset it.
        assertEquals(40, ((ProgressBar) row.findViewById(R.id.progressBar)).getProgress());
    }

    /** Opens the diary from the dashboard and adds an entry for chapter 1's topic "Adding two-digit numbers". */
    private static Activity newDiaryEntry(Activity dashboard) throws Exception {
        Activity diary = ModulesTest.openModule(dashboard, "Teacher Diary");
        // The diary has to start empty ("No data"), as it is on a fresh install.
        ModulesTest.assertShows(diary, "No data");
        ModulesTest.click(diary, "Add");
        Activity entry = ModulesTest.start(StartTest.waitFor(diary, CreateUIActivity.class));
        // "Numbers up to 100" showing means the chapters have loaded.
        ModulesTest.assertShows(entry, "Numbers up to 100");
        // Chapter index 1 is picked.
        ModulesTest.pick(entry.findViewById(R.id.spinner_chapter), 1);
        Spinner topics = entry.findViewById(R.id.spinner_topic);
        // Choosing the chapter reloads topics; the wait needs three entries, with the wanted topic
        // at index 1.
        assertTrue(StartTest.waitUntil(() -> topics.getCount() == 3 && "Adding two-digit numbers".equals(topics.getItemAtPosition(1))));
        ModulesTest.pick(topics, 1);
        return entry;
    }

    // e-Learning and e-Content

    @Test
    public void aTeacherAddsAnELearningChapterBrowsesTopicsAndFindsTheChapterInEContent() throws Exception {
        Activity dashboard = dashboard();
        Activity classes = ModulesTest.openModule(dashboard, "e-Learning");
        // The class list loads asynchronously, so the tap on "Class 1" is retried.
        assertTrue(StartTest.waitUntil(() -> tap(classes.getWindow().getDecorView(), "Class 1")));
        Activity chapters = ModulesTest.start(StartTest.waitFor(classes, ELearningTeacherChaptersActivity.class));
        ModulesTest.assertShows(chapters, "Numbers up to 100");

        ModulesTest.click(chapters, "Add new chapter");
        // dialogShowing returns the add-chapter dialog, found by its "Chapter name" text.
        View form = dialogShowing("Chapter name");
        // The academic year field opens a second dialog above the form; choose() looks at the
        // topmost showing dialog first, so it picks from that one.
        form.findViewById(R.id.msp_academicYear).performClick();
        choose("2024-2025");
        // This Submit closes the year dialog, not the chapter form.
        choose("Submit");
        ModulesTest.pick(form.findViewById(R.id.sp_subject), 1);
        ((EditText) form.findViewById(R.id.et_chapter_no)).setText("3");
        ((EditText) form.findViewById(R.id.et_Name)).setText("Shapes and patterns");
        // Submitting waits until the form shows Mathematics, the subject picked at index 1.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(form, "Mathematics") != null));
        assertTrue(tap(form, "Submit"));
        // The new chapter has to appear in the chapter list after the form is submitted.
        ModulesTest.assertShows(chapters, "Shapes and patterns");

        ModulesTest.click(chapters, "Numbers up to 100");
        // Topics and sub-topics use the same activity class, so the next waitFor below looks for
        // the same class again.
        Activity topics = ModulesTest.start(StartTest.waitFor(chapters, ELearningTeacherTopicSubTopicActivity.class));
        assertTrue(StartTest.waitUntil(() -> tap(topics.getWindow().getDecorView(), "Counting in tens")));
        // The second screen opened from a topic shows its sub-topic.
        ModulesTest.assertShows(ModulesTest.start(StartTest.waitFor(topics, ELearningTeacherTopicSubTopicActivity.class)), "Ten sticks make a bundle");

        Activity eContent = ModulesTest.openModule(dashboard, "e-Content");
        assertTrue(StartTest.waitUntil(() -> tap(eContent.getWindow().getDecorView(), "Class 1")));
        // The chapter added through e-Learning has to be listed under e-Content for the same
        // class.
        ModulesTest.assertShows(eContent, "Shapes and patterns");
    }

    // eConnect

    @Test
    public void aTeacherJoinsTodaysOnlineClassAndSetsUpOneForTomorrow() throws Exception {
        Activity dashboard = dashboard();
        Activity eConnect = ModulesTest.openModule(dashboard, "eConnect");
        ModulesTest.assertShows(eConnect, "Counting by fives");
        // The Connect text in the row of today's class is clicked, not the row itself.
        ModulesTest.clickInRow(eConnect, "Counting by fives", R.id.tvConnect);
        // Joining starts an intent whose data is the class's meeting URL.
        assertEquals(Uri.parse("https://meet.example/class1a-maths"), StartTest.waitForNext(eConnect).getData());

        eConnect.findViewById(R.id.fab_add).performClick();
        View form = fragment(eConnect, EConnectCreateNewFragment.class);
        // The class spinner has to hold more than one entry before index 1 can be picked.
        assertTrue(StartTest.waitUntil(() -> ((Spinner) form.findViewById(R.id.sp_class)).getCount() > 1));
        ModulesTest.pick(form.findViewById(R.id.sp_class), 1);
        // The section field is used only after the sections load and the field becomes clickable.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(form, "A") != null && ((Spinner) form.findViewById(R.id.sp_section)).isClickable()));
        // The section field opens a dialog where "A" is chosen and the choice confirmed with
        // Submit.
        form.findViewById(R.id.sp_section).performClick();
        choose("A");
        choose("Submit");
        Spinner subjects = form.findViewById(R.id.sp_subject);
        // Subjects load for the chosen class and section, with Mathematics at index 1.
        assertTrue(StartTest.waitUntil(() -> subjects.getCount() > 1 && "Mathematics".equals(subjects.getItemAtPosition(1))));
        ModulesTest.pick(subjects, 1);
        ((EditText) form.findViewById(R.id.et_TitleName)).setText("Shapes around the house");
        ((EditText) form.findViewById(R.id.et_Url)).setText("https://meet.example/class1a-shapes");
        // what the date and time pickers write
        ((TextView) form.findViewById(R.id.tv_date)).setText(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        ((TextView) form.findViewById(R.id.tv_startTime)).setText("10:00");
        ((TextView) form.findViewById(R.id.tv_endTime)).setText("10:45");
        // Submit asks for confirmation, which is given with Ok.
        assertTrue(tap(form, "Submit"));
        choose("Ok");
        // An empty title shows the form was cleared after the class was created.
        assertTrue(StartTest.waitUntil(() -> ((EditText) form.findViewById(R.id.et_TitleName)).length() == 0));

        Activity again = ModulesTest.openModule(dashboard, "eConnect");
        // The class set for tomorrow is listed under the Upcoming tab, not today's list.
        ModulesTest.click(again, "Upcoming");
        ModulesTest.assertShows(again, "Shapes around the house");
    }

    // Visitors, achievements, meals, library

    @Test
    public void aTeacherApprovesAVisitorWhoAskedToMeetThem() throws Exception {
        Activity remarks = ModulesTest.openModule(dashboard(), "Meeting Remarks");
        // The first load already shows the visitor, before the delayed read that the comment below
        // describes.
        ModulesTest.assertShows(remarks, "Ravi Rao");
        // the list is read back from the database once more after a delay: tap the tab until its rows show
        assertTrue(StartTest.waitUntil(() -> ModulesTest.tap(remarks, "Pending")
                && ModulesTest.find(remarks.getWindow().getDecorView(), "To collect Arjun's art portfolio") != null));
        // Approve is clicked once the pending visitor's purpose is on screen.
        ModulesTest.click(remarks, "Approve");
        // After approving, the screen has to show both Meena Rao and an Approved status, checked
        // together in one poll.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(remarks.getWindow().getDecorView(), "Meena Rao") != null
                && ModulesTest.find(remarks.getWindow().getDecorView(), "Approved") != null));
    }

    @Test
    public void aTeacherSeesTheAchievementsTheyRecordedTodaysMealsAndTheirLibraryBooks() throws Exception {
        Activity dashboard = dashboard();
        // The achievement text combines student, event and date in one line.
        ModulesTest.assertShows(ModulesTest.openModule(dashboard, "Achievements"), "Asha Rao - Inter-school spelling bee (22-11-2024)");
        ModulesTest.assertShows(ModulesTest.openModule(dashboard, "Meal Menu"), "Rice, dal, two vegetables and chapati");
        Activity library = ModulesTest.openModule(dashboard, "Library");
        ModulesTest.assertShows(library, "Teaching Children to Read");
        // The library screen shows the borrowed book and the fine due.
        ModulesTest.assertShows(library, "Fine: Rs. 12");
    }

    // My attendance: the geo and selfie punch

    @Test
    public void aTeacherPunchesInFromThePhoneWithTheirPlaceAndASelfie() throws Exception {
        // All camera, location and storage permissions are granted up front so the punch screen
        // can ask for a picture and a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The camera feature is declared so the screen finds a camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Activity myAttendance = ModulesTest.openModule(dashboard(), "My Attendance");
        // today the teacher is present on time: its day is coloured present
        RecyclerView days = myAttendance.findViewById(R.id.calendar);
        int present = ContextCompat.getColor(myAttendance, R.color.present);
        // Only GradientDrawable backgrounds are compared, by their default colour, against the
        // present colour; any day in that colour passes.
        assertTrue(StartTest.waitUntil(() -> {
            for (int i = 0; i < days.getChildCount(); i++) {
                Drawable day = days.getChildAt(i).findViewById(R.id.tv_date).getBackground();
                if (day instanceof GradientDrawable && ((GradientDrawable) day).getColor().getDefaultColor() == present) {
                    return true;
                }
            }
            return false;
        }));
        ModulesTest.click(myAttendance, "Mark attendance");
        // Mark attendance opens the geo punch screen.
        Activity punch = ModulesTest.start(StartTest.waitFor(myAttendance, GeoAttendanceActivity.class));
        Location school = new Location(LocationManager.GPS_PROVIDER);
        school.setLatitude(12.9716);
        school.setLongitude(77.5946);
        // The fix has an accuracy of 12 and the current time, and it is simulated only after the
        // punch screen has started.
        school.setAccuracy(12);
        school.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(school);
        // The screen has to show the simulated latitude.
        ModulesTest.assertShows(punch, "Latitude: 12.9716");

        // Clicking the attach image starts a camera intent.
        punch.findViewById(R.id.iv_attachImg).performClick();
        Intent camera = StartTest.waitForNext(punch);
        // The camera is told where to write through EXTRA_OUTPUT.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the picture to the file the app's provider named
        File picture = new File(punch.getExternalFilesDir(null), photo.getPath().replaceFirst("^/external_files/", ""));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 40 bitmap is written as a JPEG into the file the camera was given.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent is returned, since the picture is already in the EXTRA_OUTPUT file.
        shadowOf(punch).receiveResult(camera, Activity.RESULT_OK, null);
        // The screen shows the picture it read from that file.
        assertTrue(StartTest.waitUntil(() -> ((ImageView) punch.findViewById(R.id.iv_attachImg)).getDrawable() != null));
        punch.findViewById(R.id.btnSubmit).performClick();
        assertTrue(StartTest.waitUntil(punch::isFinishing));
        // 122 is the result code the punch screen finishes with after a submit.
        assertEquals(122, shadowOf(punch).getResultCode());
    }

    // Time tables, syllabus, staff attendance, birthdays

    @Test
    public void aTeacherSeesTheirOwnTimetableAndAClassTimetableChosenInTheFilter() throws Exception {
        Activity dashboard = dashboard();
        // The Time Table tile shows a dialog that chooses between the teacher's own timetable and
        // a class timetable.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.tap(dashboard, "Time Table")));
        choose("My class time table");
        Activity mine = ModulesTest.start(StartTest.waitForNext(dashboard));
        // A timetable cell shows the subject with the class on the next line.
        ModulesTest.assertShows(mine, "Environmental Studies\nClass 1 - A");

        assertTrue(StartTest.waitUntil(() -> ModulesTest.tap(dashboard, "Time Table")));
        choose("Class wise time table");
        Activity classWise = ModulesTest.start(StartTest.waitForNext(dashboard));
        ModulesTest.assertShows(classWise, "Environmental Studies\nClass 1 - A");
        classWise.findViewById(R.id.img_filter).performClick();
        // The filter intent is kept so its result can be delivered back to the timetable screen.
        Intent toFilter = StartTest.waitFor(classWise, FilterActivity.class);
        Activity filter = ModulesTest.start(toFilter);
        // Tapping "Class 1 - B" in the filter sets the filter's result.
        assertTrue(StartTest.waitUntil(() -> tap(filter.getWindow().getDecorView(), "Class 1 - B")));
        // The filter's result is forwarded by hand with receiveResult, since the timetable only
        // updates when it gets that result.
        shadowOf(classWise).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Class 1 - B's timetable shows a subject with the teacher's name on the next line.
        ModulesTest.assertShows(classWise, "English\nSuresh Iyer");
    }

    @Test
    public void aTeacherSeesTheSyllabusTheirStaffAttendanceAndTheComingBirthdays() throws Exception {
        Activity dashboard = dashboard();
        ModulesTest.assertShows(ModulesTest.openModule(dashboard, "Syllabus"), "Numbers up to 100, addition and subtraction, shapes and measurement.");
        // The staff attendance screen has to show a "1" followed by a line break.
        ModulesTest.assertShows(ModulesTest.openModule(dashboard, "Staff Attendance"), "1\n");
        ModulesTest.assertShows(ModulesTest.openModule(dashboard, "Birthdays"), "Asha Rao");
        ModulesTest.assertShows(ModulesTest.openModule(dashboard, "Staff Birthdays"), "Priya Nair");
    }

    // Communicate

    @Test
    public void aTeacherWritesToAStudentOfTheirSectionAndTheMessageStandsInTheOutboxAndTheStudentsInbox() throws Exception {
        Activity dashboard = dashboard();
        Activity inbox = ModulesTest.openModule(dashboard, "Communicate");
        // The compose button starts CommunicationComposeActivityNew.
        inbox.findViewById(R.id.fab_compose).performClick();
        Activity compose = ModulesTest.start(StartTest.waitFor(inbox, CommunicationComposeActivityNew.class));
        // "General" showing means the communication types have loaded.
        ModulesTest.assertShows(compose, "General");
        // the first choice, Teacher, loads the departments (twice, 300 ms later) in the callback the classes use: let them come first
        pauseInRealTime();
        // The department adapter has to exist before the sender type is changed.
        assertTrue(StartTest.waitUntil(() -> ((Spinner) compose.findViewById(R.id.sp_departmentName)).getAdapter() != null));
        // Sender type index 1 is the choice that offers classes with sections.
        ModulesTest.pick(compose.findViewById(R.id.sp_senderType), 1);
        View classes = compose.findViewById(R.id.sp_class_with_section);
        // The class field is clicked again on each poll until its dialog lists Class 1 - A, since
        // the classes may still be loading.
        assertTrue(StartTest.waitUntil(() -> {
            classes.performClick();
            return dialogShowing("Class 1 - A") != null;
        }));
        choose("Class 1 - A");
        // The student picker is used only after its "Student list not available" text is gone.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(compose.getWindow().getDecorView(), "Student list not available") == null));
        compose.findViewById(R.id.tvSpinnerStudentName).performClick();
        // The picker runs as its own screen, and its intent is kept to return the result.
        Intent toStudents = StartTest.waitFor(compose, CommonSearchSpinnerActivity.class);
        Activity students = ModulesTest.start(toStudents);
        assertTrue(StartTest.waitUntil(() -> tap(students.getWindow().getDecorView(), "Asha Rao")));
        ModulesTest.click(students, "Save");
        // The picker's result code and intent are forwarded to the compose screen by hand.
        shadowOf(compose).receiveResult(toStudents, shadowOf(students).getResultCode(), shadowOf(students).getResultIntent());
        // The chosen student's name then shows in the picker field.
        assertEquals("Asha Rao", ((TextView) compose.findViewById(R.id.tvSpinnerStudentName)).getText().toString());
        ((EditText) compose.findViewById(R.id.et_subject)).setText("Reading week");
        ((EditText) compose.findViewById(R.id.et_message)).setText("Please bring your favourite story book on Monday.");
        ModulesTest.click(compose, "Send this message");
        // Sending asks for confirmation, answered Yes; the compose screen then finishes.
        choose("Yes");
        assertTrue(StartTest.waitUntil(compose::isFinishing));

        Activity again = ModulesTest.openModule(dashboard, "Communicate");
        // The inbox/outbox button opens the outbox, whose screen is the next started intent.
        again.findViewById(R.id.fab_inbox_outbox).performClick();
        ModulesTest.assertShows(ModulesTest.start(StartTest.waitForNext(again)), "Reading week");
        // the student's Communicate is a TabActivity whose tabs Robolectric's TabHost does not lay out: open its Inbox tab's screen
        Activity student = ModulesTest.dashboard("student1");
        ModulesTest.assertShows(ModulesTest.start(new Intent(student, CommunicationInboxActivityNew.class)), "Reading week");
    }

    // Helpers

    /** teacher1's dashboard, once the login has saved the teacher's lists that the modules read. */
    static Activity dashboard() throws Exception {
        // Only teacher1 is logged in here; other users go through ModulesTest.dashboard directly.
        Activity dashboard = ModulesTest.dashboard("teacher1");
        // Arguments come in pairs of a request string resource and a saved key; getRemarkData and
        // getBirthDayData appear twice because each saves two keys.
        ModulesTest.waitUntilSaved(R.string.getUser, "", R.string.getCommunicationType, "COMMUNICATION_TYPE",
                R.string.getTeacherList, "", R.string.getAdminDepartmentArray, "DEPARTMENT_ARRAY",
                R.string.getClassesSections, "CLASSES_SECTIONS", R.string.getEmployeeSections, "EMPLOYEE_SECTIONS",
                R.string.getEmployeeClasses, "EMPLOYEE_CLASSES", R.string.getRemarkData, "DAILY_CATEGORY",
                R.string.getRemarkData, "DAILY_REMARK_TYPES", R.string.getLeaveTypeData, "",
                R.string.getAttendanceStatus, "", R.string.getBirthDayData, "BIRTHDAY", R.string.getBirthDayData, "STAFF_BIRTHDAY");
        return dashboard;
    }

    /** Taps the text in the dialog that shows it, once one does. */
    static void choose(String text) throws InterruptedException {
        // The dialog is looked up again for the tap, so the tap goes to the dialog that shows the
        // text at that moment.
        assertTrue("a dialog shows " + text, StartTest.waitUntil(() -> dialogShowing(text) != null && tap(dialogShowing(text), text)));
    }

    /** The view of the topmost showing dialog that shows the text (its lists laid out), or null. */
    static View dialogShowing(String text) {
        // getShownDialogs is copied and reversed so the most recently shown dialog, the topmost,
        // is searched first.
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            View view = dialog.getWindow().getDecorView();
            // Dialogs are measured at most 1080 by 1920 and laid out before searching, so their
            // list views create the rows that find() has to reach.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // Dialogs that were shown once but are no longer showing are skipped.
            if (dialog.isShowing() && ModulesTest.find(view, text) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Taps the list row or the nearest clickable view (a tab, say) of the text shown under the root; false if none shows it. */
    static boolean tap(View root, String text) {
        View view = ModulesTest.find(root, text);
        if (view == null) {
            return false;
        }
        // Going up from the text, the first ancestor whose parent is an AbsListView is treated as
        // the row.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) row.getParent();
                // performItemClick sends the row's position and item id, so the list's item
                // listener runs as for a real tap.
                list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
                // Idling the main looper runs the work the click posted before the caller checks
                // the result.
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        // Without a list, the climb stops at the first view with a listener or that is clickable;
        // with neither, it ends at the root view.
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // tap() returns true once a view is clicked, even if only the root was reached.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Lets a second of real time pass, the main looper's clock keeping pace (a user's pause before the next tap). */
    private static void pauseInRealTime() throws InterruptedException {
        // The deadline uses System.nanoTime, so a full second of wall-clock time passes.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(1);
        // The wait's result is ignored; it only returns once the deadline has passed.
        StartTest.waitUntil(() -> System.nanoTime() > end);
    }

    /** Touches the list row that shows the text, as a finger does (for lists that listen to touches, not clicks). */
    static boolean touch(View root, String text) {
        // find() may return null, which the loop and the check below both handle.
        View row = ModulesTest.find(root, text);
        // The climb stops at the direct child of a RecyclerView; any other parent ends the climb
        // with null.
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row == null) {
            return false;
        }
        // The touch point is the row's centre in the RecyclerView's coordinates, since getLeft and
        // getTop are relative to the parent.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The down and up events share one down time and are 50 ms apart, as a short tap.
        long now = SystemClock.uptimeMillis();
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The looper is idled so the touch's effects run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The view of the screen's fragment of this class, once the screen shows it. */
    static View fragment(Activity screen, Class<? extends Fragment> type) throws InterruptedException {
        // A one-element array carries the view out of the lambda, which can only use effectively
        // final locals.
        View[] view = new View[1];
        // The screen has to be an AppCompatActivity, since the support fragment manager is read
        // from it.
        assertTrue(screen.getClass().getSimpleName() + " shows " + type.getSimpleName(), StartTest.waitUntil(() -> {
            for (Fragment fragment : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
                // Fragments without a view yet are skipped; if several match, the last one in the
                // manager's list wins.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    view[0] = fragment.getView();
                }
            }
            // The poll passes once a matching fragment has a view.
            return view[0] != null;
        }));
        return view[0];
    }
}
