/*
 * Shows a test's leaderboard as an endless list, loading fixed-size pages from a view model as the
 * user scrolls near the bottom. The scroll listener and the first call in onCreate both go through
 * loadNextPage, which checks isLoading and hasMore so only one request runs at a time. Each page's
 * cursor and hasMore flag are stored for the next request. Its rows are appended to the adapter
 * and to a running list, and the first three rows of that list fill the podium views.
 */
package com.valvilio.app.tests;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.LeaderboardAdapter;
import com.valvilio.app.models.Result;
import com.valvilio.app.repositories.TestsRepository;
import com.valvilio.app.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardActivity extends BaseActivity {
    /**
     * Rows requested per page; the cursor from each page is passed with the next request.
     */
    private static final int PAGE_SIZE = 20;

    private LeaderboardAdapter adapter;
    /**
     * Cursor from the last loaded page; it stays null until the first page arrives.
     */
    private DocumentSnapshot lastSnapshot;
    /**
     * Set before each request and cleared in both callbacks, so scroll events can't start
     * overlapping requests.
     */
    private boolean isLoading = false;
    /**
     * Becomes false once a page reports no more rows, and then every further load is skipped.
     */
    private boolean hasMore = true;
    private String testId;
    /**
     * Every loaded row in arrival order, kept so the podium uses the whole list and not just the
     * latest page.
     */
    private final List<Result> allResults = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        setupToolbar(R.id.toolbar, getString(R.string.leaderboard_title), true);

        // Without a testId, loadNextPage returns at once and the list stays empty.
        testId = getIntent().getStringExtra("testId");
        RecyclerView recyclerView = findViewById(R.id.recycler_leaderboard);
        adapter = new LeaderboardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView == null) {
                    return;
                }
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // Example: with 20 rows loaded, a load starts once row 16 is the last visible one,
                // since 16 >= 20 - 4.
                int total = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // Fetch the next page once the user is near the end of the list
                if (!isLoading && hasMore && lastVisible >= total - 4) {
                    loadNextPage();
                }
            }
        });

        // Loads the first page; later pages are requested by the scroll listener.
        loadNextPage();
    }

    private void loadNextPage() {
        if (testId == null || isLoading || !hasMore) {
            return;
        }
        isLoading = true;

        // ViewModelProvider returns the same view model instance for this activity on every call.
        TestsViewModel viewModel =
                new ViewModelProvider(this).get(TestsViewModel.class);
        viewModel.leaderboardPage(testId, lastSnapshot, PAGE_SIZE,
                new TestsRepository.LeaderboardCallback() {
                    @Override
                    public void onLoaded(LeaderboardPage pageResult) {
                        isLoading = false;
                        // A null page clears the loading flag but leaves the cursor and hasMore
                        // unchanged, so a later scroll tries again.
                        if (pageResult == null) {
                            return;
                        }
                        lastSnapshot = pageResult.lastSnapshot;
                        hasMore = pageResult.hasMore;
                        if (pageResult.results != null) {
                            allResults.addAll(pageResult.results);
                            adapter.addItems(pageResult.results);
                            // Rebound after every page, although only the first three rows matter.
                            bindTopThree(allResults);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // hasMore is unchanged, so the next scroll near the end retries.
                        isLoading = false;
                        UiUtils.toast(LeaderboardActivity.this, "Unable to load the leaderboard");
                    }
                });
    }

    /**
     * Fills the three podium slots. With no rows it shows placeholder text, and with fewer than
     * three rows the missing slots keep their current text. Each view is null-checked, so a layout
     * without some of them still works.
     */
    private void bindTopThree(List<Result> results) {
        TextView name1 = findViewById(R.id.text_name_1);
        TextView score1 = findViewById(R.id.text_score_1);
        TextView name2 = findViewById(R.id.text_name_2);
        TextView score2 = findViewById(R.id.text_score_2);
        TextView name3 = findViewById(R.id.text_name_3);
        TextView score3 = findViewById(R.id.text_score_3);

        if (results == null || results.isEmpty()) {
            if (name1 != null) {
                name1.setText("Topper");
            }
            if (score1 != null) {
                score1.setText("--");
            }
            if (name2 != null) {
                name2.setText("-");
            }
            if (score2 != null) {
                score2.setText("--");
            }
            if (name3 != null) {
                name3.setText("-");
            }
            if (score3 != null) {
                score3.setText("--");
            }
            return;
        }

        if (results.size() > 0) {
            Result first = results.get(0);
            if (name1 != null) {
                name1.setText(first.studentName != null ? first.studentName : "Student 1");
            }
            if (score1 != null) {
                score1.setText(String.valueOf(first.marks));
            }
        }
        if (results.size() > 1) {
            Result second = results.get(1);
            if (name2 != null) {
                name2.setText(second.studentName != null ? second.studentName : "Student 2");
            }
            if (score2 != null) {
                score2.setText(String.valueOf(second.marks));
            }
        }
        if (results.size() > 2) {
            Result third = results.get(2);
            if (name3 != null) {
                name3.setText(third.studentName != null ? third.studentName : "Student 3");
            }
            if (score3 != null) {
                score3.setText(String.valueOf(third.marks));
            }
        }
    }
}
