/*
 * Lists the signed-in student's doubts and opens DoubtDetailActivity when one is tapped. The
 * tapped doubt's id is passed under the "doubtId" key that the detail screen reads. Each list
 * emitted by DoubtsViewModel replaces the adapter's contents.
 */
package com.valvilio.app.doubts;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.DoubtAdapter;
import com.valvilio.app.firebase.FirebaseManager;

public class MyDoubtsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doubts);
        setupToolbar(R.id.toolbar, getString(R.string.my_doubts_title), true);

        RecyclerView list = findViewById(R.id.recycler_doubts);
        DoubtAdapter adapter = new DoubtAdapter(doubt -> {
            // Taps on items without an id are ignored, since the detail screen cannot load
            // anything without one.
            if (doubt == null || doubt.doubtId == null) return;
            Intent intent = new Intent(this, DoubtDetailActivity.class);
            intent.putExtra("doubtId", doubt.doubtId);
            startActivity(intent);
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        String studentId = FirebaseManager.auth().getUid();
        // With no signed-in user, no query runs and the list stays empty.
        if (studentId != null) {
            DoubtsViewModel vm = new ViewModelProvider(this).get(DoubtsViewModel.class);
            // The method reference hands each emitted list, including a possible null, straight to
            // the adapter.
            vm.myDoubts(studentId).observe(this, adapter::submitList);
        }
    }
}
