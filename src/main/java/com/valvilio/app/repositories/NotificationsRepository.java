/*
 * Queries the notifications collection for one student's items, newest createdAt first. The query
 * can run once into LiveData or be handed to FirestoreQueryLiveData for ongoing updates. The class
 * also reads single notifications and sets their read flag. The one-time reads finish
 * asynchronously, so each returned LiveData stays unset until Firestore answers.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.NotificationItem;
import com.valvilio.app.utils.FirestoreQueryLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and marks student notifications as read.
 */
public class NotificationsRepository {
    public LiveData<List<NotificationItem>> getNotifications(String studentId) {
        MutableLiveData<List<NotificationItem>> data = new MutableLiveData<>();
        // A failed read posts an empty list, so observers cannot tell an error from a student with
        // no notifications.
        FirebaseManager.firestore().collection("notifications")
                .whereEqualTo("studentId", studentId)
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(NotificationItem.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<List<NotificationItem>> getNotificationsRealtime(String studentId) {
        Query q = FirebaseManager.firestore().collection("notifications")
                .whereEqualTo("studentId", studentId)
                .orderBy("createdAt", Query.Direction.DESCENDING);
        // Builds the same filter and ordering as getNotifications but starts no read here; the
        // query goes to the wrapper unexecuted.
        return new FirestoreQueryLiveData<>(q, NotificationItem.class);
    }

    public LiveData<NotificationItem> getNotification(String notificationId) {
        MutableLiveData<NotificationItem> data = new MutableLiveData<>();
        // toObject yields null when the document does not exist, so a missing id and a failed read
        // both surface as null.
        FirebaseManager.firestore().collection("notifications").document(notificationId).get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(NotificationItem.class)))
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    public void markRead(String notificationId) {
        // No listener is attached, so the caller never learns whether the flag was written;
        // Firestore's update fails on a document that does not exist.
        FirebaseManager.firestore().collection("notifications").document(notificationId)
                .update("read", true);
    }
}
