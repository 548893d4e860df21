/*
 * Loads a test's questions through TestsViewModel into a QuestionAdapter. On Submit it scores the
 * adapter's chosen answers against the loaded questions before opening SubmitConfirmationActivity.
 * The questions field is shared between the LiveData observer and the click handler, so the score
 * reflects whichever list was delivered last.
 */
package com.valvilio.app.tests;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.QuestionAdapter;
import com.valvilio.app.models.TestQuestion;

import java.util.List;
import java.util.Map;

/**
 * Lists a test's questions and passes its id, the score and the time spent on to the
 * confirmation screen.
 */
public class TestAttemptActivity extends BaseActivity {
    private QuestionAdapter questionAdapter;
    private String testId;
    private List<TestQuestion> questions;
    /**
     * Set when the activity object is constructed, so timeSpent runs from just before onCreate to
     * the Submit tap.
     */
    private final long openedAt = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_attempt);
        setupToolbar(R.id.toolbar, getString(R.string.test_attempt_title), true);

        testId = getIntent().getStringExtra("testId");
        RecyclerView recyclerView = findViewById(R.id.recycler_questions);
        questionAdapter = new QuestionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(questionAdapter);

        // With no testId nothing loads, questions stays null, and Submit sends a score of 0.
        if (testId != null) {
            new ViewModelProvider(this)
                    .get(TestsViewModel.class)
                    .questions(testId)
                    .observe(this, list -> {
                        questions = list;
                        questionAdapter.submitList(list);
                    });
        }

        MaterialButton submit = findViewById(R.id.btn_submit_test);
        submit.setOnClickListener(v -> {
            Intent intent = new Intent(this, SubmitConfirmationActivity.class);
            if (testId != null) {
                intent.putExtra("testId", testId);
            }
            // The score counts the answers that match each question's correctAnswer.
            int score = 0;
            // Answers are keyed by questionId, and a question with no entry counts as unanswered.
            // Example: correct answers A, C, B with chosen answers A, B, B give a score of 2. The
            // comparison uses equals, so it is exact and case-sensitive.
            Map<String, String> answers = questionAdapter.getAnswers();
            if (questions != null) {
                for (TestQuestion question : questions) {
                    String answer = answers.get(question.questionId);
                    if (answer != null && answer.equals(question.correctAnswer)) {
                        score++;
                    }
                }
            }
            intent.putExtra("score", score);
            // Elapsed milliseconds since openedAt.
            intent.putExtra("timeSpent", System.currentTimeMillis() - openedAt);
            startActivity(intent);
        });
    }
}
