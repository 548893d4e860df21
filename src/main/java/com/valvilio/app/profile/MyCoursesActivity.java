/*
 * Lists the signed-in student's enrolled courses, each with a completion percentage. Two
 * observers, one on the course list and one on lesson progress, each call computeCourseProgress.
 * That method observes the chapters of every course, then the lessons of every chapter. It stores
 * completed and total lesson counts per chapter, works out each course's percentage and hands the
 * whole percentage map to the adapter. Tapping a course opens CourseDetailActivity with its
 * courseId.
 */
package com.valvilio.app.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.CourseAdapter;
import com.valvilio.app.analytics.ProgressViewModel;
import com.valvilio.app.courses.CourseDetailActivity;
import com.valvilio.app.courses.CoursesViewModel;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Chapter;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.LessonProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCoursesActivity extends BaseActivity {
    private CourseAdapter adapter;
    /**
     * Latest course list. It stays null until the first emission, and computeCourseProgress does
     * nothing until then.
     */
    private List<Course> courseCache;
    /**
     * Lesson progress keyed by lessonId, rebuilt in full on every progress emission.
     */
    private final Map<String, LessonProgress> progressMap = new HashMap<>();
    /**
     * courseId to chapterId to {completed, total}, one entry per chapter so repeated results
     * replace rather than add up.
     */
    private final Map<String, Map<String, int[]>> courseChapterCounts = new HashMap<>();
    /**
     * courseId to a whole percentage from 0 to 100. The same map instance is handed to the adapter
     * on every update.
     */
    private final Map<String, Integer> courseProgressMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_courses);
        setupToolbar(R.id.toolbar, getString(R.string.my_courses_title), true);
        RecyclerView recyclerView = findViewById(R.id.recycler_my_courses);
        this.adapter = new CourseAdapter(course -> {
            if (course != null && course.courseId != null) {
                Intent intent = new Intent(this, CourseDetailActivity.class);
                intent.putExtra("courseId", course.courseId);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        String uid = FirebaseManager.auth().getUid();
        if (uid != null) {
            // myCourses may emit several times as its batched course reads arrive, and each
            // emission starts the progress work again.
            new ViewModelProvider(this).get(ProfileViewModel.class).myCourses(uid).observe(this, courses -> {
                this.courseCache = courses;
                this.adapter.submitList(courses);
                computeCourseProgress();
            });
            new ViewModelProvider(this).get(ProgressViewModel.class).lessonProgress(uid).observe(this, list -> {
                // Clearing first drops entries absent from the new list. A null list leaves the
                // map empty.
                this.progressMap.clear();
                if (list != null) {
                    for (LessonProgress lp : list) {
                        if (lp.lessonId != null) {
                            this.progressMap.put(lp.lessonId, lp);
                        }
                    }
                }
                // Percentages are worked out again so they reflect the new progress.
                computeCourseProgress();
            });
        }
    }

    /**
     * Each call registers new chapter and lesson observers for every cached course. Their results
     * land in courseChapterCounts keyed by chapter, so a later result for the same chapter
     * overwrites the earlier one.
     */
    private void computeCourseProgress() {
        if (this.courseCache != null && !this.courseCache.isEmpty()) {
            CoursesViewModel coursesViewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            for (Course course : this.courseCache) {
                if (course != null && course.courseId != null) {
                    coursesViewModel.chapters(course.courseId).observe(this, chapters -> {
                        if (chapters != null) {
                            for (Chapter chapter : chapters) {
                                if (chapter != null && chapter.chapterId != null) {
                                    coursesViewModel.lessons(chapter.chapterId).observe(this, lessons -> {
                                        int completed = countCompleted(lessons);
                                        // A null lesson list counts as 0 of 0, which adds nothing
                                        // to the course totals.
                                        int total = lessons != null ? lessons.size() : 0;
                                        Map<String, int[]> chapterMap = this.courseChapterCounts.get(course.courseId);
                                        if (chapterMap == null) {
                                            chapterMap = new HashMap<>();
                                            this.courseChapterCounts.put(course.courseId, chapterMap);
                                        }
                                        // put replaces any earlier counts for this chapter, so
                                        // repeated emissions never add to the totals twice.
                                        chapterMap.put(chapter.chapterId, new int[]{completed, total});
                                        updateCourseProgress(course.courseId);
                                    });
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Starts from the lesson's own completed flag. A progress record with a positive duration
     * decides instead: lastPositionMs 54000 of durationMs 60000 gives 90 and counts, while 53000
     * gives 88 and does not, even if the lesson's flag was true.
     */
    private int countCompleted(List<Lesson> lessons) {
        if (lessons == null) {
            return 0;
        }
        int count = 0;
        for (Lesson lesson : lessons) {
            if (lesson != null) {
                LessonProgress lp = this.progressMap.get(lesson.lessonId);
                boolean isCompleted = lesson.completed;
                // The durationMs > 0 check also keeps the percentage from dividing by zero.
                if (lp != null && lp.durationMs > 0) {
                    // Watching at least 90% of a lesson counts as completed
                    isCompleted = lp.completed || ((int) (lp.lastPositionMs * 100.0 / lp.durationMs)) >= 90;
                }
                if (isCompleted) {
                    count++;
                }
            }
        }
        return count;
    }

    private void updateCourseProgress(String courseId) {
        Map<String, int[]> chapterMap = this.courseChapterCounts.get(courseId);
        if (chapterMap == null) {
            return;
        }
        int completed = 0;
        int total = 0;
        for (int[] counts : chapterMap.values()) {
            completed += counts[0];
            total += counts[1];
        }
        // Counts from all chapters are summed before dividing. {3,4} and {1,6} give 4 of 10, which
        // is 40. Two of three gives 66 because the cast truncates. No lessons at all gives 0.
        this.courseProgressMap.put(courseId, total > 0 ? (int) (completed * 100.0 / total) : 0);
        this.adapter.setProgressMap(this.courseProgressMap);
    }
}
