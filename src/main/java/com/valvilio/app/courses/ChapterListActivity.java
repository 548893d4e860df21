/*
 * Shows a course's chapters with a count of each chapter's lessons the signed-in student has
 * finished. The chapter observation fills chapterCache and the adapter, and the progress
 * observation fills progressMap. Either emission calls computeChapterProgress, so the counts are
 * rebuilt whichever arrives last. That method observes each chapter's lessons, counts them with
 * buildChapterProgress and pushes chapterProgressMap to the adapter as each chapter answers.
 * Tapping a chapter opens LessonListActivity with its chapter and course ids.
 */
package com.valvilio.app.courses;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.ChapterAdapter;
import com.valvilio.app.analytics.ProgressViewModel;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Chapter;
import com.valvilio.app.models.ChapterProgress;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.LessonProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterListActivity extends BaseActivity {

    private ChapterAdapter adapter;
    /**
     * Maps a lesson id to the student's progress record and is rebuilt on every progress emission.
     */
    private final Map<String, LessonProgress> progressMap = new HashMap<>();
    private final Map<String, ChapterProgress> chapterProgressMap = new HashMap<>();
    /**
     * Holds the latest chapter list. It stays null until the first chapter emission.
     */
    private List<Chapter> chapterCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        setupToolbar(R.id.toolbar, getString(R.string.chapters_title), true);

        String courseId = getIntent().getStringExtra("courseId");
        RecyclerView recyclerView = findViewById(R.id.recycler_chapters);
        adapter = new ChapterAdapter(chapter -> {
            Intent intent = new Intent(this, LessonListActivity.class);
            intent.putExtra("chapterId", chapter.chapterId);
            intent.putExtra("courseId", chapter.courseId);
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        if (courseId != null) {
            CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            viewModel.chapters(courseId).observe(this, chapters -> {
                chapterCache = chapters;
                adapter.submitList(chapters);
                computeChapterProgress();
            });
        }

        String studentId = FirebaseManager.auth().getUid();
        if (studentId != null) {
            ProgressViewModel progressViewModel = new ViewModelProvider(this).get(ProgressViewModel.class);
            progressViewModel.lessonProgress(studentId).observe(this, list -> {
                // The map is cleared before refilling so lessons missing from the new list lose
                // their old progress. Records without a lesson id are skipped because they cannot
                // be looked up.
                progressMap.clear();
                if (list != null) {
                    for (LessonProgress p : list) {
                        if (p.lessonId != null) {
                            progressMap.put(p.lessonId, p);
                        }
                    }
                }
                computeChapterProgress();
            });
        }
    }

    private void computeChapterProgress() {
        // A progress emission that arrives before the chapters returns here, and the later chapter
        // emission triggers the count.
        if (chapterCache == null || chapterCache.isEmpty()) return;
        chapterProgressMap.clear();
        for (Chapter chapter : chapterCache) {
            if (chapter == null || chapter.chapterId == null) continue;
            CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            viewModel.lessons(chapter.chapterId).observe(this, lessons -> {
                ChapterProgress cp = buildChapterProgress(lessons);
                // The chapter captured by the lambda keys the result, so its entry is overwritten
                // whenever its lessons re-emit.
                chapterProgressMap.put(chapter.chapterId, cp);
                if (adapter != null) {
                    adapter.setProgressMap(chapterProgressMap);
                }
            });
        }
    }

    private ChapterProgress buildChapterProgress(List<Lesson> lessons) {
        // A null or empty lesson list yields 0 of 0.
        if (lessons == null || lessons.isEmpty()) return new ChapterProgress(0, 0);
        int total = lessons.size();
        int completed = 0;
        for (Lesson lesson : lessons) {
            if (lesson == null) continue;
            LessonProgress progress = progressMap.get(lesson.lessonId);
            boolean done = lesson.completed;
            // Playback progress with a positive duration overrides the lesson's own completed
            // flag, and the positive check keeps the division from dividing by zero. For example,
            // 270000 ms of 300000 ms gives 90 percent and counts as done, while 260000 ms gives 86
            // and counts only if progress.completed is set.
            if (progress != null && progress.durationMs > 0) {
                int percent = (int) ((progress.lastPositionMs * 100.0) / progress.durationMs);
                done = progress.completed || percent >= 90;
            }
            if (done) completed++;
        }
        return new ChapterProgress(completed, total);
    }
}
