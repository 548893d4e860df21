/*
 * Builds the home screen with several parts: a banner strip; lists of new courses, upcoming tests,
 * latest results and toppers; a continue-learning card; an access-expiry warning card; and quick
 * actions that open other activities. onCreateView binds the views and adapters, then starts three
 * loaders that observe LiveData for the view lifecycle and push each emission into adapters or
 * card views. Lesson progress is cached and feeds a course-progress pass, which observes chapters
 * and then lessons for each new course and keeps completed and total counts per chapter. Fields
 * hold the latest test, lesson and banner data so later clicks and re-emissions use the newest
 * values.
 */
package com.valvilio.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.Timestamp;
import com.valvilio.app.MainActivity;
import com.valvilio.app.R;
import com.valvilio.app.adapters.BannerAdapter;
import com.valvilio.app.adapters.CourseAdapter;
import com.valvilio.app.adapters.ResultAdapter;
import com.valvilio.app.adapters.TestAdapter;
import com.valvilio.app.adapters.TopperAdapter;
import com.valvilio.app.analytics.ProgressViewModel;
import com.valvilio.app.courses.AssignmentDetailActivity;
import com.valvilio.app.courses.ContinueLearningActivity;
import com.valvilio.app.courses.CourseDetailActivity;
import com.valvilio.app.courses.CoursesViewModel;
import com.valvilio.app.courses.PdfViewerActivity;
import com.valvilio.app.courses.VideoLessonActivity;
import com.valvilio.app.doubts.AskDoubtActivity;
import com.valvilio.app.downloads.DownloadsActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.home.BannerDetailActivity;
import com.valvilio.app.home.HomeViewModel;
import com.valvilio.app.models.AppSettings;
import com.valvilio.app.models.Banner;
import com.valvilio.app.models.Chapter;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.LessonProgress;
import com.valvilio.app.payments.PaymentSummaryActivity;
import com.valvilio.app.profile.MyCoursesActivity;
import com.valvilio.app.profile.SupportActivity;
import com.valvilio.app.repositories.CoursesRepository;
import com.valvilio.app.settings.AppSettingsViewModel;
import com.valvilio.app.tests.ResultDetailActivity;
import com.valvilio.app.tests.ResultsListActivity;
import com.valvilio.app.tests.TestInstructionsActivity;
import com.valvilio.app.tests.ToppersActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    /**
     * Adapters are created in onCreateView before any loader starts, because every observer calls
     * into them.
     */
    private BannerAdapter bannerAdapter;
    private CourseAdapter courseAdapter;
    private TestAdapter testAdapter;
    private ResultAdapter resultAdapter;
    private TopperAdapter topperAdapter;
    private TextView studentName;
    private TextView continueTitle;
    private TextView continueMeta;
    private TextView continueProgressText;
    private ProgressBar continueProgress;
    private MaterialButton continueResume;
    private MaterialCardView expiryCard;
    private TextView expiryTitle;
    private TextView expiryMeta;
    private TextView expiryDays;
    private MaterialButton expiryRenew;
    private AppSettings appSettings;

    /**
     * Lesson id to its progress entry, rebuilt from scratch on each lesson-progress emission;
     * entries without a lessonId are dropped, so lookups by a null id find nothing.
     */
    private final Map<String, LessonProgress> progressMap = new HashMap<>();
    /**
     * Course id to chapter id to a pair {completed, total}, so each chapter's lesson emission
     * replaces only its own counts before the course total is summed again.
     */
    private final Map<String, Map<String, int[]>> courseChapterCounts = new HashMap<>();
    /**
     * Course id to a completion percent from 0 to 100, handed whole to courseAdapter after every
     * update.
     */
    private final Map<String, Integer> courseProgressMap = new HashMap<>();
    private final CoursesRepository coursesRepository = new CoursesRepository();

    /**
     * latestLesson and latestProgress form the pair the continue card shows; latestTestId stays
     * null until upcoming tests arrive, and a null id opens the test instructions without a testId
     * extra.
     */
    private Lesson latestLesson;
    private String latestTestId;
    private LessonProgress latestProgress;
    /**
     * Last banners emission, replaced by an empty list when the emission is null so
     * updateBannerList can fall back to the settings banner.
     */
    private List<Banner> bannerCache = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        RecyclerView banners = view.findViewById(R.id.recycler_banners);
        RecyclerView newCourses = view.findViewById(R.id.recycler_new_courses);
        RecyclerView upcomingTests = view.findViewById(R.id.recycler_upcoming_tests);
        RecyclerView latestResults = view.findViewById(R.id.recycler_latest_results);
        RecyclerView toppers = view.findViewById(R.id.recycler_toppers);

        studentName = view.findViewById(R.id.text_student_name);
        continueTitle = view.findViewById(R.id.text_continue_title);
        continueMeta = view.findViewById(R.id.text_continue_meta);
        continueProgressText = view.findViewById(R.id.text_continue_progress);
        continueProgress = view.findViewById(R.id.progress_continue);
        continueResume = view.findViewById(R.id.btn_continue_resume);
        expiryCard = view.findViewById(R.id.card_expiry_warning);
        expiryTitle = view.findViewById(R.id.text_expiry_title);
        expiryMeta = view.findViewById(R.id.text_expiry_meta);
        expiryDays = view.findViewById(R.id.text_expiry_days);
        expiryRenew = view.findViewById(R.id.btn_expiry_renew);
        TextView continueViewAll = view.findViewById(R.id.text_continue_view_all);
        TextView resultsViewAll = view.findViewById(R.id.text_results_view_all);
        TextView toppersViewAll = view.findViewById(R.id.text_toppers_view_all);
        TextView testsViewAll = view.findViewById(R.id.text_tests_view_all);
        TextView coursesViewAll = view.findViewById(R.id.text_courses_view_all);

        // Each "view all" link is null-checked, so a layout without any of them still works.
        if (continueViewAll != null) {
            continueViewAll.setOnClickListener(v -> startActivity(new Intent(getContext(), ContinueLearningActivity.class)));
        }
        if (resultsViewAll != null) {
            resultsViewAll.setOnClickListener(v -> startActivity(new Intent(getContext(), ResultsListActivity.class)));
        }
        if (toppersViewAll != null) {
            toppersViewAll.setOnClickListener(v -> startActivity(new Intent(getContext(), ToppersActivity.class)));
        }
        // The tests and courses links go back through MainActivity with an "openTab" extra naming
        // the tab to select.
        if (testsViewAll != null) {
            testsViewAll.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("openTab", "tests");
                startActivity(intent);
            });
        }
        if (coursesViewAll != null) {
            coursesViewAll.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("openTab", "courses");
                startActivity(intent);
            });
        }

        // Banner clicks pass bannerId; the settings fallback banner carries "app_settings_banner"
        // as its id.
        bannerAdapter = new BannerAdapter(banner -> {
            Intent intent = new Intent(requireContext(), BannerDetailActivity.class);
            intent.putExtra("bannerId", banner.bannerId);
            startActivity(intent);
        });
        banners.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        banners.setAdapter(bannerAdapter);

        courseAdapter = new CourseAdapter(course -> {
            if (course == null || course.courseId == null) {
                return;
            }
            Intent intent = new Intent(getContext(), CourseDetailActivity.class);
            intent.putExtra("courseId", course.courseId);
            startActivity(intent);
        }, R.layout.item_course_horizontal);
        newCourses.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        newCourses.setAdapter(courseAdapter);

        // A null test reaches openTest as a null id and opens the instructions screen with no
        // testId extra.
        testAdapter = new TestAdapter(test -> openTest(test != null ? test.testId : null));
        upcomingTests.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        upcomingTests.setAdapter(testAdapter);

        resultAdapter = new ResultAdapter(result -> {
            if (result == null || result.resultId == null) {
                return;
            }
            Intent intent = new Intent(getContext(), ResultDetailActivity.class);
            intent.putExtra("resultId", result.resultId);
            startActivity(intent);
        });
        latestResults.setLayoutManager(new LinearLayoutManager(getContext()));
        latestResults.setAdapter(resultAdapter);

        topperAdapter = new TopperAdapter();
        toppers.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        toppers.setAdapter(topperAdapter);

        // The loaders run last because their observers call submitList on the adapters assigned
        // above.
        setupQuickActions(view);
        loadHomeData();
        loadContinueLearning();
        loadExpiryWarning();

        return view;
    }

    /**
     * findViewById results are used without null checks, so the layout must contain all six action
     * ids.
     */
    private void setupQuickActions(View root) {
        root.findViewById(R.id.action_my_courses).setOnClickListener(v -> startActivity(new Intent(getContext(), MyCoursesActivity.class)));
        // latestTestId is read at click time, so the action follows the newest upcoming-tests
        // emission.
        root.findViewById(R.id.action_latest_test).setOnClickListener(v -> openTest(latestTestId));
        root.findViewById(R.id.action_ask_doubt).setOnClickListener(v -> startActivity(new Intent(getContext(), AskDoubtActivity.class)));
        root.findViewById(R.id.action_my_results).setOnClickListener(v -> startActivity(new Intent(getContext(), ResultsListActivity.class)));
        root.findViewById(R.id.action_downloads).setOnClickListener(v -> startActivity(new Intent(getContext(), DownloadsActivity.class)));
        root.findViewById(R.id.action_support).setOnClickListener(v -> startActivity(new Intent(getContext(), SupportActivity.class)));
    }

    private void openTest(String testId) {
        Intent intent = new Intent(getContext(), TestInstructionsActivity.class);
        if (testId != null) {
            intent.putExtra("testId", testId);
        }
        startActivity(intent);
    }

    /**
     * ViewModelProvider(this) scopes view models to this fragment, so loadExpiryWarning gets the
     * same HomeViewModel instance. Banners and settings both call updateBannerList, so the strip
     * is rebuilt whichever of them arrives first.
     */
    private void loadHomeData() {
        HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.banners().observe(getViewLifecycleOwner(), banners -> {
            bannerCache = banners != null ? banners : new ArrayList<>();
            updateBannerList();
        });
        AppSettingsViewModel settingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        settingsViewModel.settings().observe(getViewLifecycleOwner(), settings -> {
            appSettings = settings;
            updateBannerList();
        });
        viewModel.newCourses().observe(getViewLifecycleOwner(), courses -> courseAdapter.submitList(courses));
        viewModel.upcomingTests().observe(getViewLifecycleOwner(), tests -> {
            // The "Latest test" quick action opens the first upcoming test shown.
            latestTestId = tests != null && !tests.isEmpty() ? tests.get(0).testId : null;
            testAdapter.submitList(tests);
        });

        // Student-specific streams start only when signed in; signed out, the results list, name
        // and course percentages are left empty.
        String studentId = FirebaseManager.auth().getUid();
        if (studentId != null) {
            viewModel.latestResults(studentId).observe(getViewLifecycleOwner(), results -> resultAdapter.submitList(results));
            viewModel.student(studentId).observe(getViewLifecycleOwner(), student -> {
                if (student != null && student.fullName != null && studentName != null) {
                    studentName.setText(student.fullName);
                }
            });
            ProgressViewModel progressVm =
                    new ViewModelProvider(this).get(ProgressViewModel.class);
            progressVm.lessonProgress(studentId).observe(getViewLifecycleOwner(), list -> {
                progressMap.clear();
                if (list != null) {
                    for (LessonProgress p : list) {
                        if (p.lessonId != null) {
                            progressMap.put(p.lessonId, p);
                        }
                    }
                }
                // Each progress emission starts the course-progress pass again so completion
                // counts use the refreshed progressMap.
                computeHomeCourseProgress(viewModel);
            });
        }
        viewModel.toppers().observe(getViewLifecycleOwner(), toppers -> topperAdapter.submitList(toppers));
    }

    /**
     * Real banners win whenever there is at least one. With none, the strip shows one banner built
     * from app settings. For example, with an empty cache and null settings, it holds a single
     * banner with an empty title and subtitle and a null mediaUrl.
     */
    private void updateBannerList() {
        List<Banner> finalList = new ArrayList<>();
        if (bannerCache != null && !bannerCache.isEmpty()) {
            finalList.addAll(bannerCache);
        } else {
            Banner fallback = new Banner();
            fallback.bannerId = "app_settings_banner";
            fallback.title = appSettings != null && appSettings.appName != null ? appSettings.appName : "";
            fallback.subtitle = appSettings != null && appSettings.appTagline != null ? appSettings.appTagline : "";
            fallback.mediaUrl = appSettings != null ? appSettings.bannerUrl : null;
            finalList.add(fallback);
        }
        bannerAdapter.submitList(finalList);
    }

    /**
     * A missing or empty uid hides the card instead of leaving the layout's default visibility.
     */
    private void loadExpiryWarning() {
        String uid = FirebaseManager.auth().getUid();
        if (uid == null || uid.isEmpty()) {
            hideExpiryCard();
            return;
        }

        HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.enrollments(uid).observe(getViewLifecycleOwner(), enrollments -> {
            Enrollment expiring = findExpiringEnrollment(enrollments);
            if (expiring == null || expiring.courseId == null) {
                hideExpiryCard();
                return;
            }
            // The course is loaded only for its title; days left are computed again when it
            // arrives, rather than reused from the selection step.
            coursesRepository.getCourse(expiring.courseId).observe(getViewLifecycleOwner(), course -> {
                long daysLeft = getDaysLeft(expiring.expiryDate);
                // getDaysLeft returns -1 for a null expiry, which hides the card.
                if (daysLeft < 0) {
                    hideExpiryCard();
                    return;
                }
                showExpiryCard(expiring, course, daysLeft);
            });
        });
    }

    /**
     * Picks the enrollment that expires soonest within the next seven days. It skips null entries,
     * status "expired" in any case, a missing expiry, an expiry already past and one more than
     * seven rounded-up days away. For example, expiries 3 and 6 days out pick the 3-day one, while
     * 7 days plus 1 ms rounds to 8 and is skipped.
     */
    private Enrollment findExpiringEnrollment(List<Enrollment> enrollments) {
        if (enrollments == null || enrollments.isEmpty()) {
            return null;
        }
        long now = System.currentTimeMillis();
        long bestDiff = Long.MAX_VALUE;
        Enrollment best = null;
        for (Enrollment enrollment : enrollments) {
            if (enrollment == null) {
                continue;
            }
            if (enrollment.status != null && "expired".equalsIgnoreCase(enrollment.status)) {
                continue;
            }
            if (enrollment.expiryDate == null) {
                continue;
            }
            long diff = enrollment.expiryDate.toDate().getTime() - now;
            // A diff of exactly 0 ms passes this check and counts as 0 days.
            if (diff < 0 || daysFromMillis(diff) > 7) {
                continue;
            }
            if (diff < bestDiff) {
                bestDiff = diff;
                best = enrollment;
            }
        }
        return best;
    }

    private long getDaysLeft(Timestamp expiry) {
        if (expiry == null) {
            return -1;
        }
        long diff = expiry.toDate().getTime() - System.currentTimeMillis();
        return daysFromMillis(diff);
    }

    // Whole days, rounded up
    private long daysFromMillis(long millis) {
        // For example, 1 ms gives 1, exactly 86,400,000 ms gives 1, 86,400,001 ms gives 2 and 0
        // gives 0. For negative input Java's division truncates toward zero, so -1 ms also gives
        // 0.
        return (millis + (24L * 60L * 60L * 1000L) - 1) / (24L * 60L * 60L * 1000L);
    }

    /**
     * A daysLeft of 0 or less reads "Expires today". Renew opens the payment summary for the
     * enrollment's course. The listener is replaced on each call, so it always refers to the
     * enrollment shown last.
     */
    private void showExpiryCard(Enrollment enrollment, Course course, long daysLeft) {
        if (expiryCard == null) {
            return;
        }
        expiryCard.setVisibility(View.VISIBLE);
        if (expiryTitle != null) {
            expiryTitle.setText("Access expiring soon");
        }
        String courseName = course != null && course.title != null ? course.title : "Your course";
        if (expiryMeta != null) {
            expiryMeta.setText(courseName);
        }
        if (expiryDays != null) {
            if (daysLeft <= 0) {
                expiryDays.setText("Expires today");
            } else if (daysLeft == 1) {
                expiryDays.setText("Expires in 1 day");
            } else {
                expiryDays.setText(String.format(Locale.getDefault(), "Expires in %d days", daysLeft));
            }
        }
        if (expiryRenew != null) {
            expiryRenew.setOnClickListener(v -> {
                if (enrollment == null || enrollment.courseId == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), PaymentSummaryActivity.class);
                intent.putExtra("courseId", enrollment.courseId);
                startActivity(intent);
            });
        }
    }

    private void hideExpiryCard() {
        if (expiryCard != null) {
            expiryCard.setVisibility(View.GONE);
        }
    }

    /**
     * Works in three levels: each new course observes its chapters, and each chapter observes its
     * lessons. Every lesson emission stores that chapter's counts and recomputes only its own
     * course. The lambdas capture course and chapter, so each count lands under the right keys.
     */
    private void computeHomeCourseProgress(HomeViewModel viewModel) {
        if (courseAdapter == null) {
            return;
        }
        if (courseAdapter != null && viewModel != null) {
            viewModel.newCourses().observe(getViewLifecycleOwner(), courses -> {
                if (courses == null) {
                    return;
                }
                // Fragment-scoped, so every loop pass and later call shares one CoursesViewModel.
                CoursesViewModel coursesVm = new ViewModelProvider(this).get(CoursesViewModel.class);
                for (Course course : courses) {
                    if (course == null || course.courseId == null) {
                        continue;
                    }
                    coursesVm.chapters(course.courseId).observe(getViewLifecycleOwner(), chapters -> {
                        if (chapters == null) {
                            return;
                        }
                        for (Chapter chapter : chapters) {
                            if (chapter == null || chapter.chapterId == null) {
                                continue;
                            }
                            coursesVm.lessons(chapter.chapterId).observe(getViewLifecycleOwner(), lessons -> {
                                int completed = countCompleted(lessons);
                                int total = lessons != null ? lessons.size() : 0;
                                Map<String, int[]> chapterMap = courseChapterCounts.get(course.courseId);
                                if (chapterMap == null) {
                                    chapterMap = new HashMap<>();
                                    courseChapterCounts.put(course.courseId, chapterMap);
                                }
                                chapterMap.put(chapter.chapterId, new int[]{completed, total});
                                updateCourseProgress(course.courseId);
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * A lesson starts from its own completed flag. Progress with a positive duration overrides it:
     * done when the progress is marked completed or the position reaches 90%. For example, 540,000
     * of 600,000 ms gives 90 and counts, and 530,000 gives 88 and does not. A zero duration leaves
     * the lesson flag in place.
     */
    private int countCompleted(List<Lesson> lessons) {
        if (lessons == null) {
            return 0;
        }
        int completed = 0;
        for (Lesson lesson : lessons) {
            if (lesson == null) {
                continue;
            }
            LessonProgress lp = progressMap.get(lesson.lessonId);
            boolean done = lesson.completed;
            if (lp != null && lp.durationMs > 0) {
                // The multiplication is done in double so large millisecond values do not overflow
                // int before dividing.
                int percent = (int) ((lp.lastPositionMs * 100.0) / lp.durationMs);
                done = lp.completed || percent >= 90;
            }
            if (done) {
                completed++;
            }
        }
        return completed;
    }

    /**
     * Sums all chapters of one course and truncates the percent. For example, chapters {3,10} and
     * {2,5} give 5 of 15, which is 33. A course whose lessons total 0 shows 0.
     */
    private void updateCourseProgress(String courseId) {
        Map<String, int[]> chapterMap = courseChapterCounts.get(courseId);
        if (chapterMap == null) {
            return;
        }
        int total = 0;
        int completed = 0;
        for (int[] counts : chapterMap.values()) {
            completed += counts[0];
            total += counts[1];
        }
        int percent = total > 0 ? (int) ((completed * 100.0) / total) : 0;
        courseProgressMap.put(courseId, percent);
        // The same map object is passed each time, now holding the percent just computed for this
        // course.
        courseAdapter.setProgressMap(courseProgressMap);
    }

    /**
     * Signed out, the card keeps its layout text. Signed in, the first progress entry is treated
     * as the most recent, so the card depends on the order of ProgressViewModel's list. An empty
     * list shows a placeholder, and its resume button opens the continue-learning list.
     */
    private void loadContinueLearning() {
        String uid = FirebaseManager.auth().getUid();
        if (uid == null) {
            return;
        }
        ProgressViewModel progressVm =
                new ViewModelProvider(this).get(ProgressViewModel.class);
        progressVm.lessonProgress(uid).observe(getViewLifecycleOwner(), list -> {
            if (list == null || list.isEmpty()) {
                if (continueTitle != null) {
                    continueTitle.setText("No recent lesson");
                }
                if (continueMeta != null) {
                    continueMeta.setText("Start a course to see progress");
                }
                if (continueProgress != null) {
                    continueProgress.setProgress(0);
                }
                if (continueProgressText != null) {
                    continueProgressText.setText("0%");
                }
                if (continueResume != null) {
                    continueResume.setOnClickListener(v -> startActivity(new Intent(getContext(), ContinueLearningActivity.class)));
                }
                return;
            }

            // latestProgress is set before the fetch so fetchLatestLesson's identity check can
            // drop lessons loaded for older entries.
            latestProgress = list.get(0);
            fetchLatestLesson(latestProgress);
        });
    }

    private void fetchLatestLesson(LessonProgress progress) {
        if (progress == null || progress.lessonId == null) {
            return;
        }
        CoursesViewModel coursesVm = new ViewModelProvider(this).get(CoursesViewModel.class);
        coursesVm.lesson(progress.lessonId).observe(getViewLifecycleOwner(), lesson -> {
            // A lesson asked for by an earlier progress entry is not bound with the newer one.
            if (progress != latestProgress) {
                return;
            }
            latestLesson = lesson;
            bindContinueCard();
        });
    }

    /**
     * Returns until both the lesson and its progress are present. The percent comes from position
     * over duration. For example, 300,000 of 1,200,000 ms shows 25%. A zero duration shows 0%.
     */
    private void bindContinueCard() {
        if (latestLesson == null || latestProgress == null) {
            return;
        }
        if (continueTitle != null) {
            continueTitle.setText(latestLesson.title);
        }
        if (continueMeta != null) {
            // Type and duration are joined as text, so a null field appears as "null".
            continueMeta.setText(latestLesson.type + " - " + latestLesson.duration);
        }
        int percent = 0;
        if (latestProgress.durationMs > 0) {
            percent = (int) ((latestProgress.lastPositionMs * 100.0) / latestProgress.durationMs);
        }
        if (continueProgress != null) {
            continueProgress.setProgress(percent);
        }
        if (continueProgressText != null) {
            continueProgressText.setText(String.format(Locale.getDefault(), "%d%%", percent));
        }
        if (continueResume != null) {
            // latestLesson is read at click time. Type matching ignores case, and a null or
            // unknown type opens the video screen.
            continueResume.setOnClickListener(v -> {
                if (latestLesson == null) {
                    return;
                }
                if ("video".equalsIgnoreCase(latestLesson.type)) {
                    Intent intent = new Intent(getContext(), VideoLessonActivity.class);
                    intent.putExtra("lessonId", latestLesson.lessonId);
                    startActivity(intent);
                } else if ("note".equalsIgnoreCase(latestLesson.type)) {
                    Intent intent = new Intent(getContext(), PdfViewerActivity.class);
                    intent.putExtra("lessonId", latestLesson.lessonId);
                    startActivity(intent);
                } else if ("assignment".equalsIgnoreCase(latestLesson.type)) {
                    Intent intent = new Intent(getContext(), AssignmentDetailActivity.class);
                    intent.putExtra("lessonId", latestLesson.lessonId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), VideoLessonActivity.class);
                    intent.putExtra("lessonId", latestLesson.lessonId);
                    startActivity(intent);
                }
            });
        }
    }
}
