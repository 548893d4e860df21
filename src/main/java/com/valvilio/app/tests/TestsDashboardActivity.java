/*
 * Builds the tests dashboard from the signed-in user's results and, when a courseId extra is
 * present, from that course's tests. loadSummary observes the ResultsRepository results, derives
 * the average percentage, attempt count and best rank, and then hands the same list to
 * bindWeakTopics. loadCourseTests fills a list whose taps open TestInstructionsActivity. Every
 * percentage uses the same rule: a stored value above zero wins, otherwise marks over totalMarks.
 */
package com.valvilio.app.tests;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.TestAdapter;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Result;
import com.valvilio.app.repositories.ResultsRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class TestsDashboardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tests_dashboard);
        setupToolbar(R.id.toolbar, getString(R.string.tests_dashboard_title), true);

        findViewById(R.id.btn_practice_mode).setOnClickListener(v ->
                startActivity(new Intent(this, PracticeModeActivity.class)));

        loadSummary();
        loadCourseTests();
    }

    private void loadSummary() {
        String uid = FirebaseManager.auth().getUid();
        // Without a signed-in uid the summary views keep their layout text and no weak topics are
        // drawn.
        if (uid == null) {
            return;
        }

        TextView avgText = findViewById(R.id.text_avg_score);
        TextView bestRankText = findViewById(R.id.text_best_rank);
        TextView attemptedText = findViewById(R.id.text_attempted);
        LinearLayout weakContainer = findViewById(R.id.container_weak_topics);

        new ResultsRepository().getResults(uid).observe(this, results -> {
            // A null emission is treated as an empty list, giving 0 attempted, "0.0%" and "-".
            List<Result> safeResults = results != null ? results : new ArrayList<>();
            int attempted = safeResults.size();
            double avg = 0;
            int bestRank = Integer.MAX_VALUE;
            for (Result r : safeResults) {
                // Example: one result stored at 60% and one with marks 8 of 10 (80%) sum to 140,
                // and the division below gives an average of 70.0%.
                double percent = r.percentage <= 0 && r.totalMarks > 0 ? (r.marks * 100d / r.totalMarks) : r.percentage;
                avg += percent;
                // Ranks of zero or below are ignored. MAX_VALUE stays as the marker for no rank
                // and is shown as "-".
                if (r.rank > 0) {
                    bestRank = Math.min(bestRank, r.rank);
                }
            }
            if (attempted > 0) {
                avg = avg / attempted;
            }
            if (avgText != null) {
                avgText.setText(String.format(Locale.getDefault(), "%.1f%%", avg));
            }
            if (attemptedText != null) {
                attemptedText.setText(String.valueOf(attempted));
            }
            if (bestRankText != null) {
                bestRankText.setText(bestRank == Integer.MAX_VALUE ? "-" : String.valueOf(bestRank));
            }
            bindWeakTopics(weakContainer, safeResults);
        });
    }

    private void loadCourseTests() {
        String courseId = getIntent().getStringExtra("courseId");
        LinearLayout container = findViewById(R.id.container_course_tests);
        RecyclerView recyclerView = findViewById(R.id.recycler_course_tests);
        // The course section is shown only when a courseId is passed and both views exist;
        // otherwise it keeps its layout visibility.
        if (courseId == null || container == null || recyclerView == null) {
            return;
        }

        container.setVisibility(View.VISIBLE);
        TestAdapter adapter = new TestAdapter(test -> {
            if (test == null) {
                return;
            }
            Intent intent = new Intent(this, TestInstructionsActivity.class);
            // A test without a testId still opens the instructions screen, where Start then opens
            // the attempt screen at once.
            if (test.testId != null) {
                intent.putExtra("testId", test.testId);
            }
            startActivity(intent);
        }, R.layout.item_test_vertical);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        new ViewModelProvider(this)
                .get(TestsViewModel.class)
                .testsByCourse(courseId)
                .observe(this, adapter::submitList);
    }

    private void bindWeakTopics(LinearLayout container, List<Result> results) {
        if (container == null) {
            return;
        }
        // Cleared first, so each new results emission replaces the chips instead of adding to
        // them.
        container.removeAllViews();
        if (results == null || results.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No results yet");
            empty.setTextColor(getColor(R.color.text_secondary));
            container.addView(empty);
            return;
        }

        List<Result> sorted = new ArrayList<>(results);
        // Sorts ascending by percentage, so the lowest-scoring results come first. Sorting a copy
        // leaves the caller's list unchanged.
        Collections.sort(sorted, Comparator.comparingDouble(item ->
                item.percentage <= 0 && item.totalMarks > 0 ? (item.marks * 100d / item.totalMarks) : item.percentage));

        // Example: five results yield three chips, and one result yields one chip.
        int limit = Math.min(3, sorted.size());
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < limit; i++) {
            Result r = sorted.get(i);
            TextView chip = (TextView) inflater.inflate(R.layout.item_weak_topic, container, false);
            // Chip text is the title, a middle dot and a whole-number percentage. When the title
            // is null, "Test " plus the testId is used instead.
            String title = r.testTitle != null ? r.testTitle : ("Test " + r.testId);
            double percent = r.percentage <= 0 && r.totalMarks > 0 ? (r.marks * 100d / r.totalMarks) : r.percentage;
            chip.setText(title + " \u00b7 " + String.format(Locale.getDefault(), "%.0f%%", percent));
            container.addView(chip);
        }
    }
}
