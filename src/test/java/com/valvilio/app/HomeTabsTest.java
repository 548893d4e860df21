/*
 * Checks the home screen and the courses, tests, live and profile tabs against documents added for
 * a student who is signed in before each test. Helpers set dates relative to the current clock and
 * build a sample course with one chapter, two lessons and a progress record, so the expiry and
 * freshness checks hold whenever the tests run. Most checks read texts, adapter counts and rows of
 * RecyclerViews, or ask run.starts which intent a click on a view or row would start; a few click
 * through and inspect the screen that opens.
 */
package com.valvilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.valvilio.app.analytics.AnalyticsDashboardActivity;
import com.valvilio.app.auth.LoginActivity;
import com.valvilio.app.courses.BookmarksActivity;
import com.valvilio.app.courses.ContinueLearningActivity;
import com.valvilio.app.courses.CourseDetailActivity;
import com.valvilio.app.courses.PdfViewerActivity;
import com.valvilio.app.doubts.AskDoubtActivity;
import com.valvilio.app.doubts.MyDoubtsActivity;
import com.valvilio.app.downloads.DownloadsActivity;
import com.valvilio.app.home.BannerDetailActivity;
import com.valvilio.app.live.LiveNotifyActivity;
import com.valvilio.app.notifications.NotificationCenterActivity;
import com.valvilio.app.notifications.NotificationSettingsActivity;
import com.valvilio.app.payments.PaymentSummaryActivity;
import com.valvilio.app.payments.PurchasesActivity;
import com.valvilio.app.profile.AboutAppActivity;
import com.valvilio.app.profile.EditProfileActivity;
import com.valvilio.app.profile.FaqActivity;
import com.valvilio.app.profile.MyCoursesActivity;
import com.valvilio.app.profile.MyEnrollmentsActivity;
import com.valvilio.app.profile.MyResultsActivity;
import com.valvilio.app.profile.PrivacyPolicyActivity;
import com.valvilio.app.profile.ProfileDetailActivity;
import com.valvilio.app.profile.SupportActivity;
import com.valvilio.app.settings.AppSettingsActivity;
import com.valvilio.app.tests.ResultsListActivity;
import com.valvilio.app.tests.TestInstructionsActivity;
import com.valvilio.app.tests.ToppersActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.List;
import java.util.Map;

/** Home and the tabs: what each shows of the student's data, and the screens they lead to. */
public class HomeTabsTest extends AppTest {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Id of the signed-in student; enrollments, results and progress are stored under it.
     */
    private String uid;

    @Before
    public void student() {
        uid = signedInStudent();
    }

    /**
     * Shifts the current clock by a possibly fractional number of days, cut to whole milliseconds;
     * for example, 7.5 is 7 days 12 hours ahead and -1 is one day back.
     */
    private static Timestamp inDays(double days) {
        return new Timestamp(new Date(System.currentTimeMillis() + (long) (days * DAY)));
    }

    /** Course {@code id}: one chapter of two lessons, the first of them watched to 95%. */
    private void course(String id, String title, int daysOld) {
        // createdAt is daysOld days in the past, so a smaller daysOld makes the newer course.
        put("courses", id, "courseId", id, "title", title, "createdAt", inDays(-daysOld));
        put("chapters", id + "ch", "chapterId", id + "ch", "courseId", id, "order", 1);
        put("lessons", id + "l1", "lessonId", id + "l1", "chapterId", id + "ch", "courseId", id,
                "title", title + " notes", "type", "note", "duration", "10 min");
        put("lessons", id + "l2", "lessonId", id + "l2", "chapterId", id + "ch", "courseId", id,
                "title", title + " video", "type", "video");
        // Progress is written directly under progress/{uid}/lessons: 57,000 of 60,000 ms is 95%,
        // and updatedAt is the negated daysOld, so a newer course's lesson has the later
        // updatedAt.
        FirebaseFirestore.getInstance().collection("progress").document(uid).collection("lessons")
                .document(id + "l1").set(Map.of("lessonId", id + "l1", "lastPositionMs", 57_000L,
                        "durationMs", 60_000L, "updatedAt", (long) -daysOld));
    }

