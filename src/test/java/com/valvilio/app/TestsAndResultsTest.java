/*
 * Covers the tests and results screens against one fixed data set. It holds a course c1 with three
 * tests, a practice test outside any course, questions for t1, three students' results on t1, one
 * practice result for the signed-in student, and one topper. Tests reach screens through the
 * course page, the Tests tab and the home page's View all links. They then assert on texts, the
 * submission an attempt writes, the share intent and list paging. Timestamps come from day(n), a
 * fixed base plus n days, so every run sorts the same way.
 */
package com.valvilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.payments.PaymentSummaryActivity;
import com.valvilio.app.payments.RenewAccessActivity;
import com.valvilio.app.tests.LeaderboardActivity;
import com.valvilio.app.tests.MyTestResultsActivity;
import com.valvilio.app.tests.PracticeModeActivity;
import com.valvilio.app.tests.ResultDetailActivity;
import com.valvilio.app.tests.ResultsListActivity;
import com.valvilio.app.tests.ReviewAnswersActivity;
import com.valvilio.app.tests.SubmitConfirmationActivity;
import com.valvilio.app.tests.TestAttemptActivity;
import com.valvilio.app.tests.TestInstructionsActivity;
import com.valvilio.app.tests.TestResultActivity;
import com.valvilio.app.tests.TestsDashboardActivity;
import com.valvilio.app.tests.ToppersActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** Tests and results: dashboard, practice, instructions, attempt, results, leaderboard, toppers. */
public class TestsAndResultsTest extends AppTest {

    private String uid;

    /** A course with three tests (one practice, one locked), questions, and results of several students. */
    @Before
    public void data() {
        uid = signedInStudent();
        put("courses", "c1", "courseId", "c1", "title", "Physics", "premium", true, "createdAt", day(0));
        put("tests", "t1", "testId", "t1", "courseId", "c1", "title", "Motion Mock", "questionCount", 2,
                "durationMinutes", 30, "totalMarks", 50, "scheduledAt", day(1));
        put("tests", "t2", "testId", "t2", "courseId", "c1", "title", "Vectors Practice", "practice", true,
                "difficulty", "easy", "durationMinutes", 10, "totalMarks", 20, "scheduledAt", day(2));
        // Final Exam needs enrollment in c1; the locked-test test changes that enrollment between
        // runs to see each access state.
        put("tests", "t3", "testId", "t3", "courseId", "c1", "title", "Final Exam", "requiresEnrollment", true,
                "durationMinutes", 90, "totalMarks", 100, "scheduledAt", day(3));
        // The only test without a courseId. The course dashboard therefore lists three tests,
        // while practice mode, which lists both practice tests, counts two.
        put("tests", "t4", "testId", "t4", "title", "Optics Drill", "practice", true, "difficulty", "hard",
                "scheduledAt", day(4));
        for (String q : new String[] {"q1", "q2", "q3"}) {
            // Every question has A as its correct answer, so the attempt below scores by counting
            // rows answered A.
            put("testQuestions", q, "questionId", q, "testId", "t1", "questionText", "Unit of " + q + "?",
                    "optionA", "Newton", "optionB", "Joule", "optionC", "Watt", "optionD", "Pascal",
                    "correctAnswer", "A");
        }
        // The signed-in student is second on t1 with 40 of 50 (80.0%). The others are first with
        // 45 and third with 30, as the leaderboard checks.
        result("r1", "t1", uid, "Asha Verma", 40, 80.0, 2, day(6));
        result("r2", "t1", "s2", "Ravi", 45, 90.0, 1, day(6));
        result("r3", "t1", "s3", "Meena", 30, 60.0, 3, day(6));
        // No percentage is stored here, so 12 of 20 is expected to show as 60%.
        put("results", "r4", "resultId", "r4", "testId", "t2", "testTitle", "Vectors Practice", "studentId", uid,
                "marks", 12, "totalMarks", 20, "rank", 5, "publishedAt", day(5));
        put("toppers", "tp1", "topperId", "tp1", "name", "Ravi", "examName", "Motion Mock", "rank", 1, "score", 45);
    }

