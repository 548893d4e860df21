/*
 * ViewModel over a ProgressRepository it creates itself: saveLessonProgress upserts a student's
 * lesson progress, and lessonProgress fetches that student's entries, each returning the
 * repository's LiveData.
 */
package com.valvilio.app.analytics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valvilio.app.models.LessonProgress;
import com.valvilio.app.repositories.ProgressRepository;

import java.util.List;

public class ProgressViewModel extends ViewModel {
    private final ProgressRepository repository = new ProgressRepository();

    public LiveData<Boolean> saveLessonProgress(String studentId, LessonProgress progress) {
        return repository.upsertLessonProgress(studentId, progress);
    }

    public LiveData<List<LessonProgress>> lessonProgress(String studentId) {
        return repository.getLessonProgress(studentId);
    }
}
