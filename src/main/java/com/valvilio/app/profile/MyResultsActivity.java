/*
 * Shows the signed-in student's results in a list. ProfileViewModel.myResults returns them newest
 * publishedAt first, or an empty list if the read fails.
 */
package com.valvilio.app.profile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.ResultAdapter;
import com.valvilio.app.firebase.FirebaseManager;

public class MyResultsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_results);
        setupToolbar(R.id.toolbar, getString(R.string.my_results_title), true);
        RecyclerView recyclerView = findViewById(R.id.recycler_my_results);
        ResultAdapter adapter = new ResultAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        String uid = FirebaseManager.auth().getUid();
        // With no signed-in user nothing is read and the list stays empty.
        if (uid != null) {
            // The query returns once, so the adapter gets a single list for the life of this
            // observer.
            new ViewModelProvider(this).get(ProfileViewModel.class).myResults(uid).observe(this, adapter::submitList);
        }
    }
}
