/*
 * Serves test data from three collections: tests holds schedules, practice lists and per-course
 * lists, testQuestions holds the questions of one test, and results holds leaderboards and one
 * student's result. New documents are also added to testSubmissions. Most reads fill a fresh
 * MutableLiveData once from a one-time query, turning failures into empty lists or null so
 * observers never see an exception. The two paged methods instead take a DocumentSnapshot cursor
 * held by the caller and report through callbacks, which do receive errors.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Result;
import com.valvilio.app.models.Test;
import com.valvilio.app.models.TestQuestion;
import com.valvilio.app.models.TestSubmission;
import com.valvilio.app.tests.LeaderboardPage;
import com.valvilio.app.utils.PageCallback;
import com.valvilio.app.utils.PageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Test repository for tests, submissions, practice lists, and leaderboards.
 */
public class TestsRepository {
    public LiveData<List<Test>> getTests() {
        MutableLiveData<List<Test>> data = new MutableLiveData<>();
        // Ascending scheduledAt puts the earliest-scheduled test first; the whole collection is
        // read with no limit.
        FirebaseManager.firestore().collection("tests")
                .orderBy("scheduledAt", Query.Direction.ASCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Test.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public void getTestsPage(DocumentSnapshot lastSnapshot, int pageSize,
                             PageCallback<Test> callback) {
        if (callback == null) return;
        // Uses the same ordering as getTests so the pages follow that list; the cursor passed in
        // must come from an earlier page of this query.
        Query query = FirebaseManager.firestore().collection("tests")
                .orderBy("scheduledAt", Query.Direction.ASCENDING)
                .limit(pageSize);
        if (lastSnapshot != null) {
            query = query.startAfter(lastSnapshot);
        }
        query.get()
                .addOnSuccessListener(snapshot -> {
                    List<Test> items = snapshot.toObjects(Test.class);
                    DocumentSnapshot last = snapshot.getDocuments().isEmpty()
                            ? null : snapshot.getDocuments().get(snapshot.size() - 1);
                    // hasMore only compares page length with pageSize: an exactly full final page
                    // reports true, and the next call returns an empty page with a null cursor.
                    boolean hasMore = items.size() == pageSize;
                    callback.onLoaded(new PageResult<>(items, last, hasMore));
                })
                .addOnFailureListener(callback::onError);
    }

    public LiveData<Test> getTest(String testId) {
        MutableLiveData<Test> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("tests").document(testId).get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(Test.class)))
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    public LiveData<List<TestQuestion>> getQuestions(String testId) {
        MutableLiveData<List<TestQuestion>> data = new MutableLiveData<>();
        // Questions come in ascending order of the questionId field, not of document id; a failed
        // read gives an empty list.
        FirebaseManager.firestore().collection("testQuestions")
                .whereEqualTo("testId", testId)
                .orderBy("questionId", Query.Direction.ASCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(TestQuestion.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<List<Test>> getPracticeTests() {
        MutableLiveData<List<Test>> data = new MutableLiveData<>();
        // Only documents whose practice field equals true match, and the newest scheduledAt comes
        // first, the reverse of getTests.
        FirebaseManager.firestore().collection("tests")
                .whereEqualTo("practice", true)
                .orderBy("scheduledAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Test.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<List<Test>> getTestsByCourse(String courseId) {
        MutableLiveData<List<Test>> data = new MutableLiveData<>();
        // A null course returns an empty list without querying.
        if (courseId == null) {
            data.setValue(new ArrayList<>());
            return data;
        }
        FirebaseManager.firestore().collection("tests")
                .whereEqualTo("courseId", courseId)
                .orderBy("scheduledAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Test.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<List<Result>> getLeaderboard(String testId) {
        MutableLiveData<List<Result>> data = new MutableLiveData<>();
        // Ranks by marks, highest first, and breaks ties by earlier publishedAt: two results with
        // 90 marks published at 10:00 and 10:05 appear in that order. At most 50 entries are read.
        FirebaseManager.firestore().collection("results")
                .whereEqualTo("testId", testId)
                .orderBy("marks", Query.Direction.DESCENDING)
                .orderBy("publishedAt", Query.Direction.ASCENDING)
                .limit(50)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Result.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public void getLeaderboardPage(String testId, DocumentSnapshot lastSnapshot,
                                   int pageSize, LeaderboardCallback callback) {
        if (callback == null) return;
        // Uses the same ordering as getLeaderboard so paged and unpaged rankings agree; startAfter
        // resumes from the cursor's marks and publishedAt values.
        Query query = FirebaseManager.firestore().collection("results")
                .whereEqualTo("testId", testId)
                .orderBy("marks", Query.Direction.DESCENDING)
                .orderBy("publishedAt", Query.Direction.ASCENDING)
                .limit(pageSize);
        if (lastSnapshot != null) {
            query = query.startAfter(lastSnapshot);
        }
        query.get()
                .addOnSuccessListener(snapshot -> {
                    List<Result> results = snapshot.toObjects(Result.class);
                    DocumentSnapshot last = snapshot.getDocuments().isEmpty()
                            ? null : snapshot.getDocuments().get(snapshot.size() - 1);
                    boolean hasMore = results.size() == pageSize;
                    // Wraps the page in LeaderboardPage rather than PageResult, with the same
                    // items, cursor and hasMore values.
                    callback.onLoaded(new LeaderboardPage(results, last, hasMore));
                })
                .addOnFailureListener(callback::onError);
    }

    /**
     * The leaderboard counterpart to PageCallback, typed to LeaderboardPage; only one of its
     * methods is called for each request.
     */
    public interface LeaderboardCallback {
        void onLoaded(LeaderboardPage page);
        void onError(Exception e);
    }

    public LiveData<TestSubmission> submitTest(TestSubmission submission) {
        MutableLiveData<TestSubmission> data = new MutableLiveData<>();
        // add creates a document with an id generated by Firestore.
        FirebaseManager.firestore().collection("testSubmissions").add(submission)
                .addOnSuccessListener(doc -> {
                    // The generated id is copied into the submission only after the write, so the
                    // stored document keeps whatever submissionId held before; the same object is
                    // then emitted.
                    submission.submissionId = doc.getId();
                    data.setValue(submission);
                })
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    public LiveData<Result> getResult(String testId, String studentId) {
        MutableLiveData<Result> data = new MutableLiveData<>();
        // No ordering is set, so if several results share this test and student, the query does
        // not fix which one limit(1) returns.
        FirebaseManager.firestore().collection("results")
                .whereEqualTo("testId", testId)
                .whereEqualTo("studentId", studentId)
                .limit(1)
                .get()
                .addOnSuccessListener(snapshot -> {
                    // No match and a failed read both emit null.
                    if (!snapshot.isEmpty()) {
                        data.setValue(snapshot.toObjects(Result.class).get(0));
                    } else {
                        data.setValue(null);
                    }
                })
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }
}
