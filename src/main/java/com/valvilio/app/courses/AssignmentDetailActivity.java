/*
 * Shows the assignment for the lesson id passed in the intent and lets the signed-in student mark
 * it completed. Title and description come from a CoursesViewModel observation keyed by that id.
 * The mark-done button builds a LessonCompletion, passes it to CompletionViewModel and shows the
 * outcome in a toast.
 */
package com.valvilio.app.courses;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.analytics.CompletionViewModel;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.LessonCompletion;
import com.valvilio.app.utils.UiUtils;

public class AssignmentDetailActivity extends BaseActivity {
    /**
     * Read once from the intent in onCreate. If the extra is absent it stays null, so nothing
     * loads and marking does nothing.
     */
    private String lessonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_detail);
        setupToolbar(R.id.toolbar, getString(R.string.assignment_title), true);

        lessonId = getIntent().getStringExtra("lessonId");
        TextView title = findViewById(R.id.text_assignment_title);
        TextView desc = findViewById(R.id.text_assignment_desc);
        View btnMarkDone = findViewById(R.id.btn_mark_assignment_done);
        if (lessonId != null) {
            CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            viewModel.assignment(lessonId).observe(this, assignment -> {
                // Null emissions are skipped, so a missing assignment leaves the current text
                // unchanged.
                if (assignment == null) return;
                if (title != null) title.setText(assignment.title);
                if (desc != null) desc.setText(assignment.description);
            });
        }
        if (btnMarkDone != null) {
            btnMarkDone.setOnClickListener(v -> markAssignmentCompleted());
        }
    }

    private void markAssignmentCompleted() {
        String uid = FirebaseManager.auth().getUid();
        // A click needs both a signed-in user and a lesson id; otherwise it silently returns.
        if (uid == null || lessonId == null) return;
        LessonCompletion completion = new LessonCompletion();
        completion.lessonId = lessonId;
        completion.studentId = uid;
        completion.type = "assignment";
        completion.completedAt = System.currentTimeMillis();

        CompletionViewModel viewModel = new ViewModelProvider(this).get(CompletionViewModel.class);
        viewModel.markCompleted(uid, completion).observe(this, ok -> {
            // Boolean.TRUE.equals treats a null result like false, so only an explicit true shows
            // the success toast.
            if (Boolean.TRUE.equals(ok)) {
                UiUtils.toast(this, "Marked as completed");
            } else {
                UiUtils.toast(this, "Failed to mark");
            }
        });
    }
}
