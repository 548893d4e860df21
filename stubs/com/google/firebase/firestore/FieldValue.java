// Stand-in for com.google.firebase.firestore.FieldValue, written for this project (Firebase is not served here).
package com.google.firebase.firestore;

/** Sentinel values for writes; the app only uses serverTimestamp(). */
public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {}

    /** Stored as the Timestamp of the write. */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
