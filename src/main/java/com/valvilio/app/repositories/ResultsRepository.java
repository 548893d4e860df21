/*
 * Reads a student's results from the results collection, newest publishedAt first. They come back
 * as a full LiveData list, as pages delivered through PageCallback, or as one document by id.
 * Paging keeps no state here. The caller keeps each page's last DocumentSnapshot and passes it
 * back to continue, and a null cursor starts from the top.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Result;
import com.valvilio.app.utils.PageCallback;
import com.valvilio.app.utils.PageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches published results for a student.
 */
public class ResultsRepository {
    public LiveData<List<Result>> getResults(String studentId) {
        MutableLiveData<List<Result>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("results")
                .whereEqualTo("studentId", studentId)
                .orderBy("publishedAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Result.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public void getResultsPage(String studentId, DocumentSnapshot lastSnapshot,
                               int pageSize, PageCallback<Result> callback) {
        // With no callback there is nowhere to deliver a page, so no query is run.
        if (callback == null) return;
        if (studentId == null) {
            callback.onLoaded(new PageResult<>(new ArrayList<>(), null, false));
            return;
        }
        Query query = FirebaseManager.firestore().collection("results")
                .whereEqualTo("studentId", studentId)
                .orderBy("publishedAt", Query.Direction.DESCENDING)
                .limit(pageSize);
        // startAfter resumes after that snapshot's position in this same ordering, so the cursor
        // must come from a page of this query.
        if (lastSnapshot != null) {
            query = query.startAfter(lastSnapshot);
        }
        query.get()
                .addOnSuccessListener(snapshot -> {
                    List<Result> items = snapshot.toObjects(Result.class);
                    // The page's final document becomes the next cursor; an empty page gives null,
                    // which would restart from the first page if passed back.
                    DocumentSnapshot last = snapshot.getDocuments().isEmpty()
                            ? null : snapshot.getDocuments().get(snapshot.size() - 1);
                    // A full page is taken to mean more may follow: with pageSize 10 and 20
                    // results, page two reports true and a third call returns an empty page with
                    // false.
                    boolean hasMore = items.size() == pageSize;
                    callback.onLoaded(new PageResult<>(items, last, hasMore));
                })
                .addOnFailureListener(callback::onError);
    }

    public LiveData<Result> getResultById(String resultId) {
        MutableLiveData<Result> data = new MutableLiveData<>();
        // A missing document and a failed read both resolve to null.
        FirebaseManager.firestore().collection("results").document(resultId).get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(Result.class)))
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }
}
