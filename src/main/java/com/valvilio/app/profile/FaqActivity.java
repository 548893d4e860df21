/*
 * Shows the FAQ entries in a vertical list. ProfileViewModel.faq reads them sorted by their
 * "order" field, and its result replaces the adapter's list. An empty list is shown if the read
 * fails.
 */
package com.valvilio.app.profile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.FaqAdapter;

public class FaqActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        setupToolbar(R.id.toolbar, getString(R.string.faq_title), true);
        RecyclerView recyclerView = findViewById(R.id.recycler_faq);
        FaqAdapter adapter = new FaqAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new ViewModelProvider(this).get(ProfileViewModel.class).faq().observe(this, adapter::submitList);
    }
}
