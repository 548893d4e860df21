/*
 * Gives the app one shared handle to each Firebase service (Firestore, Auth, Storage, Realtime
 * Database) through static accessors that fetch the default instance on first call and return the
 * cached field afterwards.
 */
package com.valvilio.app.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

/** Single source for Firebase instances used across the app. */
public class FirebaseManager {

    private static FirebaseFirestore firestore;
    private static FirebaseAuth auth;
    private static FirebaseStorage storage;
    private static FirebaseDatabase database;

    /**
     * Private constructor: only the static accessors are used.
     */
    private FirebaseManager() {}

    public static FirebaseFirestore firestore() {
        // A null field means the service has not been requested yet in this process.
        if (firestore == null) firestore = FirebaseFirestore.getInstance();
        return firestore;
    }

    public static FirebaseAuth auth() {
        if (auth == null) auth = FirebaseAuth.getInstance();
        return auth;
    }

    public static FirebaseStorage storage() {
        if (storage == null) storage = FirebaseStorage.getInstance();
        return storage;
    }

    public static FirebaseDatabase database() {
        if (database == null) database = FirebaseDatabase.getInstance();
        return database;
    }
}
