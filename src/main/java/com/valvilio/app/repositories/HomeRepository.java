/*
 * Supplies the home screen feeds: active banners, newest courses, upcoming tests, a student's
 * latest results, toppers and announcements. Each feed has a one-shot method that fills a
 * MutableLiveData from a single get, with an empty list on failure. Each also has a Realtime twin
 * that wraps the same query in FirestoreQueryLiveData for live updates. Each pair shares its
 * filters, ordering and size cap, so a change to one side must be copied to the other to keep them
 * matched.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Announcement;
import com.valvilio.app.models.Banner;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Result;
import com.valvilio.app.models.Test;
import com.valvilio.app.models.Topper;
import com.valvilio.app.utils.FirestoreQueryLiveData;

import java.util.ArrayList;
import java.util.List;

public class HomeRepository {
    /**
     * Only banners flagged active are returned, highest priority first.
     */
    public LiveData<List<Banner>> getBanners() {
        MutableLiveData<List<Banner>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("courseBanners")
                .whereEqualTo("active", true)
                .orderBy("priority", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Banner.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<List<Banner>> getBannersRealtime() {
        Query query = FirebaseManager.firestore().collection("courseBanners")
                .whereEqualTo("active", true)
                .orderBy("priority", Query.Direction.DESCENDING);
        return new FirestoreQueryLiveData<>(query, Banner.class);
    }

    /**
     * Returns the ten most recently created courses.
     */
    public LiveData<List<Course>> getNewCourses() {
        MutableLiveData<List<Course>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("courses")
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .limit(10)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Course.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<List<Course>> getNewCoursesRealtime() {
        Query query = FirebaseManager.firestore().collection("courses")
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .limit(10);
        return new FirestoreQueryLiveData<>(query, Course.class);
    }

    /**
     * startAt(Timestamp.now()) keeps only tests scheduled from this moment on, soonest first, up
     * to ten.
     */
    public LiveData<List<Test>> getUpcomingTests() {
        MutableLiveData<List<Test>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("tests")
                .orderBy("scheduledAt", Query.Direction.ASCENDING)
                .startAt(Timestamp.now())
                .limit(10)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Test.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    /**
     * The cutoff is fixed when this query is built, so a test whose time passes stays listed for
     * as long as this LiveData lives; building a new one moves the cutoff forward.
     */
    public LiveData<List<Test>> getUpcomingTestsRealtime() {
        Query query = FirebaseManager.firestore().collection("tests")
                .orderBy("scheduledAt", Query.Direction.ASCENDING)
                .startAt(Timestamp.now())
                .limit(10);
        return new FirestoreQueryLiveData<>(query, Test.class);
    }

    /**
     * Returns up to five results for one student, most recently published first.
     */
    public LiveData<List<Result>> getLatestResults(String uid) {
        MutableLiveData<List<Result>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("results")
                .whereEqualTo("studentId", uid)
                .orderBy("publishedAt", Query.Direction.DESCENDING)
                .limit(5)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Result.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    /**
     * The uid is baked into the query, so showing a different student needs a new LiveData.
     */
    public LiveData<List<Result>> getLatestResultsRealtime(String uid) {
        Query query = FirebaseManager.firestore().collection("results")
                .whereEqualTo("studentId", uid)
                .orderBy("publishedAt", Query.Direction.DESCENDING)
                .limit(5);
        return new FirestoreQueryLiveData<>(query, Result.class);
    }

    /**
     * There is no orderBy, so which ten toppers appear follows Firestore's default document-ID
     * order.
     */
    public LiveData<List<Topper>> getToppers() {
        MutableLiveData<List<Topper>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("toppers")
                .limit(10)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Topper.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<List<Topper>> getToppersRealtime() {
        Query query = FirebaseManager.firestore().collection("toppers")
                .limit(10);
        return new FirestoreQueryLiveData<>(query, Topper.class);
    }

    /**
     * Returns the ten newest announcements by createdAt.
     */
    public LiveData<List<Announcement>> getAnnouncements() {
        MutableLiveData<List<Announcement>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("announcements")
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .limit(10)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Announcement.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<List<Announcement>> getAnnouncementsRealtime() {
        Query query = FirebaseManager.firestore().collection("announcements")
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .limit(10);
        return new FirestoreQueryLiveData<>(query, Announcement.class);
    }
}