    @Test
    public void courseTestsTabOpensTheDashboard() {
        AppRun run = dashboard();
        // The student's two results average (80.0 + 60.0) / 2 = 70.0%, and the better of ranks 2
        // and 5 is 2. The weak topic is the practice result at 60%.
        assertEquals("70.0%", run.text(R.id.text_avg_score));
        assertEquals("2", run.text(R.id.text_best_rank));
        assertEquals("2", run.text(R.id.text_attempted));
        LinearLayout weak = run.view(R.id.container_weak_topics);
        assertEquals("Vectors Practice \u00b7 60%", ((TextView) weak.getChildAt(0)).getText().toString());
        // Only t1, t2 and t3 belong to c1, giving three rows.
        assertEquals(3, ((RecyclerView) run.view(R.id.recycler_course_tests)).getChildCount());
        assertTrue(run.visibleTexts().contains("Final Exam"));
    }

    @Test
    public void practiceModeFiltersByDifficultyAndOpensInstructions() {
        AppRun run = dashboard().click(R.id.btn_practice_mode);
        assertTrue(run.activity() instanceof PracticeModeActivity);
        // t2 (easy) and t4 (hard) are the practice tests. The hard chip leaves only t4, which is
        // then row 0.
        assertEquals("2 tests available", run.text(R.id.text_practice_count));
        run.click(R.id.chip_hard);
        assertEquals("1 tests available", run.text(R.id.text_practice_count));
        run.clickItem(R.id.recycler_practice_tests, 0);
        assertTrue(run.activity() instanceof TestInstructionsActivity);
        assertEquals("Optics Drill", run.text(R.id.text_test_title));
    }

    @Test
    public void aTestFromTheTestsTabIsAttemptedSubmittedAndItsResultShown() {
        AppRun run = AppRun.start().tab(R.id.menu_tests).clickItem(R.id.recycler_tests, 0);
        assertEquals("Motion Mock", run.text(R.id.text_test_title));
        // Only the start is checked, since the meta text goes on past the duration.
        assertTrue(run.text(R.id.text_test_meta).startsWith("Total Questions: 2\nDuration: 30 mins"));

        run.click(R.id.btn_start_test);
        assertTrue(run.activity() instanceof TestAttemptActivity);
        assertTrue(run.visibleTexts().containsAll(List.of("1. Unit of q1?", "2. Unit of q2?", "Newton", "Pascal")));
        // Answers A, B, A for rows 0 to 2. With A correct for all three, the stored score is
        // expected to be 2.
        for (int i = 0; i < 3; i++) {
            run.row(R.id.recycler_questions, i).findViewById(i == 1 ? R.id.option_b : R.id.option_a).performClick();
        }
        // The student's own result, published with marks but no percentage.
        put("results", "r1", "resultId", "r1", "testId", "t1", "studentId", uid, "marks", 24,
                "totalMarks", 30, "publishedAt", day(6));

        run.click(R.id.btn_submit_test);
        assertTrue(run.activity() instanceof SubmitConfirmationActivity);
        View confirm = run.view(R.id.btn_confirm_submit);
        confirm.performClick();
        // Confirming is expected to disable its button at once, so a second tap cannot submit
        // again.
        assertFalse("a second tap submits again", confirm.isEnabled());
        run.settle();
        // settle lets the write finish; exactly one submission is expected.
        assertEquals(1, docs("testSubmissions").size());
        DocumentSnapshot submission = docs("testSubmissions").get(0);
        assertEquals("t1", submission.getString("testId"));
        assertEquals(uid, submission.getString("studentId"));
        assertEquals(2L, submission.get("score"));
        assertTrue((Long) submission.get("timeSpent") > 0);

        assertTrue(run.activity() instanceof TestResultActivity);
        // The r1 put just before submitting has 24 of 30 marks and no percentage, so 24 / 30 shows
        // as 80.0%.
        assertEquals("80.0%", run.text(R.id.text_result_score));
        assertTrue(run.click(R.id.btn_review_answers).activity() instanceof ReviewAnswersActivity);
    }

