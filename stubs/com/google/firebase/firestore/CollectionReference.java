// Stand-in for com.google.firebase.firestore.CollectionReference, written for this project (Firebase is not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

import java.security.SecureRandom;

/** A collection (top-level or under a document): a Query over it, plus document() and add(). */
public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, FirebaseFirestore.path(collectionPath, documentPath, false));
    }

    /** Writes {@code data} to a new document with a random 20-character id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document(autoId());
        reference.write(data, false);
        return StandInTasks.run(() -> reference);
    }

    private static String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return id.toString();
    }
}
