/*
 * Drives the student, parent and teacher modules end to end under Robolectric. Each test gets a
 * dashboard, either from the dashboard helper or by logging in through the school-code screen. It
 * then opens a module by its tile, acts on views and checks the text, dialogs, toasts or started
 * intents that follow. Robolectric records started activities without launching them, so each next
 * screen is built with start from the intent the test waited for. Results are handed back with
 * receiveResult. Expected dates come from day and monthName, so the checks follow the day the
 * tests run.
 */
package com.belbevo.asiaschool;

import static com.belbevo.asiaschool.ModulesTest.assertShows;
import static com.belbevo.asiaschool.ModulesTest.click;
import static com.belbevo.asiaschool.ModulesTest.dashboard;
import static com.belbevo.asiaschool.ModulesTest.openModule;
import static com.belbevo.asiaschool.ModulesTest.pick;
import static com.belbevo.asiaschool.ModulesTest.start;
import static com.belbevo.asiaschool.ModulesTest.tapModule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belbevo.asiaschool.activities.ComplaintDetails;
import com.belbevo.asiaschool.activities.ConsentFormDetailNewActivity;
import com.belbevo.asiaschool.activities.FeedbackActivity;
import com.belbevo.asiaschool.activities.MainActivity;
import com.belbevo.asiaschool.activities.SchoolCodeActivity;
import com.belbevo.asiaschool.activities.SignatureActivity;
import com.belbevo.asiaschool.activities.StudentProfileActivity;
import com.belbevo.asiaschool.activities.SubjectPerformanceActivity;
import com.belbevo.asiaschool.domains.PerformanceModel;
import com.belbevo.asiaschool.services.AttenderService;
import com.belbevo.asiaschool.services.ConsentFormService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.asiaschool.utils.filepicker.FilePickActivity;
import com.belbevo.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** The student's and parent's modules, opened from the dashboard, showing and changing what the stub school server holds. */
@RunWith(RobolectricTestRunner.class)
public class StudentModulesTest extends OnAFreshInstall {

    @Test
    public void aStudentGoesBackAMonthInAttendanceAndSeesTheRfidSwipesOfTheLastDays() throws Exception {
        // One dashboard is kept and reused to open both attendance modules in turn.
        Activity dashboard = dashboard("student1");
        Activity attendance = openModule(dashboard, "Attendance");
        assertShows(attendance, " Days");
        // The calendar steps back one month, and its heading must then read the previous month as
        // monthName(-1) formats it. A run in January expects December of the year before.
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
        // find returns null when no view holds the text, so this proves the entry is absent from
        // the syllabus shown.
        assertNull(ModulesTest.find(syllabus.getWindow().getDecorView(), "Plants, animals"));
        assertShows(openModule(dashboard, "Results"), "Unit Test 2 Marks");

        // Arjun, logging in on the same phone, has no results yet: his Results say so, with none of Asha's
        Activity results = openModule(dashboard("student2"), "Results");
        // The dialog appears only once the request completes, so the test polls rather than
        // checking at once.
        assertTrue("Arjun's results are awaited", StartTest.waitUntil(() -> TeacherModulesTest.dialogShowing("Result awaited") != null));
        assertNull(ModulesTest.find(results.getWindow().getDecorView(), "Unit Test 2 Marks"));
    }

    @Test
    public void aStudentOpensAPerformanceActivityToSeeItsSubActivityMarks() throws Exception {
        Activity performance = openModule(dashboard("student1"), "Performance");
        click(performance, "Unit Test 1");
        // waitForNext yields the intent the performance screen started, and start brings that
        // screen up by hand.
        Activity details = start(StartTest.waitForNext(performance));
        assertShows(details, "Written Test");
        assertShows(details, "15-07-2024");
    }

    @Test
    public void aSubjectsPerformanceTableLeavesOutAMissingRow() throws Exception {
        // The list holds one real row and one null row, and the screen must still render the real
        // one.
        ArrayList<PerformanceModel.PerformanceAanalysisData> rows = new ArrayList<>();
        // Gson fills only the two named fields; every other field keeps its default.
        rows.add(new Gson().fromJson("{\"subjectName\": \"Maths\", \"activityName\": \"Written Test\"}", PerformanceModel.PerformanceAanalysisData.class));
        rows.add(null);
        // The rows travel to the table screen as a parcelable list under the MYLIST extra.
        Activity table = start(new Intent(RuntimeEnvironment.getApplication(), SubjectPerformanceActivity.class).putParcelableArrayListExtra("MYLIST", rows));
        assertShows(table, "Written Test");
    }

