/*
 * Lists the lessons of one chapter and routes a tapped lesson to the video, PDF or assignment
 * screen, or to the locked-content sheet when the course is not accessible. Four independent
 * observers feed state into the same adapter: the chapter's lessons, the course with its access
 * check, the student's lesson progress and the student's completions. Each observer updates its
 * field and pushes it to the adapter, and the lessons observer pushes all of them again, so the
 * adapter stays consistent whichever data arrives first. The progress and completion maps are the
 * same instances the adapter receives and are refilled in place.
 */
package com.valvilio.app.courses;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.LessonAdapter;
import com.valvilio.app.analytics.CompletionViewModel;
import com.valvilio.app.analytics.ProgressViewModel;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.LessonCompletion;
import com.valvilio.app.models.LessonProgress;
import com.valvilio.app.utils.AccessManager;
import com.valvilio.app.utils.LockedContentSheet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonListActivity extends BaseActivity {

    /**
     * Set by the course observer and only read to pass the course id to the locked sheet; it stays
     * null until the course loads.
     */
    private Course currentCourse;
    private List<Lesson> lessonCache;
    /**
     * Lesson progress keyed by lessonId, rebuilt on each progress emission.
     */
    private final Map<String, LessonProgress> progressMap = new HashMap<>();
    /**
     * Lesson completions keyed by lessonId, rebuilt on each completion emission.
     */
    private final Map<String, LessonCompletion> completionMap = new HashMap<>();
    /**
     * Starts true, so lessons act as unlocked until the access check reports; it becomes false on
     * an error or on any state other than FREE or ACTIVE.
     */
    private boolean canAccessCourse = true;
    /**
     * Last access state reported; only EXPIRED changes which variant of the locked sheet is shown.
     */
    private AccessManager.AccessState accessState = AccessManager.AccessState.NOT_ENROLLED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_list);
        setupToolbar(R.id.toolbar, getString(R.string.lessons_title), true);

        String chapterId = getIntent().getStringExtra("chapterId");
        String courseId = getIntent().getStringExtra("courseId");

        RecyclerView recyclerView = findViewById(R.id.recycler_lessons);
        LessonAdapter adapter = new LessonAdapter(lesson -> {
            if (lesson == null) {
                return;
            }
            // Locked lessons show the purchase/renew sheet unless they are free previews
            if (!canAccessCourse && !lesson.isFreePreview) {
                boolean expired = accessState == AccessManager.AccessState.EXPIRED;
                // Null when no courseId extra was given or the course has not loaded yet.
                String lockedCourseId = (currentCourse != null) ? currentCourse.courseId : null;
                LockedContentSheet.newInstance(lockedCourseId, expired)
                        .show(getSupportFragmentManager(), "locked_sheet");
                return;
            }
            // Matching ignores case, so "Video" and "VIDEO" both route here; a null or unknown
            // type such as "quiz" falls through to the final branch and also opens the video
            // screen.
            if ("video".equalsIgnoreCase(lesson.type)) {
                Intent intent = new Intent(this, VideoLessonActivity.class);
                intent.putExtra("lessonId", lesson.lessonId);
                // The courseId extra is forwarded as received and may be null; the PDF screen
                // prefers the lesson's own courseId when it has one.
                intent.putExtra("courseId", courseId);
                startActivity(intent);
            } else if ("note".equalsIgnoreCase(lesson.type)) {
                Intent intent = new Intent(this, PdfViewerActivity.class);
                intent.putExtra("lessonId", lesson.lessonId);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
            } else if ("assignment".equalsIgnoreCase(lesson.type)) {
                Intent intent = new Intent(this, AssignmentDetailActivity.class);
                intent.putExtra("lessonId", lesson.lessonId);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, VideoLessonActivity.class);
                intent.putExtra("lessonId", lesson.lessonId);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Without a chapterId extra no lessons are loaded and the list stays empty.
        if (chapterId != null) {
            CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            viewModel.lessons(chapterId).observe(this, lessons -> {
                lessonCache = lessons;
                // Each new lesson list is followed by the current maps and access flag, so rows
                // built from it show the latest progress and lock state.
                adapter.submitList(lessons);
                adapter.setProgressMap(progressMap);
                adapter.setCompletionMap(completionMap);
                adapter.setCourseAccessGranted(canAccessCourse);
            });
        }

        if (courseId != null) {
            CoursesViewModel coursesViewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            // Every course emission runs a fresh access check, and its result replaces the
            // previous state.
            coursesViewModel.course(courseId).observe(this, course -> {
                currentCourse = course;
                AccessManager.checkCourseAccess(FirebaseManager.auth().getUid(), course,
                        new AccessManager.AccessCallback() {
                            @Override
                            public void onResult(AccessManager.AccessState state, Enrollment enrollment) {
                                accessState = state;
                                // Only FREE and ACTIVE grant access; for example NOT_ENROLLED or
                                // EXPIRED both set the flag to false and lock non-preview lessons.
                                canAccessCourse = state == AccessManager.AccessState.FREE
                                        || state == AccessManager.AccessState.ACTIVE;
                                adapter.setCourseAccessGranted(canAccessCourse);
                            }

                            @Override
                            public void onError(Exception e) {
                                // A failed check is treated like no enrollment, so non-preview
                                // lessons lock and the sheet shows its non-expired form.
                                accessState = AccessManager.AccessState.NOT_ENROLLED;
                                canAccessCourse = false;
                                adapter.setCourseAccessGranted(false);
                            }
                        });
            });
        }

        // Progress and completions are only observed for a signed-in user; otherwise both maps
        // stay empty.
        String uid = FirebaseManager.auth().getUid();
        if (uid != null) {
            ProgressViewModel progressViewModel = new ViewModelProvider(this).get(ProgressViewModel.class);
            progressViewModel.lessonProgress(uid).observe(this, progressList -> {
                // Clearing first drops lessons that are absent from the new emission; entries with
                // a null lessonId are skipped and for a repeated lessonId the later entry wins.
                progressMap.clear();
                if (progressList != null) {
                    for (LessonProgress p : progressList) {
                        if (p.lessonId != null) {
                            progressMap.put(p.lessonId, p);
                        }
                    }
                }
                adapter.setProgressMap(progressMap);
            });

            CompletionViewModel completionViewModel = new ViewModelProvider(this).get(CompletionViewModel.class);
            completionViewModel.completions(uid).observe(this, completionList -> {
                // Rebuilt the same way as the progress map: cleared, null lessonIds skipped, later
                // duplicates overwrite earlier ones.
                completionMap.clear();
                if (completionList != null) {
                    for (LessonCompletion c : completionList) {
                        if (c.lessonId != null) {
                            completionMap.put(c.lessonId, c);
                        }
                    }
                }
                adapter.setCompletionMap(completionMap);
            });
        }
    }
}
