/*
 * Exercises the course screens end to end against the in-memory store and signed-in student that
 * the base class sets up. The data() method runs before each test and stores four premium and free
 * courses, two enrollments, chapters, lessons and their media, with the media files written to the
 * cache directory. Each test then reaches a screen through AppRun as a student would (tab, row,
 * button) and checks the visible texts, the intents the screen starts and the documents it writes.
 * The private helpers at the end build shared routes, progress records and files, so tests stay
 * short and share one data set.
 */
package com.valvilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.courses.AssignmentDetailActivity;
import com.valvilio.app.courses.ChapterListActivity;
import com.valvilio.app.courses.CourseDetailActivity;
import com.valvilio.app.courses.DemoVideoActivity;
import com.valvilio.app.courses.LessonCertificateActivity;
import com.valvilio.app.courses.PdfViewerActivity;
import com.valvilio.app.courses.SearchActivity;
import com.valvilio.app.courses.VideoLessonActivity;
import com.valvilio.app.payments.PaymentSummaryActivity;
import com.valvilio.app.payments.RenewAccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Courses and lessons, reached from the Courses tab (and Home and Profile). */
@Config(qualifiers = "h2000dp")
public class CoursesTest extends AppTest {

    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000), used for expiry dates and bookmark
     * timestamps.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Set by signedInStudent() first in data(), because the enrollments, progress and completion
     * paths all need it.
     */
    private String uid;
    /**
     * A file: URL to a ten-second WAV, reused as the video of both v1 and p1, so played and
     * downloaded videos can be checked against it.
     */
    private String videoUrl;
    private String noteUrl;

    @Before
    public void data() throws Exception {
        // Sign-in comes first so that the later writes can carry this uid.
        uid = signedInStudent();
        videoUrl = wav("counting.wav");
        noteUrl = file("formulas.pdf", "%PDF-1.4 formulas".getBytes());
        long now = System.currentTimeMillis();
        // The createdAt values 4000, 3000, 2000 and 1000 order the courses; the tests expect the
        // Courses tab to list them newest first, so rows 0 to 3 are free, paid, bought and old.
        put("courses", "free", "courseId", "free", "title", "Free Maths", "teacherName", "Mr Rao",
                "premium", false, "demoVideoUrl", wav("demo.wav"), "createdAt", new Date(4000));
        put("courses", "paid", "courseId", "paid", "title", "Algebra Pro", "teacherName", "Ms Iyer",
                "premium", true, "originalPrice", 1000.0, "discountedPrice", 799.0,
                "validityDays", 365, "createdAt", new Date(3000));
        put("courses", "bought", "courseId", "bought", "title", "Geometry Plus", "premium", true,
                "originalPrice", 500.0, "createdAt", new Date(2000));
        put("courses", "old", "courseId", "old", "title", "Physics Old", "premium", true,
                "discountedPrice", 300.0, "createdAt", new Date(1000));
        // The enrollment for "bought" expires in 30 days and counts as active; the one for "old"
        // expired a day ago, which gives the expired-access paths.
        put("enrollments", "e1", "enrollmentId", "e1", "uid", uid, "courseId", "bought", "status", "active",
                "expiryDate", new Date(now + 30 * DAY), "createdAt", new Date(now));
        put("enrollments", "e2", "enrollmentId", "e2", "uid", uid, "courseId", "old", "status", "active",
                "expiryDate", new Date(now - DAY), "createdAt", new Date(now));
        put("chapters", "ch1", "chapterId", "ch1", "courseId", "free", "title", "Numbers", "order", 1);
        // Chapter "Shapes" is flagged locked and has no lessons, so it is expected to show
        // "Locked" and "0/0 lessons".
        put("chapters", "ch2", "chapterId", "ch2", "courseId", "free", "title", "Shapes", "order", 2,
                "locked", true);
        put("chapters", "pch", "chapterId", "pch", "courseId", "paid", "title", "Equations", "order", 1);
        put("chapters", "och", "chapterId", "och", "courseId", "old", "title", "Motion", "order", 1);
        // Lessons of a chapter are expected in the order they are stored: assignment, note, then
        // video, which is why rows 0, 1 and 2 open those three screens.
        lesson("a1", "ch1", "free", "Worksheet", "assignment", false);
        lesson("n1", "ch1", "free", "Formulas", "note", false);
        lesson("v1", "ch1", "free", "Counting", "video", false);
        lesson("p1", "pch", "paid", "Linear", "video", false);
        // p2 is the only free preview in the paid course, so it opens even without an enrollment.
        lesson("p2", "pch", "paid", "Preview notes", "note", true);
        lesson("o1", "och", "old", "Speed", "video", false);
        put("lessonVideos", "v1", "lessonId", "v1", "videoUrl", videoUrl);
        put("lessonVideos", "p1", "lessonId", "p1", "videoUrl", videoUrl);
        put("lessonNotes", "n1", "lessonId", "n1", "title", "Formulas", "noteUrl", noteUrl);
        put("assignments", "a1", "lessonId", "a1", "title", "Worksheet 1",
                "description", "Solve the ten sums.");
    }

    // ---- one test per job ----

    @Test
    public void courseDetailShowsTheCourseAndItsButtonsFollowAccess() {
        // Row 1 is the paid course with no enrollment, so it shows prices and "Enroll Now".
        AppRun run = course(1);
        // "20% OFF" comes from 1000 down to 799: 201/1000 is 20.1%, shown as 20.
        assertEquals(List.of("Algebra Pro", "Ms Iyer", "Premium", "₹799", "₹799", "₹1000",
                "20% OFF", "Validity: 365 days", "Access: Not Enrolled",
                "Enroll to unlock premium content.", "0% completed (0/2 lessons)", "Overview",
                "Chapters (0/2)", "Notes (0)", "Tests (0)", "Enroll Now"), run.visibleTexts());
        Intent pay = run.starts(run.view(R.id.btn_view_chapters));
        assertEquals(PaymentSummaryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("paid", pay.getStringExtra("courseId"));

        // Row 2 is "bought", with an active enrollment; row 3 is "old", whose enrollment has
        // expired.
        AppRun active = course(2);
        assertEquals("Continue Learning", active.text(R.id.btn_view_chapters));
        assertTrue(active.click(R.id.btn_view_chapters).activity() instanceof ChapterListActivity);
        AppRun expired = course(3);
        assertEquals("Renew Access", expired.text(R.id.btn_view_chapters));
        Intent renew = expired.starts(expired.view(R.id.btn_view_chapters));
        assertEquals(RenewAccessActivity.class.getName(), renew.getComponent().getClassName());

        // Only the free course has a demoVideoUrl, and the player is expected to load that file.
        AppRun demo = course(0).click(R.id.btn_watch_demo);
        assertTrue(demo.activity() instanceof DemoVideoActivity);
        Player player = ((PlayerView) demo.view(R.id.demo_player_view)).getPlayer();
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("demo.wav"));
    }

    @Test
    public void chaptersShowCountsAndBadgesAndOpenTheirLessons() {
        // 9500 of a 10000 ms duration is 95%, which the lesson list is expected to show as
        // "Completed".
        progress("v1", 9500);
        put("chapters", "ch3", "chapterId", "ch3", "courseId", "free", "title", "Drills", "order", 3);
        // Ten drill lessons, nine of them at 95%, give the expected "9/10 lessons" and 90%;
        // chapter Numbers has one done of three, shown as 33%.
        for (int i = 0; i < 10; i++) lesson("d" + i, "ch3", "free", "Drill " + i, "assignment", false);
        for (int i = 0; i < 9; i++) progress("d" + i, 9500);
        AppRun run = course(0).click(R.id.btn_view_chapters);
        assertEquals(List.of("Numbers", "In Progress", "1/3 lessons", "33%",
                "Shapes", "Locked", "0/0 lessons", "0%", "Drills", "In Progress", "9/10 lessons", "90%"),
                AppRun.texts(run.view(R.id.recycler_chapters)));
        run.clickItem(R.id.recycler_chapters, 0);
        assertEquals(List.of("Worksheet", "Unlocked", "Not Started", "assignment · 10 min", "0%",
                "Formulas", "Unlocked", "Not Started", "note · 10 min", "0%",
                "Counting", "Unlocked", "Completed", "video · 10 min", "95%"),
                AppRun.texts(run.view(R.id.recycler_lessons)));
    }

    @Test
    public void lockedLessonsOfferUnlockOrRenewAndAnOpenOneStartsItsScreen() {
        // Tab 1 of the paid course's screen opens its chapters; the first chapter's lessons are
        // then opened.
        AppRun run = lessons(tab(course(1), 1));
        assertEquals(List.of("Linear", "Locked", "Not Started", "video · 10 min", "0%",
                "Preview notes", "Preview", "Not Started", "note · 10 min", "0%"),
                AppRun.texts(run.view(R.id.recycler_lessons)));
        // Linear is neither a preview nor enrolled, so tapping it shows the locked sheet rather
        // than the video.
        View sheet = sheet(run, 0);
        assertEquals(List.of("Content locked", "Enroll in this course to unlock premium content.",
                "Unlock Now", "Back"), AppRun.texts(sheet));
        Intent pay = run.starts(sheet.findViewById(R.id.btn_locked_unlock));
        assertEquals(PaymentSummaryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("paid", pay.getStringExtra("courseId"));
        assertTrue(run.clickItem(R.id.recycler_lessons, 1).activity() instanceof PdfViewerActivity);

        // For the expired course the same sheet is expected to read "Access expired" and to lead
        // to renewal of "old".
        AppRun expired = lessons(tab(course(3), 1));
        sheet = sheet(expired, 0);
        assertEquals("Access expired", ((TextView) sheet.findViewById(R.id.text_locked_title)).getText().toString());
        Intent renew = expired.starts(sheet.findViewById(R.id.btn_locked_unlock));
        assertEquals(RenewAccessActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("old", renew.getStringExtra("courseId"));
    }

    @Test
    public void videoResumesSavesProgressAndOpensItsDownloadOfflineAfterAReturn() {
        // A saved position of 4000 ms means the player should resume there before playing on.
        progress("v1", 4000);
        AppRun run = lessons(course(0).click(R.id.btn_view_chapters));
        // The intent the row would start is launched in a separately controlled activity, so the
        // test can later pause, stop and restart it.
        ActivityController<VideoLessonActivity> video =
                Robolectric.buildActivity(VideoLessonActivity.class, run.starts(run.row(R.id.recycler_lessons, 2))).setup();
        VideoLessonActivity screen = video.get();
        PlayerView playerView = screen.findViewById(R.id.player_view);
        Player player = playerView.getPlayer();
        // Once it has resumed, the student scrubs forward; it plays on from there to the end.
        List<Long> seeks = new ArrayList<>();
        // The first discontinuity is the resume seek to 4000; the listener answers it with a seek
        // to 8000, so the list must end up as 4000 then 8000 and nothing else.
        player.addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo old, Player.PositionInfo now, int reason) {
                seeks.add(now.positionMs);
                if (seeks.size() == 1) player.seekTo(8000);
            }
        });
        // ExoPlayer runs on its own thread, so the looper is idled until playback reaches the end
        // of the ten-second clip.
        await(run, () -> player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(List.of(4000L, 8000L), seeks);
        // Playing to the end completes the lesson, which is expected to start the certificate
        // screen.
        assertEquals(LessonCertificateActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        assertEquals("Not downloaded", ((TextView) screen.findViewById(R.id.tv_video_download_status)).getText().toString());

        screen.findViewById(R.id.btn_download_video).performClick();
        run.idle();
        assertEquals("Downloaded", ((TextView) screen.findViewById(R.id.tv_video_download_status)).getText().toString());
        assertEquals("Open Offline", ((TextView) screen.findViewById(R.id.btn_download_video)).getText().toString());
        DocumentSnapshot download = docs("downloads").get(0);
        assertEquals(videoUrl, download.getString("fileUrl"));
        assertEquals("VIDEO", download.getString("fileType"));
        assertEquals("Counting", download.getString("title"));

        // Pausing and stopping is what should write the progress document read below.
        video.pause().stop();
        DocumentSnapshot progress = doc("progress/" + uid + "/lessons", "v1");
        // The player's clock may run a little past the end of the clip, so the saved position is at least its end.
        assertTrue((Long) progress.get("lastPositionMs") >= 10000L);
        // The stored duration is the clip's 10000 ms, and reaching it marks the lesson completed.
        assertEquals(10000L, progress.get("durationMs"));
        assertEquals(true, progress.get("completed"));

        // After a restart the button reads "Open Offline", and tapping it is expected to play the
        // cached copy from a file: path under video_cache.
        video.restart().start().resume();
        run.idle();
        screen.findViewById(R.id.btn_download_video).performClick();
        run.idle();
        Uri played = playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri;
        assertEquals("file", played.getScheme());
        assertTrue(played.getPath().contains("/video_cache/"));
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfNoteSavesOfflineOpensThroughTheProviderAndIsMarkedDone() {
        // Row 1 of the free course's first chapter is the note lesson Formulas.
        AppRun run = lessons(course(0).click(R.id.btn_view_chapters)).clickItem(R.id.recycler_lessons, 1);
        assertEquals("Not saved offline", run.text(R.id.text_pdf_status));
        assertEquals("Save Offline", run.text(R.id.btn_pdf_download));

        run.click(R.id.btn_pdf_download);
        assertEquals("Saved for offline reading", run.text(R.id.text_pdf_status));
        assertEquals("Open Offline", run.text(R.id.btn_pdf_download));
        assertEquals("PDF", docs("downloads").get(0).getString("fileType"));

        // Once saved, the same button opens the PDF through the app's FileProvider with read
        // permission granted, instead of downloading again.
        Intent open = run.starts(run.view(R.id.btn_pdf_download));
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals("com.valvilio.app.provider", open.getData().getAuthority());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Marking done writes a completion keyed by lesson id under the student's uid.
        run.click(R.id.btn_mark_note_done);
        assertEquals("note", doc("completions/" + uid + "/lessons", "n1").get("type"));
        assertEquals("Marked as completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assignmentShowsItsTextAndIsMarkedDone() {
        AppRun run = lessons(course(0).click(R.id.btn_view_chapters)).clickItem(R.id.recycler_lessons, 0);
        assertTrue(run.activity() instanceof AssignmentDetailActivity);
        assertEquals(List.of("Worksheet 1", "Solve the ten sums.", "Mark done"), run.visibleTexts());
        run.click(R.id.btn_mark_assignment_done);
        assertEquals("assignment", doc("completions/" + uid + "/lessons", "a1").get("type"));
    }

    @Test
    public void videoAtNinetyPercentOpensTheCertificateWhichSharesAndSavesAPng() {
        progress("v1", 9500);
        // At 95% of the duration the video screen is expected to move straight on to the
        // certificate.
        AppRun run = lessons(course(0).click(R.id.btn_view_chapters)).clickItem(R.id.recycler_lessons, 2);
        await(run, () -> run.settle().activity() instanceof LessonCertificateActivity);
        assertTrue(run.activity() instanceof LessonCertificateActivity);
        // The certificate shows today's date, formatted here the same way to compare.
        String today = new java.text.SimpleDateFormat("dd MMM yyyy").format(new Date());
        assertEquals(List.of("Asha Verma", "Counting", today), AppRun.texts(run.view(R.id.card_certificate)));

        Intent chooser = run.starts(run.view(R.id.btn_share_certificate));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.valvilio.app.provider", uri.getAuthority());
        // The shared image must exist as a non-empty file under the app's external files
        // directory.
        assertTrue(new File(run.activity().getExternalFilesDir(null), uri.getLastPathSegment()).length() > 0);

        // MediaStore is a system provider, absent here: its next entry gets a stream to write to.
        ShadowContentResolver media = shadowOf(run.activity().getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Robolectric gives the next insert the id after 0, so its uri ends in /1 and writes go to
        // the stream registered here.
        media.setNextDatabaseIdForInserts(0);
        media.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        run.click(R.id.btn_download_certificate);
        assertEquals("Saved to Gallery", ShadowToast.getTextOfLatestToast());
        assertEquals("Pictures/Certificates", media.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // A PNG file begins with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3
        // identify the format.
        assertEquals("PNG", new String(saved.toByteArray(), 1, 3));
    }

    @Test
    public void continueLearningListsLessonsInProgressAndContinuesByType() {
        // progress() also stores the position as updatedAt, so a1 at 5000 is newer than v1 at 4000
        // and is expected first.
        progress("v1", 4000);
        progress("a1", 5000);
        AppRun run = AppRun.start().click(R.id.text_continue_view_all);
        assertEquals(List.of("Worksheet", "assignment · 10 min", "50%", "Continue",
                "Counting", "video · 10 min", "40%", "Continue"), AppRun.texts(run.view(R.id.recycler_continue_learning)));
        // Row 1 is the video; its Continue button starts VideoLessonActivity, while the assignment
        // row opens AssignmentDetailActivity.
        Intent video = run.starts(run.row(R.id.recycler_continue_learning, 1).findViewById(R.id.btn_continue));
        assertEquals(VideoLessonActivity.class.getName(), video.getComponent().getClassName());
        run.row(R.id.recycler_continue_learning, 0).findViewById(R.id.btn_continue).performClick();
        assertTrue(run.settle().activity() instanceof AssignmentDetailActivity);
    }

    @Test
    public void searchFromTheNotesTabFiltersByChipAndOpensAResult() {
        put("lessons", "s1", "lessonId", "s1", "title", "Algebra basics", "type", "video");
        put("tests", "t1", "testId", "t1", "title", "Algebra Test", "category", "Maths");
        put("announcements", "an1", "announcementId", "an1", "title", "Algebra week");
        // A suggestion limit of 2 is expected to keep the two highest-priority suggestions
        // (priority 1 and 2) and drop "Later".
        put("appSettings", "app", "searchSuggestionsEnabled", true, "searchSuggestionLimit", 2);
        put("homeSections", "h1", "title", "Trigonometry", "type", "search_suggestion", "active", true, "priority", 1);
        put("homeSections", "h2", "title", "Calculus", "type", "search_suggestion", "active", true, "priority", 2);
        put("homeSections", "h3", "title", "Later", "type", "search_suggestion", "active", true, "priority", 3);
        // Tab 2 of the course screen opens search, which with no query is expected to list the
        // note result.
        AppRun run = tab(course(0), 2);
        assertTrue(run.activity() instanceof SearchActivity);
        assertEquals(List.of("Formulas", "Note", "Lesson"), AppRun.texts(run.view(R.id.recycler_search_results)));
        assertEquals(List.of("Trigonometry", "Calculus"), AppRun.texts(run.view(R.id.recycler_suggestions)));
        run.click(R.id.chip_search_all).click(R.id.chip_search_lessons);
        assertEquals(List.of("Formulas", "Note", "Lesson"), AppRun.texts(run.view(R.id.recycler_search_results)));
        // A search cleared before its answers come shows nothing of it.
        ((EditText) run.view(R.id.input_search)).setText("Algebra");
        run.view(R.id.btn_search).performClick();
        search(run, "");
        assertEquals(List.of(), AppRun.texts(run.view(R.id.recycler_search_results)));

        search(run, "Algebra");
        assertEquals(List.of("Algebra basics", "video", "Lesson"), AppRun.texts(run.view(R.id.recycler_search_results)));
        // The All chip widens the results from lessons to courses, lessons, tests and notices
        // matching "Algebra".
        run.click(R.id.chip_search_all);
        assertEquals(List.of("Algebra Pro", "Ms Iyer", "Course", "Algebra basics", "video", "Lesson",
                "Algebra Test", "Maths", "Test", "Algebra week", "Notice"),
                AppRun.texts(run.view(R.id.recycler_search_results)));
        assertEquals(List.of("Algebra"), AppRun.texts(run.view(R.id.recycler_recent_search)));
        run.clickItem(R.id.recycler_search_results, 0);
        assertTrue(run.activity() instanceof CourseDetailActivity);
        assertEquals("Algebra Pro", run.text(R.id.text_course_title));
    }

    @Test
    public void downloadsListNewestFirstDownloadOneAndOpenItOnceCached() {
        // d3 belongs to another student and must not be listed; d2 (5000) is expected before d1
        // (2000).
        put("downloads", "d1", "studentId", uid, "title", "Formulas", "fileType", "PDF",
                "fileUrl", noteUrl, "downloadedAt", new Date(2000));
        put("downloads", "d2", "studentId", uid, "title", "Counting", "fileType", "VIDEO",
                "fileUrl", videoUrl, "downloadedAt", new Date(5000));
        put("downloads", "d3", "studentId", "someone", "title", "Other", "fileType", "PDF",
                "fileUrl", noteUrl, "downloadedAt", new Date(9000));
        AppRun run = downloads();
        assertEquals(List.of("Counting", "VIDEO", "Formulas", "PDF"), titles(run));
        // Row 1 is d1, the PDF; tapping it saves the file, and the reopened list is expected to
        // mark it "Cached" and open it through the provider.
        run.row(R.id.recycler_downloads, 1).performClick();
        run.idle();
        assertEquals("Saved for offline", ShadowToast.getTextOfLatestToast());

        run = downloads();
        assertEquals("Cached", ((TextView) run.row(R.id.recycler_downloads, 1).findViewById(R.id.download_date)).getText().toString());
        Intent open = run.starts(run.row(R.id.recycler_downloads, 1));
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.valvilio.app.provider", open.getData().getAuthority());
    }

    @Test
    public void bookmarksListTheStudentsOwnNewestFirst() {
        // Adding half a day keeps each date on the same calendar day in most time zones: DAY/2
        // falls on 01 Jan 1970, and DAY*40 + DAY/2 on 10 Feb 1970, since January has 31 days.
        put("bookmarks", "b1", "studentId", uid, "itemType", "lesson", "itemId", "v1", "createdAt", new Date(DAY / 2));
        put("bookmarks", "b2", "studentId", uid, "itemType", "course", "itemId", "paid", "createdAt", new Date(DAY * 40 + DAY / 2));
        // b3 is another student's and must be left out; b2 is newer, so it is expected first.
        put("bookmarks", "b3", "studentId", "someone", "itemType", "course", "itemId", "free", "createdAt", new Date(DAY));
        AppRun run = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_bookmarks);
        assertEquals(List.of("paid", "course • 10 Feb 1970", "v1", "lesson • 01 Jan 1970"),
                AppRun.texts(run.view(R.id.recycler_bookmarks)));
    }

    @Test
    public void anExpiredCourseShowsItsTitleAndPriceAndRenews() {
        // The expired "old" enrollment is expected in row 0 of My Enrollments; its renew button
        // opens the expired screen with the course's discounted price.
        AppRun run = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_my_enrollments);
        run.clickItem(R.id.recycler_enrollments, 0).click(R.id.btn_renew_access);
        assertEquals(List.of("Course Expired", "Access expired", "Physics Old",
                "Your access has expired. Renew to continue learning.", "₹300", "Renew", "Back"), run.visibleTexts());
        Intent renew = run.starts(run.view(R.id.btn_expired_renew));
        assertEquals(RenewAccessActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("old", renew.getStringExtra("courseId"));
    }

    // ---- the rules and error paths these jobs rest on ----

    @Test
    public void recentSearchesKeepEightNewestFirstWithoutRepeats() {
        AppRun run = tab(course(0), 2);
        // Ten searches with "c" twice: the repeat moves "c" to the front instead of adding a copy,
        // leaving nine distinct entries, and keeping eight drops the oldest, "a".
        for (String q : new String[] {"a", "b", "c", "d", "e", "f", "g", "h", "i", "c"}) search(run, q);
        assertEquals(List.of("c", "i", "h", "g", "f", "e", "d", "b"), AppRun.texts(run.view(R.id.recycler_recent_search)));
    }

    @Test
    public void aFailedNoteDownloadLeavesItUnsavedAndUnrecorded() {
        // Points the note at a file that is never written, so saving it offline fails.
        put("lessonNotes", "n1", "lessonId", "n1", "title", "Formulas", "noteUrl",
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.pdf").toURI().toString());
        AppRun run = lessons(course(0).click(R.id.btn_view_chapters)).clickItem(R.id.recycler_lessons, 1);
        run.click(R.id.btn_pdf_download);
        assertEquals("Failed to save", ShadowToast.getTextOfLatestToast());
        assertEquals("Not saved offline", run.text(R.id.text_pdf_status));
        // A failed save must not leave a downloads record.
        assertTrue(docs("downloads").isEmpty());
    }

    @Test
    public void aVideoDownloadCutOffPartwayIsNotTakenAsDownloaded() throws IOException {
        // The server sends the first 4096 bytes of each answer and then drops the connection.
        ServerSocket server = new ServerSocket(0);
        Thread serve = new Thread(() -> {
            while (true) {
                try (Socket s = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Reads and discards the request until the blank line that ends its headers.
                    while (!request.readLine().isEmpty()) { }
                    // Chunk size 1000 is hexadecimal for 4096; no closing zero-size chunk is sent,
                    // so each body ends early.
                    s.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n"
                            + "x".repeat(4096) + "\r\n").getBytes());
                } catch (IOException e) {
                    // Closing the server socket at the end of the test makes accept() throw, which
                    // ends this thread.
                    return;
                }
            }
        });
        serve.setDaemon(true);
        serve.start();
        put("lessonVideos", "v1", "lessonId", "v1", "videoUrl", "http://127.0.0.1:" + server.getLocalPort() + "/v1.mp4");
        AppRun run = lessons(course(0).click(R.id.btn_view_chapters)).clickItem(R.id.recycler_lessons, 2);
        // Tapping twice checks that a second try, made after the cut-off one, is not taken as
        // downloaded either.
        for (int tap = 0; tap < 2; tap++) {
            ShadowToast.reset();
            run.view(R.id.btn_download_video).performClick();
            await(run, () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(docs("downloads").isEmpty());
        server.close();
    }

    @Test
    public void aLockedVideoOpenedFromContinueLearningShowsTheSheetAndDoesNotPlay() {
        // p1 is in the paid course the student has not bought, yet it appears in Continue Learning
        // through its saved progress.
        progress("p1", 4000);
        AppRun run = AppRun.start().click(R.id.text_continue_view_all);
        run.row(R.id.recycler_continue_learning, 0).findViewById(R.id.btn_continue).performClick();
        run.settle();
        assertTrue(run.activity() instanceof VideoLessonActivity);
        assertEquals("Unlock Now", ((TextView) sheetView(run).findViewById(R.id.btn_locked_unlock)).getText().toString());
        // The player must be given no media item while the locked sheet is shown.
        assertNull(((PlayerView) run.view(R.id.player_view)).getPlayer().getCurrentMediaItem());
    }

    // ---- helpers ----

    private void lesson(String id, String chapter, String course, String title, String type, boolean preview) {
        // Every lesson lasts "10 min", which is why each row is expected to read "type · 10 min".
        put("lessons", id, "lessonId", id, "chapterId", chapter, "courseId", course, "title", title,
                "type", type, "duration", "10 min", "isFreePreview", preview);
    }

    private void progress(String lessonId, long positionMs) {
        // durationMs 10000 matches the ten-second clip, so a position of 4000 is 40% and 9500 is
        // 95%.
        put("progress/" + uid + "/lessons", lessonId, "lessonId", lessonId, "studentId", uid,
                "lastPositionMs", positionMs, "durationMs", 10000, "updatedAt", positionMs);
    }

    /** ExoPlayer works on its own thread: lets the looper run until {@code done}, ten rounds at most. */
    private static void await(AppRun run, java.util.function.BooleanSupplier done) {
        // If done never becomes true, the loop just ends, and the checks that follow fail instead.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) run.idle();
    }

    /** Opens the Courses tab's row, scrolled to as a person would. */
    private static AppRun course(int row) {
        // AppRun.start() opens the app; with the complete profile and onboarding seen it goes to
        // the main screen.
        return AppRun.start().tab(R.id.menu_courses).clickItem(R.id.recycler_courses, row);
    }

    private static AppRun tab(AppRun run, int position) {
        ((TabLayout) run.view(R.id.tab_course)).getTabAt(position).select();
        // Selecting a tab may start another screen, so the run is settled before it is returned.
        return run.settle();
    }

    private static AppRun lessons(AppRun chapters) {
        return chapters.clickItem(R.id.recycler_chapters, 0);
    }

    private static AppRun downloads() {
        return AppRun.start().tab(R.id.menu_profile).click(R.id.menu_downloads);
    }

    private static List<String> titles(AppRun run) {
        List<String> texts = AppRun.texts(run.view(R.id.recycler_downloads));
        // Drops date lines (two digits then a space) and the "Cached" label, leaving only titles
        // and file types.
        texts.removeIf(t -> t.matches("\\d\\d .*|Cached"));
        return texts;
    }

    private static void search(AppRun run, String query) {
        ((EditText) run.view(R.id.input_search)).setText(query);
        run.click(R.id.btn_search);
    }

    /** Taps a locked lesson and returns the sheet it shows. */
    private static View sheet(AppRun run, int row) {
        // Row clicks on a locked lesson show the sheet as a dialog fragment rather than starting a
        // screen.
        run.clickItem(R.id.recycler_lessons, row);
        return sheetView(run);
    }

    private static View sheetView(AppRun run) {
        // requireView() throws if the fragment has no view, so a missing sheet fails the test.
        return ((DialogFragment) ((FragmentActivity) run.activity()).getSupportFragmentManager()
                .findFragmentByTag("locked_sheet")).requireView();
    }

    private static String file(String name, byte[] bytes) throws IOException {
        // Files go in the app's cache directory, and the returned file: URI is stored as the
        // download URL.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file.toURI().toString();
    }

    /** A ten-second silent WAV file (8 kHz, 16-bit mono); its file: URL. */
    private static String wav(String name) throws IOException {
        // 8000 samples a second, two bytes each, for ten seconds: 160000 bytes of zero audio.
        int data = 8000 * 2 * 10;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The 44-byte header: RIFF size 36 plus the data, a 16-byte fmt block, PCM format 1, one
        // channel, 8000 Hz, 16000 bytes a second, 2-byte frames of 16 bits, then the data size.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return file(name, b.array());
    }
}
