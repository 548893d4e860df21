// Stand-in for com.google.firebase.firestore.EventListener, written for this project (Firebase is not served here).
package com.google.firebase.firestore;

/** Receives snapshot-listener events: a value, or an error (then value is null). */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
