// Stand-in for com.google.firebase.firestore.SetOptions, written for this project (Firebase is not served here).
package com.google.firebase.firestore;

/** Options for DocumentReference.set; the app only uses merge(). */
public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {}

    /** Written fields replace stored ones (nested maps merge field by field); others are kept. */
    public static SetOptions merge() {
        return MERGE;
    }
}
