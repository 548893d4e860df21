/*
 * Finds a user's course enrollments, which may be recorded under either a uid field or a studentId
 * field. getUserEnrollmentsRealtime listens live for uid matches, and whenever that set is empty
 * it falls back to a one-time studentId read. getEnrollment does the same two-step lookup once for
 * a single course. Results reach the caller through LiveData or the EnrollmentCallback.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Enrollment;

import java.util.ArrayList;
import java.util.List;

public class EnrollmentRepository {
    public LiveData<List<Enrollment>> getUserEnrollmentsRealtime(String uid) {
        // With no uid there is nothing to query, so an empty list is returned at once and never
        // changes.
        if (uid == null || uid.isEmpty()) {
            MutableLiveData<List<Enrollment>> data = new MutableLiveData<>();
            data.setValue(new ArrayList<>());
            return data;
        }
        // As FirestoreQueryLiveData does: listens while it has an active observer, and stops
        // listening when it has none.
        return new MutableLiveData<List<Enrollment>>() {
            // The registration is held so onInactive can detach the listener; it stays null while
            // no observer is active.
            private ListenerRegistration registration;

            @Override
            protected void onActive() {
                MutableLiveData<List<Enrollment>> data = this;
                registration = FirebaseManager.firestore().collection("enrollments")
                        .whereEqualTo("uid", uid)
                        .addSnapshotListener((snapshot, error) -> {
                            // A listener error posts an empty list, which looks the same as having
                            // no enrollments.
                            if (error != null) {
                                data.setValue(new ArrayList<>());
                                return;
                            }
                            // Each live snapshot with uid matches replaces the value. The fallback
                            // read below is not live, so later studentId changes show up only on
                            // the next uid snapshot.
                            if (snapshot != null && !snapshot.isEmpty()) {
                                data.setValue(snapshot.toObjects(Enrollment.class));
                                return;
                            }
                            // No match on "uid": fall back to records keyed by "studentId"
                            FirebaseManager.firestore().collection("enrollments")
                                    .whereEqualTo("studentId", uid)
                                    .get()
                                    .addOnSuccessListener(fallbackSnapshot -> data.setValue(fallbackSnapshot.toObjects(Enrollment.class)))
                                    .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
                        });
            }

            @Override
            protected void onInactive() {
                // Removing the listener stops updates. onActive registers a fresh one when an
                // observer returns, and that listener delivers a new snapshot.
                if (registration != null) {
                    registration.remove();
                    registration = null;
                }
            }
        };
    }

    /**
     * Returns the newest enrollment for this user and course, trying uid first and studentId only
     * when uid finds nothing. onSuccess(null) means neither query matched, and an error in either
     * query goes to onError.
     */
    public void getEnrollment(String userId, String courseId, EnrollmentCallback callback) {
        FirebaseManager.firestore().collection("enrollments")
                .whereEqualTo("uid", userId)
                .whereEqualTo("courseId", courseId)
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .limit(1)
                .get()
                .addOnSuccessListener(snapshot -> {
                    if (snapshot.isEmpty()) {
                        FirebaseManager.firestore().collection("enrollments")
                                .whereEqualTo("studentId", userId)
                                .whereEqualTo("courseId", courseId)
                                .orderBy("createdAt", Query.Direction.DESCENDING)
                                .limit(1)
                                .get()
                                .addOnSuccessListener(fallback -> {
                                    if (fallback.isEmpty()) {
                                        callback.onSuccess(null);
                                    } else {
                                        callback.onSuccess(fallback.getDocuments().get(0).toObject(Enrollment.class));
                                    }
                                })
                                .addOnFailureListener(callback::onError);
                    } else {
                        callback.onSuccess(snapshot.getDocuments().get(0).toObject(Enrollment.class));
                    }
                })
                .addOnFailureListener(callback::onError);
    }

    /**
     * Result hook for getEnrollment; exactly one of these methods runs, once, for each call.
     */
    public interface EnrollmentCallback {
        void onSuccess(Enrollment enrollment);

        void onError(Exception exception);
    }
}
