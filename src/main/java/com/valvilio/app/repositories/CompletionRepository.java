/*
 * Stores and reads a student's lesson completions under completions/{studentId}/lessons, one
 * document per lesson ID. Both methods return LiveData that is set once, either after the
 * Firestore call finishes or right away for missing input.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.LessonCompletion;

import java.util.ArrayList;
import java.util.List;

public class CompletionRepository {
    public LiveData<Boolean> markCompleted(String studentId, LessonCompletion completion) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // Without both IDs there is no document path, so false is reported at once and Firestore
        // is never touched.
        if (studentId == null || completion == null || completion.lessonId == null) {
            data.setValue(false);
            return data;
        }
        // set overwrites any earlier record for the same lesson, so marking a lesson twice still
        // leaves one document.
        FirebaseManager.firestore().collection("completions")
                .document(studentId)
                .collection("lessons")
                .document(completion.lessonId)
                .set(completion)
                .addOnSuccessListener(unused -> data.setValue(true))
                .addOnFailureListener(e -> data.setValue(false));
        return data;
    }

    public LiveData<List<LessonCompletion>> getCompletions(String studentId) {
        MutableLiveData<List<LessonCompletion>> data = new MutableLiveData<>();
        if (studentId == null) {
            data.setValue(new ArrayList<>());
            return data;
        }
        // Results come newest first by completedAt, and a failed read yields an empty list, which
        // looks the same as having no completions.
        FirebaseManager.firestore().collection("completions")
                .document(studentId)
                .collection("lessons")
                .orderBy("completedAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(LessonCompletion.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }
}
