// Stand-in for com.google.firebase.storage.FirebaseStorage, written for this project (Firebase is not served here).
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

/**
 * File storage in the app's own files folder: the object at path "a/b.jpg" is the file
 * {@code files/storage/a/b.jpg}. The application Context is found when first needed through
 * ActivityThread.currentApplication() (reflection; it is set in the app and under Robolectric),
 * so getInstance() needs no Context.
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {}

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The root of the bucket; use child(path) to name an object. */
    public StorageReference getReference() {
        return new StorageReference("");
    }

    static Context context() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application Context for the storage stand-in", e);
        }
        throw new IllegalStateException("No application Context for the storage stand-in");
    }

    static File fileFor(String path) {
        return new File(new File(context().getFilesDir(), "storage"), path);
    }
}
