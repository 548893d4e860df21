/*
 * Shows a test's title and details, and decides what the Start button does. The test LiveData
 * feeds updateAccessUi, which either attaches the shared startTest listener or, for tests needing
 * enrollment, loads the course through CoursesViewModel. In that case it asks AccessManager for
 * the user's access state before choosing between starting the test, the locked sheet and the
 * unlock sheet. startTest must be assigned before any of these paths runs, since each one reuses
 * it.
 */
package com.valvilio.app.tests;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.courses.CoursesViewModel;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.models.Test;
import com.valvilio.app.utils.AccessManager;
import com.valvilio.app.utils.LockedContentSheet;

/** Shows instructions before test start. */
public class TestInstructionsActivity extends BaseActivity {
    /**
     * Built once in onCreate and attached from several places, so every path that allows starting
     * opens TestAttemptActivity the same way.
     */
    private View.OnClickListener startTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_instructions);
        setupToolbar(R.id.toolbar, getString(R.string.test_instructions_title), true);

        String testId = getIntent().getStringExtra("testId");
        TextView title = findViewById(R.id.text_test_title);
        TextView meta = findViewById(R.id.text_test_meta);
        MaterialButton start = findViewById(R.id.btn_start_test);

        // Without a test id, Start works at once. Otherwise updateAccessUi sets the listener once
        // the test and, for a locked test, its course access have loaded.
        startTest = v -> {
            Intent intent = new Intent(this, TestAttemptActivity.class);
            if (testId != null) {
                intent.putExtra("testId", testId);
            }
            startActivity(intent);
        };
        if (testId == null) {
            start.setOnClickListener(startTest);
        }

        if (testId != null) {
            new ViewModelProvider(this)
                    .get(TestsViewModel.class)
                    .test(testId)
                    .observe(this, test -> {
                        // A null test leaves the title, the meta text and the button untouched.
                        if (test == null) {
                            return;
                        }
                        if (title != null) {
                            title.setText(test.title);
                        }
                        if (meta != null) {
                            // Negative marking is always shown as 0.0; only questionCount and
                            // durationMinutes come from the test.
                            meta.setText("Total Questions: " + test.questionCount
                                    + "\nDuration: " + test.durationMinutes + " mins"
                                    + "\nNegative Marking: 0.0");
                        }
                        // Runs on every emission, so a later change to the test's free or
                        // enrollment flags relabels the button again.
                        updateAccessUi(test, start);
                    });
        }
    }

    /**
     * Chooses the button label and action. Free tests, and tests not tied to enrollment, get the
     * Start listener. Otherwise course access decides.
     */
    private void updateAccessUi(Test test, MaterialButton start) {
        if (start == null || test == null) {
            return;
        }

        // Example: with isFree false but requiresEnrollment false, the test still starts without
        // any course lookup.
        if (test.isFree || !test.requiresEnrollment) {
            start.setText("Start Test");
            start.setEnabled(true);
            start.setOnClickListener(startTest);
            return;
        }

        // With no course to check, the button offers Unlock and opens the unlock sheet with that
        // null or empty courseId.
        if (test.courseId == null || test.courseId.isEmpty()) {
            start.setText("Unlock");
            start.setOnClickListener(v -> startPayment(test.courseId));
            return;
        }

        new ViewModelProvider(this)
                .get(CoursesViewModel.class)
                .course(test.courseId)
                .observe(this, course -> {
                    // A null course value gets the same Unlock action as a test without a
                    // courseId.
                    if (course == null) {
                        start.setText("Unlock");
                        start.setOnClickListener(v -> startPayment(test.courseId));
                        return;
                    }
                    AccessManager.checkCourseAccess(FirebaseManager.auth().getUid(), course,
                            new AccessManager.AccessCallback() {
                                @Override
                                public void onResult(AccessManager.AccessState state, Enrollment enrollment) {
                                    // FREE and ACTIVE start the test, replacing any earlier
                                    // unlock listener.
                                    if (state == AccessManager.AccessState.FREE
                                            || state == AccessManager.AccessState.ACTIVE) {
                                        start.setText("Start Test");
                                        start.setEnabled(true);
                                        start.setOnClickListener(startTest);
                                        return;
                                    }
                                    // EXPIRED shows "Locked" and opens the sheet with its second
                                    // argument true. Any other state falls through to Unlock with
                                    // false.
                                    if (state == AccessManager.AccessState.EXPIRED) {
                                        start.setText("Locked");
                                        start.setOnClickListener(v -> LockedContentSheet.newInstance(test.courseId, true)
                                                .show(getSupportFragmentManager(), "locked_sheet"));
                                        return;
                                    }
                                    // Neither the Locked branch nor this Unlock branch touches the
                                    // enabled state, so the button keeps whatever state it had.
                                    start.setText("Unlock");
                                    start.setOnClickListener(v -> LockedContentSheet.newInstance(test.courseId, false)
                                            .show(getSupportFragmentManager(), "locked_sheet"));
                                }

                                @Override
                                public void onError(Exception e) {
                                    // An error falls back to Unlock and re-enables the button,
                                    // which leaves the unlock sheet reachable.
                                    start.setText("Unlock");
                                    start.setEnabled(true);
                                    start.setOnClickListener(v -> startPayment(test.courseId));
                                }
                            });
                });
    }

    /**
     * Shows the same "locked_sheet" fragment as the non-expired Unlock branch, with the second
     * argument false.
     */
    private void startPayment(String courseId) {
        LockedContentSheet.newInstance(courseId, false)
                .show(getSupportFragmentManager(), "locked_sheet");
    }
}