    /**
     * Asks the run which intent a click on the view would start and compares that intent's target
     * class name with screen.
     */
    private static void assertStarts(AppRun run, int id, Class<?> screen) {
        assertEquals(screen.getName(), run.starts(run.view(id)).getComponent().getClassName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts the items in the list's adapter, which can be more than the rows laid out on screen.
     */
    private static int rows(AppRun run, int listId) {
        return ((RecyclerView) run.view(listId)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTheStudentsDataAndItsRowsLeadOn() {
        // Physics is one day old and Algebra three, so Physics leads the new courses and its notes
        // lesson is the one to resume.
        course("c1", "Algebra", 3);
        course("c2", "Physics", 1);
        put("courseBanners", "b1", "bannerId", "b1", "title", "Low", "active", true, "priority", 1);
        put("courseBanners", "b2", "bannerId", "b2", "title", "Top", "subtitle", "Enrol now",
                "active", true, "priority", 5);
        put("courseBanners", "b3", "bannerId", "b3", "title", "Off", "active", false, "priority", 9);
        put("tests", "t1", "testId", "t1", "title", "Mock 1", "scheduledAt", inDays(2));
        put("results", "r1", "resultId", "r1", "studentId", uid, "testId", "t1", "marks", 40,
                "totalMarks", 50, "rank", 2, "publishedAt", inDays(-1));
        // r2 belongs to another student, so the latest results list keeps only r1.
        put("results", "r2", "resultId", "r2", "studentId", "other", "testId", "t1", "marks", 50,
                "totalMarks", 50, "publishedAt", inDays(-1));
        put("toppers", "p1", "topperId", "p1", "name", "Ravi", "rank", 1, "score", 98);
        // The active enrollment expires in 3 days, so the home screen shows the expiry warning and
        // a renew button for c1.
        put("enrollments", "e1", "enrollmentId", "e1", "uid", uid, "courseId", "c1",
                "status", "active", "expiryDate", inDays(3));

        AppRun run = AppRun.start();
        List<String> texts = run.visibleTexts();
        // On failure, the message lists every visible text.
        assertTrue(texts.toString(), texts.containsAll(List.of("Asha Verma", "Access expiring soon",
                "Algebra", "Expires in 3 days", "Physics notes", "95%", "Mock 1", "Exam t1", "40/50",
                "Ravi")));
        // Active banners by priority, the inactive one left out; each course at 1 of 2 lessons.
        assertEquals(2, rows(run, R.id.recycler_banners));
        assertEquals("Top", text(run.row(R.id.recycler_banners, 0), R.id.banner_title));
        assertEquals(1, rows(run, R.id.recycler_latest_results));
        // Row progress counts lessons (1 of 2 = 50%), while the 95% comes from the watched
        // position of the resumed lesson.
        assertEquals("50%", text(run.row(R.id.recycler_new_courses, 0), R.id.course_progress_text));

        // c2 is in row 0 because it is the newer course.
        Intent course = run.starts(run.row(R.id.recycler_new_courses, 0));
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("c2", course.getStringExtra("courseId"));
        assertEquals("r1", run.starts(run.row(R.id.recycler_latest_results, 0))
                .getStringExtra("resultId"));
        assertEquals("t1", run.starts(run.row(R.id.recycler_upcoming_tests, 0)).getStringExtra("testId"));
        Intent renew = run.starts(run.view(R.id.btn_expiry_renew));
        assertEquals(PaymentSummaryActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("c1", renew.getStringExtra("courseId"));
        // Physics notes has type note and opens in PdfViewerActivity with its lesson id.
        Intent resume = run.starts(run.view(R.id.btn_continue_resume));
        assertEquals(PdfViewerActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("c2l1", resume.getStringExtra("lessonId"));

        // Unlike the starts checks, this click is carried out and settled, so the banner detail
        // actually opens.
        run.row(R.id.recycler_banners, 0).performClick();
        run.settle();
        assertTrue(run.activity() instanceof BannerDetailActivity);
        assertEquals("Top", run.text(R.id.text_banner_title));
        assertEquals("Enrol now", run.text(R.id.text_banner_subtitle));
    }

    @Test
    public void homeLinksAndQuickActionsOpenTheirScreens() {
        // The tests are added out of order and one is already past; the latest-test action must
        // pick t1, the nearest one still ahead.
        put("tests", "t2", "testId", "t2", "title", "Mock 2", "scheduledAt", inDays(5));
        put("tests", "t1", "testId", "t1", "title", "Mock 1", "scheduledAt", inDays(2));
        put("tests", "t0", "testId", "t0", "title", "Past mock", "scheduledAt", inDays(-1));
        AppRun run = AppRun.start();
        assertStarts(run, R.id.text_continue_view_all, ContinueLearningActivity.class);
        assertStarts(run, R.id.text_results_view_all, ResultsListActivity.class);
        assertStarts(run, R.id.text_toppers_view_all, ToppersActivity.class);
        // The courses link is checked only by the openTab extra its intent carries.
        assertEquals("courses", run.starts(run.view(R.id.text_courses_view_all))
                .getStringExtra("openTab"));
        assertStarts(run, R.id.action_my_courses, MyCoursesActivity.class);
        Intent latest = run.starts(run.view(R.id.action_latest_test));
        assertEquals(TestInstructionsActivity.class.getName(), latest.getComponent().getClassName());
        assertEquals("t1", latest.getStringExtra("testId"));
        assertStarts(run, R.id.action_ask_doubt, AskDoubtActivity.class);
        assertStarts(run, R.id.action_my_results, ResultsListActivity.class);
        assertStarts(run, R.id.action_downloads, DownloadsActivity.class);
        assertStarts(run, R.id.action_support, SupportActivity.class);

        // The tests link reopens the tabs on Tests.
        run.click(R.id.text_tests_view_all);
        assertTrue(run.activity() instanceof MainActivity);
        assertEquals(R.id.menu_tests, ((BottomNavigationView) run.view(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void homeFallsBackWithoutBannersOrProgressAndWarnsOfTheNearestLiveExpiry() {
        // The name and tagline come from appSettings/app; the only banner is inactive, so a banner
        // with id app_settings_banner is shown in its place.
        put("appSettings", "app", "appName", "Valvilio", "appTagline", "Learn daily");
        put("courseBanners", "b1", "bannerId", "b1", "title", "Off", "active", false, "priority", 1);
        // c0 has no course document, which makes the title fall back; e3's status is "Expired"
        // with a capital letter, and it is still passed over.
        put("enrollments", "e0", "uid", uid, "courseId", "c0", "expiryDate", inDays(7));
        put("enrollments", "e1", "uid", uid, "courseId", "c1", "expiryDate", inDays(7.5));
        put("enrollments", "e2", "uid", uid, "courseId", "c1", "expiryDate", inDays(-1));
        put("enrollments", "e3", "uid", uid, "courseId", "c1", "status", "Expired",
                "expiryDate", inDays(2));

        AppRun run = AppRun.start();
        // Past, "expired" and 8-day-away enrollments are passed over; a missing course reads
        // "Your course".
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().containsAll(List.of(
                "Valvilio", "Learn daily", "No recent lesson", "Your course", "Expires in 7 days")));
        // With no progress records, resume opens Continue Learning instead of a lesson.
        assertStarts(run, R.id.btn_continue_resume, ContinueLearningActivity.class);
        assertEquals("app_settings_banner", run.starts(run.row(R.id.recycler_banners, 0))
                .getStringExtra("bannerId"));
    }

    @Test
    public void coursesTabPagesNewestFirstWithProgress() {
        // Courses c1 to c13 are 19 down to 7 days old, so c13 is the newest of them; c14, built by
        // course() with daysOld 0, is the newest of all.
        for (int i = 1; i <= 13; i++) {
            put("courses", "c" + i, "courseId", "c" + i, "title", "Course " + i,
                    "createdAt", inDays(-20 + i));
        }
        course("c14", "Newest", 0);
        AppRun run = AppRun.start();
        // Leaving the tab before its first page arrives.
        BottomNavigationView nav = run.view(R.id.bottom_navigation);
        // Switching to Courses and straight back starts a load and leaves before its result;
        // reopening the tab must still end with one full first page.
        nav.setSelectedItemId(R.id.menu_courses);
        nav.setSelectedItemId(R.id.menu_home);
        run.tab(R.id.menu_courses);
        // The first page holds 12 of the 14 courses.
        assertEquals(12, rows(run, R.id.recycler_courses));
        View first = run.row(R.id.recycler_courses, 0);
        assertEquals("Newest", text(first, R.id.course_title));
        assertEquals("50%", text(first, R.id.course_progress_text));

        ((RecyclerView) run.view(R.id.recycler_courses)).scrollToPosition(11);
        run.idle();
        assertEquals(14, rows(run, R.id.recycler_courses));

        ((RecyclerView) run.view(R.id.recycler_courses)).scrollToPosition(0);
        run.idle();
        // The newest course, c14, opens its detail with its id.
        assertEquals("c14", run.starts(run.row(R.id.recycler_courses, 0))
                .getStringExtra("courseId"));
    }

    @Test
    public void testsTabListsTestsByScheduleAndOpensInstructions() {
        // Each test is 14 - i days ahead, from 13 days for Test 1 down to 1 day for Test 13, so
        // schedule order puts Test 13 first, and the first page holds 12 of the 13.
        for (int i = 1; i <= 13; i++) {
            put("tests", "t" + i, "testId", "t" + i, "title", "Test " + i,
                    "scheduledAt", inDays(14 - i));
        }
        AppRun run = AppRun.start().tab(R.id.menu_tests);
        assertEquals(12, rows(run, R.id.recycler_tests));
        assertEquals("Test 13", text(run.row(R.id.recycler_tests, 0), R.id.test_title));
        Intent test = run.starts(run.row(R.id.recycler_tests, 0));
        assertEquals(TestInstructionsActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("t13", test.getStringExtra("testId"));
    }

    @Test
    public void liveTabListsClassesAndNotifyRecordsTheStudent() throws Exception {
        // l1 has no status and is shown as Upcoming; l2's stored status is shown as it is.
        put("liveClasses", "l1", "liveClassId", "l1", "title", "Live algebra", "teacherName", "Mr Rao");
        put("liveClasses", "l2", "liveClassId", "l2", "title", "Live physics", "status", "Starting soon");
        AppRun run = AppRun.start().tab(R.id.menu_live);
        assertTrue(run.visibleTexts().containsAll(List.of("Live algebra", "Mr Rao", "Upcoming",
                "Live physics", "Starting soon")));

        run.click(R.id.btn_notify_launch);
        assertTrue(run.activity() instanceof LiveNotifyActivity);
        run.click(R.id.btn_notify_submit);
        // The read is issued after the submit and resolved by run.idle; exactly one subscriber
        // document, for this student, must exist.
        Task<QuerySnapshot> stored =
                FirebaseFirestore.getInstance().collection("liveLaunchSubscribers").get();
        run.idle();
        assertEquals(1, stored.getResult().size());
        assertEquals(uid, stored.getResult().getDocuments().get(0).getString("studentId"));
    }

    @Test
    public void profileTabShowsTheStudentAndEachRowOpensItsScreen() {
        AppRun run = AppRun.start().tab(R.id.menu_profile);
        assertEquals("Asha Verma", run.text(R.id.text_profile_name));
        // Two profile fields are joined with " · ".
        assertEquals("10 · B1", run.text(R.id.text_profile_class));
        // Each pair maps a Profile row id to the screen a click on that row must start.
        Object[][] rows = {
                {R.id.menu_profile, ProfileDetailActivity.class},
                {R.id.menu_edit_profile, EditProfileActivity.class},
                {R.id.menu_my_courses, MyCoursesActivity.class},
                {R.id.menu_my_enrollments, MyEnrollmentsActivity.class},
                {R.id.menu_my_results, MyResultsActivity.class},
                {R.id.menu_my_purchases, PurchasesActivity.class},
                {R.id.menu_my_doubts, MyDoubtsActivity.class},
                {R.id.menu_bookmarks, BookmarksActivity.class},
                {R.id.menu_analytics, AnalyticsDashboardActivity.class},
                {R.id.menu_downloads, DownloadsActivity.class},
                {R.id.menu_notifications, NotificationCenterActivity.class},
                {R.id.menu_notification_settings, NotificationSettingsActivity.class},
                {R.id.menu_app_settings, AppSettingsActivity.class},
                {R.id.menu_support, SupportActivity.class},
                {R.id.menu_faq, FaqActivity.class},
                {R.id.menu_about, AboutAppActivity.class},
                {R.id.menu_privacy, PrivacyPolicyActivity.class}};
        for (Object[] row : rows) assertStarts(run, (Integer) row[0], (Class<?>) row[1]);

        // Logout signs the student out of Firebase and returns to login.
        run.click(R.id.menu_logout);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(run.activity() instanceof LoginActivity);
    }
}
