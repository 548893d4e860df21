/*
 * Shows one doubt's title, description and teacher reply, loaded through DoubtsViewModel using the
 * "doubtId" intent extra. MyDoubtsActivity supplies that extra. Without it, nothing is loaded and
 * the views keep their layout text.
 */
package com.valvilio.app.doubts;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;

public class DoubtDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt_detail);
        setupToolbar(R.id.toolbar, getString(R.string.doubt_detail_title), true);

        String doubtId = getIntent().getStringExtra("doubtId");
        TextView title = findViewById(R.id.text_doubt_title);
        TextView desc = findViewById(R.id.text_doubt_desc);
        TextView reply = findViewById(R.id.text_teacher_reply);

        if (doubtId != null) {
            DoubtsViewModel vm = new ViewModelProvider(this).get(DoubtsViewModel.class);
            vm.doubt(doubtId).observe(this, doubt -> {
                // Null emissions are skipped, so the screen keeps whatever it last showed.
                if (doubt == null) return;
                // Each view is null-checked, so a layout without one of these ids still works.
                if (title != null) title.setText(doubt.title);
                if (desc != null) desc.setText(doubt.description);
                // Shows a placeholder until a teacher reply exists.
                if (reply != null) reply.setText(doubt.teacherReply != null ? doubt.teacherReply : "Reply: -");
            });
        }
    }
}
