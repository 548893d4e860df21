/*
 * Shows one course, picked by the "courseId" extra, and routes the student onward from it. The
 * course LiveData fills the title, teacher, badge, price, pricing details, demo button, note and
 * test tab counts, and the access label that AccessManager decides. A separate lesson-progress
 * stream for the signed-in user fills progressMap and then triggers a chapter load. Each chapter's
 * lesson stream is tallied in chapterCounts into an overall completion percentage and a Chapters
 * tab label. Tabs other than the first, and the main button, start other screens with the course
 * id; the button chooses chapters, renewal or payment from a fresh access check.
 */
package com.valvilio.app.courses;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.analytics.ProgressViewModel;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Chapter;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.LessonProgress;
import com.valvilio.app.payments.PaymentSummaryActivity;
import com.valvilio.app.payments.RenewAccessActivity;
import com.valvilio.app.tests.TestsDashboardActivity;
import com.valvilio.app.utils.AccessManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds two maps as per-instance state shared between the progress observer and the per-chapter
 * lesson observers; both are only touched from LiveData callbacks, which run on the main thread.
 */
public class CourseDetailActivity extends BaseActivity {
    /**
     * Latest progress per lesson id for the current user, rebuilt from scratch on each emission so
     * lessons dropped from the stream lose their entry; read when counting completed lessons.
     */
    private final Map<String, LessonProgress> progressMap = new HashMap<>();
    /**
     * Per chapter id, a two-element array {completed, total}; keyed by chapter so a chapter's
     * lessons re-emitting replace its pair instead of adding to the sum.
     */
    private final Map<String, int[]> chapterCounts = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        setupToolbar(R.id.toolbar, getString(R.string.course_detail_title), true);

        // When the extra is missing, course data and progress are never loaded; the Notes and
        // Tests tabs still open, only without the id.
        String courseId = getIntent().getStringExtra("courseId");
        TextView title = findViewById(R.id.text_course_title);
        TextView teacher = findViewById(R.id.text_course_teacher);
        TextView badge = findViewById(R.id.text_course_badge);
        TextView price = findViewById(R.id.text_course_price);
        TextView priceDetail = findViewById(R.id.text_course_price_detail);
        TextView originalPriceDetail = findViewById(R.id.text_course_original_price_detail);
        TextView discountDetail = findViewById(R.id.text_course_discount_detail);
        TextView validityDetail = findViewById(R.id.text_course_validity_detail);
        TextView access = findViewById(R.id.text_course_access);
        TextView accessSub = findViewById(R.id.text_course_access_sub);
        View discountContainer = findViewById(R.id.container_course_discount_detail);
        MaterialButton demoButton = findViewById(R.id.btn_watch_demo);
        TextView progressText = findViewById(R.id.text_course_progress);
        ProgressBar progressBar = findViewById(R.id.progress_course);
        TabLayout tabLayout = findViewById(R.id.tab_course);
        MaterialButton ctaButton = findViewById(R.id.btn_view_chapters);

        if (courseId != null) {
            CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            // The observer runs on every course emission, so all bindings below are reapplied each
            // time; a null course leaves the previous values on screen.
            viewModel.course(courseId).observe(this, course -> {
                if (course == null) {
                    return;
                }
                if (title != null) {
                    title.setText(course.title);
                }
                if (teacher != null) {
                    teacher.setText(course.teacherName);
                }
                if (badge != null) {
                    // An explicit badge text wins; otherwise the premium flag picks the label,
                    // e.g. badge null and premium true gives "Premium".
                    badge.setText(course.badge != null ? course.badge : (course.premium ? "Premium" : "Free"));
                }
                if (price != null) {
                    price.setText(getPriceText(course));
                }
                bindPricingDetails(course, priceDetail, originalPriceDetail, discountDetail, discountContainer, validityDetail);
                bindDemo(course, demoButton);
                // Sets the Notes and Tests labels with counts; updateTabBadges later keeps these
                // because they contain a parenthesis.
                updateTabCounts(course.notesCount, course.testsCount);
                updateAccessState(course, access, accessSub, ctaButton);
            });
        }

