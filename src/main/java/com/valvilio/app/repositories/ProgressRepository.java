/*
 * Writes and reads each student's lesson progress, one document per lesson under that student's
 * lessons subcollection, and reports outcomes through LiveData. Writes use the progress object's
 * lessonId as the document id, so saving the same lesson again replaces the earlier entry. Reads
 * return all of a student's lessons, newest updatedAt first.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.LessonProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles lesson progress persistence under progress/{studentId}/lessons/{lessonId}.
 */
public class ProgressRepository {
    public LiveData<Boolean> upsertLessonProgress(String studentId, LessonProgress progress) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // Invalid input gets false at once, before any Firestore call, so observers see the result
        // immediately; without a lessonId there is no document to write to.
        if (studentId == null || progress == null || progress.lessonId == null) {
            data.setValue(false);
            return data;
        }
        DocumentReference lessonDoc = FirebaseManager.firestore()
                .collection("progress")
                .document(studentId)
                .collection("lessons")
                .document(progress.lessonId);
        // set without SetOptions.merge overwrites the whole document and drops any field the new
        // LessonProgress does not carry.
        lessonDoc.set(progress)
                .addOnSuccessListener(unused -> data.setValue(true))
                .addOnFailureListener(e -> data.setValue(false));
        return data;
    }

    public LiveData<List<LessonProgress>> getLessonProgress(String studentId) {
        MutableLiveData<List<LessonProgress>> data = new MutableLiveData<>();
        // A null student gets an empty list at once, the same value a failed read produces.
        if (studentId == null) {
            data.setValue(new ArrayList<>());
            return data;
        }
        FirebaseManager.firestore().collection("progress").document(studentId)
                .collection("lessons")
                .orderBy("updatedAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(LessonProgress.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }
}
