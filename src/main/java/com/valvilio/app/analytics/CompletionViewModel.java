/*
 * ViewModel over a CompletionRepository it creates itself: markCompleted passes on a student's
 * lesson completion to save, and completions fetches that student's list, each returning the
 * repository's LiveData.
 */
package com.valvilio.app.analytics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valvilio.app.models.LessonCompletion;
import com.valvilio.app.repositories.CompletionRepository;

import java.util.List;

public class CompletionViewModel extends ViewModel {
    private final CompletionRepository repository = new CompletionRepository();

    public LiveData<Boolean> markCompleted(String studentId, LessonCompletion completion) {
        return repository.markCompleted(studentId, completion);
    }

    public LiveData<List<LessonCompletion>> completions(String studentId) {
        return repository.getCompletions(studentId);
    }
}
