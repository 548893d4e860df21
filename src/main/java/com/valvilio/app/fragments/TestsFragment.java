/*
 * Shows tests in a vertical list that loads twelve at a time as the user scrolls. A cursor and two
 * flags kept on the fragment let loadNextPage ask TestsViewModel for the page after the last
 * document seen. It appends that page to a growing cache and hands the cache to the adapter. The
 * scroll listener and the first call from onCreateView both pass through the same guard, so only
 * one request is in flight at once.
 */
package com.valvilio.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.R;
import com.valvilio.app.adapters.TestAdapter;
import com.valvilio.app.models.Test;
import com.valvilio.app.tests.TestInstructionsActivity;
import com.valvilio.app.tests.TestsViewModel;
import com.valvilio.app.utils.PageCallback;
import com.valvilio.app.utils.PageResult;
import com.valvilio.app.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class TestsFragment extends BaseFragment {

    private static final int PAGE_SIZE = 12;

    private TestAdapter adapter;
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * Cursor for the next query. It is null on the first request, then holds the last document of
     * the most recent page.
     */
    private DocumentSnapshot lastSnapshot;
    /**
     * Holds every test loaded so far, in load order. Each page is appended; none is replaced.
     */
    private final List<Test> testCache = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tests, container, false);

        RecyclerView testList = view.findViewById(R.id.recycler_tests);
        adapter = new TestAdapter(test -> {
            Intent intent = new Intent(getContext(), TestInstructionsActivity.class);
            // A test without an id still opens the instructions screen, just with no testId extra.
            if (test != null && test.testId != null) {
                intent.putExtra("testId", test.testId);
            }
            startActivity(intent);
        }, R.layout.item_test_vertical);
        testList.setLayoutManager(new LinearLayoutManager(getContext()));
        testList.setAdapter(adapter);

        testList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (lm == null) {
                    return;
                }
                int totalItemCount = lm.getItemCount();
                int lastVisibleItem = lm.findLastVisibleItemPosition();
                // Starts loading when the last visible row is within four of the end. With 12 rows
                // loaded, index 8 is the first to trigger, since 8 >= 12 - 4.
                if (!isLoading && hasMore && lastVisibleItem >= totalItemCount - 4) {
                    loadNextPage();
                }
            }
        });

        loadNextPage();
        return view;
    }

    private void loadNextPage() {
        if (isLoading || !hasMore) {
            return;
        }
        isLoading = true;
        TestsViewModel viewModel = new ViewModelProvider(this).get(TestsViewModel.class);
        viewModel.testsPage(lastSnapshot, PAGE_SIZE, new PageCallback<Test>() {
            @Override
            public void onLoaded(PageResult<Test> page) {
                isLoading = false;
                // A null page clears the loading flag but keeps the cursor and hasMore, so the
                // next qualifying scroll asks for the same page again.
                if (page == null) {
                    return;
                }
                lastSnapshot = page.lastSnapshot;
                hasMore = page.hasMore;
                testCache.addAll(page.items);
                adapter.submitList(testCache);
            }

            @Override
            public void onError(Exception e) {
                // hasMore and the cursor are unchanged on error, so a later scroll retries the
                // same page. A failed first page leaves no list to scroll, so the failure is shown.
                isLoading = false;
                if (getContext() != null) {
                    UiUtils.toast(getContext(), "Unable to load tests");
                }
            }
        });
    }
}
