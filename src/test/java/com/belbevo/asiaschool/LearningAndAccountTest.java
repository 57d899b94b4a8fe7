/*
 * Robolectric tests that walk a logged-in user through e-learning, quizzes, results, discussions,
 * eConnect, online fees, password reset, web login by scan and saved accounts, checking both the
 * screens and the JSON the stub server stores. Robolectric records started activities without
 * launching them, so each step takes the intent the last screen started (waitForNext or
 * StartTest.waitFor) and starts it, and results are handed back by hand with receiveResult. The
 * private helpers settle slow screens by polling: the payment screen and an installment tick must
 * hold steady for a second. Toast checks reset ShadowToast first, and the @After hook destroys any
 * e-learning screen still alive.
 */
package com.belbevo.asiaschool;

import static com.belbevo.asiaschool.ModulesTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belbevo.asiaschool.ModulesTest.click;
import static com.belbevo.asiaschool.ModulesTest.dashboard;
import static com.belbevo.asiaschool.ModulesTest.openModule;
import static com.belbevo.asiaschool.ModulesTest.start;
import static com.belbevo.asiaschool.StartTest.waitForNext;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import android.widget.ListView;

import com.belbevo.asiaschool.activities.LoginActivity;
import com.belbevo.asiaschool.activities.MainActivity;
import com.belbevo.asiaschool.activities.MultiplePaymentActivity;
import com.belbevo.asiaschool.activities.SchoolCodeActivity;
import com.belbevo.asiaschool.elearning_module.activites.QuizSubjectsActivity;
import com.belbevo.asiaschool.multipleuser.activities.UserManagementActivity;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;
import com.belbevo.asiaschool.qrcodescanner.QrCodeActivity;
import com.belbevo.asiaschool.elearning_module.activites.ReviewActivity;
import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.belbevo.asiaschool.utils.filepicker.FileModel;
import com.belbevo.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's digital learning, online fee payment and the account jobs, against the stub school server. */
@RunWith(RobolectricTestRunner.class)
public class LearningAndAccountTest extends OnAFreshInstall {

