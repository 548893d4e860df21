/*
 * Builds a TestSubmission from the intent extras "testId", "score" and "timeSpent", plus the
 * signed-in user's id. It submits that through TestsViewModel and opens TestResultActivity with
 * the same testId once the submit LiveData emits. Without a testId nothing is submitted and the
 * result screen opens with no extras.
 */
package com.valvilio.app.tests;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.TestSubmission;

public class SubmitConfirmationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_confirmation);
        setupToolbar(R.id.toolbar, getString(R.string.submit_confirmation_title), true);

        MaterialButton confirm = findViewById(R.id.btn_confirm_submit);
        confirm.setOnClickListener(v -> {
            // One tap submits once; the button stays off while this screen is open.
            confirm.setEnabled(false);
            String testId = getIntent().getStringExtra("testId");
            // The result screen then shows no score, since it loads a result only when it gets a
            // testId.
            if (testId == null) {
                startActivity(new Intent(this, TestResultActivity.class));
                return;
            }

            TestSubmission submission = new TestSubmission();
            submission.testId = testId;
            submission.studentId = FirebaseManager.auth().getUid();
            // Both numeric extras default to zero: score 0 and timeSpent 0L when the screen is
            // launched without them.
            submission.score = getIntent().getIntExtra("score", 0);
            // Device wall-clock milliseconds at the moment of the tap, not when the screen opened.
            submission.submittedAt = System.currentTimeMillis();
            submission.timeSpent = getIntent().getLongExtra("timeSpent", 0L);

            // Navigation waits for the submit LiveData to emit, so the result screen looks up this
            // testId. Each tap's LiveData emits once.
            new ViewModelProvider(this)
                    .get(TestsViewModel.class)
                    .submitTest(submission)
                    .observe(this, result -> startActivity(new Intent(this, TestResultActivity.class)
                            .putExtra("testId", testId)));
        });
    }
}
