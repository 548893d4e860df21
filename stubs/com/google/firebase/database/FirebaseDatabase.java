// Stand-in for com.google.firebase.database.FirebaseDatabase, written for this project (Firebase is not served here).
package com.google.firebase.database;

/** The Realtime Database entry point. The app only fetches the instance, so it offers nothing else. */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }
}
