// Stand-in for com.google.firebase.firestore.ListenerRegistration, written for this project (Firebase is not served here).
package com.google.firebase.firestore;

/** Handle of a snapshot listener; remove() stops its events, including ones already queued. */
public interface ListenerRegistration {
    void remove();
}