    /** Closes the quiz screens, whose timers (a timer thread, the shared time updater) would outlive the test. */
    @After
    public void closeQuizScreens() {
        // Every lifecycle stage is scanned because a quiz screen left behind could be in any of
        // them; those already in DESTROYED are skipped so onDestroy is not run twice.
        for (Stage stage : Stage.values()) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                // Matching on the package suffix catches every screen of the
                // elearning_module.activites package, including the quiz and review screens that
                // hold timers.
                if (activity.getClass().getPackage().getName().endsWith("elearning_module.activites") && stage != Stage.DESTROYED) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
                }
            }
        }
    }

    @Test
    public void aStudentOpensAChapterItsTopicAndSubtopicAndTheChapterThenShowsAsSeen() throws Exception {
        Activity subjects = openModule(dashboard("student1"), "e-Learning");
        click(subjects, "Mathematics");
        // The chapter list is reached only through the subject click, so the intent the subjects
        // screen started is taken and launched here.
        Activity chapters = start(waitForNext(subjects));
        click(chapters, "Numbers up to 100");
        Activity chapter = start(waitForNext(chapters));
        assertShows(chapter, "Counting in tens");
        click(chapter, "Topic");
        Activity topics = start(waitForNext(chapter));
        // pick clicks a row of a ListView, whose items are not plain clickable texts like the ones
        // click finds.
        pick(topics, "Place value");
        Activity topic = start(waitForNext(topics));
        assertShows(topic, "Tens and ones");
        click(topic, "Subtopic");
        Activity subtopics = start(waitForNext(topic));
        pick(subtopics, "Expanded form");
        assertShows(start(waitForNext(subtopics)), "Writing 47 as 40 + 7.");

        // Going back to the already open subjects screen and choosing the subject again starts a
        // fresh chapter list, which now reports the chapter as seen.
        click(subjects, "Mathematics");
        assertShows(start(waitForNext(subjects)), "Seen on ");
    }

    @Test
    public void aStudentTakesTheLiveQuizSubmitsItFromTheReviewAndSeesItsScoreAmongTheCompletedQuizzes() throws Exception {
        Activity quizzes = openModule(dashboard("student1"), "Quiz");
        assertShows(quizzes, "Numbers quiz");
        // The start button raises the instructions dialog that acceptInstructions ticks and
        // confirms.
        quizzes.findViewById(R.id.btnStartTest).performClick();
        Activity quiz = acceptInstructions(quizzes);

        chooseOption(quiz, 0, 1);
        quiz.findViewById(R.id.btnSaveNext).performClick();
        // Save-and-next moves the pager to page 1; the test waits for that before choosing on the
        // second page, whose fragment may not exist yet.
        assertTrue(StartTest.waitUntil(() -> ((ViewPager) quiz.findViewById(R.id.viewPager)).getCurrentItem() == 1));
        chooseOption(quiz, 1, 2);
        quiz.findViewById(R.id.btnSaveNext).performClick();
        // On the last page the same button opens the review screen instead of another page.
        Intent toReview = StartTest.waitFor(quiz, ReviewActivity.class);
        Activity review = start(toReview);
        assertShows(review, "/2");
        click(review, "Q1");
        // Tapping Q1 on the review sets its result; handing that result to the quiz makes it jump
        // the pager back to page 0, as the next wait checks.
        shadowOf(quiz).receiveResult(toReview, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        assertTrue(StartTest.waitUntil(() -> ((ViewPager) quiz.findViewById(R.id.viewPager)).getCurrentItem() == 0));
        // The review icon reopens the review, this time to submit, so a new intent and a new
        // review screen are taken.
        quiz.findViewById(R.id.reviewImgView).performClick();
        toReview = StartTest.waitFor(quiz, ReviewActivity.class);
        review = start(toReview);
        assertShows(review, "/2");
        review.findViewById(R.id.btnSubmit).performClick();
        StartTest.clickPositive(ShadowDialog.getLatestDialog());
        Activity reviewed = review;
        // The result is read only after the review has finished, since the submit runs behind the
        // confirmation and sets the result code then.
        assertTrue(StartTest.waitUntil(reviewed::isFinishing));
        shadowOf(quiz).receiveResult(toReview, shadowOf(review).getResultCode(), null);

        // Once the review's result arrives, the quiz hands over to the quiz list, whose Completed
        // tab lists the quiz and opens its result.
        Activity completed = start(StartTest.waitFor(quiz, QuizSubjectsActivity.class));
        completed.findViewById(R.id.tvCompleted).performClick();
        assertShows(completed, "Numbers quiz");
        completed.findViewById(R.id.btnResult).performClick();
        assertShows(start(waitForNext(completed)), "4/4");
    }

    @Test
    public void aStudentAnswersTheConsolidatedQuizAttachesAFileDeletesItAndSubmits() throws Exception {
        Activity quizzes = openModule(dashboard("student1"), "Quiz");
        // This worksheet opens straight from its row with no instructions dialog, unlike the live
        // quiz.
        ModulesTest.clickInRow(quizzes, "My family worksheet", R.id.btnStartTest);
        AppCompatActivity worksheet = (AppCompatActivity) start(waitForNext(quizzes));
        assertShows(worksheet, "Question 2");
        // The options belong to the first question row, each row holding its own answer list.
        RecyclerView options = ((RecyclerView) worksheet.findViewById(R.id.qaRecycler)).getChildAt(0).findViewById(R.id.answerRecycler);
        // Waiting for the "B." label makes sure the answer list has bound its rows before its
        // second child is clicked.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(options, "B.") != null));
        options.getChildAt(1).findViewById(R.id.radioBtn).performClick();

        // The attachments open as a fragment tagged AttachmentFragment, so the looper is idled
        // before looking it up.
        worksheet.findViewById(R.id.attachLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View attachments = worksheet.getSupportFragmentManager().findFragmentByTag("AttachmentFragment").getView();
        attachments.findViewById(R.id.addMoreBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File photo = new File(worksheet.getCacheDir(), "family.jpg");
        // The file must exist with some content, because the app uploads it from this path.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(worksheet).receiveResult(shadowOf(worksheet).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selectedFile", new FileModel(photo.getPath())));
        // Both sides are awaited: the server holds one attachment for the attempt and the fragment
        // lists its name.
        assertTrue(StartTest.waitUntil(() -> consolidatedAttachments() == 1 && ModulesTest.find(attachments, "family.jpg") != null));
        // The delete icon sits in the same row as the name, found from the name's root view.
        ModulesTest.find(attachments, "family.jpg").getRootView().findViewById(R.id.iv_deleteAttachment).performClick();
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(attachments, "family.jpg") == null));
        attachments.findViewById(R.id.btnDismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        worksheet.findViewById(R.id.btnSubmit).performClick();
        StartTest.clickPositive(ShadowDialog.getLatestDialog());
        Activity completed = start(StartTest.waitFor(worksheet, QuizSubjectsActivity.class));
        completed.findViewById(R.id.tvCompleted).performClick();
        assertShows(completed, "My family worksheet");
        // The attempt at index 1 is the one consolidatedAttachments reads as well; the submitted
        // answer must carry the option id expected for question key 8021.
        JsonObject attempt = StubServer.store().data("quiz").getAsJsonObject().getAsJsonArray("attempts").get(1).getAsJsonObject();
        assertEquals("8", attempt.getAsJsonObject("answers").getAsJsonObject("8021").get("optionid").getAsString());
        // Deleting in the fragment has removed the file from the server too, so nothing stays
        // attached at submit time.
        assertEquals(0, consolidatedAttachments());
    }

    @Test
    public void aStudentAnswersALiveQuestionWithAPhotoAloneAndTheSavedAnswerKeepsIt() throws Exception {
        Activity quizzes = openModule(dashboard("student1"), "Quiz");
        ModulesTest.clickInRow(quizzes, "Seasons drawing", R.id.btnStartTest);
        Activity quiz = acceptInstructions(quizzes);
        // The attach icon appears only once the question page is bound, so the test waits for it
        // before any click.
        assertTrue(StartTest.waitUntil(() -> quiz.findViewById(R.id.iv_attachAlumni) != null));

        // With the permissions granted and a camera feature declared, the attach click goes on to
        // its chooser instead of asking for permission.
        shadowOf(quiz.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(quiz.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        quiz.findViewById(R.id.iv_attachAlumni).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the chooser is the camera; its intent names the output file through
        // MediaStore.EXTRA_OUTPUT.
        Intent camera = shadowOf(quiz).getNextStartedActivityForResult().intent;
        // the camera writes the picture to the file the app's provider named; the crop is left as taken
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The provider path is mapped onto the app's external files folder by stripping its
        // leading /external_files/ segment, so the picture lands where the app will read it.
        File picture = new File(quiz.getExternalFilesDir(null), photo.getPath().replaceFirst("^/external_files/", ""));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40 by 40 JPEG is written, since the app decodes the picture it receives.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(quiz).receiveResult(camera, Activity.RESULT_OK, null);
        // The second request the app starts after the camera is answered with OK and no data.
        shadowOf(quiz).receiveResult(shadowOf(quiz).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Exactly one attachment shows under the question before it is saved.
        assertEquals(1, ((RecyclerView) quiz.findViewById(R.id.rv_Attach)).getAdapter().getItemCount());
        quiz.findViewById(R.id.btnSaveNext).performClick();
        StartTest.waitFor(quiz, ReviewActivity.class);
        // once the server has the answer, the file stays with the question, marked uploaded
        List<AttachmentData> attached = ReviewActivity.questionList.get(0).getAttachments();
        // The wait ends as soon as the list is empty or its first file is marked uploaded; the
        // size check after it then tells those two cases apart.
        assertTrue(StartTest.waitUntil(() -> attached.isEmpty() || attached.get(0).isUploaded()));
        assertEquals(1, attached.size());
        // A question answered with a photo and no option still counts as attempted.
        assertTrue(ReviewActivity.questionList.get(0).isAttempted());
    }

    /** Ticks the quiz's instructions, starts it and opens the quiz screen. */
    private static Activity acceptInstructions(Activity quizzes) throws Exception {
        // Another dialog, such as a loading one, may be the latest at first, so the wait holds
        // until the latest dialog carries the terms check box.
        assertTrue(StartTest.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.termsChkBox) != null));
        Dialog instructions = ShadowDialog.getLatestDialog();
        ((CheckBox) instructions.findViewById(R.id.termsChkBox)).setChecked(true);
        instructions.findViewById(R.id.startBtn).performClick();
        // Starting the quiz launches the quiz screen from the list, whose intent is taken and
        // started here.
        return start(waitForNext(quizzes));
    }

    /** The files the server holds for the student's consolidated quiz attempt (uploaded, not yet deleted). */
    private static int consolidatedAttachments() {
        try {
            JsonArray attempts = StubServer.store().data("quiz").getAsJsonObject().getAsJsonArray("attempts");
            // Until a second attempt exists there is nothing to count, so 0 is returned instead of
            // reading past the array's end.
            return attempts.size() < 2 ? 0 : attempts.get(1).getAsJsonObject().getAsJsonObject("attachments").size();
        } catch (IOException e) {
            // The IOException is rethrown unchecked because this method runs inside wait
            // conditions that cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aStudentReadsTheQuizResultsAndAReport() throws Exception {
        Activity results = openModule(dashboard("student1"), "Quiz Result");
        // The results list shows a score as marks over the total, here "5/8".
        assertShows(results, "5/8");
        ModulesTest.clickInRow(results, "Alphabet revision", R.id.tv_reportBtn);
        Activity report = start(waitForNext(results));
        // The report gives percentages with two decimals, as in "62.50%".
        assertShows(report, "62.50%");
        assertShows(report, "Asha Rao");
    }

    @Test
    public void aStudentOpensAClassDiscussionSeesTheirOwnCommentOnTheRightAndOpensAClassmatesAttachment() throws Exception {
        Activity discussions = openModule(dashboard("student1"), "Discussion");
        assertShows(discussions, "Our favourite stories");
        click(discussions, "Shapes around us");
        Activity comments = start(waitForNext(discussions));
        assertShows(comments, "Our classroom window is a rectangle.");
        // The owner's own comment is laid out in the right-hand message view and a classmate's in
        // the left-hand one, so the view ids tell the two sides apart.
        assertEquals(R.id.tv_right_message, ModulesTest.find(comments.getWindow().getDecorView(), "Our classroom window is a rectangle.").getId());
        assertEquals(R.id.tv_left_message, ModulesTest.find(comments.getWindow().getDecorView(), "The clock and the plates are circles.").getId());
        ModulesTest.clickInRow(comments, "Rohan Mehta", R.id.tv_left_download);
        // The download button of a classmate's comment starts an activity for the file's address.
        assertEquals(Uri.parse("https://files.demoschool.example/discussions/circles.jpg"), waitForNext(comments).getData());
    }

    @Test
    public void aStudentJoinsTodaysEConnectClassSeesTheUpcomingOneAndIsRemindedOfTheNextClass() throws Exception {
        Activity eConnect = openModule(dashboard("student1"), "eConnect");
        ModulesTest.clickInRow(eConnect, "Live maths practice", R.id.tvConnect);
        // Joining opens the class's meeting address and records one view on the server.
        assertEquals("https://meet.example.com/demo-maths-1a", waitForNext(eConnect).getDataString());
        assertEquals(1, StubServer.store().data("econnect").getAsJsonObject().getAsJsonArray("seen").size());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) eConnect.getSystemService(Context.ALARM_SERVICE));
        // Firing the next scheduled alarm must post exactly one notification, titled e-Connect.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        NotificationManager notifications = (NotificationManager) eConnect.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(StartTest.waitUntil(() -> shadowOf(notifications).size() == 1));
        assertEquals("e-Connect", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());

        // The Upcoming tab lists the coming class, whose reminder is checked among the alarms
        // already scheduled.
        eConnect.findViewById(R.id.tvUpcoming).performClick();
        assertShows(eConnect, "Science show and tell");
        // tomorrow's 12:30 class is reminded of at 12:15, not a quarter past midnight
        long reminder = LocalDate.now().plusDays(1).atTime(12, 15).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // For a class at 12:30 the reminder falls fifteen minutes earlier, at 12:15 of the same
        // day.
        assertTrue(alarms.getScheduledAlarms().stream().anyMatch(alarm -> alarm.getTriggerAtMs() == reminder));
    }

    @Test
    public void aStudentPaysTheDuesOnlineFromTheDrawerAWrongCouponIsRefusedAndTheUnpaidGatewayLeavesTheDues() throws Exception {
        Activity dashboard = dashboard("student1");
        StartTest.drawer(dashboard, R.id.nav_payment);
        Activity payment = start(waitForNext(dashboard));
        // The installment is ticked first, since the coupon discount is figured on the chosen
        // installment.
        chooseInstallment(payment, "10-10-2024");

        chooseCoupon(payment, "EARLYBIRD5");
        // The expired coupon is refused by a toast, which chooseCoupon has cleared beforehand.
        assertTrue(StartTest.waitUntil(() -> "This coupon has expired".equals(toast())));
        chooseCoupon(payment, "SIBLING10");
        // The 10% coupon on Term 2's 9000 gives a discount of 900.
        assertShows(payment, "Discount of ₹900.0");

        ((RadioButton) payment.findViewById(R.id.rbAgree)).setChecked(true);
        payment.findViewById(R.id.btnProceed).performClick();
        // Term 2's 9000 with its late fee of 300 and the Annual Charges' 2500, less the coupon's 10% of Term 2, as the server computes it
        Activity detail = start(waitForNext(payment));
        assertShows(detail, "Activity Fee (2024-2025)   ₹ 2500.0");
        assertShows(detail, "Coupon: SIBLING10");
        // Traced from the server's figures: 9000 + 300 + 2500 = 11800, less the 900 discount,
        // gives 10900.
        assertShows(detail, "₹ 10900.0");
        click(detail, "Pay");
        Intent gateway = StartTest.waitFor(detail, MultiplePaymentActivity.class);
        // The detail screen passes the gateway type under MultiplePaymentActivity.paymentTypeKey.
        assertEquals("PAYU", gateway.getStringExtra(MultiplePaymentActivity.paymentTypeKey));
        start(gateway).finish();
        // The gateway screen is finished and a canceled result handed back, so the detail screen
        // reports the payment as not completed.
        shadowOf(detail).receiveResult(gateway, Activity.RESULT_CANCELED, null);
        assertShows(detail, "Payment not completed");
        JsonObject order = StubServer.store().data("fee").getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject();
        // The server keeps the order with the full amount and a failure status.
        assertEquals("10900.0 failure", order.get("amount").getAsString() + " " + order.get("status").getAsString());
        // The Fees module still shows the whole amount due, as nothing was paid.
        assertShows(openModule(dashboard, "Fees"), "32800.00");
    }

    @Test
    public void aStudentOfAFeeTemplateSchoolChoosesATemplateAndPaysAnInstallmentOfItAndTheUnpaidGatewayLeavesTheDues() throws Exception {
        // This school is reached with its own code and a different student, and its payment screen
        // has its fee years in the academic_year_spinner.
        Activity payment = openPayment(StartTest.logIn(StartTest.loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get(), "greenfield"), "student3", "student123", MainActivity.class), R.id.academic_year_spinner);
        Dialog templates = ShadowDialog.getLatestDialog();
        View transport = ModulesTest.find(templates.getWindow().getDecorView(), "Transport Fees");
        ((View) transport.getParent()).findViewById(R.id.ivSelectTemplate).performClick();
        templates.findViewById(R.id.btnOk).performClick();
        chooseInstallment(payment, "15-04-2025");

        ((RadioButton) payment.findViewById(R.id.rbAgree)).setChecked(true);
        payment.findViewById(R.id.btnProceed).performClick();
        Activity detail = start(waitForNext(payment));
        assertShows(detail, "Transport Fee (Apr - Sep)   ₹ 4000.0");
        payUnpaid(detail);
        JsonObject order = StubServer.store().data("fee").getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject();
        // The order carries the chosen template's id alongside the amount and status.
        assertEquals("4000.0 2 failure", order.get("amount").getAsString() + " " + order.get("feeTemplateId").getAsString() + " " + order.get("status").getAsString());
    }

    @Test
    public void aStudentOfACustomAmountSchoolIsRefusedBelowTheLeastAmountThenPaysMoreAndTheUnpaidGatewayLeavesTheDues() throws Exception {
        // This school takes a free amount, so its screen uses the custom-fee spinner and proceed
        // button.
        MainActivity dashboard = StartTest.logIn(StartTest.loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get(), "riverside"), "student4", "student123", MainActivity.class);
        Activity payment = openPayment(dashboard, R.id.academic_year_spinner_custom_fee);
        // owed as on today: the Lab Fee's 1000 of Term 1, Term 2's 10000 of Tuition and 2000 of Lab; the year's fees 36000
        assertShows(payment, "₹ 13000.0");
        assertShows(payment, "₹ 36000.0");
        payment.findViewById(R.id.tvSeeDetailsPendingFee).performClick();
        assertShows(payment, "Lab Fee");
        EditText amount = payment.findViewById(R.id.et_amount);
        amount.setText("4000");
        // The toast is cleared so only the refusal of this click can satisfy the wait.
        ShadowToast.reset();
        payment.findViewById(R.id.btnProceedCustomFee).performClick();
        // An entered amount of 4000 is below the least payable 5000, so the screen refuses it.
        assertTrue(StartTest.waitUntil(() -> "Amount to Pay should be greater than or equal to Rs.5000".equals(toast())));

        // Pending main-thread work from the refusal is run before the amount is retyped.
        shadowOf(Looper.getMainLooper()).idle();
        amount.setText("6000");
        payment.findViewById(R.id.btnProceedCustomFee).performClick();
        Activity detail = start(waitForNext(payment));
        // The detail screen carries the amount as entered.
        assertShows(detail, "₹ 6000.0");
        payUnpaid(detail);
        JsonObject order = StubServer.store().data("fee").getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("6000.0 failure", order.get("amount").getAsString() + " " + order.get("status").getAsString());
        // the fees of 36000 and the Late Fee of 500, less the 23000 and the fine's 500 paid
        assertShows(openModule(dashboard, "Fees"), "13000.00");
    }

    /**
     * Opens the payment screen from the drawer; once it has its fee years (Robolectric's spinner then reloads the fees, a
     * device's does not) and, for a second, the same dialog on top that is no loading dialog.
     */
    private static Activity openPayment(Activity dashboard, int spinner) throws Exception {
        // The drawer's payment item starts the payment screen, which is taken from the dashboard's
        // started intents.
        drawer(dashboard, R.id.nav_payment);
        Activity payment = start(waitForNext(dashboard));
        // One-element arrays let the polled lambda keep state between calls: the dialog seen last
        // time and when settling began.
        Object[] top = {null};
        long[] since = {0};
        assertTrue(StartTest.waitUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Settled means the spinner has an adapter, the latest dialog is the same as on the
            // previous poll, and it is no showing ProgressDialog.
            boolean settled = ((Spinner) payment.findViewById(spinner)).getAdapter() != null && latest == top[0]
                    && !(latest instanceof ProgressDialog && latest.isShowing());
            top[0] = latest;
            // The start time is kept while settled and reset to 0 whenever the state breaks, so
            // the one-second span must be unbroken.
            since[0] = settled ? (since[0] == 0 ? System.nanoTime() : since[0]) : 0;
            // 1_000_000_000 nanoseconds is one second of steady state.
            return settled && System.nanoTime() - since[0] > 1_000_000_000L;
        }));
        return payment;
    }

    /** Pays on the payment screen through the gateway stand-in, which completes no payment. */
    private static void payUnpaid(Activity detail) throws Exception {
        click(detail, "Pay");
        Intent gateway = StartTest.waitFor(detail, MultiplePaymentActivity.class);
        start(gateway).finish();
        // The canceled result is handed to the detail screen by hand, since Robolectric does not
        // return results between screens itself.
        shadowOf(detail).receiveResult(gateway, Activity.RESULT_CANCELED, null);
        assertShows(detail, "Payment not completed");
    }

    /** Ticks the installment once the screen has loaded the fee years (which reloads the installments). */
    private static void chooseInstallment(Activity payment, String dueDate) throws InterruptedException {
        assertShows(payment, dueDate);
        long[] checkedSince = {0};
        assertTrue(StartTest.waitUntil(() -> {
            // The row is looked up afresh on every poll, since reloading the installments rebuilds
            // the list.
            View row = ModulesTest.find(payment.getWindow().getDecorView(), dueDate);
            if (row == null) {
                return false;
            }
            // The found view is the due-date text; climbing to the child of the RecyclerView gives
            // the whole row.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // Whether the row is ticked is read from the resource its image was made from,
            // checked_fee meaning ticked.
            boolean checked = shadowOf(((ImageView) row.findViewById(R.id.ivSelectInstallment)).getDrawable()).getCreatedFromResId() == R.drawable.checked_fee;
            // The row is clicked only while unticked, so a click never unticks it, and only after
            // the fee years have loaded, since that load reloads the installments and drops an
            // earlier tick.
            if (!checked && ((Spinner) payment.findViewById(R.id.academic_year_spinner)).getAdapter() != null) {
                row.findViewById(R.id.ll_main).performClick();
            }
            checkedSince[0] = checked ? (checkedSince[0] == 0 ? System.nanoTime() : checkedSince[0]) : 0;
            // The tick must hold for a full second, which outlasts a reload that would clear it.
            return checked && System.nanoTime() - checkedSince[0] > 1_000_000_000L;
        }));
    }

    private static void chooseCoupon(Activity payment, String coupon) throws InterruptedException {
        // The toast is reset so a toast left from an earlier step cannot answer the caller's wait.
        ShadowToast.reset();
        payment.findViewById(R.id.ll_discountCoupon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View choice = ModulesTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), coupon);
        // The coupon text is not clickable itself; the walk up stops at the nearest ancestor with
        // a click listener, the coupon's row.
        while (!choice.hasOnClickListeners()) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
        // Idling lets the app apply or refuse the coupon before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // The app's toasts use a custom layout, so the text is read from its tvMessage view; with
        // no toast since the last reset this gives null.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void aStudentAndAStaffMemberResetAForgottenPasswordWithTheTextedCodeAndLogInWithTheNewOne() throws Exception {
        // Kind 0 is the student flow, which fills et_main_text and et_confirm_pass; kind 1 is
        // staff, using et_first and et_second.
        resetPassword(0, "student1", R.id.et_main_text, R.id.et_confirm_pass, "student456");
        resetPassword(1, "teacher1", R.id.et_first, R.id.et_second, "teacher456");
        StartTest.logIn(StartTest.loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get()), "student1", "student456", MainActivity.class);
        // Each user logs in with the new password; the staff member lands on OldMainActivity, the
        // student on MainActivity.
        StartTest.logIn(StartTest.loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get()), "teacher1", "teacher456", OldMainActivity.class);
    }

    /** From the login screen: the user (staff also give their mobile number) gets a code, a wrong code is refused, the right one sets the password. */
    private static void resetPassword(int kind, String user, int first, int second, String password) throws Exception {
        LoginActivity login = StartTest.loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get());
        login.findViewById(R.id.tvForgotPassword).performClick();
        Activity forgot = start(waitForNext(login));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, kind, kind);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) forgot.findViewById(first)).setText(user);
        ((EditText) forgot.findViewById(second)).setText(kind == 1 ? "9000000201" : "");
        forgot.findViewById(R.id.btn_proceed).performClick();
        assertShows(forgot, "OTP verification");

        ShadowToast.reset();
        ((EditText) forgot.findViewById(first)).setText("12345");
        forgot.findViewById(R.id.btn_proceed).performClick();
        assertTrue(StartTest.waitUntil(() -> "Invalid OTP".equals(toast())));
        JsonArray codes = StubServer.store().data("account").getAsJsonObject().getAsJsonArray("otps");
        ((EditText) forgot.findViewById(first)).setText(codes.get(codes.size() - 1).getAsJsonObject().get("otp").getAsString());
        forgot.findViewById(R.id.btn_proceed).performClick();
        assertShows(forgot, "New password");

        ((EditText) forgot.findViewById(first)).setText(password);
        ((EditText) forgot.findViewById(second)).setText(password);
        forgot.findViewById(R.id.btn_proceed).performClick();
        // Confirming the success dialog returns the user to the login screen, which the wait
        // checks.
        StartTest.clickPositive(ShadowDialog.getLatestDialog());
        StartTest.waitFor(forgot, LoginActivity.class);
    }

    @Test
    public void fromTheDrawerAStudentLogsInOnTheWebPortalByScanningAndReadsTheHelpDesk() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get()), "student1", "student123", MainActivity.class);
        drawer(main, R.id.nav_scan);
        Intent scan = StartTest.waitFor(main, QrCodeActivity.class);
        ShadowToast.reset();
        // The scanner's result carries the scanned text under the key got_qr_scan_relult, spelled
        // as the app reads it.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("got_qr_scan_relult", "web-session-7f3a"));
        assertTrue(StartTest.waitUntil(() -> "Successfully login on web".equals(toast())));
        JsonObject webLogin = StubServer.store().data("account").getAsJsonObject().getAsJsonArray("web_logins").get(0).getAsJsonObject();
        // The server records the web login with the scanned text as its secret key.
        assertEquals("web-session-7f3a", webLogin.get("secretkey").getAsString());

        drawer(main, R.id.nav_about);
        // The About item shows the help desk in a dialog, found once it is showing with the
        // support mobile number.
        assertTrue(StartTest.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ModulesTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mobile: 9000000001") != null));

    }

    @Test
    public void aStudentAddsAParentAccountSwitchesBackFromTheSavedAccountsAndDeletesOne() throws Exception {
        MainActivity student = StartTest.logIn(StartTest.loginScreen(Robolectric.buildActivity(SchoolCodeActivity.class).setup().get()), "student1", "student123", MainActivity.class);
        drawer(student, R.id.nav_add_user);
        Activity accounts = start(StartTest.waitFor(student, UserManagementActivity.class));
        accounts.findViewById(R.id.btn_addUser).performClick();
        // Adding a user leads back to the school-code screen, from which the parent logs in as a
        // second saved account.
        SchoolCodeActivity schoolCode = StartTest.open(SchoolCodeActivity.class, waitForNext(accounts));
        MainActivity parent = StartTest.logIn(StartTest.loginScreen(schoolCode), "parent1", "parent123", MainActivity.class);

        drawer(parent, R.id.nav_add_user);
        accounts = start(StartTest.waitFor(parent, UserManagementActivity.class));
        // Choosing a saved account opens the login screen for it, where the student logs in again.
        ModulesTest.clickInRow(accounts, "student1", R.id.rlMain);
        MainActivity again = StartTest.logIn(StartTest.open(LoginActivity.class, waitForNext(accounts)), "student1", "student123", MainActivity.class);

        drawer(again, R.id.nav_add_user);
        Activity saved = start(StartTest.waitFor(again, UserManagementActivity.class));
        ModulesTest.clickInRow(saved, "parent1", R.id.ll_deleteUser);
        // Deleting the parent's row removes it from the list of saved accounts.
        assertTrue(StartTest.waitUntil(() -> ModulesTest.find(saved.getWindow().getDecorView(), "parent1") == null));
    }

    private static void drawer(Activity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        // Idling the main looper runs whatever the item's action posted, such as starting a
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the option on the quiz's page (as the page's option list shows it). */
    private static void chooseOption(Activity quiz, int page, int option) throws InterruptedException {
        FragmentManager pages = ((AppCompatActivity) quiz).getSupportFragmentManager();
        // The page's fragment index is taken to match the page number; the wait holds until that
        // fragment exists and its options show the "C." label.
        assertTrue(StartTest.waitUntil(() -> pages.getFragments().size() > page && ModulesTest.find(pages.getFragments().get(page).getView(), "C.") != null));
        ((RecyclerView) pages.getFragments().get(page).getView().findViewById(R.id.recyclerView_objective)).getChildAt(option).findViewById(R.id.radioBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the list's row that shows the text. */
    private static void pick(Activity activity, String text) throws InterruptedException {
        ListView list = activity.findViewById(R.id.listView);
        assertShows(activity, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches only when the view showing the text is the row itself.
            if (list.getChildAt(i) == ModulesTest.find(list.getChildAt(i), text)) {
                // The child index is passed as the position, which matches the adapter position
                // while the list shows its first row at the top.
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
    }
}
