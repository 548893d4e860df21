/*
 * Checks the Profile tab's pages for a signed-in student: My courses with progress, My results in
 * newest-first order, the profile detail, editing and saving the profile, and the app settings.
 * Each test seeds the documents it needs, starts the app and navigates through the Profile tab. It
 * then asserts on the visible texts or on the stored student document.
 */
package com.valvilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import com.google.firebase.firestore.FirebaseFirestore;
import com.valvilio.app.courses.CourseDetailActivity;
import com.valvilio.app.models.Student;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The student's own pages under the Profile tab. */
public class ProfilePagesTest extends AppTest {

    private String uid;

    @Before
    public void student() {
        uid = signedInStudent();
    }

    @Test
    public void myCoursesShowProgressAndResumeOpensTheCourse() {
        put("courses", "c2", "courseId", "c2", "title", "Physics Plus", "premium", true, "originalPrice", 1299);
        put("enrollments", "e2", "enrollmentId", "e2", "studentId", uid, "courseId", "c2");
        put("chapters", "ch1", "chapterId", "ch1", "courseId", "c2", "order", 1);
        // One of the chapter's two lessons is completed, so progress for c2 is expected to read
        // 50%.
        put("lessons", "l1", "lessonId", "l1", "chapterId", "ch1", "completed", true);
        put("lessons", "l2", "lessonId", "l2", "chapterId", "ch1");
        AppRun run = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_my_courses);
        List<String> texts = run.visibleTexts();
        assertTrue(texts.containsAll(Arrays.asList("Physics Plus", "₹1299", "50%", "Resume")));

        run.click(R.id.course_resume_button);
        assertTrue(run.activity() instanceof CourseDetailActivity);
        assertEquals("c2", run.activity().getIntent().getStringExtra("courseId"));
    }

    @Test
    public void myResultsAreListedNewestFirst() {
        put("results", "r1", "resultId", "r1", "studentId", uid, "testId", "t1", "marks", 20, "totalMarks", 50,
                "publishedAt", PaymentsTest.daysAgo(9));
        put("results", "r2", "resultId", "r2", "studentId", uid, "testId", "t2", "marks", 45, "totalMarks", 50,
                "rank", 2, "passed", true, "publishedAt", PaymentsTest.daysAgo(1));
        List<String> texts = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_my_results).visibleTexts();
        // r2 was published 1 day ago and r1 9 days ago, so r2's heading must come first. The slice
        // between the two headings holds r2's details: 45 of 50 gives 90.0%, and rank 2 shows as
        // #2.
        int t2 = texts.indexOf("Exam t2"), t1 = texts.indexOf("Exam t1");
        assertTrue(t2 >= 0 && t1 > t2);
        assertTrue(texts.subList(t2, t1).containsAll(Arrays.asList("Passed", "45/50", "90.0%", "#2")));
    }

    @Test
    public void profileDetailShowsTheStudent() {
        AppRun run = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_profile);
        assertEquals(Arrays.asList("Asha Verma", "10", "B1", "-", "-", "-"), run.visibleTexts());
    }

    @Test
    public void editProfileIsPrefilledAndSaveStoresAndCloses() {
        AppRun run = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_edit_profile);
        EditText name = run.view(R.id.input_name);
        assertEquals(Arrays.asList("Asha Verma", "10", "B1"), Arrays.asList(name.getText().toString(),
                run.text(R.id.input_class), run.text(R.id.input_batch)));

        name.setText("Asha Rao");
        ((EditText) run.view(R.id.input_parent_phone)).setText("9876543210");
        // Saving is expected to finish the edit screen; the stored document is then read back.
        run.click(R.id.btn_save_profile);
        assertTrue(run.activity().isFinishing());
        // The class field was left as prefilled, so className stays 10 while the name and parent
        // phone change.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("students").document(uid).get();
        // Runs queued main-thread work so the read task has completed before getResult is called.
        shadowOf(Looper.getMainLooper()).idle();
        Student saved = read.getResult().toObject(Student.class);
        assertEquals(Arrays.asList("Asha Rao", "10", "9876543210"),
                Arrays.asList(saved.fullName, saved.className, saved.parentPhone));
    }

    @Test
    public void appSettingsShowTheStoredSettings() {
        AppRun run = AppRun.start().tab(R.id.menu_profile);
        // Set after the start, which a maintenance setting would stop at.
        put("appSettings", "app", "minVersion", 3, "latestVersion", "1.4.0", "maintenance", true);
        run.click(R.id.menu_app_settings);
        // Force update is expected to read Disabled because the stored settings give it no value.
        assertEquals(Arrays.asList("App version", "1.0", "Minimum version", "3", "Latest version", "1.4.0",
                "Maintenance", "Enabled", "Force update", "Disabled"), run.visibleTexts());
    }
}
