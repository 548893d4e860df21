package com.valvilio.app.tests;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;

/** Displays test results/score summary. */
public class TestResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        setupToolbar(R.id.toolbar, getString(R.string.test_result_title), true);

        String testId = getIntent().getStringExtra("testId");
        TextView scoreView = findViewById(R.id.text_result_score);
        // The score loads only when there is both a test id and a signed-in user. Otherwise the
        // score view keeps its layout text.
        if (testId != null) {
            String studentId = FirebaseManager.auth().getUid();
            if (studentId != null) {
                new ViewModelProvider(this)
                        .get(TestsViewModel.class)
                        .latestResult(testId, studentId)
                        .observe(this, result -> {
                            if (result != null && scoreView != null) {
                                // Shows the stored percentage as is, with no fallback to
                                // marks/totalMarks, unlike the dashboard.
                                scoreView.setText(result.percentage + "%");
                            }
                        });
            }
        }

        MaterialButton review = findViewById(R.id.btn_review_answers);
        // The review screen is opened without any extras.
        review.setOnClickListener(v -> startActivity(new Intent(this, ReviewAnswersActivity.class)));
    }
}
