/*
 * Shows the toppers list. The toppers LiveData from ResultsViewModel is observed for this
 * activity's lifecycle, and each emitted list is handed to a TopperAdapter. The adapter lays out
 * its rows with item_topper_full in a vertical RecyclerView.
 */
package com.valvilio.app.tests;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.TopperAdapter;

public class ToppersActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toppers);
        setupToolbar(R.id.toolbar, getString(R.string.toppers_title), true);

        RecyclerView recyclerView = findViewById(R.id.recycler_toppers);
        TopperAdapter adapter = new TopperAdapter(R.layout.item_topper_full);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        new ViewModelProvider(this)
                .get(ResultsViewModel.class)
                .toppers()
                .observe(this, adapter::submitList);
    }
}
