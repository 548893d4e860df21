/*
 * Lists the signed-in student's results in pages of twelve and loads more as the user scrolls near
 * the end. Every load goes through loadNextPage. It reads the user id again and skips the load
 * when there is no user, a request is already running, or no pages are left. The cursor and
 * hasMore flag from each page feed the next request. Tapping a result opens its detail screen by
 * resultId.
 */
package com.valvilio.app.tests;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.ResultAdapter;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Result;
import com.valvilio.app.utils.UiUtils;
import com.valvilio.app.utils.PageCallback;
import com.valvilio.app.utils.PageResult;

public class ResultsListActivity extends BaseActivity {
    private static final int PAGE_SIZE = 12;
    /**
     * Cursor from the last loaded page, shared by the scroll listener and the callbacks; it stays
     * null until the first page arrives.
     */
    private DocumentSnapshot lastSnapshot;
    /**
     * Guards against overlapping requests; it is set before each load and cleared in both
     * callbacks.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results_list);

        setupToolbar(R.id.toolbar, getString(R.string.results_list_title), true);

        RecyclerView recyclerView = findViewById(R.id.recycler_results);
        ResultAdapter adapter = new ResultAdapter(result -> {
            // A result without an id can't be opened, so the tap is ignored.
            if (result == null || result.resultId == null) {
                return;
            }
            Intent intent = new Intent(
                    this,
                    ResultDetailActivity.class);
            intent.putExtra("resultId", result.resultId);
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // Example: with 12 rows loaded, the next page is requested once row 8 is the last
                // visible one, since 8 >= 12 - 4.
                int total = layoutManager.getItemCount();
                int last = layoutManager.findLastVisibleItemPosition();
                // Fetch the next page once the user is near the end of the list
                if (!isLoading && hasMore && last >= total - 4) {
                    loadNextPage(adapter);
                }
            }
        });

        // loadNextPage checks the user id again itself, on this call and on every scroll-triggered
        // call.
        String studentId = FirebaseManager.auth().getUid();
        if (studentId != null) {
            loadNextPage(adapter);
        }
    }

    private void loadNextPage(ResultAdapter adapter) {
        String studentId = FirebaseManager.auth().getUid();
        if (studentId == null || isLoading || !hasMore) {
            return;
        }
        isLoading = true;
        ResultsViewModel viewModel =
                new ViewModelProvider(this).get(ResultsViewModel.class);
        viewModel.resultsPage(studentId, lastSnapshot, PAGE_SIZE,
                new PageCallback<Result>() {
                    @Override
                    public void onLoaded(PageResult<Result> result) {
                        // Cleared before the null check so a null page doesn't block later loads.
                        isLoading = false;
                        if (result == null) {
                            return;
                        }
                        // The stored cursor and flag decide where the next request starts and
                        // whether one is made.
                        lastSnapshot = result.lastSnapshot;
                        hasMore = result.hasMore;
                        if (adapter != null) {
                            // The adapter is passed in as a parameter instead of being kept as a
                            // field.
                            adapter.addItems(result.items);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // hasMore is unchanged, so the next scroll near the end retries.
                        isLoading = false;
                        UiUtils.toast(ResultsListActivity.this, "Unable to load results");
                    }
                });
    }
}
