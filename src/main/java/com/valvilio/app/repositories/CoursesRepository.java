/*
 * Reads course content from Firestore: courses, their chapters and lessons, each lesson's video,
 * note and assignment, and a user's bookmarks. Most methods return a fresh MutableLiveData that is
 * set once when the query finishes. A missing document or a failed single read gives null, and a
 * failed list read gives an empty list. getCoursesPage instead hands each page to a callback, and
 * the next page is fetched by passing in the last document of the previous page.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Assignment;
import com.valvilio.app.models.Bookmark;
import com.valvilio.app.models.Chapter;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.LessonNote;
import com.valvilio.app.models.LessonVideo;
import com.valvilio.app.utils.PageCallback;
import com.valvilio.app.utils.PageResult;

import java.util.ArrayList;
import java.util.List;

public class CoursesRepository {
    /**
     * toObject returns null for a document that does not exist, so a null value means either a
     * missing course or a failed read.
     */
    public LiveData<Course> getCourse(String courseId) {
        MutableLiveData<Course> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("courses")
                .document(courseId)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(Course.class)))
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    public LiveData<List<Course>> getCourses() {
        MutableLiveData<List<Course>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("courses")
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Course.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    /**
     * Pages run newest first by createdAt: pass null for the first page, then pass the previous
     * PageResult's last document. A null callback turns the call into a no-op.
     */
    public void getCoursesPage(DocumentSnapshot startAfter, int limit, PageCallback<Course> callback) {
        if (callback == null) {
            return;
        }
        Query query = FirebaseManager.firestore().collection("courses")
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .limit(limit);
        // startAfter skips every document up to and including this one in the same ordering, so
        // pages do not overlap.
        if (startAfter != null) {
            query = query.startAfter(startAfter);
        }
        query.get()
                .addOnSuccessListener(snapshot -> {
                    List<Course> items = snapshot.toObjects(Course.class);
                    // lastDoc is null for an empty page, which happens when the previous page
                    // ended exactly at the end of the collection.
                    DocumentSnapshot lastDoc = snapshot.getDocuments().isEmpty()
                            ? null
                            : snapshot.getDocuments().get(snapshot.size() - 1);
                    // hasMore is inferred from a full page. For example, with limit 10 and exactly
                    // 10 courses left, it is true, and the next call returns an empty page with
                    // hasMore false.
                    boolean hasMore = items.size() == limit;
                    callback.onLoaded(new PageResult<>(items, lastDoc, hasMore));
                })
                .addOnFailureListener(callback::onError);
    }

    public LiveData<List<Course>> searchCourses(String query) {
        MutableLiveData<List<Course>> data = new MutableLiveData<>();
        // A blank query returns an empty list rather than matching every title.
        if (query == null || query.trim().isEmpty()) {
            data.setValue(new ArrayList<>());
            return data;
        }
        // The match is case-sensitive and applies only to the start of the title, so "phy" does
        // not find "Physics" or "Applied physics".
        String q = query.trim();
        // Prefix match on title: "\uf8ff" sorts after every other character
        FirebaseManager.firestore().collection("courses")
                .orderBy("title")
                .startAt(q)
                .endAt(q + "\uf8ff")
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Course.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    /**
     * Chapters of one course come sorted by their order value, smallest first.
     */
    public LiveData<List<Chapter>> getChapters(String courseId) {
        MutableLiveData<List<Chapter>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("chapters")
                .whereEqualTo("courseId", courseId)
                .orderBy("order", Query.Direction.ASCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Chapter.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    /**
     * There is no orderBy here, so lessons come back in Firestore's default document-ID order
     * rather than any teaching sequence.
     */
    public LiveData<List<Lesson>> getLessons(String chapterId) {
        MutableLiveData<List<Lesson>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("lessons")
                .whereEqualTo("chapterId", chapterId)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Lesson.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<Lesson> getLesson(String lessonId) {
        MutableLiveData<Lesson> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("lessons")
                .document(lessonId)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(Lesson.class)))
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    /**
     * The video, note and assignment documents are all keyed by the lesson ID itself, so each
     * lesson has at most one of each.
     */
    public LiveData<LessonVideo> getLessonVideo(String lessonId) {
        MutableLiveData<LessonVideo> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("lessonVideos")
                .document(lessonId)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(LessonVideo.class)))
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    public LiveData<LessonNote> getLessonNote(String lessonId) {
        MutableLiveData<LessonNote> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("lessonNotes")
                .document(lessonId)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(LessonNote.class)))
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    public LiveData<Assignment> getAssignment(String lessonId) {
        MutableLiveData<Assignment> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("assignments")
                .document(lessonId)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(Assignment.class)))
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    /**
     * Bookmarks for the given user come newest first by createdAt.
     */
    public LiveData<List<Bookmark>> getBookmarks(String uid) {
        MutableLiveData<List<Bookmark>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("bookmarks")
                .whereEqualTo("studentId", uid)
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Bookmark.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }
}