    @Test
    public void aStudentOpensAnAchievementGroupToSeeItsAchievements() throws Exception {
        Activity achievements = openModule(dashboard("student1"), "Achievements");
        // This hint proves the group list loaded before a group is tapped.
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
        // Tapping the positive count opens a screen of positive remarks only, as the two checks
        // below show.
        remarks.findViewById(R.id.tv_positiveNo).performClick();
        Activity positive = start(StartTest.waitForNext(remarks));
        assertShows(positive, "Helped a classmate who was unwell.");
        assertNull(ModulesTest.find(positive.getWindow().getDecorView(), "Forgot the Mathematics notebook."));
    }

    @Test
    public void aParentAppliesForLeaveWithAnAttachmentAfterForgettingTheReasonAndSeesItInTheList() throws Exception {
        Activity leaves = openModule(dashboard("parent1"), "Student Leaves");
        assertShows(leaves, "Fever and cold");
        leaves.findViewById(R.id.btnApply).performClick();
        // Idling runs the queued main-looper work so the apply form exists before its fields are
        // used.
        shadowOf(Looper.getMainLooper()).idle();
        // The offsets are days from today, one for the start and two for the end, matching the
        // range checked at the end of the test.
        ModulesTest.pickDate(leaves.findViewById(R.id.tvValueFrom), 1);
        ModulesTest.pickDate(leaves.findViewById(R.id.tvValueTo), 2);
        // The reason is still empty, so submitting must raise the enter_valid_reason dialog
        // instead of sending the leave.
        leaves.findViewById(R.id.btn_applpyLeave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertDialogShows(leaves.getString(R.string.enter_valid_reason));
        // The dialog is dismissed so later lookups of the latest dialog see only the next one.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) leaves.findViewById(R.id.et_reason)).setText("Grandmother's birthday");
        // Both permissions are granted first, so the attach icon opens the source chooser rather
        // than a permission request.
        shadowOf(leaves.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        leaves.findViewById(R.id.ivAttach).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the library entry leads to the file picker.
        pickItem(ShadowAlertDialog.getLatestAlertDialog().getListView(), leaves.getString(R.string.choose_library));
        // The file is written before the picker screen is built, so the picker can list it. Its
        // bytes start with a PDF header.
        File note = new File(Environment.getExternalStorageDirectory(), "invitation.pdf");
        Files.write(note.toPath(), "%PDF-1.4".getBytes());
        Intent pick = StartTest.waitFor(leaves, FilePickActivity.class);
        Activity picker = start(pick);
        // The picker's content view has its list as the first child.
        pickItem((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0), "invitation.pdf");
        // The picker's result code and intent are handed back to the leave screen, which then
        // names the attached file.
        shadowOf(leaves).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertShows(leaves, "invitation.pdf");

        leaves.findViewById(R.id.btn_applpyLeave).performClick();
        // The confirmation dialog must be accepted before the leave is sent.
        StartTest.clickPositive(ShadowDialog.getLatestDialog());
        assertShows(leaves, "Grandmother's birthday");
        // A list row shows the leave range as start and end joined by a spaced dash.
        assertShows(leaves, day(1, "dd-MM-yyyy") + " - " + day(2, "dd-MM-yyyy"));
    }

    @Test
    public void aStudentSeesTheIssuedBooksAndFindsABookOfTheOtherLibraryByItsTitle() throws Exception {
        Activity library = openModule(dashboard("student1"), "Library");
        assertShows(library, "Panchatantra Tales");
        // The due date lies nine days ahead and the return date twenty-eight days back, both
        // counted from today.
        assertShows(library, "Due Date: " + day(9, "dd-MM-yyyy"));
        assertShows(library, "Return Date: " + day(-28, "dd-MM-yyyy"));

        library.findViewById(R.id.img_search).performClick();
        Activity search = start(StartTest.waitForNext(library));
        Spinner libraries = search.findViewById(R.id.sp_library);
        // The spinner fills only after the libraries arrive, and two are expected.
        assertTrue("the search form lists the libraries", StartTest.waitUntil(() -> libraries.getAdapter() != null && libraries.getAdapter().getCount() == 2));
        // Index 1 is the second library, not the student's first one.
        pick(libraries, 1);
        Spinner types = search.findViewById(R.id.sp_book_type);
        // The book types load after a library is chosen, so the test waits for at least three
        // before taking index 2.
        assertTrue(StartTest.waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() >= 3));
        pick(types, 2);
        ((EditText) search.findViewById(R.id.et_book_title)).setText("brief history");
        search.findViewById(R.id.tv_submit).performClick();
        Activity found = start(StartTest.waitForNext(search));
        assertShows(found, "Book Title: A Brief History of Time");
        assertShows(found, "Status: Available");
        // A book from outside the chosen search must be left out of the results.
        assertNull(ModulesTest.find(found.getWindow().getDecorView(), "Gruffalo"));
    }

    @Test
    public void aParentOpensTheOtherReportsTheClassDownloadsAndTheInfirmaryVisits() throws Exception {
        Activity dashboard = dashboard("parent1");
        assertShows(openModule(dashboard, "Other Reports"), "Reading Assessment");
        Activity downloads = openModule(dashboard, "Downloads");
        assertShows(downloads, "Number Games Worksheet");
        assertShows(downloads, "Winter Holiday Reading List");
        // This checks that a download not offered to this parent is absent.
        assertNull(ModulesTest.find(downloads.getWindow().getDecorView(), "Plant Life Cycle Chart"));
        // tapped before the app may write to storage: the permission dialog asks, and the grant starts the download
        downloads.findViewById(R.id.ivDownload).performClick();
        // The first dialog is accepted, then idling lets the permission-explaining dialog appear
        // with its allow button.
        StartTest.clickPositive(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        // ShadowActivity records the permission request, and the test grants exactly what it asked
        // for.
        ShadowActivity.PermissionsRequest request = shadowOf(downloads).getLastRequestedPermission();
        shadowOf(downloads.getApplication()).grantPermissions(request.requestedPermissions);
        // The toast count is taken first, so the wait below detects a new toast rather than an old
        // one.
        int toasts = ShadowToast.shownToastCount();
        // The result array has the same length as the request and is all zeros, and zero is
        // PackageManager.PERMISSION_GRANTED, so every permission reads as granted.
        downloads.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // the stub holds no file behind the path, so the download ends in the error toast
        assertTrue(StartTest.waitUntil(() -> ShadowToast.shownToastCount() > toasts));
        // This toast is a plain text toast, unlike the custom-view toasts read through tvMessage
        // elsewhere.
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
        assertShows(openModule(dashboard, "Infirmary Visits"), "Rest for 30 minutes and drink water");
        // the server can't be reached: the error is told, and the visits kept on the phone are shown
        ServerData.getInstance().setBaseUrl("http://localhost:1");
        Activity offline = openModule(dashboard, "Infirmary Visits");
        assertShows(offline, "Rest for 30 minutes and drink water");
        // This error toast uses a custom view, so its message is read from the tvMessage child.
        assertEquals(offline.getString(R.string.an_error_occurred), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void aStudentSeesTheShopPurchasesAndAnotherDaysLunch() throws Exception {
        Activity dashboard = dashboard("student1");
        assertShows(openModule(dashboard, "Sales Items"), "Sports T-shirt");

        Activity meals = openModule(dashboard, "Meal Menu");
        assertShows(meals, "Poha, Banana, Milk");
        // The loop steps forward from today to the next Tuesday, or stays on today if it is
        // Tuesday.
        Calendar tuesday = Calendar.getInstance();
        while (tuesday.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY) {
            tuesday.add(Calendar.DAY_OF_MONTH, 1);
        }
        ((TextView) meals.findViewById(R.id.tvDate)).setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(tuesday.getTime()));
        ViewPager carousel = meals.findViewById(R.id.cpMeal);
        // The current adapter is kept so the wait can tell when a new one, with two meals,
        // replaces it.
        Object todaysMeals = carousel.getAdapter();
        meals.findViewById(R.id.ivArrow).performClick();
        assertTrue(StartTest.waitUntil(() -> carousel.getAdapter() != todaysMeals && carousel.getAdapter().getCount() == 2));
        // The second page holds the meal checked next, so the carousel is moved to it.
        carousel.setCurrentItem(1);
        assertShows(meals, "Chapati, Paneer Curry, Curd");
    }

    @Test
    public void aStudentReadsTheSchoolNewsButNotTheStaffNews() throws Exception {
        Activity news = openModule(dashboard("student1"), "School News");
        assertShows(news, "New Reading Corner");
        assertShows(news, "Science Exhibition Winners");
        assertNull(ModulesTest.find(news.getWindow().getDecorView(), "Staff Training on First Aid"));
        // Expanding a news item switches its label from Readmore... to Hide.
        click(news, "Readmore...");
        assertShows(news, "Hide");
    }

    @Test
    public void aParentAnswersTheFeedbackFormAndFindsTheAnswersKept() throws Exception {
        Activity forms = openModule(dashboard("parent1"), "Student Feedback");
        click(forms, "Term 1 Parent Feedback");
        // The intent is kept so a result for it can be handed back to the list screen once the
        // form closes.
        Intent toForm = StartTest.waitFor(forms, FeedbackActivity.class);
        Activity form = start(toForm);
        click(form, "Happy");
        form.findViewById(R.id.btnForward).performClick();
        assertShows(form, "What should the school do better?");
        ((EditText) form.findViewById(R.id.etReply)).setText("More outdoor games");
        form.findViewById(R.id.btnSubmit).performClick();
        // Saving finishes the form, and the wait holds until isFinishing turns true.
        assertTrue("the form closes once saved", StartTest.waitUntil(form::isFinishing));

        // A cancelled result with no data is handed back, as when the form closes, before the same
        // form is reopened.
        shadowOf(forms).receiveResult(toForm, Activity.RESULT_CANCELED, null);
        click(forms, "Term 1 Parent Feedback");
        Activity answered = start(StartTest.waitFor(forms, FeedbackActivity.class));
        // The reopened form must show the saved choice already checked and, on its next page, the
        // saved reply.
        assertTrue(((CompoundButton) ModulesTest.find(answered.getWindow().getDecorView(), "Happy")).isChecked());
        answered.findViewById(R.id.btnForward).performClick();
        assertEquals("More outdoor games", ((EditText) answered.findViewById(R.id.etReply)).getText().toString());
    }

    @Test
    public void aStudentSignsAPendingConsentFormWithTheCodeSentAndItLeavesThePendingList() throws Exception {
        Activity consent = openModule(dashboard("student1"), "Consent Form");
        click(consent, "Pending");
        // Tapping the pending form opens a dialog only after loading, so the test waits for it to
        // show.
        assertTrue(StartTest.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View agree = ModulesTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "I Agree");
        agree.performClick();
        Activity declaration = start(StartTest.waitFor(consent, ConsentFormDetailNewActivity.class));
        // Opening the declaration sends a one-time code, and a dialog names the phone number it
        // went to.
        assertDialogShows("An OTP has sent to 9000000101");
        ShadowDialog.getLatestDialog().dismiss();

        // The signature needs storage access, so it is granted before the pad opens.
        shadowOf(declaration.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        declaration.findViewById(R.id.drawSignTv).performClick();
        Intent toPad = StartTest.waitFor(declaration, SignatureActivity.class);
        Activity pad = start(toPad);
        // The drawing view is the first child of the signature frame.
        View signature = ((ViewGroup) pad.findViewById(R.id.fl_signature)).getChildAt(0);
        // A down, move and up sequence at 0, 50 and 100 ms draws one stroke, so the pad has
        // something to save.
        signature.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 150, 20, 0));
        pad.findViewById(R.id.btn_save).performClick();
        // The pad's result carries the signature back to the declaration.
        shadowOf(declaration).receiveResult(toPad, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());

        // The current code is read from the otp field of the server's JSON reply, so the right
        // code can follow a wrong one.
        String code = new JSONObject(ConsentFormService.createConsentFormApiSecondary().requestConsentFormOtp("5001", "502").execute().body()).getString("otp");
        // A wrong code must toast Wrong OTP and leave the declaration open.
        enterCode(declaration, "0000");
        assertEquals("Wrong OTP", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        assertFalse(declaration.isFinishing());
        enterCode(declaration, code);
        assertTrue("the declaration closes once the form is answered", StartTest.waitUntil(declaration::isFinishing));

        // Reloading the pending tab must drop the answered form, which then shows under approved.
        consent.findViewById(R.id.pendingBtn).performClick();
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(consent.getWindow().getDecorView(), "Annual Day Photography Consent") == null));
        consent.findViewById(R.id.approvedBtn).performClick();
        assertShows(consent, "Annual Day Photography Consent");
    }

    @Test
    public void aParentShowsAnAttendersQrPassAndGivesTheAttenderANewPhoto() throws Exception {
        Activity attender = openModule(dashboard("parent1"), "Attender");
        assertShows(attender, "Meena Rao");
        RecyclerView attenders = attender.findViewById(R.id.rvAttender);
        ModulesTest.find(attenders, "Meena Rao");
        // The second row on screen is used; its QR icon opens the pass dialog.
        attenders.getChildAt(1).findViewById(R.id.tv_qr_icon).performClick();
        Dialog pass = ShadowDialog.getLatestDialog();
        assertTrue(pass.isShowing());
        assertEquals("Meena Rao", ((TextView) pass.findViewById(R.id.tv_parentNameText)).getText().toString());
        // The pass shows the attender's name and a generated QR image.
        assertNotNull(((ImageView) pass.findViewById(R.id.iv_qr_code)).getDrawable());

        shadowOf(attender.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping the photo in the pass opens the chooser between camera and library.
        pass.findViewById(R.id.iv_parent_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickItem(ShadowAlertDialog.getLatestAlertDialog().getListView(), "Take Photo");
        // The camera intent is only recorded, so the test acts as the camera itself.
        Intent camera = shadowOf(attender).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's path starts with /external_files/. Stripping that prefix gives the path
        // under getExternalFilesDir(null), so /external_files/Pictures/a.jpg becomes
        // Pictures/a.jpg. A 40 by 40 JPEG is written there, so the app finds a real image on
        // return.
        try (OutputStream photo = new FileOutputStream(new File(attender.getExternalFilesDir(null), output.getPath().replaceFirst("^/external_files/", "")))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // The reset clears earlier toasts, so the wait below sees only the upload's own toast.
        ShadowToast.reset();
        // The result is OK with no data, since the photo was already written to EXTRA_OUTPUT.
        shadowOf(attender).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(StartTest.waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(attender.getString(R.string.image_updated), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        // The server's record is read back to prove the new image path was stored, not just shown.
        String photoPath = AttenderService.createLoggingClient().getStudentContact("5001").execute().body().getStudentContacts().get(1).getImagePath();
        assertTrue(photoPath, photoPath.startsWith("attenders/IMG_"));
    }

    @Test
    public void aTeacherRegistersAComplaintForARoomAndOpensItFromTheRegister() throws Exception {
        Activity complaints = openModule(dashboard("teacher1"), "Complaint");
        assertShows(complaints, "CMP-1001");
        ((ViewPager) complaints.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertShows(complaints, "Electrical");
        // Each spinner fills after the previous choice, and select waits for each in turn.
        select(complaints, R.id.spinner_severity, 1);
        select(complaints, R.id.spinner_block, 1);
        select(complaints, R.id.spinner_floor, 2);
        select(complaints, R.id.spinner_room, 1);
        assertShows(complaints, "F-12");
        // an emoji typed within the description is taken out, and only it
        EditText description = complaints.findViewById(R.id.et_descrComplaint);
        // The escape is one surrogate pair, a single character outside the basic plane. The field
        // must drop both halves and keep every other character.
        description.setText("Water leaks from the \uD83D\uDCA7ceiling fan");
        assertEquals("Water leaks from the ceiling fan", description.getText().toString());
        complaints.findViewById(R.id.btn_submit).performClick();

        // Submitting adds the next complaint number to the register.
        assertShows(complaints, "CMP-1002");
        RecyclerView register = complaints.findViewById(R.id.recyclerView);
        View added = ModulesTest.find(register, "CMP-1002");
        // The text view is climbed to its row, the direct child of the register. Touches are given
        // in the register's coordinates, which a row's getTop uses.
        while (added.getParent() != register) {
            added = (View) added.getParent();
        }
        // A down then an up, 5 px into the row, make a tap that the register's own touch handling
        // turns into opening the complaint.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            register.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, 10, added.getTop() + 5, 0));
        }
        Activity details = start(StartTest.waitFor(complaints, ComplaintDetails.class));
        assertShows(details, "Water leaks from the ceiling fan");
        assertShows(details, "Kavita Sharma");
    }

    @Test
    public void aStudentOpensTheProfileFromTheAvatarAndSeesTheClassTeacher() throws Exception {
        Activity dashboard = dashboard("student1");
        View avatar = dashboard.findViewById(R.id.ivUserImage);
        // The avatar gets its click listener only later, so the test waits before tapping.
        assertTrue(StartTest.waitUntil(avatar::hasOnClickListeners));
        avatar.performClick();
        Activity profile = start(StartTest.waitFor(dashboard, StudentProfileActivity.class));
        assertShows(profile, "Kavita Sharma");
        assertShows(profile, "9000000201");
    }

    @Test
    public void aStudentOfTheClassOfOneOpensThePartnerAppWithATokenFromTheServer() throws Exception {
        String partner = "com.excelSoft.oupi.myBag";
        ComponentName partnerStart = new ComponentName(partner, partner + ".MainActivity");
        // The partner activity is registered as launchable, so the app's package manager lookup
        // finds it installed.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(partnerStart);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(partnerStart, launcher);

        // A different school code is used, because this module is offered on that school's
        // dashboard.
        Activity dashboard = StartTest.logIn(StartTest.loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get(), "theclassofone"), "student1", "student123", MainActivity.class);
        // tapModule returns the intent the tile started.
        Intent started = tapModule(dashboard, "OA");
        // The first token the server stored for the account must belong to this student and travel
        // as the TokenID extra.
        JsonObject token = StubServer.store().data("account").getAsJsonObject().getAsJsonArray("partner_tokens").get(0).getAsJsonObject();
        assertEquals("student1", token.get("username").getAsString());
        assertEquals(partnerStart, started.getComponent());
        assertEquals(token.get("token").getAsString(), started.getStringExtra("TokenID"));
    }

    @Test
    public void aSaigosStudentSeesTheMarksOfTheYearInTheExaminationGraph() throws Exception {
        Activity dashboard = StartTest.logIn(StartTest.loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get(), "saigos"), "student1", "student123", MainActivity.class);
        WebView graph = openModule(dashboard, "Examination Graph").findViewById(R.id.examinationWebView);
        // The WebView gets its URL once the module loads, so the test waits for it.
        assertTrue(StartTest.waitUntil(() -> shadowOf(graph).getLastLoadedUrl() != null));
        // the host's WebView loads no page: fetch the one it was given
        String page = new String(new URL(shadowOf(graph).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The page must list this mark in its subject, test and term form.
        assertTrue(page, page.contains("Mathematics, Unit Test 1 (Term 1): 23 / 25"));
    }

    /** Picks the spinner's item at the position, once the spinner offers it. */
    private static void select(Activity activity, int spinnerId, int position) throws InterruptedException {
        Spinner spinner = activity.findViewById(spinnerId);
        // The wait needs more items than position, so the index exists before it is picked.
        assertTrue(StartTest.waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position));
        pick(spinner, position);
    }

    /** Types the one-time code, a digit a box, and submits the declaration. */
    private static void enterCode(Activity declaration, String code) {
        // Four boxes take one character each, so the code needs at least four characters or
        // substring throws.
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) declaration.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        declaration.findViewById(R.id.btnSubmit).performClick();
        // Idling lets the submit's toast or closing happen before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the latest dialog holds the text anywhere in its views, and fails with a message
     * naming that text.
     */
    private static void assertDialogShows(String text) throws InterruptedException {
        assertTrue("a dialog shows " + text, StartTest.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ModulesTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null));
    }

    /** Taps the item with this text in the list. */
    private static void pickItem(ListView list, String item) {
        int position = 0;
        // Items are compared by their toString, from the top, and the first match wins.
        while (position < list.getAdapter().getCount() && !item.equals(list.getAdapter().getItem(position).toString())) {
            position++;
        }
        // When the item is missing, position equals the count and the assertion fails.
        assertTrue(item + " is listed", position < list.getAdapter().getCount());
        // The item view is null and the id is the position, which is enough for a click on the
        // list.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** This month's name moved by the months given, as the attendance calendar heads it. */
    private static String monthName(int months) {
        Calendar calendar = Calendar.getInstance();
        // Starting from day 1 keeps the day valid in every month before the months are added.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    /** Today moved by the days given, in the pattern. */
    private static String day(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so minus one on the first of a month
        // gives the last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
