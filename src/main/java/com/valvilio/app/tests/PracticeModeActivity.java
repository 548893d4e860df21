/*
 * Lists practice tests and lets the user filter them by difficulty with chips. Each LiveData
 * update replaces a full copy kept in allTests. A chip change filters that copy by a substring
 * match on difficulty and submits the result. Both paths update the count text, and tapping a test
 * opens its instructions screen.
 */
package com.valvilio.app.tests;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.TestAdapter;
import com.valvilio.app.models.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PracticeModeActivity extends BaseActivity {
    private TestAdapter adapter;
    private TextView countText;
    /**
     * Unfiltered tests from the last LiveData update; every filter works from this list.
     */
    private final List<Test> allTests = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_mode);
        setupToolbar(R.id.toolbar, "Practice Mode", true);

        RecyclerView recyclerView = findViewById(R.id.recycler_practice_tests);
        countText = findViewById(R.id.text_practice_count);
        adapter = new TestAdapter(test -> {
            Intent intent = new Intent(
                    this,
                    TestInstructionsActivity.class);
            // A test without an id still opens the instructions screen, just without a testId
            // extra.
            if (test != null && test.testId != null) {
                intent.putExtra("testId", test.testId);
            }
            startActivity(intent);
        }, R.layout.item_test_vertical);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        ChipGroup chipGroup = findViewById(R.id.chip_group_practice);
        Chip chipAll = findViewById(R.id.chip_all);
        if (chipAll != null) {
            // Checked before the listener is attached, so it doesn't trigger a filter pass.
            chipAll.setChecked(true);
        }
        if (chipGroup != null) {
            chipGroup.setOnCheckedChangeListener((group, checkedId) -> {
                applyFilter(getFilterForChip(checkedId));
            });
        }

        TestsViewModel viewModel = new ViewModelProvider(this).get(TestsViewModel.class);
        viewModel.practiceTests().observe(this, tests -> {
            allTests.clear();
            if (tests != null) {
                allTests.addAll(tests);
            }
            updateCount(allTests.size());
            // Each update shows the full list, whichever chip is checked.
            adapter.submitList(allTests);
        });
    }

    private void applyFilter(String filter) {
        // A null filter or all shows a fresh copy of every test.
        if (filter == null || filter.equalsIgnoreCase("all")) {
            adapter.submitList(new ArrayList<>(allTests));
            updateCount(allTests.size());
            return;
        }
        List<Test> filtered = new ArrayList<>();
        for (Test test : allTests) {
            // A test without a difficulty matches only All. Example: a difficulty of Medium-Hard
            // lowercases to medium-hard, which contains both medium and hard, so it appears under
            // either chip.
            String diff = test.difficulty != null ? test.difficulty.toLowerCase() : "";
            if (diff.contains(filter.toLowerCase())) {
                filtered.add(test);
            }
        }
        adapter.submitList(filtered);
        updateCount(filtered.size());
    }

    /**
     * Any id other than the three difficulty chips, including the no-selection id, maps to all.
     */
    private String getFilterForChip(int checkedId) {
        if (checkedId == R.id.chip_easy) {
            return "easy";
        }
        if (checkedId == R.id.chip_medium) {
            return "medium";
        }
        if (checkedId == R.id.chip_hard) {
            return "hard";
        }
        return "all";
    }

    private void updateCount(int count) {
        if (countText != null) {
            // Formats with the default locale so the number follows the device's digit style.
            countText.setText(String.format(Locale.getDefault(), "%d tests available", count));
        }
    }
}
