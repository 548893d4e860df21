/*
 * Shows up to ten lessons the signed-in student has progress on, each paired with its progress
 * record, and opens the matching lesson screen on tap. Each progress emission replaces
 * progressList and calls fetchLessonsForProgress. That method starts a lesson observation for each
 * of the first ten entries not yet in lessonMap. Each arriving lesson is cached and triggers
 * updateList, which rebuilds the adapter items in progressList order and leaves out entries whose
 * lesson has not loaded.
 */
package com.valvilio.app.courses;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.ContinueLearningAdapter;
import com.valvilio.app.analytics.ProgressViewModel;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.ContinueLearningItem;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.LessonProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContinueLearningActivity extends BaseActivity {
    private ContinueLearningAdapter adapter;
    /**
     * Caches loaded lessons by id across progress emissions, so a lesson already fetched is not
     * requested again.
     */
    private final Map<String, Lesson> lessonMap = new HashMap<>();
    private List<LessonProgress> progressList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_learning);
        setupToolbar(R.id.toolbar, getString(R.string.continue_learning_title), true);

        RecyclerView recyclerView = findViewById(R.id.recycler_continue_learning);
        adapter = new ContinueLearningAdapter(item -> {
            if (item == null || item.lesson == null) return;
            Lesson lesson = item.lesson;
            // The type is matched ignoring case. Video, note and assignment lessons open the
            // video, PDF viewer and assignment screens, and any other type, including null, falls
            // back to the video screen.
            if ("video".equalsIgnoreCase(lesson.type)) {
                Intent intent = new Intent(this, VideoLessonActivity.class);
                intent.putExtra("lessonId", lesson.lessonId);
                startActivity(intent);
            } else if ("note".equalsIgnoreCase(lesson.type)) {
                Intent intent = new Intent(this, PdfViewerActivity.class);
                intent.putExtra("lessonId", lesson.lessonId);
                startActivity(intent);
            } else if ("assignment".equalsIgnoreCase(lesson.type)) {
                Intent intent = new Intent(this, AssignmentDetailActivity.class);
                intent.putExtra("lessonId", lesson.lessonId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, VideoLessonActivity.class);
                intent.putExtra("lessonId", lesson.lessonId);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        String studentId = FirebaseManager.auth().getUid();
        if (studentId != null) {
            ProgressViewModel progressViewModel = new ViewModelProvider(this).get(ProgressViewModel.class);
            progressViewModel.lessonProgress(studentId).observe(this, list -> {
                // A null list is stored as empty, so the size-based loops never see null.
                progressList = list != null ? list : new ArrayList<>();
                fetchLessonsForProgress();
            });
        }
    }

    private void fetchLessonsForProgress() {
        if (progressList == null) return;
        // Only the first ten entries, in the order received, are fetched, and updateList uses the
        // same bound. With 25 entries, only indexes 0 to 9 are used.
        int limit = Math.min(10, progressList.size());
        for (int i = 0; i < limit; i++) {
            LessonProgress progress = progressList.get(i);
            if (progress.lessonId == null || lessonMap.containsKey(progress.lessonId)) continue;
            CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            viewModel.lesson(progress.lessonId).observe(this, lesson -> {
                if (lesson != null && lesson.lessonId != null) {
                    lessonMap.put(lesson.lessonId, lesson);
                    updateList();
                }
            });
        }
        // This direct call shows lessons that are already cached, or an empty list, even if no new
        // lesson observation emits.
        updateList();
    }

    private void updateList() {
        List<ContinueLearningItem> items = new ArrayList<>();
        int limit = Math.min(10, progressList.size());
        for (int i = 0; i < limit; i++) {
            LessonProgress progress = progressList.get(i);
            if (progress.lessonId == null) continue;
            Lesson lesson = lessonMap.get(progress.lessonId);
            // Entries whose lesson is still loading or was never found are left out, so the list
            // grows as lessons arrive.
            if (lesson != null) {
                items.add(new ContinueLearningItem(lesson, progress));
            }
        }
        adapter.submitList(items);
    }
}