    @Test
    public void aLockedTestOffersTheSheetUntilTheStudentIsEnrolled() {
        // Tapped before the test and its access have loaded, Start opens nothing.
        AppRun tests = AppRun.start().tab(R.id.menu_tests);
        // The intent the third row, the locked Final Exam, starts. Building the activity with
        // create() alone and clicking before the looper idles means its test and access data have
        // not arrived.
        Intent instructions = tests.starts(tests.row(R.id.recycler_tests, 2));
        Activity early = Robolectric.buildActivity(TestInstructionsActivity.class, instructions).create().get();
        early.findViewById(R.id.btn_start_test).performClick();
        assertNull(shadowOf(early).getNextStartedActivity());

        // With no enrollment the button reads Unlock and the sheet offers the c1 payment summary.
        // With an expired one it reads Locked and leads to renewal, and with an active one it
        // starts the test.
        AppRun run = lockedTest();
        assertEquals("Unlock", run.text(R.id.btn_start_test));
        Intent unlock = unlockFromSheet(run.click(R.id.btn_start_test), "Content locked");
        assertEquals(PaymentSummaryActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("c1", unlock.getStringExtra("courseId"));

        put("enrollments", "e1", "enrollmentId", "e1", "uid", uid, "courseId", "c1", "status", "expired",
                "createdAt", day(0));
        run = lockedTest();
        assertEquals("Locked", run.text(R.id.btn_start_test));
        unlock = unlockFromSheet(run.click(R.id.btn_start_test), "Access expired");
        assertEquals(RenewAccessActivity.class.getName(), unlock.getComponent().getClassName());

        put("enrollments", "e1", "enrollmentId", "e1", "uid", uid, "courseId", "c1", "status", "active",
                "createdAt", day(0));
        run = lockedTest();
        assertEquals("Start Test", run.text(R.id.btn_start_test));
        assertTrue(run.click(R.id.btn_start_test).activity() instanceof TestAttemptActivity);
    }

    @Test
    public void homeResultsOpenADetailThatSharesAPngAndLeadsToTheLeaderboard() {
        AppRun run = AppRun.start().click(R.id.text_results_view_all);
        assertTrue(run.activity() instanceof ResultsListActivity);
        assertTrue(run.visibleTexts().containsAll(List.of("Exam t1", "40/50", "#2", "Passed", "Exam t2", "60.0%")));

        run.clickItem(R.id.recycler_results, 0);
        assertTrue(run.activity() instanceof ResultDetailActivity);
        assertEquals("Marks: 40/50", run.text(R.id.text_result_marks));
        assertEquals("Percentage: 80.0%", run.text(R.id.text_result_percentage));
        assertEquals("Rank: 2", run.text(R.id.text_result_rank));
        assertEquals("Passed", run.text(R.id.text_result_status));

        run.view(R.id.btn_share_result).performClick();
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser does. The PNG
        // goes through the app's provider authority and must exist, non-empty, in external files.
        Intent share = run.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri png = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/png", share.getType());
        assertEquals("com.valvilio.app.provider", png.getAuthority());
        assertTrue(new File(run.activity().getExternalFilesDir(null), png.getLastPathSegment()).length() > 0);

        run.click(R.id.btn_view_leaderboard);
        assertTrue(run.activity() instanceof LeaderboardActivity);
        assertEquals("Ravi", run.text(R.id.text_name_1));
        // The seeded ranks put the 45-mark result first, the student's 40 second and the 30-mark
        // result third.
        assertEquals("40", run.text(R.id.text_score_2));
        assertEquals("Meena", run.text(R.id.text_name_3));
        assertTrue(run.visibleTexts().containsAll(List.of("#1", "Ravi", "45 / 50", "90.0%")));
    }

    @Test
    public void resultsAndLeaderboardLoadTheirNextPageOnScroll() {
        // Twelve more results for the student, on twelve different tests, make 14 with r1 and r4.
        // Twenty more on t1 make 23 leaderboard entries with the three seeded ones.
        for (int i = 0; i < 12; i++) {
            put("results", "m" + i, "resultId", "m" + i, "testId", "x" + i, "studentId", uid, "marks", 1,
                    "publishedAt", day(1));
        }
        for (int i = 0; i < 20; i++) {
            result("o" + i, "t1", "o" + i, "Other " + i, 10, 20.0, 10 + i, day(2));
        }
        AppRun run = AppRun.start().click(R.id.text_results_view_all);
        // The first page is expected to hold 12 rows, and the scroll is expected to load the rest;
        // the leaderboard's first page holds 20.
        assertEquals(12, pageTo(run, R.id.recycler_results, 14));

        run.clickItem(R.id.recycler_results, 0).click(R.id.btn_view_leaderboard);
        assertEquals(20, pageTo(run, R.id.recycler_leaderboard, 23));
    }

    @Test
    public void homeToppersViewAllListsTheToppers() {
        AppRun run = AppRun.start().click(R.id.text_toppers_view_all);
        assertTrue(run.activity() instanceof ToppersActivity);
        assertTrue(run.visibleTexts().containsAll(List.of("Ravi", "Motion Mock", "#1", "45 marks")));
    }

    @Test
    public void myTestResultsScreenIsRegistered() throws Exception {
        // getActivityInfo throws NameNotFoundException for an undeclared activity, so the test
        // passes only if the manifest declares MyTestResultsActivity.
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), MyTestResultsActivity.class), 0);
    }

    private AppRun dashboard() {
        AppRun run = AppRun.start().tab(R.id.menu_courses).clickItem(R.id.recycler_courses, 0);
        ((TabLayout) run.view(R.id.tab_course)).getTabAt(3).select();
        run.settle();
        assertTrue(run.activity() instanceof TestsDashboardActivity);
        return run;
    }

    private AppRun lockedTest() {
        AppRun run = AppRun.start().tab(R.id.menu_tests).clickItem(R.id.recycler_tests, 2);
        assertEquals("Final Exam", run.text(R.id.text_test_title));
        return run;
    }

    /** Checks the shown LockedContentSheet's title, taps its unlock button and returns what that starts. */
    private static Intent unlockFromSheet(AppRun run, String title) {
        // The sheet is found by its fragment tag; requireView throws if the fragment has no view.
        Fragment sheet = ((AppCompatActivity) run.activity()).getSupportFragmentManager()
                .findFragmentByTag("locked_sheet");
        assertNotNull(sheet);
        assertEquals(title, ((TextView) sheet.requireView().findViewById(R.id.text_locked_title)).getText().toString());
        sheet.requireView().findViewById(R.id.btn_locked_unlock).performClick();
        return run.nextStarted();
    }

    /** The list's size before a scroll to its end, after checking the scroll loaded all {@code total}. */
    private static int pageTo(AppRun run, int listId, int total) {
        RecyclerView list = run.view(listId);
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling to the last loaded row is expected to request the next page; idle lets that
        // load finish.
        list.scrollToPosition(firstPage - 1);
        run.idle();
        assertEquals(total, list.getAdapter().getItemCount());
        // Returns to the top before giving the list back; the paging test then taps row 0.
        list.scrollToPosition(0);
        run.idle();
        return firstPage;
    }

    private static void result(String id, String testId, String studentId, String name, int marks,
                               double percent, int rank, Timestamp at) {
        // Every result here is out of 50 and counts as passed at 50 percent or more. So 30 marks
        // at 60.0% passes, and 10 at 20.0% does not.
        put("results", id, "resultId", id, "testId", testId, "testTitle", "Motion Mock", "studentId", studentId,
                "studentName", name, "marks", marks, "totalMarks", 50, "percentage", percent, "rank", rank,
                "passed", percent >= 50, "publishedAt", at);
    }

    private static Timestamp day(int n) {
        // Epoch seconds from a fixed base plus n whole days; the long literal keeps n * 86_400L in
        // long arithmetic.
        return new Timestamp(1_700_000_000L + n * 86_400L, 0);
    }
}
