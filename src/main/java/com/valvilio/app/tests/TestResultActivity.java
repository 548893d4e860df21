/*
 * Looks up the signed-in student's latest result for the testId extra through TestsViewModel and
 * shows it as a one-decimal percentage. The Review button opens ReviewAnswersActivity without
 * extras. With no testId or no signed-in uid, the score view keeps its layout text.
 */
package com.valvilio.app.tests;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;

import java.util.Locale;

/** Displays test results/score summary. */
public class TestResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        setupToolbar(R.id.toolbar, getString(R.string.test_result_title), true);

        String testId = getIntent().getStringExtra("testId");
        TextView scoreView = findViewById(R.id.text_result_score);
        if (testId != null) {
            String studentId = FirebaseManager.auth().getUid();
            if (studentId != null) {
                new ViewModelProvider(this)
                        .get(TestsViewModel.class)
                        .latestResult(testId, studentId)
                        .observe(this, result -> {
                            if (result != null && scoreView != null) {
                                // A missing percentage is computed from marks, as in the results list.
                                double percentage = result.percentage;
                                // Example: percentage 0, marks 18 and totalMarks 24 give 18 *
                                // 100.0 / 24 = 75.0, shown as "75.0%". When totalMarks is 0 the
                                // stored percentage is shown as it is, which avoids dividing by
                                // zero.
                                if (percentage <= 0 && result.totalMarks > 0) {
                                    percentage = (result.marks * 100.0) / result.totalMarks;
                                }
                                // The default locale picks the decimal separator, so some locales
                                // show "75,0%".
                                scoreView.setText(String.format(Locale.getDefault(), "%.1f%%", percentage));
                            }
                        });
            }
        }

        MaterialButton review = findViewById(R.id.btn_review_answers);
        review.setOnClickListener(v -> startActivity(new Intent(this, ReviewAnswersActivity.class)));
    }
}
