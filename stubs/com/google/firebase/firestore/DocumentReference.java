// Stand-in for com.google.firebase.firestore.DocumentReference, written for this project (Firebase is not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;
import com.google.firebase.Timestamp;

import java.util.Map;

/**
 * One document's path. Writes apply to the store at once (a later get() sees them); their Tasks
 * complete on the main looper. Objects are written by their public fields, null fields left out.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.path(path, collectionPath, true));
    }

    public Task<DocumentSnapshot> get() {
        return StandInTasks.run(() -> firestore.store.read(path));
    }

    /** Replaces the whole document. */
    public Task<Void> set(Object data) {
        write(data, false);
        return StandInTasks.run(() -> null);
    }

    /** With SetOptions.merge(): writes the given fields and keeps the other stored ones. */
    public Task<Void> set(Object data, SetOptions options) {
        if (options == null) throw new NullPointerException("Provided options must not be null.");
        write(data, true);
        return StandInTasks.run(() -> null);
    }

    /** Sets one field (a dotted path reaches into maps); the Task fails if the document is missing. */
    public Task<Void> update(String field, Object value) {
        if (field == null || field.isEmpty()) throw new IllegalArgumentException("Invalid field path: '" + field + "'");
        Object stored = Values.toStored(value, Timestamp.now());
        return StandInTasks.run(() -> {
            firestore.store.update(path, field, stored);
            return null;
        });
    }

    void write(Object data, boolean merge) {
        if (data == null) throw new NullPointerException("Provided data must not be null.");
        Object stored = Values.toStored(data, Timestamp.now());
        if (!(stored instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map or a custom object, but it was " + data.getClass().getName());
        }
        firestore.store.write(path, Values.castMap(stored), merge);
    }
}
