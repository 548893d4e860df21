// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException, written for this project (Firebase is not served here).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/** A failed Firestore operation, such as update() on a missing document ("NOT_FOUND: ..."). */
public class FirebaseFirestoreException extends FirebaseException {
    FirebaseFirestoreException(String message) {
        super(message);
    }
}