        // Tabs exist before any observer fires, since LiveData delivers only once the activity is
        // started, after onCreate returns, so updateTabCounts and updateTabBadges find all four
        // tabs. The listener is added after the tabs so the automatic selection of the first added
        // tab is not reported to it.
        setupTabs(tabLayout);
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab == null) {
                        return;
                    }
                    // Positions match the order in setupTabs: 0 Overview does nothing, 1 Chapters,
                    // 2 Notes, 3 Tests. Only a change of selection reaches here; tapping the
                    // already selected tab goes to onTabReselected, which does nothing.
                    int position = tab.getPosition();
                    if (position == 1) {
                        // The chapter list needs the course id, so without it this tab does
                        // nothing, while the notes and tests screens open without the extra.
                        if (courseId == null) {
                            return;
                        }
                        Intent intent = new Intent(CourseDetailActivity.this, ChapterListActivity.class);
                        intent.putExtra("courseId", courseId);
                        startActivity(intent);
                    } else if (position == 2) {
                        Intent intent = new Intent(CourseDetailActivity.this, SearchActivity.class);
                        // The search screen is opened preset to the "Notes" filter type, scoped to
                        // this course when an id exists.
                        intent.putExtra("filterType", "Notes");
                        if (courseId != null) {
                            intent.putExtra("courseId", courseId);
                        }
                        startActivity(intent);
                    } else if (position == 3) {
                        Intent intent = new Intent(CourseDetailActivity.this, TestsDashboardActivity.class);
                        if (courseId != null) {
                            intent.putExtra("courseId", courseId);
                        }
                        startActivity(intent);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        // Progress is computed only for a signed-in user; this uid is also captured by the button
        // listener below and may be null there.
        String uid = FirebaseManager.auth().getUid();
        if (uid != null) {
            ProgressViewModel progressViewModel = new ViewModelProvider(this).get(ProgressViewModel.class);
            LiveData<List<LessonProgress>> data = progressViewModel.lessonProgress(uid);
            data.observe(this, progresses -> {
                // Cleared first so the map mirrors the latest emission exactly; entries without a
                // lessonId are skipped, and a later entry for the same lesson replaces an earlier
                // one.
                progressMap.clear();
                if (progresses != null) {
                    for (LessonProgress progress : progresses) {
                        if (progress.lessonId != null) {
                            progressMap.put(progress.lessonId, progress);
                        }
                    }
                }
                if (courseId != null) {
                    // Each progress emission re-requests chapters, so completion is recounted
                    // against the fresh progressMap.
                    loadCourseProgress(courseId, progressText, progressBar);
                }
            });
        }

        if (ctaButton != null) {
            // The click re-reads the course and asks AccessManager again instead of reusing the
            // label set by updateAccessState, so navigation follows the access state at the moment
            // of the click.
            ctaButton.setOnClickListener(v -> {
                if (courseId == null) {
                    return;
                }
                CoursesViewModel coursesViewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
                coursesViewModel.course(courseId).observe(this, course -> {
                    if (course == null) {
                        return;
                    }
                    AccessManager.checkCourseAccess(uid, course, new AccessManager.AccessCallback() {
                        @Override
                        public void onResult(AccessManager.AccessState state, Enrollment enrollment) {
                            // FREE and ACTIVE open the chapter list, EXPIRED goes to renewal, and
                            // any other state goes to payment, matching the button labels chosen
                            // in updateAccessState.
                            if (state == AccessManager.AccessState.FREE || state == AccessManager.AccessState.ACTIVE) {
                                Intent intent = new Intent(CourseDetailActivity.this, ChapterListActivity.class);
                                intent.putExtra("courseId", courseId);
                                startActivity(intent);
                            } else if (state == AccessManager.AccessState.EXPIRED) {
                                Intent intent = new Intent(CourseDetailActivity.this, RenewAccessActivity.class);
                                intent.putExtra("courseId", course.courseId);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(CourseDetailActivity.this, PaymentSummaryActivity.class);
                                // The id goes in, and the payment screen loads the course by it.
                                intent.putExtra("courseId", course.courseId);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            // On failure the student stays on this screen.
                            Toast.makeText(CourseDetailActivity.this, "Unable to check access", Toast.LENGTH_SHORT).show();
                        }
                    });
                });
            });
        }
    }

    /**
     * Chapters are observed afresh on every call, and each emission restarts the count in
     * computeCourseProgress.
     */
    private void loadCourseProgress(String courseId, TextView progressText, ProgressBar progressBar) {
        CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
        viewModel.chapters(courseId).observe(this, chapters -> computeCourseProgress(chapters, progressText, progressBar));
    }

    /**
     * Counts completed lessons across all chapters: one lesson observer per chapter, each updating
     * its own entry in chapterCounts and then re-summing every entry, so the totals grow as
     * chapters report in.
     */
    private void computeCourseProgress(List<Chapter> chapters, TextView progressText, ProgressBar progressBar) {
        // No chapters shows 0% with 0/0 lessons and leaves the Chapters tab label untouched.
        if (chapters == null || chapters.isEmpty()) {
            setCourseProgress(0, 0, progressText, progressBar);
            return;
        }
        // Cleared before subscribing so chapters from an earlier list no longer add to the sum.
        chapterCounts.clear();
        for (Chapter chapter : chapters) {
            // Chapters without an id cannot be looked up or keyed, so they count toward neither
            // completed nor total.
            if (chapter == null || chapter.chapterId == null) {
                continue;
            }
            CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            viewModel.lessons(chapter.chapterId).observe(this, lessons -> {
                int total = lessons == null ? 0 : lessons.size();
                int completed = 0;
                if (lessons != null) {
                    for (Lesson lesson : lessons) {
                        LessonProgress progress = progressMap.get(lesson.lessonId);
                        // The lesson's own completed flag is the default; it decides only when
                        // there is no progress record or the record has no positive duration,
                        // which also avoids dividing by zero.
                        boolean done = lesson.completed;
                        if (progress != null && progress.durationMs > 0) {
                            // Watched share in whole percent, truncated; e.g. lastPositionMs 54000
                            // of durationMs 60000 gives 90, which counts as done even if
                            // progress.completed is false, while 53400 gives 89 and does not.
                            int percent = (int) ((progress.lastPositionMs * 100.0) / progress.durationMs);
                            done = progress.completed || percent >= 90;
                        }
                        if (done) {
                            completed++;
                        }
                    }
                }
                // Replacing this chapter's pair and then summing all pairs gives course totals;
                // e.g. chapters at {2,5} and {3,3} give 5/8 lessons.
                chapterCounts.put(chapter.chapterId, new int[]{completed, total});
                int totalLessons = 0;
                int completedLessons = 0;
                for (int[] counts : chapterCounts.values()) {
                    completedLessons += counts[0];
                    totalLessons += counts[1];
                }
                setCourseProgress(completedLessons, totalLessons, progressText, progressBar);
                updateTabBadges(completedLessons, totalLessons);
            });
        }
    }

    private void setCourseProgress(int completed, int total, TextView progressText, ProgressBar progressBar) {
        // Percent truncates toward zero, e.g. 5 of 8 gives 62; a zero total gives 0 instead of
        // dividing by zero. The bar receives the same 0 to 100 value as the text.
        int percent = total > 0 ? (int) ((completed * 100.0) / total) : 0;
        if (progressText != null) {
            progressText.setText(String.format(Locale.getDefault(), "%d%% completed (%d/%d lessons)", percent, completed, total));
        }
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
    }

    private void setupTabs(TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        // Existing tabs are removed first so the four tabs sit at positions 0 to 3, which the
        // listener and both label updaters rely on.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("Overview"));
        tabLayout.addTab(tabLayout.newTab().setText("Chapters"));
        tabLayout.addTab(tabLayout.newTab().setText("Notes"));
        tabLayout.addTab(tabLayout.newTab().setText("Tests"));
    }

    private void updateTabBadges(int completedLessons, int totalLessons) {
        TabLayout tabLayout = findViewById(R.id.tab_course);
        // Positions 2 and 3 may still be absent, so each getTabAt result is null-checked.
        if (tabLayout == null || tabLayout.getTabCount() < 2) {
            return;
        }
        TabLayout.Tab chapters = tabLayout.getTabAt(1);
        TabLayout.Tab notes = tabLayout.getTabAt(2);
        TabLayout.Tab tests = tabLayout.getTabAt(3);
        if (chapters != null) {
            // Shows course-wide lesson counts, not chapter counts, e.g. "Chapters (5/8)".
            chapters.setText(String.format(Locale.getDefault(), "Chapters (%d/%d)", completedLessons, totalLessons));
        }
        if (notes != null) {
            CharSequence currentText = notes.getText();
            // A label that already has a parenthesis carries the count from updateTabCounts and is
            // kept; only a plain or empty label is reset.
            if (currentText == null || !currentText.toString().contains("(")) {
                notes.setText("Notes");
            }
        }
        if (tests != null) {
            CharSequence currentText = tests.getText();
            if (currentText == null || !currentText.toString().contains("(")) {
                tests.setText("Tests");
            }
        }
    }

    /**
     * Counts come from the course object's notesCount and testsCount fields, not from loaded notes
     * or tests.
     */
    private void updateTabCounts(int notesCount, int testsCount) {
        TabLayout tabLayout = findViewById(R.id.tab_course);
        if (tabLayout == null) {
            return;
        }
        TabLayout.Tab notes = tabLayout.getTabAt(2);
        TabLayout.Tab tests = tabLayout.getTabAt(3);
        if (notes != null) {
            notes.setText(String.format(Locale.getDefault(), "Notes (%d)", notesCount));
        }
        if (tests != null) {
            tests.setText(String.format(Locale.getDefault(), "Tests (%d)", testsCount));
        }
    }

    /**
     * The uid is read again here rather than passed in; whatever state AccessManager returns for
     * this course is mapped to label, subtitle and button text.
     */
    private void updateAccessState(Course course, TextView access, TextView accessSub, MaterialButton ctaButton) {
        String uid = FirebaseManager.auth().getUid();
        AccessManager.checkCourseAccess(uid, course, new AccessManager.AccessCallback() {
            @Override
            public void onResult(AccessManager.AccessState state, Enrollment enrollment) {
                // Both labels are required; if either is missing, the button text is not updated
                // either.
                if (access == null || accessSub == null) {
                    return;
                }
                if (state == AccessManager.AccessState.FREE) {
                    access.setText("Access: Free");
                    accessSub.setText("This course is free for all students.");
                    if (ctaButton != null) {
                        ctaButton.setText("Start Learning");
                    }
                } else if (state == AccessManager.AccessState.ACTIVE) {
                    access.setText("Access: Enrolled");
                    accessSub.setText("Your access is active.");
                    if (ctaButton != null) {
                        ctaButton.setText("Continue Learning");
                    }
                } else if (state == AccessManager.AccessState.EXPIRED) {
                    access.setText("Access: Expired");
                    accessSub.setText("Renew to continue learning.");
                    if (ctaButton != null) {
                        ctaButton.setText("Renew Access");
                    }
                } else {
                    access.setText("Access: Not Enrolled");
                    accessSub.setText("Enroll to unlock premium content.");
                    if (ctaButton != null) {
                        ctaButton.setText("Enroll Now");
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                // An error shows an unknown state and a neutral button label; the click handler
                // runs its own check, so this label does not decide where the button leads.
                if (access != null && accessSub != null) {
                    access.setText("Access: Unknown");
                    accessSub.setText("Unable to check access.");
                    if (ctaButton != null) {
                        ctaButton.setText("View Chapters");
                    }
                }
            }
        });
    }

    /**
     * Prefers a positive discounted price, then a positive original price, in whole rupees; e.g.
     * discounted 0 and original 999 gives "₹999", and neither set gives "Premium". Courses
     * AccessManager judges free show "Free" first.
     */
    private String getPriceText(Course course) {
        if (course == null) {
            return "";
        }
        if (AccessManager.isFreeCourse(course)) {
            return "Free";
        }
        Double discounted = course.discountedPrice;
        Double original = course.originalPrice;
        if (discounted != null && discounted > 0) {
            // %.0f rounds to the nearest whole number, e.g. 499.4 gives ₹499 and 499.5 gives ₹500.
            return String.format(Locale.getDefault(), "₹%.0f", discounted);
        }
        if (original != null && original > 0) {
            return String.format(Locale.getDefault(), "₹%.0f", original);
        }
        return "Premium";
    }

    private void bindPricingDetails(Course course, TextView priceDetail, TextView originalPrice,
                                    TextView discount, View discountContainer, TextView validity) {
        // All views must exist; one missing view skips every pricing detail.
        if (course == null || priceDetail == null || originalPrice == null || discount == null
                || discountContainer == null || validity == null) {
            return;
        }
        if (AccessManager.isFreeCourse(course)) {
            priceDetail.setText("Free");
            discountContainer.setVisibility(View.GONE);
            validity.setVisibility(View.GONE);
            return;
        }
        // Null prices become 0 so the positivity checks below also cover missing values.
        double discounted = course.discountedPrice != null ? course.discountedPrice : 0;
        double original = course.originalPrice != null ? course.originalPrice : 0;
        if (discounted > 0) {
            priceDetail.setText(String.format(Locale.getDefault(), "₹%.0f", discounted));
        } else if (original > 0) {
            priceDetail.setText(String.format(Locale.getDefault(), "₹%.0f", original));
        } else {
            priceDetail.setText("Premium");
        }

        // The struck-through original and the discount line appear only for a real reduction: both
        // prices positive and the discounted one lower.
        if (original > 0 && discounted > 0 && discounted < original) {
            discountContainer.setVisibility(View.VISIBLE);
            originalPrice.setText(String.format(Locale.getDefault(), "₹%.0f", original));
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // A stored discountPercent wins; otherwise it is derived and rounded, e.g. 499 of 999
            // gives 100 - 49.95 = 50.05, shown as "50% OFF".
            long percent = course.discountPercent != null ? course.discountPercent : Math.round(100 - (discounted / original) * 100);
            discount.setText(String.format(Locale.getDefault(), "%d%% OFF", percent));
        } else {
            discountContainer.setVisibility(View.GONE);
        }

        // Free text for the duration is preferred over the day count; with neither, the row is
        // hidden.
        if (course.accessDurationText != null && !course.accessDurationText.isEmpty()) {
            validity.setText(course.accessDurationText);
            validity.setVisibility(View.VISIBLE);
        } else if (course.validityDays != null && course.validityDays > 0) {
            validity.setText("Validity: " + course.validityDays + " days");
            validity.setVisibility(View.VISIBLE);
        } else {
            validity.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the demo button only for a non-empty demoVideoUrl and passes that URL as "demoUrl";
     * the listener is replaced on each course emission, so it holds the latest URL.
     */
    private void bindDemo(Course course, MaterialButton demoButton) {
        if (demoButton == null) {
            return;
        }
        if (course == null || course.demoVideoUrl == null || course.demoVideoUrl.isEmpty()) {
            demoButton.setVisibility(View.GONE);
            return;
        }
        demoButton.setVisibility(View.VISIBLE);
        demoButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, DemoVideoActivity.class);
            intent.putExtra("demoUrl", course.demoVideoUrl);
            startActivity(intent);
        });
    }
}
