/*
 * Shows a paged, scrollable list of courses with a completion percentage for each. Pages of
 * PAGE_SIZE courses come from CoursesViewModel, using the last document snapshot as a cursor, and
 * are appended to courseCache, which outlives the view. Lesson progress for the signed-in user is
 * observed through ProgressViewModel and indexed by lesson ID. Whenever pages or progress change,
 * computeCourseProgress observes each cached course's chapters and their lessons, records
 * completed and total lesson counts per chapter, and updateCourseProgress sums them into a
 * per-course percentage handed to the adapter.
 */
package com.valvilio.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.R;
import com.valvilio.app.adapters.CourseAdapter;
import com.valvilio.app.analytics.ProgressViewModel;
import com.valvilio.app.courses.CourseDetailActivity;
import com.valvilio.app.courses.CoursesViewModel;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Chapter;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.LessonProgress;
import com.valvilio.app.utils.PageCallback;
import com.valvilio.app.utils.PageResult;
import com.valvilio.app.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Displays the course catalogue with progress indicators. */
public class CoursesFragment extends BaseFragment {

    private CourseAdapter courseAdapter;
    /**
     * Courses requested per page; with 12 rows the scroll prefetch first fires once position 8 is
     * visible, since 8 >= 12 - 4.
     */
    private static final int PAGE_SIZE = 12;
    /**
     * Cursor of the last document received; null means the next request starts from the beginning.
     */
    private DocumentSnapshot lastSnapshot;
    /**
     * isLoading keeps a second request from starting while one is in flight; once a page reports
     * hasMore as false, scrolling loads nothing more.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    private final Map<String, LessonProgress> progressMap = new HashMap<>();
    /**
     * Course ID to chapter ID to {completed, total} lesson counts; keying by chapter lets a
     * re-emitted lesson list replace that chapter's counts instead of adding to them.
     */
    private final Map<String, Map<String, int[]>> courseChapterCounts = new HashMap<>();
    private final Map<String, Integer> courseProgressMap = new HashMap<>();
    /**
     * Every course loaded so far, in arrival order; it stays null until the first page arrives and
     * lives on the fragment, not the view, so a recreated view can show it.
     */
    private List<Course> courseCache;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courses, container, false);
        RecyclerView list = view.findViewById(R.id.recycler_courses);

        // Rows without a course ID are ignored because the detail screen needs the ID as its
        // courseId extra.
        courseAdapter = new CourseAdapter(course -> {
            if (course == null || course.courseId == null) {
                return;
            }
            Intent intent = new Intent(getContext(), CourseDetailActivity.class);
            intent.putExtra("courseId", course.courseId);
            startActivity(intent);
        });

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(courseAdapter);

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (lm == null) return;

                int total = lm.getItemCount();
                int lastVisible = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                if (isLoading || !hasMore) return;

                // Prefetch the next page when close to the end of the list
                if (lastVisible >= total - 4) {
                    loadNextPage();
                }
            }
        });

        // A recreated view shows the pages already loaded. Only the first page loads eagerly;
        // later pages are pulled by scrolling.
        courseAdapter.submitList(courseCache);
        loadNextPage();

        // Without a signed-in user no progress is observed, so percentages rely only on each
        // lesson's own completed flag.
        String uid = FirebaseManager.auth().getUid();
        if (uid != null) {
            new ViewModelProvider(this)
                    .get(ProgressViewModel.class)
                    .lessonProgress(uid)
                    .observe(getViewLifecycleOwner(), progresses -> {
                        // Rebuilt from each emission so lessons dropped from the list lose their
                        // progress; entries without a lesson ID are skipped.
                        progressMap.clear();
                        if (progresses != null) {
                            for (LessonProgress progress : progresses) {
                                if (progress.lessonId != null) {
                                    progressMap.put(progress.lessonId, progress);
                                }
                            }
                        }
                        computeCourseProgress();
                    });
        }

        return view;
    }

    private void loadNextPage() {
        if (isLoading || !hasMore) return;
        isLoading = true;

        CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
        viewModel.coursesPage(lastSnapshot, PAGE_SIZE, new PageCallback<Course>() {
            @Override
            public void onLoaded(PageResult<Course> page) {
                // Cleared before the null check so a null page does not block later requests; a
                // null page leaves the cursor and hasMore as they were.
                isLoading = false;
                if (page == null) return;

                lastSnapshot = page.lastSnapshot;
                hasMore = page.hasMore;
                if (courseCache == null) {
                    courseCache = new ArrayList<>();
                }
                courseCache.addAll(page.items);
                // A page that arrives after the view is gone stays cached for the next view.
                if (getView() == null) return;
                courseAdapter.submitList(courseCache);
                computeCourseProgress();
            }

            @Override
            public void onError(Exception e) {
                // The cursor and hasMore stay unchanged, so the next scroll near the end requests
                // the same page again. A failed first page leaves no list to scroll, so the
                // failure is shown; opening the tab again retries it.
                isLoading = false;
                if (getContext() != null) {
                    UiUtils.toast(getContext(), "Unable to load courses");
                }
            }
        });
    }

    private void computeCourseProgress() {
        if (courseCache == null || courseCache.isEmpty()) return;
        CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);

        for (Course course : courseCache) {
            if (course == null || course.courseId == null) continue;

            // Observers are tied to the view lifecycle and stop delivering once the view is
            // destroyed; counts fill in chapter by chapter as each lesson list arrives, so a
            // course shows partial totals until every chapter has reported.
            viewModel.chapters(course.courseId).observe(getViewLifecycleOwner(), chapters -> {
                if (chapters == null) return;

                for (Chapter chapter : chapters) {
                    if (chapter == null || chapter.chapterId == null) continue;

                    viewModel.lessons(chapter.chapterId).observe(getViewLifecycleOwner(), lessons -> {
                        int done = countCompleted(lessons);
                        int total = lessons == null ? 0 : lessons.size();

                        Map<String, int[]> chapterCounts = courseChapterCounts.get(course.courseId);
                        if (chapterCounts == null) {
                            chapterCounts = new HashMap<>();
                            courseChapterCounts.put(course.courseId, chapterCounts);
                        }
                        chapterCounts.put(chapter.chapterId, new int[]{done, total});

                        updateCourseProgress(course.courseId);
                    });
                }
            });
        }
    }

    private int countCompleted(List<Lesson> lessons) {
        if (lessons == null) return 0;
        int done = 0;
        for (Lesson lesson : lessons) {
            if (lesson == null) continue;

            LessonProgress progress = progressMap.get(lesson.lessonId);
            // The lesson's own flag applies only when there is no progress entry with a positive
            // duration; otherwise the progress entry decides, even if it says not completed.
            boolean completed = lesson.completed;
            if (progress != null && progress.durationMs > 0) {
                // A lesson watched to at least 90% counts as completed
                int percentage = (int) (progress.lastPositionMs * 100.0 / progress.durationMs);
                completed = progress.completed || percentage >= 90;
            }
            if (completed) {
                done++;
            }
        }
        return done;
    }

    private void updateCourseProgress(String courseId) {
        Map<String, int[]> chapterCounts = courseChapterCounts.get(courseId);
        if (chapterCounts == null) return;

        int totalLessons = 0;
        int totalDone = 0;
        for (int[] counts : chapterCounts.values()) {
            totalDone += counts[0];
            totalLessons += counts[1];
        }

        // Sums all chapters reported so far, e.g. chapters at 3/5 and 1/5 give 4 of 10 lessons,
        // 40%; with no lessons known it reports 0 instead of dividing by zero, and the cast
        // truncates, so 2 of 3 gives 66.
        int percentage = totalLessons > 0 ? (int) (totalDone * 100.0 / totalLessons) : 0;
        courseProgressMap.put(courseId, percentage);
        courseAdapter.setProgressMap(courseProgressMap);
    }
}
