/*
 * Lists the signed-in student's bookmarks in a vertical RecyclerView, passing each list emitted by
 * CoursesViewModel.bookmarks straight to BookmarkAdapter.submitList.
 */
package com.valvilio.app.courses;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.BookmarkAdapter;
import com.valvilio.app.firebase.FirebaseManager;

public class BookmarksActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        setupToolbar(R.id.toolbar, getString(R.string.bookmarks_title), true);

        RecyclerView recyclerView = findViewById(R.id.recycler_bookmarks);
        BookmarkAdapter adapter = new BookmarkAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // With no signed-in user no observation starts and the list stays empty. The adapter is
        // attached first, so the screen still renders.
        String studentId = FirebaseManager.auth().getUid();
        if (studentId != null) {
            CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            // Each emitted list replaces the previous one, and observing with this activity ties
            // updates to its lifecycle.
            viewModel.bookmarks(studentId).observe(this, adapter::submitList);
        }
    }
}
